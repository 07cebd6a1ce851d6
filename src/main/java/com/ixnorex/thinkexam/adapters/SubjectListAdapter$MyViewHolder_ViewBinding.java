/*
 * Connects a SubjectListAdapter.MyViewHolder to its row layout: the constructor looks up four
 * views by id in the source view and stores them in the holder's fields, and unbind clears them
 * again. ButterKnife.bind in the holder's constructor creates this binding, and unbind may run
 * only once.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class SubjectListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubjectListAdapter.MyViewHolder target;

  public SubjectListAdapter$MyViewHolder_ViewBinding(SubjectListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.text_subjectname = Utils.findRequiredViewAsType(source, R.id.text_subjectname, "field 'text_subjectname'", TextView.class);
    target.text_scoredmarks = Utils.findRequiredViewAsType(source, R.id.text_scoredmarks, "field 'text_scoredmarks'", TextView.class);
    target.text_subjectrank = Utils.findRequiredViewAsType(source, R.id.text_subjectrank, "field 'text_subjectrank'", TextView.class);
    target.dottedview = Utils.findRequiredViewAsType(source, R.id.dottedview, "field 'dottedview'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubjectListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_subjectname = null;
    target.text_scoredmarks = null;
    target.text_subjectrank = null;
    target.dottedview = null;
  }
}
