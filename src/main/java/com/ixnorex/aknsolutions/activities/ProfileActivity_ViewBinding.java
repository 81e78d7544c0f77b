/*
 * Looks up the profile screen's views by resource id and stores them in fields of a
 * ProfileActivity, then clears those fields again when unbind is called. The one-argument
 * constructor finds the activity's decor view and hands it to the two-argument constructor, which
 * does every lookup against that root view. The instance keeps the activity reference between
 * binding and unbinding. Unbind may run only once per binding, because a second call finds the
 * reference already cleared and throws.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set while the views are bound and null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ProfileActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredViewAsType call needs a view with that id under source that can be cast
   * to TextView. The quoted field description names the failing field in the library's error when
   * a view is missing or has another type.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.student_name_text_view = Utils.findRequiredViewAsType(source, R.id.student_name_text_view, "field 'student_name_text_view'", TextView.class);
    target.course_name_text_view = Utils.findRequiredViewAsType(source, R.id.course_name_text_view, "field 'course_name_text_view'", TextView.class);
    target.tv_general_information = Utils.findRequiredViewAsType(source, R.id.tv_general_information, "field 'tv_general_information'", TextView.class);
    target.student_name_edit_text = Utils.findRequiredViewAsType(source, R.id.student_name_edit_text, "field 'student_name_edit_text'", TextView.class);
    target.course_name_edit_text = Utils.findRequiredViewAsType(source, R.id.course_name_edit_text, "field 'course_name_edit_text'", TextView.class);
    target.email_id_edit_text = Utils.findRequiredViewAsType(source, R.id.email_id_edit_text, "field 'email_id_edit_text'", TextView.class);
    target.mobile_edit_text = Utils.findRequiredViewAsType(source, R.id.mobile_edit_text, "field 'mobile_edit_text'", TextView.class);
    target.address_edit_text = Utils.findRequiredViewAsType(source, R.id.address_edit_text, "field 'address_edit_text'", TextView.class);
    target.zipcode_edit_text = Utils.findRequiredViewAsType(source, R.id.zipcode_edit_text, "field 'zipcode_edit_text'", TextView.class);
    target.city_edit_text = Utils.findRequiredViewAsType(source, R.id.city_edit_text, "field 'city_edit_text'", TextView.class);
    target.state_edit_text = Utils.findRequiredViewAsType(source, R.id.state_edit_text, "field 'state_edit_text'", TextView.class);
    target.country_edit_text = Utils.findRequiredViewAsType(source, R.id.country_edit_text, "field 'country_edit_text'", TextView.class);
    target.txt_student_name = Utils.findRequiredViewAsType(source, R.id.txt_student_name, "field 'txt_student_name'", TextView.class);
    target.txt_course_name = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txt_course_name'", TextView.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", TextView.class);
    target.txt_mobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txt_mobile'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_zipcode = Utils.findRequiredViewAsType(source, R.id.txt_zipcode, "field 'txt_zipcode'", TextView.class);
    target.txt_city = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txt_city'", TextView.class);
    target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
    target.txt_country = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txt_country'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's view fields are reset
    // through the local.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing before the field resets means a second unbind hits the null check above and throws
    // instead of silently repeating.
    this.target = null;

    // After these assignments the activity no longer holds references to the views, so its code
    // must not use these fields once unbind has run.
    target.student_name_text_view = null;
    target.course_name_text_view = null;
    target.tv_general_information = null;
    target.student_name_edit_text = null;
    target.course_name_edit_text = null;
    target.email_id_edit_text = null;
    target.mobile_edit_text = null;
    target.address_edit_text = null;
    target.zipcode_edit_text = null;
    target.city_edit_text = null;
    target.state_edit_text = null;
    target.country_edit_text = null;
    target.txt_student_name = null;
    target.txt_course_name = null;
    target.txt_email = null;
    target.txt_mobile = null;
    target.txt_address = null;
    target.txt_zipcode = null;
    target.txt_city = null;
    target.txt_state = null;
    target.txt_country = null;
  }
}
