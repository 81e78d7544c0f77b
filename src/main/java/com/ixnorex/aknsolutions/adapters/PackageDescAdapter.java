/*
 * Shows a package's tests as list rows built from three parallel string lists: test name, start
 * date and duration. Position i in each list describes the same test, and the name list alone sets
 * the row count. getView reuses a recycled row and its tagged holder, fills in name, minutes and
 * date, and applies fonts to all five text views.
 */
package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.helper.Utils;

import java.util.ArrayList;

public class PackageDescAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> teststartDate;
    private ArrayList<String> testName;
    private ArrayList<String> duration;

    /**
     * The argument order differs from the field order: name comes first here, then start date,
     * then duration.
     */
    public PackageDescAdapter(Context context, ArrayList<String> testName, ArrayList<String> teststartDate, ArrayList<String> duration) {
        this.context = context;
        this.teststartDate = teststartDate;
        this.testName = testName;
        this.duration = duration;
    }

    @Override
    public int getCount() {
        // The start date and duration lists must be at least as long as this one, or getView
        // throws IndexOutOfBoundsException for the extra positions.
        return testName.size();
    }

    @Override
    public String getItem(int i) {
        return testName.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.package_description_listrow, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        holder.txt_test_practice.setText(testName.get(position).trim());
        // The trimmed duration gets a unit suffix, so " 30" shows as "30 MIN".
        holder.txt_minutes.setText(duration.get(position).trim()+" MIN");
        holder.txt_date.setText(teststartDate.get(position).trim());

        // Only fonts are set on the date and duration views; their text is left as it is.
        Utils.setRobotoRegularFont(context, holder.date);
        Utils.setRobotoRegularFont(context, holder.duration);
        Utils.setRobotoRegularFont(context, holder.txt_test_practice);
        Utils.setRobotoBoldFont(context, holder.txt_minutes);
        Utils.setRobotoBoldFont(context, holder.txt_date);

        return view;
    }


    class ViewHolder {

        @BindView(R.id.txt_test_practice)
        TextView txt_test_practice;

        @BindView(R.id.duration)
        TextView duration;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.txt_date)
        TextView txt_date;

        @BindView(R.id.txt_minutes)
        TextView txt_minutes;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
