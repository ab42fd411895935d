/*
 * Lets a dealer or salesperson fill in the header of a sales order (order type, mFayunType choice,
 * date, contact name, phone, address, remark) and forwards it in an Intent to one of two follow-up
 * activities, chosen by the order-type text. When opened with page "edit", it first loads an
 * existing order by id. The network callback parses the JSON into a model and posts a Message to
 * the Handler, which fills the views on the main thread. Tapping the address row fetches the
 * dealer's stores into a picker that sets wareId and the address text. A SaleRefreshOrderModel
 * event on the EventBus closes the screen.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.SaleRefreshOrderModel;
import com.zalnetro.cf.model.ConSalesOrderDetailModel;
import com.zalnetro.cf.model.WareModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.YearFutureTimeSelector;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesOrderWriterActivity extends BaseActivity {
    /**
     * Message codes the handler switches on; as int literals 0xFFFFFFFF and 0xFFFFFFFE are -1 and
     * -2, so they cannot clash with the success codes 1 and 2.
     */
    private static final int GET_ORDER_DETAIL_SUCCESS = 0X00000001;
    private static final int GET_ORDER_DETAIL_ERROR = 0XFFFFFFFF;
    private static final int GET_WARE_SUCCESS = 0X00000002;
    private static final int GET_WARE_FAUIL = 0XFFFFFFFE;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.order_txt)
    TextView mOrderTxt;
    @BindView(R.id.order_type)
    TextView mOrderType;
    @BindView(R.id.order_type_rl)
    RelativeLayout mOrderTypeRl;
    @BindView(R.id.fayun_type_txt)
    TextView mFayunTypeTxt;
    @BindView(R.id.fayun_type)
    TextView mFayunType;
    @BindView(R.id.fayun_type_rl)
    RelativeLayout mFayunTypeRl;
    @BindView(R.id.tihuo_time_txt)
    TextView mTihuoTimeTxt;
    @BindView(R.id.tihuo_time)
    TextView mTihuoTime;
    @BindView(R.id.tihuo_time_rl)
    RelativeLayout mTihuoTimeRl;
    @BindView(R.id.contact_txt)
    TextView mContactTxt;
    @BindView(R.id.contact_prople)
    ContainsEmojiEditText mContactProple;
    @BindView(R.id.contact_rl)
    RelativeLayout mContactRl;
    @BindView(R.id.address_txt)
    TextView mAddressTxt;
    @BindView(R.id.address)
    ContainsEmojiEditText mAddress;
    @BindView(R.id.address_rl)
    RelativeLayout mAddressRl;
    @BindView(R.id.contact_people_prople)
    ContainsEmojiEditText mContactPeopleProple;
    @BindView(R.id.remark_txt)
    TextView mRemarkTxt;
    @BindView(R.id.remark_content)
    ContainsEmojiEditText mRemarkContent;
    @BindView(R.id.remark_rl)
    RelativeLayout mRemarkRl;
    @BindView(R.id.search_dis)
    TextView mSearchDis;
    @BindView(R.id.search_dis_rl)
    LinearLayout mSearchDisRl;
    @BindView(R.id.next)
    Button mNext;
    @BindView(R.id.auditnotpass_detail_view)
    TextView mAuditnotpassDetailView;
    @BindView(R.id.auditnotpass)
    RelativeLayout mAuditnotpass;
    /**
     * Today's date, captured once in initView; month is stored 1-based.
     */
    private int year, month, day;
    private Calendar calendar;
    /**
     * Bounds passed to the date selector, built as "year-month-day" without zero padding, so month
     * 3 day 5 gives "Y-3-5" and the end becomes "(Y+2)-3-5".
     */
    private String strStart;
    private String strEnd;
    private MapSelectPopup mMapSelectPopup;
    /**
     * Starts as the "dealerNo" extra and is replaced by the loaded order's dealer number in edit
     * mode; the store lookup only runs when it is non-empty.
     */
    private String dealerNum;
    /**
     * Depot id of the store the user last picked in the store selector.
     */
    private String wareId;
    /**
     * Display strings for the store selector, rebuilt on every store response.
     */
    private List<String> mStringList;
    private String dealerId;
    private String dealerName;
    /**
     * Order id used to load the order in edit mode; 0 when the extra is absent.
     */
    private int id;
    private String page;
    /**
     * Defaults to 6 when the extra is absent and is forwarded only when an order was loaded.
     */
    private int status;
    /**
     * 0 after picking "普通" and 1 after picking "紧急", or the loaded order's type; forwarded as
     * "type".
     */
    private int ordertype;
    /**
     * 0 after picking "送货" and 1 after picking "自提", or the loaded order's send type.
     */
    private int sendType;
    /**
     * Cars of the loaded order, cleared and refilled on each detail response and forwarded as a
     * Serializable only in edit mode.
     */
    private List<ConSalesOrderDetailModel.BodyBean.ResultBean.CarsBean> mCarsBeans;
    private YearFutureTimeSelector yearTimeSelector;
    /**
     * Non-null only after a detail response was parsed; the submit click uses this to decide
     * whether to forward the order id, line and status.
     */
    private ConSalesOrderDetailModel mConSalesOrderDetailModel;
    private String dealerPhone;
    private String dealerPeoName;
    private WareModel mWareModel;
    /**
     * Built on the first store response and reused afterwards via changeWareData, so its result
     * callback is attached only once.
     */
    private MachineTypeSelector machineTypeSelector;
    /**
     * Stores from the last store response; the selector's position indexes into this list.
     */
    private List<WareModel.BodyBean.ResultBean.DataBean> mDataBeanList;

    @Override
    protected void initStatusBar() {
        // Status bar gets the app's green color with light-mode icons.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra key is "dealerNo" although the field is dealerNum; callers must use these
            // exact keys.
            dealerNum = intent.getStringExtra("dealerNo");
            dealerId = intent.getStringExtra("dealerId");
            dealerName = intent.getStringExtra("dealerName");
            page = intent.getStringExtra("page");
            id = intent.getIntExtra("id", 0);
            status = intent.getIntExtra("status", 6);
            dealerPhone = intent.getStringExtra("dealerPhone");
            dealerPeoName = intent.getStringExtra("dealerPeoName");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_order_writer);
        ButterKnife.bind(this);
        mTitleView.setText("销售订单");
        // Lists are created here, before any request starts, because the network callbacks clear
        // and refill them.
        mCarsBeans = new ArrayList();
        mDataBeanList = new ArrayList<>();
        mStringList = new ArrayList();
        // 获取当前时间的年月日
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;// 获取到的月份是从0开始计数
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // 可选日期范围：今天至两年后
        strStart = year + "-" + month + "-" + day;
        // year + 2 is added as ints before any string is joined, so this yields a year two ahead
        // rather than the year followed by "2".
        strEnd = year + 2 + "-" + month + "-" + day;
        mAddress.setMovementMethod(ScrollingMovementMethod.getInstance());
        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Without a dealer name the dealer row is hidden; in edit mode the handler later fills
        // mSearchDis from the loaded order.
        if (dealerName != null && !dealerName.equals("")) {
            mSearchDis.setText(dealerName);
        } else {
            mSearchDisRl.setVisibility(View.GONE);
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // In edit mode the contact fields are left for the handler to fill from the server;
        // otherwise they come from the intent or the logged-in user.
        if (page != null && page.equals("edit")) {//判断是再次提交订单
            doHttpRequestThreeServices("config/selectSaleOrderById.do?id=" + id, null);
        } else {
            // Prefers the dealer's phone from the intent and falls back to the logged-in user's
            // phone.
            if (dealerPhone != null && !TextUtils.isEmpty(dealerPhone)) {
                mContactProple.setText(dealerPhone);
            } else {
                mContactProple.setText(mLoginModel.getPhone());
            }
            // Same fallback for the contact name: dealer's name first, then the logged-in user's
            // name.
            if (dealerPeoName != null && !TextUtils.isEmpty(dealerPeoName)) {
                mContactPeopleProple.setText(dealerPeoName);
            } else {
                mContactPeopleProple.setText(mLoginModel.getName());
            }
        }
    }

    /**
     * Created as a field, so it binds to the thread that builds the activity, the main thread;
     * network callbacks post here so that views are only touched on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_ORDER_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Replaces dealerNum with the loaded order's dealer so the store lookup and
                    // the submit use it.
                    dealerNum = mConSalesOrderDetailModel.getBody().getResult().getDealerNum();
                    mSearchDis.setText(mConSalesOrderDetailModel.getBody().getResult().getDealerName());
                    // The helper methods turn the numeric type and send type into the text of
                    // mOrderType and mFayunType.
                    InitMachineImageUtils.machineRditOrderType(mConSalesOrderDetailModel.getBody().getResult().getType(), mOrderType);
                    InitMachineImageUtils.machineEditFaYunType(mConSalesOrderDetailModel.getBody().getResult().getSendType(), mFayunType);
                    mContactPeopleProple.setText(mConSalesOrderDetailModel.getBody().getResult().getContactName());
                    // Order type cannot be changed while editing, because the next screen is
                    // chosen from it.
                    mOrderTypeRl.setEnabled(false);
                    mOrderType.setEnabled(false);
                    mContactProple.setText(mConSalesOrderDetailModel.getBody().getResult().getMobile());
                    mAddress.setText(mConSalesOrderDetailModel.getBody().getResult().getAddress());
                    // An empty remark is shown as "无", and that text is what gets forwarded as the
                    // remark on submit.
                    if (mConSalesOrderDetailModel.getBody().getResult().getRemark() != null && !TextUtils.isEmpty(mConSalesOrderDetailModel.getBody().getResult().getRemark())) {
                        mRemarkContent.setText(mConSalesOrderDetailModel.getBody().getResult().getRemark());

                    } else {
                        mRemarkContent.setText("无");
                    }
                    ordertype = mConSalesOrderDetailModel.getBody().getResult().getType();
                    sendType = mConSalesOrderDetailModel.getBody().getResult().getSendType();
                    mTihuoTime.setText(mConSalesOrderDetailModel.getBody().getResult().getTakeTime());
                    // Shows the rejection note only when the order has at least one flow, the last
                    // flow's remark is non-empty, and the order status is -1 or -2; the last
                    // flow's remark is the one displayed.
                    if (mConSalesOrderDetailModel != null && mConSalesOrderDetailModel.getBody().getResult().getFlows().size() > 0 && !TextUtils.isEmpty(mConSalesOrderDetailModel.getBody().getResult().getFlows().get(mConSalesOrderDetailModel.getBody().getResult().getFlows().size() - 1).getRemark()) && (mConSalesOrderDetailModel.getBody().getResult().getStatus() == -1 || mConSalesOrderDetailModel.getBody().getResult().getStatus() == -2)) {
                        mAuditnotpass.setVisibility(View.VISIBLE);
                        mAuditnotpassDetailView.setText(mConSalesOrderDetailModel.getBody().getResult().getFlows().get(mConSalesOrderDetailModel.getBody().getResult().getFlows().size() - 1).getRemark());
                    }
                    break;
                case GET_ORDER_DETAIL_ERROR:
                    mDialogUtils.dialogDismiss();
                    // A failed load disables the next button, so a half-filled edit cannot be
                    // forwarded.
                    mNext.setEnabled(false);
                    break;
                case GET_WARE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Cleared first so entries from an earlier response do not pile up.
                    mStringList.clear();
                    // A single store without an address only shows a toast; with an empty list the
                    // loop adds nothing and the selector is still shown.
                    if (mDataBeanList.size() == 1 && TextUtils.isEmpty(mDataBeanList.get(0).getAddress())) {
                        ToastUtils.showLongToast(SalesOrderWriterActivity.this, "暂无地址");
                    } else {
                        for (int i = 0; i < mDataBeanList.size(); i++) {
                            if (!TextUtils.isEmpty(mDataBeanList.get(i).getAddress())) {
                                // Each entry reads "(storeRoomName)address"; stores with an empty
                                // address are skipped.
                                mStringList.add("(" + mDataBeanList.get(i).getStoreRoomName() + ")" + mDataBeanList.get(i).getAddress());
                            }
                        }
                        if (machineTypeSelector == null) {
                            // The result handler receives the chosen display string and its
                            // position.
                            machineTypeSelector = new MachineTypeSelector(SalesOrderWriterActivity.this, new MachineTypeSelector.ResultHandler() {
                                @Override
                                public void handle(String time, int position, int type) {
                                    // The position is looked up in mDataBeanList to get the depot
                                    // id, and the chosen text becomes the address.
                                    wareId = String.valueOf(mDataBeanList.get(position).getDepotId());
                                    mAddress.setText(time);
                                }

                                @Override
                                public void handleFaulire(String time, int position) {

                                }
                            }, mStringList, 43);
                            machineTypeSelector.setTitle("选择仓库");
                            machineTypeSelector.show();
                        } else {
                            // Later responses swap the data into the existing selector instead of
                            // building a new one.
                            machineTypeSelector.changeWareData(mStringList, 43);
                            machineTypeSelector.show();
                        }

                    }
                    break;
            }

        }
    };

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The progress dialog is shown only in edit mode; each handler case dismisses it.
        if (page != null && page.equals("edit")) {
            mDialogUtils.dialogShow();
        }
        // The relative url is appended to the base address; the callbacks below tell the two
        // requests apart by a substring of that url.
        OkHttpUtils.doAsyn(this, "http://app.server.example:3589/order_system/", url, body, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String ret) {
                if (url.contains("config/selectSaleOrderById.do?")) {
                    mCarsBeans.clear();
                    // Parsed on the callback's thread; only the Message is passed to the handler,
                    // and the model fields are read there.
                    mConSalesOrderDetailModel = gson.fromJson(ret, ConSalesOrderDetailModel.class);
                    mCarsBeans.addAll(mConSalesOrderDetailModel.getBody().getResult().getCars());
                    handler.sendEmptyMessage(GET_ORDER_DETAIL_SUCCESS);
                } else if (url.contains("locationRecord/selectStore.do?")) {
                    // The store response replaces mDataBeanList completely before the handler
                    // builds the display strings.
                    mDataBeanList.clear();
                    mWareModel = gson.fromJson(ret, WareModel.class);
                    mDataBeanList.addAll(mWareModel.getBody().getResult().getData());
                    handler.sendEmptyMessage(GET_WARE_SUCCESS);
                }
            }

            @Override
            public void onError(final String errStr) {
                // Both requests toast the error, but only a failed order-detail request is
                // reported to the handler.
                onUiThreadToast(errStr);
                if (url.contains("config/selectSaleOrderById.do?")) {
                    handler.sendEmptyMessage(GET_ORDER_DETAIL_ERROR);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token every activity is closed before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SalesOrderWriterActivity.this, tokenError);
            }
        });
    }

    /**
     * Nothing is done for this request type here.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * The API requirement follows from getSelectTime, which is called from several cases.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.order_type_rl, R.id.fayun_type_rl, R.id.next, R.id.tihuo_time_txt, R.id.tihuo_time, R.id.tihuo_time_rl, 2131296349, 2131296340, R.id.select_address_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.fayun_type_rl:
                // The soft keyboard is hidden first so it does not sit over the bottom popup.
                InputMethodManager inputMethodManager01 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //隐藏输入法
                assert inputMethodManager01 != null;
                inputMethodManager01.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Type 2 makes the popup set mFayunType and sendType; 13 selects the popup's
                // content.
                showpopupwindow(2, 13);
                break;
            case R.id.tihuo_time_rl:
                getSelectTime();
                break;
            case R.id.order_type_rl:
                InputMethodManager inputMethodManager02 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //隐藏输入法
                assert inputMethodManager02 != null;
                inputMethodManager02.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Type 1 makes the popup set the order type; 12 selects the popup's content.
                showpopupwindow(1, 12);
                break;
            case R.id.next:
                // Fields are checked in screen order; the first empty one shows its toast and
                // nothing is forwarded.
                if (TextUtils.isEmpty(mOrderType.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderWriterActivity.this, "请选择订单类型");
                } else if (TextUtils.isEmpty(mFayunType.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderWriterActivity.this, "请选择发运方式");
                } else if (TextUtils.isEmpty(mTihuoTime.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderWriterActivity.this, "请选择要货时间");
                } else if (TextUtils.isEmpty(mContactPeopleProple.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderWriterActivity.this, "请填写联系人");
                } else if (TextUtils.isEmpty(mContactProple.getText().toString())) {
                    toastLong(SalesOrderWriterActivity.this, "请输入联系电话");
                } else if (TextUtils.isEmpty(mAddress.getText().toString())) {
                    ToastUtils.showLongToast(SalesOrderWriterActivity.this, "请填写收货地址");
                } else {
                    // The next screen is chosen by the displayed order type text; any other text
                    // does nothing.
                    switch (mOrderType.getText().toString()) {
                        case "普通":
                            // In edit mode the dealer number is refreshed from the loaded order
                            // before it is forwarded.
                            if (mConSalesOrderDetailModel != null) {
                                dealerNum = mConSalesOrderDetailModel.getBody().getResult().getDealerNum();
                            }
                            Intent intent = new Intent(SalesOrderWriterActivity.this, SalesOrderConfigurationShopSubmitActivity.class);
                            intent.putExtra("dealerNo", dealerNum);
                            intent.putExtra("dealerName", dealerName);
                            intent.putExtra("remark", mRemarkContent.getText().toString());
                            intent.putExtra("sendType", sendType);
                            // Order id, line, cars and status are sent only when an existing order
                            // was loaded, so the next screen can tell an edit from a new order.
                            if (mConSalesOrderDetailModel != null) {
                                intent.putExtra("mCarsBeans", (Serializable) mCarsBeans);
                                intent.putExtra("id", mConSalesOrderDetailModel.getBody().getResult().getId());
                                intent.putExtra("lineNum", mConSalesOrderDetailModel.getBody().getResult().getLineNum());
                                intent.putExtra("lineName", mConSalesOrderDetailModel.getBody().getResult().getLineName());
                                intent.putExtra("status", status);
                            }
                            intent.putExtra("type", ordertype);
                            intent.putExtra("address", mAddress.getText().toString());
                            intent.putExtra("mobile", mContactProple.getText().toString());
                            intent.putExtra("people", mContactPeopleProple.getText().toString());
                            intent.putExtra("takeTime", mTihuoTime.getText().toString());
                            startActivity(intent);
                            break;
                        // Same extras as the "普通" case, sent to the urgent-order activity instead.
                        case "紧急":
                            if (mConSalesOrderDetailModel != null) {
                                dealerNum = mConSalesOrderDetailModel.getBody().getResult().getDealerNum();
                            }
                            Intent intentUrgent = new Intent(SalesOrderWriterActivity.this, SalesOrderUrgentConfigurationActivity.class);
                            intentUrgent.putExtra("dealerNo", dealerNum);
                            intentUrgent.putExtra("dealerName", dealerName);
                            intentUrgent.putExtra("remark", mRemarkContent.getText().toString());
                            intentUrgent.putExtra("sendType", sendType);
                            if (mConSalesOrderDetailModel != null) {
                                intentUrgent.putExtra("mCarsBeans", (Serializable) mCarsBeans);
                                intentUrgent.putExtra("id", mConSalesOrderDetailModel.getBody().getResult().getId());
                                intentUrgent.putExtra("lineNum", mConSalesOrderDetailModel.getBody().getResult().getLineNum());
                                intentUrgent.putExtra("lineName", mConSalesOrderDetailModel.getBody().getResult().getLineName());
                                intentUrgent.putExtra("status", status);
                            }
                            intentUrgent.putExtra("type", ordertype);
                            intentUrgent.putExtra("address", mAddress.getText().toString());
                            intentUrgent.putExtra("mobile", mContactProple.getText().toString());
                            intentUrgent.putExtra("people", mContactPeopleProple.getText().toString());
                            intentUrgent.putExtra("takeTime", mTihuoTime.getText().toString());
                            startActivity(intentUrgent);
                            break;
                    }
                }
                break;
            case R.id.select_address_rl:
                // The store lookup asks for the first page of up to 50 stores; with no dealer
                // number the tap does nothing.
                if (dealerNum != null && !TextUtils.isEmpty(dealerNum)) {
                    doHttpRequestThreeServices("locationRecord/selectStore.do?workNum=" + dealerNum + "&dealerName=&pageNum=1&pageSize=50", null);
                }
                break;
            case R.id.tihuo_time_txt:
                getSelectTime();
                break;
            case R.id.tihuo_time:
                getSelectTime();
                break;
        }
    }

    /**
     * Calls finish after the default back handling so the activity always closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Opens the choice popup anchored at the bottom and dims the window to 0.4 alpha; the dismiss
     * listener restores full alpha. type picks which field the choices fill, and popupPage picks
     * the popup's content.
     */
    private void showpopupwindow(final int type, int popupPage) {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(this, popupPage);
        // The next button is used only to get a window token for anchoring.
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.next), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                // The "route" option is the first choice: "普通" for the order type, "送货" for the
                // other field.
                if (type == 1) {
                    mOrderType.setText("普通");
                    ordertype = 0;
                } else {
                    mFayunType.setText("送货");
                    sendType = 0;
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int index) {
                if (type == 1) {
                    mOrderType.setText("紧急");
                    ordertype = 1;
                } else {//自提
                    mFayunType.setText("自提");
                    // Picking "自提" clears the chosen date, so the date must be picked again before
                    // the next button accepts the form.
                    mTihuoTime.setText("");
                    sendType = 1;
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int index) {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }

            @Override
            public void onMapPopupWindowSongjian() {
            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }
        });
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The same LayoutParams object that was dimmed is reset, so the window returns to
                // its former brightness.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getSelectTime() {
        /**
         * 弹出要货日期选择器
         */
        if (yearTimeSelector == null) {
            // Built once, so the date range stays fixed to the values computed in initView; the
            // selected text fills mTihuoTime.
            yearTimeSelector = new YearFutureTimeSelector(this, new YearFutureTimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    mTihuoTime.setText(time);
                }
            }, strStart, strEnd, 1);
            yearTimeSelector.show();
        } else {
            yearTimeSelector.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the guarded registration in initView, so the activity
        // stops receiving events once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread; receiving the refresh event simply closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(SaleRefreshOrderModel event) {
        finish();
    }
}
