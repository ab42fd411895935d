/*
 * Drives an order-confirmation screen in one of three modes picked by the "page" extra:
 * "lijigoumai" for a single item in mBuyOnceModel, "gouwuche" for selected rows of the user's
 * local LitePal cart, and "quzhifu" for an existing order that can be paid or cancelled.
 * initIntentData fills the fields that initView then uses to build the item list and total; the
 * two purchase modes also request the user's addresses. Network callbacks do not touch views; they
 * post message codes to a Handler, whose handleMessage updates views, stores addressId or orderId,
 * edits the cart table and posts EventBus refresh events. Form requests go through
 * doHttpRequestThreeServices, while order creation goes as JSON through doWriterRepair. The
 * address can also come back from SelectAddressActivity via onActivityResult, and an order is only
 * submitted once addressId is non-empty.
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
import android.text.TextUtils;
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
import com.zalnetro.cf.adapter.ShoppingOrderSureAdapter;
import com.zalnetro.cf.eventmodel.RefeshOrderModel;
import com.zalnetro.cf.eventmodel.RefreshCarModel;
import com.zalnetro.cf.model.AddressModel;
import com.zalnetro.cf.model.BuyOnceModel;
import com.zalnetro.cf.model.CreatOrderModel;
import com.zalnetro.cf.model.OrderBuyModel;
import com.zalnetro.cf.model.ShoppingCaerListModel;
import com.zalnetro.cf.model.ShoppingCarModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class GoodsOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.zhifu_view)
    TextView mZhifuView;
    @BindView(R.id.v)
    View mV;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.receiver_name)
    TextView mReceiverName;
    @BindView(R.id.phone_view)
    TextView mPhoneView;
    @BindView(R.id.address_detail_view)
    TextView mAddressDetailView;
    @BindView(R.id.address_rl)
    RelativeLayout mAddressRl;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.doods_price)
    TextView mDoodsPrice;
    @BindView(R.id.buy_view)
    Button mBuyView;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.location_view)
    ImageView mLocationView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.quxiao_rl)
    RelativeLayout mQuxiaoRl;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.order_rl)
    RelativeLayout mOrderRl;
    @BindView(R.id.add_shopping_car_view)
    TextView mAddShoppingCarView;
    /**
     * Comes from the intent for an existing order and is replaced by the server's id in
     * CREAT_ORDER_SUCCESS; confirmPayment and cancalOrder both send it.
     */
    private String orderId;
    /**
     * Starts empty, and the buy click refuses to submit while it is empty. It is filled either by
     * the default address from the server or by the address picker's result.
     */
    private String addressId = "";
    /**
     * Request code checked in onActivityResult. It has the same value as CREAT_ORDER_SUCCESS, but
     * the two never meet: one is an activity request code and the other a Handler message code.
     */
    private final static int ADRESSRQQUEST = 2;
    /**
     * Handler message codes: each success code is positive, and its failure partner is the same
     * number negated.
     */
    private static final int GET_ADDRESS_SUCCESS = 1;
    private static final int GET_ADDRESS_FAUIL = -1;
    private static final int CREAT_ORDER_SUCCESS = 2;
    private static final int CREAT_ORDER_FAUIL = -2;
    private static final int GET_ORDER_SUCCESS = 3;
    private static final int GET_ORDER_FAUIL = -3;
    private static final int BUY_ORDER_SUCCESS = 4;
    private static final int BUY_ORDER_FAUIL = -4;
    private static final int CANCLE_ORDER_SUCCESS = 5;
    private static final int CANCLE_ORDER_FAUIL = -5;
    @BindView(R.id.selecte_address)
    TextView selecte_address;
    private BuyOnceModel mBuyOnceModel;
    /**
     * Mode key; initView's switch, the buy click and the cancel result all branch on it, so it
     * must be non-null before initView runs.
     */
    private String page = "";
    private ShoppingOrderSureAdapter mShoppingOrderSureAdapter;
    /**
     * Price entries for the selected cart rows, read by loop index i in the same order as
     * mpostionList.
     */
    private List<ShoppingCaerListModel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Indexes into the list returned by the LitePal cart query; only the cart mode supplies it, so
     * it may be null in the other modes.
     */
    private List<Integer> mpostionList;
    /**
     * Stays the empty list set in initView unless the cart mode loads every local cart row of the
     * user into it.
     */
    private List<ShoppingCarModel> mShoppingCarModels;
    private AddressModel mAddressModel;
    private CreatOrderModel mCreatOrderModel;
    /**
     * Maps each address index to its isDefault flag; it is only used to test whether any address
     * has the flag 1. Being static, it is shared by all instances and reset in each initView.
     */
    private static HashMap<Integer, Integer> isSelected;
    /**
     * -1 until the picker returns; it is sent to the picker and then replaced by the picker's
     * "postionSelect" result.
     */
    private int postionSelect = -1;

    @Override
    protected void initIntentData() {
        // With no intent, page keeps its empty value and initView's switch matches no case.
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getStringExtra("page");
            mBuyOnceModel = (BuyOnceModel) intent.getSerializableExtra("buyOnceModel");
            orderId = intent.getStringExtra("orderId");
            // Unchecked casts; a wrong extra type only fails when elements are used.
            mResultListBeans = (List<ShoppingCaerListModel.BodyBean.ResultListBean>) intent.getSerializableExtra("mResultListBeans");
            mpostionList = (List<Integer>) intent.getSerializableExtra("mpostionList");

        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(GoodsOrderActivity.this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_order);
        ButterKnife.bind(this);
        // Starts as an empty list, so loops over it do nothing in the modes that never load the
        // cart.
        mShoppingCarModels = new ArrayList<>();
        List<ShoppingCarModel> shoppingCarModelsOrder = new ArrayList<>();
        // A new map per view build, replacing the static one left by any earlier instance.
        isSelected = new HashMap<Integer, Integer>();
        // A one-column grid lays the items out as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
        // An unrecognised page leaves the list without an adapter and the total unset.
        switch (page) {
            case "lijigoumai":
                mTitle.setText("确认订单");
                getAddress();
                // The adapter is null on a fresh build, so the first branch is the one taken here.
                if (mShoppingOrderSureAdapter == null) {
                    mShoppingOrderSureAdapter = new ShoppingOrderSureAdapter(GoodsOrderActivity.this, mBuyOnceModel, page);
                    mMyRecyclerView.setAdapter(mShoppingOrderSureAdapter);
                } else mShoppingOrderSureAdapter.notifyDataSetChanged();
                // The total is the unit price times the quantity, both parsed from strings; for
                // example, price "12" and quantity "3" show 36. A non-numeric string throws
                // NumberFormatException.
                mDoodsPrice.setText(String.valueOf(Integer.parseInt(mBuyOnceModel.getGoodsPrice()) * Integer.parseInt(mBuyOnceModel.getGoodsnum())));
                break;
            case "quzhifu":
                // Payment mode: the address row and order block are locked or hidden, the buy
                // button goes away, and the cancel block shows; no address is fetched.
                mAddressRl.setEnabled(false);
                mOrderRl.setVisibility(View.GONE);
                mBuyView.setEnabled(false);
                mBuyView.setVisibility(View.GONE);
                mQuxiaoRl.setVisibility(View.VISIBLE);
                break;
            case "gouwuche":
                mTitle.setText("确认订单");
                getAddress();
                // The entries of mpostionList are used as indexes into this query result, so an
                // index beyond its size throws.
                mShoppingCarModels = LitePal.where("userId= ?", mLoginModel.getUid()).find(ShoppingCarModel.class);
                for (int i = 0; i < mpostionList.size(); i++) {
                    // Only the selected rows go to the adapter, in the order given by
                    // mpostionList.
                    shoppingCarModelsOrder.add(mShoppingCarModels.get(mpostionList.get(i)));
                }
                if (mShoppingOrderSureAdapter == null) {
                    mShoppingOrderSureAdapter = new ShoppingOrderSureAdapter(GoodsOrderActivity.this, shoppingCarModelsOrder, page,
                            mResultListBeans);
                    mMyRecyclerView.setAdapter(mShoppingOrderSureAdapter);
                } else mShoppingOrderSureAdapter.notifyDataSetChanged();
                // Sums price times quantity per selected row. For example, with positions [0,2],
                // quantities 2 and 1, and prices 10 and 5 at i=0 and i=1, the total is
                // 2*10+1*5=25. The int sum has no overflow check.
                int moneyTotal = 0;
                for (int i = 0; i < mpostionList.size(); i++) {
                    int goodNum = mShoppingCarModels.get(mpostionList.get(i)).getGoodNum();
                    moneyTotal += mResultListBeans.get(i).getPrice() * goodNum;
                }
                mDoodsPrice.setText(String.valueOf(moneyTotal));
                break;
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // The progress dialog opened here is closed by the matching Handler case.
        mDialogUtils.dialogShow();
        // For the checkOrder call, the order block and empty view are hidden until a result
        // arrives.
        if (url.contains("order/checkOrder.do?")) {
            mOrderRl.setVisibility(View.GONE);
            mNoData.setVisibility(View.GONE);
        }
        OkHttpUtils.doAsyn(GoodsOrderActivity.this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Callbacks are routed by URL substring. The address response is parsed into
                // mAddressModel before the message is sent, because the Handler reads that field.
                if (url.contains("tookAddress/getAddressByUserId.do?")) {
                    mAddressModel = gson.fromJson(result, AddressModel.class);
                    handler.sendEmptyMessage(GET_ADDRESS_SUCCESS);
                } else if (url.contains("order/confirmPayment.do?")) {
                    handler.sendEmptyMessage(BUY_ORDER_SUCCESS);
                } else if (url.contains("order/cancalOrder.do?")) {
                    handler.sendEmptyMessage(CANCLE_ORDER_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // The address failure shows no toast, so the Handler just displays the
                // select-address prompt. Payment and cancel failures toast errStr, and unmatched
                // URLs only toast.
                if (url.contains("tookAddress/getAddressByUserId.do?")) {
                    handler.sendEmptyMessage(GET_ADDRESS_FAUIL);
                } else if (url.contains("order/checkOrder.do?")) {
                    handler.sendEmptyMessage(GET_ORDER_FAUIL);
                } else if (url.contains("order/confirmPayment.do?")) {
                    handler.sendEmptyMessage(BUY_ORDER_FAUIL);
                    onUiThreadToast(errStr);
                } else if (url.contains("order/cancalOrder.do?")) {
                    handler.sendEmptyMessage(CANCLE_ORDER_FAUIL);
                    onUiThreadToast(errStr);
                } else onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every activity is removed and the token error is handed to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(GoodsOrderActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick({R.id.add_shopping_car_view, R.id.address_rl, R.id.back, R.id.zhifu_view, R.id.buy_view, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_view:
                // Buying is only allowed in the two purchase modes, needs an address, and goes
                // ahead only after confirmation in the dialog.
                if (!page.equals("quzhifu")) {
                    if (TextUtils.isEmpty(addressId)) {
                        ToastUtils.showLongToast(GoodsOrderActivity.this, "请选择地址");
                        return;
                    } else {
                        SureAlertDialog sureAlertDialog = new SureAlertDialog(GoodsOrderActivity.this, 40);
                        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onDialogCliok() {
                                // Disabled to stop a second submission. CREAT_ORDER_SUCCESS and
                                // CREAT_ORDER_FAUIL re-enable it, including after a token-out on
                                // addOrder.
                                mBuyView.setEnabled(false);
                                if (page.equals("lijigoumai")) {
                                    //立即购买进行的操作
                                    List<OrderBuyModel.Goods> mGoodsList = new ArrayList<>();
                                    // A single-item order: the id and quantity are parsed from
                                    // mBuyOnceModel's strings, and its note is passed along.
                                    OrderBuyModel.Goods mGoods = new OrderBuyModel.Goods(Long.parseLong(mBuyOnceModel.getGoodsId()),
                                            Integer.parseInt(mBuyOnceModel.getGoodsnum()), mBuyOnceModel.getNote());
                                    mGoodsList.add(mGoods);
                                    OrderBuyModel orderBuyModel = new OrderBuyModel(mLoginModel.getToken(), mLoginModel.getUid(), addressId,
                                            mGoodsList);
                                    String jsonString = gson.toJson(orderBuyModel);
                                    LogUtils.d("订单为=" + jsonString);
                                    // Order creation goes as a JSON body through doWriterRepair,
                                    // not as a form.
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                                    doWriterRepair("order/addOrder.do?", requestBody);
                                } else if (page.equals("gouwuche")) {
                                    //购物车提交购买进行的操作
                                    List<OrderBuyModel.Goods> mGoodsList = new ArrayList<>();
                                    // Builds one Goods entry per selected cart row, using that
                                    // row's id, quantity and note.
                                    for (int i = 0; i < mpostionList.size(); i++) {
                                        OrderBuyModel.Goods mGoods = new OrderBuyModel.Goods(Long.parseLong(mShoppingCarModels
                                                .get(mpostionList.get(i)).getGoodId()), mShoppingCarModels.get(mpostionList.get(i)).getGoodNum(),
                                                mShoppingCarModels.get(mpostionList.get(i)).getNote());
                                        mGoodsList.add(mGoods);
                                    }
                                    OrderBuyModel orderBuyModel = new OrderBuyModel(mLoginModel.getToken(), mLoginModel.getUid(), addressId,
                                            mGoodsList);
                                    String jsonString = gson.toJson(orderBuyModel);
                                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                                    doWriterRepair("order/addOrder.do?", requestBody);
                                }
                            }

                            @Override
                            public void onDialogClicancle() {

                            }
                        });
                    }
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.zhifu_view:
                // Payment confirmation: after the dialog is accepted, the token and orderId are
                // posted as a form to confirmPayment.
                SureAlertDialog sureAlertDialog = new SureAlertDialog(GoodsOrderActivity.this, 41);
                sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogCliok() {
                        mZhifuView.setEnabled(false);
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
            case R.id.address_rl:
                // Opens the address picker with the last chosen position; the result comes back in
                // onActivityResult under ADRESSRQQUEST.
                Intent intent = new Intent(GoodsOrderActivity.this, SelectAddressActivity.class);
                intent.putExtra("postionSelect", postionSelect);
                startActivityForResult(intent, ADRESSRQQUEST);
                break;
            case R.id.add_shopping_car_view:
                // Order cancellation sends only orderId; the outcome is handled by
                // CANCLE_ORDER_SUCCESS or CANCLE_ORDER_FAUIL.
                SureAlertDialog cancleAlertDialog = new SureAlertDialog(this, 42);
                cancleAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogCliok() {
                        mAddShoppingCarView.setEnabled(false);
                        FormBody bodyCancle = new FormBody.Builder()
                                .add("orderId", orderId)
                                .build();
                        doHttpRequestThreeServices("order/cancalOrder.do?", bodyCancle);
                    }

                    @Override
                    public void onDialogClicancle() {

                    }
                });

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then finish is called on this activity.
        super.onBackPressed();
        finish();
    }

    private void getAddress() {
        // The user id goes in the query string, and the body is null.
        String url = "tookAddress/getAddressByUserId.do?" + "userId=" + mLoginModel.getUid();
        doHttpRequestThreeServices(url, null);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case GET_ADDRESS_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Records each address's isDefault flag and fills the views from every address
                    // whose flag is 1. If several are flagged, the last one's id and text remain;
                    // for example, flags [0,1,1] leave index 2 showing.
                    for (int i = 0; i < mAddressModel.getBody().getResultList().size(); i++) {
                        isSelected.put(i, mAddressModel.getBody().getResultList().get(i).getIsDefault());
                        if (mAddressModel.getBody().getResultList().get(i).getIsDefault() == 1) {
                            mLocationView.setVisibility(View.VISIBLE);
                            selecte_address.setVisibility(View.GONE);
                            addressId = String.valueOf(mAddressModel.getBody().getResultList().get(i).getAddressId());
                            mReceiverName.setText("姓名：" + mAddressModel.getBody().getResultList().get(i).getReceiverName());
                            mPhoneView.setText("电话：" + mAddressModel.getBody().getResultList().get(i).getMobile());
                            mAddressDetailView.setText("地址：" + mAddressModel.getBody().getResultList().get(i).getProvince() +
                                    mAddressModel.getBody().getResultList().get(i).getCity() + mAddressModel.getBody()
                                    .getResultList().get(i).getDistrict() + mAddressModel.getBody().getResultList().get(i).getAddress());
                        }
                    }
                    // If no address is the default, the select-address prompt shows and addressId
                    // stays empty, so buying is blocked until an address is picked.
                    if (!isSelected.containsValue(1)) {
                        selecte_address.setVisibility(View.VISIBLE);
                    }
                    break;
                // On failure, the select prompt is shown and the location icon hidden; addressId
                // is left unchanged.
                case GET_ADDRESS_FAUIL:
                    mDialogUtils.dialogDismiss();
                    selecte_address.setVisibility(View.VISIBLE);
                    mLocationView.setVisibility(View.GONE);
                    break;
                case CREAT_ORDER_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mBuyView.setEnabled(true);
                    mAddressRl.setEnabled(false);
                    // The server's new order id replaces orderId before it is passed to the detail
                    // screen.
                    orderId = String.valueOf(mCreatOrderModel.getBody().getResult().getOrderId());
                    mBuyView.setVisibility(View.GONE);
                    mQuxiaoRl.setVisibility(View.VISIBLE);
                    // Removes the ordered rows from the local cart for this user. The null check
                    // skips the loop in single-item mode, where no positions exist.
                    for (int i = 0; mpostionList != null && i < mpostionList.size(); i++) {
                        LitePal.deleteAll(ShoppingCarModel.class, "shoppcarId=? and userId=?", mShoppingCarModels.get(mpostionList.get(i)).getShoppcarId(), mLoginModel.getUid());
                    }
                    Intent intent = new Intent(GoodsOrderActivity.this, GoodsOrderDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    // Cart listeners are told to reload, then this screen closes so the detail
                    // screen stays on top.
                    EventBus.getDefault().post(new RefreshCarModel());
                    finish();
                    break;
                case CREAT_ORDER_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mBuyView.setEnabled(true);
                    break;
                case BUY_ORDER_SUCCESS:
                    break;
                case BUY_ORDER_FAUIL:
                    break;
                case CANCLE_ORDER_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mAddShoppingCarView.setEnabled(true);
                    ToastUtils.showLongToast(GoodsOrderActivity.this, "取消订单成功");
                    // In payment mode, order lists are refreshed and the screen closes.
                    if (page.equals("quzhifu")) {
                        EventBus.getDefault().post(new RefeshOrderModel());
                        finish();
                    } else {
                        // Otherwise every row held in mShoppingCarModels is deleted by shoppcarId
                        // alone, and the cart is then told to refresh.
                        for (int i = 0; i < mShoppingCarModels.size(); i++) {
                            LitePal.deleteAll(ShoppingCarModel.class, "shoppcarId=?", mShoppingCarModels.get(i).getShoppcarId());
                        }
                        EventBus.getDefault().post(new RefreshCarModel());
                        finish();
                    }
                    break;
                case CANCLE_ORDER_FAUIL:
                    // After a failed cancel, the dialog closes and the cancel view is enabled
                    // again for another try.
                    mDialogUtils.dialogDismiss();
                    mAddShoppingCarView.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent are checked; resultCode is ignored, so
        // any returned data is applied.
        if (requestCode == ADRESSRQQUEST && data != null) {
            selecte_address.setVisibility(View.GONE);
            mLocationView.setVisibility(View.VISIBLE);
            mReceiverName.setText("姓名：" + data.getStringExtra("receiverName"));
            mPhoneView.setText("电话：" + data.getStringExtra("phone"));
            mAddressDetailView.setText("地址：" + data.getStringExtra("address"));
            // Replaces whatever default address was set earlier, which unblocks the buy click.
            addressId = data.getStringExtra("addressId");
            // Falls back to 0 when the picker returns no position.
            postionSelect = data.getIntExtra("postionSelect", 0);
        }
    }

    /*
     * Posts a JSON request body to the order service
     * */
    private void doWriterRepair(String url, RequestBody body) {
        // The dialog is dismissed by CREAT_ORDER_SUCCESS or CREAT_ORDER_FAUIL.
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(GoodsOrderActivity.this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("order/addOrder.do?")) {
                    // Parsed before posting, because the success case reads the new order id from
                    // mCreatOrderModel.
                    mCreatOrderModel = gson.fromJson(result, CreatOrderModel.class);
                    handler.sendEmptyMessage(CREAT_ORDER_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Every error is toasted; only addOrder errors also post the failure code that
                // re-enables the buy button.
                onUiThreadToast(errStr);
                if (url.contains("order/addOrder.do?")) {
                    handler.sendEmptyMessage(CREAT_ORDER_FAUIL);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Posting the failure code first closes the dialog and re-enables the buy button
                // before the activities are removed.
                if (url.contains("order/addOrder.do?")) {
                    handler.sendEmptyMessage(CREAT_ORDER_FAUIL);
                }
                removeALLActivity();
                RegularExpressionUtils.tokenOut(GoodsOrderActivity.this, tokenError);
            }
        });
    }

}
