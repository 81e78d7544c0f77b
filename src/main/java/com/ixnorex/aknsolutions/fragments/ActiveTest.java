/*
 * Builds the active-tests screen from a test response cached in AppPreferenceManager under
 * "TEST_DETAIL", keeping entries whose status is "start" or "incomplete", ignoring case. The
 * cached "CAT_ID" value decides whether entries are further limited to a matching test category.
 * When anything matches, the list is shown with an AllTestAdaptor in "active" mode. Otherwise the
 * list is hidden and the no-test layout is shown instead.
 */
package com.ixnorex.aknsolutions.fragments;

import android.os.Bundle;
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

public class ActiveTest extends Fragment {

    /**
     * Rebuilt on each onCreateView call, so it holds only the entries from the latest view
     * creation.
     */
    ArrayList<TestResponse.TestDetail> activeTestArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_test, container, false);
        ListView lst_active_test = (ListView) view.findViewById(R.id.lst_active_test);
        LinearLayout ll_no_test = (LinearLayout) view.findViewById(R.id.ll_no_test);
        // A null result means no response is cached, and the final else branch then shows the
        // empty layout.
        TestResponse testObject = AppPreferenceManager.getInstance(getActivity()).getTestObject("TEST_DETAIL");
        if (testObject != null) {
            // Defaults to an empty string, so with no stored id the category branch runs and keeps
            // only entries whose category is empty.
            String catId = AppPreferenceManager.getInstance(getActivity()).getString("CAT_ID", "");
            activeTestArray = new ArrayList<>();
            // With id "9108" every active entry is kept whatever its category; any other id keeps
            // only active entries whose getTestcategory matches it, ignoring case.
            if (catId.equalsIgnoreCase("9108")) {
                for (int i = 0; i < testObject.getData().size(); i++) {
                    //handle only when status is start or incomplete
                    if (testObject.getData().get(i).getStatus().equalsIgnoreCase("start") || testObject.getData().get(i).getStatus().equalsIgnoreCase("incomplete")) {
                        activeTestArray.add(testObject.getData().get(i));
                    }
                }
            } else {
                for (int i = 0; i < testObject.getData().size(); i++) {
                    //handle only when status is start or incomplete
                    if (testObject.getData().get(i).getStatus().equalsIgnoreCase("start") || testObject.getData().get(i).getStatus().equalsIgnoreCase("incomplete")) {

                        // Example: with CAT_ID "12", an entry with status "Start" and category
                        // "12" is kept, while one with status "start" and category "7" is dropped.
                        if (testObject.getData().get(i).getTestcategory().equalsIgnoreCase(catId)) {
                            activeTestArray.add(testObject.getData().get(i));
                        }
                    }
                }
            }
            //if we are getting active test
            if (activeTestArray.size() > 0) {
                lst_active_test.setVisibility(View.VISIBLE);
                ll_no_test.setVisibility(View.GONE);
                // The same adapter class serves MissedTest, which passes "missed" instead of
                // "active".
                lst_active_test.setAdapter(new AllTestAdaptor(getActivity(), activeTestArray, "active"));
            }
            //if no active test
            else {
                lst_active_test.setVisibility(View.GONE);
                ll_no_test.setVisibility(View.VISIBLE);
            }
        }
        //if we don't have any test
        else {
            lst_active_test.setVisibility(View.GONE);
            ll_no_test.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
