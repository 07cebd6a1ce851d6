/*
 * Connects Payment_UnSuccess_Activity to its layout. The constructor finds the pulse layout and
 * the submit button under a root view, stores the pulse layout on the activity, and sends
 * debounced button clicks to onClickActivity. unbind undoes both steps and can run only once.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;

public class Payment_UnSuccess_Activity_ViewBinding implements Unbinder {
  private Payment_UnSuccess_Activity target;

  private View viewSubmit;

  /**
   * The one-argument form searches from the window's decor view, so the activity's content must
   * already be set or the required lookups fail.
   */
  public Payment_UnSuccess_Activity_ViewBinding(Payment_UnSuccess_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Payment_UnSuccess_Activity_ViewBinding(final Payment_UnSuccess_Activity target, View source) {
    this.target = target;

    View view;
    target.mRipplePulseLayout = Utils.findRequiredViewAsType(source, R.id.layout_ripplepulse, "field 'mRipplePulseLayout'", RipplePulseLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickActivity'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivity();
      }
    });
  }

  @Override
  public void unbind() {
    Payment_UnSuccess_Activity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRipplePulseLayout = null;

    // Removing the listener drops the button's link to the anonymous listener and, through it, to
    // the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
