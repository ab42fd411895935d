/*
 * Feeds a ViewPager from a fixed title array. Each page's fragment is built with its no-argument
 * constructor the first time the pager asks for that position, and the cached instance is returned
 * after that. The same array gives the page count and the tab labels, so the titles, the cache
 * slots and the switch cases must stay in step.
 */
package com.zalnetro.cf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalnetro.cf.fragment.user.ActivityFragment;
import com.zalnetro.cf.fragment.user.AttentionFragment;
import com.zalnetro.cf.fragment.user.InformationFragment;
import com.zalnetro.cf.fragment.user.NowFragment;
import com.zalnetro.cf.fragment.user.RecommendFragment;

/**
 * The five pages of the community tab: 推荐, 最新, 关注, 资讯, 活动. Each fragment is created on
 * first request and then cached.
 */
public class UserMainAdapter extends FragmentPagerAdapter {
    private String[] mTitle = {"推荐", "最新", "关注", "资讯", "活动"};
    /**
     * One slot per title. A filled slot is returned as is, so each position keeps one fragment for
     * the whole life of this adapter.
     */
    private Fragment[] mFragment = new Fragment[mTitle.length];

    public UserMainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragment[position] == null) {
            // The case order must match mTitle, because getPageTitle uses the same index to label
            // the tab.
            switch (position) {
                case 0:
                    mFragment[position] = new RecommendFragment();
                    break;
                case 1:
                    mFragment[position] = new NowFragment();
                    break;
                case 2:
                    mFragment[position] = new AttentionFragment();
                    break;
                case 3:
                    mFragment[position] = new InformationFragment();
                    break;
                case 4:
                    mFragment[position] = new ActivityFragment();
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
