/*
 * Connects ForgetPassword_WithOtp to its layout. The constructor looks up each required view by id
 * and casts it into the activity's public fields. It wires the submit, generate-OTP and resend
 * views to activityClicks through debouncing listeners. Those three views are kept so unbind can
 * detach their listeners. unbind also nulls every bound field and may run only once.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.google.android.material.textfield.TextInputLayout;
import com.mukesh.OtpView;

public class ForgetPassword_WithOtp_ViewBinding implements Unbinder {
    /**
     * target is non-null from construction until unbind, which is how a second unbind is detected.
     */
    private ForgetPassword_WithOtp target;
    private View viewSubmit;
    private View viewGenerateOtp;
    private View viewResend;

    /**
     * Uses the window's decor view as the root, so the views must already exist, that is,
     * setContentView must have run first.
     */
    public ForgetPassword_WithOtp_ViewBinding(ForgetPassword_WithOtp forgetPassword_WithOtp) {
        this(forgetPassword_WithOtp, forgetPassword_WithOtp.getWindow().getDecorView());
    }

    public ForgetPassword_WithOtp_ViewBinding(final ForgetPassword_WithOtp forgetPassword_WithOtp, View view) {
        this.target = forgetPassword_WithOtp;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error. Each clickable view is found as a plain View and then
        // cast.
        View findRequiredView = Utils.findRequiredView(view, R.id.submit, "field 'txt_submit' and method 'activityClicks'");
        forgetPassword_WithOtp.txt_submit = Utils.castView(findRequiredView, R.id.submit, "field 'txt_submit'", TextView.class);
        this.viewSubmit = findRequiredView;
        // Every click is passed to activityClicks, which chooses the action from view.getId().
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                forgetPassword_WithOtp.activityClicks(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.txt_generateOTP, "field 'txt_generateOTP' and method 'activityClicks'");
        forgetPassword_WithOtp.txt_generateOTP = Utils.castView(findRequiredView2, R.id.txt_generateOTP, "field 'txt_generateOTP'", TextView.class);
        this.viewGenerateOtp = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                forgetPassword_WithOtp.activityClicks(view);
            }
        });
        // Views without click handlers are found and cast in a single call.
        forgetPassword_WithOtp.txtInput_EmailAddress = Utils.findRequiredViewAsType(view, R.id.txtInput_EmailAddress, "field 'txtInput_EmailAddress'", TextInputLayout.class);
        forgetPassword_WithOtp.otp_view = Utils.findRequiredViewAsType(view, R.id.otp_view, "field 'otp_view'", OtpView.class);
        forgetPassword_WithOtp.txtInput_newPassword = Utils.findRequiredViewAsType(view, R.id.txtInput_newPassword, "field 'txtInput_newPassword'", TextInputLayout.class);
        forgetPassword_WithOtp.txtInput_confirmPassword = Utils.findRequiredViewAsType(view, R.id.txtInput_confirmPassword, "field 'txtInput_confirmPassword'", TextInputLayout.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.txt_resend, "field 'txt_resend' and method 'activityClicks'");
        forgetPassword_WithOtp.txt_resend = Utils.castView(findRequiredView3, R.id.txt_resend, "field 'txt_resend'", TextView.class);
        this.viewResend = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                forgetPassword_WithOtp.activityClicks(view);
            }
        });
        forgetPassword_WithOtp.success_icon = Utils.findRequiredViewAsType(view, R.id.success_icon, "field 'success_icon'", ImageView.class);
        forgetPassword_WithOtp.success_msg = Utils.findRequiredViewAsType(view, R.id.password_reset_success_message, "field 'success_msg'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clears the fields first, then removes the three click listeners. A second call finds
        // target null and throws IllegalStateException.
        ForgetPassword_WithOtp forgetPassword_WithOtp = this.target;
        if (forgetPassword_WithOtp != null) {
            this.target = null;
            forgetPassword_WithOtp.txt_submit = null;
            forgetPassword_WithOtp.txt_generateOTP = null;
            forgetPassword_WithOtp.txtInput_EmailAddress = null;
            forgetPassword_WithOtp.otp_view = null;
            forgetPassword_WithOtp.txtInput_newPassword = null;
            forgetPassword_WithOtp.txtInput_confirmPassword = null;
            forgetPassword_WithOtp.txt_resend = null;
            forgetPassword_WithOtp.success_icon = null;
            forgetPassword_WithOtp.success_msg = null;
            this.viewSubmit.setOnClickListener(null);
            this.viewSubmit = null;
            this.viewGenerateOtp.setOnClickListener(null);
            this.viewGenerateOtp = null;
            this.viewResend.setOnClickListener(null);
            this.viewResend = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
