package com.ixnorex.aknsolutions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import standin.Registration;
import standin.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in server, as the README's start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * The server is started once for the whole class. Each test resets its data in freshApp rather
     * than restarting it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Each test begins with the seed data, no saved preferences and no stale subscribers. */
    @Before
    public void freshApp() throws Exception {
        // Puts the server back to its seed data, so changes made by an earlier test do not leak
        // into this one.
        StandInServer.reset();
        // The singleton held in this static field would otherwise outlive the test and carry the
        // previous test's state.
        clearStatic("com.ixnorex.aknsolutions.helper.AppPreferenceManager", "instance");
        // EventBus.getDefault() builds a new bus when this field is null, so subscribers
        // registered by earlier tests' activities are dropped.
        clearStatic("org.greenrobot.eventbus.EventBus", "defaultInstance");
    }

    /** Server answers still on their way reach the app within its own test, not at the start of the next one. */
    @After
    public void settle() {
        // OkHttp names its call threads "OkHttp http…". Once none are left, every request has been
        // answered, and the idle below delivers callbacks they posted. If that never happens,
        // waitUntil fails after 15 s.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        shadowOf(getMainLooper()).idle();
    }

    private static void clearStatic(String className, String fieldName) throws Exception {
        // The field must be static, since set(null, …) is called without an instance.
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // The looper is idled before each check, so callbacks posted by server threads run before
        // the condition is read. The condition is always checked at least once. After 15 s the
        // test fails instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // This short sleep gives background threads time to finish their work between
                // polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    public static <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent());
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // The explicit component lets follow and nextStarted compare class names, and gives the
        // activity the intent a real launch would have.
        intent.setClassName("com.ixnorex.aknsolutions", activity.getName());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The next screen of the app that this one starts, once it has started one. */
    public static Intent nextStarted(Activity activity) {
        // A one-slot array lets the lambda store the intent it polled.
        Intent[] next = new Intent[1];
        // Each call removes an intent from the queue. Intents with no component, such as system
        // requests, are consumed and skipped.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Follows the app: launches the activity that this one started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity activity, Class<T> expected) {
        Intent intent = nextStarted(activity);
        // Fails if the app opened a different screen than the one the test expects.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        // The screen is built from the started intent, so the extras the app put on it reach the
        // new activity.
        return (T) Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Only sets the text. Nothing is idled and no listener runs until a later click.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before the test reads the result.
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the picker of the field and picks the item, once the server has filled the picker. */
    public static void choose(Activity activity, int field, String item) {
        // The field is clicked on every poll because the picker may still be empty until the
        // server answers. A picker without the item is dismissed and opened again on the next
        // poll.
        waitUntil(() -> {
            activity.findViewById(field).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
                return false;
            }
            ListView list = ((AlertDialog) dialog).getListView();
            for (int i = 0; i < list.getCount(); i++) {
                // Items are compared by their toString().
                if (item.equals(list.getItemAtPosition(i).toString())) {
                    // Passes a null view. Both the position and the id are i.
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            dialog.dismiss();
            return false;
        });
    }

    /** Picks an image in the gallery for the browse link, then crops it. */
    public static void pickPicture(Activity activity, int browse) throws Exception {
        // Writes a real 60×40 PNG so the crop screen has an image it can decode.
        File image = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", image);
        click(activity, browse);
        // Answers the gallery request with the file's URI, as a gallery pick would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        CropImageActivity crop = follow(activity, CropImageActivity.class);
        // Clicks every touchable view whose text is "Crop".
        for (View view : crop.getWindow().getDecorView().getTouchables()) {
            if (view instanceof TextView && "Crop".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        // Checks that the crop finished with OK before its result is passed back.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's own intent identifies the request that this result answers.
        shadowOf(activity).receiveResult(crop.getIntent(), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    /** Types the OTP the server sent to the mobile (or another one) into the OTP dialog and validates it. */
    public static void enterOtp(String mobile, boolean right) {
        // Waiting for the toast ensures the server has issued the OTP before it is read.
        waitUntil(() -> ("OTP has been sent to " + mobile).equals(toast()));
        int sent = Integer.parseInt(Registration.otpSentTo(mobile));
        // The code is padded to four digits. For example, 42 gives "0042" when right is true, and
        // "0043" when it is false. A sent 9999 becomes "0000" when wrong.
        String otp = String.format("%04d", right ? sent : (sent + 1) % 10000);
        // Only a showing dialog that holds otp_view is filled in. If there is none, the method
        // returns without doing anything.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.otp_view) != null) {
                ((TextView) dialog.findViewById(R.id.otp_view)).setText(otp);
                dialog.findViewById(R.id.btn_validateotp).performClick();
                return;
            }
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the dialog shown last, or "" when none shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The visible texts under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is INVISIBLE or GONE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and every text kept ends with '\n'. This is why the expected
        // strings in the tests end with a newline.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // Children are visited depth-first in child order, so the output follows the layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
