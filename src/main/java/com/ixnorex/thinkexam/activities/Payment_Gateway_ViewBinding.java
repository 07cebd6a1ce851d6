/*
 * Binds Payment_Gateway's WebView field to the view with the paymentwebview id, and clears the
 * field again on unbind, which may run only once.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class Payment_Gateway_ViewBinding implements Unbinder {
  private Payment_Gateway target;

  /**
   * Looks up the view under the window's decor view, so the content view must be set first.
   */
  public Payment_Gateway_ViewBinding(Payment_Gateway target) {
    this(target, target.getWindow().getDecorView());
  }

  public Payment_Gateway_ViewBinding(Payment_Gateway target, View source) {
    this.target = target;

    target.paymentwebview = Utils.findRequiredViewAsType(source, R.id.paymentwebview, "field 'paymentwebview'", WebView.class);
  }

  @Override
  public void unbind() {
    Payment_Gateway target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentwebview = null;
  }
}
