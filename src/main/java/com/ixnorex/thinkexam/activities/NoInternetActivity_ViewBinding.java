/*
 * Wires the try-again button of the no-connection screen to the activity's onClick and detaches it
 * on unbind.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class NoInternetActivity_ViewBinding implements Unbinder {
  private NoInternetActivity target;

  private View tryAgainButton;

  public NoInternetActivity_ViewBinding(NoInternetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoInternetActivity_ViewBinding(final NoInternetActivity target, View source) {
    this.target = target;

    View view;
    // This lookup is required, so a layout without btnNoInternetTryAgain throws here; the kept
    // reference lets unbind remove the listener later.
    view = Utils.findRequiredView(source, R.id.btnNoInternetTryAgain, "method 'onClick'");
    tryAgainButton = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a burst of
    // taps triggers a single connectivity check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops later taps from calling into the released activity.
    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
