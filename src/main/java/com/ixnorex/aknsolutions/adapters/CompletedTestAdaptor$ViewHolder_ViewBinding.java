/*
 * Binds the views of a CompletedTestAdaptor.ViewHolder to the matching ids in a row layout and
 * releases them on unbind. The constructor fills eight holder fields from one source view. unbind
 * sets the same eight fields back to null and rejects a repeat call. Construction must come before
 * unbind, and each binding object serves one holder.
 */
package com.ixnorex.aknsolutions.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class CompletedTestAdaptor$ViewHolder_ViewBinding implements Unbinder {
  private CompletedTestAdaptor.ViewHolder target;

  /**
   * Called on the UI thread with the row's root view. A required id that is absent, or whose view
   * is not the requested class, makes the lookup throw and names the field.
   */
  @UiThread
  public CompletedTestAdaptor$ViewHolder_ViewBinding(CompletedTestAdaptor.ViewHolder target,
      View source) {
    this.target = target;

    target.sampletesttype_img = Utils.findRequiredViewAsType(source, R.id.sampletesttype_img, "field 'sampletesttype_img'", ImageView.class);
    // certificate_download_ll is cast to LinearLayout, so the layout must use that class or a
    // subclass for this id.
    target.certificate_download_ll = Utils.findRequiredViewAsType(source, R.id.certificate_download_ll, "field 'certificate_download_ll'", LinearLayout.class);
    target.testdatetime = Utils.findRequiredViewAsType(source, R.id.testdatetime, "field 'testdatetime'", TextView.class);
    target.testname = Utils.findRequiredViewAsType(source, R.id.testname, "field 'testname'", TextView.class);
    target.solution = Utils.findRequiredViewAsType(source, R.id.solution, "field 'solution'", TextView.class);
    target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", TextView.class);
    target.viewReports = Utils.findRequiredViewAsType(source, R.id.viewReports, "field 'viewReports'", TextView.class);
    // The field named view is looked up without a type, so any view class is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedTestAdaptor.ViewHolder target = this.target;
    // A null target means unbind has already run, so the call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sampletesttype_img = null;
    target.certificate_download_ll = null;
    target.testdatetime = null;
    target.testname = null;
    target.solution = null;
    target.analysis = null;
    target.viewReports = null;
    target.view = null;
  }
}
