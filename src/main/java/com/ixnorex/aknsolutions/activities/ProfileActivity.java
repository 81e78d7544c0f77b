/*
 * Profile screen. On create it posts the stored userEmail to the getAllDataRelatedToProfile action
 * and fills the labels from the personal data in the answer. The views are bound by ButterKnife,
 * which must run after setContentView and before any answer arrives. When offline, or on a timeout
 * or unknown host, it opens NoInternetActivity for request code 1501. RESULT_OK then fetches again
 * with a request rebuilt the same way; any other result closes the screen.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.ProfileResponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The student's details; the profile it loads is kept (PROFILE_DETAIL) for EditProfile. */
public class ProfileActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate. showProfile fills the two header views and the nine
     * *_edit_text views.
     */
    @BindView(R.id.student_name_text_view)
    TextView student_name_text_view;
    @BindView(R.id.course_name_text_view)
    TextView course_name_text_view;
    @BindView(R.id.tv_general_information)
    TextView tv_general_information;
    @BindView(R.id.student_name_edit_text)
    TextView student_name_edit_text;
    @BindView(R.id.course_name_edit_text)
    TextView course_name_edit_text;
    @BindView(R.id.email_id_edit_text)
    TextView email_id_edit_text;
    @BindView(R.id.mobile_edit_text)
    TextView mobile_edit_text;
    @BindView(R.id.address_edit_text)
    TextView address_edit_text;
    @BindView(R.id.zipcode_edit_text)
    TextView zipcode_edit_text;
    @BindView(R.id.city_edit_text)
    TextView city_edit_text;
    @BindView(R.id.state_edit_text)
    TextView state_edit_text;
    @BindView(R.id.country_edit_text)
    TextView country_edit_text;
    @BindView(R.id.txt_student_name)
    TextView txt_student_name;
    @BindView(R.id.txt_course_name)
    TextView txt_course_name;
    @BindView(R.id.txt_email)
    TextView txt_email;
    @BindView(R.id.txt_mobile)
    TextView txt_mobile;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.txt_zipcode)
    TextView txt_zipcode;
    @BindView(R.id.txt_city)
    TextView txt_city;
    @BindView(R.id.txt_state)
    TextView txt_state;
    @BindView(R.id.txt_country)
    TextView txt_country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_profile);
            // bind must come after setContentView, since it looks the views up in the inflated
            // layout.
            ButterKnife.bind(this);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            Utils.setToolBar_statusBar_backcolor(context, getSupportActionBar(), getWindow(), "Profile");
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0"))
                toolbar.setTitleTextColor(Color.WHITE);
            else
                toolbar.setTitleTextColor(Color.BLACK);

            // A stored email x gives {"email":"x"}; the quotes are added by hand and nothing is
            // escaped.
            String senddata = "{\"email\":\"" + AppPreferenceManager.getInstance(context).getString("userEmail", "") + "\"}";
            getProfileData(Utils.getRequestDataString(context, "TEMbl", "getAllDataRelatedToProfile", senddata));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * signature is the finished request string; onCreate and onActivityResult both build it the
     * same way.
     */
    private void getProfileData(String signature) {
        // Checked before the dialog is shown, so no spinner stays up when the device is offline.
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getProfileDetail(signature).enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(@NonNull Call<ProfileResponse> call, @NonNull Response<ProfileResponse> response) {
                    // Dismissed before the body is read, so the dialog closes on every answer,
                    // including the exception path.
                    dismissProgressDialog();
                    try {
                        ProfileResponse profileResponse = response.body();
                        if (profileResponse != null) {
                            // Saved before showProfile, so EditProfile still finds the profile
                            // even if filling the labels throws.
                            AppPreferenceManager.getInstance(context).saveProfilObject("PROFILE_DETAIL", profileResponse);
                            showProfile(profileResponse.getPersonalDetail().getData());
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ProfileResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unknown hosts open the offline screen; any other failure
                    // just closes the dialog and leaves the labels as the layout set them.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each value goes through value(), so blanks show as -NA-. The name and course fill both the
     * header and the matching form rows.
     */
    private void showProfile(ProfileResponse.PersonalData data) {
        student_name_text_view.setText(value(data.getName()));
        course_name_text_view.setText(value(data.getCourseName()));
        student_name_edit_text.setText(value(data.getName()));
        course_name_edit_text.setText(value(data.getCourseName()));
        email_id_edit_text.setText(value(data.getEmail()));
        mobile_edit_text.setText(value(data.getMobile()));
        address_edit_text.setText(value(data.getAddress()));
        zipcode_edit_text.setText(value(data.getZipcode()));
        city_edit_text.setText(value(data.getCityName()));
        state_edit_text.setText(value(data.getStateName()));
        country_edit_text.setText(value(data.getCountryName()));
    }

    // Empty, "0" and "null" values show as -NA-, as on the other profile screens
    private static String value(String text) {
        // Example: "NULL" and "0" both map to -NA-, but " 0" with a space is shown as is, because
        // nothing is trimmed.
        if (TextUtils.isEmpty(text) || text.equalsIgnoreCase("0") || text.equalsIgnoreCase("null"))
            return "-NA-";
        return text;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1501 is the request code that getProfileData uses to open NoInternetActivity.
        if (requestCode == 1501) {
            if (resultCode == RESULT_OK) {
                // The request is rebuilt from the pref, so the same email is sent again.
                String senddata = "{\"email\":\"" + AppPreferenceManager.getInstance(context).getString("userEmail", "") + "\"}";
                getProfileData(Utils.getRequestDataString(context, "TEMbl", "getAllDataRelatedToProfile", senddata));
            } else {
                // Back from the offline screen, or any other result that is not RESULT_OK, closes
                // the profile.
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
