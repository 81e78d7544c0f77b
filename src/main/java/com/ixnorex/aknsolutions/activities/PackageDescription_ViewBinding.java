/*
 * Binds the PackageDescription screen's views to fields on the target activity, and wires the
 * buy-now button's tap to target.buynowbtn_click. Each id is looked up in a source view and cast
 * to the widget type its field expects. unbind reverses all of this: it clears every bound field
 * and the click listener. It works only once, because a second call finds target already null and
 * throws.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class PackageDescription_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the "still bound" flag.
   */
  private PackageDescription target;

  /**
   * Keeps its own reference to the button so unbind can still detach the listener after
   * target.buynowbtn has been set to null.
   */
  private View buynowbtnView;

  @UiThread
  public PackageDescription_ViewBinding(PackageDescription target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageDescription_ViewBinding(final PackageDescription target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that error.
    target.package_DescImg = Utils.findRequiredViewAsType(source, R.id.package_DescImg, "field 'package_DescImg'", ImageView.class);
    target.package_desc_scroll_view = Utils.findRequiredViewAsType(source, R.id.package_desc_scroll_view, "field 'package_desc_scroll_view'", ScrollView.class);
    target.txt_package_Heading = Utils.findRequiredViewAsType(source, R.id.txt_package_Heading, "field 'txt_package_Heading'", TextView.class);
    target.txt_Validity = Utils.findRequiredViewAsType(source, R.id.txt_Validity, "field 'txt_Validity'", TextView.class);
    target.txt_totl_test = Utils.findRequiredViewAsType(source, R.id.txt_totl_test, "field 'txt_totl_test'", TextView.class);
    target.txt_decsription = Utils.findRequiredViewAsType(source, R.id.txt_decsription, "field 'txt_decsription'", WebView.class);
    target.txt_schedule = Utils.findRequiredViewAsType(source, R.id.txt_schedule, "field 'txt_schedule'", TextView.class);
    target.schedule_image = Utils.findRequiredViewAsType(source, R.id.schedule_image, "field 'schedule_image'", ImageView.class);
    target.list_package = Utils.findRequiredViewAsType(source, R.id.list_package, "field 'list_package'", LinearLayout.class);
    target.price_buy_now = Utils.findRequiredViewAsType(source, R.id.price_buy_now, "field 'price_buy_now'", RelativeLayout.class);
    target.txt_desc_costprice = Utils.findRequiredViewAsType(source, R.id.txt_desc_costprice, "field 'txt_desc_costprice'", TextView.class);
    target.txt_desc_mrp = Utils.findRequiredViewAsType(source, R.id.txt_desc_mrp, "field 'txt_desc_mrp'", TextView.class);
    // Fetched as a plain View first because it serves both a field and a click method, and the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.buynowbtn, "field 'buynowbtn' and method 'buynowbtn_click'");
    target.buynowbtn = Utils.castView(view, R.id.buynowbtn, "field 'buynowbtn'", TextView.class);
    buynowbtnView = view;
    // A debouncing listener drops rapid repeated taps, so one burst of taps calls buynowbtn_click
    // once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buynowbtn_click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageDescription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above and throws instead of
    // touching a released target.
    this.target = null;

    target.package_DescImg = null;
    target.package_desc_scroll_view = null;
    target.txt_package_Heading = null;
    target.txt_Validity = null;
    target.txt_totl_test = null;
    target.txt_decsription = null;
    target.txt_schedule = null;
    target.schedule_image = null;
    target.list_package = null;
    target.price_buy_now = null;
    target.txt_desc_costprice = null;
    target.txt_desc_mrp = null;
    target.buynowbtn = null;

    // Goes through the saved view because target.buynowbtn was nulled just above.
    buynowbtnView.setOnClickListener(null);
    buynowbtnView = null;
  }
}
