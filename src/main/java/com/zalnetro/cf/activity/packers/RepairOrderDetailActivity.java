/*
 * Displays one repair order as a read-only form. initIntentData reads the repair id and status
 * from the intent, and initView disables every input and requests the order. The HTTP callback
 * parses the JSON into repairOrderModel and posts GET_DISPATCHDETAIL_SUCCESS to the main-thread
 * handler, which fills the sections, loads the fault and person photos, builds the culprit and
 * replacement part rows, and flags fields whose reason codes appear in the comma-separated reason
 * list. Clicking a section header toggles that section, and helper methods collapse the other
 * sections so that mostly one stays open. repairOrderModel, mPostion and the row-holder lists are
 * state shared between the handler and the click handlers.
 */
package com.zalnetro.cf.activity.packers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
import com.zalnetro.cf.model.RepairOrderModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 维修单的详情
 */

public class RepairOrderDetailActivity extends BaseActivity {


    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    /**
     * Audit panel. It is made visible only when status is 16 or 32, and then shows the reviewer
     * remark.
     */
    @BindView(R.id.auditnotpass)
    RelativeLayout auditnotpass;
    @BindView(R.id.auditnotpass_detail_view)
    TextView mAuditnotpassDetailView;
    @BindView(R.id.type_view)
    TextView mTypeView;
    @BindView(R.id.type_rl_view)
    RelativeLayout mTypeRlView;
    @BindView(R.id.worktime)
    LinearLayout mWorktime;
    @BindView(R.id.workTime_view)
    EditText mWorkTimeView;
    @BindView(R.id.workDistance_view)
    EditText mWorkDistanceView;
    @BindView(R.id.machine_code_title_view)
    TextView mMachineCodeTitleView;
    @BindView(R.id.machine_code_finish_view)
    TextView mMachineCodeFinishView;
    @BindView(R.id.type_title_view)
    TextView mTypeTitleView;
    /**
     * Shows the submitted repair distance. It gets a strike-through when an examined distance
     * exists, and reason codes 23 and 26 enable it again.
     */
    @BindView(R.id.cost_finish_view)
    EditText mCostFinishView;
    /**
     * Container that addDisasterPartFailue appends one culprit-part row to per call.
     */
    @BindView(R.id.add_selectfault_view)
    LinearLayout mAddSelectfaultView;
    @BindView(R.id.newadd_parts_view)
    RelativeLayout mNewaddPartsView;
    /**
     * 工作时间
     */
    @BindView(R.id.work_view)
    RelativeLayout mWorkView;
    @BindView(R.id.machine_rl_view)
    RelativeLayout mMachineRlView;
    @BindView(R.id.machine_title_view)
    TextView mMachineTitleView;
    @BindView(R.id.machine_finish_view)
    TextView mMachineFinishView;
    @BindView(R.id.newaddreturn_parts_view)
    RelativeLayout newaddreturn_parts_view;
    /**
     * Container that addPartFailue appends one replacement-part row to per call.
     */
    @BindView(R.id.addreturn_selectfault_view)
    LinearLayout addreturn_selectfault_view;

    @BindView(R.id.next_view)
    Button mNextView;

    /**
     * Text that setFinishView writes into the status view of each section flagged by a reason
     * code.
     */
    private static final String AUDITPASS = "审核不通过,请重新填写";

    private List<String> mPicListFault;
    /**
     * Paths of the person photos, appended in list order by the response handler and then rendered
     * by initUserFaultAddPicView.
     */
    private List<String> mPicListGroupPhoto;

    /**
     * Kept as the first child of mFaultAddPicLayout but hidden, so this screen shows no add tile.
     */
    @BindView(R.id.fault_add_pic)
    LinearLayout mFaultAddPic;
    @BindView(R.id.fault_add_pic_layout)
    LinearLayout mFaultAddPicLayout;
    @BindView(R.id.faultaddpic_view)
    LinearLayout mFaultaddpicView;
    @BindView(R.id.fault_rl_view)
    RelativeLayout mFaultRlView;
    @BindView(R.id.fault_gridView)
    HorizontalScrollView mFaultGridView;
    @BindView(R.id.fault_pic_iv)
    ImageView mFaultPicIv;

    /**
     * 车主描述
     */
    @BindView(R.id.instruction_rl_view)
    RelativeLayout mInstructionRlView;
    @BindView(R.id.child_rela)
    RelativeLayout mChildRela;
    /**
     * 调整
     */
    @BindView(R.id.plus_tiaozheng)
    TextView mPlusTiaozheng;
    @BindView(R.id.plus_trturn)
    TextView mPlusTrturn;
    @BindView(R.id.instrution_finish_view)
    TextView mInstrutionFinishView;
    @BindView(R.id.instruction_title_view)
    TextView mInstructionTitleView;
    @BindView(R.id.child_view)
    EditText mChildView;
    @BindView(R.id.customer_finish_view)
    TextView mCustomerFinishView;
    @BindView(R.id.customerOpinion_title_view)
    TextView mCustomerOpinionTitleView;
    @BindView(R.id.customerOpinion_rl_view)
    RelativeLayout mCustomerOpinionRlView;
    @BindView(R.id.customer_child_view)
    EditText mCustomerChildView;
    @BindView(R.id.customer_child_rela)
    RelativeLayout mCustomerChildRela;
    @BindView(R.id.handle_finish_view)
    TextView mHandleFinishView;
    @BindView(R.id.handleOpinion_title_view)
    TextView mHandleOpinionTitleView;
    @BindView(R.id.handleOpinion_rl_view)
    RelativeLayout mHandleOpinionRlView;
    @BindView(R.id.handle_child_view)
    EditText mHandleChildView;
    @BindView(R.id.handle_child_rela)
    RelativeLayout mHandleChildRela;
    @BindView(R.id.remarks_finish_view)
    TextView mRemarksFinishView;
    @BindView(R.id.remarks_title_view)
    TextView mRemarksTitleView;
    @BindView(R.id.remarks_rl_view)
    RelativeLayout mRemarksRlView;
    @BindView(R.id.remarks_child_view)
    EditText mRemarksChildView;
    @BindView(R.id.remarks_child_rela)
    RelativeLayout mRemarksChildRela;
    @BindView(R.id.personaddpic_view)
    LinearLayout mPersonaddpicView;
    @BindView(R.id.personpic_rl_view)
    RelativeLayout mPersonpicRlView;
    @BindView(R.id.personpic_title_view)
    TextView mPersonpicTitleView;
    /**
     * 故障反馈
     */
    @BindView(R.id.machinefault_title_view)
    TextView mMachinefaultTitleView;
    @BindView(R.id.machinefault_finish_view)
    TextView mMachinefaultFinishView;
    @BindView(R.id.machinefault_rl_view)
    RelativeLayout mMachinefaultRlView;
    @BindView(R.id.fault_child_view)
    EditText mFaultChildView;
    @BindView(R.id.fault_child_rela)
    LinearLayout mFaultChildRela;
    @BindView(R.id.fault_title_view)
    TextView mFaultTitleView;
    @BindView(R.id.fault_finish_view)
    TextView mFaultFinishView;
    /**
     * Status view flagged by reason code 17.
     */
    @BindView(R.id.finish_view)
    TextView mFinishView;
    @BindView(R.id.fault_wordcountdetection_view)
    TextView mFaultWordcountdetectionView;
    @BindView(R.id.fault_piccountdetection_view)
    TextView mFaultPiccountdetectionView;
    @BindView(R.id.fault_reason_view)
    TextView mFaultReasonView;
    @BindView(R.id.remarks_wordcountdetection_view)
    TextView mRemarksWordcountdetectionView;
    @BindView(R.id.handle_wordcountdetection_view)
    TextView mHandleWordcountdetectionView;
    @BindView(R.id.customer_wordcountdetection_view)
    TextView mCustomerWordcountdetectionView;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;

    /**
     * Shows the submitted work-time value. It gets a strike-through when an examined time exists.
     */
    @BindView(R.id.costtime_finish_view)
    EditText costtime_finish_view;
    @BindView(R.id.costtime_title_view)
    TextView costtime_title_view;
    /**
     * Holds the examined value. It is made visible only when the matching examine field is
     * non-empty, and it sits beside the struck-through submitted value.
     */
    @BindView(R.id.costtime_finish_auto_view)
    EditText costtime_finish_auto_view;
    @BindView(R.id.cost_finish_auto_view)
    EditText cost_finish_auto_view;
    @BindView(R.id.distance)
    LinearLayout distance;

    @BindView(R.id.myScrollView)
    ScrollView myScrollView;
    @BindView(R.id.cost_rl_view)
    RelativeLayout mCostRlView;

    @BindView(R.id.othercost_title_view)
    TextView othercost_title_view;
    @BindView(R.id.othercost_finish_auto_view)
    EditText othercost_finish_auto_view;
    @BindView(R.id.othercost_finish_view)
    EditText othercost_finish_view;

    /**
     * Arrow icon for the related-photos section, switched between its open and closed drawables.
     */
    @BindView(R.id.more)
    ImageView more;

    @BindView(R.id.instrution_more)
    ImageView instrution_more;
    @BindView(R.id.customer_more)
    ImageView customer_more;
    @BindView(R.id.handle_more)
    ImageView handle_more;
    @BindView(R.id.remarks_more)
    ImageView remarks_more;
    @BindView(R.id.fault_more)
    ImageView fault_more;
    @BindView(R.id.machine_more)
    ImageView machine_more;
    @BindView(R.id.machinefault_more)
    ImageView machinefault_more;

    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.v5)
    View v5;
    @BindView(R.id.v6)
    View v6;
    @BindView(R.id.star)
    ImageView star;
    @BindView(R.id.star1)
    ImageView star1;
    @BindView(R.id.star3)
    ImageView star3;
    @BindView(R.id.star4)
    ImageView star4;
    @BindView(R.id.star5)
    ImageView star5;
    @BindView(R.id.star6)
    ImageView star6;

    @BindView(R.id.cost_title_view)
    TextView cost_title_view;

    /**
     * Four fault-photo slots that are filled in order from fault file entries 0 to 3 when those
     * entries exist.
     */
    @BindView(R.id.new_pic_iv)
    ImageView new_pic_iv;
    @BindView(R.id.part_pic_iv)
    ImageView part_pic_iv;
    @BindView(R.id.nameplate_pic_iv)
    ImageView nameplate_pic_iv;
    @BindView(R.id.record_pic_iv)
    ImageView record_pic_iv;

    /**
     *   维修单的状态
     */
    private int status;

    /**
     * 维修单Id
     */
    private String repairId;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            repairId = intent.getStringExtra("repairId");
            // Missing extras give 0 here and null for repairId, so the request still goes out
            // without throwing.
            status = intent.getIntExtra("status", 0);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Stays null until the info response is parsed. The photo click cases check it because a tap
     * can arrive before the response.
     */
    private RepairOrderModel repairOrderModel;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_write_order);
        ButterKnife.bind(this);
        // These lists are created before the request is sent because the response handler appends
        // to them, and the handler cannot run before this method returns.
        mPostion = new ArrayList<>();
        mPicListFault = new ArrayList<>();
        mPicListGroupPhoto = new ArrayList<>();
        mTitleView.setText("维修单详情");
        mNextView.setText("返回");
        mPlusTiaozheng.setVisibility(View.GONE);
        mPlusTrturn.setVisibility(View.GONE);
        //网络数据请求
        String url = "repair/getRepairInfo.do?repairId=" + repairId;
        // The form body is null. The callback decides what to do by inspecting the URL text, so
        // this path must keep its "repair/getRepairInfo.do?" part or the response is ignored.
        doHttpRequestThreeServices(url, null);
        // Every input is disabled so the form is read-only. auditNotPassView later enables some of
        // them again for particular reason codes.
        mWorkTimeView.setEnabled(false);
        mWorkDistanceView.setEnabled(false);
        mChildView.setEnabled(false);
        mCustomerChildView.setEnabled(false);
        mHandleChildView.setEnabled(false);
        mRemarksChildView.setEnabled(false);
        mCostFinishView.setEnabled(false);
        mFaultChildView.setEnabled(false);
        mMachineCodeFinishView.setEnabled(false);
        costtime_finish_view.setEnabled(false);
        cost_finish_auto_view.setEnabled(false);
        costtime_finish_auto_view.setEnabled(false);

        othercost_finish_auto_view.setEnabled(false);
        othercost_finish_view.setEnabled(false);


        // The character-count and picture-count labels are hidden because nothing is typed or
        // added on this screen.
        mWordcountdetectionView.setVisibility(View.GONE);
        mCustomerWordcountdetectionView.setVisibility(View.GONE);
        mHandleWordcountdetectionView.setVisibility(View.GONE);
        mRemarksWordcountdetectionView.setVisibility(View.GONE);
        mFaultWordcountdetectionView.setVisibility(View.GONE);
        mFaultPiccountdetectionView.setVisibility(View.GONE);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Shows the loading dialog. In the shown code it is dismissed only in the
        // GET_DISPATCHDETAIL_SUCCESS branch of the handler.
        mDialogUtils.dialogShow();

        OkHttpUtils.doAsyn(this, "http://server.example:3589/repair_system/",
                url, formBody, new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // Only responses for the info URL are parsed. Any other URL passed to this
                        // method gets no result handling.
                        if (url.contains("repair/getRepairInfo.do?")) {
                            // The model is stored in the field before the message is sent, so the
                            // handler reads the fresh response.
                            repairOrderModel = gson.fromJson(result, RepairOrderModel.class);
                            // View updates are handed to the handler rather than made inside this
                            // callback, so all widget changes run on the handler's thread.
                            handler.sendEmptyMessage(GET_DISPATCHDETAIL_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        onUiThreadToast(errStr);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // On token expiry, every tracked activity is removed before tokenOut runs.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(RepairOrderDetailActivity.this, tokenError);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }


    /**
     * Message codes for the handler: 1 fills the screen from repairOrderModel, and 2 scrolls the
     * page.
     */
    private static final int GET_DISPATCHDETAIL_SUCCESS = 1;
    private static final int SCROLLOWVIEW = 2;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DISPATCHDETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNextView.setVisibility(View.VISIBLE);

                    // For status 16 or 32 the audit remark is shown. A non-empty reasonRemark
                    // wins; otherwise repairExamineRemarks is used.
                    if (status == 16 || status == 32) {
                        auditnotpass.setVisibility(View.VISIBLE);
                        /**
                         * 审核不通过备注
                         */
                        if (!repairOrderModel.getBody().getResult().getReasonRemark().equals("")) {
                            mAuditnotpassDetailView.setText(repairOrderModel.getBody().getResult().getReasonRemark());
                        } else {
                            mAuditnotpassDetailView.setText(repairOrderModel.getBody().getResult().getRepairExamineRemarks());
                        }
                        // The scrolling movement method lets a long remark scroll inside its
                        // fixed-size TextView.
                        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    } else {
                        auditnotpass.setVisibility(View.GONE);
                    }
                    /**
                     * 维修单的类型
                     */
                    InitMachineImageUtils.repairType(mTypeView, repairOrderModel.getBody().getResult().getRepairType());

                    // Repair types 2, 3 and 5 start the distance-cost field at "0".
                    if (repairOrderModel.getBody().getResult().getRepairType() == 2 || repairOrderModel.getBody().getResult().getRepairType() == 3 || repairOrderModel.getBody().getResult().getRepairType() == 5) {
                        mCostFinishView.setText("0");
                    }
                    /**
                     * 其他费用
                     */
                    if (repairOrderModel.getBody().getResult().getOtherFee() != null) {
                        if (!repairOrderModel.getBody().getResult().getOtherFee().equals("")) {
                            othercost_finish_view.setText(repairOrderModel.getBody().getResult().getOtherFee());
                        }
                    }
                    /**
                     * 出厂编号
                     */
                    mMachineCodeFinishView.setText(repairOrderModel.getBody().getResult().getFactoryNum());
                    /**
                     * 维修图片
                     */
                        if(!isDestroyed()){
                            if (repairOrderModel.getBody().getResult().getFaultFileInfo().size() > 0) {
                                Glide.with(mContext).load(repairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFilePath()).apply(InitMachineStatusUtils.getOptions()).into(new_pic_iv);
                            }
                        }

                    if(!isDestroyed()) {
                        if (repairOrderModel.getBody().getResult().getFaultFileInfo().size() > 1) {
                            Glide.with(mContext).load(repairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFilePath()).apply(InitMachineStatusUtils.getOptions()).into(part_pic_iv);
                        }
                    }
                    if(!isDestroyed()) {
                        if (repairOrderModel.getBody().getResult().getFaultFileInfo().size() > 2) {
                            Glide.with(mContext).load(repairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFilePath()).apply(InitMachineStatusUtils.getOptions()).into(nameplate_pic_iv);
                        }
                    }
                    if(!isDestroyed()) {
                        if (repairOrderModel.getBody().getResult().getFaultFileInfo().size() > 3) {
                            Glide.with(mContext).load(repairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFilePath()).apply(InitMachineStatusUtils.getOptions()).into(record_pic_iv);
                        }
                    }
                    /**
                     * 初始化照片
                     */
                    for (int i = 0; i < repairOrderModel.getBody().getResult().getPersonFileInfo().size(); i++) {
                        mPicListGroupPhoto.add(repairOrderModel.getBody().getResult().getPersonFileInfo().get(i).getFilePath());
                    }
                    initUserFaultAddPicView(mPicListGroupPhoto);
                    /**
                     * 工作时长
                     */
                    if (repairOrderModel.getBody().getResult().getUseTime() >= 0) {
                        mWorkTimeView.setText(String.valueOf(repairOrderModel.getBody().getResult().getUseTime()));
                    }
                    /**
                     * 行驶距离
                     */
                    if (repairOrderModel.getBody().getResult().getDriveDistance() >= 0) {
                        mWorkDistanceView.setText(String.valueOf(repairOrderModel.getBody().getResult().getDriveDistance()));
                    }
                    /**
                     * 车主描述
                     */
                    if (!repairOrderModel.getBody().getResult().getMachineInstruction().equals("")) {
                        mChildView.setText(repairOrderModel.getBody().getResult().getMachineInstruction());
                    }
                    if (!repairOrderModel.getBody().getResult().getCustomerOpinion().equals("")) {
                        mCustomerChildView.setText(repairOrderModel.getBody().getResult().getCustomerOpinion());
                    }
                    if (!repairOrderModel.getBody().getResult().getHandleOpinion().equals("")) {
                        mHandleChildView.setText(repairOrderModel.getBody().getResult().getHandleOpinion());
                    }
                    if (!repairOrderModel.getBody().getResult().getRemarks().equals("")) {
                        mRemarksChildView.setText(repairOrderModel.getBody().getResult().getRemarks());
                    }
                    if (!repairOrderModel.getBody().getResult().getFaultInstruction().equals("")) {
                        mFaultChildView.setText("故障描述：" + repairOrderModel.getBody().getResult().getFaultInstruction());
                    }
                    /**
                     * 其他费用
                     */
                    if (repairOrderModel.getBody().getResult().getExamineOtherFee().equals("")) {
                        if (!repairOrderModel.getBody().getResult().getOtherFee().equals("")) {
                            othercost_finish_view.setText(repairOrderModel.getBody().getResult().getOtherFee());
                        } else {
                            othercost_finish_view.setText("0");
                        }
                    } else {
                        othercost_finish_auto_view.setVisibility(View.VISIBLE);
                        othercost_finish_auto_view.setText(repairOrderModel.getBody().getResult().getExamineOtherFee());
                        if (!repairOrderModel.getBody().getResult().getOtherFee().equals("")) {
                            othercost_finish_view.setText(repairOrderModel.getBody().getResult().getOtherFee());
                        } else {
                            othercost_finish_view.setText("0");
                        }
                        othercost_finish_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    /**
                     *工时费用
                     */
                    if (repairOrderModel.getBody().getResult().getExamineTime().equals("")) {
                        costtime_finish_view.setText(repairOrderModel.getBody().getResult().getWorkTime() + "");
                    } else {
                        costtime_finish_auto_view.setVisibility(View.VISIBLE);
                        costtime_finish_auto_view.setText(repairOrderModel.getBody().getResult().getExamineTime());
                        costtime_finish_view.setText(repairOrderModel.getBody().getResult().getWorkTime() + "");
                        costtime_finish_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    // Same pattern for repair distance, using examineDistance against
                    // repairDistance.
                    if (repairOrderModel.getBody().getResult().getExamineDistance().equals("")) {
                        mCostFinishView.setText(repairOrderModel.getBody().getResult().getRepairDistance() + "");

                    } else {
                        cost_finish_auto_view.setVisibility(View.VISIBLE);
                        cost_finish_auto_view.setText(repairOrderModel.getBody().getResult().getExamineDistance());
                        mCostFinishView.setText(repairOrderModel.getBody().getResult().getRepairDistance() + "");
                        mCostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    // Fault type picks the reason text and the part containers. Type 0 shows both
                    // containers, type 1 shows only the culprit container, and type 2 shows
                    // neither. Any other value leaves the layout defaults.
                    if (repairOrderModel.getBody().getResult().getFaultType() == 0) {
                        mFaultReasonView.setText(getResources().getString(R.string.replacement_repair));
                        mNewaddPartsView.setVisibility(View.VISIBLE);
                        newaddreturn_parts_view.setVisibility(View.VISIBLE);
                    } else if (repairOrderModel.getBody().getResult().getFaultType() == 1) {
                        mFaultReasonView.setText(getResources().getString(R.string.djustment_maintenance));
                        mNewaddPartsView.setVisibility(View.VISIBLE);
                        newaddreturn_parts_view.setVisibility(View.GONE);
                    } else if (repairOrderModel.getBody().getResult().getFaultType() == 2) {
                        mFaultReasonView.setText(getResources().getString(R.string.maintenance));
                        mNewaddPartsView.setVisibility(View.GONE);
                        newaddreturn_parts_view.setVisibility(View.GONE);
                    }
                    // The reason string is split on commas into integer codes. For example,
                    // "17,23" yields [17, 23]. A non-numeric entry makes parseInt throw
                    // NumberFormatException. The split is recomputed on every iteration.
                    if (!repairOrderModel.getBody().getResult().getReason().equals("")) {
                        for (int i = 0; i < repairOrderModel.getBody().getResult().getReason().split(",").length; i++) {
                            mPostion.add(Integer.parseInt(repairOrderModel.getBody().getResult().getReason().split(",")[i]));
                        }
                    }
                    // With an empty mPostion the loop in auditNotPassView does nothing, so no
                    // field is flagged.
                    auditNotPassView(mPostion);
                    //选择的故障
                    if (repairOrderModel.getBody().getResult().getFaultType() == 1) {
                        if (repairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                            for (int i = 0; i < repairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                addDisasterPartFailue();
                                dislsvh.get(i).parts_disname_view.setText("祸首件：" + repairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                dislsvh.get(i).selectdisfault_type_view.setText("故障模式：" + repairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                dislsvh.get(i).selectdissystem_type_view.setText("故障系统：" + repairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                            }
                        }
                    } else {
                        // For fault type 0, rows are built only when the replacement list is
                        // non-empty. Culprit rows come from getFirstFaults, and replacement rows
                        // come from getFaults with their counts.
                        if (repairOrderModel.getBody().getResult().getFaultType() == 0) {
                            if (repairOrderModel.getBody().getResult().getFaults().getPartFaults().size() != 0) {
                                if (repairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                                    for (int i = 0; i < repairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                        addDisasterPartFailue();
                                        dislsvh.get(i).parts_disname_view.setText("祸首件：" + repairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());

                                        dislsvh.get(i).selectdisfault_type_view.setText("故障模式：" + repairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                        dislsvh.get(i).selectdissystem_type_view.setText("故障系统：" + repairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                                    }
                                }
                                for (int i = 0; i < repairOrderModel.getBody().getResult().getFaults().getPartFaults().size(); i++) {
                                    addPartFailue();
                                    lsvh.get(i).parts_name_view.setText("更换件：" + repairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getPartName());

                                    lsvh.get(i).parts_num_view.setText(String.valueOf(repairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getCount()));
                                }
                            }
                        }
                    }

                    break;
                case SCROLLOWVIEW:
                    // Scrolls to the offset given by dimension y900. This is sent after opening a
                    // lower section so that the section comes into view.
                    myScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y900));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.instruction_rl_view, R.id.machinefault_rl_view, R.id.nameplate_pic_iv, R.id.fault_rl_view, R.id.next_view, R.id.part_pic_iv, R.id.personpic_rl_view, R.id.record_pic_iv, R.id.customerOpinion_rl_view, R.id.handleOpinion_rl_view, R.id.remarks_rl_view, R.id.machine_rl_view, R.id.new_pic_iv})
    public void onViewClicked(View view) {
        // Text sections pass their own index to setmachineViewVisible, so that section keeps the
        // state it was just toggled to and the other five collapse. The photo sections pass -1,
        // which collapses all six.
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.instruction_rl_view:
                // Toggles the owner-description section. Both photo panels are then collapsed,
                // along with every text section except index 1.
                setViewVisible(mInstructionRlView, mChildRela, instrution_more);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(1);
                break;
            case R.id.fault_rl_view:
                /**
                 * 选择故障
                 */
                if (mFaultaddpicView.getVisibility() == View.VISIBLE) {
                    mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
                    mFaultaddpicView.setVisibility(View.GONE);
                    fault_more.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                } else {
                    mFaultRlView.setBackgroundResource(R.drawable.writehead_shape);
                    mFaultaddpicView.setVisibility(View.VISIBLE);
                    fault_more.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
                }
                setfaultViewVisible();
                setmachineViewVisible(-1);
                break;
            case R.id.personpic_rl_view:
                /**
                 * 相关照片
                 */
                if (mPersonaddpicView.getVisibility() == View.VISIBLE) {
                    mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
                    mPersonaddpicView.setVisibility(View.GONE);
                    more.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                } else {
                    mPersonpicRlView.setBackgroundResource(R.drawable.writehead_shape);
                    mPersonaddpicView.setVisibility(View.VISIBLE);
                    more.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
                }
                setpersonViewVisible();
                setmachineViewVisible(-1);
                break;
            case R.id.customerOpinion_rl_view:
                setViewVisible(mCustomerOpinionRlView, mCustomerChildRela, customer_more);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(3);
                // The scroll is queued through the handler, so it runs after this click handler
                // finishes changing visibility rather than in the middle of it.
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.handleOpinion_rl_view:
                setViewVisible(mHandleOpinionRlView, mHandleChildRela, handle_more);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(4);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.remarks_rl_view:
                setViewVisible(mRemarksRlView, mRemarksChildRela, remarks_more);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(5);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.machine_rl_view:
                setViewVisible(mMachineRlView, mWorkView, machine_more);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(0);
                break;
            case R.id.machinefault_rl_view:
                setViewVisibleLin(mMachinefaultRlView, mFaultChildRela, machinefault_more);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(2);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.next_view:
                // The next button was relabelled "返回" in initView, and on this screen it only
                // closes the activity.
                finish();
                break;
            case R.id.new_pic_iv:
                // Each picture case opens the viewer with a one-element list at index 0. It does
                // nothing when the model has not arrived or that fault file index is missing.
                List<String> list = new ArrayList<>();
                if(!isDestroyed()) {
                    if (repairOrderModel != null) {
                        if (repairOrderModel.getBody().getResult().getFaultFileInfo().size() > 0) {
                            /**
                             * 新机图片
                             */
                            list.add(repairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFilePath());
                            InitMachineStatusUtils.viewPluImg(0, this, list, "");
                        }
                    }
                }
                break;
            case R.id.nameplate_pic_iv:
                List<String> listname = new ArrayList<>();
                if(!isDestroyed()) {
                    if (repairOrderModel != null) {
                        if (repairOrderModel.getBody().getResult().getFaultFileInfo().size() > 2) {
                            /**
                             * 小铭牌图片
                             */
                            listname.add(repairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFilePath());
                            InitMachineStatusUtils.viewPluImg(0, this, listname, "");
                        }
                    }
                }
                break;

            case R.id.part_pic_iv:
                List<String> lispart = new ArrayList<>();
                if(!isDestroyed()) {
                    if (repairOrderModel != null) {
                        if (repairOrderModel.getBody().getResult().getFaultFileInfo().size() > 1) {
                            lispart.add(repairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFilePath());
                            InitMachineStatusUtils.viewPluImg(0, this, lispart, "");
                        }
                    }
                }
                break;
            case R.id.record_pic_iv:
                List<String> listrecord = new ArrayList<>();
                if(!isDestroyed()) {
                    if (repairOrderModel != null) {
                        if (repairOrderModel.getBody().getResult().getFaultFileInfo().size() > 3) {
                            listrecord.add(repairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFilePath());
                            InitMachineStatusUtils.viewPluImg(0, this, listrecord, "");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化用户添加的照片
     *
     * @param mPicList
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserFaultAddPicView(final List<String> mPicList) {
        // Rebuilds the person-photo strip. Views are cleared and the hidden add tile is re-added
        // first, so calling this again does not duplicate tiles. Then one tile is inflated per
        // path, in list order.
        LayoutInflater inflater = getLayoutInflater();
        mFaultAddPicLayout.removeAllViews();
        mFaultAddPicLayout.addView(mFaultAddPic);
        mFaultAddPic.setVisibility(View.GONE);
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = view.findViewById(R.id.pic_iv);
            ImageView pho_delet = view.findViewById(R.id.pho_delet);
            TextView post = view.findViewById(R.id.post);
            // The delete icon is hidden because photos cannot be removed on this read-only screen.
            pho_delet.setVisibility(View.GONE);
            mFaultAddPicLayout.addView(view);
            // The hidden post label stores the tile's index as text, and the click listener parses
            // it back. For example, the third tile holds "2" and opens the viewer at position 2 of
            // mPicList.
            post.setText(i + "");
            if(!isDestroyed()){
                // The load is skipped once the activity is destroyed, and only a log line is
                // written in that case.
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            }else{
                LogUtils.d("以销毁");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), RepairOrderDetailActivity.this, mPicList, "");
                }
            });
        }
    }


    private void setpersonViewVisible() {
        // Collapses the fault-photo panel and resets its header background and arrow.
        mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mFaultaddpicView.setVisibility(View.GONE);
        fault_more.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * Toggles a LinearLayout child in the same way setViewVisible does. It is used for the
     * fault-feedback section, whose body is a LinearLayout.
     */
    private void setViewVisibleLin(RelativeLayout relativeLayout, LinearLayout mRelativeLayout, ImageView more) {
        if (mRelativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setBackgroundResource(R.drawable.kucunguanli_shape);
            mRelativeLayout.setVisibility(View.GONE);
            more.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.writehead_shape);
            mRelativeLayout.setVisibility(View.VISIBLE);
            more.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
        }
    }

    private void setmachineViewVisible(int i) {
        // Builds parallel lists: six headers and six arrows, but only five RelativeLayout bodies,
        // because the fault-feedback body (index 2) is a LinearLayout kept in its own list. This
        // is why body indexes above 2 are shifted down by one.
        List<RelativeLayout> relativeLayoutList = new ArrayList<>();
        List<RelativeLayout> relativeLayoutChildList = new ArrayList<>();
        List<LinearLayout> linearLayouts = new ArrayList<>();
        List<ImageView> more = new ArrayList<>();
        relativeLayoutList.add(mMachineRlView);
        relativeLayoutList.add(mInstructionRlView);
        relativeLayoutList.add(mMachinefaultRlView);
        relativeLayoutList.add(mCustomerOpinionRlView);
        relativeLayoutList.add(mHandleOpinionRlView);
        relativeLayoutList.add(mRemarksRlView);
        relativeLayoutChildList.add(mWorkView);
        relativeLayoutChildList.add(mChildRela);
        linearLayouts.add(mFaultChildRela);
        relativeLayoutChildList.add(mCustomerChildRela);
        relativeLayoutChildList.add(mHandleChildRela);
        relativeLayoutChildList.add(mRemarksChildRela);
        more.add(machine_more);
        more.add(instrution_more);
        more.add(machinefault_more);
        more.add(customer_more);
        more.add(handle_more);
        more.add(remarks_more);
        // Removes the kept section from the lists. For example, i = 3 removes the customer header
        // and arrow, and body 2. An i of -1 matches no branch, so nothing is removed.
        if (i >= 0 && i < 2) {
            relativeLayoutList.remove(i);
            relativeLayoutChildList.remove(i);
            more.remove(i);
        } else if (i > 2) {
            relativeLayoutList.remove(i);
            relativeLayoutChildList.remove(i - 1);
            more.remove(i);
        } else if (i == 2) {
            relativeLayoutList.remove(i);
            linearLayouts.remove(i - 2);
            mRemarksChildRela.setVisibility(View.GONE);
            more.remove(i);
        }
        // For i = 3 the remaining headers are machine, instruction, fault, handle and remarks. a =
        // 0 and 1 hide bodies 0 and 1, a = 2 hides the fault body, and a = 3 and 4 hide bodies 2
        // and 3 (handle and remarks). The customer body is left as it was.
        for (int a = 0; a < relativeLayoutList.size(); a++) {
            if (a >= 0 && a < 2) {
                relativeLayoutList.get(a).setBackgroundResource(R.drawable.kucunguanli_shape);
                relativeLayoutChildList.get(a).setVisibility(View.GONE);
                more.get(a).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            } else if (a > 2) {
                relativeLayoutList.get(a).setBackgroundResource(R.drawable.kucunguanli_shape);
                relativeLayoutChildList.get(a - 1).setVisibility(View.GONE);
                more.get(a).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            } else if (a == 2) {
                relativeLayoutList.get(a).setBackgroundResource(R.drawable.kucunguanli_shape);
                if (linearLayouts.size() != 0) {
                    mFaultChildRela.setVisibility(View.GONE);
                }
                more.get(a).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            }
        }
    }

    private void setfaultViewVisible() {
        // Collapses the related-photos panel and resets its header background and the more arrow.
        mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mPersonaddpicView.setVisibility(View.GONE);
        more.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    private void setViewVisible(RelativeLayout relativeLayout, RelativeLayout mRelativeLayout, ImageView more) {
        // Open state uses the writehead_shape background and btn_highlight_open arrow. Closed
        // state uses kucunguanli_shape and btn_highlight. The next state is chosen from the body's
        // current visibility.
        if (mRelativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setBackgroundResource(R.drawable.kucunguanli_shape);
            mRelativeLayout.setVisibility(View.GONE);
            more.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.writehead_shape);
            mRelativeLayout.setVisibility(View.VISIBLE);
            more.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
        }
    }

    /**
     * Reason codes parsed from the response. They are appended once per handled response and read
     * by auditNotPassView.
     */
    private List<Integer> mPostion;
    /**
     * Counters incremented before each row is inflated. They give the part rows ids 1, 2, 3 and so
     * on, and the culprit rows their own sequence starting at 1.
     */
    private int comMark;
    private List<View> ls_childView = new ArrayList<>();
    /**
     * The holder and view lists grow in step, so index i in each refers to the i-th row added to
     * its container.
     */
    private List<ViewHolder> lsvh = new ArrayList<>();
    private List<View> ls_dischildView = new ArrayList<View>();
    private List<DisasterViewHolder> dislsvh = new ArrayList<DisasterViewHolder>();
    private int disasterComMark;

    /**
     * 增加部件
     */
    private void addPartFailue() {
        // Inflates one replacement-part row, gives it the next comMark id, and appends it to
        // addreturn_selectfault_view. Its holder is appended to lsvh at the same index.
        comMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_listview_detail_item_layout, null);
        childView.setId(comMark);
        ViewHolder vh = new ViewHolder();
        vh.parts_name_view = (TextView) childView.findViewById(R.id.parts_name_view);
        vh.parts_num_view = (TextView) childView.findViewById(R.id.parts_num_view);
        // The scrolling name text gets touchListener so it can scroll its own content inside the
        // page's ScrollView.
        vh.parts_name_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        vh.parts_name_view.setOnTouchListener(touchListener);
        vh.parts_num_view.setVisibility(View.VISIBLE);
        addreturn_selectfault_view.addView(childView);
        lsvh.add(vh);
        ls_childView.add(childView);

    }

    /**
     * 增加祸首件
     */
    private void addDisasterPartFailue() {
        // Inflates one culprit-part row into mAddSelectfaultView and records its holder in
        // dislsvh, which the response handler then fills by index.
        disasterComMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_huoshou_item_layout, null);
        childView.setId(disasterComMark);
        DisasterViewHolder vh = new DisasterViewHolder();
        vh.parts_disnamell_view = (RelativeLayout) childView.findViewById(R.id.parts_disnamell_view);
        vh.delete_disparts_view = (RelativeLayout) childView.findViewById(R.id.delete_disparts_view);
        vh.parts_disname_view = (TextView) childView.findViewById(R.id.parts_disname_view);
        vh.select_disfailuremodel_view = (RelativeLayout) childView.findViewById(R.id.select_disfailuremodel_view);
        vh.select_disfailuresystem_view = (RelativeLayout) childView.findViewById(R.id.select_disfailuresystem_view);
        vh.selectdisfault_type_view = (TextView) childView.findViewById(R.id.selectdisfault_type_view);
        vh.selectdissystem_type_view = (TextView) childView.findViewById(R.id.selectdissystem_type_view);
        vh.parts_disname_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        vh.parts_disname_view.setOnTouchListener(touchListener);
        // The delete control is hidden because rows cannot be removed on this screen.
        vh.delete_disparts_view.setVisibility(View.GONE);
        mAddSelectfaultView.addView(childView);
        dislsvh.add(vh);
        ls_dischildView.add(childView);
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On down and move, the parent is told not to intercept, so the text view receives the
            // drag and scrolls itself. Interception is allowed again on up. Returning false lets
            // the view process the event normally.
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };

    /**
     * 设置组件
     */
    public class ViewHolder {
        /**
         * Holds the name and count views of one replacement-part row, which the response handler
         * fills by index.
         */
        private TextView parts_name_view;
        private TextView parts_num_view;
    }

    /**
     * Holds the views of one culprit-part row. The response handler sets only the part, fault-mode
     * and system texts, and the delete control is hidden.
     */
    public class DisasterViewHolder {
        RelativeLayout delete_disparts_view;
        RelativeLayout select_disfailuremodel_view;
        RelativeLayout select_disfailuresystem_view;
        RelativeLayout parts_disnamell_view;
        //祸首件
        TextView parts_disname_view;

        //故障类型
        TextView selectdisfault_type_view;
        //故障系统
        TextView selectdissystem_type_view;
    }

    /**
     * 设置完成时字体的颜色
     */
    private void setFinishView(TextView finishView) {
        // Marks a section as rejected by showing AUDITPASS in red in its status view.
        finishView.setText(AUDITPASS);
        finishView.setVisibility(View.VISIBLE);
        finishView.setTextColor(getResources().getColor(R.color.base_red));
    }


    private void auditNotPassView(List<Integer> mPostion) {
        // Each code in the list flags one field. Codes not listed here are ignored, and a repeated
        // code just applies the same changes again. Codes 23, 26, 28, 29 and 30 recolour a title
        // and re-enable inputs that initView disabled.
        for (int i = 0; i < mPostion.size(); i++) {
            switch (mPostion.get(i)) {
                case 17:
                    setFinishView(mFinishView);
                    break;
                case 18:
                    setFinishView(mFaultFinishView);
                    break;
                case 19:
                    /**
                     * 车主描述
                     */
                    setFinishView(mInstrutionFinishView);
                    break;
                case 20:
                    /**
                     * 故障反馈
                     */
                    setFinishView(mMachinefaultFinishView);
                    break;

                case 21:
                    setFinishView(mCustomerFinishView);
                    break;
                case 22:
                    /**
                     * 处理意见
                     */
                    setFinishView(mHandleFinishView);
                    break;
                case 23:
                    cost_title_view.setTextColor(getResources().getColor(R.color.base_red));
                    // The distance cost stays disabled for repair types 2 and 5, while the
                    // work-time field is enabled regardless.
                    if (repairOrderModel.getBody().getResult().getRepairType() != 2 && repairOrderModel.getBody().getResult().getRepairType() != 5) {
                        mCostFinishView.setEnabled(true);
                    }
                    costtime_finish_view.setEnabled(true);
                    break;
                case 26:
                    /**
                     * 工时费用
                     */
                    costtime_title_view.setTextColor(getResources().getColor(R.color.base_red));
                    costtime_finish_view.setEnabled(true);
                    mCostFinishView.setEnabled(true);
                    break;
                case 28:
                    /**
                     * 其他费用
                     */
                    othercost_title_view.setTextColor(getResources().getColor(R.color.base_red));
                    othercost_finish_view.setEnabled(true);
                    break;
                case 29:
                    /**
                     * 类型
                     */
                    mTypeTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    mTypeRlView.setEnabled(true);
                    mMachineCodeFinishView.setEnabled(true);
                    break;
                case 30:
                    /**
                     * 出厂编号
                     */
                    mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    // The factory-number field becomes editable only when reportType is non-zero,
                    // while the type row is enabled in every case.
                    if (repairOrderModel.getBody().getResult().getReportType() != 0) {
                        mMachineCodeFinishView.setEnabled(true);
                    }
                    mTypeRlView.setEnabled(true);
                    break;
            }
        }
    }
}
