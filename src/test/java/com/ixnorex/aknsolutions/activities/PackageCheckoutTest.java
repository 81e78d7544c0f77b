package com.ixnorex.aknsolutions.activities;

import android.view.View;
import android.widget.EditText;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.pojos.TestResponse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PackageCheckoutTest extends AppTestCase {

    /** The checkout of the package in the row of the list, reached through its description. */
    static PackageCheckout checkout(int row) {
        PackageDescription description = BuyPackageTest.buyNow(BuyPackageTest.packages(LoginActivityTest.signIn("tenant", "asha@example.com", "secret123")), row);
        click(description, R.id.buynowbtn);
        return follow(description, PackageCheckout.class);
    }

    static String figures(PackageCheckout checkout) {
        return texts(checkout.getWindow().getDecorView());
    }

    static void applyCoupon(PackageCheckout checkout, String code, String message) {
        type(checkout, R.id.et_enter_code, code);
        click(checkout, R.id.tv_apply);
        waitUntil(() -> message.equals(toast()));
    }

    /** The names of the tests the home screen loaded last. */
    static String testNames(MyTest home) {
        StringBuilder names = new StringBuilder();
        for (TestResponse.TestDetail test : AppPreferenceManager.getInstance(home).getTestObject("TEST_DETAIL").getData()) {
            names.append(test.getTestName()).append(';');
        }
        return names.toString();
    }

    @Test
    public void couponLowersTheTotalAndPayingOpensTheGatewayWithTheOrder() {
        PackageCheckout checkout = checkout(0);
        assertEquals("Checkout\nJEE Main Test Series\nHave a coupon code?\nApply\nPackage Cost\n₹ 999\nDiscount\n₹ 0\n"
                + "Tax (18%)\n₹ 179.82\nTotal\n₹ 1178.82\nPAY NOW\n", figures(checkout));

        applyCoupon(checkout, "FLAT100", "Coupon applied successfully");
        assertTrue(figures(checkout), figures(checkout).contains("FLAT100\nRemove\nPackage Cost\n₹ 999\nDiscount\n₹ 100\n"
                + "Tax (18%)\n₹ 161.82\nTotal\n₹ 1060.82\n"));

        click(checkout, R.id.paynowtextView);
        assertNotNull(follow(checkout, Payment_Gateway.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void couponNotOfThisPackageIsRefusedWithTheServersMessage() {
        PackageCheckout checkout = checkout(0);
        applyCoupon(checkout, "NOSUCH", "Invalid coupon code");
        applyCoupon(checkout, "NEETFREE", "This coupon is not valid for this package");
        assertEquals("", ((EditText) checkout.findViewById(R.id.et_enter_code)).getText().toString());
        assertTrue(figures(checkout).endsWith("Discount\n₹ 0\nTax (18%)\n₹ 179.82\nTotal\n₹ 1178.82\nPAY NOW\n"));
    }

    @Test
    public void zeroTotalCompletesAtOnceAndListsThePackagesTests() {
        PackageCheckout checkout = checkout(1);
        assertEquals(View.GONE, checkout.findViewById(R.id.tax).getVisibility());
        applyCoupon(checkout, "NEETFREE", "Coupon applied successfully");
        assertTrue(figures(checkout).endsWith("Discount\n₹ 499\nTotal\n₹ 0.00\nPAY NOW\n"));

        click(checkout, R.id.paynowtextView);
        MyTest home = follow(checkout, MyTest.class);
        assertEquals("Product purchased successfully", toast());
        waitUntil(() -> testNames(home).endsWith("Physics Mock Test 2;NEET Biology Test 1;"));
    }
}
