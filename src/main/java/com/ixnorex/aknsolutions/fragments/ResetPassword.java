/*
 * Validates an old, new and confirm password form and sends a password change request. The click
 * handler checks the fields in a fixed order and stops at the first failure with a toast, focus
 * and soft keyboard on that field. Valid passwords are Base64-encoded, checked to differ, put into
 * a JSON body and wrapped by Utils into a request for the "setSecurityInfo" method.
 * getResetPswdData sends it through Retrofit with a non-cancelable progress dialog shown. Each
 * callback dismisses that dialog, and the response's result and status choose the message.
 */
package com.ixnorex.aknsolutions.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.activities.EditProfile;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.RippleButton;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.ResetPswdResponse;

import java.io.UnsupportedEncodingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPassword extends Fragment {
    private Dialog dialog;
    InputMethodManager imm;
    @BindView(R.id.old_password_edit_text)
    EditText old_password_edit_text;
    @BindView(R.id.new_password_edit_text)
    EditText new_password_edit_text;
    @BindView(R.id.confirm_password_edit_text)
    EditText confirm_password_edit_text;
    @BindView(R.id.btn_SaveRestPswdData)
    RippleButton btn_SaveRestPswdData;
    ResetPswdResponse resetpswdresponse;
    /**
     * old_pwd and new_pwd hold the trimmed raw text at first, then the Base64 form once validation
     * passes; each click reads them again from the fields.
     */
    String old_pwd, new_pwd, confirm_pwd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = inflater.inflate(R.layout.reset_password, container, false);
        ButterKnife.bind(this, v);
        Utils.setRobotoRegularFont(getActivity(), old_password_edit_text);
        Utils.setRobotoRegularFont(getActivity(), new_password_edit_text);
        Utils.setRobotoRegularFont(getActivity(), confirm_password_edit_text);
        return v;
    }

    @OnClick(R.id.btn_SaveRestPswdData)
    public void SaveProfileData() {
        old_pwd = old_password_edit_text.getText().toString().trim();
        new_pwd = new_password_edit_text.getText().toString().trim();
        confirm_pwd = confirm_password_edit_text.getText().toString().trim();
        // Checks run top to bottom and only the first failing one is reported; a valid old
        // password is needed before the new one is checked.
        if (old_password_edit_text.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), "Enter your old password", Toast.LENGTH_LONG).show();
            old_password_edit_text.requestFocus();
            imm.showSoftInput(old_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
        } else if (old_password_edit_text.getText().toString().trim().length() < 6) {
            Toast.makeText(getContext(), "Incorrect old password", Toast.LENGTH_LONG).show();
            old_password_edit_text.requestFocus();
            imm.showSoftInput(old_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
        } else if (new_password_edit_text.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), "Enter your new password", Toast.LENGTH_LONG).show();
            new_password_edit_text.requestFocus();
            imm.showSoftInput(new_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
        } else if (new_password_edit_text.getText().toString().trim().length() < 6) {
            Toast.makeText(getContext(), "Password should contain atleast 6 characters", Toast.LENGTH_LONG).show();
            new_password_edit_text.requestFocus();
            imm.showSoftInput(new_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
        } else if (!confirm_password_edit_text.getText().toString().trim().equals(new_password_edit_text.getText().toString().trim())) {
            Toast.makeText(getContext(), "Confirm your new password", Toast.LENGTH_LONG).show();
            confirm_password_edit_text.requestFocus();
            imm.showSoftInput(confirm_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // If encoding fails, the empty arrays stay in place and both encode to the same empty
            // string, which the equality check below then reports as identical passwords.
            byte[] datapwd = new byte[0];
            byte[] newdatapwd = new byte[0];
            try {
                datapwd = old_pwd.getBytes("UTF-8");
                newdatapwd = new_pwd.getBytes("UTF-8");
                confirm_pwd.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Passwords are sent Base64-encoded
            old_pwd = new String(Base64.encode(datapwd, Base64.NO_WRAP));
            new_pwd = new String(Base64.encode(newdatapwd, Base64.NO_WRAP));
            // Base64 maps equal bytes to equal text, so comparing the encoded forms is the same as
            // comparing the raw passwords, e.g. "secret1" twice gives the same string.
            if (new_pwd.equals(old_pwd)) {
                Toast.makeText(getContext(), "Old and new password can not be same", Toast.LENGTH_LONG).show();
                new_password_edit_text.requestFocus();
                imm.showSoftInput(new_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
            } else {
                String method = "setSecurityInfo";
                String controller = "TEMbl";
                // The JSON is built by string joining; the email comes from preferences and
                // becomes "" if none is stored.
                String userContent = "{" + "\"email\":\"" + AppPreferenceManager.getInstance(getContext()).getString("userEmail", "") + "\"" + "," +
                        "\"newPassword\":\"" + new_pwd + "\"" + "," +
                        "\"oldPassword\":\"" + old_pwd + "\"" + "}";
                // Utils wraps the JSON with the controller and method names into the string the
                // service call takes as its request.
                String requestData = Utils.getRequestDataString(getActivity(), controller, method, userContent);
                getResetPswdData(requestData);
            }
        }
    }

    private void getResetPswdData(String requestData) {
        // With no network nothing is sent and no progress dialog appears; only the no-connection
        // dialog shows.
        if (Utils.networkAvailable(getActivity())) {
            showProgressDialog();
            Call<ResetPswdResponse> resetPswdCall = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(getActivity()).resetpswdresponse(requestData);
            resetPswdCall.enqueue(new Callback<ResetPswdResponse>() {
                @Override
                public void onResponse(@NonNull Call<ResetPswdResponse> call, @NonNull Response<ResetPswdResponse> response) {
                    // Dismissing first keeps the non-cancelable overlay from staying up on any
                    // response path.
                    dismissProgressDialog();
                    resetpswdresponse = response.body();
                    if (resetpswdresponse != null) {
                        // The token is stored whenever a body arrives, before the result is
                        // checked, so even "error" or "no_record" replies overwrite it.
                        AppPreferenceManager.getInstance(getActivity()).saveString("ACCESS_TOKEN", resetpswdresponse.getACCESS_TOKEN().toString().trim());
                        if (resetpswdresponse.getResult().toString().trim().equalsIgnoreCase("no_record")) {
                            Utils.showAlertDialog(getActivity(), "No Record Found");
                        } else if (resetpswdresponse.getResult().toString().trim().equalsIgnoreCase("error")) {
                            Utils.showAlertDialog(getActivity(), "Error Occured");
                        } else if (resetpswdresponse.getResult().toString().trim().equalsIgnoreCase("success")) {
                            // Under "success", status "0" means the old password was refused; only
                            // "1" counts as changed, and the host activity is then cast to
                            // EditProfile, so this fragment must be hosted by EditProfile. Other
                            // status values show nothing.
                            if (resetpswdresponse.getStatus().equals("0")) {
                                Toast.makeText(getContext(), "Incorrect old password", Toast.LENGTH_LONG).show();
                                old_password_edit_text.requestFocus();
                                imm.showSoftInput(old_password_edit_text, InputMethodManager.SHOW_IMPLICIT);
                            } else if (resetpswdresponse.getStatus().equals("1")) {
                                Toast.makeText(getContext(), "Password changed successfully", Toast.LENGTH_LONG).show();
                                ((EditProfile) getActivity()).resetPwdClearSharedPref();
                            }
                        }
                    } else {
                        // A null body (for example a response Retrofit could not parse into a
                        // body) gets the same message as a network failure.
                        Toast.makeText(getContext(), "Failed to reset password", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResetPswdResponse> call, @NonNull Throwable t) {
                    // Transport or parsing failures end here; the dialog is dismissed so the
                    // screen is not left blocked.
                    dismissProgressDialog();
                    t.printStackTrace();
                    Toast.makeText(getContext(), "Failed to reset password", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Utils.showNoInterNetConnectionDialog(getActivity(), null);
        }
    }

    public void showProgressDialog() {
        try {
            // Any earlier dialog is dismissed first, so only the one held in the dialog field is
            // ever showing.
            dismissProgressDialog();
            dialog = new Dialog(getActivity(), R.style.TransparentDialog);
            LayoutInflater layoutHolder = LayoutInflater.from(getActivity());
            View view = layoutHolder.inflate(R.layout.layout_custom_progress_dialog, null);
            dialog.setContentView(view);
            // Not cancelable, so the user cannot back out while the call runs; both callbacks
            // dismiss it.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            // Safe to call when nothing was shown, since a null or hidden dialog is skipped.
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
