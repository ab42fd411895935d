/*
 * Loads one sales order by the id passed in the launching intent, shows its header fields, line
 * items and running total, and lets the user pass it, reject it with a reason, or edit item counts
 * and submit them. getOrderDetail starts the fetch, doHttpRequestThreeServices parses the reply
 * into the shared model and car lists, and then posts a message so the handler fills the views on
 * the thread that created the activity. Every submission goes through subMitCon or subMitSureCon,
 * which build a JSON payload and ask for confirmation, then through doWriterRepair, whose result
 * again returns through the handler. The fields mCarsBeans, mCarsBeanList, mOriginalCounts,
 * ordertype and sendType are shared by the network callbacks, the click handlers and the popup.
 */
package com.zalnetro.cf.activity.saler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.ConOrderInformationAdapter;
import com.zalnetro.cf.eventmodel.SaleRefreshOrderModel;
import com.zalnetro.cf.model.ConNotPassOrderModel;
import com.zalnetro.cf.model.ConSalesOrderDetailModel;
import com.zalnetro.cf.model.ReturnMessageModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.MaxRecyclerView;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @description：销售确认订单界面
 */
public class ConSalesOrderDetailMainActivity extends BaseActivity {


    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.not_remark)
    ContainsEmojiEditText mNotRemark;
    @BindView(R.id.myScrollView)
    ScrollView myScrollView;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.creat_time)
    TextView mCreatTime;
    @BindView(R.id.order_type)
    TextView mOrderType;
    @BindView(R.id.order_type_rl)
    RelativeLayout mOrderTypeRl;
    @BindView(R.id.search_dis)
    TextView mSearchDis;
    @BindView(R.id.fayun_type)
    TextView mFayunType;
    @BindView(R.id.fayun_type_rl)
    RelativeLayout mFayunTypeRl;
    @BindView(R.id.tihuo_time)
    TextView mTihuoTime;
    @BindView(R.id.tihuo_time_rl)
    RelativeLayout mTihuoTimeRl;
    @BindView(R.id.contact_people_prople)
    ContainsEmojiEditText mContactPeopleProple;
    @BindView(R.id.contact_people_rl)
    RelativeLayout mContactPeopleRl;
    @BindView(R.id.contact_prople)
    ContainsEmojiEditText mContactProple;
    @BindView(R.id.address)
    ContainsEmojiEditText mAddress;
    @BindView(R.id.remark)
    ContainsEmojiEditText mRemark;
    @BindView(R.id.myRecyclerView)
    MaxRecyclerView mMyRecyclerView;
    @BindView(R.id.shop_car_num_view)
    TextView mShopCarNumView;
    @BindView(R.id.shop_car_num_text_view)
    TextView mShopCarNumTextView;
    @BindView(R.id.shopping_car_view)
    RelativeLayout mShoppingCarView;
    @BindView(R.id.auditnotpass)
    RelativeLayout mAuditnotpass;
    @BindView(R.id.btn_notpass)
    TextView mBtnNotpass;
    @BindView(R.id.btn_pass)
    TextView mBtnPass;
    @BindView(R.id.audit_ll)
    LinearLayout audit_ll;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottom_rl;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.contact_rl)
    RelativeLayout contact_rl;
    @BindView(R.id.address_rl)
    RelativeLayout address_rl;
    @BindView(R.id.remark_rl)
    RelativeLayout remark_rl;
    @BindView(R.id.linenum)
    TextView linenum;

    /**
     * Order id read from the intent extra "id" and appended to the detail query; it stays 0 when
     * the extra is absent.
     */
    private int id;


    /**
     * Parsed detail reply; the handler, the cancel-edit branch and both submit builders read it,
     * so it must have loaded before they run.
     */
    private ConSalesOrderDetailModel mConSalesOrderDetailModel;
    /**
     * Line items backing the adapter and the total; it is cleared and refilled on each successful
     * load.
     */
    private List<ConSalesOrderDetailModel.BodyBean.ResultBean.CarsBean> mCarsBeans;

    private ConOrderInformationAdapter mConOrderInformationAdapter;
    /**
     * Second list of the same line items; the count callbacks write into it, and subMitSureCon
     * sends its counts.
     */
    private List<ConSalesOrderDetailModel.BodyBean.ResultBean.CarsBean> mCarsBeanList;
    /**
     * Snapshot of each item's count taken at load time, index-aligned with mCarsBeans, so that
     * cancelling an edit can put the counts back.
     */
    private List<Integer> mOriginalCounts = new ArrayList<>();
    /**
     * Server reply to an update submission; its head message is shown as a toast on success.
     */
    private ReturnMessageModel mReturnMessageModel;

    // 地图菜单选择
    private MapSelectPopup mMapSelectPopup;


    private int ordertype;//类型 订单类型(0:普通 1:紧急)
    private int sendType;//配送形式(0:送货 1:自提)
    @BindView(R.id.btn_edit)
    TextView mBtnEdit;
    @BindView(R.id.sure_view)
    TextView mSureView;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.supply_time)
    TextView mSupplyTime;
    @BindView(R.id.supply_time_rl)
    RelativeLayout mSupplyTimeRl;
    @BindView(R.id.auditnotpass_detail_view)
    TextView mAuditnotpassDetailView;

    /**
     * Message codes for the handler; negative values mark failures, and each pair belongs to one
     * request path.
     */
    private static final int SUBMIT_CON_AUDIT_FAUIL = -3;
    private static final int SUBMIT_CON_AUDIT_SUCCESS = 3;
    private static final int SUBMIT_CON_DETAIL_SUCCESS = 2;
    private static final int SUBMIT_CON_DETAIL_FAUIL = -2;
    private static final int GET_ORDER_DETAIL_ERROR = -1;
    private static final int GET_ORDER_DETAIL_SUCCESS = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Load failure shows the no-data panel with the oval picture, which tells it apart
                // from the offline case in getOrderDetail, where the wifi picture is used instead.
                case GET_ORDER_DETAIL_ERROR:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    myScrollView.setVisibility(View.GONE);
                    break;
                case GET_ORDER_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    myScrollView.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);

                    // 订单时间
                    if (mConSalesOrderDetailModel.getBody().getResult().getCreateTime() != null && !TextUtils.isEmpty(mConSalesOrderDetailModel.getBody().getResult().getCreateTime())) {
                        // A missing or empty create time falls back to the literal "无" instead of
                        // being formatted.
                        mCreatTime.setText(TimeUtils.formatDateToYearMonthDate(mConSalesOrderDetailModel.getBody().getResult().getCreateTime()));
                    } else {
                        mCreatTime.setText("无");
                    }
                    mAddress.setMovementMethod(ScrollingMovementMethod.getInstance());

                    // 审核驳回原因
                    if (mConSalesOrderDetailModel != null) {
                        // The rejection reason is the remark of the last flow entry, so with 3
                        // flows index 2 is used; it is shown only when that remark is non-empty
                        // and the status is -1, -2 or 2.
                        if (mConSalesOrderDetailModel.getBody().getResult().getFlows().size() > 0 && !TextUtils.isEmpty(mConSalesOrderDetailModel.getBody().getResult().getFlows().get(mConSalesOrderDetailModel.getBody().getResult().getFlows().size() - 1).getRemark())) {
                            if (mConSalesOrderDetailModel.getBody().getResult().getStatus() == -1 || mConSalesOrderDetailModel.getBody().getResult().getStatus() == -2 || mConSalesOrderDetailModel.getBody().getResult().getStatus() == 2) {
                                mAuditnotpass.setVisibility(View.VISIBLE);
                                mAuditnotpassDetailView.setText(mConSalesOrderDetailModel.getBody().getResult().getFlows().get(mConSalesOrderDetailModel.getBody().getResult().getFlows().size() - 1).getRemark());
                            }
                        }
                        //是否显示供货时间
                        if (mConSalesOrderDetailModel.getBody().getResult().getStatus() == 2) {
                            // The supply-time row appears only for status 2; for every other
                            // status it is hidden.
                            mSupplyTimeRl.setVisibility(View.VISIBLE);
                            if (mConSalesOrderDetailModel.getBody().getResult().getSupplyTime() != null && !TextUtils.isEmpty(mConSalesOrderDetailModel.getBody().getResult().getSupplyTime())) {
                                mSupplyTime.setText(mConSalesOrderDetailModel.getBody().getResult().getSupplyTime());
                            } else {
                                mSupplyTime.setText("无");
                            }
                        } else {
                            mSupplyTimeRl.setVisibility(View.GONE);
                        }
                    }

                    // 经销商
                    mSearchDis.setText(mConSalesOrderDetailModel.getBody().getResult().getDealerName());
                    // 订单类型
                    InitMachineImageUtils.machineOrderType(mConSalesOrderDetailModel.getBody().getResult().getType(), mOrderType);
                    // 发运类型
                    InitMachineImageUtils.machineFaYunType(mConSalesOrderDetailModel.getBody().getResult().getSendType(), mFayunType);
                    // 提货时间
                    if (mConSalesOrderDetailModel.getBody().getResult().getTakeTime() != null && !TextUtils.isEmpty(mConSalesOrderDetailModel.getBody().getResult().getTakeTime())) {
                        mTihuoTime.setText(mConSalesOrderDetailModel.getBody().getResult().getTakeTime());
                    } else {
                        mTihuoTime.setText("无");
                    }

                    if (mCarsBeans != null && mCarsBeans.size() > 0) {
                        String lineName = mConSalesOrderDetailModel.getBody().getResult().getLineName(); //线路
                    }
                    // The total prefers an item's checkCount when it is non-null and non-zero, and
                    // otherwise uses count. For example, a price of 100 with checkCount 3 gives
                    // 300, and a price of 50 with a null checkCount and count 2 gives 100, so the
                    // total is 400.
                    int totalPrice = 0;
                    for (int i = 0; i < mCarsBeans.size(); i++) {
                        if (mCarsBeans.get(i).getCheckCount() != null && mCarsBeans.get(i).getCheckCount() != 0) {
                            int checkCount = mCarsBeans.get(i).getCheckCount();
                            totalPrice += mCarsBeans.get(i).getPrice() * checkCount;
                        } else {
                            int count = mCarsBeans.get(i).getCount();
                            totalPrice += mCarsBeans.get(i).getPrice() * count;
                        }
                    }
                    mShopCarNumView.setText("" + totalPrice);

                    linenum.setText(mConSalesOrderDetailModel.getBody().getResult().getLineName());
                    // 联系人
                    mContactPeopleProple.setText(mConSalesOrderDetailModel.getBody().getResult().getContactName());
                    // 联系电话
                    mContactProple.setText(mConSalesOrderDetailModel.getBody().getResult().getMobile());
                    // 收货地址
                    mAddress.setText(mConSalesOrderDetailModel.getBody().getResult().getAddress());
                    // 备注
                    if (!TextUtils.isEmpty(mConSalesOrderDetailModel.getBody().getResult().getRemark())) {
                        mRemark.setText(mConSalesOrderDetailModel.getBody().getResult().getRemark());
                    } else {
                        mRemark.setText("无");
                    }
                    // Keeps the popup-selectable values in step with the server so that later
                    // choices start from the loaded state.
                    ordertype = mConSalesOrderDetailModel.getBody().getResult().getType();
                    sendType = mConSalesOrderDetailModel.getBody().getResult().getSendType();
                    // 配送方式

                    if (mConSalesOrderDetailModel.getBody().getResult().getSendType() == 1) {
                        // Self-pickup (sendType 1) shows the pickup-time row; this step never
                        // hides it for other send types.
                        mTihuoTimeRl.setVisibility(View.VISIBLE);
                        mTihuoTime.setText(mConSalesOrderDetailModel.getBody().getResult().getTakeTime());
                    }

                    // The adapter is built once around mCarsBeans with mode 1, the same mode the
                    // cancel-edit branch restores; later loads only refresh it, because the list
                    // object is reused.
                    if (mConOrderInformationAdapter == null) {
                        mConOrderInformationAdapter = new ConOrderInformationAdapter(ConSalesOrderDetailMainActivity.this, mCarsBeans, 1);
                        mMyRecyclerView.setAdapter(mConOrderInformationAdapter);
                    } else {
                        mConOrderInformationAdapter.notifyDataSetChanged();
                    }

                    // Re-registered on each load; only the add and minus callbacks act, and each
                    // recomputes the total from count alone.
                    mConOrderInformationAdapter.buttonSetOnclick(new ConOrderInformationAdapter.ButtonInterface() {
                        @Override
                        public void onItemclick(View view, int position) {

                        }

                        @Override
                        public void addShoppingCar(int postion, int num) {

                        }

                        @Override
                        public void onAddClick(int postion, int num) {
                            int totalPrice = 0;
                            // The new count is written into mCarsBeanList while the sum runs over
                            // mCarsBeans, so the total reflects the edit when both lists hold the
                            // same bean objects.
                            mCarsBeanList.get(postion).setCount(num);
                            for (int i = 0; i < mCarsBeans.size(); i++) {
                                int count = mCarsBeans.get(i).getCount();
                                totalPrice += mCarsBeans.get(i).getPrice() * count;
                            }
                            mShopCarNumView.setText("" + totalPrice);
                        }

                        @Override
                        public void onMinusClick(int postion, int num) {
                            int totalPrice = 0;
                            mCarsBeanList.get(postion).setCount(num);
                            for (int i = 0; i < mCarsBeans.size(); i++) {
                                int count = mCarsBeans.get(i).getCount();
                                totalPrice += mCarsBeans.get(i).getPrice() * count;
                            }
                            mShopCarNumView.setText("" + totalPrice);
                        }
                    });

                    //审核
                    if (mConSalesOrderDetailModel.getBody().getResult().getStatus() == 0 && !mLoginModel.getRoleType().equals("6")) {
                        audit_ll.setVisibility(View.VISIBLE);
                        mNotRemark.setVisibility(View.VISIBLE);
                        mWordcountdetectionView.setVisibility(View.VISIBLE);
                    }
                    // Statuses 0, 1 and 2 lock the header fields; initView has already locked them
                    // before the first load.
                    if (mConSalesOrderDetailModel.getBody().getResult().getStatus() == 0 || mConSalesOrderDetailModel.getBody().getResult().getStatus() == 1 || mConSalesOrderDetailModel.getBody().getResult().getStatus() == 2) {
                        setEnble(false);
                    }
                    break;
                // On a successful update the server message is shown, and a SaleRefreshOrderModel
                // event is posted so subscribers can reload before this screen closes.
                case SUBMIT_CON_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(ConSalesOrderDetailMainActivity.this, mReturnMessageModel.getHead().getMessage());

                    EventBus.getDefault().post(new SaleRefreshOrderModel());
                    ConSalesOrderDetailMainActivity.this.finish();
                    break;
                // On a failed update the three action buttons, which the pass and reject clicks
                // disable, are enabled again.
                case SUBMIT_CON_DETAIL_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mBtnPass.setEnabled(true);
                    mBtnNotpass.setEnabled(true);
                    mBtnEdit.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        // Paints the status bar in the base green and switches its icons and text to the dark
        // style.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        // 设置为暗色 StatusBar 图标和文字
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave id at its default of 0, which is then sent as the order id.
            id = intent.getIntExtra("id", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound before any field below is touched, and both lists must exist before
        // getOrderDetail's callback clears them.
        setContentView(R.layout.activity_con_sales_order_detail_main);
        ButterKnife.bind(this);
        mTitleView.setText("销售订单");
        mAddress.setMovementMethod(ScrollingMovementMethod.getInstance());
        mCarsBeans = new ArrayList<>();
        mCarsBeanList = new ArrayList<>();
        // Header fields start locked, and the content stays hidden until a load succeeds.
        setEnble(false);
        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Hides any soft keyboard that is open for this window when the screen opens.
        InputMethodManager immmm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert immmm != null;
        immmm.hideSoftInputFromWindow(mContactPeopleProple.getWindowToken(), 0);
        myScrollView.setVisibility(View.GONE);
        // The list is a one-column grid with a divider; nested scrolling is turned off so it
        // scrolls together with the enclosing ScrollView.
        mMyRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, this.getResources().getDimensionPixelOffset(R.dimen.y5), getResources().getColor(R.color.bgColor_dark)));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyRecyclerView.setLayoutManager(layoutManager);
        mMyRecyclerView.setNestedScrollingEnabled(false);
        // Connects the rejection-reason field to its character-count view.
        WordDetectionUtils.wordDetectionDEtail(mNotRemark, this, mWordcountdetectionView, 150, 0);

        // Starts the first load as soon as the views are ready.
        getOrderDetail();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Shows the progress dialog and hides both the content and the no-data panel while the
        // request runs; the handler restores one of them.
        mDialogUtils.dialogShow();
        myScrollView.setVisibility(View.GONE);
        mNoData.setVisibility(View.GONE);

        OkHttpUtils.doAsyn(this, "http://app.service.example:3589/order_system/", url, formBody, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                //将返回的JSON解析成bean
                if (url.contains("config/selectSaleOrderById.do?")) {
                    // Both lists are cleared before refilling so that a refresh does not duplicate
                    // items, and the counts are snapshotted before the handler is told to draw.
                    mCarsBeans.clear();
                    mCarsBeanList.clear();
                    mConSalesOrderDetailModel = gson.fromJson(result, ConSalesOrderDetailModel.class);
                    mCarsBeans.addAll(mConSalesOrderDetailModel.getBody().getResult().getCars());
                    mCarsBeanList.addAll(mConSalesOrderDetailModel.getBody().getResult().getCars());
                    mOriginalCounts.clear();
                    for (ConSalesOrderDetailModel.BodyBean.ResultBean.CarsBean bean : mCarsBeans) {
                        mOriginalCounts.add(bean.getCount());
                    }
                    handler.sendEmptyMessage(GET_ORDER_DETAIL_SUCCESS);
                } else if (url.contains("config/updateSalePlan.do?")) {
                    handler.sendEmptyMessage(SUBMIT_CON_AUDIT_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // Errors are mapped to the failure code of the endpoint that was called, after the
                // error text is shown.
                if (url.contains("config/selectSaleOrderById.do?")) {
                    handler.sendEmptyMessage(GET_ORDER_DETAIL_ERROR);
                }else if (url.contains("config/updateSalePlan.do?")) {
                    handler.sendEmptyMessage(SUBMIT_CON_AUDIT_FAUIL);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry the activities are removed and the token error is passed to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ConSalesOrderDetailMainActivity.this, tokenError);
            }
        });
    }

    /**
     * Required by the base class; this screen does nothing with this request path.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    /**
     * One handler for every clickable view, dispatched by view id.
     */
    @OnClick({R.id.back_view, R.id.next_view, R.id.refresh, R.id.order_type_rl, R.id.sure_view, R.id.fayun_type_rl, R.id.btn_edit, R.id.btn_notpass, R.id.btn_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            // Cancelling an edit restores each count from the snapshot, bounded by both list
            // sizes, rebuilds mCarsBeanList from mCarsBeans, returns the adapter to mode 1 and
            // re-reads the header from the loaded model.
            case R.id.next_view:
                setEnble(false);
                audit_ll.setVisibility(View.VISIBLE);
                bottom_rl.setVisibility(View.GONE);
                // 取消编辑后还原初始状态
                for (int i = 0; i < mCarsBeans.size() && i < mOriginalCounts.size(); i++) {
                    mCarsBeans.get(i).setCount(mOriginalCounts.get(i));
                }
                mCarsBeanList.clear();
                mCarsBeanList.addAll(mCarsBeans);
                if (mConOrderInformationAdapter != null) {
                    mConOrderInformationAdapter.changType(1);
                    mConOrderInformationAdapter.notifyDataSetChanged();
                }
                InitMachineImageUtils.machineOrderType(mConSalesOrderDetailModel.getBody().getResult().getType(), mOrderType);
                InitMachineImageUtils.machineFaYunType(mConSalesOrderDetailModel.getBody().getResult().getSendType(), mFayunType);
                mSearchDis.setText(mConSalesOrderDetailModel.getBody().getResult().getDealerName());
                mContactPeopleProple.setText(mConSalesOrderDetailModel.getBody().getResult().getContactName());
                mContactProple.setText(mConSalesOrderDetailModel.getBody().getResult().getMobile());
                mAddress.setText(mConSalesOrderDetailModel.getBody().getResult().getAddress());
                mRemark.setText(mConSalesOrderDetailModel.getBody().getResult().getRemark());
                ordertype = mConSalesOrderDetailModel.getBody().getResult().getType();
                sendType = mConSalesOrderDetailModel.getBody().getResult().getSendType();
                break;
            // Retries the load from the no-data panel.
            case R.id.refresh:
                getOrderDetail();
                break;
            // Hides the keyboard first so that the bottom popup is not covered; type 1 means the
            // popup edits the order type.
            case R.id.order_type_rl:
                InputMethodManager immmm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                assert immmm != null;
                immmm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showpopupwindow(1, 12);
                break;
            // Same as above for the send type, which is popup type 2.
            case R.id.fayun_type_rl:
                InputMethodManager immmmf = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                assert immmmf != null;
                immmmf.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showpopupwindow(2, 13);
                break;
            // Edit mode shows the bottom submit bar in place of the audit row and switches the
            // adapter to mode 3; the header fields stay locked, and only the rows are redrawn.
            case R.id.btn_edit:
                setEnble(false);
                audit_ll.setVisibility(View.GONE);
                bottom_rl.setVisibility(View.VISIBLE);
                if (mConOrderInformationAdapter != null) {
                    mConOrderInformationAdapter.changType(3);
                    mConOrderInformationAdapter.notifyItemRangeChanged(0, mCarsBeans.size());
                }
                break;
            // Submits the edited counts as a pass (48); nothing is sent when the order has no
            // items.
            case R.id.sure_view:
                if (mCarsBeans.size() > 0) {  // 编辑后提交
                    subMitSureCon(48);  // 提交
                }
                break;
            // Rejecting needs a non-empty reason; the buttons are disabled so a second tap cannot
            // start another submission while the dialog is open.
            case R.id.btn_notpass:
                if (mCarsBeans.size() > 0 && mConSalesOrderDetailModel != null) {
                    if (TextUtils.isEmpty(mNotRemark.getText().toString())) {
                        ToastUtils.showLongToast(this, "请填写驳回理由");
                    } else {
                        mBtnPass.setEnabled(false);
                        mBtnNotpass.setEnabled(false);
                        mBtnEdit.setEnabled(false);
                        subMitCon(47); // 驳回
                    }
                }
                break;
            // Passing sends the current item counts with code 48.
            case R.id.btn_pass:
                if (mCarsBeans.size() > 0 && mConSalesOrderDetailModel != null) {
                    mBtnPass.setEnabled(false);
                    mBtnNotpass.setEnabled(false);
                    mBtnEdit.setEnabled(false);
                    subMitCon(48);  // 通过
                }
                break;
            default:
        }
    }

    /**
     * When offline, no request is made; the no-data panel shows the wifi picture instead.
     */
    private void getOrderDetail() {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("config/selectSaleOrderById.do?id=" + id, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing after super covers the case where the base class's back handling does not
        // close the activity.
        super.onBackPressed();
        ConSalesOrderDetailMainActivity.this.finish();
    }


    /**
     * Toggles only the header rows and fields; item counts are governed by the adapter's mode.
     */
    private void setEnble(boolean enble) {
        mOrderTypeRl.setEnabled(enble);
        mFayunTypeRl.setEnabled(enble);
        mTihuoTimeRl.setEnabled(enble);
        mContactPeopleRl.setEnabled(enble);
        mContactPeopleProple.setEnabled(enble);
        mContactProple.setEnabled(enble);
        mAddress.setEnabled(enble);
        mRemark.setEnabled(enble);
        contact_rl.setEnabled(enble);
        address_rl.setEnabled(enble);
        remark_rl.setEnabled(enble);
        linenum.setEnabled(enble);
    }


    /**
     * 显示popupWindow
     */
    private void showpopupwindow(int type, int pager) {
        // 设置背景颜色变暗
        final WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        // The popup page is chosen by the pager argument, and type decides which field a choice
        // updates: 1 means order type, any other value means send type. The window is dimmed to
        // alpha 0.4 while it shows.
        mMapSelectPopup = new MapSelectPopup(this, pager);
        // 显示窗口
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.next), Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup
                .setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {

                    @Override
                    public void onMapPopupWindowClickRoute() {
                        // The first option sets normal order type (0) or delivery (sendType 0);
                        // delivery also hides the pickup-time row.
                        if (type == 1) {
                            mOrderType.setText("普通");
                            ordertype = 0;
                        } else {
                            mFayunType.setText("送货");
                            mTihuoTimeRl.setVisibility(View.GONE);
                            sendType = 0;
                        }
                        mMapSelectPopup.dismiss();
                    }

                    @Override
                    public void onMapPopupWindowSongjian() {

                    }

                    @Override
                    public void onMapPopupWindowClickStreet() {
                        mMapSelectPopup.dismiss();
                    }

                    @Override
                    public void onMapPopupWindowClickBaidumap(int flag) {
                        // The second option sets urgent (1) or self-pickup (sendType 1);
                        // self-pickup shows the pickup-time row with its text cleared.
                        if (type == 1) {
                            mOrderType.setText("紧急");
                            ordertype = 1;
                        } else {
                            mFayunType.setText("自提");
                            mTihuoTimeRl.setVisibility(View.VISIBLE);
                            mTihuoTime.setText("");
                            sendType = 1;
                        }
                        mMapSelectPopup.dismiss();
                    }

                    @Override
                    public void onMapPopupWindowCliGoldermap(int flag) {
                        mMapSelectPopup.dismiss();
                    }

                    @Override
                    public void onMapPopupWindowCliCancle() {
                        mMapSelectPopup.dismiss();
                    }

                    @Override
                    public void onMapPopupWindowCliZhiying() {

                    }
                });
        // Restoring alpha in the dismiss listener covers every way the popup closes, including the
        // option callbacks.
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Sends a prepared body through OkHttpUtils.doWriteRepaie; only an updateSaleOrder reply is
     * parsed, and any error reports the submission as failed.
     */
    private void doWriterRepair(String url, RequestBody requestBody) {

        mDialogUtils.dialogShow();

        OkHttpUtils.doWriteRepaie(this, "http://app.service.example:3589/order_system/", url, requestBody, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                //将返回的JSON解析成bean
                if (url.contains("config/updateSaleOrder.do?")) {
                    mReturnMessageModel = gson.fromJson(result, ReturnMessageModel.class);
                    handler.sendEmptyMessage(SUBMIT_CON_DETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(SUBMIT_CON_DETAIL_FAUIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ConSalesOrderDetailMainActivity.this, tokenError);
            }
        });
    }


    /**
     * A pass (48) sets flag 1 and lists every item in mCarsBeans with its count; any other code,
     * such as 47 for reject, sends flag -1 with an empty item list.
     */
    private void subMitCon(int status) {
        List<ConNotPassOrderModel.ListBean> mConList = new ArrayList<>();
        int flag;
        if (status == 48) {  // 通过 1， 驳回-1
            flag = 1;
            for (int i = 0; i < mCarsBeans.size(); i++) {
                ConNotPassOrderModel.ListBean mList = new ConNotPassOrderModel.ListBean(mCarsBeans.get(i).getConfigNum(), mCarsBeans.get(i).getDes(), mCarsBeans.get(i).getCount(), mCarsBeans.get(i).getOrderCarId());
                mConList.add(mList);
            }
        } else {
            flag = -1;
        }
        // The payload holds the user id, the order id, the reason text (sent for passes too), the
        // flag and the item list.
        final ConNotPassOrderModel conNotPassOrderModel = new ConNotPassOrderModel(mLoginModel.getUid(), mConSalesOrderDetailModel.getBody().getResult().getId(), mNotRemark.getText().toString(), flag, mConList);
        // Nothing is sent until the user confirms in this dialog, which also receives the status
        // code.
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, status);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                mBtnPass.setEnabled(true);
                mBtnNotpass.setEnabled(true);
                mBtnEdit.setEnabled(true);
                String jsonString = gson.toJson(conNotPassOrderModel);
                LogUtils.d("jsonString= " + jsonString);
                // FormBody.create resolves to the inherited RequestBody.create, so the request
                // carries JSON rather than form fields.
                RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                // 提交
                doWriterRepair("config/updateSaleOrder.do?", formBody);
            }

            @Override
            public void onDialogClicancle() {
                mBtnPass.setEnabled(true);
                mBtnNotpass.setEnabled(true);
                mBtnEdit.setEnabled(true);
            }
        });

    }

    /**
     * 确认或编辑
     */
    private void subMitSureCon(int status) {
        // Builds the same payload as subMitCon, but from mCarsBeanList, which holds the counts
        // edited in edit mode.
        List<ConNotPassOrderModel.ListBean> mConList = new ArrayList<>();
        int flag;
        if (status == 48) {  // 通过 1， 驳回-1
            flag = 1;
            for (int i = 0; i < mCarsBeanList.size(); i++) {
                ConNotPassOrderModel.ListBean mList = new ConNotPassOrderModel.ListBean(mCarsBeanList.get(i).getConfigNum(), mCarsBeanList.get(i).getDes(), mCarsBeanList.get(i).getCount(), mCarsBeanList.get(i).getOrderCarId());
                mConList.add(mList);
            }
        } else {
            flag = -1;
        }
        final ConNotPassOrderModel conNotPassOrderModel = new ConNotPassOrderModel(mLoginModel.getUid(), mConSalesOrderDetailModel.getBody().getResult().getId(), mNotRemark.getText().toString(), flag, mConList);
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, status);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                mBtnPass.setEnabled(true);
                mBtnNotpass.setEnabled(true);
                mBtnEdit.setEnabled(true);
                String jsonString = gson.toJson(conNotPassOrderModel);
                LogUtils.d("jsonString= " + jsonString);
                RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                // 提交
                doWriterRepair("config/updateSaleOrder.do?", formBody);
            }

            @Override
            public void onDialogClicancle() {
                mBtnPass.setEnabled(true);
                mBtnNotpass.setEnabled(true);
                mBtnEdit.setEnabled(true);
            }
        });

    }

}
