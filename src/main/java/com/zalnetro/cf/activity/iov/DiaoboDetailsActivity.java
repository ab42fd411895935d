/*
 * Shows one machine flow record and lets a dealer-side user pass or reject its first review. The
 * record can be a return/exchange, a return to factory or a transfer, chosen by management_status
 * from the intent. initView sets up the sections for that mode and requests the detail. The async
 * callback parses the JSON into a field and posts a message to handler, which fills the views and
 * then requests the approval timeline. The timeline message colours the three stages and decides
 * whether the pass/reject bar shows. proxy is written in the detail step and read in the timeline
 * step, so detail must always be handled first.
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
import com.zalnetro.cf.model.ResponseApplyCarInfoModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

//调拨详情页面
public class DiaoboDetailsActivity extends BaseActivity {
    /**
     * Message codes that onFinish posts to handler, one for each endpoint it recognises by URL.
     */
    private static final int GET_SUCCESS = 1;
    private static final int GET_TIME_LINE_SUCCESS = 2;
    private static final int POST_FIRST_APPROVAL_SUCCESS = 3;
    @BindView(R.id.tv_diaobo_details_nopass)
    TextView tvDiaoboDetailsNopass;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.tv_return_name)
    TextView tvReturnName;
    @BindView(R.id.tv_return_tel)
    TextView tvReturnTel;
    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    @BindView(R.id.tv_return_details_title)
    TextView tvReturnDetailsTitle;
    @BindView(R.id.tv_return_details_content)
    TextView tvReturnDetailsContent;
    @BindView(R.id.tv_return_details_count)
    TextView tvReturnDetailsCount;
    @BindView(R.id.civ_diaobo_details_tractor)
    CircleImageView civDiaoboDetailsTractor;
    @BindView(R.id.tv_diaobo_details_series)
    TextView tvDiaoboDetailsSeries;
    @BindView(R.id.tv_diaobo_details_dealer_name)
    TextView tvDiaoboDetailsDealerName;
    @BindView(R.id.tv_diaobo_details_model)
    TextView tvDiaoboDetailsModel;
    @BindView(R.id.tv_diaobo_details_num)
    TextView tvDiaoboDetailsNum;
    @BindView(R.id.tv_diaobo_details_barcode)
    TextView tvDiaoboDetailsBarcode;
    @BindView(R.id.ll_diaobo_details_out_unit)
    LinearLayout llDiaoboDetailsOutUnit;
    @BindView(R.id.tv_diaobo_details_out_unit)
    TextView tvDiaoboDetailsOutUnit;
    @BindView(R.id.rl_diaobo_details_out_store)
    RelativeLayout rlDiaoboDetailsOutStore;
    @BindView(R.id.tv_diaobo_details_out_store)
    TextView tvDiaoboDetailsOutStore;
    @BindView(R.id.ll_diaobo_details_in_unit)
    LinearLayout llDiaoboDetailsInUnit;
    @BindView(R.id.tv_diaobo_details_in_unit)
    TextView tvDiaoboDetailsInUnit;
    @BindView(R.id.rl_diaobo_details_in_store)
    RelativeLayout rlDiaoboDetailsInStore;
    @BindView(R.id.tv_diaobo_details_in_store)
    TextView tvDiaoboDetailsInStore;
    @BindView(R.id.ll_return_details)
    LinearLayout llReturnDetails;
    @BindView(R.id.ll_diaobo_details_bottom)
    LinearLayout llDiaoboDetailsBottom;
    @BindView(R.id.tv_diaobo_details_pass)
    TextView tvDiaoboDetailsPass;
    @BindView(R.id.ll_return_details_info)
    LinearLayout llReturnDetailsInfo;
    @BindView(R.id.tv_diaobo_details_tijiao)
    TextView tvDiaoboDetailsTijiao;
    @BindView(R.id.iv_diaobo_details_circle_tijiao)
    ImageView ivDiaoboDetailsCircleTijiao;
    @BindView(R.id.tv_diaobo_details_chushen)
    TextView tvDiaoboDetailsChushen;
    @BindView(R.id.iv_diaobo_details_circle_chushen)
    ImageView ivDiaoboDetailsCircleChushen;
    @BindView(R.id.tv_diaobo_details_zhongshen)
    TextView tvDiaoboDetailsZhongshen;
    @BindView(R.id.iv_diaobo_details_circle_zhongshen)
    ImageView ivDiaoboDetailsCircleZhongshen;
    @BindView(R.id.tv_diaobo_tijiao_date)
    TextView tvDiaoboTijiaoDate;
    @BindView(R.id.tv_diaobo_tijiao_time)
    TextView tvDiaoboTijiaoTime;
    @BindView(R.id.tv_diaobo_chushen_date)
    TextView tvDiaoboChushenDate;
    @BindView(R.id.tv_diaobo_chushen_time)
    TextView tvDiaoboChushenTime;
    @BindView(R.id.tv_diaobo_zhongshen_date)
    TextView tvDiaoboZhongshenDate;
    @BindView(R.id.tv_diaobo_zhongshen_time)
    TextView tvDiaoboZhongshenTime;
    @BindView(R.id.v_progress_line1)
    View vProgressLine1;
    @BindView(R.id.v_progress_line2)
    View vProgressLine2;
    @BindView(R.id.v_progress_line3)
    View vProgressLine3;
    @BindView(R.id.v_progress_line4)
    View vProgressLine4;

    /**
     * Parsed detail response; written on the callback before GET_SUCCESS is sent and read only
     * inside handler.
     */
    private ResponseApplyCarInfoModel responseApplyCarInfoModel;
    /**
     * Parsed timeline response; its result list is read by index 0, 1 and 2 in
     * GET_TIME_LINE_SUCCESS.
     */
    private ApprovalTimelineListModel approvalTimelineListModel;
    /**
     * Flow id from the intent, 0 when the extra is absent; sent as machineFlowId for the detail
     * and as flow_id for the timeline and approval calls.
     */
    private int flowId;
    /**
     * Mode: 1 return/exchange, 2 return to factory, 3 transfer; any other value matches no case in
     * either switch, so sections keep their layout defaults and no mode-specific text is set.
     */
    private int management_status;
    /**
     * Description text shown as the reason in modes 1 and 2; starts empty and stays empty in mode
     * 3.
     */
    private String reason = "";
    /**
     * Taken from the detail result; 0 means the record was not submitted on someone's behalf,
     * which is required before the pass/reject bar can appear.
     */
    private int proxy;
    /**
     * "1" hides the dealer name and the bottom bar, "2" shows the dealer name and may show the
     * bar; null or any other value leaves both as they are.
     */
    private String roleType;
    /**
     * Shown in brackets after the submit label only when proxy is non-zero.
     */
    private String commitUserName;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing int extras fall back to 0, which initView's switch does not handle.
            management_status = intent.getIntExtra("management_status",0);
            flowId = intent.getIntExtra("flowId", 0);
            // String extras are null when absent; later checks use TextUtil.isEmpty before equals
            // to cope with that.
            roleType = intent.getStringExtra("roleType");
            commitUserName = intent.getStringExtra("commitUserName");
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_diaobo_details);
        // Binding must run before the switch, because every branch touches bound views.
        ButterKnife.bind(this);
        switch (management_status){
            case 1:
                titleView.setText("退换");
                tvReturnDetailsTitle.setText("退换原因");
                // Return modes hide the out/in unit and store rows and show the reason block; only
                // mode 1 also shows the buyer name, phone and time block.
                goneDiaobo();
                llReturnDetailsInfo.setVisibility(View.VISIBLE);
                break;
            case 2:
                titleView.setText("返厂");
                tvReturnDetailsTitle.setText("返厂原因");
                goneDiaobo();
                llReturnDetailsInfo.setVisibility(View.GONE);
                break;
            case 3:
                titleView.setText("调拨");
                tvReturnDetailsTitle.setText("调拨原因");
                // Transfer mode shows the four unit/store rows and hides both return blocks.
                showDiaobo();
                break;
        }
        // Starts the request chain; the timeline is requested only after the detail is handled, so
        // proxy is already set when the bar rule runs.
        getAskForDetail();
    }

    /**
     * Created during field initialisation on the main thread, so the no-arg Handler uses the main
     * looper and all view updates below run on the UI thread, whatever thread the HTTP callback
     * uses.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SUCCESS: {//获取调拨详情
                    // Stored in a field because the timeline branch needs it later to decide on
                    // the bottom bar.
                    proxy = responseApplyCarInfoModel.getBody().getResult().getProxy();
                    if (proxy == 0) {
                        tvDiaoboDetailsTijiao.setText("提交");
                    } else {
                        tvDiaoboDetailsTijiao.setText("提交（" + commitUserName + "）");
                    }
                    //获取审核进度
                    getTimeLine();
                    //设置图片
                    InitMachineImageUtils.initMachineView(civDiaoboDetailsTractor,
                            responseApplyCarInfoModel.getBody().getResult().getLineNum());
                    // Dealer name is shown only for role "2", prefixed with a label.
                    if (!TextUtil.isEmpty(roleType) && roleType.equals("1")) {
                        tvDiaoboDetailsDealerName.setVisibility(View.GONE);
                    } else if (!TextUtil.isEmpty(roleType) && roleType.equals("2")) {
                        tvDiaoboDetailsDealerName.setText("所属经销商：" + responseApplyCarInfoModel
                                .getBody().getResult().getDealerName());
                        tvDiaoboDetailsDealerName.setVisibility(View.VISIBLE);
                    }
                    //设置系列名称
                    InitMachineImageUtils.machineSerires(
                            responseApplyCarInfoModel.getBody().getResult().getSeriesName(),
                            responseApplyCarInfoModel.getBody().getResult().getLineName(), tvDiaoboDetailsSeries);
                    //获得机型
                    InitMachineImageUtils.machineModel(tvDiaoboDetailsModel,
                            responseApplyCarInfoModel.getBody().getResult().getModelName());
                    //获得整机编号
                    InitMachineImageUtils.machineCode(DiaoboDetailsActivity.this, tvDiaoboDetailsNum,
                            responseApplyCarInfoModel.getBody().getResult().getFactoryNum());
                    // Barcode text is the string resource prefix followed by the raw barcode
                    // value.
                    tvDiaoboDetailsBarcode.setText(getResources().getString(R.string.tiaoma) + responseApplyCarInfoModel.getBody().getResult().getBarCode());

                    // Same mode split as initView; each case fills only the rows that initView
                    // made visible for that mode.
                    switch (management_status) {
                        case 1://退换车
                            tvReturnName.setText(responseApplyCarInfoModel.getBody().getResult().getUserName());
                            tvReturnTel.setText(responseApplyCarInfoModel.getBody().getResult().getUserMobile());
                            tvReturnTime.setText(responseApplyCarInfoModel.getBody().getResult().getBuyTime());
                            reason = responseApplyCarInfoModel.getBody().getResult().getDescription();
                            tvReturnDetailsContent.setText(reason);
                            break;
                        case 2://返厂车
                            reason = responseApplyCarInfoModel.getBody().getResult().getDescription();
                            tvReturnDetailsContent.setText(reason);
                            break;
                        case 3://调拨车
                            tvDiaoboDetailsOutUnit.setText(responseApplyCarInfoModel.getBody().getResult().getOldDealerCompany());
                            tvDiaoboDetailsOutStore.setText(responseApplyCarInfoModel.getBody().getResult().getOriginalStoreName());
                            tvDiaoboDetailsInUnit.setText(responseApplyCarInfoModel.getBody().getResult().getNewDealerCompany());
                            tvDiaoboDetailsInStore.setText(responseApplyCarInfoModel.getBody().getResult().getNewStoreName());
                            break;
                    }
                }
                break;
                case GET_TIME_LINE_SUCCESS: {//获取审核时间轴
                    // Each request shows the loading dialog, but the detail branch never dismisses
                    // it; it is closed here once the follow-up timeline request has returned.
                    mDialogUtils.dialogDismiss();
                    // Result entries 0, 1 and 2 stand for the submit, first-review and
                    // final-review stages; a stage counts as done when its create_time is
                    // non-empty.
                    String createTime = approvalTimelineListModel.getBody().getResult().get(0).getCreate_time();
                    if (!TextUtil.isEmpty(createTime)) {
                        tvDiaoboDetailsTijiao.setTextColor(getResources().getColor(R.color.time_line_select));
                        ivDiaoboDetailsCircleTijiao.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_yes));
                        // The time is trimmed and split on runs of whitespace, so a value shaped
                        // like "yyyy-MM-dd HH:mm:ss" puts "yyyy-MM-dd" in the date view and
                        // "HH:mm:ss" in the time view.
                        String[] timeArray = createTime.trim().split("\\s+");
                        tvDiaoboTijiaoDate.setText(timeArray[0]);
                        tvDiaoboTijiaoTime.setText(timeArray[1]);
                    } else {
                        tvDiaoboDetailsTijiao.setTextColor(getResources().getColor(R.color.time_line_unselect));
                        ivDiaoboDetailsCircleTijiao.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_no));
                        tvDiaoboTijiaoDate.setText("");
                        tvDiaoboTijiaoTime.setText("");
                    }

                    String createTime1 = approvalTimelineListModel.getBody().getResult().get(1).getCreate_time();
                    if (!TextUtil.isEmpty(createTime1)) {
                        tvDiaoboDetailsChushen.setTextColor(getResources().getColor(R.color.time_line_select));
                        ivDiaoboDetailsCircleChushen.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_yes));
                        // A finished first review also colours the two connector lines before its
                        // node; an unfinished one resets them and clears the texts.
                        vProgressLine1.setBackgroundColor(getResources().getColor(R.color.time_line_select));
                        vProgressLine2.setBackgroundColor(getResources().getColor(R.color.time_line_select));
                        String[] timeArray = createTime1.trim().split("\\s+");
                        tvDiaoboChushenDate.setText(timeArray[0]);
                        tvDiaoboChushenTime.setText(timeArray[1]);
                    } else {
                        tvDiaoboDetailsChushen.setTextColor(getResources().getColor(R.color.time_line_unselect));
                        ivDiaoboDetailsCircleChushen.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_no));
                        vProgressLine1.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));
                        vProgressLine2.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));
                        tvDiaoboChushenDate.setText("");
                        tvDiaoboChushenTime.setText("");
                    }

                    String createTime2 = approvalTimelineListModel.getBody().getResult().get(2).getCreate_time();
                    if (!TextUtil.isEmpty(createTime2)) {
                        tvDiaoboDetailsZhongshen.setTextColor(getResources().getColor(R.color.time_line_select));
                        ivDiaoboDetailsCircleZhongshen.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_yes));
                        vProgressLine3.setBackgroundColor(getResources().getColor(R.color.time_line_select));
                        vProgressLine4.setBackgroundColor(getResources().getColor(R.color.time_line_select));
                        String[] timeArray = createTime2.trim().split("\\s+");
                        tvDiaoboZhongshenDate.setText(timeArray[0]);
                        tvDiaoboZhongshenTime.setText(timeArray[1]);
                    } else {
                        tvDiaoboDetailsZhongshen.setTextColor(getResources().getColor(R.color.time_line_unselect));
                        ivDiaoboDetailsCircleZhongshen.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_no));
                        vProgressLine3.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));
                        vProgressLine4.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));
                        tvDiaoboZhongshenDate.setText("");
                        tvDiaoboZhongshenTime.setText("");
                    }

                    // Role "1" never sees the pass/reject bar; role "2" sees it only when proxy is
                    // 0 and the first-review stage has no create_time. For example, proxy 0 with
                    // an empty stage-1 time shows the bar, and proxy 1 hides it.
                    if (!TextUtil.isEmpty(roleType) && roleType.equals("1")) {//隐藏底部
                        llDiaoboDetailsBottom.setVisibility(View.GONE);
                    } else if (!TextUtil.isEmpty(roleType) && roleType.equals("2")) {
                        //非代提交&&初审没做
                        if(proxy==0&&TextUtil.isEmpty(createTime1)){
                            llDiaoboDetailsBottom.setVisibility(View.VISIBLE);
                        }else{
                            llDiaoboDetailsBottom.setVisibility(View.GONE);
                        }
                    }
                }
                break;
                case POST_FIRST_APPROVAL_SUCCESS: {//初审
                    // Reached when the firstApproval URL returns without error; the body is not
                    // parsed.
                    mDialogUtils.dialogDismiss();
                    onUiThreadToast("审批完成");
                    // Broadcast so that any subscribed list screen reloads before this screen
                    // closes.
                    EventBus.getDefault().post(new RefreshAskForList());
                    finish();
                }
                break;
            }
        }
    };


    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Every request shows the loading dialog; success paths dismiss it in handler.
        mDialogUtils.dialogShow();
        // The relative url is appended to the fixed base path; formBody is null for the detail and
        // timeline calls, whose parameters travel in the query string.
        OkHttpUtils.doAsyn(DiaoboDetailsActivity.this, "http://app.example:3589/app_system/", url, formBody,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // Responses are routed by substring match on the request url, so each
                        // endpoint path here must match the one built in the request helpers
                        // below.
                        if (url.contains("machineFlow/getMachineInfoFlow.do?")) {//获取调拨详情
                            // gson comes from the base class; the parsed model is stored before
                            // the message is sent, so handler always reads the newest response.
                            responseApplyCarInfoModel = gson.fromJson(result, ResponseApplyCarInfoModel.class);
                            handler.sendEmptyMessage(GET_SUCCESS);
                        } else if (url.contains("machineFlow/getApprovalTimelineList.do?")) {//获取审核时间轴
                            approvalTimelineListModel = gson.fromJson(result, ApprovalTimelineListModel.class);
                            handler.sendEmptyMessage(GET_TIME_LINE_SUCCESS);
                        } else if (url.contains("machineFlow/firstApproval.do?")) {//初审
                            handler.sendEmptyMessage(POST_FIRST_APPROVAL_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String content) {
                        // Shows the error text as a toast.
                        onUiThreadToast(content);
                    }

                    @Override
                    public void onTokenOut(String content) {//token过期
                        // On token expiry, all open activities are closed before the shared
                        // token-out handling runs.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(DiaoboDetailsActivity.this, content);
                    }

                });
    }


    /**
     * Intentionally empty; this screen issues no lock-car requests.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    @Override
    protected void initStatusBar() {
        // Green status bar with zero alpha, then light mode for the status bar icons.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }


    /**
     * Routes the back button and the two bottom-bar buttons; the pass and reject buttons only work
     * once GET_TIME_LINE_SUCCESS has made the bar visible.
     */
    @OnClick({R.id.back_view, R.id.tv_diaobo_details_nopass, R.id.tv_diaobo_details_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view://返回
                handleBack();
                break;
            case R.id.tv_diaobo_details_pass://通过
                handlePass();
                break;
            case R.id.tv_diaobo_details_nopass://拒绝
                handleNoPass();
                break;
        }
    }

    /**
     * Visibility setup for return modes, called from initView before any data arrives.
     */
    private void goneDiaobo() {
        llDiaoboDetailsOutUnit.setVisibility(View.GONE);
        rlDiaoboDetailsOutStore.setVisibility(View.GONE);
        llDiaoboDetailsInUnit.setVisibility(View.GONE);
        rlDiaoboDetailsInStore.setVisibility(View.GONE);
        llReturnDetails.setVisibility(View.VISIBLE);
    }

    /**
     * Visibility setup for transfer mode; it also hides the buyer info block that mode 1 shows.
     */
    private void showDiaobo() {
        llDiaoboDetailsOutUnit.setVisibility(View.VISIBLE);
        rlDiaoboDetailsOutStore.setVisibility(View.VISIBLE);
        llDiaoboDetailsInUnit.setVisibility(View.VISIBLE);
        rlDiaoboDetailsInStore.setVisibility(View.VISIBLE);
        llReturnDetails.setVisibility(View.GONE);
        llReturnDetailsInfo.setVisibility(View.GONE);
    }

    private void handleBack() {
        finish();
    }

    /**
     * Confirming in the dialog posts status "1" (pass); cancelling does nothing.
     */
    private void handlePass() {
        SureAlertDialog sureAlertDialog = new SureAlertDialog(DiaoboDetailsActivity.this, 14);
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
     * Same flow as handlePass, but with a different dialog type and status "0" (reject).
     */
    private void handleNoPass() {
        SureAlertDialog sureAlertDialog = new SureAlertDialog(DiaoboDetailsActivity.this, 32);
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

    private void getAskForDetail() {
        // Only the query parameter carries the id; null body.
        doHttpRequestThreeServices("machineFlow/getMachineInfoFlow.do?machineFlowId=" + flowId, null);
    }

    private void getTimeLine() {
        // Called from the GET_SUCCESS branch, never directly from initView.
        doHttpRequestThreeServices("machineFlow/getApprovalTimelineList.do?flow_id=" + flowId, null);
    }

    private void postFirstApproval(String status) {
        // Sends the login token, the flow id and the pass/reject status as form fields; the url
        // keeps its trailing "?" because onFinish matches on "firstApproval.do?".
        FormBody formBody = new FormBody.Builder().add("token", mLoginModel.getToken())
                .add("flow_id", String.valueOf(flowId)).add("status", status)
                .build();
        doHttpRequestThreeServices("machineFlow/firstApproval.do?", formBody);
    }
}
