/*
 * Full-screen image viewer. It titles the toolbar with the file name taken from the imgUrl extra
 * and loads the image with Picasso into photo_view. The progress dialog stays up until Picasso
 * reports success or error.
 */
package com.ixnorex.aknsolutions.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PhotoViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        try {
            // Getting image url from Intent
            String imgUrl = getIntent().getStringExtra("imgUrl");
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            Utils.setToolBar_statusBar_backcolor(context, getSupportActionBar(), getWindow(), Utils.getFileNameFromURL(imgUrl));
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0"))
                toolbar.setTitleTextColor(Color.WHITE);
            else
                toolbar.setTitleTextColor(Color.BLACK);

            // Shown before the load starts; both callbacks dismiss it, so a failed load does not
            // leave it on screen.
            showProgressDialog();
            // The URL is passed through Remote_PDF_Activity.replace_str before Picasso loads it,
            // while the toolbar title above uses the URL as given.
            Picasso.with(context).load(Remote_PDF_Activity.replace_str(imgUrl)).into((ImageView) findViewById(R.id.photo_view), new Callback() {
                @Override
                public void onSuccess() {
                    dismissProgressDialog();
                }

                @Override
                public void onError() {
                    dismissProgressDialog();
                }
            });
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves as Back.
        if (item.getItemId() == android.R.id.home) { onBackPressed(); }
        return super.onOptionsItemSelected(item);
    }
}
