/*
 * Binds Payment_Gateway's paymentwebview field to the WebView with that id, throwing if it is
 * absent or not a WebView. unbind nulls the field and its own target reference, so a second unbind
 * throws.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class Payment_Gateway_ViewBinding implements Unbinder {
  private Payment_Gateway target;

  @UiThread
  public Payment_Gateway_ViewBinding(Payment_Gateway target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Payment_Gateway_ViewBinding(Payment_Gateway target, View source) {
    this.target = target;

    target.paymentwebview = Utils.findRequiredViewAsType(source, R.id.paymentwebview, "field 'paymentwebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Payment_Gateway target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentwebview = null;
  }
}
