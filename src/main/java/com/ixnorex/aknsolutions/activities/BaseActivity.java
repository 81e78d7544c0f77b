/*
 * Base screen that the app's activities extend. It keeps the activity as its own Context, shows
 * and hides one non-cancelable progress dialog, and wraps the usual ways of starting another
 * activity. Subclasses must call super.onCreate first, because context stays null until then and
 * every helper here uses it. showProgressDialog first dismisses any dialog it still holds, so
 * repeated calls leave only one dialog on screen.
 */
package com.ixnorex.aknsolutions.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.ixnorex.aknsolutions.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; subclasses pass it to dialogs, preferences, intents and
     * Retrofit builders.
     */
    Context context;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public void showProgressDialog() {
        try {
            dismissProgressDialog();
            progressDialog = new Dialog(context, R.style.TransparentDialog);
            View progressView = LayoutInflater.from(context).inflate(R.layout.layout_custom_progress_dialog, null);
            progressDialog.setContentView(progressView);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void gotoActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(context, cls), requestCode);
    }

    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }

    public void gotoActivityAndClearTop(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from cls leaves the
        // app instead of coming back here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
