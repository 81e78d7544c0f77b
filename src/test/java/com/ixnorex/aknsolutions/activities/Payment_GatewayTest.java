/*
 * Follows an order from checkout into the payment gateway's web view and back. The gateway page is
 * fetched without following redirects, and the address the server redirects to is handed to the
 * web view client as the page it finished loading. The app answers with a result dialog and
 * returns home. An unpaid order ends at the failure message. After Packages.paid, the success path
 * lists the package's tests at home, shows the package as bought with an invoice link, and the
 * invoice page carries the checkout's figures.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import standin.Packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Payment_GatewayTest extends AppTestCase {

    /** The first package's gateway, after paying at the checkout. */
    private static Payment_Gateway gateway() {
        PackageCheckout checkout = PackageCheckoutTest.checkout(0);
        click(checkout, R.id.paynowtextView);
        return follow(checkout, Payment_Gateway.class);
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the Location header, where the gateway would send the web
        // view, can be read.
        connection.setInstanceFollowRedirects(false);
        return connection;
    }

    /** Where the server's gateway page leads the web view: the page it then finishes loading. */
    private static void finishAt(Payment_Gateway gateway, String message) throws Exception {
        WebView web = gateway.findViewById(R.id.paymentwebview);
        // The web view loads nothing here, so the redirect target is fetched by hand and reported
        // to the client's onPageFinished as if the web view had loaded it.
        String page = open(shadowOf(web).getLastLoadedUrl()).getHeaderField("Location");
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        // The dialog text is the result message followed by its OK button.
        assertEquals(message + "\nOK\n", dialogText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void unpaidOrderLeadsToTheFailurePageAndBackHome() throws Exception {
        Payment_Gateway gateway = gateway();
        assertTrue(shadowOf((WebView) gateway.findViewById(R.id.paymentwebview)).getLastLoadedUrl()
                .startsWith("https://tenant.portal.example/payment/payment.php?data="));
        finishAt(gateway, "Payment Failure");
        follow(gateway, MyTest.class);
    }

    @Test
    public void paidOrderLeadsToSuccessSellsThePackageAndListsItsTests() throws Exception {
        Payment_Gateway gateway = gateway();
        String orderId = gateway.getIntent().getStringExtra("orderId");
        // The order is marked paid before the page finishes, and the redirect below then ends at
        // the success message instead of the failure one.
        Packages.paid(orderId);
        finishAt(gateway, "Payment Successfull");
        MyTest home = follow(gateway, MyTest.class);
        waitUntil(() -> PackageCheckoutTest.testNames(home).contains("JEE Main Full Test 1;JEE Main Full Test 2;"));

        ListView list = BuyPackageTest.packages(home);
        // A bought package row shows its validity end and INVOICE where the buy button was; that
        // same button view then opens the invoice.
        assertTrue(texts(list).startsWith("JEE Main Test Series\nTotal Test : 2\n₹ 999\n₹ 1,499\nValidity Till " + BuyPackageTest.inDays(90) + "\nINVOICE\n"));
        list.getChildAt(0).findViewById(R.id.btn_buynow).performClick();
        Intent invoice = shadowOf((BuyPackage) list.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, invoice.getAction());
        // Using "\\A" as the delimiter makes Scanner return the whole response body as one token.
        String page = new Scanner(open(invoice.getDataString()).getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The invoice repeats the checkout figures without a coupon: 999 cost, 0 discount, 179.82
        // tax, 1178.82 paid.
        assertTrue(page, page.contains("Invoice " + orderId + "</h1><p>JEE Main Test Series<br>Price: 999<br>Discount: 0<br>Tax: 179.82<br>Total paid: 1178.82"));
    }
}
