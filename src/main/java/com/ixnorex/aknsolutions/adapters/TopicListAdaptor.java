/*
 * Supplies list rows for a topic report, with one inflated row per TopicDetail showing topic name,
 * total mark, left marks and question counts. getView reuses a recycled row through a ViewHolder
 * stored as the view's tag, then refills every text and font, so nothing from an earlier position
 * stays visible. The holder's views are looked up once, when its row is first inflated.
 * getFormatedDateTime is a standalone helper that rewrites a date string from one pattern to
 * another and returns the input unchanged when it cannot be parsed.
 */
package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.SubjectTopicReport;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TopicListAdaptor extends BaseAdapter {

    private Context context;
    /**
     * The constructor keeps the caller's list reference; getCount, getItem and getView all read
     * this same list.
     */
    ArrayList<SubjectTopicReport.SubjectDetail.TopicDetail> topicDetails;

    public TopicListAdaptor(Context context, ArrayList<SubjectTopicReport.SubjectDetail.TopicDetail> topicDetails) {
        this.context = context;
        this.topicDetails = topicDetails;
    }

    /**
     * Parses dateStr with strReadFormat and formats it with strWriteFormat, both in the default
     * locale. For example, "2020-01-05" with "yyyy-MM-dd" and "dd/MM/yyyy" gives "05/01/2020".
     */
    public static String getFormatedDateTime(String dateStr, String strReadFormat, String strWriteFormat) {
        // Fallback result, returned as is when parsing fails.
        String formattedDate = dateStr;

        DateFormat readFormat = new SimpleDateFormat(strReadFormat, Locale.getDefault());
        DateFormat writeFormat = new SimpleDateFormat(strWriteFormat, Locale.getDefault());

        Date date = null;

        // Any parse exception, including one from a null dateStr, is swallowed; the date then
        // stays null and the fallback is returned.
        try {
            date = readFormat.parse(dateStr);
        } catch (Exception e) {
        }

        if (date != null) {
            formattedDate = writeFormat.format(date);
        }
        return formattedDate;
    }

    @Override
    public int getCount() {
        return topicDetails.size();
    }

    @Override
    public SubjectTopicReport.SubjectDetail.TopicDetail getItem(int position) {
        return topicDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the topic when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its holder
        // attached as the tag. Otherwise that tag is read back, which relies on every recycled row
        // having been built by this branch.
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself; parent is still passed
            // so layout params resolve.
            convertView = LayoutInflater.from(context).inflate(R.layout.topic_report_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Fonts are reapplied on every call, recycled rows included.
        Utils.setRobotoRegularFont(context, holder.tv_marks);
        Utils.setRobotoRegularFont(context, holder.tv_questions);
        Utils.setRobotoRegularFont(context, holder.tv_left_marks);
        Utils.setRobotoRegularFont(context, holder.tv_left_questions);
        Utils.setRobotoRegularFont(context, holder.tv_correct);
        Utils.setRobotoRegularFont(context, holder.tv_incorrect);
        holder.topic_name.setText(topicDetails.get(position).getTopicName().trim());
        Utils.setRobotoBoldFont(context, holder.topic_name);
        // The parsed total mark picks the color: a negative mark such as "-2.5" gets the first
        // color, while "0" or any positive mark gets the second. A non-numeric mark throws
        // NumberFormatException.
        if (Float.parseFloat(topicDetails.get(position).getTotalMark().trim()) < 0) {
            holder.marks.setTextColor(Color.parseColor("#FF7A79"));
        } else {
            holder.marks.setTextColor(Color.parseColor("#48b176"));
        }
        // The shown text is the trimmed string, not the parsed float, so " 3.0 " displays as
        // "3.0".
        holder.marks.setText(topicDetails.get(position).getTotalMark().trim());
        Utils.setRobotoBoldFont(context, holder.marks);
        holder.left_marks.setText(topicDetails.get(position).getLeftMarks().trim());
        Utils.setRobotoBoldFont(context, holder.left_marks);
        holder.correct.setText(topicDetails.get(position).getRightQn().trim());
        Utils.setRobotoBoldFont(context, holder.correct);
        holder.incorrect.setText(topicDetails.get(position).getWrongQn().trim());
        Utils.setRobotoBoldFont(context, holder.incorrect);
        holder.left_questions.setText(topicDetails.get(position).getLeftQn().trim());
        Utils.setRobotoBoldFont(context, holder.left_questions);
        holder.questions.setText(topicDetails.get(position).getAttemptedQn().trim());
        Utils.setRobotoBoldFont(context, holder.questions);
        return convertView;
    }

    /**
     * Caches the row's views so getView skips repeated lookups; the fields are package-visible so
     * the binding class can assign them.
     */
    class ViewHolder {
        @BindView(R.id.tv_marks)
        TextView tv_marks;
        @BindView(R.id.tv_questions)
        TextView tv_questions;

        @BindView(R.id.tv_left_marks)
        TextView tv_left_marks;
        @BindView(R.id.tv_left_questions)
        TextView tv_left_questions;

        @BindView(R.id.tv_correct)
        TextView tv_correct;
        @BindView(R.id.tv_incorrect)
        TextView tv_incorrect;

        @BindView(R.id.topic_name)
        TextView topic_name;
        @BindView(R.id.marks)
        TextView marks;
        @BindView(R.id.left_marks)
        TextView left_marks;
        @BindView(R.id.correct)
        TextView correct;
        @BindView(R.id.incorrect)
        TextView incorrect;
        @BindView(R.id.left_questions)
        TextView left_questions;
        @BindView(R.id.questions)
        TextView questions;

        /**
         * Fills every annotated field from view, throwing if any id is missing or has the wrong
         * type.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
