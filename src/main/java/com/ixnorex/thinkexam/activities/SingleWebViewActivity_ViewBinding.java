/*
 * Binds SingleWebViewActivity's WebView field to the layout view with id singleview_webview, and
 * nulls that field on unbind. The lookup throws if the view is missing or is not a WebView, and a
 * second unbind throws IllegalStateException.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class SingleWebViewActivity_ViewBinding implements Unbinder {
  private SingleWebViewActivity target;

  public SingleWebViewActivity_ViewBinding(SingleWebViewActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SingleWebViewActivity_ViewBinding(SingleWebViewActivity target, View source) {
    this.target = target;

    target.singleview_webview = Utils.findRequiredViewAsType(source, R.id.singleview_webview, "field 'singleview_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    SingleWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleview_webview = null;
  }
}
