/*
 * Shows notices in four tabs. `initView` binds the views and builds the tab titles and fragments
 * in `initDatas`. It then gives the fragments to the pager in `initViewPager` and links the tab
 * bar to the pager in `initTabLayout`, each tab getting an inflated text view. That order is
 * needed because both later steps read the lists built by `initDatas`. The network hooks from
 * `BaseActivity` have empty bodies here.
 */
package com.zalnetro.cf.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.adapter.MyPagerAdapter;
import com.zalnetro.cf.fragment.NoticeFragment;
import com.zalnetro.cf.fragment.NoticenFragment;
import com.zalnetro.cf.fragment.OtherFragment;
import com.zalnetro.cf.fragment.PostFragment;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

public class PolicyListActivity extends BaseActivity {

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private List<String> tabs;
    /**
     * Tab count above which the tab bar scrolls instead of splitting its width evenly.
     */
    public final static int MOVABLE_COUNT = 4;
    /**
     * Also sets how many titles `initDatas` takes; with 4, all four titles are used and the bar
     * stays fixed.
     */
    private int tabCount = MOVABLE_COUNT;
    private List<Fragment> fragments;

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_policy);
        ButterKnife.bind(this);
        mTitleView.setText("通知通告");
        mViewPager.setOffscreenPageLimit(0);
        // Must run before the two calls below, which read `fragments` and `tabs`.
        initDatas();
        initViewPager();
        initTabLayout();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0
        );
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initTabLayout() {
        // With `tabCount` 4, `4 > 4` is false, so `MODE_FIXED` is chosen.
        mToolbarTab.setTabMode(tabCount > MOVABLE_COUNT ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        // Creates one tab per pager page; the loop below expects a tab at every index of `tabs`,
        // so the pager needs at least as many pages as titles.
        mToolbarTab.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = mToolbarTab.getTabAt(i);
            // Inflated without attaching to the tab bar; `setCustomView` places it in the tab
            // instead.
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.tabview_main, mToolbarTab, false);
            tv.setText(tabs.get(i));
            tab.setCustomView(tv);
        }
        RegularExpressionUtils.reflex(this, mToolbarTab, tabCount);
    }

    private void initDatas() {
        tabs = new ArrayList<>();
        String[] title = {"发文", "通知", "通告", "其他"};
        // `subList(0, tabCount)` takes the first `tabCount` titles; a `tabCount` above 4 would
        // throw `IndexOutOfBoundsException`.
        tabs.addAll(Arrays.asList(title).subList(0, tabCount));
        fragments = new ArrayList<>();
        PostFragment postFragment = new PostFragment();
        NoticeFragment noticeFragment = new NoticeFragment();
        NoticenFragment noticenFragment = new NoticenFragment();
        OtherFragment otherFragment = new OtherFragment();
        // Fragment order must match the title order, so page 0 (`PostFragment`) sits under 发文 and
        // page 3 (`OtherFragment`) under 其他.
        fragments.add(postFragment);
        fragments.add(noticeFragment);
        fragments.add(noticenFragment);
        fragments.add(otherFragment);
    }

    private void initViewPager() {
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
    }
}
