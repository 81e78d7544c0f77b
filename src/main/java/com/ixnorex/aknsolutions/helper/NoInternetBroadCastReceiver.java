/*
 * Rechecks network availability on each broadcast and publishes the result on the default
 * EventBus.
 */
package com.ixnorex.aknsolutions.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class NoInternetBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Boolean isNetworkAvailable = Utils.networkAvailable(context);
        // Posted as a Boolean event, so it reaches subscribers registered for the Boolean type.
        EventBus.getDefault().post(isNetworkAvailable);
    }
}
