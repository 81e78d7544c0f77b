/*
 * Tests the sign-in screen and provides signInScreen and signIn, which other tests use to reach
 * sign-in and the home screen the way the app does, starting from the institute screen. The tests
 * cover what a successful sign-in stores, the server's error toasts, the local checks that run
 * before any request, and the sign-up link that depends on the institute.
 */
package com.ixnorex.aknsolutions.activities;

import android.view.View;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginActivityTest extends AppTestCase {

    /** Sign-in as the app reaches it: the institute typed in, then its sign-in screen. */
    public static LoginActivity signInScreen(String institute) {
        // Each call launches a fresh institute screen, so the institute's settings are looked up
        // and stored before the sign-in screen opens.
        InstituteUrlActivity activity = launch(InstituteUrlActivity.class);
        type(activity, R.id.URLedittext, institute);
        click(activity, R.id.continuebtn);
        return follow(activity, LoginActivity.class);
    }

    /** Signs the student in and returns the home screen the app opens. */
    public static MyTest signIn(String institute, String email, String password) {
        LoginActivity login = signInScreen(institute);
        // The same field takes an email or an enrollment number.
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return follow(login, MyTest.class);
    }

    @Test
    public void rightPasswordSavesTheStudentAndOpensHome() {
        // Signing in by enrollment number still stores a non-empty access token together with the
        // account's email, name and course.
        MyTest home = signIn("tenant", "AKN001", "secret123");
        AppPreferenceManager prefs = AppPreferenceManager.getInstance(home);
        assertFalse(prefs.getString("ACCESS_TOKEN", "").isEmpty());
        assertEquals("asha@example.com", prefs.getString("userEmail", ""));
        assertEquals("Asha Rao", prefs.getString("userName", ""));
        assertEquals("JEE Main", prefs.getString("userCourseName", ""));
    }

    @Test
    public void wrongPasswordOrUnknownStudentShowsTheServersMessage() {
        LoginActivity login = signInScreen("tenant");
        type(login, R.id.et_email, "asha@example.com");
        type(login, R.id.et_password, "wrong-password");
        click(login, R.id.btn_login);
        // The server's message arrives asynchronously, so the toast is awaited rather than read at
        // once.
        waitUntil(() -> "Incorrect password.".equals(toast()));

        // Only the email changes; the wrong password typed above stays in its field. After both
        // failures no access token has been stored.
        type(login, R.id.et_email, "nobody@example.com");
        click(login, R.id.btn_login);
        waitUntil(() -> "No student is registered with this email / enrollment number.".equals(toast()));
        assertEquals("", AppPreferenceManager.getInstance(login).getString("ACCESS_TOKEN", ""));
    }

    @Test
    public void codesOwnChecksComeBeforeTheServer() {
        LoginActivity login = signInScreen("tenant");
        // The local checks run in this order: empty email, malformed email, empty password, then a
        // password under six characters ("abc" has 3). Each toast is read immediately, which shows
        // no request was made.
        click(login, R.id.btn_login);
        assertEquals("Enter Your Email / Enrollment No", toast());
        type(login, R.id.et_email, "asha@example");
        click(login, R.id.btn_login);
        assertEquals("Email / Enrollment No invalid", toast());
        type(login, R.id.et_email, "asha@example.com");
        click(login, R.id.btn_login);
        assertEquals("Enter Your Password", toast());
        type(login, R.id.et_password, "abc");
        click(login, R.id.btn_login);
        assertEquals("Minimum 6 Digit Allowed", toast());
    }

    @Test
    public void signUpLinkFollowsTheInstitutesRegistrationSetting() {
        // The same screen shows the sign-up link for one institute and hides it for the other, so
        // its visibility follows the setting loaded with the institute.
        assertEquals(View.VISIBLE, signInScreen("tenant").findViewById(R.id.ll_sign_up).getVisibility());
        assertEquals(View.GONE, signInScreen("westfield").findViewById(R.id.ll_sign_up).getVisibility());
    }
}
