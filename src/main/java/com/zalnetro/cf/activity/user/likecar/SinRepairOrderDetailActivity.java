/*
 * Shows a read-only detail screen for one repair order, picked by the "repairId" intent extra.
 * initView binds the layout, disables the inputs and requests the order. The reply is parsed into
 * mRepairOrderModel and posted to the handler as GET_DISPATCHDETAIL_SUCCESS. The handler then
 * fills the text fields, loads the photos with Glide and builds part rows through
 * addDisasterPartFailue and addPartFailue, depending on the fault type. Taps on section headers in
 * onViewClicked expand one collapsible panel and collapse the others, and picture taps open a
 * viewer only once the model has arrived.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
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
import com.zalnetro.cf.model.RepairSinOrderModel;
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

/**
 * 维修单详情
 */
public class SinRepairOrderDetailActivity extends BaseActivity {

    /**
     * Message code posted after the detail reply is parsed. All view filling happens in
     * handleMessage for this code, not in the network callback.
     */
    private static final int GET_DISPATCHDETAIL_SUCCESS = 1;
    /**
     * Message code that scrolls the form down. It is posted after opening one of the lower
     * sections (machine fault, customer opinion, handle opinion, remarks) so the opened panel
     * moves toward view.
     */
    private static final int SCROLLOWVIEW = 2;

    @BindView(R.id.back)
    RelativeLayout mBackView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.more)
    ImageView mMore;
    @BindView(R.id.type_view)
    TextView mTypeView;
    @BindView(R.id.fault_title_view)
    TextView mFaultTitleView;
    @BindView(R.id.customer_more)
    ImageView mCustomerMore;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.finish_view)
    TextView mFinishView;
    @BindView(R.id.child_rela)
    RelativeLayout mChildRela;
    @BindView(R.id.child_view)
    EditText mChildView;
    @BindView(R.id.star)
    ImageView mStar;
    @BindView(R.id.customer_child_rela)
    RelativeLayout mCustomerChildRela;
    @BindView(R.id.customer_wordcountdetection_view)
    TextView mCustomerWordcountdetectionView;
    @BindView(R.id.customer_finish_view)
    TextView mCustomerFinishView;
    @BindView(R.id.customer_child_view)
    EditText mCustomerChildView;
    @BindView(R.id.star1)
    ImageView mStar1;
    @BindView(R.id.star3)
    ImageView mStar3;
    @BindView(R.id.new_pic_iv)
    ImageView mNewPicIv;
    @BindView(R.id.part_pic_iv)
    ImageView mPartPicIv;
    @BindView(R.id.nameplate_pic_iv)
    ImageView mNameplatePicIv;
    @BindView(R.id.record_pic_iv)
    ImageView mRecordPicIv;
    @BindView(R.id.faultaddpic_view)
    LinearLayout mFaultaddpicView;
    @BindView(R.id.fault_more)
    ImageView mFaultMore;
    @BindView(R.id.star6)
    ImageView mStar6;
    @BindView(R.id.v6)
    View mV6;
    @BindView(R.id.handle_wordcountdetection_view)
    TextView mHandleWordcountdetectionView;
    @BindView(R.id.handle_finish_view)
    TextView mHandleFinishView;
    @BindView(R.id.handle_child_rela)
    RelativeLayout mHandleChildRela;
    @BindView(R.id.handle_more)
    ImageView mHandleMore;
    @BindView(R.id.star5)
    ImageView mStar5;
    @BindView(R.id.v5)
    View mV5;
    @BindView(R.id.handle_child_view)
    EditText mHandleChildView;
    @BindView(R.id.star4)
    ImageView mStar4;
    @BindView(R.id.v4)
    View mV4;
    @BindView(R.id.remarks_wordcountdetection_view)
    TextView mRemarksWordcountdetectionView;
    @BindView(R.id.remarks_finish_view)
    TextView mRemarksFinishView;
    @BindView(R.id.remarks_child_rela)
    RelativeLayout mRemarksChildRela;
    @BindView(R.id.remarks_more)
    ImageView mRemarksMore;
    @BindView(R.id.remarks_child_view)
    EditText mRemarksChildView;
    @BindView(R.id.newadd_parts_view)
    RelativeLayout mNewaddPartsView;
    @BindView(R.id.add_selectfault_view)
    LinearLayout mAddSelectfaultView;
    /**
     * Audited subsidy cost. It is filled only when the examined subsidy days are present and not
     * "0".
     */
    @BindView(R.id.audit_time_cost_finish_view)
    TextView audit_time_cost_finish_view;
    /**
     * Audited subsidy days. Its text is struck through as soon as claimed subsidy days exist, and
     * it receives the examined days when those are non-empty and not "0".
     */
    @BindView(R.id.audit_cost_time_finish_view)
    TextView audit_cost_time_finish_view;

    /**
     * Disabled distance field. It shows the examined distance when there is one and otherwise the
     * repair distance.
     */
    @BindView(R.id.cost_finish_view)
    EditText mCostFinishView;
    /**
     * Disabled time field, filled the same way: examined time first, then work time.
     */
    @BindView(R.id.costtime_finish_view)
    EditText mCosttimeFinishView;

    /**
     * Claimed subsidy cost, filled from getSubsidyCost whenever subsidy days are present.
     */
    @BindView(R.id.time_cost_finish_view)
    TextView time_cost_finish_view;
    /**
     * Claimed subsidy days. They are struck through once a non-zero examined value is shown beside
     * them.
     */
    @BindView(R.id.cost_time_finish_view)
    TextView cost_time_finish_view;
    @BindView(R.id.fault_finish_view)
    TextView mFaultFinishView;
    @BindView(R.id.fault_reason_view)
    TextView mFaultReasonView;
    /**
     * Container that receives the rows built by addPartFailue.
     */
    @BindView(R.id.addreturn_selectfault_view)
    LinearLayout addreturn_selectfault_view;
    @BindView(R.id.newaddreturn_parts_view)
    RelativeLayout newaddreturn_parts_view;
    @BindView(R.id.distance)
    LinearLayout mDistance;
    @BindView(R.id.worktime)
    LinearLayout mWorktime;
    @BindView(R.id.next_view)
    Button mNextView;

    @BindView(R.id.plus_tiaozheng)
    TextView mPlusTiaozheng;
    @BindView(R.id.plus_trturn)
    TextView mPlusTrturn;

    @BindView(R.id.machine_rl_view)
    RelativeLayout mMachineRlView;
    @BindView(R.id.work_view)
    RelativeLayout mWorkView;
    @BindView(R.id.v2)
    View mV2;
    @BindView(R.id.v3)
    View mV3;
    @BindView(R.id.machine_more)
    ImageView mMachineMore;
    @BindView(R.id.instruction_rl_view)
    RelativeLayout mInstructionRlView;
    @BindView(R.id.instrution_more)
    ImageView mInstrutionMore;
    @BindView(R.id.customerOpinion_rl_view)
    RelativeLayout mCustomerOpinionRlView;
    @BindView(R.id.handleOpinion_rl_view)
    RelativeLayout mHandleOpinionRlView;
    @BindView(R.id.remarks_rl_view)
    RelativeLayout mRemarksRlView;
    @BindView(R.id.personpic_rl_view)
    RelativeLayout mPersonpicRlView;
    @BindView(R.id.fault_rl_view)
    RelativeLayout mFaultRlView;
    @BindView(R.id.machinefault_rl_view)
    RelativeLayout mMachinefaultRlView;
    @BindView(R.id.fault_child_rela)
    LinearLayout mFaultChildRela;

    @BindView(R.id.fault_child_view)
    EditText mFaultChildView;
    @BindView(R.id.personaddpic_view)
    LinearLayout mPersonaddpicView;
    @BindView(R.id.fault_gridView)
    HorizontalScrollView mFaultGridView;
    @BindView(R.id.fault_pic_iv)
    ImageView mFaultPicIv;
    @BindView(R.id.fault_add_pic)
    LinearLayout mFaultAddPic;
    @BindView(R.id.fault_add_pic_layout)
    LinearLayout mFaultAddPicLayout;
    @BindView(R.id.fault_wordcountdetection_view)
    TextView mFaultWordcountdetectionView;
    @BindView(R.id.fault_piccountdetection_view)
    TextView mFaultPiccountdetectionView;

    @BindView(R.id.machine_title_view)
    TextView mMachineTitleView;
    @BindView(R.id.machine_finish_view)
    TextView mMachineFinishView;
    @BindView(R.id.instruction_title_view)
    TextView mInstructionTitleView;
    @BindView(R.id.instrution_finish_view)
    TextView mInstrutionFinishView;
    @BindView(R.id.customerOpinion_title_view)
    TextView mCustomerOpinionTitleView;
    @BindView(R.id.handleOpinion_title_view)
    TextView mHandleOpinionTitleView;
    @BindView(R.id.remarks_title_view)
    TextView mRemarksTitleView;
    @BindView(R.id.personpic_title_view)
    TextView mPersonpicTitleView;
    @BindView(R.id.machinefault_title_view)
    TextView mMachinefaultTitleView;
    @BindView(R.id.machinefault_more)
    ImageView mMachinefaultMore;
    @BindView(R.id.machinefault_finish_view)
    TextView mMachinefaultFinishView;
    @BindView(R.id.type_rl_view)
    RelativeLayout mTypeRlView;
    @BindView(R.id.type_title_view)
    TextView mTypeTitleView;
    @BindView(R.id.workTime_view)
    EditText mWorkTimeView;
    @BindView(R.id.workDistance_view)
    EditText mWorkDistanceView;

    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;

    @BindView(R.id.placeholder_view)
    View mPlaceholderView;

    @BindView(R.id.repair_num_view)
    TextView repair_num_view;
    @BindView(R.id.machine_code_finish_view)
    TextView mMachineCodeFinishView;
    /**
     * One-line summary of use type and machine type, with the matched brand appended when one is
     * set.
     */
    @BindView(R.id.selected_used)
    TextView selected_used;


    /**
     * Counter used as the view id of each row from addDisasterPartFailue. It is pre-incremented,
     * so the first row gets id 1.
     */
    private int disasterComMark;
    /**
     * Same counter scheme for rows from addPartFailue; it is independent of disasterComMark, so
     * the two row kinds can share ids.
     */
    private int comMark;
    /**
     * Read from the intent in initIntentData and sent as the query parameter of the detail
     * request.
     */
    private String repairId;
    /**
     * Parsed detail reply. It stays null until onFinish runs, which is why the picture cases in
     * onViewClicked test it before indexing into it.
     */
    private RepairSinOrderModel mRepairOrderModel;
    /**
     * Created with no Looper argument while the activity is constructed, so it is bound to the
     * main thread's looper. Both message codes therefore update views on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint({"SetTextI18n", "HandlerLeak"})
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DISPATCHDETAIL_SUCCESS:
                    // Closes the loading dialog that doHttpRequestThreeServices opened before
                    // sending the request.
                    mDialogUtils.dialogDismiss();
                    // The confirm button appears only once data is on screen.
                    mNextView.setVisibility(View.VISIBLE);
                    InitMachineImageUtils.repairType(mTypeView, mRepairOrderModel.getBody().getResult().getRepairType());
                    repair_num_view.setText(mRepairOrderModel.getBody().getResult().getRepairNum());
                    mMachineCodeFinishView.setText(mRepairOrderModel.getBody().getResult().getFactoryNum());
                    // Glide throws when asked to load for a destroyed activity, so each load is
                    // guarded. Entries 0 to 3 of the fault file list feed the four photo slots, so
                    // the reply must carry at least four entries; onViewClicked uses the same
                    // indices.
                    if (!isDestroyed()) {
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                    }
                    if (!isDestroyed()) {
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                    }
                    if (!isDestroyed()) {
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                    }
                    if (!isDestroyed()) {
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                    }
                    // Appends every person photo path to mPicListGroupPhoto, which initView
                    // created empty. The whole list is then handed to initUserFaultAddPicView,
                    // whose click listeners keep a reference to it.
                    for (int i = 0; i < mRepairOrderModel.getBody().getResult().getPersonFileInfo().size(); i++) {
                        mPicListGroupPhoto.add(mRepairOrderModel.getBody().getResult().getPersonFileInfo().get(i).getFilePath());
                    }
                    initUserFaultAddPicView(mPicListGroupPhoto);
                    // Text is written only when the value is not "", so otherwise the layout's own
                    // text remains. Calling equals on the getter requires a non-null value.
                    if (!mRepairOrderModel.getBody().getResult().getMachineInstruction().equals("")) {
                        mChildView.setText(mRepairOrderModel.getBody().getResult().getMachineInstruction());
                    }
                    if (!mRepairOrderModel.getBody().getResult().getCustomerOpinion().equals("")) {
                        mCustomerChildView.setText(mRepairOrderModel.getBody().getResult().getCustomerOpinion());
                    }
                    // Claimed subsidy block. With subsidy days "3" and examined days "0", the
                    // claimed values appear and only the audit days view is struck. With examined
                    // days "2", the next block also strikes the claimed days and shows 2 in the
                    // audit view.
                    if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getSubsidyDays())) {
                        audit_cost_time_finish_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                        cost_time_finish_view.setText(mRepairOrderModel.getBody().getResult().getSubsidyDays());
                        time_cost_finish_view.setText(mRepairOrderModel.getBody().getResult().getSubsidyCost());
                    }
                    // An examined value of "0" is treated like an empty one, so the claimed
                    // figures stay unstruck.
                    if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getExamineSubsidyDays()) && !mRepairOrderModel.getBody().getResult().getExamineSubsidyDays().equals("0")) {
                        cost_time_finish_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                        audit_cost_time_finish_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                        audit_cost_time_finish_view.setText(mRepairOrderModel.getBody().getResult().getExamineSubsidyDays());
                        audit_time_cost_finish_view.setText(mRepairOrderModel.getBody().getResult().getExamineSubsidyCost());
                    }
                    if (!mRepairOrderModel.getBody().getResult().getHandleOpinion().equals("")) {
                        mHandleChildView.setText(mRepairOrderModel.getBody().getResult().getHandleOpinion());
                    }
                    if (!mRepairOrderModel.getBody().getResult().getRemarks().equals("")) {
                        mRemarksChildView.setText(mRepairOrderModel.getBody().getResult().getRemarks());
                    }

                    if (!mRepairOrderModel.getBody().getResult().getFaultInstruction().equals("")) {
                        // Prefixes the description with its label, so the disabled field reads as
                        // a single labelled line.
                        mFaultChildView.setText("故障描述：" + mRepairOrderModel.getBody().getResult().getFaultInstruction());
                    }

                    // The brand part is appended only when the brand is non-null and non-empty.
                    // Otherwise the summary ends after the machine type.
                    if (mRepairOrderModel.getBody().getResult().getMachineBrandName() != null && !TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getMachineBrandName())) {
                        selected_used.setText(getResources().getString(R.string.user_type) + "：" + mRepairOrderModel.getBody().getResult().getUseTypeName() + ";" + getResources().getString(R.string.machine_type) + "：" + mRepairOrderModel.getBody().getResult().getMatchMachineName() + ";配套品牌：" + mRepairOrderModel.getBody().getResult().getMachineBrandName());
                    } else {
                        selected_used.setText(getResources().getString(R.string.user_type) + "：" + mRepairOrderModel.getBody().getResult().getUseTypeName() + ";" + getResources().getString(R.string.machine_type) + "：" + mRepairOrderModel.getBody().getResult().getMatchMachineName());
                    }

                    // Fault type 0 shows both part containers, 1 shows only mNewaddPartsView, and
                    // 2 hides both. Any other value leaves the reason text and the visibility as
                    // the layout defines them.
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
                    // Type 1 lists only the first-fault rows. Type 0 lists them and then the
                    // replacement rows, but only when the replacement list is non-empty. Type 2
                    // adds no rows.
                    if (mRepairOrderModel.getBody().getResult().getFaultType() == 1) {
                        if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                            for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                // The row is added before it is written to. dislsvh.get(i) is the
                                // row just created only while dislsvh started empty, which holds
                                // because initView requests the detail once.
                                addDisasterPartFailue();
                                dislsvh.get(i).parts_disname_view.setText("祸首件：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                dislsvh.get(i).selectdisfault_type_view.setText("故障模式：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                dislsvh.get(i).selectdissystem_type_view.setText("故障系统：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                            }
                        }
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 0) {
                        if (mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size() != 0) {
                            // Under type 0, first-fault rows are shown only inside the non-empty
                            // replacement check. A reply with first faults but no replacements
                            // shows no rows at all.
                            if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                                for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                    addDisasterPartFailue();
                                    dislsvh.get(i).parts_disname_view.setText("祸首件：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                    dislsvh.get(i).selectdisfault_type_view.setText("故障模式：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                    dislsvh.get(i).selectdissystem_type_view.setText("故障系统：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                                }
                            }
                            for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size(); i++) {
                                // Each replacement row gets the part name and its count.
                                // lsvh.get(i) lines up with the new row because lsvh starts empty,
                                // like dislsvh.
                                addPartFailue();
                                lsvh.get(i).parts_name_view.setText("更换件：" + mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getPartName());
                                // String.valueOf turns the count into text; passing an int to
                                // setText would make it be read as a string resource id.
                                lsvh.get(i).parts_num_view.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getCount()));
                            }
                        }
                    }
                    // The examined distance takes precedence. For example, with an examined value
                    // of "" and a repair distance of 12, the field shows "12"; concatenating with
                    // "" produces text for setText.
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
                    // Scrolls to a fixed vertical offset taken from the y900 dimension, not to the
                    // position of the opened panel.
                    mMyScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y900));
                    break;
                default:
                    break;
            }
        }
    };

    private List<String> mPicListFault;
    /**
     * Filled from the person file list in the handler and shown by initUserFaultAddPicView. It
     * must exist before the reply arrives, so it is created in initView ahead of the request.
     */
    private List<String> mPicListGroupPhoto;

    /**
     * Built views and holders are kept in parallel lists. addPartFailue appends to ls_childView
     * and lsvh together, so index i of each refers to the same replacement row.
     */
    private List<View> ls_childView = new ArrayList<View>();
    private List<ViewHolder> lsvh = new ArrayList<ViewHolder>();

    /**
     * The same pairing for first-fault rows, appended together by addDisasterPartFailue.
     */
    private List<View> ls_dischildView = new ArrayList<View>();
    private List<DisasterViewHolder> dislsvh = new ArrayList<DisasterViewHolder>();
    /**
     * Holds the name and count views of one replacement row, so the handler can write them through
     * lsvh after the row is inflated.
     */
    public class ViewHolder {

        private TextView parts_name_view;
        private TextView parts_num_view;
    }

    @Override
    protected void initIntentData() {
        // If there is no intent or no extra, repairId stays null and is concatenated into the
        // request URL as is.
        Intent intent = getIntent();
        if (intent != null) {
            repairId = intent.getStringExtra("repairId");
        }
    }

    @Override
    protected void initStatusBar() {
        // White status bar with light mode, so the status icons are drawn dark and stay visible.
        StatusBarUtil.setColor(SinRepairOrderDetailActivity.this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(SinRepairOrderDetailActivity.this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set and bound before any bound field is touched. The picture lists
        // are created before the request, because its reply is consumed by the handler.
        setContentView(R.layout.activity_user_sin_write_order);
        ButterKnife.bind(this);
        mPicListFault = new ArrayList<>();
        mPicListGroupPhoto = new ArrayList<>();
        mTitleView.setText("维修单详情");
        mNextView.setText("确定");
        mPlusTiaozheng.setVisibility(View.GONE);
        mPlusTrturn.setVisibility(View.GONE);

        // Sent right away; the request is asynchronous, so the setup below runs before any reply
        // is handled. onFinish recognises this request by the path substring.
        doHttpRequestThreeServices("powerRepair/getPowerRepairInfo.do?repairId=" + repairId, null);

        // Every input is disabled because the screen only displays an order.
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
        // Word and picture counters belong to editing, so they are hidden here.
        mWordcountdetectionView.setVisibility(View.GONE);
        mCustomerWordcountdetectionView.setVisibility(View.GONE);
        mHandleWordcountdetectionView.setVisibility(View.GONE);
        mRemarksWordcountdetectionView.setVisibility(View.GONE);
        mFaultWordcountdetectionView.setVisibility(View.GONE);
        mFaultPiccountdetectionView.setVisibility(View.GONE);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/repair_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only the detail request is recognised. Its JSON is parsed with the inherited
                // gson, and all view work is left to the handler.
                if (url.contains("powerRepair/getPowerRepairInfo.do?")) {
                    mRepairOrderModel = gson.fromJson(result, RepairSinOrderModel.class);
                    handler.sendEmptyMessage(GET_DISPATCHDETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {

            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry, all activities are removed first and then the token error goes
                // to RegularExpressionUtils.tokenOut.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinRepairOrderDetailActivity.this, tokenError);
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

    /**
     * Toggles one section based on whether its child panel is currently visible. Collapsing sets
     * the kucunguanli_shape background and the btn_open arrow; expanding sets writehead_shape and
     * panel_process_pop. onViewClicked calls it before the collapse helpers.
     */
    private void setViewVisible(RelativeLayout mRelativeLayout, RelativeLayout mRelativeLayoutChild, ImageView imageView) {
        if (mRelativeLayoutChild.getVisibility() == View.VISIBLE) {
            mRelativeLayout.setBackgroundResource(R.drawable.kucunguanli_shape);
            mRelativeLayoutChild.setVisibility(View.GONE);
            imageView.setBackground(getResources().getDrawable(R.drawable.btn_open));
        } else {
            mRelativeLayout.setBackgroundResource(R.drawable.writehead_shape);
            mRelativeLayoutChild.setVisibility(View.VISIBLE);
            imageView.setBackground(getResources().getDrawable(R.drawable.panel_process_pop));
        }
    }

    /**
     * Same toggle for a section whose panel is a LinearLayout; it is used for the machine fault
     * section.
     */
    private void setViewVisibleLin(RelativeLayout mRelativeLayout, LinearLayout mRelativeLayoutChild, ImageView imageView) {
        if (mRelativeLayoutChild.getVisibility() == View.VISIBLE) {
            mRelativeLayout.setBackgroundResource(R.drawable.kucunguanli_shape);
            mRelativeLayoutChild.setVisibility(View.GONE);
            imageView.setBackground(getResources().getDrawable(R.drawable.btn_open));
        } else {
            mRelativeLayout.setBackgroundResource(R.drawable.writehead_shape);
            mRelativeLayoutChild.setVisibility(View.VISIBLE);
            imageView.setBackground(getResources().getDrawable(R.drawable.panel_process_pop));
        }
    }

    /**
     * Each header first toggles its own panel and then collapses the others. setmachineViewVisible
     * receives the section's index (0 to 5) so that its collapse loop skips that section and does
     * not undo the toggle.
     */
    @OnClick({R.id.back, R.id.nameplate_pic_iv, R.id.personpic_rl_view, R.id.machine_rl_view, R.id.instruction_rl_view, R.id.customerOpinion_rl_view, R.id.fault_rl_view, R.id.handleOpinion_rl_view, R.id.remarks_rl_view, R.id.new_pic_iv, R.id.part_pic_iv, R.id.record_pic_iv, R.id.machinefault_rl_view, R.id.next_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.next_view:
                finish();
                break;
            // The person photo panel is toggled inline. setpersonViewVisible then collapses the
            // fault photo panel, and the code -1 collapses all six text sections.
            case R.id.personpic_rl_view:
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
            // The fault photo panel is toggled inline. setfaultViewVisible collapses the person
            // photo panel, and -1 collapses all six text sections.
            case R.id.fault_rl_view:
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
            case R.id.machine_rl_view:
                setViewVisible(mMachineRlView, mWorkView, mMachineMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(0);
                break;
            case R.id.instruction_rl_view:
                setViewVisible(mInstructionRlView, mChildRela, mInstrutionMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(1);
                break;
            // Index 2 is the machine fault section, whose panel is a LinearLayout. It is therefore
            // toggled with setViewVisibleLin, and the form is scrolled down afterwards.
            case R.id.machinefault_rl_view:
                setViewVisibleLin(mMachinefaultRlView, mFaultChildRela, mMachinefaultMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(2);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.customerOpinion_rl_view:
                setViewVisible(mCustomerOpinionRlView, mCustomerChildRela, mCustomerMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(3);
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
            case R.id.new_pic_iv:
                // A tap before the reply arrives only shows a toast. After that, a one-item list
                // is opened at position 0, using the same fault file index that filled this slot
                // in the handler.
                if (mRepairOrderModel == null) {
                    ToastUtils.showLongToast(SinRepairOrderDetailActivity.this, getResources().getString(R.string.internet_link));
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, this, list, "");
                }
                break;
            case R.id.part_pic_iv:
                if (mRepairOrderModel == null) {
                    ToastUtils.showLongToast(SinRepairOrderDetailActivity.this, getResources().getString(R.string.internet_link));
                } else {
                    List<String> lispart = new ArrayList<>();
                    lispart.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, this, lispart, "");
                }
                break;
            case R.id.record_pic_iv:
                if (mRepairOrderModel == null) {
                    ToastUtils.showLongToast(SinRepairOrderDetailActivity.this, getResources().getString(R.string.internet_link));
                } else {
                    List<String> listrecord = new ArrayList<>();
                    listrecord.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, this, listrecord, "");
                }
                break;
            case R.id.nameplate_pic_iv:
                if (mRepairOrderModel == null) {
                    ToastUtils.showLongToast(SinRepairOrderDetailActivity.this, getResources().getString(R.string.internet_link));
                } else {
                    List<String> listname = new ArrayList<>();
                    listname.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, this, listname, "");
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserFaultAddPicView(final List<String> mPicList) {

        LayoutInflater inflater = getLayoutInflater();
        mFaultAddPicLayout.removeAllViews();
        mFaultAddPicLayout.addView(mFaultAddPic);
        mFaultAddPic.setVisibility(View.GONE);
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            ImageView pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            final TextView post = (TextView) view.findViewById(R.id.post);
            pho_delet.setVisibility(View.GONE);
            mFaultAddPicLayout.addView(view);
            post.setText("" + i);
            // The same destroyed-activity guard as in the handler; when it fails, the thumbnail is
            // left empty and a log line is written.
            if (!isDestroyed()) {
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            } else {
                LogUtils.d("以销毁");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), SinRepairOrderDetailActivity.this, mPicList, "");
                }
            });
        }
    }

    /**
     * Collapses the person photo panel, resetting its header and arrow.
     */
    private void setfaultViewVisible() {
        mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mPersonaddpicView.setVisibility(View.GONE);
        mMore.setBackground(getResources().getDrawable(R.drawable.btn_open));
    }

    /**
     * Collapses the fault photo panel, resetting its header and arrow.
     */
    private void setpersonViewVisible() {
        mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mFaultaddpicView.setVisibility(View.GONE);
        mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_open));
    }

    /**
     * Collapses every text section except the one with index code: 0 machine, 1 instruction, 2
     * machine fault, 3 customer opinion, 4 handle opinion, 5 remarks. A code of -1 collapses all
     * six. Headers and arrows are held in six-entry lists, but the panels are split: five
     * RelativeLayouts plus the machine fault LinearLayout in linearLayouts.
     */
    private void setmachineViewVisible(int code) {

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

        // The child list skips index 2, so header indices 3 to 5 map to child indices 2 to 4. This
        // explains the minus-one offsets below.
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

        // The chosen section is removed from the lists so that the loop leaves it alone. For code
        // 3, header 3 is removed together with child 2 (customer opinion); the loop then hides
        // child indices 2 and 3, which now hold the handle and remarks panels.
        if (code >= 0 && code < 2) {
            relativeLayoutList.remove(code);
            relativeLayoutChildList.remove(code);
            relativeLayoutMoreList.remove(code);
        } else if (code > 2) {
            relativeLayoutList.remove(code);
            relativeLayoutChildList.remove(code - 1);
            relativeLayoutMoreList.remove(code);
        } else if (code == 2) {
            relativeLayoutList.remove(code);
            linearLayouts.remove(0);
            mRemarksChildRela.setVisibility(View.GONE);
            relativeLayoutMoreList.remove(code);
        }
        // Loop indices 0 and 1 hide children at the same index. Above index 2, a child is reached
        // at i-1. At index 2, only the machine fault panel is hidden, and only while linearLayouts
        // still holds it.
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
                if (linearLayouts.size() != 0) {
                    mFaultChildRela.setVisibility(View.GONE);
                }
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_open));
            }
        }
    }

    /**
     * Shared by the part name views in both row kinds. On down or move, it asks the parent not to
     * intercept the gesture, so the text view can scroll its own content inside the ScrollView; on
     * up, it gives the gesture back.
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
            // Returning false lets the text view go on handling the event, so its scrolling still
            // works.
            return false;
        }
    };

    /**
     * Inflates one replacement-part row, gives it the next comMark id, wires up its name
     * scrolling, shows its count view and appends it to addreturn_selectfault_view. The handler
     * fills the row afterwards through lsvh.
     */
    private void addPartFailue() {
        comMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_listview_detail_item_layout, null);
        childView.setId(comMark);
        ViewHolder vh = new ViewHolder();
        vh.parts_name_view = (TextView) childView.findViewById(R.id.parts_name_view);
        vh.parts_num_view = (TextView) childView.findViewById(R.id.parts_num_view);
        // The name view scrolls its own text, and touchListener keeps the outer scroll view from
        // taking over the gesture.
        vh.parts_name_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        vh.parts_name_view.setOnTouchListener(touchListener);
        vh.parts_num_view.setVisibility(View.VISIBLE);
        addreturn_selectfault_view.addView(childView);
        lsvh.add(vh);
        ls_childView.add(childView);
    }

    /**
     * Inflates one first-fault row into mAddSelectfaultView, with the next disasterComMark id and
     * the same scrolling setup for the name. The handler writes the row's texts through dislsvh
     * right after this returns.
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
     * Views of one row from addDisasterPartFailue. The handler writes parts_disname_view,
     * selectdisfault_type_view and selectdissystem_type_view.
     */
    public class DisasterViewHolder {
        RelativeLayout parts_disnamell_view;
        TextView parts_disname_view;
        RelativeLayout select_disfailuremodel_view;
        RelativeLayout select_disfailuresystem_view;
        TextView selectdisfault_type_view;
        TextView selectdissystem_type_view;

    }
}
