/*
 * Covers student sign-up, reached from the sign-in screen. A full form with photo and signature,
 * confirmed by OTP, registers the student and lands on home with their details saved. The form's
 * own checks answer at once with a toast. A taken mobile, a wrong OTP and a taken email come back
 * from the server, in that order. The new account is then used to sign in.
 */
package com.ixnorex.aknsolutions.activities;

import android.net.Uri;
import android.view.View;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationActivityTest extends AppTestCase {

    private static RegistrationActivity registrationScreen() {
        LoginActivity login = LoginActivityTest.signInScreen("tenant");
        click(login, R.id.ll_sign_up);
        RegistrationActivity activity = follow(login, RegistrationActivity.class);
        // The form's scroll view is shown only when the screen is ready, so the fields are filled
        // after that point.
        waitUntil(() -> activity.findViewById(R.id.registermainscrollview).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void fillForm(RegistrationActivity activity, String email, String mobile) {
        type(activity, R.id.et_Username, "Kiran Shetty");
        type(activity, R.id.et_email, email);
        type(activity, R.id.et_mobilenumber, mobile);
        type(activity, R.id.et_password, "kiran2025");
        type(activity, R.id.et_confirm_password, "kiran2025");
        // Course, country, state and city are chosen from their lists rather than typed, in that
        // order.
        choose(activity, R.id.et_course, "JEE Main");
        choose(activity, R.id.et_country, "India");
        choose(activity, R.id.et_state, "Karnataka");
        choose(activity, R.id.et_city, "Mysuru");
    }

    @Test
    public void signUpFromSignInRegistersTheStudentWhoCanThenSignIn() throws Exception {
        RegistrationActivity activity = registrationScreen();
        click(activity, R.id.tv_privacypolicy_link);
        // The privacy link leaves the app for the portal's policy page.
        assertEquals(Uri.parse("https://www.portal.example/privacy-policy"), shadowOf(activity).getNextStartedActivity().getData());
        // The email is typed in mixed case, and the saved userEmail below comes out all lower
        // case.
        fillForm(activity, "Kiran@Example.com", "9000000001");
        pickPicture(activity, R.id.photo_browse);
        pickPicture(activity, R.id.signature_browse);
        click(activity, R.id.btn_register);
        enterOtp("9000000001", true);
        MyTest home = follow(activity, MyTest.class);
        AppPreferenceManager prefs = AppPreferenceManager.getInstance(home);
        assertEquals("kiran@example.com", prefs.getString("userEmail", ""));
        assertEquals("JEE Main", prefs.getString("userCourseName", ""));
        // The saved profile picture is a URL that must decode as an image, which shows the picked
        // photo reached the server.
        assertNotNull(ImageIO.read(new URL(prefs.getString("userprofilePic", ""))));

        // Signing in with the new email and password shows the account now exists.
        LoginActivityTest.signIn("tenant", "kiran@example.com", "kiran2025");
    }

    @Test
    public void formChecksShowTheirMessages() {
        RegistrationActivity activity = registrationScreen();
        click(activity, R.id.btn_register);
        // With an empty form, the name check is the first to fail, and the toast is read without
        // waiting, so no request is involved.
        assertEquals("Enter Full Name", toast());
        fillForm(activity, "kiran@example", "9000000001");
        click(activity, R.id.btn_register);
        // This toast is also read at once, so the email format check runs before anything is sent.
        assertEquals("Email invalid", toast());
        type(activity, R.id.et_email, "kiran@example.com");
        type(activity, R.id.et_confirm_password, "kiran2026");
        click(activity, R.id.btn_register);
        assertEquals("Confirm Password not matched", toast());
    }

    @Test
    public void serverChecksShowTheirMessages() {
        RegistrationActivity activity = registrationScreen();
        fillForm(activity, "asha@example.com", "9876543210");
        click(activity, R.id.btn_register);
        // Asha's mobile, 9876543210, is already registered, and the server reports this before any
        // OTP is asked for.
        waitUntil(() -> "Mobile number already registered".equals(toast()));

        type(activity, R.id.et_mobilenumber, "9000000002");
        click(activity, R.id.btn_register);
        // The first OTP entered is refused with an Invalid OTP dialog, which is dismissed so the
        // right code can follow.
        enterOtp("9000000002", false);
        waitUntil(() -> dialogText().contains("Invalid OTP"));
        ShadowDialog.getLatestDialog().dismiss();
        enterOtp("9000000002", true);
        // The duplicate email is reported only after the OTP is accepted.
        waitUntil(() -> "Email already exist".equals(toast()));
    }
}
