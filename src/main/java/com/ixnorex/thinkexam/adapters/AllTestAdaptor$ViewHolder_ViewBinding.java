/*
 * Connects each view field of an AllTestAdaptor.ViewHolder to the matching child of an inflated
 * test row, and clears those fields again. The constructor fills the fields once from the row's
 * view tree. unbind drops the holder reference before it nulls each field, so it can run only once
 * per binding.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class AllTestAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private AllTestAdaptor.ViewHolder target;

  /**
   * Each lookup searches under source by id and, except for vline2, casts the view to the field's
   * widget type. A missing id or a wrong type makes ButterKnife fail here, before getView ever
   * reads the field.
   */
  public AllTestAdaptor$ViewHolder_ViewBinding(AllTestAdaptor.ViewHolder target, View source) {
    this.target = target;

    target.testdatetime = Utils.findRequiredViewAsType(source, R.id.testdatetime, "field 'testdatetime'", TextView.class);
    target.txt_TestTimeDetail = Utils.findRequiredViewAsType(source, R.id.txt_TestTimeDetail, "field 'txt_TestTimeDetail'", TextView.class);
    target.testname = Utils.findRequiredViewAsType(source, R.id.testname, "field 'testname'", TextView.class);
    target.sampletesttype_img = Utils.findRequiredViewAsType(source, R.id.sampletesttype_img, "field 'sampletesttype_img'", ImageView.class);
    target.txt_min = Utils.findRequiredViewAsType(source, R.id.txt_min, "field 'txt_min'", TextView.class);
    target.txt_ques = Utils.findRequiredViewAsType(source, R.id.txt_ques, "field 'txt_ques'", TextView.class);
    target.txt_starttest = Utils.findRequiredViewAsType(source, R.id.txt_starttest, "field 'txt_starttest'", TextView.class);
    target.vline2 = Utils.findRequiredView(source, R.id.vline2, "field 'vline2'");
    target.testAttemptCount = Utils.findRequiredViewAsType(source, R.id.testAttemptCount, "field 'testAttemptCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AllTestAdaptor.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testdatetime = null;
    target.txt_TestTimeDetail = null;
    target.testname = null;
    target.sampletesttype_img = null;
    target.txt_min = null;
    target.txt_ques = null;
    target.txt_starttest = null;
    target.vline2 = null;
    target.testAttemptCount = null;
  }
}
