/*
 * Checks a package's description screen. After expanding the schedule it reads the validity, test
 * count, each test's date and duration and the two prices, then the HTML loaded as details, and
 * finally that Buy Now moves on to checkout. Dates come from BuyPackageTest.inDays, so the
 * expected text follows the day the test runs.
 */
package com.ixnorex.aknsolutions.activities;

import android.webkit.WebView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PackageDescriptionTest extends AppTestCase {

    @Test
    public void showsThePackagesTestsAndDetailsAndBuyingOpensCheckout() {
        PackageDescription description = BuyPackageTest.buyNow(BuyPackageTest.packages(LoginActivityTest.signIn("tenant", "asha@example.com", "secret123")), 0);
        // The schedule header is clicked before the read, so the expected text includes each
        // scheduled test's date and duration.
        click(description, R.id.rl_schedule);
        String shown = texts(description.getWindow().getDecorView());
        assertTrue(shown, shown.contains("JEE Main Test Series\nValidity : " + BuyPackageTest.inDays(90) + "\nTotal Test : 2\nSchedule\n"
                + "JEE Main Full Test 1\nDate : \n" + BuyPackageTest.inDays(-1) + "\nDuration : \n180 MIN\n"
                + "JEE Main Full Test 2\nDate : \n" + BuyPackageTest.inDays(2) + "\nDuration : \n180 MIN\n"
                + "₹ 999\n₹ 1,499\nBUY NOW\n"));
        WebView details = description.findViewById(R.id.txt_decsription);
        // The details go into a WebView as HTML data, so they are read from the last
        // loadDataWithBaseURL call rather than from view text.
        assertEquals("<p>Two full-length JEE Main tests with detailed solutions.</p>", shadowOf(details).getLastLoadDataWithBaseURL().data);

        click(description, R.id.buynowbtn);
        follow(description, PackageCheckout.class);
    }
}
