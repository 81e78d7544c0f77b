/*
 * Shows completed tests from the response cached in AppPreferenceManager under
 * "COMPLETED_TEST_DETAIL", with no status check. Entries are filtered by the cached "CAT_ID"
 * unless it is "9108", in which case all of them are shown. A non-empty result is handed to
 * CompletedTestAdaptor. An empty result or a missing cache shows the no-test layout.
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
import com.ixnorex.aknsolutions.adapters.CompletedTestAdaptor;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;

import java.util.ArrayList;

public class CompletedTest extends Fragment {

    /**
     * Recreated on each onCreateView call.
     */
    ArrayList<CompletedTestResponse.CompletedTestDetail> completedTestArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completed_test, container, false);
        ListView lst_complete_test = (ListView) view.findViewById(R.id.lst_complete_test);
        LinearLayout ll_no_test = (LinearLayout) view.findViewById(R.id.ll_no_test);
        CompletedTestResponse completedTestObject = AppPreferenceManager.getInstance(getActivity()).getCompletedTestObject("COMPLETED_TEST_DETAIL");
        if (completedTestObject != null) {
            String catId = AppPreferenceManager.getInstance(getActivity()).getString("CAT_ID", "");
            completedTestArray = new ArrayList<>();
            if (catId.equalsIgnoreCase("9108")) {
                // Copies every entry in one step, since neither a status nor a category test
                // applies in this branch.
                completedTestArray.addAll(completedTestObject.getData());
            } else {
                for (int i = 0; i < completedTestObject.getData().size(); i++) {
                    // Calls getTestCategory (capital C) on the completed-test type, unlike
                    // getTestcategory on TestResponse entries. With the default CAT_ID of "" only
                    // entries with an empty category match.
                    if (completedTestObject.getData().get(i).getTestCategory().equalsIgnoreCase(catId)) {
                        completedTestArray.add(completedTestObject.getData().get(i));
                    }
                }
            }
            // Visibility is set on both views in every branch, so exactly one of the list and the
            // no-test layout is showing.
            if (completedTestArray.size() > 0) {
                lst_complete_test.setVisibility(View.VISIBLE);
                ll_no_test.setVisibility(View.GONE);
                lst_complete_test.setAdapter(new CompletedTestAdaptor(getActivity(), completedTestArray));
            }
            //if no completed test
            else {
                lst_complete_test.setVisibility(View.GONE);
                ll_no_test.setVisibility(View.VISIBLE);
            }
        }
        //if response object is null
        else {
            lst_complete_test.setVisibility(View.GONE);
            ll_no_test.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
