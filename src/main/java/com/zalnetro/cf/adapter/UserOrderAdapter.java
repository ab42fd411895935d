/*
 * Backs a three-page pager of order lists. getCount and getPageTitle read the fixed title array,
 * and getItem fills a parallel fragment array one slot at a time, so positions 0, 1 and 2 line up
 * across all three methods.
 */
package com.zalnetro.cf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnetro.cf.fragment.user.CancledFragment;
import com.zalnetro.cf.fragment.user.PaidFragment;
import com.zalnetro.cf.fragment.user.TobePaidFragment;

/**
 * The three pages of my orders: 待付款, 已付款, 已取消. Each fragment is created on first request
 * and then cached.
 */
public class UserOrderAdapter extends FragmentPagerAdapter {
    private String[] mTitle = {"待付款", "已付款", "已取消"};
    /**
     * Sized from mTitle so titles and fragments share indexes; a title added without a matching
     * case in getItem would leave its slot null.
     */
    private Fragment[] mFragment = new Fragment[mTitle.length];

    public UserOrderAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only an empty slot builds a fragment; later calls return the kept one.
        if (mFragment[position] == null) {
            switch (position) {
                case 0:
                    mFragment[position] = new TobePaidFragment();
                    break;
                case 1:
                    mFragment[position] = new PaidFragment();
                    break;
                case 2:
                    mFragment[position] = new CancledFragment();
                    break;
            }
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
