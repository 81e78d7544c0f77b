/*
 * Checks that SingleWebViewActivity, given a URL in the loadUrl extra, shows Certificate as its
 * title and loads exactly that URL into its web view.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.webkit.WebView;

import com.ixnorex.aknsolutions.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SingleWebViewActivityTest extends AppTestCase {

    @Test
    public void showsTheCertificatePageItIsGiven() {
        String url = "https://tenant.portal.example/certificate/502/asha@example.com";
        SingleWebViewActivity activity = launch(SingleWebViewActivity.class, new Intent().putExtra("loadUrl", url));
        assertEquals("Certificate", activity.getSupportActionBar().getTitle());
        assertEquals(url, shadowOf((WebView) activity.findViewById(com.ixnorex.aknsolutions.R.id.singleview_webview)).getLastLoadedUrl());
    }
}
