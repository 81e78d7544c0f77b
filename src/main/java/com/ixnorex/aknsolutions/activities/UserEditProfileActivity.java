/*
 * Displays and submits an editable profile form for a user whose profile arrives as a serialized
 * UserProfileResponse intent extra. On create, it fills parallel name/id lists for course,
 * country, state and city from that response. reorder then rebuilds the form layout so that only
 * the fields the server marks as shown appear, in the server's order, with server-supplied hints
 * and prefilled values. Picker dialogs keep each box's text and its selected id together, and a
 * country or state pick fetches the dependent list and clears the lower choices. Submit validates
 * the fields, asks the server to check the mobile number, optionally runs an OTP send/verify
 * dialog, then posts setPersonalInfo, saves the results to preferences and finishes.
 */
package com.ixnorex.aknsolutions.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.JToast;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.CheckMobileNumberObject;
import com.ixnorex.aknsolutions.pojos.CityList;
import com.ixnorex.aknsolutions.pojos.CountryResponse;
import com.ixnorex.aknsolutions.pojos.SendOTPResponse;
import com.ixnorex.aknsolutions.pojos.StateList;
import com.ixnorex.aknsolutions.pojos.UpdateProfileResponse;
import com.ixnorex.aknsolutions.pojos.UserProfileResponse;
import com.mukesh.OtpListener;
import com.mukesh.OtpView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on members inherited from BaseActivity: context, showProgressDialog,
 * dismissProgressDialog and gotoActivity. Every server call here is built by
 * Utils.getRequestDataString with the same "TEMbl" argument plus a method name such as getState or
 * setPersonalInfo and a JSON string. Each call is enqueued with Retrofit, so its callbacks run on
 * the main thread and can touch views directly.
 */
public class UserEditProfileActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these views, and they stay null until then. Each EditText
     * has a matching TextInputLayout. reorder replaces that layout's hint with the server's custom
     * field name, and the picker dialogs reuse the hint as their title, so the labels shown come
     * from the server rather than the XML.
     */
    @BindView(R.id.et_Username)
    EditText et_Username;
    @BindView(R.id.et_mobilenumber)
    EditText et_mobilenumber;
    @BindView(R.id.et_alternate_mobilenumber)
    EditText et_alternate_mobilenumber;
    @BindView(R.id.et_course)
    EditText et_course;
    @BindView(R.id.et_zipcode)
    EditText et_zipcode;
    @BindView(R.id.et_state)
    EditText et_state;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.et_country)
    EditText et_country;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_gender)
    EditText et_gender;
    @BindView(R.id.et_extra1)
    EditText et_extra1;
    @BindView(R.id.et_extra2)
    EditText et_extra2;
    @BindView(R.id.et_extra3)
    EditText et_extra3;
    @BindView(R.id.et_extra4)
    EditText et_extra4;
    @BindView(R.id.et_extra5)
    EditText et_extra5;
    @BindView(R.id.et_dob)
    EditText et_dob;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.course_textInputLayout)
    TextInputLayout course_textInputLayout;
    @BindView(R.id.username_textInputLayout)
    TextInputLayout username_textInputLayout;
    @BindView(R.id.mobilenumber_textInputLayout)
    TextInputLayout mobilenumber_textInputLayout;
    @BindView(R.id.alternate_mobilenumber_textInputLayout)
    TextInputLayout alternate_mobilenumber_textInputLayout;
    @BindView(R.id.gender_textInputLayout)
    TextInputLayout gender_textInputLayout;
    @BindView(R.id.zipcode_textInputLayout)
    TextInputLayout zipcode_textInputLayout;
    @BindView(R.id.address_textInputLayout)
    TextInputLayout address_textInputLayout;
    @BindView(R.id.country_textInputLayout)
    TextInputLayout country_textInputLayout;
    @BindView(R.id.state_textInputLayout)
    TextInputLayout state_textInputLayout;
    @BindView(R.id.city_textInputLayout)
    TextInputLayout city_textInputLayout;
    /**
     * Set GONE at the start of onCreate and made VISIBLE only as the last layout step of reorder.
     * If anything before that throws, the onCreate catch swallows it and the user sees an empty
     * screen under the toolbar.
     */
    @BindView(R.id.registermainscrollview)
    ScrollView registermainscrollview;
    @BindView(R.id.extra1_textInputLayout)
    TextInputLayout extra1_textInputLayout;
    @BindView(R.id.extra2_textInputLayout)
    TextInputLayout extra2_textInputLayout;
    @BindView(R.id.extra3_textInputLayout)
    TextInputLayout extra3_textInputLayout;
    @BindView(R.id.extra4_textInputLayout)
    TextInputLayout extra4_textInputLayout;
    @BindView(R.id.extra5_textInputLayout)
    TextInputLayout extra5_textInputLayout;
    @BindView(R.id.dob_textInputLayout)
    TextInputLayout dob_textInputLayout;
    /**
     * Single source for the whole form. It holds the personal detail values, the course, country,
     * state and city option lists, and the registration_fields list that drives both the layout
     * order and validation. Assigned once in onCreate from the intent extra.
     */
    UserProfileResponse userProfileResponse;
    /**
     * Snapshot of the trimmed form text taken by btn_submit_click and read afterwards by
     * callaftermobilenumbervalidcheck and updatestudentprofile. EMAIL and ENROLLMENT_NUMBER are
     * copied from the profile, not from any view, so this screen passes them through unchanged.
     */
    String NAME, EMAIL, COURSE, MOBILE, ALTERNATE_MOBILE, DOB, GENDER, ENROLLMENT_NUMBER,
            ADDRESS, ZIPCODE, STATE, CITY, COUNTRY, EXTRA1, EXTRA2, EXTRA3, EXTRA4, EXTRA5;
    /**
     * Parallel lists: index i of a name list and index i of its id list describe the same entry.
     * The picker dialogs rely on this by reading both lists with the clicked position, so any code
     * that fills one list must fill its partner in the same loop and in the same order.
     */
    ArrayList<String> CourseName = new ArrayList<>();
    ArrayList<String> CourseId = new ArrayList<>();
    ArrayList<String> CountryName = new ArrayList<>();
    ArrayList<String> CountryId = new ArrayList<>();
    ArrayList<String> StateName = new ArrayList<>();
    ArrayList<String> StateId = new ArrayList<>();
    ArrayList<String> CityName = new ArrayList<>();
    ArrayList<String> CityId = new ArrayList<>();
    /**
     * Current picker choices. Seeded from the profile in onCreate, so a picker the user never
     * touches keeps its saved id. Picker clicks overwrite them, and a freshly loaded state or city
     * list resets the lower choices to empty strings. updatestudentprofile sends the ids.
     */
    String selectedCourseName, selectedCourseID, selectedGender, selectedCountryName, selectedCountryID,
            selectedStateName, selectedStateID, selectedCityName, selectedCityID;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    /**
     * Date-of-birth text format used when the user picks a date. Locale.US keeps the digits ASCII
     * whatever the device locale is. For example, 7 January 1999 formats as 07-01-1999.
     */
    private SimpleDateFormat dformat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * Reassigned each time callaftermobilenumbervalidcheck builds an OTP dialog. The validate
     * button reads the code from whichever OtpView was built last.
     */
    OtpView otp_view;
    Button btn_validateotp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs inside one try block. A missing intent extra, or a null section in the
        // profile, is printed and swallowed, and the scroll view then stays hidden.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_userprofileactivity);
            ButterKnife.bind(this);
            // Keeps the form out of sight until reorder has rebuilt it in server order, so the raw
            // XML order is never shown.
            registermainscrollview.setVisibility(View.GONE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            Utils.setToolBar_statusBar_backcolor(context, actionBar, getWindow(), "Edit Profile");
            // A stored theme_textColor of "0" gives white title text. Any other value, including
            // the empty default when the key is unset, gives black.
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0"))
                toolbar.setTitleTextColor(Color.WHITE);
            else
                toolbar.setTitleTextColor(Color.BLACK);
            // The caller must put the profile under this key. If it is absent,
            // getSerializableExtra returns null, the next getter throws, and control jumps to the
            // catch below.
            userProfileResponse = (UserProfileResponse) getIntent().getSerializableExtra("userProfileResponse");
            // get the courseID and courseName of localstudent to show on edittext.
            selectedCourseName = userProfileResponse.getPersonalDetail().getData().getCourseName();
            selectedCourseID = userProfileResponse.getPersonalDetail().getData().getCourseId();

            // get the gender value of localstudent to show on edittext
            selectedGender = userProfileResponse.getPersonalDetail().getData().getGender();
            // get the countryname and countryid of localstudent to show on edittext
            selectedCountryName = userProfileResponse.getPersonalDetail().getData().getCountryName();
            selectedCountryID = userProfileResponse.getPersonalDetail().getData().getCountryId();

            // get the statename and stateid of localstudent to show on edittext
            selectedStateName = userProfileResponse.getPersonalDetail().getData().getStateName();
            selectedStateID = userProfileResponse.getPersonalDetail().getData().getStateId();

            // get the cityname and cityid of localstudent to show on edittext
            selectedCityName = userProfileResponse.getPersonalDetail().getData().getCityName();
            selectedCityID = userProfileResponse.getPersonalDetail().getData().getCityId();
            // Builds the picker lists and then calls reorder, which lays out the rows, makes the
            // form visible and attaches the picker listeners.
            prepareUIandArrays();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the profile's option lists into the parallel name/id lists. Course and country data
     * are read without a null check, so the profile must carry both. Null state or city data
     * leaves StateName or CityName empty. The state or city picker then answers with a "Select ...
     * first" toast until a country or state pick loads a list.
     */
    private void prepareUIandArrays() {
        // Clearing first keeps a second call from appending duplicates and misaligning names with
        // ids.
        CourseName.clear();
        CourseId.clear();
        for (int i = 0; i < userProfileResponse.getCourseDetail().getData().size(); i++) {
            CourseName.add(userProfileResponse.getCourseDetail().getData().get(i).getCourseName());
            CourseId.add(userProfileResponse.getCourseDetail().getData().get(i).getCourseId());
        }
        CountryName.clear();
        CountryId.clear();
        for (int i = 0; i < userProfileResponse.getCountryDetail().getData().size(); i++) {
            CountryName.add(userProfileResponse.getCountryDetail().getData().get(i).getCountryName());
            CountryId.add(userProfileResponse.getCountryDetail().getData().get(i).getCountryId());
        }
        // Only when the profile carries a state list are the state lists rebuilt; otherwise they
        // keep their current, initially empty, content.
        if (userProfileResponse.getStateDetail().getData() != null) {
            StateName.clear();
            StateId.clear();
            for (int i = 0; i < userProfileResponse.getStateDetail().getData().size(); i++) {
                StateName.add(userProfileResponse.getStateDetail().getData().get(i).getStateName());
                StateId.add(userProfileResponse.getStateDetail().getData().get(i).getStateId());
            }
        }
        if (userProfileResponse.getCityDetail().getData() != null) {
            CityName.clear();
            CityId.clear();
            for (int i = 0; i < userProfileResponse.getCityDetail().getData().size(); i++) {
                CityName.add(userProfileResponse.getCityDetail().getData().get(i).getCityName());
                CityId.add(userProfileResponse.getCityDetail().getData().get(i).getCityId());
            }
        }
        // Runs after all lists are filled. The listeners that mentionclick attaches at the end of
        // reorder read these lists when they are tapped.
        reorder();
    }

    /**
     * Shows a non-cancelable dialog whose only button finishes the activity. getCountryData,
     * getStateData and getCityDate call it on a no_record or error reply, so such a reply ends the
     * edit session instead of leaving the form with lists that don't match the pick.
     */
    public void shownocoursefound(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * First network step of a submit. A body whose result is success moves on to
     * callaftermobilenumbervalidcheck. A result of error toasts the server's message and stops,
     * with the form left as typed. A null body, which Retrofit gives for a non-2xx reply, shows a
     * generic dialog.
     */
    private void getcheckMobileNo(String requestString) {
        // Checked before the progress dialog appears, so an offline tap opens NoInternetActivity
        // with request code 1501 and leaves no spinner behind. Returning from that screen finishes
        // this one in onActivityResult.
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            // Every request in this class goes through getServiceInstanceWithOutHeader. The
            // request string alone carries the method name and its JSON.
            Call<CheckMobileNumberObject> updateCall = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context)
                    .checkMobileNo(requestString);
            updateCall.enqueue(new Callback<CheckMobileNumberObject>() {
                @Override
                public void onResponse(@NonNull Call<CheckMobileNumberObject> call, @NonNull Response<CheckMobileNumberObject> response) {
                    // Dismissed before the body is parsed, so the spinner goes away even when the
                    // parsing below throws into the catch.
                    dismissProgressDialog();
                    try {
                        CheckMobileNumberObject result = response.body();
                        if (result != null) {
                            // Results are compared after trimming and ignoring case. A value other
                            // than success or error falls through both branches and leaves nothing
                            // on screen.
                            if (result.getResult().trim().equalsIgnoreCase("success")) {
                                // mobile number accepted, continue with OTP check or update
                                callaftermobilenumbervalidcheck();
                            } else if (result.getResult().trim().equalsIgnoreCase("error")) {
                                String error = result.getError().getMsg().trim();
                                JToast.makeText(context, error, Toast.LENGTH_LONG).show();
                            }
                        } else
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // On failure, the progress dialog is closed first.
                @Override
                public void onFailure(@NonNull Call<CheckMobileNumberObject> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unknown host are treated as lost connectivity and lead to
                    // NoInternetActivity. Any other failure is only printed, and the user sees no
                    // message.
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
     * Rebuilds mainllforviews so that its rows follow registration_fields. It snapshots the
     * current children by index, detaches them all, then re-adds one row per shown field. The
     * snapshot indexes are fixed: 0 name, 1 mobile, 2 course, 3 gender, 4 address, 5 country, 6
     * state, 7 city, 8 zipcode, 9 phone, 10 to 14 extra1 to extra5, 15 dob, 16 the trailing row.
     * The layout must therefore keep at least seventeen children in exactly this order.
     */
    public void reorder() {
        View[] thisArray;
        LinearLayout parent;
        parent = (LinearLayout) findViewById(R.id.mainllforviews);
        int childCount = parent.getChildCount();
        thisArray = new View[childCount];
        // The children are copied out before removeAllViews. After removal getChildAt no longer
        // reaches them, so this array is the only handle left on the rows.
        for (int i = 0; i < childCount; i++) {
            thisArray[i] = parent.getChildAt(i);
        }
        // Rows whose field is missing from registration_fields, or not shown, are simply never
        // re-added. If a field were listed twice, the second addView would hit a view that already
        // has a parent, which Android rejects with IllegalStateException. The onCreate catch would
        // then leave the form hidden.
        parent.removeAllViews();
        for (int i = 0; i < userProfileResponse.getRegistration_fields().size(); i++) {
            UserProfileResponse.RegistrationFields registration_fields = userProfileResponse.getRegistration_fields().get(i);
            // actual_field is matched after trimming and ignoring case, so "Name" and " name "
            // both select row 0. show has to equal "1" after trimming for the row to appear.
            if (registration_fields.getActual_field().trim().equalsIgnoreCase("name")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[0]);
                    username_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    // A stored value that is empty, "0" or the literal text "null" counts as no
                    // value. The box is left blank so the server hint stays visible. For example,
                    // a stored name of "null" gives an empty box, while "x1" is copied in as is.
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getName()) ||
                            userProfileResponse.getPersonalDetail().getData().getName().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getName().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getName().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getName() == null)
                        et_Username.setText("");
                    else
                        et_Username.setText(userProfileResponse.getPersonalDetail().getData().getName());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("mobile")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[1]);
                    mobilenumber_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    // Same emptiness rule as the name: "0", "null" and empty leave the mobile box
                    // blank. Whatever ends up here is what callaftermobilenumbervalidcheck later
                    // compares with the stored number.
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getMobile()) ||
                            userProfileResponse.getPersonalDetail().getData().getMobile().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getMobile().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getMobile().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getMobile() == null)
                        et_mobilenumber.setText("");
                    else
                        et_mobilenumber.setText(userProfileResponse.getPersonalDetail().getData().getMobile());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("group")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    // The course box is a picker. Its text comes from the profile's course name,
                    // and the matching id is already in selectedCourseID from onCreate.
                    course_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getCourseName()) ||
                            userProfileResponse.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getCourseName() == null) {
                        parent.addView(thisArray[2]);
                        et_course.setText("");
                    } else {
                        et_course.setText(userProfileResponse.getPersonalDetail().getData().getCourseName());
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("gender")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[3]);
                    gender_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    // The gender text is shown exactly as stored. The picker offers only "Male"
                    // and "Female", so a stored value outside those two stays until the user picks
                    // again.
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getGender()) ||
                            userProfileResponse.getPersonalDetail().getData().getGender().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getGender().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getGender().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getGender() == null)
                        et_gender.setText("");
                    else
                        et_gender.setText(userProfileResponse.getPersonalDetail().getData().getGender());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("address")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[4]);
                    address_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getAddress()) ||
                            userProfileResponse.getPersonalDetail().getData().getAddress().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getAddress().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getAddress().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getAddress() == null)
                        et_address.setText("");
                    else
                        et_address.setText(userProfileResponse.getPersonalDetail().getData().getAddress());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("country")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[5]);
                    country_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    // Country, state and city boxes show names only. The matching ids live in the
                    // selected*ID fields, seeded in onCreate, and those ids are what
                    // updatestudentprofile sends.
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getCountryName()) ||
                            userProfileResponse.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getCountryName() == null)
                        et_country.setText("");
                    else
                        et_country.setText(userProfileResponse.getPersonalDetail().getData().getCountryName());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("state")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[6]);
                    state_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getStateName()) ||
                            userProfileResponse.getPersonalDetail().getData().getStateName().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getStateName().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getStateName().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getStateName() == null)
                        et_state.setText("");
                    else
                        et_state.setText(userProfileResponse.getPersonalDetail().getData().getStateName());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("city")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[7]);
                    city_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getCityName()) ||
                            userProfileResponse.getPersonalDetail().getData().getCityName().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getCityName().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getCityName().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getCityName() == null)
                        et_city.setText("");
                    else
                        et_city.setText(userProfileResponse.getPersonalDetail().getData().getCityName());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("zipcode")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[8]);
                    zipcode_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    // Zipcode is prefilled as text; its three-character minimum is enforced only
                    // at submit.
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getZipcode()) ||
                            userProfileResponse.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getZipcode() == null)
                        et_zipcode.setText("");
                    else
                        et_zipcode.setText(userProfileResponse.getPersonalDetail().getData().getZipcode());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("phone")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    // The phone field fills the alternate mobile box. Validation refers to it as
                    // ALTERNATE_MOBILE, and the update sends it under the key "phone".
                    parent.addView(thisArray[9]);
                    alternate_mobilenumber_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getPhone()) ||
                            userProfileResponse.getPersonalDetail().getData().getPhone().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getPhone().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getPhone().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getPhone() == null)
                        et_alternate_mobilenumber.setText("");
                    else
                        et_alternate_mobilenumber.setText(userProfileResponse.getPersonalDetail().getData().getPhone());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("extra1")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[10]);
                    extra1_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    // extra1 to extra5 follow the same pattern, each with its own row index from
                    // 10 to 14 and its own server-given hint.
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getExtra1()) ||
                            userProfileResponse.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getExtra1() == null)
                        et_extra1.setText("");
                    else
                        et_extra1.setText(userProfileResponse.getPersonalDetail().getData().getExtra1());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("extra2")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[11]);
                    extra2_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getExtra2()) ||
                            userProfileResponse.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getExtra2() == null)
                        et_extra2.setText("");
                    else
                        et_extra2.setText(userProfileResponse.getPersonalDetail().getData().getExtra2());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("extra3")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[12]);
                    extra3_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getExtra3()) ||
                            userProfileResponse.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getExtra3() == null)
                        et_extra3.setText("");
                    else
                        et_extra3.setText(userProfileResponse.getPersonalDetail().getData().getExtra3());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("extra4")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[13]);
                    extra4_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getExtra4()) ||
                            userProfileResponse.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getExtra4() == null)
                        et_extra4.setText("");
                    else
                        et_extra4.setText(userProfileResponse.getPersonalDetail().getData().getExtra4());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("extra5")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(thisArray[14]);
                    extra5_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getExtra5()) ||
                            userProfileResponse.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getExtra5() == null)
                        et_extra5.setText("");
                    else
                        et_extra5.setText(userProfileResponse.getPersonalDetail().getData().getExtra5());
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("dob")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    // The stored date of birth is shown as is. Dates picked later use dformat's
                    // dd-MM-yyyy, so a date stored in another layout keeps that layout until the
                    // user picks a new date.
                    parent.addView(thisArray[15]);
                    dob_textInputLayout.setHint(registration_fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getDob()) ||
                            userProfileResponse.getPersonalDetail().getData().getDob().equalsIgnoreCase("0")
                            || userProfileResponse.getPersonalDetail().getData().getDob().equalsIgnoreCase("")
                            || userProfileResponse.getPersonalDetail().getData().getDob().equalsIgnoreCase("null")
                            || userProfileResponse.getPersonalDetail().getData().getDob() == null)
                        et_dob.setText("");
                    else
                        et_dob.setText(userProfileResponse.getPersonalDetail().getData().getDob());
                }
            }
        }
        // The trailing row, index 16, is added after the loop whatever registration_fields says,
        // so it always ends up last.
        parent.addView(thisArray[16]);
        // Shown only now, once rows, hints and texts are all in place.
        registermainscrollview.setVisibility(View.VISIBLE);
        // The listeners read hints and lists at tap time, so their titles and choices follow
        // whatever reorder and later fetches have set.
        mentionclick();
    }

    /**
     * Turns the course, gender, date, country, state and city boxes into tap-to-pick fields. Each
     * list dialog takes its title from the field's current hint. A pick writes both the visible
     * text and the matching selected* value from the clicked index.
     */
    private void mentionclick() {
        et_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array is rebuilt on every tap, so the dialog lists the current content of
                // CourseName even after it changes.
                CharSequence[] cs = CourseName.toArray(new CharSequence[CourseName.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(course_textInputLayout.getHint().toString().trim());
                builder.setItems(cs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the clicked row. It is valid in both lists because they were
                        // filled together in one loop.
                        selectedCourseID = CourseId.get(which);
                        selectedCourseName = CourseName.get(which);
                        et_course.setText(CourseName.get(which));
                    }
                });
                builder.create().show();
            }
        });
        et_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gender choices are fixed to these two strings. selectedGender is updated, but
                // the request sends the box text read at submit.
                final ArrayList<String> gender_array = new ArrayList<>();
                gender_array.add("Male");
                gender_array.add("Female");
                CharSequence[] cs = gender_array.toArray(new CharSequence[gender_array.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(gender_textInputLayout.getHint().toString().trim());
                builder.setItems(cs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedGender = gender_array.get(which);
                        et_gender.setText(gender_array.get(which));
                    }
                });
                builder.create().show();
            }
        });
        et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date. setMaxDate below uses the same calendar, so
                // today is the latest day that can be picked.
                Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear arrives zero-based, which is what Calendar expects,
                                // so it is passed on unchanged. For example, year 2000,
                                // monthOfYear 8 and day 9 format as 09-09-2000.
                                GregorianCalendar pickedDate = new GregorianCalendar();
                                pickedDate.set(year, monthOfYear, dayOfMonth);
                                String formatDate = dformat.format(pickedDate.getTime());
                                et_dob.setText(formatDate);
                            }
                        }, mYear, mMonth, mDay);
                // Future dates are blocked in the picker itself. A date typed or stored earlier is
                // not checked against this limit.
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.show();
            }
        });
        et_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence[] cs = CountryName.toArray(new CharSequence[CountryName.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(country_textInputLayout.getHint().toString().trim());
                builder.setItems(cs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking a country records its id and at once requests that country's
                        // states. The state and city boxes are cleared only when that request
                        // succeeds, in getStateData.
                        selectedCountryID = CountryId.get(which);
                        selectedCountryName = CountryName.get(which);
                        et_country.setText(CountryName.get(which));
                        // The id is placed between quotes by concatenation, giving for example
                        // {"countryId":"12"}, and the request calls getState.
                        String jsonString = "{\"countryId\":\"" + selectedCountryID + "\"}";
                        String Request = Utils.getRequestDataString(context, "TEMbl",
                                "getState", jsonString);
                        getStateData(Request);
                    }
                });
                builder.create().show();
            }
        });
        et_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty StateName means no state list has been loaded, either from the profile
                // or from a country pick. The toast names the country field by its hint so the
                // user knows to pick it first.
                if (StateName.size() == 0)
                    JToast.makeText(context, "Select " + country_textInputLayout.getHint().toString().trim() + " first",
                            Toast.LENGTH_SHORT).show();
                else {
                    CharSequence[] cs = StateName.toArray(new CharSequence[StateName.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(state_textInputLayout.getHint().toString().trim());
                    builder.setItems(cs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Picking a state records its id and requests its cities via getCity.
                            // The city selection is reset only when that request succeeds, in
                            // getCityDate.
                            selectedStateID = StateId.get(which);
                            selectedStateName = StateName.get(which);
                            et_state.setText(StateName.get(which));
                            String jsonString = "{\"stateId\":\"" + selectedStateID + "\"}";
                            String Request = Utils.getRequestDataString(context, "TEMbl",
                                    "getCity", jsonString);
                            getCityDate(Request);
                        }
                    });
                    builder.create().show();
                }
            }
        });
        et_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as the state picker, one level down. The city list needs a loaded
                // city list, which comes from the profile or from a state pick.
                if (CityName.size() == 0)
                    JToast.makeText(context, "Select " + state_textInputLayout.getHint().toString().trim() + " first",
                            Toast.LENGTH_SHORT).show();
                else {
                    CharSequence[] cs = CityName.toArray(new CharSequence[CityName.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(city_textInputLayout.getHint().toString().trim());
                    builder.setItems(cs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectedCityID = CityId.get(which);
                            selectedCityName = CityName.get(which);
                            et_city.setText(CityName.get(which));
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    /**
     * Replaces the country lists from a getCountry reply. A no_record or error reply closes the
     * screen through shownocoursefound. On success it changes only the lists; the selected
     * country, state and city are left as they were.
     */
    private void getCountryData(String requestString) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            Call<CountryResponse> updateCall = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context)
                    .getCountry(requestString);
            updateCall.enqueue(new Callback<CountryResponse>() {
                @Override
                public void onResponse(@NonNull Call<CountryResponse> call, @NonNull Response<CountryResponse> response) {
                    dismissProgressDialog();
                    try {
                        CountryResponse result = response.body();
                        if (result != null) {
                            if (result.getResult().trim().equalsIgnoreCase("no_record")) {
                                // create alert and say don't coursename found
                                shownocoursefound("No Record Found");
                            } else if (result.getResult().trim().equalsIgnoreCase("error")) {
                                shownocoursefound("Error Occured");
                            } else if (result.getResult().trim().equalsIgnoreCase("success")) {
                                ArrayList<CountryResponse.CountryDetail> data = result.getData();
                                CountryName.clear();
                                CountryId.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    CountryName.add(data.get(i).getCountryName());
                                    CountryId.add(data.get(i).getCountryId());
                                }
                            }
                        } else
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CountryResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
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
     * Fetches the states for the chosen country. On success it swaps in the new lists and then
     * resets the state and city selections and boxes, so a state or city picked under the previous
     * country is not sent with the new one. A no_record or error reply closes the screen through
     * shownocoursefound.
     */
    private void getStateData(String requestString) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            Call<StateList> updateCall = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context)
                    .getStateResponse(requestString);
            updateCall.enqueue(new Callback<StateList>() {
                @Override
                public void onResponse(@NonNull Call<StateList> call, @NonNull Response<StateList> response) {
                    dismissProgressDialog();
                    try {
                        StateList result = response.body();
                        if (result != null) {
                            if (result.getResult().trim().equalsIgnoreCase("no_record")) {
                                // create alert and say don't coursename found
                                shownocoursefound("No Record Found");
                            } else if (result.getResult().trim().equalsIgnoreCase("error")) {
                                shownocoursefound("Error Occured");
                            } else if (result.getResult().trim().equalsIgnoreCase("success")) {
                                ArrayList<StateList.States> data = result.getData();
                                // Both lists are cleared before refilling so that their indexes
                                // stay aligned.
                                StateName.clear();
                                StateId.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    StateName.add(data.get(i).getStateName());
                                    StateId.add(data.get(i).getStateId());
                                }
                                // after get stateName and stateid need to clean city and state value
                                selectedStateName = "";
                                selectedStateID = "";
                                selectedCityName = "";
                                selectedCityID = "";
                                et_state.setText("");
                                et_city.setText("");
                            }
                        } else
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StateList> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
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
     * Fetches the cities for the chosen state. On success it swaps the city lists and clears only
     * the city selection and box; the state just picked stays. A no_record or error reply closes
     * the screen, as in getStateData.
     */
    private void getCityDate(String requestString) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            Call<CityList> updateCall = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context)
                    .getCityResponse(requestString);
            updateCall.enqueue(new Callback<CityList>() {
                @Override
                public void onResponse(@NonNull Call<CityList> call, @NonNull Response<CityList> response) {
                    dismissProgressDialog();
                    try {
                        CityList result = response.body();
                        if (result != null) {
                            if (result.getResult().trim().equalsIgnoreCase("no_record")) {
                                // create alert and say don't coursename found
                                shownocoursefound("No Record Found");
                            } else if (result.getResult().trim().equalsIgnoreCase("error")) {
                                shownocoursefound("Error Occured");
                            } else if (result.getResult().trim().equalsIgnoreCase("success")) {
                                ArrayList<CityList.Cities> data = result.getData();
                                // Cleared together and refilled in one loop, like the state lists,
                                // to keep names and ids index-aligned.
                                CityName.clear();
                                CityId.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    CityName.add(data.get(i).getCityName());
                                    CityId.add(data.get(i).getCityId());
                                }
                                // after get cityName and cityId clear the selected city
                                selectedCityName = "";
                                selectedCityID = "";
                                et_city.setText("");
                            }
                        } else
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CityList> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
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
     * Validates in registration_fields order and stops at the first failing field. The failing
     * field gets a toast using the server's field name, focus and a request for the soft keyboard.
     * Fields must be shown and marked mandatory to be required. Zipcode and phone also enforce a
     * minimum length when optional but filled. If every check passes, the mobile number check
     * request is sent.
     */
    @OnClick({R.id.btn_submit})
    public void btn_submit_click() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // All inputs are snapshotted before validation. updatestudentprofile later uses COURSE,
        // STATE, CITY and COUNTRY from this snapshot to decide which ids to send.
        NAME = et_Username.getText().toString().trim();
        EMAIL = userProfileResponse.getPersonalDetail().getData().getEmail();
        COURSE = et_course.getText().toString().trim();
        MOBILE = et_mobilenumber.getText().toString().trim();
        ALTERNATE_MOBILE = et_alternate_mobilenumber.getText().toString().trim();
        DOB = et_dob.getText().toString().trim();
        GENDER = et_gender.getText().toString().trim();
        ENROLLMENT_NUMBER = userProfileResponse.getPersonalDetail().getData().getEnrollmentNo();
        ADDRESS = et_address.getText().toString().trim();
        COUNTRY = et_country.getText().toString().trim();
        STATE = et_state.getText().toString().trim();
        CITY = et_city.getText().toString().trim();
        ZIPCODE = et_zipcode.getText().toString().trim();
        EXTRA1 = et_extra1.getText().toString().trim();
        EXTRA2 = et_extra2.getText().toString().trim();
        EXTRA3 = et_extra3.getText().toString().trim();
        EXTRA4 = et_extra4.getText().toString().trim();
        EXTRA5 = et_extra5.getText().toString().trim();
        for (int i = 0; i < userProfileResponse.getRegistration_fields().size(); i++) {
            UserProfileResponse.RegistrationFields registration_fields = userProfileResponse.getRegistration_fields().get(i);
            if (registration_fields.getActual_field().trim().equalsIgnoreCase("name")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    // Text fields count as empty only when the trimmed length is zero, so a name
                    // of "0" is accepted here even though reorder would have blanked it on load.
                    if (NAME.length() == 0) {
                        JToast.makeText(context, "Enter " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_Username.requestFocus();
                        imm.showSoftInput(et_Username, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("mobile")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    if (MOBILE.length() == 0) {
                        JToast.makeText(context, "Enter " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_mobilenumber.requestFocus();
                        imm.showSoftInput(et_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("group")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    // Picker-backed fields also reject "0" and "null" text, matching how reorder
                    // treats those stored values as no value.
                    if (TextUtils.isEmpty(COURSE) || COURSE.equalsIgnoreCase("0")
                            || COURSE.equalsIgnoreCase("") || COURSE.equalsIgnoreCase("null")
                            || COURSE == null) {
                        JToast.makeText(context, "Select " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_course.requestFocus();
                        imm.showSoftInput(et_course, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("gender")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    if (TextUtils.isEmpty(GENDER) || GENDER.equalsIgnoreCase("0")
                            || GENDER.equalsIgnoreCase("") || GENDER.equalsIgnoreCase("null")
                            || GENDER == null) {
                        JToast.makeText(context, "Select " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_gender.requestFocus();
                        imm.showSoftInput(et_gender, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("address")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    if (ADDRESS.length() == 0) {
                        JToast.makeText(context, "Enter " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_address.requestFocus();
                        imm.showSoftInput(et_address, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("country")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    if (TextUtils.isEmpty(COUNTRY) || COUNTRY.equalsIgnoreCase("0")
                            || COUNTRY.equalsIgnoreCase("") || COUNTRY.equalsIgnoreCase("null")
                            || COUNTRY == null) {
                        JToast.makeText(context, "Select " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_country.requestFocus();
                        imm.showSoftInput(et_country, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("state")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    if (TextUtils.isEmpty(STATE) || STATE.equalsIgnoreCase("0")
                            || STATE.equalsIgnoreCase("") || STATE.equalsIgnoreCase("null")
                            || STATE == null) {
                        JToast.makeText(context, "Select " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_state.requestFocus();
                        imm.showSoftInput(et_state, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("city")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    if (TextUtils.isEmpty(CITY) || CITY.equalsIgnoreCase("0")
                            || CITY.equalsIgnoreCase("") || CITY.equalsIgnoreCase("null")
                            || CITY == null) {
                        // The city message adds " required" after the field name, unlike the other
                        // picker messages.
                        JToast.makeText(context, "Select " + registration_fields.getCustom_field_name() + " required",
                                Toast.LENGTH_SHORT).show();
                        et_city.requestFocus();
                        imm.showSoftInput(et_city, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("zipcode")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    if (registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                        // For a mandatory zipcode, an empty value and a value of one or two
                        // characters are rejected with different messages. For example, "56" fails
                        // the three-character rule while "560" passes.
                        if (ZIPCODE.length() == 0) {
                            JToast.makeText(context, "Enter " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_zipcode.requestFocus();
                            imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (ZIPCODE.length() < 3) {
                            JToast.makeText(context, registration_fields.getCustom_field_name() + " should contain at least three characters",
                                    Toast.LENGTH_SHORT).show();
                            et_zipcode.requestFocus();
                            imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        // is optional means allow user to enter it.
                        if (ZIPCODE.length() > 0 && ZIPCODE.length() < 3) {
                            JToast.makeText(context, registration_fields.getCustom_field_name() + " should contain at least three characters",
                                    Toast.LENGTH_SHORT).show();
                            et_zipcode.requestFocus();
                            imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("phone")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                    if (registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                        // Phone uses the same two-step check as zipcode with a minimum of four
                        // characters. For example, "123" is rejected and "1234" passes.
                        if (ALTERNATE_MOBILE.length() == 0) {
                            JToast.makeText(context, "Enter " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_alternate_mobilenumber.requestFocus();
                            imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (ALTERNATE_MOBILE.length() < 4) {
                            JToast.makeText(context, registration_fields.getCustom_field_name() + " should be between 4 to 15 digits",
                                    Toast.LENGTH_SHORT).show();
                            et_alternate_mobilenumber.requestFocus();
                            imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        // is optional means allow user to enter it.
                        if (ALTERNATE_MOBILE.length() > 0 && ALTERNATE_MOBILE.length() < 4) {
                            JToast.makeText(context, registration_fields.getCustom_field_name() + " should be between 4 to 15 digits",
                                    Toast.LENGTH_SHORT).show();
                            et_alternate_mobilenumber.requestFocus();
                            imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("extra1")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    if (EXTRA1.length() == 0) {
                        JToast.makeText(context, "Enter " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra1.requestFocus();
                        imm.showSoftInput(et_extra1, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("extra2")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    if (EXTRA2.length() == 0) {
                        JToast.makeText(context, "Enter " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra2.requestFocus();
                        imm.showSoftInput(et_extra2, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("extra3")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    if (EXTRA3.length() == 0) {
                        JToast.makeText(context, "Enter " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra3.requestFocus();
                        imm.showSoftInput(et_extra3, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("extra4")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    if (EXTRA4.length() == 0) {
                        JToast.makeText(context, "Enter " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra4.requestFocus();
                        imm.showSoftInput(et_extra4, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("extra5")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    if (EXTRA5.length() == 0) {
                        JToast.makeText(context, "Enter " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_extra5.requestFocus();
                        imm.showSoftInput(et_extra5, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            } else if (registration_fields.getActual_field().trim().equalsIgnoreCase("dob")) {
                if (registration_fields.getShow().trim().equalsIgnoreCase("1") &&
                        registration_fields.getMandatory().trim().equalsIgnoreCase("1")) {
                    // The date of birth is required as picked or stored text. Its format is not
                    // checked here.
                    if (TextUtils.isEmpty(DOB) || DOB.equalsIgnoreCase("0")
                            || DOB.equalsIgnoreCase("") || DOB.equalsIgnoreCase("null")
                            || DOB == null) {
                        JToast.makeText(context, "Select " + registration_fields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                        et_dob.requestFocus();
                        imm.showSoftInput(et_dob, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                }
            }
        }
        // JSONObject.quote adds the surrounding quotes and escapes special characters in each
        // value. flag is fixed to "0", and the request is sent as checkMobileNo.
        String jsonString = "{\"mobile\":" + JSONObject.quote(MOBILE) + ",\"email\":" + JSONObject.quote(EMAIL) + ",\"flag\":\"0\",\"enrollmentNo\":" +
                JSONObject.quote(ENROLLMENT_NUMBER) + "}";
        String Request = Utils.getRequestDataString(context, "TEMbl",
                "checkMobileNo", jsonString);
        getcheckMobileNo(Request);
    }

    /**
     * Chooses between a direct update and an OTP round. is_mobileverify_req becomes true when a
     * shown mobile field has verify_field "1". An OTP is needed only when that flag is set and the
     * submitted number differs from the stored one, which is trimmed before comparing.
     */
    private void callaftermobilenumbervalidcheck() {
        Boolean is_mobileverify_req = false;
        for (int i = 0; i < userProfileResponse.getRegistration_fields().size(); i++) {
            UserProfileResponse.RegistrationFields registration_fields = userProfileResponse.getRegistration_fields().get(i);
            if (registration_fields.getActual_field().trim().equalsIgnoreCase("mobile") &&
                    registration_fields.getShow().trim().equalsIgnoreCase("1")) {
                if (registration_fields.getVerify_field().trim().equalsIgnoreCase("1"))
                    is_mobileverify_req = true;
            }
        }
        // check profile don't have mobileverification means no otp required then do registration directly
        if (!(userProfileResponse.getPersonalDetail().getData().getMobile().trim().equalsIgnoreCase(MOBILE) ? false : is_mobileverify_req))
            updatestudentprofile("");
        else { // profile have otp require so get otp from api and show it for validation

            // Get otp.
            sendotptostudent(MOBILE);
            // customAlert code starts.
            LayoutInflater factory = getLayoutInflater();
            // Inflated with no parent, because the AlertDialog takes it in through setView.
            final View otpview = factory.inflate(R.layout.layout_otpvalidate, null);
            final TextView otp_txt2 = (TextView) otpview.findViewById(R.id.otp_txt2);
            otp_view = (OtpView) otpview.findViewById(R.id.otp_view);
            btn_validateotp = (Button) otpview.findViewById(R.id.btn_validateotp);
            TextView enteredwrongnumber_txtView = (TextView) otpview.findViewById(R.id.enteredwrongnumber_txtView);
            TextView resend_otp_txtView = (TextView) otpview.findViewById(R.id.resend_otp_txtView);
            otp_txt2.setText("OTP has been sent to " + MOBILE);
            // Kept in a final local so that the resend and validate handlers use the number shown
            // in this dialog, even if a later submit reassigns MOBILE.
            final String rrmobilenumber = MOBILE;
            // The listener only logs. Verification waits for the validate button.
            otp_view.setListener(new OtpListener() {
                @Override
                public void onOtpEntered(String otp) {
                    // fired when user has entered the OTP fully.
                    Log.d("onOtpEntered=>", "OTP entered");
                }
            });
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(otpview);
            // Back presses and outside taps can't close the dialog. Only the wrong-number link or
            // a successful verification closes it.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.show();
            enteredwrongnumber_txtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing here skips the update entirely. The user can correct the number and
                    // submit again, which checks the number and sends a new OTP.
                    dialog.dismiss();
                }
            });
            resend_otp_txtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resending targets the captured number and leaves the dialog open.
                    sendotptostudent(rrmobilenumber);
                }
            });
            btn_validateotp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends whatever the OtpView currently holds; the code length is not checked
                    // before the request.
                    verifyOTP(otp_view.getOTP(), rrmobilenumber, dialog);
                }
            });
            // customAlert code ends.
        }
    }

    /**
     * Wraps the typed code and the number into a verifyStudentMobileOTP request. The dialog is
     * passed along so that it is closed only after the server accepts the code.
     */
    private void verifyOTP(String otp, String rrmobilenumber, AlertDialog dialog) {
        String jsonString = "{\"mobile\":\"" + rrmobilenumber + "\",\"otp\":\"" + otp + "\"}";
        String Request = Utils.getRequestDataString(context, "TEMbl",
                "verifyStudentMobileOTP", jsonString);
        verifyotpviamobile(Request, otp, dialog);
    }

    /**
     * Builds a sendStudentMobileOTP request. The toast text is prepared here so that the success
     * callback can show which number received the code.
     */
    private void sendotptostudent(String mobilenumber) {
        final String msg = "OTP has been sent to " + mobilenumber;
        String jsonString = "{\"mobile\":\"" + mobilenumber + "\"}";
        String Request = Utils.getRequestDataString(context, "TEMbl",
                "sendStudentMobileOTP", jsonString);
        getotpviamobile(Request, msg);
    }

    /**
     * Sends the OTP request. Unlike the other calls in this class, it shows no progress dialog
     * while the request runs. no_record and error replies show the server's message in a dialog,
     * and success shows msg as a toast.
     */
    private void getotpviamobile(String Request, final String msg) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            Call<SendOTPResponse> updateCall = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context)
                    .getOTP(Request);
            updateCall.enqueue(new Callback<SendOTPResponse>() {
                @Override
                public void onResponse(@NonNull Call<SendOTPResponse> call, @NonNull Response<SendOTPResponse> response) {
                    try {
                        SendOTPResponse result = response.body();
                        if (result != null) {
                            if (result.getResult().trim().equalsIgnoreCase("no_record")) {
                                // no_record and error replies carry their message in different
                                // objects, so each branch reads its own getter.
                                Utils.showAlertDialog(context, result.getNo_record().getMsg().trim());
                            } else if (result.getResult().trim().equalsIgnoreCase("error")) {
                                Utils.showAlertDialog(context, result.getError().getMsg().trim());
                            } else if (result.getResult().trim().equalsIgnoreCase("success")) {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SendOTPResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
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
     * Checks the code with the server. On success it closes the OTP dialog and starts the update
     * with the accepted code. On no_record or error, the message appears over the still-open OTP
     * dialog, so the user can retype the code or resend it.
     */
    private void verifyotpviamobile(String Request, final String otp, final AlertDialog dialog) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            Call<SendOTPResponse> updateCall = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context)
                    .verifyOTP(Request);
            updateCall.enqueue(new Callback<SendOTPResponse>() {
                @Override
                public void onResponse(@NonNull Call<SendOTPResponse> call, @NonNull Response<SendOTPResponse> response) {
                    dismissProgressDialog();
                    try {
                        SendOTPResponse result = response.body();
                        if (result != null) {
                            if (result.getResult().trim().equalsIgnoreCase("no_record")) {
                                Utils.showAlertDialog(context, result.getNo_record().getMsg().trim());
                            } else if (result.getResult().trim().equalsIgnoreCase("error")) {
                                Utils.showAlertDialog(context, result.getError().getMsg().trim());
                            } else if (result.getResult().trim().equalsIgnoreCase("success")) {
                                // Dismissed before the update starts, so the OTP dialog is gone
                                // when the update's progress dialog appears.
                                dialog.dismiss();
                                updatestudentprofile(otp);
                            }
                        } else
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SendOTPResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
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
     * Builds the setPersonalInfo payload. The emptiness tests for course, state, city and country
     * run before the boxes are re-read, so they use the snapshot from btn_submit_click. An empty
     * box sends "0" as its id; otherwise the selected*ID value is sent. For example, COURSE ""
     * gives courseId "0", while a picked course sends its entry from CourseId.
     */
    private void updatestudentprofile(String otp) {
        // send "0" instead of an id when course, state, city or country is empty
        String courseid = "";
        if (COURSE.length() == 0) courseid = "0";
        else courseid = selectedCourseID;
        String state = "";
        if (STATE.length() == 0) state = "0";
        else state = selectedStateID;
        String city = "";
        if (CITY.length() == 0) city = "0";
        else city = selectedCityID;
        String country = "";
        if (COUNTRY.length() == 0) country = "0";
        else country = selectedCountryID;
        // Every box is re-read, so the payload reflects the form at this point. For a direct
        // update that is the moment of submit; with OTP it is after verification.
        NAME = et_Username.getText().toString().trim();
        EMAIL = userProfileResponse.getPersonalDetail().getData().getEmail();
        COURSE = et_course.getText().toString().trim();
        MOBILE = et_mobilenumber.getText().toString().trim();
        ALTERNATE_MOBILE = et_alternate_mobilenumber.getText().toString().trim();
        DOB = et_dob.getText().toString().trim();
        GENDER = et_gender.getText().toString().trim();
        ENROLLMENT_NUMBER = userProfileResponse.getPersonalDetail().getData().getEnrollmentNo();
        ADDRESS = et_address.getText().toString().trim();
        COUNTRY = et_country.getText().toString().trim();
        STATE = et_state.getText().toString().trim();
        CITY = et_city.getText().toString().trim();
        ZIPCODE = et_zipcode.getText().toString().trim();
        EXTRA1 = et_extra1.getText().toString().trim();
        EXTRA2 = et_extra2.getText().toString().trim();
        EXTRA3 = et_extra3.getText().toString().trim();
        EXTRA4 = et_extra4.getText().toString().trim();
        EXTRA5 = et_extra5.getText().toString().trim();
        // On Android's org.json, put with a null value removes the key. A null EMAIL or
        // ENROLLMENT_NUMBER from the profile would therefore be missing from the payload rather
        // than sent as null.
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("email", EMAIL);
            jsonobject.put("name", NAME);
            jsonobject.put("mobile", MOBILE);
            jsonobject.put("courseId", courseid);
            jsonobject.put("state", state);
            jsonobject.put("city", city);
            jsonobject.put("country", country);
            jsonobject.put("pincode", ZIPCODE);
            jsonobject.put("gender", GENDER);
            jsonobject.put("address", ADDRESS);
            jsonobject.put("dob", DOB);
            jsonobject.put("enrollment_number", ENROLLMENT_NUMBER);
            jsonobject.put("extra1", EXTRA1);
            jsonobject.put("extra2", EXTRA2);
            jsonobject.put("extra3", EXTRA3);
            jsonobject.put("extra4", EXTRA4);
            jsonobject.put("extra5", EXTRA5);
            jsonobject.put("phone", ALTERNATE_MOBILE);
            // otp is empty when no verification was needed, and the accepted code otherwise.
            jsonobject.put("otp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String Request = Utils.getRequestDataString(context, "TEMbl",
                "setPersonalInfo", jsonobject.toString());
        updateProfileData(Request);
    }

    /**
     * Sends the update. On success it stores the returned access token, the new name and course
     * name, and three status flags in preferences, then closes the screen. There is no
     * connectivity check first. On a timeout or unknown host it shows a no-connection dialog
     * instead of opening NoInternetActivity, so the user stays on the filled form.
     */
    private void updateProfileData(String Request) {
        try {
            showProgressDialog();
            Call<UpdateProfileResponse> updateCall = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context)
                    .updateProfileDetail(Request);
            updateCall.enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(@NonNull Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                    dismissProgressDialog();
                    try {
                        UpdateProfileResponse result = response.body();
                        if (result != null) {
                            if (result.getResult().trim().equalsIgnoreCase("no_record")) {
                                Utils.showAlertDialog(context, result.getNo_record().getMsg().trim());
                            } else if (result.getResult().trim().equalsIgnoreCase("error")) {
                                Utils.showAlertDialog(context, result.getError().getMsg().trim());
                            } else if (result.getResult().trim().equalsIgnoreCase("success")) {
                                // 1. save the access token
                                AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", result.getACCESS_TOKEN().trim());
                                // 2. show "profile updated" msg and finish activity
                                Toast.makeText(context, "Updated Successfully", Toast.LENGTH_LONG).show();
                                // save the edited values in preferences
                                AppPreferenceManager.getInstance(context).saveString("userName", et_Username.getText().toString().trim());
                                // The course name saved is the box text, not the id sent in the
                                // request.
                                AppPreferenceManager.getInstance(context).saveString("userCourseName", et_course.getText().toString().trim());
                                AppPreferenceManager.getInstance(context).saveString("profileupdateornot", "1");
                                AppPreferenceManager.getInstance(context).saveString("testsubmitornot", "1");
                                AppPreferenceManager.getInstance(context).saveString("directtocompleted", "0");
                                // The screen is finished only after all the preference writes
                                // above have been issued.
                                finish();
                            }
                        } else
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UpdateProfileResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        // Connectivity failures get the no-connection dialog, and every other
                        // failure gets the generic server message; in both cases the form stays as
                        // filled.
                        Utils.showNoInterNetConnectionDialog(context, null);
                    } else {
                        Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The toolbar's up arrow behaves like back. The call still falls through to super and returns
     * its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // EventBus registration covers only the resumed period: registered here and dropped in
        // onPause. Connectivity posts made while the screen is paused are not delivered to it.
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives Boolean connectivity posts. false opens NoInternetActivity with request 1501; true
     * is ignored.
     */
    @Subscribe
    public void onEvent(Boolean connected) {
        if (!connected) gotoActivity(NoInternetActivity.class, 1501);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches act the same. Any return from request 1501 finishes this activity,
        // whatever resultCode is, so leaving the no-internet screen also leaves the editor. Other
        // request codes are ignored.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 1501)
                    finish();
                break;
            default:
                if (requestCode == 1501)
                    finish();
                break;
        }
    }
}
