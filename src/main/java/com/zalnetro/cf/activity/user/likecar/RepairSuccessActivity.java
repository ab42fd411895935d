/*
 * Shows the detail and progress of one repair report. It reads the page mode, report id, status,
 * comment id and disStatus from the launching intent, sets the title and buttons for that mode,
 * then requests the report from a remote service. The async callback parses the JSON into
 * repairDetail, refills the shared status list and posts GETSUCCESS to a main-thread Handler. That
 * Handler fills in the machine views and creates or refreshes the RepairProcessAdapter, then
 * rewires its button callbacks. A CloseUserRepair event from EventBus runs the same request again,
 * and the adapter callbacks open the map, call, order, comment and read-comment screens using the
 * latest response.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.adapter.RepairProcessAdapter;
import com.zalnetro.cf.eventmodel.CloseUserRepair;
import com.zalnetro.cf.model.CommentModel;
import com.zalnetro.cf.model.RepairDetail;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *@描述 报修详情
 */
public class RepairSuccessActivity extends BaseActivity {

    /**
     * Screen mode from the "yemian" extra: 1, 2 and 3 each set up the title differently in
     * initView, and any other value, the default 0 included, makes no request.
     */
    private int page;
    /**
     * Message code the Handler acts on once the report response has been parsed.
     */
    private static final int GETSUCCESS = 1;
    private static final int GETCOMMENTSUCCESS = 2;
    /**
     * Latest parsed report; null until the first response, and every adapter callback reads it at
     * click time.
     */
    private RepairDetail repairDetail;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.jingcheng)
    TextView jingcheng;
    @BindView(R.id.other)
    RelativeLayout other;
    /**
     * Taken from an int extra and turned into a String, so a missing extra gives "0" and the
     * request still runs with that id.
     */
    private String reportId;

    @BindView(R.id.title_shen)
    TextView title_shen;

    @BindView(R.id.machine_img_view)
    CircleImageView machineImgView;
    @BindView(R.id.machine_name_view)
    TextView machineNameView;
    @BindView(R.id.machine_code_view)
    TextView machine_code_view;
    @BindView(R.id.machine_no_view)
    TextView machineNoView;
    @BindView(R.id.machine_no_jia)
    TextView machineNoJia;
    @BindView(R.id.machine_info_layout)
    RelativeLayout machineInfoLayout;
    @BindView(R.id.machine_info_linlayout)
    LinearLayout machine_info_linlayout;
    @BindView(R.id.machine_infocomment_layout)
    RelativeLayout machine_infocomment_layout;
    @BindView(R.id.machine_imgcomment_view)
    CircleImageView machine_imgcomment_view;
    @BindView(R.id.machine_namecomment_view)
    TextView machine_namecomment_view;
    @BindView(R.id.machine_nocomment_view)
    TextView machine_nocomment_view;
    private CommentModel mCommentModel;

    @BindView(R.id.stataus_rel)
    RelativeLayout stataus_rel;
    @BindView(R.id.detail_more)
    ImageView detail_more;
    @BindView(R.id.process_rl)
    RelativeLayout mProcessRl;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.commentV)
    View commentV;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.back)
    RelativeLayout back;

    /**
     * A single list instance that is handed to the adapter, so the callback's clear and addAll
     * plus notifyDataSetChanged refresh the adapter without building a new one.
     */
    private List<List<RepairDetail.BodyBean.ResultBean.StatusArrayBean>> mStatusArrayBeans;
    private RepairProcessAdapter mRepairProcessAdapter;
    private int status;
    /**
     * Both fields are only declared here; no code below reads or writes them.
     */
    private int visit;
    /**
     * Shared with the adapter in the same way as the status list, so it is refilled in place
     * rather than replaced.
     */
    private List<String> faultFileUrl;
    private String commentId;
    /**
     * Passed to the adapter unchanged; it defaults to "0" when the intent lacks the extra.
     */
    private String disStatus;

    /**
     * A Handler built with no Looper argument binds to the thread that constructs the activity
     * (the main thread), so handleMessage can touch views safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETSUCCESS:
                    // Closes the progress dialog that doHttpRequestThreeServices opened before
                    // sending the request.
                    mDialogUtils.dialogDismiss();
                    // Only page 2 retitles from the server's status, replacing the title set from
                    // the intent's status in initView.
                    if (page == 2) {
                        InitMachineStatusUtils.initMachineView(title, repairDetail.getBody().getResult().getStatus(), "");
                    }
                    // This runs on every success, so the arrow that page 3 hid in initView becomes
                    // visible once data arrives.
                    detail_more.setVisibility(View.VISIBLE);
                    InitMachineImageUtils.initMachineView(machineImgView, repairDetail.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineSerires(repairDetail.getBody().getResult().getMachineName(), repairDetail.getBody().getResult().getMachineLine(), machineNameView);
                    machineNoView.setText("产品型号：" + repairDetail.getBody().getResult().getMachineModel());
                    InitMachineImageUtils.machineCode(RepairSuccessActivity.this, machine_code_view,
                            repairDetail.getBody().getResult().getFactoryNum());
                    InitMachineImageUtils.machineTiaoma(repairDetail.getBody().getResult().getBarCode(), machineNoJia);
                    // Cleared and refilled rather than reassigned, because the adapter holds this
                    // same list; a null list from the server leaves it empty.
                    faultFileUrl.clear();
                    if (repairDetail.getBody().getResult().getFaultFileUrl() != null){
                        faultFileUrl.addAll(repairDetail.getBody().getResult().getFaultFileUrl());
                    }
                    // The adapter is built only on the first response, so its repairer name,
                    // company, mobile, role, status and expected time stay at those first values.
                    // Later responses change only the two shared lists.
                    if (mRepairProcessAdapter == null){
                        mRepairProcessAdapter = new RepairProcessAdapter(RepairSuccessActivity.this,
                                mStatusArrayBeans,repairDetail.getBody().getResult().getRepairUserName(),
                                repairDetail.getBody().getResult().getRepairUserCompany(),
                                repairDetail.getBody().getResult().getRepairUserMobile(),
                                repairDetail.getBody().getResult().getRepairUserRoleId(),String.valueOf(repairDetail.getBody().getResult().getStatus()),faultFileUrl,repairDetail.getBody().getResult().getExceptTime(),disStatus);
                        mMyRecyclerView.setAdapter(mRepairProcessAdapter);
                        // itemClick runs after both the create and refresh paths, so the button
                        // callbacks are registered again after every response.
                        itemClick();
                    }else {
                        mRepairProcessAdapter.notifyDataSetChanged();
                        itemClick();
                    }
                    break;
            }
        }
    };

    /**
     * Every field keeps its default when the activity starts without an intent; page 0 then skips
     * the request entirely.
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null){
            page = intent.getIntExtra("yemian",0);
            // getIntExtra returns 0 for a missing key, which becomes the string "0" used in the
            // request URL.
            reportId = String.valueOf(intent.getIntExtra("reportId",0));
            status = intent.getIntExtra("status", 0);
            commentId = intent.getStringExtra("commentId");
            // 从推送通知打开时没有 disStatus，按 0 处理
            disStatus = intent.hasExtra("disStatus") ? intent.getStringExtra("disStatus") : "0";
        }
    }

    /**
     * Sets a white status bar and switches to light mode so the icons stay visible on the white
     * background.
     */
    @Override
    protected void initStatusBar() {
        //状态栏(状态栏字体，图标颜色)
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white),0);
        StatusBarUtil.setLightMode(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, since binding looks up views in it.
        setContentView(R.layout.activity_repaie_success_layout);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so CloseUserRepair events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        mStatusArrayBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout draws the first list item at the bottom, so the status list reads from
        // the bottom up.
        layoutManager.setReverseLayout(true);
        mMyRecyclerView.setLayoutManager(layoutManager);
        faultFileUrl = new ArrayList<>();
        // All three modes request the same report and differ only in title and visibility setup;
        // page 1 hides back and shows the finish button.
        switch (page){
            case 1:
                title.setText("报修成功");
                title_shen.setText("完成");
                other.setVisibility(View.VISIBLE);
                back.setVisibility(View.GONE);
                doHttpRequestThreeServices("reportRepair/getReportInfoById.do?reportId="+reportId,null);
                break;
            case 2:
                InitMachineStatusUtils.initMachineView(title,status,"");
                other.setVisibility(View.GONE);
                doHttpRequestThreeServices("reportRepair/getReportInfoById.do?reportId="+reportId,null);
                break;
            case 3:
                // Page 3 ignores the intent's status and always uses the fixed code 17 for the
                // title.
                InitMachineStatusUtils.initMachineView(title,17,"");
                other.setVisibility(View.GONE);
                detail_more.setVisibility(View.GONE);
                doHttpRequestThreeServices("reportRepair/getReportInfoById.do?reportId="+reportId,null);
                break;
        }
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.repair-service.example:3589/app_system/",url,body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("reportRepair/getReportInfoById.do?")){
                        // Parses the whole response and refills the shared status list here, then
                        // leaves all view updates to the Handler through GETSUCCESS.
                        repairDetail = gson.fromJson(result,RepairDetail.class);
                        mStatusArrayBeans.clear();
                        mStatusArrayBeans.addAll(repairDetail.getBody().getResult().getStatusArray());
                        handler.sendEmptyMessage(GETSUCCESS);
                }else if (url.contains("reportComment/selectById.do?")){
                    // Comment results are parsed and posted as GETCOMMENTSUCCESS, but the
                    // Handler's switch has no case for that code.
                    mCommentModel = gson.fromJson(result, CommentModel.class);
                    handler.sendEmptyMessage(GETCOMMENTSUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Shows the error text through onUiThreadToast, since this callback may not run on
                // the main thread.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token all activities are closed before the token-out handling
                // starts.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(RepairSuccessActivity.this,tokenError);
            }
        });
    }

    /**
     * This screen does not use this request path, so the override is empty.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * Delivered on the main thread; it reloads the full report so the adapter shows the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(CloseUserRepair event){
        doHttpRequestThreeServices("reportRepair/getReportInfoById.do?reportId="+reportId,null);
    }


    /**
     * Handles the three click ids bound by the annotation; other ids fall through the switch with
     * no action.
     */
    @OnClick({R.id.machine_info_layout, R.id.other, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.machine_info_layout:
                // reportId is passed as a String extra even though it was read here as an int
                // extra.
                Intent intentRepairDetail = new Intent(this,RepairDetailActivity.class);
                intentRepairDetail.putExtra("reportId",reportId);
                startActivity(intentRepairDetail);
                break;
            case R.id.other:
                // Opens the user main screen and finishes this one, so back does not return to the
                // success page.
                startActivity(new Intent(this,UserMainActivity.class));
                finish();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * Each callback reads repairDetail at click time, so it always uses the most recent response
     * rather than the values the adapter was built with.
     */
    private void itemClick(){
        mRepairProcessAdapter.buttonSetOnclick(new RepairProcessAdapter.ButtonInterface() {
            @Override
            public void onItemclick() {
                ListDealwith.diAl(repairDetail.getBody().getResult().getRepairUserMobile(),RepairSuccessActivity.this);
            }

            @Override
            public void onStartLocation() {
                // Repair types 2 and 5 show a toast instead of opening the map; every other type
                // continues to the map screen.
                if (repairDetail.getBody().getResult().getRepairType() != 2 && repairDetail.getBody().getResult().getRepairType() != 5){
                    // Start-location view: sends the start and live positions with an empty task
                    // location and the fixed car type "601".
                    Intent intent1 = new Intent(RepairSuccessActivity.this, MachineMapActivity.class);
                    intent1.putExtra("startLocation", repairDetail.getBody().getResult().getStartLocation());
                    intent1.putExtra("taskLocation", "");
                    intent1.putExtra("realTimePositioning", repairDetail.getBody().getResult().getRealTimePositioning());//后训车辆位置
                    intent1.putExtra("carType", "601");
                    startActivity(intent1);
                }else {
                    ToastUtils.showLongToast(RepairSuccessActivity.this,"到店维修无位置信息");
                }
            }

            @Override
            public void onEndLocation() {
                if (repairDetail.getBody().getResult().getRepairType() != 2 && repairDetail.getBody().getResult().getRepairType() != 5){
                    // End-location view: sends the destination and start location with an empty
                    // live position, so the map shows the route and not the vehicle.
                    Intent intent = new Intent(RepairSuccessActivity.this, MachineMapActivity.class);
                    intent.putExtra("taskLocation", repairDetail.getBody().getResult().getEndLocation());//目的地
                    intent.putExtra("startLocation", repairDetail.getBody().getResult().getStartLocation());
                    intent.putExtra("realTimePositioning","");//后训车辆位置
                    intent.putExtra("carType", "601");
                    startActivity(intent);
                }else {
                    ToastUtils.showLongToast(RepairSuccessActivity.this,"到店维修无位置信息");
                }
            }

            @Override
            public void detailRepair() {
                Intent intent = new Intent(RepairSuccessActivity.this, RepairOrderDetailActivity.class);
                intent.putExtra("repairId", repairDetail.getBody().getResult().getRepairId());
                startActivity(intent);
            }

            @Override
            public void comment() {
                // Passes the report and machine details to the comment screen and then finishes
                // this one, so back from the comment screen does not land here.
                Intent intentComment = new Intent(RepairSuccessActivity.this,CommentActivity.class);
                intentComment.putExtra("reportId",reportId);
                intentComment.putExtra("serviceId",repairDetail.getBody().getResult().getServiceId());
                intentComment.putExtra("machineName",repairDetail.getBody().getResult().getMachineName());
                intentComment.putExtra("lineNum",repairDetail.getBody().getResult().getLineNum());
                intentComment.putExtra("machineModel",repairDetail.getBody().getResult().getMachineModel());
                intentComment.putExtra("machineLinename",repairDetail.getBody().getResult().getMachineLine());
                intentComment.putExtra("note",repairDetail.getBody().getResult().getFactoryNum());
                startActivity(intentComment);
                finish();
            }

            @Override
            public void readComment() {
                Intent intentComment = new Intent(RepairSuccessActivity.this,ReadCommentActivity.class);
                intentComment.putExtra("commentId",commentId);
                // Opens the comment in read mode 3 using the comment id that came from the
                // launching intent.
                intentComment.putExtra("yemian",3);
                startActivity(intentComment);
            }

            @Override
            public void readRepairOrder() {
                Intent intent = new Intent(RepairSuccessActivity.this, RepairOrderDetailActivity.class);
                intent.putExtra("repairId", repairDetail.getBody().getResult().getRepairId());
                startActivity(intent);
            }
        });
    }

    /**
     * Unregisters from EventBus to match the register call in initView, so no events are delivered
     * after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * finish runs right after the default back handling, which leaves this screen whatever the
     * default behavior does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
