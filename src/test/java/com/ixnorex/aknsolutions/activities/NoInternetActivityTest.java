/*
 * Simulates losing and regaining the network and checks that screens start NoInternetActivity for
 * result 1501 and that the notice finishes with RESULT_OK once the connection is back. The helpers
 * network, noticeStartedBy and offlineThenBack are shared: offlineThenBack launches a screen
 * offline, finds its notice, restores the network and hands the screen the OK result the notice
 * would return.
 */
package com.ixnorex.aknsolutions.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoInternetActivityTest extends AppTestCase {

    static void network(boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network becomes a Wi-Fi network, connected or disconnected, with both state
        // arguments following the flag.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // CONNECTIVITY_ACTION reaches the registered receivers, and idling the main looper
        // delivers it before returning, so callers can check its effect right after the call.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
    }

    /** The notice the screen started for result 1501, skipping other starts (the permission request). */
    static Intent noticeStartedBy(Activity activity) {
        // Started intents are drained in order, skipping those with no component or of another
        // class; the first notice found must carry request code 1501, and null means none was
        // started. Each call consumes what it reads, so a start is seen only once.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent() != null
                    && started.intent.getComponent().getClassName().equals(NoInternetActivity.class.getName())) {
                assertEquals(1501, started.requestCode);
                return started.intent;
            }
        }
        return null;
    }

    /** Opens the screen with no network, then hands it the notice's OK once the network is back. */
    static <T extends Activity> T offlineThenBack(Class<T> screen, Intent intent) {
        network(false);
        T activity = launch(screen, intent);
        Intent notice = noticeStartedBy(activity);
        assertNotNull(notice);
        network(true);
        // receiveResult passes RESULT_OK to the screen's result handling, as if the notice had
        // closed.
        shadowOf(activity).receiveResult(notice, Activity.RESULT_OK, null);
        return activity;
    }

    @Test
    public void lostConnectionOpensTheNoticeWhichReturnsOkOnceBack() {
        LoginActivity login = LoginActivityTest.signInScreen("tenant");
        network(false);
        Intent started = noticeStartedBy(login);
        assertNotNull(started);

        // The notice is launched with the very intent the sign-in screen started.
        NoInternetActivity notice = launch(NoInternetActivity.class, started);
        assertTrue(texts(notice.getWindow().getDecorView()).contains("No internet connection"));
        // Restoring the network alone finishes the notice with RESULT_OK.
        network(true);
        assertTrue(notice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
    }

    @Test
    public void screensSendTheStudentToTheNoticeWhenOffline() {
        LoginActivity login = LoginActivityTest.signInScreen("tenant");
        // The screen is paused before the network drops, and the notice is looked for only after
        // pressing sign-in with valid details.
        login.onPause();
        network(false);
        type(login, R.id.et_email, "asha@example.com");
        type(login, R.id.et_password, "secret123");
        click(login, R.id.btn_login);
        assertNotNull(noticeStartedBy(login));
    }
}
