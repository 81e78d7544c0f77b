/*
 * Binds the WebView field of SingleWebViewActivity to its view and releases it again: construction
 * looks the view up, and unbind clears it.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class SingleWebViewActivity_ViewBinding implements Unbinder {
  private SingleWebViewActivity target;

  @UiThread
  public SingleWebViewActivity_ViewBinding(SingleWebViewActivity target) {
    // The activity's window decor view is the root that is searched for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleWebViewActivity_ViewBinding(SingleWebViewActivity target, View source) {
    this.target = target;

    target.singleview_webview = Utils.findRequiredViewAsType(source, R.id.singleview_webview, "field 'singleview_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleWebViewActivity target = this.target;
    // A second unbind throws, because the first call sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleview_webview = null;
  }
}
