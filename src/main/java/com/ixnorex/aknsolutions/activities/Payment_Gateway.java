/*
 * Opens a payment page in a WebView and reports whether payment succeeded or was cancelled.
 * onCreate builds a JSON body from the intent's orderId and the stored userEmail, passes it
 * through Utils.getRequestDataString, and loads BaseURL/payment/payment.php with that result as
 * the data parameter. PayUWebClient shows a progress dialog while each page loads. When the
 * success or cancel page finishes, it raises a dialog whose OK button returns to MyTest. While
 * resumed, the activity listens on the default EventBus for connectivity Booleans, and a failed
 * no-internet round trip closes it.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Payment_Gateway extends BaseActivity {

    /**
     * SURL and FURL are set in onCreate and read by onPageFinished, so they must be assigned
     * before loadUrl starts the first page.
     */
    String SURL, FURL, FinalURL;

    @BindView(R.id.paymentwebview)
    WebView paymentwebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every setup step is inside this try; an exception is only printed, so the activity stays
        // open with whatever steps completed before it.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_payment__gateway);
            ButterKnife.bind(this);
            Utils.setstatusBar_backcolor(context, getWindow());

            Intent intent = getIntent();
            String orderId = intent.getStringExtra("orderId");

            String email = AppPreferenceManager.getInstance(context).getString("userEmail", "");
            // Built by string concatenation: an orderId of 42 gives {"orderId":"42","email":"…"},
            // and a missing extra becomes the text null inside the quotes.
            String data = "{\"orderId\":\"" + orderId + "\",\"email\":\"" + email + "\"}";

            String requestDataString = Utils.getRequestDataString(context, "TEMbl", "salePackageMbl", data);

            String BaseURL = AppPreferenceManager.getInstance(context).getString("BaseURL", "");

            SURL = BaseURL + "/payment/paymentSuccess.html";
            FURL = BaseURL + "/payment/paymentCancel.html";
            FinalURL = BaseURL + "/payment/payment.php?data=" + requestDataString;

            paymentwebview.getSettings().setSupportMultipleWindows(true);
            paymentwebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            paymentwebview.getSettings().setJavaScriptEnabled(true);
            paymentwebview.getSettings().setDomStorageEnabled(true);
            // Set before loadUrl so even the first page's start and finish events reach
            // PayUWebClient.
            paymentwebview.setWebViewClient(new PayUWebClient());
            paymentwebview.loadUrl(FinalURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up/home behaves like back, but the call still falls through to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume so connectivity events arrive only while the screen
        // is in the foreground; EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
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
        // RESULT_OK does nothing; any other result for request 1501 closes this screen. For
        // example, backing out of NoInternetActivity returns RESULT_CANCELED, which finishes the
        // payment activity.
        switch (resultCode) {
            case RESULT_OK:

                break;
            default:
                if (requestCode == 1501) {
                    finish();
                }
        }
    }

    public class PayUWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Redirects start and finish several pages, each one showing and then dismissing the
            // dialog.
            showProgressDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissProgressDialog();

            // Matches the whole URL, ignoring case; a success page reached with an added query
            // string or fragment would not match and no dialog appears.
            if (url.equalsIgnoreCase(SURL)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Payment_Gateway.this);
                builder.setMessage("Payment Successfull").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent mintent = new Intent(Payment_Gateway.this, MyTest.class);
                        // CLEAR_TOP removes this activity and any above an existing MyTest, so
                        // back does not return to the payment page.
                        mintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mintent);
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();

            } else if (url.equalsIgnoreCase(FURL)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Payment_Gateway.this);
                builder.setMessage("Payment Failure").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent mintent = new Intent(Payment_Gateway.this, MyTest.class);
                        mintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mintent);
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();

            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Never load a page whose certificate failed validation
            handler.cancel();
        }
    }

}
