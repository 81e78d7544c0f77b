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

    private ArrayList<String> solutionDetailArray;
    private ArrayList<String> solutionDetailVideoArray;

    private List<String> responsearray=new ArrayList<String>();



    // Builds the solution page of a match-matrix question: watermark, question text, both option
    // columns, the answer grid marked against the response and the correct answer, and the solution.
    public View MatchMatrix_3_View(ViewGroup container, final int position) {
        View mViewLayout;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        mViewLayout = inflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);
        InstituteUrlResponse.waterMrkObject wtmrk = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        if (wtmrk.getPublish().trim().equalsIgnoreCase("1")) {

            LinearLayout mainllwithwatermark = mViewLayout.findViewById(R.id.qt4_main_ll);
            LinearLayout layoutmatrix = mViewLayout.findViewById(R.id.layout_matrix);

            byte[] decodedString = Base64.decode(AppPreferenceManager.getInstance(context).getString("watermarkBase64Image", ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable imag = new BitmapDrawable(decodedByte);
            if (wtmrk.getRepeat().trim().equalsIgnoreCase("0")) {
                imag.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            mainllwithwatermark.setBackground(imag);
            layoutmatrix.setBackground(imag);
        }

        View questionlineimg = mViewLayout.findViewById(R.id.questionmarksline);
        LinearLayout qstnmrksll = mViewLayout.findViewById(R.id.questionmarksll);
        if ("1".trim().equalsIgnoreCase("0")) {
            questionlineimg.setVisibility(View.GONE);
            qstnmrksll.setVisibility(View.GONE);
        } else {
            questionlineimg.setVisibility(View.VISIBLE);
            qstnmrksll.setVisibility(View.VISIBLE);
        }

        TextView qnnotxt = mViewLayout.findViewById(R.id.qnnotxt);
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

        LinearLayout crdview_essay = mViewLayout.findViewById(R.id.crdview_essay);
        WebView essaywebview = mViewLayout.findViewById(R.id.essaywebview);
        essaywebview.getSettings().setJavaScriptEnabled(true);

        WebView questionwebview = mViewLayout.findViewById(R.id.questionwebview);
        questionwebview.getSettings().setJavaScriptEnabled(true);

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


        if (questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdview_essay.setVisibility(View.GONE);
        } else {
            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essaywebview, questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        setHtmlinWebView(questionwebview, questionObjectArrayList.get(position).getQUESTION_TEXT());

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

        RelativeLayout optionlayoutA = mViewLayout.findViewById(R.id.ll_optionA);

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


        optionA_P_textview.setVisibility(View.GONE);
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


        if (!questionObjectArrayList.get(position).getOPTB1().isEmpty()) {

            optionA_P_textview.setVisibility(View.VISIBLE);
            optionB_P_textview.setVisibility(View.VISIBLE);
            optionC_P_textview.setVisibility(View.VISIBLE);
            optionD_P_textview.setVisibility(View.VISIBLE);
            optionE_P_textview.setVisibility(View.VISIBLE);
            optionF_P_textview.setVisibility(View.VISIBLE);
            optionG_P_textview.setVisibility(View.VISIBLE);
            optionH_P_textview.setVisibility(View.VISIBLE);

            String optionpostfix_p = null;
            TextView currentpview = null;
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

                if (!responsearray.get(position).toLowerCase().contains(optionpostfix_p)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix_p)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentpview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentpview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentpview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentpview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix_p)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentpview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentpview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentpview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentpview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }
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

                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }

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

                if (!responsearray.get(position).toLowerCase().contains(optionpostfix_r)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix_r)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix_r)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }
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

                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }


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

                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }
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

                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }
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

                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                }
            }
        }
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

                if (!responsearray.get(position).toLowerCase().contains(optionpostfix)) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(optionpostfix)) {
                        if (Build.VERSION.SDK_INT < 16) {
                            currentview.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            currentview.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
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
        String solution_txt = "";
        if (solutionDetailArray.get(position).trim().isEmpty() || solutionDetailArray.get(position).trim().length() == 0 || solutionDetailArray.get(position).trim().equalsIgnoreCase("") || solutionDetailArray.get(position).trim() == null) {
            solution_txt = "-NA-";
        } else {
            solution_txt = solutionDetailArray.get(position).trim();
        }

        WebView wv_solution = mViewLayout.findViewById(R.id.wv_solution);
        wv_solution.getSettings().setJavaScriptEnabled(true);
        wv_solution.setBackgroundColor(Color.TRANSPARENT);
        setHtmlinWebView(wv_solution, solution_txt);

        ImageView videoimg = mViewLayout.findViewById(R.id.videoimg);
        if (solutionDetailVideoArray != null && !solutionDetailVideoArray.isEmpty()) {
            final String solutionVideostr = solutionDetailVideoArray.get(position).trim();
            if (solutionVideostr.isEmpty() || solutionVideostr.length() == 0 || solutionVideostr.equalsIgnoreCase("") || solutionVideostr == null) {
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);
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


        ViewPager vp = (ViewPager) container;
        vp.addView(mViewLayout);
        return mViewLayout;
    }

    public void setHtmlinWebView(WebView myWebView, String htmlcode) {
        myWebView.setBackgroundColor(Color.TRANSPARENT);
        final boolean hasEQ = htmlcode.contains("class=\"equation\"");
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
            String summary = htmlcode;
            myWebView.loadData(summary, "text/html", "UTF-8");
        }
        if (Build.VERSION.SDK_INT >= 19) {
            myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // Use software drawing mode for API 18 and below
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        myWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        myWebView.setLongClickable(false);

        myWebView.setHapticFeedbackEnabled(false);
    }

}
