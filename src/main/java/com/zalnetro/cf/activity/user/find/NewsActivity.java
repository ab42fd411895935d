/*
 * A single-page web viewer. initIntentData takes the URL from the launching intent, initView sets
 * up a JavaScript-enabled WebView and loads that URL, and onBackPressed uses the WebView's
 * history. newsUrl is shared by the first two methods, so the page loads only if initIntentData
 * ran before initView.
 */
package com.zalnetro.cf.activity.user.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.StatusBarUtil;

import okhttp3.FormBody;

/**
 * One news item: the web page at the "newsUrl" extra. Back steps back through the web pages
 * before closing the screen.
 */
public class NewsActivity extends BaseActivity {

    private WebView webview;
    private String newsUrl;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent. The null is kept and checked
            // before loading, so the screen then shows an empty WebView.
            newsUrl = intent.getStringExtra("newsUrl");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_page);
        ((TextView) findViewById(R.id.title_view)).setText("资讯详情");
        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview = (WebView) findViewById(R.id.webview);
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // This encoding applies only to content that declares no charset of its own.
        webSetting.setDefaultTextEncodingName("utf-8");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient());
        if (newsUrl != null) {
            webview.loadUrl(newsUrl);
        }
    }

    @Override
    protected void initStatusBar() {
        // The green status bar is given 0 as its last argument and light mode is set on it.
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
        // The null check covers a back press that happens before initView has assigned webview.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
