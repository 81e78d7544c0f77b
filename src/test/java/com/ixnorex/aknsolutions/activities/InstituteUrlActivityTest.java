/*
 * Tests the institute screen that comes first: a known name is looked up, its base URL, client id
 * and password field name are stored in the app preferences, and sign-in opens; empty, unknown and
 * inactive names get a toast or the server's message in a dialog.
 */
package com.ixnorex.aknsolutions.activities;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class InstituteUrlActivityTest extends AppTestCase {

    @Test
    public void typedInstituteIsLookedUpAndSignInOpens() {
        InstituteUrlActivity activity = launch(InstituteUrlActivity.class);
        // Surrounding spaces and a capital letter are accepted, so the name is trimmed and matched
        // without regard to case.
        type(activity, R.id.URLedittext, " Westfield ");
        click(activity, R.id.continuebtn);
        follow(activity, LoginActivity.class);
        AppPreferenceManager prefs = AppPreferenceManager.getInstance(activity);
        assertEquals("https://westfield.portal.example", prefs.getString("BaseURL", ""));
        assertEquals("102", prefs.getString("clientId", ""));
        assertEquals("PIN", prefs.getString("password_field_name", ""));
    }

    @Test
    public void wrongNamesShowTheCodesMessages() {
        InstituteUrlActivity activity = launch(InstituteUrlActivity.class);
        // An empty field is caught locally, so the toast is read right away, while the two server
        // answers below are awaited.
        click(activity, R.id.continuebtn);
        assertEquals("Enter Institute URL", toast());

        type(activity, R.id.URLedittext, "nosuch");
        click(activity, R.id.continuebtn);
        waitUntil(() -> dialogText().contains("Client not exist"));

        // A name that exists but whose link is switched off gets its own message, distinct from an
        // unknown name.
        type(activity, R.id.URLedittext, "oldschool");
        click(activity, R.id.continuebtn);
        waitUntil(() -> dialogText().contains("Link not active. Contact Your Administrator."));
    }
}
