/*
 * Looks up the configuration for one client name through a remote service, stores what comes back,
 * and picks the next screen. After a one-second delay it saves a default "BaseURL", builds a JSON
 * payload naming the client, and sends it with an asynchronous Retrofit call. On a usable reply it
 * writes the client settings into AppPreferenceManager and opens MyTest if an "ACCESS_TOKEN" is
 * stored, or LoginActivity if not. An unknown or inactive client gets a blocking alert that clears
 * stored identity keys and closes the screen. Lost connectivity opens NoInternetActivity under
 * request code 1501, and its result either repeats the lookup or finishes this activity.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.InstituteUrlResponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    String requestUrl ="tenant.portal.example";
    /**
     * Last parsed lookup reply, assigned in onResponse.
     */
    InstituteUrlResponse instituteUrlResponse;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);
            gotoAfterPermission();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    private void gotoAfterPermission()
    {
        // The Handler is created on the main thread, so the runnable runs there after 1000 ms.
        // onActivityResult also calls this method when NoInternetActivity returns OK, which
        // repeats the whole lookup.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // "BaseURL" is reset to this default before every lookup and replaced with the
                // client URL only on success, so a failed lookup leaves the default in place.
                AppPreferenceManager.getInstance(context).saveString("BaseURL", "https://central.portal.example");

                // With requestUrl "tenant.portal.example" this yields
                // {"ClientName":"tenant.portal.example"}; nothing is escaped, so the name must
                // contain no double quotes.
                String s = "{\"ClientName\":\""+requestUrl+"\"}";


                // Utils.getRequestDataString wraps the payload together with the "Authentication"
                // and "getPublicKeyByClient" names, and the result is the only argument of the
                // Retrofit call.
                String str_Data = Utils.getRequestDataString(context, "Authentication", "getPublicKeyByClient", s);
                getInstituteURLData(str_Data);
            }
        }, 1000);
    }
    private void getInstituteURLData(String str_Data) {
        // When offline no call is made; the 1501 code ties the NoInternetActivity result back to
        // onActivityResult.
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            Call<InstituteUrlResponse> responseBodyCall = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeaderForInstituteURL(context).getinstituteurl(str_Data);
            // enqueue returns at once, and the callback runs later, after gotoAfterPermission has
            // finished.
            responseBodyCall.enqueue(new Callback<InstituteUrlResponse>() {
                @Override
                public void onResponse(@NonNull Call<InstituteUrlResponse> call, @NonNull Response<InstituteUrlResponse> response) {
                    try {

                        instituteUrlResponse = response.body();

                        // A null body, for example from a non-success HTTP reply, falls through to
                        // the generic "Error Occured" alert.
                        if (instituteUrlResponse != null) {

                            // The client counts as missing only when both the public key and the
                            // client id are null; if either is present, the status check comes
                            // next.
                            if (instituteUrlResponse.getPUBLIC_KEY() == null && instituteUrlResponse.getClientId() == null) {

                                showclientnotexistalert("Client not exist");

                            }
                            else if(instituteUrlResponse.getStatus().equalsIgnoreCase("0"))
                            {
                                showclientnotexistalert("Link not active. Contact Your Administrator.");

                            }
                            else
                            {
                                AppPreferenceManager.getInstance(context).saveString("BaseURL", "https://"+requestUrl);
                                AppPreferenceManager.getInstance(context).saveString("requestUrl", requestUrl);
                                AppPreferenceManager.getInstance(context).saveString("PUBLIC_KEY", instituteUrlResponse.getPUBLIC_KEY());
                                AppPreferenceManager.getInstance(context).saveString("clientId", instituteUrlResponse.getClientId());
                                AppPreferenceManager.getInstance(context).saveString("studentReg",  instituteUrlResponse.getStudentReg());
                                AppPreferenceManager.getInstance(context).saveString("fbAppId",  instituteUrlResponse.getFbAppId());
                                AppPreferenceManager.getInstance(context).saveString("fbSecrateKey",  instituteUrlResponse.getFbSecrateKey());
                                AppPreferenceManager.getInstance(context).saveString("email_field_name",  instituteUrlResponse.getEmail_field_name());
                                AppPreferenceManager.getInstance(context).saveString("password_field_name",  instituteUrlResponse.getPassword_field_name());
                                AppPreferenceManager.getInstance(context).saveString("enrollment_number_field_name",  instituteUrlResponse.getEnrollment_number_field_name());
                                // The colour strings are trimmed before saving, so surrounding
                                // whitespace in the reply never reaches the stored theme values.
                                AppPreferenceManager.getInstance(context).saveString("theme_backgroundColor",  instituteUrlResponse.getTheme().getBackgroundColor().trim());
                                AppPreferenceManager.getInstance(context).saveString("theme_textColor",  instituteUrlResponse.getTheme().getTextColor().trim());
                                AppPreferenceManager.getInstance(context).saveStudentModuleObject("studentModule", instituteUrlResponse.getStudentModule());
                                AppPreferenceManager.getInstance(context).saveWaterMarkObject("watermark_key", instituteUrlResponse.getWaterMrk());

                                // A token left by an earlier login decides the route; the ""
                                // default means an absent key leads to LoginActivity.
                                String str_accesstoken = AppPreferenceManager.getInstance(context).getString("ACCESS_TOKEN", "");

                                if ((str_accesstoken.length() > 0) && (str_accesstoken != null) && (!str_accesstoken.equals(""))) {

                                    // finish() removes the splash screen from the back stack, so
                                    // Back does not return here.
                                    gotoActivity(MyTest.class);
                                    finish();
                                } else {
                                    gotoActivity(LoginActivity.class);
                                    finish();
                                }
                            }



                        } else {
                            Utils.showAlertDialog(context, "Error Occured");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showAlertDialog(context, "Error Occured");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InstituteUrlResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    // Only timeouts and unknown hosts count as connectivity loss; every other
                    // failure shows the generic alert.
                    if ((t instanceof SocketTimeoutException || t instanceof UnknownHostException)) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    } else {
                        Utils.showAlertDialog(context, "Error Occured");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog cannot be cancelled, so only OK closes it. OK also clears "ACCESS_TOKEN", so the
     * next successful lookup routes to LoginActivity.
     */
    public void showclientnotexistalert(String msg) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                        AppPreferenceManager.getInstance(context).clear("requestUrl");
                        AppPreferenceManager.getInstance(context).clear("PUBLIC_KEY");
                        AppPreferenceManager.getInstance(context).clear("clientId");
                        AppPreferenceManager.getInstance(context).clear("ACCESS_TOKEN");

                        finish();


                    }
                });
        alertDialogBuilder.show();
    }
    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with the register call in onResume, so connectivity events reach this screen only
        // while it is in the foreground; EventBus throws if one subscriber is registered twice.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume()
    {
        super.onResume();
        EventBus.getDefault().register(this);
    }
    /**
     * Receives Boolean events from the default bus; false opens NoInternetActivity, and true is
     * ignored.
     */
    @Subscribe
    public void onEvent(Boolean connected)
    {
        if (!connected) {
            gotoActivity(NoInternetActivity.class, 1501);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 1501, an OK result repeats the lookup and any other result closes the splash
        // screen; other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 1501:

                    gotoAfterPermission();

                    break;
            }
        } else {

            switch (requestCode) {

                case 1501:
                    finish();
                    break;
            }
        }
    }
}
