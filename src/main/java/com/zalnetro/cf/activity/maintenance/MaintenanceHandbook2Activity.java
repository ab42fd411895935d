/*
 * Hosts HandbookPlanFragment for the machine named by the barCode extra, under a green status bar.
 * The title bar's back button closes the screen. The back key instead steps back through the
 * fragment's web pages while there are any, reading them through the fragment's static web view.
 */
package com.zalnetro.cf.activity.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.StatusBarUtil;

import okhttp3.FormBody;

/**
 * The maintenance handbook of one machine (extra "barCode") on a single page: the plan web page of
 * HandbookPlanFragment. Back steps back through the web pages before closing the screen.
 */
public class MaintenanceHandbook2Activity extends BaseActivity {

    private String barCode;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Null when the extra is absent. The fragment then keeps its empty default.
            barCode = intent.getStringExtra("barCode");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintenance_handbook2);
        ((TextView) findViewById(R.id.title_view)).setText("保养手册");
        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            HandbookPlanFragment planFragment = new HandbookPlanFragment();
            Bundle planBundle = new Bundle();
            planBundle.putString("barCode", barCode);
            planFragment.setArguments(planBundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, planFragment).commit();
        }
    }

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
    public void onBackPressed() {
        // The null check covers the time when the fragment's view is destroyed; back then closes
        // the screen. Once the web view has no history left, back closes the screen too.
        if (HandbookPlanFragment.webView != null && HandbookPlanFragment.webView.canGoBack()) {
            HandbookPlanFragment.webView.goBack();// 返回前一个页面
        } else {
            super.onBackPressed();
        }
    }
}
