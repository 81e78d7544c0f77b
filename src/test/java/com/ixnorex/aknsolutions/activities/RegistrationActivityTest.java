package com.ixnorex.aknsolutions.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import standin.Registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationActivityTest extends AppTestCase {

    private static RegistrationActivity registrationScreen() {
        LoginActivity login = LoginActivityTest.signInScreen("tenant");
        click(login, R.id.ll_sign_up);
        RegistrationActivity activity = follow(login, RegistrationActivity.class);
        waitUntil(() -> activity.findViewById(R.id.registermainscrollview).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Opens the picker of the field and picks the item, once the server has filled the picker. */
    private static void choose(Activity activity, int field, String item) {
        waitUntil(() -> {
            activity.findViewById(field).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
                return false;
            }
            ListView list = ((AlertDialog) dialog).getListView();
            for (int i = 0; i < list.getCount(); i++) {
                if (item.equals(list.getItemAtPosition(i).toString())) {
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            dialog.dismiss();
            return false;
        });
    }

    private static void fillForm(RegistrationActivity activity, String email, String mobile) {
        type(activity, R.id.et_Username, "Kiran Shetty");
        type(activity, R.id.et_email, email);
        type(activity, R.id.et_mobilenumber, mobile);
        type(activity, R.id.et_password, "kiran2025");
        type(activity, R.id.et_confirm_password, "kiran2025");
        choose(activity, R.id.et_course, "JEE Main");
        choose(activity, R.id.et_country, "India");
        choose(activity, R.id.et_state, "Karnataka");
        choose(activity, R.id.et_city, "Mysuru");
    }

    /** Picks an image in the gallery for the browse link, then crops it. */
    private static void pickPicture(RegistrationActivity activity, int browse) throws Exception {
        File image = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", image);
        click(activity, browse);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        CropImageActivity crop = follow(activity, CropImageActivity.class);
        for (View view : crop.getWindow().getDecorView().getTouchables()) {
            if (view instanceof TextView && "Crop".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(activity).receiveResult(crop.getIntent(), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
    }

    /** Types the OTP the server sent to the mobile (or another one) into the OTP dialog and validates it. */
    private static void enterOtp(String mobile, boolean right) {
        waitUntil(() -> ("OTP has been sent to " + mobile).equals(toast()));
        int sent = Integer.parseInt(Registration.otpSentTo(mobile));
        String otp = String.format("%04d", right ? sent : (sent + 1) % 10000);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.otp_view) != null) {
                ((TextView) dialog.findViewById(R.id.otp_view)).setText(otp);
                dialog.findViewById(R.id.btn_validateotp).performClick();
                return;
            }
        }
    }

    @Test
    public void signUpFromSignInRegistersTheStudentWhoCanThenSignIn() throws Exception {
        RegistrationActivity activity = registrationScreen();
        click(activity, R.id.tv_privacypolicy_link);
        assertEquals(Uri.parse("https://www.portal.example/privacy-policy"), shadowOf(activity).getNextStartedActivity().getData());
        fillForm(activity, "Kiran@Example.com", "9000000001");
        pickPicture(activity, R.id.photo_browse);
        pickPicture(activity, R.id.signature_browse);
        click(activity, R.id.btn_register);
        enterOtp("9000000001", true);
        MyTest home = follow(activity, MyTest.class);
        AppPreferenceManager prefs = AppPreferenceManager.getInstance(home);
        assertEquals("kiran@example.com", prefs.getString("userEmail", ""));
        assertEquals("JEE Main", prefs.getString("userCourseName", ""));

        LoginActivityTest.signIn("tenant", "kiran@example.com", "kiran2025");
    }

    @Test
    public void formChecksShowTheirMessages() {
        RegistrationActivity activity = registrationScreen();
        click(activity, R.id.btn_register);
        assertEquals("Enter Full Name", toast());
        fillForm(activity, "kiran@example", "9000000001");
        click(activity, R.id.btn_register);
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
        waitUntil(() -> "Mobile number already registered".equals(toast()));

        type(activity, R.id.et_mobilenumber, "9000000002");
        click(activity, R.id.btn_register);
        enterOtp("9000000002", false);
        waitUntil(() -> dialogText().contains("Invalid OTP"));
        ShadowDialog.getLatestDialog().dismiss();
        enterOtp("9000000002", true);
        waitUntil(() -> "Email already exist".equals(toast()));
    }
}
