/*
 * Screen that files one of three changes for a single machine, picked by the "management_status"
 * intent extra: 1 and 2 need a typed reason, while 3 moves the machine to another dealer and
 * warehouse. Machine details arrive as JSON in the intent, are parsed in initIntentData, and are
 * then read by initView and returnsubmit. Network replies come back through OkHttpUtils callbacks,
 * are told apart by URL substring, parsed with gson into fields, and passed to the handler by
 * message code so views are updated from the handler. For a move, the source warehouse is fetched
 * at start, the target dealer arrives as an EventBus SelectDisModel event, and the target
 * warehouse is picked from a fetched list before submission.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.MachinePanchuModel;
import com.zalnetro.cf.eventmodel.SelectDisModel;
import com.zalnetro.cf.model.DealerInfoModel;
import com.zalnetro.cf.model.DisMachineInfoModel;
import com.zalnetro.cf.model.DistributorsModel;
import com.zalnetro.cf.model.WareModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributorMachineReturnActivity extends BaseActivity {

    /**
     * Message codes sent to handler by the HTTP callbacks; they only need to be distinct.
     * handleMessage acts on submit_RETURN_FINISH, GET_WARE_SUCCESS and GET_DEALER_INFO_SUCCESS,
     * while DISTRIBUTORS reaches an empty case.
     */
    private static final int GET_SUCCESS = 1;
    private static final int GET_DEALER_INFO_SUCCESS = 8;
    private static final int submit_RETURN_FINISH = 2;
    private static final int PROV = 3;
    private static final int CITY = 4;
    private static final int DISTRIBUTORS = 6;
    private static final int GET_WARE_SUCCESS = 7;

    @BindView(R.id.back_view)
    ImageButton backView;
    @BindView(R.id.machine_no_view)
    TextView machineNoView;
    @BindView(R.id.machine_no_jia)
    TextView machineNoJia;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_tell)
    TextView userTell;
    @BindView(R.id.sale_time)
    TextView saleTime;
    @BindView(R.id.machine_name_view)
    TextView machineNameView;
    @BindView(R.id.return_reason)
    EditText returnReason;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.return_submit)
    Button returnsubmit;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.machine_img_view)
    CircleImageView machineImgView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.reason_name)
    TextView reasonName;
    @BindView(R.id.reason_ll)
    LinearLayout reasonLl;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv_diaobo_details_business_num)
    TextView tvDiaoboDetailsBusinessNum;
    @BindView(R.id.tv_diaobo_details_business_location)
    TextView tvDiaoboDetailsBusinessLocation;
    @BindView(R.id.tv_diaobo_details_business_name)
    TextView tvDiaoboDetailsBusinessName;
    @BindView(R.id.ll_diaobo_out_unit)
    LinearLayout llDiaoboOutUnit;
    @BindView(R.id.rl_diaobo_in_store)
    RelativeLayout rlDiaoboInStore;
    @BindView(R.id.tv_diaobo_in_store)
    TextView tvDiaoboInStore;
    @BindView(R.id.tv_diaobo_out_store)
    TextView tvDiaoboOutStore;
    @BindView(R.id.tv_diaobo_out_unit)
    TextView tvDiaoboOutUnit;
    @BindView(R.id.rl_diaobo_out_store)
    RelativeLayout rlDiaoboOutStore;
    @BindView(R.id.rl_diaobo_in_unit)
    RelativeLayout rlDiaoboInUnit;
    @BindView(R.id.ll_diaobo_in_unit_details)
    LinearLayout llDiaoboInUnitDetails;
    /**
     * Dealer entries taken from selectUserInfo replies; each reply is appended with addAll rather
     * than replacing the list.
     */
    private List<DistributorsModel.BodyBean.ResultBean.DataBean> mDistributorsModels;

    /**
     * 1, 2 or 3 from the intent, default 0. It chooses the layout in initView, the checks in
     * returnsubmit and the newStatus sent: 1 gives "4", 2 gives "5", 3 gives "3". With 0, the
     * initView switch takes no branch.
     */
    private int management_status;
    private DistributorsModel mDistributorsModel;
    /**
     * Work number of the dealer chosen through a SelectDisModel event; null until one arrives.
     * returnsubmit rejects status 3 while it is null or empty, and the warehouse query embeds it.
     */
    private String disid;
    /**
     * Filled with the fixed reason strings at the end of initView.
     */
    private List<String> data;
    //货位对列
    private List<WareModel.BodyBean.ResultBean.DataBean> mDataBeanList;
    //货位对列
    private WareModel mWareModel;
    /**
     * Display labels built from mDataBeanList in the same order, so a position picked in the
     * selector indexes straight back into mDataBeanList.
     */
    private List<String> mStringList;
    /**
     * Created on the first warehouse reply and reused afterwards through changeWareData, so only
     * one selector exists per screen.
     */
    private MachineTypeSelector machineTypeSelector;
    private String wareId;

    private String carBar;
    public Context mContext;

    /**
     * "1" or "2" selects the endpoint and the source of oldDealerNum in returnsubmit; any other
     * value, including null, sends no request.
     */
    private String roleType;
    private DisMachineInfoModel mDisMachineInfoModel;
    private String machineInfoJson;
    private int storeType;
    /**
     * Both start empty and are sent as-is. originalStoreId comes from the dealer-info reply, and
     * newStoreId comes from the warehouse picked in the selector.
     */
    private String originalStoreId = "";
    private String newStoreId = "";
    private DealerInfoModel dealerInfoModel;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Submission finished: the button is re-enabled, MachinePanchuModel is posted for
                // any subscribers, the finish screen is opened with page "1" and the status, and
                // this screen closes so Back does not return to it.
                case submit_RETURN_FINISH:
                    mDialogUtils.dialogDismiss();
                    returnsubmit.setEnabled(true);
                    EventBus.getDefault().post(new MachinePanchuModel());
                    Intent intent = new Intent(DistributorMachineReturnActivity.this, DistributorMachineFinishActivity.class);
                    intent.putExtra("page", "1");
                    intent.putExtra("mangementstatus", management_status);
                    startActivity(intent);
                    finish();
                    break;
                case GET_WARE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Labels are rebuilt in full on each reply as "(" + wareTYpe(type) + ")" +
                    // room name, keeping one label per entry of mDataBeanList.
                    mStringList.clear();
                    for (int i = 0; i < mDataBeanList.size(); i++) {
                        mStringList.add("(" + InitMachineStatusUtils.wareTYpe(mDataBeanList.get(i).getType()) + ")" + mDataBeanList.get(i).getStoreRoomName());
                    }
                    if (machineTypeSelector == null) {
                        machineTypeSelector = new MachineTypeSelector(DistributorMachineReturnActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {
                                // postion indexes mDataBeanList, so the chosen entry's depotId
                                // becomes newStoreId and the label text is shown in the
                                // target-warehouse row.
                                newStoreId = String.valueOf(mDataBeanList.get(postion).getDepotId());
                                tvDiaoboInStore.setText(time);
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, mStringList, 43);
                        machineTypeSelector.setTitle("选择仓库");
                        machineTypeSelector.show();
                    } else {
                        // Later replies reuse the selector with the new labels and the same 43
                        // argument passed at construction.
                        machineTypeSelector.changeWareData(mStringList, 43);
                        machineTypeSelector.show();
                    }
                    break;
                case GET_DEALER_INFO_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Reply to the request fired in initView for status 3: the machine's current
                    // store_id becomes originalStoreId, and its type and room name fill the
                    // source-warehouse row.
                    originalStoreId = String.valueOf(dealerInfoModel.getBody().getResult().getStore_id());
                    tvDiaoboOutStore.setText("(" + InitMachineStatusUtils.wareTYpe(dealerInfoModel.getBody().getResult().getType()) + ")" + dealerInfoModel.getBody().getResult().getStore_room_name());
                    break;
                case DISTRIBUTORS:
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        // initView reads mDisMachineInfoModel without null checks, so the "machineInfo" extra must
        // hold JSON that DisMachineInfoModel can parse.
        Intent intent = getIntent();
        if (intent != null) {
            management_status = intent.getIntExtra("management_status", 0);
            roleType = getIntent().getStringExtra("roleType");
            machineInfoJson = intent.getStringExtra("machineInfo");
            mDisMachineInfoModel = gson.fromJson(machineInfoJson, DisMachineInfoModel.class);
        }
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_distributor_machine_return_layout);
        ButterKnife.bind(this);
        // Registration lets onSelectMainThread receive dealer choices; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        data = new ArrayList<>();
        mDistributorsModels = new ArrayList<>();
        mDataBeanList = new ArrayList<>();
        mStringList = new ArrayList<>();
        String[] dataReason = {"质量问题", "假冒品牌", "配件缺少", "实物与介绍不符", "发错货"};
        // Sets the title and reason label for the status and shows or hides the move sections.
        switch (management_status) {
            // Status 1 also shows the buyer's name, phone and formatted purchase time taken from
            // the machine model.
            case 1:
                titleView.setText("退换");
                reasonName.setText("退换原因");
                goneDiaobo();
                userTell.setVisibility(View.VISIBLE);
                userName.setVisibility(View.VISIBLE);
                saleTime.setVisibility(View.VISIBLE);
                v1.setVisibility(View.VISIBLE);
                userName.setText("用户姓名：" + mDisMachineInfoModel.getBody().getResult().getUserName());
                userTell.setText("用户电话：" + mDisMachineInfoModel.getBody().getResult().getUserMobile());
                saleTime.setText("售出时间：" + TimeUtils.formatDateToYearMonthDate(mDisMachineInfoModel.getBody().getResult().getBuyTime()));
                break;
            case 2:
                titleView.setText("返厂");
                reasonName.setText("返厂原因");
                goneDiaobo();
                break;
            // Status 3 hides the reason input, shows the move rows, and fetches the current
            // dealer's warehouse by factory number; the reply arrives as GET_DEALER_INFO_SUCCESS.
            case 3:
                titleView.setText("调拨");
                reasonName.setText("调拨原因");
                showDiaobo();
                reasonLl.setVisibility(View.GONE);
                tvDiaoboOutUnit.setText(mDisMachineInfoModel.getBody().getResult().getDealerName());
                doHttpRequestThreeServices("machineFlow/selectDealerInfoByFactoryNum.do?factory_num=" + mDisMachineInfoModel.getBody().getResult().getFactoryNum(), null);
                break;
        }
        // The machine header (series, model, bar code, factory number, image) is filled for every
        // status.
        InitMachineImageUtils.machineSerires(mDisMachineInfoModel.getBody().getResult().getSeriesName(), mDisMachineInfoModel.getBody().getResult().getLineName(), machineNameView);
        InitMachineImageUtils.machineModel(machineNoView, mDisMachineInfoModel.getBody().getResult().getModelName());
        machineNoJia.setText(getResources().getString(R.string.tiaoma) + mDisMachineInfoModel.getBody().getResult().getBarCode());
        InitMachineImageUtils.machineCode(this, mMachineCodeView, mDisMachineInfoModel.getBody().getResult().getFactoryNum());
        InitMachineImageUtils.initMachineView(machineImgView, mDisMachineInfoModel.getBody().getResult().getLineNum());
        Collections.addAll(data, dataReason);
        // Connects word counting for the reason field to mWordcountdetectionView.
        WordDetectionUtils.wordDetection(returnReason, this, mWordcountdetectionView, 200, 0);
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.machinery-service.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("user/selectUserInfo.do?")) {
                    mDistributorsModel = gson.fromJson(result, DistributorsModel.class);
                    mDistributorsModels.addAll(mDistributorsModel.getBody().getResult().getData());
                    handler.sendEmptyMessage(DISTRIBUTORS);
                }else if (url.contains("machineFlow/updateStatus.do?") || url.contains("machineFlow/updateStatusBySalesperson.do?")) {
                    handler.sendEmptyMessage(submit_RETURN_FINISH);
                }else if (url.contains("locationRecord/selectStore.do?")) {
                    // Cleared before refilling, so a repeated warehouse query replaces the list
                    // instead of appending to it.
                    mDataBeanList.clear();
                    mWareModel = gson.fromJson(result, WareModel.class);
                    mDataBeanList.addAll(mWareModel.getBody().getResult().getData());
                    handler.sendEmptyMessage(GET_WARE_SUCCESS);
                } else if (url.contains("machineFlow/selectDealerInfoByFactoryNum.do?")){
                    dealerInfoModel = gson.fromJson(result, DealerInfoModel.class);
                    handler.sendEmptyMessage(GET_DEALER_INFO_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // The button is re-enabled through runOnUiThread so a failed submission can be
                // retried.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        returnsubmit.setEnabled(true);
                    }
                });
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Closes all activities before tokenOut handles the expired session.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DistributorMachineReturnActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://203.0.113.14:8085/api/v1/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                LogUtils.d(result);
                if (url.contains("machinery/getCarInfo?")) {

                } else if (url.contains("machinery/applyMachineryReturn?") || url.contains("machinery/applyReturnFactory?") || url.contains("machinery/applyAllocation?")) {
                    handler.sendEmptyMessage(submit_RETURN_FINISH);
                } else if (url.contains("CodeArea/getProv")) {

                } else if (url.contains("CodeArea/getCity?")) {

                } else if (url.contains("machinery/sweepCodeGetCarInfo?")) {

                }

            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DistributorMachineReturnActivity.this, tokenError);
            }
        });
    }

    //得到选择经销商的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMainThread(SelectDisModel selectDisModel) {
        llDiaoboOutUnit.setVisibility(View.VISIBLE);
        rlDiaoboOutStore.setVisibility(View.VISIBLE);
        rlDiaoboInUnit.setVisibility(View.VISIBLE);
        llDiaoboInUnitDetails.setVisibility(View.VISIBLE);
        rlDiaoboInStore.setVisibility(View.VISIBLE);
        tvDiaoboDetailsBusinessNum.setText("企业编号：" + selectDisModel.getDisWorkNo());
        tvDiaoboDetailsBusinessName.setText("企业名称：" + selectDisModel.getDisName());
        tvDiaoboDetailsBusinessLocation.setText("地址：" + selectDisModel.getDisAddress());
        disid = selectDisModel.getDisWorkNo();
        tvDiaoboInStore.setText("");
        newStoreId = "";
    }

    @OnClick({R.id.return_submit,R.id.rl_diaobo_in_store,R.id.rl_diaobo_in_unit,R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.return_submit:
                // Builds a confirmation dialog for the status; confirming calls returnsubmit with
                // management_status.
                SureAlertDialog sureAlertDialog = new SureAlertDialog(this, management_status);
                sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogCliok() {
                        returnsubmit(management_status);
                    }

                    @Override
                    public void onDialogClicancle() {

                    }
                });
                break;
            case R.id.rl_diaobo_in_store:
                // Sends a warehouse query for the currently selected dealer.
                handleDiaoboInMore();
                break;
            case R.id.rl_diaobo_in_unit:
                // The chosen dealer comes back as a SelectDisModel event handled by
                // onSelectMainThread, not as an activity result.
                Intent intent = new Intent(this, SelectDistriActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void handleDiaoboInMore() {
        // The query asks for page 1 with pageSize 50 for disid, with an empty dealerName.
        storeType = 2;
        doHttpRequestThreeServices("locationRecord/selectStore.do?workNum=" + disid + "&dealerName=&pageNum=1&pageSize=50", null);
    }

    /**
     * The checks run in order and the first one that fails shows a toast and sends nothing. For
     * example, status 3 with no dealer chosen stops at the second check. The caller passes
     * management_status, so status and the field hold the same value.
     */
    private void returnsubmit(Integer status) {
        String reasonmiaoshu = returnReason.getText().toString();
        if ((management_status == 1 || management_status == 2) && TextUtils.isEmpty(reasonmiaoshu)) {
            ToastUtils.showLongToast(this, "请对原因进行简短描述");
        } else if (management_status == 3 && (disid == null || disid.equals(""))) {
            ToastUtils.showLongToast(this, "请选择经销商");
        } else if (mDisMachineInfoModel == null) {
            ToastUtils.showLongToast(this, "请检查网络连接");
        } else {
            // Maps the status to the value sent as newStatus; it stays empty for 3 because the
            // move form sends "3" directly.
            String newstatus ="";
            if (status == 2) {
                newstatus = "5";
            } else if (status == 1) {
                newstatus = "4";
            }
            // Disabled to block repeat taps until submit_RETURN_FINISH or onError enables it
            // again.
            returnsubmit.setEnabled(false);
        // For role "1", statuses 1 and 2 send the logged-in user's work number as oldDealerNum,
        // while a move sends the machine's current dealer number.
        if (!TextUtil.isEmpty(roleType) && roleType.equals("1")) {

            if(status == 2 || status == 1) {
                FormBody formBody = new FormBody.Builder()
                        .add("barCode", mDisMachineInfoModel.getBody().getResult().getBarCode())
                        .add("newStatus", newstatus)
                        .add("oldDealerNum", mLoginModel.getWorkNo())
                        .add("description", returnReason.getText().toString())
                        .add("token", mLoginModel.getToken())
                        .build();
                LogUtils.d("newstatus=" + newstatus);
                doHttpRequestThreeServices("machineFlow/updateStatus.do?", formBody);
            }else if(status == 3){
                Log.i("调出仓库id", originalStoreId);
                Log.i("调入仓库id", newStoreId);
                // The move form carries both dealers and both warehouse ids; newStoreId is empty
                // unless a warehouse was picked after the last dealer choice.
                FormBody formBody = new FormBody.Builder()
                        .add("barCode", mDisMachineInfoModel.getBody().getResult().getBarCode())
                        .add("newStatus", "3")
                        .add("newDealerNum", disid)
                        .add("oldDealerNum", mDisMachineInfoModel.getBody().getResult().getDealerNum())
                        .add("originalStoreId", originalStoreId)
                        .add("newStoreId", newStoreId)
                        .add("token", mLoginModel.getToken())
                        .build();
                LogUtils.d("newstatus=" + newstatus + "///" + disid + "///" + mLoginModel.getWorkNo() + "///" + mDisMachineInfoModel.getBody().getResult().getBarCode());
                doHttpRequestThreeServices("machineFlow/updateStatus.do?", formBody);
            }

        } else if (!TextUtil.isEmpty(roleType) && roleType.equals("2")) {
            if(status == 2 || status == 1) {
                FormBody formBody = new FormBody.Builder()
                        .add("barCode", mDisMachineInfoModel.getBody().getResult().getBarCode())
                        .add("newStatus", newstatus)
                        .add("oldDealerNum", mDisMachineInfoModel.getBody().getResult().getDealerNum())
                        .add("description", returnReason.getText().toString())
                        .add("token", mLoginModel.getToken())
                        .build();
                LogUtils.d("newstatus=" + newstatus);
                doHttpRequestThreeServices("machineFlow/updateStatusBySalesperson.do?", formBody);
            }else if(status == 3){
                Log.i("调出仓库id", originalStoreId);
                Log.i("调入仓库id", newStoreId);
                FormBody formBody = new FormBody.Builder()
                        .add("barCode", mDisMachineInfoModel.getBody().getResult().getBarCode())
                        .add("newStatus", "3")
                        .add("newDealerNum", disid)
                        .add("oldDealerNum", mDisMachineInfoModel.getBody().getResult().getDealerNum())
                        .add("originalStoreId", originalStoreId)
                        .add("newStoreId", newStoreId)
                        .add("token", mLoginModel.getToken())
                        .build();
                LogUtils.d("newstatus=" + newstatus + "///" + disid + "///" + mLoginModel.getWorkNo() + "///" + mDisMachineInfoModel.getBody().getResult().getBarCode());
                doHttpRequestThreeServices("machineFlow/updateStatusBySalesperson.do?", formBody);
            }
        }
    }
    }

    //隐藏调拨部分
    private void goneDiaobo() {
        // Hides all five move sections, used for statuses 1 and 2.
        llDiaoboOutUnit.setVisibility(View.GONE);
        rlDiaoboOutStore.setVisibility(View.GONE);
        rlDiaoboInUnit.setVisibility(View.GONE);
        llDiaoboInUnitDetails.setVisibility(View.GONE);
        rlDiaoboInStore.setVisibility(View.GONE);
    }

    //显示调拨部分
    private void showDiaobo() {
        // Shows the source rows and the dealer picker but keeps the target-details block hidden
        // and leaves the target-warehouse row as it is until a dealer is chosen.
        llDiaoboOutUnit.setVisibility(View.VISIBLE);
        rlDiaoboOutStore.setVisibility(View.VISIBLE);
        rlDiaoboInUnit.setVisibility(View.VISIBLE);
        llDiaoboInUnitDetails.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
