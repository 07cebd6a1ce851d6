/*
 * Connects a TopicListAdaptor.ViewHolder to its row layout. The constructor finds thirteen text
 * views by id in the source view and writes them into the holder's public fields. unbind detaches
 * the holder from this binding and nulls each of the same fields, so the holder no longer
 * references the row's views. ButterKnife.bind in the holder's constructor creates the binding.
 */
package com.ixnorex.thinkexam.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dentacme.academy.R;

public class TopicListAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private TopicListAdaptor.ViewHolder target;

  public TopicListAdaptor$ViewHolder_ViewBinding(TopicListAdaptor.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or is not a TextView, and the
    // message names the field in quotes; the constructor stops at the first such view.
    target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
    target.marks = Utils.findRequiredViewAsType(source, R.id.marks, "field 'marks'", TextView.class);
    target.left_marks = Utils.findRequiredViewAsType(source, R.id.left_marks, "field 'left_marks'", TextView.class);
    target.correct = Utils.findRequiredViewAsType(source, R.id.correct, "field 'correct'", TextView.class);
    target.incorrect = Utils.findRequiredViewAsType(source, R.id.incorrect, "field 'incorrect'", TextView.class);
    target.left_questions = Utils.findRequiredViewAsType(source, R.id.left_questions, "field 'left_questions'", TextView.class);
    target.questions = Utils.findRequiredViewAsType(source, R.id.questions, "field 'questions'", TextView.class);
    target.tv_marks = Utils.findRequiredViewAsType(source, R.id.tv_marks, "field 'tv_marks'", TextView.class);
    target.tv_questions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'tv_questions'", TextView.class);
    target.tv_left_marks = Utils.findRequiredViewAsType(source, R.id.tv_left_marks, "field 'tv_left_marks'", TextView.class);
    target.tv_left_questions = Utils.findRequiredViewAsType(source, R.id.tv_left_questions, "field 'tv_left_questions'", TextView.class);
    target.tv_correct = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tv_correct'", TextView.class);
    target.tv_incorrect = Utils.findRequiredViewAsType(source, R.id.tv_incorrect, "field 'tv_incorrect'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicListAdaptor.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_name = null;
    target.marks = null;
    target.left_marks = null;
    target.correct = null;
    target.incorrect = null;
    target.left_questions = null;
    target.questions = null;
    target.tv_marks = null;
    target.tv_questions = null;
    target.tv_left_marks = null;
    target.tv_left_questions = null;
    target.tv_correct = null;
    target.tv_incorrect = null;
  }
}
