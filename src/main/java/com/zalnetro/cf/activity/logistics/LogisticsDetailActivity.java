/*
 * Shows one logistics order and lets the signed-in dealer submit a bid price on it. initIntentData
 * reads the order id and a price-display flag, then initView prepares the line list and calls
 * getListDEtail. getListDEtail requests the details through doHttpRequestThreeServices. That
 * method's callback stores the parsed reply in mLogisticsDetailModel and posts a message code to
 * handler, which fills every view. A bid goes through submitPrice to the same request method; on
 * success the details are reloaded. Both requests share one callback, which chooses its branch by
 * a substring of the URL.
 */
package com.zalnetro.cf.activity.logistics;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.LogisticsDetailAdapter;
import com.zalnetro.cf.eventmodel.RefreshlLogModel;
import com.zalnetro.cf.model.LogisticsDetailModel;
import com.zalnetro.cf.ui.LogisTicsAlertDialog;
import com.zalnetro.cf.ui.MaxRecyclerView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class LogisticsDetailActivity extends BaseActivity {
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
    @BindView(R.id.liu_num_txt)
    TextView liu_num_txt;
    @BindView(R.id.myMaxRecyclerView)
    MaxRecyclerView mMyMaxRecyclerView;
    @BindView(R.id.audit_lin)
    LinearLayout mAuditLin;
    @BindView(R.id.pay_txt)
    TextView pay_txt;
    @BindView(R.id.creat_time_txt)
    TextView creat_time_txt;
    @BindView(R.id.address_txt)
    TextView address_txt;
    @BindView(R.id.audit_price_txt)
    TextView mAuditPriceTxt;
    @BindView(R.id.arrive_time_txt)
    TextView mArriveTimeTxt;
    @BindView(R.id.time_txt)
    TextView mTimeTxt;
    @BindView(R.id.kaipiao_txt)
    TextView mKaipiaoTxt;
    @BindView(R.id.car_type_txt)
    TextView mCarTypeTxt;
    @BindView(R.id.fahuo_company_txt)
    TextView mFahuoCompanyTxt;
    @BindView(R.id.detail_txt)
    TextView mDetailTxt;
    @BindView(R.id.my_time_txt)
    TextView mMyTimeTxt;
    @BindView(R.id.youxiao_time_txt)
    TextView youxiao_time_txt;
    @BindView(R.id.my_price_btn)
    Button mMyPriceBtn;
    @BindView(R.id.total_num_txt)
    TextView mTotalNumTxt;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.my_price_txt)
    TextView mMyPriceTxt;
    @BindView(R.id.last_price)
    TextView mLastPrice;
    @BindView(R.id.last_price_txt)
    TextView mLastPriceTxt;
    /**
     * Order id from the intent; stays 0 when the extra is absent.
     */
    private int logisticsId;
    /**
     * Forwarded unchanged as the checkExaminePrice query value; defaults to 1 when the extra is
     * absent.
     */
    private int checkExaminePriceShow;
    private LogisticsDetailAdapter mLogisticsAdapter;
    /**
     * Backing list handed to the adapter. It is refilled in place, never replaced, so the adapter
     * keeps seeing it.
     */
    private List<LogisticsDetailModel.BodyBean.ResultBean.LineListBean> mLineListBeans;
    /**
     * Written by the network callback and read only by handler on GET_LOG_SUCCESS, so it is set
     * before that message is sent.
     */
    private LogisticsDetailModel mLogisticsDetailModel;
    /**
     * Message codes for handler: positive values are successes, negative values are the matching
     * failures.
     */
    private static final int GET_LOG_SUCCESS = 1;
    private static final int GET_LOG_ERROR = -1;
    private static final int SUBMIT_LOG_SUCCESS = 2;
    private static final int SUBMIT_LOG_ERROR = -2;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            logisticsId = intent.getIntExtra("logisticsId", 0);
            checkExaminePriceShow = intent.getIntExtra("checkExaminePriceShow", 1);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logistics_detail);
        ButterKnife.bind(this);
        mTitleView.setText("物流详情");
        mLineListBeans = new ArrayList<>();
        mMyMaxRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, getResources()
                .getDimensionPixelOffset(R.dimen.y10), getResources()
                .getColor(R.color.bgColor_dark)));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyMaxRecyclerView.setLayoutManager(layoutManager);
        // The list sits inside mMyScrollView, so turning off its own nested scrolling lets the
        // outer view scroll everything together.
        mMyMaxRecyclerView.setNestedScrollingEnabled(false);
        mMyScrollView.setVisibility(View.VISIBLE);
        // The bid button stays disabled until details arrive; GET_LOG_SUCCESS enables it unless
        // the order status forbids bidding.
        mMyPriceBtn.setEnabled(false);
        getListDEtail(logisticsId, checkExaminePriceShow);
    }

    /**
     * All view updates after a request go through this handler, which is created with the
     * activity. The callbacks only send it a code.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_LOG_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mMyScrollView.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                    // The button is enabled first and then disabled again for status 0 or 2, each
                    // with its own label. Any other status keeps the current label. For example,
                    // status 2 gives the ended label with the button disabled.
                    mMyPriceBtn.setEnabled(true);
                    if (mLogisticsDetailModel.getBody().getResult().getStatus() == 0) {
                        mMyPriceBtn.setText("已关闭");
                        mMyPriceBtn.setEnabled(false);
                    } else if (mLogisticsDetailModel.getBody().getResult().getStatus() == 2) {
                        mMyPriceBtn.setText("已结束");
                        mMyPriceBtn.setEnabled(false);
                    }
                    // Type 1 shows "no" and type 2 shows "yes" for the invoice field; any other
                    // type leaves the previous text.
                    switch (mLogisticsDetailModel.getBody().getResult().getType()) {
                        case 1:
                            mKaipiaoTxt.setText("否");
                            break;
                        case 2:
                            mKaipiaoTxt.setText("是");
                            break;
                    }
                    if (mLogisticsDetailModel.getBody().getResult().getVehicleRequirements() != null && !TextUtils.isEmpty(mLogisticsDetailModel.getBody().getResult().getVehicleRequirements())) {
                        mCarTypeTxt.setText(mLogisticsDetailModel.getBody().getResult().getVehicleRequirements());
                    } else {
                        mCarTypeTxt.setText("无");
                    }
                    if (mLogisticsDetailModel.getBody().getResult().getDeliveryCompany() != null && !TextUtils.isEmpty(mLogisticsDetailModel.getBody().getResult().getDeliveryCompany())) {
                        mFahuoCompanyTxt.setText(mLogisticsDetailModel.getBody().getResult().getDeliveryCompany());
                    } else {
                        mFahuoCompanyTxt.setText("");
                    }
                    // The list is cleared and refilled rather than reassigned because the adapter
                    // holds this same instance. On a reload, notifyDataSetChanged then shows the
                    // new lines.
                    mLineListBeans.clear();
                    mLineListBeans.addAll(mLogisticsDetailModel.getBody().getResult().getLineList());
                    if (mLogisticsAdapter == null) {
                        mLogisticsAdapter = new LogisticsDetailAdapter(LogisticsDetailActivity.this, mLineListBeans);
                        mMyMaxRecyclerView.setAdapter(mLogisticsAdapter);
                    } else {
                        mLogisticsAdapter.notifyDataSetChanged();
                    }

                    // A checkExaminePrice of 0 shows the examined-price row, plus the remark row
                    // when a remark is present. Any other value hides the price rows and leaves
                    // mAuditLin as it was.
                    if (mLogisticsDetailModel.getBody().getResult().getCheckExaminePrice() == 0) {
                        mLastPrice.setVisibility(View.VISIBLE);
                        mLastPriceTxt.setVisibility(View.VISIBLE);
                        if (mLogisticsDetailModel.getBody().getResult().getExamineRemark() != null && !TextUtils.isEmpty(mLogisticsDetailModel.getBody().getResult().getExamineRemark())) {
                            mAuditLin.setVisibility(View.VISIBLE);
                            mAuditPriceTxt.setText(mLogisticsDetailModel.getBody().getResult().getExamineRemark());
                        } else {
                            mAuditLin.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(mLogisticsDetailModel.getBody().getResult().getExaminePrice())) {
                            // Appending "" turns the value into a String for setText.
                            mLastPriceTxt.setText(mLogisticsDetailModel.getBody().getResult().getExaminePrice() + "");
                        } else {
                            mLastPriceTxt.setText("无");
                        }
                    } else {
                        mLastPrice.setVisibility(View.GONE);
                        mLastPriceTxt.setVisibility(View.GONE);
                    }

                    creat_time_txt.setText(mLogisticsDetailModel.getBody().getResult().getCreateTime());
                    InitMachineImageUtils.payType(mLogisticsDetailModel.getBody().getResult().getPaymentType(), pay_txt);
                    address_txt.setText(mLogisticsDetailModel.getBody().getResult().getStartAddress() + "——" + mLogisticsDetailModel.getBody().getResult().getEndAddress());
                    liu_num_txt.setText("流水号：" + mLogisticsDetailModel.getBody().getResult().getLogisticsNum());
                    mTimeTxt.setText(mLogisticsDetailModel.getBody().getResult().getDeliveryTime());
                    mArriveTimeTxt.setText(mLogisticsDetailModel.getBody().getResult().getArrivalTime());
                    // The helper writes the formatted update time straight into mMyTimeTxt; the
                    // next two helpers likewise write into their given views.
                    InitMachineImageUtils.nowTime(mLogisticsDetailModel.getBody().getResult().getUpdateTime(), mMyTimeTxt);
                    InitMachineImageUtils.nowCompany(String.valueOf(mLogisticsDetailModel.getBody().getResult().getCompanyCount()), mTotalNumTxt);
                    if (!TextUtils.isEmpty(mLogisticsDetailModel.getBody().getResult().getShippingInstructions())) {
                        mDetailTxt.setText(mLogisticsDetailModel.getBody().getResult().getShippingInstructions());
                    } else {
                        mDetailTxt.setText("无");
                    }
                    InitMachineImageUtils.myPrice(mLogisticsDetailModel.getBody().getResult().getMyPrice(), mMyPriceTxt);
                    // Shows the validity window on two lines: a start line, then an end line.
                    youxiao_time_txt.setText("起 " + mLogisticsDetailModel.getBody().getResult().getBeginTime() + "\n" + "止 " + mLogisticsDetailModel.getBody().getResult().getEndTime());
                    break;
                case GET_LOG_ERROR:
                    mDialogUtils.dialogDismiss();
                    mMyScrollView.setVisibility(View.GONE);
                    // The reply is not shown, so the no-data panel with its refresh control takes
                    // the content's place.
                    mNoData.setVisibility(View.VISIBLE);
                    break;

                case SUBMIT_LOG_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Tells other subscribers that the order changed, then reloads this screen so
                    // the button state and "my price" reflect the new bid.
                    EventBus.getDefault().post(new RefreshlLogModel());
                    getListDEtail(logisticsId, checkExaminePriceShow);
                    break;
                case SUBMIT_LOG_ERROR:
                    mDialogUtils.dialogDismiss();
                    // Re-enables the button that submitPrice disabled, so the dealer can bid
                    // again.
                    mMyPriceBtn.setEnabled(true);
                    break;
            }
        }
    };

    @Override
    @TargetApi(17)
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        // Only the detail request hides both the content and the no-data panel while loading; a
        // bid request leaves the screen as it is.
        if (url.contains("logistics/checkLogistics.do?")) {
            mMyScrollView.setVisibility(View.GONE);
            mNoData.setVisibility(View.GONE);
        }
        OkHttpUtils.doAsyn(this, "http://api.example:3589/app_system/", url, body,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String str) {
                        if (url.contains("logistics/checkLogistics.do?")) {
                            // The model is set before the message is sent, so the handler always
                            // reads this reply.
                            mLogisticsDetailModel = gson.fromJson(str, LogisticsDetailModel.class);
                            // isDestroyed needs API 17, hence the TargetApi annotation. Replies
                            // that arrive after the activity is destroyed are dropped.
                            if (!isDestroyed()) {
                                handler.sendEmptyMessage(GET_LOG_SUCCESS);
                            }
                        } else if (url.contains("logistics/tenderLogistics.do?")) {
                            if (!isDestroyed()) {
                                handler.sendEmptyMessage(SUBMIT_LOG_SUCCESS);
                            }
                        }
                    }

                    @Override
                    public void onError(String str) {
                        // Both request types toast the error text before signalling their own
                        // failure code.
                        onUiThreadToast(str);
                        if (url.contains("logistics/checkLogistics.do?")) {
                            if (!isDestroyed()) {
                                handler.sendEmptyMessage(GET_LOG_ERROR);
                            }
                        } else if (url.contains("logistics/tenderLogistics.do?")) {
                            if (!isDestroyed()) {
                                handler.sendEmptyMessage(SUBMIT_LOG_ERROR);
                            }
                        }
                    }

                    @Override
                    public void onTokenOut(String back) {
                        // When the token has expired, all activities are cleared and
                        // RegularExpressionUtils handles the re-login step.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(LogisticsDetailActivity.this, back);
                    }
                });
    }

    /**
     * This screen makes no lock-car requests, so the override is empty.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick({R.id.back_view, R.id.refresh, R.id.my_price_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.refresh:
                getListDEtail(logisticsId, checkExaminePriceShow);
                break;
            case R.id.my_price_btn:
                submitPrice();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling as well.
        finish();
    }

    private void submitPrice() {
        final LogisTicsAlertDialog mLogisTicsAlertDialog = new LogisTicsAlertDialog(this);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's price field bring up the soft keyboard.
        mLogisTicsAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mLogisTicsAlertDialog.setDialogClickListener(new LogisTicsAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok(String price) {
                // An empty price only shows a toast, and no request is sent.
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showLongToast(LogisticsDetailActivity.this, "请输入竞标价格");
                } else {
                    FormBody mFormBody = new FormBody.Builder()
                            .add("logisticsId", String.valueOf(logisticsId))
                            .add("dealerId", mLoginModel.getUid())
                            .add("price", price)
                            .build();
                    doHttpRequestThreeServices("logistics/tenderLogistics.do?", mFormBody);
                    // Disabled right after sending to block duplicate bids; SUBMIT_LOG_ERROR
                    // re-enables it, and on success the reload decides.
                    mMyPriceBtn.setEnabled(false);
                }
            }

            @Override
            public void onDialogClicancle() {

            }
        });
    }

    /**
     * The parameters share names with the fields, and callers pass those fields. The query always
     * sends status=2 along with the dealer id from mLoginModel.
     */
    private void getListDEtail(int logisticsId, int checkExaminePriceShow) {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("logistics/checkLogistics.do?logisticsId=" + logisticsId + "&dealerId=" + mLoginModel.getUid() + "&status=2&checkExaminePrice=" + checkExaminePriceShow, null);
        } else {
            // When offline no request is made. The no-data panel shows with a Wi-Fi image, and the
            // scroll view's visibility is left unchanged.
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
}
