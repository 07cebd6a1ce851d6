/*
 * Binds the three StudentPerformanceReport view fields to views looked up by id and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view. A lookup throws,
 * naming the field, when its view is missing or of another type. unbind works only once; a second
 * call throws IllegalStateException.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;
import com.google.android.material.tabs.TabLayout;

public class StudentPerformanceReport_ViewBinding implements Unbinder {
  private StudentPerformanceReport target;

  @UiThread
  public StudentPerformanceReport_ViewBinding(StudentPerformanceReport target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentPerformanceReport_ViewBinding(StudentPerformanceReport target, View source) {
    this.target = target;

    target.report_tabs = Utils.findRequiredViewAsType(source, R.id.report_tabs, "field 'report_tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_no_studentperofmance = Utils.findRequiredViewAsType(source, R.id.ll_no_studentperofmance, "field 'll_no_studentperofmance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentPerformanceReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target marks the binding as spent, so the check above rejects later calls.
    this.target = null;

    target.report_tabs = null;
    target.viewPager = null;
    target.ll_no_studentperofmance = null;
  }
}
