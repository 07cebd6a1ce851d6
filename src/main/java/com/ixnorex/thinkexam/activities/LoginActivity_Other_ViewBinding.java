/*
 * Connects LoginActivity_Other to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also wires three clickable views to the
 * activity's click methods and keeps those views in its own fields. unbind may run only once: it
 * nulls the activity's view fields and removes the listeners, each of which holds the activity.
 * The one-argument constructor searches from the decor view, so the activity's content view must
 * be set first.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_Other_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    private LoginActivity_Other target;

    /**
     * Kept apart from the activity's fields so unbind can still reach these views to detach their
     * listeners after it has nulled those fields.
     */
    private View btnLoginView;
    private View tvForgetPwdView;
    private View llSignUpView;

    public LoginActivity_Other_ViewBinding(LoginActivity_Other target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_Other_ViewBinding(final LoginActivity_Other target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException quoting the description string if
        // the id is absent from the source tree or the view is not of the given class; the lookups
        // after it then never run.
        target.email_TextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_TextInputLayout, "field 'email_TextInputLayout'", TextInputLayout.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.password_TextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_TextInputLayout, "field 'password_TextInputLayout'", TextInputLayout.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'Loginbtn_click'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
        btnLoginView = view;
        // After a click, DebouncingOnClickListener ignores further clicks until a re-enable it
        // posts to the main thread has run, which filters out near-simultaneous taps before
        // Loginbtn_click is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Loginbtn_click();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'Frgtpswd_click'");
        target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Frgtpswd_click();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_up, "field 'll_sign_up' and method 'SignUp_click'");
        // ll_sign_up is cast to TextView here, so the layout this activity uses must have a
        // TextView for that id or the cast throws.
        target.ll_sign_up = Utils.castView(view, R.id.ll_sign_up, "field 'll_sign_up'", TextView.class);
        llSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SignUp_click();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity_Other target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so a second unbind hits the check above and throws instead
        // of running twice.
        this.target = null;

        target.email_TextInputLayout = null;
        target.et_email = null;
        target.password_TextInputLayout = null;
        target.et_password = null;
        target.btn_login = null;
        target.tv_forget_pwd = null;
        target.ll_sign_up = null;

        // Each anonymous listener captures the activity, so removing them ends the views' hold on
        // it through those listeners.
        this.btnLoginView.setOnClickListener((View.OnClickListener) null);
        this.btnLoginView = null;
        this.tvForgetPwdView.setOnClickListener((View.OnClickListener) null);
        this.tvForgetPwdView = null;
        this.llSignUpView.setOnClickListener((View.OnClickListener) null);
        this.llSignUpView = null;
    }
}
