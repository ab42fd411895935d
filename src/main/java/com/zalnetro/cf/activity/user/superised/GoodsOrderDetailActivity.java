/*
 * Shows the detail page for one farm-supply order. It reads the order id from the launching
 * intent, requests the order from the server, and fills in the receiver, the goods list and the
 * action buttons from the response. Every request goes through doHttpRequestThreeServices, whose
 * callbacks choose a message code by matching the request path and send it to handler, so view
 * changes for these requests happen in handleMessage. The parsed order in mMyOrderDetail and the
 * goods in mGoodsListBeans are shared by the network callback, the adapter and the click handlers.
 * A successful cancel or payment reloads the order and posts a RefeshOrderModel event on the
 * default EventBus.
 */
package com.zalnetro.cf.activity.user.superised;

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
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.OrderGoodsDetailAdapter;
import com.zalnetro.cf.eventmodel.RefeshOrderModel;
import com.zalnetro.cf.model.MyOrderDetail;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 农资商城=我的订单=订单详情
 */

public class GoodsOrderDetailActivity extends BaseActivity {
    //获取订单数据成功
    private static final int GET_ORDER_SUCCESS = 3;
    //获取订单数据失败
    private static final int GET_ORDER_FAUIL = -3;

    //提交订单成功
    private static final int BUY_ORDER_SUCCESS = 4;
    //提交订单失败
    private static final int BUY_ORDER_FAUIL = -4;

    //取消订单成功
    private static final int CANCLE_ORDER_SUCCESS = 5;
    //取消订单失败
    private static final int CANCLE_ORDER_FAUIL = -5;

    /**
     * Set once from the intent extra. It is sent as the orderId form field for cancel and pay, and
     * it is appended directly to the detail query path, so a missing extra becomes the text null
     * in that path.
     */
    private String orderId;

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.receiver_name)
    TextView mReceiverName;
    @BindView(R.id.phone_view)
    TextView mPhoneView;
    @BindView(R.id.address_detail_view)
    TextView mAddressDetailView;
    @BindView(R.id.address_rl)
    RelativeLayout mAddressRl;
    @BindView(R.id.v)
    View mV;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.buy_view)
    Button mBuyView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.order_rl)
    RelativeLayout mOrderRl;
    @BindView(R.id.add_shopping_car_view)
    Button mAddShoppingCarView;
    @BindView(R.id.zhifu_view)
    Button mZhifuView;
    @BindView(R.id.quxiao_rl)
    RelativeLayout mQuxiaoRl;
    @BindView(R.id.auditnotpass_reason)
    TextView mAuditnotpassReason;
    @BindView(R.id.auditNotpass_view)
    LinearLayout mAuditNotpassView;
    @BindView(R.id.v1)
    View mV1;
    @BindView(R.id.buy_rl)
    RelativeLayout mBuyRl;

    /**
     * Refilled in place by each detail response and handed to the adapter by reference, so
     * clearing and refilling it, then calling notifyDataSetChanged, is how reloads reach the list.
     * Item clicks index into it by adapter position.
     */
    private List<MyOrderDetail.BodyBean.ResultBean.GoodsListBean> mGoodsListBeans;
    /**
     * Created on the first successful load and reused on later loads.
     */
    private OrderGoodsDetailAdapter mOrderGoodsDetailAdapter;
    /**
     * Null until the first successful detail response. The logistics click reads the invoice
     * number from it, so that click depends on a prior load.
     */
    private MyOrderDetail mMyOrderDetail;

    /**
     * A Handler built without a Looper attaches to the thread that constructs the activity, so the
     * network callbacks post codes here and the views are only touched on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            // Each success or failure code first dismisses the progress dialog that
            // doHttpRequestThreeServices showed. It then re-enables whichever button the request
            // had disabled.
            switch (msg.what) {
                case GET_ORDER_SUCCESS://获取数据成功
                    mDialogUtils.dialogDismiss();
                    mBuyView.setEnabled(true);
                    mOrderRl.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                    mReceiverName.setText("姓名：" + mMyOrderDetail.getBody().getResult().getTookAddressUserName());
                    mPhoneView.setText("电话：" + mMyOrderDetail.getBody().getResult().getTookAddressMobile());
                    mAddressDetailView.setText("地址：" + mMyOrderDetail.getBody().getResult().getAddress());
                    // The branch depends on payStatus and, inside it, on status or invoiceStatus.
                    // For example, payStatus 1 with invoiceStatus 1 shows the logistics button,
                    // payStatus -1 with status 1 shows the cancel row, and payStatus 3 shows the
                    // remark. Any other combination leaves these views as the previous load left
                    // them.
                    if (mMyOrderDetail.getBody().getResult().getPayStatus() == 1) {//已完成
                        mQuxiaoRl.setVisibility(View.GONE);//取消订单所在的布局不显示
                        if (mMyOrderDetail.getBody().getResult().getInvoiceStatus() == 1) {//有物流
                            mBuyView.setVisibility(View.VISIBLE);
                            mBuyView.setText("查看物流");
                        } else {
                            mBuyView.setVisibility(View.GONE);
                        }
                    } else if (mMyOrderDetail.getBody().getResult().getPayStatus() == -1) {
                        if (mMyOrderDetail.getBody().getResult().getStatus() == 1) {// 待付款
                            mBuyView.setVisibility(View.GONE);
                            mQuxiaoRl.setVisibility(View.VISIBLE);
                        } else if (mMyOrderDetail.getBody().getResult().getStatus() == -1) {//已取消
                            mBuyView.setVisibility(View.GONE);
                            mQuxiaoRl.setVisibility(View.GONE);
                        }
                    } else if (mMyOrderDetail.getBody().getResult().getPayStatus() == 3) {//审核未通过
                        // The remark panel is only ever made visible in this method, so once shown
                        // it stays visible across later reloads of this screen.
                        mAuditNotpassView.setVisibility(View.VISIBLE);
                        mV1.setVisibility(View.VISIBLE);
                        mBuyView.setVisibility(View.GONE);
                        mAuditnotpassReason.setText(mMyOrderDetail.getBody().getResult().getRemark());
                    } else if (mMyOrderDetail.getBody().getResult().getPayStatus() == 2) {//待审核
                        if (mMyOrderDetail.getBody().getResult().getInvoiceStatus() == 1) {
                            mBuyView.setVisibility(View.GONE);
                            mBuyView.setText("查看物流");
                        } else {
                            mBuyView.setVisibility(View.GONE);
                        }
                        // Whatever the invoice branch chose, the logistics button and the cancel
                        // row both end hidden in the payStatus 2 state.
                        mBuyView.setVisibility(View.GONE);
                        mQuxiaoRl.setVisibility(View.GONE);
                        // A remark that is non-null and non-empty is shown in the same panel used
                        // for the payStatus 3 reason.
                        if (mMyOrderDetail.getBody().getResult().getRemark() != null && !mMyOrderDetail.getBody().getResult().getRemark().equals("")) {
                            mAuditNotpassView.setVisibility(View.VISIBLE);
                            mAuditnotpassReason.setText(mMyOrderDetail.getBody().getResult().getRemark());
                        }
                    }
                    // The adapter receives the same list and order objects that the callback
                    // refills, so later loads only need a change notification.
                    if (mOrderGoodsDetailAdapter == null) {
                        mOrderGoodsDetailAdapter = new OrderGoodsDetailAdapter(GoodsOrderDetailActivity.this, mGoodsListBeans, mMyOrderDetail);
                        mMyRecyclerView.setAdapter(mOrderGoodsDetailAdapter);
                    } else {
                        mOrderGoodsDetailAdapter.notifyDataSetChanged();
                    }
                    // The item listener is set again on every load. Clicking an item opens the
                    // goods detail screen with that row's goodsId.
                    mOrderGoodsDetailAdapter.buttonSetOnclick(new OrderGoodsDetailAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {
                            Intent intent = new Intent(GoodsOrderDetailActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", mGoodsListBeans.get(position).getGoodsId());
                            startActivity(intent);
                        }
                    });
                    break;
                // On failure the order panel is swapped for the no-data view, and the refresh
                // click can retry.
                case GET_ORDER_FAUIL://获取数据失败
                    mDialogUtils.dialogDismiss();
                    mOrderRl.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    break;
                // The cancel button was disabled before the request and is re-enabled here. The
                // order is then reloaded so that the new status redraws the buttons.
                case CANCLE_ORDER_SUCCESS://取消订单成功
                    mDialogUtils.dialogDismiss();
                    mAddShoppingCarView.setEnabled(true);
                    ToastUtils.showLongToast(GoodsOrderDetailActivity.this, "取消订单成功");
                    EventBus.getDefault().post(new RefeshOrderModel());
                    getOrderDetail();
                    break;
                case CANCLE_ORDER_FAUIL://取消订单失败
                    mDialogUtils.dialogDismiss();
                    mAddShoppingCarView.setEnabled(true);
                    break;
                // Re-enables the pay button that the confirm callback disabled, then reloads the
                // order and posts the refresh event.
                case BUY_ORDER_SUCCESS: //提交订单成功
                    mDialogUtils.dialogDismiss();
                    mZhifuView.setEnabled(true);
                    ToastUtils.showLongToast(GoodsOrderDetailActivity.this, "提交成功");
                    getOrderDetail();
                    EventBus.getDefault().post(new RefeshOrderModel());
                    break;
                // Failure codes for cancel and pay only restore the button, because the error text
                // is toasted from the network callback.
                case BUY_ORDER_FAUIL: //提交订单失败
                    mDialogUtils.dialogDismiss();
                    mZhifuView.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        // Without an intent, orderId stays null.
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it
        // and fails if one is missing.
        setContentView(R.layout.activity_goods_order_detail);
        ButterKnife.bind(this);
        mGoodsListBeans = new ArrayList<>();
        mOrderRl.setVisibility(View.GONE);
        mAuditnotpassReason.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A one-column grid lays the goods out as a single vertical list. The order panel stays
        // hidden until data arrives, and the first load starts only after the views are bound.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        mTitle.setText("订单详情");
        getOrderDetail();
    }

    /**
     * Shared request path for the order endpoints. The url argument also serves as the key the
     * callbacks match on, so the substrings tested here must match the paths the callers pass.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        // Only the detail request hides both the order panel and the no-data view, which leaves a
        // blank page under the progress dialog while it loads.
        if (url.contains("order/checkOrder.do?")) {
            mOrderRl.setVisibility(View.GONE);
            mNoData.setVisibility(View.GONE);
        }
        OkHttpUtils.doAsyn(this, "http://app.example:3589/example_system/", url,
                body, new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // The list is cleared before it is refilled so that a reload does not
                        // append duplicates. Both the list and mMyOrderDetail are updated before
                        // the message is sent, so handleMessage sees the new data.
                        if (url.contains("order/checkOrder.do?")) {
                            mGoodsListBeans.clear();
                            mMyOrderDetail = gson.fromJson(result, MyOrderDetail.class);
                            mGoodsListBeans.addAll(mMyOrderDetail.getBody().getResult().getGoodsList());
                            handler.sendEmptyMessage(GET_ORDER_SUCCESS);
                        } else if (url.contains("order/cancalOrder.do?")) {
                            handler.sendEmptyMessage(CANCLE_ORDER_SUCCESS);
                        } else if (url.contains("order/confirmPayment.do?")) {
                            handler.sendEmptyMessage(BUY_ORDER_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        if (url.contains("order/checkOrder.do?")) {
                            handler.sendEmptyMessage(GET_ORDER_FAUIL);
                        } else if (url.contains("order/cancalOrder.do?")) {
                            handler.sendEmptyMessage(CANCLE_ORDER_FAUIL);
                            onUiThreadToast(errStr);
                        } else if (url.contains("order/confirmPayment.do?")) {
                            handler.sendEmptyMessage(BUY_ORDER_FAUIL);
                            onUiThreadToast(errStr);
                        }
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // An expired token closes the activities through removeALLActivity and
                        // passes the error text to the token-out routine.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(GoodsOrderDetailActivity.this, tokenError);
                    }
                });
    }

    /**
     * This screen makes no requests of this kind.
     */
    @Override
    protected void doHttpRequestLockcar(String api, FormBody body) {

    }

    /**
     * One handler serves the five ids that the view binding attaches, through debounced listeners.
     */
    @OnClick({R.id.back, R.id.buy_view, R.id.add_shopping_car_view, R.id.zhifu_view, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_shopping_car_view://取消订单
                // Cancel and pay both go through a confirmation dialog. Only the confirm callback
                // disables the button and sends the request; the cancel callback does nothing.
                final SureAlertDialog cancleAlertDialog = new SureAlertDialog(this, 42);
                cancleAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogCliok() {
                        mAddShoppingCarView.setEnabled(false);
                        FormBody bodyCancle = new FormBody.Builder().add("orderId", orderId).build();
                        doHttpRequestThreeServices("order/cancalOrder.do?", bodyCancle);
                    }

                    @Override
                    public void onDialogClicancle() {
                    }
                });
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.buy_view://点击查看物流
                // Opens the logistics screen with the invoice number from the last loaded order.
                Intent intentVoice = new Intent(this, InvoiceActivity.class);
                intentVoice.putExtra("invoiceNo", mMyOrderDetail.getBody().getResult().getInvoiceNo());
                startActivity(intentVoice);
                break;
            case R.id.refresh:
                getOrderDetail();
                break;
            case R.id.zhifu_view://支付
                final SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 41);
                sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogCliok() {
                        // Disabling the pay button before the request prevents a second submission
                        // until the success or failure message re-enables it.
                        mZhifuView.setEnabled(false);
                        // The pay request sends the login token together with the order id, while
                        // the cancel request sends only the order id.
                        FormBody body = new FormBody.Builder()
                                .add("token", mLoginModel.getToken())
                                .add("orderId", orderId)
                                .build();
                        doHttpRequestThreeServices("order/confirmPayment.do?", body);
                    }

                    @Override
                    public void onDialogClicancle() {
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        // When offline, no request is made and the progress dialog is never opened. The no-data
        // view is shown with the network picture instead.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("order/checkOrder.do?orderId=" + orderId, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }
}
