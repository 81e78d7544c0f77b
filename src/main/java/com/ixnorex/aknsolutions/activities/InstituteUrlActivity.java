/*
 * Takes an institute name, turns it into a host under portal.example, and looks up that client's
 * configuration. onCreate binds views with ButterKnife, sets fonts, and builds a consent line with
 * clickable terms and policy links. The continue button builds the request, and
 * getInstituteURLData sends it. On a usable reply it stores the host, key, client id, field names,
 * theme, watermark and module settings in AppPreferenceManager, then opens LoginActivity. Pressing
 * back asks for confirmation before finishing. While resumed, the screen listens for Boolean
 * connectivity events on the default EventBus.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.InstituteUrlResponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class InstituteUrlActivity extends BaseActivity {

    @BindView(R.id.continuebtn)
    Button btnContinue;
    @BindView(R.id.URLedittext)
    EditText URLedittext;
    @BindView(R.id.instituteUrltxt1)
    TextView instituteUrltxt1;
    @BindView(R.id.instituteUrltxt2)
    TextView instituteUrltxt2;
    @BindView(R.id.tv_by_continuing_str)
    TextView tv_by_continuing_str;
    @BindView(R.id.righttext)
    TextView righttext;


    /**
     * The full host built when continue is clicked; for example " MyCollege " becomes
     * "mycollege.portal.example". The response callback reads it later, so it must not change
     * between the click and the reply.
     */
    String InstituteURL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_institute_url);
            // Must follow setContentView, because binding searches under the window's decor view
            // and throws if any bound id is missing.
            ButterKnife.bind(this);


            Utils.setstatusBar_backcolor(context, getWindow());




            Utils.setRobotoMediumFont(context, instituteUrltxt1);
            Utils.setRobotoMediumFont(context, instituteUrltxt2);
            Utils.setRobotoMediumFont(context , URLedittext);
            Utils.setRobotoMediumFont(context, righttext);

            Utils.setRobotoMediumFont(context, btnContinue);
            Utils.setRobotoMediumFont(context, tv_by_continuing_str);

            // Each span covers the word just appended. The prefix is 32 characters, so "terms"
            // spans 32 to 37; after " & " the buffer is 40 long, so "policy" spans 40 to 46.
            SpannableStringBuilder ssb = new SpannableStringBuilder("By Continuing, you agree to our ");

            String termsString = "terms";
            ssb.append(termsString);
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(final View textView) {

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/terms-and-condition"));
                    startActivity(i);
                }
            };

            ssb.setSpan(span1, ssb.length()-termsString.length(), ssb.length(),0 );

            ssb.append(" & ");



            String policyString = "policy";
            ssb.append(policyString);
            ClickableSpan span2 = new ClickableSpan() {
                @Override
                public void onClick(final View textView) {

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/privacy-policy"));
                    startActivity(i);
                }
            };
            ssb.setSpan(span2, ssb.length()-policyString.length(), ssb.length(),0 );

            // Without LinkMovementMethod, taps never reach the ClickableSpans, and the words show
            // but do nothing.
            tv_by_continuing_str.setMovementMethod(LinkMovementMethod.getInstance());
            tv_by_continuing_str.setText(ssb, TextView.BufferType.SPANNABLE);


            InstituteURL = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.continuebtn)
    public void ContinuebtnClick() {
        // Whitespace-only input counts as empty.
        if (URLedittext.getText().toString().trim().equals("")) {
            Toast.makeText(InstituteUrlActivity.this, "Enter Institute URL", Toast.LENGTH_SHORT).show();
        } else {

            // Until a lookup succeeds, the stored BaseURL points at the main host; a successful
            // reply overwrites it with the institute host.
            AppPreferenceManager.getInstance(context).saveString("BaseURL", "https://main.portal.example");
            InstituteURL = URLedittext.getText().toString().toLowerCase().trim() + ".portal.example";

            // JSONObject.quote escapes the host, so quotes or backslashes typed by the user cannot
            // break the JSON. Example result: {"ClientName":"mycollege.portal.example"}.
            String data = "{\"ClientName\":" + JSONObject.quote(InstituteURL) + "}";
            String getrequestJSONs = Utils.getRequestDataString(context, "Authentication", "getPublicKeyByClient", data);

            getInstituteURLData(getrequestJSONs);

        }


    }


    @Override
    public void onBackPressed() {
        // Back only asks for confirmation. The negative button has no listener, so it just
        // dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you really want to close the application?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();

                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }


    private void getInstituteURLData(String requestData) {
        // When offline, nothing is sent: the offline screen opens with request code 1501, which
        // onActivityResult checks.
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeaderForInstituteURL(context)
                    .getinstituteurl(requestData).enqueue(new retrofit2.Callback<InstituteUrlResponse>() {
                @Override
                public void onResponse(@NonNull Call<InstituteUrlResponse> call,
                                       @NonNull Response<InstituteUrlResponse> response) {
                    dismissProgressDialog();
                    try {
                        InstituteUrlResponse resObj = response.body();
                        if (resObj != null) {
                            // The client counts as missing only when both the key and the client
                            // id are null. A null status would throw in the next check and be only
                            // printed, with no message shown.
                            if (resObj.getPUBLIC_KEY() == null && resObj.getClientId() == null) {
                                //key null
                                Utils.showAlertDialog(InstituteUrlActivity.this.context, "Client not exist");

                            } else if (resObj.getStatus().equalsIgnoreCase("0")) {
                                //status 0
                                Utils.showAlertDialog(InstituteUrlActivity.this.context, "Link not active. Contact Your Administrator.");

                            } else {
                                // Preferences are written only after both checks pass. BaseURL
                                // becomes the https form of the chosen host, and requestUrl keeps
                                // the bare host. A null theme would throw partway through, leaving
                                // the keys written before it saved.
                                AppPreferenceManager.getInstance(context).saveString("BaseURL", "https://" + InstituteURL);
                                AppPreferenceManager.getInstance(context).saveString("requestUrl", InstituteURL);
                                AppPreferenceManager.getInstance(context).saveString("PUBLIC_KEY", resObj.getPUBLIC_KEY());
                                AppPreferenceManager.getInstance(context).saveString("clientId", resObj.getClientId());
                                AppPreferenceManager.getInstance(context).saveString("studentReg", resObj.getStudentReg());
                                AppPreferenceManager.getInstance(context).saveString("fbAppId", resObj.getFbAppId());
                                AppPreferenceManager.getInstance(context).saveString("fbSecrateKey", resObj.getFbSecrateKey());

                                AppPreferenceManager.getInstance(context).saveString("email_field_name", resObj.getEmail_field_name());
                                AppPreferenceManager.getInstance(context).saveString("password_field_name", resObj.getPassword_field_name());
                                AppPreferenceManager.getInstance(context).saveString("enrollment_number_field_name", resObj.getEnrollment_number_field_name());


                                AppPreferenceManager.getInstance(context).saveString("theme_backgroundColor", resObj.getTheme().getBackgroundColor().trim());
                                // The forgot-password screen reads theme_textColor, where "0"
                                // selects a white toolbar title.
                                AppPreferenceManager.getInstance(context).saveString("theme_textColor", resObj.getTheme().getTextColor().trim());



                                AppPreferenceManager.getInstance(context).saveWaterMarkObject("watermark_key", resObj.getWaterMrk());
                                AppPreferenceManager.getInstance(context).saveStudentModuleObject("studentModule", resObj.getStudentModule());


                                gotoActivity(LoginActivity.class);
                            }
                        } else {
                            String msg = "Sorry! Not able to connect to the server. Please try again.";
                            Utils.showAlertDialog(InstituteUrlActivity.this.context, msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InstituteUrlResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unresolved hosts open the offline screen; any other
                    // failure just dismisses the dialog.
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
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume, so connectivity events arrive
        // only while this screen is in the foreground.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(InstituteUrlActivity.this);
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
        // screen.
        if (resultCode != RESULT_OK && requestCode == 1501) {
            finish();
        }
    }



}
