/*
 * Binds nineteen TestPager view fields to views found by id under a source view and nulls them all
 * in unbind. The one-argument constructor uses the activity window's decor view, so the content
 * view must be set before binding. Each lookup throws with the field's name when its view is
 * missing or has another type, so the layout must contain every id listed here. unbind works only
 * once; a second call throws IllegalStateException.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class TestPager_ViewBinding implements Unbinder {
  private TestPager target;

  @UiThread
  public TestPager_ViewBinding(TestPager target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window,
    // toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPager_ViewBinding(TestPager target, View source) {
    // The target is kept only so that unbind can reach the same fields later.
    this.target = target;

    target.ll_bottom_icons = Utils.findRequiredViewAsType(source, R.id.ll_bottom_icons, "field 'll_bottom_icons'", RelativeLayout.class);
    target.img_previousbtn = Utils.findRequiredViewAsType(source, R.id.img_previousbtn, "field 'img_previousbtn'", ImageView.class);
    target.img_checkbtn = Utils.findRequiredViewAsType(source, R.id.img_checkbtn, "field 'img_checkbtn'", ImageView.class);
    target.img_nextbtn = Utils.findRequiredViewAsType(source, R.id.img_nextbtn, "field 'img_nextbtn'", ImageView.class);
    target.img_menu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'img_menu'", ImageView.class);
    target.txt_language = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'txt_language'", TextView.class);
    target.submittesttxt = Utils.findRequiredViewAsType(source, R.id.submittesttxt, "field 'submittesttxt'", TextView.class);
    target.reviewpagerl = Utils.findRequiredViewAsType(source, R.id.reviewpagerl, "field 'reviewpagerl'", RelativeLayout.class);
    target.switch_questlist = Utils.findRequiredViewAsType(source, R.id.switch_questlist, "field 'switch_questlist'", ImageView.class);
    target.reviewrecycleView = Utils.findRequiredViewAsType(source, R.id.reviewrecycleView, "field 'reviewrecycleView'", RecyclerView.class);
    target.quesRemaintxt = Utils.findRequiredViewAsType(source, R.id.quesRemaintxt, "field 'quesRemaintxt'", TextView.class);
    target.quesmarkreviewtxt = Utils.findRequiredViewAsType(source, R.id.quesmarkreviewtxt, "field 'quesmarkreviewtxt'", TextView.class);
    target.quesattemptedtxt = Utils.findRequiredViewAsType(source, R.id.quesattemptedtxt, "field 'quesattemptedtxt'", TextView.class);
    target.quesskippedtxt = Utils.findRequiredViewAsType(source, R.id.quesskippedtxt, "field 'quesskippedtxt'", TextView.class);
    target.subject_txt = Utils.findRequiredViewAsType(source, R.id.subject_txt, "field 'subject_txt'", TextView.class);
    target.activity_test_pager = Utils.findRequiredViewAsType(source, R.id.activity_test_pager, "field 'activity_test_pager'", RelativeLayout.class);
    target.review_list_recycler_view = Utils.findRequiredViewAsType(source, R.id.review_list_recycler_view, "field 'review_list_recycler_view'", RecyclerView.class);
    target.txt_instruction = Utils.findRequiredViewAsType(source, R.id.txt_instruction, "field 'txt_instruction'", TextView.class);
    // The toolbar field is bound from the toolbar_test id, not an id matching its name, so
    // renaming either the field or the id means changing this line and its counterpart in unbind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_test, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPager target = this.target;
    // A second unbind lands here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields marks the binding as spent even though the
    // fields are reset below.
    this.target = null;

    // Each field is set back to null, so activity code that runs after unbind reads null for every
    // view bound above.
    target.ll_bottom_icons = null;
    target.img_previousbtn = null;
    target.img_checkbtn = null;
    target.img_nextbtn = null;
    target.img_menu = null;
    target.txt_language = null;
    target.submittesttxt = null;
    target.reviewpagerl = null;
    target.switch_questlist = null;
    target.reviewrecycleView = null;
    target.quesRemaintxt = null;
    target.quesmarkreviewtxt = null;
    target.quesattemptedtxt = null;
    target.quesskippedtxt = null;
    target.subject_txt = null;
    target.activity_test_pager = null;
    target.review_list_recycler_view = null;
    target.txt_instruction = null;
    target.toolbar = null;
  }
}
