/*
 * Shows the machines on one shipping invoice and opens a stock-machine detail screen for the row
 * tapped. The invoice id arrives by intent. initView creates the lists, requests page 1 through
 * getGuanli and configures the RecyclerView. doHttpRequestThreeServices routes each response by
 * its URL path: the invoice check fills mDataBeans, the store query fills mDataBeanList, and each
 * outcome is posted as a message code to mHandler, which applies it on the main thread. After a
 * successful invoice load, each machine's meeting status is copied into mstatus and setAdapter
 * creates or refreshes the list.
 */
package com.zalnetro.cf.activity.saler;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.distributor.KucunMachineDetail;
import com.zalnetro.cf.adapter.SalerMachinefwzListViewAdapter;
import com.zalnetro.cf.model.FaYundanDetailModel;
import com.zalnetro.cf.model.WareModel;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class SaleFwzActivity extends BaseActivity {

    /**
     * Message codes come in pairs per request type: a positive value for success and its negation
     * for failure (1/-1, 2/-2, 3/-3).
     */
    private static final int GET_MACHINE_INFO_OK = 1;
    private static final int GET_MACHINE_INFO_ERROR = -1;
    private static final int RUKU_SUCCESS = 2;
    private static final int RUKU_FAUIL = -2;
    private static final int GET_WARE_SUCCESS = 3;
    private static final int GET_WARE_FAUIL = -3;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myrepaieListview)
    RecyclerView mMyrepaieListview;
    private SalerMachinefwzListViewAdapter mDistributorMachineListViewAdapter;

    /**
     * Store list, replaced on each selectStore response.
     */
    private List<WareModel.BodyBean.ResultBean.DataBean> mDataBeanList;
    /**
     * Machines on the invoice; cleared and refilled on each invoice load and read by the adapter
     * by reference.
     */
    private List<FaYundanDetailModel.BodyBean.ResultBean.MachineListBean.DataBean> mDataBeans;

    private FaYundanDetailModel mFaYundanDetailModel;
    private List<Boolean> mBooleanList;
    private List<Integer> postionList;
    private String invoiceNo;
    private String invoiceId;
    private String roleId;
    private WareModel mWareModel;
    /**
     * Meeting status for each machine, appended in the same order as mDataBeans.
     */
    private List<Integer> mstatus;
    private List<String> mStringList;
    private String wareId;
    private MachineTypeSelector machineTypeSelector;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    // On failure the list is hidden and the no-data panel shows a status image in
                    // its place.
                    mMyrepaieListview.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);

                    break;
                case GET_MACHINE_INFO_OK:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyrepaieListview.setVisibility(View.VISIBLE);
                    // Copies each machine's meeting status, following the order of mDataBeans.
                    for (int i = 0; i < mDataBeans.size(); i++) {
                        mstatus.add(mDataBeans.get(i).getMeetingStatus());
                    }
                    setAdapter();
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
            // invoiceId is the value getGuanli places in the request URL; roleId and invoiceNo are
            // only stored.
            invoiceId = intent.getStringExtra("invoiceId");//发运单id
            invoiceNo = intent.getStringExtra("invoiceNo");//发运单号
            roleId = intent.getStringExtra("roleId");//角色id
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sale_fwz);
        ButterKnife.bind(this);
        mTitleView.setText("发运单详情");
        mDataBeans = new ArrayList<>();
        mBooleanList = new ArrayList<>();
        postionList = new ArrayList<>();
        mDataBeanList = new ArrayList<>();//仓库
        mstatus = new ArrayList<>();
        mStringList = new ArrayList<>();
        // The request starts here, but the adapter is attached only later, when mHandler handles
        // the result.
        getGuanli(1);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyrepaieListview.setLayoutManager(layoutManager);
        // Adds a horizontal divider between rows, using dimension y2 for thickness and
        // bgColor_dark for colour.
        mMyrepaieListview.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Each request opens the progress dialog and hides the no-data panel until a result
        // arrives.
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.service.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String result) {
                // One callback serves both requests; a path fragment in the url decides which
                // model to parse and which list to fill.
                if (url.contains("deliver/checkInvoice.do?")) {
                    // Clearing before addAll makes a refresh replace the machine list instead of
                    // extending it.
                    mDataBeans.clear();
                    mFaYundanDetailModel = gson.fromJson(result, FaYundanDetailModel.class);
                    mDataBeans.addAll(mFaYundanDetailModel.getBody().getResult().getMachineList().getData());
                    mHandler.sendEmptyMessage(GET_MACHINE_INFO_OK);
                } else if (url.contains("locationRecord/selectStore.do?")) {
                    mDataBeanList.clear();
                    mWareModel = gson.fromJson(result, WareModel.class);
                    mDataBeanList.addAll(mWareModel.getBody().getResult().getData());
                    mHandler.sendEmptyMessage(GET_WARE_SUCCESS);
                }
            }

            @Override
            public void onError(String mError) {
                // Errors are routed by the same path test. No toast is shown here, only the
                // failure message code.
                if (url.contains("deliver/checkInvoice.do?")) {
                    mHandler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                } else if (url.contains("locationRecord/selectStore.do?")) {
                    mHandler.sendEmptyMessage(GET_WARE_FAUIL);
                }
            }

            @Override
            public void onTokenOut(String tokenOut) {
                // When the token expires, every activity is closed before the token-out handler
                // runs with this activity as context.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SaleFwzActivity.this, tokenOut);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @OnClick({R.id.back_view, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();//点击返回
                break;
            case R.id.refresh:
                // Refresh always reloads page 1.
                getGuanli(1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void getGuanli(int mPager) { // 获取发运单机器列表
        // With no network, no request is made and the dialog never opens; the no-data panel shows
        // the wifi image instead.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // Sends the page number with a page size of 100. Within this class, only page 1 is
            // ever requested.
            doHttpRequestThreeServices("deliver/checkInvoice.do?invoiceId=" + invoiceId + "&pageNum=" + mPager + "&pageSize=100", null); //发运单详情
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    private void setAdapter() {
        // The adapter is created on the first load; later loads only notify it, since it shares
        // mDataBeans.
        if (mDistributorMachineListViewAdapter == null) {
            mDistributorMachineListViewAdapter = new SalerMachinefwzListViewAdapter(this, mDataBeans);
            mMyrepaieListview.setAdapter(mDistributorMachineListViewAdapter);
        } else {
            mDistributorMachineListViewAdapter.notifyDataSetChanged();
        }
        // The listener is set again after each load. Position indexes mDataBeans, and the
        // machine's bar code is sent under the key "imei".
        mDistributorMachineListViewAdapter.buttonSetOnclick(new SalerMachinefwzListViewAdapter.ButtonInterface() {

            @Override
            public void onItemclick(View v, int position) {

                Intent intentKucunMachineDetail = new Intent(SaleFwzActivity.this, KucunMachineDetail.class);
                intentKucunMachineDetail.putExtra("imei", mDataBeans.get(position).getBarCode());
                startActivity(intentKucunMachineDetail);

            }
        });
    }


}
