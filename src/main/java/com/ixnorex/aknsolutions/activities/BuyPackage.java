/*
 * Package list screen built on ServerListActivity. It fetches the package list and keeps the rows
 * for the row actions. A row's position then opens either that package's description or its
 * invoice page. The rows are replaced only when the answer's result is "success"; otherwise
 * listAdapter returns null and the base class shows its empty panel.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.net.Uri;
import android.widget.BaseAdapter;

import com.ixnorex.aknsolutions.adapters.PackageAdapter;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.PackageResponse;

import java.util.ArrayList;

import retrofit2.Call;

public class BuyPackage extends ServerListActivity<PackageResponse> {

    /**
     * This is the same list object handed to PackageAdapter, so the positions the adapter reports
     * index straight into it.
     */
    ArrayList<PackageResponse.PackageDetail> packageDetails = new ArrayList<>();

    @Override
    String title() {
        return "Packages";
    }

    @Override
    String noItemsText() {
        return "No packages found";
    }

    @Override
    Call<PackageResponse> listCall(ThinkSaasServices.ApiInterface apiInterface) {
        return apiInterface.getPackageList(Utils.getRequestDataString(context, "TEMbl", "getPackageList", "{}"));
    }

    @Override
    BaseAdapter listAdapter(PackageResponse body) {
        if (!body.getResult().trim().equalsIgnoreCase("success")) {
            return null;
        }
        packageDetails = body.getData();
        return new PackageAdapter(context, packageDetails, body.getShowPackage());
    }

    // A sold package's invoice: the institute's invoice page of the student's paid order, in the browser.
    public void gotoInvoice(int position) {
        try {
            // The JSON is built by hand: a packageId of " 12 " is trimmed and gives
            // {"packageId":"12"}. The BaseURL pref, the invoice path and the request string then
            // form the address that the browser opens.
            String data = "{\"packageId\":\"" + packageDetails.get(position).getPackageId().trim() + "\"}";
            String url = AppPreferenceManager.getInstance(context).getString("BaseURL", "") + "/payment/invoice.php?data="
                    + Utils.getRequestDataString(context, "TEMbl", "getInvoice", data);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void gotopackagedescription(int position) {
        Intent intent = new Intent(BuyPackage.this, PackageDescription.class);
        intent.putExtra("packageDetails", packageDetails.get(position));
        startActivity(intent);
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
