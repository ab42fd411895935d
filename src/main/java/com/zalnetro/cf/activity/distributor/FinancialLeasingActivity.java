/*
 * Shows the financing lease page in a WebView that has JavaScript enabled and a bridge object
 * named "android". It loads BASE_FIN followed by "token=" and the login token. Followed links stay
 * in the same WebView, and the hardware back key walks the page history, while the title-bar back
 * ends the screen at once.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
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
import com.zalnetro.cf.utils.JavascriptCloseInterface;
import com.zalnetro.cf.utils.NetworkThreeServicesUtils;

import okhttp3.FormBody;

/**
 * 金融租赁: the financing lease web page for the logged-in user. The page closes this screen by
 * calling android.over(); back steps back through its pages first.
 */
public class FinancialLeasingActivity extends BaseActivity {

    private WebView webview;

    @Override
    protected void initIntentData() {

    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_page);
        ((TextView) findViewById(R.id.title_view)).setText("金融租赁");
        // The title-bar back finishes the screen directly and skips the web history, unlike
        // onBackPressed.
        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview = (WebView) findViewById(R.id.webview);
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // The page can reach this activity through the object registered as "android", which it
        // can call only because JavaScript is enabled above.
        webview.addJavascriptInterface(new JavascriptCloseInterface(this), "android");
        webview.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps every followed link in this WebView
            // instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient());
        // With no login model, the token part is left empty, so the URL ends with "token=".
        webview.loadUrl(NetworkThreeServicesUtils.BASE_FIN + "token=" + (mLoginModel != null ? mLoginModel.getToken() : ""));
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
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
