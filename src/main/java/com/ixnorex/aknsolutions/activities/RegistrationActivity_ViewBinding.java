/*
 * Looks up every widget of the registration screen by resource id, stores each one into the
 * matching field of a RegistrationActivity, and wires five of those views to click-handler methods
 * on the same activity. Construction does all the binding at once. unbind later reverses it by
 * clearing the activity's fields and detaching the listeners. The class keeps its own references
 * to the target and the five clickable views only so that unbind can reach them again, so the
 * calls must be paired: bind once, then unbind once.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butter Knife's Unbinder, so whoever creates the binding holds this object and calls
 * unbind when the activity's views are no longer needed.
 */
public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, which sets it to null so
   * that it marks the bindings as already cleared.
   */
  private RegistrationActivity target;

  /**
   * Kept only for the five views that get click listeners, because unbind must remove those
   * listeners and cannot reach the views through the activity's fields once they are nulled.
   */
  private View photoBrowseView;
  private View privacyPolicyLinkView;
  private View registerButtonView;
  private View signInLayoutView;
  private View signatureBrowseView;

  /**
   * Binds against the window's decor view, so ids are searched through the whole window hierarchy;
   * the content view must already be set, or the required lookups fail.
   */
  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is absent under source or the view
   * has the wrong class, and the quoted description goes into the message. Lookups run top to
   * bottom, so a failure partway leaves the earlier fields assigned and returns no binding object.
   */
  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the activity
    // field, then kept for listener removal.
    View view;
    // The view class is checked here at runtime, so a layout that declares this id with a
    // different widget class fails at bind time rather than later at use.
    target.registermainscrollview = Utils.findRequiredViewAsType(source, R.id.registermainscrollview, "field 'registermainscrollview'", ScrollView.class);
    target.username_textInputLayout = Utils.findRequiredViewAsType(source, R.id.username_textInputLayout, "field 'username_textInputLayout'", TextInputLayout.class);
    target.et_Username = Utils.findRequiredViewAsType(source, R.id.et_Username, "field 'et_Username'", EditText.class);
    target.email_textInputLayout = Utils.findRequiredViewAsType(source, R.id.email_textInputLayout, "field 'email_textInputLayout'", TextInputLayout.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.mobilenumber_textInputLayout = Utils.findRequiredViewAsType(source, R.id.mobilenumber_textInputLayout, "field 'mobilenumber_textInputLayout'", TextInputLayout.class);
    target.et_mobilenumber = Utils.findRequiredViewAsType(source, R.id.et_mobilenumber, "field 'et_mobilenumber'", EditText.class);
    target.password_textInputLayout = Utils.findRequiredViewAsType(source, R.id.password_textInputLayout, "field 'password_textInputLayout'", TextInputLayout.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.confirmpassword_textInputLayout = Utils.findRequiredViewAsType(source, R.id.confirmpassword_textInputLayout, "field 'confirmpassword_textInputLayout'", TextInputLayout.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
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
    target.enrollment_number_textInputLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_number_textInputLayout, "field 'enrollment_number_textInputLayout'", TextInputLayout.class);
    target.et_enrollment_number = Utils.findRequiredViewAsType(source, R.id.et_enrollment_number, "field 'et_enrollment_number'", EditText.class);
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
    target.userphoto_imageView = Utils.findRequiredViewAsType(source, R.id.userphoto_imageView, "field 'userphoto_imageView'", CircleImageView.class);
    target.userphoto_textView = Utils.findRequiredViewAsType(source, R.id.userphoto_textView, "field 'userphoto_textView'", TextView.class);
    // Clickable views are fetched untyped first so the same object can be cast into the field and
    // also receive the listener. The description names the handler method too, so an error for a
    // missing id points at both.
    view = Utils.findRequiredView(source, R.id.photo_browse, "field 'photo_browse' and method 'photo_browse_click'");
    target.photo_browse = Utils.castView(view, R.id.photo_browse, "field 'photo_browse'", TextView.class);
    photoBrowseView = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread
    // re-enables clicks after the first one, so photo_browse_click runs once per burst. The
    // anonymous class captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_browse_click();
      }
    });
    target.ll_privacypolicy = Utils.findRequiredViewAsType(source, R.id.ll_privacypolicy, "field 'll_privacypolicy'", LinearLayout.class);
    target.tv_privacypolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacypolicy, "field 'tv_privacypolicy'", TextView.class);
    // Same pattern as the photo button: the link text view is kept in privacyPolicyLinkView and
    // forwards taps to tv_privacypolicy_link_click.
    view = Utils.findRequiredView(source, R.id.tv_privacypolicy_link, "field 'tv_privacypolicy_link' and method 'tv_privacypolicy_link_click'");
    target.tv_privacypolicy_link = Utils.castView(view, R.id.tv_privacypolicy_link, "field 'tv_privacypolicy_link'", TextView.class);
    privacyPolicyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_privacypolicy_link_click();
      }
    });
    // The register button's taps go to Registerbtn_click, and debouncing means a fast double tap
    // produces at most one call.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'Registerbtn_click'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Registerbtn_click();
      }
    });
    // The whole sign-in row is the click target rather than the text views inside it, so tapping
    // anywhere on this LinearLayout calls SignIn_click.
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "field 'll_sign_in' and method 'SignIn_click'");
    target.ll_sign_in = Utils.castView(view, R.id.ll_sign_in, "field 'll_sign_in'", LinearLayout.class);
    signInLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SignIn_click();
      }
    });
    // tv_sign_in and tv_sign_in_only are plain fields with no listener; only their parent row
    // reacts to taps.
    target.tv_sign_in = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
    target.tv_sign_in_only = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_only, "field 'tv_sign_in_only'", TextView.class);
    target.usersignature_ll = Utils.findRequiredViewAsType(source, R.id.usersignature_ll, "field 'usersignature_ll'", LinearLayout.class);
    // The signature preview uses the same circular image class as the user photo, so the layout
    // must declare that class for this id too.
    target.usersignature_imageView = Utils.findRequiredViewAsType(source, R.id.usersignature_imageView, "field 'usersignature_imageView'", CircleImageView.class);
    target.usersignature_textView = Utils.findRequiredViewAsType(source, R.id.usersignature_textView, "field 'usersignature_textView'", TextView.class);
    // Last clickable view; once its listener is set, every field and handler is bound.
    view = Utils.findRequiredView(source, R.id.signature_browse, "field 'signature_browse' and method 'signature_browse_click'");
    target.signature_browse = Utils.castView(view, R.id.signature_browse, "field 'signature_browse'", TextView.class);
    signatureBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signature_browse_click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the activity's fields are still
    // cleared through the local.
    RegistrationActivity target = this.target;
    // Guards against a second unbind. After the first call target is null, so a repeat call throws
    // here instead of reaching the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree; any activity
    // code that reads these fields after unbind sees null.
    target.registermainscrollview = null;
    target.username_textInputLayout = null;
    target.et_Username = null;
    target.email_textInputLayout = null;
    target.et_email = null;
    target.mobilenumber_textInputLayout = null;
    target.et_mobilenumber = null;
    target.password_textInputLayout = null;
    target.et_password = null;
    target.confirmpassword_textInputLayout = null;
    target.et_confirm_password = null;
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
    target.enrollment_number_textInputLayout = null;
    target.et_enrollment_number = null;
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
    target.userphoto_imageView = null;
    target.userphoto_textView = null;
    target.photo_browse = null;
    target.ll_privacypolicy = null;
    target.tv_privacypolicy = null;
    target.tv_privacypolicy_link = null;
    target.btn_register = null;
    target.ll_sign_in = null;
    target.tv_sign_in = null;
    target.tv_sign_in_only = null;
    target.usersignature_ll = null;
    target.usersignature_imageView = null;
    target.usersignature_textView = null;
    target.signature_browse = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the activity; the saved view reference is then dropped as well.
    photoBrowseView.setOnClickListener(null);
    photoBrowseView = null;
    privacyPolicyLinkView.setOnClickListener(null);
    privacyPolicyLinkView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    signInLayoutView.setOnClickListener(null);
    signInLayoutView = null;
    signatureBrowseView.setOnClickListener(null);
    signatureBrowseView = null;
  }
}
