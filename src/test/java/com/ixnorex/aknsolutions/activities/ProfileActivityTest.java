/*
 * Exercises the profile screens: ProfileActivity, which loads the signed-in student's details, and
 * EditProfile, whose detail tab saves changes and whose password tab changes the password.
 * EditProfile works on the profile that ProfileActivity loaded, so the helper opens
 * ProfileActivity first; without it, the detail tab reports an error and closes. The offline test
 * goes through the no-internet notice and expects the profile to load once it returns.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The older profile screens: ProfileActivity, and EditProfile with its ProfileDetail and ResetPassword tabs. */
public class ProfileActivityTest extends AppTestCase {

    private static ProfileActivity profile() {
        ProfileActivity activity = launch(ProfileActivity.class);
        // The name field fills only when the profile request returns, so a non-empty name means
        // the details have arrived.
        waitUntil(() -> activity.student_name_text_view.getText().length() > 0);
        return activity;
    }

    /** EditProfile over the profile that ProfileActivity loaded, once its tabs are drawn. */
    private static EditProfile editProfile() {
        LoginActivityTest.signIn("tenant", "AKN001", "secret123");
        // Opening ProfileActivity first loads the profile that EditProfile needs; the last test
        // shows what happens without this step.
        profile();
        EditProfile activity = launch(EditProfile.class);
        // Both save buttons live in the tabs' fragments, so finding both means both tabs have been
        // drawn.
        waitUntil(() -> activity.findViewById(R.id.btn_SaveProfileData) != null && activity.findViewById(R.id.btn_SaveRestPswdData) != null);
        return activity;
    }

    @Test
    public void profileActivityShowsTheStudentsDetails() {
        LoginActivityTest.signIn("tenant", "AKN001", "secret123");
        // Reading from the parent of the General Information label covers the heading, labels and
        // values in their screen order.
        assertEquals("Asha Rao\nJEE Main\nGeneral Information\nName\nAsha Rao\nCourse\nJEE Main\nEmail\nasha@example.com\n"
                        + "Mobile\n9876543210\nAddress\n12 MG Road\nZipcode\n560001\nCity\nBengaluru\nState\nKarnataka\nCountry\nIndia\n",
                texts((View) profile().tv_general_information.getParent()));
    }

    @Test
    public void offlineAtStartTheProfileLoadsOnceTheNoticeReturnsOk() {
        LoginActivityTest.signIn("tenant", "AKN001", "secret123");
        // offlineThenBack is given an empty Intent, so ProfileActivity starts with no extras.
        ProfileActivity activity = NoInternetActivityTest.offlineThenBack(ProfileActivity.class, new Intent());
        waitUntil(() -> "Asha Rao".contentEquals(activity.student_name_text_view.getText()));
        // Returning from the notice loads the profile, and the activity stays open rather than
        // closing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void profileDetailSavesTheDetailsAndGoesBackToTheProfile() {
        EditProfile activity = editProfile();
        type(activity, R.id.student_name_edit_text, "Asha R. Rao");
        type(activity, R.id.zipcode_edit_text, "560002");
        click(activity, R.id.btn_SaveProfileData);
        waitUntil(() -> "Updated Successfully".equals(toast()));
        // Saving closes EditProfile, and the reopened ProfileActivity shows the saved name and zip
        // code.
        assertTrue(activity.isFinishing());
        ProfileActivity profile = follow(activity, ProfileActivity.class);
        waitUntil(() -> "Asha R. Rao".contentEquals(profile.student_name_text_view.getText()));
        assertEquals("560002", profile.zipcode_edit_text.getText().toString());
    }

    @Test
    public void resetPasswordChangesThePasswordAndTheStudentSignsInAgain() {
        EditProfile activity = editProfile();
        ResetPasswordActivityTest.change(activity, "secret123", "newpass1", "newpass1");
        waitUntil(() -> "Password changed successfully".equals(toast()));
        follow(activity, LoginActivity.class);
        // After the change the student is sent back to sign in, and the saved access token is
        // cleared to an empty string.
        assertEquals("", AppPreferenceManager.getInstance(activity).getString("ACCESS_TOKEN", ""));
    }

    @Test
    public void withoutALoadedProfileTheDetailTabSaysSoAndCloses() {
        EditProfile activity = launch(EditProfile.class);
        // Launched without signing in or loading a profile, the detail tab shows this error, and
        // pressing OK then closes the activity.
        waitUntil(() -> dialogText().contains("Something went wrong. Please try again"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);
    }
}
