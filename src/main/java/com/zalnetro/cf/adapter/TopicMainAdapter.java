/*
 * Pages two topic fragments, TopicRemenFragment at position 0 and TopicShishiFragment at position
 * 1, with titles from a string array. Both receive the same topic string under the "topic"
 * argument key, and each is created lazily once and cached in mFragment. instantiateItem refreshes
 * the cache and the typed fields with whatever FragmentManager actually supplies, so type()
 * reaches the attached instances.
 */
package com.zalnetro.cf.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zalnetro.cf.R;
import com.zalnetro.cf.fragment.user.TopicRemenFragment;
import com.zalnetro.cf.fragment.user.TopicShishiFragment;
import com.zalnetro.cf.utils.AppUtils;

public class TopicMainAdapter extends FragmentPagerAdapter {
    /**
     * There is one slot per title, filled either by getItem or by instantiateItem.
     */
    private Fragment[] mFragment;
    private String[] mTitle;
    private TopicRemenFragment topicRemenFragment;//热门
    private TopicShishiFragment topicShishiFragment;//实时
    private String topic;

    public TopicMainAdapter(FragmentManager fm, String topic) {
        super(fm);
        this.topic = topic;
        init();
    }

    private void init() {
        // The length of this array sets both getCount and the size of the fragment cache.
        mTitle = AppUtils.getStringArray(R.array.topic_main_title);
        mFragment = new Fragment[mTitle.length];
    }

    @Override
    public Fragment getItem(int position) {
        // The null check makes repeated calls for the same position return the same instance.
        if (mFragment[position] == null) {
            switch (position) {
                case 0:
                    topicRemenFragment = new TopicRemenFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("topic", topic);
                    topicRemenFragment.setArguments(bundle);
                    mFragment[position] = topicRemenFragment;
                    break;
                case 1:
                    topicShishiFragment = new TopicShishiFragment();
                    Bundle bundleyek = new Bundle();
                    bundleyek.putString("topic", topic);
                    topicShishiFragment.setArguments(bundleyek);
                    mFragment[position] = topicShishiFragment;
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

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For a fragment it already holds, such as one restored from saved state, FragmentManager
        // returns it here without calling getItem. That is why the cached references are
        // overwritten with the returned object.
        Object item = super.instantiateItem(container, position);
        if (item instanceof TopicRemenFragment) {
            topicRemenFragment = (TopicRemenFragment) item;
        } else if (item instanceof TopicShishiFragment) {
            topicShishiFragment = (TopicShishiFragment) item;
        }
        // Keeping the slot in sync makes a later getItem for this position return the attached
        // fragment rather than building a new one.
        mFragment[position] = (Fragment) item;
        return item;
    }


    /**
     * Forwards type to stopRefresh on both pages. Both fragments must already have been created by
     * getItem or restored through instantiateItem, or their fields are still null.
     */
    public void type(int type) {
        topicShishiFragment.stopRefresh(type);
        topicRemenFragment.stopRefresh(type);
    }
}
