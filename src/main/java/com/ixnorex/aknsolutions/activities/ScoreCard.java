/*
 * Shows a test report taken from the "reportsResponse" argument. If the result is "no_permission",
 * it shows only the report-off panel. Otherwise it fills in the totals, rank, percentile and
 * score, formats the total time as hours, minutes and seconds, works out accuracy, and draws a
 * correct/incorrect/skipped pie chart. Any exception stops the filling and is only printed, so the
 * view is returned partly filled.
 */
package com.ixnorex.aknsolutions.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.pojos.ReportsResponse;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ScoreCard extends Fragment {

    TextView questions, marks, student, time, rank, my_marks, my_percentile, time_statics_questions, time_statics_time, time_statics_avg_speed, correct, incorrect, skipped, accuracy;
    LinearLayout scoreCardMainll;
    LinearLayout ll_report_off;
    private Bundle bundle;
    private ReportsResponse reportsResponse;

    /**
     * The colors apply to the slices by index, in the order the entries are added below: correct,
     * incorrect, skipped.
     */
    public static final int[] sliceColor = {ColorTemplate.rgb("#76C649"), ColorTemplate.rgb("#FF7A79"), ColorTemplate.rgb("#9FA4FE"),};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.score_card, container, false);
        try {
            questions = (TextView) rootView.findViewById(R.id.questions);
            marks = (TextView) rootView.findViewById(R.id.marks);
            student = (TextView) rootView.findViewById(R.id.student);
            time = (TextView) rootView.findViewById(R.id.time);
            rank = (TextView) rootView.findViewById(R.id.rank);
            my_marks = (TextView) rootView.findViewById(R.id.my_marks);
            my_percentile = (TextView) rootView.findViewById(R.id.my_percentile);
            time_statics_questions = (TextView) rootView.findViewById(R.id.time_statics_questions);
            time_statics_time = (TextView) rootView.findViewById(R.id.time_statics_time);
            time_statics_avg_speed = (TextView) rootView.findViewById(R.id.time_statics_avg_speed);
            correct = (TextView) rootView.findViewById(R.id.correct);
            incorrect = (TextView) rootView.findViewById(R.id.incorrect);
            skipped = (TextView) rootView.findViewById(R.id.skipped);
            accuracy = (TextView) rootView.findViewById(R.id.accuracy);

            scoreCardMainll = (LinearLayout) rootView.findViewById(R.id.scoreCardMainll);
            ll_report_off = (LinearLayout) rootView.findViewById(R.id.ll_report_off);
            // The main card is shown by default; only the no_permission branch below swaps the two
            // panels.
            scoreCardMainll.setVisibility(View.VISIBLE);
            ll_report_off.setVisibility(View.GONE);

            bundle = getArguments();
            // Missing arguments or a missing key end up as a NullPointerException, which the outer
            // catch absorbs.
            reportsResponse = (ReportsResponse) bundle.getSerializable("reportsResponse");


            // The value is trimmed and compared without case, so " NO_PERMISSION " also hides the
            // score card.
            if (reportsResponse.getResult().trim().equalsIgnoreCase("no_permission")) {
                scoreCardMainll.setVisibility(View.GONE);
                ll_report_off.setVisibility(View.VISIBLE);
                return rootView;
            }


            questions.setText(reportsResponse.getData().getTotalQue());
            marks.setText(reportsResponse.getData().getMaxMarks());
            student.setText(reportsResponse.getData().getTotalStudent());


            //Duration Logic
            time.setText(reportsResponse.getData().getDuration());
            // A rank of "0" means no rank was given, so a dash is shown instead.
            if (reportsResponse.getData().getRank().equalsIgnoreCase("0")) {
                rank.setText("-");
            } else {
                rank.setText(reportsResponse.getData().getRank());
            }

            if (reportsResponse.getData().getPercentile().equalsIgnoreCase("0")) {
                my_percentile.setText("-NA-");
            } else {
                my_percentile.setText(reportsResponse.getData().getPercentile());
            }
            my_marks.setText(reportsResponse.getData().getScore());
            // Attempted count is total minus skipped. For example, 50 questions with 8 left gives
            // 42. It is wrapped in String.valueOf because setText(int) would treat the number as a
            // resource id.
            time_statics_questions.setText(String.valueOf(Integer.parseInt(reportsResponse.getData().getTotalQue()) - Integer.parseInt(reportsResponse.getData().getLeftQue())));
            // Total time in seconds shown as hh : mm : ss
            int secs = (Integer.parseInt(reportsResponse.getData().getTotalTime()));
            // For example, 3725 seconds gives 1 hour, a remainder of 125, then 2 minutes and 5
            // seconds, shown as "01 : 02 : 05". Hours of 100 or more are printed with three
            // digits.
            int hours = secs / 3600;
            secs = secs % 3600;
            int mins = secs / 60;
            secs = secs % 60;
            String hoursString = (hours < 10 ? "0" : "") + hours;
            String minsString = (mins < 10 ? "0" : "") + mins;
            String secsString = (secs < 10 ? "0" : "") + secs;
            time_statics_time.setText(hoursString + " : " + minsString + " : " + secsString);

            time_statics_avg_speed.setText(reportsResponse.getData().getAverageSpeed() + " x");


            correct.setText(reportsResponse.getData().getRightQue());
            incorrect.setText(reportsResponse.getData().getWrongQue());
            skipped.setText(reportsResponse.getData().getLeftQue());


            Integer correctCount = Integer.parseInt(reportsResponse.getData().getRightQue());
            Integer attempted = Integer.parseInt(reportsResponse.getData().getTotalQue()) - Integer.parseInt(reportsResponse.getData().getLeftQue());

            // The division is done in double, so zero attempted does not throw here. For example,
            // 30 correct of 42 attempted is 71.43, which the int cast on the next line truncates
            // to "71%".
            double acc = ((double) correctCount / (double) attempted) * 100;
            // The inner try keeps a chart failure from undoing the text fields already set above.
            try {
                accuracy.setText(String.valueOf((int) acc) + "%");


                PieChart chart;
                chart = (PieChart) rootView.findViewById(R.id.chart);
                ArrayList<PieEntry> entries = new ArrayList<>();
                // The third argument is stored as the entry's data object and marks the slice's
                // position: 0, 1 or 2.
                entries.add(new PieEntry(Integer.parseInt(reportsResponse.getData().getRightQue()), "Correct", 0));
                entries.add(new PieEntry(Integer.parseInt(reportsResponse.getData().getWrongQue()), "Incorrect", 1));
                entries.add(new PieEntry(Integer.parseInt(reportsResponse.getData().getLeftQue()), "Skipped", 2));
                chart.setEntryLabelColor(Color.WHITE);
                chart.setEntryLabelTextSize(20f);
                // Slices are sized by raw counts, not by percentages.
                chart.setUsePercentValues(false);
                PieDataSet dataSet = new PieDataSet(entries, "");
                dataSet.setSliceSpace(0f);
                dataSet.setValueTextColor(Color.WHITE);
                // Values and slice labels are both turned off, so the formatter set below only
                // takes effect if value drawing is turned back on.
                dataSet.setDrawValues(false);
                chart.setDrawSliceText(false);
                dataSet.setColors(sliceColor);
                PieData data = new PieData(dataSet);
                data.setValueFormatter(new DecimalRemover(new DecimalFormat("###,###,###")));
                chart.setData(data);
                // Animates the slices in over 1500 milliseconds.
                chart.animateY(1500);
                chart.setHoleRadius(50f);
                chart.setDescription(null);
                // The legend lists the three labels beside their slice colors.
                Legend l = chart.getLegend();
                l.setXEntrySpace(18f);
                l.setFormSize(8f);
                l.setTextSize(14f);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }


    /**
     * Formats slice values as whole numbers with grouping and hides small slices. A value under 10
     * returns an empty string, while 1234.6 becomes "1,235" under the "###,###,###" pattern.
     */
    public class DecimalRemover extends PercentFormatter {

        /**
         * Holds the format supplied by the caller. Because getFormattedValue is overridden,
         * PercentFormatter's percent sign is never added.
         */
        protected DecimalFormat mFormat;

        public DecimalRemover(DecimalFormat format) {
            this.mFormat = format;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Small values get no label, which keeps text off slices too thin to hold it.
            if (value < 10)
                return "";

            return mFormat.format(value) + "";
        }
    }

}
