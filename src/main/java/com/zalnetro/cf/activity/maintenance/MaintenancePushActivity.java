/*
 * Shows the maintenance items for one machine, identified by a barcode from the Intent, in a
 * JavaScript-enabled web view. A separate server request fills in the machine's model and factory
 * number. initView configures the web view, starts the machine-info request and then loads the
 * page, so both run at the same time. The request callback parses the response into
 * mMachineInformationModel and signals the handler, which updates the two text views on the main
 * thread. Back presses step back through the web view's history before closing the activity.
 */
package com.zalnetro.cf.activity.maintenance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.MachineInformationModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import okhttp3.FormBody;

public class MaintenancePushActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_maintenance_model)
    TextView tvMaintenanceModel;
    @BindView(R.id.tv_maintenance_factory)
    TextView tvMaintenanceFactory;

    private WebSettings webSetting;
    /**
     * Overwritten by the "bar_code" extra; it is used both in the machine-info query and in the
     * page address.
     */
    private String barCode = "";

    /**
     * Written on the network callback thread and read by the handler after the success message.
     */
    private MachineInformationModel mMachineInformationModel;

    private static final int GET_MACHINE_INFORMATION_SUCCESS = 1;
    private static final int GET_MACHINE_INFORMATION_FAIL = 2;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MACHINE_INFORMATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The model text joins series and model names with a hyphen; series "A" and
                    // model "B" give "A-B".
                    InitMachineImageUtils.machineModel(tvMaintenanceModel, mMachineInformationModel.getBody().getResult().getSeriesName() + "-" + mMachineInformationModel.getBody().getResult().getModelName());
                    InitMachineImageUtils.machineCode(MaintenancePushActivity.this, tvMaintenanceFactory, mMachineInformationModel.getBody().getResult().getFactoryNum());
                    break;
                case GET_MACHINE_INFORMATION_FAIL:
                    mDialogUtils.dialogDismiss();
                    // A failure only closes the dialog; the two text views keep whatever the
                    // layout gave them.
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            barCode = intent.getStringExtra("bar_code");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintenance_push);
        ButterKnife.bind(this);
        titleView.setText("保养项目");
        webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // Pages that declare no charset are decoded as UTF-8.
        webSetting.setDefaultTextEncodingName("utf-8"); //设置文字编码

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webview.setWebChromeClient(new WebChromeClient());
        // The info request is started before the page load, so the two run concurrently and either
        // may finish first.
        getMachineDetail();
        webview.loadUrl("http://app.farmservice.example/bytable2/bytable.html?barCode=" + barCode);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // The loading dialog opened here is closed by either handler branch.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.farmservice.example:3589/farm_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the machine-info path is parsed here.
                if (url.contains("machineFlow/getMachineInfo.do?")) {
                    mMachineInformationModel = gson.fromJson(result, MachineInformationModel.class);
                    handler.sendEmptyMessage(GET_MACHINE_INFORMATION_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // The failure message is sent whatever the URL, so the dialog is dismissed on
                // every error.
                handler.sendEmptyMessage(GET_MACHINE_INFORMATION_FAIL);
            }

            @Override
            public void onTokenOut(String result) {
                // On an expired token every activity is closed before tokenOut handles the
                // server's result.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(MaintenancePushActivity.this, result);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick(R.id.back_view)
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

    @Override
    public void onBackPressed() {
        // Back first walks the web view's own history and only closes the activity when there is
        // nothing left to go back to.
        if (webview.canGoBack()) {
            webview.goBack();// 返回前一个页面
        } else {
            super.onBackPressed();
        }
    }

    private void getMachineDetail() {
        // The barcode goes into the query string, so no form body is sent.
        doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + barCode, null);
    }
}
