/*
 * Lists tests whose status is "upcoming" from a TestResponse cached in preferences under
 * "TEST_DETAIL". Tests are also filtered by the stored CAT_ID category unless that value is
 * "9108", in which case tests of all categories are kept. A non-empty result is shown through
 * AllTestAdaptor in "upcoming" mode. A missing cache or an empty result hides the list and shows
 * the no-data layout.
 */
package com.ixnorex.aknsolutions.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.adapters.AllTestAdaptor;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.pojos.TestResponse;

import java.util.ArrayList;

public class UpcomingTest extends Fragment {

    ArrayList<TestResponse.TestDetail> upComingTestArray;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_inactive_test, container, false);
        ListView lstUpcommingTest = (ListView) v.findViewById(R.id.lst_upcomming_test);
        LinearLayout llNoData = (LinearLayout) v.findViewById(R.id.ll_no_test);
        // Nothing is fetched here; the list shows only what an earlier step saved in preferences,
        // and null means nothing was stored.
        TestResponse testObject = AppPreferenceManager.getInstance(getActivity()).getTestObject("TEST_DETAIL");
        if (testObject != null) {
            String checkcategory = AppPreferenceManager.getInstance(getActivity()).getString("CAT_ID", "");
            upComingTestArray = new ArrayList<>();
            // With CAT_ID "9108" the category test is skipped; any other value, including the ""
            // default, must match testcategory ignoring case, so "" keeps only tests with an empty
            // category.
            if (checkcategory.equalsIgnoreCase("9108")) {
                for (int i = 0; i < testObject.getData().size(); i++) {
                    if (testObject.getData().get(i).getStatus().equalsIgnoreCase("upcoming")) {
                        upComingTestArray.add(testObject.getData().get(i));
                    }
                }
            } else {
                for (int i = 0; i < testObject.getData().size(); i++) {
                    if (testObject.getData().get(i).getStatus().equalsIgnoreCase("upcoming") && testObject.getData().get(i).getTestcategory().equalsIgnoreCase(checkcategory)) {
                        upComingTestArray.add(testObject.getData().get(i));
                    }
                }
            }
            // List and no-data views are always set as a pair so exactly one of them is visible.
            if (upComingTestArray.size() > 0) {
                lstUpcommingTest.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                lstUpcommingTest.setAdapter(new AllTestAdaptor(getActivity(), upComingTestArray, "upcoming"));
            } else {
                lstUpcommingTest.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // No cached data is treated the same as an empty result.
            lstUpcommingTest.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
