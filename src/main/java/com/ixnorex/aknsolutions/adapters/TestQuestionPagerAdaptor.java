/*
 * Builds one ViewPager page per question, with the layout picked by question type, and wires it so
 * the student can answer. Types 2 and 10 get a text box that saves on every edit. All other types
 * get a map from tappable views to answer values. A tap runs choose, which rewrites the question's
 * answer string and saves it through saveAnswer. showChoices then repaints every mark in the map
 * from that string. The answer string is the state the views share, so a page rebuilt by
 * instantiateItem shows the answer already stored in the question.
 */
package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.DBHelper;
import com.ixnorex.aknsolutions.pojos.QuestionObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adaptor for the question Viewpager of a test being taken: each question on the solution page
 * layout of its type, without the solution, where the student answers it. The answer is kept in the
 * question and in DBHelper in the form the solution and report screens read back: 7 a letter, 5 the
 * letters (ac), 8 true / false, 9 a digit, 2 the text, 4 and 3 the pairs (a-r,b-p), 10 "s" with the
 * text as base64 in SUBJECTIVE_ANS_BASE64; "" when it is not answered.
 */
public class TestQuestionPagerAdaptor extends PagerAdapter {

    /**
     * The character at an index names that row or column: row 1 with column 2 gives the pair
     * "b-r", and rows 0 to 7 give the option letters a to h.
     */
    private static final String ROWS = "abcdefgh";
    private static final String COLUMNS = "pqrstuvw";

    private Context context;
    private ArrayList<QuestionObject> questionObjectArrayList;
    private DBHelper mydb;

    public TestQuestionPagerAdaptor(Context context, ArrayList<QuestionObject> questionObjectList, DBHelper mydb) {
        this.context = context;
        this.questionObjectArrayList = questionObjectList;
        this.mydb = mydb;
    }

    @Override
    public int getCount() {
        return questionObjectArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page itself as the key object, so identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A removed page keeps no state; when it is instantiated again, its marks are rebuilt from
        // the question's answer.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final QuestionObject questionObject = questionObjectArrayList.get(position);
        // Type codes are compared as exact strings, so trimming keeps stray spaces from sending a
        // question to the fallback layout.
        final String type = questionObject.getQUESTION_TYPE().trim();
        // The type-7 layout is the fallback for type 7 and for any code not listed below.
        int layout = R.layout.solution_viewpager_items_qt7;
        if (type.equals("5")) {
            layout = R.layout.solution_viewpager_items_qt5;
        } else if (type.equals("8")) {
            layout = R.layout.solution_viewpager_items_qt8;
        } else if (type.equals("2")) {
            layout = R.layout.solution_viewpager_items_qt2;
        } else if (type.equals("9")) {
            layout = R.layout.solution_viewpager_items_qt9;
        } else if (type.equals("10")) {
            layout = R.layout.solution_viewpager_items_qt10;
        } else if (type.equals("3") || type.equals("4")) {
            layout = R.layout.solution_viewpager_items_qt4;
        }
        View v = LayoutInflater.from(context).inflate(layout, container, false);

        ((TextView) v.findViewById(R.id.qnnotxt)).setText((position + 1) + "/" + getCount());
        ((TextView) v.findViewById(R.id.right_marks)).setText(questionObject.getRIGHT_MARKS());
        ((TextView) v.findViewById(R.id.wrong_marks)).setText(questionObject.getWRONG_MARKS());
        // An ESSAY_ID of "0" means the question has no essay, so the essay card is hidden.
        if (questionObject.getESSAY_ID().equalsIgnoreCase("0")) {
            v.findViewById(R.id.crdview_essay).setVisibility(View.GONE);
        } else {
            setHtml(v.findViewById(R.id.essaywebview), questionObject.getEASSY_DETAILS());
        }
        setHtml(v.findViewById(R.id.questionwebview), questionObject.getQUESTION_TEXT());
        // the solution part of the layout stays hidden while the test is taken
        ((View) v.findViewById(R.id.tv_solution).getParent()).setVisibility(View.GONE);

        if (type.equals("2") || type.equals("10")) {
            // The text types need no choice map, since their answer comes from typing.
            textAnswer(v, questionObject, type);
        } else {
            final Map<View, String> choices = choices(v, questionObject, type);
            for (final Map.Entry<View, String> choice : choices.entrySet()) {
                // For tick-box images the listener goes on the image's parent, so the whole option
                // row can be tapped while the image still shows the mark.
                View tap = choice.getKey() instanceof ImageView ? (View) choice.getKey().getParent() : choice.getKey();
                tap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        choose(questionObject, type, choice.getValue());
                        // Every choice is repainted, not only the tapped one, because a tap can
                        // also unmark others: the previous single choice, or another pair in the
                        // same type-4 row.
                        showChoices(choices, questionObject, type);
                    }
                });
            }
            showChoices(choices, questionObject, type);
        }
        container.addView(v);
        return v;
    }

    /**
     * Resolves an id from its name at run time so the loops can build names such as
     * "option3_webview"; the layout must declare each id built this way.
     */
    private View find(View v, String id) {
        return v.findViewById(context.getResources().getIdentifier(id, "id", context.getPackageName()));
    }

    private void setHtml(View webView, String html) {
        ((WebView) webView).getSettings().setJavaScriptEnabled(true);
        ((WebView) webView).loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    /** The views the student taps on the page (an option's tick box for types 5 and 8) with the answer each stands for. */
    private Map<View, String> choices(View v, QuestionObject q, String type) {
        Map<View, String> choices = new LinkedHashMap<>();
        // An empty option or match text means that slot is unused.
        String[] options = {q.getOPT1(), q.getOPT2(), q.getOPT3(), q.getOPT4(), q.getOPT5(), q.getOPT6(), q.getOPT7(), q.getOPT8()};
        String[] matches = {q.getOPTB1(), q.getOPTB2(), q.getOPTB3(), q.getOPTB4(), q.getOPTB5(), q.getOPTB6(), q.getOPTB7(), q.getOPTB8()};
        if (type.equals("9")) {
            for (int digit = 0; digit <= 9; digit++) {
                choices.put(find(v, "txt_singledigit_" + digit), String.valueOf(digit));
            }
        } else if (type.equals("3") || type.equals("4")) {
            // Cell (row, column) becomes a choice only when both the row's option and the column's
            // match have text; with options a and b and matches p, q and r, that makes six cells.
            for (int row = 0; row < 8; row++) {
                String letter = String.valueOf(ROWS.charAt(row)).toUpperCase();
                show(find(v, "ll_option" + letter), find(v, "wv_option" + letter), options[row]);
                show(find(v, "ll_option" + (row + 1)), find(v, "option" + (row + 1) + "_webview"), matches[row]);
                for (int column = 0; column < 8; column++) {
                    View cell = find(v, "option" + letter + "_" + String.valueOf(COLUMNS.charAt(column)).toUpperCase() + "_textview");
                    if (options[row].isEmpty() || matches[column].isEmpty()) {
                        cell.setVisibility(View.GONE);
                    } else {
                        choices.put(cell, ROWS.charAt(row) + "-" + COLUMNS.charAt(column));
                    }
                }
                // With no option text, the parent of the row's P cell is hidden as well as its
                // cells.
                if (options[row].isEmpty()) {
                    ((View) find(v, "option" + letter + "_P_textview").getParent()).setVisibility(View.GONE);
                }
            }
        } else {
            // Type 8 uses only the first two options, meaning true and false; types 7 and 5 use up
            // to eight, valued a to h.
            for (int n = 1; n <= (type.equals("8") ? 2 : 8); n++) {
                // The right or wrong indicator stays hidden while the test is taken.
                find(v, "answerstatus_option" + n).setVisibility(View.GONE);
                if (show(find(v, "ll_option" + n), find(v, "option" + n + "_webview"), options[n - 1])) {
                    String answer = type.equals("8") ? (n == 1 ? "true" : "false") : String.valueOf(ROWS.charAt(n - 1));
                    // For type 7 the whole option row is the tap target and mark; the other types
                    // mark their tick box.
                    choices.put(type.equals("7") ? find(v, "ll_option" + n) : find(v, "option" + n + "_checkbox"), answer);
                }
            }
        }
        return choices;
    }

    /** Shows the option with its text, or hides it when it has none. */
    private boolean show(View option, View webView, String text) {
        option.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        if (!text.isEmpty()) {
            setHtml(webView, text);
        }
        return !text.isEmpty();
    }

    private static boolean chosen(String answer, String choice, String type) {
        if (type.equals("5")) {
            // A substring test works here because type-5 choices are single letters.
            return answer.contains(choice);
        } else if (type.equals("3") || type.equals("4")) {
            // Whole pairs are compared, so an empty answer, which splits to [""], marks nothing.
            return Arrays.asList(answer.split(",")).contains(choice);
        }
        return answer.equals(choice);
    }

    /** Taps the choice in or out of the answer: one of them (7, 8, 9), any letters (5), pairs (3), a pair a row (4). */
    private void choose(QuestionObject q, String type, String choice) {
        String answer = q.getSTUDENT_ANSWER_RESPONSE();
        boolean chosen = chosen(answer, choice, type);
        if (type.equals("5")) {
            // A letter is removed if present and appended if not, then the letters are sorted, so
            // tapping c and then a stores "ac".
            char[] letters = (chosen ? answer.replace(choice, "") : answer + choice).toCharArray();
            Arrays.sort(letters);
            answer = new String(letters);
        } else if (type.equals("3") || type.equals("4")) {
            ArrayList<String> pairs = new ArrayList<>();
            for (String pair : answer.split(",")) {
                // Empty pieces from splitting "" are dropped, as is the tapped pair, and for type
                // 4 so is any other pair in the tapped row. Example for type 4: answer "a-p,b-q",
                // tapping "a-r" keeps "b-q", adds "a-r" and stores "a-r,b-q".
                if (!pair.isEmpty() && !pair.equals(choice) && !(type.equals("4") && pair.charAt(0) == choice.charAt(0))) {
                    pairs.add(pair);
                }
            }
            if (!chosen) {
                pairs.add(choice);
            }
            // Sorting orders the pairs by row letter and then by column letter.
            Collections.sort(pairs);
            answer = TextUtils.join(",", pairs);
        } else {
            // For single-choice types, tapping the current choice clears the answer to ""; tapping
            // any other choice replaces it.
            answer = chosen ? "" : choice;
        }
        saveAnswer(q, answer);
    }

    private void showChoices(Map<View, String> choices, QuestionObject q, String type) {
        for (Map.Entry<View, String> choice : choices.entrySet()) {
            boolean chosen = chosen(q.getSTUDENT_ANSWER_RESPONSE(), choice.getValue(), type);
            View mark = choice.getKey();
            // Tick-box images show a checkbox for type 5 and a radio button otherwise; text views,
            // which are digit circles and matrix cells, get a round background; any other view
            // gets a border.
            if (mark instanceof ImageView) {
                ((ImageView) mark).setImageResource(type.equals("5") ? (chosen ? R.mipmap.checkbox_green_selected : R.mipmap.check_box_gray)
                        : (chosen ? R.mipmap.radio_button_green_selected : R.mipmap.radio_button_gray));
            } else if (mark instanceof TextView) {
                mark.setBackgroundResource(chosen ? R.drawable.singledigit_options_circular_selected_bg : R.drawable.singledigit_options_circular_unselected_bg);
            } else {
                mark.setBackgroundResource(chosen ? R.drawable.solution_border_green_selected : R.drawable.question_border);
            }
        }
    }

    /** The text box of a fill in the blank (2) or subjective (10) question. */
    private void textAnswer(View v, final QuestionObject q, final String type) {
        v.findViewById(R.id.card_fillintheblank).setVisibility(View.VISIBLE);
        if (type.equals("2")) {
            // Only type 2 hides this status view.
            v.findViewById(R.id.answerstatus_option).setVisibility(View.GONE);
        }
        EditText answerText = v.findViewById(R.id.fillintheblanks_edittext);
        answerText.setEnabled(true);
        // The subjective text is decoded with the platform default charset, the same one getBytes
        // uses when it is encoded below.
        answerText.setText(type.equals("10") ? new String(Base64.decode(q.getSUBJECTIVE_ANS_BASE64(), Base64.NO_WRAP))
                : q.getSTUDENT_ANSWER_RESPONSE());
        answerText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored text is trimmed, but the text in the box is left as typed.
                String text = s.toString().trim();
                if (type.equals("10")) {
                    q.setSUBJECTIVE_ANS_BASE64(Base64.encodeToString(text.getBytes(), Base64.NO_WRAP));
                    // The subjective text is stored in its own column. The answer response is only
                    // "s" or "", which marks the question as answered or not.
                    mydb.updateTestDataSubjectiveAns(q.getID_PRIMARY(), q.getSUBJECTIVE_ANS_BASE64(), "");
                    saveAnswer(q, text.isEmpty() ? "" : "s");
                } else {
                    saveAnswer(q, text);
                }
            }
        });
    }

    /**
     * Each change of answer goes through here, so the in-memory question and the database stay in
     * step.
     */
    private void saveAnswer(QuestionObject q, String answer) {
        q.setSTUDENT_ANSWER_RESPONSE(answer);
        mydb.updateTestData(q.getID_PRIMARY(), answer);
    }
}
