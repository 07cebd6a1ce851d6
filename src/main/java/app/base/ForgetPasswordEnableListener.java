package app.base;

import com.ixnorex.thinkexam.activities.ForgetPassword_WithOtp;

public final class ForgetPasswordEnableListener implements android.content.DialogInterface.OnClickListener {

    public final com.ixnorex.thinkexam.activities.ForgetPassword_WithOtp activity;

    public ForgetPasswordEnableListener(com.ixnorex.thinkexam.activities.ForgetPassword_WithOtp activity) {
        this.activity = activity;
    }

    @Override public final void onClick(android.content.DialogInterface dialog, int which) {
        ForgetPassword_WithOtp otpActivity = this.activity;

        dialog.dismiss();
        dialog.cancel();
        // Closing the dialog re-enables the email field so the address can be edited again.
        otpActivity.txtInput_EmailAddress.setEnabled(true);
    }
}
