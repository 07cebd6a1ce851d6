/*
 * Binds the five text views of a package description row into the public fields of a
 * PackageDescAdapter.ViewHolder, and later clears them. The constructor looks up each view by id
 * in the inflated row. unbind nulls the same fields and drops the holder, so it can run only once.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class PackageDescAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageDescAdapter.ViewHolder target;

  public PackageDescAdapter$ViewHolder_ViewBinding(PackageDescAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that quotes the field name if the row has no view with that
    // id or the view is not a TextView.
    target.txt_test_practice = Utils.findRequiredViewAsType(source, R.id.txt_test_practice, "field 'txt_test_practice'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_minutes = Utils.findRequiredViewAsType(source, R.id.txt_minutes, "field 'txt_minutes'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageDescAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields are, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_test_practice = null;
    target.duration = null;
    target.date = null;
    target.txt_date = null;
    target.txt_minutes = null;
  }
}
