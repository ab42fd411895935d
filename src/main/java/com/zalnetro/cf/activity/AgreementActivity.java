/*
 * Shows the agreement screen. initView sets the layout, writes the title and makes the back button
 * finish the screen. initStatusBar colours the status bar green and switches to light mode. The
 * screen sends no requests, so both HTTP hooks from BaseActivity are left empty.
 */
package com.zalnetro.cf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.ui.StatusBarUtil;

import okhttp3.FormBody;

/**
 * 用户协议: the user agreement text, opened from registration and from "about us".
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void initIntentData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agreement);
        ((TextView) findViewById(R.id.title_view)).setText("用户协议");
        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
}
