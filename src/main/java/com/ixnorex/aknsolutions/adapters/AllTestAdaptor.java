/*
 * Binds a list of test entries into rows of an AdapterView and lets the user start or resume a
 * test from a row. getView reads each TestDetail entry, plus one status string shared by the whole
 * list, to decide which controls show and what the action label says. Tapping the label opens
 * Instructions with the entry attached. For published tests of type "2", the tap also schedules a
 * refresh: after one second, changeteststatus requests the test list again, getTestDetail filters
 * the reply down to open tests, swaps the result into testArray and calls notifyDataSetChanged to
 * redraw.
 */
package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.activities.Instructions;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.TestResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTestAdaptor extends BaseAdapter {

    private Context context;
    /**
     * Backing rows for getCount, getItem and getView; getTestDetail may empty this list and point
     * the field at a new, filtered list.
     */
    private ArrayList<TestResponse.TestDetail> testArray;
    /**
     * Status shared by the whole list, compared case-insensitively with "active", "upcoming" and
     * "missed"; any other value leaves the start label and divider with whatever visibility the
     * recycled row view already had.
     */
    private String status;

    public AllTestAdaptor(Context context, ArrayList<TestResponse.TestDetail> testArray, String status) {
        this.context = context;
        this.testArray = testArray;
        this.status = status;
    }

    @Override
    public int getCount() {
        return testArray.size();
    }

    @Override
    public TestResponse.TestDetail getItem(int i) {
        return testArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is only the position, so an id names a different test once getTestDetail
        // replaces the list with one in another order.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A ViewHolder is inflated and bound only for a new row; a recycled view carries its
        // holder in its tag, so each field below must be set again on every call or values from an
        // earlier row remain.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.test_detail_list_row, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if (status.equalsIgnoreCase("active")){
            viewHolder.txt_starttest.setVisibility(View.VISIBLE);
            viewHolder.vline2.setVisibility(View.VISIBLE);
        }else if (status.equalsIgnoreCase("upcoming")){
            viewHolder.txt_starttest.setVisibility(View.INVISIBLE);
            viewHolder.vline2.setVisibility(View.INVISIBLE);
        }else if (status.equalsIgnoreCase("missed")){
            viewHolder.txt_starttest.setVisibility(View.INVISIBLE);
            viewHolder.vline2.setVisibility(View.INVISIBLE);
        }

        // The attempt counter shows only for multi-attempt tests, e.g. attempted "2" and allowed
        // "3" gives "Attempts: 2/3".
        if (testArray.get(position).getIsMultiAttempt().equalsIgnoreCase("1")){
            viewHolder.testAttemptCount.setVisibility(View.VISIBLE);
            viewHolder.testAttemptCount.setText("Attempts: "+testArray.get(position).getAttemptedCount()+"/"+testArray.get(position).getAllowedCount());
        }else{
            viewHolder.testAttemptCount.setVisibility(View.GONE);
        }

        // Test type "3" gets the sample-test image; the click handler also handles type "3"
        // without a refresh.
        if (testArray.get(position).getTestType().trim().equalsIgnoreCase("3")){
            viewHolder.sampletesttype_img.setVisibility(View.VISIBLE);
        }else{
            viewHolder.sampletesttype_img.setVisibility(View.GONE);
        }
        viewHolder.testdatetime.setText(testArray.get(position).getStartDate());
        viewHolder.testname.setText(testArray.get(position).getTestName().toUpperCase());
        viewHolder.txt_min.setText(testArray.get(position).getDuration()+" Mins");
        viewHolder.txt_ques.setText(testArray.get(position).getTotalQuestion()+" Ques");
        // The label comes from the entry status: a published ("1") test shows START for "start"
        // and RESUME for "incomplete", and an unpublished one shows INACTIVE in gray. Any other
        // status keeps the label text and color left by the recycled row.
        if (testArray.get(position).getStatus().equalsIgnoreCase("start")){
            if (testArray.get(position).getPublish().trim().equalsIgnoreCase("1")){
                viewHolder.txt_starttest.setText("START");
                viewHolder.txt_starttest.setTextColor(ContextCompat.getColor(context,R.color.test_resume_start));
            }else{
                viewHolder.txt_starttest.setText("INACTIVE");
                viewHolder.txt_starttest.setTextColor(ContextCompat.getColor(context,R.color.light_gray));
            }
        }else if (testArray.get(position).getStatus().equalsIgnoreCase("incomplete")){
            if (testArray.get(position).getPublish().trim().equalsIgnoreCase("1")){
                viewHolder.txt_starttest.setText("RESUME");
                viewHolder.txt_starttest.setTextColor(ContextCompat.getColor(context,R.color.test_resume_color));
            }else{
                viewHolder.txt_starttest.setText("INACTIVE");
                viewHolder.txt_starttest.setTextColor(ContextCompat.getColor(context,R.color.light_gray));
            }
        }

        // This runs after the label is set above so it can replace START. A published
        // multi-attempt test with status "start" and a nonzero attempted count, e.g. "1", shows
        // REATTEMPT instead.
        if (testArray.get(position).getIsMultiAttempt().equalsIgnoreCase("1") && !testArray.get(position).getAttemptedCount().equalsIgnoreCase("0")
                && testArray.get(position).getStatus().equalsIgnoreCase("start") && testArray.get(position).getPublish().trim().equalsIgnoreCase("1")){
            viewHolder.txt_starttest.setText("REATTEMPT");
            viewHolder.txt_starttest.setTextColor(ContextCompat.getColor(context,R.color.test_resume_start));
        }


        // The listener is replaced on every bind so it captures this row's position. Only
        // published tests of type "2" or "3" open Instructions; published tests of any other type
        // do nothing.
        viewHolder.txt_starttest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (testArray.get(position).getPublish().trim().equalsIgnoreCase("1")){
                    if (testArray.get(position).getTestType().trim().equalsIgnoreCase("2")){
                        // The refresh is only scheduled here, so its request starts a second after
                        // Instructions has been launched.
                        changeteststatus(position);
                        Intent intent = new Intent(context, Instructions.class);
                        intent.putExtra("TestObj", testArray.get(position));
                        context.startActivity(intent);
                    }else if (testArray.get(position).getTestType().trim().equalsIgnoreCase("3")){
                        Intent intent = new Intent(context, Instructions.class);
                        intent.putExtra("TestObj", testArray.get(position));
                        context.startActivity(intent);
                    }
                }else{
                    Utils.showAlertDialog(context, "Test is not published by admin");
                }
            }
        });

        Utils.setRobotoRegularFont(context, viewHolder.testdatetime);
        Utils.setRobotoRegularFont(context, viewHolder.testname);
        Utils.setRobotoRegularFont(context, viewHolder.txt_min);
        Utils.setRobotoRegularFont(context, viewHolder.txt_ques);
        Utils.setRobotoBoldFont(context, viewHolder.txt_starttest);
        return view;
    }

    /**
     * Waits 1000 ms on a Handler created without a looper argument, so it uses the calling
     * thread's looper (the UI thread when called from the click). It then builds the request
     * string through Utils from fixed arguments and hands it to getTestDetail.
     */
    public void changeteststatus(int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String encReqString = Utils.getRequestDataString(context, "TEMbl", "getTestDetail", "{\"dummyData\":\"dummy\"}");
                getTestDetail(encReqString);
            }
        }, 1000);
    }

    /**
     * Sends the request asynchronously through Retrofit; on Android, the callbacks run on the main
     * thread, so they can change the adapter and show dialogs. Exceptions raised while building
     * the call, enqueuing it or handling the reply are only printed.
     */
    private void getTestDetail(String encReqString) {
        try {
            Call<TestResponse> getTestDetail = ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getTestDetails(encReqString);
            getTestDetail.enqueue(new Callback<TestResponse>() {
                @Override
                public void onResponse(@NonNull Call<TestResponse> call, @NonNull Response<TestResponse> response) {
                    try {
                        TestResponse testResponseObj = response.body();
                        if (testResponseObj != null) {
                            // Only a "success" result changes anything: the access token and the
                            // whole response are saved to preferences before the list is filtered.
                            if (testResponseObj.getResult().trim().equalsIgnoreCase("success")) {
                                AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", testResponseObj.getACCESS_TOKEN());
                                AppPreferenceManager.getInstance(context).saveTestObject("TEST_DETAIL", testResponseObj);

                                // CAT_ID defaults to an empty string when unset; in that case, the
                                // else branch keeps only tests whose category equals the empty
                                // string.
                                String CAT_ID = AppPreferenceManager.getInstance(context).getString("CAT_ID","");
                                ArrayList<TestResponse.TestDetail> tempTestArray = new ArrayList<>();
                                // Category 9108 lists open tests from every category
                                if (CAT_ID.equalsIgnoreCase("9108")){
                                    for (int i = 0; i < testResponseObj.getData().size(); i++) {
                                        if (testResponseObj.getData().get(i).getStatus().equalsIgnoreCase("start") || testResponseObj.getData().get(i).getStatus().equalsIgnoreCase("incomplete")) {
                                            tempTestArray.add(testResponseObj.getData().get(i));
                                        }
                                    }
                                }else{
                                    for (int i = 0; i < testResponseObj.getData().size(); i++) {
                                        // Outside that category, a test is kept only if it is open
                                        // (status "start" or "incomplete") and its category equals
                                        // CAT_ID, ignoring case.
                                        if ((testResponseObj.getData().get(i).getStatus().equalsIgnoreCase("start") || testResponseObj.getData().get(i).getStatus().equalsIgnoreCase("incomplete")) && testResponseObj.getData().get(i).getTestcategory().equalsIgnoreCase(CAT_ID)) {
                                            tempTestArray.add(testResponseObj.getData().get(i));
                                        }
                                    }
                                }

                                // An empty filtered result leaves the current rows untouched.
                                // Otherwise, clear() first empties the list object passed to the
                                // constructor, which the caller may still hold, and the field then
                                // points at the new list.
                                if (tempTestArray.size() > 0) {
                                    testArray.clear();
                                    testArray = tempTestArray;
                                    notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A null body, which Retrofit returns for a non-2xx reply, shows the
                            // connection alert; a non-success result shows nothing at all.
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(@NonNull Call<TestResponse> call, @NonNull Throwable t) {
                    // Network failures are only printed, and the list stays as it was.
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one row's views, bound by ButterKnife from ids in test_detail_list_row and kept in the
     * row view's tag for reuse.
     */
    class ViewHolder {
        @BindView(R.id.testdatetime)
        TextView testdatetime;
        @BindView(R.id.testname)
        TextView testname;
        @BindView(R.id.sampletesttype_img)
        ImageView sampletesttype_img;
        @BindView(R.id.txt_min)
        TextView txt_min;
        @BindView(R.id.txt_ques)
        TextView txt_ques;
        @BindView(R.id.txt_starttest)
        TextView txt_starttest;
        @BindView(R.id.vline2)
        View vline2;
        @BindView(R.id.testAttemptCount)
        TextView testAttemptCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
