/*
 * Fills the eight view fields of a CompletedTestAdaptor.ViewHolder from a completed-test row and
 * clears them again. The constructor looks each view up by id and casts all but the last, which
 * stays a plain View. unbind nulls every field and may run only once, since the cleared target
 * marks the binding as released.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class CompletedTestAdaptor$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Its null state is what unbind checks to reject a repeated call.
   */
  private CompletedTestAdaptor.ViewHolder target;

  @UiThread
  public CompletedTestAdaptor$ViewHolder_ViewBinding(CompletedTestAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    target.sampletesttype_img = Utils.findRequiredViewAsType(source, R.id.sampletesttype_img, "field 'sampletesttype_img'", ImageView.class);
    target.certificate_download_ll = Utils.findRequiredViewAsType(source, R.id.certificate_download_ll, "field 'certificate_download_ll'", LinearLayout.class);
    target.testdatetime = Utils.findRequiredViewAsType(source, R.id.testdatetime, "field 'testdatetime'", TextView.class);
    target.testname = Utils.findRequiredViewAsType(source, R.id.testname, "field 'testname'", TextView.class);
    target.solution = Utils.findRequiredViewAsType(source, R.id.solution, "field 'solution'", TextView.class);
    target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", TextView.class);
    target.viewReports = Utils.findRequiredViewAsType(source, R.id.viewReports, "field 'viewReports'", TextView.class);
    // Fetched without a cast because the holder field is declared as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedTestAdaptor.ViewHolder target = this.target;
    // A null target means unbind already ran, and repeating it is treated as a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sampletesttype_img = null;
    target.certificate_download_ll = null;
    target.testdatetime = null;
    target.testname = null;
    target.solution = null;
    target.analysis = null;
    target.viewReports = null;
    target.view = null;
  }
}
