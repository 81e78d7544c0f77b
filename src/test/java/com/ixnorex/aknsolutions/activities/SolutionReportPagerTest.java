/*
 * Drives the solution review pager for a completed test. open starts it with a test, language and
 * attempt, and waits until its content is visible. page finds the laid-out page for the current
 * question. marks walks a page's views and turns its right and wrong markings and answer labels
 * into one string. html and icon read what a web view was given and which drawable an image shows.
 * The tests cover every question type, bookmarks kept on the server, moving by subject and by the
 * review grid, pool tests and Hindi content, a sample test, and the error paths.
 */
package com.ixnorex.aknsolutions.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.adapters.SolutionQuestionPagerAdaptor;
import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;
import com.ixnorex.aknsolutions.views.CustomViewPager;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SolutionReportPagerTest extends AppTestCase {

    static SolutionReportPager open(CompletedTestResponse.CompletedTestDetail test, String language, String attempt) {
        SolutionReportPager pager = launch(SolutionReportPager.class, new Intent()
                .putExtra("TestObj", test).putExtra("language", language).putExtra("attemptCount", attempt));
        // The root layout becomes visible once the solution data has loaded.
        waitUntil(() -> pager.findViewById(R.id.activity_solutionreport_pager_rl).getVisibility() == View.VISIBLE);
        return pager;
    }

    /** The page the pager shows, laid out. */
    static View page(Activity pager) {
        CustomViewPager questions = pager.findViewById(R.id.test_pager);
        questions.measure(0, 0);
        // Layout makes the pager create and place its pages before they are searched.
        questions.layout(0, 0, 1080, 1920);
        // The pager also keeps neighbouring pages as children, so the current one is picked by its
        // "n/total" label; current item 7 matches "8/".
        for (int i = 0; i < questions.getChildCount(); i++) {
            TextView number = questions.getChildAt(i).findViewById(R.id.qnnotxt);
            if (number.getText().toString().startsWith((questions.getCurrentItem() + 1) + "/")) {
                return questions.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + (questions.getCurrentItem() + 1));
    }

    /** What the page marks right (+) or wrong (-) by view id, and the answers it labels or writes out. */
    static String marks(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Views with no id (NO_ID is -1) get an empty name.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Plain colours carry no resource id, so only drawables made from a resource are compared;
        // anything else counts as 0 and adds no mark.
        int background = view.getBackground() == null || view.getBackground() instanceof ColorDrawable ? 0
                : shadowOf(view.getBackground()).getCreatedFromResId();
        // Green borders and the correct and selected digit circles count as right (+); the red
        // border and the wrong circle count as wrong (−).
        if (background == R.drawable.solution_border_green_selected || background == R.drawable.singledigit_options_circular_correctans_bg
                || background == R.drawable.singledigit_options_circular_selected_bg) {
            out.append(name).append("+ ");
        } else if (background == R.drawable.solution_border_red_selected || background == R.drawable.singledigit_options_circular_wrongans_bg) {
            out.append(name).append("- ");
        }
        // Answer labels and typed answers are written out when non-empty, for example
        // "answerstatus_option3=My Answer".
        if ((name.startsWith("answerstatus") || view instanceof EditText) && ((TextView) view).length() > 0) {
            out.append(name).append('=').append(((TextView) view).getText()).append(' ');
        }
        // Children are walked in order after the view itself, so marks read depth-first; a hidden
        // view cuts off its whole subtree at the first check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(marks(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static String html(View page, int webView) {
        // Question, option and solution HTML are loaded as data, so the last loadDataWithBaseURL
        // call holds them.
        return shadowOf((WebView) page.findViewById(webView)).getLastLoadDataWithBaseURL().data;
    }

    static int icon(SolutionReportPager pager, int imageView) {
        // Resolves the image's drawable to the resource it was made from, so icons compare by
        // their R ids.
        return shadowOf(((ImageView) pager.findViewById(imageView)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachQuestionTypeShowsTheStudentsAndTheCorrectAnswer() {
        SolutionReportPager pager = open(ReportsTest.completedTest("Science Full Syllabus Test"), "English", "1");
        // One string per question, 1 to 9, in the order the next button reaches them.
        String[] expected = {
                "ll_option3+ answerstatus_option3=My Answer ",
                "ll_option1+ answerstatus_option1=My Answer ll_option2- answerstatus_option2=My Answer ll_option3+ answerstatus_option3=Correct Answer ",
                "ll_option2+ answerstatus_option2=My Answer ",
                "card_fillintheblank+ fillintheblanks_edittext=kg answerstatus_option=My Answer ",
                "txt_singledigit_6- txt_singledigit_7+ ",
                "optionA_R_textview+ optionB_P_textview+ optionB_Q_textview- optionC_P_textview- optionC_Q_textview+ ",
                "optionA_P_textview+ optionA_Q_textview+ optionA_R_textview+ optionB_P_textview+ optionB_R_textview+ ",
                "fillintheblanks_edittext=Its ions are held by strong electrostatic forces. ",
                "ll_option3+ answerstatus_option3=Correct Answer "};
        View first = page(pager);
        assertEquals("<p>A car starts from rest and speeds up at 2 m/s<sup>2</sup> on a straight road.</p>", html(first, R.id.essaywebview));
        assertEquals("<p>How far does the car go in the first 4 s?</p>", html(first, R.id.questionwebview));
        click(pager, R.id.img_previousbtn);
        // Previous on the first question stays put and only shows a toast.
        assertEquals("This is the first question of test.", toast());
        for (int i = 0; i < expected.length; i++) {
            assertEquals("question " + (i + 1), expected[i], marks(page(pager)));
            click(pager, R.id.img_nextbtn);
        }
        // The loop's last next click, made on question 9, is refused with this toast, leaving the
        // pager on question 9.
        assertEquals("This is the last question of test.", toast());
        assertEquals("<p>Oxygen has 8 protons.</p>", html(page(pager), R.id.wv_solution));
        click(pager, R.id.img_previousbtn);
        assertEquals("8/9", ((TextView) page(pager).findViewById(R.id.qnnotxt)).getText().toString());
        // Question 8 has no video, so its video button is hidden.
        assertEquals(View.GONE, page(pager).findViewById(R.id.videoimg).getVisibility());

        ((CustomViewPager) pager.findViewById(R.id.test_pager)).setCurrentItem(0, false);
        // After a jump straight to question 1 with no animation, its video button opens the
        // player.
        page(pager).findViewById(R.id.videoimg).performClick();
        VideoPlayerActivity video = follow(pager, VideoPlayerActivity.class);
        // The player receives the solution's video address and loads it in its web view.
        assertEquals("https://videos.portal.example/solutions/9601",
                shadowOf((WebView) video.findViewById(R.id.simpleVideoView)).getLastLoadedUrl());
    }

    @Test
    public void bookmarkTogglesTheQuestionOnTheServer() {
        CompletedTestResponse.CompletedTestDetail test = ReportsTest.completedTest("Science Full Syllabus Test");
        SolutionReportPager pager = open(test, "English", "1");
        assertEquals(R.mipmap.bookmark_unselected_white, icon(pager, R.id.img_checkbtn));
        click(pager, R.id.img_checkbtn);
        // The icon turns only after the bookmark request returns.
        waitUntil(() -> icon(pager, R.id.img_checkbtn) == R.mipmap.bookmark_selected_white);
        click(pager, R.id.img_nextbtn);
        // Question 2 shows as bookmarked; the next click clears it.
        assertEquals(R.mipmap.bookmark_selected_white, icon(pager, R.id.img_checkbtn));
        click(pager, R.id.img_checkbtn);
        waitUntil(() -> icon(pager, R.id.img_checkbtn) == R.mipmap.bookmark_unselected_white);

        SolutionReportPager again = open(test, "English", "1");
        // A fresh pager reads bookmarks back from the server: question 1 kept, question 2 cleared.
        assertEquals(R.mipmap.bookmark_selected_white, icon(again, R.id.img_checkbtn));
        click(again, R.id.img_nextbtn);
        assertEquals(R.mipmap.bookmark_unselected_white, icon(again, R.id.img_checkbtn));
    }

    @Test
    public void subjectDropDownAndReviewGridMoveToTheirQuestion() {
        SolutionReportPager pager = open(ReportsTest.completedTest("Science Full Syllabus Test"), "English", "1");
        assertEquals("Physics", ((TextView) pager.findViewById(R.id.subject_txt)).getText().toString());
        click(pager, R.id.subject_txt);
        ReportsTest.choose(1);
        // Choosing the second subject jumps to its first question, 6 of 9, and the subject label
        // follows.
        assertEquals("6/9", ((TextView) page(pager).findViewById(R.id.qnnotxt)).getText().toString());
        assertEquals("Chemistry", ((TextView) pager.findViewById(R.id.subject_txt)).getText().toString());

        click(pager, R.id.gotoreviewtxt);
        // The review counts add up to the 9 questions: 7 + 1 + 1.
        assertEquals("Attempted\n7\nSkipped\n1\nNot Visited\n1\n",
                texts(((ViewGroup) pager.findViewById(R.id.reviewpagerl)).getChildAt(0)));
        GridView grid = pager.findViewById(R.id.reviewgridView);
        // Grid cell 3 is question 4; picking it closes the review panel and puts the subject label
        // back to Physics.
        grid.performItemClick(null, 3, 3);
        assertEquals(View.GONE, pager.findViewById(R.id.reviewpagerl).getVisibility());
        assertEquals("4/9", ((TextView) page(pager).findViewById(R.id.qnnotxt)).getText().toString());
        assertEquals("Physics", ((TextView) pager.findViewById(R.id.subject_txt)).getText().toString());
    }

    @Test
    public void poolTestsComeFromTheServerAndHindiFromTheHindiFiles() {
        SolutionReportPager pool = open(ReportsTest.completedTest("Chemistry Pool Quiz"), "English", "1");
        // The pool quiz has 2 questions, taken from the server.
        assertEquals(2, ((CustomViewPager) pool.findViewById(R.id.test_pager)).getAdapter().getCount());
        assertEquals("<p>Which is a noble gas?</p>", html(page(pool), R.id.questionwebview));
        assertEquals("ll_option2+ answerstatus_option2=My Answer ", marks(page(pool)));

        SolutionReportPager hindi = open(ReportsTest.completedTest("Science Full Syllabus Test"), "Hindi", "1");
        View first = page(hindi);
        // In Hindi, the question text changes while formulas such as "16 m" stay as written.
        assertEquals("<p>पहले 4 s में कार कितनी दूर जाती है?</p>", html(first, R.id.questionwebview));
        assertEquals("16 m", html(first, R.id.option3_webview));
        assertEquals("<p>s = &frac12; a t<sup>2</sup> = 16 m</p>", html(first, R.id.wv_solution));
        click(hindi, R.id.img_nextbtn);
        click(hindi, R.id.img_nextbtn);
        assertEquals("असत्य", html(page(hindi), R.id.option2_webview));
    }

    @Test
    public void sampleTestHasNoBookmarkAndAnAttemptNotHeldGoesWrong() {
        SolutionReportPager sample = open(ReportsTest.completedTest("JEE Sample Paper"), "English", "1");
        // The sample test hides both bookmark controls.
        assertEquals(View.GONE, sample.findViewById(R.id.img_checkbtn).getVisibility());
        assertEquals(View.GONE, sample.findViewById(R.id.txt_checkbtn).getVisibility());
        assertEquals("ll_option3+ answerstatus_option3=My Answer ", marks(page(sample)));

        launch(SolutionReportPager.class, new Intent().putExtra("TestObj", ReportsTest.completedTest("Science Full Syllabus Test"))
                .putExtra("language", "English").putExtra("attemptCount", "2"));
        // Attempt "2" does not exist for this test, so loading its answers ends in the error
        // dialog.
        waitUntil(() -> dialogText().startsWith("Something Went Wrong."));
    }

    @Test
    public void anAnswerWithoutSubjectiveResponsesStillShowsEachPageWholeWithItsPercentAndHash() throws Exception {
        SolutionReportPager pager = open(ReportsTest.completedTest("Science Full Syllabus Test"), "English", "1");
        // getAllSolutionServiceresponseData holds the answer response as JSON text; removing
        // subjectiveResponse leaves an answer without it.
        JSONObject answer = new JSONObject(pager.getAllSolutionServiceresponseData);
        answer.remove("subjectiveResponse");
        // The % and # in this text check that both characters reach the web view unchanged.
        String text = "<p>How far does the car go in the first 4 s? (25% of question #2's distance)</p>";
        pager.questionObjectArrayList.get(0).setQUESTION_TEXT(text);
        CustomViewPager questions = pager.findViewById(R.id.test_pager);
        // A new adapter, built over the same question lists but with the trimmed answer, replaces
        // the pager's own.
        questions.setAdapter(new SolutionQuestionPagerAdaptor(pager, answer.toString(), pager.questionObjectArrayList,
                pager.questionMobileSolutionArrayList, pager.questionMobileSolutionVideoArrayList));
        assertEquals("ll_option3+ answerstatus_option3=My Answer ", marks(page(pager)));
        assertEquals(text, html(page(pager), R.id.questionwebview));
        questions.setCurrentItem(7, false);
        // Question 8, subjective, now has no written answer and marks nothing, yet its solution is
        // still shown.
        assertEquals("", marks(page(pager)));
        assertEquals("<p>Strong electrostatic forces hold its ions in the lattice.</p>", html(page(pager), R.id.wv_solution));
    }

    @Test
    public void anErrorStatusOfTheServerGoesWrong() {
        CompletedTestResponse.CompletedTestDetail unreadable = ReportsTest.completedTest("Science Full Syllabus Test");
        // A test id the server cannot read makes it answer with an error status.
        unreadable.setTestId("not a test id");
        launch(SolutionReportPager.class, new Intent().putExtra("TestObj", unreadable).putExtra("language", "English").putExtra("attemptCount", "1"));
        waitUntil(() -> dialogText().startsWith("Something Went Wrong."));
    }
}
