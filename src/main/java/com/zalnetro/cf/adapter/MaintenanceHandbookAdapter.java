/*
 * Serves two pager pages for a maintenance handbook, a plan page and a status page, and gives both
 * the same bar code as an argument under the key barCode. Page titles come from a string array
 * resource. The length of that array sets both the page count and the size of the fragment cache.
 */
package com.zalnetro.cf.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.maintenance.HandbookPlanFragment;
import com.zalnetro.cf.activity.maintenance.HandbookStatusFragment;
import com.zalnetro.cf.utils.AppUtils;

public class MaintenanceHandbookAdapter extends FragmentPagerAdapter {

    private String[] mTitle;
    /**
     * Cache of created fragments indexed by position and sized by the title array, so each page is
     * built at most once for this adapter.
     */
    private Fragment[] mFragment;
    private String barCode;

    public MaintenanceHandbookAdapter(FragmentManager fm, String barCode) {
        super(fm);
        this.barCode = barCode;
        init();
    }

    private void init() {
        mTitle = AppUtils.getStringArray(R.array.maintenance_handbook_title);
        mFragment = new Fragment[mTitle.length];
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 build a fragment; any other position returns the empty slot,
        // which is null.
        if (mFragment[position] == null) {
            switch (position) {
                case 0:
                    HandbookPlanFragment planFragment = new HandbookPlanFragment();
                    Bundle planBundle = new Bundle();
                    planBundle.putString("barCode", barCode);
                    planFragment.setArguments(planBundle);
                    mFragment[position] = planFragment;
                    break;
                case 1:
                    HandbookStatusFragment statusFragment = new HandbookStatusFragment();
                    Bundle statusBundle = new Bundle();
                    statusBundle.putString("barCode", barCode);
                    statusFragment.setArguments(statusBundle);
                    mFragment[position] = statusFragment;
                    break;
            }
        }
        return mFragment[position];
    }

    @Override
    public int getCount() {
        // The page count follows the title array length, so the titles and the fragment slots stay
        // in step.
        return mTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

}
