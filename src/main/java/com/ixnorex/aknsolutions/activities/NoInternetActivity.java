/*
 * Offline screen that other screens open for a result. While it is in the foreground, it listens
 * on the default EventBus for Boolean connectivity events; on true it returns RESULT_OK and
 * closes.
 */
package com.ixnorex.aknsolutions.activities;

import android.os.Bundle;

import com.ixnorex.aknsolutions.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoInternetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
    }

    @Override
    public void onPause() {
        super.onPause();
        // It is registered only between onResume and onPause, so events posted while it is hidden
        // do not reach it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Boolean connected) {
        if (connected) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
