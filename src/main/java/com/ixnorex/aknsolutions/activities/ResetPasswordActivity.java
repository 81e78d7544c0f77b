/*
 * Lets a signed-in user change their password. The save button checks the three fields in a fixed
 * order and stops at the first failure, showing a toast and focusing that field. If all checks
 * pass, the old and new passwords are Base64 encoded and sent with the stored user email in a
 * setSecurityInfo request. The server's result and status decide whether the screen shows an
 * alert, asks for the old password again, or closes. Connectivity events arriving through EventBus
 * while the activity is resumed send the user to a no-internet screen, and the activity closes
 * when that screen returns with request code 1501.
 */
package com.ixnorex.aknsolutions.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.RippleButton;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.ResetPswdResponse;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.confirm_password_edit_text)
    EditText confirm_password_edit_text;
    @BindView(R.id.new_password_edit_text)
    EditText new_password_edit_text;
    @BindView(R.id.old_password_edit_text)
    EditText old_password_edit_text;
    @BindView(R.id.btn_SaveRestPswdData)
    RippleButton btn_SaveRestPswdData;
    /**
     * Last reset response; its access token is saved before the result is checked.
     */
    ResetPswdResponse resetpswdresponse;
    /**
     * These start as the raw field text; old_pwd and new_pwd are then replaced in place by their
     * Base64 forms before the request is built.
     */
    String new_pwd,old_pwd,confirm_pwd;
    InputMethodManager imm;
    /**
     * The one progress dialog this activity keeps, replaced on each show.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.reset_password);
            ButterKnife.bind(this);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            Utils.setToolBar_statusBar_backcolor(context,actionBar,getWindow(),"Reset Password");

            if(AppPreferenceManager.getInstance(context).getString("theme_textColor","").trim().equalsIgnoreCase("0"))
            {
                toolbar.setTitleTextColor(Color.WHITE);
            }else {
                toolbar.setTitleTextColor(Color.BLACK);
            }
            // Used to raise the soft keyboard on whichever field fails a check.
            imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);

            Utils.setRobotoRegularFont(context, old_password_edit_text);
            Utils.setRobotoRegularFont(context,new_password_edit_text);
            Utils.setRobotoRegularFont(context,confirm_password_edit_text);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_SaveRestPswdData)
    public void SaveProfileData(){

        // The values are trimmed, so leading or trailing spaces are never part of a password.
        old_pwd = old_password_edit_text.getText().toString().trim();
        new_pwd = new_password_edit_text.getText().toString().trim();
        confirm_pwd = confirm_password_edit_text.getText().toString().trim();

        // The checks run in order and only the first failure is reported; for example, an old
        // password "abc12" (5 characters) shows "Incorrect old password" and no request is sent.
        if (old_password_edit_text.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, "Enter your old password", Toast.LENGTH_LONG).show();
            old_password_edit_text.requestFocus();
            imm.showSoftInput(old_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
        }
         else if (old_password_edit_text.getText().toString().trim().length()<6) {
            Toast.makeText(context, "Incorrect old password", Toast.LENGTH_LONG).show();
            old_password_edit_text.requestFocus();
            imm.showSoftInput(old_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
        }

        else if (new_password_edit_text.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, "Enter your new password", Toast.LENGTH_LONG).show();
            new_password_edit_text.requestFocus();
            imm.showSoftInput(new_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
        }

         else if (new_password_edit_text.getText().toString().trim().length()<6) {
            Toast.makeText(context,"Password should contain atleast 6 characters", Toast.LENGTH_LONG).show();
            new_password_edit_text.requestFocus();
            imm.showSoftInput(new_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
        }

        else if (!confirm_password_edit_text.getText().toString().trim().equals(new_password_edit_text.getText().toString().trim())) {
            Toast.makeText(context, "Confirm your new password", Toast.LENGTH_LONG).show();
            confirm_password_edit_text.requestFocus();
            imm.showSoftInput(confirm_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
        }
        else {
            // Passwords are sent to the server Base64-encoded
            byte[] data = new byte[0];
            // If encoding throws, the arrays stay empty and encode to an empty string.
            byte[] data1 = new byte[0];
            try {
                data = old_pwd.getBytes("UTF-8");
                data1 = new_pwd.getBytes("UTF-8");
                confirm_pwd.getBytes("UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // NO_WRAP keeps the Base64 output on a single line with no line breaks.
            old_pwd = new String(Base64.encode(data, Base64.NO_WRAP));
            new_pwd = new String(Base64.encode(data1, Base64.NO_WRAP));

            // Equal Base64 strings mean equal passwords, so "secret1" in both fields is refused
            // here before any request is made.
            if(new_pwd.equals(old_pwd)) {
                Toast.makeText(context, "Old and new password can not be same", Toast.LENGTH_LONG).show();
                new_password_edit_text.requestFocus();
                imm.showSoftInput(new_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
            }
            else{
                // The stored user email identifies the account; the encoded passwords go under
                // newPassword and oldPassword.
                String jsondata_ResetPswdData = "{\"email\":\""+AppPreferenceManager.getInstance(context).getString("userEmail","")+"\",\"newPassword\":\""+new_pwd+"\",\"oldPassword\":\""+old_pwd+"\"}";
                jsondata_ResetPswdData = Utils.getRequestDataString(context, "TEMbl", "setSecurityInfo", jsondata_ResetPswdData);
                getResetPswdData(jsondata_ResetPswdData);
            }

        }

    }

    private void getResetPswdData(String body) {
        // Without a network a no-connection dialog is shown in place of the request.
        if (Utils.networkAvailable(context)) {
            showProgressDialog();
            ThinkSaasServices thinkSaasServices = ThinkSaasServices.getInstance();
            thinkSaasServices.getServiceInstanceWithOutHeader(context).resetpswdresponse(body).enqueue(new retrofit2.Callback<ResetPswdResponse>() {
                @Override
                public void onResponse(@NonNull Call<ResetPswdResponse> call, @NonNull Response<ResetPswdResponse> response) {
                    dismissProgressDialog();
                    resetpswdresponse = response.body();
                    if (resetpswdresponse != null) {

                            // The returned access token replaces the stored one whatever the
                            // result turns out to be.
                            AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", resetpswdresponse.getACCESS_TOKEN().toString().trim());

                            // "no_record" and "error" show alerts and leave the screen open for
                            // another try.
                            if (resetpswdresponse.getResult().toString().trim().equalsIgnoreCase("no_record")) {
                                Utils.showAlertDialog(context, "No Record Found");
                            } else if (resetpswdresponse.getResult().toString().trim().equalsIgnoreCase("error")) {
                                Utils.showAlertDialog(context, "Error Occured");
                            } else if (resetpswdresponse.getResult().toString().trim().equalsIgnoreCase("success")) {
                                // On "success", status "0" means the old password was wrong and
                                // status "1" means it changed and the screen closes; any other
                                // status leaves the screen unchanged.
                                if (resetpswdresponse.getStatus().equals("0")) {
                                    Toast.makeText(context, "Incorrect old password", Toast.LENGTH_LONG).show();
                                    old_password_edit_text.requestFocus();
                                    imm.showSoftInput(old_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
                                } else if (resetpswdresponse.getStatus().equals("1")) {
                                    Toast.makeText(context, "Password changed successfully", Toast.LENGTH_LONG).show();

                                    finish();
                                }
                            }

                    } else {
                        Toast.makeText(context, "Failed to reset password", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResetPswdResponse> call, @NonNull Throwable t) {
                    dismissProgressDialog();
                    t.printStackTrace();
                    Toast.makeText(context, "Failed to reset password", Toast.LENGTH_LONG).show();

                }
            });
        } else {
            Utils.showNoInterNetConnectionDialog(context, null);
        }
    }

    @Override
    public void showProgressDialog() {
        try{
            dismissProgressDialog();
            dialog = new Dialog(context, R.style.TransparentDialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View progressView = inflater.inflate(R.layout.layout_custom_progress_dialog, null);
            dialog.setContentView(progressView);
            dialog.setCancelable(false);
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void dismissProgressDialog() {
        try{
            // Safe to call when no dialog exists or it is already closed.
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering in onPause pairs with registering in onResume, so events reach onEvent
        // only while the activity is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Boolean isNetwork) {
        if (!isNetwork) {
            gotoActivity(NoInternetActivity.class, 1501);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1501:
                    finish();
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home button behaves like back, then the call still reaches the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
