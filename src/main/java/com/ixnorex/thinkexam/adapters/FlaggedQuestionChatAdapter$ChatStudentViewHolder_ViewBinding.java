/*
 * Connects a FlaggedQuestionChatAdapter.ChatStudentViewHolder to its row layout. The constructor
 * looks up four views by id into the holder's public fields, and unbind nulls them again. unbind
 * succeeds only once.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FlaggedQuestionChatAdapter$ChatStudentViewHolder_ViewBinding implements Unbinder {
   private FlaggedQuestionChatAdapter.ChatStudentViewHolder target;

   public FlaggedQuestionChatAdapter$ChatStudentViewHolder_ViewBinding(FlaggedQuestionChatAdapter.ChatStudentViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source
      // or the view is not the given class.
      target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", CircleImageView.class);
      target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", AppCompatTextView.class);
      target.txt_chatDate = Utils.findRequiredViewAsType(source, R.id.txt_chatDate, "field 'txt_chatDate'", AppCompatTextView.class);
      target.txt_imgChat = Utils.findRequiredViewAsType(source, R.id.txt_imgChat, "field 'txt_imgChat'", AppCompatImageView.class);
   }

   @Override
   public void unbind() {
      FlaggedQuestionChatAdapter.ChatStudentViewHolder target = this.target;
      // A repeated unbind finds target already null and throws.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.img_profile = null;
         target.txt_message = null;
         target.txt_chatDate = null;
         target.txt_imgChat = null;
      }
   }
}
