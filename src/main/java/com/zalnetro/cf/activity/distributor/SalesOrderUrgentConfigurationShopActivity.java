/*
 * Shows the cart rows for one order, lets the user select rows and change quantities while a price
 * total is kept in the bottom bar, and submits the selected rows as a JSON order. The cart is
 * loaded by product line when planId is 0 (a new order) and by order id otherwise (an existing
 * order being changed); planId also decides whether submitting creates or updates. Network
 * callbacks parse the response into fields such as mResultListBeans or mReturnMessageModel and
 * send a what code to the Handler, which makes the view changes. Row index i in mResultListBeans
 * is the same key i in the adapter's getIsSelected() map, and every total and submit loop relies
 * on that match. initView reads lineName, planId, lineNum and takeTime, so initIntentData must
 * fill them before it runs.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.ProductInformationShopCarAdapter;
import com.zalnetro.cf.eventmodel.SaleRefreshOrderModel;
import com.zalnetro.cf.model.ConNotRePassJinjiOrderModel;
import com.zalnetro.cf.model.ConShoppingCarModel;
import com.zalnetro.cf.model.ConfigrationJinjiOrderSubmitModel;
import com.zalnetro.cf.model.MachineTypeNewModel;
import com.zalnetro.cf.model.ReturnMessageModel;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.MaxRecyclerView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SalesOrderUrgentConfigurationShopActivity extends BaseActivity {

    /**
     * Message codes for the Handler: positive values mark a successful response and negative
     * values a failure, grouped by request kind.
     */
    private static final int GET_SHOPPINGCAR_SUCCESS = 1;
    private static final int GET_SHOPPINGCAR_ERROR = -1;
    private static final int SUBMIT_CON_DETAIL_FAUIL = -2;
    private static final int SUBMIT_CON_DETAIL_SUCCESS = 2;
    private static final int GET_MACHINETYPE_SUCCESS = 3;
    private static final int DELET_PLAN_CARSHOPP_SUCCESS = 4;
    private static final int DELET_PLAN_CARSHOPP_ERROR = -4;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.ck_rem_man)
    CheckBox ck_rem_man;
    @BindView(R.id.shop_car_num_view)
    TextView mShopCarNumView;
    @BindView(R.id.shop_car_num_text_view)
    TextView mShopCarNumTextView;
    @BindView(R.id.sure_view)
    TextView mSureView;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.shopping_car_view)
    RelativeLayout mShoppingCarView;
    @BindView(R.id.myRecyclerView)
    MaxRecyclerView mMyRecyclerView;
    @BindView(R.id.com_rl)
    RelativeLayout com_rl;
    @BindView(R.id.next_view)
    TextView mNextView;
    @BindView(R.id.bottom_rl)
    RelativeLayout mBottomRl;
    @BindView(R.id.com_txt)
    TextView com_txt;
    @BindView(R.id.time_view)
    TextView time_view;

    private ProductInformationShopCarAdapter mProductInformationShopCarAdapter;
    /**
     * Cart rows. This same list instance is given to the adapter when it is created, so later
     * loads clear and refill it in place rather than replacing it.
     */
    private List<ConShoppingCarModel.BodyBean.ResultListBean> mResultListBeans;
    private ConShoppingCarModel mConShoppingCarModel;
    private MachineTypeSelector mMachineTypeSelector;
    /**
     * Product line entries for the line picker, refilled from each catalog response.
     */
    private List<MachineTypeNewModel.BodyBean.ResultListBean> mListBeans;
    private MachineTypeNewModel mMachineTypeNewModel;
    /**
     * Product line number used in the cart query and in the create payload; a pick in the line
     * selector replaces it and reloads the cart.
     */
    private String lineNum = "";
    /**
     * Index of the row whose quantity changed last; the quantity callbacks set it.
     */
    private int position;
    private String lineName = "";
    /**
     * 0 means a new order and a nonzero value is the id of an existing order. It selects the cart
     * query and create or update on submit, and it disables the line picker.
     */
    private int planId;
    private String remark = "";
    private String takeTime = "";
    private String dealerName;
    private String dealerNum;
    private String address;
    private String mobile;
    private String people;
    private int type;
    private int sendType;

    private ReturnMessageModel mReturnMessageModel;
    /**
     * Index of the row whose delete request is in flight, read again when the delete response
     * reaches the Handler.
     */
    private int delectPostion;
    private String todayDate;
    private Calendar calendar;
    private String maxDate;
    private YearTimeSelector yearTimeSelector;
    private String planDate;

    /**
     * 获取上个界面传递的对象
     */
    @Override
    protected void initIntentData() {
        // getIntExtra falls back to its given default when an extra is absent: planId to 0 (new
        // order), sendType and type to 2.
        Intent intent = getIntent();

        if (intent != null) {
            planDate = intent.getStringExtra("planDate");
            dealerName = intent.getStringExtra("dealerName");
            dealerNum = intent.getStringExtra("dealerNum");
            lineNum = intent.getStringExtra("lineNum");//目录编号
            lineName = intent.getStringExtra("lineName");
            planId = intent.getIntExtra("planId", 0);
            remark = intent.getStringExtra("remark");
            sendType = intent.getIntExtra("sendType",2);
            type = intent.getIntExtra("type",2);
            address = intent.getStringExtra("address");
            mobile = intent.getStringExtra("mobile");
            people = intent.getStringExtra("people");
            takeTime = intent.getStringExtra("takeTime");
        }
    }

    @Override
    protected void initStatusBar() {
        // Green status bar with light-mode icons.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inject views first, because every bound field below is null until ButterKnife.bind runs.
        setContentView(R.layout.activity_sales_order_configuration_shop);
        ButterKnife.bind(this);
        mResultListBeans = new ArrayList<>();
        mListBeans = new ArrayList<>();
        mTitleView.setText("购物车");
        time_view.setLongClickable(false);

        // Calendar months are zero-based, hence the +1, and no parts are zero-padded: month index
        // 2 and day 5 give "Y-3-5".
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//获取年月日
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        todayDate = year + "-" + month + "-" + day;

        // Upper date bound, the same month and day five years ahead.
        maxDate = (year + 5) + "-" + month + "-" + day;

        time_view.setText(takeTime);

        if (!lineName.equals("")) {
            com_txt.setText(lineName);
        }

        // An existing order's cart belongs to that order, so the product line picker is turned
        // off.
        if (planId != 0) {
            com_txt.setEnabled(false);
            com_rl.setEnabled(false);
        }

        // Start on the empty placeholder until a cart response decides what to show.
        mMyRecyclerView.setVisibility(View.GONE);
        mShoppingCarView.setVisibility(View.GONE);
        mBottomRl.setVisibility(View.GONE);
        mNoData.setVisibility(View.VISIBLE);
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
        // A grid with a span of 1 lays rows out as a single vertical list; with nested scrolling
        // off, the list scrolls with its parent.
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager1);
        mMyRecyclerView.setNestedScrollingEnabled(false);

        // The cart query needs a product line, so nothing is loaded until one is known.
        if (lineNum != null && !lineNum.equals("")) {
            getShoppingCar(lineNum, planId);
        }
    }

    /**
     * 联网请求
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // The progress dialog is shown for every request; the Handler branches dismiss it. During
        // a cart query all four panels are hidden, so neither the list nor the placeholder is
        // visible while loading.
        mDialogUtils.dialogShow();
        if (url.contains("config/selectSaleOrderCart.do?")){
            mMyRecyclerView.setVisibility(View.GONE);
            mShoppingCarView.setVisibility(View.GONE);
            mBottomRl.setVisibility(View.GONE);
            mNoData.setVisibility(View.GONE);
        }
        // The response is routed by matching a path substring in url, so each endpoint name here
        // must match the one used by the caller.
        OkHttpUtils.doAsyn(this, "http://app.agri-orders.example:3589/order_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Both cart endpoints return the same model. An empty result list is sent as the
                // error code so that the placeholder appears instead of an empty list.
                if (url.contains("config/selectSaleOrderCart.do?") || url.contains("config/selectOrderCartByOrderId.do?")) {
                    mResultListBeans.clear();
                    mConShoppingCarModel = gson.fromJson(result, ConShoppingCarModel.class);
                    if (mConShoppingCarModel.getBody().getResultList().size() > 0) {
                        mResultListBeans.addAll(mConShoppingCarModel.getBody().getResultList());
                        handler.sendEmptyMessage(GET_SHOPPINGCAR_SUCCESS);
                    } else {
                        handler.sendEmptyMessage(GET_SHOPPINGCAR_ERROR);
                    }
                } else if (url.contains("productCatalog/selectByNumberAndLevel.do?")) {
                    mListBeans.clear();
                    mMachineTypeNewModel = gson.fromJson(result, MachineTypeNewModel.class);
                    mListBeans.addAll(mMachineTypeNewModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_MACHINETYPE_SUCCESS);
                } else if (url.contains("config/addSaleOrderCart.do?")) {
                    // Only the dialog needs closing here; posting through the handler runs the
                    // dismissal on the looper the handler was created on.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();
                        }
                    });
                } else if (url.contains("config/deleteSaleOrderCartById.do?")) {
                    // The message is kept for the toast; the Handler removes the row at
                    // delectPostion.
                    mReturnMessageModel = gson.fromJson(result, ReturnMessageModel.class);
                    handler.sendEmptyMessage(DELET_PLAN_CARSHOPP_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // A failed cart query shows the placeholder; any other failure only shows the
                // error text.
                if (url.contains("config/selectSaleOrderCart.do?") || url.contains("config/selectOrderCartByOrderId.do?")) {
                    handler.sendEmptyMessage(GET_SHOPPINGCAR_ERROR);
                }else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every activity is closed before tokenOut is called.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SalesOrderUrgentConfigurationShopActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * 控件处理函数实现
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.com_txt, R.id.ck_rem_man, R.id.back_view, R.id.com_rl, R.id.next_view, R.id.sure_view, R.id.refresh, R.id.time_view})
    public void onViewClicked(View view) {
        // Dispatches the clicks bound by @OnClick; the cart-dependent cases do nothing when the
        // adapter does not exist yet.
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            // Select all. Checking marks every row selected and gives any row with buyNum 0 its
            // count as buyNum, then sums price times buyNum. Rows priced 100 with count 2 and
            // buyNum 0, and 50 with buyNum 3, give 200 + 150 = 350.
            case R.id.ck_rem_man:
                int totalPrice = 0;
                // The price panel is shown before the checked state is read, so it is visible in
                // both branches.
                mShoppingCarView.setVisibility(View.VISIBLE);
                if (ck_rem_man.isChecked()) {
                    if (mResultListBeans.size() > 0 && mProductInformationShopCarAdapter != null) {
                        for (int i = 0; i < mResultListBeans.size(); i++) {
                            mProductInformationShopCarAdapter.getIsSelected().put(i, true);
                            if (mResultListBeans.get(i).getBuyNum() == 0){
                                mResultListBeans.get(i).setBuyNum(mResultListBeans.get(i).getCount());
                            }
                        }
                        for (int i = 0; i < mResultListBeans.size(); i++) {
                                if (mResultListBeans.get(i).getBuyNum() != 0) {
                                    int buyNum = mResultListBeans.get(i).getBuyNum();
                                    totalPrice += mResultListBeans.get(i).getPrice() * buyNum;
                                    LogUtils.d("wei="+mResultListBeans.get(i).getCount());
                                }
                        }
                        mProductInformationShopCarAdapter.notifyDataSetChanged();
                        mShopCarNumView.setText(totalPrice + "");
                    }
                } else {
                    if (mResultListBeans.size() > 0 && mProductInformationShopCarAdapter != null) {
                        for (int i = 0; i < mResultListBeans.size(); i++) {
                            mProductInformationShopCarAdapter.getIsSelected().put(i, false);
                        }
                        mProductInformationShopCarAdapter.notifyDataSetChanged();
                    }
                    mShopCarNumView.setText("0");
                }
                break;
            // The text and its surrounding row both fetch the level-1 catalog that opens the
            // product line selector.
            case R.id.com_txt:
                doHttpRequestThreeServices("productCatalog/selectByNumberAndLevel.do?level=1&type=1", null);
                break;
            case R.id.com_rl:
                doHttpRequestThreeServices("productCatalog/selectByNumberAndLevel.do?level=1&type=1", null);
                break;
            case R.id.next_view:
                onBackPressed();
                break;
            case R.id.refresh:
                getShoppingCar(lineNum, planId);
                break;
            // Submitting needs a non-empty time text and at least one selected row; planId then
            // chooses create (0) or update (nonzero).
            case R.id.sure_view:
                if (TextUtils.isEmpty(time_view.getText().toString())) {
                    ToastUtils.showLongToast(this, "请选择要货时间");
                } else {
                    if (mResultListBeans.size() > 0 && mProductInformationShopCarAdapter != null
                            && mProductInformationShopCarAdapter.getIsSelected().containsValue(true)) {
                        if (planId == 0) {
                            subMitCon();
                        } else {
                            subAuditMitCon();
                        }
                    } else {
                        ToastUtils.showLongToast(this, "暂未选择农机");
                    }
                }
                break;

        }
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // The super call handles the back navigation, and finish() then closes this screen
        // explicitly.
        super.onBackPressed();
        finish();
    }

    /**
     * 获取购物车
     */
    private void getShoppingCar(String lineNum, int planId) {
        // Offline, no request is made; the placeholder appears with the wifi image. Online, planId
        // chooses between the query by uid and lineNum and the query by uid and orderId, and both
        // carry type.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            if (planId == 0) {
                doHttpRequestThreeServices("config/selectSaleOrderCart.do?uid=" + mLoginModel.getUid() + "&lineNum=" + lineNum + "&type=" + type, null);
            } else {
                doHttpRequestThreeServices("config/selectOrderCartByOrderId.do?uid=" + mLoginModel.getUid() + "&orderId=" + planId + "&type=" + type, null);
            }
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mMyRecyclerView.setVisibility(View.GONE);
            mShoppingCarView.setVisibility(View.GONE);
            mBottomRl.setVisibility(View.GONE);
        }
    }

    /**
     * 订单生成
     */
    private void subMitCon() {
        // The payload is built only when the dialog's confirm callback runs, so it uses the
        // selection and quantities as they stand at that moment.
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 46);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                String agentId;
                // Role type "6" sends an empty agentId; every other role sends its own uid.
                if (mLoginModel.getRoleType().equals("6")) {
                    agentId = "";
                } else {
                    agentId =mLoginModel.getUid();
                }

                List<ConfigrationJinjiOrderSubmitModel.ConList> mConList = new ArrayList<>();
                // A row goes into the order only if it is selected and has a nonzero buyNum, so a
                // selected row at quantity 0 is left out.
                if (mResultListBeans.size() > 0) {
                    for (int i = 0; i < mResultListBeans.size(); i++) {
                        if (mProductInformationShopCarAdapter.getIsSelected().containsKey(i) && mProductInformationShopCarAdapter.getIsSelected().get(i) && mResultListBeans.get(i).getBuyNum() != 0) {
                            ConfigrationJinjiOrderSubmitModel.ConList conList = new ConfigrationJinjiOrderSubmitModel.ConList(mResultListBeans.get(i).getConfigNum(),
                                        mResultListBeans.get(i).getDes(), Integer.valueOf(mResultListBeans.get(i).getBuyNum()), mResultListBeans.get(i).getPrice(),
                                        mResultListBeans.get(i).getSeriesName(), mResultListBeans.get(i).getModelName(),mResultListBeans.get(i).getCarType().intValue());
                            mConList.add(conList);
                        }
                    }
                }

                ConfigrationJinjiOrderSubmitModel configrationSubmitModel = new ConfigrationJinjiOrderSubmitModel(dealerNum, remark, mLoginModel.getUid(),
                        agentId, lineNum, mConList,dealerName,sendType,  planId,type,address,mobile,people,takeTime);
                String jsonString = gson.toJson(configrationSubmitModel);
                LogUtils.d("jsonString= "+jsonString);
                // The model is sent as a JSON body instead of form fields.
                RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                doWriterRepair("config/createSaleOrder.do?", requestBody);
                // The submit button stays disabled until the Handler's success or failure branch
                // enables it again, which blocks a second submit while the first is pending.
                mSureView.setEnabled(false);
            }

            @Override
            public void onDialogClicancle() {
                mSureView.setEnabled(true);
            }
        });
    }


    /**
     * 修改订单
     */
    private void subAuditMitCon() {
        // The update applies the same row filter as the create path, but only uid, planId, remark,
        // takeTime and the rows are sent.
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 46);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                List<ConNotRePassJinjiOrderModel.ListBean> mConList = new ArrayList<>();
                for (int i = 0; i < mResultListBeans.size(); i++) {
                    if (mProductInformationShopCarAdapter.getIsSelected().containsKey(i) && mProductInformationShopCarAdapter.getIsSelected().get(i) && mResultListBeans.get(i).getBuyNum() != 0) {
                        ConNotRePassJinjiOrderModel.ListBean mList = new ConNotRePassJinjiOrderModel.ListBean(mResultListBeans.get(i).getConfigNum(),
                                mResultListBeans.get(i).getDes(), mResultListBeans.get(i).getBuyNum(), mResultListBeans.get(i).getPrice(), mResultListBeans.get(i).getSeriesName(),
                                mResultListBeans.get(i).getModelName(), mResultListBeans.get(i).getCarType());
                        mConList.add(mList);
                    }
                }
                ConNotRePassJinjiOrderModel conNotPassOrderModel = new ConNotRePassJinjiOrderModel(mLoginModel.getUid(), planId,remark, mConList,takeTime);
                String jsonString = gson.toJson(conNotPassOrderModel);
                LogUtils.d("jsonString= "+jsonString);
                RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                doWriterRepair("config/updateSaleOrder.do?", requestBody);
            }

            @Override
            public void onDialogClicancle() {

            }
        });
    }

    /**
     * 提交订单
     */
    private void doWriterRepair(String url, RequestBody body) {
        // Create and update requests both go through here. All three endpoint names matched in
        // onFinish lead to the same success code, which closes the screen.
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(this, "http://app.agri-orders.example:3589/order_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("config/createSaleOrder.do?")) {
                    mReturnMessageModel = gson.fromJson(result, ReturnMessageModel.class);
                    handler.sendEmptyMessage(SUBMIT_CON_DETAIL_SUCCESS);
                } else if (url.contains("config/updateSalePlan.do?")) {
                    mReturnMessageModel = gson.fromJson(result, ReturnMessageModel.class);
                    handler.sendEmptyMessage(SUBMIT_CON_DETAIL_SUCCESS);
                } else if (url.contains("config/updateSaleOrder.do?")) {
                    mReturnMessageModel = gson.fromJson(result, ReturnMessageModel.class);
                    handler.sendEmptyMessage(SUBMIT_CON_DETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // The failure code dismisses the dialog and enables the submit button again.
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(SUBMIT_CON_DETAIL_FAUIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SalesOrderUrgentConfigurationShopActivity.this, tokenError);
            }
        });
    }


    /**
     * Runs all the view changes that the network callbacks ask for by what code; a code with no
     * case here is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUBMIT_CON_DETAIL_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mSureView.setEnabled(true);
                    break;

                // The selector is built once and reused; later catalog results go to it through
                // changeConNewLine rather than a new instance.
                case GET_MACHINETYPE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (mMachineTypeSelector == null) {
                        mMachineTypeSelector = new MachineTypeSelector(SalesOrderUrgentConfigurationShopActivity.this, new MachineTypeSelector.ResultHandler() {

                            @Override
                            public void handleFaulire(String s, int num) {

                            }

                            @Override
                            public void handle(String s, int num, int tag) {
                                // A pick reads index num from the newest catalog model, takes its
                                // number as lineNum and its name as the label, then reloads the
                                // cart for that line.
                                lineNum = mMachineTypeNewModel.getBody().getResultList().get(num).getNumber();
                                com_txt.setText(mMachineTypeNewModel.getBody().getResultList().get(num).getName());
                                getShoppingCar(lineNum, planId);
                            }
                        }, mMachineTypeNewModel, 53);
                        mMachineTypeSelector.setTitle("选择产品线");
                        mMachineTypeSelector.show();
                    } else {
                        mMachineTypeSelector.setTitle("选择产品线");
                        mMachineTypeSelector.changeConNewLine(mListBeans, 53, mMachineTypeNewModel);
                        mMachineTypeSelector.show();
                    }
                    break;

                // The number view first shows the row count; the selection and quantity callbacks
                // later overwrite it with a price total.
                case GET_SHOPPINGCAR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyRecyclerView.setVisibility(View.VISIBLE);
                    mShoppingCarView.setVisibility(View.GONE);
                    mBottomRl.setVisibility(View.VISIBLE);
                    mShopCarNumView.setText("" + mResultListBeans.size());
                    // The first load creates the adapter over the shared list; later loads reuse
                    // it and call its reset methods before redrawing.
                    if (mProductInformationShopCarAdapter == null) {
                        mProductInformationShopCarAdapter = new ProductInformationShopCarAdapter(SalesOrderUrgentConfigurationShopActivity.this, mResultListBeans, 1);
                        mMyRecyclerView.setAdapter(mProductInformationShopCarAdapter);
                    } else {
                        mProductInformationShopCarAdapter.changemTextStateList();
                        mProductInformationShopCarAdapter.notifyDataSetChanged();
                        mProductInformationShopCarAdapter.initGuanliDate();
                    }
                    // The row callbacks are registered again on every successful load.
                    mProductInformationShopCarAdapter.buttonSetOnclick(new ProductInformationShopCarAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int postion) {

                        }

                        @Override
                        public void addShoppingCar(int postion, int charNum) {

                        }

                        // The new quantity is stored as both buyNum and count. The total then sums
                        // every row with nonzero buyNum, selected or not, whenever at least one
                        // row is selected.
                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onAddClick(int postion, int num) {
                            position = postion;
                            int totalPrice = 0;
                            mResultListBeans.get(postion).setBuyNum(num);
                            mResultListBeans.get(postion).setCount(num);
                            if (mProductInformationShopCarAdapter.getIsSelected().containsValue(true)) {
                                mShoppingCarView.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mResultListBeans.size(); i++) {
                                    if (mResultListBeans.get(i).getBuyNum() != 0) {
                                        int buyNum = mResultListBeans.get(i).getBuyNum();
                                        totalPrice += mResultListBeans.get(i).getPrice() * buyNum;
                                        LogUtils.d("jiaqian=" + totalPrice);
                                    }
                                }
                                mShopCarNumView.setText(totalPrice + "");
                            } else {
                                mShoppingCarView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        @SuppressLint("SetTextI18n")
                        public void onMinusClick(int postion, int num) {
                            position = postion;
                            int totalPrice = 0;
                            mResultListBeans.get(postion).setBuyNum(num);
                            mResultListBeans.get(postion).setCount(num);
                            if (mProductInformationShopCarAdapter.getIsSelected().containsValue(true)) {
                                mShoppingCarView.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mResultListBeans.size(); i++) {
                                    if (mResultListBeans.get(i).getBuyNum() != 0) {
                                        int buyNum = mResultListBeans.get(i).getBuyNum();
                                        totalPrice += mResultListBeans.get(i).getPrice() * buyNum;
                                        LogUtils.d("jiaqian=" + totalPrice);
                                    }
                                }
                                mShopCarNumView.setText(totalPrice + "");
                            } else {
                                mShoppingCarView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void deletCarShop(int postion) {
                            // The index is kept because the delete response carries no row; the
                            // request sends only the row's id.
                            delectPostion = postion;
                            FormBody body = new FormBody.Builder()
                                    .add("id", String.valueOf(mResultListBeans.get(postion).getId())).build();
                            doHttpRequestThreeServices("config/deleteSaleOrderCartById.do?", body);
                        }

                        @Override
                        public void selectTime(int postion, String content) {

                        }

                        @Override
                        @SuppressLint("SetTextI18n")
                        public void selectShoppingCar(int postion, int num) {
                            int totalPrice = 0;
                            if (mProductInformationShopCarAdapter.getIsSelected().get(postion)) {
                                mResultListBeans.get(postion).setBuyNum(num);
                            } else {
                                mResultListBeans.get(postion).setBuyNum(0);
                            }
                            // Select all stays checked only while no row in the map is unselected.
                            if (mProductInformationShopCarAdapter.getIsSelected().containsValue(false)) {
                                ck_rem_man.setChecked(false);
                            } else {
                                ck_rem_man.setChecked(true);
                            }
                            if (mProductInformationShopCarAdapter.getIsSelected().containsValue(true)) {
                                mShoppingCarView.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mResultListBeans.size(); i++) {
                                    if (mResultListBeans.get(i).getBuyNum() != 0 && mProductInformationShopCarAdapter.getIsSelected().get(i)) {
                                        int buyNum = mResultListBeans.get(i).getBuyNum();
                                        totalPrice += mResultListBeans.get(i).getPrice() * buyNum;
                                    }
                                }
                                mShopCarNumView.setText(totalPrice + "");
                            } else {
                                mShoppingCarView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        @SuppressLint("SetTextI18n")
                        public void addNum(int postion, int num) {
                            int totalPrice = 0;
                            position = postion;
                            mResultListBeans.get(postion).setBuyNum(num);
                            mResultListBeans.get(postion).setCount(num);
                            if (mProductInformationShopCarAdapter.getIsSelected().containsValue(true)) {
                                mShoppingCarView.setVisibility(View.VISIBLE);
                                for (int i = 0; i < mResultListBeans.size(); i++) {
                                    if (mResultListBeans.get(i).getBuyNum() != 0) {
                                        int buyNum = mResultListBeans.get(i).getBuyNum();

                                        totalPrice += mResultListBeans.get(i).getPrice() * buyNum;
                                    }
                                }
                                mShopCarNumView.setText(totalPrice + "");
                            } else {
                                mShoppingCarView.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;

                // Empty or failed cart: the placeholder appears with the oval image.
                case GET_SHOPPINGCAR_ERROR:
                    mDialogUtils.dialogDismiss();
                    mMyRecyclerView.setVisibility(View.GONE);
                    mShoppingCarView.setVisibility(View.GONE);
                    mBottomRl.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
                // The server message is shown, a refresh event is posted on EventBus, and the
                // order list opens on its "order" page before this screen finishes.
                case SUBMIT_CON_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(SalesOrderUrgentConfigurationShopActivity.this, mReturnMessageModel.getHead().getMessage());
                    EventBus.getDefault().post(new SaleRefreshOrderModel());
                    mSureView.setEnabled(true);
                    Intent intentdisRecordReview = new Intent(SalesOrderUrgentConfigurationShopActivity.this, SalesOrderActivity.class);
                    intentdisRecordReview.putExtra("page", "order");
                    startActivity(intentdisRecordReview);
                    finish();
                    break;

                case DELET_PLAN_CARSHOPP_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(SalesOrderUrgentConfigurationShopActivity.this, mReturnMessageModel.getHead().getMessage());
                    // If the deleted row was selected, its buyNum times price is taken off the
                    // shown total, so 350 minus a 50×3 row shows 200. This must happen before
                    // remove() because it reads that row. Boolean.TRUE.equals treats a missing key
                    // as unselected.
                    if (mProductInformationShopCarAdapter.getIsSelected() != null && mProductInformationShopCarAdapter.getIsSelected().size() > 0) {
                        if (Boolean.TRUE.equals(mProductInformationShopCarAdapter.getIsSelected().get(delectPostion))) {
                            mShopCarNumView.setText((Integer.parseInt(mShopCarNumView.getText().toString()) -
                                    (mResultListBeans.get(delectPostion).getBuyNum() * mResultListBeans.get(delectPostion).getPrice())) + "");
                        }
                    }
                    mResultListBeans.remove(delectPostion);
                    if (mResultListBeans.size() == 0) {
                        mMyRecyclerView.setVisibility(View.GONE);
                        mShoppingCarView.setVisibility(View.GONE);
                        mBottomRl.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                        mStatpic.setBackgroundResource(R.drawable.oval);
                    }
                    // Removing a row shifts every later index down by one, so the selection map is
                    // rebuilt with keys 0 to size-1, all unselected, and select all is cleared.
                    if (mProductInformationShopCarAdapter != null) {
                        mProductInformationShopCarAdapter.getIsSelected().clear();
                        if (mResultListBeans.size() > 0) {
                            for (int i = 0; i < mResultListBeans.size(); i++) {
                                mProductInformationShopCarAdapter.getIsSelected().put(i, false);
                            }
                        }
                        mProductInformationShopCarAdapter.notifyDataSetChanged();
                    }
                    ck_rem_man.setChecked(false);
                    break;
            }
        }
    };
}
