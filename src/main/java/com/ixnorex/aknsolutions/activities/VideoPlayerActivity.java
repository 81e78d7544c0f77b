/*
 * Displays the URL passed in the "videoLink" intent extra inside a WebView. onCreate configures
 * and loads it, and wires a back control to onBackPressed(). The inner WebClient shows the
 * BaseActivity progress dialog when a page starts loading and dismisses it when the page finishes.
 */
package com.ixnorex.aknsolutions.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ixnorex.aknsolutions.R;

public class VideoPlayerActivity extends BaseActivity {
    WebView webView;
    LinearLayout back_click;
    String str_YouTubeLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_videoplayer);
            webView= (WebView)findViewById(R.id.simpleVideoView);
            back_click=(LinearLayout)findViewById(R.id.back_click) ;

            // TextUtils.isEmpty treats both null and zero-length as empty. In that case nothing is
            // loaded, but the back control is still wired.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("videoLink"))) {
                str_YouTubeLink = getIntent().getStringExtra("videoLink");
                webView.getSettings().setSupportMultipleWindows(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new WebClient());
                webView.loadUrl(str_YouTubeLink); }


            back_click.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    onBackPressed();
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Non-static inner class, so it can reach the activity's progress-dialog methods; every page
     * start shows the dialog and every finish hides it.
     */
    public class WebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            showProgressDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            dismissProgressDialog();
        }
    }
}
