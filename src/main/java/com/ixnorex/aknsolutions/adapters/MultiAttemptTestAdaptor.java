/*
 * Lists each past attempt of one completed test as a card: the shared test detail supplies the
 * name and the remaining-attempt count, while each attempt item supplies the date, question counts
 * and marks. Two buttons per card open the solution pager or the reports screen for that attempt,
 * but only when the test's show-report flag is "1" and the matching slot of its '#'-separated
 * publish string is "1"; otherwise a not-published alert appears. For a multilingual test the
 * solution button first asks for a language, which is held in a field shared by all rows.
 */
package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.activities.Reports;
import com.ixnorex.aknsolutions.activities.SolutionReportPager;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;
import com.ixnorex.aknsolutions.pojos.MultiAttemptTestPojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MultiAttemptTestAdaptor extends RecyclerView.Adapter<MultiAttemptTestAdaptor.ViewHolder> {
    private Context context;
    /**
     * One entry per attempt; a null or empty list gives zero rows.
     */
    private ArrayList<MultiAttemptTestPojo.Data> dataArrayList;
    /**
     * Shared by every row: it supplies the test name, allowed and attempted counts, report flags
     * and language flag, and is passed whole to whichever screen opens.
     */
    private CompletedTestResponse.CompletedTestDetail completedTestDetail;
    /**
     * Reset to empty at each solution click and filled by the language dialog; OK only proceeds
     * when this is non-empty, so pressing OK with nothing chosen does nothing.
     */
    private String languagestr = "";

    public MultiAttemptTestAdaptor(Context context, ArrayList<MultiAttemptTestPojo.Data> arrayList, CompletedTestResponse.CompletedTestDetail dataResult) {
        this.context = context;
        this.dataArrayList = arrayList;
        this.completedTestDetail = dataResult;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_report_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        if (dataArrayList == null || dataArrayList.isEmpty())
            return 0;
        else
            return dataArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Any exception here, such as a test date not in dd-MM-yyyy form or a count that is not a
        // number, is caught and printed, and the row keeps whatever was set before the failure.
        try {

            holder.txt_testname.setText(completedTestDetail.getTestName());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MMM", Locale.US);

            Calendar cal = Calendar.getInstance();
            // The date is parsed only to take its day of month and month name, and the item is
            // read through getAdapterPosition rather than position.
            cal.setTime(dateFormat.parse(dataArrayList.get(holder.getAdapterPosition()).getTest_date()));
            // The day shows in bold above the month abbreviation, which is formatted with
            // Locale.US so it stays in English whatever the device locale.
            holder.txt_date.setText(Html.fromHtml("<b>" + cal.get(Calendar.DAY_OF_MONTH) + "</b><br/> <font color='#FF0000'>" + dateFormat1.format(cal.getTime()) + "</font>"));
            holder.txt_rightques.setText(Html.fromHtml("R.Q <br/> <b><font color='#000000'>" + dataArrayList.get(holder.getAdapterPosition()).getRight_attempt() + "</font></b>"));
            holder.txt_wrongques.setText(Html.fromHtml("W.Q <br/> <b><font color='#000000'>" + dataArrayList.get(holder.getAdapterPosition()).getWrong_attempt() + "</font></b>"));
            holder.txt_leftques.setText(Html.fromHtml("L.Q <br/> <b><font color='#000000'>" + dataArrayList.get(holder.getAdapterPosition()).getLeft_attempt() + "</font></b>"));
            holder.txt_testmarks.setText(Html.fromHtml("Max <br/> <b><font color='#000000'>" + dataArrayList.get(holder.getAdapterPosition()).getMax_marks() + "</font></b>"));
            holder.txt_totalmarks.setText(Html.fromHtml("T.M <br/> <b><font color='#000000'>" + dataArrayList.get(holder.getAdapterPosition()).getMarks_scored() + "</font></b>"));

            // Both counts arrive as strings; for example, allowed "3" and attempted "1" give 2,
            // shown as "Remaining Attempts: 2/3". Every row shows the same value because it comes
            // from the shared test detail.
            int remainingCount = Integer.valueOf(completedTestDetail.getAllowedCount()) - Integer.valueOf(completedTestDetail.getAttemptedCount());
            holder.txt_remainTestCount.setText("Remaining Attempts: " + remainingCount + "/" + completedTestDetail.getAllowedCount());

            holder.btn_solution.setTag(position);
            holder.btn_solution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Splitting on '#' turns, for example, "1#0#1" into slots "1", "0" and "1";
                    // the solution button needs the third slot to be "1".
                    String[] splitstr = completedTestDetail.getShowReportsStr().split("#");

                    if (completedTestDetail.getShowReport().equalsIgnoreCase("1") && splitstr[2].equalsIgnoreCase("1")) {
                        String multilan = completedTestDetail.getMultiLan().trim();
                        languagestr = "";
                        // A multilingual test offers English or Hindi in a single-choice dialog
                        // with nothing preselected; any other test goes straight to the pager in
                        // English.
                        if (multilan.trim().equalsIgnoreCase("1")) {
                            final String[] languagearray = {"English", "Hindi"};

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Choose Language");
                            builder.setSingleChoiceItems(languagearray, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only records the choice; the pager is started from the OK
                                    // button.
                                    languagestr = languagearray[which];
                                }
                            });

                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!languagestr.isEmpty()) {
                                        Intent i = new Intent(context, SolutionReportPager.class);
                                        i.putExtra("TestObj", completedTestDetail);
                                        i.putExtra("language", languagestr);
                                        // The attempt number is read when OK is pressed, through
                                        // the holder's position at that moment.
                                        i.putExtra("attemptCount", dataArrayList.get(holder.getAdapterPosition()).getAttempt_number());
                                        context.startActivity(i);
                                    }
                                }
                            });

                            // Cancel has no listener, so it only dismisses the dialog and nothing
                            // is started.
                            builder.setNegativeButton("Cancel", null);
                            builder.create().show();

                        } else {
                            languagestr = "English";
                            Intent i = new Intent(context, SolutionReportPager.class);
                            i.putExtra("TestObj", completedTestDetail);
                            i.putExtra("language", languagestr);
                            i.putExtra("attemptCount", dataArrayList.get(holder.getAdapterPosition()).getAttempt_number());
                            context.startActivity(i);
                        }
                    } else {
                        Utils.showAlertDialog(context, "This report is not published yet.");
                    }
                }
            });

            holder.btn_detail.setTag(position);
            holder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] splitstr = completedTestDetail.getShowReportsStr().split("#");

                    // The analysis button needs either of the first two slots to be "1"; for
                    // example, "0#1#0" opens the reports screen while "0#0#1" shows the
                    // not-published alert.
                    if (completedTestDetail.getShowReport().equalsIgnoreCase("1") && (splitstr[0].equalsIgnoreCase("1") || splitstr[1].equalsIgnoreCase("1"))) {
                        Intent i = new Intent(context, Reports.class);
                        i.putExtra("CompletedTestObj", completedTestDetail);
                        i.putExtra("attemptCount", dataArrayList.get(holder.getAdapterPosition()).getAttempt_number());
                        context.startActivity(i);
                    } else {
                        Utils.showAlertDialog(context, "This report is not published yet.");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Finds every view and applies fonts once, when the card is created, so onBindViewHolder only
     * sets text and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The two buttons are TextViews, found by the ids solution and analysis.
         */
        TextView txt_date, txt_testname, txt_rightques, txt_wrongques, txt_leftques, txt_testmarks, txt_totalmarks, btn_solution,
                btn_detail, txt_remainTestCount;

        private ViewHolder(View itemView) {
            super(itemView);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_remainTestCount = itemView.findViewById(R.id.txt_remainTestCount);
            txt_testname = itemView.findViewById(R.id.txt_testname);
            txt_rightques = itemView.findViewById(R.id.txt_rightques);
            txt_wrongques = itemView.findViewById(R.id.txt_wrongques);
            txt_leftques = itemView.findViewById(R.id.txt_leftques);
            txt_testmarks = itemView.findViewById(R.id.txt_testmarks);
            txt_totalmarks = itemView.findViewById(R.id.txt_totalmarks);
            btn_solution = itemView.findViewById(R.id.solution);
            btn_detail = itemView.findViewById(R.id.analysis);

            Utils.setRobotoRegularFont(context, txt_date);
            Utils.setRobotoRegularFont(context, txt_remainTestCount);
            Utils.setRobotoMediumFont(context, txt_testname);
            Utils.setRobotoRegularFont(context, txt_rightques);
            Utils.setRobotoRegularFont(context, txt_wrongques);
            Utils.setRobotoRegularFont(context, txt_leftques);
            Utils.setRobotoRegularFont(context, txt_testmarks);
            Utils.setRobotoRegularFont(context, txt_totalmarks);
            Utils.setRobotoBoldFont(context, btn_solution);
            Utils.setRobotoBoldFont(context, btn_detail);
        }
    }
}
