/*
 * Feeds a list of notification records into a list view, one row per record. getView inflates a
 * row only when no recycled view is passed. It keeps a ViewHolder in the row's tag so the three
 * text views are looked up once, then fills heading, description and date from the record at that
 * position.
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
import com.ixnorex.aknsolutions.pojos.NotificationResponse;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference, so changes the caller makes to this list show up on the next count or
     * getView call.
     */
    private ArrayList<NotificationResponse.NotificationDetail> notificationDetails;

    public NotificationAdapter(Context context, ArrayList<NotificationResponse.NotificationDetail> notificationDetails) {
        this.context = context;
        this.notificationDetails = notificationDetails;
    }

    @Override
    public int getCount() {
        return notificationDetails.size();
    }

    @Override
    public NotificationResponse.NotificationDetail getItem(int i) {
        return notificationDetails.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so a record's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.notification_list_rows, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
            // A recycled row already carries the holder set when it was first inflated.
            holder = (ViewHolder) view.getTag();
        }

        // Header, message and date must each be non-null, since trim is called on them.
        holder.notification_heading.setText(notificationDetails.get(position).getHeader().trim());
        holder.notification_description.setText(notificationDetails.get(position).getMessage().trim());
        holder.notification_date.setText(notificationDetails.get(position).getDate().trim());


        //for viewing text in different font
        Utils.setRobotoMediumFont(context, holder.notification_heading);
        // Fonts are applied again on every call, including for recycled rows.
        Utils.setRobotoRegularFont(context, holder.notification_description);
        Utils.setRobotoRegularFont(context, holder.notification_date);

        return view;
    }


    class ViewHolder {

        @BindView(R.id.notification_heading)
        TextView notification_heading;

        @BindView(R.id.notification_description)
        TextView notification_description;

        @BindView(R.id.notification_date)
        TextView notification_date;

        ViewHolder(View view) {
            // ButterKnife.bind fills the annotated fields from the given row view by id.
            ButterKnife.bind(this, view);
        }
    }
}
