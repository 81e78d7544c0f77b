/*
 * Builds the read-only solution pages of a ViewPager, one page per question, each showing the
 * question, its options, the student's answer marked against the correct one, the written solution
 * and an optional video button. The constructor splits the '#'-joined response and status strings
 * from a JSON result into lists indexed by pager position, and keeps the subjective answers,
 * solution texts and video links it is given. instantiateItem picks a builder by the question's
 * type code. Each builder inflates its layout, applies the shared watermark, loads HTML through
 * setHtmlinWebView, colours the options, adds the page to the pager and returns it. destroyItem
 * removes the page again, and it and isViewFromObject both treat every page root as a ScrollView.
 * The question list, response list and solution list are all read by the same position, so each
 * needs an entry for every question.
 */
package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.content.Intent;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.activities.VideoPlayerActivity;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.InstituteUrlResponse;
import com.ixnorex.aknsolutions.pojos.QuestionObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adaptor for Solutions Question list Viewpager
 */

public class SolutionQuestionPagerAdaptor extends PagerAdapter {

    /**
     * Used to inflate layouts, read preferences and resources, and start the video player; every
     * builder and colouring helper below goes through it.
     */
    Context context;
    /**
     * One student response per question, indexed by pager position, taken from the response string
     * split on '#'. If constructor parsing fails it stays an empty list, and the first page that
     * reads it throws IndexOutOfBoundsException.
     */
    private List<String> responsearray = new ArrayList<String>();
    /**
     * Per-question status codes, split from quesStatus the same way; only the fill-in-the-blanks
     * page reads it, comparing entries with "r" and "w".
     */
    private List<String> quesStatusarray = new ArrayList<String>();
    /**
     * Optional object from the "subjectiveResponse" key, holding written or image answers; null
     * when the key is absent, and then the subjective page shows no answer.
     */
    private JSONObject subjectiveResponse;
    /**
     * Solution HTML per question, read by position with no size check, so it must have at least as
     * many entries as there are questions.
     */
    private ArrayList<String> solutionDetailArray;
    /**
     * The questions themselves; its size is the page count and the total in each page's "n/total"
     * label.
     */
    ArrayList<QuestionObject> questionObjectArrayList;
    /**
     * Video links per question; when null or empty every page hides the video icon, otherwise it
     * is read at each page's position and must be long enough.
     */
    private ArrayList<String> solutionDetailVideoArray;

    /**
     * Constructor
     * @param context context to get current instance
     * @param objects JSON string of user's response,status
     * @param questionObjectList questions object
     * @param solutionDetails solution details of questions
     * @param solutionVideoDetails solution video links of questions
     */
    public SolutionQuestionPagerAdaptor(Context context,String objects,ArrayList<QuestionObject> questionObjectList
            ,ArrayList<String> solutionDetails,ArrayList<String> solutionVideoDetails) {
        // Keeps the three lists as references, not copies, and parses the JSON string once; pages
        // built later read whatever the caller's lists hold at that time.
        super();
        this.context = context;
        this.questionObjectArrayList = questionObjectList;
        this.solutionDetailArray = solutionDetails;
        this.solutionDetailVideoArray = solutionVideoDetails;

        // Any JSONException in the parsing below is caught and printed, so construction never
        // fails; the response and status lists then stay empty and subjectiveResponse may stay
        // null.
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(objects);

            // Response and status both come from studentResponse.data; getJSONObject and getString
            // throw when a level or key is missing, which ends parsing at that point.
            String responseJsonStr = jsonObj.getJSONObject("studentResponse").getJSONObject("data").getString("response");
            String quesStatusStr = jsonObj.getJSONObject("studentResponse").getJSONObject("data").getString("quesStatus");

            // timeDiff is also required: if it is missing, the exception skips the assignments
            // below, so the response and status lists stay empty even when both of their strings
            // were read.
            String timespentStr = jsonObj.getJSONObject("studentResponse").getJSONObject("data").getString("timeDiff");
            // optJSONObject returns null rather than throwing, so a missing subjective block does
            // not stop the rest of the parsing.
            subjectiveResponse = jsonObj.optJSONObject("subjectiveResponse");

            // Both lists are fresh and empty at this point; they are replaced outright by the
            // Arrays.asList results below.
            responsearray.clear();
            quesStatusarray.clear();
            List<String> studenttimespentArray = new ArrayList<String>();
            studenttimespentArray.clear();

            //response1#response2#response3

            String[] response1 = responseJsonStr.split("#");
            // String.split drops trailing empty entries, so "a#b##" yields two items, not four;
            // the item count must still reach getCount() for every page to find its entry.
            String[] quesstatus1 = quesStatusStr.split("#");
            String[] studenttimespent1 = timespentStr.split("#");

            // Arrays.asList wraps the split arrays in fixed-size lists; element i belongs to the
            // question at pager position i, e.g. "b#c#a" gives "c" for position 1.
            responsearray = Arrays.asList(response1);
            quesStatusarray = Arrays.asList(quesstatus1);
            studenttimespentArray = Arrays.asList(studenttimespent1);

        } catch (JSONException e) {
            // Only logs the error; no flag records that parsing failed.
            e.printStackTrace();
        }
    }

    /**
     * One page per question object; the response and solution lists share these positions but are
     * not consulted here.
     */
    @Override
    public int getCount() {
        return questionObjectArrayList.size();
    }

    /**
     * Each builder returns its inflated page root as the key object, so identity comparison is
     * enough; the cast requires that root to be a ScrollView, otherwise ClassCastException is
     * thrown.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ScrollView) object);
    }

    /**
     * Dispatches on the question's type code string, ignoring case; each branch builds, attaches
     * and returns its own page. Example: type "9" at position 4 goes to SingleDigit_9_View, which
     * adds the page to the pager before returning it. Any other code returns null and no view is
     * added.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getQUESTION_TYPE must be non-null, since equalsIgnoreCase is called on it in every test
        // below.
        QuestionObject questionObject = questionObjectArrayList.get(position);

        // Codes are tested in a fixed order, but they are distinct strings, so at most one branch
        // can match.
        if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("7"))
            return multipleChoice_7_View(container,position);

        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("5"))
            return multipleResponse_5_View(container,position);

        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("8"))
            return TrueFalse_8_View(container,position);

        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("2"))
            return FillInTheBlanks_2_View(container,position);

        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("4"))
            return MatchFollowing_4_View(container,position);

        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("3"))
            return MatchMatrix_3_View(container,position);

        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("9"))
            return SingleDigit_9_View(container,position);

        else if(questionObject.getQUESTION_TYPE().equalsIgnoreCase("10"))
            return SubjectiveType_10_View(container,position);

        else return null;
    }

    /**
     *  Question  Multiple Choice View
     */
    public View multipleChoice_7_View(ViewGroup container,int position){

        // Builds a single-answer multiple-choice page; the layout is inflated without attaching to
        // the container so that it can be added explicitly once filled, after which up to eight
        // options are shown and coloured by multipleChoiceSelectedOptions.
        View   v = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.solution_viewpager_items_qt7, container, false);

        // Watermark settings come from the shared preferences under "watermark_key"; getPublish
        // and getRepeat must be non-null because they are trimmed directly.
        InstituteUrlResponse.waterMrkObject waterMrkObj = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        // Only a publish flag of "1" applies the watermark; any other value leaves the layout
        // background as inflated.
        if(waterMrkObj.getPublish().trim().equalsIgnoreCase("1")){
            LinearLayout mainll = (LinearLayout)v.findViewById(R.id.qt7_main_ll);
            // The watermark image is kept as Base64 text under "watermarkBase64Image"; it is
            // decoded again for every page built, with no caching between pages.
            String encodedImage = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image","");
            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
            // decodeByteArray turns the bytes into a Bitmap over the full array length, from
            // offset 0.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            BitmapDrawable mDrawable = new BitmapDrawable(decodedByte);

            // A repeat value of "0" tiles the bitmap in both directions; any other value leaves
            // the drawable untiled.
            if(waterMrkObj.getRepeat().trim().equalsIgnoreCase("0")){
                mDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            // set image as background
            mainll.setBackground(mDrawable);
        }

        // The marks divider and row hold the right and wrong marks set further down.
        View questionmarksline = v.findViewById(R.id.questionmarksline);
        LinearLayout qmll = (LinearLayout)v.findViewById(R.id.questionmarksll);

        // The value tested is the literal "1", so the else branch runs and the marks divider and
        // row are set VISIBLE on this page.
        String isHideQuestMarks = "1".trim();

        if(isHideQuestMarks.equalsIgnoreCase("0")){
            questionmarksline.setVisibility(View.GONE);
            qmll.setVisibility(View.GONE);
        }else {
            questionmarksline.setVisibility(View.VISIBLE);
            qmll.setVisibility(View.VISIBLE);
        }

        // One-based question number used in the label and the option tags; position 0 gives "1",
        // and with 20 questions the label reads "1/20".
        String queno = Integer.toString(position + 1);

        TextView qnnotxt= (TextView)v.findViewById(R.id.qnnotxt);
        qnnotxt.setText(queno + "/" + questionObjectArrayList.size());

        TextView tv_ques_no= (TextView)v.findViewById(R.id.txt_ques_no);
        TextView tv_ques_marks=(TextView)v.findViewById(R.id.txt_ques_marks);

        // The two caption views only get the regular font; their text comes from the layout.
        Utils.setRobotoRegularFont(context,tv_ques_no);
        Utils.setRobotoRegularFont(context,tv_ques_marks);

        TextView rightMarks = (TextView)v.findViewById(R.id.right_marks);
        // Marks come straight from the question object, with no formatting or default.
        rightMarks.setText( questionObjectArrayList.get(position).getRIGHT_MARKS());
        Utils.setRobotoBoldFont(context,rightMarks);

        TextView wrongMarks = (TextView)v.findViewById(R.id.wrong_marks);
        wrongMarks.setText(questionObjectArrayList.get(position).getWRONG_MARKS());
        Utils.setRobotoBoldFont(context, wrongMarks);

        // Card for the shared passage, hidden or filled below depending on the essay id.
        LinearLayout crdview_essay = (LinearLayout)v.findViewById(R.id.crdview_essay);

        WebView essaywebview=(WebView)v.findViewById(R.id.essaywebview);
        WebSettings essaysetting = essaywebview.getSettings();
        // JavaScript is enabled on every WebView so setHtmlinWebView can run MathJax when the HTML
        // contains equations.
        essaysetting.setJavaScriptEnabled(true);

        WebView questionwebview=(WebView)v.findViewById(R.id.questionwebview);
        WebSettings questionsetting = questionwebview.getSettings();
        questionsetting.setJavaScriptEnabled(true);

        RelativeLayout  ll_optionA = (RelativeLayout)v.findViewById(R.id.ll_option1);
        // The tag is the question number followed by "91081", e.g. "391081" for position 2; the
        // eight option rows use suffixes ending 1 to 8, so tags differ between options of one
        // page.
        ll_optionA.setTag(queno+"91081");

        // Every option row starts hidden; only options with non-empty text are made visible below,
        // so a question with four options shows rows A to D.
        ll_optionA.setVisibility(View.GONE);

        RelativeLayout ll_optionB = (RelativeLayout)v.findViewById(R.id.ll_option2);
        ll_optionB.setTag(queno+"91082");

        ll_optionB.setVisibility(View.GONE);

        RelativeLayout ll_optionC = (RelativeLayout)v.findViewById(R.id.ll_option3);
        ll_optionC.setTag(queno+"91083");

        ll_optionC.setVisibility(View.GONE);

        RelativeLayout ll_optionD = (RelativeLayout)v.findViewById(R.id.ll_option4);
        ll_optionD.setTag(queno+"91084");

        ll_optionD.setVisibility(View.GONE);

        RelativeLayout ll_optionE = (RelativeLayout)v.findViewById(R.id.ll_option5);
        ll_optionE.setTag(queno+"91085");

        ll_optionE.setVisibility(View.GONE);

        RelativeLayout ll_optionF = (RelativeLayout)v.findViewById(R.id.ll_option6);
        ll_optionF.setTag(queno+"91086");

        ll_optionF.setVisibility(View.GONE);

        RelativeLayout ll_optionG = (RelativeLayout)v.findViewById(R.id.ll_option7);
        ll_optionG.setTag(queno+"91087");

        ll_optionG.setVisibility(View.GONE);

        RelativeLayout ll_optionH = (RelativeLayout)v.findViewById(R.id.ll_option8);
        ll_optionH.setTag(queno+"91088");

        ll_optionH.setVisibility(View.GONE);

        // Per-option status labels; multipleChoiceSelectedOptions sets each to "My Answer" or
        // "Correct Answer", or hides it.
        final TextView option1 = (TextView)v.findViewById(R.id.answerstatus_option1);
        final TextView option2 = (TextView)v.findViewById(R.id.answerstatus_option2);
        final TextView option3 = (TextView)v.findViewById(R.id.answerstatus_option3);
        final TextView option4 = (TextView)v.findViewById(R.id.answerstatus_option4);
        final TextView option5 = (TextView)v.findViewById(R.id.answerstatus_option5);
        final TextView option6 = (TextView)v.findViewById(R.id.answerstatus_option6);
        final TextView option7 = (TextView)v.findViewById(R.id.answerstatus_option7);
        final TextView option8 = (TextView)v.findViewById(R.id.answerstatus_option8);

        // Each option's HTML goes into its own WebView inside the matching row.
        WebView option1webview=(WebView)v.findViewById(R.id.option1_webview);
        WebSettings option1setting = option1webview.getSettings();
        option1setting.setJavaScriptEnabled(true);

        WebView option2webview=(WebView)v.findViewById(R.id.option2_webview);
        WebSettings option2setting = option2webview.getSettings();
        option2setting.setJavaScriptEnabled(true);

        WebView option3webview=(WebView)v.findViewById(R.id.option3_webview);
        WebSettings option3setting = option3webview.getSettings();
        option3setting.setJavaScriptEnabled(true);

        WebView option4webview=(WebView)v.findViewById(R.id.option4_webview);
        WebSettings option4setting = option4webview.getSettings();
        option4setting.setJavaScriptEnabled(true);

        WebView option5webview=(WebView)v.findViewById(R.id.option5_webview);
        WebSettings option5setting = option5webview.getSettings();
        option5setting.setJavaScriptEnabled(true);

        WebView option6webview=(WebView)v.findViewById(R.id.option6_webview);
        WebSettings option6setting = option6webview.getSettings();
        option6setting.setJavaScriptEnabled(true);

        WebView option7webview=(WebView)v.findViewById(R.id.option7_webview);
        WebSettings option7setting = option7webview.getSettings();
        option7setting.setJavaScriptEnabled(true);

        WebView option8webview=(WebView)v.findViewById(R.id.option8_webview);
        WebSettings option8setting = option8webview.getSettings();
        option8setting.setJavaScriptEnabled(true);

        // An essay id of "0" hides the passage card; any other id shows it and loads
        // getEASSY_DETAILS into it, which must then be non-null.
        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0"))
            crdview_essay.setVisibility(View.GONE);
        else {
            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essaywebview, questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // Question HTML is loaded even when empty; a null text would throw inside
        // setHtmlinWebView.
        setHtmlinWebView(questionwebview, questionObjectArrayList.get(position).getQUESTION_TEXT()); //QUESTION_TEXT
        // An option is shown only when its text is non-empty; getOPT1 must not return null because
        // isEmpty is called on it.
        if(!questionObjectArrayList.get(position).getOPT1().isEmpty()){
            setHtmlinWebView(option1webview, questionObjectArrayList.get(position).getOPT1()); //OPT1
            ll_optionA.setVisibility(View.VISIBLE);
            // The letter passed ("a" for the first option) is what gets compared with the stored
            // response and correct answer.
            multipleChoiceSelectedOptions("a", ll_optionA, position, option1);
        }

        // Options B to H repeat the same three steps with letters "b" to "h"; a gap, such as an
        // empty option C, simply leaves that row hidden.
        if(!questionObjectArrayList.get(position).getOPT2().isEmpty()){
            setHtmlinWebView(option2webview, questionObjectArrayList.get(position).getOPT2());
            ll_optionB.setVisibility(View.VISIBLE);
            multipleChoiceSelectedOptions("b", ll_optionB, position, option2);
        }

        if(!questionObjectArrayList.get(position).getOPT3().isEmpty()){
            setHtmlinWebView(option3webview, questionObjectArrayList.get(position).getOPT3());
            ll_optionC.setVisibility(View.VISIBLE);
            multipleChoiceSelectedOptions("c", ll_optionC, position, option3);
        }

        if(!questionObjectArrayList.get(position).getOPT4().isEmpty()){
            setHtmlinWebView(option4webview, questionObjectArrayList.get(position).getOPT4());
            ll_optionD.setVisibility(View.VISIBLE);
            multipleChoiceSelectedOptions("d", ll_optionD, position, option4);
        }

        if(!questionObjectArrayList.get(position).getOPT5().isEmpty()){
            setHtmlinWebView(option5webview, questionObjectArrayList.get(position).getOPT5());
            ll_optionE.setVisibility(View.VISIBLE);
            multipleChoiceSelectedOptions("e", ll_optionE, position, option5);
        }

        if(!questionObjectArrayList.get(position).getOPT6().isEmpty()){
            setHtmlinWebView(option6webview, questionObjectArrayList.get(position).getOPT6());
            ll_optionF.setVisibility(View.VISIBLE);
            multipleChoiceSelectedOptions("f", ll_optionF, position, option6);
        }

        if(!questionObjectArrayList.get(position).getOPT7().isEmpty()){
            setHtmlinWebView(option7webview, questionObjectArrayList.get(position).getOPT7());
            ll_optionG.setVisibility(View.VISIBLE);
            multipleChoiceSelectedOptions("g", ll_optionG, position, option7);
        }

        if(!questionObjectArrayList.get(position).getOPT8().isEmpty()){
            setHtmlinWebView(option8webview, questionObjectArrayList.get(position).getOPT8());
            ll_optionH.setVisibility(View.VISIBLE);
            multipleChoiceSelectedOptions("h", ll_optionH, position, option8);
        }

        // The solution caption gets the medium font; its text comes from the layout.
        TextView tv_solutionlabel = (TextView)v.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,tv_solutionlabel);

        // The solution at this position is trimmed first, so text made only of whitespace also
        // falls back to "-NA-".
        String solutionText = solutionDetailArray.get(position).trim();

        // Empty text after trimming is shown as "-NA-" rather than leaving the solution WebView
        // blank.
        if(solutionText.isEmpty() || solutionText.length()==0 || solutionText.equalsIgnoreCase("") || solutionText==null){
            solutionText="-NA-";
        }

        WebView wv_solution = (WebView)v.findViewById(R.id.wv_solution);
        WebSettings setting = wv_solution.getSettings();
        setting.setJavaScriptEnabled(true);
        // A transparent background lets the watermark behind the page show through;
        // setHtmlinWebView sets the same colour again.
        wv_solution.setBackgroundColor(Color.TRANSPARENT);
        setHtmlinWebView(wv_solution, solutionText);

        ImageView videoimg = (ImageView)v.findViewById(R.id.videoimg);

        // A null or empty video list hides the icon; otherwise the list is read at this position
        // and must be long enough.
        if(solutionDetailVideoArray!=null) {
            if(!solutionDetailVideoArray.isEmpty()) {
                // Declared final so the click listener below can capture it.
                final String videoLink = solutionDetailVideoArray.get(position).trim();

                // A link that is empty after trimming hides the icon, so pages without a video
                // show no play control.
                if (videoLink.isEmpty() || videoLink.length()==0 || videoLink.equalsIgnoreCase("") || videoLink==null) {
                    videoimg.setVisibility(View.GONE);
                } else {
                    videoimg.setVisibility(View.VISIBLE);
                    // Each tap starts VideoPlayerActivity with the trimmed link in the "videoLink"
                    // extra, using the adapter's context.
                    videoimg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(context, VideoPlayerActivity.class);
                            intent.putExtra("videoLink", videoLink);
                            context.startActivity(intent);
                        }
                    });
                }
            }
            else{
                videoimg.setVisibility(View.GONE);
            }
        }
        else{
            videoimg.setVisibility(View.GONE);
        }

        ((ViewPager) container).addView(v);
        // The page is already attached to the container; the same view is returned as the key that
        // isViewFromObject and destroyItem receive.
        return v;
    }

    /**
     * Colours one option row by comparing its letter with the student's response and the correct
     * answer. Example: response "b", correct "c": option a gets the plain border and its label
     * hidden, b the red border with "My Answer", c the green border with "Correct Answer".
     */
    public  void multipleChoiceSelectedOptions(String optionName , RelativeLayout radioGroup, int position , TextView tv_optionName){
        String response = optionName.toLowerCase();
        // The response entry at this position must exist; a stored value that equals no option
        // letter leaves every row without a "My Answer" label.
        String actualResponse = responsearray.get(position);
        String actualResponseStr = actualResponse.toLowerCase();

        // The correct answer is compared as one whole string, so it must be a single option letter
        // for any row to turn green.
        String correctAnswer = questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase();

        // Chosen and correct: green border with "My Answer" on the colorSignInbtn colour; a right
        // answer is not also labelled "Correct Answer".
        if(response.equalsIgnoreCase(actualResponseStr) &&
                response.equalsIgnoreCase(correctAnswer)){
            // setBackground exists only from API 16 (Jelly Bean); older devices use
            // setBackgroundDrawable for the same effect.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                radioGroup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                radioGroup.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }
            tv_optionName.setText("My Answer");
            tv_optionName.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
        }
        else if(response.equalsIgnoreCase(correctAnswer)){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                radioGroup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                radioGroup.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }
            tv_optionName.setText("Correct Answer");
            tv_optionName.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
        }
        else if(!(actualResponseStr.equalsIgnoreCase(correctAnswer)) && response.equalsIgnoreCase(actualResponseStr)){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                radioGroup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
            } else {
                radioGroup.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
            }
            tv_optionName.setText("My Answer");
            tv_optionName.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
        else{
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                radioGroup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
            } else {
                radioGroup.setBackground(context.getResources().getDrawable(R.drawable.question_border));
            }
            tv_optionName.setVisibility(View.GONE);
        }
    }

    /**
     *  Question  SubjectiveType View
     */
    public View SubjectiveType_10_View(ViewGroup container,int position){

        // Builds a written-answer page: the student's answer is read from subjectiveResponse and
        // shown either as an image (response code "i") or as text (code "s"), above the solution
        // and video icon.
        View   v = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.solution_viewpager_items_qt10, container, false);

        // The whole build runs inside one try, so a missing JSON key or a decoding error still
        // leaves a page in the pager; the catch adds the view as far as it was filled.
        try{
            InstituteUrlResponse.waterMrkObject waterMrkObj = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
            if(waterMrkObj.getPublish().trim().equalsIgnoreCase("1")){
                // In this layout the watermark goes on the container with id qt2_main_ll.
                LinearLayout mainll = (LinearLayout)v.findViewById(R.id.qt2_main_ll);
                String encodedImage = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image","");
                byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                BitmapDrawable mDrawable = new BitmapDrawable(decodedByte);

                if(waterMrkObj.getRepeat().trim().equalsIgnoreCase("0")){
                    mDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                // set image as background
                mainll.setBackground(mDrawable);
            }

            View questionmarksline = v.findViewById(R.id.questionmarksline);
            LinearLayout qmll = (LinearLayout)v.findViewById(R.id.questionmarksll);

            // The literal "1" never equals "0", so the marks divider and row become VISIBLE here
            // too.
            String isHideQuestMarks = "1".trim();

            if(isHideQuestMarks.equalsIgnoreCase("0")){
                questionmarksline.setVisibility(View.GONE);
                qmll.setVisibility(View.GONE);
            }else {
                questionmarksline.setVisibility(View.VISIBLE);
                qmll.setVisibility(View.VISIBLE);
            }

            // One-based number used for the label and for the subjective answer key below, e.g.
            // "3" for position 2.
            String queno = Integer.toString(position + 1);
            TextView qnnotxt= (TextView)v.findViewById(R.id.qnnotxt);
            qnnotxt.setText(queno + "/" + questionObjectArrayList.size());

            // Marks are set before the fonts, in the reverse order of the multiple-choice page;
            // the result is the same.
            TextView rightmarks = (TextView)v.findViewById(R.id.right_marks);
            rightmarks.setText(questionObjectArrayList.get(position).getRIGHT_MARKS());
            Utils.setRobotoBoldFont(context,rightmarks);

            TextView wrongmarks = (TextView)v.findViewById(R.id.wrong_marks);
            wrongmarks.setText(questionObjectArrayList.get(position).getWRONG_MARKS());
            Utils.setRobotoBoldFont(context, wrongmarks);

            TextView tv_ques_no= (TextView)v.findViewById(R.id.txt_ques_no);
            TextView tv_ques_marks=(TextView)v.findViewById(R.id.txt_ques_marks);

            Utils.setRobotoRegularFont(context,tv_ques_no);
            Utils.setRobotoRegularFont(context,tv_ques_marks);

            LinearLayout crdview_essay = (LinearLayout)v.findViewById(R.id.crdview_essay);

            WebView webView=(WebView)v.findViewById(R.id.essaywebview);
            WebSettings setting = webView.getSettings();
            setting.setJavaScriptEnabled(true);

            // Same essay and question WebView setup as the other builders, with JavaScript on for
            // MathJax.
            WebView webView1=(WebView)v.findViewById(R.id.questionwebview);
            WebSettings setting1 = webView1.getSettings();
            setting1.setJavaScriptEnabled(true);

            // An essay id of "0" hides the passage card; otherwise the passage HTML is loaded into
            // it.
            if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0"))
                crdview_essay.setVisibility(View.GONE);
            else{
                crdview_essay.setVisibility(View.VISIBLE);
                setHtmlinWebView(webView,questionObjectArrayList.get(position).getEASSY_DETAILS());
            }


            setHtmlinWebView(webView1, questionObjectArrayList.get(position).getQUESTION_TEXT());


            // The text card and image card are switched below; which one starts visible comes from
            // the layout, and when no answer is found neither is changed.
            RelativeLayout card_fillintheblanks = (RelativeLayout) v.findViewById(R.id.card_fillintheblank);
            RelativeLayout card_img = (RelativeLayout) v.findViewById(R.id.layout_img);

            EditText fillintheblanksEdittext = (EditText)v.findViewById(R.id.fillintheblanks_edittext);
            ImageView imgattach = (ImageView)v.findViewById(R.id.img_attach);

            // Answers are shown only when the subjective block exists and its "status" is "1"; a
            // missing "status" key throws JSONException, which the outer catch handles.
            if(subjectiveResponse != null && subjectiveResponse.getString("status").equalsIgnoreCase("1")){

                // The response code at this position chooses the form: "i" shows an image, "s"
                // shows text, any other code leaves both cards as inflated.
                if(responsearray.get(position).equalsIgnoreCase("i")){

                    // Answers are keyed by "s" plus the one-based number under
                    // subjectiveResponse.data, e.g. "s3" for position 2; a missing key throws and
                    // ends the build in the catch.
                    String responseStr = subjectiveResponse.getJSONObject("data").getJSONObject("s"+queno).getString("response");
                    // An empty stored string leaves both cards as inflated instead of loading an
                    // image.
                    if(responseStr.length()!=0){

                        // The Base64 text is decoded with the NO_WRAP flag; the resulting bytes,
                        // read as a String in the platform default charset, are the location
                        // Picasso loads.
                        byte[] decodedString = Base64.decode(responseStr, Base64.NO_WRAP);
                        String imgSrc=new String(decodedString);

                        // Picasso loads asynchronously into imgattach, so the image can appear
                        // after the page is already on screen.
                        Picasso.with(context).load(imgSrc).into(imgattach);

                        // Image answers show the image card and hide the text card.
                        card_img.setVisibility(View.VISIBLE);
                        card_fillintheblanks.setVisibility(View.GONE);

                    }
                }
                else if(responsearray.get(position).equalsIgnoreCase("s")){

                    // Text answers use the same "s<number>" key and Base64 encoding; unlike the
                    // image case, an empty string still switches to the text card.
                    String responseStr = subjectiveResponse.getJSONObject("data").getJSONObject("s"+queno).getString("response");
                    byte[] decodedString = Base64.decode(responseStr, Base64.NO_WRAP);
                    String str=new String(decodedString);

                    // The decoded text is placed in the EditText; whether it can be edited is
                    // decided by the layout.
                    fillintheblanksEdittext.setText(str);

                    card_img.setVisibility(View.GONE);
                    card_fillintheblanks.setVisibility(View.VISIBLE);
                }
            }

            TextView tv_solutionlabel = (TextView)v.findViewById(R.id.tv_solution);
            Utils.setRobotoMediumFont(context,tv_solutionlabel);

            // Trimmed solution, with "-NA-" used when nothing is left after trimming.
            String solutionText = solutionDetailArray.get(position).trim();

            if(solutionText.isEmpty() || solutionText.length()==0 || solutionText.equalsIgnoreCase("") || solutionText==null){
                solutionText="-NA-";
            }

            WebView wv_solution = (WebView)v.findViewById(R.id.wv_solution);
            WebSettings setting3 = wv_solution.getSettings();
            setting3.setJavaScriptEnabled(true);
            // Transparent so the watermark stays visible behind the solution text.
            wv_solution.setBackgroundColor(Color.TRANSPARENT);
            setHtmlinWebView(wv_solution, solutionText);

            ImageView videoimg = (ImageView)v.findViewById(R.id.videoimg);

            // Video handling matches the other pages: a null or empty list hides the icon,
            // otherwise the entry at this position decides.
            if(solutionDetailVideoArray!=null) {
                if(!solutionDetailVideoArray.isEmpty()) {
                    // Final so the click listener can capture the trimmed link.
                    final String videoLink = solutionDetailVideoArray.get(position).trim();

                    if (videoLink.isEmpty() || videoLink.length()==0 || videoLink.equalsIgnoreCase("") || videoLink==null) {
                        videoimg.setVisibility(View.GONE);
                    } else {
                        videoimg.setVisibility(View.VISIBLE);
                        // A tap opens VideoPlayerActivity with the link in the "videoLink" extra.
                        videoimg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(context, VideoPlayerActivity.class);
                                intent.putExtra("videoLink", videoLink);
                                context.startActivity(intent);
                            }
                        });
                    }
                }
                else{
                    videoimg.setVisibility(View.GONE);
                }
            }
            else{
                videoimg.setVisibility(View.GONE);
            }

            ((ViewPager) container).addView(v);
        }catch (Exception e){
            // Any exception, JSON or otherwise, is printed and the page is still added, so the
            // pager gets a view for this position.
            e.printStackTrace();
            ((ViewPager) container).addView(v);
        }
        // Returned in both the normal and the exception path, always after being added to the
        // container.
        return v;
    }

    /**
     * Builds a single-digit answer page: ten digit chips 0 to 9 are tagged and coloured by
     * SingleDigitSelectedOptions against the response and correct answer; there are no option
     * texts to load.
     */
    public View SingleDigit_9_View(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching; the page is added to the pager at the end of this method.
        View viewlayout = inflater.inflate(R.layout.solution_viewpager_items_qt9, container, false);

        /*************Set Water Mark**********************/

        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        // Publish flag "1" applies the Base64 watermark from preferences to qt9_main_ll.
        if(waterMrkObject.getPublish().trim().equalsIgnoreCase("1")) {
            LinearLayout mainLayout = (LinearLayout) viewlayout.findViewById(R.id.qt9_main_ll);
            String res = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image", "");
            // Decoded on each page build; the same preference key is used by every builder.
            byte[] decodedString = Base64.decode(res, Base64.DEFAULT);
            Bitmap bitamp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable drawable = new BitmapDrawable(bitamp);
            // Repeat "0" tiles the bitmap horizontally and vertically.
            if (waterMrkObject.getRepeat().trim().equalsIgnoreCase("0")) {
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            mainLayout.setBackground(drawable);
        }
        /**************Set Water Mark**************************/

        /***************Hide and Show Test Layout*************************/

        View viewline = viewlayout.findViewById(R.id.questionmarksline);
        LinearLayout test_ll = (LinearLayout)viewlayout.findViewById(R.id.questionmarksll);
        // The compared value is the literal "1", so this page also ends up with the marks divider
        // and row VISIBLE.
        if("1".trim().equalsIgnoreCase("0")){
            viewline.setVisibility(View.GONE);
            test_ll.setVisibility(View.GONE);
        }else{
            viewline.setVisibility(View.VISIBLE);
            test_ll.setVisibility(View.VISIBLE);
        }

        /***************Hide and Show Test Layout*************************/


        TextView txtquestion_no = (TextView) viewlayout.findViewById(R.id.qnnotxt);

        // The parentheses add 1 before string concatenation, so position 4 of 12 questions reads
        // "5/12" rather than "41/12".
        txtquestion_no.setText((position + 1) + "/" + questionObjectArrayList.size());

        TextView txt_ques_no_right = (TextView) viewlayout.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView) viewlayout.findViewById(R.id.txt_ques_marks);
        Utils.setRobotoRegularFont(context,txt_ques_no_right);
        Utils.setRobotoRegularFont(context,txt_ques_marks);
        // Right and wrong marks are shown as given, in the bold font.
        TextView right_marks = (TextView) viewlayout.findViewById(R.id.right_marks);
        right_marks.setText(questionObjectArrayList.get(position).getRIGHT_MARKS());
        Utils.setRobotoBoldFont(context,right_marks);
        TextView wrong_marks = (TextView) viewlayout.findViewById(R.id.wrong_marks);
        wrong_marks.setText(questionObjectArrayList.get(position).getWRONG_MARKS());
        Utils.setRobotoBoldFont(context,wrong_marks);
        // Passage card and WebViews, filled after the digit chips are coloured.
        LinearLayout crdview_essay = (LinearLayout) viewlayout.findViewById(R.id.crdview_essay);
        WebView essaywebview = (WebView) viewlayout.findViewById(R.id.essaywebview);
        essaywebview.getSettings().setJavaScriptEnabled(true);
        WebView questionwebview = (WebView) viewlayout.findViewById(R.id.questionwebview);
        questionwebview.getSettings().setJavaScriptEnabled(true);

        TextView txt_singledigit_0 = (TextView) viewlayout.findViewById(R.id.txt_singledigit_0); //0
        // Each chip's tag is the one-based number followed by "91080" for digit 0 up to "91089"
        // for digit 9, e.g. "191080" for digit 0 on the first page.
        txt_singledigit_0.setTag((position + 1) + "91080");
        // Each chip is coloured right after its lookup; the digit is passed as a string so it can
        // be compared with the stored response.
        SingleDigitSelectedOptions("0", txt_singledigit_0, position);
        TextView txt_singledigit_1 = (TextView) viewlayout.findViewById(R.id.txt_singledigit_1); //1
        txt_singledigit_1.setTag((position + 1) + "91081");
        SingleDigitSelectedOptions("1", txt_singledigit_1, position);
        TextView txt_singledigit_2 = (TextView) viewlayout.findViewById(R.id.txt_singledigit_2); //2
        txt_singledigit_2.setTag((position + 1) + "91082");
        SingleDigitSelectedOptions("2", txt_singledigit_2, position);
        TextView txt_singledigit_3 = (TextView) viewlayout.findViewById(R.id.txt_singledigit_3); //3
        txt_singledigit_3.setTag((position + 1) + "91083");
        SingleDigitSelectedOptions("3", txt_singledigit_3, position);
        TextView txt_singledigit_4 = (TextView) viewlayout.findViewById(R.id.txt_singledigit_4); //4
        txt_singledigit_4.setTag((position + 1) + "91084");
        SingleDigitSelectedOptions("4", txt_singledigit_4, position);
        TextView txt_singledigit_5 = (TextView) viewlayout.findViewById(R.id.txt_singledigit_5); //5
        txt_singledigit_5.setTag((position + 1) + "91085");
        SingleDigitSelectedOptions("5", txt_singledigit_5, position);
        TextView txt_singledigit_6 = (TextView) viewlayout.findViewById(R.id.txt_singledigit_6); //6
        txt_singledigit_6.setTag((position + 1) + "91086");
        SingleDigitSelectedOptions("6", txt_singledigit_6, position);
        TextView txt_singledigit_7 = (TextView) viewlayout.findViewById(R.id.txt_singledigit_7); //7
        txt_singledigit_7.setTag((position + 1) + "91087");
        SingleDigitSelectedOptions("7", txt_singledigit_7, position);
        TextView txt_singledigit_8 = (TextView) viewlayout.findViewById(R.id.txt_singledigit_8); //8
        txt_singledigit_8.setTag((position + 1) + "91088");
        SingleDigitSelectedOptions("8", txt_singledigit_8, position);
        TextView txt_singledigit_9 = (TextView) viewlayout.findViewById(R.id.txt_singledigit_9); //9
        txt_singledigit_9.setTag((position + 1) + "91089");
        SingleDigitSelectedOptions("9", txt_singledigit_9, position);

        // An essay id of "0" hides the passage; any other id loads getEASSY_DETAILS.
        if (questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essaywebview, questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // Question HTML is loaded after the chips; the order has no effect on the result.
        setHtmlinWebView(questionwebview, questionObjectArrayList.get(position).getQUESTION_TEXT());

        TextView solution_text = (TextView)viewlayout.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,solution_text);
        // Read without a size check; the solution list must reach this position.
        String solution =solutionDetailArray.get(position);
        solution = solution.trim();
        // Empty trimmed text becomes "-NA-".
        if(solution.isEmpty()|| solution.length() == 0 || solution.equalsIgnoreCase("") || solution == null){
            solution = "-NA-";
        }
        WebView wv_solution = (WebView) viewlayout.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        // Transparent background, as in setHtmlinWebView, so the watermark shows through.
        wv_solution.setBackgroundColor(Color.TRANSPARENT);
        setHtmlinWebView(wv_solution, solution);

        ImageView videoimg = (ImageView)viewlayout.findViewById(R.id.videoimg);
        // Null and empty lists are tested in one condition here, giving the same outcome as the
        // nested checks on the multiple-choice page.
        if(solutionDetailVideoArray == null || solutionDetailVideoArray.isEmpty()){
            videoimg.setVisibility(View.GONE);
        }else {
            final String solutionVideostr =solutionDetailVideoArray.get(position).trim();
            // A link that is blank after trimming hides the icon; a non-blank link shows it with a
            // click handler.
            if (solutionVideostr.trim().isEmpty() || solutionVideostr.trim().length() == 0 || solutionVideostr.trim().equalsIgnoreCase("") || solutionVideostr == null) {
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);
                // Opens VideoPlayerActivity with the trimmed link as the "videoLink" extra.
                videoimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        intent.putExtra("videoLink", solutionVideostr);
                        context.startActivity(intent);
                    }
                });
            }
        }


        ((ViewPager) container).addView(viewlayout);
        // Returned after being added, as the pager expects from instantiateItem.
        return viewlayout;
    }


    /**
     * Colours one digit chip: selected style when it is both the response and the correct answer,
     * correct-answer style when only correct, wrong-answer style when only chosen, unselected
     * style otherwise. Example: response "3", correct "7": chip 3 gets the wrong style, chip 7 the
     * correct style, all others the unselected style.
     */
    public void SingleDigitSelectedOptions(String optionattribute, TextView txt_option, int position) {

        // Whole strings are compared, so a response like "07" or " 7" matches no chip and only the
        // correct digit is highlighted.
        if (optionattribute.toLowerCase().equalsIgnoreCase(responsearray.get(position).toLowerCase()) &&
                        optionattribute.toLowerCase().equalsIgnoreCase(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase())
                ) {

            // setBackground needs API 16; earlier releases take the same drawable through
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                txt_option.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.singledigit_options_circular_selected_bg));
            } else {

                txt_option.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_selected_bg));
            }
            // The three highlighted states set white text; only the last branch sets a different
            // colour.
            txt_option.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (optionattribute.toLowerCase().equalsIgnoreCase(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase())) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                txt_option.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.singledigit_options_circular_correctans_bg));
            } else {
                txt_option.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_correctans_bg));
            }
            txt_option.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (!responsearray.get(position).toLowerCase().equalsIgnoreCase(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase()) &&
                responsearray.get(position).toLowerCase().equalsIgnoreCase(optionattribute.toLowerCase())) {
            // Third case: the response differs from the correct answer and equals this digit, so
            // the wrong-answer background is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                txt_option.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.singledigit_options_circular_wrongans_bg));
            } else {
                txt_option.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_wrongans_bg));
            }
            txt_option.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // Digits that are neither chosen nor correct get the unselected background and a
            // non-white text colour.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                txt_option.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.singledigit_options_circular_unselected_bg));
            } else {
                txt_option.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_unselected_bg));
            }
            txt_option.setTextColor(Color.parseColor("#0163C6"));
        }
    }

    /**
     * Builds a multiple-response page with up to eight checkbox options; each visible option is
     * passed to multipleResponseSelectedOptions with its row, checkbox image and status label.
     */
    public View multipleResponse_5_View(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated detached; added to the pager just before returning.
        View viewlayout = inflater.inflate(R.layout.solution_viewpager_items_qt5, container, false);

        /*************Set Water Mark**********************/
        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        // Same watermark rule as the other pages: publish "1" applies it, repeat "0" tiles it.
        if(waterMrkObject.getPublish().trim().equalsIgnoreCase("1")){
            LinearLayout mainLayout = (LinearLayout)viewlayout.findViewById(R.id.qt5_main_ll);
            String res =  AppPreferenceManager.getInstance(context).getString("watermarkBase64Image","");
            byte[] decodedString = Base64.decode(res, Base64.DEFAULT);
            Bitmap bitamp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable drawable = new BitmapDrawable(bitamp);
            if(waterMrkObject.getRepeat().trim().equalsIgnoreCase("0")) {
                drawable.setTileModeXY(Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
            }
            mainLayout.setBackground(drawable);
        }
        /**************Set Water Mark**************************/

        /***************Hide and Show Test Layout*************************/

        View viewline = viewlayout.findViewById(R.id.questionmarksline);
        LinearLayout test_ll = (LinearLayout)viewlayout.findViewById(R.id.questionmarksll);
        // The literal "1" is compared with "0", so the marks divider and row become VISIBLE.
        if("1".trim().equalsIgnoreCase("0")){
            viewline.setVisibility(View.GONE);
            test_ll.setVisibility(View.GONE);
        }else{
            viewline.setVisibility(View.VISIBLE);
            test_ll.setVisibility(View.VISIBLE);
        }

        /***************Hide and Show Test Layout*************************/

        TextView txtquestion_no = (TextView) viewlayout.findViewById(R.id.qnnotxt);
        // Label reads "position+1/total", e.g. "2/10" for position 1 of ten questions.
        txtquestion_no.setText((position + 1) + "/" + questionObjectArrayList.size());

        TextView txt_ques_no_right = (TextView) viewlayout.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView) viewlayout.findViewById(R.id.txt_ques_marks);
        Utils.setRobotoRegularFont(context,txt_ques_no_right);
        Utils.setRobotoRegularFont(context,txt_ques_marks);
        TextView right_marks = (TextView) viewlayout.findViewById(R.id.right_marks);
        right_marks.setText(questionObjectArrayList.get(position).getRIGHT_MARKS());
        Utils.setRobotoBoldFont(context,right_marks);
        TextView wrong_marks = (TextView) viewlayout.findViewById(R.id.wrong_marks);
        wrong_marks.setText(questionObjectArrayList.get(position).getWRONG_MARKS());
        Utils.setRobotoBoldFont(context,wrong_marks);

        // Passage card and question WebView, filled once the option rows are prepared.
        LinearLayout crdview_essay = (LinearLayout) viewlayout.findViewById(R.id.crdview_essay);
        WebView essaywebview = (WebView) viewlayout.findViewById(R.id.essaywebview);
        essaywebview.getSettings().setJavaScriptEnabled(true);
        WebView questionwebview = (WebView) viewlayout.findViewById(R.id.questionwebview);
        questionwebview.getSettings().setJavaScriptEnabled(true);

        /**************************OPTIONS START*************************************************************************************/
        RelativeLayout ll_option1 = (RelativeLayout) viewlayout.findViewById(R.id.ll_option1);
        // Tagged like the multiple-choice rows, e.g. "591081" for the first option on the page at
        // position 4.
        ll_option1.setTag((position + 1) + "91081");
        // Each row starts hidden and is shown only when its option text is non-empty.
        ll_option1.setVisibility(View.GONE);
        ImageView checkbox1 = (ImageView) viewlayout.findViewById(R.id.option1_checkbox);
        // Every checkbox is tagged with the Integer 100; its picture is set through an image
        // resource in multipleResponseSelectedOptions.
        checkbox1.setTag(Integer.valueOf(100));

        RelativeLayout ll_option2 = (RelativeLayout) viewlayout.findViewById(R.id.ll_option2);
        ll_option2.setTag((position + 1) + "91082");
        ll_option2.setVisibility(View.GONE);
        ImageView checkbox2 = (ImageView) viewlayout.findViewById(R.id.option2_checkbox);
        checkbox2.setTag(Integer.valueOf(100));

        RelativeLayout ll_option3 = (RelativeLayout) viewlayout.findViewById(R.id.ll_option3);
        ll_option3.setTag((position + 1) + "91083");
        ll_option3.setVisibility(View.GONE);
        ImageView checkbox3 = (ImageView) viewlayout.findViewById(R.id.option3_checkbox);
        checkbox3.setTag(Integer.valueOf(100));

        RelativeLayout ll_option4 = (RelativeLayout) viewlayout.findViewById(R.id.ll_option4);
        ll_option4.setTag((position + 1) + "91084");
        ll_option4.setVisibility(View.GONE);
        ImageView checkbox4 = (ImageView) viewlayout.findViewById(R.id.option4_checkbox);
        checkbox4.setTag(Integer.valueOf(100));

        RelativeLayout ll_option5 = (RelativeLayout) viewlayout.findViewById(R.id.ll_option5);
        ll_option5.setTag((position + 1) + "91085");
        ll_option5.setVisibility(View.GONE);
        ImageView checkbox5 = (ImageView) viewlayout.findViewById(R.id.option5_checkbox);
        checkbox5.setTag(Integer.valueOf(100));

        RelativeLayout ll_option6 = (RelativeLayout) viewlayout.findViewById(R.id.ll_option6);
        ll_option6.setTag((position + 1) + "91086");
        ll_option6.setVisibility(View.GONE);
        ImageView checkbox6 = (ImageView) viewlayout.findViewById(R.id.option6_checkbox);
        checkbox6.setTag(Integer.valueOf(100));

        RelativeLayout ll_option7 = (RelativeLayout) viewlayout.findViewById(R.id.ll_option7);
        ll_option7.setTag((position + 1) + "91087");
        ll_option7.setVisibility(View.GONE);
        ImageView checkbox7 = (ImageView) viewlayout.findViewById(R.id.option7_checkbox);
        checkbox7.setTag(Integer.valueOf(100));

        RelativeLayout ll_option8 = (RelativeLayout) viewlayout.findViewById(R.id.ll_option8);
        ll_option8.setTag((position + 1) + "91088");
        ll_option8.setVisibility(View.GONE);
        ImageView checkbox8 = (ImageView) viewlayout.findViewById(R.id.option8_checkbox);
        checkbox8.setTag(Integer.valueOf(100));


        // Status labels for the eight options, set to "My Answer" or "Correct Answer" or hidden by
        // the helper.
        TextView a_option1 = (TextView) viewlayout.findViewById(R.id.answerstatus_option1);
        TextView b_option2 = (TextView) viewlayout.findViewById(R.id.answerstatus_option2);
        TextView c_option3 = (TextView) viewlayout.findViewById(R.id.answerstatus_option3);
        TextView d_option4 = (TextView) viewlayout.findViewById(R.id.answerstatus_option4);
        TextView e_option5 = (TextView) viewlayout.findViewById(R.id.answerstatus_option5);
        TextView f_option6 = (TextView) viewlayout.findViewById(R.id.answerstatus_option6);
        TextView g_option7 = (TextView) viewlayout.findViewById(R.id.answerstatus_option7);
        TextView h_option8 = (TextView) viewlayout.findViewById(R.id.answerstatus_option8);

        /**************************OPTIONS END*************************************************************************************/

        WebView wv_option1 = (WebView) viewlayout.findViewById(R.id.option1_webview);
        wv_option1.getSettings().setJavaScriptEnabled(true);
        WebView wv_option2 = (WebView) viewlayout.findViewById(R.id.option2_webview);
        wv_option2.getSettings().setJavaScriptEnabled(true);
        WebView wv_option3 = (WebView) viewlayout.findViewById(R.id.option3_webview);
        wv_option3.getSettings().setJavaScriptEnabled(true);
        WebView wv_option4 = (WebView) viewlayout.findViewById(R.id.option4_webview);
        wv_option4.getSettings().setJavaScriptEnabled(true);
        WebView wv_option5 = (WebView) viewlayout.findViewById(R.id.option5_webview);
        wv_option5.getSettings().setJavaScriptEnabled(true);
        WebView wv_option6 = (WebView) viewlayout.findViewById(R.id.option6_webview);
        wv_option6.getSettings().setJavaScriptEnabled(true);
        WebView wv_option7 = (WebView) viewlayout.findViewById(R.id.option7_webview);
        wv_option7.getSettings().setJavaScriptEnabled(true);
        WebView wv_option8 = (WebView) viewlayout.findViewById(R.id.option8_webview);
        wv_option8.getSettings().setJavaScriptEnabled(true);

        // An essay id of "0" hides the passage card; otherwise it is shown and filled.
        if (questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essaywebview, questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        setHtmlinWebView(questionwebview, questionObjectArrayList.get(position).getQUESTION_TEXT());

        // Non-empty option text shows the row and colours it; getOPT1 to getOPT8 must not return
        // null.
        if (!questionObjectArrayList.get(position).getOPT1().isEmpty()) {
            setHtmlinWebView(wv_option1, questionObjectArrayList.get(position).getOPT1()); // a
            ll_option1.setVisibility(View.VISIBLE);
            // Letter "a" is searched for inside the response and the correct answer, not compared
            // as a whole string.
            multipleResponseSelectedOptions("a", ll_option1, position, checkbox1, a_option1);
        }
        if (!questionObjectArrayList.get(position).getOPT2().isEmpty()) {
            setHtmlinWebView(wv_option2, questionObjectArrayList.get(position).getOPT2()); // b
            ll_option2.setVisibility(View.VISIBLE);
            // Options b to h repeat the same pattern with their own letter, row, checkbox and
            // label.
            multipleResponseSelectedOptions("b", ll_option2, position, checkbox2, b_option2);
        }
        if (!questionObjectArrayList.get(position).getOPT3().isEmpty()) {// c
            setHtmlinWebView(wv_option3, questionObjectArrayList.get(position).getOPT3());
            ll_option3.setVisibility(View.VISIBLE);
            multipleResponseSelectedOptions("c", ll_option3, position, checkbox3, c_option3);
        }
        if (!questionObjectArrayList.get(position).getOPT4().isEmpty()) {
            setHtmlinWebView(wv_option4, questionObjectArrayList.get(position).getOPT4()); // d
            ll_option4.setVisibility(View.VISIBLE);
            multipleResponseSelectedOptions("d", ll_option4, position, checkbox4, d_option4);
        }
        if (!questionObjectArrayList.get(position).getOPT5().isEmpty()) {
            setHtmlinWebView(wv_option5, questionObjectArrayList.get(position).getOPT5()); // e
            ll_option5.setVisibility(View.VISIBLE);
            multipleResponseSelectedOptions("e", ll_option5, position, checkbox5, e_option5);
        }
        if (!questionObjectArrayList.get(position).getOPT6().isEmpty()) {
            setHtmlinWebView(wv_option6, questionObjectArrayList.get(position).getOPT6()); //f
            ll_option6.setVisibility(View.VISIBLE);
            multipleResponseSelectedOptions("f", ll_option6, position, checkbox6, f_option6);
        }
        if (!questionObjectArrayList.get(position).getOPT7().isEmpty()) {
            setHtmlinWebView(wv_option7, questionObjectArrayList.get(position).getOPT7()); //g
            ll_option7.setVisibility(View.VISIBLE);
            multipleResponseSelectedOptions("g", ll_option7, position, checkbox7, g_option7);
        }
        if (!questionObjectArrayList.get(position).getOPT8().isEmpty()) {
            setHtmlinWebView(wv_option8, questionObjectArrayList.get(position).getOPT8()); //h
            ll_option8.setVisibility(View.VISIBLE);
            multipleResponseSelectedOptions("h", ll_option8, position, checkbox8, h_option8);
        }

        TextView solution_text = (TextView)viewlayout.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,solution_text);
        // Trimmed solution text, replaced by "-NA-" when empty.
        String solution =solutionDetailArray.get(position).trim();
        if(solution.isEmpty()|| solution.length() == 0 || solution.equalsIgnoreCase("") || solution == null){
            solution = "-NA-";
        }
        // Solution WebView with JavaScript on and a transparent background.
        WebView wv_solution = (WebView) viewlayout.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);
        setHtmlinWebView(wv_solution, solution);


        ImageView videoimg = (ImageView)viewlayout.findViewById(R.id.videoimg);
        // Null or empty video list hides the icon for this page.
        if(solutionDetailVideoArray == null || solutionDetailVideoArray.isEmpty()){
            videoimg.setVisibility(View.GONE);
        }else {
            final String solutionVideostr =solutionDetailVideoArray.get(position).trim();
            // Blank link after trimming hides the icon; otherwise a tap opens the player.
            if (solutionVideostr.isEmpty() || solutionVideostr.length() == 0 || solutionVideostr.equalsIgnoreCase("") || solutionVideostr == null) {
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);
                // The click passes the trimmed link as "videoLink" to VideoPlayerActivity.
                videoimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        intent.putExtra("videoLink", solutionVideostr);
                        context.startActivity(intent);
                    }
                });
            }
        }


        ((ViewPager) container).addView(viewlayout);
        // The page is already in the pager; returned as the object key.
        return viewlayout;
    }

    /**
     * Colours one option using substring tests, so only whether the letter occurs in the response
     * and in the correct answer matters, not order or separators. Example: response "ac", correct
     * "ab": a is green with a green checkbox and "My Answer", b green with a gray box and "Correct
     * Answer", c red with a red box and "My Answer", d plain with its label hidden.
     */
    public void multipleResponseSelectedOptions(String option,RelativeLayout relativeLayout,int position,ImageView imageView,TextView answerstatus_option){
        // First case: the letter is in the response and also in the correct answer.
        if(responsearray.get(position).toLowerCase().contains(option.toLowerCase()) && questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().contains(option.toLowerCase())){

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                relativeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }

            // A green checkbox marks an option the student ticked correctly.
            imageView.setImageResource(R.mipmap.checkbox_green_selected);

            answerstatus_option.setText("My Answer");
            answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

        } else if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().contains(option.toLowerCase())){

            // Second case: the letter is in the correct answer but not ticked, so the box stays
            // gray while the border turns green.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                relativeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }

            imageView.setImageResource(R.mipmap.check_box_gray);

            answerstatus_option.setText("Correct Answer");
            answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

        } else if(!questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().contains(responsearray.get(position).toLowerCase()) && responsearray.get(position).toLowerCase().contains(option.toLowerCase())){

            // Third case: the letter was ticked while the correct answer lacks the whole response
            // string; after the earlier cases this is reached only when the letter is not in the
            // correct answer.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                relativeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
            } else {
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
            }

            // A red checkbox marks an option ticked in error.
            imageView.setImageResource(R.mipmap.checkbox_red_selected);

            answerstatus_option.setText("My Answer");
            answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.red));

        } else {

            // Neither ticked nor correct: plain border, gray box and the status label set GONE.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                relativeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
            } else {
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.question_border));
            }

            imageView.setImageResource(R.mipmap.check_box_gray);

            answerstatus_option.setVisibility(View.GONE);

        }
    }

    /**
     * Builds a true/false page with two fixed rows: the first is judged against "true" and the
     * second against "false", each comparing the correct answer and the response
     * case-insensitively. Example: response "true", correct "false": row one turns red with "My
     * Answer", row two green with "Correct Answer".
     */
    public View TrueFalse_8_View(ViewGroup container, int position){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated detached and added to the pager once filled.
        View itemView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt8, container, false);

        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        // Publish "1" applies the watermark to qt8_main_ll, tiled only when repeat is "0".
        if(waterMrkObject.getPublish().trim().equalsIgnoreCase("1")){
            LinearLayout qt8_main_ll =(LinearLayout)itemView.findViewById(R.id.qt8_main_ll);
            byte[] imageBase64 = Base64.decode(AppPreferenceManager.getInstance(context).getString("watermarkBase64Image", ""),Base64.DEFAULT);
            Bitmap bitmapimg = BitmapFactory.decodeByteArray(imageBase64, 0, imageBase64.length);
            BitmapDrawable backgroundDrawable = new BitmapDrawable(bitmapimg);
            // Tiling is set before the drawable becomes the background.
            if(waterMrkObject.getRepeat().trim().equalsIgnoreCase("0")){ backgroundDrawable.setTileModeXY(Shader.TileMode.REPEAT , Shader.TileMode.REPEAT);}
            qt8_main_ll.setBackground(backgroundDrawable);
        }

        View questionmarksline =itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionmarksll =(LinearLayout)itemView.findViewById(R.id.questionmarksll);
        // the marks row is always shown
        if("1".trim().equalsIgnoreCase("0")){
            questionmarksline.setVisibility(View.GONE);
            questionmarksll.setVisibility(View.GONE);
        }else{
            questionmarksline.setVisibility(View.VISIBLE);
            questionmarksll.setVisibility(View.VISIBLE);
        }

        TextView qnnotxt = (TextView)itemView.findViewById(R.id.qnnotxt);
        // Concatenation gives labels such as "3/15" for position 2.
        qnnotxt.setText((position+1)+"/"+questionObjectArrayList.size());

        //right_marks,wrong_marks,txt_ques_no,txt_ques_marks
        TextView right_marks = (TextView)itemView.findViewById(R.id.right_marks);
        // Right and wrong marks are shown as given, in bold.
        right_marks.setText(questionObjectArrayList.get(position).getRIGHT_MARKS());
        Utils.setRobotoBoldFont(context,right_marks);
        TextView wrong_marks = (TextView)itemView.findViewById(R.id.wrong_marks);
        wrong_marks.setText(questionObjectArrayList.get(position).getWRONG_MARKS());
        Utils.setRobotoBoldFont(context,wrong_marks);
        TextView txt_ques_no = (TextView)itemView.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView)itemView.findViewById(R.id.txt_ques_marks);
        Utils.setRobotoRegularFont(context,txt_ques_no);
        Utils.setRobotoRegularFont(context,txt_ques_marks);

        // The passage card is shown only when the essay id is not "0".
        LinearLayout crdview_essay = (LinearLayout)itemView.findViewById(R.id.crdview_essay);
        WebView essaywebview = (WebView)itemView.findViewById(R.id.essaywebview);
        essaywebview.getSettings().setJavaScriptEnabled(true);

        WebView questionwebview = (WebView)itemView.findViewById(R.id.questionwebview);
        questionwebview.getSettings().setJavaScriptEnabled(true);

        //optionlayout
        RelativeLayout ll_option1 = (RelativeLayout)itemView.findViewById(R.id.ll_option1);
        // Tags follow the option pattern: one-based number plus "91081" for the true row and
        // "91082" for the false row.
        ll_option1.setTag((position+1)+"91081");
        // Both rows start hidden and are shown only when their option text exists.
        ll_option1.setVisibility(View.GONE);
        ImageView option1_checkbox = (ImageView)itemView.findViewById(R.id.option1_checkbox);
        // setTag(100) boxes to an Integer, the same tag the multiple-response checkboxes get.
        option1_checkbox.setTag(100);

        RelativeLayout ll_option2 = (RelativeLayout)itemView.findViewById(R.id.ll_option2);
        ll_option2.setTag((position+1)+"91082");
        ll_option2.setVisibility(View.GONE);
        ImageView option2_checkbox = (ImageView)itemView.findViewById(R.id.option2_checkbox);
        option2_checkbox.setTag(100);
        // Labels for the two rows; each is set or hidden in the branches below.
        TextView answerstatus_option1  =(TextView)itemView.findViewById(R.id.answerstatus_option1);
        TextView answerstatus_option2  =(TextView)itemView.findViewById(R.id.answerstatus_option2);

        WebView option1_webview  =(WebView)itemView.findViewById(R.id.option1_webview);
        option1_webview.getSettings().setJavaScriptEnabled(true);
        WebView option2_webview  =(WebView)itemView.findViewById(R.id.option2_webview);
        option2_webview.getSettings().setJavaScriptEnabled(true);

        // An essay id of "0" hides the passage card; otherwise its HTML is loaded.
        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0")){
            crdview_essay.setVisibility(View.GONE);
        }else{
            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essaywebview,questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // Questions
        setHtmlinWebView(questionwebview, questionObjectArrayList.get(position).getQUESTION_TEXT());

        // The true row is handled only when OPT1 is non-empty; its radio image and label are set
        // in one of four branches.
        if(!questionObjectArrayList.get(position).getOPT1().isEmpty()){
            setHtmlinWebView(option1_webview, questionObjectArrayList.get(position).getOPT1());

            ll_option1.setVisibility(View.VISIBLE);
            // Both sides are compared with the literal "true", so a response stored in another
            // form counts as not choosing this row.
            if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("true") && responsearray.get(position).toLowerCase().equalsIgnoreCase("true")){

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ll_option1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                } else {
                    ll_option1.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                }

                // Green radio and "My Answer" when the student picked the correct value true.
                option1_checkbox.setImageResource(R.mipmap.radio_button_green_selected);
                answerstatus_option1.setText("My Answer");
                answerstatus_option1.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

            } else if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("true")){

                // Correct value is true but the student did not answer true: green border, gray
                // radio and "Correct Answer".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ll_option1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                } else {
                    ll_option1.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                }

                option1_checkbox.setImageResource(R.mipmap.radio_button_gray);
                answerstatus_option1.setText("Correct Answer");
                answerstatus_option1.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

            } else if(responsearray.get(position).toLowerCase().equalsIgnoreCase("true")){

                // The student answered true while true is not correct: red border, red radio and
                // "My Answer".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ll_option1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                } else {
                    ll_option1.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                }

                option1_checkbox.setImageResource(R.mipmap.radio_button_red_selected);
                answerstatus_option1.setText("My Answer");
                answerstatus_option1.setBackgroundColor(context.getResources().getColor(R.color.red));

            } else {

                // Neither: plain border, gray radio and hidden label; this also covers any values
                // other than "true" on both sides.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ll_option1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                } else {
                    ll_option1.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                }

                option1_checkbox.setImageResource(R.mipmap.radio_button_gray);
                answerstatus_option1.setVisibility(View.GONE);

            }
        }

        // The false row is handled only when OPT2 is non-empty.
        if(!questionObjectArrayList.get(position).getOPT2().isEmpty()){

            setHtmlinWebView(option2_webview, questionObjectArrayList.get(position).getOPT2());

            ll_option2.setVisibility(View.VISIBLE);
            // Mirror of the first row with "false"; a response that is neither "true" nor "false"
            // leaves both rows without a "My Answer" label.
            if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("false") && responsearray.get(position).toLowerCase().equalsIgnoreCase("false")){

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ll_option2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                } else {
                    ll_option2.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                }

                option2_checkbox.setImageResource(R.mipmap.radio_button_green_selected);
                answerstatus_option2.setText("My Answer");
                answerstatus_option2.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

            } else if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("false")){

                // Correct value is false but not chosen: green border, gray radio and "Correct
                // Answer".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ll_option2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                } else {
                    ll_option2.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                }

                option2_checkbox.setImageResource(R.mipmap.radio_button_gray);
                answerstatus_option2.setText("Correct Answer");
                answerstatus_option2.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

            } else if(responsearray.get(position).toLowerCase().equalsIgnoreCase("false")){

                // False chosen while not correct: red border and red radio.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ll_option2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                } else {
                    ll_option2.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                }

                option2_checkbox.setImageResource(R.mipmap.radio_button_red_selected);
                answerstatus_option2.setText("My Answer");
                answerstatus_option2.setBackgroundColor(context.getResources().getColor(R.color.red));

            } else {

                // Neither chosen nor correct: plain border and the label set GONE.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ll_option2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                } else {
                    ll_option2.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                }


                option2_checkbox.setImageResource(R.mipmap.radio_button_gray);
                answerstatus_option2.setVisibility(View.GONE);
            }
        }



        TextView tv_solution = (TextView)itemView.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,tv_solution);
        // The solution entry for this position is trimmed; empty text becomes "-NA-".
        String s = solutionDetailArray.get(position).trim();
        if(s.isEmpty() || s.length() == 0 || s.equalsIgnoreCase("") || s == null){
            s = "-NA-";
        }

        WebView webview = (WebView)itemView.findViewById(R.id.wv_solution);
        webview.getSettings().setJavaScriptEnabled(true);
        // Transparent background so the watermark shows behind the solution.
        webview.setBackgroundColor(Color.TRANSPARENT); // transperant background
        setHtmlinWebView(webview, s);

        ImageView videoimg = (ImageView)itemView.findViewById(R.id.videoimg);
        // The video icon appears only when the list has a non-blank link for this position.
        if(solutionDetailVideoArray != null && !solutionDetailVideoArray.isEmpty()){
            final String solutionVideostr = solutionDetailVideoArray.get(position).trim();
            if(solutionVideostr.isEmpty() || solutionVideostr.length() == 0 || solutionVideostr.equalsIgnoreCase("") || solutionVideostr == null){
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);

                // A tap opens VideoPlayerActivity with the link in the "videoLink" extra.
                videoimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent selectIntent = new Intent(context, VideoPlayerActivity.class);
                        selectIntent.putExtra("videoLink",solutionVideostr);
                        context.startActivity(selectIntent);
                    }
                });
            }
        } else {
            videoimg.setVisibility(View.GONE);
        }

        ((ViewPager)container).addView(itemView);
        // Returned after being added to the container.
        return itemView;
    }

    /**
     * Builds a fill-in-the-blank page. The main card shows the student's text when the status is
     * "r", or the correct answer otherwise, in both cases with a green border; when the status is
     * "w" and the response is not "x", a second card shows the student's text in red. Example:
     * status "w", response "42", correct "24": the main card shows "24" as "Correct Answer" and
     * the second card shows "42".
     */
    public View FillInTheBlanks_2_View(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated detached; added to the pager at the end.
        View itemView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt2, container, false);

        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        // Publish "1" applies the watermark to qt2_main_ll, tiled when repeat is "0".
        if(waterMrkObject.getPublish().trim().equalsIgnoreCase("1")){
            LinearLayout qt2_main_ll =(LinearLayout)itemView.findViewById(R.id.qt2_main_ll);
            byte[] imageBase64 = Base64.decode(AppPreferenceManager.getInstance(context).getString("watermarkBase64Image", ""),Base64.DEFAULT);
            Bitmap bitmapimg = BitmapFactory.decodeByteArray(imageBase64, 0, imageBase64.length);
            BitmapDrawable backgroundDrawable = new BitmapDrawable(bitmapimg);
            if(waterMrkObject.getRepeat().trim().equalsIgnoreCase("0")){ backgroundDrawable.setTileModeXY(Shader.TileMode.REPEAT , Shader.TileMode.REPEAT);}
            qt2_main_ll.setBackground(backgroundDrawable);
        }

        View questionmarksline =itemView.findViewById(R.id.questionmarksline);
        LinearLayout questionmarksll =(LinearLayout)itemView.findViewById(R.id.questionmarksll);
        // the marks row is always shown
        if("1".trim().equalsIgnoreCase("0")){
            questionmarksline.setVisibility(View.GONE);
            questionmarksll.setVisibility(View.GONE);
        }else{
            questionmarksline.setVisibility(View.VISIBLE);
            questionmarksll.setVisibility(View.VISIBLE);
        }

        TextView qnnotxt = (TextView)itemView.findViewById(R.id.qnnotxt);
        // The "n/total" label, e.g. "1/8" for the first page of eight questions.
        qnnotxt.setText((position+1)+"/"+questionObjectArrayList.size());

        //right_marks,wrong_marks,txt_ques_no,txt_ques_marks
        TextView right_marks = (TextView)itemView.findViewById(R.id.right_marks);
        right_marks.setText(questionObjectArrayList.get(position).getRIGHT_MARKS());
        Utils.setRobotoBoldFont(context,right_marks);
        TextView wrong_marks = (TextView)itemView.findViewById(R.id.wrong_marks);
        wrong_marks.setText(questionObjectArrayList.get(position).getWRONG_MARKS());
        Utils.setRobotoBoldFont(context,wrong_marks);
        TextView txt_ques_no = (TextView)itemView.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = (TextView)itemView.findViewById(R.id.txt_ques_marks);
        Utils.setRobotoRegularFont(context,txt_ques_no);
        Utils.setRobotoRegularFont(context,txt_ques_marks);

        // Passage card, shown only when the essay id is not "0".
        LinearLayout crdview_essay = (LinearLayout)itemView.findViewById(R.id.crdview_essay);

        WebView essaywebview = (WebView)itemView.findViewById(R.id.essaywebview);
        essaywebview.getSettings().setJavaScriptEnabled(true);

        WebView questionwebview = (WebView)itemView.findViewById(R.id.questionwebview);
        questionwebview.getSettings().setJavaScriptEnabled(true);


        // An essay id of "0" hides the passage card.
        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0")){
            crdview_essay.setVisibility(View.GONE);
        }else{
            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essaywebview,questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // Questions
        setHtmlinWebView(questionwebview, questionObjectArrayList.get(position).getQUESTION_TEXT());

        //optionlayout
        RelativeLayout card_fillintheblank= (RelativeLayout)itemView.findViewById(R.id.card_fillintheblank);
        // The answer text goes into this EditText; the card around it gets the border colour.
        EditText fillintheblanks_edittext = (EditText)itemView.findViewById(R.id.fillintheblanks_edittext);
        // One status label for the main card, set to "My Answer" or "Correct Answer".
        TextView answerstatus_option  =(TextView)itemView.findViewById(R.id.answerstatus_option);

        // Reads the status list, so quesStatus must have an entry for every position; statuses
        // other than "r" and "w" show only the correct answer with no second card.
        if(quesStatusarray.get(position).toLowerCase().equalsIgnoreCase("r")){
            // Status "r" shows the student's own text labelled "My Answer"; the stored correct
            // answer is not shown in this case.
            fillintheblanks_edittext.setText(responsearray.get(position));

            // Green border on the main card in both branches; only the text and label differ.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                card_fillintheblank.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                card_fillintheblank.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }

            answerstatus_option.setText("My Answer");
            answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));


        } else {

            // For every other status the correct answer is written into the same field and
            // labelled "Correct Answer".
            fillintheblanks_edittext.setText(questionObjectArrayList.get(position).getCORRECT_ANSWER());

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                card_fillintheblank.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                card_fillintheblank.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }

            answerstatus_option.setText("Correct Answer");
            answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

        }

        // This second check runs independently of the first; only a "w" status can add the red
        // card.
        if(quesStatusarray.get(position).toLowerCase().equalsIgnoreCase("w")){

            // A response equal to "x" in any case gets no red card, so only the correct answer
            // remains visible.
            if(!responsearray.get(position).toLowerCase().equalsIgnoreCase("x")){
                // The second card is looked up only here and left as the layout defines it
                // otherwise.
                RelativeLayout card_fillintheblank_new= (RelativeLayout)itemView.findViewById(R.id.card_fillintheblank_new);
                EditText fillintheblanks_edittext_new = (EditText)itemView.findViewById(R.id.fillintheblanks_edittext_new);

                card_fillintheblank_new.setVisibility(View.VISIBLE);
                // The student's text is shown in the second card, with the red border set below.
                fillintheblanks_edittext_new.setText(responsearray.get(position));

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    card_fillintheblank_new.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                } else {
                    card_fillintheblank_new.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                }
            }

        }

        TextView tv_solution = (TextView)itemView.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,tv_solution);
        // Solution text is trimmed; empty text becomes "-NA-".
        String s = solutionDetailArray.get(position).trim();
        if(s.isEmpty() || s.length() == 0 || s.equalsIgnoreCase("") || s == null){
            s = "-NA-";
        }

        WebView webview = (WebView)itemView.findViewById(R.id.wv_solution);
        webview.getSettings().setJavaScriptEnabled(true);
        // Transparent so the watermark is visible behind the solution.
        webview.setBackgroundColor(Color.TRANSPARENT); // transperant background
        setHtmlinWebView(webview, s);

        ImageView videoimg = (ImageView)itemView.findViewById(R.id.videoimg);
        // Icon shown only for a non-null, non-empty list with a non-blank link at this position.
        if(solutionDetailVideoArray != null && !solutionDetailVideoArray.isEmpty()){
            final String solutionVideostr = solutionDetailVideoArray.get(position).trim();
            if(solutionVideostr.isEmpty() || solutionVideostr.length() == 0 || solutionVideostr.equalsIgnoreCase("") || solutionVideostr == null){
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);

                // A tap starts VideoPlayerActivity with the link as "videoLink".
                videoimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent selectIntent = new Intent(context, VideoPlayerActivity.class);
                        selectIntent.putExtra("videoLink",solutionVideostr);
                        context.startActivity(selectIntent);
                    }
                });
            }
        } else {
            videoimg.setVisibility(View.GONE);
        }

        ((ViewPager)container).addView(itemView);
        // Returned after being added; it becomes the key passed to destroyItem.
        return itemView;
    }

    /**
     * Removes the page added by the matching builder; object is the view returned from
     * instantiateItem, so it must be a ScrollView for the cast to succeed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((ScrollView)object);
    }

    /**
     * Builds a match-the-following page from the qt4 layout: column B options (OPTB1 to OPTB8)
     * fill the numbered rows, column A options (OPT1 to OPT8) the lettered rows, and an 8 by 8
     * grid of cells, rows a to h against columns p to w, is shown for each non-empty column B
     * entry and coloured per pair.
     */
    public View MatchFollowing_4_View(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The same qt4 layout is inflated by MatchMatrix_3_View.
        View view = inflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);
        InstituteUrlResponse.waterMrkObject waterMarkObject = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        // Publish "1" applies the watermark; repeat "0" makes it tile.
        if (waterMarkObject.getPublish().trim().equalsIgnoreCase("1")) {
            LinearLayout main_rel_qt4 = (LinearLayout) view.findViewById(R.id.qt4_main_ll);
            // The grid container is looked up only when a watermark is applied.
            LinearLayout mrllayout = (LinearLayout) view.findViewById(R.id.layout_matrix);
            String encodeImage = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image", "");
            byte[] decodedString = Base64.decode(encodeImage, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable d = new BitmapDrawable(decodedByte);
            if (waterMarkObject.getRepeat().trim().equalsIgnoreCase("0")) {
                d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            main_rel_qt4.setBackground(d);
            // The same drawable instance is set on both the main container and the grid container.
            mrllayout.setBackground(d);
        }
        View qnmarksline = view.findViewById(R.id.questionmarksline);
        LinearLayout qnmarksll = (LinearLayout) view.findViewById(R.id.questionmarksll);
        // The literal "1" is compared with "0", so the marks divider and row end up VISIBLE.
        if ("1".trim().equalsIgnoreCase("0")) {
            qnmarksline.setVisibility(View.GONE);
            qnmarksll.setVisibility(View.GONE);
        } else {
            qnmarksline.setVisibility(View.VISIBLE);
            qnmarksll.setVisibility(View.VISIBLE);
        }
        TextView qnnotxt = (TextView) view.findViewById(R.id.qnnotxt);
        // Label such as "4/9" for position 3 of nine questions.
        qnnotxt.setText((position + 1) + "/" + questionObjectArrayList.size());
        TextView txt_ques_n = (TextView) view.findViewById(R.id.txt_ques_no);
        TextView txt_ques_m = (TextView) view.findViewById(R.id.txt_ques_marks);
        Utils.setRobotoRegularFont(context, txt_ques_n);
        Utils.setRobotoRegularFont(context, txt_ques_m);
        TextView rightmarkstxt = (TextView) view.findViewById(R.id.right_marks);
        rightmarkstxt.setText(questionObjectArrayList.get(position).getRIGHT_MARKS());
        Utils.setRobotoBoldFont(context, rightmarkstxt);
        TextView wrongmarkstxt = (TextView) view.findViewById(R.id.wrong_marks);
        wrongmarkstxt.setText(questionObjectArrayList.get(position).getWRONG_MARKS());
        Utils.setRobotoBoldFont(context, wrongmarkstxt);

        // Passage card and question WebView, each with JavaScript on.
        LinearLayout crdviewEssay = (LinearLayout) view.findViewById(R.id.crdview_essay);
        WebView essayView = (WebView) view.findViewById(R.id.essaywebview);
        essayView.getSettings().setJavaScriptEnabled(true);
        WebView questionTextView = (WebView) view.findViewById(R.id.questionwebview);
        questionTextView.getSettings().setJavaScriptEnabled(true);
        // Column B rows are LinearLayouts in this layout, unlike the RelativeLayout rows of column
        // A further down.
        LinearLayout option1QT4 = (LinearLayout) view.findViewById(R.id.ll_option1);
        option1QT4.setVisibility(View.GONE);
        LinearLayout option2QT4 = (LinearLayout) view.findViewById(R.id.ll_option2);
        option2QT4.setVisibility(View.GONE);
        LinearLayout option3QT4 = (LinearLayout) view.findViewById(R.id.ll_option3);
        option3QT4.setVisibility(View.GONE);
        LinearLayout option4QT4 = (LinearLayout) view.findViewById(R.id.ll_option4);
        option4QT4.setVisibility(View.GONE);
        LinearLayout option5QT4 = (LinearLayout) view.findViewById(R.id.ll_option5);
        option5QT4.setVisibility(View.GONE);
        LinearLayout option6QT4 = (LinearLayout) view.findViewById(R.id.ll_option6);
        option6QT4.setVisibility(View.GONE);
        LinearLayout option7QT4 = (LinearLayout) view.findViewById(R.id.ll_option7);
        option7QT4.setVisibility(View.GONE);
        LinearLayout option8QT4 = (LinearLayout) view.findViewById(R.id.ll_option8);
        // All eight column B rows start hidden; only non-empty OPTB entries are shown.
        option8QT4.setVisibility(View.GONE);

        // One WebView per column B entry, with JavaScript on for MathJax.
        WebView option1TextView = (WebView) view.findViewById(R.id.option1_webview);
        option1TextView.getSettings().setJavaScriptEnabled(true);
        WebView option2TextView = (WebView) view.findViewById(R.id.option2_webview);
        option2TextView.getSettings().setJavaScriptEnabled(true);
        WebView option3TextView = (WebView) view.findViewById(R.id.option3_webview);
        option3TextView.getSettings().setJavaScriptEnabled(true);
        WebView option4TextView = (WebView) view.findViewById(R.id.option4_webview);
        option4TextView.getSettings().setJavaScriptEnabled(true);
        WebView option5TextView = (WebView) view.findViewById(R.id.option5_webview);
        option5TextView.getSettings().setJavaScriptEnabled(true);
        WebView option6TextView = (WebView) view.findViewById(R.id.option6_webview);
        option6TextView.getSettings().setJavaScriptEnabled(true);
        WebView option7TextView = (WebView) view.findViewById(R.id.option7_webview);
        option7TextView.getSettings().setJavaScriptEnabled(true);
        WebView option8TextView = (WebView) view.findViewById(R.id.option8_webview);
        option8TextView.getSettings().setJavaScriptEnabled(true);

        // An essay id of "0" hides the passage card; otherwise its HTML is loaded.
        if (questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdviewEssay.setVisibility(View.GONE);
        } else {
            crdviewEssay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essayView, questionObjectArrayList.get(position).getEASSY_DETAILS());
        }
        setHtmlinWebView(questionTextView, questionObjectArrayList.get(position).getQUESTION_TEXT());
        // Column B entry k makes row k visible; the OPTB getters must be non-null.
        if (!(questionObjectArrayList.get(position).getOPTB1().isEmpty())) {
            setHtmlinWebView(option1TextView, questionObjectArrayList.get(position).getOPTB1());
            option1QT4.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPTB2().isEmpty())) {
            setHtmlinWebView(option2TextView, questionObjectArrayList.get(position).getOPTB2());
            option2QT4.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPTB3().isEmpty())) {
            setHtmlinWebView(option3TextView, questionObjectArrayList.get(position).getOPTB3());
            option3QT4.setVisibility(View.VISIBLE);
        }

        if (!(questionObjectArrayList.get(position).getOPTB4().isEmpty())) {
            setHtmlinWebView(option4TextView, questionObjectArrayList.get(position).getOPTB4());
            option4QT4.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPTB5().isEmpty())) {
            setHtmlinWebView(option5TextView, questionObjectArrayList.get(position).getOPTB5());
            option5QT4.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPTB6().isEmpty())) {
            setHtmlinWebView(option6TextView, questionObjectArrayList.get(position).getOPTB6());
            option6QT4.setVisibility(View.VISIBLE);
        }

        if (!(questionObjectArrayList.get(position).getOPTB7().isEmpty())) {
            setHtmlinWebView(option7TextView, questionObjectArrayList.get(position).getOPTB7());
            option7QT4.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPTB8().isEmpty())) {
            setHtmlinWebView(option8TextView, questionObjectArrayList.get(position).getOPTB8());
            option8QT4.setVisibility(View.VISIBLE);
        }

        // Column A rows are tagged like the multiple-choice options, e.g. "291081" for the first
        // row on the page at position 1.
        RelativeLayout qt4_optionALayout_p = (RelativeLayout) view.findViewById(R.id.ll_optionA);
        qt4_optionALayout_p.setTag((position + 1) + "91081");
        // Each column A row starts hidden and is shown only when its OPT text exists.
        qt4_optionALayout_p.setVisibility(View.GONE);
        RelativeLayout qt4_optionBLayout_q = (RelativeLayout) view.findViewById(R.id.ll_optionB);
        qt4_optionBLayout_q.setTag((position + 1) + "91082");
        qt4_optionBLayout_q.setVisibility(View.GONE);
        RelativeLayout qt4_optionCLayout_r = (RelativeLayout) view.findViewById(R.id.ll_optionC);
        qt4_optionCLayout_r.setTag((position + 1) + "91083");
        qt4_optionCLayout_r.setVisibility(View.GONE);
        RelativeLayout qt4_optionDLayout_s = (RelativeLayout) view.findViewById(R.id.ll_optionD);
        qt4_optionDLayout_s.setTag((position + 1) + "91084");
        qt4_optionDLayout_s.setVisibility(View.GONE);
        RelativeLayout qt4_optionELayout_t = (RelativeLayout) view.findViewById(R.id.ll_optionE);
        qt4_optionELayout_t.setTag((position + 1) + "91085");
        qt4_optionELayout_t.setVisibility(View.GONE);
        RelativeLayout qt4_optionFLayout_u = (RelativeLayout) view.findViewById(R.id.ll_optionF);
        qt4_optionFLayout_u.setTag((position + 1) + "91086");
        qt4_optionFLayout_u.setVisibility(View.GONE);
        RelativeLayout qt4_optionGLayout_v = (RelativeLayout) view.findViewById(R.id.ll_optionG);
        qt4_optionGLayout_v.setTag((position + 1) + "91087");
        qt4_optionGLayout_v.setVisibility(View.GONE);
        RelativeLayout qt4_optionHLayout_w = (RelativeLayout) view.findViewById(R.id.ll_optionH);
        qt4_optionHLayout_w.setTag((position + 1) + "91088");
        qt4_optionHLayout_w.setVisibility(View.GONE);

        // Column A WebViews are separate from the column B ones above.
        WebView qt4_optionA = (WebView) view.findViewById(R.id.wv_optionA);
        qt4_optionA.getSettings().setJavaScriptEnabled(true);
        WebView qt4_optionB = (WebView) view.findViewById(R.id.wv_optionB);
        qt4_optionB.getSettings().setJavaScriptEnabled(true);
        WebView qt4_optionC = (WebView) view.findViewById(R.id.wv_optionC);
        qt4_optionC.getSettings().setJavaScriptEnabled(true);
        WebView qt4_optionD = (WebView) view.findViewById(R.id.wv_optionD);
        qt4_optionD.getSettings().setJavaScriptEnabled(true);
        WebView qt4_optionE = (WebView) view.findViewById(R.id.wv_optionE);
        qt4_optionE.getSettings().setJavaScriptEnabled(true);
        WebView qt4_optionF = (WebView) view.findViewById(R.id.wv_optionF);
        qt4_optionF.getSettings().setJavaScriptEnabled(true);
        WebView qt4_optionG = (WebView) view.findViewById(R.id.wv_optionG);
        qt4_optionG.getSettings().setJavaScriptEnabled(true);
        WebView qt4_optionH = (WebView) view.findViewById(R.id.wv_optionH);
        qt4_optionH.getSettings().setJavaScriptEnabled(true);

        // Column A entry k shows lettered row k, A for OPT1 through H for OPT8.
        if (!(questionObjectArrayList.get(position).getOPT1().isEmpty())) {
            setHtmlinWebView(qt4_optionA, questionObjectArrayList.get(position).getOPT1());
            qt4_optionALayout_p.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT2().isEmpty())) {
            setHtmlinWebView(qt4_optionB, questionObjectArrayList.get(position).getOPT2());
            qt4_optionBLayout_q.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT3().isEmpty())) {
            setHtmlinWebView(qt4_optionC, questionObjectArrayList.get(position).getOPT3());
            qt4_optionCLayout_r.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT4().isEmpty())) {
            setHtmlinWebView(qt4_optionD, questionObjectArrayList.get(position).getOPT4());
            qt4_optionDLayout_s.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT5().isEmpty())) {
            setHtmlinWebView(qt4_optionE, questionObjectArrayList.get(position).getOPT5());
            qt4_optionELayout_t.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT6().isEmpty())) {
            setHtmlinWebView(qt4_optionF, questionObjectArrayList.get(position).getOPT6());
            qt4_optionFLayout_u.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT7().isEmpty())) {
            setHtmlinWebView(qt4_optionG, questionObjectArrayList.get(position).getOPT7());
            qt4_optionGLayout_v.setVisibility(View.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT8().isEmpty())) {
            setHtmlinWebView(qt4_optionH, questionObjectArrayList.get(position).getOPT8());
            qt4_optionHLayout_w.setVisibility(View.VISIBLE);
        }

        // The 64 grid cells, named by row letter A to H and column letter P to W.
        TextView optionA_p = (TextView) view.findViewById(R.id.optionA_P_textview);
        TextView optionA_q = (TextView) view.findViewById(R.id.optionA_Q_textview);
        TextView optionA_r = (TextView) view.findViewById(R.id.optionA_R_textview);
        TextView optionA_s = (TextView) view.findViewById(R.id.optionA_S_textview);
        TextView optionA_t = (TextView) view.findViewById(R.id.optionA_T_textview);
        TextView optionA_u = (TextView) view.findViewById(R.id.optionA_U_textview);
        TextView optionA_v = (TextView) view.findViewById(R.id.optionA_V_textview);
        TextView optionA_w = (TextView) view.findViewById(R.id.optionA_W_textview);

        TextView optionB_p = (TextView) view.findViewById(R.id.optionB_P_textview);
        TextView optionB_q = (TextView) view.findViewById(R.id.optionB_Q_textview);
        TextView optionB_r = (TextView) view.findViewById(R.id.optionB_R_textview);
        TextView optionB_s = (TextView) view.findViewById(R.id.optionB_S_textview);
        TextView optionB_t = (TextView) view.findViewById(R.id.optionB_T_textview);
        TextView optionB_u = (TextView) view.findViewById(R.id.optionB_U_textview);
        TextView optionB_v = (TextView) view.findViewById(R.id.optionB_V_textview);
        TextView optionB_w = (TextView) view.findViewById(R.id.optionB_W_textview);

        TextView optionC_p = (TextView) view.findViewById(R.id.optionC_P_textview);
        TextView optionC_q = (TextView) view.findViewById(R.id.optionC_Q_textview);
        TextView optionC_r = (TextView) view.findViewById(R.id.optionC_R_textview);
        TextView optionC_s = (TextView) view.findViewById(R.id.optionC_S_textview);
        TextView optionC_t = (TextView) view.findViewById(R.id.optionC_T_textview);
        TextView optionC_u = (TextView) view.findViewById(R.id.optionC_U_textview);
        TextView optionC_v = (TextView) view.findViewById(R.id.optionC_V_textview);
        TextView optionC_w = (TextView) view.findViewById(R.id.optionC_W_textview);

        TextView optionD_p = (TextView) view.findViewById(R.id.optionD_P_textview);
        TextView optionD_q = (TextView) view.findViewById(R.id.optionD_Q_textview);
        TextView optionD_r = (TextView) view.findViewById(R.id.optionD_R_textview);
        TextView optionD_s = (TextView) view.findViewById(R.id.optionD_S_textview);
        TextView optionD_t = (TextView) view.findViewById(R.id.optionD_T_textview);
        TextView optionD_u = (TextView) view.findViewById(R.id.optionD_U_textview);
        TextView optionD_v = (TextView) view.findViewById(R.id.optionD_V_textview);
        TextView optionD_w = (TextView) view.findViewById(R.id.optionD_W_textview);

        TextView optionE_p = (TextView) view.findViewById(R.id.optionE_P_textview);
        TextView optionE_q = (TextView) view.findViewById(R.id.optionE_Q_textview);
        TextView optionE_r = (TextView) view.findViewById(R.id.optionE_R_textview);
        TextView optionE_s = (TextView) view.findViewById(R.id.optionE_S_textview);
        TextView optionE_t = (TextView) view.findViewById(R.id.optionE_T_textview);
        TextView optionE_u = (TextView) view.findViewById(R.id.optionE_U_textview);
        TextView optionE_v = (TextView) view.findViewById(R.id.optionE_V_textview);
        TextView optionE_w = (TextView) view.findViewById(R.id.optionE_W_textview);

        TextView optionF_p = (TextView) view.findViewById(R.id.optionF_P_textview);
        TextView optionF_q = (TextView) view.findViewById(R.id.optionF_Q_textview);
        TextView optionF_r = (TextView) view.findViewById(R.id.optionF_R_textview);
        TextView optionF_s = (TextView) view.findViewById(R.id.optionF_S_textview);
        TextView optionF_t = (TextView) view.findViewById(R.id.optionF_T_textview);
        TextView optionF_u = (TextView) view.findViewById(R.id.optionF_U_textview);
        TextView optionF_v = (TextView) view.findViewById(R.id.optionF_V_textview);
        TextView optionF_w = (TextView) view.findViewById(R.id.optionF_W_textview);

        TextView optionG_p = (TextView) view.findViewById(R.id.optionG_P_textview);
        TextView optionG_q = (TextView) view.findViewById(R.id.optionG_Q_textview);
        TextView optionG_r = (TextView) view.findViewById(R.id.optionG_R_textview);
        TextView optionG_s = (TextView) view.findViewById(R.id.optionG_S_textview);
        TextView optionG_t = (TextView) view.findViewById(R.id.optionG_T_textview);
        TextView optionG_u = (TextView) view.findViewById(R.id.optionG_U_textview);
        TextView optionG_v = (TextView) view.findViewById(R.id.optionG_V_textview);
        TextView optionG_w = (TextView) view.findViewById(R.id.optionG_W_textview);

        TextView optionH_p = (TextView) view.findViewById(R.id.optionH_P_textview);
        TextView optionH_q = (TextView) view.findViewById(R.id.optionH_Q_textview);
        TextView optionH_r = (TextView) view.findViewById(R.id.optionH_R_textview);
        TextView optionH_s = (TextView) view.findViewById(R.id.optionH_S_textview);
        TextView optionH_t = (TextView) view.findViewById(R.id.optionH_T_textview);
        TextView optionH_u = (TextView) view.findViewById(R.id.optionH_U_textview);
        TextView optionH_v = (TextView) view.findViewById(R.id.optionH_V_textview);
        TextView optionH_w = (TextView) view.findViewById(R.id.optionH_W_textview);

        // All 64 cells start hidden; a whole column becomes visible only when its column B text
        // exists.
        optionA_p.setVisibility(View.GONE);
        // Cell tags are the one-based number, then "9108", the row digit and a two-digit column
        // index: on the first page, row A column p is "19108101" and row B column q is "19108202".
        optionA_p.setTag((position + 1) + "9108101");
        optionA_q.setVisibility(View.GONE);
        optionA_q.setTag((position + 1) + "9108102");
        optionA_r.setVisibility(View.GONE);
        optionA_r.setTag((position + 1) + "9108103");
        optionA_s.setVisibility(View.GONE);
        optionA_s.setTag((position + 1) + "9108104");
        optionA_t.setVisibility(View.GONE);
        optionA_t.setTag((position + 1) + "9108105");
        optionA_u.setVisibility(View.GONE);
        optionA_u.setTag((position + 1) + "9108106");
        optionA_v.setVisibility(View.GONE);
        optionA_v.setTag((position + 1) + "9108107");
        optionA_w.setVisibility(View.GONE);
        optionA_w.setTag((position + 1) + "9108108");

        optionB_p.setVisibility(View.GONE);
        optionB_p.setTag((position + 1) + "9108201");
        optionB_q.setVisibility(View.GONE);
        optionB_q.setTag((position + 1) + "9108202");
        optionB_r.setVisibility(View.GONE);
        optionB_r.setTag((position + 1) + "9108203");
        optionB_s.setVisibility(View.GONE);
        optionB_s.setTag((position + 1) + "9108204");
        optionB_t.setVisibility(View.GONE);
        optionB_t.setTag((position + 1) + "9108205");
        optionB_u.setVisibility(View.GONE);
        optionB_u.setTag((position + 1) + "9108206");
        optionB_v.setVisibility(View.GONE);
        optionB_v.setTag((position + 1) + "9108207");
        optionB_w.setVisibility(View.GONE);
        optionB_w.setTag((position + 1) + "9108208");

        optionC_p.setVisibility(View.GONE);
        optionC_p.setTag((position + 1) + "9108301");
        optionC_q.setVisibility(View.GONE);
        optionC_q.setTag((position + 1) + "9108302");
        optionC_r.setVisibility(View.GONE);
        optionC_r.setTag((position + 1) + "9108303");
        optionC_s.setVisibility(View.GONE);
        optionC_s.setTag((position + 1) + "9108304");
        optionC_t.setVisibility(View.GONE);
        optionC_t.setTag((position + 1) + "9108305");
        optionC_u.setVisibility(View.GONE);
        optionC_u.setTag((position + 1) + "9108306");
        optionC_v.setVisibility(View.GONE);
        optionC_v.setTag((position + 1) + "9108307");
        optionC_w.setVisibility(View.GONE);
        optionC_w.setTag((position + 1) + "9108308");

        optionD_p.setVisibility(View.GONE);
        optionD_p.setTag((position + 1) + "9108401");
        optionD_q.setVisibility(View.GONE);
        optionD_q.setTag((position + 1) + "9108402");
        optionD_r.setVisibility(View.GONE);
        optionD_r.setTag((position + 1) + "9108403");
        optionD_s.setVisibility(View.GONE);
        optionD_s.setTag((position + 1) + "9108404");
        optionD_t.setVisibility(View.GONE);
        optionD_t.setTag((position + 1) + "9108405");
        optionD_u.setVisibility(View.GONE);
        optionD_u.setTag((position + 1) + "9108406");
        optionD_v.setVisibility(View.GONE);
        optionD_v.setTag((position + 1) + "9108407");
        optionD_w.setVisibility(View.GONE);
        optionD_w.setTag((position + 1) + "9108408");

        optionE_p.setVisibility(View.GONE);
        optionE_p.setTag((position + 1) + "9108501");
        optionE_q.setVisibility(View.GONE);
        optionE_q.setTag((position + 1) + "9108502");
        optionE_r.setVisibility(View.GONE);
        optionE_r.setTag((position + 1) + "9108503");
        optionE_s.setVisibility(View.GONE);
        optionE_s.setTag((position + 1) + "9108504");
        optionE_t.setVisibility(View.GONE);
        optionE_t.setTag((position + 1) + "9108505");
        optionE_u.setVisibility(View.GONE);
        optionE_u.setTag((position + 1) + "9108506");
        optionE_v.setVisibility(View.GONE);
        optionE_v.setTag((position + 1) + "9108507");
        optionE_w.setVisibility(View.GONE);
        optionE_w.setTag((position + 1) + "9108508");

        optionF_p.setVisibility(View.GONE);
        optionF_p.setTag((position + 1) + "9108601");
        optionF_q.setVisibility(View.GONE);
        optionF_q.setTag((position + 1) + "9108602");
        optionF_r.setVisibility(View.GONE);
        optionF_r.setTag((position + 1) + "9108603");
        optionF_s.setVisibility(View.GONE);
        optionF_s.setTag((position + 1) + "9108604");
        optionF_t.setVisibility(View.GONE);
        optionF_t.setTag((position + 1) + "9108605");
        optionF_u.setVisibility(View.GONE);
        optionF_u.setTag((position + 1) + "9108606");
        optionF_v.setVisibility(View.GONE);
        optionF_v.setTag((position + 1) + "9108607");
        optionF_w.setVisibility(View.GONE);
        optionF_w.setTag((position + 1) + "9108608");

        optionG_p.setVisibility(View.GONE);
        optionG_p.setTag((position + 1) + "9108701");
        optionG_q.setVisibility(View.GONE);
        optionG_q.setTag((position + 1) + "9108702");
        optionG_r.setVisibility(View.GONE);
        optionG_r.setTag((position + 1) + "9108703");
        optionG_s.setVisibility(View.GONE);
        optionG_s.setTag((position + 1) + "9108704");
        optionG_t.setVisibility(View.GONE);
        optionG_t.setTag((position + 1) + "9108705");
        optionG_u.setVisibility(View.GONE);
        optionG_u.setTag((position + 1) + "9108706");
        optionG_v.setVisibility(View.GONE);
        optionG_v.setTag((position + 1) + "9108707");
        optionG_w.setVisibility(View.GONE);
        optionG_w.setTag((position + 1) + "9108708");

        optionH_p.setVisibility(View.GONE);
        optionH_p.setTag((position + 1) + "9108801");
        optionH_q.setVisibility(View.GONE);
        optionH_q.setTag((position + 1) + "9108802");
        optionH_r.setVisibility(View.GONE);
        optionH_r.setTag((position + 1) + "9108803");
        optionH_s.setVisibility(View.GONE);
        optionH_s.setTag((position + 1) + "9108804");
        optionH_t.setVisibility(View.GONE);
        optionH_t.setTag((position + 1) + "9108805");
        optionH_u.setVisibility(View.GONE);
        optionH_u.setTag((position + 1) + "9108806");
        optionH_v.setVisibility(View.GONE);
        optionH_v.setTag((position + 1) + "9108807");
        optionH_w.setVisibility(View.GONE);
        optionH_w.setTag((position + 1) + "9108808");

        // Each matrix cell is green when it is part of the correct answer, red when chosen but wrong.
        if (!(questionObjectArrayList.get(position).getOPTB1().isEmpty())) {
            // All eight cells of column p are shown, including rows whose column A option is
            // empty.
            optionA_p.setVisibility(View.VISIBLE);
            optionB_p.setVisibility(View.VISIBLE);
            optionC_p.setVisibility(View.VISIBLE);
            optionD_p.setVisibility(View.VISIBLE);
            optionE_p.setVisibility(View.VISIBLE);
            optionF_p.setVisibility(View.VISIBLE);
            optionG_p.setVisibility(View.VISIBLE);
            optionH_p.setVisibility(View.VISIBLE);
            // Maps i = 1 to 8 onto row letters a to h and the matching cell in column p; the body
            // then looks for pair keys such as "c-p".
            for (int i = 1; i <= 8; i++) {
                // Example: response "A-P,B-Q" lower-cases to "a-p,b-q"; with correct answer
                // "a-p,b-r", cell a-p turns green, b-q red, b-r green and every other cell keeps
                // the plain border.
                TextView pqrstuvw = null;
                String opt = null;
                if (i == 1) {
                    opt = "a";
                    pqrstuvw = optionA_p;
                } else if (i == 2) {
                    opt = "b";
                    pqrstuvw = optionB_p;

                } else if (i == 3) {
                    opt = "c";
                    pqrstuvw = optionC_p;

                } else if (i == 4) {
                    opt = "d";
                    pqrstuvw = optionD_p;

                } else if (i == 5) {
                    opt = "e";
                    pqrstuvw = optionE_p;

                } else if (i == 6) {
                    opt = "f";
                    pqrstuvw = optionF_p;

                } else if (i == 7) {
                    opt = "g";
                    pqrstuvw = optionG_p;

                } else if (i == 8) {
                    opt = "h";
                    pqrstuvw = optionH_p;

                }
                // The response is lower-cased before the test, but the correct answer is only
                // trimmed, so its pair keys must already be lower case to match.
                if (responsearray.get(position).toLowerCase().contains(opt + "-p")) {
                    // Chosen and correct: green border.
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-p")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        // Chosen but absent from the correct answer: red border.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    // Not chosen but correct: also green, so a correct pair looks the same whether
                    // or not the student picked it.
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-p")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        // Neither chosen nor correct: the plain question border.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
        // Column q follows the same rules with keys "a-q" to "h-q" and is shown only when OPTB2 is
        // non-empty.
        if (!(questionObjectArrayList.get(position).getOPTB2().isEmpty())) {
            optionA_q.setVisibility(View.VISIBLE);
            optionB_q.setVisibility(View.VISIBLE);
            optionC_q.setVisibility(View.VISIBLE);
            optionD_q.setVisibility(View.VISIBLE);
            optionE_q.setVisibility(View.VISIBLE);
            optionF_q.setVisibility(View.VISIBLE);
            optionG_q.setVisibility(View.VISIBLE);
            optionH_q.setVisibility(View.VISIBLE);
            // Same row mapping as column p: i = 1 to 8 picks letters a to h and their column q
            // cells.
            for (int i = 1; i <= 8; i++) {
                TextView pqrstuvw = null;
                String opt = null;
                if (i == 1) {
                    opt = "a";
                    pqrstuvw = optionA_q;
                } else if (i == 2) {
                    opt = "b";
                    pqrstuvw = optionB_q;

                } else if (i == 3) {
                    opt = "c";
                    pqrstuvw = optionC_q;

                } else if (i == 4) {
                    opt = "d";
                    pqrstuvw = optionD_q;

                } else if (i == 5) {
                    opt = "e";
                    pqrstuvw = optionE_q;

                } else if (i == 6) {
                    opt = "f";
                    pqrstuvw = optionF_q;

                } else if (i == 7) {
                    opt = "g";
                    pqrstuvw = optionG_q;

                } else if (i == 8) {
                    opt = "h";
                    pqrstuvw = optionH_q;

                }
                // Because matching is by substring, separators in the stored strings do not matter
                // as long as each pair appears as letter, hyphen, letter.
                if (responsearray.get(position).toLowerCase().contains(opt + "-q")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-q")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-q")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                }
            }
        }
        // Column r, shown only when OPTB3 is non-empty, with keys "a-r" to "h-r".
        if (!(questionObjectArrayList.get(position).getOPTB3().isEmpty())) {
            optionA_r.setVisibility(View.VISIBLE);
            optionB_r.setVisibility(View.VISIBLE);
            optionC_r.setVisibility(View.VISIBLE);
            optionD_r.setVisibility(View.VISIBLE);
            optionE_r.setVisibility(View.VISIBLE);
            optionF_r.setVisibility(View.VISIBLE);
            optionG_r.setVisibility(View.VISIBLE);
            optionH_r.setVisibility(View.VISIBLE);
            for (int i = 1; i <= 8; i++) {
                TextView pqrstuvw = null;
                String opt = null;
                if (i == 1) {
                    opt = "a";
                    pqrstuvw = optionA_r;
                } else if (i == 2) {
                    opt = "b";
                    pqrstuvw = optionB_r;

                } else if (i == 3) {
                    opt = "c";
                    pqrstuvw = optionC_r;

                } else if (i == 4) {
                    opt = "d";
                    pqrstuvw = optionD_r;

                } else if (i == 5) {
                    opt = "e";
                    pqrstuvw = optionE_r;

                } else if (i == 6) {
                    opt = "f";
                    pqrstuvw = optionF_r;

                } else if (i == 7) {
                    opt = "g";
                    pqrstuvw = optionG_r;

                } else if (i == 8) {
                    opt = "h";
                    pqrstuvw = optionH_r;

                }
                // Response pair present: green if also correct, red if not.
                if (responsearray.get(position).toLowerCase().contains(opt + "-r")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-r")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-r")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
        // Column s, gated by OPTB4, with keys "a-s" to "h-s".
        if (!(questionObjectArrayList.get(position).getOPTB4().isEmpty())) {
            optionA_s.setVisibility(View.VISIBLE);
            optionB_s.setVisibility(View.VISIBLE);
            optionC_s.setVisibility(View.VISIBLE);
            optionD_s.setVisibility(View.VISIBLE);
            optionE_s.setVisibility(View.VISIBLE);
            optionF_s.setVisibility(View.VISIBLE);
            optionG_s.setVisibility(View.VISIBLE);
            optionH_s.setVisibility(View.VISIBLE);
            for (int i = 1; i <= 8; i++) {
                TextView pqrstuvw = null;
                String opt = null;
                if (i == 1) {
                    opt = "a";
                    pqrstuvw = optionA_s;
                } else if (i == 2) {
                    opt = "b";
                    pqrstuvw = optionB_s;

                } else if (i == 3) {
                    opt = "c";
                    pqrstuvw = optionC_s;

                } else if (i == 4) {
                    opt = "d";
                    pqrstuvw = optionD_s;

                } else if (i == 5) {
                    opt = "e";
                    pqrstuvw = optionE_s;

                } else if (i == 6) {
                    opt = "f";
                    pqrstuvw = optionF_s;

                } else if (i == 7) {
                    opt = "g";
                    pqrstuvw = optionG_s;

                } else if (i == 8) {
                    opt = "h";
                    pqrstuvw = optionH_s;

                }
                // Same four outcomes as column p for each "x-s" pair.
                if (responsearray.get(position).toLowerCase().contains(opt + "-s")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-s")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-s")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
        // Column t, gated by OPTB5, with keys "a-t" to "h-t".
        if (!(questionObjectArrayList.get(position).getOPTB5().isEmpty())) {
            optionA_t.setVisibility(View.VISIBLE);
            optionB_t.setVisibility(View.VISIBLE);
            optionC_t.setVisibility(View.VISIBLE);
            optionD_t.setVisibility(View.VISIBLE);
            optionE_t.setVisibility(View.VISIBLE);
            optionF_t.setVisibility(View.VISIBLE);
            optionG_t.setVisibility(View.VISIBLE);
            optionH_t.setVisibility(View.VISIBLE);
            for (int i = 1; i <= 8; i++) {
                TextView pqrstuvw = null;
                String opt = null;
                if (i == 1) {
                    opt = "a";
                    pqrstuvw = optionA_t;
                } else if (i == 2) {
                    opt = "b";
                    pqrstuvw = optionB_t;

                } else if (i == 3) {
                    opt = "c";
                    pqrstuvw = optionC_t;

                } else if (i == 4) {
                    opt = "d";
                    pqrstuvw = optionD_t;

                } else if (i == 5) {
                    opt = "e";
                    pqrstuvw = optionE_t;

                } else if (i == 6) {
                    opt = "f";
                    pqrstuvw = optionF_t;

                } else if (i == 7) {
                    opt = "g";
                    pqrstuvw = optionG_t;

                } else if (i == 8) {
                    opt = "h";
                    pqrstuvw = optionH_t;

                }
                // Chosen pairs are green when correct and red otherwise; unchosen pairs are green
                // only when correct.
                if (responsearray.get(position).toLowerCase().contains(opt + "-t")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-t")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-t")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
        // Column u, gated by OPTB6, with keys "a-u" to "h-u".
        if (!(questionObjectArrayList.get(position).getOPTB6().isEmpty())) {
            optionA_u.setVisibility(View.VISIBLE);
            optionB_u.setVisibility(View.VISIBLE);
            optionC_u.setVisibility(View.VISIBLE);
            optionD_u.setVisibility(View.VISIBLE);
            optionE_u.setVisibility(View.VISIBLE);
            optionF_u.setVisibility(View.VISIBLE);
            optionG_u.setVisibility(View.VISIBLE);
            optionH_u.setVisibility(View.VISIBLE);
            for (int i = 1; i <= 8; i++) {
                TextView pqrstuvw = null;
                String opt = null;
                if (i == 1) {
                    opt = "a";
                    pqrstuvw = optionA_u;
                } else if (i == 2) {
                    opt = "b";
                    pqrstuvw = optionB_u;

                } else if (i == 3) {
                    opt = "c";
                    pqrstuvw = optionC_u;

                } else if (i == 4) {
                    opt = "d";
                    pqrstuvw = optionD_u;

                } else if (i == 5) {
                    opt = "e";
                    pqrstuvw = optionE_u;

                } else if (i == 6) {
                    opt = "f";
                    pqrstuvw = optionF_u;

                } else if (i == 7) {
                    opt = "g";
                    pqrstuvw = optionG_u;

                } else if (i == 8) {
                    opt = "h";
                    pqrstuvw = optionH_u;

                }
                // Lower-cased response against the trimmed correct answer, as in the other
                // columns.
                if (responsearray.get(position).toLowerCase().contains(opt + "-u")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-u")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-u")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
        // Column v, gated by OPTB7, with keys "a-v" to "h-v".
        if (!(questionObjectArrayList.get(position).getOPTB7().isEmpty())) {
            optionA_v.setVisibility(View.VISIBLE);
            optionB_v.setVisibility(View.VISIBLE);
            optionC_v.setVisibility(View.VISIBLE);
            optionD_v.setVisibility(View.VISIBLE);
            optionE_v.setVisibility(View.VISIBLE);
            optionF_v.setVisibility(View.VISIBLE);
            optionG_v.setVisibility(View.VISIBLE);
            optionH_v.setVisibility(View.VISIBLE);
            for (int i = 1; i <= 8; i++) {
                TextView pqrstuvw = null;
                String opt = null;
                if (i == 1) {
                    opt = "a";
                    pqrstuvw = optionA_v;
                } else if (i == 2) {
                    opt = "b";
                    pqrstuvw = optionB_v;

                } else if (i == 3) {
                    opt = "c";
                    pqrstuvw = optionC_v;

                } else if (i == 4) {
                    opt = "d";
                    pqrstuvw = optionD_v;

                } else if (i == 5) {
                    opt = "e";
                    pqrstuvw = optionE_v;

                } else if (i == 6) {
                    opt = "f";
                    pqrstuvw = optionF_v;

                } else if (i == 7) {
                    opt = "g";
                    pqrstuvw = optionG_v;

                } else if (i == 8) {
                    opt = "h";
                    pqrstuvw = optionH_v;

                }
                // Same colouring rules as the other columns.
                if (responsearray.get(position).toLowerCase().contains(opt + "-v")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-v")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-v")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
        // Column w, gated by OPTB8, the last of the eight grid columns.
        if (!(questionObjectArrayList.get(position).getOPTB8().isEmpty())) {
            optionA_w.setVisibility(View.VISIBLE);
            optionB_w.setVisibility(View.VISIBLE);
            optionC_w.setVisibility(View.VISIBLE);
            optionD_w.setVisibility(View.VISIBLE);
            optionE_w.setVisibility(View.VISIBLE);
            optionF_w.setVisibility(View.VISIBLE);
            optionG_w.setVisibility(View.VISIBLE);
            optionH_w.setVisibility(View.VISIBLE);
            for (int i = 1; i <= 8; i++) {
                TextView pqrstuvw = null;
                String opt = null;
                if (i == 1) {
                    opt = "a";
                    pqrstuvw = optionA_w;
                } else if (i == 2) {
                    opt = "b";
                    pqrstuvw = optionB_w;

                } else if (i == 3) {
                    opt = "c";
                    pqrstuvw = optionC_w;

                } else if (i == 4) {
                    opt = "d";
                    pqrstuvw = optionD_w;

                } else if (i == 5) {
                    opt = "e";
                    pqrstuvw = optionE_w;

                } else if (i == 6) {
                    opt = "f";
                    pqrstuvw = optionF_w;

                } else if (i == 7) {
                    opt = "g";
                    pqrstuvw = optionG_w;

                } else if (i == 8) {
                    opt = "h";
                    pqrstuvw = optionH_w;

                }
                // Chosen "x-w" pairs are green or red; unchosen ones are green only when correct.
                if (responsearray.get(position).toLowerCase().contains(opt + "-w")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-w")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-w")) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
        TextView solution_tv = (TextView) view.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context, solution_tv);
        // Trimmed solution; "-NA-" when nothing is left after trimming.
        String solutiondetailsstr = solutionDetailArray.get(position).trim();
        if (solutiondetailsstr.isEmpty() || solutiondetailsstr.length() == 0 || solutiondetailsstr.equalsIgnoreCase("") || solutiondetailsstr == null) {
            solutiondetailsstr = "-NA-";
        }

        // Solution WebView with JavaScript on and a transparent background.
        WebView solutionWebView = (WebView) view.findViewById(R.id.wv_solution);
        solutionWebView.getSettings().setJavaScriptEnabled(true);
        solutionWebView.setBackgroundColor(Color.TRANSPARENT);
        setHtmlinWebView(solutionWebView, solutiondetailsstr);
        ImageView videoimageicon = (ImageView) view.findViewById(R.id.videoimg);
        // Null or empty video list hides the icon.
        if (solutionDetailVideoArray == null || solutionDetailVideoArray.isEmpty()) {
            videoimageicon.setVisibility(View.GONE);
        } else {
            final String solutionVideostr = solutionDetailVideoArray.get(position).trim();
            // Blank link hides the icon; otherwise a click handler is attached.
            if (solutionVideostr.isEmpty() || solutionVideostr.length() == 0 || solutionVideostr.equalsIgnoreCase("") || solutionVideostr == null) {
                videoimageicon.setVisibility(View.GONE);
            } else {
                videoimageicon.setVisibility(View.VISIBLE);
                // A tap starts VideoPlayerActivity with the trimmed link as "videoLink".
                videoimageicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        intent.putExtra("videoLink", solutionVideostr);
                        context.startActivity(intent);
                    }
                });
            }
        }
        ((ViewPager) container).addView(view);
        // Returned after being added to the pager.
        return view;
    }

    // Builds the solution page of a match-matrix question: watermark, question text, both option
    // columns, the answer grid marked against the response and the correct answer, and the solution.
    public View MatchMatrix_3_View(ViewGroup container, final int position) {
        // Unlike match-the-following, the tests below first ask whether a pair is absent from the
        // response; the four outcomes are the same, and both question types inflate the same qt4
        // layout.
        View mViewLayout;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        mViewLayout = inflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);
        // Publish "1" applies the watermark; repeat "0" tiles it.
        InstituteUrlResponse.waterMrkObject wtmrk = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        if (wtmrk.getPublish().trim().equalsIgnoreCase("1")) {

            // findViewById is called without a cast here; the generic return type is inferred from
            // the variable type.
            LinearLayout mainllwithwatermark = mViewLayout.findViewById(R.id.qt4_main_ll);
            LinearLayout layoutmatrix = mViewLayout.findViewById(R.id.layout_matrix);

            byte[] decodedString = Base64.decode(AppPreferenceManager.getInstance(context).getString("watermarkBase64Image", ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable imag = new BitmapDrawable(decodedByte);
            if (wtmrk.getRepeat().trim().equalsIgnoreCase("0")) {
                imag.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            mainllwithwatermark.setBackground(imag);
            // The same drawable is set on the grid container as well as the main container.
            layoutmatrix.setBackground(imag);
        }

        View questionlineimg = mViewLayout.findViewById(R.id.questionmarksline);
        LinearLayout qstnmrksll = mViewLayout.findViewById(R.id.questionmarksll);
        // Compares the literal "1" with "0", so the marks divider and row are set VISIBLE.
        if ("1".trim().equalsIgnoreCase("0")) {
            questionlineimg.setVisibility(View.GONE);
            qstnmrksll.setVisibility(View.GONE);
        } else {
            questionlineimg.setVisibility(View.VISIBLE);
            qstnmrksll.setVisibility(View.VISIBLE);
        }

        TextView qnnotxt = mViewLayout.findViewById(R.id.qnnotxt);
        // Label such as "6/30" for position 5 of thirty questions.
        qnnotxt.setText((position + 1) + "/" + questionObjectArrayList.size());

        TextView txt_ques_no = mViewLayout.findViewById(R.id.txt_ques_no);
        TextView txt_ques_marks = mViewLayout.findViewById(R.id.txt_ques_marks);
        Utils.setRobotoRegularFont(context, txt_ques_no);
        Utils.setRobotoRegularFont(context, txt_ques_marks);

        TextView right_marks = mViewLayout.findViewById(R.id.right_marks);
        right_marks.setText(questionObjectArrayList.get(position).getRIGHT_MARKS());
        Utils.setRobotoBoldFont(context, right_marks);

        TextView wrong_marks = mViewLayout.findViewById(R.id.wrong_marks);
        wrong_marks.setText(questionObjectArrayList.get(position).getWRONG_MARKS());
        Utils.setRobotoBoldFont(context, wrong_marks);

        // Passage card, question WebView and the column B rows follow the same layout ids as the
        // match-the-following page.
        LinearLayout crdview_essay = mViewLayout.findViewById(R.id.crdview_essay);
        WebView essaywebview = mViewLayout.findViewById(R.id.essaywebview);
        essaywebview.getSettings().setJavaScriptEnabled(true);

        WebView questionwebview = mViewLayout.findViewById(R.id.questionwebview);
        questionwebview.getSettings().setJavaScriptEnabled(true);

        // Column B rows start hidden and are shown below only for non-empty OPTB text.
        LinearLayout optionlayoutone = mViewLayout.findViewById(R.id.ll_option1);
        optionlayoutone.setVisibility(View.GONE);

        LinearLayout optionlayouttwo = mViewLayout.findViewById(R.id.ll_option2);
        optionlayouttwo.setVisibility(View.GONE);


        LinearLayout optionlayoutthree = mViewLayout.findViewById(R.id.ll_option3);
        optionlayoutthree.setVisibility(View.GONE);


        LinearLayout optionlayoutfour = mViewLayout.findViewById(R.id.ll_option4);
        optionlayoutfour.setVisibility(View.GONE);


        LinearLayout optionlayoutfive = mViewLayout.findViewById(R.id.ll_option5);
        optionlayoutfive.setVisibility(View.GONE);


        LinearLayout optionlayoutsix = mViewLayout.findViewById(R.id.ll_option6);
        optionlayoutsix.setVisibility(View.GONE);


        LinearLayout optionlayoutseven = mViewLayout.findViewById(R.id.ll_option7);
        optionlayoutseven.setVisibility(View.GONE);


        LinearLayout optionlayouteight = mViewLayout.findViewById(R.id.ll_option8);
        optionlayouteight.setVisibility(View.GONE);

        // WebViews for column B, each with JavaScript on.
        WebView option1wv = mViewLayout.findViewById(R.id.option1_webview);
        option1wv.getSettings().setJavaScriptEnabled(true);

        WebView option2wv = mViewLayout.findViewById(R.id.option2_webview);
        option2wv.getSettings().setJavaScriptEnabled(true);

        WebView option3wv = mViewLayout.findViewById(R.id.option3_webview);
        option3wv.getSettings().setJavaScriptEnabled(true);

        WebView option4wv = mViewLayout.findViewById(R.id.option4_webview);
        option4wv.getSettings().setJavaScriptEnabled(true);

        WebView option5wv = mViewLayout.findViewById(R.id.option5_webview);
        option5wv.getSettings().setJavaScriptEnabled(true);

        WebView option6wv = mViewLayout.findViewById(R.id.option6_webview);
        option6wv.getSettings().setJavaScriptEnabled(true);

        WebView option7wv = mViewLayout.findViewById(R.id.option7_webview);
        option7wv.getSettings().setJavaScriptEnabled(true);

        WebView option8wv = mViewLayout.findViewById(R.id.option8_webview);
        option8wv.getSettings().setJavaScriptEnabled(true);


        // An essay id of "0" hides the passage card; otherwise its HTML is loaded.
        if (questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essaywebview, questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        setHtmlinWebView(questionwebview, questionObjectArrayList.get(position).getQUESTION_TEXT());

        // An empty OPTB1 leaves the row hidden through the empty branch; otherwise its HTML is
        // loaded and the row shown.
        if (questionObjectArrayList.get(position).getOPTB1().isEmpty()) {

        } else {
            setHtmlinWebView(option1wv, questionObjectArrayList.get(position).getOPTB1());
            optionlayoutone.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPTB2().isEmpty()) {

        } else {
            setHtmlinWebView(option2wv, questionObjectArrayList.get(position).getOPTB2());
            optionlayouttwo.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPTB3().isEmpty()) {

        } else {
            setHtmlinWebView(option3wv, questionObjectArrayList.get(position).getOPTB3());
            optionlayoutthree.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPTB4().isEmpty()) {

        } else {
            setHtmlinWebView(option4wv, questionObjectArrayList.get(position).getOPTB4());
            optionlayoutfour.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPTB5().isEmpty()) {

        } else {
            setHtmlinWebView(option5wv, questionObjectArrayList.get(position).getOPTB5());
            optionlayoutfive.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPTB6().isEmpty()) {

        } else {
            setHtmlinWebView(option6wv, questionObjectArrayList.get(position).getOPTB6());
            optionlayoutsix.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPTB7().isEmpty()) {

        } else {
            setHtmlinWebView(option7wv, questionObjectArrayList.get(position).getOPTB7());
            optionlayoutseven.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPTB8().isEmpty()) {

        } else {
            setHtmlinWebView(option8wv, questionObjectArrayList.get(position).getOPTB8());
            optionlayouteight.setVisibility(View.VISIBLE);
        }

        // Column A rows, tagged and hidden the same way as on the match-the-following page.
        RelativeLayout optionlayoutA = mViewLayout.findViewById(R.id.ll_optionA);

        // String.valueOf produces the same tag as plain concatenation elsewhere, e.g. "491081" for
        // the first row on the page at position 3.
        optionlayoutA.setTag(String.valueOf((position + 1)) + "91081");
        optionlayoutA.setVisibility(View.GONE);

        RelativeLayout optionlayoutB = mViewLayout.findViewById(R.id.ll_optionB);

        optionlayoutB.setTag(String.valueOf((position + 1)) + "91082");
        optionlayoutB.setVisibility(View.GONE);

        RelativeLayout optionlayoutC = mViewLayout.findViewById(R.id.ll_optionC);

        optionlayoutC.setTag(String.valueOf((position + 1)) + "91083");
        optionlayoutC.setVisibility(View.GONE);

        RelativeLayout optionlayoutD = mViewLayout.findViewById(R.id.ll_optionD);

        optionlayoutD.setTag(String.valueOf((position + 1)) + "91084");
        optionlayoutD.setVisibility(View.GONE);

        RelativeLayout optionlayoutE = mViewLayout.findViewById(R.id.ll_optionE);

        optionlayoutE.setTag(String.valueOf((position + 1)) + "91085");
        optionlayoutE.setVisibility(View.GONE);

        RelativeLayout optionlayoutF = mViewLayout.findViewById(R.id.ll_optionF);

        optionlayoutF.setTag(String.valueOf((position + 1)) + "91086");
        optionlayoutF.setVisibility(View.GONE);

        RelativeLayout optionlayoutG = mViewLayout.findViewById(R.id.ll_optionG);

        optionlayoutG.setTag(String.valueOf((position + 1)) + "91087");
        optionlayoutG.setVisibility(View.GONE);

        RelativeLayout optionlayoutH = mViewLayout.findViewById(R.id.ll_optionH);

        optionlayoutH.setTag(String.valueOf((position + 1)) + "91088");
        optionlayoutH.setVisibility(View.GONE);


        // Column A WebViews with JavaScript on.
        WebView optionAwv = mViewLayout.findViewById(R.id.wv_optionA);
        optionAwv.getSettings().setJavaScriptEnabled(true);

        WebView optionBwv = mViewLayout.findViewById(R.id.wv_optionB);
        optionBwv.getSettings().setJavaScriptEnabled(true);

        WebView optionCwv = mViewLayout.findViewById(R.id.wv_optionC);
        optionCwv.getSettings().setJavaScriptEnabled(true);

        WebView optionDwv = mViewLayout.findViewById(R.id.wv_optionD);
        optionDwv.getSettings().setJavaScriptEnabled(true);

        WebView optionEwv = mViewLayout.findViewById(R.id.wv_optionE);
        optionEwv.getSettings().setJavaScriptEnabled(true);

        WebView optionFwv = mViewLayout.findViewById(R.id.wv_optionF);
        optionFwv.getSettings().setJavaScriptEnabled(true);

        WebView optionGwv = mViewLayout.findViewById(R.id.wv_optionG);
        optionGwv.getSettings().setJavaScriptEnabled(true);

        WebView optionHwv = mViewLayout.findViewById(R.id.wv_optionH);
        optionHwv.getSettings().setJavaScriptEnabled(true);


        // Column A row k is shown only when OPTk is non-empty.
        if (questionObjectArrayList.get(position).getOPT1().isEmpty()) {

        } else {
            setHtmlinWebView(optionAwv, questionObjectArrayList.get(position).getOPT1());
            optionlayoutA.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPT2().isEmpty()) {

        } else {
            setHtmlinWebView(optionBwv, questionObjectArrayList.get(position).getOPT2());
            optionlayoutB.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPT3().isEmpty()) {

        } else {
            setHtmlinWebView(optionCwv, questionObjectArrayList.get(position).getOPT3());
            optionlayoutC.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPT4().isEmpty()) {

        } else {
            setHtmlinWebView(optionDwv, questionObjectArrayList.get(position).getOPT4());
            optionlayoutD.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPT5().isEmpty()) {

        } else {
            setHtmlinWebView(optionEwv, questionObjectArrayList.get(position).getOPT5());
            optionlayoutE.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPT6().isEmpty()) {

        } else {
            setHtmlinWebView(optionFwv, questionObjectArrayList.get(position).getOPT6());
            optionlayoutF.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPT7().isEmpty()) {

        } else {
            setHtmlinWebView(optionGwv, questionObjectArrayList.get(position).getOPT7());
            optionlayoutG.setVisibility(View.VISIBLE);
        }

        if (questionObjectArrayList.get(position).getOPT8().isEmpty()) {

        } else {
            setHtmlinWebView(optionHwv, questionObjectArrayList.get(position).getOPT8());
            optionlayoutH.setVisibility(View.VISIBLE);
        }


        // The 8 by 8 grid of cells, rows A to H against columns P to W.
        TextView optionA_P_textview = mViewLayout.findViewById(R.id.optionA_P_textview);
        TextView optionA_Q_textview = mViewLayout.findViewById(R.id.optionA_Q_textview);
        TextView optionA_R_textview = mViewLayout.findViewById(R.id.optionA_R_textview);
        TextView optionA_S_textview = mViewLayout.findViewById(R.id.optionA_S_textview);
        TextView optionA_T_textview = mViewLayout.findViewById(R.id.optionA_T_textview);
        TextView optionA_U_textview = mViewLayout.findViewById(R.id.optionA_U_textview);
        TextView optionA_V_textview = mViewLayout.findViewById(R.id.optionA_V_textview);
        TextView optionA_W_textview = mViewLayout.findViewById(R.id.optionA_W_textview);

        TextView optionB_P_textview = mViewLayout.findViewById(R.id.optionB_P_textview);
        TextView optionB_Q_textview = mViewLayout.findViewById(R.id.optionB_Q_textview);
        TextView optionB_R_textview = mViewLayout.findViewById(R.id.optionB_R_textview);
        TextView optionB_S_textview = mViewLayout.findViewById(R.id.optionB_S_textview);
        TextView optionB_T_textview = mViewLayout.findViewById(R.id.optionB_T_textview);
        TextView optionB_U_textview = mViewLayout.findViewById(R.id.optionB_U_textview);
        TextView optionB_V_textview = mViewLayout.findViewById(R.id.optionB_V_textview);
        TextView optionB_W_textview = mViewLayout.findViewById(R.id.optionB_W_textview);

        TextView optionC_P_textview = mViewLayout.findViewById(R.id.optionC_P_textview);
        TextView optionC_Q_textview = mViewLayout.findViewById(R.id.optionC_Q_textview);
        TextView optionC_R_textview = mViewLayout.findViewById(R.id.optionC_R_textview);
        TextView optionC_S_textview = mViewLayout.findViewById(R.id.optionC_S_textview);
        TextView optionC_T_textview = mViewLayout.findViewById(R.id.optionC_T_textview);
        TextView optionC_U_textview = mViewLayout.findViewById(R.id.optionC_U_textview);
        TextView optionC_V_textview = mViewLayout.findViewById(R.id.optionC_V_textview);
        TextView optionC_W_textview = mViewLayout.findViewById(R.id.optionC_W_textview);

        TextView optionD_P_textview = mViewLayout.findViewById(R.id.optionD_P_textview);
        TextView optionD_Q_textview = mViewLayout.findViewById(R.id.optionD_Q_textview);
        TextView optionD_R_textview = mViewLayout.findViewById(R.id.optionD_R_textview);
        TextView optionD_S_textview = mViewLayout.findViewById(R.id.optionD_S_textview);
        TextView optionD_T_textview = mViewLayout.findViewById(R.id.optionD_T_textview);
        TextView optionD_U_textview = mViewLayout.findViewById(R.id.optionD_U_textview);
        TextView optionD_V_textview = mViewLayout.findViewById(R.id.optionD_V_textview);
        TextView optionD_W_textview = mViewLayout.findViewById(R.id.optionD_W_textview);

        TextView optionE_P_textview = mViewLayout.findViewById(R.id.optionE_P_textview);
        TextView optionE_Q_textview = mViewLayout.findViewById(R.id.optionE_Q_textview);
        TextView optionE_R_textview = mViewLayout.findViewById(R.id.optionE_R_textview);
        TextView optionE_S_textview = mViewLayout.findViewById(R.id.optionE_S_textview);
        TextView optionE_T_textview = mViewLayout.findViewById(R.id.optionE_T_textview);
        TextView optionE_U_textview = mViewLayout.findViewById(R.id.optionE_U_textview);
        TextView optionE_V_textview = mViewLayout.findViewById(R.id.optionE_V_textview);
        TextView optionE_W_textview = mViewLayout.findViewById(R.id.optionE_W_textview);

        TextView optionF_P_textview = mViewLayout.findViewById(R.id.optionF_P_textview);
        TextView optionF_Q_textview = mViewLayout.findViewById(R.id.optionF_Q_textview);
        TextView optionF_R_textview = mViewLayout.findViewById(R.id.optionF_R_textview);
        TextView optionF_S_textview = mViewLayout.findViewById(R.id.optionF_S_textview);
        TextView optionF_T_textview = mViewLayout.findViewById(R.id.optionF_T_textview);
        TextView optionF_U_textview = mViewLayout.findViewById(R.id.optionF_U_textview);
        TextView optionF_V_textview = mViewLayout.findViewById(R.id.optionF_V_textview);
        TextView optionF_W_textview = mViewLayout.findViewById(R.id.optionF_W_textview);

        TextView optionG_P_textview = mViewLayout.findViewById(R.id.optionG_P_textview);
        TextView optionG_Q_textview = mViewLayout.findViewById(R.id.optionG_Q_textview);
        TextView optionG_R_textview = mViewLayout.findViewById(R.id.optionG_R_textview);
        TextView optionG_S_textview = mViewLayout.findViewById(R.id.optionG_S_textview);
        TextView optionG_T_textview = mViewLayout.findViewById(R.id.optionG_T_textview);
        TextView optionG_U_textview = mViewLayout.findViewById(R.id.optionG_U_textview);
        TextView optionG_V_textview = mViewLayout.findViewById(R.id.optionG_V_textview);
        TextView optionG_W_textview = mViewLayout.findViewById(R.id.optionG_W_textview);

        TextView optionH_P_textview = mViewLayout.findViewById(R.id.optionH_P_textview);
        TextView optionH_Q_textview = mViewLayout.findViewById(R.id.optionH_Q_textview);
        TextView optionH_R_textview = mViewLayout.findViewById(R.id.optionH_R_textview);
        TextView optionH_S_textview = mViewLayout.findViewById(R.id.optionH_S_textview);
        TextView optionH_T_textview = mViewLayout.findViewById(R.id.optionH_T_textview);
        TextView optionH_U_textview = mViewLayout.findViewById(R.id.optionH_U_textview);
        TextView optionH_V_textview = mViewLayout.findViewById(R.id.optionH_V_textview);
        TextView optionH_W_textview = mViewLayout.findViewById(R.id.optionH_W_textview);


        // Every cell starts hidden and gets a tag built from the number, "9108", the row digit and
        // a two-digit column index.
        optionA_P_textview.setVisibility(View.GONE);
        // Example: on the page at position 0 this cell is tagged "19108101".
        optionA_P_textview.setTag(String.valueOf((position + 1)) + "9108101");
        optionA_Q_textview.setVisibility(View.GONE);
        optionA_Q_textview.setTag(String.valueOf((position + 1)) + "9108102");
        optionA_R_textview.setVisibility(View.GONE);
        optionA_R_textview.setTag(String.valueOf((position + 1)) + "9108103");
        optionA_S_textview.setVisibility(View.GONE);
        optionA_S_textview.setTag(String.valueOf((position + 1)) + "9108104");
        optionA_T_textview.setVisibility(View.GONE);
        optionA_T_textview.setTag(String.valueOf((position + 1)) + "9108105");
        optionA_U_textview.setVisibility(View.GONE);
        optionA_U_textview.setTag(String.valueOf((position + 1)) + "9108106");
        optionA_V_textview.setVisibility(View.GONE);
        optionA_V_textview.setTag(String.valueOf((position + 1)) + "9108107");
        optionA_W_textview.setVisibility(View.GONE);
        optionA_W_textview.setTag(String.valueOf((position + 1)) + "9108108");


        optionB_P_textview.setVisibility(View.GONE);
        optionB_P_textview.setTag(String.valueOf((position + 1)) + "9108201");
        optionB_Q_textview.setVisibility(View.GONE);
        optionB_Q_textview.setTag(String.valueOf((position + 1)) + "9108202");
        optionB_R_textview.setVisibility(View.GONE);
        optionB_R_textview.setTag(String.valueOf((position + 1)) + "9108203");
        optionB_S_textview.setVisibility(View.GONE);
        optionB_S_textview.setTag(String.valueOf((position + 1)) + "9108204");
        optionB_T_textview.setVisibility(View.GONE);
        optionB_T_textview.setTag(String.valueOf((position + 1)) + "9108205");
        optionB_U_textview.setVisibility(View.GONE);
        optionB_U_textview.setTag(String.valueOf((position + 1)) + "9108206");
        optionB_V_textview.setVisibility(View.GONE);
        optionB_V_textview.setTag(String.valueOf((position + 1)) + "9108207");
        optionB_W_textview.setVisibility(View.GONE);
        optionB_W_textview.setTag(String.valueOf((position + 1)) + "9108208");

        optionC_P_textview.setVisibility(View.GONE);
        optionC_P_textview.setTag(String.valueOf((position + 1)) + "9108301");
        optionC_Q_textview.setVisibility(View.GONE);
        optionC_Q_textview.setTag(String.valueOf((position + 1)) + "9108302");
        optionC_R_textview.setVisibility(View.GONE);
        optionC_R_textview.setTag(String.valueOf((position + 1)) + "9108303");
        optionC_S_textview.setVisibility(View.GONE);
        optionC_S_textview.setTag(String.valueOf((position + 1)) + "9108304");
        optionC_T_textview.setVisibility(View.GONE);
        optionC_T_textview.setTag(String.valueOf((position + 1)) + "9108305");
        optionC_U_textview.setVisibility(View.GONE);
        optionC_U_textview.setTag(String.valueOf((position + 1)) + "9108306");
        optionC_V_textview.setVisibility(View.GONE);
        optionC_V_textview.setTag(String.valueOf((position + 1)) + "9108307");
        optionC_W_textview.setVisibility(View.GONE);
        optionC_W_textview.setTag(String.valueOf((position + 1)) + "9108308");

        optionD_P_textview.setVisibility(View.GONE);
        optionD_P_textview.setTag(String.valueOf((position + 1)) + "9108401");
        optionD_Q_textview.setVisibility(View.GONE);
        optionD_Q_textview.setTag(String.valueOf((position + 1)) + "9108402");
        optionD_R_textview.setVisibility(View.GONE);
        optionD_R_textview.setTag(String.valueOf((position + 1)) + "9108403");
        optionD_S_textview.setVisibility(View.GONE);
        optionD_S_textview.setTag(String.valueOf((position + 1)) + "9108404");
        optionD_T_textview.setVisibility(View.GONE);
        optionD_T_textview.setTag(String.valueOf((position + 1)) + "9108405");
        optionD_U_textview.setVisibility(View.GONE);
        optionD_U_textview.setTag(String.valueOf((position + 1)) + "9108406");
        optionD_V_textview.setVisibility(View.GONE);
        optionD_V_textview.setTag(String.valueOf((position + 1)) + "9108407");
        optionD_W_textview.setVisibility(View.GONE);
        optionD_W_textview.setTag(String.valueOf((position + 1)) + "9108408");

        optionE_P_textview.setVisibility(View.GONE);
        optionE_P_textview.setTag(String.valueOf((position + 1)) + "9108501");
        optionE_Q_textview.setVisibility(View.GONE);
        optionE_Q_textview.setTag(String.valueOf((position + 1)) + "9108502");
        optionE_R_textview.setVisibility(View.GONE);
        optionE_R_textview.setTag(String.valueOf((position + 1)) + "9108503");
        optionE_S_textview.setVisibility(View.GONE);
        optionE_S_textview.setTag(String.valueOf((position + 1)) + "9108504");
        optionE_T_textview.setVisibility(View.GONE);
        optionE_T_textview.setTag(String.valueOf((position + 1)) + "9108505");
        optionE_U_textview.setVisibility(View.GONE);
        optionE_U_textview.setTag(String.valueOf((position + 1)) + "9108506");
        optionE_V_textview.setVisibility(View.GONE);
        optionE_V_textview.setTag(String.valueOf((position + 1)) + "9108507");
        optionE_W_textview.setVisibility(View.GONE);
        optionE_W_textview.setTag(String.valueOf((position + 1)) + "9108508");

        optionF_P_textview.setVisibility(View.GONE);
        optionF_P_textview.setTag(String.valueOf((position + 1)) + "9108601");
        optionF_Q_textview.setVisibility(View.GONE);
        optionF_Q_textview.setTag(String.valueOf((position + 1)) + "9108602");
        optionF_R_textview.setVisibility(View.GONE);
        optionF_R_textview.setTag(String.valueOf((position + 1)) + "9108603");
        optionF_S_textview.setVisibility(View.GONE);
        optionF_S_textview.setTag(String.valueOf((position + 1)) + "9108604");
        optionF_T_textview.setVisibility(View.GONE);
        optionF_T_textview.setTag(String.valueOf((position + 1)) + "9108605");
        optionF_U_textview.setVisibility(View.GONE);
        optionF_U_textview.setTag(String.valueOf((position + 1)) + "9108606");
        optionF_V_textview.setVisibility(View.GONE);
        optionF_V_textview.setTag(String.valueOf((position + 1)) + "9108607");
        optionF_W_textview.setVisibility(View.GONE);
        optionF_W_textview.setTag(String.valueOf((position + 1)) + "9108608");

        optionG_P_textview.setVisibility(View.GONE);
        optionG_P_textview.setTag(String.valueOf((position + 1)) + "9108701");
        optionG_Q_textview.setVisibility(View.GONE);
        optionG_Q_textview.setTag(String.valueOf((position + 1)) + "9108702");
        optionG_R_textview.setVisibility(View.GONE);
        optionG_R_textview.setTag(String.valueOf((position + 1)) + "9108703");
        optionG_S_textview.setVisibility(View.GONE);
        optionG_S_textview.setTag(String.valueOf((position + 1)) + "9108704");
        optionG_T_textview.setVisibility(View.GONE);
        optionG_T_textview.setTag(String.valueOf((position + 1)) + "9108705");
        optionG_U_textview.setVisibility(View.GONE);
        optionG_U_textview.setTag(String.valueOf((position + 1)) + "9108706");
        optionG_V_textview.setVisibility(View.GONE);
        optionG_V_textview.setTag(String.valueOf((position + 1)) + "9108707");
        optionG_W_textview.setVisibility(View.GONE);
        optionG_W_textview.setTag(String.valueOf((position + 1)) + "9108708");

        optionH_P_textview.setVisibility(View.GONE);
        optionH_P_textview.setTag(String.valueOf((position + 1)) + "9108801");
        optionH_Q_textview.setVisibility(View.GONE);
        optionH_Q_textview.setTag(String.valueOf((position + 1)) + "9108802");
        optionH_R_textview.setVisibility(View.GONE);
        optionH_R_textview.setTag(String.valueOf((position + 1)) + "9108803");
        optionH_S_textview.setVisibility(View.GONE);
        optionH_S_textview.setTag(String.valueOf((position + 1)) + "9108804");
        optionH_T_textview.setVisibility(View.GONE);
        optionH_T_textview.setTag(String.valueOf((position + 1)) + "9108805");
        optionH_U_textview.setVisibility(View.GONE);
        optionH_U_textview.setTag(String.valueOf((position + 1)) + "9108806");
        optionH_V_textview.setVisibility(View.GONE);
        optionH_V_textview.setTag(String.valueOf((position + 1)) + "9108807");
        optionH_W_textview.setVisibility(View.GONE);
        optionH_W_textview.setTag(String.valueOf((position + 1)) + "9108808");


        // Column p cells all become visible only when OPTB1 exists, whatever the column A rows
        // hold.
        if (!questionObjectArrayList.get(position).getOPTB1().isEmpty()) {

            optionA_P_textview.setVisibility(View.VISIBLE);
            optionB_P_textview.setVisibility(View.VISIBLE);
            optionC_P_textview.setVisibility(View.VISIBLE);
            optionD_P_textview.setVisibility(View.VISIBLE);
            optionE_P_textview.setVisibility(View.VISIBLE);
            optionF_P_textview.setVisibility(View.VISIBLE);
            optionG_P_textview.setVisibility(View.VISIBLE);
            optionH_P_textview.setVisibility(View.VISIBLE);

            // The pair key and cell are declared outside the loop and overwritten on each pass, ij
            // = 1 giving "a-p" with row A's cell.
            String optionpostfix_p = null;
            TextView currentpview = null;
            // ij runs 1 to 8, mapping to rows a to h.
            for (int ij = 1; ij <= 8; ij++) {
                if (ij == 1) {
                    optionpostfix_p = "a" + "-" + "p";
                    currentpview = optionA_P_textview;
                } else if (ij == 2) {
                    optionpostfix_p = "b" + "-" + "p";
                    currentpview = optionB_P_textview;
                } else if (ij == 3) {
                    optionpostfix_p = "c" + "-" + "p";
                    currentpview = optionC_P_textview;
                } else if (ij == 4) {
                    optionpostfix_p = "d" + "-" + "p";
                    currentpview = optionD_P_textview;
                } else if (ij == 5) {
                    optionpostfix_p = "e" + "-" + "p";
                    currentpview = optionE_P_textview;
                } else if (ij == 6) {
                    optionpostfix_p = "f" + "-" + "p";
                    currentpview = optionF_P_textview;
                } else if (ij == 7) {
                    optionpostfix_p = "g" + "-" + "p";
                    currentpview = optionG_P_textview;
                } else if (ij == 8) {
                    optionpostfix_p = "h" + "-" + "p";
                    currentpview = optionH_P_textview;
                }

                // Pair absent from the response: green if it is in the correct answer, plain
                // otherwise.
                if (!responsearray.get(position).toLowerCase().contains(optionpostfix_p)) {
                    // The correct answer is only trimmed, not lower-cased, so its pairs must
                    // already be lower case.
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix_p)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentpview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentpview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentpview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentpview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    // Pair present in the response: green if correct, red if not.
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix_p)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentpview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentpview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentpview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentpview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }
        // Column q, gated by OPTB2, same rules with keys "a-q" to "h-q".
        if (!questionObjectArrayList.get(position).getOPTB2().isEmpty()) {

            optionA_Q_textview.setVisibility(View.VISIBLE);
            optionB_Q_textview.setVisibility(View.VISIBLE);
            optionC_Q_textview.setVisibility(View.VISIBLE);
            optionD_Q_textview.setVisibility(View.VISIBLE);
            optionE_Q_textview.setVisibility(View.VISIBLE);
            optionF_Q_textview.setVisibility(View.VISIBLE);
            optionG_Q_textview.setVisibility(View.VISIBLE);
            optionH_Q_textview.setVisibility(View.VISIBLE);

            String optionpostfix = null;
            TextView currentview = null;
            for (int ij = 1; ij <= 8; ij++) {
                if (ij == 1) {
                    optionpostfix = "a" + "-" + "q";
                    currentview = optionA_Q_textview;
                } else if (ij == 2) {
                    optionpostfix = "b" + "-" + "q";
                    currentview = optionB_Q_textview;
                } else if (ij == 3) {
                    optionpostfix = "c" + "-" + "q";
                    currentview = optionC_Q_textview;
                } else if (ij == 4) {
                    optionpostfix = "d" + "-" + "q";
                    currentview = optionD_Q_textview;
                } else if (ij == 5) {
                    optionpostfix = "e" + "-" + "q";
                    currentview = optionE_Q_textview;
                } else if (ij == 6) {
                    optionpostfix = "f" + "-" + "q";
                    currentview = optionF_Q_textview;
                } else if (ij == 7) {
                    optionpostfix = "g" + "-" + "q";
                    currentview = optionG_Q_textview;
                } else if (ij == 8) {
                    optionpostfix = "h" + "-" + "q";
                    currentview = optionH_Q_textview;
                }

                // Absent from the response: green only when correct; present: green when correct,
                // red otherwise.
                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }

        // Column r, gated by OPTB3, keys "a-r" to "h-r".
        if (!questionObjectArrayList.get(position).getOPTB3().isEmpty()) {

            optionA_R_textview.setVisibility(View.VISIBLE);
            optionB_R_textview.setVisibility(View.VISIBLE);
            optionC_R_textview.setVisibility(View.VISIBLE);
            optionD_R_textview.setVisibility(View.VISIBLE);
            optionE_R_textview.setVisibility(View.VISIBLE);
            optionF_R_textview.setVisibility(View.VISIBLE);
            optionG_R_textview.setVisibility(View.VISIBLE);
            optionH_R_textview.setVisibility(View.VISIBLE);

            String optionpostfix_r = null;
            TextView currentview = null;
            for (int ij = 1; ij <= 8; ij++) {
                if (ij == 1) {
                    optionpostfix_r = "a" + "-" + "r";
                    currentview = optionA_R_textview;
                } else if (ij == 2) {
                    optionpostfix_r = "b" + "-" + "r";
                    currentview = optionB_R_textview;
                } else if (ij == 3) {
                    optionpostfix_r = "c" + "-" + "r";
                    currentview = optionC_R_textview;
                } else if (ij == 4) {
                    optionpostfix_r = "d" + "-" + "r";
                    currentview = optionD_R_textview;
                } else if (ij == 5) {
                    optionpostfix_r = "e" + "-" + "r";
                    currentview = optionE_R_textview;
                } else if (ij == 6) {
                    optionpostfix_r = "f" + "-" + "r";
                    currentview = optionF_R_textview;
                } else if (ij == 7) {
                    optionpostfix_r = "g" + "-" + "r";
                    currentview = optionG_R_textview;
                } else if (ij == 8) {
                    optionpostfix_r = "h" + "-" + "r";
                    currentview = optionH_R_textview;
                }

                // Same four outcomes; e.g. response "c-r", correct "a-r" makes c-r red and a-r
                // green.
                if (!responsearray.get(position).toLowerCase().contains(optionpostfix_r)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix_r)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix_r)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }
        // Column s, gated by OPTB4, keys "a-s" to "h-s".
        if (!questionObjectArrayList.get(position).getOPTB4().isEmpty()) {
            optionA_S_textview.setVisibility(View.VISIBLE);
            optionB_S_textview.setVisibility(View.VISIBLE);
            optionC_S_textview.setVisibility(View.VISIBLE);
            optionD_S_textview.setVisibility(View.VISIBLE);
            optionE_S_textview.setVisibility(View.VISIBLE);
            optionF_S_textview.setVisibility(View.VISIBLE);
            optionG_S_textview.setVisibility(View.VISIBLE);
            optionH_S_textview.setVisibility(View.VISIBLE);

            String optionpostfix = null;
            TextView currentview = null;
            for (int ij = 1; ij <= 8; ij++) {
                if (ij == 1) {
                    optionpostfix = "a" + "-" + "s";
                    currentview = optionA_S_textview;
                } else if (ij == 2) {
                    optionpostfix = "b" + "-" + "s";
                    currentview = optionB_S_textview;
                } else if (ij == 3) {
                    optionpostfix = "c" + "-" + "s";
                    currentview = optionC_S_textview;
                } else if (ij == 4) {
                    optionpostfix = "d" + "-" + "s";
                    currentview = optionD_S_textview;
                } else if (ij == 5) {
                    optionpostfix = "e" + "-" + "s";
                    currentview = optionE_S_textview;
                } else if (ij == 6) {
                    optionpostfix = "f" + "-" + "s";
                    currentview = optionF_S_textview;
                } else if (ij == 7) {
                    optionpostfix = "g" + "-" + "s";
                    currentview = optionG_S_textview;
                } else if (ij == 8) {
                    optionpostfix = "h" + "-" + "s";
                    currentview = optionH_S_textview;
                }

                // The response is lower-cased for the substring test; the correct answer is
                // compared as stored.
                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }


        // Column t, gated by OPTB5, keys "a-t" to "h-t".
        if (!questionObjectArrayList.get(position).getOPTB5().isEmpty()) {
            optionA_T_textview.setVisibility(View.VISIBLE);
            optionB_T_textview.setVisibility(View.VISIBLE);
            optionC_T_textview.setVisibility(View.VISIBLE);
            optionD_T_textview.setVisibility(View.VISIBLE);
            optionE_T_textview.setVisibility(View.VISIBLE);
            optionF_T_textview.setVisibility(View.VISIBLE);
            optionG_T_textview.setVisibility(View.VISIBLE);
            optionH_T_textview.setVisibility(View.VISIBLE);

            String optionpostfix = null;
            TextView currentview = null;
            for (int ij = 1; ij <= 8; ij++) {
                if (ij == 1) {
                    optionpostfix = "a" + "-" + "t";
                    currentview = optionA_T_textview;
                } else if (ij == 2) {
                    optionpostfix = "b" + "-" + "t";
                    currentview = optionB_T_textview;
                } else if (ij == 3) {
                    optionpostfix = "c" + "-" + "t";
                    currentview = optionC_T_textview;
                } else if (ij == 4) {
                    optionpostfix = "d" + "-" + "t";
                    currentview = optionD_T_textview;
                } else if (ij == 5) {
                    optionpostfix = "e" + "-" + "t";
                    currentview = optionE_T_textview;
                } else if (ij == 6) {
                    optionpostfix = "f" + "-" + "t";
                    currentview = optionF_T_textview;
                } else if (ij == 7) {
                    optionpostfix = "g" + "-" + "t";
                    currentview = optionG_T_textview;
                } else if (ij == 8) {
                    optionpostfix = "h" + "-" + "t";
                    currentview = optionH_T_textview;
                }

                // Same colouring as the other columns of this grid.
                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }
        // Column u, gated by OPTB6, keys "a-u" to "h-u".
        if (!questionObjectArrayList.get(position).getOPTB6().isEmpty()) {
            optionA_U_textview.setVisibility(View.VISIBLE);
            optionB_U_textview.setVisibility(View.VISIBLE);
            optionC_U_textview.setVisibility(View.VISIBLE);
            optionD_U_textview.setVisibility(View.VISIBLE);
            optionE_U_textview.setVisibility(View.VISIBLE);
            optionF_U_textview.setVisibility(View.VISIBLE);
            optionG_U_textview.setVisibility(View.VISIBLE);
            optionH_U_textview.setVisibility(View.VISIBLE);

            String optionpostfix = null;
            TextView currentview = null;
            for (int ij = 1; ij <= 8; ij++) {
                if (ij == 1) {
                    optionpostfix = "a" + "-" + "u";
                    currentview = optionA_U_textview;
                } else if (ij == 2) {
                    optionpostfix = "b" + "-" + "u";
                    currentview = optionB_U_textview;
                } else if (ij == 3) {
                    optionpostfix = "c" + "-" + "u";
                    currentview = optionC_U_textview;
                } else if (ij == 4) {
                    optionpostfix = "d" + "-" + "u";
                    currentview = optionD_U_textview;
                } else if (ij == 5) {
                    optionpostfix = "e" + "-" + "u";
                    currentview = optionE_U_textview;
                } else if (ij == 6) {
                    optionpostfix = "f" + "-" + "u";
                    currentview = optionF_U_textview;
                } else if (ij == 7) {
                    optionpostfix = "g" + "-" + "u";
                    currentview = optionG_U_textview;
                } else if (ij == 8) {
                    optionpostfix = "h" + "-" + "u";
                    currentview = optionH_U_textview;
                }

                // Unchosen cells are green only when correct; chosen cells are green or red.
                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }
        // Column v, gated by OPTB7, keys "a-v" to "h-v".
        if (!questionObjectArrayList.get(position).getOPTB7().isEmpty()) {
            optionA_V_textview.setVisibility(View.VISIBLE);
            optionB_V_textview.setVisibility(View.VISIBLE);
            optionC_V_textview.setVisibility(View.VISIBLE);
            optionD_V_textview.setVisibility(View.VISIBLE);
            optionE_V_textview.setVisibility(View.VISIBLE);
            optionF_V_textview.setVisibility(View.VISIBLE);
            optionG_V_textview.setVisibility(View.VISIBLE);
            optionH_V_textview.setVisibility(View.VISIBLE);

            String optionpostfix = null;
            TextView currentview = null;
            for (int ij = 1; ij <= 8; ij++) {
                if (ij == 1) {
                    optionpostfix = "a" + "-" + "v";
                    currentview = optionA_V_textview;
                } else if (ij == 2) {
                    optionpostfix = "b" + "-" + "v";
                    currentview = optionB_V_textview;
                } else if (ij == 3) {
                    optionpostfix = "c" + "-" + "v";
                    currentview = optionC_V_textview;
                } else if (ij == 4) {
                    optionpostfix = "d" + "-" + "v";
                    currentview = optionD_V_textview;
                } else if (ij == 5) {
                    optionpostfix = "e" + "-" + "v";
                    currentview = optionE_V_textview;
                } else if (ij == 6) {
                    optionpostfix = "f" + "-" + "v";
                    currentview = optionF_V_textview;
                } else if (ij == 7) {
                    optionpostfix = "g" + "-" + "v";
                    currentview = optionG_V_textview;
                } else if (ij == 8) {
                    optionpostfix = "h" + "-" + "v";
                    currentview = optionH_V_textview;
                }

                // Same rules, applied to the "x-v" pairs.
                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }
        // Column w, gated by OPTB8, the last grid column.
        if (!questionObjectArrayList.get(position).getOPTB8().isEmpty()) {
            optionA_W_textview.setVisibility(View.VISIBLE);
            optionB_W_textview.setVisibility(View.VISIBLE);
            optionC_W_textview.setVisibility(View.VISIBLE);
            optionD_W_textview.setVisibility(View.VISIBLE);
            optionE_W_textview.setVisibility(View.VISIBLE);
            optionF_W_textview.setVisibility(View.VISIBLE);
            optionG_W_textview.setVisibility(View.VISIBLE);
            optionH_W_textview.setVisibility(View.VISIBLE);

            String optionpostfix = null;
            TextView currentview = null;
            for (int ij = 1; ij <= 8; ij++) {
                if (ij == 1) {
                    optionpostfix = "a" + "-" + "w";
                    currentview = optionA_W_textview;
                } else if (ij == 2) {
                    optionpostfix = "b" + "-" + "w";
                    currentview = optionB_W_textview;
                } else if (ij == 3) {
                    optionpostfix = "c" + "-" + "w";
                    currentview = optionC_W_textview;
                } else if (ij == 4) {
                    optionpostfix = "d" + "-" + "w";
                    currentview = optionD_W_textview;
                } else if (ij == 5) {
                    optionpostfix = "e" + "-" + "w";
                    currentview = optionE_W_textview;
                } else if (ij == 6) {
                    optionpostfix = "f" + "-" + "w";
                    currentview = optionF_W_textview;
                } else if (ij == 7) {
                    optionpostfix = "g" + "-" + "w";
                    currentview = optionG_W_textview;
                } else if (ij == 8) {
                    optionpostfix = "h" + "-" + "w";
                    currentview = optionH_W_textview;
                }

                // Same outcomes for the "x-w" pairs.
                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }


        TextView tv_solution = mViewLayout.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context, tv_solution);
        // The solution is trimmed anew for each test; empty text becomes "-NA-", otherwise the
        // trimmed text is used.
        String solution_txt = "";
        if (solutionDetailArray.get(position).trim().isEmpty() || solutionDetailArray.get(position).trim().length() == 0 || solutionDetailArray.get(position).trim().equalsIgnoreCase("") || solutionDetailArray.get(position).trim() == null) {
            solution_txt = "-NA-";
        } else {
            solution_txt = solutionDetailArray.get(position).trim();
        }

        // Solution WebView with JavaScript on and a transparent background.
        WebView wv_solution = mViewLayout.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);
        setHtmlinWebView(wv_solution, solution_txt);

        ImageView videoimg = mViewLayout.findViewById(R.id.videoimg);
        // The icon appears only for a non-null, non-empty list with a non-blank link at this
        // position.
        if (solutionDetailVideoArray != null && !solutionDetailVideoArray.isEmpty()) {
            final String solutionVideostr = solutionDetailVideoArray.get(position).trim();
            if (solutionVideostr.isEmpty() || solutionVideostr.length() == 0 || solutionVideostr.equalsIgnoreCase("") || solutionVideostr == null) {
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);
                // A tap starts VideoPlayerActivity with the link as "videoLink".
                videoimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent videototestintent = new Intent(context, VideoPlayerActivity.class);
                        videototestintent.putExtra("videoLink", solutionVideostr);
                        context.startActivity(videototestintent);
                    }
                });
            }
        } else {
            videoimg.setVisibility(View.GONE);
        }


        ((ViewPager) container).addView(mViewLayout);
        // Returned after being added to the pager.
        return mViewLayout;
    }

    /**
     * Loads an HTML fragment into a WebView, adding a MathJax bootstrap when the fragment marks
     * equations, then sets the layer type and turns off long-press handling. htmlcode must be
     * non-null, because contains is called on it.
     */
    public void setHtmlinWebView(WebView myWebView, String htmlcode) {
        // Transparent so whatever sits behind the WebView, such as the watermark, shows through.
        myWebView.setBackgroundColor(Color.TRANSPARENT);
        // Detection is a literal substring test for class="equation"; markup such as
        // class='equation' or extra classes in the same attribute does not trigger MathJax.
        final boolean hasEQ = htmlcode.contains("class=\"equation\"");
        // MathJax can only run because every caller turns JavaScript on for the view beforehand.
        if (hasEQ) {
            myWebView.loadDataWithBaseURL("", ("<script type=\"text/x-mathjax-config\">" +
                    "  MathJax.Hub.Config({" +
                    "extensions: [\"tex2jax.js\"]," +
                    "messageStyle:\"none\"," +
                    "jax: [\"input/TeX\",\"output/HTML-CSS\"]," +
                    "tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}" +
                    "});</script>" +
                    "<script type=\"text/javascript\" async " +
                    "src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\">" +
                    "</script></head><body>" + (htmlcode) + "</body></html>"),
                    "text/html", "utf-8", "");
        } else {
            // Fragments without equations are loaded as they are, with UTF-8 encoding and an empty
            // base URL.
            myWebView.loadDataWithBaseURL("", htmlcode, "text/html", "UTF-8", "");
        }
        // Hardware layers from KitKat (API 19) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // Use software drawing mode for API 18 and below
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, does not run on question, option or solution content.
        myWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Also marks the view as not long-clickable, on top of the consuming listener.
        myWebView.setLongClickable(false);

        // No haptic feedback, so a long press gives no vibration either.
        myWebView.setHapticFeedbackEnabled(false);
    }
}
