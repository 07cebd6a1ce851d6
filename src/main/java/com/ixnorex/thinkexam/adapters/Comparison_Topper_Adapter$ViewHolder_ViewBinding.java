/*
 * Fills the two view fields of a Comparison_Topper_Adapter.ViewHolder from its row layout and
 * later clears them. The constructor looks each view up by id in the source view and casts it to
 * the field's type. unbind releases both fields and may run only once.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Comparison_Topper_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Comparison_Topper_Adapter.ViewHolder target;

  @UiThread
  public Comparison_Topper_Adapter$ViewHolder_ViewBinding(Comparison_Topper_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_topperProfile = Utils.findRequiredViewAsType(source, R.id.img_topperProfile, "field 'img_topperProfile'", CircleImageView.class);
    target.txt_topperSrNo = Utils.findRequiredViewAsType(source, R.id.txt_topperSrNo, "field 'txt_topperSrNo'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Comparison_Topper_Adapter.ViewHolder target = this.target;
    // The target reference doubles as the bound flag, so a second unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_topperProfile = null;
    target.txt_topperSrNo = null;
  }
}
