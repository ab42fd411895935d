/*
 * Hosts the maintenance handbook as tabbed pages in a view pager, built from a barcode passed in
 * the Intent. initView binds the views, sets the title and wires MaintenanceHandbookAdapter to the
 * pager and the sliding tab strip. When the static fragmentNum equals 1, back presses go first to
 * HandbookPlanFragment's static web view. That fragment's page history is unwound before the
 * activity closes.
 */
package com.zalnetro.cf.activity.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.MaintenanceHandbookAdapter;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.CustomScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import okhttp3.FormBody;

public class MaintenanceHandbookActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.toolbar_tab)
    SlidingTabLayout mToolbarTab;
    @BindView(R.id.fragment_container)
    CustomScrollViewPager mFragmentContainer;

    private String barCode;
    /**
     * Static and public; this class never assigns it and only reads it in onBackPressed, where 1
     * sends back presses to the plan fragment's web view.
     */
    public static int fragmentNum = 0;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The barcode is passed to MaintenanceHandbookAdapter when the pager is built.
            barCode = intent.getStringExtra("barCode");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintenance_handbook);
        ButterKnife.bind(this);
        titleView.setText("保养手册");
        initViewPager();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.back_view, 2131298599})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    private void initViewPager() {

        MaintenanceHandbookAdapter maintenanceHandbookAdapter = new MaintenanceHandbookAdapter(getSupportFragmentManager(), barCode);
        // Keeping up to two pages alive on each side of the current one means switching tabs does
        // not recreate their fragments.
        mFragmentContainer.setOffscreenPageLimit(2);
        mFragmentContainer.setAdapter(maintenanceHandbookAdapter);
        // The adapter is set first because the tab strip builds its tabs from the pager's adapter.
        mToolbarTab.setViewPager(mFragmentContainer);
        mFragmentContainer.setCurrentItem(0);

    }

    @Override
    public void onBackPressed() {
        // Each level falls back to the normal back behaviour, so a null web view or an empty
        // history simply closes the activity.
        if (fragmentNum == 1) {
            if (HandbookPlanFragment.webView != null) {
                if (HandbookPlanFragment.webView.canGoBack()) {
                    HandbookPlanFragment.webView.goBack();// 返回前一个页面
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
