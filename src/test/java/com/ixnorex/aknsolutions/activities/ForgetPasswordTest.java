/*
 * Covers the password-reset screen reached from the sign-in screen's link: a registered email
 * flips the screen to its confirmation and then returns to sign-in, an unregistered one shows the
 * server's message in a dialog, and a malformed one is refused with a toast.
 */
package com.ixnorex.aknsolutions.activities;

import android.widget.ViewFlipper;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ForgetPasswordTest extends AppTestCase {

    private ForgetPassword forgetPassword() {
        LoginActivity login = LoginActivityTest.signInScreen("tenant");
        click(login, R.id.tv_forget_pwd);
        return follow(login, ForgetPassword.class);
    }

    @Test
    public void knownEmailIsSentAndLeadsBackToSignIn() {
        ForgetPassword activity = forgetPassword();
        // The address is typed with capitals, so the lookup has to match it regardless of letter
        // case.
        type(activity, R.id.student_name_edit_text, "Ravi@Example.com");
        click(activity, R.id.submit);
        // Child 1 of the flipper is the confirmation view; waiting for it covers the asynchronous
        // request.
        waitUntil(() -> ((ViewFlipper) activity.findViewById(R.id.viewFlipper)).getDisplayedChild() == 1);
        follow(activity, LoginActivity.class);
    }

    @Test
    public void unknownOrBadEmailShowsTheCodesMessage() {
        ForgetPassword activity = forgetPassword();
        type(activity, R.id.student_name_edit_text, "nobody@example.com");
        click(activity, R.id.submit);
        waitUntil(() -> dialogText().contains("Email match with any registered record failed"));

        type(activity, R.id.student_name_edit_text, "not-an-email");
        // The toast is read at once, with no wait, because the format check runs before any
        // request.
        click(activity, R.id.submit);
        assertEquals("Enter valid email", toast());
    }
}
