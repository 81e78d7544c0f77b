/*
 * Reads the test reports screen for a completed test: the score card, the subject report with its
 * topics, and the question report with its filter dialog. completedTest signs a student in and
 * takes the named test from the completed tests that home saved. open starts Reports with that
 * test and an attempt number. tab lays the pager out so a tab's fragment builds its view. values,
 * row and choose turn views, list rows and dialog choices into strings or actions the assertions
 * can use. Other report tests reuse completedTest, tab and choose.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReportsTest extends AppTestCase {

    /** Signs Asha in and takes the named test from the completed tests that home saved. */
    public static CompletedTestResponse.CompletedTestDetail completedTest(String name) {
        AppPreferenceManager prefs = AppPreferenceManager.getInstance(LoginActivityTest.signIn("tenant", "AKN001", "secret123"));
        // Home saves the completed tests after its request returns, so the saved object is polled
        // until it exists.
        waitUntil(() -> prefs.getCompletedTestObject("COMPLETED_TEST_DETAIL") != null);
        for (CompletedTestResponse.CompletedTestDetail test : prefs.getCompletedTestObject("COMPLETED_TEST_DETAIL").getData()) {
            if (test.getTestName().equals(name)) {
                return test;
            }
        }
        // A missing name fails the test here instead of passing null on to the caller.
        throw new AssertionError("no completed test " + name);
    }

    static Reports open(CompletedTestResponse.CompletedTestDetail test, String attempt) {
        // The attempt goes in as a string extra; the tests below open both "1" and "0", and the
        // pool quiz test shows "0" reaching the first attempt.
        return launch(Reports.class, new Intent().putExtra("CompletedTestObj", test).putExtra("attemptCount", attempt));
    }

    /** The view of a tab (0 score card, 1 subject report, 2 question report) once the tabs are built. */
    public static View tab(Reports reports, int position) {
        ViewPager pager = reports.findViewById(R.id.viewpager_reports);
        waitUntil(() -> pager.getAdapter() != null);
        // Selecting the tab before layout means the pager creates that tab's page when it is laid
        // out.
        pager.setCurrentItem(position);
        pager.measure(0, 0);
        // Laying out at 1080 × 1920 gives the pager real bounds, so it creates and places its
        // pages.
        pager.layout(0, 0, 1080, 1920);
        waitUntil(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        view.measure(0, 0);
        // The tab's own view is laid out too, so its lists and recycler create their rows.
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    static String values(View view, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(' ').append(texts(view.findViewById(id)).trim());
        }
        // substring(1) drops the leading space, so ids reading "9" and "41" give "9 41". With no
        // ids the builder is empty and substring throws.
        return out.substring(1);
    }

    static String row(ListAdapter adapter, int position) {
        // Builds a fresh row view on each call, with no view to reuse and no parent, and turns
        // line breaks into spaces so a row compares as one line.
        return texts(adapter.getView(position, null, null)).replace('\n', ' ');
    }

    /** Picks an item of the single-choice dialog shown last and presses OK. */
    public static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick, with the item as both position and id, checks that item in the
        // single-choice list.
        dialog.getListView().performItemClick(null, item, item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the OK button posts, so the dialog's effect is in place
        // before any assertion.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void reportTabsShowTheAttemptsFiguresFromTheServer() {
        Reports reports = open(completedTest("Science Full Syllabus Test"), "1");
        View card = tab(reports, 0);
        assertEquals("Science Full Syllabus Test", texts(reports.findViewById(R.id.test_name)).trim());
        // The card's figures agree with each other: 4 correct, 3 incorrect and 2 skipped make the
        // 9 questions, and 4 correct out of 7 attempted gives the 57% accuracy.
        assertEquals("9 41 2 60 1 17 50.00 7 00 : 07 : 30 0.88 x 4 3 2 57%", values(card, R.id.questions, R.id.marks, R.id.student,
                R.id.time, R.id.rank, R.id.my_marks, R.id.my_percentile, R.id.time_statics_questions, R.id.time_statics_time,
                R.id.time_statics_avg_speed, R.id.correct, R.id.incorrect, R.id.skipped, R.id.accuracy));

        RecyclerView subjects = tab(reports, 1).findViewById(R.id.subject_report_list);
        // Two subjects, Physics then Chemistry, each drawn as a recycler row once the tab is laid
        // out.
        assertEquals(2, subjects.getChildCount());
        View physics = subjects.getChildAt(0);
        assertEquals("Physics Score: 10 Time: 00 : 03 : 00 Attempted 5 Right 3 Wrong 2 VIEW TOPICS ", texts(physics).replace('\n', ' '));
        assertEquals("Chemistry Score: 7 Time: 00 : 04 : 30 Attempted 2 Right 1 Wrong 1 VIEW TOPICS ",
                texts(subjects.getChildAt(1)).replace('\n', ' '));
        // VIEW TOPICS opens the subject's topic list, and its label switches to HIDE TOPICS.
        physics.findViewById(R.id.view_topics).performClick();
        ListView topics = physics.findViewById(R.id.lv_topics_report);
        assertEquals(View.VISIBLE, topics.getVisibility());
        assertEquals("HIDE TOPICS", texts(physics.findViewById(R.id.view_topics)).trim());
        assertEquals(3, topics.getAdapter().getCount());
        // Topic row 0 is Kinematics, with 2 attempted, 1 correct and 1 incorrect.
        assertEquals("Kinematics Marks 2 Left Marks 0 Attempted 2 Correct 1 Incorrect 1 Left 0 ", row(topics.getAdapter(), 0));

        ListView questions = tab(reports, 2).findViewById(R.id.questionreport_list);
        assertEquals(9, questions.getAdapter().getCount());
        // Row 1 is question 2: answer "ab" against the correct "ac", scoring −2.
        assertEquals("Question No. 2 50% user's attempted this question as a correct Your Answer ab Correct Answer ac "
                + "Your Score -2 Your Time (sec) 55 Topper Time (sec) 55 ", row(questions.getAdapter(), 1));
    }

    @Test
    public void scoreCardIsOffWhereTheTestKeepsItFromStudentsAndAttemptZeroIsTheFirst() {
        // The pool quiz hides its score card from students, so the off panel replaces the card,
        // while the subject report still shows.
        Reports reports = open(completedTest("Chemistry Pool Quiz"), "0");
        View card = tab(reports, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_report_off).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.scoreCardMainll).getVisibility());
        assertEquals("Chemistry Pool Quiz", texts(reports.findViewById(R.id.test_name)).trim());
        RecyclerView subjects = tab(reports, 1).findViewById(R.id.subject_report_list);
        assertEquals("Chemistry Score: 2 Time: 00 : 00 : 35 Attempted 2 Right 1 Wrong 1 VIEW TOPICS ",
                texts(subjects.getChildAt(0)).replace('\n', ' '));
    }

    @Test
    public void questionReportFiltersByResultAndOpensSubjectiveAnswers() {
        Reports reports = open(completedTest("Science Full Syllabus Test"), "1");
        View report = tab(reports, 2);
        ListView questions = report.findViewById(R.id.questionreport_list);
        report.findViewById(R.id.filterrl_questionreport).performClick();
        // Filter item 2 leaves 3 of the 9 questions, the third of which is question 6.
        choose(2);
        assertEquals(3, questions.getAdapter().getCount());
        assertEquals("Question No. 6", row(questions.getAdapter(), 2).substring(0, 14));

        // a choice cancelled is not applied when the dialog is opened again and OK pressed as it shows
        report.findViewById(R.id.filterrl_questionreport).performClick();
        AlertDialog cancelled = (AlertDialog) ShadowDialog.getLatestDialog();
        cancelled.getListView().performItemClick(null, 0, 0);
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        report.findViewById(R.id.filterrl_questionreport).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Still 3 rows: item 2 remains the filter in force.
        assertEquals(3, questions.getAdapter().getCount());

        report.findViewById(R.id.filterrl_questionreport).performClick();
        // Filter item 3 leaves 2 questions, the first being the subjective question 8.
        choose(3);
        assertEquals(2, questions.getAdapter().getCount());
        View subjective = questions.getAdapter().getView(0, null, questions);
        assertEquals("Question No. 8", texts(subjective.findViewById(R.id.QR_questionnumber)).trim());
        // A subjective answer is not printed in the row; the cell reads "Touch to view!", and a
        // click opens the written answer in a dialog with a CLOSE button.
        assertEquals("Touch to view!", texts(subjective.findViewById(R.id.QR_youranswervalue)).trim());
        subjective.findViewById(R.id.QR_youranswervalue).performClick();
        assertEquals("Its ions are held by strong electrostatic forces.\nCLOSE\n", dialogText());
    }
}
