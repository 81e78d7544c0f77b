/*
 * Binds the thirteen TextView fields of a TopicListAdaptor row holder to views found by id inside
 * a row view, and clears them again on unbind. The constructor looks up every view and fails if
 * any is missing or is not a TextView. unbind works once per binding, because a second call
 * throws.
 */
package com.ixnorex.aknsolutions.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class TopicListAdaptor$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled in; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private TopicListAdaptor.ViewHolder target;

  @UiThread
  public TopicListAdaptor$ViewHolder_ViewBinding(TopicListAdaptor.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view is not a
    // TextView; the quoted field name goes into that error message.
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
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the holder's fields can still be cleared
    // below.
    TopicListAdaptor.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its row without keeping those views
    // reachable.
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
