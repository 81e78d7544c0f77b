package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
    private List<String> responsearray = new ArrayList<String>();

    public View MatchFollowing_4_View(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.solution_viewpager_items_qt4, container, false);
        InstituteUrlResponse.waterMrkObject waterMarkObject = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        if (waterMarkObject.getPublish().trim().equalsIgnoreCase("1")) {
            LinearLayout main_rel_qt4 = (LinearLayout) view.findViewById(R.id.qt4_main_ll);
            LinearLayout mrllayout = (LinearLayout) view.findViewById(R.id.layout_matrix);
            String encodeImage = AppPreferenceManager.getInstance(context).getString("watermarkBase64Image", "");
            byte[] decodedString = Base64.decode(encodeImage, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            BitmapDrawable d = new BitmapDrawable(decodedByte);
            if (waterMarkObject.getRepeat().trim().equalsIgnoreCase("0")) {
                d.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            main_rel_qt4.setBackground(d);
            mrllayout.setBackground(d);
        }
        View qnmarksline = (View) view.findViewById(R.id.questionmarksline);
        LinearLayout qnmarksll = (LinearLayout) view.findViewById(R.id.questionmarksll);
        if ("1".trim().equalsIgnoreCase("0")) {
            qnmarksline.setVisibility(View.GONE);
            qnmarksll.setVisibility(View.GONE);
        } else {
            qnmarksline.setVisibility(View.VISIBLE);
            qnmarksll.setVisibility(View.VISIBLE);
        }
        TextView qnnotxt = (TextView) view.findViewById(R.id.qnnotxt);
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

        LinearLayout crdviewEssay = (LinearLayout) view.findViewById(R.id.crdview_essay);
        WebView essayView = (WebView) view.findViewById(R.id.essaywebview);
        essayView.getSettings().setJavaScriptEnabled(true);
        WebView questionTextView = (WebView) view.findViewById(R.id.questionwebview);
        questionTextView.getSettings().setJavaScriptEnabled(true);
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
        option8QT4.setVisibility(View.GONE);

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

        if (questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0")) {
            crdviewEssay.setVisibility(crdviewEssay.GONE);
        } else {
            crdviewEssay.setVisibility(crdviewEssay.VISIBLE);
            setHtmlinWebView(essayView, questionObjectArrayList.get(position).getEASSY_DETAILS());
        }
        setHtmlinWebView(questionTextView, questionObjectArrayList.get(position).getQUESTION_TEXT());
        if (!(questionObjectArrayList.get(position).getOPTB1().isEmpty())) {
            setHtmlinWebView(option1TextView, questionObjectArrayList.get(position).getOPTB1());
            option1QT4.setVisibility(option1QT4.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPTB2().isEmpty())) {
            setHtmlinWebView(option2TextView, questionObjectArrayList.get(position).getOPTB2());
            option2QT4.setVisibility(option2QT4.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPTB3().isEmpty())) {
            setHtmlinWebView(option3TextView, questionObjectArrayList.get(position).getOPTB3());
            option3QT4.setVisibility(option3QT4.VISIBLE);
        }

        if (!(questionObjectArrayList.get(position).getOPTB4().isEmpty())) {
            setHtmlinWebView(option4TextView, questionObjectArrayList.get(position).getOPTB4());
            option4QT4.setVisibility(option4QT4.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPTB5().isEmpty())) {
            setHtmlinWebView(option5TextView, questionObjectArrayList.get(position).getOPTB5());
            option5QT4.setVisibility(option5QT4.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPTB6().isEmpty())) {
            setHtmlinWebView(option6TextView, questionObjectArrayList.get(position).getOPTB6());
            option6QT4.setVisibility(option6QT4.VISIBLE);
        }

        if (!(questionObjectArrayList.get(position).getOPTB7().isEmpty())) {
            setHtmlinWebView(option7TextView, questionObjectArrayList.get(position).getOPTB7());
            option7QT4.setVisibility(option7QT4.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPTB8().isEmpty())) {
            setHtmlinWebView(option8TextView, questionObjectArrayList.get(position).getOPTB8());
            option8QT4.setVisibility(option8QT4.VISIBLE);
        }

        RelativeLayout qt4_optionALayout_p = (RelativeLayout) view.findViewById(R.id.ll_optionA);
        qt4_optionALayout_p.setTag((position + 1) + "91081");
        qt4_optionALayout_p.setVisibility(qt4_optionALayout_p.GONE);
        RelativeLayout qt4_optionBLayout_q = (RelativeLayout) view.findViewById(R.id.ll_optionB);
        qt4_optionBLayout_q.setTag((position + 1) + "91082");
        qt4_optionBLayout_q.setVisibility(qt4_optionBLayout_q.GONE);
        RelativeLayout qt4_optionCLayout_r = (RelativeLayout) view.findViewById(R.id.ll_optionC);
        qt4_optionCLayout_r.setTag((position + 1) + "91083");
        qt4_optionCLayout_r.setVisibility(qt4_optionCLayout_r.GONE);
        RelativeLayout qt4_optionDLayout_s = (RelativeLayout) view.findViewById(R.id.ll_optionD);
        qt4_optionDLayout_s.setTag((position + 1) + "91084");
        qt4_optionDLayout_s.setVisibility(qt4_optionDLayout_s.GONE);
        RelativeLayout qt4_optionELayout_t = (RelativeLayout) view.findViewById(R.id.ll_optionE);
        qt4_optionELayout_t.setTag((position + 1) + "91085");
        qt4_optionELayout_t.setVisibility(qt4_optionELayout_t.GONE);
        RelativeLayout qt4_optionFLayout_u = (RelativeLayout) view.findViewById(R.id.ll_optionF);
        qt4_optionFLayout_u.setTag((position + 1) + "91086");
        qt4_optionFLayout_u.setVisibility(qt4_optionFLayout_u.GONE);
        RelativeLayout qt4_optionGLayout_v = (RelativeLayout) view.findViewById(R.id.ll_optionG);
        qt4_optionGLayout_v.setTag((position + 1) + "91087");
        qt4_optionGLayout_v.setVisibility(qt4_optionGLayout_v.GONE);
        RelativeLayout qt4_optionHLayout_w = (RelativeLayout) view.findViewById(R.id.ll_optionH);
        qt4_optionHLayout_w.setTag((position + 1) + "91088");
        qt4_optionHLayout_w.setVisibility(qt4_optionHLayout_w.GONE);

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

        if (!(questionObjectArrayList.get(position).getOPT1().isEmpty())) {
            setHtmlinWebView(qt4_optionA, questionObjectArrayList.get(position).getOPT1());
            qt4_optionALayout_p.setVisibility(qt4_optionALayout_p.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT2().isEmpty())) {
            setHtmlinWebView(qt4_optionB, questionObjectArrayList.get(position).getOPT2());
            qt4_optionBLayout_q.setVisibility(qt4_optionBLayout_q.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT3().isEmpty())) {
            setHtmlinWebView(qt4_optionC, questionObjectArrayList.get(position).getOPT3());
            qt4_optionCLayout_r.setVisibility(qt4_optionCLayout_r.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT4().isEmpty())) {
            setHtmlinWebView(qt4_optionD, questionObjectArrayList.get(position).getOPT4());
            qt4_optionDLayout_s.setVisibility(qt4_optionDLayout_s.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT5().isEmpty())) {
            setHtmlinWebView(qt4_optionE, questionObjectArrayList.get(position).getOPT5());
            qt4_optionELayout_t.setVisibility(qt4_optionELayout_t.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT6().isEmpty())) {
            setHtmlinWebView(qt4_optionF, questionObjectArrayList.get(position).getOPT6());
            qt4_optionFLayout_u.setVisibility(qt4_optionFLayout_u.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT7().isEmpty())) {
            setHtmlinWebView(qt4_optionG, questionObjectArrayList.get(position).getOPT7());
            qt4_optionGLayout_v.setVisibility(qt4_optionGLayout_v.VISIBLE);
        }
        if (!(questionObjectArrayList.get(position).getOPT8().isEmpty())) {
            setHtmlinWebView(qt4_optionH, questionObjectArrayList.get(position).getOPT8());
            qt4_optionHLayout_w.setVisibility(qt4_optionHLayout_w.VISIBLE);
        }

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

        optionA_p.setVisibility(View.GONE);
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
            optionA_p.setVisibility(View.VISIBLE);
            optionB_p.setVisibility(View.VISIBLE);
            optionC_p.setVisibility(View.VISIBLE);
            optionD_p.setVisibility(View.VISIBLE);
            optionE_p.setVisibility(View.VISIBLE);
            optionF_p.setVisibility(View.VISIBLE);
            optionG_p.setVisibility(View.VISIBLE);
            optionH_p.setVisibility(View.VISIBLE);
            for (int i = 1; i <= 8; i++) {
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
                if (responsearray.get(position).toLowerCase().contains(opt + "-p")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-p")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-p")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
        if (!(questionObjectArrayList.get(position).getOPTB2().isEmpty())) {
            optionA_q.setVisibility(View.VISIBLE);
            optionB_q.setVisibility(View.VISIBLE);
            optionC_q.setVisibility(View.VISIBLE);
            optionD_q.setVisibility(View.VISIBLE);
            optionE_q.setVisibility(View.VISIBLE);
            optionF_q.setVisibility(View.VISIBLE);
            optionG_q.setVisibility(View.VISIBLE);
            optionH_q.setVisibility(View.VISIBLE);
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
                if (responsearray.get(position).toLowerCase().contains(opt + "-q")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-q")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-q")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }
                    }
                }
            }
        }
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
                if (responsearray.get(position).toLowerCase().contains(opt + "-r")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-r")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-r")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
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
                if (responsearray.get(position).toLowerCase().contains(opt + "-s")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-s")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-s")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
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
                if (responsearray.get(position).toLowerCase().contains(opt + "-t")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-t")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-t")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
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
                if (responsearray.get(position).toLowerCase().contains(opt + "-u")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-u")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-u")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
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
                if (responsearray.get(position).toLowerCase().contains(opt + "-v")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-v")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-v")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                        }

                    }
                }
            }
        }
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
                if (responsearray.get(position).toLowerCase().contains(opt + "-w")) {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-w")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                        }
                    }
                } else {
                    if (questionObjectArrayList.get(position).getCORRECT_ANSWER().trim().contains(opt + "-w")) {
                        if (Build.VERSION.SDK_INT < 16) {
                            pqrstuvw.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        } else {
                            pqrstuvw.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT < 16) {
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
        String solutiondetailsstr = solutionDetailArray.get(position).trim();
        if (solutiondetailsstr.isEmpty() || solutiondetailsstr.length() == 0 || solutiondetailsstr.equalsIgnoreCase("") || solutiondetailsstr == null) {
            solutiondetailsstr = "-NA-";
        }

        WebView solutionWebView = (WebView) view.findViewById(R.id.wv_solution);
        solutionWebView.getSettings().setJavaScriptEnabled(true);
        solutionWebView.setBackgroundColor(0x00000000);
        setHtmlinWebView(solutionWebView, solutiondetailsstr);
        ImageView videoimageicon = (ImageView) view.findViewById(R.id.videoimg);
        if (solutionDetailVideoArray == null || solutionDetailVideoArray.isEmpty()) {
            videoimageicon.setVisibility(View.GONE);
        } else {
            final String solutionVideostr = solutionDetailVideoArray.get(position).trim();
            if (solutionVideostr.isEmpty() || solutionVideostr.length() == 0 || solutionVideostr.equalsIgnoreCase("") || solutionVideostr == null) {
                videoimageicon.setVisibility(View.GONE);
            } else {
                videoimageicon.setVisibility(View.VISIBLE);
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
        return view;
    }


}
