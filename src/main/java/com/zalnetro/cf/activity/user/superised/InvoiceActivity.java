/*
 * Fetches and lists the logistics records for the number passed in the launching intent.
 * initIntentData reads the "invoiceNo" extra. initView sets up a one-column RecyclerView and calls
 * getGoodsList, which either starts an asynchronous request through doHttpRequestThreeServices or,
 * when offline, shows the empty view with a wifi picture. The request callback parses the reply,
 * appends its rows to mListBeans and posts GET_SUCCESS or GET_FAUIL to the handler. The handler
 * then dismisses the progress dialog and switches between the list and the empty view.
 */
package com.zalnetro.cf.activity.user.superised;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.InvoiceAdapter;
import com.zalnetro.cf.model.InvoiceModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myrepaieListview)
    RecyclerView mMyrepaieListview;

    /**
     * Message codes passed from the request callback to the handler; only these two values trigger
     * any handling.
     */
    private static final int GET_SUCCESS = 0x01;
    private static final int GET_FAUIL = -0x01;
    private InvoiceAdapter mInvoiceAdapter;
    private InvoiceModel mInvoiceModel;
    /**
     * Rows given to the adapter; it is filled only by appending in onFinish, never cleared here.
     */
    private List<InvoiceModel.BodyBean.ResultBean.ListBean> mListBeans;
    /**
     * Logistics number from the intent; it stays null if the intent or the extra is absent.
     */
    private String invoiceNo;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mMyrepaieListview.setVisibility(View.VISIBLE);

                    // The first success creates the adapter with mListBeans and attaches it; later
                    // successes only notify, since the rows were already appended to the same
                    // field before the message was sent.
                    if (mInvoiceAdapter == null) {
                        mInvoiceAdapter = new InvoiceAdapter(InvoiceActivity.this, mListBeans);
                        mMyrepaieListview.setAdapter(mInvoiceAdapter);
                    } else {
                        mInvoiceAdapter.notifyDataSetChanged();
                    }
                    break;
                // On failure the list is hidden and the no-data view shows the oval picture,
                // unlike the wifi picture used when there is no network.
                case GET_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mMyrepaieListview.setVisibility(View.GONE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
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
            invoiceNo = intent.getStringExtra("invoiceNo");
        }
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        mListBeans = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mMyrepaieListview.setLayoutManager(gridLayoutManager);
        mTitle.setText("物流信息");
        getGoodsList();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody requestBody) {
        // The dialog is shown and the no-data view hidden before sending; the handler dismisses
        // the dialog once a result arrives.
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(InvoiceActivity.this, "http://app.example:3589/app_system/", url, requestBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Callbacks act only when the URL contains the logistics path, so other requests
                // sent through this method are ignored here.
                if (url.contains("order/getLogisticsInformation.do?")) {
                    mInvoiceModel = gson.fromJson(result, InvoiceModel.class);
                    // Rows are appended before GET_SUCCESS is posted, so the handler always sees
                    // the new data.
                    mListBeans.addAll(mInvoiceModel.getBody().getResult().getList());
                    handler.sendEmptyMessage(GET_SUCCESS);
                }

            }

            @Override
            public void onError(String errStr) {
                if (url.contains("order/getLogisticsInformation.do?")) {
                    handler.sendEmptyMessage(GET_FAUIL);
                }

            }

            @Override
            public void onTokenOut(String mGM_TOKE_ERROR) {
                // On an expired token, every activity is closed first, and then the error string
                // is handed to tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(InvoiceActivity.this, mGM_TOKE_ERROR);
            }
        });
    }

    /**
     * The lock-car request hook has no use on this screen and is left empty.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody requestBody) {

    }


    /**
     * 获取物流
     */
    private void getGoodsList() {
        // The request is sent only when a network is connected; the logistics number goes in the
        // URL query and the form body is null.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("order/getLogisticsInformation.do?logisticsNum=" + invoiceNo, null);
        } else {
            // The offline path never shows the progress dialog, so there is nothing to dismiss.
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
