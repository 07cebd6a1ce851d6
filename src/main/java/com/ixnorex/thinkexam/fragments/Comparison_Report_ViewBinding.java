/*
 * Connects Comparison_Report's public view fields to the inflated layout and later disconnects
 * them. The constructor runs when the fragment calls ButterKnife.bind with itself and its root
 * view. It looks up each id in source and stores the view into the matching target field. unbind
 * sets those same 29 fields back to null and drops the target, so a second unbind throws. A view
 * field added to one method needs the same entry in the other, or it stays bound after unbind.
 */
package com.ixnorex.thinkexam.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

/**
 * ButterKnife finds this class by the target class name plus the "_ViewBinding" suffix, so the
 * name has to stay in step with the fragment's class name.
 */
public class Comparison_Report_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the bindings as cleared.
   */
  private Comparison_Report target;

  /**
   * Marked for the UI thread because it reads the view hierarchy and writes view references the
   * fragment uses there.
   */
  @UiThread
  public Comparison_Report_ViewBinding(Comparison_Report target, View source) {
    this.target = target;

    // Throws IllegalStateException, with the quoted field description in the message, if source
    // has no view with this id or the view is not of the given class. In the fragment, bind sits
    // inside a try, so that failure is printed and every later step is skipped.
    target.recycler_Comparison = Utils.findRequiredViewAsType(source, R.id.recycler_Comparison, "field 'recycler_Comparison'", RecyclerView.class);
    target.txt_compareTitle = Utils.findRequiredViewAsType(source, R.id.txt_compareTitle, "field 'txt_compareTitle'", TextView.class);
    target.txt_You = Utils.findRequiredViewAsType(source, R.id.txt_You, "field 'txt_You'", TextView.class);
    target.txt_comparedStudentName = Utils.findRequiredViewAsType(source, R.id.txt_comparedStudentName, "field 'txt_comparedStudentName'", TextView.class);
    target.txt_youRankValue = Utils.findRequiredViewAsType(source, R.id.txt_youRankValue, "field 'txt_youRankValue'", TextView.class);
    target.txt_youRankTitle = Utils.findRequiredViewAsType(source, R.id.txt_youRankTitle, "field 'txt_youRankTitle'", TextView.class);
    target.txt_studentRankValue = Utils.findRequiredViewAsType(source, R.id.txt_studentRankValue, "field 'txt_studentRankValue'", TextView.class);
    target.txt_studentRankTitle = Utils.findRequiredViewAsType(source, R.id.txt_studentRankTitle, "field 'txt_studentRankTitle'", TextView.class);
    target.txt_youMarksValue = Utils.findRequiredViewAsType(source, R.id.txt_youMarksValue, "field 'txt_youMarksValue'", TextView.class);
    target.txt_youMarksTitle = Utils.findRequiredViewAsType(source, R.id.txt_youMarksTitle, "field 'txt_youMarksTitle'", TextView.class);
    target.txt_studentMarksValue = Utils.findRequiredViewAsType(source, R.id.txt_studentMarksValue, "field 'txt_studentMarksValue'", TextView.class);
    target.txt_studentMarksTitle = Utils.findRequiredViewAsType(source, R.id.txt_studentMarksTitle, "field 'txt_studentMarksTitle'", TextView.class);
    target.txt_youQAttemptedValue = Utils.findRequiredViewAsType(source, R.id.txt_youQAttemptedValue, "field 'txt_youQAttemptedValue'", TextView.class);
    target.txt_youQAttemptedTitle = Utils.findRequiredViewAsType(source, R.id.txt_youQAttemptedTitle, "field 'txt_youQAttemptedTitle'", TextView.class);
    target.txt_studentQAttemptedValue = Utils.findRequiredViewAsType(source, R.id.txt_studentQAttemptedValue, "field 'txt_studentQAttemptedValue'", TextView.class);
    target.txt_studentQAttemptedTitle = Utils.findRequiredViewAsType(source, R.id.txt_studentQAttemptedTitle, "field 'txt_studentQAttemptedTitle'", TextView.class);
    target.txt_youTimeValue = Utils.findRequiredViewAsType(source, R.id.txt_youTimeValue, "field 'txt_youTimeValue'", TextView.class);
    target.txt_youTimeTitle = Utils.findRequiredViewAsType(source, R.id.txt_youTimeTitle, "field 'txt_youTimeTitle'", TextView.class);
    target.txt_studentTimeValue = Utils.findRequiredViewAsType(source, R.id.txt_studentTimeValue, "field 'txt_studentTimeValue'", TextView.class);
    target.txt_studentTimeTitle = Utils.findRequiredViewAsType(source, R.id.txt_studentTimeTitle, "field 'txt_studentTimeTitle'", TextView.class);
    target.txt_youAccuracyValue = Utils.findRequiredViewAsType(source, R.id.txt_youAccuracyValue, "field 'txt_youAccuracyValue'", TextView.class);
    target.txt_youAccuracyTitle = Utils.findRequiredViewAsType(source, R.id.txt_youAccuracyTitle, "field 'txt_youAccuracyTitle'", TextView.class);
    target.txt_studentAccuracyValue = Utils.findRequiredViewAsType(source, R.id.txt_studentAccuracyValue, "field 'txt_studentAccuracyValue'", TextView.class);
    target.txt_studentAccuracyTitle = Utils.findRequiredViewAsType(source, R.id.txt_studentAccuracyTitle, "field 'txt_studentAccuracyTitle'", TextView.class);
    // These five rows are the ones the fragment hides when the top-ten list is empty.
    target.layout_studentRank = Utils.findRequiredViewAsType(source, R.id.layout_studentRank, "field 'layout_studentRank'", RelativeLayout.class);
    target.layout_studentMarks = Utils.findRequiredViewAsType(source, R.id.layout_studentMarks, "field 'layout_studentMarks'", RelativeLayout.class);
    target.layout_studentQAttempted = Utils.findRequiredViewAsType(source, R.id.layout_studentQAttempted, "field 'layout_studentQAttempted'", RelativeLayout.class);
    target.layout_studentTime = Utils.findRequiredViewAsType(source, R.id.layout_studentTime, "field 'layout_studentTime'", RelativeLayout.class);
    target.layout_studentAccuracy = Utils.findRequiredViewAsType(source, R.id.layout_studentAccuracy, "field 'layout_studentAccuracy'", RelativeLayout.class);
  }

  /**
   * Any subclass that overrides unbind must call this version, or the fields here stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    Comparison_Report target = this.target;
    // The target is read into a local and checked first, so a repeated call fails before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if nulling stops partway, a later call still
    // reports the bindings as cleared.
    this.target = null;

    // Nulling each field drops the fragment's references to views from the inflated layout; any
    // later read of these fields in the fragment sees null.
    target.recycler_Comparison = null;
    target.txt_compareTitle = null;
    target.txt_You = null;
    target.txt_comparedStudentName = null;
    target.txt_youRankValue = null;
    target.txt_youRankTitle = null;
    target.txt_studentRankValue = null;
    target.txt_studentRankTitle = null;
    target.txt_youMarksValue = null;
    target.txt_youMarksTitle = null;
    target.txt_studentMarksValue = null;
    target.txt_studentMarksTitle = null;
    target.txt_youQAttemptedValue = null;
    target.txt_youQAttemptedTitle = null;
    target.txt_studentQAttemptedValue = null;
    target.txt_studentQAttemptedTitle = null;
    target.txt_youTimeValue = null;
    target.txt_youTimeTitle = null;
    target.txt_studentTimeValue = null;
    target.txt_studentTimeTitle = null;
    target.txt_youAccuracyValue = null;
    target.txt_youAccuracyTitle = null;
    target.txt_studentAccuracyValue = null;
    target.txt_studentAccuracyTitle = null;
    target.layout_studentRank = null;
    target.layout_studentMarks = null;
    target.layout_studentQAttempted = null;
    target.layout_studentTime = null;
    target.layout_studentAccuracy = null;
  }
}
