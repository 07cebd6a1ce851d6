/*
 * Connects PackageDescription's public view fields to the views found by id under a root view, and
 * sends buy-button clicks to buynowbtn_click. The constructor fills every field and attaches the
 * listener. unbind nulls them all and detaches the listener. After unbind the object cannot be
 * reused: a second unbind throws.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class PackageDescription_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  private PackageDescription target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View buynowbtnView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public PackageDescription_ViewBinding(PackageDescription target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackageDescription_ViewBinding(final PackageDescription target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing under the root or the view is not of the expected
    // class.
    target.package_DescImg = Utils.findRequiredViewAsType(source, R.id.package_DescImg, "field 'package_DescImg'", ImageView.class);
    target.package_desc_scroll_view = Utils.findRequiredViewAsType(source, R.id.package_desc_scroll_view, "field 'package_desc_scroll_view'", ScrollView.class);
    target.txt_package_Heading = Utils.findRequiredViewAsType(source, R.id.txt_package_Heading, "field 'txt_package_Heading'", TextView.class);
    target.txt_Validity = Utils.findRequiredViewAsType(source, R.id.txt_Validity, "field 'txt_Validity'", TextView.class);
    target.txt_totl_test = Utils.findRequiredViewAsType(source, R.id.txt_totl_test, "field 'txt_totl_test'", TextView.class);
    target.txt_decsription = Utils.findRequiredViewAsType(source, R.id.txt_decsription, "field 'txt_decsription'", WebView.class);
    target.txt_schedule = Utils.findRequiredViewAsType(source, R.id.txt_schedule, "field 'txt_schedule'", TextView.class);
    target.schedule_image = Utils.findRequiredViewAsType(source, R.id.schedule_image, "field 'schedule_image'", ImageView.class);
    target.list_package = Utils.findRequiredViewAsType(source, R.id.list_package, "field 'list_package'", LinearLayout.class);
    target.price_buy_now = Utils.findRequiredViewAsType(source, R.id.price_buy_now, "field 'price_buy_now'", RelativeLayout.class);
    target.txt_desc_costprice = Utils.findRequiredViewAsType(source, R.id.txt_desc_costprice, "field 'txt_desc_costprice'", TextView.class);
    target.txt_desc_mrp = Utils.findRequiredViewAsType(source, R.id.txt_desc_mrp, "field 'txt_desc_mrp'", TextView.class);
    // The buy button is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.buynowbtn, "field 'buynowbtn' and method 'buynowbtn_click'");
    target.buynowbtn = Utils.castView(view, R.id.buynowbtn, "field 'buynowbtn'", TextView.class);
    buynowbtnView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buynowbtn_click();
      }
    });
  }

  @Override
  public void unbind() {
    PackageDescription target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.package_DescImg = null;
    target.package_desc_scroll_view = null;
    target.txt_package_Heading = null;
    target.txt_Validity = null;
    target.txt_totl_test = null;
    target.txt_decsription = null;
    target.txt_schedule = null;
    target.schedule_image = null;
    target.list_package = null;
    target.price_buy_now = null;
    target.txt_desc_costprice = null;
    target.txt_desc_mrp = null;
    target.buynowbtn = null;

    // Detaching the listener stops later clicks from reaching an activity whose fields are already
    // null.
    buynowbtnView.setOnClickListener(null);
    buynowbtnView = null;
  }
}
