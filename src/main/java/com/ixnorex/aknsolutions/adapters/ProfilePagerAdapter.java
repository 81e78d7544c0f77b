/*
 * Supplies the pages of a profile screen to a view pager: position 0 is the profile details and
 * position 1 is a password reset form. The page count comes from the constructor, not from the
 * pages defined here.
 */
package com.ixnorex.aknsolutions.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixnorex.aknsolutions.fragments.ProfileDetail;
import com.ixnorex.aknsolutions.fragments.ResetPassword;
import com.ixnorex.aknsolutions.pojos.ProfileResponse;

public class ProfilePagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    ProfileResponse profileResponse;

    public ProfilePagerAdapter(FragmentManager fm, int NumOfTabs, ProfileResponse profileResponse) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.profileResponse = profileResponse;
    }


    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                Bundle bundle = new Bundle();
                // ProfileDetail receives the profile in its arguments under the key
                // profileResponse, so ProfileResponse must be Serializable; each call builds a
                // fresh bundle.
                bundle.putSerializable("profileResponse", profileResponse);
                ProfileDetail profileDetail = new ProfileDetail();
                profileDetail.setArguments(bundle);
                return profileDetail;


            case 1:
                return new ResetPassword();


            default:
                // Any position past 1 yields null, so a tab count above two leaves those pages
                // without a fragment.
                return null;


        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
