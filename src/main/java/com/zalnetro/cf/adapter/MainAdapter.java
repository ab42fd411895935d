/*
 * Supplies the pages of a tabbed ViewPager from a fixed title array, creating each state fragment
 * the first time its position is requested and caching it in a parallel array. The dealer id is
 * attached as arguments only at creation. Every later request returns the same instance with the
 * id it was given first.
 */
package com.zalnetro.cf.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnetro.cf.fragment.SaleMachineStateFWZFragment;
import com.zalnetro.cf.fragment.SaleMachineStateYCSFragment;
import com.zalnetro.cf.fragment.SaleMachineStateYRKFragment;

/**
 * The three machine-state pages of one dealer for a salesperson: 已发货 (status 1), 在库中
 * (status 2), 已销售 (status 6). Every page gets the dealer's user id as "distributorsID".
 */
public class MainAdapter extends FragmentPagerAdapter {
    private String[] mTitle = {"已发货", "在库中", "已销售"};
    /**
     * Sized from mTitle, so the page count, the titles and the cache slots stay in step. A new
     * page needs both a title here and a case in getItem.
     */
    private Fragment[] mFragment = new Fragment[mTitle.length];
    private String userId;

    public MainAdapter(FragmentManager fm, String userId) {
        super(fm);
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragment[position] == null) {
            switch (position) {
                case 0:
                    mFragment[position] = SaleMachineStateFWZFragment.newInstance();
                    break;
                case 1:
                    mFragment[position] = SaleMachineStateYRKFragment.newInstance();
                    break;
                case 2:
                    mFragment[position] = SaleMachineStateYCSFragment.newInstance();
                    break;
            }
            // The bundle is built only on the first request for a position, before the fragment is
            // returned to the pager, so the id is already in place when the pager adds the
            // fragment.
            Bundle bundle = new Bundle();
            bundle.putString("distributorsID", userId);
            mFragment[position].setArguments(bundle);
        }
        return mFragment[position];
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }
}
