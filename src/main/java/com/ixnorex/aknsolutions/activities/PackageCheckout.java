/*
 * Shows a checkout screen for the package passed in the launching intent, prices it, lets the user
 * apply or remove a coupon through a server call, and then starts payment. onCreate reads the
 * package, shows cost, discount, tax and total with a currency prefix, and colours the toolbar and
 * pay button from stored preferences. Applying a coupon posts the package id and code, and a
 * successful reply replaces the shown amounts with server-computed ones and locks the code field.
 * Removing the coupon recomputes the amounts from the package values. Paying posts the same id and
 * code, then either opens MyTest for a zero cost or passes the returned order id to
 * Payment_Gateway.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.CouponResponse;
import com.ixnorex.aknsolutions.pojos.PackageResponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PackageCheckout extends BaseActivity {

    /**
     * Package read from the "packageDetails" extra. Every price, id and currency code used below
     * comes from it, so it must be non-null before any click handler runs.
     */
    PackageResponse.PackageDetail packageDetails;

    /**
     * Total as a String, written only by the coupon-removal path from a float sum.
     */
    String subtotal;
    /**
     * Discount subtracted in the locally computed totals. It starts at 0 and this class never
     * reassigns it, so those totals come to cost plus taxable value.
     */
    Integer CouponDiscountValue = 0;
    /**
     * Decides what the apply button does: false means the next tap sends the code, true means it
     * removes the coupon. It is set true only after the server accepts a coupon.
     */
    Boolean isCouponApplied = false;
    @BindView(R.id.tv_coupon_code)
    TextView tv_coupon_code;
    @BindView(R.id.et_enter_code)
    EditText et_enter_code;

    @BindView(R.id.tv_apply)
    TextView tv_apply;

    @BindView(R.id.tv_package_name)
    TextView tv_package_name;
    @BindView(R.id.package_cost)
    TextView package_cost;
    @BindView(R.id.package_cost_value)
    TextView package_cost_value;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.discount_value)
    TextView discount_value;
    @BindView(R.id.sub_total)
    TextView sub_total;
    @BindView(R.id.sub_total_value)
    TextView sub_total_value;
    @BindView(R.id.paynowtextView)
    TextView paynowtextView;
    @BindView(R.id.tax)
    TextView tax;
    @BindView(R.id.tax_value)
    TextView tax_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_package_checkout);

            ButterKnife.bind(this);
            packageDetails = (PackageResponse.PackageDetail) getIntent().getSerializableExtra("packageDetails");

            tv_package_name.setText(packageDetails.getPackageName().trim());
            // Total is the integer cost minus the discount, plus the taxable value as a float. For
            // example, cost "1000", discount 0 and taxable value "180.5" give "1180.5". A
            // non-integer cost throws here, outside the inner try, so the outer catch skips all
            // the font, toolbar and colour setup.
            String total = String.valueOf(Float.parseFloat(String.valueOf(Integer.parseInt(packageDetails.getPackageCost().trim())-CouponDiscountValue)) + (Float.parseFloat(packageDetails.getTaxableValue())));

            try{
                // %,d groups thousands with the default locale's separator, so 1250000 shows as
                // 1,250,000 in an English locale. The total is kept to two decimals instead, so
                // 1180.5 shows as 1180.50.
                String m_strCost = String.format("%,d", Long.parseLong(packageDetails.getPackageCost().trim()));
                            String m_strDiscount = String.format("%,d", Long.parseLong(CouponDiscountValue.toString()));
                String m_strTotal = String.format("%.2f", Float.valueOf(total));

                // Currency code "2" gets a dollar prefix. Every other value falls to the rupee
                // branch, which otherwise does the same steps.
                if (packageDetails.getCurrency().trim().equalsIgnoreCase("2")) {

                    package_cost_value.setText("$ " + m_strCost);
                    discount_value.setText("$ " + m_strDiscount);
                    sub_total_value.setText("$ " + m_strTotal);

                    // Tax row appears only when the taxable flag is "1". Its label embeds the
                    // rate, and its value is the package's taxable amount as given, without
                    // formatting.
                    if (packageDetails.getIstaxable().equalsIgnoreCase("1")) {
                                tax_value.setVisibility(View.VISIBLE);
                                tax.setVisibility(View.VISIBLE);
                                tax.setText("Tax (" + packageDetails.getTax() + "%)");
                                tax_value.setText("$ " + packageDetails.getTaxableValue());

                            } else {
                                tax_value.setVisibility(View.GONE);
                                tax.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            package_cost_value.setText("₹ " + m_strCost);
                            discount_value.setText("₹ " + m_strDiscount);
                            sub_total_value.setText("₹ " + m_strTotal);

                            if (packageDetails.getIstaxable().equalsIgnoreCase("1")) {
                                tax_value.setVisibility(View.VISIBLE);
                                tax.setVisibility(View.VISIBLE);
                                tax.setText("Tax (" + packageDetails.getTax() + "%)");
                                tax_value.setText("₹ " + packageDetails.getTaxableValue());

                            } else {
                                tax_value.setVisibility(View.GONE);
                                tax.setVisibility(View.GONE);
                            }
                        }
                    }
                    catch (NumberFormatException e)
                    {

                    }

            // On a fresh create the flag is always false, so the button starts as Apply.
            if (isCouponApplied == false) {
                tv_apply.setText("Apply");
            } else {
                tv_apply.setText("Remove");
            }

            Utils.setRobotoBoldFont(context, tv_package_name);
            Utils.setRobotoRegularFont(context, tv_coupon_code);
            Utils.setRobotoRegularFont(context, et_enter_code);
            Utils.setRobotoRegularFont(context, tv_apply);
            Utils.setRobotoRegularFont(context, package_cost);
            Utils.setRobotoRegularFont(context, package_cost_value);
            Utils.setRobotoRegularFont(context, discount);
            Utils.setRobotoRegularFont(context, discount_value);
            Utils.setRobotoRegularFont(context, sub_total);
            Utils.setRobotoRegularFont(context, sub_total_value);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            Utils.setToolBar_statusBar_backcolor(context, actionBar, getWindow(), "Checkout");

            // Color.parseColor throws on an empty or malformed stored value. The outer catch
            // absorbs that, leaving the text colour steps below undone.
            String strBackColor1 = AppPreferenceManager.getInstance(context).getString("theme_backgroundColor", "");

            paynowtextView.setBackgroundColor(Color.parseColor(strBackColor1));
            String strTextColor = AppPreferenceManager.getInstance(context).getString("theme_textColor", "");

            // Text colour preference "0" selects white for the title and pay button; any other
            // value selects black.
            if (strTextColor.trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
                paynowtextView.setTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
                paynowtextView.setTextColor(Color.BLACK);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key, and the call still falls through to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_apply)
    public void ApplyCoupon_Click() {
        if (isCouponApplied == false) {
            // Apply Coupon
            String strCouponcode = et_enter_code.getText().toString().trim();
            // Blank input is rejected with a toast before any request is built.
            if (strCouponcode.length() == 0 || strCouponcode.equalsIgnoreCase("") || strCouponcode == null) {
                Toast.makeText(context, "Enter coupon code to apply", Toast.LENGTH_LONG).show();

            } else {
                // Request JSON is assembled by hand. Double quotes in the typed code become #, so
                // ab"c is sent as ab#c and cannot end the JSON string early. The result is then
                // wrapped into a request string under the applyCoupon action.
                String rawData = "{\"packageId\":" + "\"" + packageDetails.getPackageId().trim() + "\"," + "\"couponCode\":\"" + et_enter_code.getText().toString().trim().replace("\"", "#") + "\"" + "}";
                String requestData = Utils.getRequestDataString(context, "TEMbl", "applyCoupon", rawData);
                getCouponDetail(requestData);


            }
        } else {
            // Remove CouponDiscount
            if (packageDetails.getCurrency().trim().equalsIgnoreCase("2")) {
                // Removal writes the package's raw figures, without the thousands grouping or
                // two-decimal formatting used in onCreate.
                package_cost_value.setText("$ " + packageDetails.getPackageCost().trim());
                discount_value.setText("$ " + CouponDiscountValue);
                tax_value.setText("$ " +packageDetails.getTaxableValue());

                // For example, cost "1000", discount 0 and taxable value "180" give the String
                // "1180.0".
                subtotal = String.valueOf((Integer.parseInt(packageDetails.getPackageCost().trim()) - CouponDiscountValue))  ;
                subtotal = String.valueOf( Float.parseFloat(subtotal) + Float.parseFloat(packageDetails.getTaxableValue()));
                sub_total_value.setText("$ " +subtotal);
            } else {
                package_cost_value.setText("₹ " + packageDetails.getPackageCost().trim());
                discount_value.setText("₹ " + CouponDiscountValue);
                tax_value.setText("₹ " +packageDetails.getTaxableValue());

                subtotal = String.valueOf((Integer.parseInt(packageDetails.getPackageCost().trim()) - CouponDiscountValue));
                subtotal = String.valueOf(Float.parseFloat(subtotal) + Float.parseFloat(packageDetails.getTaxableValue()));
                sub_total_value.setText("₹ " + subtotal);
            }
            tv_apply.setText("Apply");
            // Re-enabling and clearing the field lets a new code be typed, since a successful
            // apply disabled it.
            et_enter_code.setEnabled(true);
            et_enter_code.setText("");
            isCouponApplied = false;
        }
    }

    /**
     * Sends the apply request asynchronously. With no network it opens the no-internet screen
     * under request code 1501 instead. The progress dialog shown before enqueue is dismissed in
     * both callbacks.
     */
    private void getCouponDetail(String inputData) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            retrofit2.Call<CouponResponse> call = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context)
                    .getCouponDetailforPackage(inputData);
            call.enqueue(new retrofit2.Callback<CouponResponse>() {
                @Override
                public void onResponse(@NonNull Call<CouponResponse> call, @NonNull Response<CouponResponse> response) {
                    dismissProgressDialog();

                    try {

                        CouponResponse couponsResponse = response.body();
                        if (couponsResponse != null) {
                            // Outer "success" only means the request was handled; the coupon's own
                            // verdict is the nested data status checked next. Any other outer
                            // result shows nothing to the user.
                            if (couponsResponse.getResult().trim().equalsIgnoreCase("success")) {
                                // The refreshed access token is saved on every outer success, even
                                // when the coupon itself is rejected.
                                AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", couponsResponse.getACCESS_TOKEN().trim());

                                // Check Coupon Details
                                if (couponsResponse.getData().getStatus().trim().equalsIgnoreCase("Success")) {
                                    try {
                                        // Pack and discount costs are parsed as whole numbers and
                                        // grouped, while cost and tax are shown exactly as the
                                        // server sent them. If either parse fails, none of the
                                        // four rows change, yet the coupon is still marked applied
                                        // below.
                                        String m_strPackCost = String.format("%,d", Long.parseLong(couponsResponse.getData().getPackCost().trim()));
                                        String m_strDiscCost = String.format("%,d", Long.parseLong(couponsResponse.getData().getDiscCost().trim()));
                                        String m_strCost = couponsResponse.getData().getCost().trim();
                                        String m_strTax = couponsResponse.getData().getAmtTax().trim();

                                        if (packageDetails.getCurrency().trim().equalsIgnoreCase("2")) {
                                            package_cost_value.setText("$ " + m_strPackCost);
                                            discount_value.setText("$ " + m_strDiscCost);
                                            sub_total_value.setText("$ " + m_strCost);
                                            tax_value.setText("$ "+m_strTax);
                                        } else {
                                            package_cost_value.setText("₹ " + m_strPackCost);
                                            discount_value.setText("₹ " + m_strDiscCost);
                                            sub_total_value.setText("₹ " + m_strCost);
                                            tax_value.setText("₹ "+m_strTax);
                                        }
                                    }
                                    catch (NumberFormatException e){

                                    }

                                    Toast.makeText(context, "" + couponsResponse.getData().getMessage().trim(), Toast.LENGTH_LONG).show();
                                    // Locking the field keeps the accepted code as the one sent at
                                    // payment time.
                                    et_enter_code.setEnabled(false);
                                    tv_apply.setText("Remove");
                                    isCouponApplied = true;
                                } else {
                                    // A rejected code is cleared and the server's message is
                                    // shown, while the flag stays false.
                                    et_enter_code.setText("");
                                    Toast.makeText(context, "" + couponsResponse.getData().getMessage().trim(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            // Failure while hitting URL
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CouponResponse> call,@NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unknown hosts redirect to the no-internet screen; other
                    // failures just dismiss the dialog.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.paynowtextView)
    public void Paynowtextview_Click() {
        // Go to Payment Gateway
        String rawData = "{\"packageId\":"+ "\"" + packageDetails.getPackageId().trim() + "\"," + "\"couponCode\":\"" + et_enter_code.getText().toString().trim().replace("\"", "#") + "\"" + "}";
        // Builds the same JSON as the coupon request with whatever code is in the field, under the
        // salePackage action. After a removal the field is empty, so an empty code is sent.
        String requestData = Utils.getRequestDataString(context, "TEMbl", "salePackage", rawData);
        getPaymentDetail(requestData);
    }

    /**
     * The reply is a raw String parsed as JSON here. Its result picks between no_record, error and
     * success, and any other value does nothing.
     */
    private void getPaymentDetail(String inputData) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            retrofit2.Call<String> call = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context)
                    .getOrderIdForPackage(inputData);
            call.enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    dismissProgressDialog();
                    try {
                        String orderIdResponse = response.body();
                        if (orderIdResponse != null) {
                            try {
                                // Process JSON
                                JSONObject jObject = new JSONObject(orderIdResponse);
                                String strResult = jObject.getString("result");
                                if (strResult.trim().equalsIgnoreCase("no_record")) {
                                    // Show Dialog for Failure while getting Payment details.
                                    Utils.showAlertDialog(context, "No Record Found");

                                } else if (strResult.trim().equalsIgnoreCase("error")) {
                                    // Show Dialog for Failure while getting Payment details.
                                    Utils.showAlertDialog(context, "Error Occured");

                                } else if (strResult.trim().equalsIgnoreCase("success")) {
                                    String strToken = jObject.getString("ACCESS_TOKEN");
                                    AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", strToken.trim());

                                    // A data status of "Error" stops at a toast; any other status
                                    // goes on to read costForPay.
                                    String strStatus = jObject.getJSONObject("data").getString("status");
                                    if (strStatus.trim().equalsIgnoreCase("Error")) {

                                        Toast.makeText(context, "Payment Gateway is inactive", Toast.LENGTH_LONG).show();
                                    } else {
                                        // Check if costfor Pay if 0 then its a free product else go for Payment

                                        String strCostForPay = jObject.getJSONObject("data").getString("costForPay");
                                        // The cost is compared as text, so only exactly "0" skips
                                        // payment and "0.00" would go to the gateway. The free
                                        // path starts MyTest with NEW_TASK and CLEAR_TASK, which
                                        // drops this screen and the existing back stack.
                                        if (strCostForPay.trim().equalsIgnoreCase("0")) {
                                            Toast.makeText(context, "Product purchased successfully", Toast.LENGTH_LONG).show();
                                            Intent intentactrive = new Intent(PackageCheckout.this, MyTest.class);
                                            intentactrive.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intentactrive);

                                        } else {
                                            // Start Payment Gateway Activity
                                            String strOrderId = jObject.getJSONObject("data").getString("orderId");
                                            // The order id is handed to Payment_Gateway, and this
                                            // screen stays on the stack beneath it.
                                            Intent intent = new Intent(PackageCheckout.this, Payment_Gateway.class);
                                            intent.putExtra("orderId", strOrderId);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A missing key such as data, status or orderId throws here and is
                                // only logged.
                                e.printStackTrace();
                            }
                        } else {
                            // Failure while hitting URL
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call,@NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume, so connectivity events reach this screen only
        // while it is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }




    /**
     * Receives Boolean connectivity events posted on the default bus; false opens the no-internet
     * screen.
     */
    @Subscribe
    public void onEvent(Boolean isInternetAvailable) {
        if (!isInternetAvailable) {
            gotoActivity(NoInternetActivity.class, 1501);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the no-internet screen with any result other than OK closes checkout.
        // An OK result leaves it open so the user can retry.
        if (resultCode != RESULT_OK && requestCode == 1501) {
            finish();
        }
    }
}
