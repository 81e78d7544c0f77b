/*
 * Builds the read-only solution pages that a ViewPager shows for a list of bookmarked questions,
 * one page per list entry. instantiateItem reads the entry's question-type code and passes the
 * work to one builder per layout. Each builder inflates its layout, may paint a watermark image
 * kept in app preferences, loads question, essay, option and solution HTML into WebViews through
 * setHtmlinWebView, marks the correct answer taken from CORRECT_ANSWER, and adds the page to the
 * pager itself. The context and the question list are the only shared state, and the adapter only
 * reads them. destroyItem removes a page again, and getItemPosition makes every page rebuild when
 * the data set is reported as changed.
 */
package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.BookMarkSingleQuestionObject;
import com.ixnorex.aknsolutions.pojos.InstituteUrlResponse;

import java.util.ArrayList;

/**
 * Pages are built from scratch on every instantiateItem call: a fresh layout is inflated and each
 * view in it is set up, so nothing from an earlier page carries over. The pager uses the returned
 * root view itself as the page key, which is why isViewFromObject compares by identity and
 * destroyItem removes the key object directly.
 */
public class BookMarkQuestionPagerAdaptor extends PagerAdapter {

    /**
     * Supplies the layout inflater, the preference store, the drawables and colors, and the font
     * helpers, so it has to stay usable for as long as the pager can create pages.
     */
    Context context;
    /**
     * The caller's list is held by reference, not copied, so later edits to it are seen by
     * getCount and by the builders. Position always indexes straight into it, so an entry must
     * exist at every position from 0 to size minus 1.
     */
    ArrayList<BookMarkSingleQuestionObject> questionObjectArrayList;

    /**
     * Stores both references without checks; a null list would make the first getCount call throw.
     */
    public BookMarkQuestionPagerAdaptor(Context context, ArrayList<BookMarkSingleQuestionObject> questionObjectArrayList) {

        this.context = context;
        this.questionObjectArrayList = questionObjectArrayList;
    }

    @Override
    public int getCount() {

        // One page per entry; an empty list gives zero pages, so instantiateItem is never asked
        // for a position.
        return questionObjectArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // The key object returned by instantiateItem is the page root itself, so a reference
        // comparison is enough. The cast assumes every inflated page root is a ScrollView; a root
        // of any other type would throw ClassCastException here.
        return view == ((ScrollView) object);
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE tells the ViewPager that no page keeps its place, so after
        // notifyDataSetChanged it destroys and re-creates every page in its window rather than
        // reusing stale views. The cost is a full rebuild, WebView loads included.
        return POSITION_NONE;
    }

    /**
     * Picks a builder from the entry's question-type code; each builder adds the page to the
     * container and returns it as the key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        BookMarkSingleQuestionObject questionObject = questionObjectArrayList.get(position);

        // Codes are compared as strings, ignoring case: "7" single-answer options, "5" options
        // where several can be correct, "8" two options keyed true or false, "2" one answer box,
        // "4" and "3" an item grid, "9" a row of digits, "10" question and solution only. A null
        // code would throw at this first comparison.
        if (questionObject.getQUESTION_TYPE().equalsIgnoreCase("7")){

            return multipleChoice_7_View(container, position);
        }
        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("5")){

            return multipleResponse_5_View(container, position);
        }
        else if (questionObject.getQUESTION_TYPE().equalsIgnoreCase("8")){

            return TrueFalse_8_View(container, position);
        }
        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("2")){

            return FillInTheBlanks_2_View(container, position);
        }
        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("4")){

            return MatchFollowing_4_View(container, position);
        }
        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("3")){

            // Type 3 goes to a builder that inflates the same grid layout as type 4 and runs the
            // same steps, so both types look alike on screen.
            return MatchMatrix_3_View(container, position);
        }
        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("9")){

            return SingleDigit_9_View(container, position);
        }
        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("10")){

            return SubjectiveType_10_View(container, position);
        }

        // For any other code no view is built or added, and null goes back to the pager as the
        // page key.
        return null;
    }

    /**
     * Builds a page whose option rows are keyed a to h. Only the row whose key equals
     * CORRECT_ANSWER as a whole gets the green border and the "Correct Answer" label, through
     * multipleChoiceSelectedOptions.
     */
    public View multipleChoice_7_View(ViewGroup container, int position){

        // Every builder starts the same way: a LayoutInflater taken from the context's system
        // services turns the page layout into views.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot false returns the layout's own root, not the container, and leaves it
        // detached; the method adds it exactly once at the end, after every child has been set up.
        View rootView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt7, container, false);

        // code for assigning watermark

        InstituteUrlResponse.waterMrkObject  object=
                AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");

        // The watermark settings come from preferences under "watermark_key", and only a publish
        // value of "1" turns the watermark on. The value is trimmed first, so " 1 " also enables
        // it, while "0" or any other text leaves the layout's own background.
        if(object.getPublish().trim().equalsIgnoreCase("1")){

            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.qt7_main_ll);
            // The image is stored apart from the settings object, as a Base64 string under
            // "watermarkBase64Image".
            String base64String = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image","");

            // Base64.DEFAULT expects the standard alphabet and tolerates line breaks; malformed
            // text makes Base64.decode throw IllegalArgumentException, and nothing in this method
            // catches it.
            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            // BitmapFactory.decodeByteArray returns null instead of throwing when the bytes are
            // not an image format it can read.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            // Wraps the decoded image so it can serve as a view background.
            BitmapDrawable d = new BitmapDrawable(bitmap);

            // A repeat value of "0" tiles the image across the layout in both directions; for any
            // other value no tile mode is set, so the single bitmap is drawn scaled to the
            // layout's bounds.
            if (object.getRepeat().trim().equalsIgnoreCase("0"))
                d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            // The watermark is painted on qt7_main_ll, the layout that this single-answer page
            // uses as its watermark target.
            layout.setBackground(d);
        }
        ///////End for assigning watermark///////////////

        // marks are fixed here; the marks row is hidden when marks is "0"

        String marks  = "0";

        marks  = marks.trim();

        View line1           =       rootView.findViewById(R.id.questionmarksline);
        LinearLayout marksll = (LinearLayout) rootView.findViewById(R.id.questionmarksll);

        // The marks text is fixed to "0" just above, so on this page the divider line and the
        // marks row are hidden every time; the else branch only runs where a builder fixes another
        // value.
        if (marks.equalsIgnoreCase("0")){

            line1.setVisibility(View.GONE);
            marksll.setVisibility(View.GONE);
        }
        else {

            line1.setVisibility(View.VISIBLE);
            marksll.setVisibility(View.VISIBLE);
        }

        TextView qn_no_txt = (TextView) rootView.findViewById(R.id.qnnotxt);

        // A one-based counter over the whole list: position 0 in a list of 12 reads "1/12", and
        // position 11 reads "12/12".
        qn_no_txt.setText((position+1)+"/"+questionObjectArrayList.size());

        // setting fonts

        TextView txt_ques_no    = (TextView) rootView.findViewById(R.id.txt_ques_no);
        // Caption views for the question number and the marks; both get the regular typeface from
        // the Utils helper.
        TextView txt_ques_marks = (TextView) rootView.findViewById(R.id.txt_ques_marks);

        Utils.setRobotoRegularFont(context,txt_ques_no);
        Utils.setRobotoRegularFont(context,txt_ques_marks);

        TextView right_marks =(TextView) rootView.findViewById(R.id.right_marks);
        // Right and wrong marks are not read from the entry, so both always show "NA", set in the
        // bold typeface from Utils.
        right_marks.setText("NA");
        Utils.setRobotoBoldFont(context,right_marks);

        TextView wrong_marks =(TextView) rootView.findViewById(R.id.wrong_marks);
        wrong_marks.setText("NA");
        Utils.setRobotoBoldFont(context,wrong_marks);

        // Card holding the essay WebView; whether it shows is decided after all views are looked
        // up.
        LinearLayout crdview_essay = (LinearLayout) rootView.findViewById(R.id.crdview_essay);

        WebView wv_question_essay = (WebView) rootView.findViewById(R.id.essaywebview);
        // JavaScript has to be on for every WebView that receives content through
        // setHtmlinWebView, because that method inserts the MathJax script whenever the HTML
        // contains an equation class.
        wv_question_essay.getSettings().setJavaScriptEnabled(true);

        WebView wv_question_text = (WebView) rootView.findViewById(R.id.questionwebview);
        wv_question_text.getSettings().setJavaScriptEnabled(true);

        // Each option row starts hidden and is shown later only if its text is non-empty.
        final RelativeLayout optionA_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option1);
        // The row tag is the one-based position, the fixed text "9108" and the option number,
        // joined as strings: for position 4 and option 1 that is "5" + "9108" + "1" = "591081".
        optionA_ll.setTag((position+1) + "9108" + "1");
        optionA_ll.setVisibility(View.GONE);

        final RelativeLayout optionB_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option2);
        optionB_ll.setTag((position+1) + "9108" + "2");
        optionB_ll.setVisibility(View.GONE);

        final RelativeLayout optionC_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option3);
        optionC_ll.setTag((position+1) + "9108" + "3");
        optionC_ll.setVisibility(View.GONE);

        final RelativeLayout optionD_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option4);
        optionD_ll.setTag((position+1) + "9108" + "4");
        optionD_ll.setVisibility(View.GONE);

        final RelativeLayout optionE_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option5);
        optionE_ll.setTag((position+1) + "9108" + "5");
        optionE_ll.setVisibility(View.GONE);

        final RelativeLayout optionF_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option6);
        optionF_ll.setTag((position+1) + "9108" + "6");
        optionF_ll.setVisibility(View.GONE);

        final RelativeLayout optionG_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option7);
        optionG_ll.setTag((position+1) + "9108" + "7");
        optionG_ll.setVisibility(View.GONE);

        final RelativeLayout optionH_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option8);
        optionH_ll.setTag((position+1) + "9108" + "8");
        optionH_ll.setVisibility(View.GONE);

        // One status label per option row; multipleChoiceSelectedOptions either fills it with
        // "Correct Answer" or hides it.
        TextView textView_optionA = (TextView) rootView.findViewById(R.id.answerstatus_option1);
        TextView textView_optionB = (TextView) rootView.findViewById(R.id.answerstatus_option2);
        TextView textView_optionC = (TextView) rootView.findViewById(R.id.answerstatus_option3);
        TextView textView_optionD = (TextView) rootView.findViewById(R.id.answerstatus_option4);
        TextView textView_optionE = (TextView) rootView.findViewById(R.id.answerstatus_option5);
        TextView textView_optionF = (TextView) rootView.findViewById(R.id.answerstatus_option6);
        TextView textView_optionG = (TextView) rootView.findViewById(R.id.answerstatus_option7);
        TextView textView_optionH = (TextView) rootView.findViewById(R.id.answerstatus_option8);

        // All eight option WebViews are prepared, even when the entry fills fewer of them.
        WebView wv_optionA = (WebView) rootView.findViewById(R.id.option1_webview);
        wv_optionA.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionB = (WebView) rootView.findViewById(R.id.option2_webview);
        wv_optionB.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionC = (WebView) rootView.findViewById(R.id.option3_webview);
        wv_optionC.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionD = (WebView) rootView.findViewById(R.id.option4_webview);
        wv_optionD.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionE = (WebView) rootView.findViewById(R.id.option5_webview);
        wv_optionE.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionF = (WebView) rootView.findViewById(R.id.option6_webview);
        wv_optionF.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionG = (WebView) rootView.findViewById(R.id.option7_webview);
        wv_optionG.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionH = (WebView) rootView.findViewById(R.id.option8_webview);
        wv_optionH.getSettings().setJavaScriptEnabled(true);

        // An ESSAY_ID of "0" means the entry has no essay: the card is hidden and nothing is
        // loaded into its WebView. Any other id, even one whose text is empty, shows the card.
        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0") ) {

            crdview_essay.setVisibility(View.GONE);
        }
        else {

            crdview_essay.setVisibility(View.VISIBLE);
            // The essay HTML comes from getEASSY_DETAILS and goes through the same equation check
            // as every other text.
            setHtmlinWebView(wv_question_essay,questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // The question text is loaded for every entry, whatever its essay state.
        setHtmlinWebView(wv_question_text,questionObjectArrayList.get(position).getQUESTION_TEXT());

        // A row is shown and styled only when its text is non-empty. With OPT1 to OPT4 filled and
        // OPT5 to OPT8 empty, rows a to d appear and rows e to h stay hidden with the layout's
        // default styling.
        if(!questionObjectArrayList.get(position).getOPT1().isEmpty()) {

            setHtmlinWebView(wv_optionA,questionObjectArrayList.get(position).getOPT1());
            optionA_ll.setVisibility(View.VISIBLE);

            // The key letters follow row order, so row n is compared with the nth letter of the
            // alphabet: OPT1 with "a", OPT2 with "b" and so on.
            multipleChoiceSelectedOptions("a",optionA_ll,position,textView_optionA);
        }

        if(!questionObjectArrayList.get(position).getOPT2().isEmpty()) {

            setHtmlinWebView(wv_optionB,questionObjectArrayList.get(position).getOPT2());
            optionB_ll.setVisibility(View.VISIBLE);

            // Row b is handled exactly like row a; the eight blocks differ only in getter, views
            // and key.
            multipleChoiceSelectedOptions("b",optionB_ll,position,textView_optionB);
        }

        if(!questionObjectArrayList.get(position).getOPT3().isEmpty()) {

            setHtmlinWebView(wv_optionC,questionObjectArrayList.get(position).getOPT3());
            optionC_ll.setVisibility(View.VISIBLE);

            multipleChoiceSelectedOptions("c",optionC_ll,position,textView_optionC);
        }

        if(!questionObjectArrayList.get(position).getOPT4().isEmpty()) {

            setHtmlinWebView(wv_optionD,questionObjectArrayList.get(position).getOPT4());
            optionD_ll.setVisibility(View.VISIBLE);

            multipleChoiceSelectedOptions("d",optionD_ll,position,textView_optionD);
        }

        if(!questionObjectArrayList.get(position).getOPT5().isEmpty()) {

            setHtmlinWebView(wv_optionE,questionObjectArrayList.get(position).getOPT5());
            optionE_ll.setVisibility(View.VISIBLE);

            multipleChoiceSelectedOptions("e",optionE_ll,position,textView_optionE);
        }

        if(!questionObjectArrayList.get(position).getOPT6().isEmpty()) {

            setHtmlinWebView(wv_optionF,questionObjectArrayList.get(position).getOPT6());
            optionF_ll.setVisibility(View.VISIBLE);

            multipleChoiceSelectedOptions("f",optionF_ll,position,textView_optionF);
        }

        if(!questionObjectArrayList.get(position).getOPT7().isEmpty()) {

            setHtmlinWebView(wv_optionG,questionObjectArrayList.get(position).getOPT7());
            optionG_ll.setVisibility(View.VISIBLE);

            multipleChoiceSelectedOptions("g",optionG_ll,position,textView_optionG);
        }

        if(!questionObjectArrayList.get(position).getOPT8().isEmpty()) {

            setHtmlinWebView(wv_optionH,questionObjectArrayList.get(position).getOPT8());
            optionH_ll.setVisibility(View.VISIBLE);

            // Row h, the last of eight; an entry cannot show more than eight options on this page.
            multipleChoiceSelectedOptions("h",optionH_ll,position,textView_optionH);
        }

        TextView tv_solution = (TextView) rootView.findViewById(R.id.tv_solution);
        // The solution heading gets the medium typeface from Utils.
        Utils.setRobotoMediumFont(context,tv_solution);

        // Trimming first makes whitespace-only solutions count as empty. getSOLUTION has to return
        // a string here, because trim is called on the result before any check.
        String solution = questionObjectArrayList.get(position).getSOLUTION().trim();

        // Example: a solution of "  \n " trims to "" and is replaced with "-NA-", which then loads
        // as plain text because it holds no equation class.
        if (solution.isEmpty() || solution.length()==0 || solution.equalsIgnoreCase("") || solution==null) {

            // show the no solution message ..
            solution = "-NA-";
        }

        WebView wv_solution = (WebView) rootView.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        // A transparent background here is applied again inside setHtmlinWebView, before and after
        // the load call.
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        setHtmlinWebView(wv_solution,solution);

        ((ViewPager) container).addView(rootView);

        // The view returned must be the same object that was just added, because it becomes the
        // page key that isViewFromObject matches and destroyItem removes.
        return rootView;
    }

    /**
     * Styles one visible option row of a single-answer page. It is called only for rows with
     * non-empty text, so hidden rows keep the layout's default look.
     */
    public void multipleChoiceSelectedOptions(String optionKey,RelativeLayout cardview,int position,TextView answerstatus){

        // Read again for every row rather than once per page; the value is the same for all eight
        // calls of a page.
        String correctAnswerOption = questionObjectArrayList.get(position).getCORRECT_ANSWER();

        // The whole CORRECT_ANSWER is compared with the one-letter key, case-insensitively and
        // without trimming. "C" matches row c, but "c " or "a,c" matches no row, and every row
        // then gets the plain border.
        if(optionKey.toLowerCase().equalsIgnoreCase(correctAnswerOption.toLowerCase())){

            // View.setBackground exists only from API 16 (Jelly Bean); older devices use
            // setBackgroundDrawable, which applies the same drawable.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                cardview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                cardview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }

            // This label and the colorSignInbtn background are the same pair the true/false,
            // multi-answer and answer-box pages use for their correct answer.
            answerstatus.setText("Correct Answer");
            answerstatus.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
        }
        else {

            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // Wrong rows get the ordinary question border, so only the correct row stands out.
                cardview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
            } else {
                cardview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
            }

            // GONE rather than empty text, so a wrong row leaves no space for a label.
            answerstatus.setVisibility(View.GONE);
        }
    }
    /**
     * Builds a page with question, optional essay and solution only; the answer card and the image
     * area are hidden. Unlike the other builders, every step runs inside a single try block.
     */
    public View SubjectiveType_10_View(ViewGroup container, int position){

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt10, container, false);

        // Any exception in the steps below, for example from decoding a malformed watermark, is
        // caught here. The inflated view is still returned, and if the failure came before
        // addView, that view was never added to the container.
        try {

            InstituteUrlResponse.waterMrkObject  object=
                    AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");

            // Same watermark test as the other pages: only a trimmed publish value of "1" paints
            // it.
            if(object.getPublish().trim().equalsIgnoreCase("1")){

                // On this page the watermark target is the view with id qt2_main_ll inside the
                // type-10 layout.
                LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.qt2_main_ll);
                String base64String = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image","");

                byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                BitmapDrawable d = new BitmapDrawable(bitmap);

                // As elsewhere, "0" tiles the image; any other value draws it once, scaled to the
                // layout.
                if (object.getRepeat().trim().equalsIgnoreCase("0"))
                    d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                layout.setBackground(d);
            }

            // marks are fixed here; the marks row is hidden when marks is "0"

            String marks  = "1";

            marks  = marks.trim();

            View line1           =       rootView.findViewById(R.id.questionmarksline);
            LinearLayout marksll = (LinearLayout) rootView.findViewById(R.id.questionmarksll);

            // With the fixed value "1", this page takes the else branch, so the marks divider and
            // row stay visible, unlike on every other page type.
            if (marks.equalsIgnoreCase("0")){

                line1.setVisibility(View.GONE);
                marksll.setVisibility(View.GONE);
            }
            else {

                line1.setVisibility(View.VISIBLE);
                marksll.setVisibility(View.VISIBLE);
            }

            TextView qn_no_txt = (TextView) rootView.findViewById(R.id.qnnotxt);

            // Same one-based counter as the other pages: position 2 of ten entries shows "3/10".
            qn_no_txt.setText((position+1)+"/"+questionObjectArrayList.size());

            TextView right_marks =(TextView) rootView.findViewById(R.id.right_marks);
            // Both mark texts read "NA" here as well, in the bold typeface.
            right_marks.setText("NA");
            Utils.setRobotoBoldFont(context,right_marks);

            TextView wrong_marks =(TextView) rootView.findViewById(R.id.wrong_marks);
            wrong_marks.setText("NA");
            Utils.setRobotoBoldFont(context,wrong_marks);

            TextView txt_ques_no    = (TextView) rootView.findViewById(R.id.txt_ques_no);
            TextView txt_ques_marks = (TextView) rootView.findViewById(R.id.txt_ques_marks);

            // The regular typeface goes on the number and marks captions, after the marks texts
            // are set; the order has no effect, as each call touches a different view.
            Utils.setRobotoRegularFont(context,txt_ques_no);
            Utils.setRobotoRegularFont(context,txt_ques_marks);


            LinearLayout crdview_essay = (LinearLayout) rootView.findViewById(R.id.crdview_essay);

            WebView wv_question_essay = (WebView) rootView.findViewById(R.id.essaywebview);
            wv_question_essay.getSettings().setJavaScriptEnabled(true);

            WebView wv_question_text = (WebView) rootView.findViewById(R.id.questionwebview);
            wv_question_text.getSettings().setJavaScriptEnabled(true);


            // Same essay rule: "0" hides the card, any other id loads the essay text.
            if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0") ) {

                crdview_essay.setVisibility(View.GONE);
            }
            else {

                crdview_essay.setVisibility(View.VISIBLE);
                setHtmlinWebView(wv_question_essay,questionObjectArrayList.get(position).getEASSY_DETAILS());
            }

            setHtmlinWebView(wv_question_text,questionObjectArrayList.get(position).getQUESTION_TEXT());

            // The answer card and the image area are looked up so they can be hidden.
            RelativeLayout card_fillintheblank = (RelativeLayout) rootView.findViewById(R.id.card_fillintheblank);
            RelativeLayout layout_img          = (RelativeLayout) rootView.findViewById(R.id.layout_img);

            EditText fillintheblanks_edittext = (EditText) rootView.findViewById(R.id.fillintheblanks_edittext);
            ImageView image_attacheed = (ImageView) rootView.findViewById(R.id.img_attach);

            // Both areas are hidden for every entry of this type, so the page shows only question,
            // essay and solution.
            card_fillintheblank.setVisibility(View.GONE);
            layout_img.setVisibility(View.GONE);

            TextView tv_solution = (TextView) rootView.findViewById(R.id.tv_solution);
            Utils.setRobotoMediumFont(context,tv_solution);

            // Same solution handling as the other builders: trimmed, and "-NA-" when nothing
            // remains.
            String solution = questionObjectArrayList.get(position).getSOLUTION().trim();

            if (solution.isEmpty() || solution.length()==0 || solution.equalsIgnoreCase("") || solution==null) {

                // show the no solution message ..
                solution = "-NA-";
            }

            WebView wv_solution = (WebView) rootView.findViewById(R.id.wv_solution);
            wv_solution.getSettings().setJavaScriptEnabled(true);
            wv_solution.setBackgroundColor(Color.TRANSPARENT);

            // The solution is loaded just before the page is added; both steps are still inside
            // the try block.
            setHtmlinWebView(wv_solution,solution);
            ((ViewPager) container).addView(rootView);

        }
        catch (Exception e){

            // Printing the stack trace is the only handling; the pager still receives the view as
            // its key, whether or not it was added.
            e.printStackTrace();
        }

        // Returned in every case, so the pager never receives null from this builder.
        return rootView;
    }

    /**
     * Builds a page with ten digit circles, 0 to 9. SingleDigitSelectedOptions paints the circle
     * whose digit equals CORRECT_ANSWER as correct and the others as unselected.
     */
    public View SingleDigit_9_View(ViewGroup container, int position){

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt9, container, false);

        InstituteUrlResponse.waterMrkObject  object=
                AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");

        // Same watermark rule as the other pages, here painted on qt9_main_ll.
        if(object.getPublish().trim().equalsIgnoreCase("1")){

            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.qt9_main_ll);
            String base64String = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image","");

            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            BitmapDrawable d = new BitmapDrawable(bitmap);

            // "0" tiles the watermark; any other value stretches one copy over the layout.
            if (object.getRepeat().trim().equalsIgnoreCase("0"))
                d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            layout.setBackground(d);
        }

        // marks are fixed here; the marks row is hidden when marks is "0"

        String marks  = "0";

        marks  = marks.trim();

        View line1           =       rootView.findViewById(R.id.questionmarksline);
        LinearLayout marksll = (LinearLayout) rootView.findViewById(R.id.questionmarksll);

        // Fixed at "0" above, so this page always hides the marks divider and row.
        if (marks.equalsIgnoreCase("0")){

            line1.setVisibility(View.GONE);
            marksll.setVisibility(View.GONE);
        }
        else {

            line1.setVisibility(View.VISIBLE);
            marksll.setVisibility(View.VISIBLE);
        }


        TextView qn_no_txt = (TextView) rootView.findViewById(R.id.qnnotxt);

        // Counter text, for example "5/20" for position 4 in a list of twenty.
        qn_no_txt.setText((position+1)+"/"+questionObjectArrayList.size());

        // setting fonts

        TextView txt_ques_no    = (TextView) rootView.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView) rootView.findViewById(R.id.txt_ques_marks);

        // Regular typeface on the number and marks captions, bold on the "NA" texts below.
        Utils.setRobotoRegularFont(context,txt_ques_no);
        Utils.setRobotoRegularFont(context,txt_ques_marks);

        TextView right_marks =(TextView) rootView.findViewById(R.id.right_marks);
        right_marks.setText("NA");
        Utils.setRobotoBoldFont(context,right_marks);

        TextView wrong_marks =(TextView) rootView.findViewById(R.id.wrong_marks);
        wrong_marks.setText("NA");
        Utils.setRobotoBoldFont(context,wrong_marks);

        // Essay card; its visibility is decided after the ten digits are styled.
        LinearLayout crdview_essay = (LinearLayout) rootView.findViewById(R.id.crdview_essay);

        WebView wv_question_essay = (WebView) rootView.findViewById(R.id.essaywebview);
        wv_question_essay.getSettings().setJavaScriptEnabled(true);

        WebView wv_question_text = (WebView) rootView.findViewById(R.id.questionwebview);
        wv_question_text.getSettings().setJavaScriptEnabled(true);

        // Digit circles are TextViews looked up by id, one per digit.
        final TextView singledigit_0 = (TextView) rootView.findViewById(R.id.txt_singledigit_0);
        // The tag joins position+1, "9108" and the digit; for position 0 and digit 0 that is "1" +
        // "9108" + "0" = "191080".
        singledigit_0.setTag((position+1) + "9108" + "0");

        // Unlike option rows, every digit circle stays visible and is styled, whatever the entry
        // holds.
        SingleDigitSelectedOptions("0",singledigit_0,position);

        final TextView singledigit_1 = (TextView) rootView.findViewById(R.id.txt_singledigit_1);
        singledigit_1.setTag((position+1) + "9108" + "1");

        SingleDigitSelectedOptions("1",singledigit_1,position);

        final TextView singledigit_2 = (TextView) rootView.findViewById(R.id.txt_singledigit_2);
        singledigit_2.setTag((position+1) + "9108" + "2");

        SingleDigitSelectedOptions("2",singledigit_2,position);

        final TextView singledigit_3 = (TextView) rootView.findViewById(R.id.txt_singledigit_3);
        singledigit_3.setTag((position+1) + "9108" + "3");

        SingleDigitSelectedOptions("3",singledigit_3,position);

        final TextView singledigit_4 = (TextView) rootView.findViewById(R.id.txt_singledigit_4);
        singledigit_4.setTag((position+1) + "9108" + "4");

        SingleDigitSelectedOptions("4",singledigit_4,position);

        final TextView singledigit_5 = (TextView) rootView.findViewById(R.id.txt_singledigit_5);
        singledigit_5.setTag((position+1) + "9108" + "5");

        SingleDigitSelectedOptions("5",singledigit_5,position);

        final TextView singledigit_6 = (TextView) rootView.findViewById(R.id.txt_singledigit_6);
        singledigit_6.setTag((position+1) + "9108" + "6");

        SingleDigitSelectedOptions("6",singledigit_6,position);

        final TextView singledigit_7 = (TextView) rootView.findViewById(R.id.txt_singledigit_7);
        singledigit_7.setTag((position+1) + "9108" + "7");

        SingleDigitSelectedOptions("7",singledigit_7,position);

        final TextView singledigit_8 = (TextView) rootView.findViewById(R.id.txt_singledigit_8);
        singledigit_8.setTag((position+1) + "9108" + "8");

        SingleDigitSelectedOptions("8",singledigit_8,position);

        final TextView singledigit_9 = (TextView) rootView.findViewById(R.id.txt_singledigit_9);
        singledigit_9.setTag((position+1) + "9108" + "9");

        // Digit 9 is the last call; with an answer outside 0 to 9, none of the ten circles is
        // painted as correct.
        SingleDigitSelectedOptions("9",singledigit_9,position);


        // Same essay rule: "0" hides the card, any other id loads EASSY_DETAILS.
        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0") ) {

            crdview_essay.setVisibility(View.GONE);
        }
        else {

            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(wv_question_essay,questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // Question HTML is loaded after the digits are styled; the order makes no difference to
        // what is shown.
        setHtmlinWebView(wv_question_text,questionObjectArrayList.get(position).getQUESTION_TEXT());

        TextView tv_solution = (TextView) rootView.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,tv_solution);

        String solution = questionObjectArrayList.get(position).getSOLUTION().trim();

        // Empty after trimming falls back to "-NA-".
        if (solution.isEmpty() || solution.length()==0 || solution.equalsIgnoreCase("") || solution==null) {

            // show the no solution message ..
            solution = "-NA-";
        }

        WebView wv_solution = (WebView) rootView.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution loaded last, just before the page is added to the pager.
        setHtmlinWebView(wv_solution,solution);

        ((ViewPager) container).addView(rootView);

        // The returned root is the page key matched by isViewFromObject.
        return rootView;
    }

    /**
     * Styles one digit circle by comparing its digit with the entry's CORRECT_ANSWER.
     */
    public void SingleDigitSelectedOptions(String optionKey,TextView singledigit_key,int position){

        String correctAnswerOption = questionObjectArrayList.get(position).getCORRECT_ANSWER();

        // Whole-string comparison without trimming: "7" paints circle 7, while "7 " or "07" paints
        // none, leaving all ten unselected. Lowercasing changes nothing for digits.
        if(optionKey.toLowerCase().equalsIgnoreCase(correctAnswerOption.toLowerCase())){

            // Same API 16 split as the option rows: setBackgroundDrawable below Jelly Bean,
            // setBackground from it on.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                singledigit_key.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.singledigit_options_circular_correctans_bg));
            } else {
                singledigit_key.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_correctans_bg));
            }

            // White text keeps the digit readable on the correct-answer circle.
            singledigit_key.setTextColor(Color.parseColor("#FFFFFF"));
        }
        else {

            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                singledigit_key.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.singledigit_options_circular_unselected_bg));
            } else {
                singledigit_key.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_unselected_bg));
            }

            // Both branches set a text color, so every circle ends with a defined color whichever
            // background it gets.
            singledigit_key.setTextColor(Color.parseColor("#0163C6"));
        }
    }

    /**
     * Builds a page where several options can be correct. Each visible row is styled by
     * multipleResponseSelectedOptions, which also swaps the row's checkbox image.
     */
    public View multipleResponse_5_View(ViewGroup container, int position){

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt5, container, false);

        // code for assigning watermark

        InstituteUrlResponse.waterMrkObject  object=
                AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");

        // Same watermark rule, painted on qt5_main_ll.
        if(object.getPublish().trim().equalsIgnoreCase("1")){

            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.qt5_main_ll);
            String base64String = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image","");

            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            BitmapDrawable d = new BitmapDrawable(bitmap);

            // "0" tiles, any other value stretches a single copy.
            if (object.getRepeat().trim().equalsIgnoreCase("0"))
                d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            layout.setBackground(d);
        }
        ///////End for assigning watermark///////////////

        // marks are fixed here; the marks row is hidden when marks is "0"

        String marks  = "0";

        marks  = marks.trim();

        View line1           =       rootView.findViewById(R.id.questionmarksline);
        LinearLayout marksll = (LinearLayout) rootView.findViewById(R.id.questionmarksll);

        // The fixed "0" hides the marks divider and row on this page as well.
        if (marks.equalsIgnoreCase("0")){

            line1.setVisibility(View.GONE);
            marksll.setVisibility(View.GONE);
        }
        else {

            line1.setVisibility(View.VISIBLE);
            marksll.setVisibility(View.VISIBLE);
        }

        TextView qn_no_txt = (TextView) rootView.findViewById(R.id.qnnotxt);

        // One-based counter over the list size.
        qn_no_txt.setText((position+1)+"/"+questionObjectArrayList.size());

        // setting fonts

        TextView txt_ques_no    = (TextView) rootView.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView) rootView.findViewById(R.id.txt_ques_marks);

        Utils.setRobotoRegularFont(context,txt_ques_no);
        Utils.setRobotoRegularFont(context,txt_ques_marks);

        TextView right_marks =(TextView) rootView.findViewById(R.id.right_marks);
        // Right and wrong marks read "NA" in bold.
        right_marks.setText("NA");
        Utils.setRobotoBoldFont(context,right_marks);

        TextView wrong_marks =(TextView) rootView.findViewById(R.id.wrong_marks);
        wrong_marks.setText("NA");
        Utils.setRobotoBoldFont(context,wrong_marks);

        LinearLayout crdview_essay = (LinearLayout) rootView.findViewById(R.id.crdview_essay);

        // Essay and question WebViews need JavaScript for setHtmlinWebView's MathJax path.
        WebView wv_question_essay = (WebView) rootView.findViewById(R.id.essaywebview);
        wv_question_essay.getSettings().setJavaScriptEnabled(true);

        WebView wv_question_text = (WebView) rootView.findViewById(R.id.questionwebview);
        wv_question_text.getSettings().setJavaScriptEnabled(true);

        // Rows start hidden; only those with option text are shown later.
        final RelativeLayout optionA_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option1);
        // Row tag: position+1, "9108" and the row number, for example "2" + "9108" + "4" =
        // "291084" for row d at position 1.
        optionA_ll.setTag((position+1) +"9108" +"1");
        optionA_ll.setVisibility(View.GONE);
        // Each row has its own checkbox image view.
        final ImageView img_option1 = (ImageView) rootView.findViewById(R.id.option1_checkbox);
        // The checkbox gets the Integer tag 100, while the row itself carries the position-based
        // string tag.
        img_option1.setTag(100);

        final RelativeLayout optionB_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option2);
        optionB_ll.setTag((position+1) +"9108" +"2");
        optionB_ll.setVisibility(View.GONE);
        final ImageView img_option2 = (ImageView) rootView.findViewById(R.id.option2_checkbox);
        img_option2.setTag(100);

        final RelativeLayout optionC_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option3);
        optionC_ll.setTag((position+1) +"9108" +"3");
        optionC_ll.setVisibility(View.GONE);
        final ImageView img_option3 = (ImageView) rootView.findViewById(R.id.option3_checkbox);
        img_option3.setTag(100);

        final RelativeLayout optionD_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option4);
        optionD_ll.setTag((position+1) +"9108" +"4");
        optionD_ll.setVisibility(View.GONE);
        final ImageView img_option4 = (ImageView) rootView.findViewById(R.id.option4_checkbox);
        img_option4.setTag(100);

        final RelativeLayout optionE_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option5);
        optionE_ll.setTag((position+1) +"9108" +"5");
        optionE_ll.setVisibility(View.GONE);
        final ImageView img_option5 = (ImageView) rootView.findViewById(R.id.option5_checkbox);
        img_option5.setTag(100);

        final RelativeLayout optionF_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option6);
        optionF_ll.setTag((position+1) +"9108" +"6");
        optionF_ll.setVisibility(View.GONE);
        final ImageView img_option6 = (ImageView) rootView.findViewById(R.id.option6_checkbox);
        img_option6.setTag(100);

        final RelativeLayout optionG_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option7);
        optionG_ll.setTag((position+1)+"9108"+"7" );
        optionG_ll.setVisibility(View.GONE);
        final ImageView img_option7 = (ImageView) rootView.findViewById(R.id.option7_checkbox);
        img_option7.setTag(100);

        // Row h, the eighth and last row of this page.
        final RelativeLayout optionH_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option8);
        optionH_ll.setTag((position+1) +"9108" +"8");
        optionH_ll.setVisibility(View.GONE);
        final ImageView img_option8 = (ImageView) rootView.findViewById(R.id.option8_checkbox);
        img_option8.setTag(100);

        // Status labels, filled or hidden by multipleResponseSelectedOptions.
        TextView textView_optionA = (TextView) rootView.findViewById(R.id.answerstatus_option1);
        TextView textView_optionB = (TextView) rootView.findViewById(R.id.answerstatus_option2);
        TextView textView_optionC = (TextView) rootView.findViewById(R.id.answerstatus_option3);
        TextView textView_optionD = (TextView) rootView.findViewById(R.id.answerstatus_option4);
        TextView textView_optionE = (TextView) rootView.findViewById(R.id.answerstatus_option5);
        TextView textView_optionF = (TextView) rootView.findViewById(R.id.answerstatus_option6);
        TextView textView_optionG = (TextView) rootView.findViewById(R.id.answerstatus_option7);
        TextView textView_optionH = (TextView) rootView.findViewById(R.id.answerstatus_option8);

        // All eight option WebViews get JavaScript, whether or not their row will be shown.
        WebView wv_optionA = (WebView) rootView.findViewById(R.id.option1_webview);
        wv_optionA.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionB = (WebView) rootView.findViewById(R.id.option2_webview);
        wv_optionB.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionC = (WebView) rootView.findViewById(R.id.option3_webview);
        wv_optionC.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionD = (WebView) rootView.findViewById(R.id.option4_webview);
        wv_optionD.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionE = (WebView) rootView.findViewById(R.id.option5_webview);
        wv_optionE.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionF = (WebView) rootView.findViewById(R.id.option6_webview);
        wv_optionF.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionG = (WebView) rootView.findViewById(R.id.option7_webview);
        wv_optionG.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionH = (WebView) rootView.findViewById(R.id.option8_webview);
        wv_optionH.getSettings().setJavaScriptEnabled(true);

        // Essay rule as on the other pages: "0" hides the card.
        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0") ) {

            crdview_essay.setVisibility(View.GONE);
        }
        else {

            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(wv_question_essay,questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // The question text is loaded for every entry.
        setHtmlinWebView(wv_question_text,questionObjectArrayList.get(position).getQUESTION_TEXT());

        // Only rows with non-empty text are shown and styled; rows after the last filled option
        // stay hidden.
        if(!questionObjectArrayList.get(position).getOPT1().isEmpty()) {

            setHtmlinWebView(wv_optionA,questionObjectArrayList.get(position).getOPT1());
            optionA_ll.setVisibility(View.VISIBLE);

            // Passes the row's checkbox too, so the styling method can set a green tick or a gray
            // box.
            multipleResponseSelectedOptions("a",optionA_ll,position,img_option1,textView_optionA);
        }

        if(!questionObjectArrayList.get(position).getOPT2().isEmpty()) {

            setHtmlinWebView(wv_optionB,questionObjectArrayList.get(position).getOPT2());
            optionB_ll.setVisibility(View.VISIBLE);

            // Row b: same steps with key "b" and the second checkbox.
            multipleResponseSelectedOptions("b",optionB_ll,position,img_option2,textView_optionB);
        }

        if(!questionObjectArrayList.get(position).getOPT3().isEmpty()) {

            setHtmlinWebView(wv_optionC,questionObjectArrayList.get(position).getOPT3());
            optionC_ll.setVisibility(View.VISIBLE);

            multipleResponseSelectedOptions("c",optionC_ll,position,img_option3,textView_optionC);
        }

        if(!questionObjectArrayList.get(position).getOPT4().isEmpty()) {

            setHtmlinWebView(wv_optionD,questionObjectArrayList.get(position).getOPT4());
            optionD_ll.setVisibility(View.VISIBLE);

            multipleResponseSelectedOptions("d",optionD_ll,position,img_option4,textView_optionD);
        }

        if(!questionObjectArrayList.get(position).getOPT5().isEmpty()) {

            setHtmlinWebView(wv_optionE,questionObjectArrayList.get(position).getOPT5());
            optionE_ll.setVisibility(View.VISIBLE);

            multipleResponseSelectedOptions("e",optionE_ll,position,img_option5,textView_optionE);
        }

        if(!questionObjectArrayList.get(position).getOPT6().isEmpty()) {

            setHtmlinWebView(wv_optionF,questionObjectArrayList.get(position).getOPT6());
            optionF_ll.setVisibility(View.VISIBLE);

            multipleResponseSelectedOptions("f",optionF_ll,position,img_option6,textView_optionF);
        }

        if(!questionObjectArrayList.get(position).getOPT7().isEmpty()) {

            setHtmlinWebView(wv_optionG,questionObjectArrayList.get(position).getOPT7());
            optionG_ll.setVisibility(View.VISIBLE);

            multipleResponseSelectedOptions("g",optionG_ll,position,img_option7,textView_optionG);
        }

        if(!questionObjectArrayList.get(position).getOPT8().isEmpty()) {

            setHtmlinWebView(wv_optionH,questionObjectArrayList.get(position).getOPT8());
            optionH_ll.setVisibility(View.VISIBLE);

            // Row h uses key "h" and the eighth checkbox.
            multipleResponseSelectedOptions("h",optionH_ll,position,img_option8,textView_optionH);
        }

        TextView tv_solution = (TextView) rootView.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,tv_solution);

        // Whitespace-only solutions count as empty.
        String solution = questionObjectArrayList.get(position).getSOLUTION().trim();

        // Falls back to "-NA-" when nothing remains after trimming.
        if (solution.isEmpty() || solution.length()==0 || solution.equalsIgnoreCase("") || solution==null) {

            // show the no solution message ..
            solution = "-NA-";
        }

        WebView wv_solution = (WebView) rootView.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution loaded, then the page is added to the pager.
        setHtmlinWebView(wv_solution,solution);
        ((ViewPager) container).addView(rootView);

        // Returned root doubles as the page key.
        return rootView;
    }

    /**
     * Styles one option row of a multi-answer page; a row counts as correct when its letter
     * appears anywhere in CORRECT_ANSWER.
     */
    public void multipleResponseSelectedOptions(String optionKey,RelativeLayout cardview,int position,ImageView checkbox,TextView answerstatus){

        // The full answer string, for example "a,c", is read for each row.
        String correctAnswerOption = questionObjectArrayList.get(position).getCORRECT_ANSWER();

        // Substring test, case-insensitive through lowercasing both sides: with "A,C" rows a and c
        // turn green and b and d stay plain, and "ac" gives the same result. Any occurrence
        // counts, so each letter from a to h found anywhere in the string marks that row.
        if(correctAnswerOption.toLowerCase().contains(optionKey.toLowerCase())) {

            // Same API 16 split for the row background.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                cardview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                cardview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }

            // The green ticked image marks the row's checkbox as correct.
            checkbox.setImageResource(R.mipmap.checkbox_green_selected);

            // Same label text and color as the single-answer page.
            answerstatus.setText("Correct Answer");
            answerstatus.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
        }
        else {

            // Rows whose letter is absent get the plain question border.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                cardview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
            } else {
                cardview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
            }

            // Gray unticked box for rows that are not correct.
            checkbox.setImageResource(R.mipmap.check_box_gray);

            // Label hidden, taking no space.
            answerstatus.setVisibility(View.GONE);
        }

    }
    /**
     * Builds a two-option page: option A is correct when CORRECT_ANSWER is "true" and option B
     * when it is "false", both compared ignoring case.
     */
    public View TrueFalse_8_View(ViewGroup container, int position){

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt8, container, false);

        // code for assigning watermark

        InstituteUrlResponse.waterMrkObject  object=
                AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");

        // Same watermark rule, painted on qt8_main_ll.
        if(object.getPublish().trim().equalsIgnoreCase("1")){

            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.qt8_main_ll);
            String base64String = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image","");

            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            BitmapDrawable d = new BitmapDrawable(bitmap);

            // "0" tiles, any other value stretches.
            if (object.getRepeat().trim().equalsIgnoreCase("0"))
                d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            layout.setBackground(d);
        }
        ///////End for assigning watermark///////////////

        // marks are fixed here; the marks row is hidden when marks is "0"

        String marks  = "0";

        marks  = marks.trim();

        View line1           =       rootView.findViewById(R.id.questionmarksline);
        LinearLayout marksll = (LinearLayout) rootView.findViewById(R.id.questionmarksll);

        // The fixed "0" hides the marks divider and row.
        if (marks.equalsIgnoreCase("0")){

            line1.setVisibility(View.GONE);
            marksll.setVisibility(View.GONE);
        }
        else {

            line1.setVisibility(View.VISIBLE);
            marksll.setVisibility(View.VISIBLE);
        }

        TextView qn_no_txt = (TextView) rootView.findViewById(R.id.qnnotxt);

        // One-based counter, for example "1/3" for position 0 of three entries.
        qn_no_txt.setText((position+1)+"/"+questionObjectArrayList.size());

        // Marks read "NA" in bold, set here before the caption fonts.
        TextView right_marks =(TextView) rootView.findViewById(R.id.right_marks);
        right_marks.setText("NA");
        Utils.setRobotoBoldFont(context,right_marks);

        TextView wrong_marks =(TextView) rootView.findViewById(R.id.wrong_marks);
        wrong_marks.setText("NA");
        Utils.setRobotoBoldFont(context,wrong_marks);

        // setting fonts

        TextView txt_ques_no    = (TextView) rootView.findViewById(R.id.txt_ques_no);
        // Number and marks captions get the regular typeface.
        TextView txt_ques_marks = (TextView) rootView.findViewById(R.id.txt_ques_marks);

        Utils.setRobotoRegularFont(context,txt_ques_no);
        Utils.setRobotoRegularFont(context,txt_ques_marks);

        // Essay card, shown later only for an ESSAY_ID other than "0".
        LinearLayout crdview_essay = (LinearLayout) rootView.findViewById(R.id.crdview_essay);

        WebView wv_question_essay = (WebView) rootView.findViewById(R.id.essaywebview);
        wv_question_essay.getSettings().setJavaScriptEnabled(true);

        WebView wv_question_text = (WebView) rootView.findViewById(R.id.questionwebview);
        wv_question_text.getSettings().setJavaScriptEnabled(true);

        // Only two rows exist on this page; their styling is done inline below rather than through
        // a helper.
        final RelativeLayout optionA_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option1);
        optionA_ll.setTag((position+1) + "9108" + "1");
        optionA_ll.setVisibility(View.GONE);
        // Each row has a radio-style image that the answer check below swaps.
        final ImageView img_optionA = (ImageView) rootView.findViewById(R.id.option1_checkbox);
        // Same Integer tag 100 as the multi-answer checkboxes.
        img_optionA.setTag(100);

        final RelativeLayout optionB_ll = (RelativeLayout) rootView.findViewById(R.id.ll_option2);
        optionB_ll.setTag((position+1) + "9108" + "2");
        optionB_ll.setVisibility(View.GONE);
        final ImageView img_optionB = (ImageView) rootView.findViewById(R.id.option2_checkbox);
        img_optionB.setTag(100);

        // Status labels for the two rows.
        TextView textView_optionA = (TextView) rootView.findViewById(R.id.answerstatus_option1);
        TextView textView_optionB = (TextView) rootView.findViewById(R.id.answerstatus_option2);

        WebView wv_optionA = (WebView) rootView.findViewById(R.id.option1_webview);
        wv_optionA.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionB = (WebView) rootView.findViewById(R.id.option2_webview);
        wv_optionB.getSettings().setJavaScriptEnabled(true);

        // Same essay rule as the other pages.
        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0") ) {

            crdview_essay.setVisibility(View.GONE);
        }
        else {

            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(wv_question_essay,questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // The question text is loaded for every entry.
        setHtmlinWebView(wv_question_text,questionObjectArrayList.get(position).getQUESTION_TEXT());

        // Row A is shown and styled only when OPT1 has text.
        if(!questionObjectArrayList.get(position).getOPT1().isEmpty()) {

            setHtmlinWebView(wv_optionA,questionObjectArrayList.get(position).getOPT1());
            optionA_ll.setVisibility(View.VISIBLE);

            // Case-insensitive and untrimmed: "TRUE" marks A, "true " marks neither row.
            if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("true")){

                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    optionA_ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                } else {
                    optionA_ll.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                }

                // Green selected radio image for the correct row.
                img_optionA.setImageResource(R.mipmap.radio_button_green_selected);

                // Same label text and color as the other answer pages.
                textView_optionA.setText("Correct Answer");
                textView_optionA.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            }
            else {

                // When the answer is not "true", row A gets the plain border.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    optionA_ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                } else {
                    optionA_ll.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                }

                // Gray radio image for a row that is not correct.
                img_optionA.setImageResource(R.mipmap.radio_button_gray);

                textView_optionA.setVisibility(View.GONE);
            }
        }

        // Row B is shown only when OPT2 has text, independently of row A.
        if(!questionObjectArrayList.get(position).getOPT2().isEmpty()) {

            setHtmlinWebView(wv_optionB,questionObjectArrayList.get(position).getOPT2());
            optionB_ll.setVisibility(View.VISIBLE);

            // Checked separately from row A: "false" marks B. A value that is neither "true" nor
            // "false" leaves both rows gray with hidden labels.
            if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("false")){

                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    optionB_ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                } else {
                    optionB_ll.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                }

                // Green radio image on row B.
                img_optionB.setImageResource(R.mipmap.radio_button_green_selected);

                textView_optionB.setText("Correct Answer");
                textView_optionB.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
            }
            else {

                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    optionB_ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                } else {
                    optionB_ll.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                }

                // Gray radio image when row B is not correct.
                img_optionB.setImageResource(R.mipmap.radio_button_gray);

                // Label hidden, so it takes no space.
                textView_optionB.setVisibility(View.GONE);
            }
        }

        TextView tv_solution = (TextView) rootView.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,tv_solution);

        // Trimmed so whitespace-only solutions count as empty.
        String solution = questionObjectArrayList.get(position).getSOLUTION().trim();

        // Empty after trimming shows "-NA-".
        if (solution.isEmpty() || solution.length()==0 || solution.equalsIgnoreCase("") || solution==null) {

            // show the no solution message ..
            solution = "-NA-";
        }

        WebView wv_solution = (WebView) rootView.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution loaded before the page is added.
        setHtmlinWebView(wv_solution,solution);

        ((ViewPager) container).addView(rootView);

        // The returned root is the page key.
        return rootView;
    }
    /**
     * Builds a page with one answer card that always shows the stored correct answer in green;
     * there are no options to compare.
     */
    public View FillInTheBlanks_2_View(ViewGroup container, int position){

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt2, container, false);

        InstituteUrlResponse.waterMrkObject  object=
                AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");

        // Same watermark rule, painted on qt2_main_ll.
        if(object.getPublish().trim().equalsIgnoreCase("1")){

            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.qt2_main_ll);
            String base64String = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image","");

            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            BitmapDrawable d = new BitmapDrawable(bitmap);

            // "0" tiles the watermark; any other value stretches one copy.
            if (object.getRepeat().trim().equalsIgnoreCase("0"))
                d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            layout.setBackground(d);
        }

        // marks are fixed here; the marks row is hidden when marks is "0"

        String marks  = "0";

        marks  = marks.trim();

        View line1           =       rootView.findViewById(R.id.questionmarksline);
        LinearLayout marksll = (LinearLayout) rootView.findViewById(R.id.questionmarksll);

        // The fixed "0" hides the marks divider and row.
        if (marks.equalsIgnoreCase("0")){

            line1.setVisibility(View.GONE);
            marksll.setVisibility(View.GONE);
        }
        else {

            line1.setVisibility(View.VISIBLE);
            marksll.setVisibility(View.VISIBLE);
        }

        TextView qn_no_txt = (TextView) rootView.findViewById(R.id.qnnotxt);

        // One-based counter text.
        qn_no_txt.setText((position+1)+"/"+questionObjectArrayList.size());

        // Marks read "NA" in bold.
        TextView right_marks =(TextView) rootView.findViewById(R.id.right_marks);
        right_marks.setText("NA");
        Utils.setRobotoBoldFont(context,right_marks);

        TextView wrong_marks =(TextView) rootView.findViewById(R.id.wrong_marks);
        wrong_marks.setText("NA");
        Utils.setRobotoBoldFont(context,wrong_marks);

        // Regular typeface for the number and marks captions.
        TextView txt_ques_no    = (TextView) rootView.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView) rootView.findViewById(R.id.txt_ques_marks);

        Utils.setRobotoRegularFont(context,txt_ques_no);
        Utils.setRobotoRegularFont(context,txt_ques_marks);


        LinearLayout crdview_essay = (LinearLayout) rootView.findViewById(R.id.crdview_essay);

        WebView wv_question_essay = (WebView) rootView.findViewById(R.id.essaywebview);
        wv_question_essay.getSettings().setJavaScriptEnabled(true);

        WebView wv_question_text = (WebView) rootView.findViewById(R.id.questionwebview);
        wv_question_text.getSettings().setJavaScriptEnabled(true);

        // Same essay rule: "0" hides the card.
        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0") ) {

            crdview_essay.setVisibility(View.GONE);
        }
        else {

            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(wv_question_essay,questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // The question text is loaded for every entry.
        setHtmlinWebView(wv_question_text,questionObjectArrayList.get(position).getQUESTION_TEXT());

        // The card that holds the answer box; it is always shown here.
        RelativeLayout card_fillintheblank = (RelativeLayout) rootView.findViewById(R.id.card_fillintheblank);

        EditText fillintheblanks_edittext = (EditText) rootView.findViewById(R.id.fillintheblanks_edittext);
        // Single status label for the one answer card.
        TextView answerstatus_option      = (TextView) rootView.findViewById(R.id.answerstatus_option);

        // The stored answer goes into the EditText exactly as given, without trimming.
        fillintheblanks_edittext.setText(questionObjectArrayList.get(position).getCORRECT_ANSWER());

        // No comparison is made: the card is always green, since the only answer shown is the
        // correct one.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            card_fillintheblank.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
        } else {
            card_fillintheblank.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
        }

        // Label and color match the other answer pages.
        answerstatus_option.setText("Correct Answer");
        answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

        TextView tv_solution = (TextView) rootView.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,tv_solution);

        String solution = questionObjectArrayList.get(position).getSOLUTION().trim();

        // Whitespace-only solutions become "-NA-".
        if (solution.isEmpty() || solution.length()==0 || solution.equalsIgnoreCase("") || solution==null) {

            // show the no solution message ..
            solution = "-NA-";
        }

        WebView wv_solution = (WebView) rootView.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution loaded, then the page is added.
        setHtmlinWebView(wv_solution,solution);

        ((ViewPager) container).addView(rootView);
        // The returned root becomes the page key.
        return rootView;
    }

    /**
     * Undoes instantiateItem by removing the key view, which is the page root; the ScrollView cast
     * again relies on every layout's root being a ScrollView.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView((ScrollView) object);
    }

    /**
     * Builds a grid page. Items from OPTB1 to OPTB8 go into ll_option1 to ll_option8, items from
     * OPT1 to OPT8 go into ll_optionA to ll_optionH, and an 8 by 8 grid of cells pairs them; a
     * cell turns green when CORRECT_ANSWER contains its pair, such as "b-r" for row B and column
     * R.
     */
    public View MatchFollowing_4_View(ViewGroup container, int position){

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);

        // code for assigning watermark

        InstituteUrlResponse.waterMrkObject  object=
                AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");

        // Same watermark rule as the other pages.
        if(object.getPublish().trim().equalsIgnoreCase("1")){

            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.qt4_main_ll);
            // The grid layout also gets the watermark, so both qt4_main_ll and layout_matrix are
            // painted.
            LinearLayout child_layout =  (LinearLayout) rootView.findViewById(R.id.layout_matrix);

            String base64String = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image","");

            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            BitmapDrawable d = new BitmapDrawable(bitmap);

            // "0" tiles, any other value stretches.
            if (object.getRepeat().trim().equalsIgnoreCase("0"))
                d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            layout.setBackground(d);
            // Both views receive the same drawable object.
            child_layout.setBackground(d);
        }
        ///////End for assigning watermark///////////////

        // marks are fixed here; the marks row is hidden when marks is "0"

        String marks  = "0";

        marks  = marks.trim();

        View line1           =       rootView.findViewById(R.id.questionmarksline);
        LinearLayout marksll = (LinearLayout) rootView.findViewById(R.id.questionmarksll);

        // The fixed "0" hides the marks divider and row.
        if (marks.equalsIgnoreCase("0")){

            line1.setVisibility(View.GONE);
            marksll.setVisibility(View.GONE);
        }
        else {

            line1.setVisibility(View.VISIBLE);
            marksll.setVisibility(View.VISIBLE);
        }

        TextView qn_no_txt = (TextView) rootView.findViewById(R.id.qnnotxt);

        // One-based counter over the list size.
        qn_no_txt.setText((position+1)+"/"+questionObjectArrayList.size());

        // setting fonts

        TextView txt_ques_no    = (TextView) rootView.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView) rootView.findViewById(R.id.txt_ques_marks);

        Utils.setRobotoRegularFont(context,txt_ques_no);
        Utils.setRobotoRegularFont(context,txt_ques_marks);

        // Marks read "NA" in bold.
        TextView right_marks =(TextView) rootView.findViewById(R.id.right_marks);
        right_marks.setText("NA");
        Utils.setRobotoBoldFont(context,right_marks);

        TextView wrong_marks =(TextView) rootView.findViewById(R.id.wrong_marks);
        wrong_marks.setText("NA");
        Utils.setRobotoBoldFont(context,wrong_marks);

        // Essay card for this grid page.
        LinearLayout crdview_essay = (LinearLayout) rootView.findViewById(R.id.crdview_essay);

        WebView wv_question_essay = (WebView) rootView.findViewById(R.id.essaywebview);
        wv_question_essay.getSettings().setJavaScriptEnabled(true);

        WebView wv_question_text = (WebView) rootView.findViewById(R.id.questionwebview);
        wv_question_text.getSettings().setJavaScriptEnabled(true);

        // ll_option1 to ll_option8 start hidden and show only for non-empty OPTB1 to OPTB8, so
        // their order follows grid columns P to W.
        final LinearLayout optionA_ll = (LinearLayout) rootView.findViewById(R.id.ll_option1);
        optionA_ll.setVisibility(View.GONE);

        final LinearLayout optionB_ll = (LinearLayout) rootView.findViewById(R.id.ll_option2);
        optionB_ll.setVisibility(View.GONE);

        final LinearLayout optionC_ll = (LinearLayout) rootView.findViewById(R.id.ll_option3);
        optionC_ll.setVisibility(View.GONE);

        final LinearLayout optionD_ll = (LinearLayout) rootView.findViewById(R.id.ll_option4);
        optionD_ll.setVisibility(View.GONE);

        final LinearLayout optionE_ll = (LinearLayout) rootView.findViewById(R.id.ll_option5);
        optionE_ll.setVisibility(View.GONE);

        final LinearLayout optionF_ll = (LinearLayout) rootView.findViewById(R.id.ll_option6);
        optionF_ll.setVisibility(View.GONE);

        final LinearLayout optionG_ll = (LinearLayout) rootView.findViewById(R.id.ll_option7);
        optionG_ll.setVisibility(View.GONE);

        final LinearLayout optionH_ll = (LinearLayout) rootView.findViewById(R.id.ll_option8);
        optionH_ll.setVisibility(View.GONE);

        // WebViews for the OPTB items.
        WebView wv_optionA = (WebView) rootView.findViewById(R.id.option1_webview);
        wv_optionA.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionB = (WebView) rootView.findViewById(R.id.option2_webview);
        wv_optionB.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionC = (WebView) rootView.findViewById(R.id.option3_webview);
        wv_optionC.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionD = (WebView) rootView.findViewById(R.id.option4_webview);
        wv_optionD.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionE = (WebView) rootView.findViewById(R.id.option5_webview);
        wv_optionE.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionF = (WebView) rootView.findViewById(R.id.option6_webview);
        wv_optionF.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionG = (WebView) rootView.findViewById(R.id.option7_webview);
        wv_optionG.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionH = (WebView) rootView.findViewById(R.id.option8_webview);
        wv_optionH.getSettings().setJavaScriptEnabled(true);

        // Same essay rule: "0" hides the card.
        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0") ) {

            crdview_essay.setVisibility(View.GONE);
        }
        else {

            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(wv_question_essay,questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // The question text is loaded for every entry.
        setHtmlinWebView(wv_question_text,questionObjectArrayList.get(position).getQUESTION_TEXT());

        // OPTB1 fills the first item row; each later block fills the next one.
        if(!questionObjectArrayList.get(position).getOPTB1().isEmpty()) {

            setHtmlinWebView(wv_optionA,questionObjectArrayList.get(position).getOPTB1());
            optionA_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB2().isEmpty()) {

            setHtmlinWebView(wv_optionB,questionObjectArrayList.get(position).getOPTB2());
            optionB_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB3().isEmpty()) {

            setHtmlinWebView(wv_optionC,questionObjectArrayList.get(position).getOPTB3());
            optionC_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB4().isEmpty()) {

            setHtmlinWebView(wv_optionD,questionObjectArrayList.get(position).getOPTB4());
            optionD_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB5().isEmpty()) {

            setHtmlinWebView(wv_optionE,questionObjectArrayList.get(position).getOPTB5());
            optionE_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB6().isEmpty()) {

            setHtmlinWebView(wv_optionF,questionObjectArrayList.get(position).getOPTB6());
            optionF_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB7().isEmpty()) {

            setHtmlinWebView(wv_optionG,questionObjectArrayList.get(position).getOPTB7());
            optionG_ll.setVisibility(View.VISIBLE);
        }

        // OPTB8 fills the eighth and last item row.
        if(!questionObjectArrayList.get(position).getOPTB8().isEmpty()) {

            setHtmlinWebView(wv_optionH,questionObjectArrayList.get(position).getOPTB8());
            optionH_ll.setVisibility(View.VISIBLE);
        }

        // ll_optionA to ll_optionH hold OPT1 to OPT8 and line up with grid rows A to H.
        RelativeLayout ll_optionA = (RelativeLayout) rootView.findViewById(R.id.ll_optionA);
        // Tag of position+1, "9108" and the row number, for example "2" + "9108" + "3" = "291083"
        // for row C at position 1.
        ll_optionA.setTag((position+1) + "9108" + "1");
        ll_optionA.setVisibility(View.GONE);

        RelativeLayout ll_optionB = (RelativeLayout) rootView.findViewById(R.id.ll_optionB);
        ll_optionB.setTag((position+1) + "9108" + "2");
        ll_optionB.setVisibility(View.GONE);

        RelativeLayout ll_optionC = (RelativeLayout) rootView.findViewById(R.id.ll_optionC);
        ll_optionC.setTag((position+1) + "9108" + "3");
        ll_optionC.setVisibility(View.GONE);

        RelativeLayout ll_optionD = (RelativeLayout) rootView.findViewById(R.id.ll_optionD);
        ll_optionD.setTag((position+1) + "9108" + "4");
        ll_optionD.setVisibility(View.GONE);

        RelativeLayout ll_optionE = (RelativeLayout) rootView.findViewById(R.id.ll_optionE);
        ll_optionE.setTag((position+1) + "9108" + "5");
        ll_optionE.setVisibility(View.GONE);

        RelativeLayout ll_optionF = (RelativeLayout) rootView.findViewById(R.id.ll_optionF);
        ll_optionF.setTag((position+1) + "9108" + "6");
        ll_optionF.setVisibility(View.GONE);

        RelativeLayout ll_optionG = (RelativeLayout) rootView.findViewById(R.id.ll_optionG);
        ll_optionG.setTag((position+1) + "9108" + "7");
        ll_optionG.setVisibility(View.GONE);

        RelativeLayout ll_optionH = (RelativeLayout) rootView.findViewById(R.id.ll_optionH);
        ll_optionH.setTag((position+1) + "9108" + "8");
        ll_optionH.setVisibility(View.GONE);

        // These rows have their own WebViews, wv_optionA to wv_optionH, separate from the OPTB
        // ones.
        WebView wv_ll_optionA = (WebView) rootView.findViewById(R.id.wv_optionA);
        wv_ll_optionA.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionB = (WebView) rootView.findViewById(R.id.wv_optionB);
        wv_ll_optionB.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionC = (WebView) rootView.findViewById(R.id.wv_optionC);
        wv_ll_optionC.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionD = (WebView) rootView.findViewById(R.id.wv_optionD);
        wv_ll_optionD.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionE = (WebView) rootView.findViewById(R.id.wv_optionE);
        wv_ll_optionE.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionF = (WebView) rootView.findViewById(R.id.wv_optionF);
        wv_ll_optionF.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionG = (WebView) rootView.findViewById(R.id.wv_optionG);
        wv_ll_optionG.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionH = (WebView) rootView.findViewById(R.id.wv_optionH);
        wv_ll_optionH.getSettings().setJavaScriptEnabled(true);

        // A row item appears only when its OPT text is non-empty; which grid cells are shown below
        // depends on the OPTB texts alone.
        if(!questionObjectArrayList.get(position).getOPT1().isEmpty()) {

            setHtmlinWebView(wv_ll_optionA,questionObjectArrayList.get(position).getOPT1());
            ll_optionA.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT2().isEmpty()) {

            setHtmlinWebView(wv_ll_optionB,questionObjectArrayList.get(position).getOPT2());
            ll_optionB.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT3().isEmpty()) {

            setHtmlinWebView(wv_ll_optionC,questionObjectArrayList.get(position).getOPT3());
            ll_optionC.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT4().isEmpty()) {

            setHtmlinWebView(wv_ll_optionD,questionObjectArrayList.get(position).getOPT4());
            ll_optionD.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT5().isEmpty()) {

            setHtmlinWebView(wv_ll_optionE,questionObjectArrayList.get(position).getOPT5());
            ll_optionE.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT6().isEmpty()) {

            setHtmlinWebView(wv_ll_optionF,questionObjectArrayList.get(position).getOPT6());
            ll_optionF.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT7().isEmpty()) {

            setHtmlinWebView(wv_ll_optionG,questionObjectArrayList.get(position).getOPT7());
            ll_optionG.setVisibility(View.VISIBLE);
        }

        // OPT8 fills the last row item, H.
        if(!questionObjectArrayList.get(position).getOPT8().isEmpty()) {

            setHtmlinWebView(wv_ll_optionH,questionObjectArrayList.get(position).getOPT8());
            ll_optionH.setVisibility(View.VISIBLE);
        }

        // Grid cells: the letter after "option" names the row, A to H, and the last letter names
        // the column, P to W.
        TextView optionA_P = (TextView) rootView.findViewById(R.id.optionA_P_textview);
        TextView optionA_Q = (TextView) rootView.findViewById(R.id.optionA_Q_textview);
        TextView optionA_R = (TextView) rootView.findViewById(R.id.optionA_R_textview);
        TextView optionA_S = (TextView) rootView.findViewById(R.id.optionA_S_textview);
        TextView optionA_T = (TextView) rootView.findViewById(R.id.optionA_T_textview);
        TextView optionA_U = (TextView) rootView.findViewById(R.id.optionA_U_textview);
        TextView optionA_V = (TextView) rootView.findViewById(R.id.optionA_V_textview);
        TextView optionA_W = (TextView) rootView.findViewById(R.id.optionA_W_textview);

        // Row B's eight cells, columns P to W.
        TextView optionB_P = (TextView) rootView.findViewById(R.id.optionB_P_textview);
        TextView optionB_Q = (TextView) rootView.findViewById(R.id.optionB_Q_textview);
        TextView optionB_R = (TextView) rootView.findViewById(R.id.optionB_R_textview);
        TextView optionB_S = (TextView) rootView.findViewById(R.id.optionB_S_textview);
        TextView optionB_T = (TextView) rootView.findViewById(R.id.optionB_T_textview);
        TextView optionB_U = (TextView) rootView.findViewById(R.id.optionB_U_textview);
        TextView optionB_V = (TextView) rootView.findViewById(R.id.optionB_V_textview);
        TextView optionB_W = (TextView) rootView.findViewById(R.id.optionB_W_textview);

        TextView optionC_P = (TextView) rootView.findViewById(R.id.optionC_P_textview);
        TextView optionC_Q = (TextView) rootView.findViewById(R.id.optionC_Q_textview);
        TextView optionC_R = (TextView) rootView.findViewById(R.id.optionC_R_textview);
        TextView optionC_S = (TextView) rootView.findViewById(R.id.optionC_S_textview);
        TextView optionC_T = (TextView) rootView.findViewById(R.id.optionC_T_textview);
        TextView optionC_U = (TextView) rootView.findViewById(R.id.optionC_U_textview);
        TextView optionC_V = (TextView) rootView.findViewById(R.id.optionC_V_textview);
        TextView optionC_W = (TextView) rootView.findViewById(R.id.optionC_W_textview);

        TextView optionD_P = (TextView) rootView.findViewById(R.id.optionD_P_textview);
        TextView optionD_Q = (TextView) rootView.findViewById(R.id.optionD_Q_textview);
        TextView optionD_R = (TextView) rootView.findViewById(R.id.optionD_R_textview);
        TextView optionD_S = (TextView) rootView.findViewById(R.id.optionD_S_textview);
        TextView optionD_T = (TextView) rootView.findViewById(R.id.optionD_T_textview);
        TextView optionD_U = (TextView) rootView.findViewById(R.id.optionD_U_textview);
        TextView optionD_V = (TextView) rootView.findViewById(R.id.optionD_V_textview);
        TextView optionD_W = (TextView) rootView.findViewById(R.id.optionD_W_textview);

        TextView optionE_P = (TextView) rootView.findViewById(R.id.optionE_P_textview);
        TextView optionE_Q = (TextView) rootView.findViewById(R.id.optionE_Q_textview);
        TextView optionE_R = (TextView) rootView.findViewById(R.id.optionE_R_textview);
        TextView optionE_S = (TextView) rootView.findViewById(R.id.optionE_S_textview);
        TextView optionE_T = (TextView) rootView.findViewById(R.id.optionE_T_textview);
        TextView optionE_U = (TextView) rootView.findViewById(R.id.optionE_U_textview);
        TextView optionE_V = (TextView) rootView.findViewById(R.id.optionE_V_textview);
        TextView optionE_W = (TextView) rootView.findViewById(R.id.optionE_W_textview);

        TextView optionF_P = (TextView) rootView.findViewById(R.id.optionF_P_textview);
        TextView optionF_Q = (TextView) rootView.findViewById(R.id.optionF_Q_textview);
        TextView optionF_R = (TextView) rootView.findViewById(R.id.optionF_R_textview);
        TextView optionF_S = (TextView) rootView.findViewById(R.id.optionF_S_textview);
        TextView optionF_T = (TextView) rootView.findViewById(R.id.optionF_T_textview);
        TextView optionF_U = (TextView) rootView.findViewById(R.id.optionF_U_textview);
        TextView optionF_V = (TextView) rootView.findViewById(R.id.optionF_V_textview);
        TextView optionF_W = (TextView) rootView.findViewById(R.id.optionF_W_textview);

        TextView optionG_P = (TextView) rootView.findViewById(R.id.optionG_P_textview);
        TextView optionG_Q = (TextView) rootView.findViewById(R.id.optionG_Q_textview);
        TextView optionG_R = (TextView) rootView.findViewById(R.id.optionG_R_textview);
        TextView optionG_S = (TextView) rootView.findViewById(R.id.optionG_S_textview);
        TextView optionG_T = (TextView) rootView.findViewById(R.id.optionG_T_textview);
        TextView optionG_U = (TextView) rootView.findViewById(R.id.optionG_U_textview);
        TextView optionG_V = (TextView) rootView.findViewById(R.id.optionG_V_textview);
        TextView optionG_W = (TextView) rootView.findViewById(R.id.optionG_W_textview);

        // Row H's eight cells, the last grid row.
        TextView optionH_P = (TextView) rootView.findViewById(R.id.optionH_P_textview);
        TextView optionH_Q = (TextView) rootView.findViewById(R.id.optionH_Q_textview);
        TextView optionH_R = (TextView) rootView.findViewById(R.id.optionH_R_textview);
        TextView optionH_S = (TextView) rootView.findViewById(R.id.optionH_S_textview);
        TextView optionH_T = (TextView) rootView.findViewById(R.id.optionH_T_textview);
        TextView optionH_U = (TextView) rootView.findViewById(R.id.optionH_U_textview);
        TextView optionH_V = (TextView) rootView.findViewById(R.id.optionH_V_textview);
        TextView optionH_W = (TextView) rootView.findViewById(R.id.optionH_W_textview);

        // Every cell starts hidden, and each column is revealed below only if its OPTB text
        // exists.
        optionA_P.setVisibility(View.GONE);
        // Cell tag: position+1, "9108", the row number and a two-digit column number. Row C,
        // column R at position 0 gives "1" + "9108" + "3" + "03" = "19108303".
        optionA_P.setTag((position+1) + "9108" + "1" + "01");
        optionA_Q.setVisibility(View.GONE);
        optionA_Q.setTag((position+1) + "9108" + "1" + "02");
        optionA_R.setVisibility(View.GONE);
        optionA_R.setTag((position+1) + "9108" + "1" + "03");
        optionA_S.setVisibility(View.GONE);
        optionA_S.setTag((position+1) + "9108" + "1" + "04");
        optionA_T.setVisibility(View.GONE);
        optionA_T.setTag((position+1) + "9108" + "1" + "05");
        optionA_U.setVisibility(View.GONE);
        optionA_U.setTag((position+1) + "9108" + "1" + "06");
        optionA_V.setVisibility(View.GONE);
        optionA_V.setTag((position+1) + "9108" + "1" + "07");
        optionA_W.setVisibility(View.GONE);
        optionA_W.setTag((position+1) + "9108" + "1" + "08");

        // Row B's cells use row number "2" in their tags.
        optionB_P.setVisibility(View.GONE);
        optionB_P.setTag((position+1) + "9108" + "2" + "01");
        optionB_Q.setVisibility(View.GONE);
        optionB_Q.setTag((position+1) + "9108" + "2" + "02");
        optionB_R.setVisibility(View.GONE);
        optionB_R.setTag((position+1) + "9108" + "2" + "03");
        optionB_S.setVisibility(View.GONE);
        optionB_S.setTag((position+1) + "9108" + "2" + "04");
        optionB_T.setVisibility(View.GONE);
        optionB_T.setTag((position+1) + "9108" + "2" + "05");
        optionB_U.setVisibility(View.GONE);
        optionB_U.setTag((position+1) + "9108" + "2" + "06");
        optionB_V.setVisibility(View.GONE);
        optionB_V.setTag((position+1) + "9108" + "2" + "07");
        optionB_W.setVisibility(View.GONE);
        optionB_W.setTag((position+1) + "9108" + "2" + "08");

        optionC_P.setVisibility(View.GONE);
        optionC_P.setTag((position+1) + "9108" + "3" + "01");
        optionC_Q.setVisibility(View.GONE);
        optionC_Q.setTag((position+1) + "9108" + "3" + "02");
        optionC_R.setVisibility(View.GONE);
        optionC_R.setTag((position+1) + "9108" + "3" + "03");
        optionC_S.setVisibility(View.GONE);
        optionC_S.setTag((position+1) + "9108" + "3" + "04");
        optionC_T.setVisibility(View.GONE);
        optionC_T.setTag((position+1) + "9108" + "3" + "05");
        optionC_U.setVisibility(View.GONE);
        optionC_U.setTag((position+1) + "9108" + "3" + "06");
        optionC_V.setVisibility(View.GONE);
        optionC_V.setTag((position+1) + "9108" + "3" + "07");
        optionC_W.setVisibility(View.GONE);
        optionC_W.setTag((position+1) + "9108" + "3" + "08");

        optionD_P.setVisibility(View.GONE);
        optionD_P.setTag((position+1) + "9108" + "4" + "01");
        optionD_Q.setVisibility(View.GONE);
        optionD_Q.setTag((position+1) + "9108" + "4" + "02");
        optionD_R.setVisibility(View.GONE);
        optionD_R.setTag((position+1) + "9108" + "4" + "03");
        optionD_S.setVisibility(View.GONE);
        optionD_S.setTag((position+1) + "9108" + "4" + "04");
        optionD_T.setVisibility(View.GONE);
        optionD_T.setTag((position+1) + "9108" + "4" + "05");
        optionD_U.setVisibility(View.GONE);
        optionD_U.setTag((position+1) + "9108" + "4" + "06");
        optionD_V.setVisibility(View.GONE);
        optionD_V.setTag((position+1) + "9108" + "4" + "07");
        optionD_W.setVisibility(View.GONE);
        optionD_W.setTag((position+1) + "9108" + "4" + "08");

        optionE_P.setVisibility(View.GONE);
        optionE_P.setTag((position+1) + "9108" + "5" + "01");
        optionE_Q.setVisibility(View.GONE);
        optionE_Q.setTag((position+1) + "9108" + "5" + "02");
        optionE_R.setVisibility(View.GONE);
        optionE_R.setTag((position+1) + "9108" + "5" + "03");
        optionE_S.setVisibility(View.GONE);
        optionE_S.setTag((position+1) + "9108" + "5" + "04");
        optionE_T.setVisibility(View.GONE);
        optionE_T.setTag((position+1) + "9108" + "5" + "05");
        optionE_U.setVisibility(View.GONE);
        optionE_U.setTag((position+1) + "9108" + "5" + "06");
        optionE_V.setVisibility(View.GONE);
        optionE_V.setTag((position+1) + "9108" + "5" + "07");
        optionE_W.setVisibility(View.GONE);
        optionE_W.setTag((position+1) + "9108" + "5" + "08");

        optionF_P.setVisibility(View.GONE);
        optionF_P.setTag((position+1) + "9108" + "6" + "01");
        optionF_Q.setVisibility(View.GONE);
        optionF_Q.setTag((position+1) + "9108" + "6" + "02");
        optionF_R.setVisibility(View.GONE);
        optionF_R.setTag((position+1) + "9108" + "6" + "03");
        optionF_S.setVisibility(View.GONE);
        optionF_S.setTag((position+1) + "9108" + "6" + "04");
        optionF_T.setVisibility(View.GONE);
        optionF_T.setTag((position+1) + "9108" + "6" + "05");
        optionF_U.setVisibility(View.GONE);
        optionF_U.setTag((position+1) + "9108" + "6" + "06");
        optionF_V.setVisibility(View.GONE);
        optionF_V.setTag((position+1) + "9108" + "6" + "07");
        optionF_W.setVisibility(View.GONE);
        optionF_W.setTag((position+1) + "9108" + "6" + "08");

        optionG_P.setVisibility(View.GONE);
        optionG_P.setTag((position+1) + "9108" + "7" + "01");
        optionG_Q.setVisibility(View.GONE);
        optionG_Q.setTag((position+1) + "9108" + "7" + "02");
        optionG_R.setVisibility(View.GONE);
        optionG_R.setTag((position+1) + "9108" + "7" + "03");
        optionG_S.setVisibility(View.GONE);
        optionG_S.setTag((position+1) + "9108" + "7" + "04");
        optionG_T.setVisibility(View.GONE);
        optionG_T.setTag((position+1) + "9108" + "7" + "05");
        optionG_U.setVisibility(View.GONE);
        optionG_U.setTag((position+1) + "9108" + "7" + "06");
        optionG_V.setVisibility(View.GONE);
        optionG_V.setTag((position+1) + "9108" + "7" + "07");
        optionG_W.setVisibility(View.GONE);
        optionG_W.setTag((position+1) + "9108" + "7" + "08");

        // Row H's cells use row number "8".
        optionH_P.setVisibility(View.GONE);
        optionH_P.setTag((position+1) + "9108" + "8" + "01");
        optionH_Q.setVisibility(View.GONE);
        optionH_Q.setTag((position+1) + "9108" + "8" + "02");
        optionH_R.setVisibility(View.GONE);
        optionH_R.setTag((position+1) + "9108" + "8" + "03");
        optionH_S.setVisibility(View.GONE);
        optionH_S.setTag((position+1) + "9108" + "8" + "04");
        optionH_T.setVisibility(View.GONE);
        optionH_T.setTag((position+1) + "9108" + "8" + "05");
        optionH_U.setVisibility(View.GONE);
        optionH_U.setTag((position+1) + "9108" + "8" + "06");
        optionH_V.setVisibility(View.GONE);
        optionH_V.setTag((position+1) + "9108" + "8" + "07");
        optionH_W.setVisibility(View.GONE);
        optionH_W.setTag((position+1) + "9108" + "8" + "08");

        // A non-empty OPTB1 reveals column P in all eight rows, even in rows whose OPT text is
        // empty; an empty OPTB1 leaves the whole column hidden and unstyled.
        if(!questionObjectArrayList.get(position).getOPTB1().isEmpty()) {

            optionA_P.setVisibility(View.VISIBLE);
            optionB_P.setVisibility(View.VISIBLE);
            optionC_P.setVisibility(View.VISIBLE);
            optionD_P.setVisibility(View.VISIBLE);
            optionE_P.setVisibility(View.VISIBLE);
            optionF_P.setVisibility(View.VISIBLE);
            optionG_P.setVisibility(View.VISIBLE);
            optionH_P.setVisibility(View.VISIBLE);

            // Both hold the current row's cell and letter; the loop below assigns them on every
            // pass, so neither is still null when used.
            TextView mTextView = null;
            String mtchingPoint = null;
            // Walks rows a to h, i from 0 to 7.
            for(int i=0;i<8;i++) {

                // Maps the index to the row's column-P cell and its lowercase row letter.
                if (i == 0) { mTextView = optionA_P; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_P; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_P; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_P; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_P; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_P; mtchingPoint = "f"; }
                else if (i == 6) {mTextView = optionG_P;  mtchingPoint = "g"; }
                else if (i == 7) {mTextView = optionH_P;  mtchingPoint = "h"; }

                // For row b this builds "b-p".
                String correctAnswer = mtchingPoint+"-"+"p";

                // Plain substring test on the trimmed answer, case-sensitive: "a-p,b-q,c-r" marks
                // A_P, B_Q and C_R, while "A-P" marks nothing. Several pairs for one row, such as
                // "a-p,a-q", mark several cells.
                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    // Same API 16 split as elsewhere, applied to a grid cell.
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    // Unmatched cells get the plain question border.
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column Q follows the same pattern: shown for all rows when OPTB2 has text, then checked
        // row by row.
        if(!questionObjectArrayList.get(position).getOPTB2().isEmpty()) {

            optionA_Q.setVisibility(View.VISIBLE);
            optionB_Q.setVisibility(View.VISIBLE);
            optionC_Q.setVisibility(View.VISIBLE);
            optionD_Q.setVisibility(View.VISIBLE);
            optionE_Q.setVisibility(View.VISIBLE);
            optionF_Q.setVisibility(View.VISIBLE);
            optionG_Q.setVisibility(View.VISIBLE);
            optionH_Q.setVisibility(View.VISIBLE);

            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_Q; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_Q; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_Q; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_Q; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_Q; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_Q; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_Q; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_Q; mtchingPoint = "h"; }

                // For row c this builds "c-q".
                String correctAnswer = mtchingPoint+"-"+"q";

                // Same case-sensitive substring test against the trimmed answer.
                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column R depends on OPTB3.
        if(!questionObjectArrayList.get(position).getOPTB3().isEmpty()) {

            optionA_R.setVisibility(View.VISIBLE);
            optionB_R.setVisibility(View.VISIBLE);
            optionC_R.setVisibility(View.VISIBLE);
            optionD_R.setVisibility(View.VISIBLE);
            optionE_R.setVisibility(View.VISIBLE);
            optionF_R.setVisibility(View.VISIBLE);
            optionG_R.setVisibility(View.VISIBLE);
            optionH_R.setVisibility(View.VISIBLE);

            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_R; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_R; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_R; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_R; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_R; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_R; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_R; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_R; mtchingPoint = "h"; }

                // Pair text such as "a-r".
                String correctAnswer = mtchingPoint+"-"+"r";

                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column S depends on OPTB4.
        if(!questionObjectArrayList.get(position).getOPTB4().isEmpty()) {

            optionA_S.setVisibility(View.VISIBLE);
            optionB_S.setVisibility(View.VISIBLE);
            optionC_S.setVisibility(View.VISIBLE);
            optionD_S.setVisibility(View.VISIBLE);
            optionE_S.setVisibility(View.VISIBLE);
            optionF_S.setVisibility(View.VISIBLE);
            optionG_S.setVisibility(View.VISIBLE);
            optionH_S.setVisibility(View.VISIBLE);

            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_S; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_S; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_S; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_S; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_S; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_S; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_S; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_S; mtchingPoint = "h"; }

                // Pair text such as "d-s".
                String correctAnswer = mtchingPoint+"-"+"s";

                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column T depends on OPTB5.
        if(!questionObjectArrayList.get(position).getOPTB5().isEmpty()) {

            optionA_T.setVisibility(View.VISIBLE);
            optionB_T.setVisibility(View.VISIBLE);
            optionC_T.setVisibility(View.VISIBLE);
            optionD_T.setVisibility(View.VISIBLE);
            optionE_T.setVisibility(View.VISIBLE);
            optionF_T.setVisibility(View.VISIBLE);
            optionG_T.setVisibility(View.VISIBLE);
            optionH_T.setVisibility(View.VISIBLE);

            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_T; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_T; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_T; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_T; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_T; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_T; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_T; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_T; mtchingPoint = "h"; }

                // Pair text such as "e-t".
                String correctAnswer = mtchingPoint+"-"+"t";

                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column U depends on OPTB6.
        if(!questionObjectArrayList.get(position).getOPTB6().isEmpty()) {

            optionA_U.setVisibility(View.VISIBLE);
            optionB_U.setVisibility(View.VISIBLE);
            optionC_U.setVisibility(View.VISIBLE);
            optionD_U.setVisibility(View.VISIBLE);
            optionE_U.setVisibility(View.VISIBLE);
            optionF_U.setVisibility(View.VISIBLE);
            optionG_U.setVisibility(View.VISIBLE);
            optionH_U.setVisibility(View.VISIBLE);
            // Per-column variables, reset before each column's loop.
            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_U; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_U; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_U; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_U; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_U; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_U; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_U; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_U; mtchingPoint = "h"; }

                // Pair text such as "f-u".
                String correctAnswer = mtchingPoint+"-"+"u";

                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column V depends on OPTB7.
        if(!questionObjectArrayList.get(position).getOPTB7().isEmpty()) {

            optionA_V.setVisibility(View.VISIBLE);
            optionB_V.setVisibility(View.VISIBLE);
            optionC_V.setVisibility(View.VISIBLE);
            optionD_V.setVisibility(View.VISIBLE);
            optionE_V.setVisibility(View.VISIBLE);
            optionF_V.setVisibility(View.VISIBLE);
            optionG_V.setVisibility(View.VISIBLE);
            optionH_V.setVisibility(View.VISIBLE);
            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_V; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_V; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_V; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_V; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_V; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_V; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_V; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_V; mtchingPoint = "h"; }

                // Pair text such as "g-v".
                String correctAnswer = mtchingPoint+"-"+"v";

                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column W depends on OPTB8, the last column.
        if(!questionObjectArrayList.get(position).getOPTB8().isEmpty()) {

            optionA_W.setVisibility(View.VISIBLE);
            optionB_W.setVisibility(View.VISIBLE);
            optionC_W.setVisibility(View.VISIBLE);
            optionD_W.setVisibility(View.VISIBLE);
            optionE_W.setVisibility(View.VISIBLE);
            optionF_W.setVisibility(View.VISIBLE);
            optionG_W.setVisibility(View.VISIBLE);
            optionH_W.setVisibility(View.VISIBLE);
            // Cell and letter holders for the final column loop.
            TextView mTextView = null;

            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_W; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_W; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_W; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_W; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_W; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_W; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_W; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_W; mtchingPoint = "h"; }

                // Pair text such as "h-w".
                String correctAnswer = mtchingPoint+"-"+"w";

                // Same substring test; a row with no pair for W leaves its W cell with the plain
                // border.
                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // The solution section is handled exactly as on the other pages.
        TextView tv_solution = (TextView) rootView.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,tv_solution);

        // Trimmed so whitespace-only solutions count as empty.
        String solution = questionObjectArrayList.get(position).getSOLUTION().trim();

        // Empty after trimming shows "-NA-".
        if (solution.isEmpty() || solution.length()==0 || solution.equalsIgnoreCase("") || solution==null) {

            // show the no solution message ..
            solution = "-NA-";
        }

        // Transparent solution WebView with JavaScript on.
        WebView wv_solution = (WebView) rootView.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution loaded before the page is added.
        setHtmlinWebView(wv_solution,solution);

        ((ViewPager) container).addView(rootView);
        // The returned root is the page key.
        return rootView;
    }

    /**
     * Builds a grid page with the same qt4 layout and the same steps as MatchFollowing_4_View, so
     * a type-3 entry shows items, cells and green pairs just as a type-4 entry does. The two
     * builders are separate copies, so a change to one does not reach the other.
     */
    public View MatchMatrix_3_View(ViewGroup container, int position){

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the qt4 layout, the same one the type-4 page uses.
        View rootView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);

        // code for assigning watermark

        InstituteUrlResponse.waterMrkObject  object=
                AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");

        // Same watermark rule, painted on both the main and the grid layouts.
        if(object.getPublish().trim().equalsIgnoreCase("1")){

            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.qt4_main_ll);
            // The grid layout also receives the watermark.
            LinearLayout child_layout =  (LinearLayout) rootView.findViewById(R.id.layout_matrix);

            String base64String = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image","");

            byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            BitmapDrawable d = new BitmapDrawable(bitmap);

            // "0" tiles, any other value stretches.
            if (object.getRepeat().trim().equalsIgnoreCase("0"))
                d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            layout.setBackground(d);
            // Both views share one drawable object.
            child_layout.setBackground(d);
        }
        ///////End for assigning watermark///////////////

        // marks are fixed here; the marks row is hidden when marks is "0"

        String marks  = "0";

        marks  = marks.trim();

        View line1           =       rootView.findViewById(R.id.questionmarksline);
        LinearLayout marksll = (LinearLayout) rootView.findViewById(R.id.questionmarksll);

        // The fixed "0" hides the marks divider and row.
        if (marks.equalsIgnoreCase("0")){

            line1.setVisibility(View.GONE);
            marksll.setVisibility(View.GONE);
        }
        else {

            line1.setVisibility(View.VISIBLE);
            marksll.setVisibility(View.VISIBLE);
        }

        TextView qn_no_txt = (TextView) rootView.findViewById(R.id.qnnotxt);

        // One-based counter text.
        qn_no_txt.setText((position+1)+"/"+questionObjectArrayList.size());

        // setting fonts

        TextView txt_ques_no    = (TextView) rootView.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView) rootView.findViewById(R.id.txt_ques_marks);

        Utils.setRobotoRegularFont(context,txt_ques_no);
        Utils.setRobotoRegularFont(context,txt_ques_marks);

        // Marks read "NA" in bold.
        TextView right_marks =(TextView) rootView.findViewById(R.id.right_marks);
        right_marks.setText("NA");
        Utils.setRobotoBoldFont(context,right_marks);

        TextView wrong_marks =(TextView) rootView.findViewById(R.id.wrong_marks);
        wrong_marks.setText("NA");
        Utils.setRobotoBoldFont(context,wrong_marks);

        // Essay card for this grid page.
        LinearLayout crdview_essay = (LinearLayout) rootView.findViewById(R.id.crdview_essay);

        WebView wv_question_essay = (WebView) rootView.findViewById(R.id.essaywebview);
        wv_question_essay.getSettings().setJavaScriptEnabled(true);

        WebView wv_question_text = (WebView) rootView.findViewById(R.id.questionwebview);
        wv_question_text.getSettings().setJavaScriptEnabled(true);

        // OPTB item rows, hidden until their text is known.
        final LinearLayout optionA_ll = (LinearLayout) rootView.findViewById(R.id.ll_option1);
        optionA_ll.setVisibility(View.GONE);

        final LinearLayout optionB_ll = (LinearLayout) rootView.findViewById(R.id.ll_option2);
        optionB_ll.setVisibility(View.GONE);

        final LinearLayout optionC_ll = (LinearLayout) rootView.findViewById(R.id.ll_option3);
        optionC_ll.setVisibility(View.GONE);

        final LinearLayout optionD_ll = (LinearLayout) rootView.findViewById(R.id.ll_option4);
        optionD_ll.setVisibility(View.GONE);

        final LinearLayout optionE_ll = (LinearLayout) rootView.findViewById(R.id.ll_option5);
        optionE_ll.setVisibility(View.GONE);

        final LinearLayout optionF_ll = (LinearLayout) rootView.findViewById(R.id.ll_option6);
        optionF_ll.setVisibility(View.GONE);

        final LinearLayout optionG_ll = (LinearLayout) rootView.findViewById(R.id.ll_option7);
        optionG_ll.setVisibility(View.GONE);

        final LinearLayout optionH_ll = (LinearLayout) rootView.findViewById(R.id.ll_option8);
        optionH_ll.setVisibility(View.GONE);

        // WebViews for the OPTB items.
        WebView wv_optionA = (WebView) rootView.findViewById(R.id.option1_webview);
        wv_optionA.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionB = (WebView) rootView.findViewById(R.id.option2_webview);
        wv_optionB.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionC = (WebView) rootView.findViewById(R.id.option3_webview);
        wv_optionC.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionD = (WebView) rootView.findViewById(R.id.option4_webview);
        wv_optionD.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionE = (WebView) rootView.findViewById(R.id.option5_webview);
        wv_optionE.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionF = (WebView) rootView.findViewById(R.id.option6_webview);
        wv_optionF.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionG = (WebView) rootView.findViewById(R.id.option7_webview);
        wv_optionG.getSettings().setJavaScriptEnabled(true);

        WebView wv_optionH = (WebView) rootView.findViewById(R.id.option8_webview);
        wv_optionH.getSettings().setJavaScriptEnabled(true);

        // Same essay rule: "0" hides the card.
        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0") ) {

            crdview_essay.setVisibility(View.GONE);
        }
        else {

            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(wv_question_essay,questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // The question text is loaded for every entry.
        setHtmlinWebView(wv_question_text,questionObjectArrayList.get(position).getQUESTION_TEXT());

        // OPTB1 to OPTB8 fill the column items in order.
        if(!questionObjectArrayList.get(position).getOPTB1().isEmpty()) {

            setHtmlinWebView(wv_optionA,questionObjectArrayList.get(position).getOPTB1());
            optionA_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB2().isEmpty()) {

            setHtmlinWebView(wv_optionB,questionObjectArrayList.get(position).getOPTB2());
            optionB_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB3().isEmpty()) {

            setHtmlinWebView(wv_optionC,questionObjectArrayList.get(position).getOPTB3());
            optionC_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB4().isEmpty()) {

            setHtmlinWebView(wv_optionD,questionObjectArrayList.get(position).getOPTB4());
            optionD_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB5().isEmpty()) {

            setHtmlinWebView(wv_optionE,questionObjectArrayList.get(position).getOPTB5());
            optionE_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB6().isEmpty()) {

            setHtmlinWebView(wv_optionF,questionObjectArrayList.get(position).getOPTB6());
            optionF_ll.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPTB7().isEmpty()) {

            setHtmlinWebView(wv_optionG,questionObjectArrayList.get(position).getOPTB7());
            optionG_ll.setVisibility(View.VISIBLE);
        }

        // OPTB8 fills the last column item.
        if(!questionObjectArrayList.get(position).getOPTB8().isEmpty()) {

            setHtmlinWebView(wv_optionH,questionObjectArrayList.get(position).getOPTB8());
            optionH_ll.setVisibility(View.VISIBLE);
        }

        // OPT item rows A to H, each starting hidden.
        RelativeLayout ll_optionA = (RelativeLayout) rootView.findViewById(R.id.ll_optionA);
        // Same tag pattern as the type-4 page: position+1, "9108", row number.
        ll_optionA.setTag((position+1) + "9108" + "1");
        ll_optionA.setVisibility(View.GONE);

        RelativeLayout ll_optionB = (RelativeLayout) rootView.findViewById(R.id.ll_optionB);
        ll_optionB.setTag((position+1) + "9108" + "2");
        ll_optionB.setVisibility(View.GONE);

        RelativeLayout ll_optionC = (RelativeLayout) rootView.findViewById(R.id.ll_optionC);
        ll_optionC.setTag((position+1) + "9108" + "3");
        ll_optionC.setVisibility(View.GONE);

        RelativeLayout ll_optionD = (RelativeLayout) rootView.findViewById(R.id.ll_optionD);
        ll_optionD.setTag((position+1) + "9108" + "4");
        ll_optionD.setVisibility(View.GONE);

        RelativeLayout ll_optionE = (RelativeLayout) rootView.findViewById(R.id.ll_optionE);
        ll_optionE.setTag((position+1) + "9108" + "5");
        ll_optionE.setVisibility(View.GONE);

        RelativeLayout ll_optionF = (RelativeLayout) rootView.findViewById(R.id.ll_optionF);
        ll_optionF.setTag((position+1) + "9108" + "6");
        ll_optionF.setVisibility(View.GONE);

        RelativeLayout ll_optionG = (RelativeLayout) rootView.findViewById(R.id.ll_optionG);
        ll_optionG.setTag((position+1) + "9108" + "7");
        ll_optionG.setVisibility(View.GONE);

        RelativeLayout ll_optionH = (RelativeLayout) rootView.findViewById(R.id.ll_optionH);
        ll_optionH.setTag((position+1) + "9108" + "8");
        ll_optionH.setVisibility(View.GONE);

        // Separate WebViews for the OPT items.
        WebView wv_ll_optionA = (WebView) rootView.findViewById(R.id.wv_optionA);
        wv_ll_optionA.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionB = (WebView) rootView.findViewById(R.id.wv_optionB);
        wv_ll_optionB.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionC = (WebView) rootView.findViewById(R.id.wv_optionC);
        wv_ll_optionC.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionD = (WebView) rootView.findViewById(R.id.wv_optionD);
        wv_ll_optionD.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionE = (WebView) rootView.findViewById(R.id.wv_optionE);
        wv_ll_optionE.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionF = (WebView) rootView.findViewById(R.id.wv_optionF);
        wv_ll_optionF.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionG = (WebView) rootView.findViewById(R.id.wv_optionG);
        wv_ll_optionG.getSettings().setJavaScriptEnabled(true);

        WebView wv_ll_optionH = (WebView) rootView.findViewById(R.id.wv_optionH);
        wv_ll_optionH.getSettings().setJavaScriptEnabled(true);

        // Row items appear only for non-empty OPT texts; cell visibility depends on OPTB alone.
        if(!questionObjectArrayList.get(position).getOPT1().isEmpty()) {

            setHtmlinWebView(wv_ll_optionA,questionObjectArrayList.get(position).getOPT1());
            ll_optionA.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT2().isEmpty()) {

            setHtmlinWebView(wv_ll_optionB,questionObjectArrayList.get(position).getOPT2());
            ll_optionB.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT3().isEmpty()) {

            setHtmlinWebView(wv_ll_optionC,questionObjectArrayList.get(position).getOPT3());
            ll_optionC.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT4().isEmpty()) {

            setHtmlinWebView(wv_ll_optionD,questionObjectArrayList.get(position).getOPT4());
            ll_optionD.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT5().isEmpty()) {

            setHtmlinWebView(wv_ll_optionE,questionObjectArrayList.get(position).getOPT5());
            ll_optionE.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT6().isEmpty()) {

            setHtmlinWebView(wv_ll_optionF,questionObjectArrayList.get(position).getOPT6());
            ll_optionF.setVisibility(View.VISIBLE);
        }

        if(!questionObjectArrayList.get(position).getOPT7().isEmpty()) {

            setHtmlinWebView(wv_ll_optionG,questionObjectArrayList.get(position).getOPT7());
            ll_optionG.setVisibility(View.VISIBLE);
        }

        // OPT8 fills row item H.
        if(!questionObjectArrayList.get(position).getOPT8().isEmpty()) {

            setHtmlinWebView(wv_ll_optionH,questionObjectArrayList.get(position).getOPT8());
            ll_optionH.setVisibility(View.VISIBLE);
        }

        // Grid cells, row letter A to H after "option", column letter P to W at the end.
        TextView optionA_P = (TextView) rootView.findViewById(R.id.optionA_P_textview);
        TextView optionA_Q = (TextView) rootView.findViewById(R.id.optionA_Q_textview);
        TextView optionA_R = (TextView) rootView.findViewById(R.id.optionA_R_textview);
        TextView optionA_S = (TextView) rootView.findViewById(R.id.optionA_S_textview);
        TextView optionA_T = (TextView) rootView.findViewById(R.id.optionA_T_textview);
        TextView optionA_U = (TextView) rootView.findViewById(R.id.optionA_U_textview);
        TextView optionA_V = (TextView) rootView.findViewById(R.id.optionA_V_textview);
        TextView optionA_W = (TextView) rootView.findViewById(R.id.optionA_W_textview);

        TextView optionB_P = (TextView) rootView.findViewById(R.id.optionB_P_textview);
        TextView optionB_Q = (TextView) rootView.findViewById(R.id.optionB_Q_textview);
        TextView optionB_R = (TextView) rootView.findViewById(R.id.optionB_R_textview);
        TextView optionB_S = (TextView) rootView.findViewById(R.id.optionB_S_textview);
        TextView optionB_T = (TextView) rootView.findViewById(R.id.optionB_T_textview);
        TextView optionB_U = (TextView) rootView.findViewById(R.id.optionB_U_textview);
        TextView optionB_V = (TextView) rootView.findViewById(R.id.optionB_V_textview);
        TextView optionB_W = (TextView) rootView.findViewById(R.id.optionB_W_textview);

        TextView optionC_P = (TextView) rootView.findViewById(R.id.optionC_P_textview);
        TextView optionC_Q = (TextView) rootView.findViewById(R.id.optionC_Q_textview);
        TextView optionC_R = (TextView) rootView.findViewById(R.id.optionC_R_textview);
        TextView optionC_S = (TextView) rootView.findViewById(R.id.optionC_S_textview);
        TextView optionC_T = (TextView) rootView.findViewById(R.id.optionC_T_textview);
        TextView optionC_U = (TextView) rootView.findViewById(R.id.optionC_U_textview);
        TextView optionC_V = (TextView) rootView.findViewById(R.id.optionC_V_textview);
        TextView optionC_W = (TextView) rootView.findViewById(R.id.optionC_W_textview);

        TextView optionD_P = (TextView) rootView.findViewById(R.id.optionD_P_textview);
        TextView optionD_Q = (TextView) rootView.findViewById(R.id.optionD_Q_textview);
        TextView optionD_R = (TextView) rootView.findViewById(R.id.optionD_R_textview);
        TextView optionD_S = (TextView) rootView.findViewById(R.id.optionD_S_textview);
        TextView optionD_T = (TextView) rootView.findViewById(R.id.optionD_T_textview);
        TextView optionD_U = (TextView) rootView.findViewById(R.id.optionD_U_textview);
        TextView optionD_V = (TextView) rootView.findViewById(R.id.optionD_V_textview);
        TextView optionD_W = (TextView) rootView.findViewById(R.id.optionD_W_textview);

        TextView optionE_P = (TextView) rootView.findViewById(R.id.optionE_P_textview);
        TextView optionE_Q = (TextView) rootView.findViewById(R.id.optionE_Q_textview);
        TextView optionE_R = (TextView) rootView.findViewById(R.id.optionE_R_textview);
        TextView optionE_S = (TextView) rootView.findViewById(R.id.optionE_S_textview);
        TextView optionE_T = (TextView) rootView.findViewById(R.id.optionE_T_textview);
        TextView optionE_U = (TextView) rootView.findViewById(R.id.optionE_U_textview);
        TextView optionE_V = (TextView) rootView.findViewById(R.id.optionE_V_textview);
        TextView optionE_W = (TextView) rootView.findViewById(R.id.optionE_W_textview);

        TextView optionF_P = (TextView) rootView.findViewById(R.id.optionF_P_textview);
        TextView optionF_Q = (TextView) rootView.findViewById(R.id.optionF_Q_textview);
        TextView optionF_R = (TextView) rootView.findViewById(R.id.optionF_R_textview);
        TextView optionF_S = (TextView) rootView.findViewById(R.id.optionF_S_textview);
        TextView optionF_T = (TextView) rootView.findViewById(R.id.optionF_T_textview);
        TextView optionF_U = (TextView) rootView.findViewById(R.id.optionF_U_textview);
        TextView optionF_V = (TextView) rootView.findViewById(R.id.optionF_V_textview);
        TextView optionF_W = (TextView) rootView.findViewById(R.id.optionF_W_textview);

        TextView optionG_P = (TextView) rootView.findViewById(R.id.optionG_P_textview);
        TextView optionG_Q = (TextView) rootView.findViewById(R.id.optionG_Q_textview);
        TextView optionG_R = (TextView) rootView.findViewById(R.id.optionG_R_textview);
        TextView optionG_S = (TextView) rootView.findViewById(R.id.optionG_S_textview);
        TextView optionG_T = (TextView) rootView.findViewById(R.id.optionG_T_textview);
        TextView optionG_U = (TextView) rootView.findViewById(R.id.optionG_U_textview);
        TextView optionG_V = (TextView) rootView.findViewById(R.id.optionG_V_textview);
        TextView optionG_W = (TextView) rootView.findViewById(R.id.optionG_W_textview);

        // Row H's cells, the last grid row.
        TextView optionH_P = (TextView) rootView.findViewById(R.id.optionH_P_textview);
        TextView optionH_Q = (TextView) rootView.findViewById(R.id.optionH_Q_textview);
        TextView optionH_R = (TextView) rootView.findViewById(R.id.optionH_R_textview);
        TextView optionH_S = (TextView) rootView.findViewById(R.id.optionH_S_textview);
        TextView optionH_T = (TextView) rootView.findViewById(R.id.optionH_T_textview);
        TextView optionH_U = (TextView) rootView.findViewById(R.id.optionH_U_textview);
        TextView optionH_V = (TextView) rootView.findViewById(R.id.optionH_V_textview);
        TextView optionH_W = (TextView) rootView.findViewById(R.id.optionH_W_textview);

        // All 64 cells start hidden; each column is revealed below only when its OPTB text exists.
        optionA_P.setVisibility(View.GONE);
        // Cell tags follow the same pattern: row A, column P at position 2 gives "3" + "9108" +
        // "1" + "01" = "3910810 1" joined as "39108101".
        optionA_P.setTag((position+1) + "9108" + "1" + "01");
        optionA_Q.setVisibility(View.GONE);
        optionA_Q.setTag((position+1) + "9108" + "1" + "02");
        optionA_R.setVisibility(View.GONE);
        optionA_R.setTag((position+1) + "9108" + "1" + "03");
        optionA_S.setVisibility(View.GONE);
        optionA_S.setTag((position+1) + "9108" + "1" + "04");
        optionA_T.setVisibility(View.GONE);
        optionA_T.setTag((position+1) + "9108" + "1" + "05");
        optionA_U.setVisibility(View.GONE);
        optionA_U.setTag((position+1) + "9108" + "1" + "06");
        optionA_V.setVisibility(View.GONE);
        optionA_V.setTag((position+1) + "9108" + "1" + "07");
        optionA_W.setVisibility(View.GONE);
        optionA_W.setTag((position+1) + "9108" + "1" + "08");

        optionB_P.setVisibility(View.GONE);
        optionB_P.setTag((position+1) + "9108" + "2" + "01");
        optionB_Q.setVisibility(View.GONE);
        optionB_Q.setTag((position+1) + "9108" + "2" + "02");
        optionB_R.setVisibility(View.GONE);
        optionB_R.setTag((position+1) + "9108" + "2" + "03");
        optionB_S.setVisibility(View.GONE);
        optionB_S.setTag((position+1) + "9108" + "2" + "04");
        optionB_T.setVisibility(View.GONE);
        optionB_T.setTag((position+1) + "9108" + "2" + "05");
        optionB_U.setVisibility(View.GONE);
        optionB_U.setTag((position+1) + "9108" + "2" + "06");
        optionB_V.setVisibility(View.GONE);
        optionB_V.setTag((position+1) + "9108" + "2" + "07");
        optionB_W.setVisibility(View.GONE);
        optionB_W.setTag((position+1) + "9108" + "2" + "08");

        optionC_P.setVisibility(View.GONE);
        optionC_P.setTag((position+1) + "9108" + "3" + "01");
        optionC_Q.setVisibility(View.GONE);
        optionC_Q.setTag((position+1) + "9108" + "3" + "02");
        optionC_R.setVisibility(View.GONE);
        optionC_R.setTag((position+1) + "9108" + "3" + "03");
        optionC_S.setVisibility(View.GONE);
        optionC_S.setTag((position+1) + "9108" + "3" + "04");
        optionC_T.setVisibility(View.GONE);
        optionC_T.setTag((position+1) + "9108" + "3" + "05");
        optionC_U.setVisibility(View.GONE);
        optionC_U.setTag((position+1) + "9108" + "3" + "06");
        optionC_V.setVisibility(View.GONE);
        optionC_V.setTag((position+1) + "9108" + "3" + "07");
        optionC_W.setVisibility(View.GONE);
        optionC_W.setTag((position+1) + "9108" + "3" + "08");

        optionD_P.setVisibility(View.GONE);
        optionD_P.setTag((position+1) + "9108" + "4" + "01");
        optionD_Q.setVisibility(View.GONE);
        optionD_Q.setTag((position+1) + "9108" + "4" + "02");
        optionD_R.setVisibility(View.GONE);
        optionD_R.setTag((position+1) + "9108" + "4" + "03");
        optionD_S.setVisibility(View.GONE);
        optionD_S.setTag((position+1) + "9108" + "4" + "04");
        optionD_T.setVisibility(View.GONE);
        optionD_T.setTag((position+1) + "9108" + "4" + "05");
        optionD_U.setVisibility(View.GONE);
        optionD_U.setTag((position+1) + "9108" + "4" + "06");
        optionD_V.setVisibility(View.GONE);
        optionD_V.setTag((position+1) + "9108" + "4" + "07");
        optionD_W.setVisibility(View.GONE);
        optionD_W.setTag((position+1) + "9108" + "4" + "08");

        optionE_P.setVisibility(View.GONE);
        optionE_P.setTag((position+1) + "9108" + "5" + "01");
        optionE_Q.setVisibility(View.GONE);
        optionE_Q.setTag((position+1) + "9108" + "5" + "02");
        optionE_R.setVisibility(View.GONE);
        optionE_R.setTag((position+1) + "9108" + "5" + "03");
        optionE_S.setVisibility(View.GONE);
        optionE_S.setTag((position+1) + "9108" + "5" + "04");
        optionE_T.setVisibility(View.GONE);
        optionE_T.setTag((position+1) + "9108" + "5" + "05");
        optionE_U.setVisibility(View.GONE);
        optionE_U.setTag((position+1) + "9108" + "5" + "06");
        optionE_V.setVisibility(View.GONE);
        optionE_V.setTag((position+1) + "9108" + "5" + "07");
        optionE_W.setVisibility(View.GONE);
        optionE_W.setTag((position+1) + "9108" + "5" + "08");

        optionF_P.setVisibility(View.GONE);
        optionF_P.setTag((position+1) + "9108" + "6" + "01");
        optionF_Q.setVisibility(View.GONE);
        optionF_Q.setTag((position+1) + "9108" + "6" + "02");
        optionF_R.setVisibility(View.GONE);
        optionF_R.setTag((position+1) + "9108" + "6" + "03");
        optionF_S.setVisibility(View.GONE);
        optionF_S.setTag((position+1) + "9108" + "6" + "04");
        optionF_T.setVisibility(View.GONE);
        optionF_T.setTag((position+1) + "9108" + "6" + "05");
        optionF_U.setVisibility(View.GONE);
        optionF_U.setTag((position+1) + "9108" + "6" + "06");
        optionF_V.setVisibility(View.GONE);
        optionF_V.setTag((position+1) + "9108" + "6" + "07");
        optionF_W.setVisibility(View.GONE);
        optionF_W.setTag((position+1) + "9108" + "6" + "08");

        optionG_P.setVisibility(View.GONE);
        optionG_P.setTag((position+1) + "9108" + "7" + "01");
        optionG_Q.setVisibility(View.GONE);
        optionG_Q.setTag((position+1) + "9108" + "7" + "02");
        optionG_R.setVisibility(View.GONE);
        optionG_R.setTag((position+1) + "9108" + "7" + "03");
        optionG_S.setVisibility(View.GONE);
        optionG_S.setTag((position+1) + "9108" + "7" + "04");
        optionG_T.setVisibility(View.GONE);
        optionG_T.setTag((position+1) + "9108" + "7" + "05");
        optionG_U.setVisibility(View.GONE);
        optionG_U.setTag((position+1) + "9108" + "7" + "06");
        optionG_V.setVisibility(View.GONE);
        optionG_V.setTag((position+1) + "9108" + "7" + "07");
        optionG_W.setVisibility(View.GONE);
        optionG_W.setTag((position+1) + "9108" + "7" + "08");

        optionH_P.setVisibility(View.GONE);
        optionH_P.setTag((position+1) + "9108" + "8" + "01");
        optionH_Q.setVisibility(View.GONE);
        optionH_Q.setTag((position+1) + "9108" + "8" + "02");
        optionH_R.setVisibility(View.GONE);
        optionH_R.setTag((position+1) + "9108" + "8" + "03");
        optionH_S.setVisibility(View.GONE);
        optionH_S.setTag((position+1) + "9108" + "8" + "04");
        optionH_T.setVisibility(View.GONE);
        optionH_T.setTag((position+1) + "9108" + "8" + "05");
        optionH_U.setVisibility(View.GONE);
        optionH_U.setTag((position+1) + "9108" + "8" + "06");
        optionH_V.setVisibility(View.GONE);
        optionH_V.setTag((position+1) + "9108" + "8" + "07");
        optionH_W.setVisibility(View.GONE);
        optionH_W.setTag((position+1) + "9108" + "8" + "08");

        // A non-empty OPTB1 shows column P in every row; an empty one leaves the whole column
        // hidden and unstyled.
        if(!questionObjectArrayList.get(position).getOPTB1().isEmpty()) {

            optionA_P.setVisibility(View.VISIBLE);
            optionB_P.setVisibility(View.VISIBLE);
            optionC_P.setVisibility(View.VISIBLE);
            optionD_P.setVisibility(View.VISIBLE);
            optionE_P.setVisibility(View.VISIBLE);
            optionF_P.setVisibility(View.VISIBLE);
            optionG_P.setVisibility(View.VISIBLE);
            optionH_P.setVisibility(View.VISIBLE);

            // Holders for the current row's cell and letter, assigned on every pass of the loop
            // below.
            TextView mTextView = null;
            String mtchingPoint = null;
            // Walks rows a to h.
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_P; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_P; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_P; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_P; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_P; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_P; mtchingPoint = "f"; }
                else if (i == 6) {mTextView = optionG_P;  mtchingPoint = "g"; }
                else if (i == 7) {mTextView = optionH_P;  mtchingPoint = "h"; }

                // For row a this builds "a-p".
                String correctAnswer = mtchingPoint+"-"+"p";

                // Case-sensitive substring test on the trimmed answer: "a-p,b-p" marks both A_P
                // and B_P green.
                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column Q depends on OPTB2.
        if(!questionObjectArrayList.get(position).getOPTB2().isEmpty()) {

            optionA_Q.setVisibility(View.VISIBLE);
            optionB_Q.setVisibility(View.VISIBLE);
            optionC_Q.setVisibility(View.VISIBLE);
            optionD_Q.setVisibility(View.VISIBLE);
            optionE_Q.setVisibility(View.VISIBLE);
            optionF_Q.setVisibility(View.VISIBLE);
            optionG_Q.setVisibility(View.VISIBLE);
            optionH_Q.setVisibility(View.VISIBLE);

            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_Q; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_Q; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_Q; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_Q; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_Q; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_Q; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_Q; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_Q; mtchingPoint = "h"; }

                // Pair text such as "b-q".
                String correctAnswer = mtchingPoint+"-"+"q";

                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column R depends on OPTB3.
        if(!questionObjectArrayList.get(position).getOPTB3().isEmpty()) {

            optionA_R.setVisibility(View.VISIBLE);
            optionB_R.setVisibility(View.VISIBLE);
            optionC_R.setVisibility(View.VISIBLE);
            optionD_R.setVisibility(View.VISIBLE);
            optionE_R.setVisibility(View.VISIBLE);
            optionF_R.setVisibility(View.VISIBLE);
            optionG_R.setVisibility(View.VISIBLE);
            optionH_R.setVisibility(View.VISIBLE);

            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_R; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_R; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_R; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_R; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_R; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_R; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_R; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_R; mtchingPoint = "h"; }

                // Pair text such as "c-r".
                String correctAnswer = mtchingPoint+"-"+"r";

                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column S depends on OPTB4.
        if(!questionObjectArrayList.get(position).getOPTB4().isEmpty()) {

            optionA_S.setVisibility(View.VISIBLE);
            optionB_S.setVisibility(View.VISIBLE);
            optionC_S.setVisibility(View.VISIBLE);
            optionD_S.setVisibility(View.VISIBLE);
            optionE_S.setVisibility(View.VISIBLE);
            optionF_S.setVisibility(View.VISIBLE);
            optionG_S.setVisibility(View.VISIBLE);
            optionH_S.setVisibility(View.VISIBLE);

            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_S; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_S; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_S; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_S; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_S; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_S; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_S; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_S; mtchingPoint = "h"; }

                // Pair text such as "d-s".
                String correctAnswer = mtchingPoint+"-"+"s";

                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column T depends on OPTB5.
        if(!questionObjectArrayList.get(position).getOPTB5().isEmpty()) {

            optionA_T.setVisibility(View.VISIBLE);
            optionB_T.setVisibility(View.VISIBLE);
            optionC_T.setVisibility(View.VISIBLE);
            optionD_T.setVisibility(View.VISIBLE);
            optionE_T.setVisibility(View.VISIBLE);
            optionF_T.setVisibility(View.VISIBLE);
            optionG_T.setVisibility(View.VISIBLE);
            optionH_T.setVisibility(View.VISIBLE);

            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_T; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_T; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_T; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_T; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_T; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_T; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_T; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_T; mtchingPoint = "h"; }

                // Pair text such as "e-t".
                String correctAnswer = mtchingPoint+"-"+"t";

                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column U depends on OPTB6.
        if(!questionObjectArrayList.get(position).getOPTB6().isEmpty()) {

            optionA_U.setVisibility(View.VISIBLE);
            optionB_U.setVisibility(View.VISIBLE);
            optionC_U.setVisibility(View.VISIBLE);
            optionD_U.setVisibility(View.VISIBLE);
            optionE_U.setVisibility(View.VISIBLE);
            optionF_U.setVisibility(View.VISIBLE);
            optionG_U.setVisibility(View.VISIBLE);
            optionH_U.setVisibility(View.VISIBLE);
            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_U; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_U; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_U; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_U; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_U; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_U; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_U; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_U; mtchingPoint = "h"; }

                // Pair text such as "f-u".
                String correctAnswer = mtchingPoint+"-"+"u";

                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column V depends on OPTB7.
        if(!questionObjectArrayList.get(position).getOPTB7().isEmpty()) {

            optionA_V.setVisibility(View.VISIBLE);
            optionB_V.setVisibility(View.VISIBLE);
            optionC_V.setVisibility(View.VISIBLE);
            optionD_V.setVisibility(View.VISIBLE);
            optionE_V.setVisibility(View.VISIBLE);
            optionF_V.setVisibility(View.VISIBLE);
            optionG_V.setVisibility(View.VISIBLE);
            optionH_V.setVisibility(View.VISIBLE);
            TextView mTextView = null;
            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_V; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_V; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_V; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_V; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_V; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_V; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_V; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_V; mtchingPoint = "h"; }

                // Pair text such as "g-v".
                String correctAnswer = mtchingPoint+"-"+"v";

                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // Column W depends on OPTB8, the last column.
        if(!questionObjectArrayList.get(position).getOPTB8().isEmpty()) {

            optionA_W.setVisibility(View.VISIBLE);
            optionB_W.setVisibility(View.VISIBLE);
            optionC_W.setVisibility(View.VISIBLE);
            optionD_W.setVisibility(View.VISIBLE);
            optionE_W.setVisibility(View.VISIBLE);
            optionF_W.setVisibility(View.VISIBLE);
            optionG_W.setVisibility(View.VISIBLE);
            optionH_W.setVisibility(View.VISIBLE);
            TextView mTextView = null;

            String mtchingPoint = null;
            for(int i=0;i<8;i++) {

                if (i == 0) { mTextView = optionA_W; mtchingPoint = "a";}
                else if (i == 1) { mTextView = optionB_W; mtchingPoint = "b"; }
                else if (i == 2) { mTextView = optionC_W; mtchingPoint = "c";}
                else if (i == 3) { mTextView = optionD_W; mtchingPoint = "d"; }
                else if (i == 4) { mTextView = optionE_W; mtchingPoint = "e"; }
                else if (i == 5) { mTextView = optionF_W; mtchingPoint = "f"; }
                else if (i == 6) { mTextView = optionG_W; mtchingPoint = "g"; }
                else if (i == 7) { mTextView = optionH_W; mtchingPoint = "h"; }

                // Pair text such as "h-w".
                String correctAnswer = mtchingPoint+"-"+"w";

                // Unmatched W cells get the plain border.
                if(questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(correctAnswer)) {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                    }
                }
                else {

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                    } else {
                        mTextView.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                    }
                }
            }
        }

        // The solution section matches the other pages.
        TextView tv_solution = (TextView) rootView.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,tv_solution);

        // Trimmed so whitespace-only solutions count as empty.
        String solution = questionObjectArrayList.get(position).getSOLUTION().trim();

        // Empty after trimming shows "-NA-".
        if (solution.isEmpty() || solution.length()==0 || solution.equalsIgnoreCase("") || solution==null) {

            // show the no solution message ..
            solution = "-NA-";
        }

        // Transparent solution WebView with JavaScript on.
        WebView wv_solution = (WebView) rootView.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);

        // Solution loaded before the page is added.
        setHtmlinWebView(wv_solution,solution);

        ((ViewPager) container).addView(rootView);
        // The returned root is the page key.
        return rootView;
    }

    /**
     * Loads HTML into a WebView, adding the MathJax script only when the HTML marks an equation,
     * and turns off long-press handling on that view.
     */
    public void setHtmlinWebView(WebView webView, String htmlText) {

        // Set both before and after the load call; a WebView's default background is white, which
        // would cover the watermark or color behind it.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // A literal substring test for class="equation" with double quotes; class='equation' or
        // extra spaces inside the attribute do not trigger it, and such HTML is loaded without
        // MathJax.
        if ( htmlText.contains("class=\"equation\"")) {

            // Wraps the content in a page that first configures MathJax (tex2jax extension, TeX
            // input, HTML-CSS output, status messages off) and then loads MathJax.js
            // asynchronously from the app's asset folder with the TeX-AMS-MML_HTMLorMML
            // configuration. Inline math is delimited by $…$ or \(…\); each backslash is written
            // four times in the Java source because it is escaped once for Java and once for the
            // JavaScript string.
            webView.loadDataWithBaseURL("",
                        "<script type=\"text/x-mathjax-config\">  MathJax.Hub.Config({extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script>"+ "<script type=\"text/javascript\" async " +
                                "src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
                                "</head><body>" + htmlText + "</body></html>", "text/html", "utf-8", "");
        }
        else {
            // Other HTML is loaded unchanged as a UTF-8 page, with no wrapper or script added.
            webView.loadDataWithBaseURL("", htmlText, "text/html", "UTF-8", "");
        }

        // Reapplied after loading, so the background stays transparent.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // Hardware layer from API 19 (KitKat) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {

            // Software layer on older devices.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }

        //This is to prevent 'copy' of content from webView.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press
                // handling, such as starting text selection, does not run.
                return true;
            }
        });

        // Also marks the view as not long-clickable, together with the listener above.
        webView.setLongClickable(false);
        // No haptic buzz for the ignored long press.
        webView.setHapticFeedbackEnabled(false);
    }

}
