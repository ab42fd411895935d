/*
 * Shows a tab strip over a pager whose pages come from UserMainAdapter, plus a publish button that
 * opens NowActivity. onCreateView inflates and binds the view, then initViewPager connects the
 * adapter, the pager and the tabs. The base class's data-loading, event and network hooks do
 * nothing here.
 */
package com.zalnetro.cf.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.user.find.NowActivity;
import com.zalnetro.cf.adapter.UserMainAdapter;
import com.zalnetro.cf.fragment.BasePageFragment;
import com.zalnetro.cf.ui.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

import okhttp3.FormBody;

/**
 * 发现Fragment
 */

public class FindFragment extends BasePageFragment {

    @BindView(R.id.toolbar_tab)
    SlidingTabLayout mToolbarTab;
    @BindView(R.id.fragment_container)
    NoScrollViewPager mViewPager;
    @BindView(R.id.publish_view)
    RelativeLayout mPublishView;
    /**
     * Used as the pager's offscreen limit, so up to five pages on each side of the current one
     * stay alive.
     */
    private int tabCount = 5;
    private List<String> tabs;
    private List<Fragment> fragments;
    public static final int MOVABLE_COUNT = 6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_find, container, false);
        ButterKnife.bind(this,view);
        initViewPager();
        return view;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void unregisterEvent() {

    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }


    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    @OnClick(R.id.publish_view)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_view:
                Intent intent = new Intent(getActivity(), NowActivity.class);
                startActivity(intent);
                break;
        }
    }


    private void initViewPager(){
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        UserMainAdapter adapter = new UserMainAdapter(getChildFragmentManager());
        mViewPager.setOffscreenPageLimit(tabCount);
        mViewPager.setAdapter(adapter);
        // Done after setAdapter because the tab strip builds its tabs from the pager's adapter.
        mToolbarTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }}
