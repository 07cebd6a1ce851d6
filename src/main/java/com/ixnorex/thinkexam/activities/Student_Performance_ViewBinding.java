/*
 * Binds Student_Performance's RecyclerView and empty-state layout to views found by id and clears
 * both on unbind. The one-argument constructor searches the activity window's decor view, so the
 * content view must already be set. A lookup throws, naming the field, when its view is absent or
 * of another type. unbind works once; a repeat call throws IllegalStateException.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class Student_Performance_ViewBinding implements Unbinder {
  private Student_Performance target;

  @UiThread
  public Student_Performance_ViewBinding(Student_Performance target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Student_Performance_ViewBinding(Student_Performance target, View source) {
    this.target = target;

    target.studentperofmance_recyclerview = Utils.findRequiredViewAsType(source, R.id.studentperofmance_recyclerview, "field 'studentperofmance_recyclerview'", RecyclerView.class);
    target.ll_no_studentperofmance = Utils.findRequiredViewAsType(source, R.id.ll_no_studentperofmance, "field 'll_no_studentperofmance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Student_Performance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target is what makes the check above reject a second unbind.
    this.target = null;

    target.studentperofmance_recyclerview = null;
    target.ll_no_studentperofmance = null;
  }
}
