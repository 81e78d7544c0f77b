/*
 * Drives the profile edit screen under Robolectric. Each test signs in, opens the profile, picks
 * the edit option from its menu, fills the form through AppTestCase helpers and submits. The tests
 * check that the form's checks show their toasts in a fixed order, that a new mobile number goes
 * through an OTP step while a registered or wrongly confirmed one is refused, and that a saved
 * edit closes the screen and shows on the reloaded profile.
 */
package com.ixnorex.aknsolutions.activities;

import android.widget.EditText;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowInstrumentation.getInstrumentation;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserEditProfileActivityTest extends AppTestCase {

    /**
     * Clicks the edit menu item on a profile that is already drawn and returns, through follow,
     * the UserEditProfileActivity that this click started.
     */
    private static UserEditProfileActivity edit(UserProfileActivity profile) {
        shadowOf(profile).clickMenuItem(R.id.edit_profile_option);
        return follow(profile, UserEditProfileActivity.class);
    }

    @Test
    public void editedDetailsWithANewVerifiedMobileAreSavedAndTheProfileShowsThem() {
        UserProfileActivity profile = UserProfileActivityTest.profile();
        UserEditProfileActivity activity = edit(profile);
        // Before any typing, the form is prefilled with the name already saved for the signed-in
        // student.
        assertEquals("Asha Rao", ((EditText) activity.findViewById(R.id.et_Username)).getText().toString());
        type(activity, R.id.et_Username, "Asha R. Rao");
        choose(activity, R.id.et_state, "Maharashtra");
        choose(activity, R.id.et_city, "Pune");
        type(activity, R.id.et_mobilenumber, "9000000005");
        click(activity, R.id.btn_submit);
        // The boolean decides whether the OTP for the new number is accepted: true lets the save
        // finish with the success toast, while false in the last test ends in an "Invalid OTP"
        // dialog.
        enterOtp("9000000005", true);
        waitUntil(() -> "Updated Successfully".equals(toast()));
        // A successful save closes the edit screen, so the profile underneath becomes the visible
        // screen again.
        assertTrue(activity.isFinishing());

        // back on the profile, which loads the saved details again
        getInstrumentation().callActivityOnPause(profile);
        // Pause followed by resume is a real lifecycle pass, so the profile's resume code runs.
        // The wait then polls until the reloaded fields match, because the load does not finish
        // inside the resume call.
        getInstrumentation().callActivityOnResume(profile);
        waitUntil(() -> texts(profile.findViewById(R.id.mainllforviews)).contains("Full Name\nAsha R. Rao\nEmail\nasha@example.com\n"
                + "Mobile Number\n9000000005\n"));
        assertTrue(texts(profile.findViewById(R.id.mainllforviews)).contains("State\nMaharashtra\nCity\nPune\n"));
    }

    @Test
    public void formChecksShowTheirMessages() {
        UserEditProfileActivity activity = edit(UserProfileActivityTest.profile());
        // The empty name is the first check to fail, so its toast comes before any other field is
        // looked at.
        type(activity, R.id.et_Username, "");
        click(activity, R.id.btn_submit);
        assertEquals("Enter Full Name", toast());
        type(activity, R.id.et_Username, "Asha Rao");
        // With the name valid again, the two-digit PIN "56" fails the rule of at least three
        // characters.
        type(activity, R.id.et_zipcode, "56");
        click(activity, R.id.btn_submit);
        assertEquals("PIN Code should contain at least three characters", toast());
        // Changing the country empties the state field. The wait is needed because the field
        // clears only after the selection has been handled.
        choose(activity, R.id.et_country, "Nepal");
        waitUntil(() -> ((EditText) activity.findViewById(R.id.et_state)).getText().length() == 0);
        // The PIN is still "56", yet the toast asks for a state, which shows that the state is
        // checked before the PIN code.
        click(activity, R.id.btn_submit);
        assertEquals("Select State", toast());
    }

    @Test
    public void anUnchangedMobileSavesWithoutAnOtpAndAChangedOneIsChecked() {
        UserEditProfileActivity activity = edit(UserProfileActivityTest.profile());
        // A number that already belongs to another account is refused with a toast, with no OTP
        // step first.
        type(activity, R.id.et_mobilenumber, "9123456780");
        click(activity, R.id.btn_submit);
        waitUntil(() -> "Mobile number already registered".equals(toast()));
        type(activity, R.id.et_mobilenumber, "9000000006");
        click(activity, R.id.btn_submit);
        enterOtp("9000000006", false);
        waitUntil(() -> dialogText().contains("Invalid OTP"));

        // A second student changes only the PIN code and keeps the saved mobile, so the save
        // succeeds without any enterOtp call.
        activity = edit(UserProfileActivityTest.profile("tenant", "AKN002", "ravi2024"));
        type(activity, R.id.et_zipcode, "411002");
        click(activity, R.id.btn_submit);
        waitUntil(() -> "Updated Successfully".equals(toast()));
    }
}
