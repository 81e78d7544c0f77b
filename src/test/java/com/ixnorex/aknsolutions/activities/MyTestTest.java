/*
 * Tests the home screen opened by sign-in: the test list and completed tests it stores in
 * preferences, the toolbar's colour and title, the default category and the categories listed in
 * the drawer, choosing a category, an institute that hides categories, and the watermark image
 * kept as a Base64 string.
 */
package com.ixnorex.aknsolutions.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;
import com.ixnorex.aknsolutions.pojos.TestResponse;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class MyTestTest extends AppTestCase {

    private static ExpandableListView drawer(MyTest home) {
        ExpandableListView drawer = home.findViewById(R.id.drawer_list_view);
        // The drawer's adapter is set after the home screen's data arrives, so callers get it only
        // once it exists.
        waitUntil(() -> drawer.getExpandableListAdapter() != null);
        return drawer;
    }

    private static String children(ExpandableListAdapter adapter) {
        StringBuilder names = new StringBuilder();
        // Only group 0's children are read, since the categories sit there after "All Tests". Each
        // name is followed by ';', so two children give "All Tests;Physics;" and no children give
        // an empty string.
        for (int i = 0; i < adapter.getChildrenCount(0); i++) {
            names.append(adapter.getChild(0, i)).append(';');
        }
        return names.toString();
    }

    @Test
    public void signedInStudentsHomeLoadsTestsCompletedTestsAndCategories() {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        ExpandableListView drawer = drawer(home);
        AppPreferenceManager prefs = AppPreferenceManager.getInstance(home);

        // Each stored test's name maps to "status/attemptedCount", so tests are checked by name
        // whatever the order of the list; a repeated name would keep its last entry.
        Map<String, String> status = new HashMap<>();
        for (TestResponse.TestDetail test : prefs.getTestObject("TEST_DETAIL").getData()) {
            status.put(test.getTestName(), test.getStatus() + "/" + test.getAttemptedCount());
        }
        // The statuses cover start with no attempt, completed after one, upcoming, missed, and
        // start after one attempt ("start/1").
        assertEquals("start/0", status.get("Physics Mock Test 1"));
        assertEquals("completed/1", status.get("Chemistry Weekly Test"));
        assertEquals("upcoming/0", status.get("Mathematics Olympiad Practice"));
        assertEquals("missed/0", status.get("Physics Unit Test"));
        assertEquals("start/1", status.get("JEE Sample Paper"));

        CompletedTestResponse.CompletedTestDetail chemistry = prefs.getCompletedTestObject("COMPLETED_TEST_DETAIL").getData().get(0);
        assertEquals("Chemistry Weekly Test", chemistry.getTestName());
        // The first completed test has 1 right, 1 wrong and 1 left question, 2 of 6 marks and rank
        // 2.
        assertEquals("1/1/1 2 of 6, rank 2", chemistry.getRightQue() + "/" + chemistry.getWrong() + "/" + chemistry.getLeftQue()
                + " " + chemistry.getTestMarks() + " of " + chemistry.getTotalMarks() + ", rank " + chemistry.getRank());

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The toolbar colour comes from the institute; the other institute's test below expects a
        // different one.
        assertEquals(Color.parseColor("#1565C0"), ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals("All Tests", toolbar.getTitle());
        // A category id is stored before any category has been chosen.
        assertEquals("9108", prefs.getString("CAT_ID", ""));
        assertEquals("All Tests;Physics;Chemistry;Mathematics;", children(drawer.getExpandableListAdapter()));
    }

    @Test
    public void choosingACategorySetsItAndRefreshes() {
        MyTest home = LoginActivityTest.signIn("tenant", "asha@example.com", "secret123");
        ExpandableListView drawer = drawer(home);
        AppPreferenceManager prefs = AppPreferenceManager.getInstance(home);
        // Clearing the stored tests first lets the final wait show that choosing a category loaded
        // them again.
        prefs.clear("TEST_DETAIL");

        // Group 0 is expanded so its children get views; with the header at flat position 0 and
        // children 0 to 2 at positions 1 to 3, position 3 is child 2.
        drawer.expandGroup(0);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 800, 2000);
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);   // group 0's child 2: Chemistry
        // The category id and toolbar title change synchronously, while the test list reload is
        // awaited.
        assertEquals("12", prefs.getString("CAT_ID", ""));
        assertEquals("Chemistry", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        waitUntil(() -> prefs.getTestObject("TEST_DETAIL") != null);
    }

    @Test
    public void categoriesStayOutOfTheDrawerWhereTheInstituteHidesThem() {
        MyTest home = LoginActivityTest.signIn("westfield", "meera@example.com", "meera123");
        // With categories hidden the drawer's group 0 holds only "All Tests", and this institute's
        // toolbar has its own colour.
        assertEquals("All Tests;", children(drawer(home).getExpandableListAdapter()));
        assertEquals(Color.parseColor("#2E7D32"), ((ColorDrawable) home.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void aPublishedWatermarkIsKeptForTheQuestionPages() throws Exception {
        AppPreferenceManager prefs = AppPreferenceManager.getInstance(LoginActivityTest.signIn("westfield", "meera@example.com", "meera123"));
        // The watermark is fetched after sign-in, so its string is awaited; decoding it must give
        // exactly the bytes of the logo file read from disk.
        waitUntil(() -> !prefs.getString("watermarkBase64Image", "").isEmpty());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/westfield-logo.png")),
                Base64.decode(prefs.getString("watermarkBase64Image", ""), Base64.DEFAULT));
    }
}
