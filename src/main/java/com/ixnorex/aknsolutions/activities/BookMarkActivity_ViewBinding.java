/*
 * Binds eight views of a BookMarkActivity to its fields by id and clears them again. The
 * one-argument constructor searches under the activity window's decor view, and the two-argument
 * one searches under any given root. Each lookup throws if the id is missing or the view has the
 * wrong class. unbind nulls the same fields and works only once.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class BookMarkActivity_ViewBinding implements Unbinder {
  private BookMarkActivity target;

  @UiThread
  public BookMarkActivity_ViewBinding(BookMarkActivity target) {
    // Delegates to the two-argument constructor, so the activity's content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMarkActivity_ViewBinding(BookMarkActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error thrown when the id is absent or the view is
    // not the expected class.
    target.ll_bottom_icons = Utils.findRequiredViewAsType(source, R.id.ll_bottom_icons, "field 'll_bottom_icons'", RelativeLayout.class);
    target.img_previousbtn = Utils.findRequiredViewAsType(source, R.id.img_previousbtn, "field 'img_previousbtn'", ImageView.class);
    target.img_checkbtn = Utils.findRequiredViewAsType(source, R.id.img_checkbtn, "field 'img_checkbtn'", ImageView.class);
    target.img_nextbtn = Utils.findRequiredViewAsType(source, R.id.img_nextbtn, "field 'img_nextbtn'", ImageView.class);
    target.language_filter_dropdown = Utils.findRequiredViewAsType(source, R.id.language_filter_dropdown, "field 'language_filter_dropdown'", TextView.class);
    target.test_name_filter_dropdown = Utils.findRequiredViewAsType(source, R.id.test_name_filter_dropdown, "field 'test_name_filter_dropdown'", TextView.class);
    target.mainbookmark_rl = Utils.findRequiredViewAsType(source, R.id.mainbookmark_rl, "field 'mainbookmark_rl'", RelativeLayout.class);
    target.ll_no_bookmark = Utils.findRequiredViewAsType(source, R.id.ll_no_bookmark, "field 'll_no_bookmark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMarkActivity target = this.target;
    // target is read and cleared before the fields are nulled, so a second unbind fails at once
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom_icons = null;
    target.img_previousbtn = null;
    target.img_checkbtn = null;
    target.img_nextbtn = null;
    target.language_filter_dropdown = null;
    target.test_name_filter_dropdown = null;
    target.mainbookmark_rl = null;
    target.ll_no_bookmark = null;
  }
}
