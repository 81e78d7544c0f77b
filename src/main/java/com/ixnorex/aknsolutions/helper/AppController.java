/*
 * Application start-up: registers a NoInternetBroadCastReceiver on the application for
 * connectivity-change broadcasts.
 */
package com.ixnorex.aknsolutions.helper;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class AppController extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(new NoInternetBroadCastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
