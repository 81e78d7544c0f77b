/*
 * Drives the sign-in screen. It labels its fields and title from values in AppPreferenceManager,
 * checks the typed identifier and password, and sends a login request through ThinkSaasServices.
 * Loginbtn_click validates the input and builds the request body. getLoginData sends that body
 * asynchronously and, on success, saves the returned user profile to preferences before opening
 * MyTest with the back stack cleared. Lost connectivity opens NoInternetActivity with request code
 * 1501, whether it is seen before sending, through a timeout or unknown host, or through a Boolean
 * EventBus event; onActivityResult closes this screen when that activity returns without
 * RESULT_OK.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ixnorex.aknsolutions.pojos.LoginResponse;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.email_TextInputLayout)
    TextInputLayout email_TextInputLayout;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.password_TextInputLayout)
    TextInputLayout password_TextInputLayout;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.ll_sign_up)
    LinearLayout ll_sign_up;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.tv_dont_have_account)
    TextView tv_dont_have_account;
    @BindView(R.id.tv_sign_in_only)
    TextView tv_sign_in_only;

    /**
     * Set in onCreate so that each validation branch in Loginbtn_click can raise the soft keyboard
     * on the field it has just focused.
     */
    InputMethodManager imm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed and swallowed, so the screen still opens with
        // whatever steps finished before the failure.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_login);
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Binding must come after setContentView, because the annotated views are looked up in
            // the inflated layout, and every use of those fields below depends on it.
            ButterKnife.bind(this);
            // The permission check runs only on API level 21 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                checkPermissions();
            }
            // The sign-up link shows only when the stored flag is exactly "1"; a missing key reads
            // as "" and hides it.
            if (AppPreferenceManager.getInstance(context).getString("studentReg", "").equals("1"))
                ll_sign_up.setVisibility(View.VISIBLE);
            else ll_sign_up.setVisibility(View.GONE);

            Utils.setRobotoMediumFont(context, et_email);
            Utils.setRobotoMediumFont(context, et_password);
            Utils.setRobotoMediumFont(context, btn_login);
            Utils.setRobotoMediumFont(context, tv_sign_in_only);
            Utils.setRobotoMediumFont(context, tv_dont_have_account);
            Utils.setRobotoMediumFont(context, tv_forget_pwd);

            // The hint joins both label preferences with " / ", so the one field accepts either an
            // email or an enrollment number; if both keys are absent, the hint is just " / ".
            String emailNEnroll =AppPreferenceManager.getInstance(context).getString("email_field_name", "")
            +" / "+ AppPreferenceManager.getInstance(context).getString("enrollment_number_field_name", "");
            email_TextInputLayout.setHint(emailNEnroll);
            String passwordFieldName =AppPreferenceManager.getInstance(context).getString("password_field_name", "");
            password_TextInputLayout.setHint(passwordFieldName);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            Utils.setToolBar_statusBar_backcolor_MyTest(context,actionBar,getWindow(),"Sign In");
            // A stored text colour of "0" (after trimming) gives a white title; any other value,
            // including a missing key, gives black.
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0"))
                toolbar.setTitleTextColor(Color.WHITE);
            else toolbar.setTitleTextColor(Color.BLACK);
        } catch (Exception e) { e.printStackTrace(); }
    }

    //Checking the runtime permission.
    private boolean checkPermissions() {
        // Collects only the entries of Utils.permissions that are not yet granted, so permissions
        // already held are not requested again.
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : Utils.permissions) {
            int result = ContextCompat.checkSelfPermission(LoginActivity.this, p);
            if (result != PackageManager.PERMISSION_GRANTED)
                listPermissionsNeeded.add(p);
        }
        // When nothing is missing, no dialog is shown and true is returned; otherwise one request
        // with code 10 covers all the missing permissions and false is returned.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(LoginActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 10);
            return false;
        }
        return true;
    }

    //Optional Action Bar Methods
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts like Back, and the superclass still receives the item afterwards.
        if (item.getItemId() == android.R.id.home) { onBackPressed(); }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void Frgtpswd_click(){
        gotoActivity(ForgetPassword.class);
    }

    @OnClick(R.id.btn_login)
    public void Loginbtn_click() {
        // Both inputs are trimmed before any check, so the lengths below count only the inner
        // text: "  abc12 " becomes "abc12", which has 5 characters and fails the six-character
        // minimum.
        String str_email = et_email.getText().toString().trim();
        String str_password = et_password.getText().toString().trim();
        // Checks run in order and only the first failure is reported; each failure focuses its
        // field and raises the keyboard.
        if (str_email.length() == 0) {
            Toast.makeText(LoginActivity.this, "Enter Your " + email_TextInputLayout.getHint(), Toast.LENGTH_SHORT).show();
            et_email.requestFocus();
            imm.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);
        } else if (str_email.contains("@") && !Utils.isValidEmail(str_email)) {
            Toast.makeText(LoginActivity.this, email_TextInputLayout.getHint() + " invalid", Toast.LENGTH_SHORT).show();
            et_email.requestFocus();
            imm.showSoftInput(et_email, InputMethodManager.SHOW_IMPLICIT);

        } else if (str_password.length() == 0) {
            Toast.makeText(LoginActivity.this, "Enter Your " + password_TextInputLayout.getHint(), Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
            imm.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);

        } else if (str_password.length() < 6) {
            Toast.makeText(LoginActivity.this, "Minimum 6 Digit Allowed", Toast.LENGTH_SHORT).show();
            et_password.requestFocus();
            imm.showSoftInput(et_password, InputMethodManager.SHOW_IMPLICIT);

        } else {
            // Starts as an empty array so that, if UTF-8 encoding threw, an empty byte array would
            // be encoded instead of leaving data unset.
            byte[] data = new byte[0];
            try {
                data = str_password.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // NO_WRAP keeps the Base64 text on one line, and because Base64 uses no quote or
            // backslash characters, the text is placed in the JSON without escaping.
            str_password = new String(Base64.encode(data, Base64.NO_WRAP));
            // The email is read from the field again, lowercased and trimmed, then JSON-quoted so
            // that characters such as quotes cannot break the body.
            String requestdata = "{\"email\":" + JSONObject.quote(et_email.getText().toString().toLowerCase().trim()) + ",\"password\":\"" + str_password + "\"}";
            // Wraps the JSON together with the two fixed strings into the final request string
            // that getlogin sends.
            requestdata = Utils.getRequestDataString(context, "TEMbl", "checkLogin", requestdata);
            getLoginData(requestdata);
        }
    }

    private void getLoginData(String requestdata) {
        // Without a network, no request is attempted and NoInternetActivity opens with code 1501,
        // whose result onActivityResult handles.
        if (!Utils.networkAvailable(context)) { gotoActivity(NoInternetActivity.class, 1501); return; }
        try {
            // The dialog shown here is dismissed first in both onResponse and onFailure, so it
            // closes on every outcome of the enqueued call.
            showProgressDialog();
            Call<LoginResponse> loginResponseCall = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getlogin(requestdata);
            loginResponseCall.enqueue(new retrofit2.Callback<LoginResponse>() {
                @Override
                public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                    dismissProgressDialog();
                    try {
                        // Retrofit's body() is null when the HTTP status is not successful or
                        // nothing was parsed, which leads to the generic alert below.
                        LoginResponse loginResponse = response.body();
                        if (loginResponse != null) {
                            // The result is compared trimmed and ignoring case; a value other than
                            // no_record, error or success only closes the dialog and shows no
                            // message.
                            if (loginResponse.getResult().toString().trim().equalsIgnoreCase("no_record")) {
                                String loginmsg = loginResponse.getNo_record().getMsg().trim();
                                JToast.makeText(context, loginmsg, Toast.LENGTH_LONG).show();
                            } else if (loginResponse.getResult().toString().trim().equalsIgnoreCase("error")) {
                                String loginmsg = loginResponse.getError().getMsg().trim();
                                JToast.makeText(context, loginmsg, Toast.LENGTH_LONG).show();

                            } else if (loginResponse.getResult().toString().trim().equalsIgnoreCase("success")) {
                                // Profile values are stored under fixed preference keys for later
                                // screens; a null email or name throws inside this try and stops
                                // before navigation.
                                AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", loginResponse.getACCESS_TOKEN().trim());
                                AppPreferenceManager.getInstance(context).saveString("userEmail", loginResponse.getUserDetail().getEmail().trim());
                                AppPreferenceManager.getInstance(context).saveString("userName", loginResponse.getUserDetail().getName().trim());
                                // The mobile number and course id are always reset to empty
                                // strings on login.
                                AppPreferenceManager.getInstance(context).saveString("userMobileNumber", "");
                                // A missing course is stored as "-NA-", while a missing batch or
                                // picture below is stored as an empty string.
                                if (loginResponse.getUserDetail().getCourse() == null)
                                    AppPreferenceManager.getInstance(context).saveString("userCourseName", "-NA-");
                                else
                                    AppPreferenceManager.getInstance(context).saveString("userCourseName", loginResponse.getUserDetail().getCourse());
                                AppPreferenceManager.getInstance(context).saveString("userCourseId", "");

                                if (loginResponse.getUserDetail().getBatch() == null)
                                    AppPreferenceManager.getInstance(context).saveString("userbatch", "");
                                else
                                    AppPreferenceManager.getInstance(context).saveString("userbatch", loginResponse.getUserDetail().getBatch().trim());
                                if (loginResponse.getUserDetail().getProfilePic() == null)
                                    AppPreferenceManager.getInstance(context).saveString("userprofilePic", "");
                                else
                                    AppPreferenceManager.getInstance(context).saveString("userprofilePic", loginResponse.getUserDetail().getProfilePic().trim());
                                // Runs only after all the keys are saved, so MyTest reads the new
                                // user's values.
                                gotoActivityAndClearTop(MyTest.class);
                            }
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {e.printStackTrace(); }
                }
                @Override
                public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Timeouts and unknown hosts are treated as lost connectivity and lead to
                    // NoInternetActivity; any other failure only shows an alert and keeps this
                    // screen.
                    if (t instanceof SocketTimeoutException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    } else if (t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    } else {
                        Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    }
                }
            });
        } catch (Exception e) { e.printStackTrace(); }
    }

    @OnClick(R.id.ll_sign_up)
    public void SignUp_click() { gotoActivity(RegistrationActivity.class); }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the two balanced, so Boolean
        // connectivity events reach this screen only while it is in the foreground; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Boolean connected) {
        // Only a false value acts; true events are ignored.
        if (!connected) gotoActivity(NoInternetActivity.class, 1501);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result from NoInternetActivity (code 1501) finishes this screen; an OK result
        // leaves the screen as it is and does not resend the login.
        if (resultCode != RESULT_OK) {
            if (requestCode == 1501) {
                finish();
            }
        }
    }
}
