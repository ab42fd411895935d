/*
 * Shows the user's orders as tabbed pages. initView sets the layout, binds the views, sets the
 * title and calls initViewPager. initViewPager gives the pager a UserOrderAdapter built on the
 * support fragment manager, links the tab strip to the pager and opens the first page. The screen
 * sends no requests itself, so both HTTP hooks are empty.
 */
package com.zalnetro.cf.activity.user.superised;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.UserOrderAdapter;
import com.zalnetro.cf.ui.NoScrollViewPager;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.flyco.tablayout.SlidingTabLayout;

import okhttp3.FormBody;

public class MyOrderListActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_tab)
    SlidingTabLayout mToolbarTab;
    @BindView(R.id.fragment_container)
    NoScrollViewPager mViewPager;

    /**
     * No intent extras are needed.
     */
    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.bind(this);

        mTitle.setText("我的订单");
        initViewPager();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * The id switch handles only back, the one view wired to this method.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {

        // Pages come from the adapter through the support fragment manager.
        UserOrderAdapter adapter = new UserOrderAdapter(getSupportFragmentManager());
        // With an offscreen limit of 2, pages up to two positions from the current one stay
        // created during tab switches.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);

        //和ViewPager绑定
        mToolbarTab.setViewPager(mViewPager);

        // The first tab is opened after the strip is linked, so it is selected when the screen
        // appears.
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
