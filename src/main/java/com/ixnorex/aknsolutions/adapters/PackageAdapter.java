/*
 * Fills each row of a package list with one package's image, name, test count, prices, validity
 * date and an action button. Rows are inflated once and then recycled, with a ButterKnife-bound
 * ViewHolder kept in each view's tag. Button clicks are passed back to the hosting BuyPackage
 * screen with the row position, but only when the context is that activity. The ShowPackage flag
 * chooses between working buttons (INVOICE for sold packages, BUY NOW otherwise) and a
 * non-clickable INACTIVE label.
 */
package com.ixnorex.aknsolutions.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.activities.BuyPackage;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.PackageResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PackageAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is kept by reference, so its order sets the positions that getView hands to
     * BuyPackage.
     */
    private ArrayList<PackageResponse.PackageDetail> packageDetail;
    /**
     * Only "1", in any letter case, enables the buttons; any other value shows every row as
     * INACTIVE.
     */
    private String ShowPackage;


    public PackageAdapter(Context context, ArrayList<PackageResponse.PackageDetail> packageDetail,String ShowPackage) {
        this.context = context;
        this.packageDetail = packageDetail;
        this.ShowPackage = ShowPackage;
    }

    @Override
    public int getCount() {
        return packageDetail.size();
    }

    @Override
    public PackageResponse.PackageDetail getItem(int i) {
        return packageDetail.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to a package only while the list
        // order is unchanged.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so views are looked up once per
        // inflated row rather than on every bind.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.buypackage_listrow, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        String imgpath = packageDetail.get(position).getImage().trim();
        // If loading throws, the pending Picasso request for this ImageView is cancelled and the
        // image cleared, so a recycled row does not keep the previous package's picture.
        try {
            Picasso.with(context).load(imgpath).into(holder.img_buypackage);
        }catch (Exception ex)
        {
            Picasso.with(context).cancelRequest(holder.img_buypackage);
            holder.img_buypackage.setImageDrawable(null);
        }

        holder.txt_package_Heading.setText(packageDetail.get(position).getPackageName().trim());
        holder.txt_totaltest.setText("Total Test : "+packageDetail.get(position).getExamCount().trim());

        try {
            // The cost is parsed as a whole number and grouped, e.g. "12500" becomes "12,500" with
            // a comma-grouping locale. It then becomes "$ 12,500" when the currency is "2" and "₹
            // 12,500" otherwise. A non-numeric cost skips the update silently.
            long cost_price = Long.parseLong(packageDetail.get(position).getPackageCost().trim());
            String cost = String.format("%,d", cost_price);
            if (packageDetail.get(position).getCurrency().trim().equalsIgnoreCase("2")) {
                holder.txt_costprice.setText("$ " + cost);
            } else {
                holder.txt_costprice.setText("₹ " + cost);
            }

        } catch (NumberFormatException e) {

        }

        try {
            // The MRP follows the same parse, grouping and currency-prefix steps as the cost
            // above.
            long mrp_price = Long.parseLong(packageDetail.get(position).getPackageMRP().trim());
            String MRP = String.format("%,d", mrp_price);
            if (packageDetail.get(position).getCurrency().trim().equalsIgnoreCase("2")) {
                holder.txt_mrpprice.setText("$ " + MRP);
            } else {
                holder.txt_mrpprice.setText("₹ " + MRP);
            }

        } catch (NumberFormatException e) {

        }

        // The OR keeps the row's existing paint flags and adds strike-through, so the MRP reads as
        // the crossed-out original price.
        holder.txt_mrpprice.setPaintFlags(holder.txt_mrpprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.txt_validity.setText("Validity Till "+packageDetail.get(position).getEndDate().trim());

        //for viewing text in different font
        Utils.setRobotoBoldFont(context, holder.txt_package_Heading);
        Utils.setRobotoRegularFont(context, holder.txt_totaltest);
        Utils.setRobotoBoldFont(context, holder.txt_costprice);
        Utils.setRobotoRegularFont(context, holder.txt_mrpprice);
        Utils.setRobotoRegularFont(context, holder.txt_validity);
        Utils.setRobotoRegularFont(context, holder.btn_buynow);

        if (ShowPackage.equalsIgnoreCase("1"))
        {
            // A "sold" status means the package is already bought, so the button opens its invoice
            // instead of the purchase flow.
            if (packageDetail.get(position).getStatus().trim().equalsIgnoreCase("sold")) {
                holder.btn_buynow.setText("INVOICE");
                holder.btn_buynow.setTextColor(Color.parseColor("#000000"));
                holder.btn_buynow.setBackgroundResource(R.drawable.invoice_btn);
                holder.btn_buynow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The instanceof check keeps the click from failing with a cast error when
                        // the adapter is hosted by a different context.
                        if (context instanceof BuyPackage)
                        {
                            ((BuyPackage) context).gotoInvoice(position);
                        }
                    }
                });
            } else {
                holder.btn_buynow.setText("BUY NOW");
                holder.btn_buynow.setTextColor(Color.parseColor("#FFFFFF"));
                holder.btn_buynow.setBackgroundResource(R.drawable.institute_url_btn);
                holder.btn_buynow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //open package description page on button click
                        if (context instanceof BuyPackage)
                        {
                            ((BuyPackage) context).gotopackagedescription(position);
                        }
                    }
                });
            }
        }
        else
        {
            holder.btn_buynow.setText("INACTIVE");
            holder.btn_buynow.setBackgroundResource(R.drawable.inactive_package_button);
            holder.btn_buynow.setClickable(false);
        }

        // When the cost and MRP strings match after trimming, the MRP is cleared so only one price
        // is shown. The comparison is on text, so "500" and "0500" count as different.
        if (packageDetail.get(position).getPackageCost().trim().equals(packageDetail.get(position).getPackageMRP().trim()))
        {
            holder.txt_mrpprice.setText("");
        }
        return view;
    }


    class ViewHolder {

        @BindView(R.id.img_buypackage)
        ImageView img_buypackage;

        @BindView(R.id.txt_package_Heading)
        TextView txt_package_Heading;

        @BindView(R.id.txt_totaltest)
        TextView txt_totaltest;

        @BindView(R.id.txt_costprice)
        TextView txt_costprice;

        @BindView(R.id.txt_mrpprice)
        TextView txt_mrpprice;

        @BindView(R.id.txt_validity)
        TextView txt_validity;

        @BindView(R.id.btn_buynow)
        Button btn_buynow;


        /**
         * Binding fills the annotated fields from this row's view, so every field is set before
         * getView uses the holder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
