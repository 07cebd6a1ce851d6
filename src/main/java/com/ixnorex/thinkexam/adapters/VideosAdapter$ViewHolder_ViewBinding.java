/*
 * Connects a VideosAdapter.ViewHolder to its row layout. The constructor finds the name, date,
 * description and download text views and the image view by id and stores them in the holder.
 * unbind nulls them once and throws if called again.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class VideosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideosAdapter.ViewHolder target;

  public VideosAdapter$ViewHolder_ViewBinding(VideosAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in order, and the first view that is missing or of the wrong type throws with
    // its field named in quotes.
    target.doc_name = Utils.findRequiredViewAsType(source, R.id.doc_name, "field 'doc_name'", TextView.class);
    target.doc_date = Utils.findRequiredViewAsType(source, R.id.doc_date, "field 'doc_date'", TextView.class);
    target.doc_image = Utils.findRequiredViewAsType(source, R.id.doc_image, "field 'doc_image'", ImageView.class);
    target.doc_description = Utils.findRequiredViewAsType(source, R.id.doc_description, "field 'doc_description'", TextView.class);
    target.doc_download = Utils.findRequiredViewAsType(source, R.id.doc_download, "field 'doc_download'", TextView.class);
  }

  @Override
  public void unbind() {
    VideosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doc_name = null;
    target.doc_date = null;
    target.doc_image = null;
    target.doc_description = null;
    target.doc_download = null;
  }
}
