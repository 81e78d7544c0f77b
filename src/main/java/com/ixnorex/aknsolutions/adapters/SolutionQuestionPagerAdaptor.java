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

    Context context;
    private List<String> responsearray = new ArrayList<String>();
    private List<String> quesStatusarray = new ArrayList<String>();
    private JSONObject subjectiveResponse;
    private ArrayList<String> solutionDetailArray;
    ArrayList<QuestionObject> questionObjectArrayList;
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
        super();
        this.context = context;
        this.questionObjectArrayList = questionObjectList;
        this.solutionDetailArray = solutionDetails;
        this.solutionDetailVideoArray = solutionVideoDetails;

        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(objects);

            String responseJsonStr = jsonObj.getJSONObject("studentResponse").getJSONObject("data").getString("response");
            String quesStatusStr = jsonObj.getJSONObject("studentResponse").getJSONObject("data").getString("quesStatus");

            String timespentStr = jsonObj.getJSONObject("studentResponse").getJSONObject("data").getString("timeDiff");
            subjectiveResponse = jsonObj.getJSONObject("subjectiveResponse");

            responsearray.clear();
            quesStatusarray.clear();
            List<String> studenttimespentArray = new ArrayList<String>();
            studenttimespentArray.clear();

            //response1#response2#response3

            String[] response1 = responseJsonStr.split("#");
            String[] quesstatus1 = quesStatusStr.split("#");
            String[] studenttimespent1 = timespentStr.split("#");

            responsearray = Arrays.asList(response1);
            quesStatusarray = Arrays.asList(quesstatus1);
            studenttimespentArray = Arrays.asList(studenttimespent1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return questionObjectArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ScrollView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        QuestionObject questionObject = questionObjectArrayList.get(position);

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

        View   v = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.solution_viewpager_items_qt7, container, false);

        InstituteUrlResponse.waterMrkObject waterMrkObj = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        if(waterMrkObj.getPublish().trim().equalsIgnoreCase("1")){
            LinearLayout mainll = (LinearLayout)v.findViewById(R.id.qt7_main_ll);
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

        View view2 = v.findViewById(R.id.questionmarksline);
        LinearLayout qmll = (LinearLayout)v.findViewById(R.id.questionmarksll);

        String isHideQuestMarks = "1".trim();

        if(isHideQuestMarks.equalsIgnoreCase("0")){
            view2.setVisibility(View.GONE);
            qmll.setVisibility(View.GONE);
        }else {
            view2.setVisibility(View.VISIBLE);
            qmll.setVisibility(View.VISIBLE);
        }

        String queno = Integer.toString(position + 1);

        TextView qnnotxt= (TextView)v.findViewById(R.id.qnnotxt);
        qnnotxt.setText(queno + "/" + questionObjectArrayList.size());

        TextView tv_ques_no= (TextView)v.findViewById(R.id.txt_ques_no);
        TextView tv_ques_marks=(TextView)v.findViewById(R.id.txt_ques_marks);

        Utils.setRobotoRegularFont(context,tv_ques_no);
        Utils.setRobotoRegularFont(context,tv_ques_marks);

        TextView rightMarks = (TextView)v.findViewById(R.id.right_marks);
        rightMarks.setText( questionObjectArrayList.get(position).getRIGHT_MARKS());
        Utils.setRobotoBoldFont(context,rightMarks);

        TextView wrongMarks = (TextView)v.findViewById(R.id.wrong_marks);
        wrongMarks.setText(questionObjectArrayList.get(position).getWRONG_MARKS());
        Utils.setRobotoBoldFont(context, wrongMarks);

        LinearLayout crdview_essay = (LinearLayout)v.findViewById(R.id.crdview_essay);

        WebView essaywebview=(WebView)v.findViewById(R.id.essaywebview);
        WebSettings essaysetting = essaywebview.getSettings();
        essaysetting.setJavaScriptEnabled(true);

        WebView questionwebview=(WebView)v.findViewById(R.id.questionwebview);
        WebSettings questionsetting = questionwebview.getSettings();
        questionsetting.setJavaScriptEnabled(true);

        RelativeLayout  ll_optionA = (RelativeLayout)v.findViewById(R.id.ll_option1);
        ll_optionA.setTag(queno+"91081");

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

        final TextView option1 = (TextView)v.findViewById(R.id.answerstatus_option1);
        final TextView option2 = (TextView)v.findViewById(R.id.answerstatus_option2);
        final TextView option3 = (TextView)v.findViewById(R.id.answerstatus_option3);
        final TextView option4 = (TextView)v.findViewById(R.id.answerstatus_option4);
        final TextView option5 = (TextView)v.findViewById(R.id.answerstatus_option5);
        final TextView option6 = (TextView)v.findViewById(R.id.answerstatus_option6);
        final TextView option7 = (TextView)v.findViewById(R.id.answerstatus_option7);
        final TextView option8 = (TextView)v.findViewById(R.id.answerstatus_option8);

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

        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0"))
            crdview_essay.setVisibility(View.GONE);
        else {
            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essaywebview, questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        setHtmlinWebView(questionwebview, questionObjectArrayList.get(position).getQUESTION_TEXT()); //QUESTION_TEXT
        if(!questionObjectArrayList.get(position).getOPT1().isEmpty()){
            setHtmlinWebView(option1webview, questionObjectArrayList.get(position).getOPT1()); //OPT1
            ll_optionA.setVisibility(View.VISIBLE);
            multipleChoiceSelectedOptions("a", ll_optionA, position, option1);
        }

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

        TextView tv_solutionlabel = (TextView)v.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,tv_solutionlabel);

        String solutionText = solutionDetailArray.get(position).trim();

        if(solutionText.isEmpty() || solutionText.length()==0 || solutionText.equalsIgnoreCase("") || solutionText==null){
            solutionText="-NA-";
        }

        WebView wv_solution = (WebView)v.findViewById(R.id.wv_solution);
        WebSettings setting = wv_solution.getSettings();
        setting.setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);
        setHtmlinWebView(wv_solution, solutionText);

        ImageView videoimg = (ImageView)v.findViewById(R.id.videoimg);

        if(solutionDetailVideoArray!=null) {
            if(!solutionDetailVideoArray.isEmpty()) {
                final String videoLink = solutionDetailVideoArray.get(position).trim();

                if (videoLink.isEmpty() || videoLink.length()==0 || videoLink.equalsIgnoreCase("") || videoLink==null) {
                    videoimg.setVisibility(View.GONE);
                } else {
                    videoimg.setVisibility(View.VISIBLE);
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
        return v;
    }

    public  void multipleChoiceSelectedOptions(String optionName , RelativeLayout radioGroup, int position , TextView tv_optionName){
        String response = optionName.toLowerCase();
        int single_mcq_quenum = position;

        String actualResponse = responsearray.get(single_mcq_quenum);
        String actualResponseStr = actualResponse.toLowerCase();

        String quesstatusObj = questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase();

        if(response.equalsIgnoreCase(actualResponseStr) &&
                response.equalsIgnoreCase(quesstatusObj)){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                radioGroup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                radioGroup.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }
            tv_optionName.setText("My Answer");
            tv_optionName.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
        }
        else if(response.equalsIgnoreCase(quesstatusObj)){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                radioGroup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                radioGroup.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }
            tv_optionName.setText("Correct Answer");
            tv_optionName.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));
        }
        else if(!(actualResponseStr.equalsIgnoreCase(quesstatusObj)) && response.equalsIgnoreCase(actualResponseStr)){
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

        View   v = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.solution_viewpager_items_qt10, container, false);

        try{
            InstituteUrlResponse.waterMrkObject waterMrkObj = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
            if(waterMrkObj.getPublish().trim().equalsIgnoreCase("1")){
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

            View view2 = v.findViewById(R.id.questionmarksline);
            LinearLayout qmll = (LinearLayout)v.findViewById(R.id.questionmarksll);

            String isHideQuestMarks = "1".trim();

            if(isHideQuestMarks.equalsIgnoreCase("0")){
                view2.setVisibility(View.GONE);
                qmll.setVisibility(View.GONE);
            }else {
                view2.setVisibility(View.VISIBLE);
                qmll.setVisibility(View.VISIBLE);
            }

            String queno = Integer.toString(position + 1);
            TextView qnnotxt= (TextView)v.findViewById(R.id.qnnotxt);
            qnnotxt.setText(queno + "/" + questionObjectArrayList.size());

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

            WebView webView1=(WebView)v.findViewById(R.id.questionwebview);
            WebSettings setting1 = webView1.getSettings();
            setting1.setJavaScriptEnabled(true);

            if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0"))
                crdview_essay.setVisibility(View.GONE);
            else{
                crdview_essay.setVisibility(View.VISIBLE);
                setHtmlinWebView(webView,questionObjectArrayList.get(position).getEASSY_DETAILS());
            }


            setHtmlinWebView(webView1, questionObjectArrayList.get(position).getQUESTION_TEXT());


            RelativeLayout card_fillintheblanks = (RelativeLayout) v.findViewById(R.id.card_fillintheblank);
            RelativeLayout card_img = (RelativeLayout) v.findViewById(R.id.layout_img);

            EditText fillintheblanksEdittext = (EditText)v.findViewById(R.id.fillintheblanks_edittext);
            ImageView imgattach = (ImageView)v.findViewById(R.id.img_attach);

            if(subjectiveResponse.getString("status").equalsIgnoreCase("1")){

                if(responsearray.get(position).equalsIgnoreCase("i")){

                    String responseStr = subjectiveResponse.getJSONObject("data").getJSONObject("s"+queno).getString("response");
                    if(responseStr.length()!=0){

                        byte[] decodedString = Base64.decode(responseStr, Base64.NO_WRAP);
                        String imgSrc=new String(decodedString);

                        String src=imgSrc;

                        Picasso.with(context).load(src).into(imgattach);

                        card_img.setVisibility(View.VISIBLE);
                        card_fillintheblanks.setVisibility(View.GONE);

                    }
                }
                else if(responsearray.get(position).equalsIgnoreCase("s")){

                    String responseStr = subjectiveResponse.getJSONObject("data").getJSONObject("s"+queno).getString("response");
                    byte[] decodedString = Base64.decode(responseStr, Base64.NO_WRAP);
                    String str=new String(decodedString);

                    fillintheblanksEdittext.setText(str);

                    card_img.setVisibility(View.GONE);
                    card_fillintheblanks.setVisibility(View.VISIBLE);
                }
            }

            TextView tv_solutionlabel = (TextView)v.findViewById(R.id.tv_solution);
            Utils.setRobotoMediumFont(context,tv_solutionlabel);

            String solutionText = solutionDetailArray.get(position).trim();

            if(solutionText.isEmpty() || solutionText.length()==0 || solutionText.equalsIgnoreCase("") || solutionText==null){
                solutionText="-NA-";
            }

            WebView wv_solution = (WebView)v.findViewById(R.id.wv_solution);
            WebSettings setting3 = wv_solution.getSettings();
            setting3.setJavaScriptEnabled(true);
            wv_solution.setBackgroundColor(Color.TRANSPARENT);
            setHtmlinWebView(wv_solution, solutionText);

            ImageView videoimg = (ImageView)v.findViewById(R.id.videoimg);

            if(solutionDetailVideoArray!=null) {
                if(!solutionDetailVideoArray.isEmpty()) {
                    final String videoLink = solutionDetailVideoArray.get(position).trim();

                    if (videoLink.isEmpty() || videoLink.length()==0 || videoLink.equalsIgnoreCase("") || videoLink==null) {
                        videoimg.setVisibility(View.GONE);
                    } else {
                        videoimg.setVisibility(View.VISIBLE);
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
            e.printStackTrace();
        }
        return v;
    }
}
