/*
 * Connects the four view fields of a Bookmark_Question_Adapter.MyViewHolder to the children of an
 * inflated bookmark row, and clears them on unbind.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class Bookmark_Question_Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private Bookmark_Question_Adapter.MyViewHolder target;

  /**
   * Runs inside ButterKnife.bind in the holder's constructor, before the holder reads the margins
   * of layout_mainBookMarkQuestion, so that field must already be set by then. A missing id or a
   * wrong type fails at once.
   */
  public Bookmark_Question_Adapter$MyViewHolder_ViewBinding(Bookmark_Question_Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txt_questionNo = Utils.findRequiredViewAsType(source, R.id.txt_questionNo, "field 'txt_questionNo'", TextView.class);
    target.webview_testques = Utils.findRequiredViewAsType(source, R.id.webview_testques, "field 'webview_testques'", WebView.class);
    target.layout_subjectQuestion = Utils.findRequiredViewAsType(source, R.id.layout_subjectQuestion, "field 'layout_subjectQuestion'", LinearLayout.class);
    target.layout_mainBookMarkQuestion = Utils.findRequiredViewAsType(source, R.id.layout_mainBookMarkQuestion, "field 'layout_mainBookMarkQuestion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder reference is dropped before the fields are nulled, so a second call throws.
    Bookmark_Question_Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_questionNo = null;
    target.webview_testques = null;
    target.layout_subjectQuestion = null;
    target.layout_mainBookMarkQuestion = null;
  }
}
