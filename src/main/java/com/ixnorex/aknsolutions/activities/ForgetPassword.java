/*
 * Lets a user request a password-reset email. onCreate sets up the toolbar, picking its title
 * colour from the stored theme text colour. It also wires the submit button to validate the typed
 * address and build a request string. getForgotPwd checks connectivity, shows a progress dialog
 * and sends the request asynchronously. The server's result and status choose between an alert, a
 * toast, or flipping to the success page and, 2.5 seconds later, opening the login screen with the
 * back stack cleared. While resumed, the screen also listens for Boolean connectivity events on
 * the default EventBus.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.JToast;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.ForgotPasswordResponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetPassword extends BaseActivity {


    TextView frgtbtn;
    EditText student_name_edit_text;

    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup sits in one try, so a failure such as a missing view is only printed and the
        // screen stays partly set up.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_forget_password);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();

            Utils.setToolBar_statusBar_backcolor(context, actionBar, getWindow(), "Forgot Password");

            // A stored value of "0" gives a white title; anything else, including the empty
            // default when nothing was saved, gives black.
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor","").trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            }else {
                toolbar.setTitleTextColor(Color.BLACK);
            }
            
            student_name_edit_text = (EditText) findViewById(R.id.student_name_edit_text);
            frgtbtn = (TextView) findViewById(R.id.submit);


            frgtbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lower-casing comes before the match because the pattern allows only
                    // lowercase letters after the @.
                    String str_student_name = student_name_edit_text.getText().toString().toLowerCase().trim();

                    if (str_student_name.length() == 0) {
                        JToast.makeText(context, "Enter registered email ID", Toast.LENGTH_LONG).show();
                    } else {
                        if (!str_student_name.matches(emailPattern)) {
                            JToast.makeText(context, "Enter valid email", Toast.LENGTH_LONG).show();
                        } else {
                            // The pattern admits no quote or backslash, so the concatenated
                            // address stays inside its JSON string.
                            String inputData = "{\"emailOrRoll\":\"" + str_student_name + "\",\"mode\":\"email\"}";
                            String requestData = Utils.getRequestDataString(context, "TEMbl", "sendForgotMail",
                                    inputData);

                            getForgotPwd(requestData);
                        }
                    }
                }
            });
            ImageView success_icon = (ImageView) findViewById(R.id.success_icon);
            Animation fadein = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            success_icon.startAnimation(fadein);

            TextView password_reset_success_message = (TextView) findViewById(R.id.password_reset_success_message);
            Animation fadein1 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            password_reset_success_message.startAnimation(fadein1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getForgotPwd(String requestData) {
        // When offline, nothing is sent: the offline screen opens with request code 1501, which
        // onActivityResult checks.
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context)
                    .sendForgotMail(requestData)
                    .enqueue(new retrofit2.Callback<ForgotPasswordResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<ForgotPasswordResponse> call,
                                               @NonNull Response<ForgotPasswordResponse> response) {
                            // Both callbacks dismiss the progress dialog before doing anything
                            // else.
                            dismissProgressDialog();
                            try {
                                // A null body, as Retrofit returns for an unsuccessful HTTP reply,
                                // falls through to the generic connection alert.
                                ForgotPasswordResponse resObj = response.body();
                                if (resObj != null) {
                                    // The result picks the branch: "no_record" and "error" show
                                    // alerts, and "success" defers to the status. Any other result
                                    // shows nothing, and a null result throws and is only printed.
                                    if (resObj.getResult().trim().equalsIgnoreCase("no_record")) {
                                        String msg = "Email match with any registered record failed";
                                        Utils.showAlertDialog(context, msg);
                                    } else if (resObj.getResult().trim().equalsIgnoreCase("error")) {
                                        String msg = "Error Occured";
                                        Utils.showAlertDialog(context, msg);
                                    } else if (resObj.getResult().trim().equalsIgnoreCase("success")) {
                                        // A status of "0" rejects the address; a status of "1"
                                        // flips to the success page. Other statuses do nothing.
                                        if (resObj.getStatus().trim().equals("0")) {
                                            JToast.makeText(context, "Invalid Email ID", Toast.LENGTH_LONG).show();
                                        } else if (resObj.getStatus().trim().equals("1")) {
                                            ViewFlipper viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
                                            viewFlipper.showNext();


                                            // The TimerTask runs on the Timer's own background
                                            // thread 2500 ms later, not on the UI thread.
                                            Timer tim = new Timer();
                                            TimerTask tTask = new TimerTask() {
                                                @Override
                                                public void run() {
                                                    gotoActivityAndClearTop(LoginActivity.class);
                                                }
                                            };
                                            tim.schedule(tTask, 2500);
                                        }
                                    }
                                } else {
                                    String msg = "Sorry! Not able to connect to the server. Please try again.";
                                    Utils.showAlertDialog(context, msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ForgotPasswordResponse> call, @NonNull Throwable t) {
                            t.printStackTrace();
                            dismissProgressDialog();
                            // Only timeouts and unresolved hosts open the offline screen; any
                            // other failure just dismisses the dialog.
                            if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                                gotoActivity(NoInternetActivity.class, 1501);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume, so connectivity events reach
        // this screen only while it is in the foreground.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(ForgetPassword.this);
    }

    @Subscribe
    public void onEvent(Boolean isOnline) {
        if (!isOnline) {
            gotoActivity(NoInternetActivity.class, 1501);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the offline screen with any result other than RESULT_OK closes this
        // screen; other request codes are ignored.
        if (resultCode != RESULT_OK && requestCode == 1501) {
            finish();
        }
    }



}
