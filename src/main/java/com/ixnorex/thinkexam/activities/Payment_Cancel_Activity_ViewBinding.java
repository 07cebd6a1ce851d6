/*
 * Wires Payment_Cancel_Activity's ripple layout field and routes clicks on the submit button to
 * onClickActivity. unbind clears the field and the listener and may run only once.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;

public class Payment_Cancel_Activity_ViewBinding implements Unbinder {
  private Payment_Cancel_Activity target;

  /**
   * The submit button has no field on the activity, so this reference is the only way unbind can
   * detach its listener.
   */
  private View submitView;

  /**
   * Searches the whole window through the decor view, so the activity's content view must be set
   * first.
   */
  public Payment_Cancel_Activity_ViewBinding(Payment_Cancel_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Payment_Cancel_Activity_ViewBinding(final Payment_Cancel_Activity target, View source) {
    this.target = target;

    View view;
    target.mRipplePulseLayout = Utils.findRequiredViewAsType(source, R.id.layout_ripplepulse, "field 'mRipplePulseLayout'", RipplePulseLayout.class);
    // Missing views fail here. The message names the method because no field is bound to this
    // button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickActivity'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickActivity();
      }
    });
  }

  @Override
  public void unbind() {
    Payment_Cancel_Activity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRipplePulseLayout = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
