/*
 * Drives the bookmarks screen, reached from the home screen's drawer after sign-in, through its
 * pages of bookmarked questions with their marked answers and solutions, its test and language
 * filters, the removal and adding of bookmarks, and the message shown when there are none. The
 * helpers loaded, count and filter are shared: loaded waits for the screen to settle, count reads
 * the pager's adapter, and filter works through the dropdown's dialog. Page contents come from
 * SolutionReportPagerTest's page, marks and html helpers, so the expected strings use their
 * format.
 */
package com.ixnorex.aknsolutions.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.adapters.BookMarkQuestionPagerAdaptor;
import com.ixnorex.aknsolutions.views.CustomViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.ixnorex.aknsolutions.activities.SolutionReportPagerTest.html;
import static com.ixnorex.aknsolutions.activities.SolutionReportPagerTest.page;
import static org.junit.Assert.assertEquals;

public class BookMarkActivityTest extends AppTestCase {

    /**
     * Either of the two layouts becoming visible ends the wait, so this returns both when
     * bookmarks exist and when there are none, and callers can read the pager or the message
     * without racing the load.
     */
    static BookMarkActivity loaded(BookMarkActivity bookmarks) {
        waitUntil(() -> bookmarks.findViewById(R.id.mainbookmark_rl).getVisibility() == View.VISIBLE
                || bookmarks.findViewById(R.id.ll_no_bookmark).getVisibility() == View.VISIBLE);
        return bookmarks;
    }

    /**
     * The adapter's count is the number of pages, which after a filter is the number of matching
     * bookmarks: 9 unfiltered and 1 for the chemistry quiz below.
     */
    static int count(BookMarkActivity bookmarks) {
        return ((CustomViewPager) bookmarks.findViewById(R.id.test_pager)).getAdapter().getCount();
    }

    /** Picks the item of the filter's dialog and presses OK. */
    static void filter(BookMarkActivity bookmarks, int dropdown, String item) {
        click(bookmarks, dropdown);
        // The latest dialog is taken to be the one the dropdown click just opened.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Entries are matched with equals on the exact text; if none matches, nothing is
            // chosen and the filter is left as it was.
            if (item.equals(list.getItemAtPosition(i))) {
                ReportsTest.choose(i);
            }
        }
    }

    /**
     * Each expected string is the "n/9" counter, then the marks (a view id with + for a
     * highlighted option, answer status labels, typed fill-in text), then the solution's HTML.
     */
    @Test
    public void drawerOpensTheBookmarkedQuestionsWithTheirAnswersFilteredByTestAndRemovable() {
        BookMarkActivity bookmarks = loaded(MyDocumentsActivityTest.fromDrawer(
                LoginActivityTest.signIn("tenant", "AKN001", "secret123"), "Bookmarks", BookMarkActivity.class));
        String[] expected = {
                "1/9 ll_option1+ answerstatus_option1=Correct Answer ll_option3+ answerstatus_option3=Correct Answer <p>Velocity and force have a direction.</p>",
                "2/9 ll_option2+ answerstatus_option2=Correct Answer <p>The forces on it can balance each other.</p>",
                "3/9 card_fillintheblank+ fillintheblanks_edittext=kg answerstatus_option=Correct Answer <p>p = m v, so kg m/s.</p>",
                "4/9 txt_singledigit_7+ <p>m, kg, s, A, K, mol, cd.</p>",
                "5/9 optionA_R_textview+ optionB_P_textview+ optionC_Q_textview+ <p>NaCl is ionic, H<sub>2</sub> covalent, Cu metallic.</p>",
                "6/9 optionA_P_textview+ optionA_Q_textview+ optionA_R_textview+ optionB_P_textview+ optionB_R_textview+ "
                        + "<p>Both are in the nucleus and have mass; only the proton is charged.</p>",
                "7/9 <p>Strong electrostatic forces hold its ions in the lattice.</p>",
                "8/9 ll_option3+ answerstatus_option3=Correct Answer <p>Oxygen has 8 protons.</p>",
                "9/9 ll_option2+ answerstatus_option2=Correct Answer <p>Argon is in group 18.</p>"};
        // Pages are read in pager order by pressing next after each one, so the array order must
        // match the order the screen shows.
        for (String page : expected) {
            View shown = page(bookmarks);
            assertEquals(page, texts(shown.findViewById(R.id.qnnotxt)).trim() + " " + SolutionReportPagerTest.marks(shown)
                    + html(shown, R.id.wv_solution));
            click(bookmarks, R.id.img_nextbtn);
        }

        // Filtering by one test leaves a single page; choosing "All" restores all nine.
        filter(bookmarks, R.id.test_name_filter_dropdown, "Chemistry Pool Quiz");
        assertEquals(1, count(bookmarks));
        assertEquals("<p>Which is a noble gas?</p>", html(page(bookmarks), R.id.questionwebview));
        filter(bookmarks, R.id.test_name_filter_dropdown, "All");
        assertEquals(9, count(bookmarks));

        ((CustomViewPager) bookmarks.findViewById(R.id.test_pager)).setCurrentItem(0, false);
        // The pager is set to page 0 first so the check button removes the first bookmark; the
        // count drops to 8 only after the request, so it is awaited.
        click(bookmarks, R.id.img_checkbtn);
        waitUntil(() -> count(bookmarks) == 8);
        // A fresh screen also shows 8, with the former second question first, which shows the
        // removal was kept by the server.
        BookMarkActivity again = loaded(launch(BookMarkActivity.class));
        assertEquals(8, count(again));
        assertEquals("<p>A body at rest has no force acting on it.</p>", html(page(again), R.id.questionwebview));

        // Bookmarking from the solution pager: once the icon shows the selected bitmap, a new
        // bookmarks screen has the added question on page 1 and the count back at 9.
        SolutionReportPager solutions = SolutionReportPagerTest.open(ReportsTest.completedTest("Science Full Syllabus Test"), "English", "1");
        click(solutions, R.id.img_checkbtn);
        waitUntil(() -> SolutionReportPagerTest.icon(solutions, R.id.img_checkbtn) == R.mipmap.bookmark_selected_white);
        View first = page(loaded(launch(BookMarkActivity.class)));
        assertEquals("1/9", texts(first.findViewById(R.id.qnnotxt)).trim());
        assertEquals("<p>A car starts from rest and speeds up at 2 m/s<sup>2</sup> on a straight road.</p>", html(first, R.id.essaywebview));
    }

    @Test
    public void hindiShowsOnlyQuestionsWithAHindiTextAndNoBookmarksShowTheMessage() {
        BookMarkActivity bookmarks = loaded(MyDocumentsActivityTest.fromDrawer(
                LoginActivityTest.signIn("tenant", "AKN001", "secret123"), "Bookmarks", BookMarkActivity.class));
        // Eight of the nine bookmarks have a Hindi text, so the Hindi filter leaves 8 pages, and
        // both the question and the next page's option are shown in Hindi.
        filter(bookmarks, R.id.language_filter_dropdown, "Hindi");
        assertEquals(8, count(bookmarks));
        assertEquals("<p>इनमें से कौन सी सदिश राशियाँ हैं?</p>", html(page(bookmarks), R.id.questionwebview));
        click(bookmarks, R.id.img_nextbtn);
        assertEquals("असत्य", html(page(bookmarks), R.id.option2_webview));

        // A second account with no bookmarks gets the message layout while the main layout is
        // gone.
        BookMarkActivity none = loaded(MyDocumentsActivityTest.fromDrawer(
                LoginActivityTest.signIn("tenant", "ravi@example.com", "ravi2024"), "Bookmarks", BookMarkActivity.class));
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_no_bookmark).getVisibility());
        assertEquals("No bookmarked questions\n", texts(none.findViewById(R.id.ll_no_bookmark)));
        assertEquals(View.GONE, none.findViewById(R.id.mainbookmark_rl).getVisibility());
    }

    @Test
    public void aQuestionWithAPercentOrAHashReachesItsWebViewWhole() {
        BookMarkActivity bookmarks = loaded(MyDocumentsActivityTest.fromDrawer(
                LoginActivityTest.signIn("tenant", "AKN001", "secret123"), "Bookmarks", BookMarkActivity.class));
        String text = "<p>Which are vector quantities? (#1 of 50% of the tests)</p>";
        // The loaded question list is changed in place and a new adapter is set so the page is
        // rebuilt from it; the percent and hash signs must reach the web view unchanged.
        bookmarks.questionObjectArrayList.get(0).setQUESTION_TEXT(text);
        ((CustomViewPager) bookmarks.findViewById(R.id.test_pager)).setAdapter(
                new BookMarkQuestionPagerAdaptor(bookmarks, bookmarks.questionObjectArrayList));
        assertEquals(text, html(page(bookmarks), R.id.questionwebview));
    }
}
