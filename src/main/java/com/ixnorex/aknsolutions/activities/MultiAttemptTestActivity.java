/*
 * Lists the attempt reports of one completed test. onCreate reads the CompletedTestDetail passed
 * under the intent extra "CompletedTestObj", titles the toolbar with its test name and requests
 * the report list for its test id. getMultiReportTestList fills the RecyclerView with a
 * MultiAttemptTestAdaptor when the response status is "1". Lost connectivity opens
 * NoInternetActivity with request code 1501, whether it is seen before sending, from a timeout or
 * unknown host, or through a Boolean EventBus event; an OK result from that activity repeats the
 * request, and any other result closes this screen.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.adapters.MultiAttemptTestAdaptor;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;
import com.ixnorex.aknsolutions.pojos.MultiAttemptTestPojo;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class MultiAttemptTestActivity extends BaseActivity {
    @BindView(R.id.multi_reportRecycle)
    RecyclerView multi_reportRecycle;
    /**
     * Set once in onCreate, then reused by onActivityResult to rebuild the same request and handed
     * to the adapter for its rows.
     */
    CompletedTestResponse.CompletedTestDetail completedTestDetail;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_attempt_layout);
        // If the extra is absent, the exception from getTestName is printed here and no request is
        // sent, so the list stays empty.
        try {
            ButterKnife.bind(this);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            completedTestDetail= (CompletedTestResponse.CompletedTestDetail) getIntent().getSerializableExtra("CompletedTestObj");
            Utils.setToolBar_statusBar_backcolor(context, actionBar, getWindow(), completedTestDetail.getTestName());
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0"))
                toolbar.setTitleTextColor(Color.WHITE);
            else
                toolbar.setTitleTextColor(Color.BLACK);

            // The test id is placed between quotes as a JSON string, and the body is then wrapped
            // by Utils.getRequestDataString together with two fixed strings.
            String  requestData = "{\"testId\":\"" + completedTestDetail.getTestId() + "\"}";
            getMultiReportTestList(Utils.getRequestDataString(context, "TEMbl", "getMultiAttemptReportList", requestData));

        } catch (Exception e) { e.printStackTrace(); }

    }

    private void getMultiReportTestList(String requestData) {
        // With no network, nothing is sent and NoInternetActivity opens with code 1501, which
        // onActivityResult handles.
        if (!Utils.networkAvailable(context)) { gotoActivity(NoInternetActivity.class, 1501); return; }
        try {
            showProgressDialog();
            Call<MultiAttemptTestPojo> testListCall = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getMultiAttemptTestReportList(requestData);
            testListCall.enqueue(new retrofit2.Callback<MultiAttemptTestPojo>() {
                @Override
                public void onResponse(@NonNull Call<MultiAttemptTestPojo> call, @NonNull Response<MultiAttemptTestPojo> response) {
                    // Dismissed before the body is read, so the dialog closes even when handling
                    // below throws.
                    dismissProgressDialog();
                    try {
                        MultiAttemptTestPojo multiAttemptTestPojo = response.body();
                        if (multiAttemptTestPojo != null) {
                            // A status of "1", compared ignoring case, means there are reports to
                            // show; any other status shows "No Report Found!" and leaves the list
                            // empty.
                            if (multiAttemptTestPojo.getStatus().equalsIgnoreCase("1")){
                                MultiAttemptTestAdaptor taa = new MultiAttemptTestAdaptor(context, multiAttemptTestPojo.getData(),completedTestDetail);
                                // The layout manager and animator are set on each successful
                                // response, so a request repeated after code 1501 replaces the
                                // previous adapter and manager.
                                multi_reportRecycle.setHasFixedSize(true);
                                layoutManager = new LinearLayoutManager(context);
                                multi_reportRecycle.setLayoutManager(layoutManager);
                                multi_reportRecycle.setItemAnimator(new DefaultItemAnimator());
                                multi_reportRecycle.setAdapter(taa);
                            }else{
                                Utils.showAlertDialog(context,"No Report Found!");
                            }
                        }else Utils.showAlertDialog(context,"Sorry! Not able to connect to the server. Please try again.");
                    } catch (Exception e) {e.printStackTrace(); }
                }
                @Override
                public void onFailure(@NonNull Call<MultiAttemptTestPojo> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Timeouts and unknown hosts count as lost connectivity; other failures only
                    // show an alert.
                    if (t instanceof SocketTimeoutException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    } else if (t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    } else {
                        Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    }
                }
            });
        } catch (Exception e) {e.printStackTrace(); }
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause lets connectivity events reach this screen
        // only while it is visible; keeping the pair balanced prevents EventBus from rejecting a
        // second registration.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Boolean connected) {
        // Only false acts; true is ignored.
        if (!connected) gotoActivity(NoInternetActivity.class, 1501);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK return from NoInternetActivity resends the same request built from
        // completedTestDetail; a non-OK result for 1501 finishes the screen, and other request
        // codes are ignored.
        if (resultCode ==RESULT_OK) {
            if (requestCode == 1501) {
                String  requestData = "{\"testId\":\"" + completedTestDetail.getTestId()+ "\"}";
                getMultiReportTestList(Utils.getRequestDataString(context, "TEMbl", "getMultiAttemptReportList", requestData));
            }
        } else {
            if (requestCode == 1501) {
                finish();
            }
        }
    }

    //Optional Action Bar Methods
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves as Back, and the item still passes to the superclass.
        if (item.getItemId() == android.R.id.home) { onBackPressed(); }
        return super.onOptionsItemSelected(item);
    }
}
