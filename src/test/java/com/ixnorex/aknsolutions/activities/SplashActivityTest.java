/*
 * Robolectric tests that launch the splash screen for an institute host and check where it leads.
 * A known host stores the server's settings and opens sign-in, and a signed-in student goes
 * straight to the home screen. Unknown or inactive hosts are answered with a dialog instead. Each
 * test goes through the splash helper, which sets requestUrl and then runs one second of
 * main-looper time.
 */
package com.ixnorex.aknsolutions.activities;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    /**
     * requestUrl is set after launch but before the looper is idled, so the work the splash posts
     * during that second sees the given host.
     */
    private SplashActivity splash(String institute) {
        SplashActivity splash = launch(SplashActivity.class);
        splash.requestUrl = institute;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void looksUpTheInstituteAndOpensSignIn() {
        SplashActivity splash = splash("tenant.portal.example");
        follow(splash, LoginActivity.class);
        AppPreferenceManager prefs = AppPreferenceManager.getInstance(splash);
        assertEquals("https://tenant.portal.example", prefs.getString("BaseURL", ""));
        assertEquals("101", prefs.getString("clientId", ""));
        assertEquals("#1565C0", prefs.getString("theme_backgroundColor", ""));
        // studentModule is kept as JSON text, so the check searches for the bookmarks key with the
        // string value "1" and does not parse it.
        assertTrue(prefs.getString("studentModule", "").contains("\"bookmarks\":\"1\""));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInStudentGoesStraightHome() {
        LoginActivity login = follow(splash("tenant.portal.example"), LoginActivity.class);
        type(login, R.id.et_email, "asha@example.com");
        type(login, R.id.et_password, "secret123");
        click(login, R.id.btn_login);
        follow(login, MyTest.class);

        // Signing in above saved the session, so a fresh splash for the same host skips
        // LoginActivity.
        follow(splash("tenant.portal.example"), MyTest.class);
    }

    @Test
    public void unknownInstituteIsRefused() {
        SplashActivity splash = splash("nosuch.portal.example");
        waitUntil(() -> dialogText().contains("Client not exist"));
        // A refused host must leave clientId unset, so the default "" comes back.
        assertEquals("", AppPreferenceManager.getInstance(splash).getString("clientId", ""));
    }

    @Test
    public void inactiveInstituteIsRefused() {
        splash("oldschool.portal.example");
        waitUntil(() -> dialogText().contains("Link not active. Contact Your Administrator."));
    }
}
