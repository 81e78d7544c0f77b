/*
 * Shows the solutions of a completed test one question per page, with a bookmark toggle, a subject
 * jump dialog and a review grid that counts attempted, remaining and skipped questions. onCreate
 * sends the solution request, and its reply is kept in getAllSolutionServiceresponseData.
 * Depending on testFlag, either the two pool services or two background downloads then fill
 * questionObjectArrayList and the solution lists, and only after both steps does drawQuestionsView
 * build the pager and wire the controls. Later actions read those shared lists and the viewPager
 * field, which drawQuestionsView assigns, so navigation and bookmark methods assume it has already
 * run. The backfrom field records whether the review overlay is open and decides what Back and Up
 * do.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.adapters.SolutionQuestionPagerAdaptor;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.DBHelper;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;
import com.ixnorex.aknsolutions.pojos.QuestionObject;
import com.ixnorex.aknsolutions.views.CustomViewPager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SolutionReportPager extends BaseActivity {
    @BindView(R.id.activity_solutionreport_pager_rl)
    RelativeLayout activity_solutionreport_pager_rl;
    /**
     * Not bound by ButterKnife; drawQuestionsView assigns it, so it stays null until the questions
     * have been drawn.
     */
    CustomViewPager viewPager;
    /**
     * Holds "testpage" or "reviewpage". "reviewpage" means the review overlay is showing, and Back
     * or Up then close the overlay instead of leaving the activity.
     */
    String backfrom;
    @BindView(R.id.img_previousbtn)
    ImageView img_previousbtn;
    @BindView(R.id.img_nextbtn)
    ImageView img_nextbtn;
    @BindView(R.id.img_checkbtn)
    ImageView img_checkbtn;
    @BindView(R.id.gotoreviewtxt)
    TextView gotoreviewtxt;
    @BindView(R.id.ll_bottom_icons)
    RelativeLayout ll_bottom_icons;
    //-------------------for review page----------------//
    @BindView(R.id.reviewpagerl)
    RelativeLayout reviewpagerl;
    @BindView(R.id.quesattemptedtxt)
    TextView quesattemptedtxt;
    @BindView(R.id.quesRemaintxt)
    TextView quesRemaintxt;
    @BindView(R.id.quesskippedtxt)
    TextView quesskippedtxt;
    @BindView(R.id.reviewgridView)
    GridView reviewgridView;
    @BindView(R.id.subject_txt)
    TextView subject_txt;
    /**
     * Subject names split on '#' from subjectInfo. The dialog pairs index i of this array with
     * entry i of maxSubSerialNo, so both strings must list subjects in the same order.
     */
    String[] subjectarray;
    /**
     * Index of the subject checked in the dialog. A tap in the dialog updates it, and so does
     * every page change, through checkmarkorunmarkreview, so the dialog opens with the current
     * question's subject checked.
     */
    Integer dropdownmenuclickedindex = 0;
    private DBHelper mydb;

    CompletedTestResponse.CompletedTestDetail testObj;
    /**
     * Raw body of the solution service reply. drawQuestionsView parses it again and passes it
     * unchanged to the pager adapter.
     */
    String getAllSolutionServiceresponseData;
    /**
     * Language name from the intent. "English" selects language value 1 for the pool services and
     * the plain file names for downloads; "Hindi" selects the "_H" file names.
     */
    String language;
    /**
     * One QuestionObject per page, in page order. Both question loaders clear it before filling,
     * so a repeated load replaces the entries instead of appending.
     */
    ArrayList<QuestionObject> questionObjectArrayList = new ArrayList<>();
    /**
     * Solution text per question, in the order the reply lists them, and handed to the pager
     * adapter together with the question list.
     */
    ArrayList<String> questionMobileSolutionArrayList = new ArrayList<>();
    /**
     * Only entries that carry a video link key add to this list, so it can be shorter than the
     * solution list.
     */
    ArrayList<String> questionMobileSolutionVideoArrayList = new ArrayList<>();
    /**
     * Bookmarked question numbers as strings, counted from 1. For example, "3" marks the third
     * question, which is pager index 2.
     */
    ArrayList<String> bookmarkarray = new ArrayList<>();
    ArrayList<String> responsearray;
    /**
     * Per-question status split on '#'. Entry i belongs to question i and is read together with
     * entry i of timeDiffarray to classify the question.
     */
    ArrayList<String> quesStatusarray;
    ArrayList<String> timeDiffarray;

    /**
     * Attempt number from the intent, sent as attemptNumber in the solution request.
     */
    String attemptCount = "";


    /**
     * The complete bookmark string proposed to the server. It is copied into bookmarkarray only
     * after the server reports success.
     */
    String bookmarkdatatemp;

    // isSample is "1" for a sample test
    String isSample;
    /**
     * Client id from the solution reply. For sample tests, the download paths use it in place of
     * the stored clientId preference.
     */
    String sample_client_id;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs inside one try block. Any exception is printed, and every step after the
        // failing one is skipped, including the solution request.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_solutionreport_pager);
            // FLAG_SECURE makes the window content secure, which blocks screenshots and display on
            // non-secure screens. FLAG_KEEP_SCREEN_ON stops the display from sleeping while this
            // activity is visible.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ButterKnife.bind(this);

            // Kept hidden until drawQuestionsView has loaded everything and makes it visible as
            // its last step.
            activity_solutionreport_pager_rl.setVisibility(View.GONE);

            mydb = new DBHelper(this);

            // The caller must supply TestObj. Its id and name are used below, and a missing extra
            // would end setup in the catch block.
            testObj = (CompletedTestResponse.CompletedTestDetail) getIntent().getSerializableExtra("TestObj");
            language = getIntent().getStringExtra("language");
            attemptCount = getIntent().getStringExtra("attemptCount");

            //initialize toolbar
            Toolbar appBar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(appBar);
            ActionBar bar = getSupportActionBar();


            // Colours the toolbar and status bar and sets the test name as the title.
            Utils.setToolBar_statusBar_backcolor(context, bar, getWindow(), testObj.getTestName());

            // A theme_textColor of "0" means white text. Any other value, including the empty
            // default, gives black.
            String backtextColor = AppPreferenceManager.getInstance(context).getString("theme_textColor", "");
            if (backtextColor.trim().equalsIgnoreCase("0")) {//white
                appBar.setTitleTextColor(Color.WHITE);
            } else {//background black
                appBar.setTitleTextColor(Color.BLACK);
            }

            String buttonBackgroundColour = AppPreferenceManager.getInstance(context).getString("theme_backgroundColor", "");

            // Color.parseColor throws IllegalArgumentException on an empty or malformed colour
            // string. The outer catch would then skip the rest of setup.
            ll_bottom_icons.setBackgroundColor(Color.parseColor(buttonBackgroundColour));
            if (backtextColor.trim().equalsIgnoreCase("0")) {//white
                appBar.setTitleTextColor(Color.WHITE);

                // The arrow icons follow the same white or black choice as the title, so they stay
                // readable on the themed bar.
                img_previousbtn.setImageResource(R.mipmap.previous_white);
                img_nextbtn.setImageResource(R.mipmap.next_white);
            } else {//background black
                appBar.setTitleTextColor(Color.BLACK);

                img_previousbtn.setImageResource(R.mipmap.previous_black);
                img_nextbtn.setImageResource(R.mipmap.next_black);
            }

            // The activity starts in pager mode with the review overlay closed.
            backfrom = "testpage";


            // The request body is built by string concatenation. For example, test id T1 with
            // attempt 2 gives {"testId":"T1","attemptNumber":"2"}.
            String studentobjData = "{\"testId\":\"" + testObj.getTestId() + "\",\"attemptNumber\":\"" + attemptCount + "\"}";

            // The wrapped string from Utils.getRequestDataString, tagged with the service name
            // getAllSolutionService, is what the Retrofit call sends.
            String requestData = Utils.getRequestDataString(context, "TEMbl", "getAllSolutionService", studentobjData);
            callgetAllSolutionService(requestData);


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Returns the page index offset from the current page. For example, on page 4, getItem(1) is 5
     * and getItem(-1) is 3. It does no bounds check; changepage tests the limits before calling
     * it.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Needs getAllSolutionServiceresponseData and the question and solution lists to be filled
     * already. It reads bookmarks, subjects and student responses from the stored reply, registers
     * every click listener, creates the pager and shows the root layout. A missing key ends it in
     * the outer catch, and the layout then stays hidden.
     */
    public void drawQuestionsView() {
        try {
            final JSONObject obj = new JSONObject(getAllSolutionServiceresponseData);
            String subjectGrouping = obj.getJSONObject("testInformation").getJSONObject("data").getString("subjectGrouping");
            String subjectname = obj.getJSONObject("subjectInfo").getJSONObject("data").getString("subjectName");


            //-------------review page fetched  start-----------//

            String allBookmarks = obj.getJSONObject("bookmarkData").getString("bookmark");
            // The bookmark string separates numbers with '#'. For example, "2#7" gives ["2","7"].
            // An empty string leaves the list as it was.
            if (!allBookmarks.isEmpty()) {
                bookmarkarray.clear();
                String[] bookmarkMacroArray = allBookmarks.split("#");
                for (int i = 0; i < bookmarkMacroArray.length; i++) {
                    bookmarkarray.add(bookmarkMacroArray[i]);
                }
            }

            //set subject list according to the count of the subject name:

            if (subjectname.contains("#")) {
                subjectarray = new String[subjectname.split("#").length];
                subjectarray = subjectname.split("#");
            } else {
                subjectarray = new String[1];
                subjectarray[0] = subjectname;
            }

            // A subjectGrouping of "0" hides the subject selector, so the dialog cannot be opened.
            if (subjectGrouping.trim().equalsIgnoreCase("0")) {
                subject_txt.setVisibility(View.GONE);
            } else {
                subject_txt.setVisibility(View.VISIBLE);
            }

            subject_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle("Choose Subject");
                    // A tap alone updates dropdownmenuclickedindex, before OK is pressed. Cancel
                    // does not restore the earlier value.
                    alertDialog.setSingleChoiceItems(subjectarray, dropdownmenuclickedindex, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int pos) {
                            dropdownmenuclickedindex = pos;

                        }
                    });

                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            // With a single subject there is nowhere to jump, so OK only closes
                            // the dialog.
                            if (subjectarray.length == 1) {
                                return;
                            }
                            try {
                                // Each '#'-separated entry is treated as a 1-based question number
                                // for the subject at the same index. For example, "10#25" with the
                                // second subject chosen gives 25 - 1 = 24, the pager index of
                                // question 25.
                                String maxsubserialdata = obj.getJSONObject("subjectInfo").getJSONObject("data").getString("maxSubSerialNo");
                                List<String> maxSubserialnos = new ArrayList<>();
                                if (maxsubserialdata.contains("#")) {
                                    // Arrays.asList returns a fixed-size list, which is fine
                                    // because the list is only read here.
                                    maxSubserialnos = Arrays.asList(maxsubserialdata.split("#"));
                                } else {
                                    maxSubserialnos.add(maxsubserialdata);
                                }

                                int gotpos = Integer.parseInt(maxSubserialnos.get(dropdownmenuclickedindex)) - 1;
                                // Goes through gotoquestionfromreviewclick, so choosing the
                                // subject of the current page does nothing.
                                gotoquestionfromreviewclick(gotpos);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    alertDialog.setNegativeButton("Cancel", null);
                    AlertDialog alert = alertDialog.create();
                    alert.show();
                }
            });

            // A separate try is used so that a missing studentResponse key is only printed. The
            // pager is still built, and the three lists keep whatever they held before.
            try {
                String response = obj.getJSONObject("studentResponse").getJSONObject("data").getString("response");
                String quesStatus = obj.getJSONObject("studentResponse").getJSONObject("data").getString("quesStatus");
                String timeDiff = obj.getJSONObject("studentResponse").getJSONObject("data").getString("timeDiff");
                // Each string holds one '#'-separated value per question, so index i of all three
                // arrays describes question i.
                String[] responsesplit = response.split("#");
                String[] quesstatussplit = quesStatus.split("#");
                String[] timediffsplit = timeDiff.split("#");
                responsearray = new ArrayList<>(Arrays.asList(responsesplit));
                quesStatusarray = new ArrayList<String>(Arrays.asList(quesstatussplit));
                timeDiffarray = new ArrayList<>(Arrays.asList(timediffsplit));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Opening the overlay sets backfrom first, so Back and Up close the overlay rather
            // than the activity while it is shown.
            gotoreviewtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backfrom = "reviewpage";
                    reviewpagerl.setVisibility(View.VISIBLE);

                    // A status of "l" with time "0" counts as remaining, "l" with any other time
                    // counts as skipped, and any other status counts as attempted, so each
                    // question falls in exactly one count. For example, statuses [x,l,l] with
                    // times [5,0,12] give attempted 1, remaining 1 and skipped 1.
                    int remainingquestion = 0;
                    for (int i = 0; i < quesStatusarray.size(); i++) {
                        if (quesStatusarray.get(i).toString().trim().equalsIgnoreCase("l") && timeDiffarray.get(i).toString().trim().equalsIgnoreCase("0")) {
                            remainingquestion++;
                        }
                    }
                    quesRemaintxt.setText("" + remainingquestion);

                    int attemptedquestion = 0;
                    for (int i = 0; i < quesStatusarray.size(); i++) {
                        if (!quesStatusarray.get(i).toString().trim().equalsIgnoreCase("l")) {
                            attemptedquestion++;
                        }
                    }
                    quesattemptedtxt.setText("" + attemptedquestion);

                    int skippedquestion = 0;
                    for (int i = 0; i < quesStatusarray.size(); i++) {
                        if (quesStatusarray.get(i).toString().trim().equalsIgnoreCase("l") && !timeDiffarray.get(i).toString().trim().equalsIgnoreCase("0")) {
                            skippedquestion++;
                        }
                    }
                    quesskippedtxt.setText("" + skippedquestion);


                    // A new adapter is made each time the overlay opens, so the grid colours
                    // reflect the current status arrays.
                    CustomListAdapter adapter = new CustomListAdapter(SolutionReportPager.this, questionObjectArrayList);
                    reviewgridView.setAdapter(adapter);
                    reviewgridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Jumps to the tapped question, then returns to pager mode and hides
                            // the overlay.
                            gotoquestionfromreviewclick(position);
                            backfrom = "testpage";
                            reviewpagerl.setVisibility(View.GONE);
                        }
                    });


                }
            });


            img_previousbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both arrows are disabled before moving, and changepage enables them again,
                    // so taps made during the change are ignored.
                    img_previousbtn.setEnabled(false);
                    img_nextbtn.setEnabled(false);
                    changepage("previous");
                }
            });

            img_nextbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_previousbtn.setEnabled(false);
                    img_nextbtn.setEnabled(false);
                    changepage("next");

                }
            });
            // Builds the full bookmark string that the current page would have after toggling, and
            // sends it to the server. bookmarkarray itself changes only when the reply reports
            // success.
            img_checkbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookmarkdatatemp = "";
                    // Bookmarks are stored 1-based, so pager index 4 is stored as "5".
                    int currentposition = viewPager.getCurrentItem() + 1;

                    String val = currentposition + "";
                    // Removes the current number by rebuilding the string from every other entry.
                    // For example, on question 5 with ["2","5","9"], the result is "2#9".
                    if (bookmarkarray.contains(val)) {
                        for (int i = 0; i < bookmarkarray.size(); i++) {
                            if (!val.equalsIgnoreCase(bookmarkarray.get(i))) {
                                if (bookmarkdatatemp.isEmpty()) {
                                    bookmarkdatatemp = bookmarkarray.get(i);
                                } else {
                                    bookmarkdatatemp = bookmarkdatatemp + "#" + bookmarkarray.get(i);
                                }
                            }
                        }
                    } else {
                        // Appends the current number. For example, on question 7 with ["2","5"],
                        // the result is "2#5#7", and with an empty list it is just "7".
                        if (bookmarkarray.size() == 0) {
                            bookmarkdatatemp = val;
                        } else {
                            bookmarkdatatemp = TextUtils.join("#", bookmarkarray);
                            bookmarkdatatemp = bookmarkdatatemp + "#" + val;
                        }
                    }
                    // The whole list is sent each time rather than a single change, so the server
                    // copy is replaced by this string.
                    String studentobjData = "{\"testId\":\"" + testObj.getTestId() + "\",\"bookmark\":\"" + bookmarkdatatemp + "\"}";

                    String requestData = Utils.getRequestDataString(context, "TEMbl", "updateBookmark", studentobjData);
                    callupdateBookmark(requestData);
                }
            });
            backfrom = "testpage";

            // viewPager is assigned only at this point. The listeners above that use it run only
            // after a tap, which follows this call.
            viewPager = (CustomViewPager) findViewById(R.id.test_pager);
            viewPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.none);
            // The adapter receives the raw reply along with the three lists, so all of them must
            // be complete before this line runs.
            SolutionQuestionPagerAdaptor questionPageAdapter = new SolutionQuestionPagerAdaptor(context, getAllSolutionServiceresponseData, questionObjectArrayList, questionMobileSolutionArrayList, questionMobileSolutionVideoArrayList);
            viewPager.setAdapter(questionPageAdapter);

            viewPager.setCurrentItem(0, false);
            // setCurrentItem alone would not refresh the subject label and bookmark icon;
            // setCurrentIteminPager updates both for the first question.
            setCurrentIteminPager(0);

            activity_solutionreport_pager_rl.setVisibility(View.VISIBLE);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the bookmark update when the network is available. Without a network nothing is sent
     * and bookmarkarray stays as it was.
     */
    private void callupdateBookmark(String requestData1) {
        if (Utils.networkAvailable(context)) {
            Call<String> call = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).savebookmark(requestData1);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    // A null body, as Retrofit returns for an unsuccessful HTTP status, is ignored
                    // without any message.
                    String strResponse = response.body();
                    if (strResponse != null) {
                        JSONObject jsRespObj;
                        try {
                            jsRespObj = new JSONObject(strResponse);
                            int iResult = jsRespObj.getString("result").equalsIgnoreCase("success") ? 1 : 0;
                            if (iResult == 1) {
                                // Each successful reply carries an ACCESS_TOKEN, which replaces
                                // the saved one.
                                AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", jsRespObj.getString("ACCESS_TOKEN"));


                                // An empty proposal means the last bookmark was removed, so the
                                // list is cleared rather than split.
                                if (bookmarkdatatemp.isEmpty()) {
                                    bookmarkarray.clear();

                                } else {

                                    bookmarkarray.clear();
                                    String[] macroSplit = bookmarkdatatemp.split("#");
                                    bookmarkarray.addAll(Arrays.asList(macroSplit));

                                }
                                Log.e("bookmarkarray", "" + bookmarkarray);

                                // The icon is refreshed for the page shown when the reply arrives,
                                // which may differ from the page that was toggled if the user has
                                // moved on.
                                int currentposition = viewPager.getCurrentItem() + 1;

                                String val = currentposition + "";

                                if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {//white
                                    if (bookmarkarray.contains(val)) {
                                        img_checkbtn.setImageResource(R.mipmap.bookmark_selected_white);
                                    } else {
                                        img_checkbtn.setImageResource(R.mipmap.bookmark_unselected_white);

                                    }


                                } else {//background black

                                    if (bookmarkarray.contains(val)) {
                                        img_checkbtn.setImageResource(R.mipmap.bookmark_selected_black);
                                    } else {
                                        img_checkbtn.setImageResource(R.mipmap.bookmark_unselected_black);

                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                // A failure is only printed. bookmarkarray and the icon keep their previous state.
                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    t.printStackTrace();


                }
            });

        }
    }

    /**
     * Returns early when the target is already showing, so the subject label and icon are not
     * refreshed in that case.
     */
    public void gotoquestionfromreviewclick(int position) {
        if (viewPager.getCurrentItem() == position) {
            return;
        }
        setCurrentIteminPager(position);
    }

    /**
     * Moves one page forward or back within 0 to size-1. At either end it shows a toast and
     * enables the arrows at once; otherwise it enables them 500 ms after the move. For example,
     * with 10 questions, "next" on index 9 and "previous" on index 0 both stay put.
     */
    public void changepage(String next_or_previous) {

        int getCurrentItem = viewPager.getCurrentItem();

        // Any argument other than "next" or "previous" moves nothing, and the arrows come back
        // after the same delay.
        if (next_or_previous.equalsIgnoreCase("next")) {
            if (getCurrentItem >= (questionObjectArrayList.size() - 1)) {
                Toast.makeText(context, "This is the last question of test.", Toast.LENGTH_SHORT).show();
                img_previousbtn.setEnabled(true);
                img_nextbtn.setEnabled(true);
                return;
            }
            setCurrentIteminPager(getItem(1));


        } else if (next_or_previous.equalsIgnoreCase("previous")) {
            if (getCurrentItem == 0) {
                Toast.makeText(context, "This is the first question of test.", Toast.LENGTH_SHORT).show();
                img_previousbtn.setEnabled(true);
                img_nextbtn.setEnabled(true);
                return;
            }
            setCurrentIteminPager(getItem(-1));

        }

        // A Handler created on the main thread posts the Runnable to the main looper, so the
        // buttons are enabled again on the UI thread after 500 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                img_previousbtn.setEnabled(true);
                img_nextbtn.setEnabled(true);
            }
        }, 500);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the Up button is handled here. super.onOptionsItemSelected still runs afterwards
        // for every item, and its result is what is returned.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home: {
                // While the overlay is open, Up only closes it. Otherwise Up behaves the same as
                // Back.
                if (backfrom.equalsIgnoreCase("reviewpage")) {
                    backfrom = "testpage";
                    reviewpagerl.setVisibility(View.GONE);
                } else {
                    onBackPressed();

                }
            }
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // While the review overlay is showing, Back closes it and stays in pager mode. Otherwise
        // the activity is closed as usual.
        if (backfrom.equalsIgnoreCase("reviewpage")) {
            backfrom = "testpage";
            reviewpagerl.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }


    /**
     * An inner, non-static class, so getView can read the activity's quesStatusarray and
     * timeDiffarray. The items list only sets the cell count, which means the status arrays must
     * have at least as many entries as there are questions.
     */
    public class CustomListAdapter extends BaseAdapter {

        private Context context; //context
        private ArrayList<QuestionObject> items; //data source of the list adapter

        //public constructor
        public CustomListAdapter(Context context, ArrayList<QuestionObject> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size(); //returns total of items in the list
        }

        @Override
        public Object getItem(int position) {
            return items.get(position); //returns list item at the specified position
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // inflate the layout for each list row
            if (convertView == null) {
                convertView = LayoutInflater.from(context).
                        inflate(R.layout.review_grid_row, parent, false);
            }

            // Uses the same classification as the review counts: remaining is shown with black
            // text, and attempted and skipped with white text, each on its own border drawable.
            TextView review_qno_txt = (TextView) convertView.findViewById(R.id.review_qno_txt);
            // If the position is remaining or not visited till date .

            if (quesStatusarray.get(position).toString().trim().equalsIgnoreCase("l") && timeDiffarray.get(position).toString().trim().equalsIgnoreCase("0")) {//means remaining question
                review_qno_txt.setTextColor(Color.parseColor("#000000"));
                // View.setBackground was added in API 16 (Jelly Bean), so older devices use the
                // deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    review_qno_txt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.review_ques_remaining_border));
                } else {
                    review_qno_txt.setBackground(context.getResources().getDrawable(R.drawable.review_ques_remaining_border));
                }

            } else if (!quesStatusarray.get(position).toString().trim().equalsIgnoreCase("l")) {//means attempted question
                review_qno_txt.setTextColor(Color.parseColor("#FFFFFF"));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    review_qno_txt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.review_ques_attempted_border));
                } else {
                    review_qno_txt.setBackground(context.getResources().getDrawable(R.drawable.review_ques_attempted_border));
                }
            } else if (quesStatusarray.get(position).toString().trim().equalsIgnoreCase("l") && !timeDiffarray.get(position).toString().trim().equalsIgnoreCase("0")) {//means skipped question
                review_qno_txt.setTextColor(Color.parseColor("#FFFFFF"));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    review_qno_txt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.review_ques_skipped_border));
                } else {
                    review_qno_txt.setBackground(context.getResources().getDrawable(R.drawable.review_ques_skipped_border));
                }
            }

            // Cells show 1-based question numbers, while the grid position stays 0-based for
            // navigation.
            review_qno_txt.setText(String.valueOf(position + 1));
            return convertView;
        }
    }


    /**
     * Syncs the subject label, the dialog index and the bookmark icon with the question at the
     * given pager index.
     */
    public void checkmarkorunmarkreview(int position) {

        int cuurentQusPg = position + 1;
        QuestionObject selectedQuesObj = this.questionObjectArrayList.get(position);
        // Matches the question's SUBJECT_NAME against each subject, ignoring case and surrounding
        // spaces. The loop does not stop early, so the last match wins; with no match, the label
        // and index are left unchanged.
        for (int i = 0; i < subjectarray.length; i++) {
            if (subjectarray[i].toLowerCase().trim().equalsIgnoreCase(selectedQuesObj.getSUBJECT_NAME().toLowerCase().trim())) {
                subject_txt.setText(subjectarray[i].trim());
                dropdownmenuclickedindex = i;
            }
        }

        // The 1-based number is turned into a string so it can be compared with the stored
        // bookmark entries.
        String val = cuurentQusPg + "";

        // Four icons cover the two theme colours and the bookmarked or unbookmarked state.
        if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0")) {//white
            if (bookmarkarray.contains(val)) {
                img_checkbtn.setImageResource(R.mipmap.bookmark_selected_white);

            } else {
                img_checkbtn.setImageResource(R.mipmap.bookmark_unselected_white);

            }

        } else {//background black
            if (bookmarkarray.contains(val)) {
                img_checkbtn.setImageResource(R.mipmap.bookmark_selected_black);

            } else {
                img_checkbtn.setImageResource(R.mipmap.bookmark_unselected_black);

            }
        }
    }

    /**
     * Requests the solution summary and then starts one of the two loading chains. Without a
     * network it only shows the no-internet dialog and loads nothing.
     */
    private void callgetAllSolutionService(String requestData1) {
        if (Utils.networkAvailable(context)) {
            showProgressDialog();
            Call<String> call = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getSolutionService(requestData1);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, Response<String> response) {
                    dismissProgressDialog();

                    // The body is stored before it is checked, so even a rejected reply replaces
                    // the previous value.
                    getAllSolutionServiceresponseData = response.body();
                    try {
                        if (response.body() == null) {
                            Utils.showAlertDialog(context, "Something Went Wrong.");
                            return;
                        }

                        JSONObject jsondata = new JSONObject(response.body());
                        // Each of the three sections must report success. On the first one that
                        // does not, an alert is shown and loading stops, with the progress dialog
                        // already dismissed.
                        if (!jsondata.getJSONObject("testInformation").getString("result").equalsIgnoreCase("success")) {
                            Utils.showAlertDialog(context, "Something Went Wrong.");
                            return;
                        }

                        if (!jsondata.getJSONObject("subjectInfo").getString("result").equalsIgnoreCase("success")) {
                            Utils.showAlertDialog(context, "Something Went Wrong.");
                            return;
                        }
                        if (!jsondata.getJSONObject("studentResponse").getString("result").equalsIgnoreCase("success")) {
                            Utils.showAlertDialog(context, "Something Went Wrong.");
                            return;
                        }
                        // The token from this reply replaces the saved ACCESS_TOKEN before the
                        // follow-up requests are built.
                        AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", jsondata.getString("ACCESS_TOKEN").trim());

                        isSample = jsondata.getString("isSample").trim();
                        sample_client_id = jsondata.getString("sample_client_id").trim();
                        //for the sample test remove bookmark.
                        if (isSample.equalsIgnoreCase("1")) {
                            // Sample tests hide the bookmark button, and the next line gives its
                            // label the same visibility.
                            img_checkbtn.setVisibility(View.GONE);
                        } else {
                            img_checkbtn.setVisibility(View.VISIBLE);
                        }
                        findViewById(R.id.txt_checkbtn).setVisibility(img_checkbtn.getVisibility());

                        // A testFlag of "2" loads questions and solutions through the two pool
                        // services. Any other value downloads both as per-test JSON files.
                        if (jsondata.getJSONObject("testInformation").getJSONObject("data").getString("testFlag").equalsIgnoreCase("2")) {//pool question download


                            getPoolQuestions();



                        } else {
                            new getQuestionsEnglish().execute();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // A failure closes the progress dialog and prints the error, without any
                    // message to the user.
                    dismissProgressDialog();
                    t.printStackTrace();

                }
            });

        } else {
            // No Internet
            Utils.showNoInterNetConnectionDialog(context, null);
        }
    }

    private void getPoolQuestions() {
        // Language value "1" is sent for English and "2" for every other language.
        String languagevalue = "2";

        if (language.equalsIgnoreCase("English")) {
            languagevalue = "1";
        }


        String studentobjData = "{\"testId\":\"" + testObj.getTestId() + "\",\"language\":\"" + languagevalue + "\"}";

        // Wrapped as a jsonForTestQuiz request; its reply fills the question list.
        String requestData = Utils.getRequestDataString(context, "TEMbl", "jsonForTestQuiz", studentobjData);
        callgetPoolQuestions(requestData);
    }

    private void callgetPoolQuestions(final String requestData) {
        // Without a network, NoInternetActivity is opened with request code 1501 and nothing is
        // sent.
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {

            showProgressDialog();
            Call<String> call = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getpoolquestions(requestData);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    dismissProgressDialog();
                    try {
                        String strResponse = response.body();
                        if (strResponse != null) {
                            // Cleared before parsing, so a repeated load does not append to
                            // earlier questions.
                            questionObjectArrayList.clear();
                            int iResult = 0;
                            try {
                                JSONObject jsRespObj = new JSONObject(strResponse);
                                iResult = jsRespObj.getString("result").trim().equalsIgnoreCase("success") ? 1 : 0;


                                if (iResult == 1) {

                                    // get the data from response


                                    JSONArray langjsonarray = new JSONArray(jsRespObj.getString("data"));
                                    // The data value is read as text and parsed as an array. Item
                                    // j becomes page j.
                                    for (int j = 0; j < langjsonarray.length(); j++) {
                                        // Every required key must be present in every item. A
                                        // missing one throws, leaving the list partly filled, and
                                        // the solution request is never sent.
                                        String englishtestId = testObj.getTestId().trim();
                                        String englishqN_ID = langjsonarray.getJSONObject(j).getString("QN_ID").trim();
                                        String englishquestionText = langjsonarray.getJSONObject(j).getString("QUESTION_TEXT").trim();
                                        String englishOPT1 = langjsonarray.getJSONObject(j).getString("OPT1").trim();
                                        String englishOPT2 = langjsonarray.getJSONObject(j).getString("OPT2").trim();
                                        String englishOPT3 = langjsonarray.getJSONObject(j).getString("OPT3").trim();
                                        String englishOPT4 = langjsonarray.getJSONObject(j).getString("OPT4").trim();
                                        String englishOPT5 = langjsonarray.getJSONObject(j).getString("OPT5").trim();
                                        String englishOPT6 = langjsonarray.getJSONObject(j).getString("OPT6").trim();
                                        String englishOPT7 = langjsonarray.getJSONObject(j).getString("OPT7").trim();
                                        String englishOPT8 = langjsonarray.getJSONObject(j).getString("OPT8").trim();
                                        String englishcorrectAnswer = langjsonarray.getJSONObject(j).getString("CORRECT_ANSWER").trim();
                                        String englishessayId = langjsonarray.getJSONObject(j).getString("ESSAY_ID").trim();
                                        String englishsubjectName = langjsonarray.getJSONObject(j).getString("SUBJECT_NAME").trim();
                                        String englishquestionType = langjsonarray.getJSONObject(j).getString("QUESTION_TYPE").trim();
                                        String englishrightMarks = langjsonarray.getJSONObject(j).getString("RIGHT_MARKS").trim();
                                        String englishwrongMarks = langjsonarray.getJSONObject(j).getString("WRONG_MARKS").trim();
                                        String englisheasyDetails = langjsonarray.getJSONObject(j).getString("EASSY_DETAILS").trim();


                                        String EXTRASOPT1 = "";
                                        String EXTRASOPT2 = "";
                                        String EXTRASOPT3 = "";
                                        String EXTRASOPT4 = "";
                                        String EXTRASOPT5 = "";
                                        String EXTRASOPT6 = "";
                                        String EXTRASOPT7 = "";
                                        String EXTRASOPT8 = "";
                                        String IS_IMAGE_TYPE = "";


                                        // The OPTB fields and IS_IMAGE_TYPE are optional and
                                        // default to an empty string.
                                        if (langjsonarray.getJSONObject(j).has("OPTB1")) {
                                            EXTRASOPT1 = langjsonarray.getJSONObject(j).getString("OPTB1").trim();
                                        }
                                        if (langjsonarray.getJSONObject(j).has("OPTB2")) {
                                            EXTRASOPT2 = langjsonarray.getJSONObject(j).getString("OPTB2").trim();
                                        }
                                        if (langjsonarray.getJSONObject(j).has("OPTB3")) {
                                            EXTRASOPT3 = langjsonarray.getJSONObject(j).getString("OPTB3").trim();
                                        }
                                        if (langjsonarray.getJSONObject(j).has("OPTB4")) {
                                            EXTRASOPT4 = langjsonarray.getJSONObject(j).getString("OPTB4").trim();
                                        }
                                        if (langjsonarray.getJSONObject(j).has("OPTB5")) {
                                            EXTRASOPT5 = langjsonarray.getJSONObject(j).getString("OPTB5").trim();
                                        }
                                        if (langjsonarray.getJSONObject(j).has("OPTB6")) {
                                            EXTRASOPT6 = langjsonarray.getJSONObject(j).getString("OPTB6").trim();
                                        }
                                        if (langjsonarray.getJSONObject(j).has("OPTB7")) {
                                            EXTRASOPT7 = langjsonarray.getJSONObject(j).getString("OPTB7").trim();
                                        }
                                        if (langjsonarray.getJSONObject(j).has("OPTB8")) {
                                            EXTRASOPT8 = langjsonarray.getJSONObject(j).getString("OPTB8").trim();
                                        }

                                        if (langjsonarray.getJSONObject(j).has("IS_IMAGE_TYPE")) {
                                            IS_IMAGE_TYPE = langjsonarray.getJSONObject(j).getString("IS_IMAGE_TYPE").trim();
                                        }
                                        QuestionObject tempobj = new QuestionObject();
                                        // The primary id combines the test id with the item index.
                                        // For example, test id T1 with index 3 gives "T1|3".
                                        tempobj.setID_PRIMARY(englishtestId + "|" + j);
                                        tempobj.setTEST_ID(englishtestId);
                                        tempobj.setQN_ID(englishqN_ID);
                                        tempobj.setQUESTION_TEXT(englishquestionText);
                                        tempobj.setOPT1(englishOPT1);
                                        tempobj.setOPT2(englishOPT2);
                                        tempobj.setOPT3(englishOPT3);
                                        tempobj.setOPT4(englishOPT4);
                                        tempobj.setOPT5(englishOPT5);
                                        tempobj.setOPT6(englishOPT6);
                                        tempobj.setOPT7(englishOPT7);
                                        tempobj.setOPT8(englishOPT8);
                                        tempobj.setCORRECT_ANSWER(englishcorrectAnswer);
                                        tempobj.setESSAY_ID(englishessayId);
                                        tempobj.setSUBJECT_NAME(englishsubjectName);
                                        tempobj.setQUESTION_TYPE(englishquestionType);
                                        tempobj.setRIGHT_MARKS(englishrightMarks);
                                        tempobj.setWRONG_MARKS(englishwrongMarks);
                                        tempobj.setEASSY_DETAILS(englisheasyDetails);
                                        tempobj.setSTUDENT_ANSWER_RESPONSE("");
                                        tempobj.setOPTB1(EXTRASOPT1);
                                        tempobj.setOPTB2(EXTRASOPT2);
                                        tempobj.setOPTB3(EXTRASOPT3);
                                        tempobj.setOPTB4(EXTRASOPT4);
                                        tempobj.setOPTB5(EXTRASOPT5);
                                        tempobj.setOPTB6(EXTRASOPT6);
                                        tempobj.setOPTB7(EXTRASOPT7);
                                        tempobj.setOPTB8(EXTRASOPT8);
                                        // Time taken and review mark start at "0", and the answer
                                        // response is empty.
                                        tempobj.setQN_TIME_TAKEN("0");
                                        tempobj.setQN_REVIEW_MARK("0");
                                        tempobj.setSTUDENT_EMAILID(AppPreferenceManager.getInstance(context).getString("userEmail", ""));
                                        tempobj.setIS_IMAGE_TYPE(IS_IMAGE_TYPE);
                                        questionObjectArrayList.add(tempobj);

                                    }


                                    // The solution request is sent only after all questions have
                                    // parsed, so drawQuestionsView later sees both lists filled.
                                    getPoolQuestionsSolution();
                                } else {
                                    // A result other than success shows an alert and closes the
                                    // activity.
                                    Utils.showAlertDialog(context, "Something Went Wrong!");
                                    finish();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A null body means no usable reply, so the user is told the server
                            // could not be reached.
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception Ex) {
                        Ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    // Only a timeout or an unknown host opens NoInternetActivity. Other failures
                    // are just printed after the dialog is dismissed.
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }

    private void getPoolQuestionsSolution() {

        // Same language mapping as getPoolQuestions: "1" for English and "2" otherwise.
        String languagevalue = "2";

        if (language.equalsIgnoreCase("English")) {
            languagevalue = "1";
        }


        String studentobjData = "{\"testId\":\"" + testObj.getTestId() + "\",\"language\":\"" + languagevalue + "\"}";

        // Wrapped as a jsonForTestSolQuiz request; its reply fills the solution lists.
        String requestData = Utils.getRequestDataString(context, "TEMbl", "jsonForTestSolQuiz", studentobjData);
        callgetPoolQuestionsSolution(requestData);
    }

    private void callgetPoolQuestionsSolution(final String requestData) {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {

            showProgressDialog();
            Call<String> call = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getpoolquestionssolutions(requestData);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    dismissProgressDialog();
                    try {
                        String strResponse = response.body();
                        if (strResponse != null) {
                            // Both lists are cleared first, so a repeated load replaces the
                            // earlier solutions.
                            questionMobileSolutionArrayList.clear();
                            questionMobileSolutionVideoArrayList.clear();
                            int iResult = 0;
                            try {
                                JSONObject jsRespObj = new JSONObject(strResponse);
                                iResult = jsRespObj.getString("result").trim().equalsIgnoreCase("success") ? 1 : 0;


                                if (iResult == 1) {

                                    // get the data from response


                                    JSONArray langjsonarray = new JSONArray(jsRespObj.getString("data"));
                                    // Solutions are stored in reply order, the same order the
                                    // pager adapter receives alongside the questions.
                                    for (int j = 0; j < langjsonarray.length(); j++) {

                                        String solution = langjsonarray.getJSONObject(j).getString("SOLUTION").trim();
                                        questionMobileSolutionArrayList.add(solution);

                                        // Only items that have VIDEO_LINK_APP add an entry, so the
                                        // video list can hold fewer entries than there are
                                        // questions.
                                        if (langjsonarray.getJSONObject(j).has("VIDEO_LINK_APP")) {

                                            String VIDEO_LINK_APP = langjsonarray.getJSONObject(j).getString("VIDEO_LINK_APP").trim();
                                            questionMobileSolutionVideoArrayList.add(VIDEO_LINK_APP);

                                        }
                                    }


                                    // This is the last step of the pool chain; both the questions
                                    // and the solutions are ready at this point.
                                    drawQuestionsView();
                                } else {
                                    Utils.showAlertDialog(context, "Something Went Wrong!");
                                    finish();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception Ex) {
                        Ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }

    /**
     * Downloads the per-test solution file after getQuestionsEnglish has filled the questions,
     * then draws the pager. The network call runs in doInBackground, and list updates happen in
     * onPostExecute on the UI thread.
     */
    public class getMobileSolutionEnglish extends AsyncTask<String, String, String> {

        String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {

            // The test id is Base64-decoded to UTF-8 text, and that text is used in the file name.
            byte[] data = Base64.decode(testObj.getTestId(), Base64.DEFAULT);
            String testid = null;
            try {
                testid = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String url = null;

            // Sample tests use sample_client_id in the path; all other tests use the stored
            // clientId preference. English selects the MobileSolution file and Hindi the
            // MobileSolution_H file.
            if (isSample.equalsIgnoreCase("1")) {
                if (language.trim().equalsIgnoreCase("English")) {
                    url = "https://content-store.example/deploy/" + sample_client_id + "/Autoupdate/test/MobileSolution" + testid + ".json";

                } else if (language.trim().equalsIgnoreCase("Hindi")) {
                    url = "https://content-store.example/deploy/" + sample_client_id + "/Autoupdate/test/MobileSolution_H" + testid + ".json";

                }
            } else {

                if (language.trim().equalsIgnoreCase("English")) {
                    url = "https://content-store.example/deploy/" + AppPreferenceManager.getInstance(context).getString("clientId", "") + "/Autoupdate/test/MobileSolution" + testid + ".json";

                } else if (language.trim().equalsIgnoreCase("Hindi")) {
                    url = "https://content-store.example/deploy/" + AppPreferenceManager.getInstance(context).getString("clientId", "") + "/Autoupdate/test/MobileSolution_H" + testid + ".json";

                }
            }


            // execute() is a blocking OkHttp call, which is acceptable here because doInBackground
            // runs off the UI thread.
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            try {
                // An IOException leaves result null, and onPostExecute then shows a toast instead
                // of drawing.
                result = client.newCall(request).execute().body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result1) {
            dismissProgressDialog();

            // Reads the result field, which holds the same string doInBackground returned.
            if (result != null) {
                questionMobileSolutionArrayList.clear();
                questionMobileSolutionVideoArrayList.clear();
                JSONArray objects;
                try {

                    objects = new JSONArray(result);
                    // Each array item supplies one SOLUTION. The video list grows only for items
                    // that have VIDEO_LINK_APP.
                    for (int i = 0; i < objects.length(); i++) {
                        String solution = objects.getJSONObject(i).getString("SOLUTION").trim();
                        questionMobileSolutionArrayList.add(solution);

                        if (objects.getJSONObject(i).has("VIDEO_LINK_APP")) {

                            String SOLUTION_VIDEO = objects.getJSONObject(i).getString("VIDEO_LINK_APP").trim();
                            questionMobileSolutionVideoArrayList.add(SOLUTION_VIDEO);

                        }
                    }


                    // Questions and solutions are both loaded at this point, so the pager can be
                    // built.
                    drawQuestionsView();


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(SolutionReportPager.this, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Downloads the per-test question file on a background thread and fills
     * questionObjectArrayList on the UI thread, then starts the solution download. English uses
     * the Mobile file name and Hindi uses Mobile_H; the client id is chosen the same way as in
     * getMobileSolutionEnglish.
     */
    public class getQuestionsEnglish extends AsyncTask<String, String, String> {

        String result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {

            // Decodes the Base64 test id to text, as the solution download does, so both files are
            // named from the same id.
            byte[] data = Base64.decode(testObj.getTestId(), Base64.DEFAULT);
            String testid = null;
            try {
                testid = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            String url = null;

            if (isSample.equalsIgnoreCase("1")) {
                if (language.trim().equalsIgnoreCase("English")) {
                    url = "https://content-store.example/deploy/" + sample_client_id + "/Autoupdate/test/Mobile" + testid + ".json";

                } else if (language.trim().equalsIgnoreCase("Hindi")) {
                    url = "https://content-store.example/deploy/" + sample_client_id + "/Autoupdate/test/Mobile_H" + testid + ".json";

                }
            } else {

                if (language.trim().equalsIgnoreCase("English")) {
                    url = "https://content-store.example/deploy/" + AppPreferenceManager.getInstance(context).getString("clientId", "") + "/Autoupdate/test/Mobile" + testid + ".json";

                } else if (language.trim().equalsIgnoreCase("Hindi")) {
                    url = "https://content-store.example/deploy/" + AppPreferenceManager.getInstance(context).getString("clientId", "") + "/Autoupdate/test/Mobile_H" + testid + ".json";

                }
            }


            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            try {
                // A failed read leaves result null, which onPostExecute reports with a toast.
                result = client.newCall(request).execute().body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result1) {
            dismissProgressDialog();

            if (result != null) {
                // Cleared first, so a repeated download replaces the questions rather than adding
                // to them.
                questionObjectArrayList.clear();
                JSONArray objects;
                try {

                    objects = new JSONArray(result);
                    // Every item must contain each required key. A missing one throws, which skips
                    // the solution download.
                    for (int i = 0; i < objects.length(); i++) {
                        String testId = testObj.getTestId().trim();
                        String qN_ID = objects.getJSONObject(i).getString("QN_ID").trim();
                        String questionText = objects.getJSONObject(i).getString("QUESTION_TEXT").trim();
                        String OPT1 = objects.getJSONObject(i).getString("OPT1").trim();
                        String OPT2 = objects.getJSONObject(i).getString("OPT2").trim();
                        String OPT3 = objects.getJSONObject(i).getString("OPT3").trim();
                        String OPT4 = objects.getJSONObject(i).getString("OPT4").trim();
                        String OPT5 = objects.getJSONObject(i).getString("OPT5").trim();
                        String OPT6 = objects.getJSONObject(i).getString("OPT6").trim();
                        String OPT7 = objects.getJSONObject(i).getString("OPT7").trim();
                        String OPT8 = objects.getJSONObject(i).getString("OPT8").trim();
                        String correctAnswer = objects.getJSONObject(i).getString("CORRECT_ANSWER").trim();
                        String ESSAY_ID = objects.getJSONObject(i).getString("ESSAY_ID").trim();
                        String SUBJECT_NAME = objects.getJSONObject(i).getString("SUBJECT_NAME").trim();
                        String QUESTION_TYPE = objects.getJSONObject(i).getString("QUESTION_TYPE").trim();
                        String RIGHT_MARKS = objects.getJSONObject(i).getString("RIGHT_MARKS").trim();
                        String WRONG_MARKS = objects.getJSONObject(i).getString("WRONG_MARKS").trim();
                        String EASSY_DETAILS = objects.getJSONObject(i).getString("EASSY_DETAILS").trim();

                        String EXTRASOPT1 = "";
                        String EXTRASOPT2 = "";
                        String EXTRASOPT3 = "";
                        String EXTRASOPT4 = "";
                        String EXTRASOPT5 = "";
                        String EXTRASOPT6 = "";
                        String EXTRASOPT7 = "";
                        String EXTRASOPT8 = "";
                        String IS_IMAGE_TYPE = "";


                        if (objects.getJSONObject(i).has("OPTB1")) {
                            EXTRASOPT1 = objects.getJSONObject(i).getString("OPTB1").trim();
                        }
                        if (objects.getJSONObject(i).has("OPTB2")) {
                            EXTRASOPT2 = objects.getJSONObject(i).getString("OPTB2").trim();
                        }
                        if (objects.getJSONObject(i).has("OPTB3")) {
                            EXTRASOPT3 = objects.getJSONObject(i).getString("OPTB3").trim();
                        }
                        if (objects.getJSONObject(i).has("OPTB4")) {
                            EXTRASOPT4 = objects.getJSONObject(i).getString("OPTB4").trim();
                        }
                        if (objects.getJSONObject(i).has("OPTB5")) {
                            EXTRASOPT5 = objects.getJSONObject(i).getString("OPTB5").trim();
                        }
                        if (objects.getJSONObject(i).has("OPTB6")) {
                            EXTRASOPT6 = objects.getJSONObject(i).getString("OPTB6").trim();
                        }
                        if (objects.getJSONObject(i).has("OPTB7")) {
                            EXTRASOPT7 = objects.getJSONObject(i).getString("OPTB7").trim();
                        }
                        if (objects.getJSONObject(i).has("OPTB8")) {
                            EXTRASOPT8 = objects.getJSONObject(i).getString("OPTB8").trim();
                        }

                        if (objects.getJSONObject(i).has("IS_IMAGE_TYPE")) {
                            IS_IMAGE_TYPE = objects.getJSONObject(i).getString("IS_IMAGE_TYPE").trim();
                        }
                        QuestionObject tempobj = new QuestionObject();
                        // Index i becomes the second part of the primary id, matching the page
                        // index of the question.
                        tempobj.setID_PRIMARY(testId + "|" + i);
                        tempobj.setTEST_ID(testId);
                        tempobj.setQN_ID(qN_ID);
                        tempobj.setQUESTION_TEXT(questionText);
                        tempobj.setOPT1(OPT1);
                        tempobj.setOPT2(OPT2);
                        tempobj.setOPT3(OPT3);
                        tempobj.setOPT4(OPT4);
                        tempobj.setOPT5(OPT5);
                        tempobj.setOPT6(OPT6);
                        tempobj.setOPT7(OPT7);
                        tempobj.setOPT8(OPT8);
                        tempobj.setCORRECT_ANSWER(correctAnswer);
                        tempobj.setESSAY_ID(ESSAY_ID);
                        tempobj.setSUBJECT_NAME(SUBJECT_NAME);
                        tempobj.setQUESTION_TYPE(QUESTION_TYPE);
                        tempobj.setRIGHT_MARKS(RIGHT_MARKS);
                        tempobj.setWRONG_MARKS(WRONG_MARKS);
                        tempobj.setEASSY_DETAILS(EASSY_DETAILS);
                        tempobj.setSTUDENT_ANSWER_RESPONSE("");
                        tempobj.setOPTB1(EXTRASOPT1);
                        tempobj.setOPTB2(EXTRASOPT2);
                        tempobj.setOPTB3(EXTRASOPT3);
                        tempobj.setOPTB4(EXTRASOPT4);
                        tempobj.setOPTB5(EXTRASOPT5);
                        tempobj.setOPTB6(EXTRASOPT6);
                        tempobj.setOPTB7(EXTRASOPT7);
                        tempobj.setOPTB8(EXTRASOPT8);
                        tempobj.setQN_TIME_TAKEN("0");

                        tempobj.setQN_REVIEW_MARK("0");
                        tempobj.setSTUDENT_EMAILID(AppPreferenceManager.getInstance(context).getString("userEmail", ""));
                        tempobj.setIS_IMAGE_TYPE(IS_IMAGE_TYPE);
                        questionObjectArrayList.add(tempobj);

                    }


                    // The solution download starts only after every question has parsed, so
                    // drawQuestionsView never runs on a half-filled question list.
                    new getMobileSolutionEnglish().execute();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(SolutionReportPager.this, "Something went wrong. Please try again!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Jumps without animation, then refreshes the subject label and bookmark icon using the index
     * the pager reports after the move.
     */
    public void setCurrentIteminPager(int position) {
        viewPager.setCurrentItem(position, false);
        checkmarkorunmarkreview(viewPager.getCurrentItem());
    }

}
