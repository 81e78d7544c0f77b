/*
 * Binds five views of a MyDocumentsAdapter.ViewHolder from a row view and later clears them,
 * following the ButterKnife Unbinder contract.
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

public class MyDocumentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDocumentsAdapter.ViewHolder target;

  @UiThread
  public MyDocumentsAdapter$ViewHolder_ViewBinding(MyDocumentsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.doc_name = Utils.findRequiredViewAsType(source, R.id.doc_name, "field 'doc_name'", TextView.class);
    target.doc_date = Utils.findRequiredViewAsType(source, R.id.doc_date, "field 'doc_date'", TextView.class);
    target.doc_image = Utils.findRequiredViewAsType(source, R.id.doc_image, "field 'doc_image'", ImageView.class);
    target.doc_description = Utils.findRequiredViewAsType(source, R.id.doc_description, "field 'doc_description'", TextView.class);
    target.doc_download = Utils.findRequiredViewAsType(source, R.id.doc_download, "field 'doc_download'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDocumentsAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call drops target; the fields are
    // then nulled so the holder no longer references the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doc_name = null;
    target.doc_date = null;
    target.doc_image = null;
    target.doc_description = null;
    target.doc_download = null;
  }
}
