/*
 * Shows one parts sales order identified by a storeDocumentId passed in the launching Intent.
 * initView sets up the layout and list, then starts a single asynchronous request. The network
 * callback stores the response text and posts a message to a Handler. The Handler parses the JSON,
 * fills the header text views, and shows either the parts list or a placeholder. The back button
 * finishes the activity.
 */
package com.zalnetro.cf.activity.accessory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.AccessoryDetailAdapter;
import com.zalnetro.cf.model.AccessoryDetailModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 配件销售订单详情
 */
public class AccessoryDetailActivity extends BaseActivity {

    /**
     * Message codes posted from the network callback to the handler: GET_SUCCESS means mResult
     * holds the response, and GET_FAIL means the request errored.
     */
    private static final int GET_SUCCESS = 1;
    private static final int GET_FAIL = 2;

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.tv_accessory_detail_name)
    TextView tvAccessoryDetailName;
    @BindView(R.id.tv_accessory_detail_tel)
    TextView tvAccessoryDetailTel;
    @BindView(R.id.tv_accessory_detail_address)
    TextView tvAccessoryDetailAddress;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.include_accessory_detail_nodata)
    LinearLayout noData;
    @BindView(R.id.rv_accessory_detail)
    RecyclerView rvAccessoryDetail;
    @BindView(R.id.srl_accessory_detail)
    SwipeRefreshLayout srlAccessoryDetail;
    @BindView(R.id.tv_accessory_detail_date)
    TextView tvAccessoryDetailDate;

    private AccessoryDetailAdapter accessoryDetailAdapter;
    /**
     * Passed unchanged to the adapter constructor; this class uses it nowhere else.
     */
    private int pageSize = 500000;
    /**
     * Written in onFinish just before GET_SUCCESS is posted, so the handler reads the response
     * that triggered the message.
     */
    private String mResult;
    private String storeDocumentId;

    /**
     * Created empty in initView before the request and handed to the adapter by reference, so the
     * adapter sees items later appended to this list.
     */
    private List<AccessoryDetailModel.BodyBean.ResultBean.PartListBean> mDataBeans;
    private AccessoryDetailModel accessoryDetailModel;

    /**
     * Built when the activity is constructed, so messages run on that thread and the view updates
     * below are not made from the network callback.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ((SimpleItemAnimator) rvAccessoryDetail.getItemAnimator()).setSupportsChangeAnimations(false);
                    // If onFinish delivered null, only the dialog is dismissed and the views keep
                    // their previous state.
                    if (mResult != null) {
                        accessoryDetailModel = gson.fromJson(mResult, AccessoryDetailModel.class);
                        // A missing body or result is handled the same way as a request failure:
                        // the placeholder is shown and the list is hidden.
                        if (accessoryDetailModel.getBody() != null && accessoryDetailModel.getBody().getResult() != null) {
                            String name = accessoryDetailModel.getBody().getResult().getTurnInUserName();
                            String mobile = accessoryDetailModel.getBody().getResult().getTurnInUserMobile();
                            String address = accessoryDetailModel.getBody().getResult().getTookAddress();
                            String createTime = accessoryDetailModel.getBody().getResult().getCreateTime();
                            tvAccessoryDetailName.setText(name);
                            tvAccessoryDetailTel.setText(mobile);
                            tvAccessoryDetailAddress.setText(address);
                            tvAccessoryDetailDate.setText("提交日期：" + createTime);
                            if (accessoryDetailModel.getBody().getResult().getPartList() != null) {
                                // Appends rather than replaces; the list starts empty because
                                // getAccessoryDetail is called once, from initView.
                                mDataBeans.addAll(accessoryDetailModel.getBody().getResult().getPartList());
                                // A part list that is present but empty passes the null check yet
                                // fails this test, so neither the list nor the placeholder has its
                                // visibility changed.
                                if (mDataBeans.size() > 0) {
                                    noData.setVisibility(View.GONE);
                                    rvAccessoryDetail.setVisibility(View.VISIBLE);
                                    // The first load creates and attaches the adapter; on any
                                    // later load the existing adapter shares mDataBeans and is
                                    // only notified.
                                    if (accessoryDetailAdapter == null) {
                                        accessoryDetailAdapter = new AccessoryDetailAdapter(AccessoryDetailActivity.this, mDataBeans, pageSize);
                                        rvAccessoryDetail.setAdapter(accessoryDetailAdapter);
                                    } else {
                                        accessoryDetailAdapter.notifyItemRemoved(accessoryDetailAdapter.getItemCount());
                                        accessoryDetailAdapter.notifyItemRangeChanged(0, mDataBeans.size());
                                    }

                                    accessoryDetailAdapter.buttonSetOnclick(new AccessoryDetailAdapter.ButtonInterface() {
                                        @Override
                                        public void onItemclick(View view, int i) {
                                        }
                                    });
                                }

                            } else {
                                noData.setVisibility(View.VISIBLE);
                                statpic.setBackgroundResource(R.drawable.oval);
                                rvAccessoryDetail.setVisibility(View.GONE);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            statpic.setBackgroundResource(R.drawable.oval);
                            rvAccessoryDetail.setVisibility(View.GONE);
                        }
                    }
                    break;
                // On error the dialog is dismissed and the placeholder replaces the list; the
                // error text is toasted separately from the callback.
                case GET_FAIL:
                    mDialogUtils.dialogDismiss();
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.oval);
                    rvAccessoryDetail.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            storeDocumentId = intent.getStringExtra("storeDocumentId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accessory_detail);
        ButterKnife.bind(this);
        titleView.setText("配件销售订单");

        // Disables the pull-to-refresh gesture; the layout stays only as a container.
        srlAccessoryDetail.setEnabled(false);

        // A GridLayoutManager with one span lays items out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvAccessoryDetail.setLayoutManager(layoutManager);

        mDataBeans = new ArrayList<>();
        getAccessoryDetail();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this,
                "http://app.example:3589/service_system/",
                url, body, new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // Only responses for the order-detail endpoint are stored and handed to
                        // the handler; a response for any other URL is not handled here.
                        if (url.contains("storeHouse/checkBackwardTone.do?")) {
                            mResult = result;
                            handler.sendEmptyMessage(GET_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        handler.sendEmptyMessage(GET_FAIL);
                        onUiThreadToast(errStr);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // On an expired token, every tracked activity is closed before the
                        // token-out handling runs.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(AccessoryDetailActivity.this, tokenError);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.back_view, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back button simply finishes the activity; nothing is saved and no result is set.
            case R.id.back_view:
                handleBack();
                break;
            case R.id.refresh:
                break;
        }
    }

    /**
     * Back
     */
    private void handleBack() {
        finish();
    }

    private void getAccessoryDetail() {
        // The token and document id are appended as query parameters of the relative path, and the
        // body is null; the base address is added in doHttpRequestThreeServices.
        doHttpRequestThreeServices("storeHouse/checkBackwardTone.do?token=" + mLoginModel.getToken()
                + "&storeDocumentId=" + storeDocumentId, null);
    }
}
