/*
 * Shows a user's saved profile in editable fields, lets them pick a group, country, state and city
 * from dialogs, and sends the edited profile back to the server. onCreateView reads a
 * ProfileResponse from the fragment arguments, fills the text fields, and builds pairs of parallel
 * name and id lists that the pickers show. Picking a country fetches that country's states, and
 * picking a state fetches its cities. Each pick clears the levels below it. The save button checks
 * the fields, builds the JSON request and posts it; on success it stores values in
 * AppPreferenceManager and hands control back to the host EditProfile activity. One progress
 * dialog field is shared by every network call.
 */
package com.ixnorex.aknsolutions.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.activities.EditProfile;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.JToast;
import com.ixnorex.aknsolutions.helper.RippleButton;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.CheckMobileNumberObject;
import com.ixnorex.aknsolutions.pojos.CityList;
import com.ixnorex.aknsolutions.pojos.ProfileResponse;
import com.ixnorex.aknsolutions.pojos.StateList;
import com.ixnorex.aknsolutions.pojos.UpdateProfileResponse;

import org.json.JSONObject;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The caller must put a serializable ProfileResponse under the key "profileResponse" in the
 * arguments. The host activity must be EditProfile, because the success path casts getActivity()
 * to it.
 */
public class ProfileDetail extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, so every bound view is null before that call.
     */
    @BindView(R.id.student_name_edit_text)
    EditText student_name_edit_text;
    @BindView(R.id.mobile_edit_text)
    EditText mobile_edit_text;
    @BindView(R.id.address_edit_text)
    EditText address_edit_text;
    @BindView(R.id.zipcode_edit_text)
    EditText zipcode_edit_text;
    @BindView(R.id.state_rl)
    RelativeLayout state_rl;
    @BindView(R.id.state_edit_text)
    EditText state_edit_text;
    @BindView(R.id.city_rl)
    RelativeLayout city_rl;
    @BindView(R.id.city_edit_text)
    EditText city_edit_text;
    /**
     * Row holding the group picker; it is hidden when the profile already carries a course.
     */
    @BindView(R.id.group_rl)
    RelativeLayout group_rl;
    @BindView(R.id.group_edit_text)
    EditText group_edit_text;
    @BindView(R.id.country_rl)
    RelativeLayout country_rl;
    @BindView(R.id.country_edit_text)
    EditText country_edit_text;
    @BindView(R.id.btn_SaveProfileData)
    RippleButton btn_SaveProfileData;

    /**
     * Read from the arguments; it supplies the starting field values and the first contents of all
     * four list pairs.
     */
    ProfileResponse profileResponse;
    /**
     * Parallel to courseIdList: entry i here is the display name for id i there, and a dialog's
     * item position indexes both lists.
     */
    ArrayList<String> courselist = new ArrayList<>();
    ArrayList<String> courseIdList = new ArrayList<>();
    /**
     * Country names and ids, kept in parallel like the course lists and filled once from the
     * profile.
     */
    ArrayList<String> countrynamelist = new ArrayList<>();
    ArrayList<String> countryIdList = new ArrayList<>();
    /**
     * State names and ids, first filled from the profile and replaced by getStateList after each
     * country pick.
     */
    ArrayList<String> statenamelist = new ArrayList<>();
    ArrayList<String> stateIdList = new ArrayList<>();
    /**
     * City names and ids, first filled from the profile and replaced by getCityList after each
     * state pick.
     */
    ArrayList<String> citynamelist = new ArrayList<>();
    ArrayList<String> cityIdList = new ArrayList<>();
    /**
     * Saved to preferences as "userCourseName" on a successful update; "-NA-" when the profile has
     * no course.
     */
    String courseName;
    /**
     * "0" means no group is chosen, and SaveProfileData refuses to send in that case.
     */
    String courseId;
    /**
     * Together with stateId and cityId, sent as-is in the save request; "0" stands for no choice,
     * and each is reset to "0" when a higher level changes.
     */
    String countryId;
    String stateId;
    String cityId;
    /**
     * The single progress dialog; showProgressDialog always dismisses the current one before it
     * creates a new one.
     */
    private Dialog dialog;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change.
     */
    public ProfileDetail() {

    }

    /**
     * Inflates the layout, binds views, fills the fields from the profile and attaches the picker
     * and focus listeners. It returns the view whether or not the profile was present.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View instance = inflater.inflate(R.layout.fragment_profiledetail, container, false);
        // Must run before any bound field is touched, since those fields are null until this call.
        ButterKnife.bind(this, instance);

        // Keeps the soft keyboard closed when the screen first appears, even though the first
        // field could take focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //set Roboto Regular Font
        Utils.setRobotoRegularFont(getActivity(), student_name_edit_text);
        Utils.setRobotoRegularFont(getActivity(), mobile_edit_text);
        Utils.setRobotoRegularFont(getActivity(), address_edit_text);
        Utils.setRobotoRegularFont(getActivity(), zipcode_edit_text);
        Utils.setRobotoRegularFont(getActivity(), group_edit_text);
        Utils.setRobotoRegularFont(getActivity(), country_edit_text);
        Utils.setRobotoRegularFont(getActivity(), state_edit_text);
        Utils.setRobotoRegularFont(getActivity(), city_edit_text);

        // The key must match the one the caller used when it built the arguments Bundle.
        profileResponse = (ProfileResponse) getArguments().getSerializable("profileResponse");

        // A null profile skips all setup and shows a blocking error dialog instead.
        if (profileResponse != null) {
            // Any exception inside this block prints its stack trace and stops the steps after it,
            // so the fields and listeners set later in the block remain at their defaults.
            try {

                //setting Name
                if (!TextUtils.isEmpty(profileResponse.getPersonalDetail().getData().getName()) && !profileResponse.getPersonalDetail().getData().getName().equalsIgnoreCase("0") && !profileResponse.getPersonalDetail().getData().getName().equalsIgnoreCase("") && !profileResponse.getPersonalDetail().getData().getName().equalsIgnoreCase("null") && profileResponse.getPersonalDetail().getData().getName() != null) {
                    // Reached only when the name is non-empty and not "0" or "null" in any letter
                    // case; for example, a stored "NULL" leaves the box empty.
                    student_name_edit_text.setText(profileResponse.getPersonalDetail().getData().getName());
                } else {
                    student_name_edit_text.setText("");
                }

                //setting Mobile
                if (!TextUtils.isEmpty(profileResponse.getPersonalDetail().getData().getMobile()) && !profileResponse.getPersonalDetail().getData().getMobile().equalsIgnoreCase("0") && !profileResponse.getPersonalDetail().getData().getMobile().equalsIgnoreCase("") && !profileResponse.getPersonalDetail().getData().getMobile().equalsIgnoreCase("null") && profileResponse.getPersonalDetail().getData().getMobile() != null) {
                    // Uses the same placeholder test as the name, so "0", "null" or an empty value
                    // shows as a blank mobile field.
                    mobile_edit_text.setText(profileResponse.getPersonalDetail().getData().getMobile());
                } else {
                    mobile_edit_text.setText("");
                }

                // When the mobile field loses focus with non-blank text, the number is sent to the
                // server for checking. Only an error result reaches the user, as a toast.
                mobile_edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus == false) {
                            if (mobile_edit_text.getText().toString().trim().length() > 0) {
                                // JSONObject.quote adds the surrounding quotes and escapes the
                                // trimmed text, so quotes or backslashes typed by the user stay
                                // inside the value.
                                String strJsonObject = "{\"mobile\":" + JSONObject.quote(mobile_edit_text.getText().toString().trim()) + "}";
                                // Passes the service string, the "checkMobileNo" method name and
                                // the JSON to Utils.getRequestDataString; the returned string is
                                // the request body that is sent.
                                String strJson = Utils.getRequestDataString(getActivity(), "TEMbl", "checkMobileNo", strJsonObject);
                                getcheckMobileNo(strJson);
                            }
                        }
                    }
                });

                //setting Address
                if (!TextUtils.isEmpty(profileResponse.getPersonalDetail().getData().getAddress()) && !profileResponse.getPersonalDetail().getData().getAddress().equalsIgnoreCase("0") && !profileResponse.getPersonalDetail().getData().getAddress().equalsIgnoreCase("") && !profileResponse.getPersonalDetail().getData().getAddress().equalsIgnoreCase("null") && profileResponse.getPersonalDetail().getData().getAddress() != null) {
                    // Same placeholder test as the name, applied to the address.
                    address_edit_text.setText(profileResponse.getPersonalDetail().getData().getAddress());
                } else {
                    address_edit_text.setText("");
                }

                //setting Zipcode
                if (!TextUtils.isEmpty(profileResponse.getPersonalDetail().getData().getZipcode()) && !profileResponse.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("0") && !profileResponse.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("") && !profileResponse.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("null") && profileResponse.getPersonalDetail().getData().getZipcode() != null) {
                    // Same placeholder test as the name, applied to the zip code.
                    zipcode_edit_text.setText(profileResponse.getPersonalDetail().getData().getZipcode());
                } else {
                    zipcode_edit_text.setText("");
                }

                //setting Course Name
                if (!TextUtils.isEmpty(profileResponse.getPersonalDetail().getData().getCourseName()) && !profileResponse.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("0") && !profileResponse.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("") && !profileResponse.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("null") && profileResponse.getPersonalDetail().getData().getCourseName() != null) {
                    // Shows the saved course name; the id that is sent comes from the lookup
                    // below, not from this text.
                    group_edit_text.setText(profileResponse.getPersonalDetail().getData().getCourseName());
                } else {
                    group_edit_text.setText("");
                }

                //setting Country Name
                if (!TextUtils.isEmpty(profileResponse.getPersonalDetail().getData().getCountryName()) && !profileResponse.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("0") && !profileResponse.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("") && !profileResponse.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("null") && profileResponse.getPersonalDetail().getData().getCountryName() != null) {
                    country_edit_text.setText(profileResponse.getPersonalDetail().getData().getCountryName());
                } else {
                    country_edit_text.setText("");
                }

                //setting State Name
                if (!TextUtils.isEmpty(profileResponse.getPersonalDetail().getData().getStateName()) && !profileResponse.getPersonalDetail().getData().getStateName().equalsIgnoreCase("0") && !profileResponse.getPersonalDetail().getData().getStateName().equalsIgnoreCase("") && !profileResponse.getPersonalDetail().getData().getStateName().equalsIgnoreCase("null") && profileResponse.getPersonalDetail().getData().getStateName() != null) {
                    state_edit_text.setText(profileResponse.getPersonalDetail().getData().getStateName());
                } else {
                    state_edit_text.setText("");
                }

                //setting City Name
                if (!TextUtils.isEmpty(profileResponse.getPersonalDetail().getData().getCityName()) && !profileResponse.getPersonalDetail().getData().getCityName().equalsIgnoreCase("0") && !profileResponse.getPersonalDetail().getData().getCityName().equalsIgnoreCase("") && !profileResponse.getPersonalDetail().getData().getCityName().equalsIgnoreCase("null") && profileResponse.getPersonalDetail().getData().getCityName() != null) {
                    city_edit_text.setText(profileResponse.getPersonalDetail().getData().getCityName());
                } else {
                    city_edit_text.setText("");
                }

                // Course Detail Dialog
                courselist.clear();
                // The lists are cleared before they are refilled because the fragment instance and
                // its fields can outlive the view. Without this, a second onCreateView would
                // append duplicate entries.
                courseIdList.clear();
                // When the course data is null the lists stay empty, and the group dialog opens
                // with no items.
                if (profileResponse.getCourseDetail().getData() != null) {
                    for (int i = 0; i < profileResponse.getCourseDetail().getData().size(); i++) {
                        courselist.add(profileResponse.getCourseDetail().getData().get(i).getCourseName());
                        courseIdList.add(profileResponse.getCourseDetail().getData().get(i).getCourseId());
                    }
                }

                // The saved course id decides whether the group row is shown and what courseId
                // starts as.
                String strCourseId = profileResponse.getPersonalDetail().getData().getCourseId();
                try {
                    // Null and "0" lead to the same state: the group row is shown and courseId is
                    // "0", so save is blocked until a group is picked.
                    if (strCourseId != null) {

                        if (!strCourseId.equalsIgnoreCase("0")) {
                            // a course no longer in the list stays the student's course
                            courseId = strCourseId.trim();
                            courseName = profileResponse.getPersonalDetail().getData().getCourseName();
                            // A trimmed, case-insensitive match replaces the id and name with the
                            // list's values. For example, a saved " 12" matches a list entry "12",
                            // so courseId becomes "12" and courseName becomes that entry's trimmed
                            // name.
                            for (int k = 0; k < courseIdList.size(); k++) {
                                if (strCourseId.trim().equalsIgnoreCase(courseIdList.get(k).trim())) {
                                    courseId = courseIdList.get(k).trim();
                                    courseName = courselist.get(k).trim();
                                    break;
                                }
                            }
                            // With the picker row hidden, an existing course is sent unchanged on
                            // save.
                            group_rl.setVisibility(View.GONE);
                        } else {
                            group_rl.setVisibility(View.VISIBLE);
                            courseId = "0";
                            courseName = "-NA-";
                        }

                    } else {
                        group_rl.setVisibility(View.VISIBLE);
                        courseId = "0";
                        courseName = "-NA-";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Removing the key listener stops typing in the field, so the touch listener's
                // dialog is the only way to change it.
                group_edit_text.setClickable(true);
                group_edit_text.setKeyListener(null);
                group_edit_text.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_DOWN opens the dialog, so one touch gives one dialog and not
                        // one for each move or up event.
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {

                            // Built from the current courselist at touch time, so the dialog shows
                            // whatever the list holds at that moment.
                            final CharSequence[] items = courselist.toArray(new String[courselist.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("Select Group");
                            builder.setItems(items, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {
                                    // The item is a position in the array built from courselist,
                                    // and that position is valid in courseIdList because both were
                                    // filled in the same loop.
                                    courseId = courseIdList.get(item);
                                    courseName = courselist.get(item);
                                    group_edit_text.setText(courselist.get(item));
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                        // Returning false lets the EditText go on handling the touch in its normal
                        // way.
                        return false;
                    }
                });

                // Country Detail Dialog
                countrynamelist.clear();
                countryIdList.clear();
                for (int j = 0; j < profileResponse.getCountryDetail().getData().size(); j++) {
                    countrynamelist.add(profileResponse.getCountryDetail().getData().get(j).getCountryName());
                    countryIdList.add(profileResponse.getCountryDetail().getData().get(j).getCountryId());
                }

                // countryId is set only when a list entry matches. When nothing matches it keeps
                // its earlier value.
                String strcountryId1 = profileResponse.getPersonalDetail().getData().getCountryId();
                try {
                    // A null saved id throws here; the inner catch handles it, so countryId stays
                    // unchanged and setup continues.
                    if (!strcountryId1.equalsIgnoreCase("0")) {
                        for (int k = 0; k < countryIdList.size(); k++) {
                            if (strcountryId1.trim().equalsIgnoreCase(countryIdList.get(k).trim())) {
                                countryId = countryIdList.get(k).trim();
                                break;
                            }
                        }
                    } else {
                        countryId = "0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                country_edit_text.setClickable(true);
                country_edit_text.setKeyListener(null);
                country_edit_text.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {

                            final CharSequence[] items = countrynamelist.toArray(new String[countrynamelist.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("Select Country");
                            builder.setItems(items, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int item) {

                                    // Changing the country clears the state and city choices: both
                                    // ids go back to "0", their text boxes are blanked and their
                                    // lists are emptied. Until the new states arrive, the state
                                    // picker shows the "select country first" toast.
                                    countryId = countryIdList.get(item);
                                    country_edit_text.setText(countrynamelist.get(item));

                                    stateId = "0";
                                    cityId = "0";
                                    state_edit_text.setText("");
                                    city_edit_text.setText("");
                                    statenamelist.clear();
                                    stateIdList.clear();
                                    citynamelist.clear();
                                    cityIdList.clear();

                                    // The id comes from the country list and is placed between
                                    // literal quotes, with no escaping.
                                    String strJsonObject = "{\"countryId\":\"" + countryId + "\"}";
                                    String stateJson = Utils.getRequestDataString(getActivity(), "TEMbl", "getState", strJsonObject);
                                    // Runs asynchronously; the state lists stay empty until the
                                    // response fills them.
                                    getStateList(stateJson);
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                        return false;
                    }
                });

                // State Detail Dialog
                statenamelist.clear();
                stateIdList.clear();
                // A missing state list is caught here, so the lists stay empty and the rest of
                // setup still runs.
                try {
                    for (int j = 0; j < profileResponse.getStateDetail().getData().size(); j++) {
                        statenamelist.add(profileResponse.getStateDetail().getData().get(j).getStateName());
                        stateIdList.add(profileResponse.getStateDetail().getData().get(j).getStateId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same match rule as the country: stateId changes only when a list entry matches,
                // or to "0" when the saved id is "0".
                String strstateId1 = profileResponse.getPersonalDetail().getData().getStateId();
                try {
                    if (!strstateId1.equalsIgnoreCase("0")) {
                        for (int k = 0; k < stateIdList.size(); k++) {
                            if (strstateId1.trim().equalsIgnoreCase(stateIdList.get(k).trim())) {
                                stateId = stateIdList.get(k).trim();
                                break;
                            }
                        }
                    } else {
                        stateId = "0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                state_edit_text.setClickable(true);
                state_edit_text.setKeyListener(null);
                state_edit_text.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {

                            // An empty list means no country's states are loaded yet, so the user
                            // gets a toast in place of an empty dialog.
                            if (statenamelist.size() > 0) {

                                final CharSequence[] items = statenamelist.toArray(new String[statenamelist.size()]);
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("Select State");
                                builder.setItems(items, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int item) {
                                        // The item position indexes both state lists, which were
                                        // filled together in the same order.
                                        stateId = stateIdList.get(item);
                                        state_edit_text.setText(statenamelist.get(item));

                                        // A new state makes any earlier city invalid, so the city
                                        // choice is reset before the new city list is requested.
                                        cityId = "0";
                                        city_edit_text.setText("");
                                        citynamelist.clear();
                                        cityIdList.clear();

                                        // The chosen state's id goes into the city request in the
                                        // same way the country id goes into the state request.
                                        String strJsonObject = "{\"stateId\":\"" + stateId + "\"}";
                                        String cityJson = Utils.getRequestDataString(getActivity(), "TEMbl", "getCity", strJsonObject);
                                        getCityList(cityJson);
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Toast.makeText(getActivity(), "Please select country first", Toast.LENGTH_SHORT).show();
                            }
                        }
                        return false;
                    }
                });

                // City Detail Dialog
                citynamelist.clear();
                cityIdList.clear();
                // Like the state block, a missing city list is caught here and does not stop the
                // steps after it.
                try {
                    for (int j = 0; j < profileResponse.getCityDetail().getData().size(); j++) {
                        citynamelist.add(profileResponse.getCityDetail().getData().get(j).getCityName());
                        cityIdList.add(profileResponse.getCityDetail().getData().get(j).getCityId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same match rule as the state: cityId changes only on a matching entry, or to "0"
                // when the saved id is "0".
                String strcityId1 = profileResponse.getPersonalDetail().getData().getCityId();
                try {
                    if (!strcityId1.equalsIgnoreCase("0")) {
                        for (int k = 0; k < cityIdList.size(); k++) {
                            if (strcityId1.trim().equalsIgnoreCase(cityIdList.get(k).trim())) {
                                cityId = cityIdList.get(k).trim();
                                break;
                            }
                        }
                    } else {
                        cityId = "0";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                city_edit_text.setClickable(true);
                city_edit_text.setKeyListener(null);
                city_edit_text.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {

                            // An empty list means no state's cities are loaded yet, so the user
                            // gets a toast.
                            if (citynamelist.size() > 0) {

                                final CharSequence[] items2 = citynamelist.toArray(new String[citynamelist.size()]);
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("Select City");
                                builder.setItems(items2, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int item) {
                                        // The item position indexes both city lists, which were
                                        // filled together in the same order.
                                        cityId = cityIdList.get(item);
                                        city_edit_text.setText(citynamelist.get(item));
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Toast.makeText(getActivity(), "Please select state first", Toast.LENGTH_SHORT).show();
                            }
                        }
                        return false;
                    }
                });

            } catch (Exception e) {
                // Catches whatever escaped the inner handlers and ends setup, leaving the view as
                // filled so far.
                e.printStackTrace();
            }
        } else {
            // This local builder shares its name with the progress-dialog field but is a separate
            // AlertDialog.Builder.
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage("Something went wrong. Please try again");
            dialog.setCancelable(false);

            dialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dlg, int id) {
                    dlg.dismiss();
                    // The dialog cannot be cancelled, so pressing Okay is the only way out, and it
                    // closes the host activity.
                    getActivity().finish();
                }
            });
            dialog.show();
        }

        return instance;
    }

    /**
     * Returns at once with a no-connection dialog when offline. Otherwise it shows the progress
     * dialog and sends the request. A non-null response body replaces both state lists. A null
     * body or a failure only hides the progress dialog, which leaves the lists as the country
     * handler left them, that is, empty.
     */
    private void getStateList(String requestData) {
        if (Utils.networkAvailable(getActivity())) {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(getActivity()).getStateResponse(requestData).enqueue(new Callback<StateList>() {
                @Override
                public void onResponse(@NonNull Call<StateList> call, @NonNull Response<StateList> response) {
                    dismissProgressDialog();
                    // Retrofit returns a null body for non-2xx responses, and those are treated
                    // here like an empty result.
                    StateList stateList = response.body();
                    if (stateList != null) {

                        // Clearing again guards against two responses arriving for quick repeated
                        // picks, where appending would mix both countries' states.
                        statenamelist.clear();
                        stateIdList.clear();
                        for (int i = 0; i < stateList.getData().size(); i++) {
                            statenamelist.add(stateList.getData().get(i).getStateName());
                            stateIdList.add(stateList.getData().get(i).getStateId());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<StateList> call, @NonNull Throwable t) {
                    dismissProgressDialog();
                    t.printStackTrace();
                }
            });
        } else {
            Utils.showNoInterNetConnectionDialog(getActivity(), null);
        }
    }

    /**
     * Works like getStateList but for cities: offline shows a dialog, a non-null body replaces
     * both city lists, and a null body or a failure only hides the progress dialog.
     */
    private void getCityList(String requestData) {
        if (Utils.networkAvailable(getActivity())) {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(getActivity()).getCityResponse(requestData).enqueue(new Callback<CityList>() {
                @Override
                public void onResponse(@NonNull Call<CityList> call, @NonNull Response<CityList> response) {
                    dismissProgressDialog();
                    CityList cityList = response.body();
                    if (cityList != null) {

                        // Cleared before filling for the same reason as the state lists, so two
                        // overlapping responses do not merge.
                        citynamelist.clear();
                        cityIdList.clear();
                        for (int i = 0; i < cityList.getData().size(); i++) {
                            citynamelist.add(cityList.getData().get(i).getCityName());
                            cityIdList.add(cityList.getData().get(i).getCityId());
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CityList> call, @NonNull Throwable t) {
                    dismissProgressDialog();
                    t.printStackTrace();
                }
            });
        } else {
            Utils.showNoInterNetConnectionDialog(getActivity(), null);
        }
    }

    /**
     * Dismissing the current dialog first means two quick calls leave only one dialog on screen,
     * and the field always refers to the visible one.
     */
    public void showProgressDialog() {
        try {
            dismissProgressDialog();
            dialog = new Dialog(getActivity(), R.style.TransparentDialog);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_progress_dialog, null);
            dialog.setContentView(view);
            // Non-cancelable, so the user cannot dismiss it with Back; only dismissProgressDialog
            // removes it.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called when no dialog exists or none is showing; in both cases it does nothing.
     */
    public void dismissProgressDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife wires this to the save button during bind, so it never runs before onCreateView.
     */
    @OnClick({R.id.btn_SaveProfileData})
    public void SaveProfileData() {
        try {
            // Checks run in order: name, then mobile, then group. The first one that fails shows
            // its toast and nothing is sent.
            if (student_name_edit_text.getText().toString().trim().isEmpty()) {
                Toast toast = Toast.makeText(getContext(), "Enter Full Name", Toast.LENGTH_LONG);
                toast.show();
            } else if (mobile_edit_text.getText().toString().trim().isEmpty()) {
                Toast toast = Toast.makeText(getContext(), "Enter Mobile Number", Toast.LENGTH_LONG);
                toast.show();
            } else if (courseId.equalsIgnoreCase("0")) {
                // courseId is "0" only when the profile had no course and none has been picked
                // from the dialog.
                Toast.makeText(getContext(), "Please Select Group", Toast.LENGTH_SHORT).show();
            } else {

                // user-entered values are quoted so they cannot break or extend the JSON
                String strProfileJsonObject = "{\"email\":\"" + AppPreferenceManager.getInstance(getContext()).getString("userEmail", "") + "\",\"address\":" + JSONObject.quote(address_edit_text.getText().toString().trim()) + ",\"name\":" + JSONObject.quote(student_name_edit_text.getText().toString().trim()) + ",\"city\":\"" + cityId + "\",\"courseId\":\"" + courseId + "\",\"mobile\":" + JSONObject.quote(mobile_edit_text.getText().toString().trim()) + ",\"state\":\"" + stateId + "\",\"country\":\"" + countryId + "\",\"pincode\":" + JSONObject.quote(zipcode_edit_text.getText().toString().trim()) + "}";
                // Wraps the profile JSON with the "setPersonalInfo" method name, in the same way
                // as the other requests.
                String strProfileJson = Utils.getRequestDataString(getActivity(), "TEMbl", "setPersonalInfo", strProfileJsonObject);
                updateProfileData(strProfileJson);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the state and city requests, there is no connectivity check before sending. Offline
     * cases show up as failures instead: timeouts and unknown hosts bring the no-connection
     * dialog, and every other failure brings a generic alert.
     */
    private void updateProfileData(String strProfileJson) {
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(getActivity()).updateProfileDetail(strProfileJson).enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(@NonNull Call<UpdateProfileResponse> call, @NonNull Response<UpdateProfileResponse> response) {
                    dismissProgressDialog();
                    try {
                        UpdateProfileResponse updateProfileResponse = response.body();
                        if (updateProfileResponse != null) {

                            // The result string is trimmed and compared case-insensitively against
                            // "no_record", "error" and "success". Any other value does nothing
                            // after the progress dialog is hidden.
                            if (updateProfileResponse.getResult().trim().equalsIgnoreCase("no_record")) {

                                // For "no_record" and "error", the server's own message is shown
                                // in an alert.
                                String strMessage = updateProfileResponse.getNo_record().getMsg().trim();
                                Utils.showAlertDialog(getActivity(), strMessage);

                            } else if (updateProfileResponse.getResult().trim().equalsIgnoreCase("error")) {

                                String strMessage = updateProfileResponse.getError().getMsg().trim();
                                Utils.showAlertDialog(getActivity(), strMessage);

                            } else if (updateProfileResponse.getResult().trim().equalsIgnoreCase("success")) {

                                // Stores the access token returned with the success result under
                                // "ACCESS_TOKEN".
                                AppPreferenceManager.getInstance(getActivity()).saveString("ACCESS_TOKEN", updateProfileResponse.getACCESS_TOKEN().trim());
                                Toast.makeText(getActivity(), "Updated Successfully", Toast.LENGTH_LONG).show();

                                // Saves the trimmed name, the chosen course name and three flag
                                // strings, then calls EditProfile.gotoProfilemainpage on the host
                                // activity.
                                AppPreferenceManager.getInstance(getActivity()).saveString("userName", student_name_edit_text.getText().toString().trim());
                                AppPreferenceManager.getInstance(getActivity()).saveString("userCourseName", courseName);
                                AppPreferenceManager.getInstance(getActivity()).saveString("profileupdateornot", "1");
                                AppPreferenceManager.getInstance(getActivity()).saveString("testsubmitornot", "1");
                                AppPreferenceManager.getInstance(getActivity()).saveString("directtocompleted", "0");

                                ((EditProfile)getActivity()).gotoProfilemainpage();

                            }
                        } else {
                            // A null body means a non-2xx reply or no parseable content, and both
                            // get the same generic alert.
                            String strMessage = "Sorry! Not able to connect to the server. Please try again.";
                            Utils.showAlertDialog(getActivity(), strMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UpdateProfileResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Timeouts and DNS failures are shown as no connection; any other throwable
                    // gets the generic server alert.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        Utils.showNoInterNetConnectionDialog(getActivity(), null);
                    } else {
                        Utils.showAlertDialog(getActivity(), "Sorry! Not able to connect to the server. Please try again.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the mobile check with a progress dialog. A "success" result shows nothing, an "error"
     * result toasts the server message, and a null body shows the generic alert. On failure both
     * type branches are empty, so only the progress dialog is hidden.
     */
    private void getcheckMobileNo(String strJson) {
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(getActivity()).checkMobileNo(strJson).enqueue(new Callback<CheckMobileNumberObject>() {
                @Override
                public void onResponse(@NonNull Call<CheckMobileNumberObject> call, @NonNull Response<CheckMobileNumberObject> response) {
                    dismissProgressDialog();
                    try {

                        CheckMobileNumberObject checkMobileNumberObject = response.body();
                        if (checkMobileNumberObject != null) {

                            // Success needs no feedback because the number is already in the
                            // field.
                            if (checkMobileNumberObject.getResult().trim().equalsIgnoreCase("success")) {
                                //Done Nothing

                            } else if (checkMobileNumberObject.getResult().trim().equalsIgnoreCase("error")) {

                                String strMessage = checkMobileNumberObject.getError().getMsg().trim();
                                // A short JToast keeps the error from blocking the form, and the
                                // user can still edit and save.
                                JToast.makeText(getActivity(), strMessage, Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            String strMessage = "Sorry! Not able to connect to the server. Please try again.";
                            Utils.showAlertDialog(getActivity(), strMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CheckMobileNumberObject> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException) {
                    } else if (t instanceof UnknownHostException) {
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
