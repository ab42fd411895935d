/*
 * Shows a machine's maintenance plan as a web page inside a fragment. onCreateView reads the
 * barCode argument and sets up the web view, the first resume loads the handbook URL for that
 * code, and onDestroyView drops the view again. The web view sits in a static field that
 * MaintenanceHandbook2Activity reads on back press. It is therefore non-null only while this
 * fragment's view exists.
 */
package com.zalnetro.cf.activity.maintenance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnetro.cf.R;
import com.zalnetro.cf.fragment.LazyLoadBaseFragment;
import com.zalnetro.cf.utils.NetworkThreeServicesUtils;

import okhttp3.FormBody;

/**
 * The maintenance plan page of one machine (argument "barCode"), the handbook web page. The web
 * view is static so that the hosting screen's back key can step back through its pages.
 */
public class HandbookPlanFragment extends LazyLoadBaseFragment {

    public static WebView webView;
    /**
     * Stays an empty string unless the arguments carry a non-null barCode, so the URL ends in
     * "barCode=" when none is given.
     */
    private String barCode = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_handbook_plan, container, false);
        if (getArguments() != null && getArguments().getString("barCode") != null) {
            barCode = getArguments().getString("barCode");
        }
        webView = (WebView) root.findViewById(R.id.webview);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // Links open in this same web view and are not passed elsewhere. This builds the history
        // that the back key walks through.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        return root;
    }

    @Override
    protected void onFragmentResume(boolean firstResume) {
        if (firstResume) {
            // Loaded on the first resume only, so later resumes keep the page the user has
            // reached.
            webView.loadUrl(NetworkThreeServicesUtils.MAINTENANCE_HANDBOOK + "barCode=" + barCode);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Records 1 in MaintenanceHandbookActivity.fragmentNum whenever this fragment becomes
            // visible. A hidden call leaves it unchanged.
            MaintenanceHandbookActivity.fragmentNum = 1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the activity's back handling doesn't reach a web view whose fragment view is
        // gone.
        webView = null;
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

    @Override
    protected int getLayoutRes() {
        return 0;
    }
}
