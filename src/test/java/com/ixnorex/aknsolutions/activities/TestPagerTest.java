/*
 * Robolectric tests of the home screen's four test tabs and of the test-taking pager. They cover
 * the listing and filtering of tests, starting through the instructions screen, answering each
 * question type, the review page and calculator, submitting, resuming and sample attempts. The
 * static helpers build on each other: list waits for the tabs and selects one, rows and tap read
 * or press its rows, and start taps Start and follows Instructions into a pager. answer drives one
 * page at a time and then presses Next. Some tests edit the server's stored tests by reflection
 * before starting, or count the database cursors.
 */
package com.ixnorex.aknsolutions.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.DBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowInstrumentation.getInstrumentation;

public class TestPagerTest extends AppTestCase {

    /**
     * Indexed by tab position, so the order must match the tabs Active, Upcoming, Missed,
     * Completed.
     */
    private static final int[] LISTS = {R.id.lst_active_test, R.id.lst_upcomming_test, R.id.lst_missed_test, R.id.lst_complete_test};

    /** The list of the home screen's tab (0 active, 1 upcoming, 2 missed, 3 completed) once the tabs are built. */
    static ListView list(MyTest home, int tab) {
        // The tabs are filled only once the pager's adapter is set, and getTabAt could find no tab
        // before then.
        waitUntil(() -> ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter() != null);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(tab).select();
        // A tab's page may not be built until it is selected, so its list is looked up only after
        // that.
        waitUntil(() -> home.findViewById(LISTS[tab]) != null);
        return home.findViewById(LISTS[tab]);
    }

    /** The texts of each row of the tab's list, one row a line. */
    static String rows(MyTest home, int tab) {
        ListView list = list(home, tab);
        StringBuilder rows = new StringBuilder();
        // A hidden list gives "", which is how an empty tab reads. Each date of the form two
        // digits, dash, two digits, dash, four digits, followed by a space, is removed so the
        // expected rows do not depend on the day.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
            rows.append(ReportsTest.row(list.getAdapter(), i).replaceAll("\\d\\d-\\d\\d-\\d{4} ", "")).append('\n');
        }
        return rows.toString();
    }

    /** Taps the view of the named test's row in the tab's list. */
    static void tap(MyTest home, int tab, String test, int view) {
        ListView list = list(home, tab);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row view is built from the adapter, with no view to reuse, and its click
            // listeners work without it being on screen.
            View row = list.getAdapter().getView(i, null, list);
            // Row text is upper case, so the name is upper-cased too. The first row that begins
            // with it wins, so a name that is a prefix of an earlier row's name would pick that
            // row.
            if (texts(row).startsWith(test.toUpperCase())) {
                row.findViewById(view).performClick();
                // Runs the dialogs or activity starts that the click posted, so the caller can
                // inspect them at once.
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + test);
    }

    /** Starts the test from the active list and goes past its instructions. */
    static <T extends TestPager> ActivityController<T> start(MyTest home, String test, Class<T> pager) {
        tap(home, 0, test, R.id.txt_starttest);
        Instructions instructions = follow(home, Instructions.class);
        click(instructions, R.id.txt_starttest);
        // Builds the pager from the intent Instructions tried to start, rather than through
        // follow, so callers keep the controller and can pause, stop and destroy it mid-test.
        ActivityController<T> controller = Robolectric.buildActivity(pager, nextStarted(instructions)).setup();
        // The adapter is set only once the questions have loaded, so returning earlier would give
        // a pager with no pages.
        waitUntil(() -> ((ViewPager) controller.get().findViewById(R.id.test_pager)).getAdapter() != null);
        return controller;
    }

    /** Taps the named views of the page shown (or types "=text" in its box), spends the seconds on it and goes on. */
    static void answer(TestPager pager, int seconds, String... taps) {
        View page = SolutionReportPagerTest.page(pager);
        for (String tap : taps) {
            // A tap starting with "=" is text for the fill-in-the-blank box. Any other tap is an
            // id name resolved at run time, so "ll_option2" clicks R.id.ll_option2.
            if (tap.startsWith("=")) {
                ((EditText) page.findViewById(R.id.fillintheblanks_edittext)).setText(tap.substring(1));
            } else {
                page.findViewById(page.getResources().getIdentifier(tap, "id", pager.getPackageName())).performClick();
            }
        }
        // The idled seconds are the time spent on the page; they add up in the report's time
        // figure.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        click(pager, R.id.img_nextbtn);
    }

    /**
     * Opens the review page and reads its remaining, marked-for-review, attempted and skipped
     * counts in that order.
     */
    static String reviewCounts(TestPager pager) {
        click(pager, R.id.gotoreviewtxt);
        return ReportsTest.values(pager.findViewById(R.id.reviewpagerl), R.id.quesRemaintxt, R.id.quesmarkreviewtxt,
                R.id.quesattemptedtxt, R.id.quesskippedtxt);
    }

    static int background(View view) {
        // Gives the drawable resource the background was made from, so tests can tell a selected
        // option border from a plain one.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static void submit(TestPager pager, String confirmation) {
        click(pager, R.id.submittesttxt);
        // The dialog text is passed as the failure message so a mismatch shows what was actually
        // asked.
        assertTrue(dialogText(), dialogText().contains(confirmation));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button submits, and the pager finishes only after that completes.
        waitUntil(pager::isFinishing);
    }

    /** The home screen shows again, as when the screen over it closes. */
    static void backTo(Activity home) {
        // Pausing and resuming the home screen stands for the screen on top of it closing; callers
        // then wait for the lists to change.
        getInstrumentation().callActivityOnPause(home);
        getInstrumentation().callActivityOnResume(home);
    }

    @Test
    public void homeTabsListTheTestsWithTheButtonsTheirStatusGivesAndOpenTheResults() throws Exception {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        assertEquals("Active\nUpcoming\nMissed\nCompleted\n", texts(home.findViewById(R.id.tabs)));
        // Buttons follow each test's status: START, REATTEMPT with an attempt count, or INACTIVE
        // for an unpublished test.
        assertEquals("PHYSICS MOCK TEST 1 30 Mins 3 Ques START \nJEE SAMPLE PAPER 10 Mins 2 Ques Attempts: 1/3 REATTEMPT \n"
                + "PHYSICS MOCK TEST 2 30 Mins 1 Ques INACTIVE \nPHYSICS PRACTICE SET 10 Mins 3 Ques Attempts: 2/3 REATTEMPT \n"
                + "SCIENCE PRACTICE TEST 40 Mins 8 Ques START \n", rows(home, 0));
        assertEquals("MATHEMATICS OLYMPIAD PRACTICE 45 Mins 1 Ques \n", rows(home, 1));
        assertEquals("PHYSICS UNIT TEST 15 Mins 1 Ques \n", rows(home, 2));
        assertEquals("CHEMISTRY WEEKLY TEST ANALYSIS SOLUTION CERTIFICATE \nJEE SAMPLE PAPER VIEW REPORTS \n"
                + "SCIENCE FULL SYLLABUS TEST ANALYSIS SOLUTION \nCHEMISTRY POOL QUIZ ANALYSIS SOLUTION \n"
                + "PHYSICS PRACTICE SET VIEW REPORTS \n", rows(home, 3));

        tap(home, 3, "Chemistry Weekly Test", R.id.analysis);
        // Analysis opens Reports and passes the attempt count as a string extra.
        assertEquals("1", follow(home, Reports.class).getIntent().getStringExtra("attemptCount"));
        tap(home, 3, "Chemistry Pool Quiz", R.id.solution);
        assertEquals("English", nextStarted(home).getStringExtra("language"));
        tap(home, 3, "Physics Practice Set", R.id.viewReports);
        // For a multi-attempt test, View Reports opens MultiAttemptTestActivity instead of
        // Reports.
        assertEquals(MultiAttemptTestActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        tap(home, 3, "Chemistry Weekly Test", R.id.certificate_download_ll);
        // The certificate link is opened and read in full, since the "\A" delimiter makes next()
        // return the whole stream.
        String certificate = new Scanner(new URL(shadowOf(home).getNextStartedActivity().getDataString()).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(certificate, certificate.contains("Asha Rao completed Chemistry Weekly Test on ") && certificate.contains(" with 2 of 6 marks."));
    }

    @Test
    public void unpublishedTestsAndReportsSaySo() {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        // Clears the activities started during sign-in, so the final assertNull proves neither
        // refused tap started anything.
        shadowOf(home).clearNextStartedActivities();
        tap(home, 0, "Physics Mock Test 2", R.id.txt_starttest);
        assertEquals("Test is not published by admin\nOK\n", dialogText());
        tap(home, 3, "Chemistry Weekly Test", R.id.solution);
        assertEquals("This report is not published yet.\nOK\n", dialogText());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aCategoryFiltersEveryTabAndAnEmptyTabSaysSo() {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        ExpandableListView drawer = home.findViewById(R.id.drawer_list_view);
        waitUntil(() -> drawer.getExpandableListAdapter() != null);
        drawer.expandGroup(0);
        // The drawer has no child views until it is measured and laid out, and getChildAt would
        // return null.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 800, 2000);
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);   // Chemistry
        // Picking a category reloads the tabs, so the test waits for the filtered active list.
        waitUntil(() -> rows(home, 0).equals("SCIENCE PRACTICE TEST 40 Mins 8 Ques START \n"));
        assertEquals("", rows(home, 1));
        // An empty tab hides its list, and the "No upcoming test" message sits in the list's
        // parent.
        assertEquals("No upcoming test\n", texts((View) list(home, 1).getParent()));
        assertEquals("CHEMISTRY WEEKLY TEST ANALYSIS SOLUTION CERTIFICATE \nCHEMISTRY POOL QUIZ ANALYSIS SOLUTION \n", rows(home, 3));
    }

    @Test
    public void studentTakesATestOfEveryQuestionTypeAndItsReportShowsTheScore() {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        tap(home, 0, "Science Practice Test", R.id.txt_starttest);
        Instructions instructions = follow(home, Instructions.class);
        assertTrue(texts(instructions.getWindow().getDecorView()).startsWith("Instructions\nScience Practice Test\nDuration: 40 Mins\n"
                + "Questions: 8\nInstructions\n1. Each question"));
        click(instructions, R.id.txt_starttest);
        TestPager pager = follow(instructions, TestPager.class);
        waitUntil(() -> ((ViewPager) pager.findViewById(R.id.test_pager)).getAdapter() != null);
        assertEquals("Physics", ((TextView) pager.findViewById(R.id.subject_txt)).getText().toString());

        answer(pager, 20, "ll_option2");                                        // single choice b: right
        click(pager, R.id.img_checkbtn);                                        // marked for review
        answer(pager, 30, "ll_option1", "ll_option3", "ll_option2", "ll_option3"); // multiple response ab: wrong
        answer(pager, 10, "ll_option1");                                        // true: right
        answer(pager, 25, "=watt");                                             // fill in the blank: right
        answer(pager, 15);                                                      // single digit: skipped
        answer(pager, 40, "optionA_P_textview", "optionA_R_textview", "optionB_P_textview", "optionC_Q_textview"); // match: right
        answer(pager, 50, "optionA_P_textview", "optionB_Q_textview");         // matrix: wrong
        assertEquals("Chemistry", ((TextView) pager.findViewById(R.id.subject_txt)).getText().toString());

        // Of the 8 questions, 6 were attempted, the single digit was skipped, the subjective one
        // has not been reached, and one was marked for review.
        assertEquals("1 1 6 1", reviewCounts(pager));
        ((GridView) pager.findViewById(R.id.reviewgridView)).performItemClick(null, 1, 1);
        assertEquals("2/8", ((TextView) SolutionReportPagerTest.page(pager).findViewById(R.id.qnnotxt)).getText().toString());
        click(pager, R.id.gotoreviewtxt);
        click(pager, R.id.switch_questlist);
        RecyclerView questions = pager.findViewById(R.id.review_list_recycler_view);
        // RecyclerView creates its row views only on layout, so it is measured and laid out before
        // getChildAt.
        questions.measure(0, 0);
        questions.layout(0, 0, 1080, 1920);
        assertEquals("2. Physics - Attempted, marked for review", ((TextView) questions.getChildAt(1)).getText().toString());
        // Child 7 is question 8, the subjective one not yet answered.
        questions.getChildAt(7).performClick();
        answer(pager, 60, "=Ice is less dense than water.");                  // subjective: not marked

        shadowOf(pager).clickMenuItem(R.id.calculator_option);
        assertEquals(View.VISIBLE, pager.findViewById(R.id.calcpagerl).getVisibility());
        assertEquals("file:///android_res/raw/calculator.html", shadowOf((WebView) pager.findViewById(R.id.calcwebView)).getLastLoadedUrl());
        pager.onBackPressed();
        assertEquals(View.GONE, pager.findViewById(R.id.calcpagerl).getVisibility());
        click(pager, R.id.txt_instruction);
        assertTrue(dialogText().startsWith("Instructions\n1. Each question"));

        // Answering the subjective question raised the attempted count to 7; only the single digit
        // stays skipped.
        submit(pager, "You have attempted 7 of 8 questions.");
        backTo(home);
        // After a submit the home screen switches to the Completed tab.
        waitUntil(() -> ((TabLayout) home.findViewById(R.id.tabs)).getSelectedTabPosition() == 3);
        waitUntil(() -> rows(home, 3).contains("SCIENCE PRACTICE TEST ANALYSIS SOLUTION \n"));
        assertFalse(rows(home, 0).contains("SCIENCE PRACTICE TEST"));
        tap(home, 3, "Science Practice Test", R.id.analysis);
        View card = ReportsTest.tab(follow(home, Reports.class), 0);
        // Time spent is the sum of the idled seconds, 20+30+10+25+15+40+50+60 = 250 s, shown as 00
        // : 04 : 10.
        assertEquals("8 35 12 4 2 2 00 : 04 : 10", ReportsTest.values(card, R.id.questions, R.id.marks, R.id.my_marks,
                R.id.correct, R.id.incorrect, R.id.skipped, R.id.time_statics_time));
    }

    @Test
    public void aTestLeftBeforeItIsSubmittedResumesWithItsAnswers() {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        // The controller is kept so the test can be destroyed before it is submitted.
        ActivityController<TestPager> left = start(home, "Physics Mock Test 1", TestPager.class);
        answer(left.get(), 12, "ll_option2");
        click(left.get(), R.id.img_checkbtn);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Destroying without a submit leaves the test in progress, so the home screen offers
        // RESUME for it.
        left.pause().stop().destroy();

        backTo(home);
        waitUntil(() -> rows(home, 0).contains("PHYSICS MOCK TEST 1 30 Mins 3 Ques RESUME \n"));
        TestPager pager = start(home, "Physics Mock Test 1", TestPager.class).get();
        // The green selected border shows the saved answer was restored onto its option.
        assertEquals(R.drawable.solution_border_green_selected, background(SolutionReportPagerTest.page(pager).findViewById(R.id.ll_option2)));
        assertEquals("1 1 1 1", reviewCounts(pager));
    }

    @Test
    public void aSampleTestStartsAfreshEachTimeAndCountsOnceSubmitted() {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        // Sample tests run in TestPagerForSampleTypeTest, and the abandoned run is not resumed.
        ActivityController<TestPagerForSampleTypeTest> left = start(home, "JEE Sample Paper", TestPagerForSampleTypeTest.class);
        answer(left.get(), 12, "ll_option1");
        left.pause().stop().destroy();

        TestPager pager = start(home, "JEE Sample Paper", TestPagerForSampleTypeTest.class).get();
        // The plain border shows the answer from the abandoned run was not kept.
        assertEquals(R.drawable.question_border, background(SolutionReportPagerTest.page(pager).findViewById(R.id.ll_option1)));
        answer(pager, 8, "ll_option3");
        answer(pager, 9, "ll_option1");
        submit(pager, "You have attempted 2 of 2 questions.");
        backTo(home);
        // Attempts rise from 1/3 to 2/3 only through the submit; the destroyed run did not count.
        waitUntil(() -> rows(home, 0).contains("JEE SAMPLE PAPER 10 Mins 2 Ques Attempts: 2/3 REATTEMPT \n"));
    }

    /** The stand-in server's own row of the named test, changed for one test (the seed comes back before the next). */
    static JsonObject storedTest(String name) throws Exception {
        // Reads standin.Store's private table method by reflection. The objects it returns are the
        // ones the server serves, so editing them changes what the app downloads.
        Method table = Class.forName("standin.Store").getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        for (JsonElement test : (JsonArray) table.invoke(null, "tests")) {
            if (test.getAsJsonObject().get("testName").getAsString().equals(name)) {
                return test.getAsJsonObject();
            }
        }
        throw new AssertionError("no test " + name);
    }

    @Test
    public void aQuestionWithAPercentOrAHashReachesItsPageWhole() throws Exception {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        // The text holds % and #, both special in URLs; the assertion checks that the exact HTML
        // reaches the question's web view.
        String text = "<p>Its speed after 3 s is 50% more (#2)</p>";
        storedTest("Physics Mock Test 1").getAsJsonArray("questions").get(0).getAsJsonObject().addProperty("QUESTION_TEXT", text);
        TestPager pager = start(home, "Physics Mock Test 1", TestPager.class).get();
        assertEquals(text, SolutionReportPagerTest.html(SolutionReportPagerTest.page(pager), R.id.questionwebview));
    }

    @Test
    public void theStoredQuestionsCloseTheirCursors() {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        TestPager pager = start(home, "Physics Mock Test 1", TestPager.class).get();
        answer(pager, 12, "ll_option2");
        List<Cursor> cursors = new ArrayList<>();
        // Opens the same database file with a cursor factory that records each cursor it makes, so
        // the test can check afterwards that every one was closed.
        DBHelper db = new DBHelper(pager) {
            @Override
            public SQLiteDatabase getReadableDatabase() {
                // the same file, each cursor it gives kept
                return SQLiteDatabase.openDatabase(super.getReadableDatabase().getPath(), (database, driver, table, query) -> {
                    cursors.add(new SQLiteCursor(driver, table, query));
                    return cursors.get(cursors.size() - 1);
                }, SQLiteDatabase.OPEN_READONLY);
            }
        };
        String testId = pager.testObj.getTestId();
        // Physics Mock Test 1 has 3 stored questions.
        assertEquals(3, db.getAllTestData(testId, pager.email).size());
        // Question 2 is looked up by its primary id, and its question id must come back.
        assertEquals("9002", db.getSingleTestData(pager.questionObjectArrayList.get(1).getID_PRIMARY()).getQN_ID());
        // The 12 seconds idled on the first answer are recorded under Physics.
        assertEquals(Integer.valueOf(12), db.getTotalTimegivenbystudentviasubjectname(testId, pager.email, "Physics"));
        // One cursor per query, three in all, and each must be closed when its method returns.
        assertEquals(3, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void theCalculatorOpenedOverTheReviewPageClosesBackToIt() {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        TestPager pager = start(home, "Physics Mock Test 1", TestPager.class).get();
        click(pager, R.id.gotoreviewtxt);
        shadowOf(pager).clickMenuItem(R.id.calculator_option);
        pager.onBackPressed();                                          // closes the calculator
        assertEquals(View.GONE, pager.findViewById(R.id.calcpagerl).getVisibility());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.reviewpagerl).getVisibility());
        pager.onBackPressed();                                          // then the review page
        assertEquals(View.GONE, pager.findViewById(R.id.reviewpagerl).getVisibility());
        assertFalse(pager.isFinishing());

        click(pager, R.id.gotoreviewtxt);
        shadowOf(pager).clickMenuItem(R.id.calculator_option);
        // A second click on the calculator item closes it again, this time without Back.
        shadowOf(pager).clickMenuItem(R.id.calculator_option);          // closed from the menu
        ((GridView) pager.findViewById(R.id.reviewgridView)).performItemClick(null, 2, 2);
        // Choosing a question from the grid closes the review page. Position 2 opens the last of
        // the three questions, so the page reads "3/3".
        assertEquals(View.GONE, pager.findViewById(R.id.reviewpagerl).getVisibility());
        assertEquals("3/3", ((TextView) SolutionReportPagerTest.page(pager).findViewById(R.id.qnnotxt)).getText().toString());
    }

    @Test
    public void aTestWithoutQuestionsOpensEmpty() throws Exception {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        // Replaces the test's questions with an empty array before the pager starts.
        storedTest("Physics Mock Test 1").add("questions", new JsonArray());
        TestPager pager = start(home, "Physics Mock Test 1", TestPager.class).get();
        // With no questions the pager has zero pages and no subject, and the activity stays open.
        assertEquals(0, ((ViewPager) pager.findViewById(R.id.test_pager)).getAdapter().getCount());
        assertEquals("", ((TextView) pager.findViewById(R.id.subject_txt)).getText().toString());
        assertFalse(pager.isFinishing());
    }

    @Test
    public void poolQuestionsLoadOnceTheNetworkIsBack() {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        tap(home, 0, "Science Practice Test", R.id.txt_starttest);
        Instructions instructions = follow(home, Instructions.class);
        click(instructions, R.id.txt_starttest);
        // The pager is started while offline and given the network back; the pool questions must
        // load after that.
        TestPager pager = NoInternetActivityTest.offlineThenBack(TestPager.class, nextStarted(instructions));
        waitUntil(() -> ((ViewPager) pager.findViewById(R.id.test_pager)).getAdapter() != null);
        assertEquals("Physics", ((TextView) pager.findViewById(R.id.subject_txt)).getText().toString());
        // Loading begins at the first of the 8 questions.
        assertEquals("1/8", ((TextView) SolutionReportPagerTest.page(pager).findViewById(R.id.qnnotxt)).getText().toString());
    }
}
