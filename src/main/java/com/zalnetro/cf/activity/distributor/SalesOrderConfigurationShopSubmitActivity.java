/*
 * Loads the dealer's latest quota plan into a list of configurations and lets the user change the
 * quantity of each while a running total price is kept. It then submits the chosen lines, either
 * as a new sales order or as an update to an existing plan. Fields filled from the launching
 * intent supply the dealer, delivery and plan data, and initView reads several of them, so they
 * must be set before it runs. Network callbacks do not touch the views themselves: they send
 * message codes to the handler, which switches visibility, builds or refreshes the adapter and,
 * after a successful submit, opens the order list. A planId of zero sends a create request; any
 * other value sends an update for that plan.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.ProductInformationShopCarLastedAdapter;
import com.zalnetro.cf.eventmodel.SaleRefreshOrderModel;
import com.zalnetro.cf.model.ConNotRePassOrderModel;
import com.zalnetro.cf.model.ConOrderLastedModel;
import com.zalnetro.cf.model.ConfigrationOrderSubmitModel;
import com.zalnetro.cf.ui.MaxRecyclerView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for confirming and submitting a quota order built from the dealer's latest plan.
 */
public class SalesOrderConfigurationShopSubmitActivity extends BaseActivity {

    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.myRecyclerView)
    MaxRecyclerView mMyRecyclerView;
    @BindView(R.id.time_view)
    TextView time_view;
    @BindView(R.id.linenum)
    TextView mLinenum;
    @BindView(R.id.linenum_txt)
    TextView mLinenumTxt;
    @BindView(R.id.linenum_rl)
    RelativeLayout mLinenumRl;
    @BindView(R.id.shopping_car_view)
    RelativeLayout mShoppingCarView;
    @BindView(R.id.shop_car_num_text_view)
    TextView mShopCarNumTextView;
    @BindView(R.id.shop_car_num_view)
    TextView mShopCarNumView;
    @BindView(R.id.next_view)
    TextView mNextView;
    @BindView(R.id.sure_view)
    TextView mSureView;
    @BindView(R.id.bottom_rl)
    RelativeLayout mBottomRl;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;


    /**
     * Message codes the handler switches on: negative values report failures, positive values
     * report successes.
     */
    private static final int GET_SHOPPINGCAR_ERROR = -1;
    private static final int GET_SHOPPINGCAR_SUCCESS = 1;
    private static final int SUBMIT_CON_DETAIL_FAUIL = -2;
    private static final int SUBMIT_CON_DETAIL_SUCCESS = 2;
    private static final int GET_MACHINETYPE_SUCCESS = 3;

    private ProductInformationShopCarLastedAdapter mProductInformationShopCarLastedAdapter;
    private String dealerName;
    private String dealerNum;
    private String remark;
    private ConOrderLastedModel mConOrderLastedModel;
    /**
     * One list instance, created in initView, is cleared and refilled on each fetch rather than
     * replaced, and it is the list handed to the adapter when the adapter is first built.
     */
    private List<ConOrderLastedModel.BodyBean.ResultBean.PlanCarsBean> mResultListBeans;
    /**
     * Holds only the zero quantities found during a submit click; comparing its size with the row
     * count shows whether anything was chosen.
     */
    private List<Integer> mIntegerList;
    private int type;
    private String address;
    private String mobile;
    private String people;
    /**
     * Overwritten by initIntentData, so it becomes null when the launching intent has no takeTime
     * extra.
     */
    private String takeTime = "";
    private int sendType;
    private String lineName;
    private String lineNum;
    /**
     * Zero means no existing plan is being edited, which routes a submit to the create request.
     */
    private int planId = 0;


    /**
     * Built without a Looper argument, so it handles messages on the looper of the thread that
     * creates the activity. All view changes after a request are funnelled through here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Re-enabling the submit button lets the user retry after a failed request.
                case SUBMIT_CON_DETAIL_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mSureView.setEnabled(true);
                    break;
                // Posting SaleRefreshOrderModel lets subscribers reload their orders before this
                // screen opens the order list on its "order" page and finishes.
                case SUBMIT_CON_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(SalesOrderConfigurationShopSubmitActivity.this, "提交成功");
                    EventBus.getDefault().post(new SaleRefreshOrderModel());
                    mSureView.setEnabled(true);
                    Intent intentdisRecordReview = new Intent(SalesOrderConfigurationShopSubmitActivity.this, SalesOrderActivity.class);
                    intentdisRecordReview.putExtra("page", "order");
                    startActivity(intentdisRecordReview);
                    finish();
                    break;
                // A failed plan fetch hides the list, the bottom bar and the scroll view, and
                // shows the empty-state panel with the oval image.
                case GET_SHOPPINGCAR_ERROR:
                    mDialogUtils.dialogDismiss();
                    mMyRecyclerView.setVisibility(View.GONE);
                    mBottomRl.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mMyScrollView.setVisibility(View.GONE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
                case GET_SHOPPINGCAR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyRecyclerView.setVisibility(View.VISIBLE);
                    mBottomRl.setVisibility(View.VISIBLE);
                    mMyScrollView.setVisibility(View.VISIBLE);
                    // The adapter is built only on the first successful fetch; later fetches
                    // refill the same list, so a change notification is enough.
                    if (mProductInformationShopCarLastedAdapter == null) {
                        mProductInformationShopCarLastedAdapter = new ProductInformationShopCarLastedAdapter(SalesOrderConfigurationShopSubmitActivity.this, mResultListBeans, 1);
                        mMyRecyclerView.setAdapter(mProductInformationShopCarLastedAdapter);
                    } else {
                        mProductInformationShopCarLastedAdapter.notifyDataSetChanged();
                    }

                    // The quantity listener is set again after every successful fetch.
                    mProductInformationShopCarLastedAdapter.buttonSetOnclick(new ProductInformationShopCarLastedAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {

                        }

                        @Override
                        public void onAddClick(int postion, int num) {
                            // The new quantity is stored on the row, and the total is then rebuilt
                            // from every row instead of adjusted by the difference. For example,
                            // prices 100 and 250 with quantities 2 and 1 give 450, and rows at
                            // zero add nothing.
                            mResultListBeans.get(postion).setBuyNum(num);
                            int allPrice = 0;
                            for (int i = 0; i < mResultListBeans.size(); i++) {

                                if (mResultListBeans.get(i).getBuyNum() != 0) {
                                    int buynum = mResultListBeans.get(i).getBuyNum();
                                    allPrice += mResultListBeans.get(i).getPrice() * buynum;
                                    LogUtils.d("jiaqian=" + allPrice);
                                }
                            }
                            mShopCarNumView.setText("" + allPrice);

                        }

                        @Override
                        public void onMinusClick(int postion, int num) {
                            // Uses the same full recount as onAddClick, so adding and removing
                            // always show a total that matches the stored quantities.
                            mResultListBeans.get(postion).setBuyNum(num);
                            int allPrice = 0;
                            for (int i = 0; i < mResultListBeans.size(); i++) {
                                if (mResultListBeans.get(i).getBuyNum() != 0) {
                                    int buynum = mResultListBeans.get(i).getBuyNum();
                                    allPrice += mResultListBeans.get(i).getPrice() * buynum;
                                    LogUtils.d("jiaqian=" + allPrice);
                                }

                            }
                            mShopCarNumView.setText("" + allPrice);

                        }

                        @Override
                        public void addShoppingCar(int postion, int num) {

                        }
                    });
                    break;

                case GET_MACHINETYPE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        // When an extra is missing, the string fields end up null, sendType and type fall back to
        // 2, and planId falls back to 0.
        Intent intent = getIntent();
        if (intent != null) {
            dealerName = intent.getStringExtra("dealerName");
            dealerNum = intent.getStringExtra("dealerNo");
            remark = intent.getStringExtra("remark");
            sendType = intent.getIntExtra("sendType", 2);
            type = intent.getIntExtra("type", 2);
            address = intent.getStringExtra("address");
            mobile = intent.getStringExtra("mobile");
            people = intent.getStringExtra("people");
            takeTime = intent.getStringExtra("takeTime");
            lineName = intent.getStringExtra("lineName");
            lineNum = intent.getStringExtra("lineNum");
            planId = intent.getIntExtra("id", 0);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_order_configuration_shop_submit);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout it sets.
        ButterKnife.bind(this);
        mResultListBeans = new ArrayList<>();
        mIntegerList = new ArrayList<>();
        mTitleView.setText("我的配额");
        // All content stays hidden until the plan fetch reports back through the handler.
        mMyRecyclerView.setVisibility(View.GONE);
        mBottomRl.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);
        mMyScrollView.setVisibility(View.GONE);
        time_view.setLongClickable(false);
        time_view.setText(takeTime);

        // The request is asynchronous and its result reaches the views only through the handler,
        // so the layout manager set below is in place before any adapter is attached.
        getConOrderLaseted();
        // The line label keeps its layout text unless a non-empty line name was passed in.
        if (lineName != null && !lineName.equals("")) {
            mLinenum.setText(lineName);
        }
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources()
                .getDimensionPixelOffset(R.dimen.y5), getResources().getColor(R.color.bgColor_dark)));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMyRecyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        mMyRecyclerView.setVisibility(View.GONE);
        mBottomRl.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);
        mMyScrollView.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("config/selectLatelyPlan.do?")) {
                    mResultListBeans.clear();
                    // The parsed model is kept because subMitCon later reads the line number and
                    // plan ID from it.
                    mConOrderLastedModel = gson.fromJson(result, ConOrderLastedModel.class);
                    mResultListBeans.addAll(mConOrderLastedModel.getBody().getResult().getPlanCars());
                    handler.sendEmptyMessage(GET_SHOPPINGCAR_SUCCESS);
                } else if (url.contains("machineModel/getMachineModels.do?")) {
                    handler.sendEmptyMessage(GET_MACHINETYPE_SUCCESS);
                }

            }

            @Override
            public void onError(String errStr) {
                // A failed plan fetch switches to the empty state; any other failure only shows
                // the error text as a toast.
                if (url.contains("config/selectLatelyPlan.do?")) {
                    handler.sendEmptyMessage(GET_SHOPPINGCAR_ERROR);
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String error) {
                // When the token has expired, every open activity is closed before the token-out
                // handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SalesOrderConfigurationShopSubmitActivity.this, error);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }


    /**
     * The next button behaves exactly like back.
     */
    @OnClick({R.id.back_view, R.id.refresh, R.id.next_view, R.id.sure_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.refresh:
                getConOrderLaseted();
                break;
            case R.id.next_view:
                onBackPressed();
                break;
            case R.id.sure_view:
                // The list is cleared first so counts from an earlier click do not carry over.
                mIntegerList.clear();
                for (int i = 0; i < mResultListBeans.size(); i++) {
                    if (mResultListBeans.get(i).getBuyNum() == 0) {
                        mIntegerList.add(mResultListBeans.get(i).getBuyNum());
                    }
                }
                // The prompt appears when every row has quantity zero, and also when the list is
                // empty, since both sizes are then 0.
                if (mIntegerList.size() == mResultListBeans.size()) {
                    ToastUtils.showLongToast(this, "请选择农机");
                } else {
                    // With planId 0 the order is created; otherwise the plan that was passed in is
                    // updated.
                    if (planId == 0) {
                        subMitCon();
                    } else {
                        subAuditMitCon();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finish() is called after the default back handling, so the activity is closed even if
        // super does not close it.
        super.onBackPressed();
        finish();
    }

    //提交配额订单
    private void subMitCon() {
        // Role "6" sends an empty assistant ID; every other role sends the user's own ID as the
        // assistant.
        String assistId;
        if (mLoginModel.getRoleType().equals("6")) {
            assistId = "";
        } else {
            assistId = mLoginModel.getUid();
        }

        List<ConfigrationOrderSubmitModel.ConList> mConList = new ArrayList<>();
        // Only rows with a non-zero quantity become order lines.
        if (mResultListBeans.size() > 0) {
            for (int i = 0; i < mResultListBeans.size(); i++) {
                if (mResultListBeans.get(i).getBuyNum() != 0) {
                    ConfigrationOrderSubmitModel.ConList conModelList = new ConfigrationOrderSubmitModel.ConList(mResultListBeans.get(i).getConfigNum(), mResultListBeans.get(i).getDes(),
                            mResultListBeans.get(i).getBuyNum(), mResultListBeans.get(i).getPrice(), mResultListBeans.get(i).getSeriesName(), mResultListBeans.get(i).getModelName(), mResultListBeans.get(i).getType());
                    mConList.add(conModelList);
                }
            }
        }
        // Line number and plan ID come from the fetched plan, not from the intent extras.
        // mConOrderLastedModel is set by then, because a submit needs a non-empty list and the
        // list fills only on a successful fetch.
        final ConfigrationOrderSubmitModel configrationSubmitModel = new ConfigrationOrderSubmitModel(dealerNum, remark, mLoginModel.getUid(), assistId, mConOrderLastedModel.getBody().getResult().getLineNum(), mConList,
                dealerName, sendType, mConOrderLastedModel.getBody().getResult().getPlanId(), type, address, mobile, people, takeTime);

        // Nothing is sent until the user confirms the dialog.
        final SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 46);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                String jsonString = gson.toJson(configrationSubmitModel);
                LogUtils.d("jsonString= " + jsonString);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                doWriterRepair("config/createSaleOrder.do?", body);
                // Disabling the button blocks repeat submits while the request runs; the handler
                // enables it again on success or failure, and cancelling the dialog enables it
                // too.
                mSureView.setEnabled(false);
            }

            @Override
            public void onDialogClicancle() {
                mSureView.setEnabled(true);
            }
        });

    }


    //调取修改配货订单的方法
    private void subAuditMitCon() {
        // Unlike the create path, every row is sent here, including rows whose quantity is zero.
        List<ConNotRePassOrderModel.ListBean> mConList = new ArrayList<>();
        for (int i = 0; i < mResultListBeans.size(); i++) {
            ConNotRePassOrderModel.ListBean mList = new ConNotRePassOrderModel.ListBean(mResultListBeans.get(i).getConfigNum(), mResultListBeans.get(i).getDes(), mResultListBeans.get(i).getBuyNum(), mResultListBeans.get(i).getPrice(), mResultListBeans.get(i).getSeriesName(),mResultListBeans.get(i).getModelName(),mResultListBeans.get(i).getType());
            mConList.add(mList);
        }
        // Uses the planId from the intent to name the plan being updated.
        final ConNotRePassOrderModel conNotPassOrderModel = new ConNotRePassOrderModel(mLoginModel.getUid(), planId, remark, mConList);
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 46);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                String jsonString = gson.toJson(conNotPassOrderModel);
                LogUtils.d("jsonString= " + jsonString);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                doWriterRepair("config/updateSaleOrder.do?", body);
            }

            @Override
            public void onDialogClicancle() {

            }
        });
    }


    /**
     * Posts the JSON body and shows the progress dialog until the handler dismisses it. Success is
     * signalled only for the create and update URLs, and an error both shows its text and sends
     * the failure code.
     */
    private void doWriterRepair(final String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(this, "http://app.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("config/createSaleOrder.do?") || url.contains("config/updateSaleOrder.do?")) {
                    handler.sendEmptyMessage(SUBMIT_CON_DETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(SUBMIT_CON_DETAIL_FAUIL);
            }

            @Override
            public void onTokenOut(String error) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SalesOrderConfigurationShopSubmitActivity.this, error);

            }
        });
    }

    //获取配额订单列表
    private void getConOrderLaseted() {
        // When offline, no request is made: the empty-state panel shows the wifi image and the
        // content stays hidden.
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("config/selectLatelyPlan.do?" + "dealerNum=" + dealerNum, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
            mMyRecyclerView.setVisibility(View.GONE);
            mBottomRl.setVisibility(View.GONE);
            mMyScrollView.setVisibility(View.GONE);
        }
    }

}
