/*
 * Connects the reset-password screen's views to the activity's fields and sends save-button clicks
 * to the activity's SaveProfileData method. The constructor finds the three password EditTexts and
 * the save button in the source view, and keeps the button view so its listener can be removed
 * later. unbind reverses this, and it may run only once.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.helper.RippleButton;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept apart from the target's button field because unbind nulls that field before it removes
   * the listener from this view.
   */
  private View saveButtonView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.old_password_edit_text = Utils.findRequiredViewAsType(source, R.id.old_password_edit_text, "field 'old_password_edit_text'", EditText.class);
    target.new_password_edit_text = Utils.findRequiredViewAsType(source, R.id.new_password_edit_text, "field 'new_password_edit_text'", EditText.class);
    target.confirm_password_edit_text = Utils.findRequiredViewAsType(source, R.id.confirm_password_edit_text, "field 'confirm_password_edit_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_SaveRestPswdData, "field 'btn_SaveRestPswdData' and method 'SaveProfileData'");
    target.btn_SaveRestPswdData = Utils.castView(view, R.id.btn_SaveRestPswdData, "field 'btn_SaveRestPswdData'", RippleButton.class);
    saveButtonView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.SaveProfileData();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check above.
    this.target = null;

    target.old_password_edit_text = null;
    target.new_password_edit_text = null;
    target.confirm_password_edit_text = null;
    target.btn_SaveRestPswdData = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
