/*
 * Shows the distributor's repair-order list as four swipeable tabs (to be assigned, in progress,
 * not passed, completed), each backed by its own fragment. A title-bar selector switches between
 * whole-machine (type 1) and power (type 2) orders, and a search box supplies a keyword. Each
 * change is broadcast on EventBus as a RefreshDispatchManModel carrying the current tab index, the
 * keyword and the type. Setup runs in a fixed order: tab data and fragments first, then the pager
 * adapter, then the tab strip that mirrors the pager.
 */
package com.zalnetro.cf.activity.distributor;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.MyPagerAdapter;
import com.zalnetro.cf.eventmodel.RefreshDispatchManModel;
import com.zalnetro.cf.fragment.DistributorFinishedFragment;
import com.zalnetro.cf.fragment.DistributorNotPassFragment;
import com.zalnetro.cf.fragment.DistributorProcessingFragment;
import com.zalnetro.cf.fragment.DistributorWaitingFragment;
import com.zalnetro.cf.selectphotos.ViewPagerFixed;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class DiapatchManagementActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.search_detail_view)
    ContainsEmojiEditText mSearchDetailView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.toolbar_tab)
    TabLayout mToolbarTab;
    @BindView(R.id.view_pager)
    ViewPagerFixed mViewPager;
    @BindView(R.id.machine_type)
    TextView machine_type;
    /**
     * Stays 0 until a report type or a popup choice sets it. After that it is 1 for whole machine
     * or 2 for power, and every refresh event carries it.
     */
    private int type;
    private MapSelectPopup mMapSelectPopup;
    private List<String> tabs;

    private List<Fragment> fragments;
    /**
     * Must not exceed the four tab titles in initDatas, or subList there throws
     * IndexOutOfBoundsException.
     */
    private int tabCount = 4;
    public static final int MOVABLE_COUNT = 4;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void initIntentData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_diapatch_management);
        ButterKnife.bind(this);
        mTitleView.setText("维修管理");
        // initViewPager later raises this limit to 4, so that is the value the pager ends with.
        mViewPager.setOffscreenPageLimit(0);
        // initDatas must run before initViewPager, which hands its fragments list to the adapter.
        // initViewPager must run before initTabLayout, because setupWithViewPager builds the tabs
        // from that adapter.
        initDatas();
        initViewPager();
        initTabLayout();
        // getReportType is compared to null, so it is a boxed value. When it is null, no label is
        // set, type stays 0 and no initial refresh is posted. Any non-null value other than 2
        // falls to whole machine.
        if (mLoginModel.getReportType() != null) {
            if (mLoginModel.getReportType() == 2) {
                machine_type.setText("动力");
                type = 2;
                EventBus.getDefault().post(new RefreshDispatchManModel(mViewPager.getCurrentItem(), "", type));

            } else {
                machine_type.setText("整机");
                type = 1;
                EventBus.getDefault().post(new RefreshDispatchManModel(mViewPager.getCurrentItem(), "", type));

            }
        }
    }

    @OnClick({R.id.back_view, R.id.title_search, R.id.machine_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.machine_type:
                showpopupwindow();
                break;
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.title_search:
                // Searches within the current tab and type. The current page index tells listeners
                // which tab the keyword applies to.
                EventBus.getDefault().post(new RefreshDispatchManModel(mViewPager.getCurrentItem(), mSearchDetailView.getText().toString(), type));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    private void initTabLayout() {

        // With tabCount 4 and MOVABLE_COUNT 4, 4 <= 4 picks MODE_FIXED. A fifth tab would switch
        // the strip to scrolling.
        mToolbarTab.setTabMode(tabCount <= MOVABLE_COUNT ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        mToolbarTab.setupWithViewPager(mViewPager);
        // Relies on the pager adapter having produced at least tabs.size() tabs; otherwise
        // getTabAt returns null and setCustomView fails.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = mToolbarTab.getTabAt(i);
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.tabview_main, mToolbarTab, false);
            tv.setText(tabs.get(i));
            tab.setCustomView(tv);
        }
        RegularExpressionUtils.reflex(this, mToolbarTab, tabCount);
    }

    private void initDatas() {
        tabs = new ArrayList<>();
        String[] title = new String[]{"待分配", "进行中", "未通过", "已完成",};
        // With tabCount 4 this copies all four titles. A smaller tabCount keeps only the first
        // ones, but the four fragments are still added below.
        tabs.addAll(Arrays.asList(title).subList(0, tabCount));
        fragments = new ArrayList<>();
        DistributorWaitingFragment adultWorkSheetsFragment = new DistributorWaitingFragment();
        DistributorProcessingFragment distributorProcessingFragment = new DistributorProcessingFragment();
        DistributorNotPassFragment distributorNotPassFragment = new DistributorNotPassFragment();
        DistributorFinishedFragment distributorFinishedFragment = new DistributorFinishedFragment();
        fragments.add(adultWorkSheetsFragment);
        fragments.add(distributorProcessingFragment);
        fragments.add(distributorNotPassFragment);
        fragments.add(distributorFinishedFragment);
    }


    private void initViewPager() {
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps all four fragments alive, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(4);
    }

    private void showpopupwindow() {
        // Captured so the dismiss listener can restore alpha on the same attributes object.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A new popup is built on every tap of the selector and replaces the previous reference.
        mMapSelectPopup = new MapSelectPopup(this, 22);
        // 设置layout在PopupWindow中显示的位置
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.search_detail_view), Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window while the popup is open; the dismiss listener below sets
        // it back to 1.
        lp.alpha = 0.4f; //0.0-1.0
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {//整机
                machine_type.setText("整机");
                type = 1;
                // Clears the keyword so the refresh for the new type starts unfiltered.
                mSearchDetailView.setText("");
                EventBus.getDefault().post(new RefreshDispatchManModel(mViewPager.getCurrentItem(), "", type));
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowClickBaidumap(int MapData) {//动力
                machine_type.setText("动力");
                type = 2;
                mSearchDetailView.setText("");
                EventBus.getDefault().post(new RefreshDispatchManModel(mViewPager.getCurrentItem(), "", type));
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int MapData) {


            }

            @Override
            public void onMapPopupWindowSongjian() {
            }

            @Override
            public void onMapPopupWindowCliCancle() {
                // Cancel only closes the popup. type, the label and the search text stay as they
                // were.
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }
        });
        // 添加pop窗口关闭事件
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether a choice, cancel or a tap outside closed the
                // popup, so the window never stays dimmed.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

}
