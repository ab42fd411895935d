/*
 * Shows the details of one machine-flow application and lets a role "2" user pass or reject its
 * first review. The flow id, status, role type and committer name come from the launching intent.
 * initView sets the status-dependent layout and requests the details. The details message renders
 * the machine info and then requests the approval timeline, whose message colours the three
 * timeline steps and decides whether the pass/reject bar shows. Every server call goes through
 * doHttpRequestThreeServices, which parses the response into a field chosen by the URL and posts a
 * message code, so all view updates happen in handleMessage.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zalnetro.cf.eventmodel.RefreshAskForList;
import com.zalnetro.cf.model.ApprovalTimelineListModel;
import com.zalnetro.cf.model.DisMachineInfoModel;
import com.zalnetro.cf.model.ResponseApplyCarInfoModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @des 申请详情
 */
public class AskForDetailActivity extends BaseActivity {

    /**
     * Message codes posted from the network callback; each one selects a branch of handleMessage
     * and matches the request URL that produced the response.
     */
    private static final int GET_SUCCESS = 1;
    private static final int GET_TIME_LINE_SUCCESS = 2;
    private static final int POST_FIRST_APPROVAL_SUCCESS = 3;
    @BindView(R.id.close_dispatch_view)
    RelativeLayout closeDispatchView;
    @BindView(R.id.more_view)
    ImageView moreView;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.ll_ask_for_detail_bottom)
    LinearLayout llAskForDetailBottom;
    @BindView(R.id.title_shen)
    TextView titleShen;
    @BindView(R.id.title_view)
    TextView titleView;
    /**
     * Machine picture, chosen by InitMachineImageUtils from the line number in the detail
     * response.
     */
    @BindView(R.id.iv_ask_for_tractor)
    CircleImageView ivAskForTractor;
    @BindView(R.id.iv_ask_details_circle_tijiao)
    ImageView ivAskDetailsCircleTijiao;
    @BindView(R.id.v_progress_line1)
    View vProgressLine1;
    @BindView(R.id.tv_ask_details_tijiao)
    TextView tvAskDetailsTijiao;
    @BindView(R.id.tv_ask_tijiao_date)
    TextView tvAskTijiaoDate;
    @BindView(R.id.tv_ask_tijiao_time)
    TextView tvAskTijiaoTime;
    @BindView(R.id.iv_ask_details_circle_chushen)
    ImageView ivAskDetailsCircleChushen;
    @BindView(R.id.v_progress_line2)
    View vProgressLine2;
    @BindView(R.id.tv_ask_details_chushen)
    TextView tvAskDetailsChushen;
    @BindView(R.id.tv_ask_chushen_date)
    TextView tvAskChushenDate;
    @BindView(R.id.tv_ask_chushen_time)
    TextView tvAskChushenTime;
    @BindView(R.id.iv_ask_details_circle_zhongshen)
    ImageView ivAskDetailsCircleZhongshen;
    @BindView(R.id.v_progress_line3)
    View vProgressLine3;
    @BindView(R.id.tv_ask_details_zhongshen)
    TextView tvAskDetailsZhongshen;
    @BindView(R.id.tv_ask_zhongshen_date)
    TextView tvAskZhongshenDate;
    @BindView(R.id.tv_ask_zhongshen_time)
    TextView tvAskZhongshenTime;
    @BindView(R.id.v_progress_line4)
    View vProgressLine4;
    /**
     * Status markers for out, lock and unlock; initView gives the selected drawable to lock for
     * status 5, unlock for 6 and out for 7.
     */
    @BindView(R.id.iv_ask_detail_out)
    ImageView ivAskDetailOut;
    @BindView(R.id.tv_ask_detail_out)
    TextView tvAskDetailOut;
    @BindView(R.id.rl_ask_detail_out)
    RelativeLayout rlAskDetailOut;
    @BindView(R.id.iv_ask_detail_lock)
    ImageView ivAskDetailLock;
    @BindView(R.id.tv_ask_detail_lock)
    TextView tvAskDetailLock;
    @BindView(R.id.rl_ask_detail_lock)
    RelativeLayout rlAskDetailLock;
    @BindView(R.id.iv_ask_detail_unlock)
    ImageView ivAskDetailUnlock;
    @BindView(R.id.tv_ask_detail_unlock)
    TextView tvAskDetailUnlock;
    @BindView(R.id.rl_ask_detail_unlock)
    RelativeLayout rlAskDetailUnlock;
    @BindView(R.id.tv_ask_detail_dealer_name)
    TextView tvAskDetailDealerName;
    @BindView(R.id.tv_ask_detail_series)
    TextView tvAskDetailSeries;
    @BindView(R.id.tv_ask_detail_model)
    TextView tvAskDetailModel;
    @BindView(R.id.tv_ask_detail_barcode)
    TextView tvAskDetailBarcode;
    @BindView(R.id.tv_ask_detail_num)
    TextView tvAskDetailNum;
    @BindView(R.id.tv_ask_detail_location)
    TextView tvAskDetailLocation;
    @BindView(R.id.ll_ask_detail_type)
    LinearLayout llAskDetailType;
    @BindView(R.id.ll_ask_detail_reason)
    LinearLayout llAskDetailReason;
    @BindView(R.id.ll_ask_detail_result)
    LinearLayout llAskDetailResult;
    /**
     * Start/end time row, visible only for status 7, where handleMessage fills in the begin and
     * end times.
     */
    @BindView(R.id.ll_ask_detail_time)
    LinearLayout llAskDetailTime;
    /**
     * Up to four attachment thumbnails; setFile shows and loads them, and handleFile1 to
     * handleFile4 open them, in the same order as notNullFileList.
     */
    @BindView(R.id.iv_ask_detail_file1)
    ImageView ivAskDetailFile1;
    @BindView(R.id.iv_ask_detail_file2)
    ImageView ivAskDetailFile2;
    @BindView(R.id.iv_ask_detail_file3)
    ImageView ivAskDetailFile3;
    @BindView(R.id.iv_ask_detail_file4)
    ImageView ivAskDetailFile4;
    @BindView(R.id.tv_ask_detail_reason)
    TextView tvAskDetailReason;
    @BindView(R.id.tv_ask_detail_start_time)
    TextView tvAskDetailStartTime;
    @BindView(R.id.tv_ask_detail_end_time)
    TextView tvAskDetailEndTime;
    /**
     * Pass and reject buttons sit inside llAskForDetailBottom, whose visibility is decided only
     * after the timeline loads.
     */
    @BindView(R.id.tv_ask_for_detail_pass)
    TextView tvAskForDetailPass;
    @BindView(R.id.tv_ask_for_detail_nopass)
    TextView tvAskForDetailNopass;
    /**
     * Attachment container, visible for statuses 5 and 6 and hidden for 7.
     */
    @BindView(R.id.ll_ask_for_details_files)
    LinearLayout llAskForDetailsFiles;


    /**
     * Parsed detail response; written in the network callback and read only in the GET_SUCCESS
     * branch.
     */
    private ResponseApplyCarInfoModel responseApplyCarInfoModel;
    private DisMachineInfoModel mDisMachineInfoModel;
    /**
     * Parsed timeline response, read in the GET_TIME_LINE_SUCCESS branch.
     */
    private ApprovalTimelineListModel approvalTimelineListModel;

    /**
     * Values 5, 6 and 7 select the layout in initView and the extra data filled in handleMessage;
     * any other value, including the default 0 when the extra is missing, leaves the layout as
     * inflated.
     */
    private int management_status;//流程状态
    private int flowId;//流程id
    /**
     * Set from the detail response before the timeline is requested, so the timeline branch can
     * rely on it when deciding whether the bottom bar shows.
     */
    private int proxy;//是否被代理了  1/0，用于TimeLine中的提交(代理人)显示

    /**
     * Compared against the strings "1" and "2"; each comparison is preceded by a TextUtil.isEmpty
     * check, and any other value leaves the dealer line and bottom bar as the layout defines them.
     */
    private String roleType;

    /**
     * May contain empty entries; only the non-empty ones are copied into notNullFileList.
     */
    private List<String> filePathList;//流程状态是5或6时所展示的资料
    /**
     * Created in initView and refilled on each detail response for statuses 5 and 6; index i maps
     * to thumbnail i+1, and the click handlers check its size first, so taps before loading or on
     * status 7 do nothing.
     */
    private List<String> notNullFileList;//直接展示的资料

    private String machineInfoJson;
    private String commitUserName;//代理人姓名
    /**
     * Bar code saved from the detail response and passed to MachineLocationActivity; null until
     * the details arrive.
     */
    private String carBar;

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so
     * results parsed in the network callback are applied to views here rather than in the
     * callback.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GET_SUCCESS:
                    proxy = responseApplyCarInfoModel.getBody().getResult().getProxy();
                    if (proxy == 0) {
                        tvAskDetailsTijiao.setText("提交");
                    } else {
                        tvAskDetailsTijiao.setText("提交（" + commitUserName + "）");
                    }
                    // The timeline is requested only after the details arrive, which orders the
                    // two responses so proxy is already set when GET_TIME_LINE_SUCCESS reads it;
                    // the loading dialog stays up until that branch dismisses it.
                    getTimeLine();//获得timeline

                    InitMachineImageUtils.initMachineView(ivAskForTractor, responseApplyCarInfoModel.getBody().getResult().getLineNum());

                    // 显示所属经销商
                    if (!TextUtil.isEmpty(roleType) && roleType.equals("1")) {
                        tvAskDetailDealerName.setVisibility(View.GONE);
                    } else if (!TextUtil.isEmpty(roleType) && roleType.equals("2")) {
                        // Role "2" shows the dealer name, role "1" hides it, and any other role
                        // keeps the layout default.
                        tvAskDetailDealerName.setText("所属经销商：" + responseApplyCarInfoModel.getBody().getResult().getDealerName());
                        tvAskDetailDealerName.setVisibility(View.VISIBLE);
                    }
                    InitMachineImageUtils.machineSerires(responseApplyCarInfoModel.getBody().getResult().getSeriesName(),
                            responseApplyCarInfoModel.getBody().getResult().getLineName(), tvAskDetailSeries);

                    InitMachineImageUtils.machineModel(tvAskDetailModel, responseApplyCarInfoModel.getBody().getResult().getModelName());
                    tvAskDetailBarcode.setText(getResources().getString(R.string.tiaoma) + responseApplyCarInfoModel.getBody().getResult().getBarCode());
                    InitMachineImageUtils.machineCode(AskForDetailActivity.this, tvAskDetailNum, responseApplyCarInfoModel.getBody().getResult().getFactoryNum());
                    tvAskDetailLocation.setText("当前位置：" + responseApplyCarInfoModel.getBody().getResult().getLocationAddress());

                    tvAskDetailReason.setText(responseApplyCarInfoModel.getBody().getResult().getDescription());
                    // Kept for the location button, which opens the map screen for this bar code.
                    carBar = responseApplyCarInfoModel.getBody().getResult().getBarCode();

                    // Statuses 5 and 6 both rebuild the thumbnails from non-empty file paths,
                    // while 7 fills the time row instead. Example: paths ["a.jpg", "", "b.jpg"]
                    // give notNullFileList ["a.jpg", "b.jpg"], so setFile(2) shows the first two
                    // thumbnails and a tap on the third does nothing.
                    switch (management_status) {
                        case 5:
                            filePathList = responseApplyCarInfoModel.getBody().getResult().getFilePath();
                            // Cleared first so that a repeated detail response replaces the list
                            // instead of appending duplicates.
                            notNullFileList.clear();
                            for (int i = 0; i < filePathList.size(); i++) {
                                if (!TextUtil.isEmpty(filePathList.get(i))) {
                                    notNullFileList.add(filePathList.get(i));
                                }
                            }
                            setFile(notNullFileList.size());
                            break;
                        case 6:
                            filePathList = responseApplyCarInfoModel.getBody().getResult().getFilePath();
                            notNullFileList.clear();
                            for (int i = 0; i < filePathList.size(); i++) {
                                if (!TextUtil.isEmpty(filePathList.get(i))) {
                                    notNullFileList.add(filePathList.get(i));
                                }
                            }
                            setFile(notNullFileList.size());
                            break;
                        case 7:
                            tvAskDetailStartTime.setText(responseApplyCarInfoModel.getBody().getResult().getBeginTime());
                            tvAskDetailEndTime.setText(responseApplyCarInfoModel.getBody().getResult().getEndTime());
                            break;
                        default:
                            break;
                    }
                    break;
                case GET_TIME_LINE_SUCCESS:
                    // Dismisses the loading dialog that has been showing since the detail request.
                    mDialogUtils.dialogDismiss();
                    // Expects exactly three entries, in the order submit, first review, final
                    // review; any other count only shows an error toast and leaves the timeline
                    // and bottom bar as laid out.
                    if (approvalTimelineListModel.getBody().getResult().size() == 3) {
                        String tijiao = approvalTimelineListModel.getBody().getResult().get(0).getCreate_time();
                        // A non-empty create_time marks the step as reached: highlighted colour,
                        // the "yes" circle, and the timestamp split into its date and time.
                        if (!TextUtil.isEmpty(tijiao)) {
                            tvAskDetailsTijiao.setTextColor(getResources().getColor(R.color.time_line_select));
                            ivAskDetailsCircleTijiao.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_yes));

                            // Trimming plus the whitespace regex means extra spaces between the
                            // date and the time still yield two parts; the code expects both parts
                            // to be present.
                            String[] splitArray = tijiao.trim().split("\\s+");//匹配连续多个空格

                            tvAskTijiaoDate.setText(splitArray[0]);
                            tvAskTijiaoTime.setText(splitArray[1]);
                        } else {
                            // Unreached step: greyed out, with the "no" circle and empty date and
                            // time texts.
                            tvAskDetailsTijiao.setTextColor(getResources().getColor(R.color.time_line_unselect));
                            ivAskDetailsCircleTijiao.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_no));

                            tvAskTijiaoDate.setText("");
                            tvAskTijiaoTime.setText("");
                        }

                        String chushen = approvalTimelineListModel.getBody().getResult().get(1).getCreate_time();
                        if (!TextUtil.isEmpty(chushen)) {
                            tvAskDetailsChushen.setTextColor(getResources().getColor(R.color.time_line_select));
                            ivAskDetailsCircleChushen.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_yes));
                            vProgressLine1.setBackgroundColor(getResources().getColor(R.color.time_line_select));
                            vProgressLine2.setBackgroundColor(getResources().getColor(R.color.time_line_select));

                            String[] splitArray = chushen.trim().split("\\s+");//匹配连续多个空格

                            tvAskChushenDate.setText(splitArray[0]);
                            tvAskChushenTime.setText(splitArray[1]);
                        } else {
                            tvAskDetailsChushen.setTextColor(getResources().getColor(R.color.time_line_unselect));
                            ivAskDetailsCircleChushen.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_no));
                            vProgressLine1.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));
                            vProgressLine2.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));

                            tvAskChushenDate.setText("");
                            tvAskChushenTime.setText("");
                        }

                        String zhongshen = approvalTimelineListModel.getBody().getResult().get(2).getCreate_time();
                        if (!TextUtil.isEmpty(zhongshen)) {
                            tvAskDetailsZhongshen.setTextColor(getResources().getColor(R.color.time_line_select));
                            ivAskDetailsCircleZhongshen.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_yes));
                            vProgressLine3.setBackgroundColor(getResources().getColor(R.color.time_line_select));
                            vProgressLine4.setBackgroundColor(getResources().getColor(R.color.time_line_select));

                            String[] splitArray = zhongshen.trim().split("\\s+");//匹配连续多个空格

                            tvAskZhongshenDate.setText(splitArray[0]);
                            tvAskZhongshenTime.setText(splitArray[1]);
                        } else {
                            tvAskDetailsZhongshen.setTextColor(getResources().getColor(R.color.time_line_unselect));
                            ivAskDetailsCircleZhongshen.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_no));
                            vProgressLine3.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));
                            vProgressLine4.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));

                            tvAskZhongshenDate.setText("");
                            tvAskZhongshenTime.setText("");
                        }
                        // Role "1" never sees the buttons. Role "2" sees them only when the
                        // application was not submitted by a proxy and has no first-review time
                        // yet. Example: proxy 0 with an empty chushen shows the bar, while proxy 1
                        // hides it even before first review.
                        if (!TextUtil.isEmpty(roleType) && roleType.equals("1")) {//不能操作，不显示
                            llAskForDetailBottom.setVisibility(View.GONE);
                        } else if (!TextUtil.isEmpty(roleType) && roleType.equals("2")) {

                            if (proxy == 0) {//没被代理
                                if (TextUtil.isEmpty(chushen)) {//未初审，显示
                                    llAskForDetailBottom.setVisibility(View.VISIBLE);
                                } else {//已初审，不显示
                                    llAskForDetailBottom.setVisibility(View.GONE);
                                }
                            } else {//被代理，不能操作，不显示
                                llAskForDetailBottom.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        ToastUtils.showLongToast(AskForDetailActivity.this, "该条数据异常！");
                    }

                    break;
                case POST_FIRST_APPROVAL_SUCCESS:
                    // Reached for any finished firstApproval call; the response body is not read
                    // here.
                    mDialogUtils.dialogDismiss();
                    onUiThreadToast("审批完成");
                    // Notifies RefreshAskForList subscribers so the list can reload before this
                    // screen closes.
                    EventBus.getDefault().post(new RefreshAskForList());
                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing int extras default to 0, so a launch without them gives flowId 0 and a
            // status that matches no case.
            management_status = intent.getIntExtra("management_status", 0);
            flowId = intent.getIntExtra("flowId", 0);
            roleType = intent.getStringExtra("roleType");
            commitUserName = intent.getStringExtra("commitUserName");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must run before any view field is used; both the status switch below and the
        // handler depend on it.
        setContentView(R.layout.activity_ask_for_detail);
        ButterKnife.bind(this);
        titleView.setText("申请详情");
        // Created before the first request is sent, so handleMessage and the click handlers never
        // find it null.
        notNullFileList = new ArrayList<>();

        // Uses management_status, so the intent data must already have been read when this runs.
        switch (management_status) {
            case 5:
                llAskDetailTime.setVisibility(View.GONE);
                llAskForDetailsFiles.setVisibility(View.VISIBLE);
                ivAskDetailLock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_select));
                ivAskDetailUnlock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
                ivAskDetailOut.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
                break;
            case 6:
                llAskDetailTime.setVisibility(View.GONE);
                llAskForDetailsFiles.setVisibility(View.VISIBLE);
                ivAskDetailLock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
                ivAskDetailUnlock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_select));
                ivAskDetailOut.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
                break;
            case 7:
                llAskDetailTime.setVisibility(View.VISIBLE);
                llAskForDetailsFiles.setVisibility(View.GONE);
                ivAskDetailLock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
                ivAskDetailUnlock.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_unselect));
                ivAskDetailOut.setBackground(getResources().getDrawable(R.drawable.iv_ask_for_select));
                break;
            default:
                break;
        }

        // Starts the request chain: first the details here, then the timeline from the handler.
        getAskForDetail();//申请详情
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody builder) {
        // Shows the loading dialog for every request; only the timeline and approval branches of
        // the handler dismiss it.
        mDialogUtils.dialogShow();
        // Callers pass a relative path that is appended to a fixed base. The detail and timeline
        // calls carry their parameters in the query with a null body, and the approval call sends
        // a form body.
        OkHttpUtils.doAsyn(AskForDetailActivity.this, "http://api.service.example:3589/system/", url, builder, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Responses are routed by a substring of the relative URL, so each request path
                // must keep these exact fragments and stay distinct from the others.
                if (url.contains("machineFlow/getMachineInfoFlow.do?")) {//获取申请详情
                    responseApplyCarInfoModel = gson.fromJson(result, ResponseApplyCarInfoModel.class);
                    handler.sendEmptyMessage(GET_SUCCESS);
                } else if (url.contains("machineFlow/getApprovalTimelineList.do?")){//获得TimeLine
                    approvalTimelineListModel = gson.fromJson(result, ApprovalTimelineListModel.class);
                    handler.sendEmptyMessage(GET_TIME_LINE_SUCCESS);
                } else if (url.contains("machineFlow/firstApproval.do?")) {//审批初审
                    handler.sendEmptyMessage(POST_FIRST_APPROVAL_SUCCESS);
                }

            }

            @Override
            public void onError(String errStr) {
                // Errors only show a toast and post no message, so no handler branch runs.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String errStrToken) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AskForDetailActivity.this, errStrToken);
            }
        });
    }

    /**
     * Not used by this screen; every request here goes through doHttpRequestThreeServices.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody builder) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.back_view, R.id.iv_ask_detail_file1, R.id.iv_ask_detail_file2, R.id.iv_ask_detail_file3,
            R.id.iv_ask_detail_file4, R.id.tv_ask_for_detail_pass, R.id.tv_ask_for_detail_nopass, R.id.rl_ask_detail_location})
    public void onViewClicked(View view) {
        // Each thumbnail id maps to the same index in notNullFileList; pass and reject open a
        // confirmation dialog before anything is sent.
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.iv_ask_detail_file1:
                handleFile1();
                break;
            case R.id.iv_ask_detail_file2:
                handleFile2();
                break;
            case R.id.iv_ask_detail_file3:
                handleFile3();
                break;
            case R.id.iv_ask_detail_file4:
                handleFile4();
                break;
            case R.id.tv_ask_for_detail_pass:
                handlePass();
                break;
            case R.id.tv_ask_for_detail_nopass:
                handleNoPass();
                break;
            case R.id.rl_ask_detail_location:
                handleLocation();
                break;
            default:
                break;
        }

    }

    // 处理定位
    private void handleLocation() {
        // carBar stays null until the detail response arrives, so a tap before then passes a null
        // barcode extra.
        Intent intent = new Intent(this, MachineLocationActivity.class);
        intent.putExtra("barcode", carBar);
        startActivity(intent);
    }

    /**
     * 处理返回
     */
    private void handleBack() {
        finish();
    }

    /**
     * 点击第1张图片
     */
    private void handleFile1() {
        // The size check guards against taps before loading, on status 7, or when fewer files
        // exist; only the tapped image is passed, so the viewer gets a one-item list at index 0.
        if (notNullFileList.size() >= 1) {
            List<String> fileList = new ArrayList<>();
            fileList.add(notNullFileList.get(0));
            InitMachineStatusUtils.viewPluImg(0, this, fileList, "");//点击图片
        }
    }

    /**
     * 点击第2张图片
     */
    private void handleFile2() {
        // Same as handleFile1 for the second image, and it needs at least two files.
        if (notNullFileList.size() >= 2) {
            List<String> fileList = new ArrayList<>();
            fileList.add(notNullFileList.get(1));
            InitMachineStatusUtils.viewPluImg(0, this, fileList, "");//点击图片
        }
    }

    /**
     * 点击第3张图片
     */
    private void handleFile3() {
        // Same as handleFile1 for the third image, and it needs at least three files.
        if (notNullFileList.size() >= 3) {
            List<String> fileList = new ArrayList<>();
            fileList.add(notNullFileList.get(2));
            InitMachineStatusUtils.viewPluImg(0, this, fileList, "");//点击图片
        }
    }

    /**
     * 点击第4张图片
     */
    private void handleFile4() {
        // Same as handleFile1 for the fourth image, and it needs all four files.
        if (notNullFileList.size() >= 4) {
            List<String> fileList = new ArrayList<>();
            fileList.add(notNullFileList.get(3));
            InitMachineStatusUtils.viewPluImg(0, this, fileList, "");//点击图片
        }
    }

    /**
     * 处理通过
     */
    private void handlePass() {
        // The confirm callback posts status "1" for pass; the cancel callback does nothing.
        final SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 14);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                postFirstApproval("1");
            }

            @Override
            public void onDialogClicancle() {

            }
        });
    }

    /**
     * 处理不通过
     */
    private void handleNoPass() {
        // Same flow as handlePass, but the confirm callback posts status "0" for reject.
        final SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 32);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                postFirstApproval("0");
            }

            @Override
            public void onDialogClicancle() {

            }
        });
    }

    /**
     * 获取申请详情
     */
    private void getAskForDetail() {
        // flowId is sent as machineFlowId here, but as flow_id in the timeline and approval calls.
        String url = "machineFlow/getMachineInfoFlow.do?machineFlowId=" + flowId;
        doHttpRequestThreeServices(url, null);
    }

    /**
     * 获取审批流程的TimeLine
     */
    private void getTimeLine() {
        String url = "machineFlow/getApprovalTimelineList.do?flow_id=" + flowId;
        doHttpRequestThreeServices(url, null);
    }

    /**
     * 初审操作
     */
    private void postFirstApproval(String status) {
        // The token comes from the login model held by the base class, and the flow id and
        // pass/reject status travel in the form body. The response is matched by the firstApproval
        // path fragment.
        FormBody bodyParams = new FormBody.Builder()
                .add("token", mLoginModel.getToken())
                .add("flow_id", String.valueOf(flowId))
                .add("status", status)
                .build();
        doHttpRequestThreeServices("machineFlow/firstApproval.do?", bodyParams);
    }

    /**
     * 根据图片多少，显示图片
     *
     * @param fileSize 图片数量
     */
    private void setFile(int fileSize) {
        // Shows one thumbnail per file and hides the rest, loading each image with Glide and the
        // shared options. A count above four matches no case and leaves the thumbnails untouched.
        switch (fileSize) {
            case 0:
                ivAskDetailFile1.setVisibility(View.GONE);
                ivAskDetailFile2.setVisibility(View.GONE);
                ivAskDetailFile3.setVisibility(View.GONE);
                ivAskDetailFile4.setVisibility(View.GONE);
                break;
            case 1:
                ivAskDetailFile1.setVisibility(View.VISIBLE);
                ivAskDetailFile2.setVisibility(View.GONE);
                ivAskDetailFile3.setVisibility(View.GONE);
                ivAskDetailFile4.setVisibility(View.GONE);
                Glide.with(this).load(notNullFileList.get(0)).apply(InitMachineStatusUtils.getOptions()).into(ivAskDetailFile1);
                break;
            case 2:
                ivAskDetailFile1.setVisibility(View.VISIBLE);
                ivAskDetailFile2.setVisibility(View.VISIBLE);
                ivAskDetailFile3.setVisibility(View.GONE);
                ivAskDetailFile4.setVisibility(View.GONE);
                Glide.with(this).load(notNullFileList.get(0)).apply(InitMachineStatusUtils.getOptions()).into(ivAskDetailFile1);
                Glide.with(this).load(notNullFileList.get(1)).apply(InitMachineStatusUtils.getOptions()).into(ivAskDetailFile2);
                break;
            case 3:
                ivAskDetailFile1.setVisibility(View.VISIBLE);
                ivAskDetailFile2.setVisibility(View.VISIBLE);
                ivAskDetailFile3.setVisibility(View.VISIBLE);
                ivAskDetailFile4.setVisibility(View.GONE);
                Glide.with(this).load(notNullFileList.get(0)).apply(InitMachineStatusUtils.getOptions()).into(ivAskDetailFile1);
                Glide.with(this).load(notNullFileList.get(1)).apply(InitMachineStatusUtils.getOptions()).into(ivAskDetailFile2);
                Glide.with(this).load(notNullFileList.get(2)).apply(InitMachineStatusUtils.getOptions()).into(ivAskDetailFile3);
                break;
            case 4:
                ivAskDetailFile1.setVisibility(View.VISIBLE);
                ivAskDetailFile2.setVisibility(View.VISIBLE);
                ivAskDetailFile3.setVisibility(View.VISIBLE);
                ivAskDetailFile4.setVisibility(View.VISIBLE);
                Glide.with(this).load(notNullFileList.get(0)).apply(InitMachineStatusUtils.getOptions()).into(ivAskDetailFile1);
                Glide.with(this).load(notNullFileList.get(1)).apply(InitMachineStatusUtils.getOptions()).into(ivAskDetailFile2);
                Glide.with(this).load(notNullFileList.get(2)).apply(InitMachineStatusUtils.getOptions()).into(ivAskDetailFile3);
                Glide.with(this).load(notNullFileList.get(3)).apply(InitMachineStatusUtils.getOptions()).into(ivAskDetailFile4);
                break;
            default:
                break;
        }
    }
}
