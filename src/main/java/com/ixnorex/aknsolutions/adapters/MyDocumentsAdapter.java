/*
 * A list adapter that shows one row per document record, with its name, date, description, a
 * file-type icon and an action label, and opens the document when that label is tapped. Each new
 * row is inflated from mydocuments_list_rows, and a ButterKnife-bound holder is stored in the
 * row's tag, so recycled rows skip inflation and view lookup. A tap opens PDFs in
 * Remote_PDF_Activity, images in PhotoViewActivity, and any other type through an ACTION_VIEW
 * intent on the file path. The list is stored, not copied, so the caller's later changes to it are
 * what rows read.
 */
package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.activities.PhotoViewActivity;
import com.ixnorex.aknsolutions.activities.Remote_PDF_Activity;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.MyDocumentsResponse;

import java.util.ArrayList;

public class MyDocumentsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backs the count, item lookup and every row; a null list would make getCount throw.
     */
    private ArrayList<MyDocumentsResponse.DocumentDetail> documentDetailArrayList;

    public MyDocumentsAdapter(Context context, ArrayList<MyDocumentsResponse.DocumentDetail> documentDetailArrayList) {
        this.context = context;
        this.documentDetailArrayList = documentDetailArrayList;
    }

    @Override
    public int getCount() {
        return documentDetailArrayList.size();
    }

    @Override
    public MyDocumentsResponse.DocumentDetail getItem(int position) {
        return documentDetailArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available; inflating with attachToRoot false
        // lets the parent supply only layout params.
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.mydocuments_list_rows, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each field is trimmed, so a null name, date or description from the response would throw
        // a NullPointerException here.
        holder.doc_name.setText(documentDetailArrayList.get(position).getDoc_name().trim());
        holder.doc_date.setText(documentDetailArrayList.get(position).getAdd_date().trim());
        holder.doc_description.setText(documentDetailArrayList.get(position).getDoc_desc().trim());

        Utils.setRobotoMediumFont(context, holder.doc_name);
        Utils.setRobotoRegularFont(context, holder.doc_date);
        Utils.setRobotoRegularFont(context, holder.doc_description);
        Utils.setRobotoMediumFont(context, holder.doc_download);

        // Reset on every bind, because a recycled row may still say "View" from an earlier PDF or
        // image item.
        holder.doc_download.setText("Download");
        // The type is trimmed and compared case-insensitively, so " PDF " matches "pdf".
        if (documentDetailArrayList.get(position).getFile_type().trim().equalsIgnoreCase("pdf")) {
            holder.doc_image.setImageResource(R.mipmap.pdf);
            holder.doc_download.setText("View");
        } else if (documentDetailArrayList.get(position).getFile_type().trim().equalsIgnoreCase("doc")) {
            holder.doc_image.setImageResource(R.mipmap.doc);
        } else if (documentDetailArrayList.get(position).getFile_type().trim().equalsIgnoreCase("image")) {
            holder.doc_image.setImageResource(R.mipmap.jpeg);
            holder.doc_download.setText("View");
        } else if (documentDetailArrayList.get(position).getFile_type().trim().equalsIgnoreCase("xls")) {
            holder.doc_image.setImageResource(R.mipmap.xls);
        } else if (documentDetailArrayList.get(position).getFile_type().trim().equalsIgnoreCase("ppt")) {
            holder.doc_image.setImageResource(R.mipmap.ppt);
        }

        // A new listener replaces the old one on each bind, so a recycled row acts on its current
        // position.
        holder.doc_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type and path are read from the list at tap time, not at bind time.
                if (documentDetailArrayList.get(position).getFile_type().trim().equalsIgnoreCase("pdf")) {
                    Intent intent = new Intent(context, Remote_PDF_Activity.class);
                    // Both viewer activities take the path under the same "imgUrl" extra key.
                    intent.putExtra("imgUrl", documentDetailArrayList.get(position).getFile_path().trim());
                    context.startActivity(intent);
                } else if (documentDetailArrayList.get(position).getFile_type().trim().equalsIgnoreCase("image")) {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    intent.putExtra("imgUrl", documentDetailArrayList.get(position).getFile_path().trim());
                    context.startActivity(intent);
                } else {
                    // If no installed app handles this URI, startActivity throws
                    // ActivityNotFoundException.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(documentDetailArrayList.get(position).getFile_path().trim()));
                    context.startActivity(browserIntent);
                }
            }
        });


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.doc_name)
        TextView doc_name;
        @BindView(R.id.doc_date)
        TextView doc_date;
        @BindView(R.id.doc_image)
        ImageView doc_image;
        @BindView(R.id.doc_description)
        TextView doc_description;
        @BindView(R.id.doc_download)
        TextView doc_download;


        ViewHolder(View view) {
            // Fills the annotated fields from views inside this row, so it must run before any
            // field is used.
            ButterKnife.bind(this, view);
        }
    }
}
