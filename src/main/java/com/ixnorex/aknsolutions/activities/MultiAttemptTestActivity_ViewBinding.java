/*
 * Binds MultiAttemptTestActivity's RecyclerView field to the view with id multi_reportRecycle
 * under a root view, and clears that field on unbind. unbind can run only once, because it nulls
 * target and a second call then throws.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class MultiAttemptTestActivity_ViewBinding implements Unbinder {
  private MultiAttemptTestActivity target;

  @UiThread
  public MultiAttemptTestActivity_ViewBinding(MultiAttemptTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiAttemptTestActivity_ViewBinding(MultiAttemptTestActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a RecyclerView, so construction
    // fails rather than leaving the field null.
    target.multi_reportRecycle = Utils.findRequiredViewAsType(source, R.id.multi_reportRecycle, "field 'multi_reportRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAttemptTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multi_reportRecycle = null;
  }
}
