/*
 * Fills thirteen view fields of SolutionReportPager from its layout and nulls all of them again on
 * unbind. The fields are three RelativeLayouts, three ImageViews, six TextViews and one GridView.
 * No listeners are attached here, so unbinding only clears references. Every field set in the
 * constructor has a matching null in unbind, and a field added to one list has to be added to the
 * other.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class SolutionReportPager_ViewBinding implements Unbinder {
  private SolutionReportPager target;

  public SolutionReportPager_ViewBinding(SolutionReportPager target) {
    // Uses the window's decor view as the root, so it has to be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SolutionReportPager_ViewBinding(SolutionReportPager target, View source) {
    // Target is stored before the lookups, so if one lookup throws, the fields above it stay
    // assigned.
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name goes into that error message.
    target.ll_bottom_icons = Utils.findRequiredViewAsType(source, R.id.ll_bottom_icons, "field 'll_bottom_icons'", RelativeLayout.class);
    target.img_previousbtn = Utils.findRequiredViewAsType(source, R.id.img_previousbtn, "field 'img_previousbtn'", ImageView.class);
    target.img_checkbtn = Utils.findRequiredViewAsType(source, R.id.img_checkbtn, "field 'img_checkbtn'", ImageView.class);
    target.img_nextbtn = Utils.findRequiredViewAsType(source, R.id.img_nextbtn, "field 'img_nextbtn'", ImageView.class);
    target.gotoreviewtxt = Utils.findRequiredViewAsType(source, R.id.gotoreviewtxt, "field 'gotoreviewtxt'", TextView.class);
    target.reviewpagerl = Utils.findRequiredViewAsType(source, R.id.reviewpagerl, "field 'reviewpagerl'", RelativeLayout.class);
    target.reviewgridView = Utils.findRequiredViewAsType(source, R.id.reviewgridView, "field 'reviewgridView'", GridView.class);
    target.quesRemaintxt = Utils.findRequiredViewAsType(source, R.id.quesRemaintxt, "field 'quesRemaintxt'", TextView.class);
    target.txt_quesRight = Utils.findRequiredViewAsType(source, R.id.txt_quesRight, "field 'txt_quesRight'", TextView.class);
    target.txt_quesWrong = Utils.findRequiredViewAsType(source, R.id.txt_quesWrong, "field 'txt_quesWrong'", TextView.class);
    target.quesskippedtxt = Utils.findRequiredViewAsType(source, R.id.quesskippedtxt, "field 'quesskippedtxt'", TextView.class);
    target.subject_txt = Utils.findRequiredViewAsType(source, R.id.subject_txt, "field 'subject_txt'", TextView.class);
    target.activity_solutionreport_pager_rl = Utils.findRequiredViewAsType(source, R.id.activity_solutionreport_pager_rl, "field 'activity_solutionreport_pager_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SolutionReportPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    // The order of these assignments does not matter, since nothing here reads the fields after
    // clearing them.
    target.ll_bottom_icons = null;
    target.img_previousbtn = null;
    target.img_checkbtn = null;
    target.img_nextbtn = null;
    target.gotoreviewtxt = null;
    target.reviewpagerl = null;
    target.reviewgridView = null;
    target.quesRemaintxt = null;
    target.txt_quesRight = null;
    target.txt_quesWrong = null;
    target.quesskippedtxt = null;
    target.subject_txt = null;
    target.activity_solutionreport_pager_rl = null;
  }
}
