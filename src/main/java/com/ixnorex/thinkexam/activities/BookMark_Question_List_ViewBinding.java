/*
 * Binds the two views that BookMark_Question_List uses by looking up their ids under a root view
 * and casting them to the field types, then clears them again on unbind.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class BookMark_Question_List_ViewBinding implements Unbinder {
  private BookMark_Question_List target;

  /**
   * Uses the activity's window decor view as the root, so setContentView must already have run for
   * the lookups to succeed.
   */
  public BookMark_Question_List_ViewBinding(BookMark_Question_List target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookMark_Question_List_ViewBinding(BookMark_Question_List target, View source) {
    this.target = target;

    target.recycler_bookmarkTest = Utils.findRequiredViewAsType(source, R.id.recycler_bookmarkTest, "field 'recycler_bookmarkTest'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BookMark_Question_List target = this.target;
    // Because target is set to null on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_bookmarkTest = null;
    target.toolbar = null;
  }
}
