/*
 * Covers changing the password from the user profile's menu. change fills the three password
 * fields and saves; EditProfile's reset tab uses the same view ids, so change works there too. One
 * test has a wrong old password refused by the server and the right one taking effect for the next
 * sign-in. The other walks the screen's local checks in the order they fire.
 */
package com.ixnorex.aknsolutions.activities;

import android.app.Activity;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResetPasswordActivityTest extends AppTestCase {

    private static ResetPasswordActivity resetScreen() {
        UserProfileActivity profile = UserProfileActivityTest.profile();
        // The reset screen opens from an options menu item of the profile, not from a button.
        shadowOf(profile).clickMenuItem(R.id.reset_password_option);
        return follow(profile, ResetPasswordActivity.class);
    }

    /** Fills in the old, new and confirmed passwords and saves (also on EditProfile's ResetPassword tab). */
    static void change(Activity activity, String oldPassword, String newPassword, String confirmed) {
        type(activity, R.id.old_password_edit_text, oldPassword);
        type(activity, R.id.new_password_edit_text, newPassword);
        type(activity, R.id.confirm_password_edit_text, confirmed);
        click(activity, R.id.btn_SaveRestPswdData);
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheRightOneChangesItForTheNextSignIn() {
        ResetPasswordActivity activity = resetScreen();
        change(activity, "secret999", "newpass1", "newpass1");
        waitUntil(() -> "Incorrect old password".equals(toast()));
        change(activity, "secret123", "newpass1", "newpass1");
        waitUntil(() -> "Password changed successfully".equals(toast()));
        // A successful change closes the screen, and the sign-in with newpass1 below confirms the
        // server accepted it.
        assertTrue(activity.isFinishing());

        LoginActivityTest.signIn("tenant", "AKN001", "newpass1");
    }

    @Test
    public void codesOwnChecksComeBeforeTheServer() {
        ResetPasswordActivity activity = resetScreen();
        change(activity, "", "", "");
        // Each toast here is read at once, without waiting, which shows these checks run before
        // any request.
        assertEquals("Enter your old password", toast());
        change(activity, "abc", "", "");
        // "abc" is refused as the old password without the server being asked.
        assertEquals("Incorrect old password", toast());
        change(activity, "secret123", "", "");
        assertEquals("Enter your new password", toast());
        change(activity, "secret123", "abc", "abc");
        // Six characters is the minimum; "abc" has three.
        assertEquals("Password should contain atleast 6 characters", toast());
        change(activity, "secret123", "newpass1", "newpass2");
        // Differing new and confirmed passwords give this message.
        assertEquals("Confirm your new password", toast());
        change(activity, "secret123", "secret123", "secret123");
        // Checked last: identical old and new passwords are refused, even though every earlier
        // check passes.
        assertEquals("Old and new password can not be same", toast());
    }
}
