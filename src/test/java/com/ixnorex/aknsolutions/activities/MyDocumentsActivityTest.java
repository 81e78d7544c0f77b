/*
 * Provides fromDrawer, the shared way the tests open a screen from the home screen's drawer, and
 * tests the documents screen: each row's text and its icon by file type, a PDF downloaded into the
 * PDF viewer, an unreachable PDF reported in a dialog, an image shown in the photo view, and any
 * other type handed to an ACTION_VIEW intent.
 */
package com.ixnorex.aknsolutions.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixnorex.aknsolutions.AppTestCase;
import com.ixnorex.aknsolutions.R;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MyDocumentsActivityTest extends AppTestCase {

    /** Opens the screen of the home screen's drawer entry with this title. */
    public static <T extends Activity> T fromDrawer(MyTest home, String title, Class<T> screen) {
        ExpandableListView drawer = home.findViewById(R.id.drawer_list_view);
        // The drawer's adapter is set only once the home screen has its data, so it is awaited
        // before the groups are read.
        waitUntil(() -> drawer.getExpandableListAdapter() != null);
        // Measuring and laying out at 800 by 2000 makes the list create the child views that
        // performItemClick needs.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 800, 2000);
        for (int group = 0; group < drawer.getExpandableListAdapter().getGroupCount(); group++) {
            // The group's title must equal the argument exactly; when no group matches, nothing is
            // clicked.
            if (title.equals(drawer.getExpandableListAdapter().getGroup(group))) {
                // getFlatListPosition turns the group index into the position of its header among
                // the list's visible rows, which is the child view to click.
                int position = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
                drawer.performItemClick(drawer.getChildAt(position), position, group);
            }
        }
        return follow(home, screen);
    }

    private static MyDocumentsActivity documents() {
        return fromDrawer(LoginActivityTest.signIn("tenant", "AKN001", "secret123"), "My Documents", MyDocumentsActivity.class);
    }

    private static View row(MyDocumentsActivity activity, int position) {
        ListView list = activity.findViewById(R.id.lst_items);
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        // populateItems creates the rows without a layout pass; position is the 0-based row index.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static int icon(View row) {
        // Reports the resource the document icon was created from, so it can be compared with the
        // mipmap ids for PDF, image and other types.
        return shadowOf(((ImageView) row.findViewById(R.id.doc_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowTheDocumentsAndAPdfIsDownloadedIntoTheViewer() {
        MyDocumentsActivity activity = documents();
        View pdf = row(activity, 0);
        assertEquals("Syllabus 2026\n05 Jan 2026\nTopics of the JEE Main course, term by term.\nView\n", texts(pdf));
        assertEquals(R.mipmap.pdf, icon(pdf));

        // The PDF is downloaded before the viewer shows its content view; once it shows, the
        // viewer's is field is set and the action bar title is the document title with ".pdf"
        // added.
        pdf.findViewById(R.id.doc_download).performClick();
        Remote_PDF_Activity viewer = follow(activity, Remote_PDF_Activity.class);
        waitUntil(() -> viewer.findViewById(R.id.PhotoViewContentScreen).getVisibility() == View.VISIBLE);
        assertNotNull(viewer.is);
        assertEquals("Syllabus 2026.pdf", viewer.getSupportActionBar().getTitle());
    }

    @Test
    public void aPdfThatCannotBeReachedIsReportedNotHandedToTheViewer() {
        // The viewer is launched directly with an address it cannot fetch; when loading ends, the
        // dialog holds the connection message and its OK button.
        Remote_PDF_Activity viewer = launch(Remote_PDF_Activity.class,
                new Intent().putExtra("imgUrl", "https://tenant.portal.example/files/missing.pdf"));
        waitUntil(() -> viewer.findViewById(R.id.PhotoViewContentScreen).getVisibility() == View.VISIBLE);
        assertEquals("Sorry! Not able to connect to the server. Please try again.\nOK\n", dialogText());
    }

    @Test
    public void anImageOpensInThePhotoViewAndOtherTypesInTheBrowser() {
        MyDocumentsActivity activity = documents();
        View image = row(activity, 1);
        assertEquals(R.mipmap.jpeg, icon(image));
        image.findViewById(R.id.doc_download).performClick();
        ImageView photo = follow(activity, PhotoViewActivity.class).findViewById(R.id.photo_view);
        // Picasso hands its results over in batches every 200 ms of the (simulated) clock
        waitUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return photo.getDrawable() != null;
        });
        // A bitmap 8 pixels wide shows that the downloaded image itself was decoded into the view.
        assertEquals(8, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        View doc = row(activity, 2);
        // Unlike the PDF row's "View", this row's button reads "Download".
        assertEquals("Exam rules\n20 Jan 2026\nWhat to bring to the test hall.\nDownload\n", texts(doc));
        assertEquals(R.mipmap.doc, icon(doc));
        doc.findViewById(R.id.doc_download).performClick();
        // A file that is neither PDF nor image is not opened inside the app; the next started
        // intent is an ACTION_VIEW carrying the file's address.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://tenant.portal.example/files/exam-rules.doc", browser.getDataString());
    }
}
