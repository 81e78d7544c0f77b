/*
 * Checks the attempts list of a completed test taken more than once: each row shows that attempt's
 * figures, and its analysis and solution buttons open Reports and SolutionReportPager with that
 * row's attempt number.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MultiAttemptTestActivityTest extends AppTestCase {

    @Test
    public void eachAttemptsRowOpensThatAttemptsReportAndSolutions() {
        // The completed test reaches the screen as the "CompletedTestObj" extra, built by
        // ReportsTest.completedTest.
        MultiAttemptTestActivity list = launch(MultiAttemptTestActivity.class,
                new Intent().putExtra("CompletedTestObj", ReportsTest.completedTest("Physics Practice Set")));
        RecyclerView rows = list.findViewById(R.id.multi_reportRecycle);
        waitUntil(() -> rows.getAdapter() != null);
        // A RecyclerView creates no child views until it is measured and laid out; 1080 by 1920
        // fits both rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getChildCount());
        // Runs of whitespace are collapsed to one space and the text is cut from the test name on,
        // so only the row's own content is compared.
        String first = texts(rows.getChildAt(0)).replaceAll("\\s+", " ");
        assertEquals("Physics Practice Set R.Q 1 W.Q 1 L.Q 1 Max 12 T.M 3 Remaining Attempts: 1/3 ANALYSIS SOLUTION ",
                first.substring(first.indexOf("Physics")));
        String second = texts(rows.getChildAt(1)).replaceAll("\\s+", " ");
        // Only the figures between "R.Q" and " Remaining" of the second row are compared.
        assertEquals("R.Q 3 W.Q 0 L.Q 0 Max 12 T.M 12", second.substring(second.indexOf("R.Q"), second.indexOf(" Remaining")));

        // Row order follows attempt order: row 1 opens attempt "2", whose report shows 12 marks,
        // and row 0 opens attempt "1", whose first page marks option 1 as the student's wrong
        // answer and option 2 as correct.
        rows.getChildAt(1).findViewById(R.id.analysis).performClick();
        Reports reports = follow(list, Reports.class);
        assertEquals("2", reports.getIntent().getStringExtra("attemptCount"));
        assertEquals("12", ((TextView) ReportsTest.tab(reports, 0).findViewById(R.id.my_marks)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.solution).performClick();
        SolutionReportPager solutions = follow(list, SolutionReportPager.class);
        waitUntil(() -> solutions.findViewById(R.id.activity_solutionreport_pager_rl).isShown());
        assertEquals("1", solutions.getIntent().getStringExtra("attemptCount"));
        assertEquals("ll_option1- answerstatus_option1=My Answer ll_option2+ answerstatus_option2=Correct Answer ",
                SolutionReportPagerTest.marks(SolutionReportPagerTest.page(solutions)));
    }
}
