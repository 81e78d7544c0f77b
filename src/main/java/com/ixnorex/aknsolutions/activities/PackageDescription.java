/*
 * Shows the details of one package received through the launching intent under "packageDetails":
 * its image, name, validity, test count, HTML description, price and a collapsible schedule list.
 * onCreate does all the binding and theming, with colours read from AppPreferenceManager. The buy
 * button forwards the same object to the checkout screen. While resumed, the screen listens on the
 * default EventBus for connectivity booleans and opens an offline screen with request code 1501.
 * It finishes itself if that screen returns without RESULT_OK.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.adapters.PackageDescAdapter;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.PackageResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PackageDescription extends BaseActivity {

    /**
     * Deserialized from the launching intent in onCreate and forwarded unchanged by
     * buynowbtn_click. Every string getter is trimmed before use, so a null field throws and
     * onCreate's outer catch takes over.
     */
    PackageResponse.PackageDetail packageDetails;

    @BindView(R.id.package_DescImg)
    ImageView package_DescImg;

    @BindView(R.id.package_desc_scroll_view)
    ScrollView package_desc_scroll_view;

    @BindView(R.id.txt_package_Heading)
    TextView txt_package_Heading;

    @BindView(R.id.txt_Validity)
    TextView txt_Validity;

    @BindView(R.id.txt_totl_test)
    TextView txt_totl_test;

    @BindView(R.id.txt_decsription)
    WebView txt_decsription;

    @BindView(R.id.txt_schedule)
    TextView txt_schedule;

    @BindView(R.id.schedule_image)
    ImageView schedule_image;

    @BindView(R.id.list_package)
    LinearLayout list_package;

    @BindView(R.id.price_buy_now)
    RelativeLayout price_buy_now;

    @BindView(R.id.txt_desc_costprice)
    TextView txt_desc_costprice;

    @BindView(R.id.txt_desc_mrp)
    TextView txt_desc_mrp;

    @BindView(R.id.buynowbtn)
    TextView buynowbtn;

    ListView lst_package_desc;

    /**
     * True while the schedule list is collapsed. The rl_schedule click handler flips it together
     * with the list visibility and the arrow icon.
     */
    Boolean isschedulehide = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup sits in one try block, so any exception stops the remaining steps and is only
        // printed. The screen keeps whatever was bound before the failure.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_package_description);
            // Binding must follow setContentView because the annotated views are looked up in the
            // inflated layout, and the font calls below use these fields.
            ButterKnife.bind(this);

            Utils.setRobotoBoldFont(context, txt_package_Heading);
            Utils.setRobotoRegularFont(context, txt_totl_test);
            Utils.setRobotoRegularFont(context, txt_Validity);
            Utils.setRobotoBoldFont(context, txt_schedule);
            Utils.setRobotoBoldFont(context, txt_desc_costprice);
            Utils.setRobotoRegularFont(context, txt_desc_mrp);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();

            Utils.setToolBar_statusBar_backcolor(context, actionBar, getWindow(), "Product Description");

            String theme_backgroundColor = AppPreferenceManager.getInstance(context).getString("theme_backgroundColor", "");

            // Color.parseColor needs a form such as #RRGGBB. With the empty default it throws
            // IllegalArgumentException and control jumps to the outer catch.
            price_buy_now.setBackgroundColor(Color.parseColor(theme_backgroundColor));

            String theme_textColor = AppPreferenceManager.getInstance(context).getString("theme_textColor", "");
            // A stored text colour of "0" selects white text on the themed bar. Any other value,
            // including the empty default, selects black.
            if (theme_textColor.trim().equalsIgnoreCase("0")) {
                toolbar.setTitleTextColor(Color.WHITE);
                txt_desc_costprice.setTextColor(Color.WHITE);
                txt_desc_mrp.setTextColor(Color.WHITE);
                buynowbtn.setTextColor(Color.WHITE);
            } else {
                toolbar.setTitleTextColor(Color.BLACK);
                txt_desc_costprice.setTextColor(Color.BLACK);
                txt_desc_mrp.setTextColor(Color.BLACK);
                buynowbtn.setTextColor(Color.BLACK);
            }

            Intent intent = getIntent();
            packageDetails = (PackageResponse.PackageDetail) intent.getSerializableExtra("packageDetails");

            String uri = packageDetails.getImage().trim();
            Picasso.with(context).load(uri).into(package_DescImg);

            txt_package_Heading.setText(packageDetails.getPackageName().trim());

            txt_Validity.setText("Validity : " + packageDetails.getEndDate().trim());

            txt_totl_test.setText("Total Test : " + packageDetails.getExamCount().trim());

            String mimeType = "text/html";
            String encoding = "UTF-8";

            WebSettings settings = txt_decsription.getSettings();
            settings.setJavaScriptEnabled(true);
            String text = packageDetails.getPackageDescription().trim();

            // The description is HTML rendered with an empty base URL and an empty history URL.
            // JavaScript is enabled on the settings just above, before the load.
            txt_decsription.loadDataWithBaseURL("", text, mimeType, encoding, "");

            try {
                // The cost is parsed as a whole number and printed with grouping separators, so
                // "12500" becomes "12,500" in an English locale. A decimal or non-numeric value
                // throws NumberFormatException, which leaves the price text unchanged.
                String price = String.format("%,d", Long.parseLong(packageDetails.getPackageCost().trim()));
                // Currency code "2" shows a dollar sign. Any other code shows the rupee sign
                // (U+20B9).
                if (packageDetails.getCurrency().trim().equalsIgnoreCase("2")) {
                    txt_desc_costprice.setText("$ " + price);
                } else {
                    txt_desc_costprice.setText("\u20B9 " + price);
                }
            } catch (NumberFormatException e) {

            }
            // When the trimmed cost and MRP strings match exactly, the MRP line is hidden rather
            // than showing a duplicate. "100" and "100.0" count as different.
            if (packageDetails.getPackageCost().trim().equals(packageDetails.getPackageMRP().trim())) {
                txt_desc_mrp.setVisibility(View.GONE);
            } else {
                try {
                    String mrp = String.format("%,d", Long.parseLong(packageDetails.getPackageMRP().trim()));
                    if (packageDetails.getCurrency().trim().equalsIgnoreCase("2")) {
                        txt_desc_mrp.setText("$ " + mrp);
                    } else {
                        txt_desc_mrp.setText("\u20B9 " + mrp);
                    }
                } catch (NumberFormatException e) {
                }
            }

            // Strike-through is applied whether or not the MRP is visible.
            txt_desc_mrp.setPaintFlags(txt_desc_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            RelativeLayout rl_schedule = (RelativeLayout) findViewById(R.id.rl_schedule);

            ArrayList<String> testName = new ArrayList<String>();
            ArrayList<String> testtime = new ArrayList<String>();
            ArrayList<String> duration = new ArrayList<String>();

            // The schedule arrives as three parallel comma-separated strings, and the name string
            // alone decides the branch. "Mock 1,Mock 2" with "10:00,11:00" and "60,90" gives two
            // rows each. A name without a comma gives one entry per list even if the other strings
            // contain commas.
            if (packageDetails.getTestName().trim().contains(",")) {
                String[] testName1 = packageDetails.getTestName().trim().split(",");
                String[] testtime1 = packageDetails.getTestStartDate().trim().split(",");
                String[] duration1 = packageDetails.getDuration().trim().split(",");

                testName = new ArrayList<String>(Arrays.asList(testName1));
                testtime = new ArrayList<String>(Arrays.asList(testtime1));
                duration = new ArrayList<String>(Arrays.asList(duration1));
            } else {
                testtime.add(packageDetails.getTestStartDate().trim());
                testName.add(packageDetails.getTestName().trim());
                duration.add(packageDetails.getDuration().trim());
            }

            lst_package_desc = (ListView) findViewById(R.id.lst_package_desc);
            // The adapter receives the three lists side by side, so position i pairs the i-th
            // name, start date and duration.
            PackageDescAdapter adapter = new PackageDescAdapter(context, testName, testtime, duration);
            lst_package_desc.setAdapter(adapter);
            // The list sits inside a ScrollView, so it gets a fixed height covering all rows
            // instead of scrolling on its own.
            PackageDescription.setListViewHeightBasedOnChildren(lst_package_desc);

            // The schedule starts collapsed, matching the initial isschedulehide value of true and
            // the down arrow.
            list_package.setVisibility(View.GONE);
            schedule_image.setImageResource(R.drawable.schedule_down_arrow);

            rl_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isschedulehide) {
                        list_package.setVisibility(View.VISIBLE);
                        isschedulehide = false;
                        schedule_image.setImageResource(R.drawable.schedule_up_arrow);
                        // Scrolling is posted so it runs after the list becomes visible and the
                        // next layout pass has grown the ScrollView's content.
                        package_desc_scroll_view.post(new Runnable() {
                            public void run() {
                                package_desc_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });

                    } else {
                        list_package.setVisibility(View.GONE);
                        isschedulehide = true;
                        schedule_image.setImageResource(R.drawable.schedule_down_arrow);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums each row's measured height by obtaining every row from the adapter's getView, then sets
     * that sum plus 40 pixels plus the dividers as the list's height. Returns without change when
     * no adapter is set.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // Both measure specs use UNSPECIFIED mode, so each row reports its natural size rather
        // than being limited by the list's current width.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            // Layout params are set only on the first row. Later iterations pass the previous view
            // back as convertView.
            if (i == 0) view.setLayoutParams(new
                    ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        totalHeight = totalHeight+40;
        // For example, three rows of 60 px with 2 px dividers give 180 + 40 + 2 × 2 = 224 px. With
        // no rows, the loop adds nothing and the divider term is multiplied by -1.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up button reports android.R.id.home and behaves like the back key. Every
        // item still reaches the superclass handler.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.buynowbtn)
    public void buynowbtn_click() {
        Intent intent = new Intent(PackageDescription.this, PackageCheckout.class);
        // The object is forwarded under the same "packageDetails" key this screen reads, and the
        // transition uses the platform fade animations.
        intent.putExtra("packageDetails", packageDetails);
        startActivity(intent);
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume, so connectivity events reach this screen only
        // while it is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

    }

    /**
     * Receives Boolean events posted on the default EventBus. False opens the no-internet screen
     * with request code 1501, and true is ignored.
     */
    @Subscribe
    public void onEvent(Boolean isOnline) {
        if (!isOnline) {
            gotoActivity(NoInternetActivity.class, 1501);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any request is ignored. Any other result from request 1501, including a
        // cancel via back, also closes this screen.
        switch (resultCode) {
            case RESULT_OK:

                break;
            default:
                if (requestCode == 1501) {
                    finish();
                }
        }
    }
}
