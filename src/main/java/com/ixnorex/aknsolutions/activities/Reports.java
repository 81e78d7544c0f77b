/*
 * Shows the result report for one completed test attempt in three tabs: score card, subject report
 * and question report. onCreate reads the test detail and attempt number from the launching intent
 * and starts a chain of three network requests: getScoreCard, then getSubjectReport, then
 * getQuestionWiseReport. Each request starts only after the previous one returns a non-null body,
 * and stores that body in a field. Once all three bodies are held, the last callback fills the
 * header and builds the tabbed pager, handing each body to its own fragment. Any failure stops the
 * chain with an alert or a move to the no-internet screen, so the tabs appear only when all three
 * succeed.
 */
package com.ixnorex.aknsolutions.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.fragments.QuestionReport;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;
import com.ixnorex.aknsolutions.pojos.QuestionReportObject;
import com.ixnorex.aknsolutions.pojos.ReportsResponse;
import com.ixnorex.aknsolutions.pojos.SubjectTopicReport;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity whose fields act as shared state between the three chained request callbacks and
 * setupViewPager.
 */
public class Reports extends BaseActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private static FragmentManager fragmentManager;
    /**
     * Body of the score card response; also the source of the test name and date shown in the
     * header once the chain completes.
     */
    ReportsResponse reportResponse;
    /**
     * Body of the subject-wise response, set by the second request in the chain.
     */
    SubjectTopicReport subject_topic;
    /**
     * Body of the question-wise response, set by the last request; it being non-null is what lets
     * the tabs be built.
     */
    QuestionReportObject questionReportObject;
    CompletedTestResponse.CompletedTestDetail completedTestDetail;
    TextView tv_test_name,tv_test_date;
    /**
     * Attempt number sent in all three request bodies; it comes from the intent as a string.
     */
    String str_attemptCount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_reports);
            tv_test_name=(TextView)findViewById(R.id.test_name);
            tv_test_date=(TextView)findViewById(R.id.test_date);
            // The test detail supplies the toolbar title and the testId used in every request
            // body.
            completedTestDetail = (CompletedTestResponse.CompletedTestDetail)getIntent().getSerializableExtra("CompletedTestObj");
            str_attemptCount = getIntent().getStringExtra("attemptCount");
            // An attempt count of 0 is reported as the first attempt
            if(str_attemptCount.equalsIgnoreCase("0"))
            {
                str_attemptCount = "1";
            }
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            // The toolbar and status bar colours come from Utils, with the test name as the title.
            Utils.setToolBar_statusBar_backcolor(context,actionBar,getWindow(),completedTestDetail.getTestName());

            // A stored theme text colour of "0" gives a white title; any other value, including an
            // unset key read as "", gives black.
            if(AppPreferenceManager.getInstance(context).getString("theme_textColor","").trim().equalsIgnoreCase("0"))
            {
                toolbar.setTitleTextColor(Color.WHITE);
            }else {
                toolbar.setTitleTextColor(Color.BLACK);
            }

            // For testId "T1" and attempt "0" (which became "1" above), this builds
            // {"testId":"T1","attemptNumber":"1"} before Utils wraps it for the getScoreCard call.
            String testDetailJson = "{\"testId\":\""+completedTestDetail.getTestId().trim()+"\",\"attemptNumber\":\""+str_attemptCount+"\"}";
            testDetailJson = Utils.getRequestDataString(context, "TEMbl", "getScoreCard", testDetailJson);
            getScoreCard(testDetailJson);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getScoreCard(String body) {
        // With no network the chain never starts and the no-internet screen is opened with request
        // code 1501 instead.
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);

            return;
        }
        try {

            // A progress dialog stays up for each request and is dismissed at the top of both
            // callbacks, so each of the three stages shows and hides its own dialog.
            showProgressDialog();
            ThinkSaasServices thinkSaasServices = ThinkSaasServices.getInstance();
            thinkSaasServices.getServiceInstanceWithOutHeader(context).getReportScoreCard(body).enqueue(new retrofit2.Callback<ReportsResponse>() {
                @Override
                public void onResponse(@NonNull Call<ReportsResponse> call, @NonNull Response<ReportsResponse> response) {
                    dismissProgressDialog();

                    try {
                        // Keep the score card body before starting the next stage; the final stage
                        // reads the test name and date from it.
                        reportResponse = response.body();
                        if (reportResponse != null) {
                            // The subject-wise request adds getTimeResponse 2 and isMobile "1" to
                            // the same testId and attempt number.
                            String subjectTopicJson = "{\"testId\":\""+completedTestDetail.getTestId().trim()+"\",\"getTimeResponse\":2,\"isMobile\":\"1\",\"attemptNumber\":\""+str_attemptCount+"\"}";
                            subjectTopicJson = Utils.getRequestDataString(context, "TEMbl", "getSubjectWiseStudentData", subjectTopicJson);
                            getSubjectReport(subjectTopicJson);
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ReportsResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Timeouts and unknown-host errors count as loss of connectivity; any other
                    // failure shows a generic retry alert.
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

    private void getSubjectReport(String body) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);

            return;
        }
        try {

            showProgressDialog();
            ThinkSaasServices thinkSaasServices = ThinkSaasServices.getInstance();
            thinkSaasServices.getServiceInstanceWithOutHeader(context).getReportSubjectTopic(body).enqueue(new retrofit2.Callback<SubjectTopicReport>() {
                @Override
                public void onResponse(@NonNull Call<SubjectTopicReport> call, @NonNull Response<SubjectTopicReport> response) {
                    dismissProgressDialog();

                    try {
                        // Stored for setupViewPager; a null body stops the chain here with an
                        // alert.
                        subject_topic = response.body();
                        if (subject_topic != null) {
                            // The question-wise request uses the same testId and attempt number
                            // body as the score card.
                            String questionReportJson = "{\"testId\":\""+completedTestDetail.getTestId().trim()+"\",\"attemptNumber\":\""+str_attemptCount+"\"}";
                            questionReportJson = Utils.getRequestDataString(context, "TEMbl", "getQuestionWise", questionReportJson);
                            getQuestionWiseReport(questionReportJson);
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SubjectTopicReport> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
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

    private void getQuestionWiseReport(String body) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);

            return;
        }
        try {

            showProgressDialog();
            ThinkSaasServices thinkSaasServices = ThinkSaasServices.getInstance();
            thinkSaasServices.getServiceInstanceWithOutHeader(context).getQuestionWiseReport(body).enqueue(new retrofit2.Callback<QuestionReportObject>() {
                @Override
                public void onResponse(@NonNull Call<QuestionReportObject> call, @NonNull Response<QuestionReportObject> response) {
                    dismissProgressDialog();

                    try {
                        questionReportObject = response.body();
                        if (questionReportObject != null) {
                            // reportResponse is non-null here because this stage only starts after
                            // the score card stage got a body; a missing name or date is shown as
                            // "-NA-".
                            if(reportResponse.getData().getTestName() != null){
                                tv_test_name.setText(reportResponse.getData().getTestName().trim());
                            }else{
                                tv_test_name.setText("-NA-");
                            }
                            if(reportResponse.getData().getExamDate() != null){
                                tv_test_date.setText(reportResponse.getData().getExamDate().trim());
                            }else {
                                tv_test_date.setText("-NA-");
                            }
                            // The pager is looked up and filled only now, so its tabs never show
                            // partly loaded data.
                            viewPager = (ViewPager) findViewById(R.id.viewpager_reports);
                            setupViewPager(viewPager);
                            tabLayout = (TabLayout) findViewById(R.id.tabs);
                            // setupWithViewPager runs after the adapter is set, so the tab titles
                            // are taken from the adapter's getPageTitle.
                            tabLayout.setupWithViewPager(viewPager);

                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<QuestionReportObject> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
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

    /**
     * Each fragment gets a Bundle holding only its own response under a fixed key; the fragments
     * read their data from these arguments.
     */
    private void setupViewPager(ViewPager viewPager) {

        ScoreCard scoreCard = new ScoreCard();
        SubjectReport subjectReport = new SubjectReport();
        QuestionReport questionReport = new QuestionReport();

        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();
        bundle1.putSerializable("reportsResponse", reportResponse);
        bundle2.putSerializable("subject_topic", subject_topic);
        bundle3.putSerializable("questionReportObject", questionReportObject);
        scoreCard.setArguments(bundle1);
        subjectReport.setArguments(bundle2);
        questionReport.setArguments(bundle3);

        // Tabs appear in the order the fragments are added: score card, subject report, question
        // report.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(scoreCard, "SCORE CARD");
        adapter.addFragment(subjectReport, "SUBJECT REPORT");
        adapter.addFragment(questionReport, "QUESTION REPORT");
        viewPager.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home button acts like the back button; the call still falls through to the
        // superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps fragments and their titles in two lists filled side by side, so one position indexes
     * both the page and its tab title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Always add a fragment and its title together; the two lists stay in step only through
         * this method.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }
}
