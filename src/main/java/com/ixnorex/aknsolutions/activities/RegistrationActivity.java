/*
 * Runs a student sign-up form whose rows, labels and rules come from the server. On creation the
 * form stays hidden while the courses request runs. Its reply carries the field configuration,
 * which reorder uses to rebuild and reveal the rows, and it starts the country → state → city
 * lookups that fill the picker lists. Pressing register reads and validates each shown field in
 * configuration order, then asks the server to accept the mobile, email and enrollment number.
 * After that it either registers at once or first runs an OTP dialog when the mobile field
 * requires verification. A successful registration stores the token and user details in
 * preferences and moves on to MyTest; connection problems go through request code 1501, whose
 * result always finishes this screen.
 */
package com.ixnorex.aknsolutions.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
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
import com.ixnorex.aknsolutions.pojos.CoursesResponse;
import com.ixnorex.aknsolutions.pojos.RegistrationResponse;
import com.ixnorex.aknsolutions.pojos.SendOTPResponse;
import com.ixnorex.aknsolutions.pojos.StateList;
import com.mukesh.OtpListener;
import com.mukesh.OtpView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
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

public class RegistrationActivity extends BaseActivity {

    /**
     * Holds the last successful courses reply. Besides the course list it carries the registration
     * field configuration, which reorder, the register validation, the privacy-link handler, the
     * OTP decision and the post-registration check all walk, so those paths expect getCoursesData
     * to have stored it first.
     */
    CoursesResponse coursesResponse;
    @BindView(R.id.et_Username)
    EditText et_Username;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_mobilenumber)
    EditText et_mobilenumber;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.tv_sign_in)
    TextView tv_sign_in;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.tv_sign_in_only)
    TextView tv_sign_in_only;
    /**
     * Values that Registerbtn_click captures from the form. They are reset to "" at the start of
     * every press, so a field the configuration hides is sent as an empty string rather than a
     * value left over from an earlier attempt.
     */
    String NAME = "", EMAIL = "", PASSWORD = "", CONFIRM_PASSWORD = "", COURSE = "", MOBILE = "", ALTERNATE_MOBILE = "", DOB = "", GENDER = "", ENROLLMENT_NUMBER = "", ADDRESS = "", COUNTRY = "", STATE = "", CITY = "", ZIPCODE = "", EXTRA1 = "", EXTRA2 = "", EXTRA3 = "", EXTRA4 = "", EXTRA5 = "";
    /**
     * Base64 text (NO_WRAP) of the JPEG-compressed photo and signature bitmaps. Each is filled
     * only when the matching picture has been picked and cropped; otherwise it stays "" and goes
     * to the server as an empty value.
     */
    String PROFILE_PHOTO_BASE64 = "", SIGNATURE_PHOTO_BASE64 = "";
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Set to "photo" or "signature" by the browse handlers before the gallery opens. Both crops
     * come back under the cropper's single request code, so this value is the only thing that
     * tells onActivityResult which image view and which flag the result belongs to.
     */
    String ImageClickType = "";

    @BindView(R.id.ll_privacypolicy)
    LinearLayout ll_privacypolicy;
    @BindView(R.id.tv_privacypolicy)
    TextView tv_privacypolicy;
    @BindView(R.id.tv_privacypolicy_link)
    TextView tv_privacypolicy_link;
    @BindView(R.id.registermainscrollview)
    ScrollView registermainscrollview;

    @BindView(R.id.ll_sign_in)
    LinearLayout ll_sign_in;

    @BindView(R.id.username_textInputLayout)
    TextInputLayout username_textInputLayout;
    @BindView(R.id.email_textInputLayout)
    TextInputLayout email_textInputLayout;
    @BindView(R.id.mobilenumber_textInputLayout)
    TextInputLayout mobilenumber_textInputLayout;
    @BindView(R.id.password_textInputLayout)
    TextInputLayout password_textInputLayout;
    @BindView(R.id.confirmpassword_textInputLayout)
    TextInputLayout confirmpassword_textInputLayout;
    @BindView(R.id.course_textInputLayout)
    TextInputLayout course_textInputLayout;
    @BindView(R.id.gender_textInputLayout)
    TextInputLayout gender_textInputLayout;
    @BindView(R.id.address_textInputLayout)
    TextInputLayout address_textInputLayout;
    @BindView(R.id.country_textInputLayout)
    TextInputLayout country_textInputLayout;
    @BindView(R.id.state_textInputLayout)
    TextInputLayout state_textInputLayout;
    @BindView(R.id.city_textInputLayout)
    TextInputLayout city_textInputLayout;
    @BindView(R.id.zipcode_textInputLayout)
    TextInputLayout zipcode_textInputLayout;
    @BindView(R.id.alternate_mobilenumber_textInputLayout)
    TextInputLayout alternate_mobilenumber_textInputLayout;
    @BindView(R.id.enrollment_number_textInputLayout)
    TextInputLayout enrollment_number_textInputLayout;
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
    @BindView(R.id.userphoto_textView)
    TextView userphoto_textView;
    @BindView(R.id.userphoto_imageView)
    CircleImageView userphoto_imageView;
    @BindView(R.id.usersignature_textView)
    TextView usersignature_textView;
    @BindView(R.id.usersignature_ll)
    LinearLayout usersignature_ll;
    @BindView(R.id.usersignature_imageView)
    CircleImageView usersignature_imageView;
    @BindView(R.id.photo_browse)
    TextView photo_browse;
    @BindView(R.id.signature_browse)
    TextView signature_browse;

    @BindView(R.id.et_gender)
    EditText et_gender;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_country)
    EditText et_country;
    @BindView(R.id.et_state)
    EditText et_state;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.et_zipcode)
    EditText et_zipcode;
    @BindView(R.id.et_alternate_mobilenumber)
    EditText et_alternate_mobilenumber;
    @BindView(R.id.et_course)
    EditText et_course;
    @BindView(R.id.et_enrollment_number)
    EditText et_enrollment_number;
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

    /**
     * Picker selections. The IDs are what doStudentRegistration sends, and the names are shown in
     * the fields. getStateData and getCityDate reset the dependent state and city values to ""
     * whenever a new parent list arrives.
     */
    String selectedCourseName, selectedCourseID;
    String selectedCountryName, selectedCountryID;
    String selectedStateName, selectedStateID;
    String selectedCityName, selectedCityID;
    String selectedGender;

    /**
     * Parallel name and ID lists: position i in a name list matches position i in its ID list. A
     * dialog pick at position "which" therefore reads both lists with the same index. Each pair is
     * cleared and refilled together from one server reply, which keeps the lengths equal.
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
     * Boxed flags that onCreate sets to false. Only onActivityResult turns them true, after a
     * cropped image has been decoded and shown. Registerbtn_click reads them both to encode the
     * images and to enforce mandatory pictures.
     */
    Boolean isProfileImageUploaded, isSignatureImageUploaded;
    /**
     * Format for the date-of-birth text. For example, 5 March 2001 becomes "05-03-2001". Locale.US
     * keeps the digits in ASCII whatever the device language is.
     */
    private SimpleDateFormat dformat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);


    /**
     * Views from the OTP dialog layout. They are reassigned every time
     * callaftermobilenumbervalidcheck inflates a new dialog, so the click listeners always refer
     * to the dialog that is currently open.
     */
    Button btn_validateotp;
    OtpView otp_view;

    /**
     * Builds the screen, applies fonts and toolbar colours, and starts the courses request that
     * drives the whole data chain. Any exception is only printed; if setup or the request fails,
     * the form stays hidden because only reorder makes it visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_registration);

            ButterKnife.bind(this);

            // Hidden until reorder has rebuilt the rows from the server configuration, so the user
            // never sees the layout's default order or labels. If the courses reply never
            // succeeds, the form stays hidden.
            registermainscrollview.setVisibility(View.GONE);

            Utils.setRobotoMediumFont(context, et_Username);
            Utils.setRobotoMediumFont(context, et_email);
            Utils.setRobotoMediumFont(context, et_mobilenumber);
            Utils.setRobotoMediumFont(context, et_password);
            Utils.setRobotoMediumFont(context, et_confirm_password);
            Utils.setRobotoMediumFont(context, tv_sign_in);
            Utils.setRobotoMediumFont(context, btn_register);
            Utils.setRobotoMediumFont(context, tv_sign_in_only);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            // Utils sets the action bar and status bar colours and the "Register" title; only the
            // title text colour is chosen locally below.
            Utils.setToolBar_statusBar_backcolor(context, actionBar, getWindow(), "Register");

            AppPreferenceManager appPreferenceManager = AppPreferenceManager.getInstance(context);
            // A stored value of "0" gives a white title. Any other value, including the "" default
            // when nothing is saved, gives a black title.
            String theme_textColor = appPreferenceManager.getString("theme_textColor", "");

            if (theme_textColor.trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }
            // Both image flags start false, so a press on register before any picture is picked
            // skips encoding and treats pictures as missing.
            isProfileImageUploaded = false;
            isSignatureImageUploaded = false;
            // The courses request carries no user input, only a fixed one-key JSON object. It goes
            // through Utils.getRequestDataString together with the "TEMbl" value and the method
            // name "getCourses".
            String stricData = "{\"dummyData\":\"dummyData\"}";
            String postDataStr = Utils.getRequestDataString(context, "TEMbl", "getCourses", stricData);
            getCoursesData(postDataStr);

            // Listeners are attached right after the request is enqueued. Until replies arrive the
            // lists they read are empty, so an early tap on course or country opens a dialog with
            // no items, and state or city show their "Select … first" toast.
            mentionclick();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the picker-style fields. Each tap builds a fresh AlertDialog from the list's current
     * contents, so the dialog always reflects the latest server reply. A country pick starts the
     * state lookup and a state pick starts the city lookup, which keeps the three levels in step.
     */
    private void mentionclick() {
        et_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setItems needs a CharSequence array, so the list is copied. The index "which"
                // that the dialog returns is then applied to both CourseName and CourseId.
                CharSequence[] cs = CourseName.toArray(new CharSequence[CourseName.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The dialog title is the hint that reorder set from the configuration's custom
                // field name, so picker titles use the server's wording for each field.
                builder.setTitle("" + course_textInputLayout.getHint().toString().trim());
                builder.setItems(cs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the picker stores the course ID. Registerbtn_click later reads the
                        // text back from et_course, and doStudentRegistration sends this ID when
                        // that text is not empty.
                        selectedCourseID = CourseId.get(which);
                        selectedCourseName = CourseName.get(which);
                        et_course.setText(CourseName.get(which));
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        et_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gender options are fixed in code, not fetched. The chosen word is written into
                // et_gender, and that text is what Registerbtn_click sends.
                final ArrayList<String> gender_array = new ArrayList<>();
                gender_array.add("Male");
                gender_array.add("Female");
                CharSequence[] cs = gender_array.toArray(new CharSequence[gender_array.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("" + gender_textInputLayout.getHint().toString().trim());
                builder.setItems(cs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedGender = gender_array.get(which);
                        et_gender.setText(gender_array.get(which));
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });



        et_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence[] cs = CountryName.toArray(new CharSequence[CountryName.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("" + country_textInputLayout.getHint().toString().trim());
                builder.setItems(cs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the ID and the name of the picked country. The text in et_country
                        // is what the register check later uses to decide between this ID and "0".
                        selectedCountryID = CountryId.get(which);
                        selectedCountryName = CountryName.get(which);
                        et_country.setText(CountryName.get(which));
                        // Builds the getState request from the picked country ID. When
                        // getStateData succeeds it clears any earlier state and city choice, so a
                        // state from another country cannot stay selected.
                        String str = "{\"countryId\":\"" + selectedCountryID + "\"}";
                        String postDataStr = Utils.getRequestDataString(context, "TEMbl", "getState", str);
                        getStateData(postDataStr);
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        et_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StateName stays empty until a getState reply succeeds. The toast names the
                // parent field by its configured hint, for example "Select Country first".
                if (StateName.size() == 0) {
                    JToast.makeText(context, "Select " + country_textInputLayout.getHint().toString().trim() + " first", Toast.LENGTH_SHORT).show();
                } else {
                    CharSequence[] cs = StateName.toArray(new CharSequence[StateName.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("" + state_textInputLayout.getHint().toString().trim());
                    builder.setItems(cs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Picking a state stores its ID and name and then asks for that
                            // state's cities. getCityDate clears the previous city once its reply
                            // succeeds.
                            selectedStateID = StateId.get(which);
                            selectedStateName = StateName.get(which);
                            et_state.setText(StateName.get(which));
                            String str = "{\"stateId\":\"" + selectedStateID + "\"}";
                            String postDataStr = Utils.getRequestDataString(context, "TEMbl", "getCity", str);
                            getCityDate(postDataStr);
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });
        et_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CityName is empty until a city reply succeeds, and getStateData empties it again
                // on every new state list. This guard is what makes the user pick a state before a
                // city.
                if (CityName.size() == 0) {
                    JToast.makeText(context, "Select " + state_textInputLayout.getHint().toString().trim() + " first", Toast.LENGTH_SHORT).show();
                } else {
                    CharSequence[] cs = CityName.toArray(new CharSequence[CityName.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("" + city_textInputLayout.getHint().toString().trim());
                    builder.setItems(cs, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectedCityID = CityId.get(which);
                            selectedCityName = CityName.get(which);
                            et_city.setText(CityName.get(which));
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });
        et_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date. setMaxDate on the same instant below blocks
                // dates in the future.
                Calendar mCurrentdate = Calendar.getInstance();
                int mYear = mCurrentdate.get(Calendar.YEAR);
                int mMonth = mCurrentdate.get(Calendar.MONTH);
                int mDay = mCurrentdate.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog mDatedialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The month from the picker is zero-based, like Calendar's, so it goes
                        // straight into set(). For example, year 2001, month 2, day 5 formats as
                        // "05-03-2001". The time of day carried over from the new calendar does
                        // not show in the output.
                        GregorianCalendar gc = new GregorianCalendar();
                        gc.set(year, monthOfYear, dayOfMonth);
                        String reportDate = dformat.format(gc.getTime());
                        et_dob.setText(reportDate);
                    }
                }, mYear, mMonth, mDay);
                // Caps the selectable range at the moment the dialog was built, so today is the
                // latest date a user can choose.
                mDatedialog.getDatePicker().setMaxDate(mCurrentdate.getTimeInMillis());
                mDatedialog.show();
            }
        });
    }

    /**
     * Shows a message that cannot be cancelled and whose only button finishes the activity. All
     * four list lookups (courses, countries, states, cities) use it for "no_record" and "error"
     * results, so a failed state or city lookup also closes registration.
     */
    public void shownocoursefound(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        dialog.show();
    }

    /**
     * Asks the server whether the entered mobile, email and enrollment number can be used for a
     * new account. A "success" result goes on to callaftermobilenumbervalidcheck, and "error"
     * shows the server's message in a toast. A missing body shows a generic alert; any other
     * result does nothing.
     */
    private void getcheckMobileNo(String postDataStr) {
        // When offline it sends nothing and routes through request code 1501. onActivityResult
        // finishes this activity whenever that request returns.
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).checkMobileNo(postDataStr).enqueue(new Callback<CheckMobileNumberObject>() {
                @Override
                public void onResponse(@NonNull Call<CheckMobileNumberObject> call, @NonNull Response<CheckMobileNumberObject> response) {
                    // The progress dialog is dismissed before the body is parsed, so an exception
                    // while reading the reply cannot leave the spinner showing.
                    dismissProgressDialog();
                    try {
                        CheckMobileNumberObject serverResponse = response.body();
                        if (serverResponse != null) {
                            if (serverResponse.getResult().trim().equalsIgnoreCase("success")) {
                                callaftermobilenumbervalidcheck();
                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("error")) {
                                String msg = serverResponse.getError().getMsg().trim();
                                JToast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CheckMobileNumberObject> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unknown-host errors go to the offline screen. Other
                    // failures just dismiss the progress dialog with no message, and the user can
                    // press register again.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                        return;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the course list. A successful reply starts the country lookup, fills the course lists
     * and hands the field configuration to reorder. "no_record" and "error" close the screen
     * through shownocoursefound.
     */
    private void getCoursesData(String strData) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getCourses(strData).enqueue(new Callback<CoursesResponse>() {
                @Override
                public void onResponse(@NonNull Call<CoursesResponse> call, @NonNull Response<CoursesResponse> response) {
                    dismissProgressDialog();
                    try {
                        // Kept in the field rather than a local because the privacy link, the
                        // register validation, the OTP decision and the registration reply all
                        // read the configuration from it later.
                        coursesResponse = response.body();
                        if (coursesResponse != null) {
                            if (coursesResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                shownocoursefound("No Record Found");
                            } else if (coursesResponse.getResult().trim().equalsIgnoreCase("error")) {
                                shownocoursefound("Error Occured");
                            } else if (coursesResponse.getResult().trim().equalsIgnoreCase("success")) {
                                // The country lookup is chained here, so it starts only after the
                                // courses request has succeeded. A failed courses reply therefore
                                // never loads countries.
                                String stricData = "{\"dummyData\":\"dummyData\"}";
                                String postDataStr = Utils.getRequestDataString(context, "TEMbl", "getCountry", stricData);
                                getCountryData(postDataStr);
                                ArrayList<CoursesResponse.CourseDetail> CoursesResponseData = coursesResponse.getData();
                                // Cleared before refilling so that a repeat reply replaces the
                                // lists instead of appending to them, which keeps the names and
                                // IDs aligned by index.
                                CourseName.clear();
                                CourseId.clear();
                                for (int j = 0; j < CoursesResponseData.size(); j++) {
                                    CourseName.add(CoursesResponseData.get(j).getCourseName());
                                    CourseId.add(CoursesResponseData.get(j).getCourseId());
                                }

                                // reorder runs last. It arranges and reveals the form, so the user
                                // only sees it once the course data and labels are in place.
                                reorder(coursesResponse);
                            }
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CoursesResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                        return;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Re-adds the form rows in the order, and only those, that the server configuration asks for.
    public void reorder(CoursesResponse coursesResponse) {
        // Children are captured by position before removal: indexes 0 to 22 map to the
        // configurable rows in the order the branches below use, and 23 and 24 are always appended
        // at the end. The layout XML has to keep this child order, because moving or adding a
        // child shifts every index used here.
        LinearLayout mainllforviews = findViewById(R.id.mainllforviews);
        int mainllforviews_childCount = mainllforviews.getChildCount();

        // The references are copied into an array because removeAllViews detaches every child.
        // Without the copy the rows could not be added back in the new order.
        View[] viewarr = new View[mainllforviews_childCount];
        for (int i = 0; i < viewarr.length; i++) {
            viewarr[i] = mainllforviews.getChildAt(i);
        }

        mainllforviews.removeAllViews();

        // Rows are appended in the order of the configuration list, so the server controls which
        // rows appear and in what order. For example, a list of [email, name] with show "1" puts
        // the email row above the name row. Entries whose show value is not "1", and entries with
        // an actual_field name not handled below, add nothing.
        for (int i = 0; i < coursesResponse.getClientLogo().getData().getRegistration_fields().size(); i++) {

            CoursesResponse.RegistrationFields registrationFields = coursesResponse.getClientLogo().getData().getRegistration_fields().get(i);

            if (registrationFields.getActual_field().trim().equalsIgnoreCase("name")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[0]);

                    // The hint becomes the configured custom name. The same name appears in the
                    // validation toasts in Registerbtn_click and in the titles of the picker
                    // dialogs.
                    username_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("email")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[1]);

                    email_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("mobile")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[2]);

                    mobilenumber_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("password")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[3]);

                    password_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("confirm password")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[4]);

                    confirmpassword_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("group")) {
                // The server calls the course picker "group". Its hint also becomes the title of
                // the course dialog.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[5]);

                    course_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("gender")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[6]);

                    gender_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("address")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[7]);

                    address_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("country")) {
                // Making the country row visible does not depend on the country lookup; the picker
                // fills in later when getCountryData succeeds.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[8]);

                    country_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("state")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[9]);

                    state_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("city")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[10]);

                    city_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("zipcode")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[11]);

                    zipcode_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("phone")) {
                // The "phone" entry drives the alternate mobile row, which is separate from the
                // "mobile" entry above.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[12]);

                    alternate_mobilenumber_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("enrollment number")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[13]);

                    enrollment_number_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("extra1")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[14]);

                    extra1_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("extra2")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[15]);

                    extra2_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("extra3")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[16]);

                    extra3_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("extra4")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[17]);

                    extra4_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("extra5")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[18]);

                    extra5_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("dob")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[19]);

                    dob_textInputLayout.setHint(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("profile picture")) {
                // Picture rows have no input hint, so the configured name goes into the label
                // TextView instead.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[20]);

                    userphoto_textView.setText(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("signature")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[21]);

                    usersignature_textView.setText(registrationFields.getCustom_field_name().trim());
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("privacy policy link")) {
                // The privacy row keeps its own text. Its link target is the entry's
                // custom_field_name, which tv_privacypolicy_link_click reads when the link is
                // tapped.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    mainllforviews.addView(viewarr[22]);

                }
            }
        }

        // The last two captured children are appended regardless of the configuration, so they
        // always sit below every configured row.
        mainllforviews.addView(viewarr[23]);
        mainllforviews.addView(viewarr[24]);
        // The form becomes visible only here, once the rows and labels match the configuration.
        registermainscrollview.setVisibility(View.VISIBLE);

    }

    /**
     * Loads the country list. With exactly one country, it is chosen automatically, the field is
     * locked and the state list is requested right away. Otherwise the user picks a country
     * through the dialog.
     */
    private void getCountryData(String strData) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getCountry(strData).enqueue(new Callback<CountryResponse>() {
                @Override
                public void onResponse(@NonNull Call<CountryResponse> call, @NonNull Response<CountryResponse> response) {
                    dismissProgressDialog();
                    try {
                        CountryResponse serverResponse = response.body();
                        if (serverResponse != null) {
                            if (serverResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                shownocoursefound("No Record Found");
                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("error")) {
                                shownocoursefound("Error Occured");
                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("success")) {
                                ArrayList<CountryResponse.CountryDetail> CountryResponseData = serverResponse.getData();
                                CountryName.clear();
                                CountryId.clear();
                                for (int j = 0; j < CountryResponseData.size(); j++) {
                                    CountryName.add(CountryResponseData.get(j).getCountryName());
                                    CountryId.add(CountryResponseData.get(j).getCountryId());
                                }
                                // Single-country case: the ID and the field text are set, but
                                // selectedCountryName is not. Because COUNTRY is later read from
                                // the text, doStudentRegistration still sends this ID rather than
                                // "0".
                                if (CountryName.size() == 1) {
                                    selectedCountryID = CountryId.get(0);
                                    et_country.setText(CountryName.get(0));
                                    // Disabled and not clickable, so the country dialog cannot
                                    // open and replace the automatic choice.
                                    et_country.setEnabled(false);
                                    et_country.setClickable(false);
                                    String str = "{\"countryId\":\"" + selectedCountryID + "\"}";
                                    String postDataStr = Utils.getRequestDataString(context, "TEMbl", "getState", str);
                                    getStateData(postDataStr);
                                }
                            }
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }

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
                        return;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the states for the chosen country. Success replaces the state list and resets the
     * state and city choices along with the city list.
     */
    private void getStateData(String strData) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getStateResponse(strData).enqueue(new Callback<StateList>() {
                @Override
                public void onResponse(@NonNull Call<StateList> call, @NonNull Response<StateList> response) {
                    dismissProgressDialog();
                    try {
                        StateList serverResponse = response.body();
                        if (serverResponse != null) {
                            if (serverResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                shownocoursefound("No Record Found");
                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("error")) {
                                shownocoursefound("Error Occured");
                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("success")) {
                                ArrayList<StateList.States> StateResponseData = serverResponse.getData();
                                StateName.clear();
                                StateId.clear();
                                for (int j = 0; j < StateResponseData.size(); j++) {
                                    StateName.add(StateResponseData.get(j).getStateName());
                                    StateId.add(StateResponseData.get(j).getStateId());
                                }
                                // Clearing the dependent choices keeps a state or city from the
                                // previous country from being submitted with the new one. The
                                // empty CityName list also makes the city field show its "Select
                                // state first" toast.
                                selectedStateName = "";
                                selectedStateID = "";
                                selectedCityName = "";
                                selectedCityID = "";
                                CityName.clear();
                                CityId.clear();
                                et_state.setText(selectedStateName);
                                et_city.setText(selectedCityName);
                            }
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }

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
                        return;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the cities for the chosen state. Success replaces the city list and clears the
     * previous city choice and text.
     */
    private void getCityDate(String strData) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getCityResponse(strData).enqueue(new Callback<CityList>() {
                @Override
                public void onResponse(@NonNull Call<CityList> call, @NonNull Response<CityList> response) {
                    dismissProgressDialog();
                    try {
                        CityList serverResponse = response.body();
                        if (serverResponse != null) {
                            if (serverResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                shownocoursefound("No Record Found");
                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("error")) {
                                shownocoursefound("Error Occured");
                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("success")) {
                                ArrayList<CityList.Cities> CityResponceData = serverResponse.getData();
                                CityName.clear();
                                CityId.clear();
                                for (int j = 0; j < CityResponceData.size(); j++) {
                                    CityName.add(CityResponceData.get(j).getCityName());
                                    CityId.add(CityResponceData.get(j).getCityId());
                                }
                                // Resetting here means the city must be picked again after every
                                // state change, even when the old city is also in the new list.
                                selectedCityName = "";
                                selectedCityID = "";
                                et_city.setText(selectedCityName);
                            }
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }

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
                        return;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URI held in the custom_field_name of the "privacy policy link" entry. A value of
     * "#" means there is no link, and a tap then does nothing. The row can only be tapped after
     * reorder has shown it, and by then coursesResponse is set.
     */
    @OnClick(R.id.tv_privacypolicy_link)
    public void tv_privacypolicy_link_click() {
        for (int i = 0; i < coursesResponse.getClientLogo().getData().getRegistration_fields().size(); i++) {

            CoursesResponse.RegistrationFields registrationFields = coursesResponse.getClientLogo().getData().getRegistration_fields().get(i);

            if (registrationFields.getActual_field().trim().equalsIgnoreCase("privacy policy link")) {
                if (!registrationFields.getCustom_field_name().trim().equalsIgnoreCase("#")) {
                    // ACTION_VIEW with the parsed URI lets the system choose an app to show it,
                    // usually a browser for an http or https address.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(registrationFields.getCustom_field_name().trim()));
                    startActivity(browserIntent);
                }
            }
        }
    }

    /**
     * Opens the gallery with request code 2. onActivityResult sends the picked image to the
     * cropper. ImageClickType is set first because the crop result comes back under the cropper's
     * own code, which carries no sign of which button started it.
     */
    @OnClick(R.id.photo_browse)
    public void photo_browse_click() {
        ImageClickType = "photo";
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, 2);
    }

    /**
     * Same path as the photo, with request code 3 and type "signature", so the cropped bitmap
     * lands in the signature view and sets the signature flag.
     */
    @OnClick(R.id.signature_browse)
    public void signature_browse_click() {
        ImageClickType = "signature";
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, 3);
    }

    /**
     * Resets the captured values, encodes any picked images, then walks the configuration in
     * order. Each shown field is read and, when mandatory, checked. The first failure shows a
     * toast, focuses the field, asks for the keyboard and returns. Only when every entry passes
     * does it send the checkMobileNo request.
     */
    @OnClick(R.id.btn_register)
    public void Registerbtn_click() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Reset on every press so that hidden fields, which the loop never reads, go out as ""
        // rather than values kept from an earlier attempt.
        NAME = "";
        EMAIL = "";
        PASSWORD = "";
        CONFIRM_PASSWORD = "";
        COURSE = "";
        MOBILE = "";
        ALTERNATE_MOBILE = "";
        DOB = "";
        GENDER = "";
        ENROLLMENT_NUMBER = "";
        ADDRESS = "";
        COUNTRY = "";
        STATE = "";
        CITY = "";
        ZIPCODE = "";
        EXTRA1 = "";
        EXTRA2 = "";
        EXTRA3 = "";
        EXTRA4 = "";
        EXTRA5 = "";
        PROFILE_PHOTO_BASE64 = "";
        SIGNATURE_PHOTO_BASE64 = "";

        // Encoding happens before validation, so it is repeated on every press even when a check
        // then fails. The cast relies on the drawable that setImageBitmap put into the view in
        // onActivityResult. The image is re-compressed as JPEG at quality 70 and Base64 encoded
        // without line breaks.
        if (isProfileImageUploaded) {
            Bitmap bitmap = ((BitmapDrawable) userphoto_imageView.getDrawable()).getBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            byte[] imageBytes = baos.toByteArray();
            PROFILE_PHOTO_BASE64 = new String(Base64.encode(imageBytes, Base64.NO_WRAP));
        }

        if (isSignatureImageUploaded) {
            Bitmap sigbitmap = ((BitmapDrawable) usersignature_imageView.getDrawable()).getBitmap();
            ByteArrayOutputStream sigbaos = new ByteArrayOutputStream();
            sigbitmap.compress(Bitmap.CompressFormat.JPEG, 70, sigbaos);
            byte[] sigimageBytes = sigbaos.toByteArray();
            SIGNATURE_PHOTO_BASE64 = new String(Base64.encode(sigimageBytes, Base64.NO_WRAP));
        }
        // Validation follows the order of the configuration list, so the first invalid field in
        // that order is the one reported. A field whose show value is not "1" is never read and
        // keeps "".
        for (int i = 0; i < coursesResponse.getClientLogo().getData().getRegistration_fields().size(); i++) {

            CoursesResponse.RegistrationFields registrationFields = coursesResponse.getClientLogo().getData().getRegistration_fields().get(i);

            // The name only has to be non-empty after trimming; a name made of spaces counts as
            // empty.
            if (registrationFields.getActual_field().trim().equalsIgnoreCase("name")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    NAME = et_Username.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (NAME.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_Username.requestFocus();
                            imm.showSoftInput(et_Username, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("email")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    EMAIL = et_email.getText().toString().toLowerCase().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (EMAIL.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_email.requestFocus();
                            imm.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else {
                            boolean isEmail = Utils.isValidEmail(EMAIL);
                            if (!isEmail) {
                                JToast.makeText(context, registrationFields.getCustom_field_name() + " invalid", Toast.LENGTH_SHORT).show();
                                et_email.requestFocus();
                                imm.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            }
                        }
                    } else {
                        // An optional email is checked only when something was typed, so leaving
                        // it blank passes.
                        if (EMAIL.length() > 0) {
                            boolean isEmail = Utils.isValidEmail(EMAIL);
                            if (!isEmail) {
                                JToast.makeText(context, registrationFields.getCustom_field_name() + " invalid", Toast.LENGTH_SHORT).show();
                                et_email.requestFocus();
                                imm.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            }
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("mobile")) {
                // The mobile number only has to be non-empty. It feeds the checkMobileNo request
                // and, when verification is configured, the OTP send.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    MOBILE = et_mobilenumber.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (MOBILE.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_mobilenumber.requestFocus();
                            imm.showSoftInput(et_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("password")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    PASSWORD = et_password.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (PASSWORD.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_password.requestFocus();
                            imm.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (PASSWORD.length() < 6) {
                            JToast.makeText(context, registrationFields.getCustom_field_name() + " should contain at least six characters", Toast.LENGTH_SHORT).show();
                            et_password.requestFocus();
                            imm.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        // An optional password is allowed to be empty, but if anything is typed it
                        // must still reach 6 characters.
                        if (PASSWORD.length() > 0) {
                            if (PASSWORD.length() < 6) {
                                JToast.makeText(context, registrationFields.getCustom_field_name() + " should contain at least six characters", Toast.LENGTH_SHORT).show();
                                et_password.requestFocus();
                                imm.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            }
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("confirm password")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    // Compared with PASSWORD as read earlier in this same loop. PASSWORD holds the
                    // typed value only if the configuration lists "password" before "confirm
                    // password"; otherwise it is still "" here.
                    CONFIRM_PASSWORD = et_confirm_password.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (CONFIRM_PASSWORD.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_confirm_password.requestFocus();
                            imm.showSoftInput(et_confirm_password, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (CONFIRM_PASSWORD.length() < 6) {
                            JToast.makeText(context, registrationFields.getCustom_field_name() + " should contain at least six characters", Toast.LENGTH_SHORT).show();
                            et_confirm_password.requestFocus();
                            imm.showSoftInput(et_confirm_password, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (!CONFIRM_PASSWORD.equals(PASSWORD)) {
                            JToast.makeText(context, registrationFields.getCustom_field_name() + " not matched", Toast.LENGTH_SHORT).show();
                            et_confirm_password.requestFocus();
                            imm.showSoftInput(et_confirm_password, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        if (CONFIRM_PASSWORD.length() > 0) {
                            if (CONFIRM_PASSWORD.length() < 6) {
                                JToast.makeText(context, registrationFields.getCustom_field_name() + " should contain at least six characters", Toast.LENGTH_SHORT).show();
                                et_confirm_password.requestFocus();
                                imm.showSoftInput(et_confirm_password, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            } else if (!CONFIRM_PASSWORD.equals(PASSWORD)) {
                                JToast.makeText(context, registrationFields.getCustom_field_name() + " not matched", Toast.LENGTH_SHORT).show();
                                et_confirm_password.requestFocus();
                                imm.showSoftInput(et_confirm_password, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            }
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("group")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    // Only the text is checked. The course ID sent later is the one the picker
                    // stored in selectedCourseID.
                    COURSE = et_course.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (COURSE.equalsIgnoreCase("")) {
                            JToast.makeText(context, "Select " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_course.requestFocus();
                            imm.showSoftInput(et_course, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("gender")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    GENDER = et_gender.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (GENDER.equalsIgnoreCase("")) {
                            JToast.makeText(context, "Select " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_gender.requestFocus();
                            imm.showSoftInput(et_gender, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("address")) {
                // The address only has to be non-empty after trimming.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    ADDRESS = et_address.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (ADDRESS.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_address.requestFocus();
                            imm.showSoftInput(et_address, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("country")) {
                // Country, state and city are judged by their field text. doStudentRegistration
                // later maps an empty text to ID "0" and a filled one to the stored picker ID.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    COUNTRY = et_country.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (COUNTRY.equalsIgnoreCase("")) {
                            JToast.makeText(context, "Select " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_country.requestFocus();
                            imm.showSoftInput(et_country, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("state")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    STATE = et_state.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (STATE.equalsIgnoreCase("")) {
                            JToast.makeText(context, "Select " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_state.requestFocus();
                            imm.showSoftInput(et_state, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("city")) {
                // This toast's wording differs from the other pickers: it reads "Select <name>
                // required".
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    CITY = et_city.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (CITY.equalsIgnoreCase("")) {
                            JToast.makeText(context, "Select " + registrationFields.getCustom_field_name() + " required", Toast.LENGTH_SHORT).show();
                            et_city.requestFocus();
                            imm.showSoftInput(et_city, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("zipcode")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    ZIPCODE = et_zipcode.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (ZIPCODE.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_zipcode.requestFocus();
                            imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (ZIPCODE.length() < 3) {
                            JToast.makeText(context, registrationFields.getCustom_field_name() + " should contain at least three characters", Toast.LENGTH_SHORT).show();
                            et_zipcode.requestFocus();
                            imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        if (ZIPCODE.length() > 0) {
                            if (ZIPCODE.length() < 3) {
                                JToast.makeText(context, registrationFields.getCustom_field_name() + " should contain at least three characters", Toast.LENGTH_SHORT).show();
                                et_zipcode.requestFocus();
                                imm.showSoftInput(et_zipcode, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            }
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("phone")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    ALTERNATE_MOBILE = et_alternate_mobilenumber.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (ALTERNATE_MOBILE.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_alternate_mobilenumber.requestFocus();
                            imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } else if (ALTERNATE_MOBILE.length() < 4) {
                            JToast.makeText(context, registrationFields.getCustom_field_name() + " should be between 4 to 15 digits", Toast.LENGTH_SHORT).show();
                            et_alternate_mobilenumber.requestFocus();
                            imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    } else {
                        if (ALTERNATE_MOBILE.length() > 0) {
                            if (ALTERNATE_MOBILE.length() < 4) {
                                JToast.makeText(context, registrationFields.getCustom_field_name() + " should be between 4 to 15 digits", Toast.LENGTH_SHORT).show();
                                et_alternate_mobilenumber.requestFocus();
                                imm.showSoftInput(et_alternate_mobilenumber, InputMethodManager.SHOW_IMPLICIT);
                                return;
                            }
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("enrollment number")) {
                // The enrollment number only has to be non-empty when mandatory. Its value also
                // goes to checkMobileNo so the server can test it for reuse.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    ENROLLMENT_NUMBER = et_enrollment_number.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (ENROLLMENT_NUMBER.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_enrollment_number.requestFocus();
                            imm.showSoftInput(et_enrollment_number, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("extra1")) {
                // The five extra fields follow the same rule: non-empty after trimming when
                // mandatory, with no other check.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    EXTRA1 = et_extra1.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (EXTRA1.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_extra1.requestFocus();
                            imm.showSoftInput(et_extra1, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("extra2")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    EXTRA2 = et_extra2.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (EXTRA2.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_extra2.requestFocus();
                            imm.showSoftInput(et_extra2, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("extra3")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    EXTRA3 = et_extra3.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (EXTRA3.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_extra3.requestFocus();
                            imm.showSoftInput(et_extra3, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("extra4")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    EXTRA4 = et_extra4.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (EXTRA4.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_extra4.requestFocus();
                            imm.showSoftInput(et_extra4, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("extra5")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    EXTRA5 = et_extra5.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (EXTRA5.length() == 0) {
                            JToast.makeText(context, "Enter " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_extra5.requestFocus();
                            imm.showSoftInput(et_extra5, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("dob")) {
                // The date text can only come from the picker, which fills it in dd-MM-yyyy form,
                // so emptiness is the only check.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    DOB = et_dob.getText().toString().trim();
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (DOB.equalsIgnoreCase("")) {
                            JToast.makeText(context, "Select " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            et_dob.requestFocus();
                            imm.showSoftInput(et_dob, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("profile picture")) {
                // Pictures are checked by their flag alone. The Base64 text was already computed
                // above, before the loop.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (!isProfileImageUploaded) {
                            JToast.makeText(context, "Select " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            userphoto_imageView.requestFocus();
                            imm.showSoftInput(userphoto_imageView, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            } else if (registrationFields.getActual_field().trim().equalsIgnoreCase("signature")) {
                // A mandatory signature fails until a cropped signature image has set
                // isSignatureImageUploaded.
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    if (registrationFields.getMandatory().trim().equalsIgnoreCase("1")) {
                        if (!isSignatureImageUploaded) {
                            JToast.makeText(context, "Select " + registrationFields.getCustom_field_name(), Toast.LENGTH_SHORT).show();
                            usersignature_imageView.requestFocus();
                            imm.showSoftInput(usersignature_imageView, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        }
                    }
                }
            }
        }
        // JSONObject.quote escapes the user's values, so quotes or backslashes keep the body valid
        // JSON. For example, a mobile typed as 98"7 becomes "98\"7". The flag is always "1".
        // Hidden fields go out as "".
        String str = "{\"mobile\":" + JSONObject.quote(MOBILE) + ",\"email\":" + JSONObject.quote(EMAIL) + ",\"flag\":\"1\",\"enrollmentNo\":" + JSONObject.quote(ENROLLMENT_NUMBER) + "}";
        String postDataStr = Utils.getRequestDataString(context, "TEMbl", "checkMobileNo", str);
        getcheckMobileNo(postDataStr);
    }

    /**
     * Decides whether the mobile number must be verified. If the "mobile" entry is shown and its
     * verify_field is "1", it sends an OTP and opens the OTP dialog. Otherwise it registers at
     * once with an empty OTP.
     */
    private void callaftermobilenumbervalidcheck() {

        boolean needtovalidatemobilenumber = false;
        for (int i = 0; i < coursesResponse.getClientLogo().getData().getRegistration_fields().size(); i++) {
            CoursesResponse.RegistrationFields registrationFields = coursesResponse.getClientLogo().getData().getRegistration_fields().get(i);
            if (registrationFields.getActual_field().trim().equalsIgnoreCase("mobile")) {
                if (registrationFields.getShow().trim().equalsIgnoreCase("1")) {
                    if (registrationFields.getVerify_field().trim().equalsIgnoreCase("1")) {
                        needtovalidatemobilenumber = true;
                    }
                }
            }
        }
        if (!needtovalidatemobilenumber) {
            doStudentRegistration("");
        } else {
            // The OTP send is enqueued before the dialog is built. The dialog appears without
            // waiting, and the send result's toast or alert shows over it.
            sendotptostudent(MOBILE);
            LayoutInflater inflater = getLayoutInflater();
            View otp_layout = inflater.inflate(R.layout.layout_otpvalidate, null);

            final TextView tv_otp_txt2 = otp_layout.findViewById(R.id.otp_txt2);
            otp_view = otp_layout.findViewById(R.id.otp_view);
            btn_validateotp = otp_layout.findViewById(R.id.btn_validateotp);

            TextView enteredwrongnumber_txtView = otp_layout.findViewById(R.id.enteredwrongnumber_txtView);
            TextView resend_otp_txtView = otp_layout.findViewById(R.id.resend_otp_txtView);

            tv_otp_txt2.setText("OTP has been sent to " + MOBILE);


            // The values are copied so that resend and validate use the number the dialog was
            // opened for, even if a later register press rewrites the MOBILE field.
            final String finalMOBILE = MOBILE;

            // The OTP view's listener only logs the entered code. Verification happens only when
            // the validate button is pressed.
            otp_view.setListener(new OtpListener() {
                @Override
                public void onOtpEntered(String otp) {
                    Log.d("onOtpEntered=>", otp);
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(otp_layout);
            // The dialog cannot be cancelled. The wrong-number text is the only way out without
            // verifying; it just dismisses the dialog, so the user can edit the number and press
            // register again.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.show();

            enteredwrongnumber_txtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            resend_otp_txtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendotptostudent(finalMOBILE);
                }
            });

            final String finalMOBILE2 = MOBILE;
            btn_validateotp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OTP is read from the view when the button is pressed, so whatever is
                    // typed at that moment is what gets verified.
                    verifyOTP(otp_view.getOTP(), finalMOBILE2, dialog);
                }
            });
        }
    }

    /**
     * Builds the verifyStudentMobileOTP body from the number and the typed OTP. The OTP is also
     * passed on so that a successful check can include it in the registration request.
     */
    private void verifyOTP(String otp, String MOBILE, AlertDialog dialog) {
        String str = "{\"mobile\":\"" + MOBILE + "\",\"otp\":\"" + otp + "\"}";
        String postDataStr = Utils.getRequestDataString(context, "TEMbl", "verifyStudentMobileOTP", str);
        verifyotpviamobile(postDataStr, otp, dialog);
    }

    /**
     * The confirmation text is prepared here but shown only when the send reply reports "success".
     */
    private void sendotptostudent(String MOBILE) {
        String msg = "OTP has been sent to " + MOBILE;
        String str = "{\"mobile\":\"" + MOBILE + "\"}";
        String postDataStr = Utils.getRequestDataString(context, "TEMbl", "sendStudentMobileOTP", str);
        getotpviamobile(postDataStr, msg);
    }

    /**
     * Sends an OTP without a progress dialog, so sending and resending never block the OTP dialog.
     * "no_record" and "error" show the server's message in an alert; "success" shows a short
     * toast.
     */
    private void getotpviamobile(String postDataStr, String msg) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getOTP(postDataStr).enqueue(new Callback<SendOTPResponse>() {
                @Override
                public void onResponse(@NonNull Call<SendOTPResponse> call, @NonNull Response<SendOTPResponse> response) {
                    try {
                        SendOTPResponse serverResponse = response.body();
                        if (serverResponse != null) {
                            if (serverResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                Utils.showAlertDialog(context, serverResponse.getNo_record().getMsg().trim());
                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("error")) {
                                Utils.showAlertDialog(context, serverResponse.getError().getMsg().trim());
                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("success")) {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SendOTPResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                        return;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the OTP with the server. Only "success" dismisses the OTP dialog and registers with
     * the verified code. Any other result leaves the dialog open so the user can retry or resend.
     */
    private void verifyotpviamobile(String postDataStr, String otp, AlertDialog dialog) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).verifyOTP(postDataStr).enqueue(new Callback<SendOTPResponse>() {
                @Override
                public void onResponse(@NonNull Call<SendOTPResponse> call, @NonNull Response<SendOTPResponse> response) {
                    dismissProgressDialog();
                    try {
                        SendOTPResponse serverResponse = response.body();
                        if (serverResponse != null) {
                            if (serverResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                Utils.showAlertDialog(context, serverResponse.getNo_record().getMsg().trim());
                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("error")) {
                                Utils.showAlertDialog(context, serverResponse.getError().getMsg().trim());
                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("success")) {
                                // The dialog is dismissed before registration starts, so the
                                // registration progress dialog and its results are not hidden
                                // behind it.
                                dialog.dismiss();
                                doStudentRegistration(otp);
                            }
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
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
                        return;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the newUser request from the captured values and the picker IDs, then sends it. The
     * otp argument is "" when no verification was configured, or the verified code otherwise.
     */
    private void doStudentRegistration(String otp) {
        try {
            // The password is sent as Base64 of its UTF-8 bytes; for example, "abc123" becomes
            // "YWJjMTIz". The PASSWORD field itself now holds the encoded text until the next
            // register press resets it and reads it again.
            byte[] data = PASSWORD.getBytes("UTF-8");
            PASSWORD = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String SelectedCourseID = "";
        // An empty field text maps to "0", so hidden or unselected pickers send "0"; otherwise the
        // ID stored by the picker is used. For example, COURSE "" gives a courseId of "0".
        if (COURSE.length() == 0) {
            SelectedCourseID = "0";
        } else {
            SelectedCourseID = selectedCourseID;
        }
        String SelectedStateID = "";
        if (STATE.length() == 0) {
            SelectedStateID = "0";
        } else {
            SelectedStateID = selectedStateID;
        }
        String SelectedCityID = "";
        if (CITY.length() == 0) {
            SelectedCityID = "0";
        } else {
            SelectedCityID = selectedCityID;
        }
        String SelectedCountryID = "";
        if (COUNTRY.length() == 0) {
            SelectedCountryID = "0";
        } else {
            SelectedCountryID = selectedCountryID;
        }

        // app_version is the app's versionName and stays "" if the package lookup fails.
        String app_version = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            app_version = pInfo.versionName;
            int verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // JSONObject escapes every value. The keys are the names the newUser method receives, and
        // the picker IDs go under "courseId", "state", "city" and "country".
        JSONObject obj = new JSONObject();
        try {
            obj.put("email", EMAIL);
            obj.put("name", NAME);
            obj.put("mobile", MOBILE);
            obj.put("password", PASSWORD);
            obj.put("courseId", SelectedCourseID);
            obj.put("state", SelectedStateID);
            obj.put("city", SelectedCityID);
            obj.put("country", SelectedCountryID);
            obj.put("pincode", ZIPCODE);
            obj.put("gender", GENDER);
            obj.put("address", ADDRESS);
            obj.put("dob", DOB);
            obj.put("profilePic", PROFILE_PHOTO_BASE64);
            obj.put("signaturePic", SIGNATURE_PHOTO_BASE64);
            obj.put("enrollment_number", ENROLLMENT_NUMBER);
            obj.put("extra1", EXTRA1);
            obj.put("extra2", EXTRA2);
            obj.put("extra3", EXTRA3);
            obj.put("extra4", EXTRA4);
            obj.put("extra5", EXTRA5);
            obj.put("phone", ALTERNATE_MOBILE);
            obj.put("app_version", app_version);
            obj.put("otp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String postDataStr = Utils.getRequestDataString(context, "TEMbl", "newUser", obj.toString());

        // The plain email, name, mobile and course are passed along so they can be stored in
        // preferences if registration succeeds. selectedCourseName is null when no course was ever
        // picked.
        getRegistrationData(postDataStr, EMAIL, NAME, MOBILE, selectedCourseName, SelectedCourseID);
    }

    /**
     * Sends the registration. On "success", status "0" means the email is already registered, and
     * a toast names the field by its configured name. Any other status stores the access token and
     * user details, then moves to MyTest through gotoActivityAndClearTop. "no_record" and "error"
     * show the server's message.
     */
    private void getRegistrationData(String postDataStr, String EMAIL, String NAME, String MOBILE, String selectedCourse, String courseId) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getRegistration(postDataStr).enqueue(new Callback<RegistrationResponse>() {
                @Override
                public void onResponse(@NonNull Call<RegistrationResponse> call, @NonNull Response<RegistrationResponse> response) {
                    dismissProgressDialog();
                    try {
                        RegistrationResponse serverResponse = response.body();
                        if (serverResponse != null) {
                            if (serverResponse.getResult().trim().equalsIgnoreCase("no_record")) {
                                Utils.showAlertDialog(context, serverResponse.getNo_record().getMsg().trim());

                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("error")) {
                                Utils.showAlertDialog(context, serverResponse.getError().getMsg().trim());

                            } else if (serverResponse.getResult().trim().equalsIgnoreCase("success")) {
                                if (serverResponse.getStatus().trim().equals("0")) {
                                    // The loop only looks up the email entry's custom name for the
                                    // message, so the toast uses the server's wording for that
                                    // field.
                                    for (int i = 0; i < coursesResponse.getClientLogo().getData().getRegistration_fields().size(); i++) {
                                        CoursesResponse.RegistrationFields registrationFields = coursesResponse.getClientLogo().getData().getRegistration_fields().get(i);
                                        if (registrationFields.getActual_field().trim().equalsIgnoreCase("email")) {
                                            JToast.makeText(context, registrationFields.getCustom_field_name() + " already exist", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } else {
                                    AppPreferenceManager appPreferenceManager = AppPreferenceManager.getInstance(context);
                                    // The access token and profile picture come from the reply;
                                    // the other saved values are the ones passed into this method.
                                    // userbatch is stored as "".
                                    appPreferenceManager.saveString("ACCESS_TOKEN", serverResponse.getACCESS_TOKEN().trim());
                                    appPreferenceManager.saveString("userEmail", EMAIL);
                                    appPreferenceManager.saveString("userName", NAME);
                                    appPreferenceManager.saveString("userMobileNumber", MOBILE);
                                    appPreferenceManager.saveString("userCourseName", selectedCourse);
                                    appPreferenceManager.saveString("userCourseId", courseId);
                                    appPreferenceManager.saveString("userbatch", "");
                                    appPreferenceManager.saveString("userprofilePic", serverResponse.getData().getProfilePic());
                                    gotoActivityAndClearTop(MyTest.class);
                                }
                            }
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RegistrationResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                        return;
                    }
                    // Unlike the other requests, any other failure here also shows a generic
                    // alert, so the user learns that the account was not created.
                    Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishing returns the user to whichever screen opened registration.
     */
    @OnClick(R.id.ll_sign_in)
    public void SignIn_click() {
        finish();
    }

    /**
     * The toolbar's home arrow behaves like the back button. The item is still passed on to the
     * base class afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registration here is paired with unregistration in onPause, so bus events reach this screen
     * only while it is in the foreground. EventBus refuses to register the same subscriber twice,
     * so the calls have to stay balanced.
     */
    @Override
    public void onResume() {
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives any Boolean posted on the default bus. false goes to the offline screen through
     * request 1501, and true is ignored.
     */
    @Subscribe
    public void onEvent(Boolean aBoolean) {
        if (!aBoolean) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
    }

    /**
     * Handles four kinds of result. Request codes 2 and 3 pass the picked image to the cropper.
     * The cropper's result is decoded, shown in the view that ImageClickType selects, and marks
     * that picture as present. Request 1501 finishes this screen whether the result is OK or
     * cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // Photo and signature crops share this one request code, which is why
                // ImageClickType decides where the bitmap goes.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();

                Bitmap thumbnail = null;
                try {
                    // Loads the cropped file at full resolution. Registerbtn_click re-compresses
                    // it from the image view when the form is submitted.
                    thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 70, bytes);

                    // If ImageClickType matches neither value, the bitmap is discarded and both
                    // flags stay as they were.
                    if (ImageClickType.equalsIgnoreCase("photo")) {
                        userphoto_imageView.setImageBitmap(thumbnail);
                        isProfileImageUploaded = true;
                    } else if (ImageClickType.equalsIgnoreCase("signature")) {
                        usersignature_imageView.setImageBitmap(thumbnail);
                        isSignatureImageUploaded = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2) {
                // The content URI of the chosen gallery image goes to the cropper with guidelines
                // shown. Its result comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                Uri resultUri = data.getData();
                CropImage.activity(resultUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            } else if (requestCode == 3) {
                Uri resultUri = data.getData();
                CropImage.activity(resultUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
            } else if (requestCode == 1501) {
                finish();
            }
        } else {
            // Even a cancelled return from request 1501 finishes the activity, so leaving the
            // offline screen always closes registration.
            if (requestCode == 1501) {
                finish();
            }
        }
    }
}
