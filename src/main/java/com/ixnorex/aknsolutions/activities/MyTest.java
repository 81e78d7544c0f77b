package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.widget.ExpandableListView;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.adapters.Drawer_ExpandableListAdapter;
import com.ixnorex.aknsolutions.adapters.TabsPagerAdapter;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.ThinkSaasServices;
import com.ixnorex.aknsolutions.helper.Utils;
import com.ixnorex.aknsolutions.pojos.CompletedTestResponse;
import com.ixnorex.aknsolutions.pojos.DrawerTestResponse;
import com.ixnorex.aknsolutions.pojos.InstituteUrlResponse;
import com.ixnorex.aknsolutions.pojos.TestResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTest extends BaseActivity {

    DrawerLayout drawer_layout;
    ExpandableListView drawer_list_view;
    Toolbar toolbar;
    TabLayout tabs;
    ViewPager viewpager;
    InstituteUrlResponse.StudentModule studentModule;
    ArrayList<DrawerTestResponse.MenuTest> categoryArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_my_test);

            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            Utils.setToolBar_statusBar_backcolor_MyTest(context, getSupportActionBar(), getWindow(), "All Tests");
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0"))
                toolbar.setTitleTextColor(Color.WHITE);
            else toolbar.setTitleTextColor(Color.BLACK);

            drawer_layout = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.drawer_open, R.string.drawer_close);
            drawer_layout.addDrawerListener(toggle);
            toggle.syncState();

            drawer_list_view = findViewById(R.id.drawer_list_view);
            drawer_list_view.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Child 0 is "All Tests": category 9108 lists the tests of every category
                    if (childPosition == 0) {
                        AppPreferenceManager.getInstance(context).saveString("CAT_ID", "9108");
                    } else {
                        AppPreferenceManager.getInstance(context).saveString("CAT_ID", categoryArray.get(childPosition - 1).getCategoryId());
                    }
                    getSupportActionBar().setTitle((String) parent.getExpandableListAdapter().getChild(groupPosition, childPosition));
                    drawer_layout.closeDrawer(GravityCompat.START);
                    getTestDetail();
                    return true;
                }
            });

            // The other groups open their screens
            drawer_list_view.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    String header = (String) parent.getExpandableListAdapter().getGroup(groupPosition);
                    if (header.equals("My Documents")) {
                        gotoActivity(MyDocumentsActivity.class);
                    } else if (header.equals("Notifications")) {
                        gotoActivity(NotificationActivity.class);
                    } else if (header.equals("My Profile")) {
                        gotoActivity(UserProfileActivity.class);
                    } else if (header.equals("Packages")) {
                        gotoActivity(BuyPackage.class);
                    } else if (header.equals("Bookmarks")) {
                        gotoActivity(BookMarkActivity.class);
                    } else {
                        return false;
                    }
                    drawer_layout.closeDrawer(GravityCompat.START);
                    return true;
                }
            });

            // The tabs: active, upcoming, missed and completed tests, filled once the lists are loaded
            tabs = findViewById(R.id.tabs);
            viewpager = findViewById(R.id.viewpager);
            for (String title : new String[]{"Active", "Upcoming", "Missed", "Completed"}) {
                tabs.addTab(tabs.newTab().setText(title));
            }
            viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
            tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager));

            studentModule = AppPreferenceManager.getInstance(context).getStudentModuleObject("studentModule");
            AppPreferenceManager.getInstance(context).saveString("CAT_ID", "9108");
            getTestDetail();
            getWatermark();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The question pages' watermark: the institute's logo, kept as base64 in watermarkBase64Image
    private void getWatermark() {
        InstituteUrlResponse.waterMrkObject waterMrk = AppPreferenceManager.getInstance(context).getWaterMarkObject("watermark_key");
        if (waterMrk == null || !waterMrk.getPublish().trim().equalsIgnoreCase("1") || waterMrk.getLogo().trim().isEmpty()) {
            return;
        }
        new OkHttpClient().newCall(new Request.Builder().url(waterMrk.getLogo().trim()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                if (response.isSuccessful()) {
                    AppPreferenceManager.getInstance(context).saveString("watermarkBase64Image", Base64.encodeToString(response.body().bytes(), Base64.DEFAULT));
                }
                response.close();
            }
        });
    }

    // The drawer: group 0 lists the published test categories (when the institute shows them),
    // then the institute's other modules.
    private void setDrawer() {
        List<String> listDataHeader = new ArrayList<>();
        List<Integer> imgDataHeader = new ArrayList<>();
        HashMap<String, List<String>> listDataChild = new HashMap<>();

        List<String> categories = new ArrayList<>();
        categories.add("All Tests");
        if (studentModule != null && studentModule.getShowTestCategory().trim().equalsIgnoreCase("1")) {
            for (int i = 0; i < categoryArray.size(); i++) {
                categories.add(categoryArray.get(i).getCategoryName());
            }
        }
        listDataHeader.add("My Tests");
        imgDataHeader.add(R.mipmap.drawer_tests);
        listDataChild.put("My Tests", categories);
        if (studentModule != null && studentModule.getDocuments().trim().equalsIgnoreCase("1")) {
            listDataHeader.add("My Documents");
            imgDataHeader.add(R.mipmap.drawer_documents);
        }
        if (studentModule != null && studentModule.getNotification().trim().equalsIgnoreCase("1")) {
            listDataHeader.add("Notifications");
            imgDataHeader.add(R.mipmap.drawer_notifications);
        }
        if (studentModule != null && studentModule.getProfile().trim().equalsIgnoreCase("1")) {
            listDataHeader.add("My Profile");
            imgDataHeader.add(R.mipmap.drawer_profile);
        }
        if (studentModule != null && studentModule.getPackages().trim().equalsIgnoreCase("1")) {
            listDataHeader.add("Packages");
            imgDataHeader.add(R.mipmap.drawer_packages);
        }
        if (studentModule != null && studentModule.getBookmarks().trim().equalsIgnoreCase("1")) {
            listDataHeader.add("Bookmarks");
            imgDataHeader.add(R.mipmap.drawer_bookmarks);
        }

        drawer_list_view.setAdapter(new Drawer_ExpandableListAdapter(context, listDataHeader, imgDataHeader, listDataChild));
    }

    private void getTestDetail() {
        if (!Utils.networkAvailable(context)) {
            gotoActivity(NoInternetActivity.class, 1501);
            return;
        }
        try {
            showProgressDialog();
            String encReqString = Utils.getRequestDataString(context, "TEMbl", "getTestDetail", "{\"dummyData\":\"dummy\"}");
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getTestDetails(encReqString).enqueue(new Callback<TestResponse>() {
                @Override
                public void onResponse(@NonNull Call<TestResponse> call, @NonNull Response<TestResponse> response) {
                    dismissProgressDialog();
                    try {
                        TestResponse testResponseObj = response.body();
                        if (testResponseObj != null) {
                            if (testResponseObj.getResult().trim().equalsIgnoreCase("success")) {
                                AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", testResponseObj.getACCESS_TOKEN());
                                AppPreferenceManager.getInstance(context).saveTestObject("TEST_DETAIL", testResponseObj);
                                getCompletedTestDetail();
                            }
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<TestResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCompletedTestDetail() {
        try {
            showProgressDialog();
            String encReqString = Utils.getRequestDataString(context, "TEMbl", "getCompletedTest", "{\"dummyData\":\"dummy\"}");
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getCompletedTestDetails(encReqString).enqueue(new Callback<CompletedTestResponse>() {
                @Override
                public void onResponse(@NonNull Call<CompletedTestResponse> call, @NonNull Response<CompletedTestResponse> response) {
                    dismissProgressDialog();
                    try {
                        CompletedTestResponse completedTestResponse = response.body();
                        if (completedTestResponse != null) {
                            if (completedTestResponse.getResult().trim().equalsIgnoreCase("success")) {
                                AppPreferenceManager.getInstance(context).saveString("ACCESS_TOKEN", completedTestResponse.getACCESS_TOKEN());
                                AppPreferenceManager.getInstance(context).saveCompletedTestObject("COMPLETED_TEST_DETAIL", completedTestResponse);
                                setTabs();
                                getTestCategory();
                            }
                        } else {
                            Utils.showAlertDialog(context, "Sorry! Not able to connect to the server. Please try again.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CompletedTestResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
                        gotoActivity(NoInternetActivity.class, 1501);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // (Re)builds the tab pages from the lists just saved; after a submitted test, shows the completed tests.
    private void setTabs() {
        viewpager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), tabs.getTabCount()));
        viewpager.setCurrentItem(tabs.getSelectedTabPosition());
        if (AppPreferenceManager.getInstance(context).getString("directtocompleted", "").equals("1")) {
            AppPreferenceManager.getInstance(context).saveString("directtocompleted", "0");
            tabs.getTabAt(3).select();
        }
    }

    private void getTestCategory() {
        try {
            String encReqString = Utils.getRequestDataString(context, "TEMbl", "getTestCategory", "{\"dummyData\":\"dummy\"}");
            ThinkSaasServices.getInstance().getServiceInstanceWithOutHeader(context).getTestCategory(encReqString).enqueue(new Callback<DrawerTestResponse>() {
                @Override
                public void onResponse(@NonNull Call<DrawerTestResponse> call, @NonNull Response<DrawerTestResponse> response) {
                    try {
                        DrawerTestResponse drawerTestResponse = response.body();
                        if (drawerTestResponse != null && drawerTestResponse.getCategoryTest().getResult().trim().equalsIgnoreCase("success")) {
                            categoryArray.clear();
                            for (int i = 0; i < drawerTestResponse.getCategoryTest().getData().size(); i++) {
                                if (drawerTestResponse.getCategoryTest().getData().get(i).getPublish().trim().equalsIgnoreCase("1")) {
                                    categoryArray.add(drawerTestResponse.getCategoryTest().getData().get(i));
                                }
                            }
                        }
                        setDrawer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DrawerTestResponse> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    setDrawer();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // a test was started or submitted, or the profile changed: the lists are reloaded
        if (AppPreferenceManager.getInstance(context).getString("testsubmitornot", "").equals("1")) {
            AppPreferenceManager.getInstance(context).saveString("testsubmitornot", "0");
            getTestDetail();
        }
    }

    @Subscribe
    public void onEvent(Boolean connected) {
        if (!connected) {
            gotoActivity(NoInternetActivity.class, 1501);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1501) {
            if (resultCode == RESULT_OK) {
                getTestDetail();
            } else {
                finish();
            }
        }
    }
}
