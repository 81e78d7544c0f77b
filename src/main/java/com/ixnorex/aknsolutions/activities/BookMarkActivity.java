/*
 * Shows the user's bookmarked questions one per page and lets them filter by language and test
 * name, move between questions and remove a bookmark. onCreate applies the theme and requests the
 * bookmark list. The first successful response calls drawQuestionsView, which sets up the dialogs,
 * buttons and pager; later responses only refill the list and notify the adapter. Every path that
 * fills questionObjectArrayList applies the same filter, read from the shared fields
 * bookmarkResponse, selectedLanguage and selectedTestname. Removing a bookmark sends the test's
 * remaining serial numbers to the server and then fetches the whole list again through
 * callgetBookmarkQuestions.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.adapters.BookMarkQuestionPagerAdaptor;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.BookMarkSingleQuestionObject;
import com.ixnorex.aknsolutions.pojos.BookmarkResponse;
import com.ixnorex.aknsolutions.views.CustomViewPager;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fields below are state shared by onCreate, the network callbacks and the click listeners.
 * Retrofit on Android delivers enqueue callbacks on the main thread, so all of them run on the UI
 * thread and read and write these fields without locking.
 */
public class BookMarkActivity extends BaseActivity {
    /**
     * Null until drawQuestionsView runs after the first successful fetch. Every listener that
     * reads it is registered inside drawQuestionsView, so a tap cannot reach it before it is
     * assigned.
     */
    CustomViewPager viewPager;
    BookMarkQuestionPagerAdaptor bookMarkQuestionPagerAdaptor;

    /**
     * Holds the last response body exactly as the server sent it, with both language variants and
     * every test. It is never filtered, so the filter dialogs and the remove button can rebuild
     * their data from it at any time. Each fetch replaces it.
     */
    BookmarkResponse bookmarkResponse;
    /**
     * True until the first successful response arrives. It decides whether that response builds
     * the whole view through drawQuestionsView or only refreshes the adapter.
     */
    Boolean firsttime;

    /**
     * The filtered questions the pager shows; position n in this list is page n. It is cleared and
     * refilled in place and never replaced, so the list passed to the adapter in drawQuestionsView
     * stays the one that gets updated.
     */
    ArrayList<BookMarkSingleQuestionObject> questionObjectArrayList = new ArrayList<>();
    /**
     * Labels for the language dialog. The index of each label matches the selectedLanguage code: 0
     * is English and 1 is Hindi.
     */
    String[] language_array;
    /**
     * Labels for the test-name dialog, with "All" always at index 0 and the distinct test names
     * after it. It is null until drawQuestionsView builds it, and callgetBookmarkQuestions checks
     * for that null.
     */
    String[] test_name_array;

    /**
     * The committed language choice that every filter pass reads. It changes only when OK is
     * pressed in the language dialog.
     */
    int selectedLanguage = 0; // 0=Eng,1=Hindi
    /**
     * The choice highlighted in the open language dialog. It is copied into selectedLanguage only
     * on OK, so pressing Cancel leaves the committed value as it was.
     */
    int selectedLanguageTemp = 0; // 0=Eng,1=Hindi
    /**
     * Index into test_name_array. The value 0 selects "All" because that entry is always placed
     * first.
     */
    int selectedTestname = 0; // 0=ALL
    /**
     * Same role as selectedLanguageTemp, but for the test-name dialog.
     */
    int selectedTestnameTemp = 0; // 0=ALL


    /**
     * Tapping it opens the language dialog. Its text is changed to the chosen language name when
     * OK is pressed.
     */
    @BindView(R.id.language_filter_dropdown)
    TextView language_filter_dropdown;

    /**
     * Tapping it opens the test-name dialog. Its text is set to the chosen entry when OK is
     * pressed.
     */
    @BindView(R.id.test_name_filter_dropdown)
    TextView test_name_filter_dropdown;

    /**
     * The pager and its controls. Both this layout and ll_no_bookmark are hidden in onCreate; the
     * response handler then makes exactly one of them visible.
     */
    @BindView(R.id.mainbookmark_rl)
    RelativeLayout mainbookmark_rl;

    /**
     * Shown instead of the pager when the server's result is not "success".
     */
    @BindView(R.id.ll_no_bookmark)
    LinearLayout ll_no_bookmark;

    /**
     * Removes the bookmark from the question currently shown and then reloads the list.
     */
    @BindView(R.id.img_checkbtn)
    ImageView img_checkbtn;

    @BindView(R.id.img_previousbtn)
    ImageView img_previousbtn;

    @BindView(R.id.img_nextbtn)
    ImageView img_nextbtn;

    /**
     * The bar holding the three icons. Its background comes from the stored theme colour.
     */
    @BindView(R.id.ll_bottom_icons)
    RelativeLayout ll_bottom_icons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything in onCreate runs inside this try. An exception is only printed, and every
        // step after the failing one is skipped, including the initial fetch.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_bookmark);
            // FLAG_SECURE stops the window contents from appearing in screenshots or on non-secure
            // displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            // Keeps the display on while the user reads through the questions.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Must come after setContentView: ButterKnife looks up each @BindView id in the
            // inflated layout, and the fields are null until it does.
            ButterKnife.bind(this);
            // Both content areas stay hidden until the first response decides which one to show.
            mainbookmark_rl.setVisibility(View.GONE);
            ll_no_bookmark.setVisibility(View.GONE);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            // The shared helper sets the toolbar, status bar and title "Bookmarks" from the stored
            // theme.
            Utils.setToolBar_statusBar_backcolor(context, actionBar, getWindow(), "Bookmarks");
            String theme_textColor = AppPreferenceManager.getInstance(context).getString("theme_textColor", "");
            // A stored theme_textColor of "0" gives a white title. Any other value, including the
            // empty default returned when the key is missing, gives black.
            if (theme_textColor.trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
            }
            String theme_backgroundColor = AppPreferenceManager.getInstance(context).getString("theme_backgroundColor", "");
            // Color.parseColor throws IllegalArgumentException for a value it cannot parse. That
            // exception goes to the catch at the end of onCreate and skips the remaining setup and
            // the fetch.
            ll_bottom_icons.setBackgroundColor(Color.parseColor(theme_backgroundColor));
            //set theme dependant images
            if (theme_textColor.trim().equalsIgnoreCase("0")) {
                // Picks the white or black variants of the three icons using the same test as the
                // title colour, so the icons and the title always match.
                toolbar.setTitleTextColor(Color.WHITE);
                img_previousbtn.setImageResource(R.mipmap.previous_white);
                img_nextbtn.setImageResource(R.mipmap.next_white);
                img_checkbtn.setImageResource(R.mipmap.bookmark_selected_white);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
                img_previousbtn.setImageResource(R.mipmap.previous_black);
                img_nextbtn.setImageResource(R.mipmap.next_black);
                img_checkbtn.setImageResource(R.mipmap.bookmark_selected_black);
            }
            // Set before the fetch so that the first successful response takes the
            // drawQuestionsView path.
            firsttime = true;
            // Every session starts in English, whatever was chosen in an earlier visit.
            selectedLanguage = 0;
            // The helper packs the "TEMbl" value, the method name and an empty JSON object into
            // the request string. The same call is repeated after each bookmark removal.
            String requestData = Utils.getRequestDataString(context, "TEMbl", "getBookmarkQuestions", "{}");
            callgetBookmarkQuestions(requestData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the page index i steps from the current one; for example, page 2 with i = +1 gives
     * 3. No bounds check is done here, because changepage checks both ends before calling it.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Runs once, after the first successful fetch has filled questionObjectArrayList. It builds
     * both dialogs' data, registers all the click listeners, creates the pager adapter over the
     * list and shows the content. Any exception during setup is printed and leaves the content
     * hidden.
     */
    public void drawQuestionsView() {
        try {
            ArrayList<String> test_name_list;
            String str;
            Set<String> test_name_list_hashset;

            // Splitting "English#Hindi" gives ["English", "Hindi"]. Index 0 is English and index 1
            // is Hindi, matching the selectedLanguage codes.
            String languages = "English#Hindi";
            String[] separated = languages.split("#");
            language_array = new String[separated.length];
            language_array = languages.split("#");
            // The listener is built now but reads the fields only when tapped. By then
            // test_name_array has been filled further down in this method.
            language_filter_dropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Choose Language");

                    // Opens the dialog with the committed language highlighted and resets the
                    // pending choice to it, so a choice left over from a cancelled dialog is never
                    // carried into this one.
                    int checkedItem = selectedLanguage;
                    selectedLanguageTemp = selectedLanguage;
                    builder.setSingleChoiceItems(language_array, checkedItem, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Tapping a row only records it; the single-choice list stays open
                            // until OK or Cancel is pressed.
                            selectedLanguageTemp = which;

                        }
                    });
                    // Set the positive/yes button click listener
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK commits the pending choice. The dropdown label and the question
                            // list are then rebuilt from it.
                            selectedLanguage = selectedLanguageTemp;
                            if (selectedLanguage == 0) {
                                language_filter_dropdown.setText("English");
                            } else {
                                language_filter_dropdown.setText("Hindi");
                            }

                            // Keeps the current test filter while the language changes. Index 0 is
                            // always "All".
                            String testnameval = test_name_array[selectedTestname];

                            // Rebuilds the list from the full unfiltered response rather than from
                            // the current list, so questions hidden by an earlier filter can come
                            // back.
                            questionObjectArrayList.clear();
                            // A record is kept only if its question text in the chosen language is
                            // non-empty after trimming, and the test filter is "All" or the
                            // record's trimmed test name matches it ignoring case. For example,
                            // with records named "Mock A", "Mock B" and "Mock A", choosing "Mock
                            // A" keeps two records.
                            for (int i = 0; i < bookmarkResponse.getData().getBookmarkDetail().size(); i++) {
                                if (selectedLanguage == 0) {
                                    // English branch: a record with no English question text is
                                    // dropped even when it has a Hindi one.
                                    if (!bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT().trim().isEmpty()) {
                                        // A test that is itself named "All" in any case would
                                        // match here too and behave like the "All" entry.
                                        if (testnameval.equalsIgnoreCase("All")) {
                                            BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                            // Each value is trimmed as it is copied. In this
                                            // English branch every field comes from the plain
                                            // getters.
                                            bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                            bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                            bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                            bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                            bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT().trim());

                                            bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1().trim());
                                            bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2().trim());
                                            bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3().trim());
                                            bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4().trim());
                                            bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5().trim());
                                            bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6().trim());
                                            bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7().trim());
                                            bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8().trim());

                                            bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1().trim());
                                            bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2().trim());
                                            bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3().trim());
                                            bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4().trim());
                                            bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5().trim());
                                            bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6().trim());
                                            bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7().trim());
                                            bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8().trim());

                                            bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER().trim());
                                            bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION().trim());

                                            bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID().trim());
                                            bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS().trim());

                                            // Records are added in response order, so page order
                                            // follows the server's order.
                                            questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                        } else {
                                            // Compares trimmed names ignoring case, the same way
                                            // test_name_array was built, so every entry picked
                                            // from the dialog has a match.
                                            if (bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim().equalsIgnoreCase(testnameval)) {
                                                BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                                bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                                bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                                bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                                bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                                bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT().trim());

                                                bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1().trim());
                                                bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2().trim());
                                                bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3().trim());
                                                bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4().trim());
                                                bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5().trim());
                                                bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6().trim());
                                                bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7().trim());
                                                bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8().trim());

                                                bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1().trim());
                                                bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2().trim());
                                                bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3().trim());
                                                bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4().trim());
                                                bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5().trim());
                                                bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6().trim());
                                                bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7().trim());
                                                bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8().trim());

                                                bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER().trim());
                                                bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION().trim());

                                                bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID().trim());
                                                bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS().trim());

                                                questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                            }
                                        }
                                    }
                                } else {  // hindi
                                    // Hindi branch: a record with no Hindi question text is
                                    // dropped.
                                    if (!bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT_H().trim().isEmpty()) {
                                        if (testnameval.equalsIgnoreCase("All")) {
                                            BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                            // Serial number, test id, test name and question type
                                            // come from the same getters in both languages. The
                                            // text, options, answer, solution and essay fields
                                            // come from the _H getters.
                                            bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                            bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                            bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                            bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                            // The Hindi text goes into the same QUESTION_TEXT
                                            // slot, so the adapter reads one set of fields
                                            // whatever the language.
                                            bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT_H().trim());

                                            bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1_H().trim());
                                            bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2_H().trim());
                                            bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3_H().trim());
                                            bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4_H().trim());
                                            bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5_H().trim());
                                            bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6_H().trim());
                                            bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7_H().trim());
                                            bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8_H().trim());

                                            bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8_H().trim());

                                            // The correct answer is also language specific and
                                            // comes from the Hindi field.
                                            bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER_H().trim());
                                            bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION_H().trim());

                                            // The essay id is taken from the Hindi field as well,
                                            // not from the English one.
                                            bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID_H().trim());
                                            bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS_H().trim());

                                            questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                        } else {
                                            if (bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim().equalsIgnoreCase(testnameval)) {
                                                BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                                bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                                bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                                bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                                bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                                bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT_H().trim());

                                                bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1_H().trim());
                                                bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2_H().trim());
                                                bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3_H().trim());
                                                bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4_H().trim());
                                                bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5_H().trim());
                                                bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6_H().trim());
                                                bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7_H().trim());
                                                bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8_H().trim());

                                                bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8_H().trim());

                                                bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER_H().trim());
                                                bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION_H().trim());

                                                bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID_H().trim());
                                                bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS_H().trim());

                                                questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                            }
                                        }
                                    }
                                }
                            }
                            // Tells the adapter that the list it was given has been refilled, so
                            // the pages are redrawn with the new content.
                            bookMarkQuestionPagerAdaptor.notifyDataSetChanged();
                        }
                    });
                    // Set the negative/cancel button click listener
                    builder.setNegativeButton("Cancel", null);
                    AlertDialog dialog = builder.create();
                    // Display the alert dialog on interface
                    dialog.show();
                }
            });


            // Collects the trimmed test name of every record, in either language, before any
            // filter is applied.
            test_name_list = new ArrayList<>();
            for (int i = 0; i < bookmarkResponse.getData().getBookmarkDetail().size(); i++) {
                test_name_list.add(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
            }
            // The HashSet removes duplicate names but does not keep insertion order, so the order
            // of names in the dialog is not fixed.
            test_name_list_hashset = new HashSet<>(test_name_list);
            // Names ["Mock A", "Mock B", "Mock A"] give "All#Mock A#Mock B" (the order after "All"
            // may vary). An empty list gives "All#". Joining and splitting on '#' keeps one name
            // per entry only while no name contains '#'.
            str = "All#" + TextUtils.join("#", test_name_list_hashset);
            separated = str.split("#");
            test_name_array = new String[separated.length];
            // String.split drops trailing empty strings, so "All#" becomes ["All"] and the dialog
            // still offers one entry.
            test_name_array = str.split("#");
            test_name_filter_dropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Choose Test Name");

                    // Same handling as the language dialog: highlight the committed index and
                    // reset the pending one to it.
                    int checkedItem = selectedTestname;
                    selectedTestnameTemp = selectedTestname;
                    builder.setSingleChoiceItems(test_name_array, checkedItem, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Records the tapped row only; it is committed when OK is pressed.
                            selectedTestnameTemp = which;

                        }
                    });
                    // Set the positive/yes button click listener
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Commits the index, which always points into the current
                            // test_name_array.
                            selectedTestname = selectedTestnameTemp;

                            String testnameval = test_name_array[selectedTestname];
                            // The label shows the chosen name exactly as it appears in the array.
                            test_name_filter_dropdown.setText(testnameval);
                            //populate list of questions based on testname
                            questionObjectArrayList.clear();
                            // The same filter rule as the language dialog, using the committed
                            // language and the newly chosen test name.
                            for (int i = 0; i < bookmarkResponse.getData().getBookmarkDetail().size(); i++) {
                                if (selectedLanguage == 0) {
                                    if (!bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT().trim().isEmpty()) {
                                        if (testnameval.equalsIgnoreCase("All")) {
                                            BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                            bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                            bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                            bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                            bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                            bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT().trim());

                                            bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1().trim());
                                            bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2().trim());
                                            bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3().trim());
                                            bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4().trim());
                                            bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5().trim());
                                            bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6().trim());
                                            bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7().trim());
                                            bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8().trim());

                                            bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1().trim());
                                            bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2().trim());
                                            bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3().trim());
                                            bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4().trim());
                                            bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5().trim());
                                            bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6().trim());
                                            bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7().trim());
                                            bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8().trim());

                                            bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER().trim());
                                            bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION().trim());

                                            bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID().trim());
                                            bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS().trim());

                                            questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                        } else {
                                            // English, one test: kept only when the trimmed name
                                            // equals the chosen entry ignoring case.
                                            if (bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim().equalsIgnoreCase(testnameval)) {
                                                BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                                bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                                bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                                bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                                bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                                bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT().trim());

                                                bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1().trim());
                                                bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2().trim());
                                                bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3().trim());
                                                bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4().trim());
                                                bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5().trim());
                                                bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6().trim());
                                                bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7().trim());
                                                bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8().trim());

                                                bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1().trim());
                                                bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2().trim());
                                                bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3().trim());
                                                bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4().trim());
                                                bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5().trim());
                                                bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6().trim());
                                                bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7().trim());
                                                bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8().trim());

                                                bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER().trim());
                                                bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION().trim());

                                                bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID().trim());
                                                bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS().trim());

                                                questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                            }
                                        }
                                    }
                                } else {  // hindi
                                    // Hindi filter: records without Hindi question text are
                                    // skipped whatever test is chosen.
                                    if (!bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT_H().trim().isEmpty()) {
                                        if (testnameval.equalsIgnoreCase("All")) {
                                            BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                            bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                            bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                            bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                            bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                            bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT_H().trim());

                                            bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1_H().trim());
                                            bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2_H().trim());
                                            bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3_H().trim());
                                            bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4_H().trim());
                                            bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5_H().trim());
                                            bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6_H().trim());
                                            bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7_H().trim());
                                            bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8_H().trim());

                                            bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7_H().trim());
                                            bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8_H().trim());

                                            bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER_H().trim());
                                            bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION_H().trim());

                                            bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID_H().trim());
                                            bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS_H().trim());

                                            questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                        } else {
                                            // Hindi, one test: test names have no Hindi variant,
                                            // so the same name check is used in both languages.
                                            if (bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim().equalsIgnoreCase(testnameval)) {
                                                BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                                bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                                bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                                bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                                bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                                bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT_H().trim());

                                                bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1_H().trim());
                                                bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2_H().trim());
                                                bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3_H().trim());
                                                bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4_H().trim());
                                                bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5_H().trim());
                                                bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6_H().trim());
                                                bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7_H().trim());
                                                bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8_H().trim());

                                                bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7_H().trim());
                                                bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8_H().trim());

                                                bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER_H().trim());
                                                bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION_H().trim());

                                                bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID_H().trim());
                                                bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS_H().trim());

                                                questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                            }
                                        }
                                    }
                                }
                            }
                            // Refreshes the pages after the list is rebuilt. The pager's current
                            // index is not reset here.
                            bookMarkQuestionPagerAdaptor.notifyDataSetChanged();
                        }
                    });
                    // Set the negative/cancel button click listener
                    builder.setNegativeButton("Cancel", null);
                    AlertDialog dialog = builder.create();
                    // Display the alert dialog on interface
                    dialog.show();
                }
            });

            // Both arrows are disabled before the page changes, so repeated taps cannot queue
            // extra moves. changepage always turns them back on, either at once at the ends or
            // after its delay.
            img_previousbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_previousbtn.setEnabled(false);
                    img_nextbtn.setEnabled(false);
                    changepage("previous");
                }
            });

            // Mirrors the previous button with the opposite direction.
            img_nextbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img_previousbtn.setEnabled(false);
                    img_nextbtn.setEnabled(false);
                    changepage("next");
                }
            });


            // Removes the bookmark for the question on the current page. The server receives the
            // full new bookmark list for that question's test rather than a single removal.
            img_checkbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Page n shows element n of the list, so the current item index selects
                        // the question shown. With an empty list this throws
                        // IndexOutOfBoundsException, which the catch prints.
                        BookMarkSingleQuestionObject bookMarkSingleQuestionObject = questionObjectArrayList.get(viewPager.getCurrentItem());
                        String testid = bookMarkSingleQuestionObject.getTEST_ID().trim();
                        String serialno = bookMarkSingleQuestionObject.getSERIAL_NO().trim();

                        // remaining bookmarks of this test after removing the current question
                        ArrayList<String> bookmarktemp = new ArrayList<>();
                        // Scans the unfiltered response, so bookmarks of this test that are hidden
                        // by the language or test filter are kept in the list sent back.
                        for(int u=0;u<bookmarkResponse.getData().getBookmarkDetail().size();u++){
                            if(bookmarkResponse.getData().getBookmarkDetail().get(u).getTEST_ID().trim().equalsIgnoreCase(testid)){
                                bookmarktemp.add(bookmarkResponse.getData().getBookmarkDetail().get(u).getSERIAL_NO().trim());
                            }
                        }
                        // Because serialno is a String, this calls remove(Object), which removes
                        // only the first element equal to it; the comparison is case-sensitive.
                        bookmarktemp.remove(serialno);
                        // For test "T1" with serials 3, 7 and 9, removing 7 leaves "3#9". Removing
                        // the only bookmark of a test sends an empty string.
                        String bookmarktempstring = TextUtils.join("#", bookmarktemp);

                        // Logs the list that is about to be sent, at error level.
                        Log.e("bookmarktemp",""+bookmarktempstring);

                        // With the values above this builds {"testId":"T1","bookmark":"3#9"}. The
                        // ids are inserted into the JSON text without escaping.
                        String jsonData = "{\"testId\":\"" + testid + "\",\"bookmark\":\"" + bookmarktempstring+ "\"}";
                        String requestData = Utils.getRequestDataString(context, "TEMbl", "updateBookmark", jsonData);
                        // The list on screen changes only after the server confirms and the data
                        // has been fetched again, not here.
                        callupdateBookmark(requestData, testid, serialno);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Found by id rather than bound by ButterKnife. It is assigned only here, after the
            // listeners above were registered.
            viewPager = (CustomViewPager) findViewById(R.id.test_pager);
            // With swiping set to none, pages in this class change only through
            // setCurrentIteminPager, called by changepage and the initial setup.
            viewPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.none);

            // The adapter is created once, over the list already filled by the first response.
            // Later refreshes notify it instead of creating a new one.
            bookMarkQuestionPagerAdaptor = new BookMarkQuestionPagerAdaptor(context, questionObjectArrayList);
            viewPager.setAdapter(bookMarkQuestionPagerAdaptor);
            // Starts on the first question without animation; setCurrentIteminPager repeats the
            // same jump.
            viewPager.setCurrentItem(0, false);
            setCurrentIteminPager(0);

            // The content is shown even when the first filter pass produced no questions, in which
            // case the pager is empty.
            mainbookmark_rl.setVisibility(View.VISIBLE);
            ll_no_bookmark.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the updated bookmark list for one test. On success it stores the returned token and
     * reloads the bookmarks. The last two parameters are final so the anonymous callback can
     * capture them.
     */
    private void callupdateBookmark(String jsonData, final String testid, final String serialno) {
        // With no network nothing is sent and nothing is shown; the bookmark stays on screen.
        if (Utils.networkAvailable(context)) {
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).savebookmark(jsonData).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    // A null body, as on an HTTP error, is ignored without any message.
                    String responseBody = response.body();
                    if (responseBody != null) {
                        try {
                            JSONObject jsonRootObject = new JSONObject(responseBody);
                            String result = jsonRootObject.getString("result");
                            // Only a "success" result, compared ignoring case, stores the token
                            // and triggers the reload.
                            if (result.equalsIgnoreCase("success")) {
                                // Replaces the stored ACCESS_TOKEN with the one from this reply.
                                // If the key is missing, getString throws JSONException and the
                                // reload below does not run.
                                AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", jsonRootObject.getString("ACCESS_TOKEN"));

                                // Reloads the whole list. Because firsttime is now false, the
                                // response only refills and notifies the existing adapter.
                                String requestData = Utils.getRequestDataString(context, "TEMbl","getBookmarkQuestions", "{}");
                                callgetBookmarkQuestions(requestData);

                            } else {
                                // Any other result string gets the same generic connection message
                                // as a network failure.
                                Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                }

            });
        }
    }

    /**
     * Moves one page in the direction given by flag ("next" or "previous", ignoring case) and
     * re-enables the arrows that the click listeners turned off. Any other flag moves nothing but
     * still re-enables after the delay.
     */
    public void changepage(String flag) {
        int currentposition = viewPager.getCurrentItem();

        if (flag.equalsIgnoreCase("next")) {
            // With 5 questions the last index is 4, so "next" on page 4 stays put. With an empty
            // list, 0 >= -1 also stays put.
            if (currentposition >= questionObjectArrayList.size() - 1) {
                img_previousbtn.setEnabled(true);
                img_nextbtn.setEnabled(true);
                // At the end the arrows are re-enabled at once and the method returns, skipping
                // the delayed re-enable below.
                return;
            } else {
                setCurrentIteminPager(getItem(+1));
            }
        } else if (flag.equalsIgnoreCase("previous")) {
            // "previous" on the first page does nothing except re-enable the arrows.
            if (currentposition == 0) {
                img_previousbtn.setEnabled(true);
                img_nextbtn.setEnabled(true);
                return;
            } else {
                setCurrentIteminPager(getItem(-1));
            }
        }

        // A Handler created with no arguments posts to this thread's looper, here the UI thread.
        // The arrows come back on 500 ms after a move, which limits how fast taps can change
        // pages.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                img_previousbtn.setEnabled(true);
                img_nextbtn.setEnabled(true);
            }
        }, 500);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Fetches all bookmarks, rebuilds the filtered list from the current language and test
     * choices, and then either builds the view on the first success or refreshes the adapter. It
     * is called from onCreate and after every successful bookmark update.
     */
    private void callgetBookmarkQuestions(String jsonData) {
        if (!Utils.networkAvailable(context)) {
            // With no network it opens NoInternetActivity through the base class with request code
            // 1501 and sends no request.
            gotoActivity(NoInternetActivity.class, 1501);
        } else {
            try {
                // The progress dialog is dismissed on both the response and the failure path.
                showProgressDialog();
                ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getBookmarkQuestions(jsonData).enqueue(new retrofit2.Callback<BookmarkResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<BookmarkResponse> call, @NonNull Response<BookmarkResponse> response) {
                        dismissProgressDialog();
                        try {
                            // The field is replaced before the null check, so a response with no
                            // body also clears the previous data.
                            bookmarkResponse = response.body();
                            if (bookmarkResponse != null) {
                                // Only "success", after trimming and ignoring case, counts as
                                // data; any other result shows the empty-bookmarks layout.
                                if (bookmarkResponse.getResult().trim().equalsIgnoreCase("success")) {
                                    questionObjectArrayList.clear();
                                    String testnameval;
                                    // On the first fetch the test list does not exist yet, so
                                    // "All" is used. On later fetches the existing test_name_array
                                    // is reused and is not rebuilt from the new data.
                                    if (test_name_array == null) {
                                        testnameval = "All";
                                    } else {
                                        testnameval = test_name_array[selectedTestname];
                                    }
                                    // The same filter rule as both dialogs, applied to the fresh
                                    // response.
                                    for (int i = 0; i < bookmarkResponse.getData().getBookmarkDetail().size(); i++) {
                                        if (selectedLanguage == 0) {
                                            // English: records with empty English question text
                                            // are skipped.
                                            if (!bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT().trim().isEmpty()) {
                                                if (testnameval.equalsIgnoreCase("All")) {
                                                    BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                                    bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                                    bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                                    bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                                    bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                                    bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT().trim());

                                                    bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1().trim());
                                                    bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2().trim());
                                                    bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3().trim());
                                                    bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4().trim());
                                                    bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5().trim());
                                                    bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6().trim());
                                                    bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7().trim());
                                                    bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8().trim());

                                                    bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1().trim());
                                                    bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2().trim());
                                                    bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3().trim());
                                                    bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4().trim());
                                                    bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5().trim());
                                                    bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6().trim());
                                                    bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7().trim());
                                                    bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8().trim());

                                                    bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER().trim());
                                                    bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION().trim());

                                                    bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID().trim());
                                                    bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS().trim());

                                                    questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                                } else {
                                                    if (bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim().equalsIgnoreCase(testnameval)) {
                                                        BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                                        bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                                        bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                                        bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                                        bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                                        bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT().trim());

                                                        bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1().trim());
                                                        bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2().trim());
                                                        bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3().trim());
                                                        bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4().trim());
                                                        bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5().trim());
                                                        bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6().trim());
                                                        bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7().trim());
                                                        bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8().trim());

                                                        bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1().trim());
                                                        bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2().trim());
                                                        bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3().trim());
                                                        bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4().trim());
                                                        bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5().trim());
                                                        bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6().trim());
                                                        bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7().trim());
                                                        bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8().trim());

                                                        bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER().trim());
                                                        bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION().trim());

                                                        bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID().trim());
                                                        bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS().trim());

                                                        questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                                    }
                                                }
                                            }
                                        } else {  // hindi
                                            // Hindi: records with empty Hindi question text are
                                            // skipped.
                                            if (!bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT_H().trim().isEmpty()) {
                                                if (testnameval.equalsIgnoreCase("All")) {
                                                    BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                                    bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                                    bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                                    bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                                    bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                                    bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT_H().trim());

                                                    bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1_H().trim());
                                                    bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2_H().trim());
                                                    bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3_H().trim());
                                                    bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4_H().trim());
                                                    bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5_H().trim());
                                                    bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6_H().trim());
                                                    bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7_H().trim());
                                                    bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8_H().trim());

                                                    bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1_H().trim());
                                                    bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2_H().trim());
                                                    bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3_H().trim());
                                                    bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4_H().trim());
                                                    bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5_H().trim());
                                                    bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6_H().trim());
                                                    bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7_H().trim());
                                                    bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8_H().trim());

                                                    bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER_H().trim());
                                                    bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION_H().trim());

                                                    bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID_H().trim());
                                                    bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS_H().trim());

                                                    questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                                } else {
                                                    if (bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim().equalsIgnoreCase(testnameval)) {
                                                        BookMarkSingleQuestionObject bookMarkSingleQuestionObject = new BookMarkSingleQuestionObject();

                                                        bookMarkSingleQuestionObject.setSERIAL_NO(bookmarkResponse.getData().getBookmarkDetail().get(i).getSERIAL_NO().trim());
                                                        bookMarkSingleQuestionObject.setTEST_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_ID().trim());
                                                        bookMarkSingleQuestionObject.setTEST_NAME(bookmarkResponse.getData().getBookmarkDetail().get(i).getTEST_NAME().trim());
                                                        bookMarkSingleQuestionObject.setQUESTION_TYPE(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TYPE().trim());
                                                        bookMarkSingleQuestionObject.setQUESTION_TEXT(bookmarkResponse.getData().getBookmarkDetail().get(i).getQUESTION_TEXT_H().trim());

                                                        bookMarkSingleQuestionObject.setOPT1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT1_H().trim());
                                                        bookMarkSingleQuestionObject.setOPT2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT2_H().trim());
                                                        bookMarkSingleQuestionObject.setOPT3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT3_H().trim());
                                                        bookMarkSingleQuestionObject.setOPT4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT4_H().trim());
                                                        bookMarkSingleQuestionObject.setOPT5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT5_H().trim());
                                                        bookMarkSingleQuestionObject.setOPT6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT6_H().trim());
                                                        bookMarkSingleQuestionObject.setOPT7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT7_H().trim());
                                                        bookMarkSingleQuestionObject.setOPT8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPT8_H().trim());

                                                        bookMarkSingleQuestionObject.setOPTB1(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB1_H().trim());
                                                        bookMarkSingleQuestionObject.setOPTB2(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB2_H().trim());
                                                        bookMarkSingleQuestionObject.setOPTB3(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB3_H().trim());
                                                        bookMarkSingleQuestionObject.setOPTB4(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB4_H().trim());
                                                        bookMarkSingleQuestionObject.setOPTB5(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB5_H().trim());
                                                        bookMarkSingleQuestionObject.setOPTB6(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB6_H().trim());
                                                        bookMarkSingleQuestionObject.setOPTB7(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB7_H().trim());
                                                        bookMarkSingleQuestionObject.setOPTB8(bookmarkResponse.getData().getBookmarkDetail().get(i).getOPTB8_H().trim());

                                                        bookMarkSingleQuestionObject.setCORRECT_ANSWER(bookmarkResponse.getData().getBookmarkDetail().get(i).getCORRECT_ANSWER_H().trim());
                                                        bookMarkSingleQuestionObject.setSOLUTION(bookmarkResponse.getData().getBookmarkDetail().get(i).getSOLUTION_H().trim());

                                                        bookMarkSingleQuestionObject.setESSAY_ID(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_ID_H().trim());
                                                        bookMarkSingleQuestionObject.setEASSY_DETAILS(bookmarkResponse.getData().getBookmarkDetail().get(i).getEASSY_DETAILS_H().trim());

                                                        questionObjectArrayList.add(bookMarkSingleQuestionObject);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The first success calls drawQuestionsView, which uses the
                                    // list just built. The flag is cleared first, so later
                                    // responses never wire the listeners twice.
                                    if (firsttime) {
                                        firsttime = false;
                                        drawQuestionsView();
                                    } else {
                                        // Later successes show the content again, in case an
                                        // earlier non-success result had switched to the empty
                                        // layout.
                                        mainbookmark_rl.setVisibility(View.VISIBLE);
                                        ll_no_bookmark.setVisibility(View.GONE);
                                        bookMarkQuestionPagerAdaptor.notifyDataSetChanged();
                                    }
                                } else { //if there is no question for the Bookmark
                                    // A non-success result shows the empty layout and gives the
                                    // pager a new adapter over the cleared list. This relies on
                                    // viewPager having been assigned by an earlier successful
                                    // load.
                                    ll_no_bookmark.setVisibility(View.VISIBLE);
                                    mainbookmark_rl.setVisibility(View.GONE);
                                    questionObjectArrayList.clear();
                                    bookMarkQuestionPagerAdaptor = new BookMarkQuestionPagerAdaptor(context, questionObjectArrayList);
                                    viewPager.setAdapter(bookMarkQuestionPagerAdaptor);
                                }
                            } else {
                                // A null body gets the generic connection message. Any exception
                                // in this handler is only printed.
                                Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BookmarkResponse> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        dismissProgressDialog();
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                            gotoActivity(NoInternetActivity.class, 1501);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Jumps to pos without smooth scrolling. Callers keep pos within the list.
     */
    public void setCurrentIteminPager(final int pos) {
        viewPager.setCurrentItem(pos, false);
    }

}
