/*
 * Binds the list activity's recycler view, empty-state layout, toolbar and empty-note text by id
 * from a source view. The ask-question button and floating button both route clicks to
 * onActivityClicks through DebouncingOnClickListener. unbind clears those fields and listeners,
 * and a repeated unbind throws IllegalStateException.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class DiscussionForumListActivity_ViewBinding implements Unbinder {
  private DiscussionForumListActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View btnAskQuestionView;

  private View floatingbtnView;

  public DiscussionForumListActivity_ViewBinding(DiscussionForumListActivity target) {
    // Uses the window's decor view as the source, which requires the activity's layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public DiscussionForumListActivity_ViewBinding(final DiscussionForumListActivity target,
      View source) {
    this.target = target;

    View view;
    target.ask_question_listView = Utils.findRequiredViewAsType(source, R.id.ask_question_listView, "field 'ask_question_listView'", RecyclerView.class);
    target.layout_emptyState = Utils.findRequiredViewAsType(source, R.id.layout_emptyState, "field 'layout_emptyState'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txt_emptyNote = Utils.findRequiredViewAsType(source, R.id.txt_emptyNote, "field 'txt_emptyNote'", AppCompatTextView.class);
    // Both buttons share onActivityClicks, which can tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_askQuestion, "method 'onActivityClicks'");
    btnAskQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivityClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingbtn, "method 'onActivityClicks'");
    floatingbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivityClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiscussionForumListActivity target = this.target;
    // target is set to null on the first unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ask_question_listView = null;
    target.layout_emptyState = null;
    target.toolbar = null;
    target.txt_emptyNote = null;

    btnAskQuestionView.setOnClickListener(null);
    btnAskQuestionView = null;
    floatingbtnView.setOnClickListener(null);
    floatingbtnView = null;
  }
}
