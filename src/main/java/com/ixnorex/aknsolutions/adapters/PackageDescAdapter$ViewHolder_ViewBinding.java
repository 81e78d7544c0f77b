/*
 * Connects the five text views of the package description row holder to their views by id, and
 * unbind later clears them. Duration and date only get a font from the adapter, while the other
 * three also get text.
 */
package com.ixnorex.aknsolutions.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class PackageDescAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageDescAdapter.ViewHolder target;

  @UiThread
  public PackageDescAdapter$ViewHolder_ViewBinding(PackageDescAdapter.ViewHolder target,
      View view) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView.
    target.txt_test_practice = Utils.findRequiredViewAsType(view, R.id.txt_test_practice, "field 'txt_test_practice'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'duration'", TextView.class);
    target.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(view, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_minutes = Utils.findRequiredViewAsType(view, R.id.txt_minutes, "field 'txt_minutes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDescAdapter.ViewHolder target = this.target;
    // Stops a second unbind from nulling fields of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_test_practice = null;
    target.duration = null;
    target.date = null;
    target.txt_date = null;
    target.txt_minutes = null;
  }
}
