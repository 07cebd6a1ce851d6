/*
 * Connects a FlaggedQuestionAdapter.ViewHolder to its row layout. The constructor looks up six
 * views by id and writes them into the holder's public fields, and unbind sets those fields back
 * to null. The binding must exist before unbind is called, and unbind succeeds only once.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.dentacme.academy.R;

public class FlaggedQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
   private FlaggedQuestionAdapter.ViewHolder target;

   /**
    * findRequiredViewAsType throws an IllegalStateException naming the quoted field when an id is
    * missing from source, so every id listed here must exist in the inflated row layout.
    */
   public FlaggedQuestionAdapter$ViewHolder_ViewBinding(FlaggedQuestionAdapter.ViewHolder target, View source) {
      this.target = target;
      target.txt_quesNo = Utils.findRequiredViewAsType(source, R.id.txt_quesNo, "field 'txt_quesNo'", AppCompatTextView.class);
      target.webview_question = Utils.<ClickableWebView>findRequiredViewAsType(source, R.id.webview_question, "field 'webview_question'", ClickableWebView.class);
      target.txt_testReply = Utils.findRequiredViewAsType(source, R.id.txt_testReply, "field 'txt_testReply'", AppCompatTextView.class);
      target.txt_expertReply = Utils.findRequiredViewAsType(source, R.id.txt_expertReply, "field 'txt_expertReply'", AppCompatTextView.class);
      target.txt_expertDate = Utils.findRequiredViewAsType(source, R.id.txt_expertDate, "field 'txt_expertDate'", AppCompatTextView.class);
      target.layout_expertItem = Utils.findRequiredViewAsType(source, R.id.layout_expertItem, "field 'layout_expertItem'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      FlaggedQuestionAdapter.ViewHolder target = this.target;
      // A second call finds target already null and throws instead of clearing the fields again.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling this.target before the fields is what makes any later unbind reach the throw
         // above.
         this.target = null;
         target.txt_quesNo = null;
         target.webview_question = null;
         target.txt_testReply = null;
         target.txt_expertReply = null;
         target.txt_expertDate = null;
         target.layout_expertItem = null;
      }
   }
}
