/*
 * Connects a ProfileDetail fragment to its layout. The constructor finds twelve input and
 * container views by id and stores them in the fragment, then finds the save button and routes its
 * clicks to SaveProfileData. unbind reverses all of this once, clearing the fields and the click
 * listener; a second call throws.
 */
package com.ixnorex.aknsolutions.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.RippleButton;

public class ProfileDetail_ViewBinding implements Unbinder {
  private ProfileDetail target;

  /**
   * Kept so unbind can remove the listener from the same view that received it.
   */
  private View btnSaveProfileDataView;

  @UiThread
  public ProfileDetail_ViewBinding(final ProfileDetail target, View source) {
    this.target = target;

    View view;
    target.student_name_edit_text = Utils.findRequiredViewAsType(source, R.id.student_name_edit_text, "field 'student_name_edit_text'", EditText.class);
    target.mobile_edit_text = Utils.findRequiredViewAsType(source, R.id.mobile_edit_text, "field 'mobile_edit_text'", EditText.class);
    target.address_edit_text = Utils.findRequiredViewAsType(source, R.id.address_edit_text, "field 'address_edit_text'", EditText.class);
    target.zipcode_edit_text = Utils.findRequiredViewAsType(source, R.id.zipcode_edit_text, "field 'zipcode_edit_text'", EditText.class);
    target.group_rl = Utils.findRequiredViewAsType(source, R.id.group_rl, "field 'group_rl'", RelativeLayout.class);
    target.group_edit_text = Utils.findRequiredViewAsType(source, R.id.group_edit_text, "field 'group_edit_text'", EditText.class);
    target.country_rl = Utils.findRequiredViewAsType(source, R.id.country_rl, "field 'country_rl'", RelativeLayout.class);
    target.country_edit_text = Utils.findRequiredViewAsType(source, R.id.country_edit_text, "field 'country_edit_text'", EditText.class);
    target.state_rl = Utils.findRequiredViewAsType(source, R.id.state_rl, "field 'state_rl'", RelativeLayout.class);
    target.state_edit_text = Utils.findRequiredViewAsType(source, R.id.state_edit_text, "field 'state_edit_text'", EditText.class);
    target.city_rl = Utils.findRequiredViewAsType(source, R.id.city_rl, "field 'city_rl'", RelativeLayout.class);
    target.city_edit_text = Utils.findRequiredViewAsType(source, R.id.city_edit_text, "field 'city_edit_text'", EditText.class);
    // The button is first found as a plain View so the listener can go on it, then cast to
    // RippleButton for the field; a wrong type throws at the cast.
    view = Utils.findRequiredView(source, R.id.btn_SaveProfileData, "field 'btn_SaveProfileData' and method 'SaveProfileData'");
    target.btn_SaveProfileData = Utils.castView(view, R.id.btn_SaveProfileData, "field 'btn_SaveProfileData'", RippleButton.class);
    btnSaveProfileDataView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a fast double tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final target parameter captured by the listener, not the field, which unbind
        // later nulls.
        target.SaveProfileData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDetail target = this.target;
    // A null target means bindings were already cleared, so repeated unbinds fail instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.student_name_edit_text = null;
    target.mobile_edit_text = null;
    target.address_edit_text = null;
    target.zipcode_edit_text = null;
    target.group_rl = null;
    target.group_edit_text = null;
    target.country_rl = null;
    target.country_edit_text = null;
    target.state_rl = null;
    target.state_edit_text = null;
    target.city_rl = null;
    target.city_edit_text = null;
    target.btn_SaveProfileData = null;

    // Removing the listener releases the anonymous class, which still holds a reference to the
    // fragment.
    btnSaveProfileDataView.setOnClickListener(null);
    btnSaveProfileDataView = null;
  }
}
