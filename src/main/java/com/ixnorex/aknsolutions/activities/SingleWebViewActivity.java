/*
 * Shows one web page, whose address comes from the launching intent's "loadUrl" extra, in a bound
 * WebView under a themed toolbar. onCreate inflates the layout, binds the views, styles the
 * toolbar, enables JavaScript, DOM storage and pop-up windows, and then loads the page. The nested
 * client shows the base activity's progress dialog when a page starts and dismisses it when the
 * page finishes.
 */
package com.ixnorex.aknsolutions.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.Utils;

public class SingleWebViewActivity extends BaseActivity {
    @BindView(R.id.singleview_webview)
    WebView singleview_webview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception thrown during setup, including one from the superclass, is printed and not
        // rethrown, so the activity stays open with whatever was set up before the failure.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.singlewebviewactivity);
            // Binding must come after setContentView because it looks up singleview_webview in the
            // inflated layout, and every later use of that field depends on it.
            ButterKnife.bind(this);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            Utils.setToolBar_statusBar_backcolor(context, actionBar, getWindow(), "Certificate");
            // Only a stored value of "0" (trimmed, case ignored) gives white title text; any other
            // value gives black, including the empty default when nothing is stored.
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }
            String loadUrl = getIntent().getStringExtra("loadUrl");


            // Show On  WebView
            singleview_webview.getSettings().setSupportMultipleWindows(true);
            singleview_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            singleview_webview.getSettings().setJavaScriptEnabled(true);
            singleview_webview.getSettings().setDomStorageEnabled(true);
            // The client is installed before loadUrl so that the first page's start and finish
            // callbacks already drive the progress dialog.
            singleview_webview.setWebViewClient(new SingleWebClient());
            singleview_webview.loadUrl(loadUrl);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }
        // The home item still falls through to the superclass after going back, and the superclass
        // result is what gets returned.
        return super.onOptionsItemSelected(item);
    }


    public class SingleWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {   // Page Started and Add Progress Dialog here
            super.onPageStarted(view, url, favicon);

            showProgressDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {   // Page Finished and Dismiss Progress Dialog here
            super.onPageFinished(view, url);

            dismissProgressDialog();
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler sslresult, SslError error) {
            super.onReceivedSslError(view, sslresult, error);
        }
    }

}
