/*
 * Binds MyDocumentsActivity's four view fields by id under a root view: the document list, the
 * empty-state layout, the toolbar and the search view. It throws IllegalStateException if any id
 * is absent or has a different type. The one-argument constructor uses the activity's decor view,
 * so the content view must already be set.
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

public class MyDocumentsActivity_ViewBinding implements Unbinder {
    private MyDocumentsActivity target;

    public MyDocumentsActivity_ViewBinding(MyDocumentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDocumentsActivity_ViewBinding(MyDocumentsActivity target, View source) {
        this.target = target;

        target.mydocuments_list_view = Utils.findRequiredViewAsType(source, R.id.mydocuments_list_view, "field 'mydocuments_list_view'", ListView.class);
        target.ll_no_mydocuments = Utils.findRequiredViewAsType(source, R.id.ll_no_mydocuments, "field 'll_no_mydocuments'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SimpleSearchView.class);
    }

    @Override
    public void unbind() {
        MyDocumentsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first makes a second unbind throw at the check above; the four activity
        // fields are then cleared.
        this.target = null;

        target.mydocuments_list_view = null;
        target.ll_no_mydocuments = null;
        target.toolbar = null;
        target.searchview = null;
    }
}
