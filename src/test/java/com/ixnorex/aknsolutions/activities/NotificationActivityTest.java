/*
 * Checks the notifications screen in two institutes. For a signed-in student it opens the screen
 * from the drawer and reads every row of the list. For another institute, whose drawer has none of
 * the document, notification, package or bookmark entries, it launches the screen directly and
 * expects the empty-state panel in place of the list.
 */
package com.ixnorex.aknsolutions.activities;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NotificationActivityTest extends AppTestCase {

    @Test
    public void rowsShowTheInstitutesNotifications() {
        NotificationActivity activity = MyDocumentsActivityTest.fromDrawer(
                LoginActivityTest.signIn("tenant", "AKN001", "secret123"), "Notifications", NotificationActivity.class);
        ListView list = activity.findViewById(R.id.lst_items);
        // The list becomes visible only after the notifications have loaded, so its visibility is
        // the signal to read it.
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        // Robolectric does not build list rows on its own; populateItems creates them so texts can
        // read each row's title, body and date.
        shadowOf(list).populateItems();
        assertEquals("Mock test on Sunday\nFull syllabus mock test at 10:00; results by evening.\n18 Jan 2026\n"
                + "Holiday\nThe institute is closed on 26 January.\n22 Jan 2026\n", texts(list));
    }

    @Test
    public void anInstituteWithoutTheModulesHasNoDrawerEntriesAndAnEmptyListShowsTheNonePanel() {
        MyTest home = LoginActivityTest.signIn("westfield", "WF100", "meera123");
        ExpandableListView drawer = home.findViewById(R.id.drawer_list_view);
        waitUntil(() -> drawer.getExpandableListAdapter() != null);
        // Every drawer group is compared with the four module names, and any match fails the test.
        for (int group = 0; group < drawer.getExpandableListAdapter().getGroupCount(); group++) {
            assertFalse(Arrays.asList("My Documents", "Notifications", "Packages", "Bookmarks").contains(drawer.getExpandableListAdapter().getGroup(group)));
        }

        NotificationActivity activity = launch(NotificationActivity.class);
        waitUntil(() -> activity.findViewById(R.id.ll_no_items).getVisibility() == View.VISIBLE);
        assertEquals("No notifications found\n", texts(activity.findViewById(R.id.ll_no_items)));
        // With no notifications the list is hidden outright (GONE, not merely empty), so the panel
        // is the only content shown.
        assertEquals(View.GONE, activity.findViewById(R.id.lst_items).getVisibility());
    }
}
