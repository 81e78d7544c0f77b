/*
 * Connects the seven widgets of the package row holder to their views in a row layout, and later
 * detaches them. There are an image, five text views and a button. Each lookup is by id and is
 * checked against the expected widget type. unbind releases the holder and every field it set, and
 * it can run only once per binding.
 */
package com.ixnorex.aknsolutions.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class PackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageAdapter.ViewHolder target;

  @UiThread
  public PackageAdapter$ViewHolder_ViewBinding(PackageAdapter.ViewHolder target, View view) {
    this.target = target;

    // A missing id or a view of another type makes this throw and name the field in the message,
    // so the row layout must hold all seven ids.
    target.img_buypackage = Utils.findRequiredViewAsType(view, R.id.img_buypackage, "field 'img_buypackage'", ImageView.class);
    target.txt_package_Heading = Utils.findRequiredViewAsType(view, R.id.txt_package_Heading, "field 'txt_package_Heading'", TextView.class);
    target.txt_totaltest = Utils.findRequiredViewAsType(view, R.id.txt_totaltest, "field 'txt_totaltest'", TextView.class);
    target.txt_costprice = Utils.findRequiredViewAsType(view, R.id.txt_costprice, "field 'txt_costprice'", TextView.class);
    target.txt_mrpprice = Utils.findRequiredViewAsType(view, R.id.txt_mrpprice, "field 'txt_mrpprice'", TextView.class);
    target.txt_validity = Utils.findRequiredViewAsType(view, R.id.txt_validity, "field 'txt_validity'", TextView.class);
    target.btn_buynow = Utils.findRequiredViewAsType(view, R.id.btn_buynow, "field 'btn_buynow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageAdapter.ViewHolder target = this.target;
    // Reaching here with a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_buypackage = null;
    target.txt_package_Heading = null;
    target.txt_totaltest = null;
    target.txt_costprice = null;
    target.txt_mrpprice = null;
    target.txt_validity = null;
    target.btn_buynow = null;
  }
}
