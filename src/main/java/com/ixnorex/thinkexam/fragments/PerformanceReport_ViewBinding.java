/*
 * Connects the PerformanceReport screen's view fields to views in an inflated layout and later
 * releases them, following Butter Knife's Unbinder contract. The constructor finds each view by
 * resource id under source and assigns it straight to the target's field. unbind detaches the
 * target and nulls the same fields, so the two methods must cover the same set of fields.
 */
package com.ixnorex.thinkexam.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class PerformanceReport_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value marks the binding as already released.
   */
  private PerformanceReport target;

  /**
   * source must be the root that contains every id below. Each lookup is required, so a missing id
   * or a view of another class makes Butter Knife's helper throw instead of leaving the field
   * null, and the quoted field name appears in its error message.
   */
  public PerformanceReport_ViewBinding(PerformanceReport target, View source) {
    this.target = target;

    target.txt_scoredmarks = Utils.findRequiredViewAsType(source, R.id.txt_scoredmarks, "field 'txt_scoredmarks'", TextView.class);
    target.txt_rank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txt_rank'", TextView.class);
    target.text_rank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'text_rank'", TextView.class);
    target.txt_studentappred = Utils.findRequiredViewAsType(source, R.id.txt_studentappred, "field 'txt_studentappred'", TextView.class);
    target.text_studentappread = Utils.findRequiredViewAsType(source, R.id.text_studentappread, "field 'text_studentappread'", TextView.class);
    target.txt_percentage = Utils.findRequiredViewAsType(source, R.id.txt_percentage, "field 'txt_percentage'", TextView.class);
    target.text_perentage = Utils.findRequiredViewAsType(source, R.id.text_perentage, "field 'text_perentage'", TextView.class);
    target.txt_percentile = Utils.findRequiredViewAsType(source, R.id.txt_percentile, "field 'txt_percentile'", TextView.class);
    target.text_percentile = Utils.findRequiredViewAsType(source, R.id.text_percentile, "field 'text_percentile'", TextView.class);
    target.text_scoredmarks = Utils.findRequiredViewAsType(source, R.id.text_scoredmarks, "field 'text_scoredmarks'", TextView.class);
    target.txt_subject = Utils.findRequiredViewAsType(source, R.id.txt_subject, "field 'txt_subject'", TextView.class);
    target.txt_subjectscoredmarks = Utils.findRequiredViewAsType(source, R.id.txt_subjectscoredmarks, "field 'txt_subjectscoredmarks'", TextView.class);
    target.txt_subjectrank = Utils.findRequiredViewAsType(source, R.id.txt_subjectrank, "field 'txt_subjectrank'", TextView.class);
    // The subject list is the only RecyclerView and the last two lookups take RelativeLayouts, so
    // changing a view's type in the layout means changing the class passed on its line.
    target.recycler_viewsubjectlist = Utils.findRequiredViewAsType(source, R.id.recycler_viewsubjectlist, "field 'recycler_viewsubjectlist'", RecyclerView.class);
    target.txt_examination_paper = Utils.findRequiredViewAsType(source, R.id.txt_examination_paper, "field 'txt_examination_paper'", TextView.class);
    target.txt_examination_date = Utils.findRequiredViewAsType(source, R.id.txt_examination_date, "field 'txt_examination_date'", TextView.class);
    target.relative_extamination_detail = Utils.findRequiredViewAsType(source, R.id.relative_extamination_detail, "field 'relative_extamination_detail'", RelativeLayout.class);
    target.parent_scorelayout = Utils.findRequiredViewAsType(source, R.id.parent_scorelayout, "field 'parent_scorelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target first makes a second call fail with the
    // exception below rather than touch the fragment again.
    PerformanceReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views while the fragment object
    // lives on; a field added to the constructor must be cleared here too.
    target.txt_scoredmarks = null;
    target.txt_rank = null;
    target.text_rank = null;
    target.txt_studentappred = null;
    target.text_studentappread = null;
    target.txt_percentage = null;
    target.text_perentage = null;
    target.txt_percentile = null;
    target.text_percentile = null;
    target.text_scoredmarks = null;
    target.txt_subject = null;
    target.txt_subjectscoredmarks = null;
    target.txt_subjectrank = null;
    target.recycler_viewsubjectlist = null;
    target.txt_examination_paper = null;
    target.txt_examination_date = null;
    target.relative_extamination_detail = null;
    target.parent_scorelayout = null;
  }
}
