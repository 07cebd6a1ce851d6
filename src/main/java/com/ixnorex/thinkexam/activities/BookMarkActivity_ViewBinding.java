/*
 * Binds five views of BookMarkActivity by id and clears them again. The one-argument constructor
 * looks up the views under the window's decor view. Each lookup through findRequiredViewAsType
 * throws if the id is missing or the view is of another type. unbind sets every field back to
 * null.
 */
package com.ixnorex.thinkexam.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class BookMarkActivity_ViewBinding implements Unbinder {
  private BookMarkActivity target;

  public BookMarkActivity_ViewBinding(BookMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookMarkActivity_ViewBinding(BookMarkActivity target, View source) {
    this.target = target;

    target.ll_bottom_icons = Utils.findRequiredViewAsType(source, R.id.ll_bottom_icons, "field 'll_bottom_icons'", RelativeLayout.class);
    target.img_previousbtn = Utils.findRequiredViewAsType(source, R.id.img_previousbtn, "field 'img_previousbtn'", ImageView.class);
    target.img_checkbtn = Utils.findRequiredViewAsType(source, R.id.img_checkbtn, "field 'img_checkbtn'", ImageView.class);
    target.img_nextbtn = Utils.findRequiredViewAsType(source, R.id.img_nextbtn, "field 'img_nextbtn'", ImageView.class);
    target.language_filter_dropdown = Utils.findRequiredViewAsType(source, R.id.language_filter_dropdown, "field 'language_filter_dropdown'", TextView.class);
  }

  @Override
  public void unbind() {
    BookMarkActivity target = this.target;
    // Because target is set to null first, a second unbind call throws IllegalStateException
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom_icons = null;
    target.img_previousbtn = null;
    target.img_checkbtn = null;
    target.img_nextbtn = null;
    target.language_filter_dropdown = null;
  }
}
