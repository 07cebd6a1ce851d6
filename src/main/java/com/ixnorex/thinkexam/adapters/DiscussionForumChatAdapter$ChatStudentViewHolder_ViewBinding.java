/*
 * Binds the four views of a student chat row to the holder's public fields by looking each one up
 * by id in the inflated row, and clears them again in unbind. The holder's views can be read only
 * after this constructor runs, and unbind may be called once.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscussionForumChatAdapter$ChatStudentViewHolder_ViewBinding implements Unbinder {
    private DiscussionForumChatAdapter.ChatStudentViewHolder target;

    /**
     * Each lookup is required, so a row layout without one of these ids, or with a view of another
     * type under it, fails here instead of leaving a null field.
     */
    public DiscussionForumChatAdapter$ChatStudentViewHolder_ViewBinding(DiscussionForumChatAdapter.ChatStudentViewHolder target, View source) {
        this.target = target;

        target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", CircleImageView.class);
        target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", AppCompatTextView.class);
        target.txt_chatDate = Utils.findRequiredViewAsType(source, R.id.txt_chatDate, "field 'txt_chatDate'", AppCompatTextView.class);
        target.txt_imgChat = Utils.findRequiredViewAsType(source, R.id.txt_imgChat, "field 'txt_imgChat'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        DiscussionForumChatAdapter.ChatStudentViewHolder target = this.target;
        // target is cleared before the fields, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_profile = null;
        target.txt_message = null;
        target.txt_chatDate = null;
        target.txt_imgChat = null;
    }
}
