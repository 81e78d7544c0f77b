/*
 * Shows a PDF named by the "imgUrl" intent extra. onCreate sets up the themed toolbar, then an
 * AsyncTask opens the URL stream off the main thread while a loading panel is shown, and hands the
 * stream to the PDF viewer back on the UI thread. The stream passes through the shared field is,
 * and pageNumber tracks the page the viewer reports so the toolbar title can show the position.
 * While resumed, the activity listens on the default EventBus for connectivity Booleans, and it
 * closes if the no-internet screen it launches returns without RESULT_OK.
 */
package com.ixnorex.aknsolutions.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.InputStream;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Silences the lint warning about the anonymous AsyncTask below, which holds this activity while
 * its background work runs.
 */
@SuppressLint("StaticFieldLeak")
public class Remote_PDF_Activity extends BaseActivity implements OnPageChangeListener, OnPageErrorListener {

    /* Class identification TAG */
    private static final String TAG = Remote_PDF_Activity.class.getSimpleName();

    @BindView(R.id.PhotoViewLoadingScreen)
    RelativeLayout mLoadingScreen;
    @BindView(R.id.PhotoViewContentScreen)
    LinearLayout mContentScreen;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    String pdfUrl;
    Context context;
    /**
     * Zero-based page index. The initial 0 makes the first load start on the first page, and
     * onPageChanged keeps it current.
     */
    Integer pageNumber = 0;
    /**
     * Written on the background thread and read in onPostExecute, where AsyncTask makes the write
     * visible. Null there means the URL could not be opened.
     */
    InputStream is = null;

    // ---------------------------------------------------------------|
    //                   Activity Life Cycle Methods                  |
    // ---------------------------------------------------------------|
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf_view);

        context = Remote_PDF_Activity.this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        try {
            // Must come before any widget use, since toolbar, pdfView and both screen panels stay
            // null until this call fills them.
            ButterKnife.bind(Remote_PDF_Activity.this);

            // Getting pdf url from Intent
            pdfUrl = getIntent().getStringExtra("imgUrl");

            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();

            // Set toolbar and status bar back color
            Utils.setToolBar_statusBar_backcolor(context, actionBar, Remote_PDF_Activity.this.getWindow(), "");

            // ------------------------------------------------|
            //               Toolbar title color               |
            // ------------------------------------------------|
            AppPreferenceManager appPreferenceManager = AppPreferenceManager.getInstance(context);
            // Only a stored value of "0" (surrounding spaces ignored) gives a white title. Any
            // other value, including the empty default, gives black.
            if (appPreferenceManager.getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }

            pdfView.setBackgroundColor(Color.LTGRAY);

            // Checking pdf is available to load
            if (!pdfUrl.equalsIgnoreCase("")) {
                // Reading pdf stream from pdf URL asynchronously
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected void onPreExecute() {
                        showLoadingScreen();
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        // Any failure here, including a malformed URL, is printed and swallowed,
                        // which leaves is null for onPostExecute to report.
                        try {
                            // Spaces are escaped first because URL does not encode them itself.
                            URL url = new URL(replace_str(pdfUrl));
                            is = url.openStream();
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        showContentScreen();
                        // The loading panel is already hidden at this point, so on failure the
                        // alert appears over the empty content area.
                        if (is == null) {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                            return;
                        }
                        // Runs on the UI thread. The viewer consumes the stream, opens at
                        // pageNumber, and reports page changes and page errors back to this
                        // activity.
                        pdfView.fromStream(is)
                                // Render the current page from pdf stream
                                .defaultPage(pageNumber)
                                // Adding scroll handle
                                .scrollHandle(new DefaultScrollHandle(context))
                                // Adding page change listener
                                .onPageChange(Remote_PDF_Activity.this)
                                // Adding error handling listener
                                .onPageError(Remote_PDF_Activity.this)
                                .enableAnnotationRendering(true)
                                // Loading stream finally to render page
                                .load();
                    }
                }.execute((Void[]) null);

                // Showing pdf file name in toolbar
                getSupportActionBar().setTitle(Utils.getFileNameFromURL(pdfUrl));
            }
        } catch (Exception e) {
            // Setup exceptions are only printed; for example, a missing extra leaves pdfUrl null
            // and fails the empty check. The activity then stays open with no PDF.
            e.printStackTrace();
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // page arrives zero-based, so page 0 of a 12-page file shows as "name 1 / 12".
        getSupportActionBar().setTitle(String.format("%s %s / %s", Utils.getFileNameFromURL(pdfUrl), page + 1, pageCount));
    }

    @Override
    public void onPageError(int page, Throwable t) {
        Log.e(TAG, "Cannot load page " + page);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause keeps the subscription paired, so events
        // arrive only while the activity is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Boolean aBoolean) {
        // false means connectivity was lost; true is ignored. Request code 1501 ties this launch
        // to the check in onActivityResult.
        if (!aBoolean) gotoActivity(NoInternetActivity.class, 1501);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result for request 1501, including the user backing out, closes this viewer;
        // an OK result leaves it open.
        if (resultCode != Activity.RESULT_OK) {
            switch (requestCode) {
                case 1501:
                    finish();
                    break;
            }
        }
    }

    // ---------------------------------------------------------------|
    //                   Activity Interface Methods                   |
    // ---------------------------------------------------------------|
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow acts like the back key, and super is still consulted for every
        // item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // ---------------------------------------------------------------|
    //                      Helper Methods                            |
    // ---------------------------------------------------------------|
    public void showLoadingScreen() {
        mContentScreen.setVisibility(View.GONE);
        mLoadingScreen.setVisibility(View.VISIBLE);
    }

    public void showContentScreen() {
        mLoadingScreen.setVisibility(View.GONE);
        mContentScreen.setVisibility(View.VISIBLE);
    }

    public static String replace_str(String s) {
        // replaceAll takes a regex, but a single space matches literally, so "my file.pdf" becomes
        // "my%20file.pdf".
        return s.replaceAll(" ", "%20");
    }
}
