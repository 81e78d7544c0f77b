/*
 * Shows one subject's topic report inside a fragment. It reads the SubjectTopicReport passed in
 * the arguments under "subject_topic". If the report's result is "no_permission", it shows a
 * "report off" panel in place of the list; otherwise it fills the RecyclerView through a
 * SubjectReportAdapter. Any failure during setup is only printed, and the inflated view is still
 * returned.
 */
package com.ixnorex.aknsolutions.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.adapters.SubjectReportAdapter;
import com.ixnorex.aknsolutions.pojos.SubjectTopicReport;

public class SubjectReport extends Fragment{

    private SubjectTopicReport subjectTopicReport;
    private Bundle bundle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.subject_report, container, false);
        try
        {
            RecyclerView subject_report = (RecyclerView) view.findViewById(R.id.subject_report_list);
            LinearLayout ll_subject_report_off = (LinearLayout) view.findViewById(R.id.ll_subject_report_off);
            // The list starts visible and the panel hidden; only the no_permission branch below
            // swaps them.
            subject_report.setVisibility(View.VISIBLE);
            ll_subject_report_off.setVisibility(View.GONE);
            bundle = this.getArguments();
            // If the arguments or this key are absent, the exception lands in the catch below,
            // leaving the list visible but with no adapter.
            subjectTopicReport = (SubjectTopicReport) bundle.getSerializable("subject_topic");
            // The match ignores spaces and case, so " NO_PERMISSION " also hides the list.
            if (subjectTopicReport.getResult().trim().equalsIgnoreCase("no_permission")) {
                subject_report.setVisibility(View.GONE);
                ll_subject_report_off.setVisibility(View.VISIBLE);
                return view;
            }
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            subject_report.setLayoutManager(mLayoutManager);
            subject_report.setItemAnimator(new DefaultItemAnimator());
            // The adapter is given the RecyclerView itself along with the activity and the report.
            SubjectReportAdapter subjectReportAdapter = new SubjectReportAdapter(getActivity(),
                    subjectTopicReport, subject_report);
            subject_report.setAdapter(subjectReportAdapter);
        }
        catch (Exception e)
        {
            // The error is only printed, so the caller still gets a view in whatever state setup
            // reached.
            e.printStackTrace();
        }
        return view;
    }
}
