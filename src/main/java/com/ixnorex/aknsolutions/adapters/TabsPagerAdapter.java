package com.ixnorex.aknsolutions.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixnorex.aknsolutions.fragments.ActiveTest;
import com.ixnorex.aknsolutions.fragments.CompletedTest;
import com.ixnorex.aknsolutions.fragments.MissedTest;
import com.ixnorex.aknsolutions.fragments.UpcomingTest;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {

    int mNumOfTabs;

    public TabsPagerAdapter(FragmentManager fm, int mNumOfTabs) {
        super(fm);
        this.mNumOfTabs = mNumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return new ActiveTest();
            case 1:
                return new UpcomingTest();
            case 2:
                return new MissedTest();

            case 3:
                return new CompletedTest();
            default:
                return null;

        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
