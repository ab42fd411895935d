/*
 * Shows the activity_jifen_shen_qing layout under a green, light-mode status bar; it reads no
 * intent data, builds nothing in initView and sends no HTTP requests of its own.
 */
package com.zalnetro.cf.activity.saler;

import android.os.Bundle;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.StatusBarUtil;

import okhttp3.FormBody;

public class JifenShenQingActivity extends BaseActivity {

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(final Bundle savedInstanceState) {

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, final FormBody body) {

    }

    @Override
    protected void doHttpRequestLockcar(final String url, final FormBody body) {

    }

    @Override
    protected void initStatusBar() {
        // Colours the status bar with the app's base green before the light-mode call below.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set here, after super.onCreate, rather than in the empty initView.
        setContentView(R.layout.activity_jifen_shen_qing);
    }
}
