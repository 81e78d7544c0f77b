/*
 * Shows the signed-in user's profile as fetched from the server, and lets the user replace the
 * profile picture, open the edit and reset-password screens, or log out. onCreate keeps a snapshot
 * of the rows in the container layout, builds a signed request from the stored email and passes it
 * to getProfileData, whose Retrofit callback hands the body to reorder; reorder rebuilds the
 * container from that snapshot in the order and visibility given by the server's registration
 * field list. A picture change runs photo_browse_click, then the gallery result (request code 2),
 * then the crop result, then getImageUploadData. Request code 1501 belongs to NoInternetActivity:
 * when it returns RESULT_OK the profile is reloaded, and otherwise this screen finishes. The
 * "profileupdateornot" preference makes onResume reload the data.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.DBHelper;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.ProfileImageUpload;
import com.ixnorex.aknsolutions.pojos.UserProfileResponse;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Apart from the toolbar, every visible row comes from the views bound below. reorder re-adds them
 * under the same container, so the bound fields stay valid even after the container has been
 * cleared.
 */
public class UserProfileActivity extends BaseActivity {

    /**
     * Each profile row has a label view and a value view. reorder sets the label to the server's
     * custom field name and sets the value to the user's data, or to "-NA-" when there is none.
     */
    @BindView(R.id.mobilenumber_value_txtView)
    TextView mobilenumber_value_txtView;
    @BindView(R.id.mobilenumber_label_txtView)
    TextView mobilenumber_label_txtView;
    @BindView(R.id.email_value_txtView)
    TextView email_value_txtView;
    @BindView(R.id.email_label_txtView)
    TextView email_label_txtView;
    @BindView(R.id.name_value_txtView)
    TextView name_value_txtView;
    @BindView(R.id.name_label_txtView)
    TextView name_label_txtView;
    @BindView(R.id.dob_value_txtView)
    TextView dob_value_txtView;
    @BindView(R.id.dob_label_txtView)
    TextView dob_label_txtView;
    @BindView(R.id.gender_value_txtView)
    TextView gender_value_txtView;
    @BindView(R.id.gender_label_txtView)
    TextView gender_label_txtView;
    @BindView(R.id.course_value_txtView)
    TextView course_value_txtView;
    @BindView(R.id.course_label_txtView)
    TextView course_label_txtView;
    @BindView(R.id.alternatenumber_value_txtView)
    TextView alternatenumber_value_txtView;
    @BindView(R.id.alternatenumber_label_txtView)
    TextView alternatenumber_label_txtView;
    @BindView(R.id.enrollmentnumber_value_txtView)
    TextView enrollmentnumber_value_txtView;
    @BindView(R.id.enrollmentnumber_label_txtView)
    TextView enrollmentnumber_label_txtView;
    @BindView(R.id.address_value_txtView)
    TextView address_value_txtView;
    @BindView(R.id.address_label_txtView)
    TextView address_label_txtView;
    @BindView(R.id.country_value_txtView)
    TextView country_value_txtView;
    @BindView(R.id.country_label_txtView)
    TextView country_label_txtView;
    @BindView(R.id.state_value_txtView)
    TextView state_value_txtView;
    @BindView(R.id.state_label_txtView)
    TextView state_label_txtView;
    @BindView(R.id.city_value_txtView)
    TextView city_value_txtView;
    @BindView(R.id.city_label_txtView)
    TextView city_label_txtView;
    @BindView(R.id.zipcode_value_txtView)
    TextView zipcode_value_txtView;
    @BindView(R.id.zipcode_label_txtView)
    TextView zipcode_label_txtView;
    @BindView(R.id.extra1_value_txtView)
    TextView extra1_value_txtView;
    @BindView(R.id.extra1_label_txtView)
    TextView extra1_label_txtView;
    @BindView(R.id.extra2_value_txtView)
    TextView extra2_value_txtView;
    @BindView(R.id.extra2_label_txtView)
    TextView extra2_label_txtView;
    @BindView(R.id.extra3_value_txtView)
    TextView extra3_value_txtView;
    @BindView(R.id.extra3_label_txtView)
    TextView extra3_label_txtView;
    @BindView(R.id.extra4_value_txtView)
    TextView extra4_value_txtView;
    @BindView(R.id.extra4_label_txtView)
    TextView extra4_label_txtView;
    @BindView(R.id.extra5_value_txtView)
    TextView extra5_value_txtView;
    @BindView(R.id.extra5_label_txtView)
    TextView extra5_label_txtView;
    /**
     * Click target for changing the picture, handled by photo_browse_click.
     */
    @BindView(R.id.photo_browse)
    TextView photo_browse;
    /**
     * Shows the server image URL through Picasso, the placeholder when no path is usable, or the
     * freshly cropped bitmap right after a crop.
     */
    @BindView(R.id.userphoto_imageView)
    CircleImageView userphoto_imageView;
    /**
     * Gets the custom name of the "profile picture" registration field. If no such field exists,
     * reorder passes null here.
     */
    @BindView(R.id.userphoto_textView)
    TextView userphoto_textView;
    /**
     * Hidden while data is loading and shown again at the end of reorder, so the user never sees a
     * half-built list.
     */
    @BindView(R.id.registermainscrollview)
    ScrollView registermainscrollview;
    /**
     * Snapshot of every child of mainllforviews, taken once in onCreate before any removal.
     * reorder indexes slots 0 to 18, so the layout must keep at least 19 children in this order.
     * Because reorder clears the container, this array is the only way to get rows back that an
     * earlier rebuild left out.
     */
    View[] children;
    /**
     * Last profile body received. It stays null until the first response arrives, and it is passed
     * to the edit screen as an extra.
     */
    UserProfileResponse userProfileResponse;
    /**
     * Local database helper. It is only used at logout, to delete stored tests for the user's
     * email.
     */
    private DBHelper mydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup sits in one try. Any exception is printed, and the screen stays with its
        // scroll view hidden and no request sent.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_userprofile);
            // Must follow setContentView, so that the @BindView fields and the @OnClick handler
            // attach to the inflated views.
            ButterKnife.bind(this);
            mydb = new DBHelper(this);

            // Stays hidden until reorder finishes filling rows from the server response.
            registermainscrollview.setVisibility(View.GONE);

            //Set Toolbar, Status Bar & it's back Color...
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            Utils.setToolBar_statusBar_backcolor(context, actionBar, getWindow(), "Profile Detail");
            // A stored theme_textColor of "0" gives white title and overflow icon. Any other
            // value, including the empty default when the key is missing, gives black.
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
                setOverflowButtonColor(toolbar, Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
                setOverflowButtonColor(toolbar, Color.BLACK);
            }

            // The snapshot must be taken here, before reorder calls removeAllViews. After that the
            // container would hold only the rows the server chose to show.
            LinearLayout parent = findViewById(R.id.mainllforviews);
            int cnt = parent.getChildCount();
            children = new View[cnt];
            for (int i = 0; i < cnt; i++) {
                children[i] = parent.getChildAt(i);
            }

            // The request body is JSON of the form {"email":"<stored email>"}. If no userEmail is
            // stored, the value is an empty string.
            String senddata = "{\"email\":\"" + AppPreferenceManager.getInstance(context).getString("userEmail", "") + "\"}";
            // The returned string is the only argument of the profile call. The same three inputs
            // are rebuilt in onResume and in onActivityResult for code 1501.
            String signature = Utils.getRequestDataString(context, "TEMbl", "getAllDataRelatedToProfile", senddata);
            getProfileData(signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the profile request asynchronously, with a progress dialog shown until either callback
     * fires. Without a network it opens NoInternetActivity with code 1501, and onActivityResult
     * later retries or finishes.
     */
    private void getProfileData(String signature) {
        if (Utils.networkAvailable(context)) {
            try {
                showProgressDialog();
                ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getUserProfileDetail(signature).enqueue(new Callback<UserProfileResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<UserProfileResponse> call, @NonNull Response<UserProfileResponse> response) {
                        // The dialog is dismissed before the body is handled, so it closes even if
                        // reorder throws.
                        dismissProgressDialog();
                        try {
                            userProfileResponse = response.body();
                            if (userProfileResponse != null) {
                                // Any exception thrown while rebuilding rows is caught below and
                                // reported with the same connection alert as a null body.
                                reorder(userProfileResponse);
                            } else {
                                Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UserProfileResponse> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();
                        // Only a timeout or an unresolved host counts as being offline and opens
                        // NoInternetActivity. Every other failure only shows an alert.
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            gotoActivity(NoInternetActivity.class, 1501);
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            gotoActivity(NoInternetActivity.class, 1501);
        }
    }

    /**
     * Rebuilds the container from the response. The picture row always comes first, and each
     * registration field whose show flag is "1" then adds its row in list order. For example,
     * fields [email show "1", name show "0", dob show "1"] leave the container with children[18],
     * children[1] and children[17], in that order. Field names that match no branch are skipped.
     * Because addView throws when a view already has a parent, an actual_field that appears twice
     * with show "1" makes the call fail before the scroll view is shown.
     */
    public void reorder(UserProfileResponse userProfileResponse) {
        LinearLayout parent = findViewById(R.id.mainllforviews);
        // Clearing first makes a repeat call, such as the reload in onResume, start from an empty
        // container instead of appending duplicates.
        parent.removeAllViews();

        String PROFILE_PICTURE = null;
        // The first pass only finds the picture label. If several fields match, the last match
        // wins.
        for (int i = 0; i < userProfileResponse.getRegistration_fields().size(); i++) {
            com.ixnorex.aknsolutions.pojos.UserProfileResponse.RegistrationFields fields = userProfileResponse.getRegistration_fields().get(i);
            if (fields.getActual_field().trim().equalsIgnoreCase("profile picture")) {
                PROFILE_PICTURE = fields.getCustom_field_name().trim();
            }
        }

        // The picture row is added before the loop over fields, so its position does not depend on
        // where "profile picture" sits in the list.
        parent.addView(children[18]);
        userphoto_textView.setText(PROFILE_PICTURE);
        // The picture step has its own try, so a failure here still lets the text rows below be
        // built.
        try {
            // A path counts as missing when it is null, empty, "0" or "null" in any case, and the
            // placeholder resource is shown for it. Any other string is treated as an image URL
            // for Picasso.
            if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getImgPath()) ||
                    userProfileResponse.getPersonalDetail().getData().getImgPath().equalsIgnoreCase("0") ||
                    userProfileResponse.getPersonalDetail().getData().getImgPath().equalsIgnoreCase("") ||
                    userProfileResponse.getPersonalDetail().getData().getImgPath().equalsIgnoreCase("null") ||
                    (userProfileResponse.getPersonalDetail().getData().getImgPath()) == null) {
                userphoto_imageView.setImageResource(R.mipmap.user_photo_upload);
            } else {
                Picasso.with(context).load(userProfileResponse.getPersonalDetail().getData().getImgPath()).into(userphoto_imageView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The second pass matches each field's trimmed actual_field against fixed names, ignoring
        // case. The order of the fields list decides the order of the rows on screen.
        for (int i = 0; i < userProfileResponse.getRegistration_fields().size(); i++) {
            com.ixnorex.aknsolutions.pojos.UserProfileResponse.RegistrationFields fields = userProfileResponse.getRegistration_fields().get(i);
            // The show flag must be exactly "1" after trimming. Any other value leaves the row out
            // entirely, not just empty.
            if (fields.getActual_field().trim().equalsIgnoreCase("name")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[0]);
                    name_label_txtView.setText(fields.getCustom_field_name().trim());
                    // This same missing-value test is used for every row. For example, "NULL" or
                    // "0" is shown as "-NA-", while "10" or "Delhi" is shown as it stands.
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getName()) ||
                            userProfileResponse.getPersonalDetail().getData().getName().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getName().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getName().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getName()) == null) {
                        name_value_txtView.setText("-NA-");
                    } else {
                        name_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getName());
                    }
                    Utils.setRobotoRegularFont(context, name_label_txtView);
                    Utils.setRobotoRegularFont(context, name_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("email")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[1]);
                    email_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getEmail()) ||
                            userProfileResponse.getPersonalDetail().getData().getEmail().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getEmail().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getEmail().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getEmail()) == null) {
                        email_value_txtView.setText("-NA-");
                    } else {
                        email_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getEmail());
                    }
                    Utils.setRobotoRegularFont(context, email_label_txtView);
                    Utils.setRobotoRegularFont(context, email_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("mobile")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[2]);
                    mobilenumber_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getMobile()) ||
                            userProfileResponse.getPersonalDetail().getData().getMobile().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getMobile().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getMobile().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getMobile()) == null) {
                        mobilenumber_value_txtView.setText("-NA-");
                    } else {
                        mobilenumber_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getMobile());
                    }
                    Utils.setRobotoRegularFont(context, mobilenumber_label_txtView);
                    Utils.setRobotoRegularFont(context, mobilenumber_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("group")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[3]);
                    course_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getCourseName()) ||
                            userProfileResponse.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getCourseName().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getCourseName()) == null) {
                        course_value_txtView.setText("-NA-");
                    } else {
                        course_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getCourseName());
                    }
                    Utils.setRobotoRegularFont(context, course_label_txtView);
                    Utils.setRobotoRegularFont(context, course_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("gender")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[4]);
                    gender_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getGender()) ||
                            userProfileResponse.getPersonalDetail().getData().getGender().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getGender().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getGender().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getGender()) == null) {
                        gender_value_txtView.setText("-NA-");
                    } else {
                        gender_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getGender());
                    }
                    Utils.setRobotoRegularFont(context, gender_label_txtView);
                    Utils.setRobotoRegularFont(context, gender_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("address")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[5]);
                    address_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getAddress()) ||
                            userProfileResponse.getPersonalDetail().getData().getAddress().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getAddress().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getAddress().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getAddress()) == null) {
                        address_value_txtView.setText("-NA-");
                    } else {
                        address_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getAddress());
                    }
                    Utils.setRobotoRegularFont(context, address_label_txtView);
                    Utils.setRobotoRegularFont(context, address_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("country")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[6]);
                    country_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getCountryName()) ||
                            userProfileResponse.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getCountryName().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getCountryName()) == null) {
                        country_value_txtView.setText("-NA-");
                    } else {
                        country_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getCountryName());
                    }
                    Utils.setRobotoRegularFont(context, country_label_txtView);
                    Utils.setRobotoRegularFont(context, country_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("state")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[7]);
                    state_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getStateName()) ||
                            userProfileResponse.getPersonalDetail().getData().getStateName().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getStateName().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getStateName().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getStateName()) == null) {
                        state_value_txtView.setText("-NA-");
                    } else {
                        state_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getStateName());
                    }
                    Utils.setRobotoRegularFont(context, state_label_txtView);
                    Utils.setRobotoRegularFont(context, state_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("city")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[8]);
                    city_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getCityName()) ||
                            userProfileResponse.getPersonalDetail().getData().getCityName().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getCityName().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getCityName().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getCityName()) == null) {
                        city_value_txtView.setText("-NA-");
                    } else {
                        city_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getCityName());
                    }
                    Utils.setRobotoRegularFont(context, city_label_txtView);
                    Utils.setRobotoRegularFont(context, city_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("zipcode")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[9]);
                    zipcode_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getZipcode()) ||
                            userProfileResponse.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getZipcode().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getZipcode()) == null) {
                        zipcode_value_txtView.setText("-NA-");
                    } else {
                        zipcode_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getZipcode());
                    }
                    Utils.setRobotoRegularFont(context, zipcode_label_txtView);
                    Utils.setRobotoRegularFont(context, zipcode_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("phone")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[10]);
                    alternatenumber_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getPhone()) ||
                            userProfileResponse.getPersonalDetail().getData().getPhone().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getPhone().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getPhone().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getPhone()) == null) {
                        alternatenumber_value_txtView.setText("-NA-");
                    } else {
                        alternatenumber_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getPhone());
                    }
                    Utils.setRobotoRegularFont(context, alternatenumber_label_txtView);
                    Utils.setRobotoRegularFont(context, alternatenumber_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("enrollment number")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[11]);
                    enrollmentnumber_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getEnrollmentNo()) ||
                            userProfileResponse.getPersonalDetail().getData().getEnrollmentNo().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getEnrollmentNo().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getEnrollmentNo().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getEnrollmentNo()) == null) {
                        enrollmentnumber_value_txtView.setText("-NA-");
                    } else {
                        enrollmentnumber_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getEnrollmentNo());
                    }
                    Utils.setRobotoRegularFont(context, enrollmentnumber_label_txtView);
                    Utils.setRobotoRegularFont(context, enrollmentnumber_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("extra1")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[12]);
                    extra1_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getExtra1()) ||
                            userProfileResponse.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getExtra1().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getExtra1()) == null) {
                        extra1_value_txtView.setText("-NA-");
                    } else {
                        extra1_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getExtra1());
                    }
                    Utils.setRobotoRegularFont(context, extra1_label_txtView);
                    Utils.setRobotoRegularFont(context, extra1_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("extra2")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[13]);
                    extra2_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getExtra2()) ||
                            userProfileResponse.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getExtra2().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getExtra2()) == null) {
                        extra2_value_txtView.setText("-NA-");
                    } else {
                        extra2_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getExtra2());
                    }
                    Utils.setRobotoRegularFont(context, extra2_label_txtView);
                    Utils.setRobotoRegularFont(context, extra2_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("extra3")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[14]);
                    extra3_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getExtra3()) ||
                            userProfileResponse.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getExtra3().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getExtra3()) == null) {
                        extra3_value_txtView.setText("-NA-");
                    } else {
                        extra3_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getExtra3());
                    }
                    Utils.setRobotoRegularFont(context, extra3_label_txtView);
                    Utils.setRobotoRegularFont(context, extra3_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("extra4")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[15]);
                    extra4_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getExtra4()) ||
                            userProfileResponse.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getExtra4().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getExtra4()) == null) {
                        extra4_value_txtView.setText("-NA-");
                    } else {
                        extra4_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getExtra4());
                    }
                    Utils.setRobotoRegularFont(context, extra4_label_txtView);
                    Utils.setRobotoRegularFont(context, extra4_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("extra5")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[16]);
                    extra5_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getExtra5()) ||
                            userProfileResponse.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getExtra5().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getExtra5()) == null) {
                        extra5_value_txtView.setText("-NA-");
                    } else {
                        extra5_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getExtra5());
                    }
                    Utils.setRobotoRegularFont(context, extra5_label_txtView);
                    Utils.setRobotoRegularFont(context, extra5_value_txtView);
                }
            } else if (fields.getActual_field().trim().equalsIgnoreCase("dob")) {
                if (fields.getShow().trim().equalsIgnoreCase("1")) {
                    parent.addView(children[17]);
                    dob_label_txtView.setText(fields.getCustom_field_name().trim());
                    if (TextUtils.isEmpty(userProfileResponse.getPersonalDetail().getData().getDob()) ||
                            userProfileResponse.getPersonalDetail().getData().getDob().equalsIgnoreCase("0") ||
                            userProfileResponse.getPersonalDetail().getData().getDob().equalsIgnoreCase("") ||
                            userProfileResponse.getPersonalDetail().getData().getDob().equalsIgnoreCase("null") ||
                            (userProfileResponse.getPersonalDetail().getData().getDob()) == null) {
                        dob_value_txtView.setText("-NA-");
                    } else {
                        dob_value_txtView.setText(userProfileResponse.getPersonalDetail().getData().getDob());
                    }
                    Utils.setRobotoRegularFont(context, dob_label_txtView);
                    Utils.setRobotoRegularFont(context, dob_value_txtView);
                }
            }
        }
        // The list is only revealed once every field has been processed without an exception.
        registermainscrollview.setVisibility(View.VISIBLE);
    }

    /**
     * Unregistering here pairs with the registration in onResume, so onEvent only receives events
     * while the screen is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity for the Boolean connectivity events handled by onEvent.
        EventBus.getDefault().register(this);
        // With no network, it leaves for NoInternetActivity and skips the reload check. The flag
        // below then stays "1" until a later resume that finds a network.
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        // A flag of "1" forces a fresh fetch. The flag is reset to "0" straight after the request
        // is queued, whether or not the request succeeds. This check also runs on the first resume
        // after onCreate, and in that case a second request is sent.
        if (AppPreferenceManager.getInstance(context).getString("profileupdateornot", "").equals("1")) {
            registermainscrollview.setVisibility(View.GONE);
            String senddata = "{\"email\":\"" + AppPreferenceManager.getInstance(context).getString("userEmail", "") + "\"}";
            String signature = Utils.getRequestDataString(context, "TEMbl", "getAllDataRelatedToProfile", senddata);
            getProfileData(signature);

            AppPreferenceManager.getInstance(context).saveString("profileupdateornot", "0");
        }
    }

    @Subscribe()
    public void onEvent(Boolean netConnecyted) {
        if (!netConnecyted) {
            gotoActivity(NoInternetActivity.class, 1501);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                Uri resultUri = result.getUri();
                try {
                    // The cropped image is read back as a bitmap, compressed to JPEG at quality
                    // 70, and Base64-encoded with NO_WRAP, so the string has no line breaks inside
                    // the JSON value.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    // The new picture is shown before the upload result arrives. If the upload
                    // fails, the view still shows the local image.
                    userphoto_imageView.setImageBitmap(bitmap);//bitmap
                    String image_data = new String(Base64.encode(baos.toByteArray(), Base64.NO_WRAP));//base64 image

                    String senddata = "{\"imageData\":\"" + image_data + "\"}";
                    String signature = Utils.getRequestDataString(context, "TEMbl", "saveImageData", senddata);
                    getImageUploadData(signature);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 2) {
                // The picked image goes to the cropper with guidelines on. Its result comes back
                // here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                Uri selectedImageUri = intent.getData();
                CropImage.activity(selectedImageUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(UserProfileActivity.this);
            } else if (requestCode == 1501) {
                // Returning from NoInternetActivity with RESULT_OK retries the profile load with a
                // freshly built request.
                String senddata = "{\"email\":\"" + AppPreferenceManager.getInstance(context).getString("userEmail", "") + "\"}";
                getProfileData(Utils.getRequestDataString(context, "TEMbl", "getAllDataRelatedToProfile", senddata));
            }
        } else {
            if (requestCode == 1501) {
                // Leaving NoInternetActivity without RESULT_OK closes the profile screen, because
                // it has no data to show.
                finish();
            }
        }
    }

    /**
     * Sends the encoded picture in the same way as getProfileData: network check, progress dialog,
     * then an asynchronous call, with NoInternetActivity opened when there is no network.
     */
    private void getImageUploadData(String signature) {
        if (Utils.networkAvailable(context)) {
            try {
                showProgressDialog();
                ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getProfileImageUpload(signature).enqueue(new Callback<ProfileImageUpload>() {
                    @Override
                    public void onResponse(@NonNull Call<ProfileImageUpload> call, @NonNull Response<ProfileImageUpload> response) {
                        dismissProgressDialog();
                        try {
                            ProfileImageUpload imageUpload = response.body();
                            if (imageUpload != null) {
                                // The access token from the body is saved before the result is
                                // checked, so it is stored even when the result is "no_record" or
                                // "error". A null token throws and ends up in the "Error Occured"
                                // alert.
                                AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN",
                                        imageUpload.getACCESS_TOKEN().trim());
                                // The result field is checked first. Only when it is neither
                                // "no_record" nor "error" is the nested data status examined.
                                if (imageUpload.getResult().trim().equalsIgnoreCase("no_record")) {
                                    Utils.showAlertDialog(context, "No Record Found");
                                } else if (imageUpload.getResult().trim().equalsIgnoreCase("error")) {
                                    Utils.showAlertDialog(context, "Error Occured");
                                } else if (imageUpload.getData().getStatus().trim().equalsIgnoreCase("success")) {
                                    // On "success", the returned picture path is stored under
                                    // userprofilePic and only a short toast is shown.
                                    AppPreferenceManager.getInstance(context).saveString("userprofilePic", imageUpload.getData().getProfilePic().trim());
                                    Toast.makeText(context, "Profile picture updated successfully", Toast.LENGTH_SHORT).show();
                                } else {
                                    Utils.showAlertDialog(context, "Error Occured");
                                }
                            } else {
                                Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showAlertDialog(context, "Error Occured");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ProfileImageUpload> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();
                        // Only timeouts and unknown-host errors are acted on here. Any other
                        // failure just closes the dialog with no message.
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            gotoActivity(NoInternetActivity.class, 1501);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            gotoActivity(NoInternetActivity.class, 1501);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.profile_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // This branch does not return, so the item id is also checked against the options below
        // before reaching the superclass handler.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.edit_profile_option) {
            // Passes the last response to the edit screen. The value is null if the profile has
            // not loaded yet.
            gotoActivity(new Intent(context, UserEditProfileActivity.class).putExtra("userProfileResponse", userProfileResponse));
            return true;
        }

        if (id == R.id.reset_password_option) {
            gotoActivity(new Intent(context, ResetPasswordActivity.class));
            return true;
        }
        if (id == R.id.log_out_option) {
            // Logout needs confirmation. Choosing "no" only closes the dialog.
            new AlertDialog.Builder(this).setTitle("Logout").setMessage("Do you really want to log out?")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Local tests are deleted for the stored email, then the access token
                            // is cleared. The email itself stays in preferences.
                            mydb.deleteAllTestsbyEmail(AppPreferenceManager.getInstance(context).getString("userEmail", ""));
                            AppPreferenceManager.getInstance(context).clear("ACCESS_TOKEN");
                            Intent mainSelectIntent = new Intent(UserProfileActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the task, so this screen
                            // and the others under it are gone and Back cannot return to them.
                            mainSelectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mainSelectIntent);
                        }
                    }).setNegativeButton(android.R.string.no, null).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tints the toolbar's overflow icon. If the toolbar has no overflow drawable, it does nothing.
     */
    public static void setOverflowButtonColor(final Toolbar toolbar, final int color) {
        final Drawable overflowDrawable = toolbar.getOverflowIcon();
        if (overflowDrawable != null) {
            final Drawable wrapped = DrawableCompat.wrap(overflowDrawable);
            // mutate gives the wrapped drawable its own state, so the tint does not spread to
            // other places that share the same icon resource.
            DrawableCompat.setTint(wrapped.mutate(), color);
            toolbar.setOverflowIcon(wrapped);
        }
    }

    @OnClick(R.id.photo_browse)
    public void photo_browse_click() {
        try {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            File file = new File(Environment.getExternalStorageDirectory(), "temp_gallery.jpg");
            Uri uri;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                uri = FileProvider.getUriForFile(context, "com.ixnorex.aknsolutions.provider", file);
            }
            else {
                uri = Uri.fromFile(file);
            }
            // The output URI points at temp_gallery.jpg in external storage. The result handler
            // reads the picked image from intent.getData() rather than from this file.
            galleryIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(galleryIntent, 2);
        } catch (Exception e) {
            Toast.makeText(context, "Some Error Occured With your Mobile!! Please Enable Gallery First!!", Toast.LENGTH_SHORT).show();
        }
    }
}
