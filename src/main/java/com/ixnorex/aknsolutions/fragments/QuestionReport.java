/*
 * Shows a student's per-question report as a list and lets the user narrow it to all, correct,
 * incorrect or skipped questions. On view creation it reads a QuestionReportObject from the
 * fragment arguments, fills two parallel lists (question details and their "Question No." labels)
 * with every entry, and binds them to a QuestionReportListAdaptor. Tapping the filter row opens a
 * single-choice dialog. Only on OK are the same two lists cleared and refilled from the full
 * detail array, and the adapter is then told its data changed.
 */
package com.ixnorex.aknsolutions.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.adapters.QuestionReportListAdaptor;
import com.ixnorex.aknsolutions.pojos.QuestionReportObject;

import java.util.ArrayList;

public class QuestionReport extends Fragment {

    ListView questionreport_list;
    RelativeLayout filterrl_questionreport;
    /**
     * checkedindex is the filter committed by OK; checkedindextemp holds the radio choice while
     * the dialog is open, so Cancel leaves the active filter unchanged.
     */
    int checkedindex = 0, checkedindextemp = 0;
    /**
     * Positions here must match the checkedindex branches in the OK handler: 0 all, 1 status "r",
     * 2 status "w", 3 status "l".
     */
    String[] filterarray = {"All", "Correct", "Incorrect", "Skip"};
    private QuestionReportObject questionReportObject;
    /**
     * These two lists stay parallel (same length, same index per question) and are the adapter's
     * backing data, so they are only cleared and refilled, never replaced.
     */
    ArrayList<QuestionReportObject.SingleQuestionDetail> singleQuestionDetails = new ArrayList<>();
    ArrayList<String> questionnumberarray = new ArrayList<>();
    QuestionReportListAdaptor questionReportListAdaptor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.question_report, container, false);
        // The arguments must hold this key; with no arguments or no entry, the getData() calls
        // below throw.
        questionReportObject = (QuestionReportObject) getArguments().getSerializable("questionReportObject");
        questionreport_list = (ListView) v.findViewById(R.id.questionreport_list);
        filterrl_questionreport = (RelativeLayout) v.findViewById(R.id.filterrl_questionreport);

        filterrl_questionreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(getActivity());
                // Starting the pending choice from the committed one means OK with no new tap
                // reapplies the current filter instead of a stale choice from an earlier dialog.
                checkedindextemp = checkedindex;
                builder.setSingleChoiceItems(filterarray, checkedindex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkedindextemp = which;
                    }
                });
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both lists are emptied first, so each filter rebuilds from the full
                        // detail array instead of narrowing the previous result.
                        checkedindex = checkedindextemp;
                        singleQuestionDetails.clear();
                        questionnumberarray.clear();
                        if (checkedindex == 0) {
                            for (int i = 0; i < questionReportObject.getData().getDetailArr().size(); i++) {
                                singleQuestionDetails.add(questionReportObject.getData().getDetailArr().get(i));
                                questionnumberarray.add("Question No. " + (i + 1));
                            }
                        } else if (checkedindex == 1) {
                            for (int i = 0; i < questionReportObject.getData().getDetailArr().size(); i++) {
                                // The status is trimmed and compared without case, so " R " also
                                // counts as correct.
                                if (questionReportObject.getData().getDetailArr().get(i).getStudentStatus().toLowerCase().trim().equalsIgnoreCase("r")) {
                                    singleQuestionDetails.add(questionReportObject.getData().getDetailArr().get(i));
                                    // The label uses the index in the full array, so filtered rows
                                    // keep their original numbers: if only the 2nd and 5th entries
                                    // are "r", the rows read "Question No. 2" and "Question No.
                                    // 5".
                                    questionnumberarray.add("Question No. " + (i + 1));
                                }
                            }
                        } else if (checkedindex == 2) {
                            for (int i = 0; i < questionReportObject.getData().getDetailArr().size(); i++) {
                                if (questionReportObject.getData().getDetailArr().get(i).getStudentStatus().toLowerCase().trim().equalsIgnoreCase("w")) {
                                    singleQuestionDetails.add(questionReportObject.getData().getDetailArr().get(i));
                                    questionnumberarray.add("Question No. " + (i + 1));
                                }
                            }
                        } else if (checkedindex == 3) {
                            for (int i = 0; i < questionReportObject.getData().getDetailArr().size(); i++) {
                                if (questionReportObject.getData().getDetailArr().get(i).getStudentStatus().toLowerCase().trim().equalsIgnoreCase("l")) {
                                    singleQuestionDetails.add(questionReportObject.getData().getDetailArr().get(i));
                                    questionnumberarray.add("Question No. " + (i + 1));
                                }
                            }
                        }
                        // The adapter holds these same list objects, so this call is all it needs
                        // to redraw with the new contents.
                        questionReportListAdaptor.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("Cancel", null);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        // The fields outlive the view, so a recreated view resets to the "All" filter and clears
        // leftover rows before refilling.
        checkedindex = 0;
        checkedindextemp = 0;
        singleQuestionDetails.clear();
        questionnumberarray.clear();
        for (int i = 0; i < questionReportObject.getData().getDetailArr().size(); i++) {
            singleQuestionDetails.add(questionReportObject.getData().getDetailArr().get(i));
            questionnumberarray.add("Question No. " + (i + 1));
        }
        questionReportListAdaptor = new QuestionReportListAdaptor(getActivity(), singleQuestionDetails, questionnumberarray);
        questionreport_list.setAdapter(questionReportListAdaptor);
        return v;
    }
}
