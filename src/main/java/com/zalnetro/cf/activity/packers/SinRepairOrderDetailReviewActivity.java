/*
 * Shows one repair order for review and lets the reviewer pass, turn it down or close it. initView
 * sends the detail request, and the HTTP callback parses the reply into mRepairOrderModel and
 * signals the handler. The handler then fills every section on the thread that created it and
 * starts a reverse lookup of the end location; the address it returns is kept in taskAddress for
 * the route map. Section headers work as an accordion: tapping one toggles its body and collapses
 * the rest. Each decision goes through a confirmation dialog and is posted to the server; on
 * success the screen broadcasts its list position and closes.
 */
package com.zalnetro.cf.activity.packers;

import android.Manifest;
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
import com.zalnetro.cf.eventmodel.ReviewRefreshModel;
import com.zalnetro.cf.model.RepairSinOrderModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Also serves as the geocoding listener, so the GeocodeSearch created in initView reports its
 * results to onRegeocodeSearched in this class.
 */
public class SinRepairOrderDetailReviewActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener{
    /**
     * Handler message codes for detail loaded, smooth scroll and review submitted; the values only
     * need to differ from one another.
     */
    private static final int GET_DISPATCHDETAIL_SUCCESS = 1;
    private static final int REVIEW_SUCCESS = 3;
    private static final int SCROLLOWVIEW = 2;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.machine_info_layout)
    RelativeLayout mMachineInfoLayout;
    @BindView(R.id.review_ll)
    LinearLayout mReviewLl;
    @BindView(R.id.personpic_rl_view)
    RelativeLayout mPersonpicRlView;
    @BindView(R.id.personaddpic_view)
    LinearLayout mPersonaddpicView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    /**
     * Parsed detail reply. It stays null until the first detail request succeeds, which is why the
     * cost and picture clicks test it before using it.
     */
    private RepairSinOrderModel mRepairOrderModel;
    /**
     * Order id taken from the launching intent; it is the query parameter of the detail request
     * and a form field of the review request.
     */
    private String repairId;
    @BindView(R.id.turn_rl_view)
    RelativeLayout turn_rl_view;
    @BindView(R.id.abnormal_txt)
    ImageView abnormal_txt;
    @BindView(R.id.selected_used)
    TextView selected_used;
    /**
     * Display mode from the intent, compared with "reviewed" in initView and with "waitreview" in
     * the handler. It must be supplied, since both places call equals on it.
     */
    private String page;
    /**
     * List position from the intent (0 when the extra is absent), returned unchanged in the
     * ReviewRefreshModel posted after a review succeeds.
     */
    private int postion;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Address from the reverse lookup. It starts empty, so the route-map launch falls back to the
     * server's task address until a lookup succeeds.
     */
    private String taskAddress="";
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = 17)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Binds the whole detail reply into the views. Order matters: some later blocks
                // overwrite text that earlier ones set, notably other fee and distance.
                case GET_DISPATCHDETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Abnormal is a boxed value, so it is tested for null first, which keeps the
                    // comparison's unboxing from throwing; only the value 1 shows the marker.
                    if (mRepairOrderModel.getBody().getResult().getAbnormal()!=null&&mRepairOrderModel.getBody().getResult().getAbnormal()==1){
                        abnormal_txt.setVisibility(View.VISIBLE);
                    }else {
                        abnormal_txt.setVisibility(View.GONE);
                    }
                    InitMachineImageUtils.initMachineView(mMachineImgView, mRepairOrderModel.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineCode(SinRepairOrderDetailReviewActivity.this, mMachineCodeView, mRepairOrderModel.getBody().getResult().getFactoryNum());
                    InitMachineImageUtils.machineSerires(mRepairOrderModel.getBody().getResult().getSeriesName(),
                            mRepairOrderModel.getBody().getResult().getLineName(),
                            mMachineNameView);
                    mMachineNoView.setText("产品型号：" + mRepairOrderModel.getBody().getResult().getModelName());
                    // With a brand name the line has three segments (use type, machine type,
                    // brand); without one it has two.
                    if (mRepairOrderModel.getBody().getResult().getMachineBrandName()!=null&&!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getMachineBrandName())){
                        selected_used.setText(getResources().getString(R.string.user_type)+"："+mRepairOrderModel.getBody().getResult().getUseTypeName()+";"+getResources().getString(R.string.machine_type)+"："+mRepairOrderModel.getBody().getResult().getMatchMachineName()+";配套品牌："+mRepairOrderModel.getBody().getResult().getMachineBrandName());
                    }else {
                        selected_used.setText(getResources().getString(R.string.user_type)+"："+mRepairOrderModel.getBody().getResult().getUseTypeName()+";配套类型："+mRepairOrderModel.getBody().getResult().getMatchMachineName());
                    }
                    InitMachineImageUtils.repairType(mTypeView, mRepairOrderModel.getBody().getResult().getRepairType());
                    // Repair types 2, 3 and 5 show a distance of "0". The distance block further
                    // down writes to the same view, so the identical check after that block
                    // decides what stays on screen.
                    if (mRepairOrderModel.getBody().getResult().getRepairType() == 2 ||
                            mRepairOrderModel.getBody().getResult().getRepairType() == 3 ||
                            mRepairOrderModel.getBody().getResult().getRepairType() == 5) {
                        mCostFinishView.setText("0");
                    }

                    // A null other fee leaves the view untouched, an empty one becomes "0", and
                    // any other value is shown as is; the audited-fee block below may set the view
                    // again.
                    if (mRepairOrderModel.getBody().getResult().getOtherFee() != null) {
                        if (!mRepairOrderModel.getBody().getResult().getOtherFee().equals("")) {
                            mOthercostFinishView.setText(mRepairOrderModel.getBody().getResult().getOtherFee());
                        } else {
                            mOthercostFinishView.setText("0");
                        }
                    }

                    // Claimed subsidy days and cost are filled only when days are present; the
                    // cost is not checked on its own.
                    if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getSubsidyDays())){
                        cost_time_finish_view.setText(mRepairOrderModel.getBody().getResult().getSubsidyDays());
                        time_cost_finish_view.setText(mRepairOrderModel.getBody().getResult().getSubsidyCost());
                    }

                    // An audited subsidy of "0" counts as not audited. Any other non-empty value
                    // sets strike-through flags and fills the audit views with the audited days
                    // and cost.
                    if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getExamineSubsidyDays())&&!mRepairOrderModel.getBody().getResult().getExamineSubsidyDays().equals("0")) {
                        cost_time_finish_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        audit_cost_time_finish_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        audit_cost_time_finish_view.setText(mRepairOrderModel.getBody().getResult().getExamineSubsidyDays());
                        audit_time_cost_finish_view.setText(mRepairOrderModel.getBody().getResult().getExamineSubsidyCost());
                    }

                    // Statuses 32 and 33 are the codes reviewRepair sends for turn-down and close.
                    // For those orders the earlier reviewer's remarks fill the reason input; other
                    // statuses hide the reason row.
                    if (mRepairOrderModel.getBody().getResult().getStatus()==32||mRepairOrderModel.getBody().getResult().getStatus()==33){
                       mTurndownChildView.setText(mRepairOrderModel.getBody().getResult().getRepairExamineRemarks());
                    }else {
                        turn_rl_view.setVisibility(View.GONE);
                    }

                    // In wait-review mode the reason row is shown whatever the status, because
                    // turn-down and close read their reason from it.
                    if (page.equals("waitreview")){
                        turn_rl_view.setVisibility(View.VISIBLE);
                    }
                    // The factory number appears both in the header code and in the finish-section
                    // field.
                    mMachineCodeFinishView.setText(mRepairOrderModel.getBody().getResult().getFactoryNum());

                    // Fault proof images map by position: entry 0 goes to the new-part view, 1 to
                    // the part view, 2 to the nameplate and 3 to the record. Each load is guarded
                    // by the list size, so a list of two fills only the first two views. Loads are
                    // skipped once the activity is destroyed; isDestroyed needs API 17, hence the
                    // annotation.
                    if (!isDestroyed()&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>0)
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mNewPicIv);
                    if (!isDestroyed()&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>1)
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mPartPicIv);
                    if (!isDestroyed()&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>2)
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mNameplatePicIv);
                    if (!isDestroyed()&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>3)
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFilePath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mRecordPicIv);

                    // Person photo paths are appended to mPicListGroupPhoto, which is not cleared
                    // here, and are then rendered as a thumbnail strip.
                    for (int i = 0; i < mRepairOrderModel.getBody().getResult().getPersonFileInfo().size(); i++) {
                        mPicListGroupPhoto.add(mRepairOrderModel.getBody().getResult().getPersonFileInfo().get(i).getFilePath());
                    }
                    initUserFaultAddPicView(mPicListGroupPhoto);
                    // These text fields are set only for non-empty values. Calling equals("") on
                    // the getters requires them to return non-null.
                    if (!mRepairOrderModel.getBody().getResult().getMachineInstruction().equals("")) {
                        mChildView.setText(mRepairOrderModel.getBody().getResult().getMachineInstruction());
                    }

                    if (!mRepairOrderModel.getBody().getResult().getCustomerOpinion().equals("")) {
                        mCustomerChildView.setText(mRepairOrderModel.getBody().getResult().getCustomerOpinion());
                    }

                    if (!mRepairOrderModel.getBody().getResult().getHandleOpinion().equals("")) {
                        mHandleChildView.setText(mRepairOrderModel.getBody().getResult().getHandleOpinion());
                    }

                    if (!mRepairOrderModel.getBody().getResult().getRemarks().equals("")) {
                        mRemarksChildView.setText(mRepairOrderModel.getBody().getResult().getRemarks());
                    }
                    if (!mRepairOrderModel.getBody().getResult().getFaultInstruction().equals("")) {
                        mFaultChildView.setText("故障描述：" + mRepairOrderModel.getBody().getResult().getFaultInstruction());
                    }

                    // When the audited other fee is empty, the claimed fee is shown if there is
                    // one. Otherwise the audited fee goes into the auto view and the claimed fee,
                    // or "0" when it is missing, is struck through.
                    if (mRepairOrderModel.getBody().getResult().getExamineOtherFee().equals("")){
                        if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getOtherFee())){
                            mOthercostFinishView.setText(mRepairOrderModel.getBody().getResult().getOtherFee());
                        }
                    }else {//审核过的
                        mOthercostFinishAutoView.setVisibility(View.VISIBLE);
                        mOthercostFinishAutoView.setText(mRepairOrderModel.getBody().getResult().getExamineOtherFee());
                        if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getOtherFee())){
                            mOthercostFinishView.setText(mRepairOrderModel.getBody().getResult().getOtherFee());
                        }else {
                            mOthercostFinishView.setText("0");
                        }
                        mOthercostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    // Work time here and distance below follow one pattern. An empty audited value
                    // shows only the claimed value; a present one fills the auto view, and the
                    // claimed value is struck through.
                    if (mRepairOrderModel.getBody().getResult().getExamineTime().equals("")){
                        mCosttimeFinishView.setText(""+mRepairOrderModel.getBody().getResult().getWorkTime());
                    }else {
                        mCosttimeFinishAutoView.setVisibility(View.VISIBLE);
                        mCosttimeFinishAutoView.setText(mRepairOrderModel.getBody().getResult().getExamineTime());
                        mCosttimeFinishView.setText(""+mRepairOrderModel.getBody().getResult().getWorkTime());
                        mCosttimeFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    if (mRepairOrderModel.getBody().getResult().getExamineDistance().equals("")){
                        mCostFinishView.setText(""+mRepairOrderModel.getBody().getResult().getRepairDistance());
                    }else {
                        mCostFinishAutoView.setVisibility(View.VISIBLE);
                        mCostFinishAutoView.setText(mRepairOrderModel.getBody().getResult().getExamineDistance());
                        mCostFinishView.setText(""+mRepairOrderModel.getBody().getResult().getRepairDistance());
                        mCostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    // Repeats the zero-distance rule after the distance block has written the
                    // claimed distance, so types 2, 3 and 5 always end up showing "0".
                    if (mRepairOrderModel.getBody().getResult().getRepairType() == 2 ||
                            mRepairOrderModel.getBody().getResult().getRepairType() == 3 ||
                            mRepairOrderModel.getBody().getResult().getRepairType() == 5) {
                        mCostFinishView.setText("0");
                    }

                    // The fault type selects the reason label and which part sections appear: 0
                    // shows both part sections, 1 only the first, 2 neither. Any other value
                    // leaves the label and sections as laid out.
                    if (mRepairOrderModel.getBody().getResult().getFaultType() == 0) {
                        mFaultReasonView.setText(getResources().getString(R.string.replacement_repair));
                        mNewaddPartsView.setVisibility(View.VISIBLE);//更换件
                        newaddreturn_parts_view.setVisibility(View.VISIBLE);//返还件
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 1) {
                        mFaultReasonView.setText(getResources().getString(R.string.djustment_maintenance));
                        mNewaddPartsView.setVisibility(View.VISIBLE);//更换件
                        newaddreturn_parts_view.setVisibility(View.GONE);//返还件
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 2) {
                        mFaultReasonView.setText(getResources().getString(R.string.maintenance));
                        mNewaddPartsView.setVisibility(View.GONE);
                        newaddreturn_parts_view.setVisibility(View.GONE);
                    }

                    // Each addDisasterPartFailue call appends exactly one holder to dislsvh. So
                    // dislsvh.get(i) is the row just added only if the list was empty before the
                    // loop, and the holder lists are never cleared. Rows therefore assume the
                    // detail is bound once.
                    if (mRepairOrderModel.getBody().getResult().getFaultType() == 1) {
                        if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                            for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                addDisasterPartFailue();
                                dislsvh.get(i).parts_disname_view.setText("祸首件：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                dislsvh.get(i).selectdisfault_type_view.setText("故障模式：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                dislsvh.get(i).selectdissystem_type_view.setText("故障系统：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                            }
                        }
                    }else if (mRepairOrderModel.getBody().getResult().getFaultType() == 0) {
                        // For type 0 nothing is listed unless the replacement list is non-empty.
                        // Then culprit rows come from firstFaults, and replacement rows with their
                        // counts come from faults; for example, two replacement entries produce
                        // lsvh[0] and lsvh[1].
                        if (mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size() != 0) {
                            if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                                for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                    addDisasterPartFailue();
                                    dislsvh.get(i).parts_disname_view.setText("祸首件：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                    dislsvh.get(i).selectdisfault_type_view.setText("故障模式：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                    dislsvh.get(i).selectdissystem_type_view.setText("故障系统：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                                }
                            }
                            for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size(); i++) {
                                addPartFailue();
                                lsvh.get(i).parts_name_view.setText("更换件：" + mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getPartName());
                                lsvh.get(i).parts_num_view.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getCount()));
                            }
                        }
                    }

                    // End location has the form "first,second". The second token is passed as
                    // latitude and the first as longitude, so "116.40,39.90" queries latitude
                    // 39.90 and longitude 116.40. Fewer than two tokens skip the lookup, and a
                    // token that is not a number makes Float.valueOf throw NumberFormatException.
                    if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getEndLocation())&&mRepairOrderModel.getBody().getResult().getEndLocation().split(",").length>=2)
                    getAddressByLatlng(Float.valueOf(mRepairOrderModel.getBody().getResult().getEndLocation().split(",")[1]),Float.valueOf(mRepairOrderModel.getBody().getResult().getEndLocation().split(",")[0]));
                    break;
                case SCROLLOWVIEW:
                    // Scrolls to the y900 dimension so the lower sections come into view after one
                    // of them is expanded.
                    mMyScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y900));
                    break;
                case REVIEW_SUCCESS:
                    // Subscribers receive the position this screen was opened with; the buttons
                    // are re-enabled and the dialog dismissed before the screen finishes.
                    EventBus.getDefault().post(new ReviewRefreshModel(postion));
                    mDialogUtils.dialogDismiss();
                    mTurndownView.setEnabled(true);
                    mPassView.setEnabled(true);
                    mCloseView.setEnabled(true);
                    finish();
                    break;

            }
        }
    };
    @BindView(R.id.costtime_finish_view)
    EditText mCosttimeFinishView;
    @BindView(R.id.cost_finish_view)
    TextView mCostFinishView;
    @BindView(R.id.costtime_finish_auto_view)
    EditText mCosttimeFinishAutoView;
    @BindView(R.id.cost_finish_auto_view)
    TextView mCostFinishAutoView;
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
    @BindView(R.id.child_rela)
    RelativeLayout mChildRela;
    @BindView(R.id.customer_child_rela)
    RelativeLayout mCustomerChildRela;
    @BindView(R.id.handle_child_rela)
    RelativeLayout mHandleChildRela;
    @BindView(R.id.remarks_child_rela)
    RelativeLayout mRemarksChildRela;
    @BindView(R.id.fault_child_rela)
    LinearLayout mFaultChildRela;
    @BindView(R.id.machine_code_finish_view)
    TextView mMachineCodeFinishView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.workDistance_view)
    EditText mWorkDistanceView;
    @BindView(R.id.newadd_parts_view)
    RelativeLayout mNewaddPartsView;
    @BindView(R.id.add_selectfault_view)
    LinearLayout mAddSelectfaultView;
    @BindView(R.id.addreturn_selectfault_view)
    LinearLayout addreturn_selectfault_view;
    @BindView(R.id.newaddreturn_parts_view)
    RelativeLayout newaddreturn_parts_view;
    @BindView(R.id.workTime_view)
    EditText mWorkTimeView;
    @BindView(R.id.machine_finish_view)
    TextView mMachineFinishView;
    @BindView(R.id.fault_reason_view)
    TextView mFaultReasonView;


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent=getIntent();
        if (intent!=null){
            repairId=intent.getStringExtra("repairId");
            postion=intent.getIntExtra("postion",0);
            page = intent.getStringExtra("page");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before any bound field is touched. The
        // picture lists are created here because the handler appends to them.
        setContentView(R.layout.activity_sin_repair_order);
        ButterKnife.bind(this);
        mPicListFault = new ArrayList<>();
        mPicListGroupPhoto = new ArrayList<>();
        mTitleView.setText("维修单详情");
        // The adjust and return add buttons are hidden because this screen only displays parts.
        mPlusTiaozheng.setVisibility(View.GONE);
        mPlusTrturn.setVisibility(View.GONE);
        // Reviewed mode hides the review button bar and locks the reason input, leaving the screen
        // read-only.
        if (page.equals("reviewed")){
            mReviewLl.setVisibility(View.GONE);
            mTurndownChildView.setEnabled(false);
        }
        // The detail request goes out before mGeocodeSearch is created below. The reply is handled
        // through a handler message, and the main thread processes that only after initView
        // returns, so the search object exists by then.
        doHttpRequestThreeServices("powerRepair/getPowerRepairInfo.do?" + "repairId=" + repairId, null);
        // bringToFront keeps the review bar drawn above its siblings in the same parent.
        mReviewLl.bringToFront();
        // Every order field is disabled because review only reads the order. The reason input
        // stays editable, and only outside reviewed mode.
        mWorkTimeView.setEnabled(false);
        mWorkDistanceView.setEnabled(false);
        mChildView.setEnabled(false);
        mCustomerChildView.setEnabled(false);
        mHandleChildView.setEnabled(false);
        mRemarksChildView.setEnabled(false);
        mFaultChildView.setEnabled(false);
        mMachineCodeFinishView.setEnabled(false);
        mCosttimeFinishView.setEnabled(false);
        mCosttimeFinishAutoView.setEnabled(false);
        mOthercostFinishAutoView.setEnabled(false);
        mOthercostFinishView.setEnabled(false);
        // The word and picture counters only matter while editing, so they are hidden.
        mWordcountdetectionView.setVisibility(View.GONE);
        mCustomerWordcountdetectionView.setVisibility(View.GONE);
        mHandleWordcountdetectionView.setVisibility(View.GONE);
        mRemarksWordcountdetectionView.setVisibility(View.GONE);
        mFaultWordcountdetectionView.setVisibility(View.GONE);
        mFaultPiccountdetectionView.setVisibility(View.GONE);
        // The listener is set before any lookup is issued, since results arrive only through
        // onRegeocodeSearched.
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // The loading dialog is shown for every request. The handler dismisses it after success,
        // and a posted runnable dismisses it after an error.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://api.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Replies are routed by the relative URL the request used. The detail path parses
                // the JSON into mRepairOrderModel before signalling; the examine path only
                // signals.
                if (url.contains("powerRepair/getPowerRepairInfo.do?")) {//详情
                    mRepairOrderModel = gson.fromJson(result, RepairSinOrderModel.class);
                    handler.sendEmptyMessage(GET_DISPATCHDETAIL_SUCCESS);
                } else if (url.contains("powerRepair/examinePowerRepair.do?")) {
                    handler.sendEmptyMessage(REVIEW_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Errors are shown as a toast and the dialog is dismissed through the handler.
                // After a failed review, the three buttons disabled in reviewRepair are re-enabled
                // so the reviewer can try again.
                if (url.contains("powerRepair/getPowerRepairInfo.do?")) {//详情
                    onUiThreadToast(errStr);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();
                        }
                    });
                } else if (url.contains("powerRepair/examinePowerRepair.do?")) {
                    onUiThreadToast(errStr);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();
                            mTurndownView.setEnabled(true);
                            mPassView.setEnabled(true);
                            mCloseView.setEnabled(true);
                        }
                    });
                }

            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinRepairOrderDetailReviewActivity.this, tokenError);
            }
        });
    }


    @Override
    protected void doHttpRequestLockcar(final String url, FormBody formBody) {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Requires API 17 because the picture cases call isDestroyed.
     */
    @RequiresApi(api = 17)
    @OnClick({R.id.back_view, R.id.machine_rl_view, R.id.instruction_rl_view, R.id.machinefault_rl_view, R.id.personpic_rl_view,
            R.id.customerOpinion_rl_view, R.id.handleOpinion_rl_view, R.id.remarks_rl_view, R.id.cost_rl_view, R.id.fault_rl_view,
            R.id.pass_view, R.id.turndown_view,R.id.new_pic_iv, R.id.part_pic_iv, R.id.nameplate_pic_iv, R.id.record_pic_iv, R.id.close_view})
    public void onViewClicked(View view) {
        // Section headers form an accordion: 0 machine, 1 instruction, 2 machine fault, 3 customer
        // opinion, 4 handling opinion, 5 remarks. Each header toggles its own body, collapses both
        // photo sections and passes its index so setmachineViewVisible collapses the other five.
        switch (view.getId()) {
            case R.id.back_view://返回
                onBackPressed();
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
            case R.id.machinefault_rl_view:
                setViewVisibleLin(mMachinefaultRlView, mFaultChildRela, mMachinefaultMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(2);
                // The lower sections queue a scroll message, so the scroll runs after this click
                // handler has finished changing visibility.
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
            case R.id.personpic_rl_view:
                // The person-photo section toggles itself. It then collapses the fault-photo
                // section and, by passing -1, all six text sections.
                if (mPersonaddpicView.getVisibility() == View.VISIBLE) {
                    mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
                    mPersonaddpicView.setVisibility(View.GONE);
                    mMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                } else {
                    mPersonpicRlView.setBackgroundResource(R.drawable.writehead_shape);
                    mPersonaddpicView.setVisibility(View.VISIBLE);
                    mMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
                }
                setpersonViewVisible();
                setmachineViewVisible(-1);
                break;
            case R.id.cost_rl_view:
                // The route map needs a loaded order with both a start and an end location;
                // otherwise a toast appears and nothing else happens.
                if (mRepairOrderModel==null|| TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getStartLocation())||TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getEndLocation())){
                    ToastUtils.showLongToast(this, "出发与到达地址有误");
                }else {
                    // From Android 6.0 fine location is a runtime permission, so it is checked
                    // first. A refusal, with or without "don't ask again", leads to the settings
                    // dialog. Older versions grant it at install time, so the map opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtils.checkPermission(SinRepairOrderDetailReviewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                Intent intent = new Intent(SinRepairOrderDetailReviewActivity.this, PackerReviewRouteMapActivity.class);
                                // Prefers the reverse-geocoded address of the end location and
                                // falls back to the server's task address while the lookup has not
                                // succeeded.
                                if (!TextUtils.isEmpty(taskAddress)){
                                    intent.putExtra("taskAddress", taskAddress);
                                }else {
                                    intent.putExtra("taskAddress", mRepairOrderModel.getBody().getResult().getTaskAddress());
                                }
                                intent.putExtra("startLocation", mRepairOrderModel.getBody().getResult().getStartLocation());
                                intent.putExtra("endLocation", mRepairOrderModel.getBody().getResult().getEndLocation());
                                startActivity(intent);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {//拒绝了申请
                                ImageUtils.showToAppSettingDialog(SinRepairOrderDetailReviewActivity.this, getResources().getString(R.string.location));
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {//拒绝加勾选不在提醒
                                ImageUtils.showToAppSettingDialog(SinRepairOrderDetailReviewActivity.this, getResources().getString(R.string.location));
                            }
                        });
                    } else {
                        Intent intent = new Intent(this, PackerReviewRouteMapActivity.class);
                        intent.putExtra("startLocation", mRepairOrderModel.getBody().getResult().getStartLocation());
                        intent.putExtra("endLocation", mRepairOrderModel.getBody().getResult().getEndLocation());
                        if (!TextUtils.isEmpty(taskAddress)){
                            intent.putExtra("taskAddress", taskAddress);
                        }else {
                            intent.putExtra("taskAddress", mRepairOrderModel.getBody().getResult().getTaskAddress());
                        }
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fault_rl_view:
                if (mFaultaddpicView.getVisibility() == View.VISIBLE) {
                    mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
                    mFaultaddpicView.setVisibility(View.GONE);
                    mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                } else {
                    mFaultRlView.setBackgroundResource(R.drawable.writehead_shape);
                    mFaultaddpicView.setVisibility(View.VISIBLE);
                    mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
                }
                setfaultViewVisible();
                setmachineViewVisible(-1);
                break;
            // Passing needs no reason. Turn-down and close require text in the reason input, and
            // that text is sent as remarks.
            case R.id.pass_view:
                reviewRepair(14);
                break;
            case R.id.turndown_view:
                // A blank reason only shows a toast; no request is sent.
                if (TextUtils.isEmpty(mTurndownChildView.getText().toString())){
                    ToastUtils.showLongToast(SinRepairOrderDetailReviewActivity.this, "请输入驳回理由");
                }else {
                    reviewRepair(32);
                }
                break;
            case R.id.new_pic_iv://故障凭证
                List<String> list = new ArrayList<>();
                // Each proof thumbnail opens the viewer on a one-item list at position 0, and only
                // when that entry exists; the record view, for example, needs at least four fault
                // files.
                if (!isDestroyed() && mRepairOrderModel != null&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>0) {
                    list.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0,
                            SinRepairOrderDetailReviewActivity.this,
                            list, "");
                }
                break;
            case R.id.part_pic_iv://换件凭证
                List<String> lispart = new ArrayList<>();
                if (!isDestroyed() && mRepairOrderModel != null&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>1) {
                    lispart.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0,
                            SinRepairOrderDetailReviewActivity.this,
                            lispart, "");
                }
                break;
            case R.id.nameplate_pic_iv://铭牌凭证
                List<String> listname = new ArrayList<>();
                if (!isDestroyed() && mRepairOrderModel != null&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>2) {
                    listname.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0,
                            SinRepairOrderDetailReviewActivity.this,
                            listname, "");
                }
                break;
            case R.id.record_pic_iv://服务记录
                List<String> listrecord = new ArrayList<>();
                if (!isDestroyed() && mRepairOrderModel != null&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>3) {
                    listrecord.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0,
                            SinRepairOrderDetailReviewActivity.this,
                            listrecord, "");
                }
                break;
            case R.id.close_view:
                if (TextUtils.isEmpty(mTurndownChildView.getText().toString())){
                    ToastUtils.showLongToast(SinRepairOrderDetailReviewActivity.this, "请输入关闭理由");
                }else {
                    reviewRepair(33);
                }
                break;
        }
    }

    /**
     * Rebuilds the thumbnail strip from scratch. removeAllViews drops the old thumbnails, and the
     * add tile is put back first but hidden, since photos cannot be added here.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = 17)
    private void initUserFaultAddPicView(List<String> mPicList) {
        LayoutInflater inflater = getLayoutInflater();
        mFaultAddPicLayout.removeAllViews();
        mFaultAddPicLayout.addView(mFaultAddPic);
        mFaultAddPic.setVisibility(View.GONE);
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            ImageView pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            TextView post = (TextView) view.findViewById(R.id.post);
            pho_delet.setVisibility(View.GONE);
            mFaultAddPicLayout.addView(view);
            // The loop index is written into the post label and parsed back on click. Tapping the
            // third thumbnail therefore opens the viewer at position 2 over the whole list.
            post.setText(i + "");
            if (!isDestroyed()) {
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions())
                        .into(pic_iv);
            } else {
                LogUtils.d("以销毁");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()),
                            SinRepairOrderDetailReviewActivity.this,
                            mPicList, "");
                }
            });
        }

    }

    /**
     * Collapses the fault-photo section: resets its header, hides its body and closes its arrow.
     */
    private void setpersonViewVisible() {
        mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mFaultaddpicView.setVisibility(View.GONE);
        mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * The same toggle as setViewVisible, for the machine-fault section, whose body is a
     * LinearLayout.
     */
    private void setViewVisibleLin(RelativeLayout relativeLayout, LinearLayout mRelativeLayout, ImageView imageView) {
        if (mRelativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setBackgroundResource(R.drawable.kucunguanli_shape);
            mRelativeLayout.setVisibility(View.GONE);
            imageView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.writehead_shape);
            mRelativeLayout.setVisibility(View.VISIBLE);
            imageView.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
        }
    }

    /**
     * Collapses every text section except the one at index; -1 collapses all six. Headers and
     * arrows have six entries each. Bodies are split: five RelativeLayouts sit in one list, and
     * the machine-fault LinearLayout (position 2) sits in its own.
     */
    private void setmachineViewVisible(int index) {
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
        // For index 0 or 1, header, body and arrow share the same position. Above 2 the body sits
        // one position lower because the fault body is not in that list; index 4, for example,
        // removes header 4, body 3 (handling) and arrow 4.
        if (index >= 0 && index < 2) {
            relativeLayoutList.remove(index);
            relativeLayoutChildList.remove(index);
            relativeLayoutMoreList.remove(index);
        } else if (index > 2) {
            relativeLayoutList.remove(index);
            relativeLayoutChildList.remove(index - 1);
            relativeLayoutMoreList.remove(index);
        } else if (index == 2) {
            relativeLayoutList.remove(index);
            linearLayouts.remove(0);
            mRemarksChildRela.setVisibility(View.GONE);
            relativeLayoutMoreList.remove(index);
        }
        // Resets every remaining header and arrow. The fault body is hidden at position 2 only
        // when it was not the tapped section, which the emptied linearLayouts list signals. After
        // removal a body may pair with a neighbouring header, but every body except the tapped one
        // still ends up hidden.
        for (int i = 0; i < relativeLayoutList.size(); i++) {
            if (i >= 0 && i < 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                relativeLayoutChildList.get(i).setVisibility(View.GONE);
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            } else if (i > 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                relativeLayoutChildList.get(i - 1).setVisibility(View.GONE);
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            } else if (i == 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                if (linearLayouts.size() != 0) {
                    mFaultChildRela.setVisibility(View.GONE);
                }
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            }
        }
    }

    /**
     * Collapses the person-photo section: resets its header, hides its body and closes its arrow.
     */
    private void setfaultViewVisible() {
        mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mPersonaddpicView.setVisibility(View.GONE);
        mMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * Toggles one section. A visible body is hidden, with the header reset and the arrow closed;
     * otherwise the body is shown, with the header opened and the arrow open.
     */
    private void setViewVisible(RelativeLayout relativeLayout, RelativeLayout mRelativeLayout, ImageView imageView) {
        if (mRelativeLayout.getVisibility() == View.VISIBLE) {
            relativeLayout.setBackgroundResource(R.drawable.kucunguanli_shape);
            mRelativeLayout.setVisibility(View.GONE);
            imageView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.writehead_shape);
            mRelativeLayout.setVisibility(View.VISIBLE);
            imageView.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only a successful lookup that returns an address replaces taskAddress. A failure keeps
        // the previous value, which is empty at first.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null) {
            taskAddress=result.getRegeocodeAddress().getFormatAddress();
        }
    }

    /**
     * Only reverse lookups are issued here, so forward results need no handling.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    //组件名称集合表示的view
    private List<View> ls_childView = new ArrayList<>();
    /**
     * lsvh holds one holder per replacement row, and ls_childView holds the matching row views,
     * both in the order the rows were added.
     */
    private List<ViewHolder> lsvh = new ArrayList<>();
    //祸首件集合表示的view
    private List<View> ls_dischildView = new ArrayList<>();
    /**
     * The same pairing of holders and row views, for culprit rows.
     */
    private List<DisasterViewHolder> dislsvh = new ArrayList<>();
    /**
     * Inflates one replacement-part row into addreturn_selectfault_view. comMark is incremented
     * before use, so rows get ids 1, 2, 3 in order. The name text scrolls inside itself with the
     * help of touchListener, and the count view is shown.
     */
    private void addPartFailue() {
        comMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_listview_detail_item_layout, null);
        childView.setId(comMark);
        ViewHolder vh = new ViewHolder();
        vh.parts_name_view = (TextView) childView.findViewById(R.id.parts_name_view);
        vh.parts_num_view = (TextView) childView.findViewById(R.id.parts_num_view);
        vh.parts_name_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        vh.parts_name_view.setOnTouchListener(touchListener);
        vh.parts_num_view.setVisibility(View.VISIBLE);
        addreturn_selectfault_view.addView(childView);
        lsvh.add(vh);
        ls_childView.add(childView);
    }
    @BindView(R.id.cost_rl_view)
    RelativeLayout mCostRlView;
    @BindView(R.id.othercost_finish_view)
    EditText mOthercostFinishView;
    @BindView(R.id.othercost_finish_auto_view)
    EditText mOthercostFinishAutoView;
    @BindView(R.id.othercost_title_view)
    TextView mOthercostTitleView;
    @BindView(R.id.instruction_rl_view)
    RelativeLayout mInstructionRlView;
    @BindView(R.id.instruction_title_view)
    TextView mInstructionTitleView;
    @BindView(R.id.machinefault_rl_view)
    RelativeLayout mMachinefaultRlView;
    @BindView(R.id.machinefault_title_view)
    TextView mMachinefaultTitleView;
    @BindView(R.id.personpic_title_view)
    TextView mPersonpicTitleView;
    @BindView(R.id.customerOpinion_rl_view)
    RelativeLayout mCustomerOpinionRlView;
    @BindView(R.id.customerOpinion_title_view)
    TextView mCustomerOpinionTitleView;
    @BindView(R.id.handleOpinion_rl_view)
    RelativeLayout mHandleOpinionRlView;
    @BindView(R.id.handleOpinion_title_view)
    TextView mHandleOpinionTitleView;
    @BindView(R.id.remarks_rl_view)
    RelativeLayout mRemarksRlView;
    @BindView(R.id.remarks_title_view)
    TextView mRemarksTitleView;
    @BindView(R.id.fault_rl_view)
    RelativeLayout mFaultRlView;
    @BindView(R.id.fault_title_view)
    TextView mFaultTitleView;
    @BindView(R.id.fault_pic_iv)
    ImageView mFaultPicIv;
    @BindView(R.id.part_pic_iv)
    ImageView mPartPicIv;
    @BindView(R.id.nameplate_pic_iv)
    ImageView mNameplatePicIv;
    @BindView(R.id.record_pic_iv)
    ImageView mRecordPicIv;
    @BindView(R.id.new_pic_iv)
    ImageView mNewPicIv;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.customer_wordcountdetection_view)
    TextView mCustomerWordcountdetectionView;
    @BindView(R.id.handle_wordcountdetection_view)
    TextView mHandleWordcountdetectionView;
    @BindView(R.id.remarks_wordcountdetection_view)
    TextView mRemarksWordcountdetectionView;
    @BindView(R.id.fault_wordcountdetection_view)
    TextView mFaultWordcountdetectionView;
    @BindView(R.id.fault_piccountdetection_view)
    TextView mFaultPiccountdetectionView;
    @BindView(R.id.machine_rl_view)
    RelativeLayout mMachineRlView;
    @BindView(R.id.machine_title_view)
    TextView mMachineTitleView;
    @BindView(R.id.machine_more)
    ImageView mMachineMore;
    @BindView(R.id.instrution_more)
    ImageView mInstrutionMore;
    @BindView(R.id.machinefault_more)
    ImageView mMachinefaultMore;
    @BindView(R.id.more)
    ImageView mMore;
    @BindView(R.id.customer_more)
    ImageView mCustomerMore;
    @BindView(R.id.handle_more)
    ImageView mHandleMore;
    @BindView(R.id.remarks_more)
    ImageView mRemarksMore;
    @BindView(R.id.fault_more)
    ImageView mFaultMore;
    @BindView(R.id.pass_view)
    Button mPassView;
    @BindView(R.id.turndown_view)
    Button mTurndownView;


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
    private List<String> mPicListFault;
    private List<String> mPicListGroupPhoto;
    @BindView(R.id.fault_gridView)
    HorizontalScrollView mFaultGridView;
    @BindView(R.id.fault_add_pic_layout)
    LinearLayout mFaultAddPicLayout;
    @BindView(R.id.fault_add_pic)
    LinearLayout mFaultAddPic;
    @BindView(R.id.faultaddpic_view)
    LinearLayout mFaultaddpicView;
    @BindView(R.id.cost_time_finish_view)
    TextView cost_time_finish_view;
    @BindView(R.id.audit_cost_time_finish_view)
    TextView audit_cost_time_finish_view;
    @BindView(R.id.time_cost_finish_view)
    TextView time_cost_finish_view;
    @BindView(R.id.audit_time_cost_finish_view)
    TextView audit_time_cost_finish_view;

    @BindView(R.id.remarks_finish_view)
    TextView mRemarksFinishView;
    @BindView(R.id.machinefault_finish_view)
    TextView mMachinefaultFinishView;
    @BindView(R.id.handle_finish_view)
    TextView mHandleFinishView;
    @BindView(R.id.instrution_finish_view)
    TextView mInstrutionFinishView;
    @BindView(R.id.fault_finish_view)
    TextView mFaultFinishView;
    @BindView(R.id.plus_tiaozheng)
    TextView mPlusTiaozheng;
    @BindView(R.id.plus_trturn)
    TextView mPlusTrturn;
    @BindView(R.id.finish_view)
    TextView mFinishView;
    @BindView(R.id.customer_finish_view)
    TextView mCustomerFinishView;
    @BindView(R.id.distance)
    LinearLayout mDistance;
    @BindView(R.id.turndown_child_view)
    ContainsEmojiEditText mTurndownChildView;
    @BindView(R.id.type_rl_view)
    RelativeLayout mTypeRlView;
    @BindView(R.id.type_title_view)
    TextView mTypeTitleView;
    @BindView(R.id.type_view)
    TextView mTypeView;
    @BindView(R.id.close_view)
    Button mCloseView;
    @BindView(R.id.worktime)
    LinearLayout mWorktime;
    @BindView(R.id.work_view)
    RelativeLayout mWorkView;

    /**
     * Holds the name and count views of one replacement row.
     */
    public class ViewHolder {
        private TextView parts_name_view;
        private TextView parts_num_view;
    }

    /**
     * Holds the views of one culprit row. Only the name, mode and system texts receive values
     * here, and the delete button is hidden.
     */
    public class DisasterViewHolder {
        RelativeLayout parts_disnamell_view;
        RelativeLayout delete_disparts_view;
        TextView parts_disname_view;
        RelativeLayout select_disfailuremodel_view;
        RelativeLayout select_disfailuresystem_view;
        TextView selectdisfault_type_view;
        TextView selectdissystem_type_view;
    }

    /**
     * Row-id counters, kept separate so each container numbers its own rows from 1.
     */
    private int comMark;
    private int disasterComMark;//祸首件的用来标记的
    //使子视图的滚动不受父视图的影响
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

    /**
     * Inflates one culprit row into mAddSelectfaultView, numbered from 1 by disasterComMark. The
     * delete button is hidden because rows are read-only here.
     */
    private void addDisasterPartFailue() {
        disasterComMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_huoshou_item_layout, null);
        childView.setId(disasterComMark);
        DisasterViewHolder vh = new DisasterViewHolder();
        vh.parts_disnamell_view = (RelativeLayout) childView.findViewById(R.id.parts_disnamell_view);//祸首件的layout
        vh.delete_disparts_view = (RelativeLayout) childView.findViewById(R.id.delete_disparts_view);
        vh.parts_disname_view = (TextView) childView.findViewById(R.id.parts_disname_view);
        vh.select_disfailuremodel_view = (RelativeLayout) childView.findViewById(R.id.select_disfailuremodel_view);
        vh.select_disfailuresystem_view = (RelativeLayout) childView.findViewById(R.id.select_disfailuresystem_view);
        vh.selectdisfault_type_view = (TextView) childView.findViewById(R.id.selectdisfault_type_view);
        vh.selectdissystem_type_view = (TextView) childView.findViewById(R.id.selectdissystem_type_view);
        vh.parts_disname_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        vh.parts_disname_view.setOnTouchListener(touchListener);
        vh.delete_disparts_view.setVisibility(View.GONE);
        mAddSelectfaultView.addView(childView);
        dislsvh.add(vh);
        ls_dischildView.add(childView);
    }

    private void reviewRepair(int type) {//14通过33关闭32驳回
        // The dialog receives the decision code (14, 32 or 33), so one dialog class serves all
        // three decisions. Nothing is sent unless its confirm callback fires.
        SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(this, type);
        sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                // The form carries the order id, the decision code, the reviewer uid from
                // mLoginModel and whatever is in the reason input, which may be empty for a pass.
                FormBody formBody = new FormBody.Builder()
                        .add("repairId", repairId)
                        .add("type", String.valueOf(type))
                        .add("userId", mLoginModel.getUid())
                        .add("remarks", mTurndownChildView.getText().toString())
                        .build();
                doHttpRequestThreeServices("powerRepair/examinePowerRepair.do?", formBody);
                // The buttons are disabled after sending to block repeated submissions. Success
                // finishes the screen, and an error re-enables them.
                mTurndownView.setEnabled(false);
                mPassView.setEnabled(false);
                mCloseView.setEnabled(false);
            }

            @Override
            public void onDialogClicancle() {
            }
        });

    }

    // 地址和经纬度之间进行转换查询
    /**
     * 发起逆地理编码查询
     */
    private void getAddressByLatlng(double latitude,double longitude) {
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // 250f is the search radius in metres around the point. The query uses the AMAP coordinate
        // system, and its answer arrives later in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 250f, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }
}
