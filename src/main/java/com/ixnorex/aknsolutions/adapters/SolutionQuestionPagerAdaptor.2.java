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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.activities.VideoPlayerActivity;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.InstituteUrlResponse;
import com.ixnorex.aknsolutions.pojos.QuestionObject;

import java.util.ArrayList;
import java.util.List;

public class SolutionQuestionPagerAdaptor extends PagerAdapter {

    Context context;

    ArrayList<QuestionObject> questionObjectArrayList;

    private List<String> responsearray = new ArrayList<>();
    private ArrayList<String> solutionDetailArray;
    private ArrayList<String> solutionDetailVideoArray;


    public View SingleDigit_9_View(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewlayout = inflater.inflate(R.layout.solution_viewpager_items_qt9, container, false);

        /*************Set Water Mark**********************/

        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        if(waterMrkObject.getPublish().trim().equalsIgnoreCase("1")) {
            LinearLayout mainLayout = (LinearLayout) viewlayout.findViewById(R.id.qt9_main_ll);
            String res = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image", "");
            byte[] decodedString = Base64.decode(res, Base64.DEFAULT);
            Bitmap bitamp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable drawable = new BitmapDrawable(bitamp);
            if (waterMrkObject.getRepeat().trim().equalsIgnoreCase("0")) {
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            mainLayout.setBackground(drawable);
        }
        /**************Set Water Mark**************************/

        /***************Hide and Show Test Layout*************************/

        View viewline = (View)viewlayout.findViewById(R.id.questionmarksline);
        LinearLayout test_ll = (LinearLayout)viewlayout.findViewById(R.id.questionmarksll);
        if("1".trim().equalsIgnoreCase("0")){
            viewline.setVisibility(View.GONE);
            test_ll.setVisibility(View.GONE);
        }else{
            viewline.setVisibility(View.VISIBLE);
            test_ll.setVisibility(View.VISIBLE);
        }

        /***************Hide and Show Test Layout*************************/


        TextView txtquestion_no = (TextView) viewlayout.findViewById(R.id.qnnotxt);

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
        LinearLayout crdview_essay = (LinearLayout) viewlayout.findViewById(R.id.crdview_essay);
        WebView essaywebview = (WebView) viewlayout.findViewById(R.id.essaywebview);
        essaywebview.getSettings().setJavaScriptEnabled(true);
        WebView questionwebview = (WebView) viewlayout.findViewById(R.id.questionwebview);
        questionwebview.getSettings().setJavaScriptEnabled(true);

        TextView txt_singledigit_0 = (TextView) viewlayout.findViewById(R.id.txt_singledigit_0); //0
        txt_singledigit_0.setTag((position + 1) + "91080");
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

        if (questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essaywebview, questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        setHtmlinWebView(questionwebview, questionObjectArrayList.get(position).getQUESTION_TEXT());

        TextView solution_text = (TextView)viewlayout.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,solution_text);
        String solution =solutionDetailArray.get(position);
        solution = solution.trim();
        if(solution.isEmpty()|| solution.length() == 0 || solution.equalsIgnoreCase("") || solution == null){
            solution = "-NA-";
        }
        WebView wv_solution = (WebView) viewlayout.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);
        setHtmlinWebView(wv_solution, solution);

        ImageView videoimg = (ImageView)viewlayout.findViewById(R.id.videoimg);
        if(solutionDetailVideoArray == null || solutionDetailVideoArray.isEmpty()){
            videoimg.setVisibility(View.GONE);
        }else {
            final String solutionVideostr =solutionDetailVideoArray.get(position).trim();
            if (solutionVideostr.trim().isEmpty() || solutionVideostr.trim().length() == 0 || solutionVideostr.trim().equalsIgnoreCase("") || solutionVideostr == null) {
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);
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


        ViewPager vp = (ViewPager) container;
        vp.addView(viewlayout);
        return viewlayout;
    }


    public void SingleDigitSelectedOptions(String optionattribute, TextView txt_option, int position) {

        if (optionattribute.toLowerCase().equalsIgnoreCase(responsearray.get(position).toLowerCase()) &&
                        optionattribute.toLowerCase().equalsIgnoreCase(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase())
                ) {

            if (Build.VERSION.SDK_INT < 16) {
                txt_option.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.singledigit_options_circular_selected_bg));
            } else {

                txt_option.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_selected_bg));
            }
            txt_option.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (optionattribute.toLowerCase().equalsIgnoreCase(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase())) {
            if (Build.VERSION.SDK_INT < 16) {
                txt_option.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.singledigit_options_circular_correctans_bg));
            } else {
                txt_option.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_correctans_bg));
            }
            txt_option.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (!responsearray.get(position).toLowerCase().equalsIgnoreCase(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase()) &&
                responsearray.get(position).toLowerCase().equalsIgnoreCase(optionattribute.toLowerCase())) {
            if (Build.VERSION.SDK_INT < 16) {
                txt_option.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.singledigit_options_circular_wrongans_bg));
            } else {
                txt_option.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_wrongans_bg));
            }
            txt_option.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            if (Build.VERSION.SDK_INT < 16) {
                txt_option.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.singledigit_options_circular_unselected_bg));
            } else {
                txt_option.setBackground(context.getResources().getDrawable(R.drawable.singledigit_options_circular_unselected_bg));
            }
            txt_option.setTextColor(Color.parseColor("#0163C6"));
        }
    }

    public View multipleResponse_5_View(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewlayout = inflater.inflate(R.layout.solution_viewpager_items_qt5, container, false);

        /*************Set Water Mark**********************/
        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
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

        View viewline = (View)viewlayout.findViewById(R.id.questionmarksline);
        LinearLayout test_ll = (LinearLayout)viewlayout.findViewById(R.id.questionmarksll);
        if("1".trim().equalsIgnoreCase("0")){
            viewline.setVisibility(View.GONE);
            test_ll.setVisibility(View.GONE);
        }else{
            viewline.setVisibility(View.VISIBLE);
            test_ll.setVisibility(View.VISIBLE);
        }

        /***************Hide and Show Test Layout*************************/

        TextView txtquestion_no = (TextView) viewlayout.findViewById(R.id.qnnotxt);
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

        LinearLayout crdview_essay = (LinearLayout) viewlayout.findViewById(R.id.crdview_essay);
        WebView essaywebview = (WebView) viewlayout.findViewById(R.id.essaywebview);
        essaywebview.getSettings().setJavaScriptEnabled(true);
        WebView questionwebview = (WebView) viewlayout.findViewById(R.id.questionwebview);
        questionwebview.getSettings().setJavaScriptEnabled(true);

        /**************************OPTIONS START*************************************************************************************/
        RelativeLayout ll_option1 = (RelativeLayout) viewlayout.findViewById(R.id.ll_option1);
        ll_option1.setTag((position + 1) + "91081");
        ll_option1.setVisibility(View.GONE);
        ImageView checkbox1 = (ImageView) viewlayout.findViewById(R.id.option1_checkbox);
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

        if (questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essaywebview, questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        setHtmlinWebView(questionwebview, questionObjectArrayList.get(position).getQUESTION_TEXT());

        if (!questionObjectArrayList.get(position).getOPT1().isEmpty()) {
            setHtmlinWebView(wv_option1, questionObjectArrayList.get(position).getOPT1()); // a
            ll_option1.setVisibility(View.VISIBLE);
            multipleResponseSelectedOptions("a", ll_option1, position, checkbox1, a_option1);
        }
        if (!questionObjectArrayList.get(position).getOPT2().isEmpty()) {
            setHtmlinWebView(wv_option2, questionObjectArrayList.get(position).getOPT2()); // b
            ll_option2.setVisibility(View.VISIBLE);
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
        String solution =solutionDetailArray.get(position);
        if(solution.isEmpty()|| solution.length() == 0 || solution.equalsIgnoreCase("") || solution == null){
            solution = "-NA-";
        }
        WebView wv_solution = (WebView) viewlayout.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);
        setHtmlinWebView(wv_solution, solution);


        ImageView videoimg = (ImageView)viewlayout.findViewById(R.id.videoimg);
        if(solutionDetailVideoArray == null || solutionDetailVideoArray.isEmpty()){
            videoimg.setVisibility(View.GONE);
        }else {
            final String solutionVideostr =solutionDetailVideoArray.get(position).trim();
            if (solutionVideostr.isEmpty() || solutionVideostr.length() == 0 || solutionVideostr.equalsIgnoreCase("") || solutionVideostr == null) {
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);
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


        ViewPager vp = (ViewPager) container;
        vp.addView(viewlayout);
        return viewlayout;
    }
}
