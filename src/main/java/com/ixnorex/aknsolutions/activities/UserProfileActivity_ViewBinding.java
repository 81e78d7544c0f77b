/*
 * Connects the profile screen's views to UserProfileActivity's fields and routes taps on the
 * photo_browse text view to target.photo_browse_click(). Most of the views are label/value
 * TextView pairs, one pair per profile item. Alongside them are a scroll view, a CircleImageView
 * for the photo and another text view beside it. The constructor fills every field from one root
 * view. unbind() clears them all, removes the click listener through photoBrowseView, and refuses
 * to run a second time.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It stays non-null from construction until unbind(), and its null value is what
   * blocks a second unbind().
   */
  private UserProfileActivity target;

  /**
   * Kept apart from target.photo_browse so the listener can still be removed after unbind() nulls
   * that field.
   */
  private View photoBrowseView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set;
   * otherwise the first required lookup throws.
   */
  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Overload for an explicit root view; each id below must exist somewhere under source. Views are
   * read and modified directly, so it must run on the UI thread.
   */
  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each call resolves the id under source and casts it to the named class. If the id is absent
    // or the type does not match, it throws IllegalStateException with the quoted field
    // description. Fields after the failing one are left unassigned.
    target.registermainscrollview = Utils.findRequiredViewAsType(source, R.id.registermainscrollview, "field 'registermainscrollview'", ScrollView.class);
    // Each profile item gets two TextViews, a label and a value, bound in the same order as the
    // unbind() clears below.
    target.name_label_txtView = Utils.findRequiredViewAsType(source, R.id.name_label_txtView, "field 'name_label_txtView'", TextView.class);
    target.name_value_txtView = Utils.findRequiredViewAsType(source, R.id.name_value_txtView, "field 'name_value_txtView'", TextView.class);
    target.email_label_txtView = Utils.findRequiredViewAsType(source, R.id.email_label_txtView, "field 'email_label_txtView'", TextView.class);
    target.email_value_txtView = Utils.findRequiredViewAsType(source, R.id.email_value_txtView, "field 'email_value_txtView'", TextView.class);
    target.mobilenumber_label_txtView = Utils.findRequiredViewAsType(source, R.id.mobilenumber_label_txtView, "field 'mobilenumber_label_txtView'", TextView.class);
    target.mobilenumber_value_txtView = Utils.findRequiredViewAsType(source, R.id.mobilenumber_value_txtView, "field 'mobilenumber_value_txtView'", TextView.class);
    target.course_label_txtView = Utils.findRequiredViewAsType(source, R.id.course_label_txtView, "field 'course_label_txtView'", TextView.class);
    target.course_value_txtView = Utils.findRequiredViewAsType(source, R.id.course_value_txtView, "field 'course_value_txtView'", TextView.class);
    target.gender_label_txtView = Utils.findRequiredViewAsType(source, R.id.gender_label_txtView, "field 'gender_label_txtView'", TextView.class);
    target.gender_value_txtView = Utils.findRequiredViewAsType(source, R.id.gender_value_txtView, "field 'gender_value_txtView'", TextView.class);
    target.address_label_txtView = Utils.findRequiredViewAsType(source, R.id.address_label_txtView, "field 'address_label_txtView'", TextView.class);
    target.address_value_txtView = Utils.findRequiredViewAsType(source, R.id.address_value_txtView, "field 'address_value_txtView'", TextView.class);
    target.country_label_txtView = Utils.findRequiredViewAsType(source, R.id.country_label_txtView, "field 'country_label_txtView'", TextView.class);
    target.country_value_txtView = Utils.findRequiredViewAsType(source, R.id.country_value_txtView, "field 'country_value_txtView'", TextView.class);
    target.state_label_txtView = Utils.findRequiredViewAsType(source, R.id.state_label_txtView, "field 'state_label_txtView'", TextView.class);
    target.state_value_txtView = Utils.findRequiredViewAsType(source, R.id.state_value_txtView, "field 'state_value_txtView'", TextView.class);
    target.city_label_txtView = Utils.findRequiredViewAsType(source, R.id.city_label_txtView, "field 'city_label_txtView'", TextView.class);
    target.city_value_txtView = Utils.findRequiredViewAsType(source, R.id.city_value_txtView, "field 'city_value_txtView'", TextView.class);
    target.zipcode_label_txtView = Utils.findRequiredViewAsType(source, R.id.zipcode_label_txtView, "field 'zipcode_label_txtView'", TextView.class);
    target.zipcode_value_txtView = Utils.findRequiredViewAsType(source, R.id.zipcode_value_txtView, "field 'zipcode_value_txtView'", TextView.class);
    target.alternatenumber_label_txtView = Utils.findRequiredViewAsType(source, R.id.alternatenumber_label_txtView, "field 'alternatenumber_label_txtView'", TextView.class);
    target.alternatenumber_value_txtView = Utils.findRequiredViewAsType(source, R.id.alternatenumber_value_txtView, "field 'alternatenumber_value_txtView'", TextView.class);
    target.enrollmentnumber_label_txtView = Utils.findRequiredViewAsType(source, R.id.enrollmentnumber_label_txtView, "field 'enrollmentnumber_label_txtView'", TextView.class);
    target.enrollmentnumber_value_txtView = Utils.findRequiredViewAsType(source, R.id.enrollmentnumber_value_txtView, "field 'enrollmentnumber_value_txtView'", TextView.class);
    target.extra1_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra1_label_txtView, "field 'extra1_label_txtView'", TextView.class);
    target.extra1_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra1_value_txtView, "field 'extra1_value_txtView'", TextView.class);
    target.extra2_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra2_label_txtView, "field 'extra2_label_txtView'", TextView.class);
    target.extra2_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra2_value_txtView, "field 'extra2_value_txtView'", TextView.class);
    target.extra3_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra3_label_txtView, "field 'extra3_label_txtView'", TextView.class);
    target.extra3_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra3_value_txtView, "field 'extra3_value_txtView'", TextView.class);
    target.extra4_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra4_label_txtView, "field 'extra4_label_txtView'", TextView.class);
    target.extra4_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra4_value_txtView, "field 'extra4_value_txtView'", TextView.class);
    target.extra5_label_txtView = Utils.findRequiredViewAsType(source, R.id.extra5_label_txtView, "field 'extra5_label_txtView'", TextView.class);
    target.extra5_value_txtView = Utils.findRequiredViewAsType(source, R.id.extra5_value_txtView, "field 'extra5_value_txtView'", TextView.class);
    target.dob_label_txtView = Utils.findRequiredViewAsType(source, R.id.dob_label_txtView, "field 'dob_label_txtView'", TextView.class);
    target.dob_value_txtView = Utils.findRequiredViewAsType(source, R.id.dob_value_txtView, "field 'dob_value_txtView'", TextView.class);
    // The photo view is bound as CircleImageView, so the layout must declare that exact view type
    // or the cast check fails.
    target.userphoto_imageView = Utils.findRequiredViewAsType(source, R.id.userphoto_imageView, "field 'userphoto_imageView'", CircleImageView.class);
    // photo_browse is both a field and a click target. It is therefore found untyped first and
    // then cast to TextView for the field. The raw view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.photo_browse, "field 'photo_browse' and method 'photo_browse_click'");
    target.photo_browse = Utils.castView(view, R.id.photo_browse, "field 'photo_browse'", TextView.class);
    photoBrowseView = view;
    // The debouncing listener ignores repeat clicks that land before its posted re-enable step
    // runs, so a rapid double tap usually triggers photo_browse_click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous class holds the final target parameter, so the activity stays reachable
        // through the view's listener until unbind() clears it.
        target.photo_browse_click();
      }
    });
    // This lookup runs after the listener is attached. If userphoto_textView is missing, the
    // constructor throws with photo_browse already wired to the activity.
    target.userphoto_textView = Utils.findRequiredViewAsType(source, R.id.userphoto_textView, "field 'userphoto_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any work. A second call then finds null
    // and throws "Bindings already cleared."
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity drop its view references. Any later access to
    // these fields inside the activity sees null.
    target.registermainscrollview = null;
    target.name_label_txtView = null;
    target.name_value_txtView = null;
    target.email_label_txtView = null;
    target.email_value_txtView = null;
    target.mobilenumber_label_txtView = null;
    target.mobilenumber_value_txtView = null;
    target.course_label_txtView = null;
    target.course_value_txtView = null;
    target.gender_label_txtView = null;
    target.gender_value_txtView = null;
    target.address_label_txtView = null;
    target.address_value_txtView = null;
    target.country_label_txtView = null;
    target.country_value_txtView = null;
    target.state_label_txtView = null;
    target.state_value_txtView = null;
    target.city_label_txtView = null;
    target.city_value_txtView = null;
    target.zipcode_label_txtView = null;
    target.zipcode_value_txtView = null;
    target.alternatenumber_label_txtView = null;
    target.alternatenumber_value_txtView = null;
    target.enrollmentnumber_label_txtView = null;
    target.enrollmentnumber_value_txtView = null;
    target.extra1_label_txtView = null;
    target.extra1_value_txtView = null;
    target.extra2_label_txtView = null;
    target.extra2_value_txtView = null;
    target.extra3_label_txtView = null;
    target.extra3_value_txtView = null;
    target.extra4_label_txtView = null;
    target.extra4_value_txtView = null;
    target.extra5_label_txtView = null;
    target.extra5_value_txtView = null;
    target.dob_label_txtView = null;
    target.dob_value_txtView = null;
    target.userphoto_imageView = null;
    target.photo_browse = null;
    target.userphoto_textView = null;

    // Removing the listener breaks the link from the photo_browse view back to the activity
    // captured by the anonymous listener.
    photoBrowseView.setOnClickListener(null);
    photoBrowseView = null;
  }
}
