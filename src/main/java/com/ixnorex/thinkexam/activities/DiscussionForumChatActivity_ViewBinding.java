/*
 * Binds the chat activity's public view fields by looking up each required id in a source view and
 * casting it to the field's type. The question image, post button and attach icon are wired to the
 * activity's onclick through DebouncingOnClickListener. unbind nulls those fields, detaches the
 * three listeners and clears target, so a second unbind throws IllegalStateException.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class DiscussionForumChatActivity_ViewBinding implements Unbinder {
  private DiscussionForumChatActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View imgviewQuestionView;

  private View btnPostView;

  private View imgAttachfileView;

  public DiscussionForumChatActivity_ViewBinding(DiscussionForumChatActivity target) {
    // The default source is the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DiscussionForumChatActivity_ViewBinding(final DiscussionForumChatActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textview_question = Utils.findRequiredViewAsType(source, R.id.textview_question, "field 'textview_question'", AppCompatTextView.class);
    // A missing view makes the lookup throw, and this description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.imgview_Question, "field 'imgview_Question' and method 'onclick'");
    target.imgview_Question = Utils.castView(view, R.id.imgview_Question, "field 'imgview_Question'", AppCompatImageView.class);
    imgviewQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.test_listView = Utils.findRequiredViewAsType(source, R.id.test_listView, "field 'test_listView'", RecyclerView.class);
    target.edit_askQuestion = Utils.findRequiredViewAsType(source, R.id.edit_askQuestion, "field 'edit_askQuestion'", AppCompatEditText.class);
    target.nestedScrollChat = Utils.findRequiredViewAsType(source, R.id.nestedScrollChat, "field 'nestedScrollChat'", NestedScrollView.class);
    target.txt_expertDate = Utils.findRequiredViewAsType(source, R.id.txt_expertDate, "field 'txt_expertDate'", AppCompatTextView.class);
    target.txt_quesNo = Utils.findRequiredViewAsType(source, R.id.txt_quesNo, "field 'txt_quesNo'", AppCompatTextView.class);
    target.discussion_closed = Utils.findRequiredViewAsType(source, R.id.discussion_closed, "field 'discussion_closed'", LinearLayout.class);
    target.send_chat = Utils.findRequiredViewAsType(source, R.id.send_chat, "field 'send_chat'", LinearLayout.class);
    // btn_post and img_attachfile are not kept in fields on the activity, only here, so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.btn_post, "method 'onclick'");
    btnPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_attachfile, "method 'onclick'");
    imgAttachfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiscussionForumChatActivity target = this.target;
    // A cleared target means unbind has already run, so a repeated call fails here before touching
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textview_question = null;
    target.imgview_Question = null;
    target.test_listView = null;
    target.edit_askQuestion = null;
    target.nestedScrollChat = null;
    target.txt_expertDate = null;
    target.txt_quesNo = null;
    target.discussion_closed = null;
    target.send_chat = null;

    imgviewQuestionView.setOnClickListener(null);
    imgviewQuestionView = null;
    btnPostView.setOnClickListener(null);
    btnPostView = null;
    imgAttachfileView.setOnClickListener(null);
    imgAttachfileView = null;
  }
}
