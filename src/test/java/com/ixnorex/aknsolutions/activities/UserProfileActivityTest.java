/*
 * Tests the student profile screen under Robolectric. It covers reaching the screen from the home
 * drawer after sign-in, the labelled fields each institute shows, loading after an offline start,
 * uploading a picked and cropped photo, and signing out. The static profile helpers sign in, open
 * the screen and wait until it is shown, and UserEditProfileActivityTest reuses them. Field checks
 * read every text under the fields container as one newline-joined string.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.DBHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserProfileActivityTest extends AppTestCase {

    /** The profile of the student, opened from the home screen's drawer, once it is drawn. */
    static UserProfileActivity profile(String institute, String email, String password) {
        // Signs in with the given institute, login and password, then opens "My Profile" from the
        // home screen's drawer.
        UserProfileActivity activity = MyDocumentsActivityTest.fromDrawer(
                LoginActivityTest.signIn(institute, email, password), "My Profile", UserProfileActivity.class);
        // Callers read fields and click menu items straight after this returns, so the wait must
        // come first.
        waitUntil(() -> activity.findViewById(R.id.registermainscrollview).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Uses the default student of the tenant institute, whose saved details most assertions in
     * both test classes expect.
     */
    static UserProfileActivity profile() {
        return profile("tenant", "AKN001", "secret123");
    }

    /**
     * The expected strings show that labels and values alternate, each followed by a newline.
     */
    private static String fields(UserProfileActivity activity) {
        return texts(activity.findViewById(R.id.mainllforviews));
    }

    @Test
    public void drawerOpensTheProfileWithTheFieldsTheInstituteShowsUnderItsLabels() {
        UserProfileActivity activity = profile();
        // The labels and their order depend on the institute. The photo row adds its "Change"
        // button text after "Photo".
        assertEquals("Photo\nChange\nFull Name\nAsha Rao\nEmail\nasha@example.com\nMobile Number\n9876543210\n"
                + "Course\nJEE Main\nGender\nFemale\nCountry\nIndia\nState\nKarnataka\nCity\nBengaluru\nPIN Code\n560001\n"
                + "School\nCity High School\nDate of Birth\n14-08-2007\n", fields(activity));
        ImageView photo = activity.findViewById(R.id.userphoto_imageView);
        // The drawable is still the upload placeholder resource, so no picture from the server has
        // replaced it for this student.
        assertEquals(R.mipmap.user_photo_upload, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void offlineAtStartTheProfileLoadsOnceTheNoticeReturnsOk() {
        LoginActivityTest.signIn("tenant", "AKN001", "secret123");
        // Starts the profile while offline and returns it once the no-internet notice is dismissed
        // with OK. The profile must then load its data rather than close, which isFinishing
        // checks.
        UserProfileActivity activity = NoInternetActivityTest.offlineThenBack(UserProfileActivity.class, new Intent());
        waitUntil(() -> activity.findViewById(R.id.registermainscrollview).getVisibility() == View.VISIBLE);
        assertTrue(fields(activity).contains("Full Name\nAsha Rao\n"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPickedAndCroppedPhotoIsUploadedAndTheProfileShowsItFromTheServer() throws Exception {
        UserProfileActivity activity = profile();
        // The success toast appears only after the chosen picture has been cropped and the upload
        // has been answered.
        pickPicture(activity, R.id.photo_browse);
        waitUntil(() -> "Profile picture updated successfully".equals(toast()));
        String url = AppPreferenceManager.getInstance(activity).getString("userprofilePic", "");
        assertTrue(url.startsWith("https://tenant.portal.example/"));
        // Reads the width of the uploaded image straight from the saved URL, to compare with the
        // bitmap the screen shows later.
        int width = ImageIO.read(new URL(url)).getWidth();

        // A freshly launched profile has to load the photo from the server URL, not from anything
        // this activity kept.
        ImageView photo = launch(UserProfileActivity.class).findViewById(R.id.userphoto_imageView);
        // Picasso hands its results over in batches every 200 ms of the (simulated) clock
        waitUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            // Three conditions must hold: a drawable is present, it is not the placeholder, and
            // its width equals that of the uploaded image, which separates the server picture from
            // any other bitmap.
            return photo.getDrawable() != null && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.mipmap.user_photo_upload
                    && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == width;
        });
    }

    @Test
    public void signingOutAsksFirstThenClearsTheSessionAndTheStudentsStoredTests() {
        UserProfileActivity activity = profile();
        DBHelper db = new DBHelper(activity);
        // Adds one stored test row for the signed-in student's email and one for another student,
        // so the test can show that sign-out deletes only the signed-in student's row.
        db.getWritableDatabase().execSQL("insert into TEST_QUESTION (STUDENT_EMAILID) values ('asha@example.com'), ('ravi@example.com')");
        AppPreferenceManager prefs = AppPreferenceManager.getInstance(activity);

        // Drops earlier starts so that the later null check sees only what the logout dialog
        // itself starts.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).clickMenuItem(R.id.log_out_option);
        assertEquals("Logout\nDo you really want to log out?\nCancel\nOK\n", dialogText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs any work posted by the Cancel click before checking that nothing was started.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.log_out_option);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = nextStarted(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Exactly these two flags mean login opens as a new task with the old back stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", prefs.getString("ACCESS_TOKEN", ""));
        // Of the two inserted rows, one remains, and none of them has the signed-in student's
        // email.
        assertEquals(1, db.getRowsCount("select * from TEST_QUESTION"));
        assertEquals(0, db.getRowsCount("select * from TEST_QUESTION where STUDENT_EMAILID = 'asha@example.com'"));
    }

    @Test
    public void emptyValuesShowNaAndEachInstituteHasItsOwnFields() {
        // This student has no school or date of birth, and each missing value is shown as -NA-.
        assertTrue(fields(profile("tenant", "AKN002", "ravi2024")).endsWith("School\n-NA-\nDate of Birth\n-NA-\n"));
        // The westfield institute shows its own labels and a roll number instead of the tenant's
        // fields, with no "Photo" label before "Change".
        assertEquals("Change\nName\nMeera Das\nE-mail\nmeera@example.com\nMobile\n9988776655\nRoll No\nWF100\n",
                fields(profile("westfield", "WF100", "meera123")));
    }
}
