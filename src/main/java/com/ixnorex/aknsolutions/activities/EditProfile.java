/*
 * Edit-profile screen. Its toolbar follows the theme_textColor pref, and two tabs are kept in step
 * with a ViewPager whose pages get the profile object stored under PROFILE_DETAIL. The pages call
 * back into gotoProfilemainpage after a save and into resetPwdClearSharedPref after a password
 * change. Any exception during setup is printed, and the screen stays as far as it got.
 */
package com.ixnorex.aknsolutions.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ixnorex.aknsolutions.R;
import com.ixnorex.aknsolutions.adapters.ProfilePagerAdapter;
import com.ixnorex.aknsolutions.helper.AppPreferenceManager;
import com.ixnorex.aknsolutions.helper.Utils;

/** Tabs over the profile ProfileActivity loaded (PROFILE_DETAIL): 0 ProfileDetail, 1 ResetPassword. */
public class EditProfile extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_edit_profile);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            Utils.setToolBar_statusBar_backcolor(context, getSupportActionBar(), getWindow(), "Edit Profile");
            // A theme_textColor of "0", compared trimmed and ignoring case, gives a white title;
            // any other value gives black.
            if (AppPreferenceManager.getInstance(context).getString("theme_textColor", "").trim().equalsIgnoreCase("0"))
                toolbar.setTitleTextColor(Color.WHITE);
            else
                toolbar.setTitleTextColor(Color.BLACK);

            TabLayout tabLayout = findViewById(R.id.tabs);
            tabLayout.addTab(tabLayout.newTab().setText("Profile Detail"));
            tabLayout.addTab(tabLayout.newTab().setText("Reset Password"));
            ViewPager viewPager = findViewById(R.id.viewpager);
            // The adapter gets the tab count (2 here) and the stored profile. The two listeners
            // below keep swipes and tab taps in step.
            viewPager.setAdapter(new ProfilePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),
                    AppPreferenceManager.getInstance(context).getProfilObject("PROFILE_DETAIL")));
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // After the details are saved: back to the profile's main page, which loads them again
    public void gotoProfilemainpage() {
        // With CLEAR_TOP and no SINGLE_TOP, a ProfileActivity already in the stack is finished and
        // created again. The screens above it are dropped, and finish() closes this one as well.
        startActivity(new Intent(context, ProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    // After the password is changed: the session ends, and the student signs in with the new password
    public void resetPwdClearSharedPref() {
        // Only the access token is removed, so the other prefs, such as BaseURL, are still there
        // for the next sign-in.
        AppPreferenceManager.getInstance(context).clear("ACCESS_TOKEN");
        gotoActivityAndClearTop(LoginActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
