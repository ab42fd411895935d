/*
 * Shows the machines on one shipment invoice and lets the user pick machines and a warehouse, then
 * submit them as a batch input or hand them to ProblemActivity. Startup reads the invoice id and
 * number from the intent, binds views, registers with EventBus and requests the invoice's machine
 * list. Network callbacks fill shared lists (mDataBeans, mDataBeanList) and then post a message
 * code to mHandler, which does every view update. Row selection lives in the adapter's static
 * getIsSelected() map and is mirrored into postionList, whose indices point into mDataBeans. A
 * successful batch input posts MachinePanchuModel and closes the activity.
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
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.zalnetro.cf.activity.iov.VehicleDetailsActivity;
import com.zalnetro.cf.adapter.DistributorMachinefwzListViewAdapter;
import com.zalnetro.cf.eventmodel.MachinePanchuModel;
import com.zalnetro.cf.model.FaYundanDetailModel;
import com.zalnetro.cf.model.ShippingOrderRukuModel;
import com.zalnetro.cf.model.WareModel;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FwzActivity extends BaseActivity {

    /**
     * Message codes passed from network callbacks to mHandler; success codes are positive, their
     * failure twins are the negated value.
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
    @BindView(R.id.title_shen)
    TextView mTitleShen;

    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.myrepaieListview)
    RecyclerView mMyrepaieListview;
    @BindView(R.id.ck_rem_man)
    CheckBox mCkRemMan;
    @BindView(R.id.ruku_txt_view)
    TextView mRukuTxtView;
    @BindView(R.id.ruku_rl)
    RelativeLayout mRukuRl;
    @BindView(R.id.select_ware)
    TextView mSelectWare;
    /**
     * Parsed response of the last invoice-detail request; its machine list is copied into
     * mDataBeans.
     */
    private FaYundanDetailModel mFaYundanDetailModel;
    /**
     * Machines of the invoice in display order. The adapter holds this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<FaYundanDetailModel.BodyBean.ResultBean.MachineListBean.DataBean> mDataBeans;
    private String invoiceId;
    private DistributorMachinefwzListViewAdapter mDistributorMachineListViewAdapter;
    /**
     * Scratch list of every selection flag from the adapter map, rebuilt on each row click to
     * decide button and check-all state.
     */
    private List<Boolean> mBooleanList;
    /**
     * Indices into mDataBeans of the selected rows; they are only valid while mDataBeans is not
     * refilled.
     */
    private List<Integer> postionList;
    private String invoiceNo;
    /**
     * Created during activity construction with the no-argument constructor, so it is bound to the
     * main thread's looper and all view work in handleMessage runs there, whatever thread the
     * callbacks use.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MACHINE_INFO_OK:
                    mNoData.setVisibility(View.GONE);
                    mMyrepaieListview.setVisibility(View.VISIBLE);
                    // Rebuilds the meeting-status list from the freshly loaded machines so the
                    // batch bar can be shown or hidden.
                    mstatus.clear();
                    for (int i = 0; i < mDataBeans.size(); i++) {
                        mstatus.add(mDataBeans.get(i).getMeetingStatus());
                    }

                    // The batch-input bar appears only if at least one machine has meeting status
                    // 1, the same status the check-all box selects. For statuses [0, 1, 0] the bar
                    // is shown; for [0, 0] it is hidden.
                    if (mstatus.contains(1)) {
                        mRukuRl.setVisibility(View.VISIBLE);
                    } else {
                        mRukuRl.setVisibility(View.GONE);
                    }

                    // The adapter is created on first load and only notified afterwards, then the
                    // loading dialog is closed.
                    setAdapter();
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_MACHINE_INFO_ERROR:
                    mDialogUtils.dialogDismiss();
                    mMyrepaieListview.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    mRukuRl.setVisibility(View.GONE);
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
                // Re-enables the submit view, tells subscribers (this activity included) through
                // EventBus, then finishes.
                case RUKU_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mRukuTxtView.setEnabled(true);
                    EventBus.getDefault().post(new MachinePanchuModel());
                    finish();
                    break;
                case RUKU_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mRukuTxtView.setEnabled(true);
                    break;
                // Turns each warehouse into a label of the form "(type)name" for the picker,
                // keeping the same order as mDataBeanList so a picked position maps back to its
                // warehouse.
                case GET_WARE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mStringList.clear();
                    for (int i = 0; i < mDataBeanList.size(); i++) {
                        mStringList.add("(" + InitMachineStatusUtils.wareTYpe(mDataBeanList.get(i).getType()) + ")" + mDataBeanList.get(i).getStoreRoomName());
                    }
                    // The picker is built once with its result handler and title; later loads only
                    // swap in the new labels before showing it again.
                    if (machineTypeSelector == null) {
                        machineTypeSelector = new MachineTypeSelector(FwzActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {
                                // The picked position indexes mDataBeanList as it is at pick time;
                                // the warehouse's depot id becomes wareId and the label text fills
                                // mSelectWare, which the submit click later checks.
                                wareId = String.valueOf(mDataBeanList.get(postion).getDepotId());
                                mSelectWare.setText(time);
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, mStringList, 43);
                        machineTypeSelector.setTitle("选择仓库");
                        machineTypeSelector.show();
                    } else {
                        machineTypeSelector.changeWareData(mStringList, 43);
                        machineTypeSelector.show();
                    }
                    break;
                case GET_WARE_FAUIL:
                    mDialogUtils.dialogDismiss();
                    ToastUtils.showLongToast(FwzActivity.this, "暂无仓库");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Meeting status of each loaded machine, parallel to mDataBeans.
     */
    private List<Integer> mstatus;
    private MachineTypeSelector machineTypeSelector;
    /**
     * Depot id of the chosen warehouse, sent as the store id in both submit paths; stays null
     * until a warehouse is picked.
     */
    private String wareId;
    private List<String> mStringList;
    private List<WareModel.BodyBean.ResultBean.DataBean> mDataBeanList;
    private WareModel mWareModel;

    /**
     * Either extra may be absent, leaving invoiceId or invoiceNo null; invoiceId then goes into
     * the request query as is.
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            invoiceId = intent.getStringExtra("invoiceId");
            invoiceNo = intent.getStringExtra("invoiceNo");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);

    }

    /**
     * Any MachinePanchuModel on the bus closes this screen, including the one this activity posts
     * after a successful batch input.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MachinePanchuModel event) {
        finish();
    }

    /**
     * All lists are created before the first request, because the response callbacks clear and
     * refill them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fwz);
        ButterKnife.bind(this);
        // Registration here is paired with unregistration in onDestroy.
        EventBus.getDefault().register(this);
        mTitleView.setText("发运单详情");
        mDataBeans = new ArrayList<>();
        mBooleanList = new ArrayList<>();
        postionList = new ArrayList<>();
        mDataBeanList = new ArrayList<>();
        mstatus = new ArrayList<>();
        mStringList = new ArrayList<>();
        setEditTextHintSize(mSelectWare, "请选择仓库", 15);
        getGuanli(1);
        // A one-column grid lays the machines out as a vertical list, with a divider between rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mMyrepaieListview.setLayoutManager(layoutManager);
        mMyrepaieListview.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.bgColor_dark)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Shows the loading dialog and sends the request; both the invoice-detail and the warehouse
     * requests come through here, and the callback tells them apart by a substring of the url.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(FwzActivity.this, "http://app-server.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onFinish(String result) {
                if (url.contains("deliver/checkInvoice.do?")) {
                    mDataBeans.clear();
                    mFaYundanDetailModel = gson.fromJson(result, FaYundanDetailModel.class);
                    // Reads body.result.machineList.data from the parsed response into mDataBeans
                    // before the handler is messaged, so the handler sees the new rows.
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
            public void onError(String errStr) {
                // Only the two known urls are mapped to failure codes; for the warehouse request a
                // failure shows a toast, for the invoice one the empty view.
                if (url.contains("deliver/checkInvoice.do?")) {
                    mHandler.sendEmptyMessage(GET_MACHINE_INFO_ERROR);
                } else if (url.contains("locationRecord/selectStore.do?")) {
                    mHandler.sendEmptyMessage(GET_WARE_FAUIL);
                }

            }

            // On an expired token every activity is removed before the token-out handling runs.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(FwzActivity.this, tokenError);
            }
        });
    }

    /**
     * Sends to a second base address; the success callback logs the raw result.
     */
    @Override
    protected void doHttpRequestLockcar(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(FwzActivity.this, "http://203.0.113.14:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                LogUtils.d(result);
                if (url.contains("machinery/getCarList?")) {

                } else if (url.contains("machinery/sweepCodeStorage?")) {
                }

            }

            @Override
            public void onError(String errStr) {

            }

            @Override
            public void onTokenOut(String tokenError) {

            }
        });

    }


    /**
     * Single click handler for back, refresh, check-all, submit and warehouse selection.
     */
    @OnClick({R.id.back_view, R.id.refresh, R.id.ck_rem_man, R.id.ruku_txt_view, R.id.select_ware})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.refresh:
                getGuanli(1);
                break;
            // Check-all selects every row with meeting status 1 in the adapter map and records
            // those indices in postionList; unchecking clears the list and those flags. Either way
            // the submit view's enabled state and background follow the box.
            case R.id.ck_rem_man:
                if (mCkRemMan.isChecked()) {
                    postionList.clear();
                    mRukuTxtView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_shape));
                    mRukuTxtView.setEnabled(true);
                    // Skipped when no rows are loaded or the adapter does not exist yet, so the
                    // box can be checked with nothing selected.
                    if (mDataBeans.size() > 0 && mDistributorMachineListViewAdapter != null) {
                        for (int i = 0; i < mDataBeans.size(); i++) {

                            if (mDataBeans.get(i).getMeetingStatus() == 1) {
                                postionList.add(i);
                                // The selection map is static on the adapter class, so writes here
                                // are what the adapter reads when it redraws.
                                DistributorMachinefwzListViewAdapter.getIsSelected().put(i, true);
                            }
                        }
                        mDistributorMachineListViewAdapter.notifyDataSetChanged();
                    }
                } else {
                    postionList.clear();
                    mRukuTxtView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_unclick_shape));
                    mRukuTxtView.setEnabled(false);
                    if (mDataBeans.size() > 0 && mDistributorMachineListViewAdapter != null) {
                        for (int i = 0; i < mDataBeans.size(); i++) {
                            if (mDataBeans.get(i).getMeetingStatus() == 1) {
                                DistributorMachinefwzListViewAdapter.getIsSelected().put(i, false);
                            }
                        }
                        mDistributorMachineListViewAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Submission needs a warehouse; an empty warehouse label stops it with a toast before
            // any dialog opens.
            case R.id.ruku_txt_view:
                if (TextUtils.isEmpty(mSelectWare.getText().toString())) {
                    ToastUtils.showLongToast(this, "请先选择仓库");
                    return;
                }
                SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 24);
                sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                    // The confirm choice builds a SelectMachine from each selected row (bar code,
                    // dealer number, dealer name, machine id) and passes the list, invoice number
                    // and store id to ProblemActivity with page set to "piliangruku".
                    @Override
                    public void onDialogCliok() {
                        // 有问题
                        List<ShippingOrderRukuModel.SelectMachine> machineList = new ArrayList<>();
                        for (int i = 0; i < postionList.size(); i++) {
                            ShippingOrderRukuModel.SelectMachine selectMachine =
                                    new ShippingOrderRukuModel.SelectMachine(
                                            mDataBeans.get(postionList.get(i)).getBarCode(),
                                            mDataBeans.get(postionList.get(i)).getDealerNo(),
                                            mDataBeans.get(postionList.get(i)).getDealerName(),
                                            mDataBeans.get(postionList.get(i)).getMachineId());
                            machineList.add(selectMachine);
                        }
                        Intent intentProblem = new Intent(FwzActivity.this, ProblemActivity.class);
                        intentProblem.putExtra("page", "piliangruku");
                        intentProblem.putExtra("machineList", (Serializable) machineList);
                        intentProblem.putExtra("invoiceNo", invoiceNo);
                        intentProblem.putExtra("storeId", wareId);
                        startActivity(intentProblem);
                    }

                    // The other choice disables the submit view to block repeat taps, builds the
                    // same machine list and sends it as a JSON batch input; the view is enabled
                    // again when the handler gets either result.
                    @Override
                    public void onDialogClicancle() {
                        mRukuTxtView.setEnabled(false);
                        List<ShippingOrderRukuModel.SelectMachine> machineList = new ArrayList<>();
                        for (int i = 0; i < postionList.size(); i++) {
                            ShippingOrderRukuModel.SelectMachine selectMachine =
                                    new ShippingOrderRukuModel.SelectMachine(
                                            mDataBeans.get(postionList.get(i)).getBarCode(),
                                            mDataBeans.get(postionList.get(i)).getDealerNo(),
                                            mDataBeans.get(postionList.get(i)).getDealerName(),
                                            mDataBeans.get(postionList.get(i)).getMachineId());
                            machineList.add(selectMachine);
                        }
                        // 写入入库单
                        ShippingOrderRukuModel shippingOrderRukuModel = new ShippingOrderRukuModel(
                                invoiceNo,
                                "",
                                "",
                                wareId,
                                machineList
                        );
                        // The model is serialised with the shared gson instance and posted as an
                        // application/json body rather than a form.
                        String jsonString = gson.toJson(shippingOrderRukuModel);
                        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                        doWriterRepair("deliver/batchMachinesInput.do?", requestBody);
                    }
                });
                break;
            // Loads up to 50 warehouses on page 1 for the user's work number with an empty dealer
            // name; the picker opens when the handler gets the result.
            case R.id.select_ware:
                doHttpRequestThreeServices("locationRecord/selectStore.do?workNum=" + mLoginModel.getWorkNo() + "&dealerName=" + "&pageNum=1&pageSize=50", null);
                break;
        }
    }

    /**
     * finish() after the default back handling makes sure the activity closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The page number goes into the query with a page size of 100. Without a network connection no
     * request is made and the empty view shows the wifi image instead.
     */
    private void getGuanli(int page) {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            doHttpRequestThreeServices("deliver/checkInvoice.do?invoiceId=" + invoiceId + "&pageNum=" + page + "&pageSize=100", null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    /**
     * Re-registers the row listeners on every load, so the latest callbacks replace earlier ones.
     */
    private void setAdapter() {
        if (mDistributorMachineListViewAdapter == null) {
            mDistributorMachineListViewAdapter = new DistributorMachinefwzListViewAdapter(FwzActivity.this, mDataBeans);
            mMyrepaieListview.setAdapter(mDistributorMachineListViewAdapter);
        } else {
            mDistributorMachineListViewAdapter.notifyDataSetChanged();
        }
        mDistributorMachineListViewAdapter.buttonSetOnclick(new DistributorMachinefwzListViewAdapter.ButtonInterface() {

            // Opens vehicle details for the tapped row, keyed by its bar code.
            @Override
            public void onItemclick(View view, int position) {
                Intent intent = new Intent(FwzActivity.this, VehicleDetailsActivity.class);
                intent.putExtra("barCode", mDataBeans.get(position).getBarCode());
                startActivity(intent);
            }

            // After a row's selection changes, rebuilds postionList and mBooleanList from the
            // shared map, enables submit if any flag is true, and syncs check-all.
            @Override
            public void onHeadclick(int postion) {
                mBooleanList.clear();
                postionList.clear();

                // The map iteration order sets the order of postionList and so the order of
                // machines in the submitted list.
                for (Map.Entry<Integer, Boolean> entry : DistributorMachinefwzListViewAdapter.getIsSelected().entrySet()) {
                    if (entry.getValue()) {
                        postionList.add(entry.getKey());
                    }
                    mBooleanList.add(entry.getValue());
                }
                if (mBooleanList.contains(true)) {
                    mRukuTxtView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_shape));
                    mRukuTxtView.setEnabled(true);

                } else {
                    mRukuTxtView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_unclick_shape));
                    mRukuTxtView.setEnabled(false);
                }

                // Check-all is ticked only if the clicked row is selected and no flag in the map
                // is false. Example: map {0: true, 1: false}, click on row 0 gives postionList [0]
                // and submit enabled, but check-all stays off; with {0: true, 1: true} it is
                // ticked.
                if (!DistributorMachinefwzListViewAdapter.getIsSelected().get(postion)) {
                    mCkRemMan.setChecked(false);
                } else {
                    if (mBooleanList.contains(false)) {
                        mCkRemMan.setChecked(false);
                    } else {
                        mCkRemMan.setChecked(true);
                    }
                }
            }

            // Same selection sync as onHeadclick, run when a row's icon is tapped.
            @Override
            public void oniconclick(int postion) {
                mBooleanList.clear();
                postionList.clear();

                for (Map.Entry<Integer, Boolean> entry : DistributorMachinefwzListViewAdapter.getIsSelected().entrySet()) {
                    if (entry.getValue()) {
                        postionList.add(entry.getKey());
                    }
                    mBooleanList.add(entry.getValue());
                }
                if (mBooleanList.contains(true)) {
                    mRukuTxtView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_shape));
                    mRukuTxtView.setEnabled(true);
                } else {
                    mRukuTxtView.setBackground(getResources().getDrawable(R.drawable.btnshoudong_unclick_shape));
                    mRukuTxtView.setEnabled(false);
                }
                if (!DistributorMachinefwzListViewAdapter.getIsSelected().get(postion)) {
                    mCkRemMan.setChecked(false);
                } else {
                    if (mBooleanList.contains(false)) {
                        mCkRemMan.setChecked(false);
                    } else {
                        mCkRemMan.setChecked(true);
                    }
                }
            }
        });
    }

    /**
     * Posts a prepared request body through doWriteRepaie and reports the outcome to mHandler by
     * message code.
     */
    private void doWriterRepair(final String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(FwzActivity.this, "http://app-server.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                // Success is signalled only for the batch-input url; for any other url onFinish
                // sends nothing to the handler.
                if (url.contains("deliver/batchMachinesInput.do?")) {
                    mHandler.sendEmptyMessage(RUKU_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // The error text is shown to the user before the handler closes the dialog and
                // re-enables the submit view.
                onUiThreadToast(errStr);
                if (url.contains("deliver/batchMachinesInput.do?")) {
                    mHandler.sendEmptyMessage(RUKU_FAUIL);
                }


            }

            @Override
            public void onTokenOut(String tokenError) {

            }
        });
    }

    /**
     * Sets the view's hint with a fixed text size while leaving the typed text size unchanged.
     */
    public static void setEditTextHintSize(TextView editText, String hintText, int size) {
        SpannableString ss = new SpannableString(hintText);
        // The true flag makes size a dip value, so 15 gives a 15dp hint whatever the view's own
        // text size; the span covers the whole hint and does not grow with inserted text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }
}
