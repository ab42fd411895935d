/*
 * Builds and saves a repair order for the dispatch record passed in the launching intent: machine
 * details, free-text opinions, fault photos, replacement and culprit part rows, distance, work
 * hours and subsidy days. On start it requests any order already saved on the server, and that
 * response (or its failure) fills the form and creates the first part rows. Network callbacks only
 * parse JSON into fields and post message codes; the handler then applies those results to the
 * views. Every photo upload or removal rebuilds the request model with writeRepair and posts it at
 * once. The Next button walks the user to the first unfinished section until becomeSubmit relabels
 * it for the final, validated submit; part rows live in parallel lists indexed by the row view's
 * 1-based id minus one.
 */
package com.zalnetro.cf.activity.packers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.UpdataThreepackerModel;
import com.zalnetro.cf.model.DayModel;
import com.zalnetro.cf.model.DispatchSinOederDetailModel;
import com.zalnetro.cf.model.FailureModel;
import com.zalnetro.cf.model.FailureSystemModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.model.RepairSinOrderModel;
import com.zalnetro.cf.model.SaleImageModel;
import com.zalnetro.cf.model.SinWriterRepaiModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.utils.EditInputFilter;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SinWriteOrderActivity extends BaseActivity {
    /**
     * Message codes for handler; network callbacks send one of these instead of touching views
     * themselves. Failure codes are the negatives of their success codes, so -2, -4 and -6 pair
     * with 2, 4 and 6.
     */
    private static final int SHANGCHUANTUPIAN_SUCCESS = 1;
    private static final int SHANGCHUANTUPIANPERSON_SUCCESS = 2;
    private static final int CREATREPAIR_SUCCESS = 3;
    private static final int BECOMESUBMIT = 5;
    private static final int PICSUBMIT = 6;
    private static final int SCROLLOWVIEW = 7;
    /**
     * Request code for the parts search screens launched from the two row listeners;
     * onActivityResult matches it outside its RESULT_OK block.
     */
    private static final int SEARCH_PART = 8;
    private static final int GET_FAILURE_MODEL_SUCCESS = 9;
    private static final int GET_FAILURE_SYSTEM_SUCCESS = 10;
    private static final int SCROLLOWVIEW_FAULTPIC = 11;
    private static final int SCROLLOWVIEW_PERSONPIC = 12;
    private static final int GET_DAY_SUCCESS = 13;
    /**
     * Compared with resultCode, not with msg.what: a part pick is accepted only when the search
     * screen finishes with result code 1, which is not RESULT_OK (-1). It shares its value with
     * SHANGCHUANTUPIAN_SUCCESS, but the two are never compared with each other.
     */
    private static final int SEARCH_PARTRE = 1;
    private static final int SELECT_MACHINE = 15;
    private static final int DECIMAL_DIGITS = 1;
    private static final int GETREPAIRDETAIL_SUCCESS = 4;
    private static final int SHANGCHUANTUPIANPERSON_FAUIL = -2;
    private static final int GETREPAIRDETAIL_FAUIL = -4;
    private static final int PICSUBMIT_FAIL = -6;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.next_view)
    Button mNextView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    /**
     * Factory number input. It must be non-empty before any part search or new row. submitRepair
     * checks its length against the product line, and the load handlers fill it from the saved
     * order or the dispatch record.
     */
    @BindView(R.id.machine_code_finish_view)
    EditText mMachineCodeFinishView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.selected_used)
    TextView selected_used;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.buytime_view)
    TextView mBuytimeView;
    /**
     * Subsidy row. initView hides it, and GETREPAIRDETAIL_SUCCESS shows it only when the saved
     * order carries subsidy days.
     */
    @BindView(R.id.time_cost_rl_view)
    RelativeLayout time_cost_rl_view;
    @BindView(R.id.time_cost_finish_view)
    TextView time_cost_finish_view;
    @BindView(R.id.cost_finish_view)
    EditText mCostFinishView;
    /**
     * Work hours input. becomeSubmit and sutmitAllRepair require it non-empty, and openItem checks
     * it last.
     */
    @BindView(R.id.costtime_finish_view)
    EditText mCosttimeFinishView;
    @BindView(R.id.othercost_finish_view)
    EditText mOthercostFinishView;
    @BindView(R.id.othercost_title_view)
    TextView mOthercostTitleView;
    /**
     * Machine-use text. When the saved order has none, it is prefilled from the dispatch record's
     * use type, machine type, sale type and, if present, its matching brand.
     */
    @BindView(R.id.child_view)
    EditText mChildView;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.customer_child_view)
    EditText mCustomerChildView;
    @BindView(R.id.customer_wordcountdetection_view)
    TextView mCustomerWordcountdetectionView;
    @BindView(R.id.handle_child_view)
    EditText mHandleChildView;
    @BindView(R.id.fault_remark_view)
    TextView fault_remark_view;
    @BindView(R.id.handle_wordcountdetection_view)
    TextView mHandleWordcountdetectionView;
    @BindView(R.id.remarks_child_view)
    EditText mRemarksChildView;
    @BindView(R.id.remarks_wordcountdetection_view)
    TextView mRemarksWordcountdetectionView;
    /**
     * Paired with mWorkDistanceView: finishViewVisibly marks the machine section done only when
     * both hold text.
     */
    @BindView(R.id.workTime_view)
    EditText mWorkTimeView;
    @BindView(R.id.workDistance_view)
    EditText mWorkDistanceView;
    @BindView(R.id.fault_child_view)
    EditText mFaultChildView;
    @BindView(R.id.fault_wordcountdetection_view)
    TextView mFaultWordcountdetectionView;
    @BindView(R.id.fault_reason_view)
    TextView mFaultReasonView;
    @BindView(R.id.addreturn_selectfault_view)
    LinearLayout addreturn_selectfault_view;
    @BindView(R.id.add_selectfault_view)
    LinearLayout mAddSelectfaultView;
    @BindView(R.id.newadd_parts_view)
    RelativeLayout mNewaddPartsView;
    @BindView(R.id.newaddreturn_parts_view)
    RelativeLayout newaddreturn_parts_view;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    /**
     * Horizontal strip holding the four single photo slots; SCROLLOWVIEW_FAULTPIC scrolls it to
     * its right end.
     */
    @BindView(R.id.new_gridView)
    HorizontalScrollView new_gridView;
    @BindView(R.id.fault_gridView)
    HorizontalScrollView mFaultGridView;
    @BindView(R.id.new_pic_iv)
    ImageView mNewPicIv;
    @BindView(R.id.new_pho_delet)
    ImageView mNewPhoDelet;
    @BindView(R.id.part_pic_iv)
    ImageView mPartPicIv;
    @BindView(R.id.part_pho_delet)
    ImageView mPartPhoDelet;
    @BindView(R.id.fault_pic_iv)
    ImageView mFaultPicIv;
    /**
     * Panel opened from fault_rl_view that holds the multi-photo strip built from
     * mPicListGroupPhoto. Opening it sets postion to 1, so picker results go to the group list.
     */
    @BindView(R.id.faultaddpic_view)
    LinearLayout mFaultaddpicView;
    @BindView(R.id.record_pho_delet)
    ImageView mRecordPhoDelet;
    @BindView(R.id.nameplate_pic_iv)
    ImageView mNameplatePicIv;

    @BindView(R.id.nameplate_pho_delet)
    ImageView mNameplatePhoDelet;
    @BindView(R.id.fault_add_pic)
    LinearLayout mFaultAddPic;
    /**
     * Container rebuilt by initUserFaultAddPicView. It is emptied, then mFaultAddPic is put back
     * as its first child, followed by one tile per photo.
     */
    @BindView(R.id.fault_add_pic_layout)
    LinearLayout mFaultAddPicLayout;
    /**
     * Panel opened from personpic_rl_view holding the four single photo slots. Opening it sets
     * postion to 0, so picker results fill the slot chosen by picType.
     */
    @BindView(R.id.personaddpic_view)
    LinearLayout mPersonaddpicView;

    @BindView(R.id.record_pic_iv)
    ImageView mRecordPicIv;
    @BindView(R.id.fault_piccountdetection_view)
    TextView mFaultPiccountdetectionView;
    @BindView(R.id.work_view)
    RelativeLayout mWorkView;
    @BindView(R.id.worktime)
    LinearLayout mWorktime;
    @BindView(R.id.child_rela)
    RelativeLayout mChildRela;
    @BindView(R.id.machine_rl_view)
    RelativeLayout mMachineRlView;
    @BindView(R.id.machine_more)
    ImageView mMachineMore;
    @BindView(R.id.distance)
    LinearLayout mDistance;
    @BindView(R.id.fault_child_rela)
    LinearLayout mFaultChildRela;
    @BindView(R.id.machinefault_rl_view)
    RelativeLayout mMachinefaultRlView;
    @BindView(R.id.machinefault_more)
    ImageView mMachinefaultMore;
    @BindView(R.id.customer_child_rela)
    RelativeLayout mCustomerChildRela;
    @BindView(R.id.customerOpinion_rl_view)
    RelativeLayout mCustomerOpinionRlView;
    @BindView(R.id.customer_more)
    ImageView mCustomerMore;
    @BindView(R.id.handle_child_rela)
    RelativeLayout mHandleChildRela;
    @BindView(R.id.handleOpinion_rl_view)
    RelativeLayout mHandleOpinionRlView;
    @BindView(R.id.handle_more)
    ImageView mHandleMore;
    @BindView(R.id.remarks_child_rela)
    RelativeLayout mRemarksChildRela;
    @BindView(R.id.remarks_rl_view)
    RelativeLayout mRemarksRlView;
    @BindView(R.id.remarks_more)
    ImageView mRemarksMore;
    @BindView(R.id.more)
    ImageView mMore;
    @BindView(R.id.personpic_rl_view)
    RelativeLayout mPersonpicRlView;
    @BindView(R.id.type_rl_view)
    RelativeLayout mTypeRlView;
    @BindView(R.id.fault_rl_view)
    RelativeLayout mFaultRlView;
    @BindView(R.id.fault_more)
    ImageView mFaultMore;
    /**
     * Done marker for the four single photo slots. It is shown only when all four file ids are
     * real ids rather than the " " placeholder.
     */
    @BindView(R.id.finish_view)
    TextView mFinishView;
    @BindView(R.id.instrution_finish_view)
    TextView mInstrutionFinishView;
    @BindView(R.id.costtime_title_view)
    TextView mCosttimeTitleView;
    @BindView(R.id.cost_title_view)
    TextView mCostTitleView;
    @BindView(R.id.customer_finish_view)
    TextView mCustomerFinishView;
    /**
     * Done marker for the group photo strip; finishViewVisibly shows it whenever
     * mPicListGroupPhoto is non-empty.
     */
    @BindView(R.id.fault_finish_view)
    TextView mFaultFinishView;
    @BindView(R.id.handle_finish_view)
    TextView mHandleFinishView;
    @BindView(R.id.machinefault_finish_view)
    TextView mMachinefaultFinishView;
    @BindView(R.id.remarks_finish_view)
    TextView mRemarksFinishView;
    @BindView(R.id.machine_finish_view)
    TextView mMachineFinishView;
    @BindView(R.id.instrution_more)
    ImageView mInstrutionMore;
    /**
     * Outer scroll view. The SCROLLOWVIEW messages scroll it to fixed dimension offsets so the
     * section just opened comes into view.
     */
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.cost_time_title_view)
    TextView cost_time_title_view;
    @BindView(R.id.cost_time_finish_view)
    TextView cost_time_finish_view;
    @BindView(R.id.machine_title_view)
    TextView mMachineTitleView;
    @BindView(R.id.machinefault_title_view)
    TextView mMachinefaultTitleView;
    @BindView(R.id.remarks_title_view)
    TextView mRemarksTitleView;
    @BindView(R.id.fault_title_view)
    TextView mFaultTitleView;
    @BindView(R.id.handleOpinion_title_view)
    TextView mHandleOpinionTitleView;
    @BindView(R.id.customerOpinion_title_view)
    TextView mCustomerOpinionTitleView;
    @BindView(R.id.instruction_title_view)
    TextView mInstructionTitleView;
    @BindView(R.id.personpic_title_view)
    TextView mPersonpicTitleView;
    @BindView(R.id.machine_code_title_view)
    TextView mMachineCodeTitleView;
    @BindView(R.id.type_title_view)
    TextView mTypeTitleView;
    @BindView(R.id.type_view)
    TextView mTypeView;
    @BindView(R.id.instruction_rl_view)
    RelativeLayout mInstructionRlView;

    /**
     * Last file prepared by submitPic; both upload success cases delete it if it still exists.
     * submitFaultPic uses a local File variable of the same name, so single-slot uploads leave
     * this field untouched.
     */
    private File file = null;
    /**
     * 1-based view id of the replacement row last touched. That row's entries in ls_childView,
     * lsvh and partNo sit at deletPostion - 1, and zero means no row has been touched yet.
     */
    private int deletPostion;
    /**
     * Same for culprit rows. It must be set before a failure mode, failure system or part search
     * starts, because the selector callback and onActivityResult write into row deletdisPostion -
     * 1 when the answer arrives later.
     */
    private int deletdisPostion;
    /**
     * Supplies replacement row ids. addPartFailue increments it and uses the new value, showDiaog
     * decrements it after renumbering, and a fault type switch resets it to 0. It therefore tracks
     * the row count and keeps each id equal to its list index plus one.
     */
    private int comMark;
    private SinWriterRepaiModel mWriterRepaiModel;
    /**
     * Same counter for culprit rows, used by addDisasterPartFailue and showDiaog and reset only
     * when maintenance is chosen.
     */
    private int disasterComMark;
    /**
     * View holders of the culprit rows, kept in the same order as ls_dischildView and dispartNo.
     */
    private List<DisasterViewHolder> dislsvh = new ArrayList<>();
    /**
     * These text snapshots are written only by writeRepair and read by openItem. openItem
     * therefore needs a prior writeRepair call, and before the first one they are null.
     */
    private String useTime;
    private String useDistance;
    private String machineInstruction;
    private String customerOpinion;
    private String handleOpinion;
    private String remarks;
    private String faultInstruction;
    /**
     * The four slot file ids joined with commas in the fixed order new, part, nameplate, record,
     * with " " standing in for an empty slot. For example, ids 101 and 103 in slots one and three
     * give "101, ,103, ".
     */
    private String faultFieldsSubmit;
    /**
     * Comma-joined group photo ids built by writeRepair from personFileIdsBefore; an empty string
     * when there are none.
     */
    private String personFieldSubmit;
    private DispatchSinOederDetailModel mDispatchSinOederDetailModel;
    private RepairSinOrderModel mRepairOrderModel;
    private SaleImageModel mSaleImageModel;
    /**
     * Paths of group photos already on the server, shown in the strip and capped at four by
     * addOrderPic. Index i here and in personFileIdsBefore refer to the same photo, so every
     * insertion and deletion touches both lists at the same position.
     */
    private List<String> mPicListGroupPhoto;
    private List<String> personFileIdsBefore;
    /**
     * Paths picked for the group strip but not yet uploaded. refreshFaultPic fills it, submitPic
     * sends it, and the upload success or failure case clears it.
     */
    private List<String> mPicListGroupPhotoNew;
    private ImageUploadModel mImageUploadModel;
    /**
     * Repair type sent with the order. It starts from the intent extra (-1 if absent), then takes
     * the saved order's type when that is non-zero, otherwise the dispatch record's; writeRepair
     * sets it again on every call.
     */
    private int repairType ;
    private FailureModel mFailureModel;
    private List<FailureModel.BodyBean.ResultListBean> failureList;
    private FailureSystemModel mFailureSystemModel;
    private List<FailureSystemModel.BodyBean.ResultListBean> failureSystemList;
    /**
     * Each slot has a path and a file id: a path of "" means no image to show, and an id of " "
     * (one space) means nothing uploaded. Every completeness check compares ids with " ", so
     * clearing a slot must restore exactly that placeholder, not an empty string.
     */
    private String newPicpath = "";
    private String newPicfield = " ";
    private String partPicpath = "";
    private String partPicfield = " ";
    private String nameplatePicpath = "";
    private String nameplatePicfield = " ";
    private String recordPicpath = "";
    private String recordPicfield = " ";
    /**
     * Camera and storage permissions, checked together before any picker opens on Android 6.0 and
     * later.
     */
    private String[] premission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Which photo is being picked: 1 new, 3 part, 4 nameplate, 5 record slot, 2 group strip, -1
     * before any pick. refreshFaultPic and both upload result cases branch on it, so it must not
     * change until an upload finishes; makeAddpicEnble helps by disabling the slots meanwhile.
     */
    private int picType = -1;
    /**
     * Local image directory created in initView; the confirm path of onBackPressed deletes its
     * contents through ImageUtils.deleteFileWen.
     */
    private File fileWen;

    /**
     * Receives every message the request callbacks post and turns the parsed models into view
     * state. It is the one place where responses reach the UI, so handling for a new response
     * belongs in a case here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Saved order arrived; mRepairOrderModel was assigned just before this message was
                // sent. Fields with saved values are filled and their section titles turned green,
                // while empty saved fields fall back to the dispatch record.
                case GETREPAIRDETAIL_SUCCESS:
                    mNextView.setEnabled(true);
                    // TextUtils.isEmpty also covers null, so an order with no subsidy days keeps
                    // the row hidden.
                    if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getSubsidyDays())) {
                        time_cost_rl_view.setVisibility(View.VISIBLE);
                        cost_time_finish_view.setText(mRepairOrderModel.getBody().getResult().getSubsidyDays());
                        time_cost_finish_view.setText(mRepairOrderModel.getBody().getResult().getSubsidyCost());
                    }
                    InitMachineImageUtils.repairType(mTypeView, mRepairOrderModel.getBody().getResult().getRepairType());
                    if (mRepairOrderModel.getBody().getResult().getRepairType() == 6) {
                        fault_remark_view.setVisibility(View.VISIBLE);
                    }
                    // A non-zero saved repair type wins; a saved 0 falls back to the dispatch
                    // record's type.
                    if (mRepairOrderModel != null && (mRepairOrderModel.getBody().getResult().getRepairType() != 0)) {
                        repairType = mRepairOrderModel.getBody().getResult().getRepairType();
                    } else {
                        repairType = mDispatchSinOederDetailModel.getBody().getResult().getRepairType();
                    }
                    // Types 2, 5 and 6 set distance to "0" and lock the field; every other type
                    // leaves it editable.
                    if ((mRepairOrderModel.getBody().getResult().getRepairType() == 2
                            || mRepairOrderModel.getBody().getResult().getRepairType() == 5)||mRepairOrderModel.getBody().getResult().getRepairType() == 6) {
                        mCostFinishView.setText("0");
                        mCostFinishView.setEnabled(false);
                    } else {
                        mCostFinishView.setEnabled(true);
                    }
                    if (mRepairOrderModel.getBody().getResult().getOtherFee() != null && !mRepairOrderModel.getBody().getResult().getOtherFee().equals("")) {
                        mOthercostFinishView.setText(mRepairOrderModel.getBody().getResult().getOtherFee());
                        mOthercostTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    // The factory number prefers the saved order and falls back to the dispatch
                    // record. Its title turns green only when the value shown is non-empty.
                    if (!mRepairOrderModel.getBody().getResult().getFactoryNum().equals("")) {
                        mMachineCodeFinishView.setText(mRepairOrderModel.getBody().getResult().getFactoryNum());
                        mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    } else {
                        mMachineCodeFinishView.setText(mDispatchSinOederDetailModel.getBody().getResult().getFactoryNum());
                        if (!mDispatchSinOederDetailModel.getBody().getResult().getFactoryNum().equals("")) {
                            mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                        }
                    }
                    if (!mRepairOrderModel.getBody().getResult().getFactoryNum().equals("")) {
                        mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    // Saved fault files fill slots by position: index 0 new, 1 part, 2 nameplate,
                    // 3 record. With two entries, for example, only the new and part slots get a
                    // path and id, and the other two stay "" and " ".
                    if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().size() != 0) {
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().size() > 0) {
                            newPicpath = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFilePath();
                        }
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().size() > 1) {
                            partPicpath = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFilePath();
                        }
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().size() > 2) {
                            nameplatePicpath = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFilePath();
                        }
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().size() > 3) {
                            recordPicpath = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFilePath();
                        }
                        // A slot with a path gets its image and its delete icon. The visible
                        // delete icon is what later makes a tap on the slot open the preview
                        // instead of the picker. Glide is skipped once the activity is destroyed.
                        if (!newPicpath.equals("")) {
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(newPicpath).apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                            }
                            mNewPhoDelet.setVisibility(View.VISIBLE);
                        }
                        if (!partPicpath.equals("")) {
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(partPicpath).apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                            }
                            mPartPhoDelet.setVisibility(View.VISIBLE);
                        }
                        if (!nameplatePicpath.equals("")) {
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(nameplatePicpath).apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                            }
                            mNameplatePhoDelet.setVisibility(View.VISIBLE);
                        }
                        if (!recordPicpath.equals("")) {
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(recordPicpath).apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                            }
                            mRecordPhoDelet.setVisibility(View.VISIBLE);
                        }
                        // Index 0 is read without a size check because this block runs only for a
                        // non-empty list. A saved empty id becomes the " " placeholder.
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFileId().equals("")) {
                            newPicfield = " ";
                        } else {
                            newPicfield = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFileId();
                        }
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().size() <= 1 || mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFileId().equals("")) {
                            partPicfield = " ";
                        } else {
                            partPicfield = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFileId();
                        }
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().size() <= 2 || mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFileId().equals("")) {
                            nameplatePicfield = " ";
                        } else {
                            nameplatePicfield = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFileId();
                        }
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().size() <= 3 || mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFileId().equals("")) {
                            recordPicfield = " ";
                        } else {
                            recordPicfield = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFileId();
                        }
                        // All four paths present means the single photo section is complete.
                        if (!newPicpath.equals("") && !partPicpath.equals("") && !nameplatePicpath.equals("") && !recordPicpath.equals("")) {
                            mFinishView.setVisibility(View.VISIBLE);
                            mPersonpicTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                        }
                    } else {
                        LogUtils.d("OkhttpUtils失败");
                    }
                    // Saved group photo ids and paths are appended in the same order, which keeps
                    // the two lists aligned by index before the strip is built.
                    if (mRepairOrderModel.getBody().getResult().getPersonFileInfo().size() != 0) {
                        for (int b = 0; b < mRepairOrderModel.getBody().getResult().getPersonFileInfo().size(); b++) {
                            personFileIdsBefore.add(mRepairOrderModel.getBody().getResult().getPersonFileInfo().get(b).getFileId());
                        }
                        for (int a = 0; a < mRepairOrderModel.getBody().getResult().getPersonFileInfo().size(); a++) {
                            mPicListGroupPhoto.add(mRepairOrderModel.getBody().getResult().getPersonFileInfo().get(a).getFilePath());
                        }

                        initUserFaultAddPicView(mPicListGroupPhoto);
                        mFaultFinishView.setVisibility(View.VISIBLE);
                        mFaultTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    } else {
                        LogUtils.d("OkhttpUtils失败");
                    }
                    // Saved machine-use text wins. Otherwise the same default text that initView
                    // wrote is rebuilt from the dispatch record.
                    if (!mRepairOrderModel.getBody().getResult().getMachineInstruction().equals("")) {
                        mChildView.setText(mRepairOrderModel.getBody().getResult().getMachineInstruction());
                        mInstrutionFinishView.setVisibility(View.VISIBLE);
                        mInstructionTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    } else {
                        if (mDispatchSinOederDetailModel.getBody().getResult().getMachineBrandName() == null || TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getMachineBrandName())) {
                            mChildView.setText(getResources().getString(R.string.user_type) + "：" + mDispatchSinOederDetailModel.getBody().getResult().getUseTypeName() + ";" + getResources().getString(R.string.machine_type) + "：" + mDispatchSinOederDetailModel.getBody().getResult().getMatchMachineName() + ";" + getResources().getString(R.string.sale_type)
                                    + "：" + mDispatchSinOederDetailModel.getBody().getResult().getSaleModelName()
                            );
                        } else {
                            mChildView.setText(getResources().getString(R.string.user_type) + "：" + mDispatchSinOederDetailModel.getBody().getResult().getUseTypeName() + ";" + getResources().getString(R.string.machine_type) + "：" + mDispatchSinOederDetailModel.getBody().getResult().getMatchMachineName() + ";" + getResources().getString(R.string.sale_type)
                                    + "：" + mDispatchSinOederDetailModel.getBody().getResult().getSaleModelName() + ";配套品牌：" + mDispatchSinOederDetailModel.getBody().getResult().getMachineBrandName());

                        }
                    }
                    if (!mRepairOrderModel.getBody().getResult().getCustomerOpinion().equals("")) {
                        mCustomerChildView.setText(mRepairOrderModel.getBody().getResult().getCustomerOpinion());
                        mCustomerFinishView.setVisibility(View.VISIBLE);
                        mCustomerOpinionTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }

                    if (!mRepairOrderModel.getBody().getResult().getHandleOpinion().equals("")) {
                        mHandleChildView.setText(mRepairOrderModel.getBody().getResult().getHandleOpinion());
                        mHandleFinishView.setVisibility(View.VISIBLE);
                        mHandleOpinionTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    if (!mRepairOrderModel.getBody().getResult().getRemarks().equals("")) {
                        mRemarksChildView.setText(mRepairOrderModel.getBody().getResult().getRemarks());
                        mRemarksFinishView.setVisibility(View.VISIBLE);
                        mRemarksTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    // A saved work time of 0.0 counts as not entered, so the field keeps its
                    // current text.
                    if (mRepairOrderModel.getBody().getResult().getWorkTime() != 0.0) {
                        mCosttimeFinishView.setText(mRepairOrderModel.getBody().getResult().getWorkTime() + "");
                        mCosttimeTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getSubsidyDays())) {
                        cost_time_title_view.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    // Distance comes from the saved order unless that is 0.0. Otherwise it uses
                    // the dispatch record's user distance, or its confirmed distance when that is
                    // empty.
                    if (mRepairOrderModel.getBody().getResult().getRepairDistance() != 0.0) {
                        mCostFinishView.setText(mRepairOrderModel.getBody().getResult().getRepairDistance() + "");
                        mCostTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    } else {
                        if(!TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getUserDistance())){
                            mCostFinishView.setText(mDispatchSinOederDetailModel.getBody().getResult().getUserDistance());
                        }else{
                            mCostFinishView.setText(mDispatchSinOederDetailModel.getBody().getResult().getConfirmDistance());
                        }
                        mCostTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    mFaultChildView.setText(mRepairOrderModel.getBody().getResult().getFaultInstruction());
                    // Done rule for the saved fault data: types 0 and 1 need fault text and a
                    // non-null part list, type 2 needs fault text only.
                    if (mRepairOrderModel.getBody().getResult().getFaultType() == 0) {
                        if (!mRepairOrderModel.getBody().getResult().getFaultInstruction().equals("") && mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults() != null) {
                            mMachinefaultFinishView.setVisibility(View.VISIBLE);
                            mMachinefaultTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                        }
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 1) {
                        if (!mRepairOrderModel.getBody().getResult().getFaultInstruction().equals("") && mRepairOrderModel.getBody().getResult().getFaults().getPartFaults() != null) {
                            mMachinefaultFinishView.setVisibility(View.VISIBLE);
                            mMachinefaultTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                        }
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 2) {
                        if (!mRepairOrderModel.getBody().getResult().getFaultInstruction().equals("")) {
                            mMachinefaultFinishView.setVisibility(View.VISIBLE);
                            mMachinefaultTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                        }
                    }
                    // Fault type maps to the label shown: 0 replacement repair (both add buttons),
                    // 1 adjustment (culprit rows only), 2 maintenance (no rows). writeRepair maps
                    // the label back to the same number, so the label text is how the type
                    // survives editing.
                    if (mRepairOrderModel.getBody().getResult().getFaultType() == 0) {
                        mFaultReasonView.setText(getResources().getString(R.string.replacement_repair));
                        mNewaddPartsView.setVisibility(View.VISIBLE);
                        newaddreturn_parts_view.setVisibility(View.VISIBLE);
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 1) {
                        mFaultReasonView.setText(getResources().getString(R.string.djustment_maintenance));
                        newaddreturn_parts_view.setVisibility(View.GONE);
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 2) {
                        mFaultReasonView.setText(getResources().getString(R.string.maintenance));
                        mNewaddPartsView.setVisibility(View.GONE);
                        newaddreturn_parts_view.setVisibility(View.GONE);
                    }
                    // Rows are rebuilt from saved parts. The form starts with no rows, so each
                    // addDisasterPartFailue call appends at index i and dislsvh.get(i) is the row
                    // just added. Part numbers go into dispartNo in the same order.
                    if (mRepairOrderModel.getBody().getResult().getFaultType() == 1) {
                        if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                            for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                addDisasterPartFailue();
                                dispartNo.add(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartNo());
                                dislsvh.get(i).parts_disname_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                dislsvh.get(i).selectdisfault_type_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                dislsvh.get(i).selectdissystem_type_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                            }
                        }
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 0) {
                        if (mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size() != 0) {
                            if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                                for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                    addDisasterPartFailue();
                                    dispartNo.add(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartNo());
                                    dislsvh.get(i).parts_disname_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                    dislsvh.get(i).selectdisfault_type_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                    dislsvh.get(i).selectdissystem_type_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                                }
                            }
                            for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size(); i++) {
                                addPartFailue();
                                partNo.add(mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getPartNo());
                                lsvh.get(i).parts_name_view.setText(mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getPartName());
                                lsvh.get(i).parts_num_view.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().get(i).getCount()));
                            }
                        }
                    }
                    // With the form filled, Next is shown, and becomeSubmit may already relabel it
                    // to submit if everything required is present.
                    mNextView.setVisibility(View.VISIBLE);
                    becomeSubmit();
                    mDialogUtils.dialogDismiss();
                    break;
                // No saved order, or the request failed: the form starts fresh with one empty
                // replacement row, one empty culprit row and distance taken from the dispatch
                // record.
                case GETREPAIRDETAIL_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    mNextView.setVisibility(View.VISIBLE);
                    mNewaddPartsView.setVisibility(View.VISIBLE);
                    newaddreturn_parts_view.setVisibility(View.VISIBLE);
                    addPartFailue();
                    addDisasterPartFailue();
                    if(!TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getUserDistance())){
                        mCostFinishView.setText(mDispatchSinOederDetailModel.getBody().getResult().getUserDistance());
                    }else{
                        mCostFinishView.setText(mDispatchSinOederDetailModel.getBody().getResult().getConfirmDistance());
                    }
                    if (mDispatchSinOederDetailModel.getBody().getResult().getRepairType() == 2
                            || mDispatchSinOederDetailModel.getBody().getResult().getRepairType() == 5
                            || mDispatchSinOederDetailModel.getBody().getResult().getRepairType() == 6) {
                        mCostFinishView.setText("0");
                        mCostFinishView.setEnabled(false);
                    } else {
                        mCostFinishView.setEnabled(true);
                    }
                    if (mDispatchSinOederDetailModel.getBody().getResult().getFactoryNum() != null && !mDispatchSinOederDetailModel.getBody().getResult().getFactoryNum().equals("")) {
                        mMachineCodeFinishView.setText(mDispatchSinOederDetailModel.getBody().getResult().getFactoryNum());
                        mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    // repairType here is still the intent extra from initIntentData, as there is
                    // no saved order to take it from.
                    InitMachineImageUtils.repairType(mTypeView, repairType);
                    if (repairType == 6) {
                        fault_remark_view.setVisibility(View.VISIBLE);
                    }
                    break;
                // Final submit accepted: listeners of UpdataThreepackerModel are told to refresh
                // and the screen closes.
                case CREATREPAIR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    EventBus.getDefault().post(new UpdataThreepackerModel());
                    finish();
                    break;
                // A save made with jumpPage 0 finished: the user is guided to the next incomplete
                // section, and the button is relabelled if everything is complete.
                case BECOMESUBMIT:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    openItem();
                    becomeSubmit();
                    break;
                // A photo change was saved. The screen stays open and only the refresh event is
                // posted.
                case PICSUBMIT:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    EventBus.getDefault().post(new UpdataThreepackerModel());
                    break;
                case SCROLLOWVIEW:
                    mMyScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y1160));
                    break;
                // Failure modes loaded into failureList. One selector instance serves both modes
                // (type 10) and systems (type 8). It is created on first use with a callback that
                // handles both types, and is later reused through changeData or
                // changefauileSystemData.
                case GET_FAILURE_MODEL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    if (mMachineTypeSelector != null) {
                        mMachineTypeSelector.changeData(failureList, "确定", 10);
                        mMachineTypeSelector.setTitle("选择故障模式");
                        mMachineTypeSelector.show();
                    } else {
                        mMachineTypeSelector = new MachineTypeSelector(SinWriteOrderActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String plate, int number, int type) {
                                // 8：故障系统，10：故障模式
                                if (type == 8) {
                                    if (dislsvh.size() > 0) {
                                        // The pick goes into the culprit row chosen when the
                                        // request started; deletdisPostion is that row's 1-based
                                        // id. Clearing the list here is harmless because every
                                        // request clears and refills it before the selector shows.
                                        dislsvh.get(deletdisPostion - 1).selectdissystem_type_view.setText(plate);
                                        failureSystemList.clear();
                                    }
                                } else if (type == 10) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdisfault_type_view.setText(plate);
                                        failureList.clear();
                                    }
                                }
                            }

                            @Override
                            public void handleFaulire(String value, int type) {

                            }
                        }, failureList, null, 10);
                        mMachineTypeSelector.setTitle("选择故障模式");
                        mMachineTypeSelector.show();
                    }
                    break;
                case GET_FAILURE_SYSTEM_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    if (mMachineTypeSelector != null) {
                        mMachineTypeSelector.changefauileSystemData(failureSystemList, "确定", 8);
                        mMachineTypeSelector.setTitle("选择故障系统");
                        mMachineTypeSelector.show();
                    } else {
                        mMachineTypeSelector = new MachineTypeSelector(SinWriteOrderActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String plate, int number, int type) {
                                // 8：故障系统，10：故障模式
                                if (type == 8) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdissystem_type_view.setText(plate);
                                        failureSystemList.clear();
                                    }
                                } else if (type == 10) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdisfault_type_view.setText(plate);
                                        failureList.clear();
                                    }
                                }
                            }

                            @Override
                            public void handleFaulire(String value, int type) {

                            }
                        }, null, failureSystemList, 8);
                        mMachineTypeSelector.setTitle("选择故障系统");
                        mMachineTypeSelector.show();
                    }
                    break;
                // Group upload succeeded. Returned paths and ids are inserted from index 0, so new
                // photos come first and both lists stay aligned. With paths [p1] and ids [i1], a
                // reply of [q1, q2] and "j1,j2" gives [q1, q2, p1] and [j1, j2, i1]. Alignment
                // needs as many ids as paths.
                case SHANGCHUANTUPIANPERSON_SUCCESS:
                    mPicListGroupPhotoNew.clear();
                    mNextView.setEnabled(true);
                    for (int a = 0; a < mImageUploadModel.getBody().getResult().getFilePath().size(); a++) {
                        mPicListGroupPhoto.add(a, mImageUploadModel.getBody().getResult().getFilePath().get(a));
                    }
                    String personFileIdsNew = mImageUploadModel.getBody().getResult().getFileIds();
                    for (int b = 0; b < personFileIdsNew.split(",").length; b++) {
                        personFileIdsBefore.add(b, mImageUploadModel.getBody().getResult().getFileIds().split(",")[b]);
                    }
                    // jumpPage 2 makes the save response post PICSUBMIT, which dismisses the
                    // progress dialog left up by the upload and keeps the screen open.
                    jumpPage = 2;
                    writeRepair();
                    submitRepairPic();
                    // After the upload, the picker cache and the rewritten upload file are
                    // removed, and the strip is rebuilt from the updated list.
                    PictureFileUtils.deleteCacheDirFile(SinWriteOrderActivity.this);
                    initUserFaultAddPicView(mPicListGroupPhoto);
                    if (file != null) {
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    break;
                // Upload failed. The slot named by picType goes back to its empty placeholders and
                // add icon, and the four slots disabled before the upload are enabled again. A
                // failed group upload just drops the pending paths.
                case PICSUBMIT_FAIL:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    switch (picType) {
                        case 1:
                            newPicpath = "";
                            newPicfield = " ";
                            mNewPicIv.setBackground(getResources().getDrawable(R.drawable.add_pic));
                            makeAddpicEnbleTrue();
                            break;
                        case 2:
                            mPicListGroupPhotoNew.clear();
                            break;
                        case 3:
                            partPicpath = "";
                            partPicfield = " ";
                            mPartPicIv.setBackground(getResources().getDrawable(R.drawable.add_pic));
                            makeAddpicEnbleTrue();
                            break;
                        case 4:
                            nameplatePicpath = "";
                            nameplatePicfield = " ";
                            mNameplatePicIv.setBackground(getResources().getDrawable(R.drawable.add_pic));
                            makeAddpicEnbleTrue();
                            break;
                        case 5:
                            recordPicpath = "";
                            recordPicfield = " ";
                            mRecordPicIv.setBackground(getResources().getDrawable(R.drawable.add_pic));
                            makeAddpicEnbleTrue();
                            break;
                    }
                    break;
                // Single upload succeeded. The returned id becomes the slot's id, the local path
                // chosen earlier is shown, the slots are re-enabled, and the order is saved with
                // the new id.
                case SHANGCHUANTUPIAN_SUCCESS:
                    mNextView.setEnabled(true);
                    switch (picType) {
                        case 1:
                            newPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(newPicpath).apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                                mNewPhoDelet.setVisibility(View.VISIBLE);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            makeAddpicEnbleTrue();
                            break;
                        case 3:
                            partPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(partPicpath).apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                                mPartPhoDelet.setVisibility(View.VISIBLE);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            makeAddpicEnbleTrue();
                            break;
                        case 4:
                            nameplatePicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(nameplatePicpath).apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                                mNameplatePhoDelet.setVisibility(View.VISIBLE);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            makeAddpicEnbleTrue();
                            break;
                        case 5:
                            recordPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(recordPicpath).apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                                mRecordPhoDelet.setVisibility(View.VISIBLE);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            makeAddpicEnbleTrue();
                            break;
                    }
                    jumpPage = 2;
                    writeRepair();
                    submitRepairPic();
                    PictureFileUtils.deleteCacheDirFile(SinWriteOrderActivity.this);
                    if (file != null) {
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    break;
                // Scrolls the photo strip to its end and the page to the single photo section.
                case SCROLLOWVIEW_FAULTPIC:
                    new_gridView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    mMyScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y340));
                    break;
                case SCROLLOWVIEW_PERSONPIC:
                    mMyScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y460));
                    break;
                // Subsidy day list loaded. It uses a selector separate from the failure one. That
                // callback reads mDayModel at pick time, so after a reload the chosen position
                // indexes the newest list.
                case GET_DAY_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (machineTypeSelector == null) {
                        machineTypeSelector = new MachineTypeSelector(SinWriteOrderActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String plate, int number, int type) {
                                cost_time_finish_view.setText(mDayModel.getBody().getResultList().get(number).getDays() + "");
                            }

                            @Override
                            public void handleFaulire(String value, int type) {

                            }
                        }, mDayModel, 65);
                        machineTypeSelector.setTitle("选择天数");
                        machineTypeSelector.show();
                    } else {
                        machineTypeSelector.changeDayData(mDayModel, "确定", 65);
                        machineTypeSelector.setTitle("选择天数");
                        machineTypeSelector.show();
                    }
                    break;
            }
        }
    };
    /**
     * Shared selector for failure modes and systems, created by whichever of the two lists loads
     * first.
     */
    private MachineTypeSelector mMachineTypeSelector;
    private String machineId = "";
    private MapSelectPopup mMapSelectPopup;
    /**
     * 0 when the single photo panel is the picker target, 1 for the group strip.
     * setfaultViewVisible sets 1 and setpersonViewVisible sets 0, so when both are called the
     * later call wins. onActivityResult and deletePic branch on it.
     */
    private int postion;
    /**
     * Product line number from the dispatch record. It is sent to the parts search, and adding a
     * replacement row is refused while it is empty.
     */
    private String lineNum = "";
    private String mType;
    /**
     * Chooses what a finished save leads to: 0 posts BECOMESUBMIT, 1 posts CREATREPAIR_SUCCESS and
     * closes the screen, 2 posts PICSUBMIT. Callers set it before the save is sent.
     */
    private int jumpPage;
    /**
     * Replacement row i is ls_childView.get(i), lsvh.get(i) and partNo.get(i), with view id i + 1.
     * partNo can be shorter than the row lists while a row has no part picked.
     */
    private List<View> ls_childView = new ArrayList<>();
    private List<ViewHolder> lsvh = new ArrayList<>();
    private List<String> partNo = new ArrayList<>();
    /**
     * Culprit rows keep the same arrangement across ls_dischildView, dislsvh and dispartNo.
     */
    private List<View> ls_dischildView = new ArrayList<>();
    private List<String> dispartNo = new ArrayList<>();
    /**
     * Selector for subsidy days, kept apart from mMachineTypeSelector.
     */
    private MachineTypeSelector machineTypeSelector;
    private DayModel mDayModel;
    /**
     * Reads the dispatch record that initView and its first request dereference, plus the repair
     * type used when no saved order exists.
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mDispatchSinOederDetailModel = (DispatchSinOederDetailModel) intent.getSerializableExtra("mDispatchSinOederDetailModel");
            repairType = intent.getIntExtra("repairType",-1);
        }
    }

    /**
     * Binds the views, fills the machine header from the dispatch record, sends the saved-order
     * request and sets up the text counters, input filters and title colour links.
     */
    @SuppressLint({"CommitPrefEdits", "SetTextI18n"})
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sin_write_order);
        ButterKnife.bind(this);
        time_cost_rl_view.setVisibility(View.GONE);
        // The lists are created before the request goes out because the response handler appends
        // into them.
        mPicListGroupPhoto = new ArrayList<>();
        personFileIdsBefore = new ArrayList<>();
        mPicListGroupPhotoNew = new ArrayList<>();
        failureList = new ArrayList<>();
        failureSystemList = new ArrayList<>();
        // Directory under external storage, created if missing and cleared by onBackPressed.
        String path = Environment.getExternalStorageDirectory() + "/image";
        fileWen = new File(path);
        if (!fileWen.exists()) {
            fileWen.mkdirs();
        }
        // The header shows the machine's code, series, image, model and buy time; repair type 6
        // also reveals the fault remark hint.
        if (mDispatchSinOederDetailModel != null) {
            if (mDispatchSinOederDetailModel.getBody().getResult().getRepairType() == 6) {
                fault_remark_view.setVisibility(View.VISIBLE);
            }
            lineNum = mDispatchSinOederDetailModel.getBody().getResult().getLineNum();
            InitMachineImageUtils.machineCode(this, mMachineCodeView, mDispatchSinOederDetailModel.getBody().getResult().getFactoryNum());
            InitMachineImageUtils.machineSerires(mDispatchSinOederDetailModel.getBody().getResult().getSeriesName(), mDispatchSinOederDetailModel.getBody().getResult().getMachineLine(), mMachineNameView);
            InitMachineImageUtils.initMachineView(mMachineImgView, mDispatchSinOederDetailModel.getBody().getResult().getLineNum());
            mMachineNoView.setText("产品型号：" + mDispatchSinOederDetailModel.getBody().getResult().getMachineModel());
            InitMachineImageUtils.buyTime(mBuytimeView, mDispatchSinOederDetailModel.getBody().getResult().getBuyTime());
            if (mDispatchSinOederDetailModel.getBody().getResult().getMachineBrandName() == null || TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getMachineBrandName())) {
                mChildView.setText(getResources().getString(R.string.user_type) + "：" + mDispatchSinOederDetailModel.getBody().getResult().getUseTypeName() + ";" + getResources().getString(R.string.machine_type) + "：" + mDispatchSinOederDetailModel.getBody().getResult().getMatchMachineName() + ";" + getResources().getString(R.string.sale_type)
                        + "：" + mDispatchSinOederDetailModel.getBody().getResult().getSaleModelName()
                );
            } else {
                mChildView.setText(getResources().getString(R.string.user_type) + "：" + mDispatchSinOederDetailModel.getBody().getResult().getUseTypeName() + ";" + getResources().getString(R.string.machine_type) + "：" + mDispatchSinOederDetailModel.getBody().getResult().getMatchMachineName() + ";" + getResources().getString(R.string.sale_type)
                        + "：" + mDispatchSinOederDetailModel.getBody().getResult().getSaleModelName() + ";" + "配套品牌：" + mDispatchSinOederDetailModel.getBody().getResult().getMachineBrandName());
            }
        }
        // Loads any order saved for this repair id. The success or failure handler then creates
        // the first part rows and reveals the Next button.
        doHttpRequestThreeServices("powerRepair/getPowerRepairInfo.do?" + "repairId=" + mDispatchSinOederDetailModel.getBody().getResult().getRepairId(), null);
        mTitleView.setText("填写维修单");
        mNextView.setText("下一步");
        mCostFinishView.setSelection(mCostFinishView.getText().toString().length());
        // Each text field is registered with WordDetectionUtils together with its counter view
        // (null for the two without one) and a numeric bound of 20, 50 or 150.
        WordDetectionUtils.wordDetection(mWorkTimeView, this, null, 20, 0);
        WordDetectionUtils.wordDetection(mWorkDistanceView, this, null, 20, 0);
        WordDetectionUtils.wordDetection(mChildView, this, mWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mCustomerChildView, this, mCustomerWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mHandleChildView, this, mHandleWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mRemarksChildView, this, mRemarksWordcountdetectionView, 150, 0);
        WordDetectionUtils.wordDetection(mFaultChildView, this, mFaultWordcountdetectionView, 150, 0);
        // Input filters for distance, work hours and other fee, each built with its own field and
        // a bound of 1000, 100 or 10000; only the other fee filter passes 1 as the last argument.
        InputFilter[] filters = {new EditInputFilter(this, mCostFinishView, 1000, 0)};
        mCostFinishView.setFilters(filters);
        InputFilter[] filterTime = {new EditInputFilter(this, mCosttimeFinishView, 100, 0)};
        InputFilter[] filterTimeOther = {new EditInputFilter(this, mOthercostFinishView, 10000, 1)};
        mOthercostFinishView.setFilters(filterTimeOther);
        mCosttimeFinishView.setFilters(filterTime);
        // Links each title to its field through WordDetectionUtils. finishViewVisibly and the load
        // handler also set these colours directly.
        WordDetectionUtils.makeTextViewFactoryGreen(this, mMachineCodeTitleView, mMachineCodeFinishView);
        WordDetectionUtils.makeTextViewGreen(this, mCostTitleView, mCostFinishView);
        WordDetectionUtils.makeTextViewFactoryGreen(this, cost_time_title_view, cost_time_finish_view);
        WordDetectionUtils.makeTextViewGreen(this, mCosttimeTitleView, mCosttimeFinishView);
        WordDetectionUtils.makeTextViewGreen(this, mOthercostTitleView, mOthercostFinishView);
    }

    /**
     * Sends a request and routes its result by URL substring; each branch parses into a field and
     * posts one message. A URL that matches no branch posts nothing, so the progress dialog shown
     * here stays up. A new endpoint needs its own branch.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(SinWriteOrderActivity.this, "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("powerRepair/getPowerRepairInfo.do?")) {
                    mRepairOrderModel = gson.fromJson(result, RepairSinOrderModel.class);
                    handler.sendEmptyMessage(GETREPAIRDETAIL_SUCCESS);
                } else if (url.contains("repair/getFaults.do?")) {
                    // The lists are cleared before refilling, so they hold only the latest
                    // response.
                    failureList.clear();
                    mFailureModel = gson.fromJson(result, FailureModel.class);
                    failureList.addAll(mFailureModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_FAILURE_MODEL_SUCCESS);
                } else if (url.contains("repair/getMachineSys.do?")) {
                    failureSystemList.clear();
                    mFailureSystemModel = gson.fromJson(result, FailureSystemModel.class);
                    failureSystemList.addAll(mFailureSystemModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_FAILURE_SYSTEM_SUCCESS);
                } else if (url.contains("powerRepair/selectPowerDays.do?")) {
                    mDayModel = gson.fromJson(result, DayModel.class);
                    handler.sendEmptyMessage(GET_DAY_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // A failed saved-order request still builds a usable empty form through
                // GETREPAIRDETAIL_FAUIL. Any other failure only closes the dialog, through
                // runOnUiThread.
                if (url.contains("powerRepair/getPowerRepairInfo.do?")) {
                    handler.sendEmptyMessage(GETREPAIRDETAIL_FAUIL);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();
                        }
                    });
                }
                // An empty error text means nothing to show, so no toast.
                if (!errStr.equals("")) {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinWriteOrderActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * Handles two kinds of result. Photo picks arrive with request code 188 and RESULT_OK. Part
     * searches use SEARCH_PART and return result code 1 rather than RESULT_OK, so they are checked
     * outside the first block.
     */
    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> picList;
            switch (requestCode) {
                case 188:
                    // 图片选择结果
                    picList = PictureSelector.obtainMultipleResult(data);
                    // The compressed path is stored first, so the upload below reads the path just
                    // picked.
                    refreshFaultPic(picList, postion);
                    // Single slot upload: all four slots are disabled until the success or failure
                    // case re-enables them, which keeps picType fixed meanwhile.
                    if (postion == 0) {
                        switch (picType) {
                            case 1:
                                makeAddpicEnble();
                                submitFaultPic(newPicpath);
                                break;
                            case 3:
                                makeAddpicEnble();
                                submitFaultPic(partPicpath);
                                break;
                            case 4:
                                makeAddpicEnble();
                                submitFaultPic(nameplatePicpath);
                                break;
                            case 5:
                                makeAddpicEnble();
                                submitFaultPic(recordPicpath);
                                break;
                        }
                    } else if (postion == 1) {
                        submitPic(mPicListGroupPhotoNew);
                    }
                    break;
                default:
                    break;
            }
        }
        if (requestCode == SEARCH_PART) {
            if (data == null) {
                toastLong(this, "未选择零配件");
            } else if (data != null && resultCode == SEARCH_PARTRE) {
                String codeResult = data.getStringExtra("partName");
                String codeResultPartNo = data.getStringExtra("partNo");
                int partType = data.getIntExtra("linjianType", 0);
                if (partType == 18) {
                    // A part number already in this list is refused. Otherwise it is appended when
                    // the list is shorter than the row id, or it replaces the row's entry. With
                    // rows 1 and 2 and partNo [A], a pick for row 2 appends B, and a later pick
                    // for row 1 replaces A.
                    if (!partNo.contains(codeResultPartNo)) {
                        if(partNo.size() < deletPostion){
                            partNo.add(codeResultPartNo);
                        }else{
                            partNo.set(deletPostion - 1, codeResultPartNo);
                        }
                        // The row shows the prefixed name and its quantity controls; writeRepair
                        // later sends this text as the part name.
                        lsvh.get(deletPostion - 1).parts_name_view.setText("更换件：" + codeResult);
                        lsvh.get(deletPostion - 1).minus_parts_view.setVisibility(View.VISIBLE);
                        lsvh.get(deletPostion - 1).parts_num_view.setVisibility(View.VISIBLE);
                        lsvh.get(deletPostion - 1).plus_parts_view.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showLongToast(this, "已有该零件");
                    }
                } else if (partType == 25) {
                    if (!dispartNo.contains(codeResultPartNo)) {
                        if(dispartNo.size()< deletdisPostion){
                            dispartNo.add(codeResultPartNo);
                        }else{
                            dispartNo.set(deletdisPostion - 1, codeResultPartNo);
                        }
                        dislsvh.get(deletdisPostion - 1).parts_disname_view.setText(codeResult);
                    } else {
                        ToastUtils.showLongToast(this, "已有该零件");
                    }
                }
            }
        }
    }

    /**
     * Uses only the items the picker compressed. For a single slot the last item wins (the picker
     * is asked for one). For the group strip every compressed path joins the pending list.
     */
    private void refreshFaultPic(List<LocalMedia> picList, int postion) {
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                if (postion == 0) {
                    switch (picType) {
                        case 1:
                            newPicpath = compressPath;
                            break;
                        case 3:
                            partPicpath = compressPath;
                            break;
                        case 4:
                            nameplatePicpath = compressPath;
                            break;
                        case 5:
                            recordPicpath = compressPath;
                            break;
                    }
                } else if (postion == 1) {
                    mPicListGroupPhotoNew.add(compressPath);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Multipart upload helper. Either success posts its message; any error toasts and posts
     * PICSUBMIT_FAIL, which uses picType to undo the slot or the pending list.
     */
    protected void doHttpfileRequest(String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(SinWriteOrderActivity.this, "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("file/manyFileUpload.do?")) {
                    mImageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                    handler.sendEmptyMessage(SHANGCHUANTUPIANPERSON_SUCCESS);
                } else if (url.contains("file/oneFileUpoload.do?")) {
                    mSaleImageModel = gson.fromJson(result, SaleImageModel.class);
                    handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(PICSUBMIT_FAIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinWriteOrderActivity.this, tokenError);
            }
        });
    }

    /**
     * Builds one multipart body from every pending group photo plus the dispatch id. Each file is
     * decoded and written back over itself through ImageUtils before being attached, so the upload
     * sends the rewritten image.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitPic(List<String> mPicList) {
        mDialogUtils.dialogShow();
        mNextView.setEnabled(false);
        // Nothing is sent for a group pick with no pending photos.
        if (picType == 2 && mPicListGroupPhotoNew.size() == 0) {
            toastLong(this, "请选择人机合影");
        } else {
            MediaType type = MediaType.parse("image/*");
            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < mPicList.size(); i++) {
                file = new File(mPicList.get(i));
                Bitmap bitmap = BitmapFactory.decodeFile(mPicList.get(i), ImageUtils.getBitmapOption(3));
                ImageUtils.saveImage(bitmap, file);
                mbody.addFormDataPart("file", file.getName(), RequestBody.create(type, file));
            }
            // Only the last prepared file is checked for existence before sending.
            if (file != null) {
                if (!file.exists()) {
                    ToastUtils.showLongToast(this, "文件不存在");
                } else {
                    mbody.addFormDataPart("dispatchId", String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId()));
                    mbody.addFormDataPart("userId", "");
                    RequestBody requestBody = mbody.build();
                    doHttpfileRequest("file/manyFileUpload.do?", requestBody);
                }
            }
        }
    }

    /**
     * Uploads one slot photo after rewriting it in place the same way as submitPic. A missing file
     * shows a toast and sends nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitFaultPic(String picPath) {
        mDialogUtils.dialogShow();
        File file = new File(picPath);
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, ImageUtils.getBitmapOption(3));
        ImageUtils.saveImage(bitmap, file);
        MediaType type = MediaType.parse("image/*");
        if (!file.exists()) {
            ToastUtils.showLongToast(this, "文件不存在");
        } else {
            RequestBody requestBody = RequestBody.create(type, file);
            RequestBody requestBody1 = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("userId", "").addFormDataPart("file", file.getName(), requestBody).build();
            doHttpfileRequest("file/oneFileUpoload.do?", requestBody1);
        }
    }

    /**
     * Back does not close the screen directly. Only confirming the dialog deletes the local image
     * directory and finishes.
     */
    @Override
    public void onBackPressed() {
        final SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(this, 34);
        sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                sureGiveupAlertDialog.onBackPressed();
                if (fileWen.exists()) {
                    if (fileWen.length() > 0) {
                        ImageUtils.deleteFileWen(fileWen);
                    }
                }
                finish();
            }

            @Override
            public void onDialogClicancle() {
            }
        });
    }

    /**
     * Copies the whole form into mWriterRepaiModel without sending it; callers follow up with
     * submitRepairPic or submitRepair. Both serialize this model, so a view change not followed by
     * writeRepair is not saved.
     */
    private void writeRepair() {
        String repairFinish = "";
        // repairFinish is "0" only when the button already reads submit, and "" for every other
        // save.
        if (mNextView.getText().toString().equals("提交")) {
            repairFinish = "0";
        }
        // Maps the label back to a fault type: adjustment 1, replacement 0, maintenance 2. Any
        // other label leaves 0.
        int faultype = 0;
        if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance))) {
            faultype = 1;
        } else if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
            faultype = 0;
        } else if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance))) {
            faultype = 2;
        }
        String repairExamine;
        // repairExamine is "" when status is above 13 and not 31 or 32, otherwise "0". So status
        // 14 gives "", 31 gives "0" and 10 gives "0".
        if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() > 13 && mDispatchSinOederDetailModel.getBody().getResult().getStatus() != 31 && mDispatchSinOederDetailModel.getBody().getResult().getStatus() != 32) {
            repairExamine = "";
        } else {
            repairExamine = "0";
        }
        List<SinWriterRepaiModel.PartFaultVos> partFaultVos = new ArrayList<>();
        List<SinWriterRepaiModel.PartFaultVos> first = new ArrayList<>();
        useTime = WordDetectionUtils.deletFirstLing(mWorkTimeView);
        useDistance = WordDetectionUtils.deletFirstLing(mWorkDistanceView);
        machineInstruction = mChildView.getText().toString();
        customerOpinion = mCustomerChildView.getText().toString();
        handleOpinion = mHandleChildView.getText().toString();
        remarks = mRemarksChildView.getText().toString();
        faultInstruction = mFaultChildView.getText().toString();
        String machineCode = mMachineCodeFinishView.getText().toString();
        String repairDistance = WordDetectionUtils.deletFirstLing(mCostFinishView);
        String workTime = WordDetectionUtils.deletFirstLing(mCosttimeFinishView);
        String otherFee = WordDetectionUtils.deletFirstLing(mOthercostFinishView);
        // The repair type is recomputed on every call: the saved order's type, or the dispatch
        // record's when no order was loaded.
        if (mRepairOrderModel == null) {
            repairType = mDispatchSinOederDetailModel.getBody().getResult().getRepairType();
        } else {
            repairType = mRepairOrderModel.getBody().getResult().getRepairType();
        }
        // Slot ids keep their positions, with " " placeholders, so the server receives four
        // entries every time.
        faultFieldsSubmit = newPicfield + "," + partPicfield + "," + nameplatePicfield + "," + recordPicfield;
        String personRepeatFileIdsNew = "";
        // Ids are joined with commas and no trailing comma, so ["a", "b"] gives "a,b"; an empty
        // list gives "".
        if (personFileIdsBefore.size() == 0) {
            personFieldSubmit = "";
        } else {
            for (int a = 0; a < personFileIdsBefore.size(); a++) {
                if (a == personFileIdsBefore.size() - 1) {
                    personRepeatFileIdsNew = personRepeatFileIdsNew + personFileIdsBefore.get(a);
                } else {
                    personRepeatFileIdsNew = personRepeatFileIdsNew + personFileIdsBefore.get(a) + ",";
                }
            }
        }
        personFieldSubmit = personRepeatFileIdsNew;
        // A culprit row is sent only when its part name, system and mode are all filled, with
        // count 0. dispartNo.get(a) must exist for every row included.
        if (ls_dischildView.size() != 0) {
        for (int a = 0; a < ls_dischildView.size(); a++) {
                LogUtils.d("祸首件为=" + dislsvh.get(a).parts_disname_view.getText().toString() + "?/////" + ls_dischildView.size());
                if (!dislsvh.get(a).parts_disname_view.getText().toString().equals("") && !dislsvh.get(a).selectdissystem_type_view.getText().toString().equals("") && !dislsvh.get(a).selectdisfault_type_view.getText().toString().equals(""))
                    first.add(new SinWriterRepaiModel.PartFaultVos(dispartNo.get(a), mDispatchSinOederDetailModel.getBody().getResult().getLineNum(), dislsvh.get(a).selectdisfault_type_view.getText().toString(), 0, dislsvh.get(a).selectdissystem_type_view.getText().toString(), dislsvh.get(a).parts_disname_view.getText().toString()));
            }
        }
        // A replacement row is sent only when it has a name. Its count is parsed from the quantity
        // text, which the code only ever sets to digits.
        if (ls_childView.size() != 0) {
            for (int a = 0; a < ls_childView.size(); a++) {
                if (!lsvh.get(a).parts_name_view.getText().toString().equals("")) {
                    partFaultVos.add(new SinWriterRepaiModel.PartFaultVos(partNo.get(a), mDispatchSinOederDetailModel.getBody().getResult().getLineNum(), "", Integer.parseInt(lsvh.get(a).parts_num_view.getText().toString()), "", lsvh.get(a).parts_name_view.getText().toString()));
                }
            }
        }
        // Empty subsidy days send 0; otherwise the shown text is parsed as an integer.
        mWriterRepaiModel = new SinWriterRepaiModel(repairType, String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId()), mDispatchSinOederDetailModel.getBody().getResult().getDisNum(), mLoginModel.getToken(), faultFieldsSubmit, personFieldSubmit, machineInstruction, customerOpinion, handleOpinion, remarks, faultInstruction, machineCode, "", faultype, partFaultVos, workTime, repairDistance, otherFee, first, repairExamine, repairFinish,TextUtils.isEmpty(cost_time_finish_view.getText()) ? 0 : Integer.parseInt(cost_time_finish_view.getText().toString()),mDispatchSinOederDetailModel.getBody().getResult().getType());

    }

    private void submitRepair() {
        if (!TextUtils.isEmpty(mMachineCodeFinishView.getText().toString()) && mDispatchSinOederDetailModel.getBody().getResult().getLineNum().equals("602") && mMachineCodeFinishView.getText().toString().length() != 10) {
            toastLong(this, "请检查出厂编号位数");
        } else if (!TextUtils.isEmpty(mMachineCodeFinishView.getText().toString()) && mDispatchSinOederDetailModel.getBody().getResult().getLineNum().equals("607") && (mMachineCodeFinishView.getText().toString().length() != 8 && mMachineCodeFinishView.getText().toString().length() != 9)) {
            toastLong(this, "请检查出厂编号位数");
        } else if (!TextUtils.isEmpty(mMachineCodeFinishView.getText().toString()) && !TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getMachineType()) && mDispatchSinOederDetailModel.getBody().getResult().getMachineType().equals("2") && mMachineCodeFinishView.getText().toString().length() != 8) {
            toastLong(this, "请检查出厂编号位数");
        } else if (!TextUtils.isEmpty(mMachineCodeFinishView.getText().toString()) && !TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getMachineType()) && mDispatchSinOederDetailModel.getBody().getResult().getMachineType().equals("1") && !mDispatchSinOederDetailModel.getBody().getResult().getLineNum().equals("607") && !mDispatchSinOederDetailModel.getBody().getResult().getLineNum().equals("602") && mMachineCodeFinishView.getText().toString().length() != 10) {
            toastLong(this, "请检查出厂编号位数");
        } else {
            // Adjustment and replacement both need at least one culprit row, with part, system and
            // mode filled in every row. Replacement also needs every replacement row named.
            if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) || mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                if (dislsvh.size() == 0) {
                    ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善祸首件信息");
                    return;
                } else {
                    for (int i = 0; i < dislsvh.size(); i++) {
                        if ("".equals(dislsvh.get(i).parts_disname_view.getText().toString()) || "".equals(dislsvh.get(i).selectdissystem_type_view.getText().toString()) || "".equals(dislsvh.get(i).selectdisfault_type_view.getText().toString())) {
                            ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善祸首件信息");
                            return;
                        }
                    }
                }
            }
            if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                if (lsvh.size() == 0) {
                    ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善更换件信息");
                    return;
                } else {
                    for (int i = 0; i < lsvh.size(); i++) {
                        if ("".equals(lsvh.get(i).parts_name_view.getText().toString())) {
                            ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善更换件信息");
                            return;
                        }
                    }
                }
            }
            // Confirmation dialog. Confirming posts the model last built by writeRepair and
            // disables Next until the save returns; cancelling re-enables Next.
            final SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 13);
            sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                @Override
                public void onDialogCliok() {
                    String jsonString = gson.toJson(mWriterRepaiModel);
                    RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                    doWriterRepair("powerRepair/createPowerRepair.do?", requestBody);
                    mNextView.setEnabled(false);
                }

                @Override
                public void onDialogClicancle() {
                    mNextView.setEnabled(true);
                }
            });
        }
    }

    /**
     * Saves the current model immediately, with no checks; jumpPage, set by the caller, decides
     * what the response leads to.
     */
    private void submitRepairPic() {
        String jsonString = gson.toJson(mWriterRepaiModel);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        doWriterRepair("powerRepair/createPowerRepair.do?", requestBody);
    }

    /**
     * Posts the order JSON and maps success to a message by jumpPage. On error the dialog closes
     * and Next is enabled again.
     */
    private void doWriterRepair(String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(SinWriteOrderActivity.this, "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("powerRepair/createPowerRepair.do?")) {
                    if (jumpPage == 1) {
                        handler.sendEmptyMessage(CREATREPAIR_SUCCESS);
                    } else if (jumpPage == 0) {
                        handler.sendEmptyMessage(BECOMESUBMIT);
                    } else if (jumpPage == 2) {
                        handler.sendEmptyMessage(PICSUBMIT);
                    }
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDialogUtils.dialogDismiss();
                        mNextView.setEnabled(true);
                    }
                });
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinWriteOrderActivity.this, tokenError);
            }
        });
    }

    /**
     * Status bar in the app's green with light mode.
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }


    /**
     * Single click handler for the bound views. Section headers here also recompute the done
     * markers as they collapse the other sections.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.costtime_finish_view, R.id.machine_rl_view, R.id.remarks_rl_view, R.id.personpic_rl_view, R.id.fault_rl_view, R.id.new_pic_iv, R.id.part_pic_iv, R.id.nameplate_pic_iv, R.id.nameplate_pho_delet, R.id.record_pho_delet, R.id.record_pic_iv, R.id.new_pho_delet, R.id.part_pho_delet, R.id.next_view, R.id.fault_add_pic_layout, R.id.fault_reason_view, R.id.newaddreturn_parts_view, R.id.newadd_parts_view, R.id.machinefault_rl_view, R.id.instruction_rl_view, R.id.handleOpinion_rl_view, R.id.customerOpinion_rl_view,R.id.cost_time_finish_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;

            case R.id.new_pic_iv:
                // The delete icon's visibility marks a filled slot: hidden means pick a new photo
                // for this slot, visible means preview the current one.
                if (mNewPhoDelet.getVisibility() == View.GONE) {
                    picType = 1;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(newPicpath);
                    InitMachineStatusUtils.viewPluImg(0, SinWriteOrderActivity.this, list, "");
                }
                break;
            // Clearing a slot restores the placeholders and saves at once, so the server drops the
            // id without waiting for the final submit.
            case R.id.new_pho_delet:
                newPicfield = " ";
                newPicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                }
                writeRepair();
                submitRepairPic();
                mNewPhoDelet.setVisibility(View.GONE);
                break;
            case R.id.part_pic_iv:
                if (mPartPhoDelet.getVisibility() == View.GONE) {
                    picType = 3;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(partPicpath);
                    InitMachineStatusUtils.viewPluImg(0, SinWriteOrderActivity.this, list, "");
                }
                break;
            case R.id.part_pho_delet:
                partPicfield = " ";
                partPicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                }
                writeRepair();
                submitRepairPic();
                mPartPhoDelet.setVisibility(View.GONE);
                break;
            case R.id.nameplate_pic_iv:
                if (mNameplatePhoDelet.getVisibility() == View.GONE) {
                    picType = 4;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(nameplatePicpath);
                    InitMachineStatusUtils.viewPluImg(0, SinWriteOrderActivity.this, list, "");
                }
                break;
            case R.id.nameplate_pho_delet:
                nameplatePicfield = " ";
                nameplatePicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                }
                writeRepair();
                submitRepairPic();
                mNameplatePhoDelet.setVisibility(View.GONE);
                break;
            case R.id.record_pic_iv:
                if (mRecordPhoDelet.getVisibility() == View.GONE) {
                    picType = 5;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(recordPicpath);
                    InitMachineStatusUtils.viewPluImg(0, SinWriteOrderActivity.this, list, "");
                }
                break;
            case R.id.record_pho_delet:
                recordPicfield = " ";
                recordPicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                }
                writeRepair();
                submitRepairPic();
                mRecordPhoDelet.setVisibility(View.GONE);
                break;
            // Group photo add: picType becomes 2, and on Android 6.0 and later the permission
            // check runs before the picker opens.
            case R.id.fault_add_pic_layout:
                picType = 2;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            addOrderPic(mPicListGroupPhotoNew, mPicListGroupPhoto);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(SinWriteOrderActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(SinWriteOrderActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    addOrderPic(mPicListGroupPhotoNew, mPicListGroupPhoto);
                }
                break;
            // Each header toggles its own section, closes both photo panels and collapses the
            // other text sections by index. Calling setfaultViewVisible then setpersonViewVisible
            // leaves postion at 0.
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
                // The machine fault section has a LinearLayout child, hence setViewVisibleLin; it
                // is index 2 in setmachineViewVisible.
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
            // Group photo panel toggle. The strip is rebuilt first to match the current list, and
            // postion ends at 1 after setfaultViewVisible closes the other photo panel.
            case R.id.fault_rl_view:
                initUserFaultAddPicView(mPicListGroupPhoto);
                postion = 1;
                if (mFaultaddpicView.getVisibility() == View.VISIBLE) {
                    finishViewVisibly();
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
            // Single photo panel toggle; setpersonViewVisible closes the group panel and keeps
            // postion at 0.
            case R.id.personpic_rl_view:
                postion = 0;
                if (mPersonaddpicView.getVisibility() == View.VISIBLE) {
                    finishViewVisibly();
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
            case R.id.remarks_rl_view:
                // Opening remarks relabels the button to submit when photos, machine use, fault
                // data for the chosen type, both opinions and the factory number are present.
                // Unlike becomeSubmit, this does not check distance or work hours.
                if (!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield) && mPicListGroupPhoto.size() != 0 && !mChildView.getText().toString().equals("") && ((mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) && !mFaultChildView.getText().toString().equals("") && dislsvh.size() != 0 && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("")) || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair)) && (dislsvh.size() != 0 & lsvh.size() != 0) && !lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("") && !mFaultChildView.getText().toString().equals("")) || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance)) && !mFaultChildView.getText().toString().equals("")))
                        && !mCustomerChildView.getText().toString().equals("") && !mHandleChildView.getText().toString().equals("") && !mMachineCodeFinishView.getText().toString().equals("")) {
                    mNextView.setText("提交");
                }
                setViewVisible(mRemarksRlView, mRemarksChildRela, mRemarksMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(5);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.next_view:
                // Next: snapshot the form, open the first incomplete section, and relabel the
                // button if everything is complete. Nothing is sent here.
                if (mNextView.getText().toString().equals("下一步")) {
                    jumpPage = 0;
                    writeRepair();
                    openItem();
                    becomeSubmit();
                } else if (mNextView.getText().toString().equals("提交")) {
                    jumpPage = 1;
                    if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) || mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                        if (dislsvh.size() == 0) {
                            ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善祸首件信息");
                            return;
                        } else {
                            for (int i = 0; i < dislsvh.size(); i++) {
                                if ("".equals(dislsvh.get(i).parts_disname_view.getText().toString()) || "".equals(dislsvh.get(i).selectdissystem_type_view.getText().toString()) || "".equals(dislsvh.get(i).selectdisfault_type_view.getText().toString())) {
                                    ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善祸首件信息");
                                    return;
                                }
                            }
                        }
                    }
                    if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                        if (lsvh.size() == 0) {
                            ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善更换件信息");
                            return;
                        } else {
                            for (int i = 0; i < lsvh.size(); i++) {
                                if ("".equals(lsvh.get(i).parts_name_view.getText().toString())) {
                                    ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善更换件信息");
                                    return;
                                }
                            }
                        }
                    }
                   // An adjustment with no culprit rows, or a replacement with no replacement
                   // rows, is refused.
                   if(ls_dischildView.size() == 0 && mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance))){
                        ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善祸首件信息");
                        return;
                    } else if (ls_childView.size() == 0 && mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                        ToastUtils.showLongToast(SinWriteOrderActivity.this,"请完善更换件信息");
                        return;
                   }
                    if (sutmitAllRepair()) {
                        writeRepair();
                        submitRepair();
                    } else {
                        ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善维修单");
                    }
                }
                break;
            case R.id.fault_reason_view:
                // The keyboard is hidden so it does not cover the fault type popup.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showpopupwindow();
                break;
            // A new replacement row needs a factory number and a product line, and is refused
            // while the last row has no part name.
            case R.id.newaddreturn_parts_view:
                if (mMachineCodeFinishView.getText().toString().equals("")) {
                    ToastUtils.showLongToast(SinWriteOrderActivity.this, "请填写出厂编号");
                } else if (TextUtils.isEmpty(lineNum)) {
                    ToastUtils.showLongToast(SinWriteOrderActivity.this, "请填写正确的出厂编号");
                } else {
                    mType = getResources().getString(R.string.replacement_repair);
                    if (ls_childView.size() != 0) {
                        if (!lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("")) {
                            addPartFailue();
                        } else {
                            ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善更换件信息!");
                        }
                    } else {
                        addPartFailue();
                    }
                }
                break;
            // A new culprit row needs a factory number and is refused while the last row has no
            // part name.
            case R.id.newadd_parts_view:
                if (mMachineCodeFinishView.getText().toString().equals("")) {
                    ToastUtils.showLongToast(SinWriteOrderActivity.this, "请填写出厂编号");
                } else {
                    mType = getResources().getString(R.string.djustment_maintenance);
                    if (ls_dischildView.size() != 0) {
                        if (!dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("")) {
                            addDisasterPartFailue();
                        } else {
                            ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善祸首件信息!");
                        }
                    } else {
                        addDisasterPartFailue();
                    }
                }
                break;
            case R.id.cost_time_finish_view:
                // Loads the subsidy day options; GET_DAY_SUCCESS shows the picker.
                doHttpRequestThreeServices("powerRepair/selectPowerDays.do?",null);
                break;
        }

    }

    /**
     * Opens the picker for at most the free places among four group photos. With nothing pending
     * it asks for 4 minus saved photos, or opens nothing when four are saved, so 3 saved gives 1.
     * With photos pending it asks for 4 minus saved if the total is already four, else 4 minus the
     * total, so 1 saved and 2 pending gives 1.
     */
    private void addOrderPic(List<String> newList, List<String> oldList) {
        int picLength = newList.size() + oldList.size();
        if ((newList.size() == 0) || (newList.size() + oldList.size() == 4)) {
            if (oldList.size() == 4) {
            } else {
                ImageUtils.selectPic(SinWriteOrderActivity.this, 4 - oldList.size(), PictureMimeType.ofImage());
            }
        } else {
            ImageUtils.selectPic(SinWriteOrderActivity.this, 4 - picLength, PictureMimeType.ofImage());
        }
    }

    /**
     * Rebuilds the group strip from mPicList. Each tile stores its index in its post text view,
     * and delete and preview parse that index, so the strip must be rebuilt after every list
     * change to keep indices matching.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserFaultAddPicView(final List<String> mPicList) {
        final LayoutInflater inflater = getLayoutInflater();
        WordDetectionUtils.picDetection(mFaultPiccountdetectionView, 4, mPicList.size());
        // The add tile is re-added first and hidden once four photos exist.
        mFaultAddPicLayout.removeAllViews();
        mFaultAddPicLayout.addView(mFaultAddPic);
        if (mPicList.size() == 4) {
            mFaultAddPic.setVisibility(View.GONE);
        } else {
            mFaultAddPic.setVisibility(View.VISIBLE);
        }
        //参数1表示被加载的布局,参数2表示加载后的视图的父亲,参2这里用不上
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = view.findViewById(R.id.pic_iv);
            ImageView pho_delet = view.findViewById(R.id.pho_delet);
            final TextView post = view.findViewById(R.id.post);
            mFaultAddPicLayout.addView(view);
            post.setText(i + "");
            // Once the button reads submit, the delete icons are hidden.
            if (mNextView.getText().equals("提交")) {
                pho_delet.setVisibility(View.GONE);
            }
            if (!isDestroyed()) {
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            } else {
                LogUtils.d("以销毁");
            }

            // 为每个Item添加监听
            pho_delet.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onClick(View v) {
                    deletePic(Integer.parseInt(post.getText().toString()), mPicList);
                }
            });
            // 为每个Item添加监听
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), SinWriteOrderActivity.this, mPicList, "");
                }
            });
        }
    }

    /**
     * Removes a photo by index. The matching id is removed and the strip rebuilt only when postion
     * is 1; the order is then saved with jumpPage as it stands.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition, List<String> mPicList) {
        mPicList.remove(mPosition);
        if (postion == 1) {
            personFileIdsBefore.remove(mPosition);
            initUserFaultAddPicView(mPicList);
        }
        writeRepair();
        submitRepairPic();
    }


    //收放控件
    private void setViewVisible(RelativeLayout relativeLayout, RelativeLayout mRelativeLayout, ImageView imageView) {
        // Toggles a header's child; collapsing recomputes the done markers first.
        if (mRelativeLayout.getVisibility() == View.VISIBLE) {
            finishViewVisibly();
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
     * Same as setViewVisible, for a LinearLayout child.
     */
    private void setViewVisibleLin(RelativeLayout relativeLayout, LinearLayout mRelativeLayout, ImageView imageView) {
        if (mRelativeLayout.getVisibility() == View.VISIBLE) {
            finishViewVisibly();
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
     * Collapses the single photo panel and makes the group strip the picker target (postion 1).
     */
    private void setfaultViewVisible() {
        postion = 1;
        finishViewVisibly();
        mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mPersonaddpicView.setVisibility(View.GONE);
        mMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * Collapses the group photo panel and makes the single slots the picker target (postion 0).
     */
    private void setpersonViewVisible() {
        postion = 0;
        finishViewVisibly();
        mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mFaultaddpicView.setVisibility(View.GONE);
        mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * Collapses every text section except index j: 0 machine, 1 machine use, 2 machine fault, 3
     * customer, 4 handle, 5 remarks; -1 collapses all.
     */
    private void setmachineViewVisible(int j) {
        finishViewVisibly();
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

        // The child list has five entries because the machine fault child is a LinearLayout kept
        // in linearLayouts. For headers after index 2, the child therefore sits at the header
        // index minus one.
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

        // 第2项（故障信息）的子布局是LinearLayout，单独存放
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
        // Headers get the closed background, children hide and arrows show closed. At i = 2 the
        // fault child is hidden only when it was not the excluded section.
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
     * Click handler for one culprit row. The row's view id goes into deletdisPostion before any
     * request, so the later answer lands in this row.
     */
    private class ADDdisPartClickListen implements View.OnClickListener {
        View childView;

        ADDdisPartClickListen(View childView) {
            this.childView = childView;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_disfailuremodel_view:
                    deletdisPostion = childView.getId();
                    mType = getResources().getString(R.string.djustment_maintenance);
                    // Mode needs the system chosen first; system, in the next case, needs the part
                    // chosen first.
                    if (dislsvh.get(childView.getId() - 1).selectdissystem_type_view.getText().toString().equals("")) {
                        ToastUtils.showLongToast(SinWriteOrderActivity.this, "请先选择故障系统");
                    } else {
                        // Requests failure modes for this product line with reportType 1;
                        // GET_FAILURE_MODEL_SUCCESS opens the selector.
                        doHttpRequestThreeServices("repair/getFaults.do?" + "machineNo=" + mDispatchSinOederDetailModel.getBody().getResult().getLineNum() + "&reportType=" + 1, null);
                    }
                    break;
                case R.id.select_disfailuresystem_view:
                    deletdisPostion = childView.getId();
                    mType = getResources().getString(R.string.djustment_maintenance);
                    if (dislsvh.get(childView.getId() - 1).parts_disname_view.getText().toString().equals("")) {
                        ToastUtils.showLongToast(SinWriteOrderActivity.this, "请先选择祸首件");
                    } else {
                        doHttpRequestThreeServices("repair/getMachineSys.do?" + "machineNo=" + mDispatchSinOederDetailModel.getBody().getResult().getLineNum(), null);
                    }
                    break;
                case R.id.delete_disparts_view:
                    deletdisPostion = childView.getId();
                    showDiaog(25);
                    break;
                case R.id.parts_disname_view:
                    if (mMachineCodeFinishView.getText().toString().equals("")) {
                        ToastUtils.showLongToast(SinWriteOrderActivity.this, "请填写出厂编号");
                    } else {
                        deletdisPostion = childView.getId();
                        mType = getResources().getString(R.string.djustment_maintenance);
                        Intent intent1;
                        // Dispatch type 1 uses SinSearchPartsActivity, others SearchPartsActivity.
                        // Both receive the repair id, type 25 and the product line, preferring
                        // lineNum when it is non-empty.
                        if (mDispatchSinOederDetailModel.getBody().getResult().getType() != null && mDispatchSinOederDetailModel.getBody().getResult().getType() == 1) {
                            intent1 = new Intent(SinWriteOrderActivity.this, SinSearchPartsActivity.class);
                        } else {
                            intent1 = new Intent(SinWriteOrderActivity.this, SearchPartsActivity.class);
                            intent1.putExtra("type", 1);
                        }
                        intent1.putExtra("repairId", String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId()));
                        intent1.putExtra("type", 25);
                        if (lineNum.equals("")) {
                            intent1.putExtra("lineNum", mDispatchSinOederDetailModel.getBody().getResult().getLineNum());
                        } else {
                            intent1.putExtra("lineNum", lineNum);
                        }
                        startActivityForResult(intent1, SEARCH_PART);
                    }
            }
        }
    }

    /**
     * Click handler for one replacement row: quantity buttons, part search and delete.
     */
    private class AddPartClickListen implements View.OnClickListener {
        View childView;

        AddPartClickListen(View childView) {
            this.childView = childView;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.minus_parts_view:
                    deletPostion = childView.getId();
                    int number = Integer.parseInt(lsvh.get(childView.getId() - 1).parts_num_view.getText().toString());
                    LogUtils.d("ghjfghjfgj=" + number);
                    // Quantity never goes below 1: 3 becomes 2, and 1 stays 1. Plus has no upper
                    // limit.
                    if (number > 1) {
                        number--;
                    }
                    lsvh.get(childView.getId() - 1).parts_num_view.setText(String.valueOf(number));
                    break;
                case R.id.plus_parts_view:
                    deletPostion = childView.getId();
                    int numberPlus = Integer.parseInt(lsvh.get(childView.getId() - 1).parts_num_view.getText().toString());
                    numberPlus++;
                    lsvh.get(childView.getId() - 1).parts_num_view.setText(String.valueOf(numberPlus));
                    break;
                // Part search for this row with type 18, choosing the screen the same way as
                // culprit rows.
                case R.id.parts_name_view:
                    if (mMachineCodeFinishView.getText().toString().equals("")) {
                        ToastUtils.showLongToast(SinWriteOrderActivity.this, "请填写出厂编号");
                    } else {
                        deletPostion = childView.getId();
                        mType = getResources().getString(R.string.replacement_repair);
                        Intent intent;
                        if (mDispatchSinOederDetailModel.getBody().getResult().getType() != null && mDispatchSinOederDetailModel.getBody().getResult().getType() == 1) {
                            intent = new Intent(SinWriteOrderActivity.this, SinSearchPartsActivity.class);
                        } else {
                            intent = new Intent(SinWriteOrderActivity.this, SearchPartsActivity.class);
                            intent.putExtra("type", 1);
                        }
                        intent.putExtra("repairId", String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId()));
                        intent.putExtra("type", 18);
                        if (lineNum.equals("")) {
                            intent.putExtra("lineNum", mDispatchSinOederDetailModel.getBody().getResult().getLineNum());
                        } else {
                            intent.putExtra("lineNum", lineNum);
                        }
                        startActivityForResult(intent, SEARCH_PART);
                    }
                    break;
                case R.id.delete_parts_view:
                    deletPostion = childView.getId();
                    showDiaog(18);
                    break;
            }
        }
    }

    /**
     * Fault type popup. The window is dimmed to 0.4 alpha while it shows, and the dismiss listener
     * restores 1.
     */
    private void showpopupwindow() {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(SinWriteOrderActivity.this, 3, SCROLLOWVIEW);
        mMapSelectPopup.showAtLocation(mCustomerOpinionRlView, Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            // Maintenance: both add buttons are hidden, and every row, part number and counter is
            // cleared.
            @Override
            public void onMapPopupWindowClickRoute() {
                mFaultReasonView.setText(getResources().getString(R.string.maintenance));
                mNewaddPartsView.setVisibility(View.GONE);
                newaddreturn_parts_view.setVisibility(View.GONE);
                addreturn_selectfault_view.removeAllViews();
                mAddSelectfaultView.removeAllViews();
                mMapSelectPopup.dismiss();
                ls_childView.clear();
                ls_dischildView.clear();
                lsvh.clear();
                dislsvh.clear();
                partNo.clear();
                dispartNo.clear();
                comMark = 0;
                disasterComMark = 0;
            }

            // Adjustment: only culprit rows are kept; replacement rows, their numbers and their
            // counter are cleared.
            @Override
            public void onMapPopupWindowClickBaidumap(int type) {
                mFaultReasonView.setText(getResources().getString(R.string.djustment_maintenance));
                mNewaddPartsView.setVisibility(View.VISIBLE);
                newaddreturn_parts_view.setVisibility(View.GONE);
                addreturn_selectfault_view.removeAllViews();
                mMapSelectPopup.dismiss();
                ls_childView.clear();
                comMark = 0;
                lsvh.clear();
                partNo.clear();
                deletPostion = 0;
            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }

            // Replacement: both add buttons are shown and existing rows kept. The label is
            // compared with R.string.replacement_repair elsewhere, so this literal has to equal
            // that string.
            @Override
            public void onMapPopupWindowCliGoldermap(int type) {
                mFaultReasonView.setText("换件维修");
                mNewaddPartsView.setVisibility(View.VISIBLE);
                newaddreturn_parts_view.setVisibility(View.VISIBLE);
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }
        });
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Confirms deleting a row, 18 for replacement and 25 for culprit. The view and every list
     * entry at id - 1 are removed, the remaining rows are renumbered 1..n, and the counter is
     * decremented. Deleting id 2 of 1, 2, 3 leaves ids 1, 2 and a counter of 2, so the next row
     * gets 3.
     */
    private void showDiaog(final int type) {
        final SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(SinWriteOrderActivity.this, type);
        sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                if (type == 18) {
                    addreturn_selectfault_view.removeView(ls_childView.get(deletPostion - 1));
                    ls_childView.remove(deletPostion - 1);
                    for (int j = 0; j < ls_childView.size(); j++) {
                        ls_childView.get(j).setId(j + 1);
                    }
                    lsvh.remove(deletPostion - 1);
                    // The part number is removed only when that row had one.
                    if (partNo.size() >= deletPostion) {
                        partNo.remove(deletPostion - 1);
                    }
                    comMark--;
                } else if (type == 25) {
                    mAddSelectfaultView.removeView(ls_dischildView.get(deletdisPostion - 1));
                    ls_dischildView.remove(deletdisPostion - 1);
                    for (int j = 0; j < ls_dischildView.size(); j++) {
                        ls_dischildView.get(j).setId(j + 1);
                    }
                    dislsvh.remove(deletdisPostion - 1);
                    if (dispartNo.size() >= deletdisPostion) {
                        dispartNo.remove(deletdisPostion - 1);
                    }
                    disasterComMark--;
                }
            }

            @Override
            public void onDialogClicancle() {
            }
        });
    }

    /**
     * Appends a replacement row with id ++comMark. The row buttons and writeRepair parse the
     * quantity text as an integer, so the layout must start it as a number.
     */
    private void addPartFailue() {
        comMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_listview_item_layout, null);
        childView.setId(comMark);
        // An open fault type popup is closed when a row is added.
        if (mMapSelectPopup != null) {
            mMapSelectPopup.dismiss();
        }
        ViewHolder vh = new ViewHolder();
        vh.delete_parts_view = (RelativeLayout) childView.findViewById(R.id.delete_parts_view);
        vh.parts_name_view = (TextView) childView.findViewById(R.id.parts_name_view);
        vh.minus_parts_view = (RelativeLayout) childView.findViewById(R.id.minus_parts_view);
        vh.parts_num_view = (TextView) childView.findViewById(R.id.parts_num_view);
        vh.plus_parts_view = (RelativeLayout) childView.findViewById(R.id.plus_parts_view);
        vh.parts_name_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The touch listener lets long names scroll inside the row instead of scrolling the page.
        vh.parts_name_view.setOnTouchListener(touchListener);
        vh.minus_parts_view.setVisibility(View.VISIBLE);
        vh.parts_num_view.setVisibility(View.VISIBLE);
        vh.plus_parts_view.setVisibility(View.VISIBLE);
        vh.parts_name_view.setLongClickable(false);
        AddPartClickListen mOnClickListener = new AddPartClickListen(childView);
        vh.delete_parts_view.setOnClickListener(mOnClickListener);
        vh.parts_name_view.setOnClickListener(mOnClickListener);
        vh.minus_parts_view.setOnClickListener(mOnClickListener);
        vh.plus_parts_view.setOnClickListener(mOnClickListener);
        // View, holder and list entries are added together, so index i matches in every list.
        addreturn_selectfault_view.addView(childView);
        lsvh.add(vh);
        ls_childView.add(childView);
    }

    /**
     * Appends a culprit row with id ++disasterComMark. Its part name, system and mode start empty
     * and are filled by the search screen and the selectors.
     */
    private void addDisasterPartFailue() {
        disasterComMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_huoshou_item_layout, null);
        childView.setId(disasterComMark);
        if (mMapSelectPopup != null) {
            mMapSelectPopup.dismiss();
        }
        DisasterViewHolder disvh = new DisasterViewHolder();
        disvh.parts_disnamell_view = (RelativeLayout) childView.findViewById(R.id.parts_disnamell_view);
        disvh.delete_disparts_view = (RelativeLayout) childView.findViewById(R.id.delete_disparts_view);
        disvh.parts_disname_view = (TextView) childView.findViewById(R.id.parts_disname_view);
        disvh.select_disfailuremodel_view = (RelativeLayout) childView.findViewById(R.id.select_disfailuremodel_view);
        disvh.select_disfailuresystem_view = (RelativeLayout) childView.findViewById(R.id.select_disfailuresystem_view);
        disvh.selectdisfault_type_view = (TextView) childView.findViewById(R.id.selectdisfault_type_view);
        disvh.selectdissystem_type_view = (TextView) childView.findViewById(R.id.selectdissystem_type_view);

        disvh.parts_disname_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        disvh.parts_disname_view.setOnTouchListener(touchListener);
        disvh.parts_disname_view.setLongClickable(false);
        disvh.selectdissystem_type_view.setLongClickable(false);
        disvh.selectdisfault_type_view.setLongClickable(false);
        ADDdisPartClickListen mOnClickListener = new ADDdisPartClickListen(childView);
        disvh.delete_disparts_view.setOnClickListener(mOnClickListener);
        disvh.parts_disname_view.setOnClickListener(mOnClickListener);
        disvh.select_disfailuresystem_view.setOnClickListener(mOnClickListener);
        disvh.select_disfailuremodel_view.setOnClickListener(mOnClickListener);
        mAddSelectfaultView.addView(childView);
        dislsvh.add(disvh);
        ls_dischildView.add(childView);
    }

    /**
     * Views of one replacement row.
     */
    public class ViewHolder {
        RelativeLayout delete_parts_view;
        TextView parts_name_view;
        RelativeLayout minus_parts_view;
        TextView parts_num_view;
        RelativeLayout plus_parts_view;
    }

    /**
     * Views of one culprit row.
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
     * While a finger is down or moving, the parent is asked not to intercept, so scrolling text in
     * a row scrolls itself; lifting the finger hands control back. Returning false still lets the
     * click listener fire.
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
     * Recomputes every section's done marker and title colour from the current view contents.
     */
    private void finishViewVisibly() {
        if (!mWorkTimeView.getText().toString().equals("") && !mWorkDistanceView.getText().toString().equals("")) {
            mMachineFinishView.setVisibility(View.VISIBLE);
            mMachineTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
        } else {
            mMachineFinishView.setVisibility(View.GONE);
            mMachineTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        if (!mChildView.getText().toString().equals("")) {
            mInstrutionFinishView.setVisibility(View.VISIBLE);
            mInstructionTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
        } else {
            mInstrutionFinishView.setVisibility(View.GONE);
            mInstructionTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        // This row-count result is overwritten by the fuller fault check just below, which decides
        // the final state.
        if (ls_childView.size() != 0) {
            mMachinefaultFinishView.setVisibility(View.VISIBLE);
            mMachinefaultTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
        } else {
            mMachinefaultFinishView.setVisibility(View.GONE);
            mMachinefaultTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        if (!mCustomerChildView.getText().toString().equals("")) {
            mCustomerFinishView.setVisibility(View.VISIBLE);
            mCustomerOpinionTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
        } else {
            mCustomerFinishView.setVisibility(View.GONE);
            mCustomerOpinionTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        if (!mHandleChildView.getText().toString().equals("")) {
            mHandleFinishView.setVisibility(View.VISIBLE);
            mHandleOpinionTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
        } else {
            mHandleFinishView.setVisibility(View.GONE);
            mHandleOpinionTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        // Done rule per fault type; only the last row of each list is inspected.
        if ((mFaultReasonView.getText().equals(getResources().getString(R.string.djustment_maintenance)) && dislsvh.size() != 0 && !mFaultChildView.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("")) || (mFaultReasonView.getText().equals(getResources().getString(R.string.replacement_repair)) && dislsvh.size() != 0 && lsvh.size() != 0 && !lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("") && dislsvh.size() != 0 && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("") && !mFaultChildView.getText().toString().equals("")) || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance)) && !mFaultChildView.getText().toString().equals(""))) {
            mMachinefaultFinishView.setVisibility(View.VISIBLE);
            mMachinefaultTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
        } else {
            mMachinefaultFinishView.setVisibility(View.GONE);
            mMachinefaultTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        if (!mRemarksChildView.getText().toString().equals("")) {
            mRemarksFinishView.setVisibility(View.VISIBLE);
            mRemarksTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
        } else {
            mRemarksFinishView.setVisibility(View.GONE);
            mRemarksTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        // The single photos count as done when all four ids are real.
        if (!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield)) {
            mFinishView.setVisibility(View.VISIBLE);
            mPersonpicTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
        } else {
            mFinishView.setVisibility(View.GONE);
            mPersonpicTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        if (mPicListGroupPhoto.size() != 0) {
            mFaultFinishView.setVisibility(View.VISIBLE);
            mFaultTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
        } else {
            mFaultFinishView.setVisibility(View.GONE);
            mFaultTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        if (!mMachineCodeFinishView.getText().toString().equals("")) {
            mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
        } else {
            mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
    }

    /**
     * Guides Next to the first missing item in this order: four photos, group photos, machine use,
     * fault text, customer opinion, handle opinion, remarks, distance, work hours. That item's
     * section opens, and most cases show a toast. It reads the snapshots from writeRepair, so
     * writeRepair must run first.
     */
    private void openItem() {
        if (!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield)) {
            // Inside the first check all four ids are set, so each nested condition reduces to its
            // last term: here non-empty group ids, then machine use, fault text and so on.
            if (" ".equals(newPicfield) || " ".equals(partPicfield) || " ".equals(nameplatePicfield) || " ".equals(recordPicfield) || !personFieldSubmit.equals("")) {
                if (" ".equals(newPicfield) || " ".equals(partPicfield) || " ".equals(nameplatePicfield) || " ".equals(recordPicfield) || personFieldSubmit.equals("") || !machineInstruction.equals("")) {
                    if (" ".equals(newPicfield) || " ".equals(partPicfield) || " ".equals(nameplatePicfield) || " ".equals(recordPicfield) || personFieldSubmit.equals("") || machineInstruction.equals("") || !faultInstruction.equals("")) {
                        if (" ".equals(newPicfield) || " ".equals(partPicfield) || " ".equals(nameplatePicfield) || " ".equals(recordPicfield) || personFieldSubmit.equals("") || machineInstruction.equals("") || faultInstruction.equals("") || !customerOpinion.equals("")) {
                            if (" ".equals(newPicfield) || " ".equals(partPicfield) || " ".equals(nameplatePicfield) || " ".equals(recordPicfield) || personFieldSubmit.equals("") || machineInstruction.equals("") || faultInstruction.equals("") || customerOpinion.equals("") || !handleOpinion.equals("")) {
                                if (" ".equals(newPicfield) || " ".equals(partPicfield) || " ".equals(nameplatePicfield) || " ".equals(recordPicfield) || personFieldSubmit.equals("") || machineInstruction.equals("") || faultInstruction.equals("") || customerOpinion.equals("") || handleOpinion.equals("") || !remarks.equals("")) {

                                    if (" ".equals(newPicfield) || " ".equals(partPicfield) || " ".equals(nameplatePicfield) || " ".equals(recordPicfield) || personFieldSubmit.equals("") || machineInstruction.equals("") || faultInstruction.equals("") || customerOpinion.equals("") || handleOpinion.equals("") || remarks.equals("") || !mCostFinishView.getText().toString().equals("")) {

                                        if (" ".equals(newPicfield) || " ".equals(partPicfield) || " ".equals(nameplatePicfield) || " ".equals(recordPicfield) || personFieldSubmit.equals("") || machineInstruction.equals("") || faultInstruction.equals("") || customerOpinion.equals("") || handleOpinion.equals("") || mCostFinishView.getText().toString().equals("") || !mCosttimeFinishView.getText().toString().equals("")) {

                                        } else {
                                            ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善工时信息");
                                        }
                                    } else {
                                        ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善里程信息");
                                    }
                                } else {
                                    // Missing remarks opens the remarks section without a toast,
                                    // and distance and work hours are then not checked.
                                    setViewVisible(mRemarksRlView, mRemarksChildRela, mRemarksMore);
                                    setfaultViewVisible();
                                    setpersonViewVisible();
                                    setmachineViewVisible(5);
                                }
                            } else {
                                setViewVisible(mHandleOpinionRlView, mHandleChildRela, mHandleMore);
                                setfaultViewVisible();
                                setpersonViewVisible();
                                setmachineViewVisible(4);
                                ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善处理意见");
                            }
                        } else {
                            setViewVisible(mCustomerOpinionRlView, mCustomerChildRela, mCustomerMore);
                            setfaultViewVisible();
                            setpersonViewVisible();
                            setmachineViewVisible(3);
                            ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善客户意见");
                        }
                    } else {
                        setViewVisibleLin(mMachinefaultRlView, mFaultChildRela, mMachinefaultMore);
                        setfaultViewVisible();
                        setpersonViewVisible();
                        setmachineViewVisible(2);
                        ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善故障信息");
                    }
                } else {
                    setViewVisible(mInstructionRlView, mChildRela, mInstrutionMore);
                    setfaultViewVisible();
                    setpersonViewVisible();
                    setmachineViewVisible(1);
                    ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善农机用途");
                }
            } else {
                // Missing group photos opens the group panel and scrolls to it.
                mFaultRlView.setBackgroundResource(R.drawable.writehead_shape);
                mFaultaddpicView.setVisibility(View.VISIBLE);
                mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
                setfaultViewVisible();
                setmachineViewVisible(-1);
                ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善人机合影");
                handler.sendEmptyMessage(SCROLLOWVIEW_PERSONPIC);
            }
        } else {
            // Missing slot photos opens that panel and scrolls the strip into view.
            mPersonpicRlView.setBackgroundResource(R.drawable.writehead_shape);
            mPersonaddpicView.setVisibility(View.VISIBLE);
            mMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
            setpersonViewVisible();
            setmachineViewVisible(-1);
            handler.sendEmptyMessage(SCROLLOWVIEW_FAULTPIC);
            ToastUtils.showLongToast(SinWriteOrderActivity.this, "请完善故障图片");
        }
    }

    /**
     * Relabels Next to submit when everything the chosen fault type needs is present: four slot
     * ids, machine use, group ids, fault data, both opinions, distance, work hours and factory
     * number. It never switches the label back.
     */
    private void becomeSubmit() {
        if (!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield) && !mChildView.getText().toString().equals("")  && personFileIdsBefore.size() != 0 && ((mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) && dislsvh.size() != 0 && !mFaultChildView.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("")) || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair)) && dislsvh.size() != 0 && lsvh.size() != 0 && !lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("") && !mFaultChildView.getText().toString().equals("")) || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance)) && !mFaultChildView.getText().toString().equals("")))
                && !mCustomerChildView.getText().toString().equals("")  && !mHandleChildView.getText().toString().equals("")  && !mCostFinishView.getText().toString().equals("") && !mCosttimeFinishView.getText().toString().equals("") && !mMachineCodeFinishView.getText().toString().equals("")) {
            mNextView.setText("提交");
            mNextView.setEnabled(true);
        }
    }
    /**
     * Exact negation of becomeSubmit's condition, so it returns true only when that condition
     * holds.
     */
    private boolean sutmitAllRepair() {
        if (" ".equals(newPicfield) || " ".equals(partPicfield) || " ".equals(nameplatePicfield) || " ".equals(recordPicfield) || mChildView.getText().toString().equals("") || personFileIdsBefore.size() == 0 || ((!mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) || dislsvh.size() == 0 || mFaultChildView.getText().toString().equals("") || dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") || dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") || dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("")) && (!mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair)) || dislsvh.size() == 0 || lsvh.size() == 0 || lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("") || dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") || dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") || dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("") || mFaultChildView.getText().toString().equals("")) && (!mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance)) || mFaultChildView.getText().toString().equals("")))
                || mCustomerChildView.getText().toString().equals("") || mHandleChildView.getText().toString().equals("") || mCostFinishView.getText().toString().equals("") || mCosttimeFinishView.getText().toString().equals("") || mMachineCodeFinishView.getText().toString().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Disables the four slots during a single upload so picType cannot change before the result
     * arrives.
     */
    private void makeAddpicEnble() {
        mNewPicIv.setEnabled(false);
        mNameplatePicIv.setEnabled(false);
        mPartPicIv.setEnabled(false);
        mRecordPicIv.setEnabled(false);
    }

    /**
     * Re-enables the slots after a single upload succeeds or fails.
     */
    private void makeAddpicEnbleTrue() {
        mNewPicIv.setEnabled(true);
        mNameplatePicIv.setEnabled(true);
        mPartPicIv.setEnabled(true);
        mRecordPicIv.setEnabled(true);
    }

    /**
     * Opens the picker for one image, after the permission check on Android 6.0 and later.
     */
    private void addFaultPic() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    ImageUtils.selectPic(SinWriteOrderActivity.this, 1, PictureMimeType.ofImage());
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ImageUtils.showToAppSettingDialog(SinWriteOrderActivity.this, getResources().getString(R.string.camner) + "读写内存");
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(SinWriteOrderActivity.this, getResources().getString(R.string.camner) + "读写内存");
                }
            });
        } else {
            ImageUtils.selectPic(SinWriteOrderActivity.this, 1, PictureMimeType.ofImage());
        }
    }
}
