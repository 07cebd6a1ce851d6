/*
 * Binds the notification list view and the empty-state panel of the notification screen into its
 * fields, and clears them on unbind.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class Notification_ViewBinding implements Unbinder {
  private Notification target;

  public Notification_ViewBinding(Notification target) {
    this(target, target.getWindow().getDecorView());
  }

  public Notification_ViewBinding(Notification target, View source) {
    this.target = target;

    // Both lookups are required, so the layout inflated in onCreate must contain both ids or
    // binding throws.
    target.notification_list_view = Utils.findRequiredViewAsType(source, R.id.notification_list_view, "field 'notification_list_view'", ListView.class);
    target.ll_no_notification = Utils.findRequiredViewAsType(source, R.id.ll_no_notification, "field 'll_no_notification'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Notification target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notification_list_view = null;
    target.ll_no_notification = null;
  }
}
