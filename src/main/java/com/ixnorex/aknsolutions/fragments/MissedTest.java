/*
 * Lists missed tests from the same "TEST_DETAIL" cached response that ActiveTest reads, keeping
 * entries whose status equals "missed", ignoring case. As in ActiveTest, the cached "CAT_ID" adds
 * a category filter unless it is "9108". Matches are displayed by AllTestAdaptor in "missed" mode.
 * When none match or no response is cached, the list is hidden and the no-test layout is shown.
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

public class MissedTest extends Fragment {

    /**
     * Rebuilt from the cached response on each view creation.
     */
    ArrayList<TestResponse.TestDetail> missedTestArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_missed_test, container, false);
        ListView lst_missed_test = (ListView) view.findViewById(R.id.lst_missed_test);
        LinearLayout ll_no_test = (LinearLayout) view.findViewById(R.id.ll_no_test);
        // Null when nothing is cached under this key, which leads to the final else branch.
        TestResponse testObject = AppPreferenceManager.getInstance(getActivity()).getTestObject("TEST_DETAIL");
        if (testObject != null) {
            String catId = AppPreferenceManager.getInstance(getActivity()).getString("CAT_ID", "");
            missedTestArray = new ArrayList<>();
            // The "9108" id skips the category check, so every missed entry is listed.
            if (catId.equalsIgnoreCase("9108")) {
                for (int i = 0; i < testObject.getData().size(); i++) {
                    //handle only when status is missed
                    if (testObject.getData().get(i).getStatus().equalsIgnoreCase("missed")) {
                        missedTestArray.add(testObject.getData().get(i));
                    }
                }
            } else {
                for (int i = 0; i < testObject.getData().size(); i++) {
                    //handle only when status is missed
                    if (testObject.getData().get(i).getStatus().equalsIgnoreCase("missed")) {

                        // Example: CAT_ID "5" keeps an entry with status "MISSED" and category
                        // "5", but drops a "missed" entry in category "6" and any "start" entry.
                        if (testObject.getData().get(i).getTestcategory().equalsIgnoreCase(catId)) {
                            missedTestArray.add(testObject.getData().get(i));
                        }
                    }
                }
            }
            //if we are getting missed test
            if (missedTestArray.size() > 0) {
                lst_missed_test.setVisibility(View.VISIBLE);
                ll_no_test.setVisibility(View.GONE);
                // The same adapter class serves ActiveTest, which passes "active" instead of
                // "missed".
                lst_missed_test.setAdapter(new AllTestAdaptor(getActivity(), missedTestArray, "missed"));
            }
            //if no missed test
            else {
                lst_missed_test.setVisibility(View.GONE);
                ll_no_test.setVisibility(View.VISIBLE);
            }
        }
        //if response object is null
        else {
            // This is the same empty state as when the filter matches nothing, so the user sees
            // both cases the same way.
            lst_missed_test.setVisibility(View.GONE);
            ll_no_test.setVisibility(View.VISIBLE);
        }
        return view;
    }

}
