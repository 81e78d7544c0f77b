/*
 * Checks the package list opened from the home screen's drawer and that BUY NOW passes the chosen
 * package to the description screen. Validity dates are computed from today, so the expected text
 * holds on any day the test runs.
 */
package com.ixnorex.aknsolutions.activities;

import android.view.View;
import android.widget.ListView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.pojos.PackageResponse;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BuyPackageTest extends AppTestCase {

    static String inDays(int days) {
        // Builds the "dd-MM-yyyy" form the rows print after "Validity Till", counted from today's
        // date.
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** The package list that the home screen's drawer opens, once loaded. */
    static ListView packages(MyTest home) {
        ListView list = MyDocumentsActivityTest.fromDrawer(home, "Packages", BuyPackage.class).findViewById(R.id.lst_items);
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        // populateItems makes the list create its row views without a real layout pass, so
        // getChildAt can return the rows.
        shadowOf(list).populateItems();
        return list;
    }

    /** BUY NOW of the row: the package's description. */
    static PackageDescription buyNow(ListView list, int row) {
        list.getChildAt(row).findViewById(R.id.btn_buynow).performClick();
        // The list's context is the BuyPackage activity, which is the screen that starts the
        // description.
        return follow((BuyPackage) list.getContext(), PackageDescription.class);
    }

    @Test
    public void drawerOpensTheInstitutesPackagesAndBuyNowTheirDescription() {
        ListView list = packages(LoginActivityTest.signIn("tenant", "asha@example.com", "secret123"));
        assertEquals("JEE Main Test Series\nTotal Test : 2\n₹ 999\n₹ 1,499\nValidity Till " + inDays(90) + "\nBUY NOW\n"
                + "NEET Biology Practice\nTotal Test : 1\n₹ 499\nValidity Till " + inDays(60) + "\nBUY NOW\n", texts(list));
        PackageDescription description = buyNow(list, 0);
        // The package travels as a serializable "packageDetails" extra; row 0 is the first package
        // listed, whose id is 301.
        assertEquals("301", ((PackageResponse.PackageDetail) description.getIntent().getSerializableExtra("packageDetails")).getPackageId());
    }
}
