/*
 * Connects a checkout screen's activity to its layout by looking up each view by id, assigning it
 * to the activity's fields and wiring two click handlers, one for applying a coupon and one for
 * paying. Construction does all binding at once, and unbind later reverses it by nulling the
 * fields and detaching the listeners. The target reference doubles as the bound/unbound flag, so
 * unbind can run only once per instance.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class PackageCheckout_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; null here means the bindings are already
   * gone.
   */
  private PackageCheckout target;

  /**
   * The two clickable views are kept so unbind can detach their listeners without another lookup.
   */
  private View tvApplyClickView;
  private View paynowtextViewClickView;

  @UiThread
  public PackageCheckout_ViewBinding(PackageCheckout target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's view
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageCheckout_ViewBinding(final PackageCheckout target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception whose message includes
    // the given field description.
    target.tv_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tv_coupon_code'", TextView.class);
    target.et_enter_code = Utils.findRequiredViewAsType(source, R.id.et_enter_code, "field 'et_enter_code'", EditText.class);
    // One lookup feeds both the field and the click listener, so the description names both for
    // error messages.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'ApplyCoupon_Click'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which guards against double coupon submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ApplyCoupon_Click();
      }
    });
    target.tv_package_name = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tv_package_name'", TextView.class);
    target.package_cost = Utils.findRequiredViewAsType(source, R.id.package_cost, "field 'package_cost'", TextView.class);
    target.package_cost_value = Utils.findRequiredViewAsType(source, R.id.package_cost_value, "field 'package_cost_value'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.discount_value = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'discount_value'", TextView.class);
    target.sub_total = Utils.findRequiredViewAsType(source, R.id.sub_total, "field 'sub_total'", TextView.class);
    target.sub_total_value = Utils.findRequiredViewAsType(source, R.id.sub_total_value, "field 'sub_total_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paynowtextView, "field 'paynowtextView' and method 'Paynowtextview_Click'");
    target.paynowtextView = Utils.castView(view, R.id.paynowtextView, "field 'paynowtextView'", TextView.class);
    paynowtextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Paynowtextview_Click();
      }
    });
    target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
    target.tax_value = Utils.findRequiredViewAsType(source, R.id.tax_value, "field 'tax_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageCheckout target = this.target;
    // A second unbind call fails here rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coupon_code = null;
    target.et_enter_code = null;
    target.tv_apply = null;
    target.tv_package_name = null;
    target.package_cost = null;
    target.package_cost_value = null;
    target.discount = null;
    target.discount_value = null;
    target.sub_total = null;
    target.sub_total_value = null;
    target.paynowtextView = null;
    target.tax = null;
    target.tax_value = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    tvApplyClickView.setOnClickListener(null);
    tvApplyClickView = null;
    paynowtextViewClickView.setOnClickListener(null);
    paynowtextViewClickView = null;
  }
}
