/*
 * Connects LoginActivity to its layout by looking up nine views under a root view and storing each
 * in the activity's fields. Debounced click handlers go on the login button, the sign-up view and
 * the forgot-password text, calling Loginbtn_click, SignUp_click and Frgtpswd_click. This object
 * also keeps the three clickable views so unbind can detach their listeners after nulling the
 * activity's fields. unbind may run once; a second call throws IllegalStateException. The
 * one-argument constructor searches the activity's decor view, so the content view must be set
 * first.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
     * already run.
     */
    private LoginActivity target;

    private View btnLoginView;
    private View llSignUpView;
    private View tvForgetPwdView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an IllegalStateException quoting the description string when the id is
        // missing from source or the view has another type; the lookups after it then do not run.
        target.email_TextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_TextInputLayout, "field 'email_TextInputLayout'", TextInputLayout.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.password_TextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_TextInputLayout, "field 'password_TextInputLayout'", TextInputLayout.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'Loginbtn_click'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
        btnLoginView = view;
        // The anonymous listener captures target, which is why unbind later removes it from the
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Loginbtn_click();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_up, "field 'll_sign_up' and method 'SignUp_click'");
        // LoginActivity_Other_ViewBinding casts this id to TextView; here it must be a
        // LinearLayout, or the cast throws.
        target.ll_sign_up = Utils.castView(view, R.id.ll_sign_up, "field 'll_sign_up'", LinearLayout.class);
        llSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SignUp_click();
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
        // These two views are bound only as fields with no listener, so this object keeps no
        // reference of its own to them.
        target.tv_dont_have_account = Utils.findRequiredViewAsType(source, R.id.tv_dont_have_account, "field 'tv_dont_have_account'", TextView.class);
        target.tv_sign_in_only = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_only, "field 'tv_sign_in_only'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.email_TextInputLayout = null;
        target.et_email = null;
        target.password_TextInputLayout = null;
        target.et_password = null;
        target.btn_login = null;
        target.ll_sign_up = null;
        target.tv_forget_pwd = null;
        target.tv_dont_have_account = null;
        target.tv_sign_in_only = null;

        // Detaching the listeners drops the reference to the activity that each listener object
        // holds.
        this.btnLoginView.setOnClickListener((View.OnClickListener) null);
        this.btnLoginView = null;
        this.llSignUpView.setOnClickListener((View.OnClickListener) null);
        this.llSignUpView = null;
        this.tvForgetPwdView.setOnClickListener((View.OnClickListener) null);
        this.tvForgetPwdView = null;
    }
}
