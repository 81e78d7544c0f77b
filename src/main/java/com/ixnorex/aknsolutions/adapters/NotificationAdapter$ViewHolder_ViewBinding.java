/*
 * Connects the three text views of the notification row holder to their views by id, and unbind
 * later clears them. The constructor assigns each field from the row view, and unbind drops the
 * holder reference before nulling the same fields.
 */
package com.ixnorex.aknsolutions.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnorex.aknsolutions.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View view) {
    this.target = target;

    // The lookup throws if the row lacks this id or the view is not a TextView, and the quoted
    // field name goes into that message.
    target.notification_heading = Utils.findRequiredViewAsType(view, R.id.notification_heading, "field 'notification_heading'", TextView.class);
    target.notification_description = Utils.findRequiredViewAsType(view, R.id.notification_description, "field 'notification_description'", TextView.class);
    target.notification_date = Utils.findRequiredViewAsType(view, R.id.notification_date, "field 'notification_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notification_heading = null;
    target.notification_description = null;
    target.notification_date = null;
  }
}
