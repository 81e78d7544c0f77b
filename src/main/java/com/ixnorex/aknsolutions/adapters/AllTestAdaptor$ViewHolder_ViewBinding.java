/*
 * Looks up each row view of an AllTestAdaptor.ViewHolder by id and stores it in the holder's
 * fields, then clears them again when unbinding. The constructor fills the fields once from the
 * row's root view. unbind nulls the same fields and may be called only once for each binding.
 */
package com.ixnorex.aknsolutions.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class AllTestAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private AllTestAdaptor.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup searches only inside source, and the quoted field name
   * appears in the error raised when an id is missing or has another view type.
   */
  @UiThread
  public AllTestAdaptor$ViewHolder_ViewBinding(AllTestAdaptor.ViewHolder target, View source) {
    this.target = target;

    target.testdatetime = Utils.findRequiredViewAsType(source, R.id.testdatetime, "field 'testdatetime'", TextView.class);
    target.testname = Utils.findRequiredViewAsType(source, R.id.testname, "field 'testname'", TextView.class);
    target.sampletesttype_img = Utils.findRequiredViewAsType(source, R.id.sampletesttype_img, "field 'sampletesttype_img'", ImageView.class);
    target.txt_min = Utils.findRequiredViewAsType(source, R.id.txt_min, "field 'txt_min'", TextView.class);
    target.txt_ques = Utils.findRequiredViewAsType(source, R.id.txt_ques, "field 'txt_ques'", TextView.class);
    target.txt_starttest = Utils.findRequiredViewAsType(source, R.id.txt_starttest, "field 'txt_starttest'", TextView.class);
    // vline2 stays a plain View, so no type check is made for it.
    target.vline2 = Utils.findRequiredView(source, R.id.vline2, "field 'vline2'");
    target.testAttemptCount = Utils.findRequiredViewAsType(source, R.id.testAttemptCount, "field 'testAttemptCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTestAdaptor.ViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first marks this binding as spent before the fields are
    // cleared.
    this.target = null;

    target.testdatetime = null;
    target.testname = null;
    target.sampletesttype_img = null;
    target.txt_min = null;
    target.txt_ques = null;
    target.txt_starttest = null;
    target.vline2 = null;
    target.testAttemptCount = null;
  }
}
