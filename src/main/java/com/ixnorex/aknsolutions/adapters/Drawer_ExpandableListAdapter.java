/*
 * Backs a navigation drawer's expandable list from three parallel inputs: header titles, one icon
 * resource per header, and a map from header title to child titles. Group rows show the title, its
 * icon and, only when getChildrenCount reports children, a scaled expand or collapse marker. Child
 * rows show the string that getChild looks up. Only the first group can ever report children, so
 * every later header acts as a plain entry.
 */
package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.activities.BaseActivity;
import com.ixnorex.aknsolutions.helper.Utils;

import java.util.HashMap;
import java.util.List;

public class Drawer_ExpandableListAdapter extends BaseExpandableListAdapter {
    TextView lblListHeader;
    BaseActivity baseActivity;
    Drawable img;
    private Context _context;
    private List<String> _listDataHeader; // header titles
    /**
     * Keyed by header title rather than by position, so two headers with the same title share one
     * child list.
     */
    private HashMap<String, List<String>> _listDataChild;
    /**
     * Icon resource ids in header order; getGroupView reads index groupPosition, so this list
     * needs at least as many entries as there are headers.
     */
    private List<Integer> _imgDataHeader;

    public Drawer_ExpandableListAdapter(Context context, List<String> listDataHeader, List<Integer> imgDataHeader, HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this._imgDataHeader = imgDataHeader;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // A header with no map entry or an empty list yields null instead of being indexed, and
        // getChildView passes that null straight to setText.
        if (this._listDataChild.get(this._listDataHeader.get(groupPosition)) == null || this._listDataChild.get(this._listDataHeader.get(groupPosition)).isEmpty())
            return null;
        else
            return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);
        // A recycled row is reused as is; only when there is none is drawer_list_item inflated,
        // with no parent.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.drawer_list_item, null);
        }
        final TextView txtListChild = (TextView) convertView
                .findViewById(R.id.expandedListItem);
        txtListChild.setText(childText);
        Utils.setRobotoRegularFont(_context, txtListChild);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only position 0 may have children, and for it the count is the size of its mapped list,
        // or 0 when that list is missing or empty. For example, a first header mapped to three
        // titles reports 3, while a later header reports 0 even if it is mapped.
        if (groupPosition == 0) {
            if (this._listDataChild.get(this._listDataHeader.get(groupPosition)) == null || this._listDataChild.get(this._listDataHeader.get(groupPosition)).isEmpty()) {
                return 0;
            } else
                return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
        } else
            return 0;

    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);



        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.drawer_list, null);
        }
        img = _context.getResources().getDrawable(R.mipmap.ic_add_black_24dp);
         img = _context.getResources().getDrawable(R.mipmap.ic_remove_black_24dp);

        // Looked up again on every bind because the row may be a recycled view from another group.
        lblListHeader = (TextView) convertView.findViewById(R.id.listTitle);
        ImageView imgListHeader = (ImageView) convertView.findViewById(R.id.imageTitle);
        lblListHeader.setText(headerTitle);
        Utils.setRobotoRegularFont(_context, lblListHeader);

        // Show a remove or add icon depending on whether the group is expanded
        if (getChildrenCount(groupPosition) > 0) {

            // An open group gets the remove icon and a closed one the add icon, each decoded from
            // resources and rescaled on every bind.
            if (isExpanded) {
                Bitmap bitmap = ((BitmapDrawable) _context.getResources().getDrawable(R.mipmap.ic_remove_black_24dp))
                        .getBitmap();

                // Scale it to 50 x 50
                Drawable d = new BitmapDrawable(_context.getResources(), Bitmap.createScaledBitmap(bitmap, 50, 50, true));
                lblListHeader
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
            } else {
                Bitmap bitmap = ((BitmapDrawable) _context.getResources().getDrawable(R.mipmap.ic_add_black_24dp))
                        .getBitmap();

                // Scale it to 50 x 50
                Drawable d = new BitmapDrawable(_context.getResources(), Bitmap.createScaledBitmap(bitmap, 50, 50, true));
                lblListHeader
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
            }
        } else {
            // The drawable must be cleared because a recycled row may still carry the marker of a
            // group that had children.
            lblListHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        imgListHeader.setImageResource(_imgDataHeader.get(groupPosition));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
