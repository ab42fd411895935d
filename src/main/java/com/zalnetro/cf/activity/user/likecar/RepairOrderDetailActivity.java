/*
 * Shows one repair order as a read-only detail screen, using the id passed in the launching
 * intent. initView binds the order-writing layout, disables every input, hides the counters and
 * starts the request. The async callback parses the JSON into mRepairOrderModel and posts a
 * message to the handler, which on the main thread fills the text fields, loads the photos with
 * Glide and inflates one row per culprit part or replaced part. Tapping a section header toggles
 * that panel and collapses other panels through the shared helpers at the end of the class.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.zalnetro.cf.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class RepairOrderDetailActivity extends BaseActivity {
    /**
     * Posted by the network callback after mRepairOrderModel has been parsed; the handler then
     * fills the whole screen from it.
     */
    private static final int GET_DISPATCHDETAIL_SUCCESS = 1;
    /**
     * Posted after opening one of the lower text sections so the handler scrolls the page down to
     * bring it into view.
     */
    private static final int SCROLLOWVIEW = 2;
    @BindView(R.id.repair_num_view)
    TextView repair_num_view;
    /**
     * Container that receives one inflated row per replaced part, built by addPartFailue.
     */
    @BindView(R.id.addreturn_selectfault_view)
    LinearLayout addreturn_selectfault_view;
    /**
     * Panel for returned parts; only faultType 0 makes it visible.
     */
    @BindView(R.id.newaddreturn_parts_view)
    RelativeLayout newaddreturn_parts_view;
    /**
     * Read from the "repairId" extra and appended to the request path in initView; stays null when
     * there is no intent.
     */
    private String repairId;
    /**
     * Assigned on the callback thread just before GET_DISPATCHDETAIL_SUCCESS is posted; null until
     * then, which the photo-preview click cases test for.
     */
    private RepairOrderModel mRepairOrderModel;
    /**
     * Incremented before each replaced-part row is inflated and used as that row's view id, so the
     * first row gets id 1, the second id 2, and so on.
     */
    private int comMark;
    /**
     * Same scheme as comMark, for the culprit-part rows built by addDisasterPartFailue.
     */
    private int disasterComMark;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DISPATCHDETAIL_SUCCESS:
                    // Closes the progress dialog opened by doHttpRequestThreeServices; the confirm
                    // button stays hidden until data has arrived.
                    mDialogUtils.dialogDismiss();
                    mNextView.setVisibility(View.VISIBLE);

                    InitMachineImageUtils.repairType(mTypeView, mRepairOrderModel.getBody().getResult().getRepairType());
                    repair_num_view.setText(mRepairOrderModel.getBody().getResult().getRepairNum());
                    mMachineCodeFinishView.setText(mRepairOrderModel.getBody().getResult().getFactoryNum());

                    //新件照片
                    if (!isDestroyed()) {
                        // Each load is guarded by isDestroyed so Glide is not started for an
                        // activity that finished while the request was pending; the four
                        // fault-file entries are read by fixed position: 0 new part, 1 part, 2
                        // nameplate, 3 recording.
                        Glide.with(mContext)
                                .load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mNewPicIv);
                    }
                    //零件照片
                    if (!isDestroyed()) {
                        Glide.with(mContext)
                                .load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mPartPicIv);
                    }
                    //铭牌照片
                    if (!isDestroyed()) {
                        Glide.with(mContext)
                                .load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mNameplatePicIv);
                    }
                    //录像照片
                    if (!isDestroyed()) {
                        Glide.with(mContext)
                                .load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mRecordPicIv);
                    }

                    // Personnel photo paths are appended to mPicListGroupPhoto, and that same list
                    // object is then given to the thumbnail strip builder, whose click listeners
                    // read it later.
                    for (int i = 0; i < mRepairOrderModel.getBody().getResult().getPersonFileInfo().size(); i++) {
                        mPicListGroupPhoto.add(mRepairOrderModel.getBody().getResult().getPersonFileInfo().get(i).getFilePath());
                    }
                    initUserFaultAddPicView(mPicListGroupPhoto);
                    // A zero use time or drive distance leaves the disabled field as the layout
                    // set it; for example, useTime 12 is written as "12", and useTime 0 writes
                    // nothing.
                    if (!(mRepairOrderModel.getBody().getResult().getUseTime() == 0)) {
                        mWorkTimeView.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getUseTime()));
                    }
                    if (!(mRepairOrderModel.getBody().getResult().getDriveDistance() == 0)) {
                        mWorkDistanceView.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getDriveDistance()));
                    }
                    // Empty strings leave these read-only fields untouched; only the fault
                    // description gets a "fault description:" label in front of the value.
                    if (!(mRepairOrderModel.getBody().getResult().getMachineInstruction()).equals("")){
                        mChildView.setText(mRepairOrderModel.getBody().getResult().getMachineInstruction());
                    }
                    if (!(mRepairOrderModel.getBody().getResult().getCustomerOpinion()).equals("")) {
                        mCustomerChildView.setText(mRepairOrderModel.getBody().getResult().getCustomerOpinion());
                    }
                    if (!(mRepairOrderModel.getBody().getResult().getHandleOpinion()).equals("")) {
                        mHandleChildView.setText(mRepairOrderModel.getBody().getResult().getHandleOpinion());
                    }
                    if (!(mRepairOrderModel.getBody().getResult().getRemarks()).equals("")) {
                        mRemarksChildView.setText(mRepairOrderModel.getBody().getResult().getRemarks());
                    }
                    if (!(mRepairOrderModel.getBody().getResult().getFaultInstruction()).equals("")){
                        mFaultChildView.setText("故障描述：" + mRepairOrderModel.getBody().getResult().getFaultInstruction());
                    }

                    // faultType picks the reason text and which part panels show. 0 (replacement
                    // repair) shows both the culprit panel and the returned-parts panel. 1
                    // (adjustment) shows only the culprit panel. 2 (maintenance) hides both. Any
                    // other value leaves them as laid out.
                    if (mRepairOrderModel.getBody().getResult().getFaultType() == 0) {
                        mFaultReasonView.setText(getResources().getString(R.string.replacement_repair));
                        mNewaddPartsView.setVisibility(View.VISIBLE);
                        newaddreturn_parts_view.setVisibility(View.VISIBLE);
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 1) {
                        mFaultReasonView.setText(getResources().getString(R.string.djustment_maintenance));
                        mNewaddPartsView.setVisibility(View.VISIBLE);
                        newaddreturn_parts_view.setVisibility(View.GONE);
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 2) {
                        mFaultReasonView.setText(getResources().getString(R.string.maintenance));
                        mNewaddPartsView.setVisibility(View.GONE);
                        newaddreturn_parts_view.setVisibility(View.GONE);
                    }

                    // Row building follows the same type. Type 1 lists only firstFaults as culprit
                    // rows. Type 0 lists firstFaults and then faults, but only when faults is
                    // non-empty. Type 2 adds no rows.
                    if (mRepairOrderModel.getBody().getResult().getFaultType() == 1) {
                        if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                            for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                // addDisasterPartFailue appends a holder to dislsvh before it is
                                // read, so dislsvh.get(i) is the row just made as long as dislsvh
                                // was empty when the loop began; the labels read culprit part,
                                // fault mode and fault system.
                                addDisasterPartFailue();
                                dislsvh.get(i).parts_disname_view.setText("祸首件：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                dislsvh.get(i).selectdisfault_type_view.setText("故障模式：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                dislsvh.get(i).selectdissystem_type_view.setText("故障系统：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                            }
                        }
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 0) {
                        if (!(mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size() == 0)) {
                            if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                                for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                    addDisasterPartFailue();
                                    dislsvh.get(i).parts_disname_view.setText("祸首件：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                    dislsvh.get(i).selectdisfault_type_view.setText("故障模式：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                    dislsvh.get(i).selectdissystem_type_view.setText("故障系统：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                                }
                            }
                            if (mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size() != 0) {
                                for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size(); i++) {
                                    // Each replaced part gets a row labelled as the replacement
                                    // part, with its count shown in the number view; lsvh.get(i)
                                    // pairs with the row just added.
                                    addPartFailue();
                                    lsvh.get(i).parts_name_view.setText("更换件：" + mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getPartName());
                                    lsvh.get(i).parts_num_view.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getCount()));
                                }
                            }
                        }
                    }
                    // Distance prefers examineDistance when it is non-empty and otherwise falls
                    // back to repairDistance turned into text; time does the same with examineTime
                    // and workTime. For example, examineTime "" and workTime 3 shows "3".
                    if (!mRepairOrderModel.getBody().getResult().getExamineDistance().equals("")) {
                        mCostFinishView.setText(mRepairOrderModel.getBody().getResult().getExamineDistance());
                    } else {
                        mCostFinishView.setText(mRepairOrderModel.getBody().getResult().getRepairDistance() + "");
                    }
                    if (!mRepairOrderModel.getBody().getResult().getExamineTime().equals("")) {
                        mCosttimeFinishView.setText(mRepairOrderModel.getBody().getResult().getExamineTime());
                    } else {
                        mCosttimeFinishView.setText(mRepairOrderModel.getBody().getResult().getWorkTime() + "");
                    }

                    break;
                case SCROLLOWVIEW:
                    // smoothScrollTo takes an absolute offset, so every scroll request lands at
                    // the same y900 position wherever the page currently is.
                    mMyScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y900));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Placeholder add button that initUserFaultAddPicView keeps as the first child of the strip
     * but hides, since this screen does not add photos.
     */
    @BindView(R.id.fault_add_pic)
    LinearLayout mFaultAddPic;
    /**
     * Scroll container moved by the SCROLLOWVIEW message.
     */
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.worktime)
    LinearLayout mWorktime;
    @BindView(R.id.distance)
    LinearLayout mDistance;
    @BindView(R.id.fault_pic_iv)
    ImageView mFaultPicIv;
    @BindView(R.id.fault_add_pic_layout)
    LinearLayout mFaultAddPicLayout;
    @BindView(R.id.v2)
    View mV2;
    @BindView(R.id.v3)
    View mV3;
    @BindView(R.id.v4)
    View mV4;
    @BindView(R.id.v5)
    View mV5;
    @BindView(R.id.v6)
    View mV6;
    @BindView(R.id.personaddpic_view)
    LinearLayout mPersonaddpicView;
    @BindView(R.id.faultaddpic_view)
    LinearLayout mFaultaddpicView;
    @BindView(R.id.more)
    ImageView mMore;
    @BindView(R.id.fault_more)
    ImageView mFaultMore;
    @BindView(R.id.personpic_rl_view)
    RelativeLayout mPersonpicRlView;
    @BindView(R.id.fault_rl_view)
    RelativeLayout mFaultRlView;
    @BindView(R.id.customer_more)
    ImageView mCustomerMore;
    @BindView(R.id.handle_more)
    ImageView mHandleMore;
    @BindView(R.id.remarks_more)
    ImageView mRemarksMore;
    @BindView(R.id.instruction_rl_view)
    RelativeLayout mInstructionRlView;
    @BindView(R.id.child_rela)
    RelativeLayout mChildRela;
    @BindView(R.id.instrution_more)
    ImageView mInstrutionMore;
    @BindView(R.id.instruction_title_view)
    TextView mInstructionTitleView;
    @BindView(R.id.instrution_finish_view)
    TextView mInstrutionFinishView;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.customer_child_rela)
    RelativeLayout mCustomerChildRela;
    @BindView(R.id.customer_wordcountdetection_view)
    TextView mCustomerWordcountdetectionView;
    @BindView(R.id.handle_child_rela)
    RelativeLayout mHandleChildRela;
    @BindView(R.id.handle_wordcountdetection_view)
    TextView mHandleWordcountdetectionView;
    @BindView(R.id.remarks_child_rela)
    RelativeLayout mRemarksChildRela;
    @BindView(R.id.remarks_wordcountdetection_view)
    TextView mRemarksWordcountdetectionView;
    /**
     * Body of the machine-fault section; it is a LinearLayout, unlike the other section bodies,
     * which is why setViewVisibleLin and the separate linearLayouts list exist.
     */
    @BindView(R.id.fault_child_rela)
    LinearLayout mFaultChildRela;
    @BindView(R.id.fault_wordcountdetection_view)
    TextView mFaultWordcountdetectionView;
    @BindView(R.id.fault_piccountdetection_view)
    TextView mFaultPiccountdetectionView;

    /**
     * These text fields are disabled in initView and only display server values.
     */
    @BindView(R.id.child_view)
    EditText mChildView;
    @BindView(R.id.customer_child_view)
    EditText mCustomerChildView;
    @BindView(R.id.handle_child_view)
    EditText mHandleChildView;
    @BindView(R.id.remarks_child_view)
    EditText mRemarksChildView;
    @BindView(R.id.fault_child_view)
    EditText mFaultChildView;

    @BindView(R.id.back)
    RelativeLayout mBackView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.star)
    ImageView mStar;
    @BindView(R.id.star1)
    ImageView mStar1;
    @BindView(R.id.star3)
    ImageView mStar3;
    @BindView(R.id.star4)
    ImageView mStar4;
    @BindView(R.id.star5)
    ImageView mStar5;
    @BindView(R.id.star6)
    ImageView mStar6;
    @BindView(R.id.machine_title_view)
    TextView mMachineTitleView;
    @BindView(R.id.finish_view)
    TextView mFinishView;
    @BindView(R.id.workTime_view)
    EditText mWorkTimeView;
    @BindView(R.id.workDistance_view)
    EditText mWorkDistanceView;
    @BindView(R.id.work_view)
    RelativeLayout mWorkView;
    @BindView(R.id.machine_rl_view)
    RelativeLayout mMachineRlView;
    @BindView(R.id.machine_more)
    ImageView mMachineMore;
    @BindView(R.id.machine_finish_view)
    TextView mMachineFinishView;
    @BindView(R.id.machine_code_finish_view)
    TextView mMachineCodeFinishView;
    @BindView(R.id.type_rl_view)
    RelativeLayout mTypeRlView;
    @BindView(R.id.type_title_view)
    TextView mTypeTitleView;
    @BindView(R.id.type_view)
    TextView mTypeView;
    @BindView(R.id.machinefault_rl_view)
    RelativeLayout mMachinefaultRlView;
    @BindView(R.id.machinefault_more)
    ImageView mMachinefaultMore;
    @BindView(R.id.machinefault_title_view)
    TextView mMachinefaultTitleView;
    @BindView(R.id.machinefault_finish_view)
    TextView mMachinefaultFinishView;
    @BindView(R.id.customerOpinion_rl_view)
    RelativeLayout mCustomerOpinionRlView;
    @BindView(R.id.customerOpinion_title_view)
    TextView mCustomerOpinionTitleView;
    @BindView(R.id.customer_finish_view)
    TextView mCustomerFinishView;
    @BindView(R.id.handleOpinion_rl_view)
    RelativeLayout mHandleOpinionRlView;
    @BindView(R.id.handleOpinion_title_view)
    TextView mHandleOpinionTitleView;
    @BindView(R.id.handle_finish_view)
    TextView mHandleFinishView;
    @BindView(R.id.remarks_rl_view)
    RelativeLayout mRemarksRlView;
    @BindView(R.id.remarks_title_view)
    TextView mRemarksTitleView;
    @BindView(R.id.remarks_finish_view)
    TextView mRemarksFinishView;
    @BindView(R.id.personpic_title_view)
    TextView mPersonpicTitleView;
    @BindView(R.id.fault_title_view)
    TextView mFaultTitleView;
    @BindView(R.id.fault_finish_view)
    TextView mFaultFinishView;
    @BindView(R.id.fault_reason_view)
    TextView mFaultReasonView;
    /**
     * Shows examineTime or, when that is empty, workTime.
     */
    @BindView(R.id.costtime_finish_view)
    EditText mCosttimeFinishView;
    /**
     * Shows examineDistance or, when that is empty, repairDistance.
     */
    @BindView(R.id.cost_finish_view)
    EditText mCostFinishView;
    @BindView(R.id.fault_gridView)
    HorizontalScrollView mFaultGridView;
    /**
     * Culprit-part panel, shown for faultType 0 and 1.
     */
    @BindView(R.id.newadd_parts_view)
    RelativeLayout mNewaddPartsView;
    /**
     * Container for the culprit rows built by addDisasterPartFailue.
     */
    @BindView(R.id.add_selectfault_view)
    LinearLayout mAddSelectfaultView;
    @BindView(R.id.next_view)
    Button mNextView;
    @BindView(R.id.plus_trturn)
    TextView mPlusTrturn;
    @BindView(R.id.plus_tiaozheng)
    TextView mPlusTiaozheng;
    @BindView(R.id.new_pic_iv)
    ImageView mNewPicIv;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.part_pic_iv)
    ImageView mPartPicIv;
    @BindView(R.id.nameplate_pic_iv)
    ImageView mNameplatePicIv;
    @BindView(R.id.record_pic_iv)
    ImageView mRecordPicIv;

    private List<String> mPicListFault;
    /**
     * Personnel photo paths; filled in the success branch and shared by reference with the
     * thumbnail click listeners.
     */
    private List<String> mPicListGroupPhoto;
    private List<View> ls_childView = new ArrayList<>();
    /**
     * Parallel to ls_childView: entry i holds the views of the i-th replaced-part row.
     */
    private List<ViewHolder> lsvh = new ArrayList<>();

    private List<View> ls_dischildView = new ArrayList<>();
    /**
     * Parallel to ls_dischildView: entry i holds the views of the i-th culprit-part row.
     */
    private List<DisasterViewHolder> dislsvh = new ArrayList<>();


    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            repairId = intent.getStringExtra("repairId");
        }
    }

    @Override
    protected void initStatusBar() {
        // White status bar with light-mode, dark icons so they stay readable on it.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is used below.
        setContentView(R.layout.activity_user_write_order);
        ButterKnife.bind(this);
        mPicListFault = new ArrayList<>();
        mPicListGroupPhoto = new ArrayList<>();

        // Reuses the order-writing layout, so the title is set to repair order details, the button
        // to confirm, and both add-part buttons are hidden.
        mTitleView.setText("维修单详情");
        mNextView.setText("确定");
        mPlusTiaozheng.setVisibility(View.GONE);
        mPlusTrturn.setVisibility(View.GONE);
        // The response is applied later through the handler's queue, so the disabling and hiding
        // below still happen before any field is filled.
        doHttpRequestThreeServices("repair/getRepairInfo.do?repairId=" + repairId, null);

        //设置输入框不能输入
        mWorkTimeView.setEnabled(false);
        mWorkDistanceView.setEnabled(false);
        mChildView.setEnabled(false);
        mCustomerChildView.setEnabled(false);
        mHandleChildView.setEnabled(false);
        mRemarksChildView.setEnabled(false);
        mFaultChildView.setEnabled(false);
        mMachineCodeFinishView.setEnabled(false);
        mCostFinishView.setEnabled(false);
        mCosttimeFinishView.setEnabled(false);

        //不显示字数
        mWordcountdetectionView.setVisibility(View.GONE);
        mCustomerWordcountdetectionView.setVisibility(View.GONE);
        mHandleWordcountdetectionView.setVisibility(View.GONE);
        mRemarksWordcountdetectionView.setVisibility(View.GONE);
        mFaultWordcountdetectionView.setVisibility(View.GONE);
        mFaultPiccountdetectionView.setVisibility(View.GONE);

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // The dialog is dismissed by the handler when the repair-info message arrives.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/repair_system/", url, body, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                // Only paths containing the repair-info endpoint are handled; the parse runs on
                // the callback's thread, and the view work is handed to the handler.
                if (url.contains("repair/getRepairInfo.do?")) {
                    mRepairOrderModel = gson.fromJson(result, RepairOrderModel.class);
                    handler.sendEmptyMessage(GET_DISPATCHDETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every activity is closed, and control passes to the shared
                // token-out handling with the error text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(RepairOrderDetailActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.back, R.id.machine_rl_view, R.id.instruction_rl_view, R.id.personpic_rl_view, R.id.fault_rl_view,
            R.id.customerOpinion_rl_view, R.id.handleOpinion_rl_view, R.id.remarks_rl_view, R.id.new_pic_iv, R.id.part_pic_iv, R.id.nameplate_pic_iv, R.id.record_pic_iv, R.id.machinefault_rl_view, R.id.next_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_view:
                // Confirm simply closes the screen, since nothing here is editable.
                finish();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.machine_rl_view:
                setViewVisible(mMachineRlView, mWorkView, mMachineMore);
                setfaultViewVisible();
                setpersonViewVisible();
                // The index passed to setmachineViewVisible marks the section to leave alone: 0
                // machine, 1 instruction, 2 machine fault, 3 customer opinion, 4 handle opinion, 5
                // remarks.
                setmachineViewVisible(0);
                break;
            case R.id.instruction_rl_view:
                setViewVisible(mInstructionRlView, mChildRela, mInstrutionMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(1);
                break;
            case R.id.customerOpinion_rl_view:
                setViewVisible(mCustomerOpinionRlView, mCustomerChildRela, mCustomerMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(3);
                // Sections lower on the page also scroll into view after toggling.
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;

            case R.id.handleOpinion_rl_view:
                setViewVisible(mHandleOpinionRlView, mHandleChildRela, mHandleMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(4);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;

            case R.id.remarks_rl_view:
                setViewVisible(mRemarksRlView, mRemarksChildRela, mRemarksMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(5);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.personpic_rl_view:
                // Toggles the personnel picture panel inline; setpersonViewVisible then closes the
                // fault picture panel, and -1 makes setmachineViewVisible close all six text
                // sections.
                if (mPersonaddpicView.getVisibility() == View.VISIBLE) {
                    mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
                    mPersonaddpicView.setVisibility(View.GONE);
                    mMore.setBackground(getResources().getDrawable(R.drawable.btn_open));
                } else {
                    mPersonpicRlView.setBackgroundResource(R.drawable.writehead_shape);
                    mPersonaddpicView.setVisibility(View.VISIBLE);
                    mMore.setBackground(getResources().getDrawable(R.drawable.panel_process_pop));
                }
                setpersonViewVisible();
                setmachineViewVisible(-1);
                break;

            case R.id.fault_rl_view:
                // Mirror of the personnel case: toggles the fault picture panel, closes the
                // personnel panel, and closes all text sections.
                if (mFaultaddpicView.getVisibility() == View.VISIBLE) {
                    mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
                    mFaultaddpicView.setVisibility(View.GONE);
                    mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_open));
                } else {
                    mFaultRlView.setBackgroundResource(R.drawable.writehead_shape);
                    mFaultaddpicView.setVisibility(View.VISIBLE);
                    mFaultMore.setBackground(getResources().getDrawable(R.drawable.panel_process_pop));
                }
                setfaultViewVisible();
                setmachineViewVisible(-1);
                break;

            case R.id.machinefault_rl_view:
                // Uses the LinearLayout variant of the toggle because this section's body is a
                // LinearLayout.
                setViewVisibleLin(mMachinefaultRlView, mFaultChildRela, mMachinefaultMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(2);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.new_pic_iv:
                // Before the response arrives the model is null, so a network hint is shown
                // instead; otherwise a one-item list is opened in the viewer at position 0.
                if (mRepairOrderModel == null) {
                    ToastUtils.showLongToast(this, getResources().getString(R.string.internet_link));
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, RepairOrderDetailActivity.this, list, "");
                }
                break;
            case R.id.part_pic_iv:
                if (mRepairOrderModel == null) {
                    ToastUtils.showLongToast(this, getResources().getString(R.string.internet_link));
                } else {
                    List<String> lispart = new ArrayList<>();
                    lispart.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, RepairOrderDetailActivity.this, lispart, "");
                }
                break;
            case R.id.nameplate_pic_iv:
                if (mRepairOrderModel == null) {
                    ToastUtils.showLongToast(this, getResources().getString(R.string.internet_link));
                } else {
                    List<String> listname = new ArrayList<>();
                    listname.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, RepairOrderDetailActivity.this, listname, "");
                }
                break;
            case R.id.record_pic_iv:
                if (mRepairOrderModel == null) {
                    ToastUtils.showLongToast(this, getResources().getString(R.string.internet_link));
                } else {
                    List<String> listrecord = new ArrayList<>();
                    listrecord.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, RepairOrderDetailActivity.this, listrecord, "");
                }
                break;

            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserFaultAddPicView(List<String> mPicList) {
        LayoutInflater inflater = getLayoutInflater();
        // removeAllViews detaches the placeholder too, so it is added back before the thumbnails
        // to stay first.
        mFaultAddPicLayout.removeAllViews();
        mFaultAddPicLayout.addView(mFaultAddPic);
        mFaultAddPic.setVisibility(View.GONE);
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            final ImageView pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            final TextView post = (TextView) view.findViewById(R.id.post);
            pho_delet.setVisibility(View.GONE);
            mFaultAddPicLayout.addView(view);
            // The index is kept in the item's own text view and parsed back on click, so each
            // listener finds its position without capturing the loop variable.
            post.setText("" + i);

            // Skips the Glide load when the activity is already destroyed and only logs.
            if (!isDestroyed()) {
                Glide.with(mContext)
                        .load(mPicList.get(i))
                        .apply(InitMachineStatusUtils.getOptions())
                        .into(pic_iv);
            } else {
                LogUtils.d("以销毁");
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the viewer on the full list passed in, starting at this item's stored
                    // index.
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), RepairOrderDetailActivity.this, mPicList, "");
                }
            });
        }
    }

    /**
     * Collapses the fault picture panel: background, visibility and arrow icon.
     */
    private void setpersonViewVisible() {
        mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mFaultaddpicView.setVisibility(View.GONE);
        mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_open));
    }

    /**
     * Collapses the personnel picture panel in the same way.
     */
    private void setfaultViewVisible() {
        mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mPersonaddpicView.setVisibility(View.GONE);
        mMore.setBackground(getResources().getDrawable(R.drawable.btn_open));
    }

    /**
     * Toggles a section: an open body is hidden with the collapsed background and open-arrow icon,
     * and a hidden body is shown with the header background and the other arrow.
     */
    private void setViewVisible(RelativeLayout relativeLayout, RelativeLayout mRelativeLayout, ImageView imageView) {
        if (mRelativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setBackgroundResource(R.drawable.kucunguanli_shape);
            mRelativeLayout.setVisibility(View.GONE);
            imageView.setBackground(getResources().getDrawable(R.drawable.btn_open));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.writehead_shape);
            mRelativeLayout.setVisibility(View.VISIBLE);
            imageView.setBackground(getResources().getDrawable(R.drawable.panel_process_pop));
        }
    }

    /**
     * Same toggle for a section whose body is a LinearLayout.
     */
    private void setViewVisibleLin(RelativeLayout relativeLayout, LinearLayout mRelativeLayout, ImageView imageView) {
        if (mRelativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setBackgroundResource(R.drawable.kucunguanli_shape);
            mRelativeLayout.setVisibility(View.GONE);
            imageView.setBackground(getResources().getDrawable(R.drawable.btn_open));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.writehead_shape);
            mRelativeLayout.setVisibility(View.VISIBLE);
            imageView.setBackground(getResources().getDrawable(R.drawable.panel_process_pop));
        }
    }

    /**
     * Collapses every text section except index j. There are six headers and six arrows, but only
     * five RelativeLayout bodies, because the machine-fault body sits alone in linearLayouts. So
     * for a header above index 2 the body index is one less. Example, j = 4: header 4, body 3 and
     * arrow 4 are removed, and the loop closes the remaining five. An index of -1 removes nothing,
     * so all six close.
     */
    private void setmachineViewVisible(int j) {
        List<RelativeLayout> relativeLayoutList = new ArrayList<>();
        List<RelativeLayout> relativeLayoutChildList = new ArrayList<>();
        List<LinearLayout> linearLayouts = new ArrayList<>();
        List<ImageView> relativeLayoutMoreList = new ArrayList<>();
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

        relativeLayoutMoreList.add(mMachineMore);
        relativeLayoutMoreList.add(mInstrutionMore);
        relativeLayoutMoreList.add(mMachinefaultMore);
        relativeLayoutMoreList.add(mCustomerMore);
        relativeLayoutMoreList.add(mHandleMore);
        relativeLayoutMoreList.add(mRemarksMore);

        // Removing j's entries keeps the lists aligned, so the loop leaves that section as it is;
        // the body index shift mirrors the loop's i - 1 rule.
        if (j >= 0 && j < 2) {
            relativeLayoutList.remove(j);
            relativeLayoutChildList.remove(j);
            relativeLayoutMoreList.remove(j);
        } else if (j > 2) {
            relativeLayoutList.remove(j);
            relativeLayoutChildList.remove(j - 1);
            relativeLayoutMoreList.remove(j);
        } else if (j == 2) {
            relativeLayoutList.remove(j);
            linearLayouts.remove(0);
            mRemarksChildRela.setVisibility(View.GONE);
            relativeLayoutMoreList.remove(j);
        }

        for (int i = 0; i < relativeLayoutList.size(); i++) {
            if (i >= 0 && i < 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                relativeLayoutChildList.get(i).setVisibility(View.GONE);
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_open));
            } else if (i > 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                relativeLayoutChildList.get(i - 1).setVisibility(View.GONE);
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_open));
            } else if (i == 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                // linearLayouts is empty only after the j == 2 case, which keeps the open
                // machine-fault body from being closed.
                if (linearLayouts.size() != 0) {
                    mFaultChildRela.setVisibility(View.GONE);
                }
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_open));
            }
        }

    }

    /**
     * Inflates one replaced-part row into addreturn_selectfault_view, gives it the next comMark
     * id, wires a scrollable name and registers its holder in lsvh, so the caller can fill it with
     * lsvh.get(i).
     */
    private void addPartFailue() {
        comMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_listview_detail_item_layout, null);
        childView.setId(comMark);

        ViewHolder vh = new ViewHolder();

        vh.parts_name_view = (TextView) childView.findViewById(R.id.parts_name_view);
        vh.parts_num_view = (TextView) childView.findViewById(R.id.parts_num_view);
        // The name scrolls inside its own box; touchListener stops the enclosing scroll view from
        // taking the drag.
        vh.parts_name_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        vh.parts_name_view.setOnTouchListener(touchListener);


        vh.parts_num_view.setVisibility(View.VISIBLE);


        addreturn_selectfault_view.addView(childView);
        lsvh.add(vh);
        ls_childView.add(childView);

    }

    /**
     * Same as addPartFailue for culprit rows: inflates into mAddSelectfaultView, gives it the next
     * disasterComMark id and registers the holder in dislsvh.
     */
    private void addDisasterPartFailue() {
        disasterComMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_huoshou_item_layout, null);
        childView.setId(disasterComMark);

        DisasterViewHolder vh = new DisasterViewHolder();

        vh.parts_disnamell_view = (RelativeLayout) childView.findViewById(R.id.parts_disnamell_view);
        vh.parts_disname_view = (TextView) childView.findViewById(R.id.parts_disname_view);
        vh.select_disfailuremodel_view = (RelativeLayout) childView.findViewById(R.id.select_disfailuremodel_view);
        vh.select_disfailuresystem_view = (RelativeLayout) childView.findViewById(R.id.select_disfailuresystem_view);

        vh.selectdisfault_type_view = (TextView) childView.findViewById(R.id.selectdisfault_type_view);
        vh.selectdissystem_type_view = (TextView) childView.findViewById(R.id.selectdissystem_type_view);

        vh.parts_disname_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        vh.parts_disname_view.setOnTouchListener(touchListener);


        mAddSelectfaultView.addView(childView);
        dislsvh.add(vh);
        ls_dischildView.add(childView);

    }


    /**
     * Holds the two text views of one replaced-part row.
     */
    public class ViewHolder {
        private TextView parts_name_view;
        private TextView parts_num_view;
    }

    /**
     * Holds the views of one culprit row; the handler fills only the name, fault-mode and
     * fault-system texts.
     */
    public class DisasterViewHolder {
        RelativeLayout parts_disnamell_view;
        TextView parts_disname_view;
        RelativeLayout select_disfailuremodel_view;
        RelativeLayout select_disfailuresystem_view;

        TextView selectdisfault_type_view;
        TextView selectdissystem_type_view;
    }

    /**
     * While a finger is down or moving on a scrollable name, the direct parent is asked not to
     * intercept, so the text scrolls instead of the page; lifting the finger allows intercepting
     * again. Returning false lets the TextView's own movement method still handle the event.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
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
}
