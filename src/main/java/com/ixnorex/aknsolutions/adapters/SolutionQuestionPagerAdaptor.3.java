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

import java.util.ArrayList;
import java.util.List;

public class SolutionQuestionPagerAdaptor extends PagerAdapter {

    Context context;
    ArrayList<QuestionObject> questionObjectArrayList;
    private ArrayList<String> solutionDetailArray;
    private ArrayList<String> solutionDetailVideoArray;

    private List<String> responsearray = new ArrayList<>();
    private List<String> quesStatusarray = new ArrayList<>();

    public void multipleResponseSelectedOptions(String option,RelativeLayout relativeLayout,int position,ImageView imageView,TextView answerstatus_option){
        if(responsearray.get(position).toLowerCase().contains(option.toLowerCase()) && questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().contains(option.toLowerCase())){

            if (Build.VERSION.SDK_INT < 16) {
                relativeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }

            imageView.setImageResource(R.mipmap.checkbox_green_selected);

            answerstatus_option.setText("My Answer");
            answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

        } else if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().contains(option.toLowerCase())){

            if (Build.VERSION.SDK_INT < 16) {
                relativeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }

            imageView.setImageResource(R.mipmap.check_box_gray);

            answerstatus_option.setText("Correct Answer");
            answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

        } else if(!questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().contains(responsearray.get(position).toLowerCase()) && responsearray.get(position).toLowerCase().contains(option.toLowerCase())){

            if (Build.VERSION.SDK_INT < 16) {
                relativeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
            } else {
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
            }

            imageView.setImageResource(R.mipmap.checkbox_red_selected);

            answerstatus_option.setText("My Answer");
            answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.red));

        } else {

            if (Build.VERSION.SDK_INT < 16) {
                relativeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
            } else {
                relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.question_border));
            }

            imageView.setImageResource(R.mipmap.check_box_gray);

            answerstatus_option.setVisibility(View.GONE);

        }
    }

    public View TrueFalse_8_View(ViewGroup container, int position){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt8, container, false);

        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        if(waterMrkObject.getPublish().trim().equalsIgnoreCase("1")){
            LinearLayout qt8_main_ll =(LinearLayout)itemView.findViewById(R.id.qt8_main_ll);
            byte[] imageBase64 = Base64.decode(AppPreferenceManager.getInstance(context).getString("watermarkBase64Image", ""),Base64.DEFAULT);
            Bitmap bitmapimg = BitmapFactory.decodeByteArray(imageBase64, 0, imageBase64.length);
            BitmapDrawable backgroundDrawable = new BitmapDrawable(bitmapimg);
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

        LinearLayout crdview_essay = (LinearLayout)itemView.findViewById(R.id.crdview_essay);
        WebView essaywebview = (WebView)itemView.findViewById(R.id.essaywebview);
        essaywebview.getSettings().setJavaScriptEnabled(true);

        WebView questionwebview = (WebView)itemView.findViewById(R.id.questionwebview);
        questionwebview.getSettings().setJavaScriptEnabled(true);

        //optionlayout
        RelativeLayout ll_option1 = (RelativeLayout)itemView.findViewById(R.id.ll_option1);
        ll_option1.setTag((position+1)+"91081");
        ll_option1.setVisibility(View.GONE);
        ImageView option1_checkbox = (ImageView)itemView.findViewById(R.id.option1_checkbox);
        option1_checkbox.setTag(100);

        RelativeLayout ll_option2 = (RelativeLayout)itemView.findViewById(R.id.ll_option2);
        ll_option2.setTag((position+1)+"91082");
        ll_option2.setVisibility(View.GONE);
        ImageView option2_checkbox = (ImageView)itemView.findViewById(R.id.option2_checkbox);
        option2_checkbox.setTag(100);
        TextView answerstatus_option1  =(TextView)itemView.findViewById(R.id.answerstatus_option1);
        TextView answerstatus_option2  =(TextView)itemView.findViewById(R.id.answerstatus_option2);

        WebView option1_webview  =(WebView)itemView.findViewById(R.id.option1_webview);
        option1_webview.getSettings().setJavaScriptEnabled(true);
        WebView option2_webview  =(WebView)itemView.findViewById(R.id.option2_webview);
        option2_webview.getSettings().setJavaScriptEnabled(true);

        if(questionObjectArrayList.get(position).getESSAY_ID().equalsIgnoreCase("0")){
            crdview_essay.setVisibility(View.GONE);
        }else{
            crdview_essay.setVisibility(View.VISIBLE);
            setHtmlinWebView(essaywebview,questionObjectArrayList.get(position).getEASSY_DETAILS());
        }

        // Questions
        setHtmlinWebView(questionwebview, questionObjectArrayList.get(position).getQUESTION_TEXT());

        if(!questionObjectArrayList.get(position).getOPT1().isEmpty()){
            setHtmlinWebView(option1_webview, questionObjectArrayList.get(position).getOPT1());

            ll_option1.setVisibility(View.VISIBLE);
            if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("true") && responsearray.get(position).toLowerCase().equalsIgnoreCase("true")){

                if (Build.VERSION.SDK_INT < 16) {
                    ll_option1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                } else {
                    ll_option1.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                }

                option1_checkbox.setImageResource(R.mipmap.radio_button_green_selected);
                answerstatus_option1.setText("My Answer");
                answerstatus_option1.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

            } else if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("true")){

                if (Build.VERSION.SDK_INT < 16) {
                    ll_option1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                } else {
                    ll_option1.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                }

                option1_checkbox.setImageResource(R.mipmap.radio_button_gray);
                answerstatus_option1.setText("Correct Answer");
                answerstatus_option1.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

            } else if(responsearray.get(position).toLowerCase().equalsIgnoreCase("true")){

                if (Build.VERSION.SDK_INT < 16) {
                    ll_option1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                } else {
                    ll_option1.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                }

                option1_checkbox.setImageResource(R.mipmap.radio_button_red_selected);
                answerstatus_option1.setText("My Answer");
                answerstatus_option1.setBackgroundColor(context.getResources().getColor(R.color.red));

            } else {

                if (Build.VERSION.SDK_INT < 16) {
                    ll_option1.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.question_border));
                } else {
                    ll_option1.setBackground(context.getResources().getDrawable(R.drawable.question_border));
                }

                option1_checkbox.setImageResource(R.mipmap.radio_button_gray);
                answerstatus_option1.setVisibility(View.GONE);

            }
        }

        if(!questionObjectArrayList.get(position).getOPT2().isEmpty()){

            setHtmlinWebView(option2_webview, questionObjectArrayList.get(position).getOPT2());

            ll_option2.setVisibility(View.VISIBLE);
            if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("false") && responsearray.get(position).toLowerCase().equalsIgnoreCase("false")){

                if (Build.VERSION.SDK_INT < 16) {
                    ll_option2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                } else {
                    ll_option2.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                }

                option2_checkbox.setImageResource(R.mipmap.radio_button_green_selected);
                answerstatus_option2.setText("My Answer");
                answerstatus_option2.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

            } else if(questionObjectArrayList.get(position).getCORRECT_ANSWER().toLowerCase().equalsIgnoreCase("false")){

                if (Build.VERSION.SDK_INT < 16) {
                    ll_option2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                } else {
                    ll_option2.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
                }

                option2_checkbox.setImageResource(R.mipmap.radio_button_gray);
                answerstatus_option2.setText("Correct Answer");
                answerstatus_option2.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

            } else if(responsearray.get(position).toLowerCase().equalsIgnoreCase("false")){

                if (Build.VERSION.SDK_INT < 16) {
                    ll_option2.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                } else {
                    ll_option2.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                }

                option2_checkbox.setImageResource(R.mipmap.radio_button_red_selected);
                answerstatus_option2.setText("My Answer");
                answerstatus_option2.setBackgroundColor(context.getResources().getColor(R.color.red));

            } else {

                if (Build.VERSION.SDK_INT < 16) {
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
        String s = solutionDetailArray.get(position).trim();
        if(s.isEmpty() || s.length() == 0 || s.equalsIgnoreCase("") || s == null){
            s = "-NA-";
        }

        WebView webview = (WebView)itemView.findViewById(R.id.wv_solution);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setBackgroundColor(Color.TRANSPARENT); // transperant background
        setHtmlinWebView(webview, s);

        ImageView videoimg = (ImageView)itemView.findViewById(R.id.videoimg);
        if(solutionDetailVideoArray != null && !solutionDetailVideoArray.isEmpty()){
            final String solutionVideostr = solutionDetailVideoArray.get(position).trim();
            if(solutionVideostr.isEmpty() || solutionVideostr.length() == 0 || solutionVideostr.equalsIgnoreCase("") || solutionVideostr == null){
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);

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
        return itemView;
    }

    public View FillInTheBlanks_2_View(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.solution_viewpager_items_qt2, container, false);

        InstituteUrlResponse.waterMrkObject waterMrkObject = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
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

        LinearLayout crdview_essay = (LinearLayout)itemView.findViewById(R.id.crdview_essay);

        WebView essaywebview = (WebView)itemView.findViewById(R.id.essaywebview);
        essaywebview.getSettings().setJavaScriptEnabled(true);

        WebView questionwebview = (WebView)itemView.findViewById(R.id.questionwebview);
        questionwebview.getSettings().setJavaScriptEnabled(true);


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
        EditText fillintheblanks_edittext = (EditText)itemView.findViewById(R.id.fillintheblanks_edittext);
        TextView answerstatus_option  =(TextView)itemView.findViewById(R.id.answerstatus_option);

        if(quesStatusarray.get(position).toLowerCase().equalsIgnoreCase("r")){
            fillintheblanks_edittext.setText(responsearray.get(position));

            if (Build.VERSION.SDK_INT < 16) {
                card_fillintheblank.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                card_fillintheblank.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }

            answerstatus_option.setText("My Answer");
            answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));


        } else {

            fillintheblanks_edittext.setText(questionObjectArrayList.get(position).getCORRECT_ANSWER());

            if (Build.VERSION.SDK_INT < 16) {
                card_fillintheblank.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            } else {
                card_fillintheblank.setBackground(context.getResources().getDrawable(R.drawable.solution_border_green_selected));
            }

            answerstatus_option.setText("Correct Answer");
            answerstatus_option.setBackgroundColor(context.getResources().getColor(R.color.colorSignInbtn));

        }

        if(quesStatusarray.get(position).toLowerCase().equalsIgnoreCase("w")){

            if(!responsearray.get(position).toLowerCase().equalsIgnoreCase("x")){
                RelativeLayout card_fillintheblank_new= (RelativeLayout)itemView.findViewById(R.id.card_fillintheblank_new);
                EditText fillintheblanks_edittext_new = (EditText)itemView.findViewById(R.id.fillintheblanks_edittext_new);

                card_fillintheblank_new.setVisibility(View.VISIBLE);
                fillintheblanks_edittext_new.setText(responsearray.get(position));

                if (Build.VERSION.SDK_INT < 16) {
                    card_fillintheblank_new.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                } else {
                    card_fillintheblank_new.setBackground(context.getResources().getDrawable(R.drawable.solution_border_red_selected));
                }
            }

        }

        TextView tv_solution = (TextView)itemView.findViewById(R.id.tv_solution);
        Utils.setRobotoMediumFont(context,tv_solution);
        String s = solutionDetailArray.get(position).trim();
        if(s.isEmpty() || s.length() == 0 || s.equalsIgnoreCase("") || s == null){
            s = "-NA-";
        }

        WebView webview = (WebView)itemView.findViewById(R.id.wv_solution);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setBackgroundColor(Color.TRANSPARENT); // transperant background
        setHtmlinWebView(webview, s);

        ImageView videoimg = (ImageView)itemView.findViewById(R.id.videoimg);
        if(solutionDetailVideoArray != null && !solutionDetailVideoArray.isEmpty()){
            final String solutionVideostr = solutionDetailVideoArray.get(position).trim();
            if(solutionVideostr.isEmpty() || solutionVideostr.length() == 0 || solutionVideostr.equalsIgnoreCase("") || solutionVideostr == null){
                videoimg.setVisibility(View.GONE);
            } else {
                videoimg.setVisibility(View.VISIBLE);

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
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ScrollView vv = (ScrollView)object;
        ((ViewPager)container).removeView(vv);
    }

}
