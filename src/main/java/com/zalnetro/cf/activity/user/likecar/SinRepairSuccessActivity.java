/*
 * Shows a user's repair report. It reads the page mode and report id from the launching intent,
 * requests the report by id, and fills a machine header and a process timeline from the parsed
 * result. doHttpRequestThreeServices parses the response into repairDetail, refills the shared
 * status list and posts GETSUCCESS to the handler. The handler writes the views and either creates
 * the SinRepairProcessAdapter on the first load or notifies it on later loads. The timeline's
 * button callbacks are registered by itemClick after each load, and a CloseUserRepair event on the
 * EventBus repeats the same request so the page refreshes.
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
import android.text.TextUtils;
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
import com.zalnetro.cf.activity.SinReadCommentActivity;
import com.zalnetro.cf.activity.packers.SinRepairOrderDetailActivity;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.adapter.SinRepairProcessAdapter;
import com.zalnetro.cf.eventmodel.CloseUserRepair;
import com.zalnetro.cf.model.CommentModel;
import com.zalnetro.cf.model.ThreeSinRepairDetailModel;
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
 * 描述: 用户 报修成功页面
 */
public class SinRepairSuccessActivity extends BaseActivity {

    /**
     * ButterKnife assigns these view fields inside ButterKnife.bind in initView, so none of them
     * may be touched before that call.
     */
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_shen)
    TextView title_shen;
    @BindView(R.id.other)
    RelativeLayout other;
    @BindView(R.id.machine_info_layout)
    RelativeLayout machineInfoLayout;
    @BindView(R.id.machine_info_linlayout)
    LinearLayout machine_info_linlayout;
    @BindView(R.id.machine_img_view)
    CircleImageView machineImgView;
    @BindView(R.id.machine_name_view)
    TextView machineNameView;
    @BindView(R.id.machine_no_jia)
    TextView machineNoJia;
    @BindView(R.id.machine_no_view)
    TextView machineNoView;
    @BindView(R.id.machine_code_view)
    TextView machine_code_view;
    @BindView(R.id.machine_infocomment_layout)
    RelativeLayout machine_infocomment_layout;
    @BindView(R.id.machine_imgcomment_view)
    CircleImageView machine_imgcomment_view;
    @BindView(R.id.machine_namecomment_view)
    TextView machine_namecomment_view;
    @BindView(R.id.machine_nocomment_view)
    TextView machine_nocomment_view;
    @BindView(R.id.stataus_rel)
    RelativeLayout stataus_rel;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.buy_usertype_view)
    TextView mBuyUsertypeView;
    @BindView(R.id.buy_match_view)
    TextView mBuyMatchView;
    @BindView(R.id.buy_brand_view)
    TextView mBuyBrandView;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.process_rl)
    RelativeLayout mProcessRl;
    @BindView(R.id.myRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.detail_more)
    ImageView detail_more;
    @BindView(R.id.commentV)
    View commentV;
    @BindView(R.id.jingcheng)
    TextView jingcheng;

    private int page;  //页面类型


    /*******************数据接收*******************************/
    private String reportId; //机器reportId
    private String disStatus; //当前状态
    private String commentId; //评论模块ID
    private int status;  //使用接口的时候判断当前状态


    /**
     * The last parsed report. Each load replaces it as a whole, and the click callbacks read it at
     * click time rather than keeping their own copy.
     */
    private ThreeSinRepairDetailModel repairDetail;
    private CommentModel mCommentModel;

    /**
     * One list instance, created in initView and handed to the adapter. Loads clear and refill it
     * in place instead of reassigning it, so the adapter keeps seeing current entries.
     */
    private List<List<ThreeSinRepairDetailModel.BodyBean.ResultBean.StatusArrayBean>> mStatusArrayBeans;
    private SinRepairProcessAdapter mRepairProcessAdapter;

    private List<String> faultFileUrl;//时间轴图片
    /**
     * Message codes posted to handler once a response has been parsed.
     */
    private static final int GETSUCCESS = 1;
    private static final int GETCOMMENTSUCCESS = 2;

    /**
     * Created as an activity field, so it is bound to the main thread's looper. View updates
     * posted from the network callback therefore run on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETSUCCESS:
                    // Closes the dialog that doHttpRequestThreeServices opened for this request.
                    mDialogUtils.dialogDismiss();
                    // On page 2 the title was first set in initView from the intent's status. Here
                    // it is re-derived from the loaded report's status, so the title follows the
                    // server.
                    if (page == 2) {
                        InitMachineStatusUtils.initMachineView(title, repairDetail.getBody().getResult().getStatus(), "");
                    }
                    //尾部图片是否显示
                    detail_more.setVisibility(View.VISIBLE);
                    InitMachineImageUtils.initMachineView(machineImgView, repairDetail.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineSerires(repairDetail.getBody().getResult().getSeriesName(), repairDetail.getBody().getResult().getMachineLine(), machineNameView);
                    machineNoView.setText("产品型号：" + repairDetail.getBody().getResult().getMachineModel());
                    InitMachineImageUtils.machineCode(SinRepairSuccessActivity.this, machine_code_view, repairDetail.getBody().getResult().getFactoryNum());
                    mBuyUsertypeView.setText(getResources().getString(R.string.user_type) + "：" + repairDetail.getBody().getResult().getUseTypeName());
                    mBuyMatchView.setText(getResources().getString(R.string.machine_type) + "：" + repairDetail.getBody().getResult().getMatchMachineName());
                    // The brand row is shown only for a non-null, non-empty brand name. Otherwise
                    // it is set to GONE so that no empty label line takes up space.
                    if (repairDetail.getBody().getResult().getMachineBrandName() != null && !TextUtils.isEmpty(repairDetail.getBody().getResult().getMachineBrandName())) {
                        mBuyBrandView.setVisibility(View.VISIBLE);
                        mBuyBrandView.setText("配套品牌：" + repairDetail.getBody().getResult().getMachineBrandName());
                    } else {
                        mBuyBrandView.setVisibility(View.GONE);
                    }
                    //追加故障图片
                    faultFileUrl.clear();
                    // A report without fault images leaves the list empty after the clear above,
                    // rather than failing on a null addAll.
                    if (repairDetail.getBody().getResult().getFaultFileUrl() != null) {
                        faultFileUrl.addAll(repairDetail.getBody().getResult().getFaultFileUrl());
                    }
                    //状态显示
                    if (mRepairProcessAdapter == null) {
                        // Built only on the first load. It receives the shared mStatusArrayBeans
                        // and faultFileUrl lists, which later loads refill in place. It also
                        // receives the repair user fields, status and disStatus taken from this
                        // first report.
                        mRepairProcessAdapter = new SinRepairProcessAdapter(SinRepairSuccessActivity.this, mStatusArrayBeans,
                                                                            repairDetail.getBody().getResult().getRepairUserName(),
                                                                            repairDetail.getBody().getResult().getRepairUserCompany(),
                                                                            repairDetail.getBody().getResult().getRepairUserMobile(),
                                                                            repairDetail.getBody().getResult().getRepairUserRoleId(),
                                                                            String.valueOf(repairDetail.getBody().getResult().getStatus()),
                                                                            faultFileUrl,
                                                                            repairDetail.getBody().getResult().getExceptTime(),
                                                                            disStatus);
                        // The adapter needs repairDetail before it can be built, so it is attached
                        // only after the first response and not in initView.
                        mMyRecyclerView.setAdapter(mRepairProcessAdapter);
                        //点击事件
                        itemClick();

                    } else {
                        // Later loads pass no new values to the adapter; only the two shared lists
                        // have changed, so a full notify redraws them. itemClick is called again
                        // so the listener is set on the current adapter.
                        mRepairProcessAdapter.notifyDataSetChanged();
                        itemClick();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * When an extra is missing, page becomes 0, status 0 and commentId null. reportId is read as
     * an int and turned into text, so an int extra of 1024 becomes "1024" and a missing one
     * becomes "0".
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getIntExtra("yemian", 0);
            reportId = String.valueOf(intent.getIntExtra("reportId", 0));
            status = intent.getIntExtra("status", 0);
            commentId = intent.getStringExtra("commentId");
            // Passed to the adapter; "0" when the caller sends no disStatus (the push notification).
            disStatus = intent.hasExtra("disStatus") ? intent.getStringExtra("disStatus") : "0";
        }
    }

    @Override
    protected void initStatusBar() {
        // Paints the status bar with the white background color and then switches it to light
        // mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sin_repaie_success_layout);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. Without that pairing a destroyed instance
        // would keep receiving CloseUserRepair events.
        EventBus.getDefault().register(this);
        // Must exist before any request is sent, because onFinish clears and fills this list.
        mStatusArrayBeans = new ArrayList<>();
        machineNoJia.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With a reversed vertical layout, position 0 sits at the bottom, so the last entry of the
        // status array is drawn at the top.
        layoutManager.setReverseLayout(true);
        mMyRecyclerView.setLayoutManager(layoutManager);

        // Created before the request as well, because the GETSUCCESS branch clears and fills it.
        faultFileUrl = new ArrayList<>();

        // Relies on page having been read from the intent already. A value other than 1, 2 or 3,
        // such as 0 when the extra is missing, matches no case, so no request is sent and the
        // layout's titles stay as they are.
        switch (page) {
            case 1://报修成功
                title.setText("报修成功");
                title_shen.setText("完成");
                // Page 1 shows the finish action in other and hides the back view. Leaving through
                // other goes to UserMainActivity.
                other.setVisibility(View.VISIBLE);
                back.setVisibility(View.GONE);
                doHttpRequestThreeServices("powerReport/getPowerReportInfoById.do?reportId=" + reportId, null);
                break;
            case 2:
                // The status extra is used only here, for the page-2 title until the report has loaded.
                InitMachineStatusUtils.initMachineView(title, status, "");
                other.setVisibility(View.GONE);
                doHttpRequestThreeServices("powerReport/getPowerReportInfoById.do?reportId=" + reportId, null);
                break;
            case 3:
                // Page 3 sets its title from a fixed status code of 17 instead of the intent's
                // status.
                InitMachineStatusUtils.initMachineView(title, 17, "");
                other.setVisibility(View.GONE);
                detail_more.setVisibility(View.GONE);
                doHttpRequestThreeServices("powerReport/getPowerReportInfoById.do?reportId=" + reportId, null);
                break;
        }
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The dialog opened here is closed in the handler's GETSUCCESS branch.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(SinRepairSuccessActivity.this, "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The reply is routed by which endpoint the request url contains. The url
                // parameter is final so that this callback can read it.
                if (url.contains("powerReport/getPowerReportInfoById.do?")) {
                    repairDetail = gson.fromJson(result, ThreeSinRepairDetailModel.class);
                    // Each load replaces the entries of the list the adapter shows.
                    mStatusArrayBeans.clear();
                    // getStatusArray of the new report replaces the previous entries of the list
                    // the adapter shows.
                    mStatusArrayBeans.addAll(repairDetail.getBody().getResult().getStatusArray());
                    // View work is not done in this callback; it is handed to handler, which runs
                    // it on the main thread.
                    handler.sendEmptyMessage(GETSUCCESS);
                } else if (url.contains("reportComment/selectById.do?")) {
                    mCommentModel = gson.fromJson(result, CommentModel.class);
                    handler.sendEmptyMessage(GETCOMMENTSUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Shows the error text through onUiThreadToast.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Clears the activity stack first, then hands the token error to
                // RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinRepairSuccessActivity.this, tokenError);
            }
        });
    }

    //刷新报修详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(CloseUserRepair cloRepair) {
        // ThreadMode.MAIN delivers the event on the main thread. The reload then follows the same
        // path as the first load: dialog, parse, GETSUCCESS, and a notify on the existing adapter.
        doHttpRequestThreeServices("powerReport/getPowerReportInfoById.do?reportId=" + reportId, null);
    }

    @OnClick({R.id.back, R.id.machine_info_layout, R.id.other})
    public void onViewClicked(View view) {
        Intent intentRepairDetail;
        switch (view.getId()) {
            case R.id.back://返回
                onBackPressed();
                break;
            case R.id.machine_info_layout://维修单详情
                intentRepairDetail = new Intent(SinRepairSuccessActivity.this, SinRepairDetailActivity.class);
                // reportId is passed on as the text form of the id read in initIntentData, for
                // example "1024".
                intentRepairDetail.putExtra("reportId", reportId);
                startActivity(intentRepairDetail);
                break;
            case R.id.other://完成
                // Opens UserMainActivity and then finishes this page, so this page is no longer on
                // the back stack.
                startActivity(new Intent(SinRepairSuccessActivity.this, UserMainActivity.class));
                finish();
                break;
        }
    }

    /**
     * Registers the button callbacks on the current adapter. Each callback reads repairDetail when
     * it fires, so the data comes from the latest load, not from the load that registered it.
     */
    private void itemClick() {
        mRepairProcessAdapter.buttonSetOnclick(new SinRepairProcessAdapter.ButtonInterface() {

            @Override
            public void onItemclick() {//打电话
                /**维修人电话**/
                ListDealwith.diAl(repairDetail.getBody().getResult().getRepairUserMobile(), SinRepairSuccessActivity.this);
            }

            @Override
            public void onStartLocation() {//出发位置

                // For repair types 2, 5 and 6 a long toast is shown instead of the map. For any
                // other type MachineMapActivity is opened with the start location, the real-time
                // position and an empty taskLocation.
                if (repairDetail.getBody().getResult().getRepairType() != 2
                        && repairDetail.getBody().getResult().getRepairType() != 5
                        && repairDetail.getBody().getResult().getRepairType() != 6) {
                    Intent intent = new Intent(SinRepairSuccessActivity.this, MachineMapActivity.class);
                    intent.putExtra("startLocation", repairDetail.getBody().getResult().getStartLocation());
                    intent.putExtra("taskLocation", "");
                    intent.putExtra("realTimePositioning", repairDetail.getBody().getResult().getRealTimePositioning());
                    intent.putExtra("carType", "601");
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(SinRepairSuccessActivity.this, "到店维修无位置信息");
                }
            }

            @Override
            public void onEndLocation() {//目的位置

                // Uses the same repair type rule as onStartLocation. Here the end location goes in
                // as taskLocation, the start location is passed as well, and realTimePositioning
                // is left empty.
                if (repairDetail.getBody().getResult().getRepairType() != 2
                        && repairDetail.getBody().getResult().getRepairType() != 5
                        && repairDetail.getBody().getResult().getRepairType() != 6) {
                    Intent intent = new Intent(SinRepairSuccessActivity.this, MachineMapActivity.class);
                    intent.putExtra("taskLocation", repairDetail.getBody().getResult().getEndLocation());
                    intent.putExtra("startLocation", repairDetail.getBody().getResult().getStartLocation());
                    intent.putExtra("realTimePositioning", "");
                    intent.putExtra("carType", "601");
                    startActivity(intent);
                } else {
                    ToastUtils.showLongToast(SinRepairSuccessActivity.this, "到店维修无位置信息");
                }
            }

            @Override
            public void detailRepair() {//查看报修单详情
                // Opens SinRepairOrderDetailActivity with the report's repairId passed as text,
                // the same as readRepairOrder below.
                Intent intent = new Intent(SinRepairSuccessActivity.this, SinRepairOrderDetailActivity.class);
                intent.putExtra("repairId", String.valueOf(repairDetail.getBody().getResult().getRepairId()));
                startActivity(intent);
            }

            @Override
            public void comment() {//评论
                // Passes the machine details of the loaded report to SinCommentActivity. This page
                // is then finished, so going back from the comment screen does not return here.
                Intent intentComment = new Intent(SinRepairSuccessActivity.this, SinCommentActivity.class);
                intentComment.putExtra("reportId", reportId);
                intentComment.putExtra("serviceId", repairDetail.getBody().getResult().getServiceId());
                intentComment.putExtra("machineName", repairDetail.getBody().getResult().getSeriesName());
                intentComment.putExtra("lineNum", repairDetail.getBody().getResult().getLineNum());
                intentComment.putExtra("machineModel", repairDetail.getBody().getResult().getMachineModel());
                intentComment.putExtra("machineLinename", repairDetail.getBody().getResult().getMachineLine());
                intentComment.putExtra("note", repairDetail.getBody().getResult().getFactoryNum());
                startActivity(intentComment);
                finish();
            }

            @Override
            public void readComment() {//查看评论
                Intent intentComment = new Intent(SinRepairSuccessActivity.this, SinReadCommentActivity.class);
                // commentId comes only from the launching intent and is never updated by a load,
                // so it is null whenever the caller did not send it.
                intentComment.putExtra("commentId", commentId);
                startActivity(intentComment);
            }

            @Override
            public void readRepairOrder() {//查看报修单
                //查看报修单详情
                Intent intent = new Intent(SinRepairSuccessActivity.this, SinRepairOrderDetailActivity.class);
                intent.putExtra("repairId", String.valueOf(repairDetail.getBody().getResult().getRepairId()));
                startActivity(intent);
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    //系统返回键操作
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
