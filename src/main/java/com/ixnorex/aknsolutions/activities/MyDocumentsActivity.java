/*
 * Document list built on ServerListActivity. It posts a getDocuments request with an empty JSON
 * object and shows the rows through MyDocumentsAdapter.
 */
package com.ixnorex.aknsolutions.activities;

import android.widget.BaseAdapter;

import com.ixnorex.aknsolutions.adapters.MyDocumentsAdapter;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.MyDocumentsResponse;

import retrofit2.Call;

public class MyDocumentsActivity extends ServerListActivity<MyDocumentsResponse> {

    @Override
    String title() {
        return "My Documents";
    }

    @Override
    String noItemsText() {
        return "No documents found";
    }

    @Override
    Call<MyDocumentsResponse> listCall(ThinkSaasServices.ApiInterface apiInterface) {
        return apiInterface.getMyDocuments(Utils.getRequestDataString(context, "TEMbl", "getDocuments", "{}"));
    }

    @Override
    BaseAdapter listAdapter(MyDocumentsResponse body) {
        // Any result but "success" yields null, which the base class shows as the "No documents
        // found" panel.
        return body.getResult().trim().equalsIgnoreCase("success") ? new MyDocumentsAdapter(context, body.getData()) : null;
    }
}
