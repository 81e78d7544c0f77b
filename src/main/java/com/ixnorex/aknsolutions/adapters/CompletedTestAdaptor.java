/*
 * Binds completed-test entries into list rows and sends taps to the report screens. getView sets
 * the texts, the sample marker and the certificate link from each CompletedTestDetail, then picks
 * one of two button layouts. Multi-attempt tests get a single viewReports button that leads to
 * MultiAttemptTestActivity; other tests get separate analysis and solution buttons that lead to
 * Reports and SolutionReportPager. Each tap first checks the entry's showReport flag and the
 * "#"-separated showReportsStr flags, and shows an alert when the report is not enabled. The
 * solution path may ask for a language first and keeps the choice in the shared languagestr field.
 */
package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.activities.MultiAttemptTestActivity;
import com.ixnorex.aknsolutions.activities.Reports;
import com.ixnorex.aknsolutions.activities.SolutionReportPager;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;

import java.util.ArrayList;

public class CompletedTestAdaptor extends BaseAdapter {

    private Context context;
    private ArrayList<CompletedTestResponse.CompletedTestDetail> testArray;
    /**
     * Language picked in the solution dialog; it is shared by all rows and reset to empty on each
     * solution tap, so an earlier choice is never reused.
     */
    String languagestr = "";

    public CompletedTestAdaptor(Context context, ArrayList<CompletedTestResponse.CompletedTestDetail> testArray) {
        this.context = context;
        this.testArray = testArray;
    }

    @Override
    public int getCount() {
        return testArray.size();
    }

    @Override
    public CompletedTestResponse.CompletedTestDetail getItem(int i) {
        return testArray.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // New rows are inflated and tagged with a ViewHolder, and recycled rows reuse theirs, so
        // each visibility and listener below is set again on every bind.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.completed_test_detail_list_row, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Utils.setRobotoRegularFont(context, viewHolder.testdatetime);
        Utils.setRobotoRegularFont(context, viewHolder.testname);
        Utils.setRobotoBoldFont(context, viewHolder.analysis);
        Utils.setRobotoBoldFont(context, viewHolder.solution);

        if (testArray.get(position).getIsSample().trim().equalsIgnoreCase("1")){
            viewHolder.sampletesttype_img.setVisibility(View.VISIBLE);
        }else {
            viewHolder.sampletesttype_img.setVisibility(View.GONE);
        }

        // The certificate row shows only when the entry's flag is "1". Its listener opens the
        // trimmed certificate URL with ACTION_VIEW and leaves the choice of app to the system.
        if (testArray.get(position).getIsCertificate().trim().equalsIgnoreCase("1")){
            viewHolder.certificate_download_ll.setVisibility(View.VISIBLE);
            viewHolder.certificate_download_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String certificateUrl = testArray.get(position).getCertificateUrl().trim();
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(certificateUrl));
                    context.startActivity(intent);
                }
            });
        }else{
            viewHolder.certificate_download_ll.setVisibility(View.GONE);
        }
        viewHolder.testdatetime.setText(testArray.get(position).getExamDate());
        viewHolder.testname.setText(testArray.get(position).getTestName().toUpperCase());


        // Multi-attempt entries swap the analysis and solution buttons, and the divider view
        // between them, for the single viewReports button.
        if (testArray.get(position).getIsMultiAttempt().equalsIgnoreCase("1")){
            viewHolder.viewReports.setVisibility(View.VISIBLE);
            viewHolder.analysis.setVisibility(View.GONE);
            viewHolder.solution.setVisibility(View.GONE);
            viewHolder.view.setVisibility(View.GONE);
        }else{
            viewHolder.viewReports.setVisibility(View.GONE);
            viewHolder.analysis.setVisibility(View.VISIBLE);
            viewHolder.solution.setVisibility(View.VISIBLE);
            viewHolder.view.setVisibility(View.VISIBLE);
        }


        viewHolder.solution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // showReportsStr is split on "#" and read by position: field 2 gates solutions,
                // while fields 0 and 1 gate analysis. E.g. with showReport "1", "1#0#1" allows
                // both and "1#0#0" allows only analysis. Here the string must hold at least three
                // fields, or indexing throws.
                String showReportStr = testArray.get(position).getShowReportsStr();
                String showReportStrArray[] = showReportStr.split("#");

                if (testArray.get(position).getShowReport().equalsIgnoreCase("1") && showReportStrArray[2].equalsIgnoreCase("1")){
                    String multiLan = testArray.get(position).getMultiLan().trim();
                    languagestr="";
                    // Multi-language tests ask for English or Hindi. Nothing is preselected (-1),
                    // so OK does nothing until a tap on a choice sets languagestr.
                    if (multiLan.trim().equalsIgnoreCase("1")) {

                        final String[] languagearray = { "English", "Hindi" };

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Choose Language");
                        builder.setSingleChoiceItems(languagearray, -1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                languagestr = languagearray[i];
                            }
                        });

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (!languagestr.isEmpty()) {
                                    Intent intent = new Intent(context, SolutionReportPager.class);
                                    intent.putExtra("TestObj", testArray.get(position));
                                    intent.putExtra("language", languagestr);
                                    intent.putExtra("attemptCount", "1");
                                    context.startActivity(intent);
                                }
                            }
                        });
                        builder.setNegativeButton("Cancel", null);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        // Single-language tests go straight to SolutionReportPager in English,
                        // with the same attemptCount "1" as the dialog path.
                        languagestr = "English";
                        Intent intent = new Intent(context, SolutionReportPager.class);
                        intent.putExtra("TestObj", testArray.get(position));
                        intent.putExtra("language", languagestr);
                        intent.putExtra("attemptCount", "1");
                        context.startActivity(intent);
                    }
                }else{
                    Utils.showAlertDialog(context,"This report is not published yet.");
                }
            }
        });

        viewHolder.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String showReportStr = testArray.get(position).getShowReportsStr();
                String showReportStrArray[] = showReportStr.split("#");

                // Analysis opens when showReport is "1" and field 0 or field 1 is "1"; field 1 is
                // read only when field 0 is not "1", so "1" alone is enough.
                if (testArray.get(position).getShowReport().equalsIgnoreCase("1") && (showReportStrArray[0].equalsIgnoreCase("1") || showReportStrArray[1].equalsIgnoreCase("1"))){
                    Intent intent = new Intent(context, Reports.class);
                    intent.putExtra("CompletedTestObj", testArray.get(position));
                    intent.putExtra("attemptCount","1");
                    context.startActivity(intent);
                }else{
                    Utils.showAlertDialog(context,"This report is not published yet.");
                }
            }
        });

        viewHolder.viewReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String showReportStr = testArray.get(position).getShowReportsStr();
                String showReportStrArray[] = showReportStr.split("#");

                if (testArray.get(position).getShowReport().equalsIgnoreCase("1") && (showReportStrArray[0].equalsIgnoreCase("1") || showReportStrArray[1].equalsIgnoreCase("1"))){
                    // viewReports is visible only for multi-attempt entries, so this repeats the
                    // check in getView; if the check fails, the tap does nothing.
                    if (testArray.get(position).getIsMultiAttempt().equalsIgnoreCase("1")){
                        Intent intent = new Intent(context, MultiAttemptTestActivity.class);
                        intent.putExtra("CompletedTestObj",testArray.get(position));
                        context.startActivity(intent);
                    }
                }else{
                    Utils.showAlertDialog(context,"This report is not published yet.");
                }
            }
        });

        return view;
    }

    /**
     * Holds one row's views, bound by ButterKnife from ids in completed_test_detail_list_row; the
     * field named view is the divider hidden together with analysis and solution.
     */
    class ViewHolder {
        @BindView(R.id.sampletesttype_img)
        ImageView sampletesttype_img;
        @BindView(R.id.testdatetime)
        TextView testdatetime;
        @BindView(R.id.testname)
        TextView testname;
        @BindView(R.id.solution)
        TextView solution;
        @BindView(R.id.analysis)
        TextView analysis;
        @BindView(R.id.certificate_download_ll)
        LinearLayout certificate_download_ll;
        @BindView(R.id.viewReports)
        TextView viewReports;
        @BindView(R.id.view)
        View view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
