/*
 * Binds the edit-profile screen's views onto UserEditProfileActivity's fields and sends taps on
 * the submit button to target.btn_submit_click(). The constructor looks up each view by id under
 * one root view and writes it straight into the activity, so the layout must already be inflated
 * when it runs. unbind() undoes that work: it nulls every field it set and detaches the click
 * listener through the saved btnSubmitView. It can succeed only once per binding object.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class UserEditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, and that is how a second
   * unbind() call is detected.
   */
  private UserEditProfileActivity target;

  /**
   * Separate handle on the submit button. unbind() needs it to remove the click listener, because
   * target.btn_submit is already null by that point.
   */
  private View btnSubmitView;

  /**
   * Searches from the window's decor view, so call it only after setContentView(); before that,
   * the required lookups below find nothing and throw.
   */
  @UiThread
  public UserEditProfileActivity_ViewBinding(UserEditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the views can come from any inflated hierarchy that contains all of
   * these ids. It touches views directly, hence the UI-thread requirement.
   */
  @UiThread
  public UserEditProfileActivity_ViewBinding(final UserEditProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. A missing
    // id or a wrong view type throws IllegalStateException, with the quoted string naming the
    // field. Binding therefore stops at the first failure, and the fields after it stay unset.
    target.registermainscrollview = Utils.findRequiredViewAsType(source, R.id.registermainscrollview, "field 'registermainscrollview'", ScrollView.class);
    target.username_textInputLayout = Utils.findRequiredViewAsType(source, R.id.username_textInputLayout, "field 'username_textInputLayout'", TextInputLayout.class);
    target.et_Username = Utils.findRequiredViewAsType(source, R.id.et_Username, "field 'et_Username'", EditText.class);
    target.mobilenumber_textInputLayout = Utils.findRequiredViewAsType(source, R.id.mobilenumber_textInputLayout, "field 'mobilenumber_textInputLayout'", TextInputLayout.class);
    target.et_mobilenumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'et_mobilenumber'", EditText.class);
    target.course_textInputLayout = Utils.findRequiredViewAsType(source, R.id.course_textInputLayout, "field 'course_textInputLayout'", TextInputLayout.class);
    target.et_course = Utils.findRequiredViewAsType(source, R.id.et_course, "field 'et_course'", EditText.class);
    target.gender_textInputLayout = Utils.findRequiredViewAsType(source, R.id.gender_textInputLayout, "field 'gender_textInputLayout'", TextInputLayout.class);
    target.et_gender = Utils.findRequiredViewAsType(source, R.id.et_gender, "field 'et_gender'", EditText.class);
    target.address_textInputLayout = Utils.findRequiredViewAsType(source, R.id.address_textInputLayout, "field 'address_textInputLayout'", TextInputLayout.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.country_textInputLayout = Utils.findRequiredViewAsType(source, R.id.country_textInputLayout, "field 'country_textInputLayout'", TextInputLayout.class);
    target.et_country = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'et_country'", EditText.class);
    target.state_textInputLayout = Utils.findRequiredViewAsType(source, R.id.state_textInputLayout, "field 'state_textInputLayout'", TextInputLayout.class);
    target.et_state = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'et_state'", EditText.class);
    target.city_textInputLayout = Utils.findRequiredViewAsType(source, R.id.city_textInputLayout, "field 'city_textInputLayout'", TextInputLayout.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.zipcode_textInputLayout = Utils.findRequiredViewAsType(source, R.id.zipcode_textInputLayout, "field 'zipcode_textInputLayout'", TextInputLayout.class);
    target.et_zipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'et_zipcode'", EditText.class);
    target.alternate_mobilenumber_textInputLayout = Utils.findRequiredViewAsType(source, R.id.alternate_mobilenumber_textInputLayout, "field 'alternate_mobilenumber_textInputLayout'", TextInputLayout.class);
    target.et_alternate_mobilenumber = Utils.findRequiredViewAsType(source, R.id.et_alternate_mobilenumber, "field 'et_alternate_mobilenumber'", EditText.class);
    target.extra1_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra1_textInputLayout, "field 'extra1_textInputLayout'", TextInputLayout.class);
    target.et_extra1 = Utils.findRequiredViewAsType(source, R.id.et_extra1, "field 'et_extra1'", EditText.class);
    target.extra2_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra2_textInputLayout, "field 'extra2_textInputLayout'", TextInputLayout.class);
    target.et_extra2 = Utils.findRequiredViewAsType(source, R.id.et_extra2, "field 'et_extra2'", EditText.class);
    target.extra3_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra3_textInputLayout, "field 'extra3_textInputLayout'", TextInputLayout.class);
    target.et_extra3 = Utils.findRequiredViewAsType(source, R.id.et_extra3, "field 'et_extra3'", EditText.class);
    target.extra4_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra4_textInputLayout, "field 'extra4_textInputLayout'", TextInputLayout.class);
    target.et_extra4 = Utils.findRequiredViewAsType(source, R.id.et_extra4, "field 'et_extra4'", EditText.class);
    target.extra5_textInputLayout = Utils.findRequiredViewAsType(source, R.id.extra5_textInputLayout, "field 'extra5_textInputLayout'", TextInputLayout.class);
    target.et_extra5 = Utils.findRequiredViewAsType(source, R.id.et_extra5, "field 'et_extra5'", EditText.class);
    target.dob_textInputLayout = Utils.findRequiredViewAsType(source, R.id.dob_textInputLayout, "field 'dob_textInputLayout'", TextInputLayout.class);
    target.et_dob = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'et_dob'", EditText.class);
    // The button needs both a field and a click handler, so it is first found untyped and then
    // cast for the field. It is also kept in btnSubmitView for unbinding, and the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'btn_submit_click'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable runs,
    // so a quick double tap normally reaches btn_submit_click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter and keeps the activity
        // reachable from the button until unbind() removes it.
        target.btn_submit_click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a repeated call fails the
    // null check instead of running the clears again.
    UserEditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the view hierarchy. Activity code that
    // reads any of these fields after unbind() gets null.
    target.registermainscrollview = null;
    target.username_textInputLayout = null;
    target.et_Username = null;
    target.mobilenumber_textInputLayout = null;
    target.et_mobilenumber = null;
    target.course_textInputLayout = null;
    target.et_course = null;
    target.gender_textInputLayout = null;
    target.et_gender = null;
    target.address_textInputLayout = null;
    target.et_address = null;
    target.country_textInputLayout = null;
    target.et_country = null;
    target.state_textInputLayout = null;
    target.et_state = null;
    target.city_textInputLayout = null;
    target.et_city = null;
    target.zipcode_textInputLayout = null;
    target.et_zipcode = null;
    target.alternate_mobilenumber_textInputLayout = null;
    target.et_alternate_mobilenumber = null;
    target.extra1_textInputLayout = null;
    target.et_extra1 = null;
    target.extra2_textInputLayout = null;
    target.et_extra2 = null;
    target.extra3_textInputLayout = null;
    target.et_extra3 = null;
    target.extra4_textInputLayout = null;
    target.et_extra4 = null;
    target.extra5_textInputLayout = null;
    target.et_extra5 = null;
    target.dob_textInputLayout = null;
    target.et_dob = null;
    target.btn_submit = null;

    // Clearing the listener detaches the captured activity reference from the button view, which
    // may outlive this binding.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
