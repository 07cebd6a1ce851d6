/*
 * Attaches the seven views of a student performance card to StudentPerfomanceAdapter.MyViewHolder
 * and clears them again on unbind. The constructor is reached through ButterKnife.bind in the
 * holder's constructor. It looks up each id in the card view and casts it, failing with an error
 * that names the field if an id is missing or has another type.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class StudentPerfomanceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StudentPerfomanceAdapter.MyViewHolder target;

  public StudentPerfomanceAdapter$MyViewHolder_ViewBinding(
      StudentPerfomanceAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.text_testname = Utils.findRequiredViewAsType(source, R.id.text_testname, "field 'text_testname'", TextView.class);
    target.text_testdate = Utils.findRequiredViewAsType(source, R.id.text_testdate, "field 'text_testdate'", TextView.class);
    target.text_maxmarks = Utils.findRequiredViewAsType(source, R.id.text_maxmarks, "field 'text_maxmarks'", TextView.class);
    target.text_scoredmarks = Utils.findRequiredViewAsType(source, R.id.text_scoredmarks, "field 'text_scoredmarks'", TextView.class);
    target.txt_scoremarks = Utils.findRequiredViewAsType(source, R.id.txt_scoremarks, "field 'txt_scoremarks'", TextView.class);
    target.txt_maxmarks = Utils.findRequiredViewAsType(source, R.id.txt_maxmarks, "field 'txt_maxmarks'", TextView.class);
    target.sp_parentlayout = Utils.findRequiredViewAsType(source, R.id.sp_parentlayout, "field 'sp_parentlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The holder reference is cleared before its fields are, so a second unbind finds null and
    // throws IllegalStateException. After unbind, the holder no longer references any of the
    // card's views.
    StudentPerfomanceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_testname = null;
    target.text_testdate = null;
    target.text_maxmarks = null;
    target.text_scoredmarks = null;
    target.txt_scoremarks = null;
    target.txt_maxmarks = null;
    target.sp_parentlayout = null;
  }
}
