/*
 * Dialog button listener that closes the dialog that was pressed and then re-enables the
 * forget-password activity's email input field.
 */
package app.base;

public final class ForgetPasswordEnableListener implements android.content.DialogInterface.OnClickListener {

    public final com.ixnorex.thinkexam.activities.ForgetPassword_WithOtp activity;

    public ForgetPasswordEnableListener(com.ixnorex.thinkexam.activities.ForgetPassword_WithOtp activity) {
        this.activity = activity;
    }

    @Override public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
        dialog.cancel();
        // The field is switched back on here, so the user can edit the email address once this
        // dialog is gone.
        activity.txtInput_EmailAddress.setEnabled(true);
    }
}
