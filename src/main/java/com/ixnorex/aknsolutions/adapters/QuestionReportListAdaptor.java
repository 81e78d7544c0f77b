package com.ixnorex.aknsolutions.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.QuestionReportObject;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QuestionReportListAdaptor extends BaseAdapter {

    private ArrayList<QuestionReportObject.SingleQuestionDetail> singleQuestionDetails;
    private ArrayList<String> questionnumberarray;
    private Context context;

    public QuestionReportListAdaptor(Context context, ArrayList<QuestionReportObject.SingleQuestionDetail> singleQuestionDetails, ArrayList<String> questionnumberarray) {
        this.context = context;
        this.singleQuestionDetails = singleQuestionDetails;
        this.questionnumberarray = questionnumberarray;
    }

    @Override
    public int getCount() {
        return singleQuestionDetails.size();
    }

    @Override
    public QuestionReportObject.SingleQuestionDetail getItem(int i) {
        return singleQuestionDetails.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.questionreport_list_row, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            viewHolder.QR_questionnumberrl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.questionnumber_div_back));
        } else {
            viewHolder.QR_questionnumberrl.setBackground(context.getResources().getDrawable(R.drawable.questionnumber_div_back));
        }

        final QuestionReportObject.SingleQuestionDetail singleQuestionDetail = getItem(i);

        //<editor-fold desc="set drawable to each indivisdual background given whether the question is skipped or attempted">
        if (singleQuestionDetail.getStudentStatus().toLowerCase().trim().equalsIgnoreCase("r")) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                viewHolder.QR_questionnumber_main_rl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.questionreport_border_green_selected));
            } else {
                viewHolder.QR_questionnumber_main_rl.setBackground(context.getResources().getDrawable(R.drawable.questionreport_border_green_selected));
            }
            viewHolder.QR_questionstatus.setVisibility(View.VISIBLE);
            viewHolder.QR_questionstatus.setImageResource(R.mipmap.correct);

        } else if (singleQuestionDetail.getStudentStatus().toLowerCase().trim().equalsIgnoreCase("w")) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                viewHolder.QR_questionnumber_main_rl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.questionreport_border_red_selected));
            } else {
                viewHolder.QR_questionnumber_main_rl.setBackground(context.getResources().getDrawable(R.drawable.questionreport_border_red_selected));
            }

            viewHolder.QR_questionstatus.setVisibility(View.VISIBLE);
            viewHolder.QR_questionstatus.setImageResource(R.mipmap.incorrect);

        } else if (singleQuestionDetail.getStudentStatus().toLowerCase().trim().equalsIgnoreCase("l")) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                viewHolder.QR_questionnumber_main_rl.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.questionreport_border_skipped));
            } else {
                viewHolder.QR_questionnumber_main_rl.setBackground(context.getResources().getDrawable(R.drawable.questionreport_border_skipped));
            }

            viewHolder.QR_questionstatus.setVisibility(View.GONE);
        }
        //</editor-fold>


        //<editor-fold desc="set question number, percentage of users attempted correct, your answer, the right answer, your score, your time, topper record">
        viewHolder.QR_questionnumber.setText(questionnumberarray.get(i));

        if (singleQuestionDetail.getCorrectPercentCnt() != null && !TextUtils.isEmpty(singleQuestionDetail.getCorrectPercentCnt())) {
            viewHolder.layout_percent.setVisibility(View.VISIBLE);
            viewHolder.QR_question_attemptcount_1.setText(singleQuestionDetail.getCorrectPercentCnt().trim() + "%");
            viewHolder.QR_question_attemptcount_2.setText("user's attempted this question as a correct");
        } else
            viewHolder.layout_percent.setVisibility(View.GONE);

        final String finalImgLink = singleQuestionDetail.getStudentResponse().trim();

        if (singleQuestionDetail.getIsSubjective().equalsIgnoreCase("0")) {
            viewHolder.QR_youranswervalue.setText(finalImgLink);

            viewHolder.QR_youranswervalue.setClickable(false);
            viewHolder.QR_youranswervalue.setOnClickListener(null);

        } else {

            viewHolder.QR_youranswervalue.setText("Touch to view!");

            if (!TextUtils.isEmpty(finalImgLink)) {

                viewHolder.QR_youranswervalue.setClickable(true);

                viewHolder.QR_youranswervalue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.questionimageview_dialog);

                        final ImageView image_attach = (ImageView) dialog.findViewById(R.id.img_attach);
                        Button btn_close = (Button) dialog.findViewById(R.id.btn_close);
                        final ProgressBar progress_bar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
                        final LinearLayout layout_img = (LinearLayout) dialog.findViewById(R.id.layout_img);
                        final TextView subjectText = (TextView) dialog.findViewById(R.id.txt_subjective);

                        if (singleQuestionDetail.getIsImage().equalsIgnoreCase("1")) {

                            subjectText.setVisibility(View.GONE);
                            image_attach.setVisibility(View.VISIBLE);
                            Picasso
                                    .with(context)
                                    .load(finalImgLink)
                                    .into(image_attach, new Callback() {

                                        @Override
                                        public void onSuccess() {
                                            layout_img.setVisibility(View.VISIBLE);
                                            progress_bar.setVisibility(View.GONE);
                                        }

                                        @Override
                                        public void onError() {
                                            progress_bar.setVisibility(View.GONE);
                                            Toast.makeText(context, "Some Error Ocurred!", Toast.LENGTH_SHORT).show();
                                            dialog.cancel();
                                            dialog.dismiss();
                                        }
                                    });
                        } else {

                            layout_img.setVisibility(View.VISIBLE);
                            subjectText.setVisibility(View.VISIBLE);
                            image_attach.setVisibility(View.GONE);
                            progress_bar.setVisibility(View.GONE);
                            subjectText.setText(finalImgLink);
                        }

                        btn_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                dialog.dismiss();
                            }
                        });

                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog1) {
                                dialog.cancel();
                                dialog.dismiss();
                            }
                        });

                        try {
                            dialog.show();
                        } catch (Exception ignored) {
                        }
                    }
                });
            } else {
                viewHolder.QR_youranswervalue.setText(finalImgLink);

                viewHolder.QR_youranswervalue.setClickable(false);
                viewHolder.QR_youranswervalue.setOnClickListener(null);

            }

        }


        viewHolder.QR_correctanswervalue.setText(singleQuestionDetail.getTestResponse().toLowerCase().trim());
        viewHolder.QR_yourscore_value.setText(singleQuestionDetail.getStudentMarks().toLowerCase().trim());
        viewHolder.QR_yourtime_value.setText(singleQuestionDetail.getStudentTime().toLowerCase().trim());

        if (singleQuestionDetail.getTopperTime().toLowerCase().equalsIgnoreCase("-"))
            viewHolder.QR_toppertime_value.setText("-NA-");
        else
            viewHolder.QR_toppertime_value.setText(singleQuestionDetail.getTopperTime().toLowerCase().trim());
        //</editor-fold>

        //<editor-fold desc="set fonts">

        Utils.setRobotoMediumFont(context, viewHolder.QR_questionnumber);
        Utils.setRobotoMediumFont(context, viewHolder.QR_question_attemptcount_1);
        Utils.setRobotoRegularFont(context, viewHolder.QR_question_attemptcount_2);

        Utils.setRobotoLightFont(context, viewHolder.QR_youranswertext);
        Utils.setRobotoRegularFont(context, viewHolder.QR_youranswervalue);

        Utils.setRobotoLightFont(context, viewHolder.QR_correctanswertext);
        Utils.setRobotoRegularFont(context, viewHolder.QR_correctanswervalue);

        Utils.setRobotoLightFont(context, viewHolder.QR_yourscore_text);
        Utils.setRobotoRegularFont(context, viewHolder.QR_yourscore_value);

        Utils.setRobotoLightFont(context, viewHolder.QR_yourtime_text);
        Utils.setRobotoRegularFont(context, viewHolder.QR_yourtime_value);

        Utils.setRobotoLightFont(context, viewHolder.QR_toppertime_text);
        Utils.setRobotoRegularFont(context, viewHolder.QR_toppertime_value);

        //</editor-fold>

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.QR_questionstatus) ImageView QR_questionstatus;
        @BindView(R.id.QR_questionnumberrl) RelativeLayout QR_questionnumberrl;
        @BindView(R.id.QR_questionnumber) TextView QR_questionnumber;
        @BindView(R.id.QR_questionnumber_main_rl) RelativeLayout QR_questionnumber_main_rl;
        @BindView(R.id.QR_question_attemptcount_1) TextView QR_question_attemptcount_1;
        @BindView(R.id.QR_question_attemptcount_2) TextView QR_question_attemptcount_2;

        @BindView(R.id.QR_youranswertext) TextView QR_youranswertext;
        @BindView(R.id.QR_youranswervalue) TextView QR_youranswervalue;

        @BindView(R.id.QR_correctanswertext) TextView QR_correctanswertext;
        @BindView(R.id.QR_correctanswervalue) TextView QR_correctanswervalue;
        @BindView(R.id.QR_yourscore_text) TextView QR_yourscore_text;
        @BindView(R.id.QR_yourscore_value) TextView QR_yourscore_value;
        @BindView(R.id.QR_yourtime_text) TextView QR_yourtime_text;
        @BindView(R.id.QR_yourtime_value) TextView QR_yourtime_value;
        @BindView(R.id.QR_toppertime_text) TextView QR_toppertime_text;
        @BindView(R.id.QR_toppertime_value) TextView QR_toppertime_value;
        @BindView(R.id.layout_percent) LinearLayout layout_percent;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
