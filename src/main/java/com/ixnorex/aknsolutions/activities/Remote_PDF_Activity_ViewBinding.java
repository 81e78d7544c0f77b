/*
 * Looks up four views of a Remote_PDF_Activity by id under a root view and assigns them to the
 * activity's fields, throwing if any view is absent or of the wrong type. unbind later nulls those
 * same fields and the stored target, and it can succeed only once.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;
import com.github.barteksc.pdfviewer.PDFView;

public class Remote_PDF_Activity_ViewBinding implements Unbinder {
  private Remote_PDF_Activity target;

  @UiThread
  public Remote_PDF_Activity_ViewBinding(Remote_PDF_Activity target) {
    // Searches from the window's decor view, so the bound views must already be in the window's
    // hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Remote_PDF_Activity_ViewBinding(Remote_PDF_Activity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.mContentScreen = Utils.findRequiredViewAsType(source, R.id.PhotoViewContentScreen, "field 'mContentScreen'", LinearLayout.class);
    target.mLoadingScreen = Utils.findRequiredViewAsType(source, R.id.PhotoViewLoadingScreen, "field 'mLoadingScreen'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Remote_PDF_Activity target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.mContentScreen = null;
    target.mLoadingScreen = null;
    target.toolbar = null;
  }
}
