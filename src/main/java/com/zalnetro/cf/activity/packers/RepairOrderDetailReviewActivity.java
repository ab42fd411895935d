/*
 * Shows one repair order for review and lets the reviewer pass, reject or close it. initView binds
 * the views, makes the text fields read-only and fetches the order by repairId;
 * doHttpRequestThreeServices parses the reply into mRepairOrderModel and sends a message to the
 * handler, which fills the views, builds the photo strip and part rows, and starts a reverse
 * geocode of the end location. onRegeocodeSearched stores the resolved address in taskAddress,
 * which the route-map launch prefers over the server's address. Tapping a section header opens
 * that section and closes the others. The pass, reject and close buttons go through a confirm
 * dialog to a second request; when it succeeds, the screen posts a refresh event and finishes.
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
import com.zalnetro.cf.model.RepairOrderModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.ListDealwith;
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
 * 维修单详情--审核
 */

public class RepairOrderDetailReviewActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.back_view)
    ImageButton mBackView;   //返回
    @BindView(R.id.title_view)
    TextView mTitleView;     //标题
    @BindView(R.id.review_ll)
    LinearLayout mReviewLl;   //审核和驳回布局
    @BindView(R.id.plus_tiaozheng)
    TextView mPlusTiaozheng;  //调整
    @BindView(R.id.plus_trturn)
    TextView mPlusTrturn;     //退配件
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView; //scrollview
    @BindView(R.id.machine_rl_view)
    RelativeLayout mMachineRlView;  //机器信息布局
    @BindView(R.id.machine_title_view)
    TextView mMachineTitleView;     //机器信息文字
    @BindView(R.id.machine_more)
    ImageView mMachineMore;         //机器信息箭头
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;        //产品型号
    @BindView(R.id.work_view)
    RelativeLayout mWorkView;       //工作小时数、行驶里程布局
    @BindView(R.id.distance) LinearLayout mDistance; //distance布局
    @BindView(R.id.worktime)
    LinearLayout mWorktime;         //worktime布局
    @BindView(R.id.workTime_view)
    EditText mWorkTimeView;         //工作小时数
    @BindView(R.id.workDistance_view)
    EditText mWorkDistanceView;      //行驶里程
    @BindView(R.id.instruction_rl_view)
    RelativeLayout mInstructionRlView; //机器指示布局
    @BindView(R.id.instruction_title_view)
    TextView mInstructionTitleView;   //机器指示
    @BindView(R.id.instrution_more)
    ImageView mInstrutionMore;        //机器指示箭头
    @BindView(R.id.child_rela)  RelativeLayout mChildRela; //机器指示内容布局
    @BindView(R.id.child_view) EditText mChildView;        //机器指示内容
    @BindView(R.id.machinefault_rl_view)
    RelativeLayout mMachinefaultRlView; //故障指示布局
    @BindView(R.id.machinefault_title_view)
    TextView mMachinefaultTitleView;    //故障指示
    @BindView(R.id.machinefault_more)
    ImageView mMachinefaultMore;        //故障指示箭头
    @BindView(R.id.fault_child_rela) LinearLayout mFaultChildRela;    //故障指示内容布局
    @BindView(R.id.fault_child_view) EditText mFaultChildView;        //故障指示内容
    @BindView(R.id.customerOpinion_rl_view)
    RelativeLayout mCustomerOpinionRlView; //客户意见布局
    @BindView(R.id.customerOpinion_title_view)
    TextView mCustomerOpinionTitleView;    //客户意见
    @BindView(R.id.customer_more)
    ImageView mCustomerMore;               //客户意见箭头
    @BindView(R.id.customer_child_rela) RelativeLayout mCustomerChildRela;  //客户意见内容布局
    @BindView(R.id.customer_child_view) EditText mCustomerChildView;        //客户意见内容
    @BindView(R.id.handleOpinion_rl_view)
    RelativeLayout mHandleOpinionRlView;    //处理意见布局
    @BindView(R.id.handleOpinion_title_view)
    TextView mHandleOpinionTitleView;       //处理意见
    @BindView(R.id.handle_more)
    ImageView mHandleMore;                  //处理意见箭头
    @BindView(R.id.handle_child_rela) RelativeLayout mHandleChildRela;      //处理意见内容布局
    @BindView(R.id.handle_child_view) EditText mHandleChildView;            //处理意见内容
    @BindView(R.id.remarks_rl_view)
    RelativeLayout mRemarksRlView;          //备注布局
    @BindView(R.id.remarks_title_view)
    TextView mRemarksTitleView;             //备注
    @BindView(R.id.remarks_more)
    ImageView mRemarksMore;                 //备注箭头
    @BindView(R.id.remarks_child_rela) RelativeLayout mRemarksChildRela;    //内容布局
    @BindView(R.id.remarks_child_view) EditText mRemarksChildView;          //备注内容
    @BindView(R.id.personpic_rl_view)
    RelativeLayout mPersonpicRlView;        //个人图片布局
    @BindView(R.id.personpic_title_view)
    TextView mPersonpicTitleView;           //个人图片
    @BindView(R.id.more)
    ImageView mMore;                        //个人图片箭头
    @BindView(R.id.personaddpic_view)
    LinearLayout mPersonaddpicView;         //上传照片布局
    @BindView(R.id.fault_pic_iv) ImageView mFaultPicIv; //故障图片
    @BindView(R.id.fault_title_view)
    TextView mFaultTitleView;           //故障
    @BindView(R.id.fault_rl_view)
    RelativeLayout mFaultRlView;        //故障布局
    @BindView(R.id.fault_more)
    ImageView mFaultMore;               //故障箭头
    @BindView(R.id.faultaddpic_view)
    LinearLayout mFaultaddpicView;      //故障图片布局
    @BindView(R.id.fault_gridView)
    HorizontalScrollView mFaultGridView;
    @BindView(R.id.type_title_view)
    TextView mTypeTitleView;            //机器故障原因
    @BindView(R.id.type_rl_view)
    RelativeLayout mTypeRlView;         //机器故障原因布局
    @BindView(R.id.buy_prople_view)
    TextView mBuyPropleView;            //购买人
    @BindView(R.id.buy_phone_view)
    TextView mBuyPhoneView;             //购买人手机号
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;          //机器型号
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;          //机器编号
    @BindView(R.id.buytime_view)
    TextView mBuytimeView;              //购买日期
    @BindView(R.id.type_view)
    TextView mTypeView;                 //工单类型
    @BindView(R.id.fault_reason_view)
    TextView mFaultReasonView;          //故障原因
    @BindView(R.id.machine_code_finish_view)
    TextView mMachineCodeFinishView;    //机器编号
    @BindView(R.id.machine_finish_view)
    TextView mMachineFinishView;
    @BindView(R.id.cost_rl_view)
    RelativeLayout mCostRlView;         //行车路线布局
    @BindView(R.id.cost_finish_auto_view)
    TextView mCostFinishAutoView;       //公里数审核修改部分
    @BindView(R.id.cost_finish_view)
    TextView mCostFinishView;           //公里数
    @BindView(R.id.costtime_finish_auto_view)
    EditText mCosttimeFinishAutoView;           //行车工时修改部分
    @BindView(R.id.costtime_finish_view)
    EditText mCosttimeFinishView;               //行车工时
    @BindView(R.id.othercost_title_view)
    TextView mOthercostTitleView;
    @BindView(R.id.othercost_finish_auto_view)
    EditText mOthercostFinishAutoView;         //其他费用修改部分
    @BindView(R.id.othercost_finish_view)
    EditText mOthercostFinishView;             //其他费用
    @BindView(R.id.fault_add_pic_layout)
    LinearLayout pic_layout;
    @BindView(R.id.fault_add_pic)
    LinearLayout fault_add_pic;
    @BindView(R.id.fault_piccountdetection_view)
    TextView fault_piccountdetection_view;
    @BindView(R.id.new_pic_iv)
    ImageView new_pic_iv;
    @BindView(R.id.part_pic_iv)
    ImageView part_pic_iv;
    @BindView(R.id.nameplate_pic_iv)
    ImageView nameplate_pic_iv;
    @BindView(R.id.record_pic_iv)
    ImageView record_pic_iv;
    @BindView(R.id.turn_rl_view)
    RelativeLayout turn_rl_view;
    @BindView(R.id.turndown_view)
    Button turndown_view;
    /**
     * Holds the reviewer's reason. Its text is sent as remarks with every decision, and reject and
     * close are refused while it is empty. It is disabled when page is "reviewed".
     */
    @BindView(R.id.turndown_child_view)
    ContainsEmojiEditText turndown_child_view;
    @BindView(R.id.customer_wordcountdetection_view)
    TextView customer_wordcountdetection_view;
    @BindView(R.id.handle_wordcountdetection_view)
    TextView handle_wordcountdetection_view;
    @BindView(R.id.remarks_wordcountdetection_view)
    TextView remarks_wordcountdetection_view;
    @BindView(R.id.fault_wordcountdetection_view)
    TextView fault_wordcountdetection_view;
    @BindView(R.id.wordcountdetection_view)
    TextView wordcountdetection_view;
    @BindView(R.id.finish_view)
    TextView finish_view;
    /**
     * pass_view, turndown_view and close_view are disabled together once a decision request is
     * sent. They are enabled again either on a request error or on success, just before the screen
     * finishes.
     */
    @BindView(R.id.pass_view)
    Button pass_view;
    @BindView(R.id.close_view)
    Button close_view;
    @BindView(R.id.machine_img_view)
    CircleImageView machine_img_view;
    @BindView(R.id.machine_info_layout)
    RelativeLayout machine_info_layout;
    /**
     * Shown for fault types 0 and 1 and hidden for type 2. It frames the culprit-part rows that
     * addDisasterPartFailue adds to mAddSelectfaultView.
     */
    @BindView(R.id.newadd_parts_view)
    RelativeLayout mNewaddPartsView;
    @BindView(R.id.add_selectfault_view)
    LinearLayout mAddSelectfaultView;
    /**
     * Made visible only when the order's abnormal flag equals 1. It stays hidden when the flag is
     * null or has any other value.
     */
    @BindView(R.id.abnormal_txt)
    ImageView abnormal_txt;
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

    /**
     * Running view id for replacement-part rows. It is incremented before use, so the first row
     * built by addPartFailue gets id 1, the second id 2, and so on.
     */
    private int comMark;
    /**
     * Running view id for culprit-part rows. It counts separately from comMark and is also
     * incremented before use.
     */
    private int disasterComMark;
    /**
     * Read from the intent. It is sent both in the getRepairInfo URL and in the decision form, so
     * both requests refer to the same order.
     */
    private String repairId;
    /**
     * Stays null until the detail request succeeds. Click handlers that read it (dial, fault
     * thumbnails, route) check for null first, because a tap can arrive before the reply does.
     */
    private RepairOrderModel mRepairOrderModel;
    /**
     * The list position received in the intent, default 0. It is only sent back inside the
     * ReviewRefreshModel event after a successful decision.
     */
    private int postion;
    /**
     * Page mode from the intent. "reviewed" hides the decision buttons and locks the reason field,
     * and "waitreview" forces the reason area visible. initView calls equals on it, so the extra
     * must be present.
     */
    private String page;
    private List<String> mPicListFault;
    /**
     * URLs of the repair staff photos, collected from personFileInfo when the detail arrives. The
     * same list is handed to the image viewer when a thumbnail in the strip is tapped.
     */
    private List<String> mPicListGroupPhoto;
    //地址转换
    private GeocodeSearch mGeocodeSearch;
    /**
     * Message codes for the handler. 1 fills the screen from the fetched order, 2 scrolls the
     * page, and 3 completes a successful decision.
     */
    private static final int GET_DISPATCHDETAIL_SUCCESS = 1;
    private static final int SCROLLOWVIEW = 2;
    private  static final int REVIEW_SUCCESS=3;
    /**
     * Address resolved from the end location by reverse geocoding. It stays empty until
     * onRegeocodeSearched succeeds; while empty, the route screen receives the server's
     * taskAddress instead.
     */
    private String taskAddress="";

    /**
     * Container that addPartFailue appends replacement-part rows to. It lies inside
     * newaddreturn_parts_view, which is shown only for fault type 0.
     */
    @BindView(R.id.addreturn_selectfault_view)
    LinearLayout addreturn_selectfault_view;
    @BindView(R.id.newaddreturn_parts_view)
    RelativeLayout newaddreturn_parts_view;

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main looper. Network callbacks therefore touch the views only by sending it
     * messages or posting runnables, and those run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Fills the whole screen from mRepairOrderModel. It assumes the body, the result
                // and the nested lists read below are all non-null. It also dismisses the loading
                // dialog shown when the request started.
                case GET_DISPATCHDETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The null check must come first because comparing with == 1 unboxes the
                    // Integer, and unboxing null would throw.
                    if (mRepairOrderModel.getBody().getResult().getAbnormal()!=null&&mRepairOrderModel.getBody().getResult().getAbnormal()==1){
                        abnormal_txt.setVisibility(View.VISIBLE);
                    }else{
                        abnormal_txt.setVisibility(View.GONE);
                    }

                    InitMachineImageUtils.initMachineView(machine_img_view,mRepairOrderModel.getBody().getResult().getLineNum());
                    /**机器编号*/
                    InitMachineImageUtils.machineCode(RepairOrderDetailReviewActivity.this,mMachineCodeView,
                            mRepairOrderModel.getBody().getResult().getFactoryNum());
                    /**机器型号*/
                    InitMachineImageUtils.machineSerires(mRepairOrderModel.getBody().getResult().getSeriesName(),
                            mRepairOrderModel.getBody().getResult().getLineName(),
                            mMachineNameView);
                    mMachineNoView.setText("产品型号：" + mRepairOrderModel.getBody().getResult().getModelName());

                    /**购买人*/
                    InitMachineImageUtils.machineBuyname(mRepairOrderModel.getBody().getResult().getName(),mBuyPropleView);
                    /**购买人电话*/
                    InitMachineImageUtils.machineBaoxiuphone(mRepairOrderModel.getBody().getResult().getMobile(),mBuyPhoneView);
                    /**购买日期*/
                    InitMachineImageUtils.buyTime(mBuytimeView,mRepairOrderModel.getBody().getResult().getBuyTime());
                    /**维修类型*/
                    InitMachineImageUtils.repairType(mTypeView,mRepairOrderModel.getBody().getResult().getRepairType());
                    // A null fee leaves the field untouched, and an empty string shows "0". The
                    // examine-fee branch further down may overwrite this value again.
                    if (mRepairOrderModel.getBody().getResult().getOtherFee()!=null){
                        if (!mRepairOrderModel.getBody().getResult().getOtherFee().equals("")){
                            mOthercostFinishView.setText(mRepairOrderModel.getBody().getResult().getOtherFee());
                        }else{
                            mOthercostFinishView.setText("0");
                        }
                    }
                    // 32 and 33 are the same codes reviewRepair sends for reject and close, so an
                    // order already rejected or closed shows its earlier reason. Any other status
                    // hides the reason area.
                    if (mRepairOrderModel.getBody().getResult().getStatus()==32 || mRepairOrderModel.getBody().getResult().getStatus()==33){
                        turndown_child_view.setText(mRepairOrderModel.getBody().getResult().getRepairExamineRemarks());
                    }else{
                        turn_rl_view.setVisibility(View.GONE);
                    }
                    // Checked after the status test, so on the waiting-for-review page the reason
                    // area reappears even when the status hid it, and the reviewer can type a
                    // reason.
                    if(page.equals("waitreview")){
                        turn_rl_view.setVisibility(View.VISIBLE);
                    }
                    mMachineCodeFinishView.setText(mRepairOrderModel.getBody().getResult().getFactoryNum());   //机器编号

                    // The first four fault files fill four fixed image slots in order. Each slot
                    // is guarded by the list size, so an order with two files fills only
                    // new_pic_iv and part_pic_iv. Each is also guarded by isDestroyed, because
                    // Glide refuses to start a load for a destroyed activity.
                    if (!isDestroyed()&&  mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>0){
                        //故障图片
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFilePath()).apply(InitMachineStatusUtils.getOptions()).into(new_pic_iv);
                    }
                    if (!isDestroyed()&&  mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>1){
                        //故障图片
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFilePath()).apply(InitMachineStatusUtils.getOptions()).into(part_pic_iv);
                    }
                    if (!isDestroyed()&&  mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>2){
                        //故障图片
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFilePath()).apply(InitMachineStatusUtils.getOptions()).into(nameplate_pic_iv);
                    }
                    if (!isDestroyed()&&  mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>3){
                        //故障图片
                        Glide.with(mContext).load(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFilePath()).apply(InitMachineStatusUtils.getOptions()).into(record_pic_iv);
                    }

                    // The loop appends rather than replaces. initUserFaultAddPicView then rebuilds
                    // the strip from the whole list.
                    for (int i=0; i< mRepairOrderModel.getBody().getResult().getPersonFileInfo().size();i++){//维修人员的图片
                        mPicListGroupPhoto.add( mRepairOrderModel.getBody().getResult().getPersonFileInfo().get(i).getFilePath());
                    }
                    initUserFaultAddPicView(mPicListGroupPhoto);
                    // A negative value leaves the field at its layout default, and zero or more is
                    // shown as is. The same rule applies to drive distance below.
                    if (mRepairOrderModel.getBody().getResult().getUseTime()>=0){
                        mWorkTimeView.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getUseTime()));
                    }
                    if (mRepairOrderModel.getBody().getResult().getDriveDistance()>=0){
                        mWorkDistanceView.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getDriveDistance()));
                    }
                    // equals is called directly on each of these strings, so the server must send
                    // them non-null. An empty string keeps the layout's default text.
                    if (!mRepairOrderModel.getBody().getResult().getMachineInstruction().equals("")){
                        mChildView.setText(mRepairOrderModel.getBody().getResult().getMachineInstruction());
                    }
                    if (!mRepairOrderModel.getBody().getResult().getCustomerOpinion().equals("")){
                        mCustomerChildView.setText(mRepairOrderModel.getBody().getResult().getCustomerOpinion());
                    }
                    if (!mRepairOrderModel.getBody().getResult().getHandleOpinion().equals("")){
                        mHandleChildView.setText(mRepairOrderModel.getBody().getResult().getHandleOpinion());
                    }
                    if (!mRepairOrderModel.getBody().getResult().getRemarks().equals("")){
                        mRemarksChildView.setText(mRepairOrderModel.getBody().getResult().getRemarks());
                    }
                    if (!mRepairOrderModel.getBody().getResult().getFaultInstruction().equals("")){
                        mFaultChildView.setText("故障描述："+mRepairOrderModel.getBody().getResult().getFaultInstruction());
                    }

                    //审核修改部分
                    if (mRepairOrderModel.getBody().getResult().getExamineOtherFee().equals("")){
                        if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getOtherFee())){
                            mOthercostFinishView.setText(mRepairOrderModel.getBody().getResult().getOtherFee());
                        }
                    }else{//其他费用审核修改
                        // A non-empty examine fee means the reviewer adjusted the fee. The
                        // adjusted value appears in the extra field, and the original is struck
                        // through. Example: otherFee "50" and examineOtherFee "30" show 30 next to
                        // a struck-out 50, while an empty otherFee shows a struck-out "0".
                        mOthercostFinishAutoView.setVisibility(View.VISIBLE);
                        mOthercostFinishAutoView.setText(mRepairOrderModel.getBody().getResult().getExamineOtherFee());
                        if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getOtherFee())){
                            mOthercostFinishView.setText(mRepairOrderModel.getBody().getResult().getOtherFee());
                        }else{
                            mOthercostFinishView.setText("0");
                        }
                        mOthercostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }

                    // Same pattern as the fee. An empty examine time shows only workTime;
                    // otherwise the examined time is shown beside the struck-out workTime.
                    if (mRepairOrderModel.getBody().getResult().getExamineTime().equals("")){
                        mCosttimeFinishView.setText("" + mRepairOrderModel.getBody().getResult().getWorkTime());
                    }else{//工时审核修改
                        mCosttimeFinishAutoView.setVisibility(View.VISIBLE);
                        mCosttimeFinishAutoView.setText(mRepairOrderModel.getBody().getResult().getExamineTime());

                        mCosttimeFinishView.setText("" + mRepairOrderModel.getBody().getResult().getWorkTime());
                        mCosttimeFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }

                    // Same pattern for distance, using examineDistance against repairDistance.
                    if (mRepairOrderModel.getBody().getResult().getExamineDistance().equals("")){
                        mCostFinishView.setText("" + mRepairOrderModel.getBody().getResult().getRepairDistance());
                    }else{//公里数审核修改
                        mCostFinishAutoView.setVisibility(View.VISIBLE);
                        mCostFinishAutoView.setText(mRepairOrderModel.getBody().getResult().getExamineDistance());

                        mCostFinishView.setText("" + mRepairOrderModel.getBody().getResult().getRepairDistance());
                        mCostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }
                    // Runs after the distance branch, so for repair types 2, 3 and 5 the distance
                    // text always ends as "0". Any strike-through set above stays on the field.
                    if (mRepairOrderModel.getBody().getResult().getRepairType() == 2 ||mRepairOrderModel.getBody().getResult().getRepairType() == 3 ||
                            mRepairOrderModel.getBody().getResult().getRepairType() == 5){
                        mCostFinishView.setText("0");
                    }
                    //0 更换件维修  1调整维修  2保养
                    if (mRepairOrderModel.getBody().getResult().getFaultType()==0){
                        // Fault type 0 shows both part containers, type 1 only the culprit
                        // container, and type 2 neither. Any other value leaves the reason text
                        // and containers as the layout set them.
                        mFaultReasonView.setText(getResources().getString(R.string.replacement_repair));
                        mNewaddPartsView.setVisibility(View.VISIBLE);
                        newaddreturn_parts_view.setVisibility(View.VISIBLE);
                    }else if (mRepairOrderModel.getBody().getResult().getFaultType()==1){
                        mFaultReasonView.setText(getResources().getString(R.string.djustment_maintenance));
                        mNewaddPartsView.setVisibility(View.VISIBLE);
                        newaddreturn_parts_view.setVisibility(View.GONE);
                    }else if (mRepairOrderModel.getBody().getResult().getFaultType()==2){
                        mFaultReasonView.setText(getResources().getString(R.string.maintenance));
                        mNewaddPartsView.setVisibility(View.GONE);
                        newaddreturn_parts_view.setVisibility(View.GONE);
                    }
                    if(mRepairOrderModel.getBody().getResult().getFaultType()==1){//调整性维修
                        // Each pass appends one holder to dislsvh and then reads it back with
                        // get(i). This lines up only because dislsvh starts empty when this
                        // message is handled.
                        if(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size()!=0){
                            for (int i=0;i<mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size();i++){
                                addDisasterPartFailue();
                                dislsvh.get(i).parts_disname_view.setText("祸首件：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                dislsvh.get(i).selectdisfault_type_view.setText("故障模式："+mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                dislsvh.get(i).selectdissystem_type_view.setText("故障系统："+mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                            }
                        }
                    }else if(mRepairOrderModel.getBody().getResult().getFaultType()==0){//更换性维修
                        // For replacement repair, culprit rows are built only when the replacement
                        // list is also non-empty. With no replaced parts, no culprit row appears
                        // even if firstFaults has entries.
                        if (mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size()!=0){
                            if(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size()!=0){
                                for (int i=0;i<mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size();i++){
                                    addDisasterPartFailue();
                                    dislsvh.get(i).parts_disname_view.setText("祸首件：" + mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                    dislsvh.get(i).selectdisfault_type_view.setText("故障模式："+mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                    dislsvh.get(i).selectdissystem_type_view.setText("故障系统："+mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                                }
                            }
                        }

                        // One row per replaced part, showing its name and count. lsvh.get(i) is
                        // the holder that addPartFailue just appended, so lsvh must also start
                        // empty.
                        for (int i=0;i<mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size();i++){
                            addPartFailue();
                            lsvh.get(i).parts_name_view.setText("更换件：" +mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getPartName());
                            lsvh.get(i).parts_num_view.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getCount()));
                        }
                    }
                    if(!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getEndLocation())){//终点位置
                        // The end location is stored as "longitude,latitude", so index 1 is passed
                        // as the latitude. Example: "116.40,39.90" asks for the address at
                        // latitude 39.90, longitude 116.40. Float.valueOf throws on a part that is
                        // not a number.
                        if(mRepairOrderModel.getBody().getResult().getEndLocation().split(",").length >= 2){
                            getAddressByLatlng(Float.valueOf(mRepairOrderModel.getBody().getResult().getEndLocation().split(",")[1]),Float.valueOf(mRepairOrderModel.getBody().getResult().getEndLocation().split(",")[0]));
                        }
                    }
                    break;
                case SCROLLOWVIEW:
                    // Sent as a message from the click handler, so the scroll runs on a later turn
                    // of the main loop, after the tapped section's visibility has been switched.
                    // It scrolls to the y900 dimension, where the lower sections sit.
                    mMyScrollView.smoothScrollTo(0,getResources().getDimensionPixelSize(R.dimen.y900));
                    break;
                case REVIEW_SUCCESS:
                    // The event carries the list position received in the intent, so whoever
                    // posted this screen can refresh that entry. The buttons are enabled again
                    // before finishing so the state is consistent if the event is handled
                    // synchronously.
                    EventBus.getDefault().post(new ReviewRefreshModel(postion));
                    mDialogUtils.dialogDismiss();
                    turndown_view.setEnabled(true);
                    pass_view.setEnabled(true);
                    close_view.setEnabled(true);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One dispatcher for every bound click. Section headers use the indices 0 to 5 that
     * setmachineViewVisible expects: machine, instruction, fault, customer, handle, remarks. -1
     * collapses all six.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.machine_rl_view,  R.id.instruction_rl_view, R.id.personpic_rl_view,R.id.fault_rl_view,
            R.id.new_pic_iv,R.id.part_pic_iv,R.id.nameplate_pic_iv,R.id.record_pic_iv,R.id.machinefault_rl_view,
            R.id.customerOpinion_rl_view,R.id.handleOpinion_rl_view,R.id.remarks_rl_view,R.id.cost_rl_view,R.id.pass_view,
    R.id.turndown_view,R.id.close_view,R.id.dial_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.dial_view:
                // The dial button may be tapped before the detail arrives. Nothing happens while
                // the model is null or the mobile number is empty.
                if(mRepairOrderModel!=null){
                    if(!mRepairOrderModel.getBody().getResult().getMobile().equals("")){
                        ListDealwith.diAl(mRepairOrderModel.getBody().getResult().getMobile(),this);
                    }
                }
                break;
            case R.id.machine_rl_view:
                // Toggles the tapped section first, then closes both photo sections and the other
                // five info sections. Passing this section's index keeps setmachineViewVisible
                // from undoing the toggle.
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
            case R.id.personpic_rl_view:
                // The staff-photo section toggles itself, closes the fault-photo section through
                // setpersonViewVisible, and passes -1 so every info section closes.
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

            case R.id.fault_rl_view:
                // The fault-photo section mirrors the staff-photo one. setfaultViewVisible closes
                // the staff photos, and -1 closes the info sections.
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
            case R.id.new_pic_iv:
                List<String> list=new ArrayList<>();
                // Each thumbnail opens the viewer with a one-item list at index 0. It uses the
                // same size guard that decided whether the slot was loaded, so an empty slot does
                // nothing.
                if(!isDestroyed()&& mRepairOrderModel!=null&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>0){
                    list.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, this,list,"");
                }
                break;
            case R.id.part_pic_iv:
                List<String> lispart=new ArrayList<>();
                if(!isDestroyed()&& mRepairOrderModel!=null&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>1){
                    lispart.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, this,lispart,"");
                }
                break;
            case R.id.nameplate_pic_iv:
                List<String> listname=new ArrayList<>();
                if(!isDestroyed()&& mRepairOrderModel!=null&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>2){
                    listname.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, this,listname,"");
                }
                break;
            case R.id.record_pic_iv:
                List<String> listrecord=new ArrayList<>();
                if(!isDestroyed()&&  mRepairOrderModel!=null&&mRepairOrderModel.getBody().getResult().getFaultFileInfo().size()>3){
                    listrecord.add(mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFilePath());
                    InitMachineStatusUtils.viewPluImg(0, this,listrecord,"");
                }
                break;
            case R.id.machinefault_rl_view://机器故障显示
                // The fault section's child is a LinearLayout, hence the Lin variant. This and the
                // three sections below also queue a scroll so the opened content comes into view.
                setViewVisibleLin(mMachinefaultRlView, mFaultChildRela, mMachinefaultMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(2);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.customerOpinion_rl_view://客户意见显示
                setViewVisible(mCustomerOpinionRlView, mCustomerChildRela, mCustomerMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(3);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.handleOpinion_rl_view://处理意见显示
                setViewVisible(mHandleOpinionRlView, mHandleChildRela, mHandleMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(4);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.remarks_rl_view://备注显示
                setViewVisible(mRemarksRlView, mRemarksChildRela, mRemarksMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(5);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.cost_rl_view:
                // The route screen needs both ends. A missing model or an empty start or end
                // location shows a toast instead.
                if(mRepairOrderModel==null||TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getStartLocation())||TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getEndLocation())){//非法
                    ToastUtils.showLongToast(this, "出发与到达地址有误");
                }else{//合法
                    // From API 23 on, fine location is requested at runtime and the route screen
                    // opens only once it is granted. Below that level the permission is granted at
                    // install, so the else branch starts the screen directly.
                    if(Build.VERSION.SDK_INT >= 23){//6.0以上的动态权限检测
                        PermissionUtils.checkPermission(RepairOrderDetailReviewActivity.this, "android.permission.ACCESS_FINE_LOCATION", new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                Intent intent = new Intent(RepairOrderDetailReviewActivity.this, PackerReviewRouteMapActivity.class);
                                // Prefers the reverse-geocoded address. taskAddress stays empty if
                                // the geocode has not returned yet or failed, and then the
                                // server's task address is used.
                                if(!TextUtils.isEmpty(taskAddress)){
                                    intent.putExtra("taskAddress",taskAddress);
                                }else{
                                    intent.putExtra("taskAddress",mRepairOrderModel.getBody().getResult().getTaskAddress());
                                }
                                intent.putExtra("startLocation", mRepairOrderModel.getBody().getResult().getStartLocation());
                                intent.putExtra("endLocation", mRepairOrderModel.getBody().getResult().getEndLocation());
                                startActivity(intent);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                // Both denial callbacks show the same dialog pointing to the app
                                // settings, whether or not the user asked not to be asked again.
                                ImageUtils.showToAppSettingDialog(RepairOrderDetailReviewActivity.this, getResources().getString(R.string.location));
                            }
                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                ImageUtils.showToAppSettingDialog(RepairOrderDetailReviewActivity.this, getResources().getString(R.string.location));
                            }
                        });
                    }else{
                        Intent intent = new Intent(this, PackerReviewRouteMapActivity.class);
                        intent.putExtra("startLocation", mRepairOrderModel.getBody().getResult().getStartLocation());
                        intent.putExtra("endLocation", mRepairOrderModel.getBody().getResult().getEndLocation());
                        if(!TextUtils.isEmpty(taskAddress)){
                            intent.putExtra("taskAddress",taskAddress);
                        }else{
                            intent.putExtra("taskAddress",mRepairOrderModel.getBody().getResult().getTaskAddress());
                        }
                        startActivity(intent);
                    }
                }
                break;
            case R.id.pass_view://通过
                // 14 is the pass code. Pass is allowed with an empty reason, while reject (32) and
                // close (33) require one.
                reviewRepair(14);
                break;
            case R.id.turndown_view://驳回
                if (TextUtils.isEmpty(turndown_child_view.getText().toString()))
                    ToastUtils.showLongToast(this, "请输入驳回理由");
                else
                    reviewRepair(32);
                break;
            case R.id.close_view://关闭
                if (TextUtils.isEmpty(turndown_child_view.getText().toString()))
                    ToastUtils.showLongToast(this, "请输入关闭理由");
                else
                    reviewRepair(33);
                break;
            default:
                break;
        }
    }



    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            repairId =intent.getStringExtra("repairId");
            postion=intent.getIntExtra("postion",0);
            page=intent.getStringExtra("page");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before any bound field is touched.
        // Otherwise every @BindView field is still null.
        setContentView(R.layout.activity_repair_order);
        ButterKnife.bind(this);
        mPicListFault=new ArrayList<>();
        mPicListGroupPhoto=new ArrayList<>();
        mTitleView.setText("维修单详情");
        mPlusTiaozheng.setVisibility(View.GONE);
        mPlusTrturn.setVisibility(View.GONE);
        if(page.equals("reviewed")){
            mReviewLl.setVisibility(View.GONE);
            turndown_child_view.setEnabled(false);
        }
        // The request is asynchronous, and its result reaches the handler only after initView
        // returns. That is why mGeocodeSearch, created at the end of this method, already exists
        // when the handler starts a geocode.
        doHttpRequestThreeServices("repair/getRepairInfo.do?repairId="+repairId,null);
        mReviewLl.bringToFront();
        // This screen only displays the submitted order. The repair fields and the counters shown
        // while editing are locked or hidden, and only the reason field stays editable.
        mWorkTimeView.setEnabled(false);  //工作小时数
        mWorkDistanceView.setEnabled(false);  //行驶里程数
        mChildView.setEnabled(false);                   //机器指示
        mCustomerChildView.setEnabled(false);           //客户意见
        mHandleChildView.setEnabled(false);             //处理意见
        mRemarksChildView.setEnabled(false);           //备注
        mFaultChildView.setEnabled(false);          //故障描述
        mMachineCodeFinishView.setEnabled(false);   //机器编号
        mCosttimeFinishView.setEnabled(false);      //行车工时
        mCosttimeFinishAutoView.setEnabled(false);  //行车工时审核修改部分
        mOthercostFinishAutoView.setEnabled(false);  //其他费用审核修改部分
        mOthercostFinishView.setEnabled(false);     //其他费用
        wordcountdetection_view.setVisibility(View.GONE);            //机器指示
        customer_wordcountdetection_view.setVisibility(View.GONE);  //客户意见
        handle_wordcountdetection_view.setVisibility(View.GONE);      //处理意见
        remarks_wordcountdetection_view.setVisibility(View.GONE);    //备注
        fault_wordcountdetection_view.setVisibility(View.GONE);      //机器故障原因
        fault_piccountdetection_view.setVisibility(View.GONE);       //机器故障图片

        mGeocodeSearch = new GeocodeSearch(this);  //创建地址转换监听对象
        mGeocodeSearch.setOnGeocodeSearchListener(this);  //为地址转换设置监听监听
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // Shared by both requests: the detail fetch and the decision post. The base path is fixed
        // here, and callers pass only the relative url plus an optional form. The loading dialog
        // shown now is dismissed by the handler on success or by the posted runnables on error.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.service.example:3589/app_system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The reply is routed by a substring of the url. The detail reply is parsed into
                // mRepairOrderModel before the message is sent, so the handler always reads a
                // model for the current reply. A decision reply carries no data, and success alone
                // finishes the screen.
                if(url.contains("repair/getRepairInfo.do?")){
                    mRepairOrderModel=gson.fromJson(result, RepairOrderModel.class);
                    handler.sendEmptyMessage(GET_DISPATCHDETAIL_SUCCESS);
                }else if (url.contains("repair/examineRepair.do?")){
                    handler.sendEmptyMessage(REVIEW_SUCCESS);
                }

            }
            @Override
            public void onError(String errStr) {
                // Errors are also routed by url. A failed fetch only dismisses the dialog, and the
                // screen stays empty.
                if(url.contains("repair/getRepairInfo.do?")){
                    onUiThreadToast(errStr);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();
                        }
                    });
                }else if (url.contains("repair/examineRepair.do?")){
                    // A failed decision enables the three buttons again, so the reviewer can retry
                    // after the toast.
                    onUiThreadToast(errStr);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();
                            turndown_view.setEnabled(true);
                            pass_view.setEnabled(true);
                            close_view.setEnabled(true);
                        }
                    });
                }

            }
            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token, every activity on the stack is removed before the shared
                // token-out handling runs.
                removeALLActivity(); //清除栈中所有activity
                RegularExpressionUtils.tokenOut(RepairOrderDetailReviewActivity.this,tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    public void onBackPressed() {
        // Calls finish explicitly after the default back handling. The back_view button reaches
        // this through onBackPressed as well.
        super.onBackPressed();
        finish();
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserFaultAddPicView(List<String> mPicList) {
        LayoutInflater inflater = getLayoutInflater();
        pic_layout.removeAllViews();//清除开始布局
        pic_layout.addView(fault_add_pic);//初始化按钮
        fault_add_pic.setVisibility(View.GONE);
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            ImageView pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            final TextView post = (TextView) view.findViewById(R.id.post);
            pho_delet.setVisibility(View.GONE);//删除按钮
            pic_layout.addView(view);
            // Each tile stores its own index as text in post, and the click listener parses it
            // back. Example: the third tile holds "2", so tapping it opens the viewer at index 2
            // over the whole list.
            post.setText("" + i);
            if(!isDestroyed()){
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            }else{
                LogUtils.d("以销毁");
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()),RepairOrderDetailReviewActivity.this,mPicList,"");
                }
            });
        }
    }

    /**
     * Despite its name, this collapses the fault-photo section: header background, content and
     * arrow.
     */
    private void setpersonViewVisible() {
        mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mFaultaddpicView.setVisibility(View.GONE);
        mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * Toggles one section. An open section gets the closed background and arrow and is hidden,
     * otherwise the reverse. This copy takes a LinearLayout because the fault section's content is
     * one.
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
     * 收起除当前项以外的其他信息项
     */
    private void setmachineViewVisible(int postion) {
        // Three parallel lists hold the six headers and arrows. The child list holds only five,
        // because the fault content is a LinearLayout kept apart in linearLayouts. So from the
        // fault section on, the child list index is one less than the header index.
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

        // Removes the kept section so it is not collapsed. For 3 to 5 the child removed is at
        // postion - 1. Example: for 3 the customer child sits at child index 2. For 2, only the
        // separate fault entry is dropped. For -1 nothing is removed, and every section closes.
        if (postion >= 0 && postion < 2) {
            relativeLayoutList.remove(postion);
            relativeLayoutChildList.remove(postion);
            relativeLayoutMoreList.remove(postion);
        } else if (postion > 2) {
            relativeLayoutList.remove(postion);
            relativeLayoutChildList.remove(postion - 1);
            relativeLayoutMoreList.remove(postion);
        } else if (postion == 2) {
            relativeLayoutList.remove(postion);
            linearLayouts.remove(0);
            relativeLayoutMoreList.remove(postion);
        }
        // Example for postion 3: the headers left are machine, instruction, fault, handle and
        // remarks. i = 0 and 1 close their own children, i = 2 closes the fault content, and i = 3
        // and 4 close child indices 2 and 3, which are handle and remarks. For postion 2, the
        // first condition holds for every i, because the five child entries then line up
        // one-to-one with the five remaining headers.
        for (int i = 0; i < relativeLayoutList.size(); i++) {
            if ((i >= 0 && i < 2) || postion == 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                relativeLayoutChildList.get(i).setVisibility(View.GONE);
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            } else if (i > 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                relativeLayoutChildList.get(i - 1).setVisibility(View.GONE);
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            } else if (i == 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                // linearLayouts is empty only when postion is 2, so the fault content is left
                // alone exactly when it is the section being kept.
                if (!linearLayouts.isEmpty()) {
                    mFaultChildRela.setVisibility(View.GONE);
                }
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            }
        }
    }

    /**
     * Despite its name, this collapses the staff-photo section: header background, content and
     * arrow.
     */
    private void setfaultViewVisible() {
        mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mPersonaddpicView.setVisibility(View.GONE);
        mMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * Same toggle as setViewVisibleLin, for sections whose content is a RelativeLayout.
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
        // Stores the formatted address only on a success code with a non-null address. On a
        // failure, taskAddress keeps its last value, which is empty if no geocode has succeeded
        // yet.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null) {
            taskAddress=result.getRegeocodeAddress().getFormatAddress();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
    /**
     * One inflated row per replaced part. ls_childView and lsvh grow together, so the same index
     * refers to the same row in both.
     */
    private List<View> ls_childView = new ArrayList<>();  //更换件维修所更换的配件
    private List<ViewHolder> lsvh = new ArrayList<>();
    /**
     * Inflates a replacement-part row, assigns the next comMark as its id, and appends it to
     * addreturn_selectfault_view. The caller fills the text through lsvh right after. The count
     * view is made visible because the layout may start with it hidden.
     */
    private void addPartFailue() {
        comMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_listview_detail_item_layout, null);   //给layout布局设置了一个id
        childView.setId(comMark);
        ViewHolder vh = new ViewHolder();
        vh.parts_name_view = (TextView) childView.findViewById(R.id.parts_name_view);

        vh.parts_num_view = (TextView) childView.findViewById(R.id.parts_num_view);
        // The part name scrolls inside its own view. touchListener keeps the outer ScrollView from
        // taking the drag while the finger is on it.
        vh.parts_name_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        vh.parts_name_view.setOnTouchListener(touchListener);
        vh.parts_num_view.setVisibility(View.VISIBLE);
        addreturn_selectfault_view.addView(childView);
        lsvh.add(vh);
        ls_childView.add(childView);
    }
    /**
     * One inflated row per culprit part. ls_dischildView and dislsvh grow together, so the same
     * index refers to the same row in both.
     */
    private List<View> ls_dischildView = new ArrayList<>();  //祸首件
    private List<DisasterViewHolder> dislsvh = new ArrayList<>();
    /**
     * Builds a culprit-part row the same way as addPartFailue, but numbered by disasterComMark and
     * appended to mAddSelectfaultView.
     */
    private void addDisasterPartFailue() {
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
        // The delete control is hidden because rows on this screen are read-only.
        vh.delete_disparts_view.setVisibility(View.GONE);
        mAddSelectfaultView.addView(childView);
        dislsvh.add(vh);
        ls_dischildView.add(childView);
    }
    /**
     * Cached lookups for one culprit row. The handler writes the part name, fault mode and fault
     * system into its text views.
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
     * Cached lookups for one replacement row, holding the part name and count views.
     */
    public class ViewHolder {
      private  TextView parts_name_view;
      private  TextView parts_num_view;
    }
    /**
     * On down and move, asks the parent not to intercept, so the touched text view can scroll its
     * own content. On up, it releases the parent again. It returns false, so the view still
     * handles the event itself.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };
    /**
     * Wires a SureAlertDialog for the given decision code: 14 pass, 32 reject, 33 close. Nothing
     * is sent unless the confirm callback fires, and cancel does nothing.
     */
    private  void  reviewRepair(final int type){
        SureAlertDialog sureGiveupAlertDialog=new SureAlertDialog(this,type);
        sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                // The form carries the order id, the decision code, the logged-in user's id from
                // mLoginModel, and the reason text. The reason is read at confirm time, so edits
                // made while the dialog is open are included.
                FormBody formBody=new FormBody.Builder()
                        .add("repairId",repairId)     //维修单id
                        .add("type",String.valueOf(type))      //审核状态
                        .add("userId",mLoginModel.getUid())    //登录人id
                        .add("remarks",turndown_child_view.getText().toString())    //审核备注
                        .build();
                doHttpRequestThreeServices("repair/examineRepair.do?",formBody);
                // The buttons are disabled after the request is queued. A second tap then cannot
                // send another decision while the first is pending, and they are enabled again
                // only through the success or error paths.
                turndown_view.setEnabled(false);
                pass_view.setEnabled(false);
                close_view.setEnabled(false);
            }

            @Override
            public void onDialogClicancle() {

            }
        });
    }



    /**
     * 根据经纬度获取地址
     */
    private void getAddressByLatlng(double lat, double log) {
        //坐标点的构造，经纬度
        LatLonPoint latLonPoint=new LatLonPoint(lat,log);
        //创建请求监听
        RegeocodeQuery mp = new RegeocodeQuery(latLonPoint,250, GeocodeSearch.AMAP);
        //发起通信请求监听
        mGeocodeSearch.getFromLocationAsyn(mp);
    }
}
