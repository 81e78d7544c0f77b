package com.ixnorex.aknsolutions;

import android.app.Activity;
import android.content.Intent;

import com.ixnorex.aknsolutions.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the host's part. Launches the launcher activity under Robolectric with the
 * stand-in server running, lets it run, and prints each screen it reaches and its visible texts.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        // Starts from the launcher activity, as a device would.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stops after 10 screens, or once a screen starts nothing within 40 ticks.
        for (int screen = 0; screen < 10 && activity != null; screen++) {
            Intent next = null;
            for (int tick = 0; tick < 40 && next == null; tick++) {
                // idleFor moves the looper clock forward 100 ms, so delayed posts such as timers
                // fire. The sleep gives server threads time to answer. The 40 ticks cover 4 s of
                // looper time.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    next = null; // not a screen of the app (e.g. the permission request)
                }
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            System.out.print(texts(activity.getWindow().getDecorView()));
            // A dialog that is still showing is printed after its screen.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                System.out.print("[dialog] " + dialogText());
            }
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
