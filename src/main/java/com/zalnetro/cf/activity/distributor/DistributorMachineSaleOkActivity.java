/*
 * Shows a machine's user archive and, when opened for an approval flow, that flow's approval
 * timeline with first-approval pass and no-pass buttons. The intent extras choose one of two
 * loads. If machineFlowId is missing, which leaves it at its default of 8, the machine is looked
 * up by barCode. Otherwise the archive is looked up by id, and a non-zero flowId replaces that id.
 * doHttpRequestThreeServices sends every request, routes each response by the path in its url into
 * a model field, and posts a message code to the handler, which fills the views. In the flow case
 * the archive response starts the timeline request, the timeline decides whether the approval
 * buttons appear, and a pass or no-pass posts the first approval, broadcasts a list refresh and
 * closes the screen.
 */
package com.zalnetro.cf.activity.distributor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.iov.AlarmTabLocationActivity;
import com.zalnetro.cf.eventmodel.RefreshAskForList;
import com.zalnetro.cf.model.ApprovalTimelineListModel;
import com.zalnetro.cf.model.DisMachineInfoModel;
import com.zalnetro.cf.model.DistributorProvinceManagerModel;
import com.zalnetro.cf.model.ResponseApplyCarInfoModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ConfigurationDescriptionPop;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 审核成功后的档案详情
 */
public class DistributorMachineSaleOkActivity extends BaseActivity {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.user_name_view)
    TextView mUserNameView;
    @BindView(R.id.user_tell_view)
    TextView mUserTellView;
    @BindView(R.id.user_adress_view)
    TextView mUserAdressView;
    @BindView(R.id.idcard_title_view)
    TextView mIdcardTitleView;
    @BindView(R.id.idcard_view)
    ImageView mIdcardView;
    @BindView(R.id.user_idcardnumber_view)
    TextView mUserIdcardnumberView;
    @BindView(R.id.filecard_view)
    ImageView mFilecardView;
    @BindView(R.id.danganclick_view)
    RelativeLayout mDanganclickView;
    @BindView(R.id.dangan_view)
    TextView mDanganView;
    @BindView(R.id.invoice_view)
    ImageView mInvoiceView;
    @BindView(R.id.fapiao_view)
    TextView mFapiaoView;
    @BindView(R.id.fapiaoclick_view)
    RelativeLayout mFapiaoclickView;
    @BindView(R.id.acceptance_view)
    ImageView mAcceptanceView;
    @BindView(R.id.jiaofuclick_view)
    RelativeLayout mJiaofuclickView;
    @BindView(R.id.saletime_view)
    TextView mSaletimeView;
    @BindView(R.id.saletimekp_view)
    TextView mSaletimekpView;
    @BindView(R.id.saletimeckick_view)
    RelativeLayout mSaletimeckickView;
    @BindView(R.id.training_view)
    ImageView mTrainingView;
    @BindView(R.id.peixun_view)
    TextView mPeixunView;
    @BindView(R.id.peixunclick_view)
    RelativeLayout mPeixunclickView;
    @BindView(R.id.dealer_name_view)
    TextView dealerNameView;
    /**
     * One-element lists reused for the four image previews; each is cleared before the tapped
     * image path is added, so the viewer always receives exactly one picture.
     */
    private List<String> danganList;
    private List<String> fapiaoList;
    private List<String> jiaofuList;
    private List<String> peixunList;
    @BindView(R.id.user_information_view)
    LinearLayout mUserInformationView;
    @BindView(R.id.machine_no_jia)
    TextView mMachineNoJia;
    @BindView(R.id.shenhezhong)
    LinearLayout mShenhezhong;
    /**
     * Path of the last machine-info request that finished, or empty before any has; the
     * configuration description click reads it to decide which of the two info models holds the
     * description.
     */
    private String murl = "";
    /**
     * Result of the barCode lookup; stays null in the flow-id path, so the phone and description
     * clicks check it before use.
     */
    private DisMachineInfoModel mDisMachineInfoModel;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.auditNotpass_view)
    TextView mAuditNotpassView;
    @BindView(R.id.submittime)
    TextView mSubmittime;
    @BindView(R.id.idcard_rel)
    LinearLayout mIdcardRel;
    @BindView(R.id.yanshou_view)
    TextView mYanshouView;
    @BindView(R.id.dengdai)
    TextView mDengdai;

    @BindView(R.id.machine_address)
    TextView mMachineAddress;
    /**
     * Filled by the timeline response and read only by the GET_TIME_LINE_SUCCESS case right after.
     */
    private ApprovalTimelineListModel approvalTimelineListModel;
    /**
     * Filled by the first-approver lookup; its result string is what the popup shows.
     */
    private DistributorProvinceManagerModel distributorProvinceManagerModel;
    @BindView(R.id.ll_time_progress)
    LinearLayout llTimeProgress;
    @BindView(R.id.tv_ask_details_tijiao)
    TextView tvAskDetailsTijiao;
    @BindView(R.id.tv_ask_tijiao_date)
    TextView tvAskTijiaoDate;
    @BindView(R.id.tv_ask_tijiao_time)
    TextView tvAskTijiaoTime;
    @BindView(R.id.tv_ask_details_chushen)
    TextView tvAskDetailsChushen;
    @BindView(R.id.tv_ask_chushen_date)
    TextView tvAskChushenDate;
    @BindView(R.id.tv_ask_chushen_time)
    TextView tvAskChushenTime;
    @BindView(R.id.tv_ask_details_zhongshen)
    TextView tvAskDetailsZhongshen;
    @BindView(R.id.tv_ask_zhongshen_date)
    TextView tvAskZhongshenDate;
    @BindView(R.id.tv_ask_zhongshen_time)
    TextView tvAskZhongshenTime;
    @BindView(R.id.iv_ask_details_circle_tijiao)
    ImageView ivAskDetailsCircleTijiao;
    @BindView(R.id.iv_ask_details_circle_chushen)
    ImageView ivAskDetailsCircleChushen;
    @BindView(R.id.iv_ask_details_circle_zhongshen)
    ImageView ivAskDetailsCircleZhongshen;
    @BindView(R.id.v_progress_line1)
    View vProgressLine1;
    @BindView(R.id.v_progress_line2)
    View vProgressLine2;
    @BindView(R.id.v_progress_line3)
    View vProgressLine3;
    @BindView(R.id.v_progress_line4)
    View vProgressLine4;
    @BindView(R.id.ll_dangan_detail_bottom)
    LinearLayout llDanganDetailBottom;
    @BindView(R.id.machine_dec_view)
    TextView machine_dec_view;//配置描述
    private ResponseApplyCarInfoModel responseApplyCarInfoModel;//档案信息接口的model
    /**
     * Defaults to 8 when the intent lacks the extra, and 8 is then treated as meaning "look up by
     * barCode" in initView and the phone click.
     */
    private Integer machineFlowId;//档案id
    private String barCode;//barcode编号
    private int management_status;//管理状态

    /**
     * Message codes sent from the request callback to the handler, one per kind of response; each
     * value must stay distinct because the handler's switch routes on it.
     */
    private static final int GET_SUCCESS = 1;
    private static final int GET_MACHINE_SUCCESS = 2;
    private static final int GET_TIME_LINE_SUCCESS = 3;
    private static final int POST_FIRST_APPROVAL_SUCCESS = 4;
    private static final int DISTRIBUTOR_PROVINCE_MANAGER_SUCCESS = 5;
    /**
     * Taken from whichever machine-info response arrived; used as the dealer_num and line_num
     * query values when the submit label is tapped to find the first approver.
     */
    private String dealerNum;
    private String lineNum;
    //非0时为审批流程的flowId
    private int flowId;
    /**
     * Copied from the archive response in the flow case; 0 labels the node plain "提交" and allows
     * the pass/no-pass bar, while any other value appends commitUserName to the label and hides
     * the bar for roleType "2".
     */
    private int proxy;
    /**
     * String from the intent: "1" hides the dealer name and the approval bar, "2" shows the dealer
     * name and may show the bar; null or any other value leaves both as the layout set them.
     */
    private String roleType;
    private String commitUserName;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so the
     * network callback can hand parsed models here and all view updates run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_SUCCESS://档案信息
                    // A non-zero flowId means the screen was opened for an approval flow: the
                    // timeline replaces the audit-status block, and another request follows.
                    if (flowId != 0) {
                        llTimeProgress.setVisibility(View.VISIBLE);
                        mShenhezhong.setVisibility(View.GONE);
                        // proxy must be stored before getTimeLine, because the timeline case reads
                        // it to decide whether the approval bar shows.
                        proxy = responseApplyCarInfoModel.getBody().getResult().getProxy();
                        if (proxy == 0) {
                            tvAskDetailsTijiao.setText("提交");
                        } else {
                            tvAskDetailsTijiao.setText("提交（" + commitUserName + "）");
                        }

                        // The loading dialog is not dismissed in this branch; it stays up through
                        // the timeline request, and the GET_TIME_LINE_SUCCESS case dismisses it.
                        getTimeLine();
                    } else {
                        // Without a flow there is no follow-up request, so the dialog closes here.
                        // Examine "0" and "-1" show the status block: "-1" shows the not-passed
                        // title with the reason and the examine time, and "0" shows the creation
                        // time. Other values leave the block as the layout set it.
                        mDialogUtils.dialogDismiss();
                        llTimeProgress.setVisibility(View.GONE);
                        if (responseApplyCarInfoModel.getBody().getResult().getExamine().equals("0") || responseApplyCarInfoModel.getBody().getResult().getExamine().equals("-1")) {
                            mShenhezhong.setVisibility(View.VISIBLE);
                            if (responseApplyCarInfoModel.getBody().getResult().getExamine().equals("-1")) {
                                mAuditNotpassView.setText("审核不通过");
                                mDengdai.setText(responseApplyCarInfoModel.getBody().getResult().getExamineReason());
                                mSubmittime.setText(responseApplyCarInfoModel.getBody().getResult().getExamineTime());
                            } else {
                                mSubmittime.setText(responseApplyCarInfoModel.getBody().getResult().getCreateTime());
                            }
                        }
                    }
                    machine_dec_view.setVisibility(View.VISIBLE);//配置描述
                    mUserIdcardnumberView.setVisibility(View.GONE);
                    // Saved for the first-approver lookup triggered later from the timeline's
                    // submit label.
                    dealerNum = responseApplyCarInfoModel.getBody().getResult().getDealerNum();
                    lineNum = responseApplyCarInfoModel.getBody().getResult().getLineNum();
                    InitMachineImageUtils.initMachineView(mMachineImgView, responseApplyCarInfoModel.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineSerires(responseApplyCarInfoModel.getBody().getResult().getSeriesName(), responseApplyCarInfoModel.getBody().getResult().getLineName(), mMachineNameView);
                    InitMachineImageUtils.machineModel(mMachineNoView, responseApplyCarInfoModel.getBody().getResult().getModelName());
                    InitMachineImageUtils.machineCode(DistributorMachineSaleOkActivity.this, mMachineCodeView, responseApplyCarInfoModel.getBody().getResult().getFactoryNum());
                    InitMachineImageUtils.machineAddress(mMachineAddress, responseApplyCarInfoModel.getBody().getResult().getLocationAddress());
                    // Overwrites the barCode from the intent with the server's value;
                    // handleAddress passes this value to the location screen.
                    barCode = responseApplyCarInfoModel.getBody().getResult().getBarCode();
                    mMachineNoJia.setText(getResources().getString(R.string.tiaoma) + barCode);
                    mUserTellView.setText(responseApplyCarInfoModel.getBody().getResult().getUserMobile());
                    mUserNameView.setText("姓名：" + responseApplyCarInfoModel.getBody().getResult().getUserName());
                    mUserAdressView.setText("地址：" + responseApplyCarInfoModel.getBody().getResult().getSaleAddress());
                    // An empty buyTime falls back to machineFlowBuyTime, so the sale date always
                    // comes from one of the two fields.
                    if (!responseApplyCarInfoModel.getBody().getResult().getBuyTime().equals("")) {
                        mSaletimekpView.setText(TimeUtils.formatDateToYearMonthDate(responseApplyCarInfoModel.getBody().getResult().getBuyTime()));
                    } else {
                        //购买时间为空时使用machineFlowBuyTime
                        mSaletimekpView.setText(TimeUtils.formatDateToYearMonthDate(responseApplyCarInfoModel.getBody().getResult().getMachineFlowBuyTime()));
                    }
                    // Only the archive path shows the dealer name, and only for roleType "2"; role
                    // "1" hides it.
                    if (!TextUtil.isEmpty(roleType) && roleType.equals("1")) {
                        dealerNameView.setVisibility(View.GONE);
                    } else if (!TextUtil.isEmpty(roleType) && roleType.equals("2")) {
                        dealerNameView.setText("所属经销商：" + responseApplyCarInfoModel.getBody().getResult().getDealerName());
                        dealerNameView.setVisibility(View.VISIBLE);
                    }
                    break;
                // barCode path: there is no follow-up request, so the dialog is dismissed at once.
                // The address shown comes from getUserAddress rather than the sale address, and
                // the audit block, timeline and dealer name are not touched.
                case GET_MACHINE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mUserIdcardnumberView.setVisibility(View.GONE);
                    dealerNum = mDisMachineInfoModel.getBody().getResult().getDealerNum();
                    lineNum = mDisMachineInfoModel.getBody().getResult().getLineNum();
                    InitMachineImageUtils.initMachineView(mMachineImgView, mDisMachineInfoModel.getBody().getResult().getLineNum());
                    machine_dec_view.setVisibility(View.VISIBLE);//配置描述
                    InitMachineImageUtils.machineSerires(mDisMachineInfoModel.getBody().getResult().getSeriesName(), mDisMachineInfoModel.getBody().getResult().getLineName(), mMachineNameView);
                    InitMachineImageUtils.machineModel(mMachineNoView, mDisMachineInfoModel.getBody().getResult().getModelName());
                    InitMachineImageUtils.machineAddress(mMachineAddress, mDisMachineInfoModel.getBody().getResult().getLocationAddress());
                    InitMachineImageUtils.machineCode(DistributorMachineSaleOkActivity.this, mMachineCodeView, mDisMachineInfoModel.getBody().getResult().getFactoryNum());
                    barCode = mDisMachineInfoModel.getBody().getResult().getBarCode();
                    mMachineNoJia.setText(getResources().getString(R.string.tiaoma) + barCode);
                    mUserTellView.setText(mDisMachineInfoModel.getBody().getResult().getUserMobile());
                    mUserNameView.setText("姓名：" + mDisMachineInfoModel.getBody().getResult().getUserName());
                    mUserAdressView.setText("地址：" + mDisMachineInfoModel.getBody().getResult().getUserAddress());
                    mSaletimekpView.setText(TimeUtils.formatDateToYearMonthDate(mDisMachineInfoModel.getBody().getResult().getBuyTime()));
                    break;

                case GET_TIME_LINE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The timeline must have exactly four entries. Entries 0, 1 and 3 drive the
                    // submit, first-review and final-review nodes, and entry 2 is not read. Any
                    // other count leaves every node untouched and only shows a toast.
                    if (approvalTimelineListModel.getBody().getResult().size() == 4) {
                        String tijiao = approvalTimelineListModel.getBody().getResult().get(0).getCreate_time();
                        if (!TextUtil.isEmpty(tijiao)) {
                            tvAskDetailsTijiao.setTextColor(getResources().getColor(R.color.time_line_select));
                            ivAskDetailsCircleTijiao.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_yes));
                            // Expects create_time to hold a date and a time separated by
                            // whitespace: piece 0 goes to the date label and piece 1 to the time
                            // label.
                            String[] timeChuShenStr = tijiao.trim().split("\\s+");
                            tvAskTijiaoDate.setText(timeChuShenStr[0]);
                            tvAskTijiaoTime.setText(timeChuShenStr[1]);
                        } else {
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
                            String[] timeZhongshenStr = chushen.trim().split("\\s+");
                            tvAskChushenDate.setText(timeZhongshenStr[0]);
                            tvAskChushenTime.setText(timeZhongshenStr[1]);
                        } else {
                            tvAskDetailsChushen.setTextColor(getResources().getColor(R.color.time_line_unselect));
                            ivAskDetailsCircleChushen.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_no));
                            vProgressLine1.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));
                            vProgressLine2.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));
                            tvAskChushenDate.setText("");
                            tvAskChushenTime.setText("");
                        }

                        String zhongshen = approvalTimelineListModel.getBody().getResult().get(3).getCreate_time();
                        if (!TextUtil.isEmpty(zhongshen)) {
                            tvAskDetailsZhongshen.setTextColor(getResources().getColor(R.color.time_line_select));
                            ivAskDetailsCircleZhongshen.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_yes));
                            vProgressLine3.setBackgroundColor(getResources().getColor(R.color.time_line_select));
                            vProgressLine4.setBackgroundColor(getResources().getColor(R.color.time_line_select));
                            String[] timeTiJiaoStr = zhongshen.trim().split("\\s+");
                            tvAskZhongshenDate.setText(timeTiJiaoStr[0]);
                            tvAskZhongshenTime.setText(timeTiJiaoStr[1]);
                        } else {
                            tvAskDetailsZhongshen.setTextColor(getResources().getColor(R.color.time_line_unselect));
                            ivAskDetailsCircleZhongshen.setBackground(getResources().getDrawable(R.drawable.iv_ask_details_circle_no));
                            vProgressLine3.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));
                            vProgressLine4.setBackgroundColor(getResources().getColor(R.color.time_line_unselect));
                            tvAskZhongshenDate.setText("");
                            tvAskZhongshenTime.setText("");
                        }


                        //只有roleType为2、非代提交且未初审时才显示下面通过 不通过两个button
                        if (!TextUtil.isEmpty(roleType) && roleType.equals("1")) {
                            llDanganDetailBottom.setVisibility(View.GONE);
                        } else if (!TextUtil.isEmpty(roleType) && roleType.equals("2")) {
                            // chushen is the entry-1 time read above; an empty value means the
                            // first review has not happened yet.
                            if (proxy == 0 && TextUtil.isEmpty(chushen)) {
                                llDanganDetailBottom.setVisibility(View.VISIBLE);
                            } else {
                                llDanganDetailBottom.setVisibility(View.GONE);
                            }
                        }

                        //已提交未初审时，点击提交可查看初审人员
                        if (!TextUtil.isEmpty(tijiao) && TextUtil.isEmpty(chushen)) {
                            // Added only while the flow is submitted but not yet first-reviewed.
                            // The query uses dealerNum and lineNum, which were saved from the
                            // archive response that always arrives before this timeline.
                            tvAskDetailsTijiao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doHttpRequestThreeServices("machineFlow/distributorProvinceManager.do?" + "dealer_num=" + dealerNum + "&" + "line_num=" + lineNum, null);
                                }
                            });
                        }

                    } else {
                        //时间轴数据条数不是4条
                        ToastUtils.showLongToast(DistributorMachineSaleOkActivity.this, "该条数据异常！");
                    }
                    break;

                case POST_FIRST_APPROVAL_SUCCESS:
                    // The firstApproval response body is not parsed; reaching this case is taken
                    // as success. The RefreshAskForList event lets any EventBus subscriber reload
                    // its list before this screen closes.
                    mDialogUtils.dialogDismiss();
                    onUiThreadToast("审批完成");
                    EventBus.getDefault().post(new RefreshAskForList());
                    finish();
                    break;

                case DISTRIBUTOR_PROVINCE_MANAGER_SUCCESS:
                    // An empty result only shows a "no first reviewer" toast. Otherwise the window
                    // is dimmed to alpha 0.4 while popup type 1 shows the names, and the dismiss
                    // listener restores alpha 1.0.
                    mDialogUtils.dialogDismiss();
                    String des = distributorProvinceManagerModel.getBody().getResult();
                    // showSuccess and the popup are locals that start fresh on every message, so
                    // each response builds a new popup.
                    boolean showSuccess = false;
                    ConfigurationDescriptionPop mConfigurationDescriptionPop = null;
                    // lp is the window's own attribute object; changing alpha has effect only once
                    // it is passed back through setAttributes, which both the dim and restore
                    // steps do.
                    final WindowManager.LayoutParams lp = getWindow().getAttributes();
                    if (TextUtil.isEmpty(des)) {
                        ToastUtils.showLongToast(DistributorMachineSaleOkActivity.this, "暂无初审人员");
                    } else {
                        lp.alpha = 0.4f;
                        getWindow().setAttributes(lp);
                        if (!showSuccess) {
                            mConfigurationDescriptionPop = new ConfigurationDescriptionPop(DistributorMachineSaleOkActivity.this, des, 1);
                            mConfigurationDescriptionPop.showAtLocation(llTimeProgress, Gravity.CENTER, 0, 0);
                            showSuccess = true;
                        } else {
                            mConfigurationDescriptionPop.setText(des);
                            mConfigurationDescriptionPop.showAtLocation(llTimeProgress, Gravity.CENTER, 0, 0);
                        }
                        mConfigurationDescriptionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                lp.alpha = 1.0f;
                                getWindow().setAttributes(lp);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Top-bar back button; it goes through onBackPressed below, so it behaves exactly like the
     * system back key.
     */
    @OnClick(R.id.back_view)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void initStatusBar() {
        // Paints the status bar the app's green with zero alpha, then switches it to light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        // Reads all routing state from the intent. initView relies on this having run first,
        // because it picks its request from machineFlowId.
        Intent intent = getIntent();
        if (intent != null) {
            // 8 is the fallback when the extra is absent; that value later selects the barCode
            // lookup instead of an archive id.
            machineFlowId = intent.getIntExtra("machineFlowId", 8);
            barCode = intent.getStringExtra("barCode");
            management_status = intent.getIntExtra("management_status", 0);
            flowId = intent.getIntExtra("flowId", 0);
            roleType = intent.getStringExtra("roleType");
            // An approval flow is loaded by its flowId, so a non-zero flowId replaces
            // machineFlowId. For example, flowId 57 with no machineFlowId extra turns 8 into 57,
            // and the archive request is chosen.
            if (flowId != 0) {
                machineFlowId = flowId;
            }
            commitUserName = intent.getStringExtra("commitUserName");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.distributor_machine_sale_ok_layout);
        // Views must be bound before any text is set or any response is handled, since the handler
        // writes straight into these fields.
        ButterKnife.bind(this);
        mTitleView.setText("用户档案");
        danganList = new ArrayList<>();
        fapiaoList = new ArrayList<>();
        jiaofuList = new ArrayList<>();
        peixunList = new ArrayList<>();
        // Lets a long address scroll inside its TextView.
        mUserAdressView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Example: no machineFlowId and flowId 0 leave the value at 8, so the machine is fetched
        // by barCode and the handler reaches GET_MACHINE_SUCCESS; any other id fetches the archive
        // and reaches GET_SUCCESS.
        if (machineFlowId == 8 || machineFlowId == null) {
            doHttpRequestThreeServices("machineFlow/getMachineInfo.do?" +
                    "barCode=" + barCode, null);
        } else {
            doHttpRequestThreeServices("machineFlow/getMachineInfoFlow.do?" +
                    "machineFlowId=" + machineFlowId, null);
        }
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // A loading dialog opens before every request; the handler case for each response closes
        // it.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.farm-service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Responses are told apart only by the path in the request url. murl records which
                // info request finished, so later clicks know which model is filled.
                if (url.contains("machineFlow/getMachineInfoFlow.do?")) {
                    murl = url;
                    // gson parsing runs in this callback; only the message code crosses to the
                    // handler, which then reads the model field just assigned.
                    responseApplyCarInfoModel = gson.fromJson(result, ResponseApplyCarInfoModel.class);
                    //用户信息
                    handler.sendEmptyMessage(GET_SUCCESS);
                } else if (url.contains("machineFlow/getMachineInfo.do?")) {
                    //直接查看用户信息
                    murl = url;
                    mDisMachineInfoModel = gson.fromJson(result, DisMachineInfoModel.class);
                    handler.sendEmptyMessage(GET_MACHINE_SUCCESS);
                } else if (url.contains("machineFlow/getApprovalTimelineList.do?")) {
                    //时间轴请求成功
                    approvalTimelineListModel = gson.fromJson(result, ApprovalTimelineListModel.class);
                    handler.sendEmptyMessage(GET_TIME_LINE_SUCCESS);

                } else if (url.contains("machineFlow/firstApproval.do?")) {
                    //初审提交成功
                    handler.sendEmptyMessage(POST_FIRST_APPROVAL_SUCCESS);
                } else if (url.contains("machineFlow/distributorProvinceManager.do?")) {
                    distributorProvinceManagerModel = gson.fromJson(result, DistributorProvinceManagerModel.class);
                    //初审人员请求成功
                    handler.sendEmptyMessage(DISTRIBUTOR_PROVINCE_MANAGER_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Shows the error text only; no handler message is sent.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token removes every activity before the shared token-out handling
                // takes over.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(DistributorMachineSaleOkActivity.this, tokenError);
            }
        });
    }

    /**
     * Required override with no work here; this screen sends everything through
     * doHttpRequestThreeServices.
     */
    @Override
    protected void doHttpRequestLockcar(String doman, FormBody body) {

    }

    @Override
    public void onBackPressed() {
        // finish() after super makes sure the screen closes.
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.danganclick_view, R.id.tv_dangan_detail_pass, R.id.fapiaoclick_view, R.id.jiaofuclick_view, R.id.peixunclick_view, R.id.dispatch_dial_view, R.id.tv_dangan_detail_nopass, R.id.machine_address, R.id.machine_dec_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.danganclick_view:
                //档案卡图片
                if (responseApplyCarInfoModel != null && responseApplyCarInfoModel.getBody().getResult().getFilePath().size() > 0) {
                    if (!responseApplyCarInfoModel.getBody().getResult().getFilePath().get(0).equals("")) {
                        danganList.clear();
                        danganList.add(responseApplyCarInfoModel.getBody().getResult().getFilePath().get(0));
                        InitMachineStatusUtils.viewPluImg(0, this, danganList, "");
                    } else {
                        ToastUtils.showLongToast(this, "暂无档案卡图片");
                    }
                } else {
                    ToastUtils.showLongToast(this, "暂无档案卡图片");
                }
                break;
            case R.id.fapiaoclick_view:
                //发票图片
                if (responseApplyCarInfoModel != null && responseApplyCarInfoModel.getBody().getResult().getFilePath().size() > 1) {
                    if (!responseApplyCarInfoModel.getBody().getResult().getFilePath().get(1).equals("")) {
                        if (!responseApplyCarInfoModel.getBody().getResult().getFilePath().get(1).equals("")) {
                            fapiaoList.clear();
                            fapiaoList.add(responseApplyCarInfoModel.getBody().getResult().getFilePath().get(1));
                            InitMachineStatusUtils.viewPluImg(0, this, fapiaoList, "");
                        } else {
                            ToastUtils.showLongToast(this, "暂无发票图片");
                        }
                    } else {
                        ToastUtils.showLongToast(this, "暂无发票图片");
                    }
                } else {
                    ToastUtils.showLongToast(this, "暂无发票图片");
                }
                break;
            case R.id.jiaofuclick_view:
                //交付验收确认表图片
                if (responseApplyCarInfoModel != null && responseApplyCarInfoModel.getBody().getResult().getFilePath().size() > 2) {
                    if (!responseApplyCarInfoModel.getBody().getResult().getFilePath().get(2).equals("")) {
                        if (!responseApplyCarInfoModel.getBody().getResult().getFilePath().get(2).equals("")) {
                            jiaofuList.clear();
                            jiaofuList.add(responseApplyCarInfoModel.getBody().getResult().getFilePath().get(2));
                            InitMachineStatusUtils.viewPluImg(0, this, jiaofuList, "");
                        } else {
                            ToastUtils.showLongToast(this, "暂无交付验收确认表图片");
                        }
                    } else {
                        ToastUtils.showLongToast(this, "暂无交付验收确认表图片");
                    }
                } else {
                    ToastUtils.showLongToast(this, "暂无交付验收确认表图片");
                }
                break;
            case R.id.peixunclick_view:
                //用户培训表图片
                if (responseApplyCarInfoModel != null && responseApplyCarInfoModel.getBody().getResult().getFilePath().size() > 3) {
                    if (!responseApplyCarInfoModel.getBody().getResult().getFilePath().get(3).equals("")) {
                        if (!responseApplyCarInfoModel.getBody().getResult().getFilePath().get(3).equals("")) {
                            peixunList.clear();
                            peixunList.add(responseApplyCarInfoModel.getBody().getResult().getFilePath().get(3));
                            InitMachineStatusUtils.viewPluImg(0, this, peixunList, "");
                        } else {
                            ToastUtils.showLongToast(this, "暂无用户培训表图片");
                        }
                    } else {
                        ToastUtils.showLongToast(this, "暂无用户培训表图片");
                    }
                } else {
                    ToastUtils.showLongToast(this, "暂无用户培训表图片");
                }
                break;
            case R.id.dispatch_dial_view:
                //用户电话
                if (machineFlowId == 8 || machineFlowId == null) {
                    //直接查看的电话
                    if (mDisMachineInfoModel != null && !TextUtils.isEmpty(mDisMachineInfoModel.getBody().getResult().getUserMobile())) {
                        ListDealwith.diAl(mDisMachineInfoModel.getBody().getResult().getUserMobile(), this);
                    } else {
                        ToastUtils.showLongToast(this, "暂无电话号码");
                    }
                } else {
                    //档案的电话
                    if (responseApplyCarInfoModel != null && !TextUtils.isEmpty(responseApplyCarInfoModel.getBody().getResult().getUserMobile())) {
                        ListDealwith.diAl(responseApplyCarInfoModel.getBody().getResult().getUserMobile(), this);
                    } else {
                        ToastUtils.showLongToast(this, "暂无电话号码");
                    }
                }
                break;

            // Both approval buttons open a confirmation dialog, and only its confirm callback
            // posts the decision.
            case R.id.tv_dangan_detail_pass:
                //初审通过
                handlePass();
                break;

            case R.id.tv_dangan_detail_nopass:
                //不通过
                handleNoPass();
                break;

            case R.id.machine_address:
                //地址
                handleAddress();
                break;

            case R.id.machine_dec_view:
                //配置描述
                boolean showSuccess = false;
                ConfigurationDescriptionPop mConfigurationDescriptionPop = null;
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                if (!murl.equals("")) {
                    if (murl.contains("machineFlow/getMachineInfoFlow.do?")) {
                        if (responseApplyCarInfoModel != null && responseApplyCarInfoModel.getBody().getResult().getDes() != null && !responseApplyCarInfoModel.getBody().getResult().getDes().equals("")) {
                            lp.alpha = 0.4f;
                            getWindow().setAttributes(lp);
                            if (!showSuccess) {
                                mConfigurationDescriptionPop = new ConfigurationDescriptionPop(DistributorMachineSaleOkActivity.this, responseApplyCarInfoModel.getBody().getResult().getDes(), 2);
                                mConfigurationDescriptionPop.showAtLocation((View) findViewById(R.id.machine_dec_view), Gravity.CENTER, 0, 0);
                                showSuccess = true;
                            } else {
                                mConfigurationDescriptionPop.setText(responseApplyCarInfoModel.getBody().getResult().getDes());
                                mConfigurationDescriptionPop.showAtLocation((View) findViewById(R.id.machine_dec_view), Gravity.CENTER, 0, 0);
                            }
                            mConfigurationDescriptionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    lp.alpha = 1.0f;
                                    getWindow().setAttributes(lp);
                                }
                            });
                        } else {
                            ToastUtils.showLongToast(DistributorMachineSaleOkActivity.this, "暂无配置描述");
                        }
                    } else if (murl.contains("machineFlow/getMachineInfo.do?")) {
                        if (mDisMachineInfoModel != null && mDisMachineInfoModel.getBody().getResult().getDes() != null && !mDisMachineInfoModel.getBody().getResult().getDes().equals("")) {
                            lp.alpha = 0.4f;
                            getWindow().setAttributes(lp);
                            if (!showSuccess) {
                                mConfigurationDescriptionPop = new ConfigurationDescriptionPop(DistributorMachineSaleOkActivity.this, mDisMachineInfoModel.getBody().getResult().getDes(), 2);
                                mConfigurationDescriptionPop.showAtLocation((View) findViewById(R.id.machine_dec_view), Gravity.CENTER, 0, 0);
                                showSuccess = true;
                            } else {
                                mConfigurationDescriptionPop.setText(mDisMachineInfoModel.getBody().getResult().getDes());
                                mConfigurationDescriptionPop.showAtLocation((View) findViewById(R.id.machine_dec_view), Gravity.CENTER, 0, 0);
                            }
                            mConfigurationDescriptionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    lp.alpha = 1.0f;
                                    getWindow().setAttributes(lp);
                                }
                            });
                        } else {
                            ToastUtils.showLongToast(DistributorMachineSaleOkActivity.this, "暂无配置描述");
                        }
                    }
                } else {
                    ToastUtils.showLongToast(this, "暂无配置描述");
                }
                break;
            default:
                break;
        }
    }

    private void handleAddress() {
        // Passes the barCode, which a loaded response may have replaced, along with lastPage 1 to
        // the location screen.
        Intent intent = new Intent(DistributorMachineSaleOkActivity.this, AlarmTabLocationActivity.class);
        intent.putExtra("barCode", barCode);
        intent.putExtra("lastPage", 1);
        startActivity(intent);
    }

    private void handlePass() {
        // Dialog type 14 is the pass confirmation; confirming posts status "1", and cancelling
        // does nothing.
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 14);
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

    private void handleNoPass() {
        // Dialog type 32 is the rejection confirmation; confirming posts status "0".
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 32);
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
     * Called only from the flow branch of GET_SUCCESS, where flowId is non-zero; its response
     * reaches GET_TIME_LINE_SUCCESS.
     */
    private void getTimeLine() {
        doHttpRequestThreeServices("machineFlow/getApprovalTimelineList.do?" +
                "flow_id=" + flowId, null);
    }


    private void postFirstApproval(String status) {

        // The form carries the login token, the flow id and the status ("1" for pass, "0" for no
        // pass). The response is routed by the firstApproval path to POST_FIRST_APPROVAL_SUCCESS.
        FormBody body = new FormBody.Builder()
                .add("token", mLoginModel.getToken())
                .add("flow_id", String.valueOf(flowId))
                .add("status", status)
                .build();
        doHttpRequestThreeServices("machineFlow/firstApproval.do?", body);
    }
}
