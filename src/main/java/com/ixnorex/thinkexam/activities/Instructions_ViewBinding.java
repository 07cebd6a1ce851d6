/*
 * Connects Instructions' bound fields and its start-button click to views found under a root view,
 * which by default is the activity's window decor view. The constructor requires all three views
 * and throws if one is missing. unbind reverses this by clearing the fields and the click
 * listener, and it may run only once.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class Instructions_ViewBinding implements Unbinder {
  private Instructions target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  private View btnStartView;

  public Instructions_ViewBinding(Instructions target) {
    this(target, target.getWindow().getDecorView());
  }

  public Instructions_ViewBinding(final Instructions target, View source) {
    this.target = target;

    View view;
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.instructionwebview, "field 'myWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_Start, "field 'btn_Start' and method 'btn_Start_Click'");
    target.btn_Start = Utils.castView(view, R.id.btn_Start, "field 'btn_Start'", Button.class);
    btnStartView = view;
    // The debouncing listener filters rapid repeated taps before calling btn_Start_Click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btn_Start_Click();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    Instructions target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
    target.btn_Start = null;
    target.toolbar = null;

    // Removing the listener stops the button from holding a reference to the activity.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
