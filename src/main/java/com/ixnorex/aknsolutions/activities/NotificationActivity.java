/*
 * Notification list built on ServerListActivity. It posts a getNotifications request with an empty
 * JSON object and fills the list through NotificationAdapter.
 */
package com.ixnorex.aknsolutions.activities;

import android.widget.BaseAdapter;

import com.ixnorex.aknsolutions.adapters.NotificationAdapter;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.NotificationResponse;

import retrofit2.Call;

public class NotificationActivity extends ServerListActivity<NotificationResponse> {

    @Override
    String title() {
        return "Notifications";
    }

    @Override
    String noItemsText() {
        return "No notifications found";
    }

    @Override
    Call<NotificationResponse> listCall(ThinkSaasServices.ApiInterface apiInterface) {
        return apiInterface.getNotifications(Utils.getRequestDataString(context, "TEMbl", "getNotifications", "{}"));
    }

    @Override
    BaseAdapter listAdapter(NotificationResponse body) {
        // A result other than "success" (compared trimmed, ignoring case) gives null, and the base
        // class then shows the empty panel.
        return body.getResult().trim().equalsIgnoreCase("success") ? new NotificationAdapter(context, body.getData()) : null;
    }
}
