/*
 * Shows a test's name, duration and question count from the TestObj extra, and opens the test
 * pager when the start button is tapped. For a test that is not a sample, startTest posts the test
 * id, stores the returned access token and sets testsubmitornot to "1". It then opens TestPager
 * and finishes. When offline, or on a timeout or unknown host, it opens NoInternetActivity for
 * request code 1501; if that screen returns anything but RESULT_OK, this one closes.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.InstructionResponse;
import com.ixnorex.aknsolutions.pojos.TestResponse;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The test's instructions before it starts; on the student's go the start is registered with the
 * server and the test opens. A sample test (type "3") is not registered (AllTestAdaptor does not
 * refresh its status either): it opens at once.
 */
public class Instructions extends BaseActivity {

    /**
     * Read once in onCreate from the TestObj extra and passed on unchanged to whichever pager
     * opens.
     */
    TestResponse.TestDetail testObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_instructions);
            testObj = (TestResponse.TestDetail) getIntent().getSerializableExtra("TestObj");

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            Utils.setToolBar_statusBar_backcolor(context, getSupportActionBar(), getWindow(), "Instructions");
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0"))
                toolbar.setTitleTextColor(Color.WHITE);
            else toolbar.setTitleTextColor(Color.BLACK);

            ((TextView) findViewById(R.id.txt_testname)).setText(testObj.getTestName());
            ((TextView) findViewById(R.id.txt_duration)).setText("Duration: " + testObj.getDuration() + " Mins");
            ((TextView) findViewById(R.id.txt_totalquestion)).setText("Questions: " + testObj.getTotalQuestion());
            findViewById(R.id.txt_starttest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The type is compared trimmed and ignoring case, so " 3" also counts as a
                    // sample test.
                    if (testObj.getTestType().trim().equalsIgnoreCase("3")) {
                        openTest(TestPagerForSampleTypeTest.class);
                    } else {
                        startTest();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openTest(Class<?> pager) {
        Intent intent = new Intent(context, pager);
        intent.putExtra("TestObj", testObj);
        gotoActivity(intent);
        // finish() removes the instructions from the back stack, so Back from the test does not
        // return here.
        finish();
    }

    private void startTest() {
        // Checked before the dialog is shown, so the offline path never leaves a spinner on
        // screen.
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            // For example, testId 45 gives the payload {"testId":"45"}, which getRequestDataString
            // turns into the one posted data field.
            String encReqString = Utils.getRequestDataString(context, "TEMbl", "startTest", "{\"testId\":\"" + testObj.getTestId() + "\"}");
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).startTest(encReqString).enqueue(new Callback<InstructionResponse>() {
                @Override
                public void onResponse(@NonNull Call<InstructionResponse> call, @NonNull Response<InstructionResponse> response) {
                    // Dismissed before anything else, so the dialog closes on every outcome,
                    // including a null body and an exception.
                    dismissProgressDialog();
                    try {
                        InstructionResponse instructionResponse = response.body();
                        if (instructionResponse == null) {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        } else if (instructionResponse.getResult().trim().equalsIgnoreCase("success")) {
                            // The token from this answer replaces the stored ACCESS_TOKEN before
                            // the pager opens.
                            AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", instructionResponse.getACCESS_TOKEN());
                            // the test is now started: the home screen reloads its lists when it shows again
                            AppPreferenceManager.getInstance(context).saveString("testsubmitornot", "1");
                            openTest(TestPager.class);
                        } else {
                            // Any result other than "success" (compared trimmed, ignoring case)
                            // keeps the student here with an alert.
                            Utils.showAlertDialog(context, "This test can't be started now.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<InstructionResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only timeouts and unknown hosts count as offline; other failures show the
                    // generic server alert.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    } else {
                        Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's home arrow acts like Back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from NoInternetActivity with any code but RESULT_OK, such as RESULT_CANCELED
        // from Back, closes this screen. With RESULT_OK the student stays here and can tap start
        // again.
        if (requestCode == 1501 && resultCode != RESULT_OK) {
            finish();
        }
    }
}
