/*
 * Binds the five views of a forum question row to the holder's public fields by id and clears them
 * in unbind. The constructor must run before the holder's fields are used.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class DiscussionForumListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DiscussionForumListAdapter.ViewHolder target;

    /**
     * Every lookup is required, so the row layout must contain each id with a view of the stated
     * type, or binding throws here.
     */
    public DiscussionForumListAdapter$ViewHolder_ViewBinding(DiscussionForumListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txt_quesNo = Utils.findRequiredViewAsType(source, R.id.txt_quesNo, "field 'txt_quesNo'", AppCompatTextView.class);
        target.textview_question = Utils.findRequiredViewAsType(source, R.id.textview_question, "field 'textview_question'", AppCompatTextView.class);
        target.txt_expertDate = Utils.findRequiredViewAsType(source, R.id.txt_expertDate, "field 'txt_expertDate'", AppCompatTextView.class);
        target.layout_expertItem = Utils.findRequiredViewAsType(source, R.id.layout_expertItem, "field 'layout_expertItem'", RelativeLayout.class);
        target.txt_imgChatList = Utils.findRequiredViewAsType(source, R.id.txt_imgChatList, "field 'txt_imgChatList'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        DiscussionForumListAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw rather than repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_quesNo = null;
        target.textview_question = null;
        target.txt_expertDate = null;
        target.layout_expertItem = null;
        target.txt_imgChatList = null;
    }
}
