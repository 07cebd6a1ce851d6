/*
 * Fills FlaggedQuestionListActivity's three view fields by id and clears them again. The
 * one-argument constructor searches the window's decor view, so setContentView must already have
 * run.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class FlaggedQuestionListActivity_ViewBinding implements Unbinder {
  private FlaggedQuestionListActivity target;

  public FlaggedQuestionListActivity_ViewBinding(FlaggedQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlaggedQuestionListActivity_ViewBinding(FlaggedQuestionListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.test_listView = Utils.findRequiredViewAsType(source, R.id.test_listView, "field 'test_listView'", RecyclerView.class);
    target.layout_emptyState = Utils.findRequiredViewAsType(source, R.id.layout_emptyState, "field 'layout_emptyState'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FlaggedQuestionListActivity target = this.target;
    // target is nulled on the first unbind, so any second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.test_listView = null;
    target.layout_emptyState = null;
    target.toolbar = null;
  }
}
