/*
 * Shared list screen. A subclass supplies the title, the empty-list text, the Retrofit call and a
 * way to turn the answer into an adapter. onCreate themes the toolbar, looks up the list and the
 * empty panel, then calls getList. getList checks the network, shows the progress dialog and
 * enqueues listCall on a service built from the BaseURL pref. The answer shows either the list or
 * the empty panel. When offline, or on a timeout or unknown host, it opens NoInternetActivity for
 * request code 1501; RESULT_OK then reloads, and anything else closes the screen.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Response;

/** A screen listing what the server sends for the student, or its "none" panel when there is nothing. */
public abstract class ServerListActivity<T> extends BaseActivity {
    /**
     * Looked up in onCreate before getList runs, so the callback can switch between these two
     * views.
     */
    ListView lst_items;
    LinearLayout ll_no_items;

    abstract String title();

    abstract String noItemsText();

    /**
     * Called once per load with a new ApiInterface. It must return a new Call each time, because a
     * Retrofit Call can be enqueued only once.
     */
    abstract Call<T> listCall(ThinkSaasServices.ApiInterface apiInterface);

    /** The rows of the answer, or null when it has none. */
    abstract BaseAdapter listAdapter(T body);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_list);
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            Utils.setToolBar_statusBar_backcolor(context, getSupportActionBar(), getWindow(), title());
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0"))
                toolbar.setTitleTextColor(Color.WHITE);
            else
                toolbar.setTitleTextColor(Color.BLACK);
            lst_items = (ListView) findViewById(R.id.lst_items);
            ll_no_items = (LinearLayout) findViewById(R.id.ll_no_items);
            ((TextView) findViewById(R.id.txt_no_items)).setText(noItemsText());
            getList();
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void getList() {
        if (!Utils.networkAvailable(context)) { gotoActivity(NoInternetActivity.class, 1501); return; }
        try {
            showProgressDialog();
            // The service is built again on each load, so a changed BaseURL pref is picked up.
            listCall(ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context)).enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                    dismissProgressDialog();
                    try {
                        if (response.body() != null) {
                            // This runs on the main thread, where Retrofit delivers callbacks on
                            // Android, so the adapter may touch views.
                            BaseAdapter adapter = listAdapter(response.body());
                            //if we are getting rows
                            if (adapter != null && adapter.getCount() > 0) {
                                lst_items.setVisibility(View.VISIBLE);
                                ll_no_items.setVisibility(View.GONE);
                                lst_items.setAdapter(adapter);
                            } else {
                                lst_items.setVisibility(View.GONE);
                                ll_no_items.setVisibility(View.VISIBLE);
                            }
                        } else Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    } catch (Exception e) { e.printStackTrace(); }
                }

                @Override
                public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Any other failure only closes the dialog and leaves both views as the layout
                    // set them.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1501) {
            // RESULT_OK means NoInternetActivity saw connectivity return; any other code, such as
            // the one Back gives, closes the list.
            if (resultCode == RESULT_OK) getList();
            else finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { onBackPressed(); }
        return super.onOptionsItemSelected(item);
    }
}
