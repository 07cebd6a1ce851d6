/*
 * Looks up the four views that VideosActivity marks with @BindView inside a root view and stores
 * them in its fields. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws when an id is missing or has another type, so layout mismatches
 * fail at bind time.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.ferfalk.simplesearchview.SimpleSearchView;

public class VideosActivity_ViewBinding implements Unbinder {
  private VideosActivity target;

  public VideosActivity_ViewBinding(VideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideosActivity_ViewBinding(VideosActivity target, View source) {
    this.target = target;

    target.mydocuments_list_view = Utils.findRequiredViewAsType(source, R.id.mydocuments_list_view, "field 'mydocuments_list_view'", ListView.class);
    target.ll_no_mydocuments = Utils.findRequiredViewAsType(source, R.id.ll_no_mydocuments, "field 'll_no_mydocuments'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SimpleSearchView.class);
  }

  @Override
  public void unbind() {
    VideosActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mydocuments_list_view = null;
    target.ll_no_mydocuments = null;
    target.toolbar = null;
    target.searchview = null;
  }
}
