/*
 * Lets the user correct and resubmit a repair order that failed audit. It fetches the saved order
 * by repair id, fills each section of the form from the response, marks the sections named in the
 * order's rejection reasons in red and re-enables their inputs, and lets the user replace photos,
 * part rows and texts. Network callbacks only parse JSON into fields and post a message code, and
 * the handler does the view work. The four fault-photo slots, the group-photo strip and the
 * dynamic part rows share state through picType, postion, the *Picfield id strings and parallel
 * lists of row views, holders and part numbers that must stay index-aligned. writeRepair rebuilds
 * the submission model from the current form after uploads and before submitRepair, which checks
 * the factory-number length and posts that model as JSON once the user confirms.
 */
package com.zalnetro.cf.activity.packers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.zalnetro.cf.eventmodel.UpdateNotpassModel;
import com.zalnetro.cf.eventmodel.UpdateStatModel;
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
import com.luck.picture.lib.config.PictureConfig;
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

/**
 * Activity for editing a repair order that failed audit. The dispatch detail comes from the intent
 * and the order detail from the server, and every view update caused by a network response runs
 * through the handler below.
 */
public class SinAuditNotPassedActivity extends BaseActivity {


    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    /**
     * First of four fault-photo slots. Each slot pairs an image view with a delete icon, and the
     * icon's visibility is the flag the click handler reads to decide between picking a new
     * picture (GONE) and previewing the current one.
     */
    @BindView(R.id.new_pic_iv)
    ImageView mNewPicIv;
    @BindView(R.id.new_pho_delet)
    ImageView mNewPhoDelet;


    @BindView(R.id.part_pic_iv)
    ImageView mPartPicIv;
    @BindView(R.id.part_pho_delet)
    ImageView mPartPhoDelet;


    @BindView(R.id.nameplate_pic_iv)
    ImageView mNameplatePicIv;


    @BindView(R.id.nameplate_pho_delet)
    ImageView mNameplatePhoDelet;


    @BindView(R.id.record_pic_iv)
    ImageView mRecordPicIv;


    @BindView(R.id.record_pho_delet)
    ImageView mRecordPhoDelet;

    @BindView(R.id.remarks_title_view)
    TextView mRemarksTitleView;
    @BindView(R.id.remarks_finish_view)
    TextView mRemarksFinishView;
    @BindView(R.id.remarks_more)
    ImageView mRemarksMore;
    @BindView(R.id.remarks_child_view)
    EditText mRemarksChildView;
    @BindView(R.id.fault_title_view)
    TextView mFaultTitleView;
    @BindView(R.id.fault_finish_view)
    TextView mFaultFinishView;


    /**
     * Shows the reviewer's remark on why the order failed. It gets a scrolling movement method
     * once the detail arrives, so long remarks scroll inside the view.
     */
    @BindView(R.id.auditnotpass_detail_view)
    TextView mAuditnotpassDetailView;
    @BindView(R.id.auditnotpass)
    RelativeLayout mAuditnotpass;

    @BindView(R.id.fault_more)
    ImageView mFaultMore;
    @BindView(R.id.machine_more)
    ImageView mMachineMore;
    @BindView(R.id.more)
    ImageView mMore;
    @BindView(R.id.fault_reason_view)
    TextView mFaultReasonView;
    @BindView(R.id.distance)
    LinearLayout mDistance;
    @BindView(R.id.remarks_child_rela)
    RelativeLayout mRemarksChildRela;
    @BindView(R.id.fault_child_rela)
    LinearLayout mFaultChildRela;

    @BindView(R.id.costtime_title_view)
    TextView mCosttimeTitleView;
    /**
     * The "Auto" edit texts are made visible only when the server returns an examine value, and
     * they show that value. The matching plain edit text keeps the user's own figure, drawn with
     * strike-through until the user edits it.
     */
    @BindView(R.id.cost_finish_auto_view)
    EditText mCostFinishAutoView;

    @BindView(R.id.cost_title_view)
    TextView mCostTitleView;
    @BindView(R.id.costtime_finish_auto_view)
    EditText mCosttimeFinishAutoView;


    @BindView(R.id.cost_finish_view)
    EditText mCostFinishView;
    @BindView(R.id.costtime_finish_view)
    EditText mCosttimeFinishView;
    @BindView(R.id.othercost_finish_auto_view)
    EditText mOthercostFinishAutoView;
    @BindView(R.id.othercost_finish_view)
    EditText mOthercostFinishView;
    @BindView(R.id.othercost_title_view)
    TextView mOthercostTitleView;
    /**
     * Factory number of the machine. Long-click is turned off in initView, report type 0 locks it,
     * and submitRepair checks its length against the machine line and type before sending.
     */
    @BindView(R.id.machine_code_finish_view)
    EditText mMachineCodeFinishView;
    @BindView(R.id.machine_code_title_view)
    TextView mMachineCodeTitleView;
    @BindView(R.id.finish_view)
    TextView mFinishView;
    @BindView(R.id.next_view)
    Button mNextView;
    @BindView(R.id.workTime_view)
    EditText mWorkTimeView;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.work_view)
    RelativeLayout mWorkView;
    @BindView(R.id.child_rela)
    RelativeLayout mChildRela;
    @BindView(R.id.worktime)
    LinearLayout mWorktime;
    @BindView(R.id.workDistance_view)
    EditText mWorkDistanceView;
    @BindView(R.id.type_view)
    TextView mTypeView;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.buytime_view)
    TextView mBuytimeView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.type_title_view)
    TextView mTypeTitleView;
    @BindView(R.id.fault_gridView)
    HorizontalScrollView mFaultGridView;

    @BindView(R.id.personpic_title_view)
    TextView mPersonpicTitleView;
    @BindView(R.id.fault_piccountdetection_view)
    TextView mFaultPiccountdetectionView;
    @BindView(R.id.personaddpic_view)
    LinearLayout mPersonaddpicView;
    @BindView(R.id.fault_add_pic)
    LinearLayout mFaultAddPic;
    @BindView(R.id.fault_add_pic_layout)
    LinearLayout mFaultAddPicLayout;
    @BindView(R.id.customer_more)
    ImageView mCustomerMore;
    @BindView(R.id.customer_child_view)
    EditText mCustomerChildView;
    @BindView(R.id.handleOpinion_title_view)
    TextView mHandleOpinionTitleView;
    @BindView(R.id.handle_finish_view)
    TextView mHandleFinishView;
    @BindView(R.id.handle_more)
    ImageView mHandleMore;
    @BindView(R.id.handle_wordcountdetection_view)
    TextView mHandleWordcountdetectionView;

    @BindView(R.id.handle_child_view)
    EditText mHandleChildView;
    @BindView(R.id.handleOpinion_rl_view)
    RelativeLayout mHandleOpinionRlView;
    @BindView(R.id.handle_child_rela)
    RelativeLayout mHandleChildRela;
    @BindView(R.id.remarks_wordcountdetection_view)
    TextView mRemarksWordcountdetectionView;
    @BindView(R.id.machinefault_title_view)
    TextView mMachinefaultTitleView;
    @BindView(R.id.machinefault_more)
    ImageView mMachinefaultMore;
    @BindView(R.id.machinefault_finish_view)
    TextView mMachinefaultFinishView;
    @BindView(R.id.fault_wordcountdetection_view)
    TextView mFaultWordcountdetectionView;
    @BindView(R.id.machinefault_rl_view)
    RelativeLayout mMachinefaultRlView;
    @BindView(R.id.customerOpinion_title_view)
    TextView mCustomerOpinionTitleView;
    @BindView(R.id.customer_finish_view)
    TextView mCustomerFinishView;

    @BindView(R.id.customer_wordcountdetection_view)
    TextView mCustomerWordcountdetectionView;
    @BindView(R.id.customerOpinion_rl_view)
    RelativeLayout mCustomerOpinionRlView;
    @BindView(R.id.customer_child_rela)
    RelativeLayout mCustomerChildRela;
    @BindView(R.id.remarks_rl_view)
    RelativeLayout mRemarksRlView;
    @BindView(R.id.machine_rl_view)
    RelativeLayout mMachineRlView;
    @BindView(R.id.instruction_title_view)
    TextView mInstructionTitleView;
    @BindView(R.id.machine_title_view)
    TextView mMachineTitleView;
    @BindView(R.id.child_view)
    EditText mChildView;
    @BindView(R.id.instruction_rl_view)
    RelativeLayout mInstructionRlView;
    @BindView(R.id.instrution_finish_view)
    TextView mInstrutionFinishView;
    @BindView(R.id.instrution_more)
    ImageView mInstrutionMore;
    @BindView(R.id.personpic_rl_view)
    RelativeLayout mPersonpicRlView;

    @BindView(R.id.type_rl_view)
    RelativeLayout mTypeRlView;
    @BindView(R.id.fault_rl_view)
    RelativeLayout mFaultRlView;
    @BindView(R.id.fault_child_view)
    EditText mFaultChildView;

    /**
     * Button that appends a replacement-part row. The detail response and the fault-reason popup
     * show it only for fault type 0 (replacement repair).
     */
    @BindView(R.id.newaddreturn_parts_view)
    RelativeLayout newaddreturn_parts_view;
    @BindView(R.id.newadd_parts_view)
    RelativeLayout mNewaddPartsView;

    @BindView(R.id.star6)
    ImageView mStar6;
    @BindView(R.id.faultaddpic_view)
    LinearLayout mFaultaddpicView;
    /**
     * Container for the replacement-part rows built by addPartFailue. Its children are the same
     * views held in ls_childView, in the same order.
     */
    @BindView(R.id.addreturn_selectfault_view)
    LinearLayout addreturn_selectfault_view;
    /**
     * Container for the "dis" rows built by addDisasterPartFailue, mirrored in ls_dischildView.
     */
    @BindView(R.id.add_selectfault_view)
    LinearLayout mAddSelectfaultView;
    @BindView(R.id.fault_pic_iv)
    ImageView mFaultPicIv;
    @BindView(R.id.time_cost_rl_view)
    RelativeLayout time_cost_rl_view;
    /**
     * Subsidy-days field. Tapping it loads the day list. writeRepair parses its text as an int and
     * sends 0 when it is empty.
     */
    @BindView(R.id.selected_used)
    TextView selected_used;
    @BindView(R.id.cost_time_finish_view)
    TextView cost_time_finish_view;
    @BindView(R.id.time_cost_finish_view)
    TextView time_cost_finish_view;
    @BindView(R.id.fault_remark_view)
    TextView fault_remark_view;
    /**
     * These two views show the auditor's subsidy days and cost next to the user's own values. They
     * are filled only when the examine days are neither empty nor "0".
     */
    @BindView(R.id.audit_cost_time_finish_view)
    TextView audit_cost_time_finish_view;
    @BindView(R.id.audit_time_cost_finish_view)
    TextView audit_time_cost_finish_view;


    private static final int SELECT_MACHINE = 15;
    private MachineTypeSelector mMachineTypeSelector;
    private DispatchSinOederDetailModel mDispatchSinOederDetailModel;
    /**
     * Set to one of the fault-reason strings each time a part search or selector is opened from a
     * row.
     */
    private String mType;//辅助截取跳转类型
    /**
     * Local paths picked in the current group-photo selection. They are uploaded by submitPic, and
     * the list is cleared after the upload succeeds and when it fails with picType 2.
     */
    private List<String> mPicListGroupPhotoNew;
    /**
     * Server paths of the group photos already uploaded. The list is index-aligned with
     * personFileIdsBefore, so any insert or remove here must be matched there.
     */
    private List<String> mPicListGroupPhoto;
    /**
     * File ids of the group photos. writeRepair joins them with commas into the person-file field
     * of the submission model.
     */
    private List<String> personFileIdsBefore;
    /**
     * Mode flag for picture picking: 0 means a single fault-photo slot chosen by picType, and 1
     * means the group-photo strip. The section header clicks set it, and onActivityResult,
     * refreshFaultPic and deletePic read it.
     */
    private int postion;

    /**
     * Repair type taken from the detail response and later overwritten by the repair-type popup
     * (values 1 to 5). It is sent as-is in the submission model.
     */
    private int repairType;//维修类型
    /**
     * The constants below are Message.what codes for the handler. SEARCH_PARTRE shares the value 1
     * with SHANGCHUANTUPIAN_SUCCESS, but it is compared against activity result codes, so the two
     * never meet.
     */
    private static final int BECOMESUBMIT = 5;
    private static final int SHANGCHUANTUPIAN_SUCCESS = 1;
    /**
     * Each slot keeps a display path and an uploaded file id. An empty path means no picture, and
     * a single space in the id field means the slot is empty: the submit and remarks checks
     * compare against " ", and writeRepair sends the space as that slot's id.
     */
    private String newPicpath = "";
    private String newPicfield = " ";
    private static final int PICSUBMIT = 6;
    private static final int GETREPAIRDETAIL_SUCCESS = 4;
    private static final int GETREPAIRDETAIL_FAUIL = -4;
    private static final int PICSUBMIT_FAIL = -6;
    private static final int CREATREPAIR_SUCCESS = 3;
    private static final int SHANGCHUANTUPIANPERSON_SUCCESS = 2;
    /**
     * Part numbers of the replacement rows, index-aligned with lsvh and ls_childView. An entry
     * exists only once a part has been picked for that row.
     */
    private List<String> partNo;
    private static final int SCROLLOWVIEW = 7;
    private MapSelectPopup mMapSelectPopup;
    /**
     * SEARCH_PART is the request code for the part search screen. SEARCH_PARTRE is the result code
     * that screen returns with a picked part.
     */
    private static final int SEARCH_PARTRE = 1;
    /**
     * Counter used as the view id of each new replacement row. Row ids stay equal to 1-based
     * positions because showDiaog renumbers after a delete and decrements this counter.
     */
    private int comMark;
    private static final int SEARCH_PART = 8;
    private RepairSinOrderModel mRepairOrderModel;
    /**
     * Shared with the fault selector: the selector is built on these list objects, so each fetch
     * clears and refills them in place instead of replacing them.
     */
    private List<FailureModel.BodyBean.ResultListBean> failureList;
    private FailureModel mFailureModel;
    private static final int GET_FAILURE_MODEL_SUCCESS = 9;
    /**
     * Submission model built by writeRepair from the current form. submitRepair serializes
     * whatever was last built here.
     */
    private SinWriterRepaiModel mWriterRepaiModel;
    /**
     * Separate selector for subsidy days. It is kept apart from mMachineTypeSelector, which serves
     * both fault lists.
     */
    private MachineTypeSelector machineTypeSelector;
    private static final int GET_DAY_SUCCESS = 11;
    private MapSelectPopup mMapRepaieSelectPopup;
    private static final int GET_FAILURE_SYSTEM_SUCCESS = 10;
    private List<FailureSystemModel.BodyBean.ResultListBean> failureSystemList;
    private FailureSystemModel mFailureSystemModel;
    private String partPicpath = "";
    private String partPicfield = " ";
    private String nameplatePicpath = "";
    private String nameplatePicfield = " ";
    private String recordPicpath = "";
    private String recordPicfield = " ";
    /**
     * Camera and storage permissions that are checked on API 23 and above before any picture
     * picker opens.
     */
    private String[] premission = new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Counter and row id source for the "dis" rows, with the same renumbering rule as comMark.
     */
    private int disasterComMark;
    /**
     * 1-based id of the row last touched. A part-search result or selector pick is written into
     * the row at this index minus one.
     */
    private int deletdisPostion;
    private int deletPostion;
    /**
     * Which picture target is active: 1, 3, 4 and 5 are the new, part, nameplate and record slots,
     * 2 is the group-photo strip, and -1 means none yet.
     */
    private int picType = -1;//上传照片类型
    /**
     * Machine line number from the dispatch detail. It is passed to the part search, with a
     * fallback to the dispatch model's value when it is empty.
     */
    private String lineNum = "";
    private String machineId = "";
    private DayModel mDayModel;
    /**
     * Text that setFinishView writes into each section that failed audit.
     */
    private static final String AUDITPASS = "审核不通过,请重新填写";
    private SaleImageModel mSaleImageModel;
    private ImageUploadModel mImageUploadModel;
    /**
     * Rejection reason codes parsed from the order's comma-separated reason string.
     * auditNotPassView reads them.
     */
    private List<Integer> mPostion;
    /**
     * Image directory under external storage. It is created in initView and removed on a confirmed
     * back press when it exists and has a non-zero length.
     */
    private File fileWen;
    /**
     * Tells the save callback what to do on success. 1 (set by the submit button) finishes the
     * screen, and 2 (set after a photo upload) only dismisses the dialog.
     */
    private int jumpPage;
    /**
     * The last file attached by submitPic. The upload-success handlers delete it when it still
     * exists.
     */
    private File file = null;
    /**
     * Created during activity construction, so its messages run on the main thread. The OkHttp
     * callbacks only parse data and send codes here, which keeps all widget changes on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The fault-system list has arrived. The selector is created on first use and
                // reused afterwards with swapped data, and key 8 marks a system pick.
                case GET_FAILURE_SYSTEM_SUCCESS:
                    //故障系统数据库
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    if (mMachineTypeSelector != null) {
                        mMachineTypeSelector.changefauileSystemData(failureSystemList, "确定", 8);
                        mMachineTypeSelector.setTitle("选择故障系统");
                        mMachineTypeSelector.show();
                    } else {
                        mMachineTypeSelector = new MachineTypeSelector(SinAuditNotPassedActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String result, int position, int key) {
                                // A single ResultHandler serves both lists, so the key decides
                                // which text view of the active row gets the result. The list is
                                // cleared after a pick so the next opening shows freshly fetched
                                // data.
                                if (key == 8) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdissystem_type_view.setText(result);
                                        failureSystemList.clear();
                                    }
                                } else if (key == 10) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdisfault_type_view.setText(result);
                                        failureList.clear();
                                    }
                                }
                            }

                            @Override
                            public void handleFaulire(String result, int position) {

                            }
                        }, null, failureSystemList, 8);
                        mMachineTypeSelector.setTitle("选择故障系统");
                        mMachineTypeSelector.show();
                    }
                    break;
                // The fault-mode list has arrived, with key 10. This follows the same lazy
                // create-or-reuse pattern as the system case, because the selector object is
                // shared.
                case GET_FAILURE_MODEL_SUCCESS:
                    //故障数据库
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    if (mMachineTypeSelector != null) {
                        mMachineTypeSelector.changeData(failureList, "确定", 10);
                        mMachineTypeSelector.setTitle("选择故障模式");
                        mMachineTypeSelector.show();
                    } else {
                        mMachineTypeSelector = new MachineTypeSelector(SinAuditNotPassedActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String result, int position, int key) {
                                if (key == 8) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdissystem_type_view.setText(result);
                                        failureSystemList.clear();
                                    }
                                } else if (key == 10) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdisfault_type_view.setText(result);
                                        failureList.clear();
                                    }
                                }
                            }

                            @Override
                            public void handleFaulire(String result, int position) {

                            }
                        }, failureList, null, 10);
                        mMachineTypeSelector.setTitle("选择故障模式");
                        mMachineTypeSelector.show();
                    }
                    break;
                // The day list has arrived. The picked position indexes into mDayModel's result
                // list, and that entry's days value becomes the text writeRepair later parses as
                // the subsidy days.
                case GET_DAY_SUCCESS:
                    //天数
                    mDialogUtils.dialogDismiss();
                    if (machineTypeSelector == null) {
                        machineTypeSelector = new MachineTypeSelector(SinAuditNotPassedActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String result, int position, int key) {
                                cost_time_finish_view.setText(mDayModel.getBody().getResultList().get(position).getDays() + "");
                            }

                            @Override
                            public void handleFaulire(String result, int position) {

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
                // Scrolls to a fixed y offset so a lower section just opened comes into view. It
                // is sent as a message so it runs after the current click handler has finished
                // toggling visibility.
                case SCROLLOWVIEW:
                    mMyScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y950));
                    break;
                // The repair was saved from the submit button. Two EventBus events tell other
                // screens to refresh their lists and counts, and then the screen closes.
                case CREATREPAIR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    EventBus.getDefault().post(new UpdateNotpassModel("updateRepair"));
                    EventBus.getDefault().post(new UpdateStatModel("update"));
                    finish();
                    break;
                // The group-photo upload succeeded. New server paths are inserted at indexes 0, 1,
                // … so they come before older photos in their own order: old [A,B] plus new [C,D]
                // gives [C,D,A,B].
                case SHANGCHUANTUPIANPERSON_SUCCESS://多图片上传
                    mPicListGroupPhotoNew.clear();
                    EventBus.getDefault().post(new UpdateNotpassModel("updateRepair"));
                    for (int i = 0; i < mImageUploadModel.getBody().getResult().getFilePath().size(); i++) {
                        mPicListGroupPhoto.add(i, mImageUploadModel.getBody().getResult().getFilePath().get(i));
                    }
                    String personFileIdsNew = mImageUploadModel.getBody().getResult().getFileIds();
                    // Ids are inserted the same way so they stay aligned with the paths. This
                    // assumes the server returns one comma-separated id per returned path, in the
                    // same order.
                    for (int i = 0; i < personFileIdsNew.split(",").length; i++) {
                        personFileIdsBefore.add(i, mImageUploadModel.getBody().getResult().getFileIds().split(",")[i]);
                    }
                    // Rebuilds the submission model with the new ids, redraws the strip, marks the
                    // section complete, and clears the picture selector cache and the last
                    // compressed file.
                    jumpPage = 2;
                    writeRepair();
                    mDialogUtils.dialogDismiss();
                    initUserFaultAddPicView(mPicListGroupPhoto);
                    EventBus.getDefault().post(new UpdateStatModel("update"));
                    mFaultFinishView.setText("完成");
                    mFaultFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    PictureFileUtils.deleteCacheDirFile(SinAuditNotPassedActivity.this);
                    if (file != null) {
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                    break;

                // A single-slot upload succeeded. picType selects the slot that shows its delete
                // icon, loads the picture and stores the returned numeric file id as a string.
                // Case 2 does nothing because group photos use the multi-file path.
                case SHANGCHUANTUPIAN_SUCCESS:
                    //单张
                    switch (picType) {
                        case 1:
                            mNewPhoDelet.setVisibility(View.VISIBLE);
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(newPicpath).apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            newPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            break;
                        case 2:
                            break;
                        case 3:
                            mPartPhoDelet.setVisibility(View.VISIBLE);
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(partPicpath).apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            partPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            break;
                        case 4:
                            mNameplatePhoDelet.setVisibility(View.VISIBLE);
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(nameplatePicpath).apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            nameplatePicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            break;
                        case 5:
                            mRecordPhoDelet.setVisibility(View.VISIBLE);
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(recordPicpath).apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            recordPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            break;
                    }
                    // The slots were disabled before the upload started, so they are re-enabled
                    // here, and then the model is rebuilt with the new id.
                    jumpPage = 2;
                    makeAddpicEnbleTrue();
                    writeRepair();
                    mDialogUtils.dialogDismiss();
                    EventBus.getDefault().post(new UpdateStatModel("update"));
                    mFinishView.setText("完成");
                    mFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    PictureFileUtils.deleteCacheDirFile(SinAuditNotPassedActivity.this);
                    if (file != null) {
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    break;
                case PICSUBMIT:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    break;
                case BECOMESUBMIT:
                    mDialogUtils.dialogDismiss();
                    break;
                // The order detail has arrived. This case fills every section from the response,
                // rebuilds the part rows, and finally applies the rejection marks.
                case GETREPAIRDETAIL_SUCCESS:
                    mPostion = new ArrayList<>();
                    repairType = mRepairOrderModel.getBody().getResult().getRepairType();
                    InitMachineImageUtils.repairType(mTypeView, mRepairOrderModel.getBody().getResult().getRepairType());
                    // Repair type 6 reveals the fault remark. Types 2 and 5 pin the distance field
                    // to 0 and lock it, the same rule the repair-type popup applies to those two
                    // choices.
                    if (mRepairOrderModel.getBody().getResult().getRepairType() == 6) {
                        fault_remark_view.setVisibility(View.VISIBLE);
                    }
                    if (mRepairOrderModel.getBody().getResult().getRepairType() == 2 || mRepairOrderModel.getBody().getResult().getRepairType() == 5) {
                        mCostFinishView.setText("0");
                        mCostFinishView.setEnabled(false);
                    }
                    // Other fee: with no examine value, the user's fee is shown, or "0" when
                    // empty. With an examine value, that value appears in the auto view and the
                    // user's fee is struck through.
                    if (mRepairOrderModel.getBody().getResult().getExamineOtherFee().equals("")) {
                        if (!mRepairOrderModel.getBody().getResult().getOtherFee().equals("")) {
                            mOthercostFinishView.setText(mRepairOrderModel.getBody().getResult().getOtherFee());
                        } else {
                            mOthercostFinishView.setText("0");
                        }
                    } else {
                        mOthercostFinishAutoView.setVisibility(View.VISIBLE);
                        mOthercostFinishAutoView.setText(mRepairOrderModel.getBody().getResult().getExamineOtherFee());
                        if (!mRepairOrderModel.getBody().getResult().getOtherFee().equals("")) {
                            mOthercostFinishView.setText(mRepairOrderModel.getBody().getResult().getOtherFee());
                        } else {
                            mOthercostFinishView.setText("0");
                        }
                        // setFlags replaces the whole paint flag set with strike-through. The
                        // TextWatchers in initView clear just that bit once the user edits the
                        // field.
                        mOthercostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }
                    mMachineCodeFinishView.setText(mRepairOrderModel.getBody().getResult().getFactoryNum());
                    // The reason string, for example "17,23", becomes [17, 23]. An empty string is
                    // skipped because parseInt of "" would throw.
                    if (!mRepairOrderModel.getBody().getResult().getReason().equals("")) {
                        for (int i = 0; i < mRepairOrderModel.getBody().getResult().getReason().split(",").length; i++) {
                            mPostion.add(Integer.parseInt(mRepairOrderModel.getBody().getResult().getReason().split(",")[i]));
                        }
                    }
                    // Report type 0 locks the factory number here, and reason code 30 in
                    // auditNotPassView respects the same rule.
                    if (mRepairOrderModel.getBody().getResult().getReportType() == 0) {
                        mMachineCodeFinishView.setEnabled(false);
                    }
                    // The reason remark is shown when present. Otherwise the general examine
                    // remark is used.
                    if (mRepairOrderModel.getBody().getResult().getReasonRemark().equals("")) {
                        mAuditnotpassDetailView.setText(mRepairOrderModel.getBody().getResult().getRepairExamineRemarks());
                        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    } else {
                        mAuditnotpassDetailView.setText(mRepairOrderModel.getBody().getResult().getReasonRemark());
                        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    }
                    // Fault files map by index to the slots: 0 new, 1 part, 2 nameplate, 3 record.
                    // A slot with no matching entry keeps its earlier path, which is "" on first
                    // load.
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
                        if (!isDestroyed()) {
                            Glide.with(mContext).load(newPicpath).apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                        }
                        if (!isDestroyed()) {
                            Glide.with(mContext).load(partPicpath).apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                        }
                        if (!isDestroyed()) {
                            Glide.with(mContext).load(nameplatePicpath).apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                        }
                        if (!isDestroyed()) {
                            Glide.with(mContext).load(recordPicpath).apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                        }
                        mNewPhoDelet.setVisibility(View.VISIBLE);
                        mPartPhoDelet.setVisibility(View.VISIBLE);
                        mNameplatePhoDelet.setVisibility(View.VISIBLE);
                        mRecordPhoDelet.setVisibility(View.VISIBLE);

                        // Entry 0 is read without a size check because this branch runs only when
                        // the list is non-empty. For the other slots, a missing entry or an empty
                        // id both leave " ".
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFileId().equals("")) {
                            newPicfield = " ";
                        } else {
                            newPicfield = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(0).getFileId();
                        }
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().size() < 2 || mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFileId().equals("")) {
                            partPicfield = " ";
                        } else {
                            partPicfield = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(1).getFileId();
                        }
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().size() < 3 || mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFileId().equals("")) {
                            nameplatePicfield = " ";
                        } else {
                            nameplatePicfield = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(2).getFileId();
                        }
                        if (mRepairOrderModel.getBody().getResult().getFaultFileInfo().size() < 4 || mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFileId().equals("")) {
                            recordPicfield = " ";
                        } else {
                            recordPicfield = mRepairOrderModel.getBody().getResult().getFaultFileInfo().get(3).getFileId();
                        }
                        mFinishView.setVisibility(View.VISIBLE);


                    } else {
                        LogUtils.d("OkhttpUtils失败");
                    }

                    // Group-photo ids and paths are appended in server order by two separate loops
                    // over the same list, so both stay index-aligned.
                    if (mRepairOrderModel.getBody().getResult().getPersonFileInfo().size() != 0) {
                        for (int i = 0; i < mRepairOrderModel.getBody().getResult().getPersonFileInfo().size(); i++) {
                            personFileIdsBefore.add(mRepairOrderModel.getBody().getResult().getPersonFileInfo().get(i).getFileId());
                        }
                        for (int i = 0; i < mRepairOrderModel.getBody().getResult().getPersonFileInfo().size(); i++) {
                            mPicListGroupPhoto.add(mRepairOrderModel.getBody().getResult().getPersonFileInfo().get(i).getFilePath());
                        }
                        initUserFaultAddPicView(mPicListGroupPhoto);
                        mFaultFinishView.setVisibility(View.VISIBLE);
                    } else {
                        LogUtils.d("OkhttpUtils失败");
                    }
                    mFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    mFaultFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    if (!mRepairOrderModel.getBody().getResult().getMachineInstruction().equals("")) {
                        mChildView.setText(mRepairOrderModel.getBody().getResult().getMachineInstruction());
                        mInstrutionFinishView.setVisibility(View.VISIBLE);
                        mInstrutionFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    }
                    if (!mRepairOrderModel.getBody().getResult().getCustomerOpinion().equals("")) {
                        mCustomerChildView.setText(mRepairOrderModel.getBody().getResult().getCustomerOpinion());
                        mCustomerFinishView.setVisibility(View.VISIBLE);
                        mCustomerFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    }
                    if (!mRepairOrderModel.getBody().getResult().getHandleOpinion().equals("")) {
                        mHandleChildView.setText(mRepairOrderModel.getBody().getResult().getHandleOpinion());
                        mHandleFinishView.setVisibility(View.VISIBLE);
                        mHandleFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    }
                    if (!mRepairOrderModel.getBody().getResult().getRemarks().equals("")) {
                        mRemarksChildView.setText(mRepairOrderModel.getBody().getResult().getRemarks());
                        mRemarksFinishView.setVisibility(View.VISIBLE);
                        mRemarksFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    }
                    // The machine-fault section counts as done when it has text or when the Faults
                    // part list is non-null, even if that list is empty.
                    if (!mRepairOrderModel.getBody().getResult().getFaultInstruction().equals("") || mRepairOrderModel.getBody().getResult().getFaults().getPartFaults() != null) {
                        mMachinefaultFinishView.setVisibility(View.VISIBLE);
                        mFaultChildView.setText(mRepairOrderModel.getBody().getResult().getFaultInstruction());
                        mMachinefaultFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    }
                    // Same pattern as other fee: the work time always goes into the user's field,
                    // and an examine time, when present, is shown in the auto view with the user's
                    // value struck through.
                    if (mRepairOrderModel.getBody().getResult().getExamineTime().equals("")) {
                        mCosttimeFinishView.setText("" + mRepairOrderModel.getBody().getResult().getWorkTime());
                    } else {
                        mCosttimeFinishAutoView.setVisibility(View.VISIBLE);
                        mCosttimeFinishAutoView.setText(mRepairOrderModel.getBody().getResult().getExamineTime());
                        mCosttimeFinishView.setText("" + mRepairOrderModel.getBody().getResult().getWorkTime());
                        mCosttimeFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }
                    if (!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getSubsidyDays())) {
                        cost_time_finish_view.setText(mRepairOrderModel.getBody().getResult().getSubsidyDays());
                        time_cost_finish_view.setText(mRepairOrderModel.getBody().getResult().getSubsidyCost());
                    }
                    // The auditor's subsidy values are shown only when examine days are neither
                    // empty nor "0". In that case the user's days and the auditor's days view are
                    // both struck through.
                    if ((!TextUtils.isEmpty(mRepairOrderModel.getBody().getResult().getExamineSubsidyDays())) && !mRepairOrderModel.getBody().getResult().getExamineSubsidyDays().equals("0")) {
                        cost_time_finish_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        audit_cost_time_finish_view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        audit_cost_time_finish_view.setText(mRepairOrderModel.getBody().getResult().getExamineSubsidyDays());
                        audit_time_cost_finish_view.setText(mRepairOrderModel.getBody().getResult().getExamineSubsidyCost());
                    }

                    // Distance follows the same examine pattern. The repair-distance number is
                    // turned into text by concatenation with "".
                    if (mRepairOrderModel.getBody().getResult().getExamineDistance().equals("")) {
                        mCostFinishView.setText(mRepairOrderModel.getBody().getResult().getRepairDistance() + "");
                    } else {
                        mCostFinishAutoView.setVisibility(View.VISIBLE);
                        mCostFinishAutoView.setText(mRepairOrderModel.getBody().getResult().getExamineDistance());
                        mCostFinishView.setText("" + mRepairOrderModel.getBody().getResult().getRepairDistance());
                        mCostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }
                    // Fault type 0 shows both add-row buttons, type 1 only the "dis" row button,
                    // and type 2 neither. The string shown here is later the only source
                    // writeRepair uses to recover the type.
                    if (0 == mRepairOrderModel.getBody().getResult().getFaultType()) {
                        mFaultReasonView.setText(getResources().getString(R.string.replacement_repair));
                        mNewaddPartsView.setVisibility(View.VISIBLE);
                        newaddreturn_parts_view.setVisibility(View.VISIBLE);
                    } else if (1 == mRepairOrderModel.getBody().getResult().getFaultType()) {
                        mFaultReasonView.setText(getResources().getString(R.string.djustment_maintenance));
                        mNewaddPartsView.setVisibility(View.VISIBLE);
                        newaddreturn_parts_view.setVisibility(View.GONE);
                    } else if (2 == mRepairOrderModel.getBody().getResult().getFaultType()) {
                        mFaultReasonView.setText(getResources().getString(R.string.maintenance));
                        mNewaddPartsView.setVisibility(View.GONE);
                        newaddreturn_parts_view.setVisibility(View.GONE);

                    }
                    // Rows are rebuilt by appending, so dislsvh.get(i) is the row just added on
                    // each pass. This relies on the row lists being empty before the detail loads.
                    if (1 == mRepairOrderModel.getBody().getResult().getFaultType()) {

                        if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                            for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                addDisasterPartFailue();
                                dispartNo.add(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartNo());
                                dislsvh.get(i).parts_disname_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                dislsvh.get(i).selectdisfault_type_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                dislsvh.get(i).selectdissystem_type_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                            }
                        }
                    } else if (0 == mRepairOrderModel.getBody().getResult().getFaultType()) {
                        // For replacement repairs the "dis" rows are rebuilt only when the Faults
                        // part list is non-empty. The replacement rows then get their part number,
                        // name and count.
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
                    // Rejection marks are applied after every field is filled, so their red text
                    // overrides any completion text set above.
                    mNextView.setVisibility(View.VISIBLE);
                    auditNotPassView(mPostion);
                    mDialogUtils.dialogDismiss();
                    break;
                // Detail fetch failed. The dialog is closed and a model is still built from
                // whatever the form holds.
                case GETREPAIRDETAIL_FAUIL:
                    mDialogUtils.dialogDismiss();
                    writeRepair();
                    break;
                // An upload failed. The slot named by picType goes back to empty (path "", id " ",
                // add-picture background) and the slots are re-enabled; for picType 2 only the
                // pending selection is dropped.
                case PICSUBMIT_FAIL:
                    mDialogUtils.dialogDismiss();
                    switch (picType) {
                        case 1:
                            //新件
                            newPicpath = "";
                            newPicfield = " ";
                            mNewPicIv.setBackground(getResources().getDrawable(R.drawable.add_pic));
                            makeAddpicEnbleTrue();
                            break;
                        case 2:
                            mPicListGroupPhotoNew.clear();
                            break;
                        case 3:
                            //零件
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
            }

        }
    };

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Reads the serialized dispatch detail. initView and later methods dereference it, so this
     * screen expects the extra to be present.
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mDispatchSinOederDetailModel = (DispatchSinOederDetailModel) intent.getSerializableExtra("mDispatchSinOederDetailModel");
        }
    }

    /**
     * Binds views and allocates the shared lists before any request is sent, because the response
     * callbacks add into those lists.
     */
    @Override
    @SuppressLint("CommitPrefEdits")
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sin_write_order);
        ButterKnife.bind(this);
        mPicListGroupPhoto = new ArrayList<>();
        personFileIdsBefore = new ArrayList<>();
        mPicListGroupPhotoNew = new ArrayList<>();
        partNo = new ArrayList<>();
        failureList = new ArrayList<>();
        failureSystemList = new ArrayList<>();
        mMachineCodeFinishView.setLongClickable(false);
        // Makes sure the image directory exists. It is removed again on a confirmed back press.
        String path = Environment.getExternalStorageDirectory() + "/image";
        fileWen = new File(path);
        if (!fileWen.exists()) {
            fileWen.mkdirs();
        }
        // Fills the machine header (code, series, model, picture, buy time) from the dispatch
        // detail.
        if (mDispatchSinOederDetailModel != null) {
            lineNum = mDispatchSinOederDetailModel.getBody().getResult().getLineNum();
            InitMachineImageUtils.machineCode(this, mMachineCodeView, mDispatchSinOederDetailModel.getBody().getResult().getFactoryNum());
            InitMachineImageUtils.machineSerires(mDispatchSinOederDetailModel.getBody().getResult().getSeriesName(),
                    mDispatchSinOederDetailModel.getBody().getResult().getMachineLine(),
                    mMachineNameView);
            mMachineNoView.setText("产品型号：" + mDispatchSinOederDetailModel.getBody().getResult().getMachineModel());
            InitMachineImageUtils.initMachineView(mMachineImgView, mDispatchSinOederDetailModel.getBody().getResult().getLineNum());
            InitMachineImageUtils.buyTime(mBuytimeView, mDispatchSinOederDetailModel.getBody().getResult().getBuyTime());
        }

        // Starts the asynchronous detail fetch. Its response arrives as GETREPAIRDETAIL_SUCCESS
        // after initView has returned.
        doHttpRequestThreeServices("powerRepair/getPowerRepairInfo.do?repairId=" + mDispatchSinOederDetailModel.getBody().getResult().getRepairId(), null);


        mTitleView.setText("填写维修单");
        mAuditnotpass.setVisibility(View.VISIBLE);
        // Unless the dispatch status is 32, the cost, time, fee, factory-number and repair-type
        // inputs start disabled. Because the detail request is asynchronous, auditNotPassView
        // re-enables the rejected ones afterwards.
        if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() != 32) {
            mCostFinishAutoView.setEnabled(false);
            mCosttimeFinishAutoView.setEnabled(false);
            mOthercostFinishAutoView.setEnabled(false);
            mCostFinishView.setEnabled(false);
            mCosttimeFinishView.setEnabled(false);
            mOthercostFinishView.setEnabled(false);
            mMachineCodeFinishView.setEnabled(false);
            mTypeRlView.setEnabled(false);
        }
        mCostFinishView.setSelection(mCostFinishView.getText().toString().length());
        // Word-limit helpers for the text inputs, with limits of 20, 50 or 150 passed per field,
        // plus the view each one reports its count into where one is given.
        WordDetectionUtils.wordDetection(mWorkTimeView, SinAuditNotPassedActivity.this, null, 20, 0);
        WordDetectionUtils.wordDetection(mWorkDistanceView, SinAuditNotPassedActivity.this, null, 20, 0);
        WordDetectionUtils.wordDetection(mChildView, SinAuditNotPassedActivity.this, mWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mCustomerChildView, SinAuditNotPassedActivity.this, mCustomerWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mHandleChildView, SinAuditNotPassedActivity.this, mHandleWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mRemarksChildView, SinAuditNotPassedActivity.this, mRemarksWordcountdetectionView, 150, 0);
        WordDetectionUtils.wordDetection(mFaultChildView, SinAuditNotPassedActivity.this, mFaultWordcountdetectionView, 150, 0);
        // Numeric input filters with upper limits of 1000 for distance, 100 for work time and
        // 10000 for other fee.
        InputFilter[] cost = {new EditInputFilter(SinAuditNotPassedActivity.this, mCostFinishView, 1000, 0)};
        mCostFinishView.setFilters(cost);
        InputFilter[] costtime = {new EditInputFilter(SinAuditNotPassedActivity.this, mCosttimeFinishView, 100, 0)};//不可超过100
        InputFilter[] costtimeOther = {new EditInputFilter(SinAuditNotPassedActivity.this, mOthercostFinishView, 10000, 1)};//不可超过10000

        mOthercostFinishView.setFilters(costtimeOther);
        mCosttimeFinishView.setFilters(costtime);
        // When the user edits a struck-through figure, afterTextChanged clears the strike bit with
        // a mask, so the other paint flags stay set.
        mCostFinishView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCostFinishView.setPaintFlags(mCostFinishView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG)); //去除中划线
            }
        });
        mCosttimeFinishView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mCosttimeFinishView.setPaintFlags(mCosttimeFinishView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG)); //去除中划线

            }
        });
        mOthercostFinishView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mOthercostFinishView.setPaintFlags(mOthercostFinishView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG)); //去除中划线
            }
        });


    }

    /**
     * Shared GET helper for the four lookup endpoints. It shows the loading dialog, and the
     * callback picks the model class and handler code by matching a substring of the request path.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("powerRepair/getPowerRepairInfo.do?")) {
                    mRepairOrderModel = gson.fromJson(result, RepairSinOrderModel.class);
                    handler.sendEmptyMessage(GETREPAIRDETAIL_SUCCESS);
                } else if (url.contains("repair/getFaults.do?")) {
                    // Cleared and refilled in place because the selector holds this same list
                    // object.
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
                // A failed detail fetch takes the GETREPAIRDETAIL_FAUIL path, which still builds a
                // model. Other failures only dismiss the dialog, and every failure shows the error
                // and re-enables the submit button.
                if (url.contains("powerRepair/getPowerRepairInfo.do?")) {
                    handler.sendEmptyMessage(GETREPAIRDETAIL_FAUIL);
                } else {
                    handler.sendEmptyMessage(BECOMESUBMIT);
                }
                onUiThreadToast(errStr);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mNextView.setEnabled(true);
                    }
                });

            }

            // On token expiry all activities are removed and RegularExpressionUtils takes over the
            // re-login flow.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinAuditNotPassedActivity.this, tokenError);
            }
        });
    }


    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * Picture results are handled only with RESULT_OK. Part-search results are handled after the
     * switch because that screen answers with the custom result code SEARCH_PARTRE.
     */
    @Override
    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    // refreshFaultPic stores the compressed path first. postion 0 then uploads the
                    // single slot named by picType, and postion 1 uploads the pending group
                    // selection.
                    refreshFaultPic(picList, postion);
                    if (postion == 0) {
                        switch (picType) {
                            case 1:
                                //新件
                                makeAddpicEnble();
                                submitFaultPic(newPicpath);
                                break;
                            case 2:
                                break;
                            case 3:
                                makeAddpicEnble();
                                //零件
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
            }
        }
        // A null intent means the search closed without a pick. linjianType 18 targets replacement
        // rows and 25 the "dis" rows.
        if (requestCode == SEARCH_PART) {
            if (data == null) {
                toastLong(SinAuditNotPassedActivity.this, "未选择零配件");
            } else {
                if (data != null && resultCode == SEARCH_PARTRE) {
                    String codeResult = data.getStringExtra("partName");
                    String codeResultPartNo = data.getStringExtra("partNo");
                    int partType = data.getIntExtra("linjianType", 0);
                    if (partType == 18) {
                        // A part number already in the list is rejected. Otherwise it is appended
                        // when the list is shorter than the row id, or replaces the entry at id
                        // minus one. For example, with partNo [a,b] and row 3 the result is
                        // [a,b,c]; choosing again for row 1 gives set(0).
                        if (!partNo.contains(codeResultPartNo)) {
                            if (partNo.size() < deletPostion) {
                                partNo.add(codeResultPartNo);
                            } else {
                                partNo.set(deletPostion - 1, codeResultPartNo);
                            }
                            for (int j = 0; j < partNo.size(); j++) {
                                LogUtils.d("dsafsdfsadfasf=" + partNo.size());
                            }
                            // A picked replacement part gets its name, and the count controls
                            // become visible.
                            lsvh.get(deletPostion - 1).parts_name_view.setText(codeResult);
                            lsvh.get(deletPostion - 1).minus_parts_view.setVisibility(View.VISIBLE);
                            lsvh.get(deletPostion - 1).parts_num_view.setVisibility(View.VISIBLE);
                            lsvh.get(deletPostion - 1).plus_parts_view.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showLongToast(this, "已有该零件");
                        }
                    } else if (partType == 25) {
                        if (!dispartNo.contains(codeResultPartNo)) {
                            if (dispartNo.size() < deletdisPostion) {
                                dispartNo.add(codeResultPartNo);
                            } else {
                                dispartNo.set(deletdisPostion - 1, codeResultPartNo);
                            }
                            for (int j = 0; j < dispartNo.size(); j++) {
                                LogUtils.d("dsafsdfsadfasf=" + dispartNo.size());
                            }
                            dislsvh.get(deletdisPostion - 1).parts_disname_view.setText(codeResult);
                        } else {
                            ToastUtils.showLongToast(this, "已有该零件");
                        }
                    }
                }
            }
        }
    }

    /**
     * Only media flagged as compressed are recorded. In slot mode each item overwrites the slot
     * path, so the last one wins; in strip mode every item is appended to the pending list.
     */
    private void refreshFaultPic(List<LocalMedia> picList, int postion) {
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                if (postion == 0) {
                    switch (picType) {
                        case 1:
                            //新件
                            newPicpath = compressPath;
                            break;
                        case 2:
                            break;
                        case 3:
                            //零件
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
     * Uploads the pending group photos as one multipart form. The dialog is shown first, and with
     * picType 2 and no selection only a toast appears.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitPic(List<String> mPicList) {
        mDialogUtils.dialogShow();
        if (picType == 2 && mPicListGroupPhotoNew.size() == 0) {
            toastLong(this, "请选择人机合影");
        } else {
            MediaType type = MediaType.parse("image/*");
            MultipartBody.Builder mbody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (int i = 0; i < mPicList.size(); i++) {
                // Each picture is decoded with option 3 and saved back over its own file before
                // being attached under the form name "file", so the compressed bytes are what gets
                // sent.
                file = new File(mPicList.get(i));
                Bitmap bitmap = BitmapFactory.decodeFile(mPicList.get(i), ImageUtils.getBitmapOption(3));
                ImageUtils.saveImage(bitmap, file);
                mbody.addFormDataPart("file", file.getName(), RequestBody.create(type, file));
                LogUtils.d("token= " + file.length());
            }
            // Only the last attached file is checked for existence before the dispatch id and an
            // empty user id are added and the request is sent.
            if (file != null) {
                if (file.exists()) {
                    mbody.addFormDataPart("dispatchId", String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId()));
                    mbody.addFormDataPart("userId", "");
                    RequestBody requestBody = mbody.build();
                    doHttpfileRequest("file/manyFileUpload.do?", requestBody);
                } else {
                    ToastUtils.showLongToast(this, "文件不存在");
                }
            }

        }

    }

    /**
     * Multipart upload helper for the single-file and many-file endpoints. On error,
     * PICSUBMIT_FAIL resets the target chosen by picType.
     */
    protected void doHttpfileRequest(String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(this, "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(final String result) {
                if (url.contains("file/manyFileUpload.do?")) {
                    mImageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                    handler.sendEmptyMessage(SHANGCHUANTUPIANPERSON_SUCCESS);
                } else if (url.contains("file/oneFileUpoload.do?")) {
                    mSaleImageModel = gson.fromJson(result, SaleImageModel.class);
                    handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                }
            }

            @Override
            public void onError(String str) {
                onUiThreadToast(str);
                handler.sendEmptyMessage(PICSUBMIT_FAIL);

            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SinAuditNotPassedActivity.this, tokenError);
            }
        });
    }

    /**
     * Back asks for confirmation (dialog type 34) instead of calling super. The screen closes,
     * after removing the image directory, only when the user confirms.
     */
    @Override
    public void onBackPressed() {
        final SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(this, 34);
        sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                sureGiveupAlertDialog.onBackPressed();
                if (fileWen.exists() && fileWen.length() > 0) {
                    ImageUtils.deleteFileWen(fileWen);
                }
                finish();
            }

            @Override
            public void onDialogClicancle() {

            }
        });
    }


    /**
     * Builds the submission model from the current form without sending it. Photo uploads and
     * deletions call it to keep the model in step, and the submit button calls it just before
     * submitRepair.
     */
    @SuppressWarnings("unchecked")
    private void writeRepair() {

        List<SinWriterRepaiModel.PartFaultVos> ordFaultModelList = new ArrayList<>();
        List<SinWriterRepaiModel.PartFaultVos> firstPartFaultVos = new ArrayList<>();
        int faultype = 0;
        // Turns the displayed fault-reason text back into a type number. If the text matches none
        // of the three strings, the type stays 0.
        if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance))) {
            faultype = 1;
        } else if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
            faultype = 0;
        } else if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance))) {
            faultype = 2;
        }
        String repairExamine;
        // repairExamine is "" when the dispatch status is above 13 and is neither 31 nor 32, and
        // "0" otherwise. For example, status 20 gives "", status 31 gives "0" and status 10 gives
        // "0".
        if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() > 13 && mDispatchSinOederDetailModel.getBody().getResult().getStatus() != 31 && mDispatchSinOederDetailModel.getBody().getResult().getStatus() != 32) {
            repairExamine = "";
        } else {
            repairExamine = "0";
        }
        WordDetectionUtils.deletFirstLing(mWorkTimeView);
        WordDetectionUtils.deletFirstLing(mWorkDistanceView);
        String machineInstruction = mChildView.getText().toString();
        String customerOpinion = mCustomerChildView.getText().toString();
        String handleOpinion = mHandleChildView.getText().toString();
        String remarks = mRemarksChildView.getText().toString();
        String faultInstruction = mFaultChildView.getText().toString();
        String machinecode = mMachineCodeFinishView.getText().toString();
        String workTime = WordDetectionUtils.deletFirstLing(mCosttimeFinishView);
        String repairDistance = WordDetectionUtils.deletFirstLing(mCostFinishView);
        String otherFree = WordDetectionUtils.deletFirstLing(mOthercostFinishView);
        // Slot ids joined in the fixed order new, part, nameplate, record. An empty slot
        // contributes its single space, so a result such as "12,34, ,56" still has four positions.
        String faultFieldsSubmit = newPicfield + "," + partPicfield + "," + nameplatePicfield + "," + recordPicfield;
        String personRepeatFileIdsNew = "";
        // Joins the group-photo ids without a trailing comma: [7,8,9] becomes "7,8,9", and an
        // empty list gives "".
        if (personFileIdsBefore.size() != 0) {
            for (int i = 0; i < personFileIdsBefore.size() ; i++) {
                if (i == personFileIdsBefore.size() - 1) {
                    personRepeatFileIdsNew = personRepeatFileIdsNew + personFileIdsBefore.get(i);
                } else {
                    personRepeatFileIdsNew = personRepeatFileIdsNew + personFileIdsBefore.get(i) + ",";
                }
            }
        }
        String personFieldSubmit = personRepeatFileIdsNew;

        if (ls_dischildView.size() != 0) {
            // Both loops are bounded by the row count and the part-number count, so rows without a
            // picked part are left out of the model.
            for (int i = 0; i < ls_dischildView.size() && i < dispartNo.size(); i++) {
                firstPartFaultVos.add(new SinWriterRepaiModel.PartFaultVos(dispartNo.get(i),mDispatchSinOederDetailModel.getBody().getResult().getLineNum(), dislsvh.get(i).selectdisfault_type_view.getText().toString(),0, dislsvh.get(i).selectdissystem_type_view.getText().toString(), dislsvh.get(i).parts_disname_view.getText().toString()));
            }
        }

        if (ls_childView.size() != 0) {
            for (int i = 0; i < ls_childView.size() && i < partNo.size(); i++) {
                // Replacement rows carry their count parsed from the counter text, with empty
                // fault and system names.
                ordFaultModelList.add(new SinWriterRepaiModel.PartFaultVos(partNo.get(i), mDispatchSinOederDetailModel.getBody().getResult().getLineNum(), "",Integer.parseInt(lsvh.get(i).parts_num_view.getText().toString()), "", lsvh.get(i).parts_name_view.getText().toString()));
            }
        }
        mWriterRepaiModel = new SinWriterRepaiModel(repairType, String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId()), mDispatchSinOederDetailModel.getBody().getResult().getDisNum(), mLoginModel.getToken(), faultFieldsSubmit, personFieldSubmit, machineInstruction, customerOpinion, handleOpinion
                , remarks, faultInstruction,machinecode , "", faultype, ordFaultModelList, workTime, repairDistance, otherFree, firstPartFaultVos, repairExamine, "0",TextUtils.isEmpty(cost_time_finish_view.getText()) ? 0 : Integer.parseInt(cost_time_finish_view.getText().toString()),mDispatchSinOederDetailModel.getBody().getResult().getType());


    }

    private void submitRepair() {
        if (!TextUtils.isEmpty(mMachineCodeFinishView.getText().toString()) && mDispatchSinOederDetailModel.getBody().getResult().getLineNum().equals("602") && mMachineCodeFinishView.getText().toString().length() != 10) {
            toastLong(SinAuditNotPassedActivity.this, "请检查出厂编号位数");
        } else if (!TextUtils.isEmpty(mMachineCodeFinishView.getText().toString()) && mDispatchSinOederDetailModel.getBody().getResult().getLineNum().equals("607") && mMachineCodeFinishView.getText().toString().length() != 8 && mMachineCodeFinishView.getText().toString().length() != 9) {
            toastLong(SinAuditNotPassedActivity.this, "请检查出厂编号位数");
        } else if (!TextUtils.isEmpty(mMachineCodeFinishView.getText().toString()) && !TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getMachineType()) && mDispatchSinOederDetailModel.getBody().getResult().getMachineType().equals("2") && mMachineCodeFinishView.getText().toString().length() != 8) {
            toastLong(SinAuditNotPassedActivity.this, "请检查出厂编号位数");
        } else if (!TextUtils.isEmpty(mMachineCodeFinishView.getText().toString()) && !TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getMachineType()) && mDispatchSinOederDetailModel.getBody().getResult().getMachineType().equals("1") && (!mDispatchSinOederDetailModel.getBody().getResult().getLineNum().equals("607") && !mDispatchSinOederDetailModel.getBody().getResult().getLineNum().equals("602")) && mMachineCodeFinishView.getText().toString().length() != 10) {
            toastLong(SinAuditNotPassedActivity.this, "请检查出厂编号位数");
        } else {
            // After confirmation (dialog type 13), the model built by writeRepair is sent as a
            // JSON body and the submit button stays disabled until the response handlers re-enable
            // it.
            SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 13);
            sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                @Override
                public void onDialogCliok() {
                    String jsonString = gson.toJson(mWriterRepaiModel);//得到json数据
                    @SuppressWarnings("unchecked")
                    MediaType type = MediaType.parse("application/json");//数据类型为json格式，
                    MultipartBody.Builder mbody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                            , jsonString);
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
     * Posts the repair JSON. On success jumpPage picks between finishing the screen (1) and only
     * dismissing the dialog (2); on error the dialog is closed and the button re-enabled on the
     * handler's thread.
     */
    private void doWriterRepair(String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(this, "http://app.example:3589/service_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("powerRepair/createPowerRepair.do?")) {
                    if (jumpPage == 1) {
                        handler.sendEmptyMessage(CREATREPAIR_SUCCESS);
                    } else if (jumpPage == 2) {
                        handler.sendEmptyMessage(PICSUBMIT);
                    }

                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.post(new Runnable() {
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
                RegularExpressionUtils.tokenOut(SinAuditNotPassedActivity.this, tokenError);
            }
        });
    }

    /**
     * Fault-reason chooser. It dims the window to 0.4 alpha while open, and the dismiss listener
     * restores full alpha on the same LayoutParams object.
     */
    private void showpopupwindow() {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(SinAuditNotPassedActivity.this, 3, 7);
        mMapSelectPopup.showAtLocation(mCustomerOpinionRlView, Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                // Plain maintenance drops both row sets: views, holders, part numbers and counters
                // are all cleared so new row ids start at 1 again.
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

            @Override
            public void onMapPopupWindowClickStreet() {


            }

            @Override
            public void onMapPopupWindowClickBaidumap(int type) {
                //调整
                mFaultReasonView.setText(getResources().getString(R.string.djustment_maintenance));
                mNewaddPartsView.setVisibility(View.VISIBLE);
                newaddreturn_parts_view.setVisibility(View.GONE);
                addreturn_selectfault_view.removeAllViews();
                mMapSelectPopup.dismiss();
                ls_childView.clear();
                lsvh.clear();
                partNo.clear();
                comMark = 0;
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int type) {
                //更换
                mFaultReasonView.setText("换件维修");
                mNewaddPartsView.setVisibility(View.VISIBLE);
                newaddreturn_parts_view.setVisibility(View.VISIBLE);
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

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
     * Single click dispatcher for the bound views. Section headers also collapse the other
     * sections so that only one stays open.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.cost_time_finish_view, R.id.next_view, R.id.type_rl_view, R.id.nameplate_pho_delet, R.id.new_pho_delet, R.id.part_pho_delet, R.id.record_pho_delet, R.id.personpic_rl_view, R.id.fault_add_pic_layout, R.id.instruction_rl_view, R.id.new_pic_iv, R.id.part_pic_iv, R.id.nameplate_pic_iv
            , R.id.record_pic_iv, R.id.fault_reason_view, R.id.remarks_rl_view, R.id.customerOpinion_rl_view, R.id.handleOpinion_rl_view, R.id.machine_rl_view, R.id.machinefault_rl_view, R.id.fault_rl_view, R.id.newadd_parts_view, R.id.newaddreturn_parts_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Loads the subsidy-day list. The answer opens the day selector through
            // GET_DAY_SUCCESS.
            case R.id.cost_time_finish_view:
                doHttpRequestThreeServices("powerRepair/selectPowerDays.do?", null);
                break;
            case R.id.back_view:
                final SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(SinAuditNotPassedActivity.this, 34);
                sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogCliok() {
                        if (fileWen.exists() && fileWen.length() > 0) {
                            ImageUtils.deleteFileWen(fileWen);
                        }
                        finish();
                    }

                    @Override
                    public void onDialogClicancle() {

                    }
                });

                break;
            case R.id.type_rl_view:
                showRepairTypepopupwindow();
                break;
            // Group-photo section: redraws the strip, switches to strip mode and toggles open or
            // closed, then collapses the four-slot section and all text sections (index -1 keeps
            // none open).
            case R.id.fault_rl_view:
                initUserFaultAddPicView(mPicListGroupPhoto);
                postion = 1;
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
            // Submit runs its checks in order: complete "dis" rows for adjustment or replacement,
            // complete replacement rows for replacement, all four slot photos, then customer,
            // handle and fault texts, work time and distance. The first failure shows a toast and
            // stops.
            case R.id.next_view:
                jumpPage = 1;
                if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) || mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                    if (dislsvh.size() == 0) {
                        ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善祸首件信息");
                        break;
                    } else {
                        for (int i = 0; i < dislsvh.size(); i++) {
                            // A "dis" row counts as complete only when its part name, system and
                            // fault mode are all non-empty. Returning here ends the click handler
                            // just as break would.
                            if ("".equals(dislsvh.get(i).parts_disname_view.getText().toString()) || "".equals(dislsvh.get(i).selectdissystem_type_view.getText().toString()) || "".equals(dislsvh.get(i).selectdisfault_type_view.getText().toString())) {
                                ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善祸首件信息");
                                return;

                            }
                        }
                    }
                }
                if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                    if (lsvh.size() == 0) {
                        ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善更换件信息");
                        break;
                    } else {
                        for (int i = 0; i < lsvh.size(); i++) {
                            if ("".equals(lsvh.get(i).parts_name_view.getText().toString())) {
                                ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善更换件信息");
                                return;

                            }
                        }

                    }
                }
                if (ls_dischildView.size() == 0 && mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance))) {
                    ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善祸首件信息");
                    break;
                }
                if (ls_childView.size() == 0 && mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                    ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善更换件信息");
                    break;
                }
                if (ls_dischildView.size() == 0 && mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                    ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善祸首件信息");
                    break;
                }
                // A slot id of a single space means that photo is missing.
                if (" ".equals(newPicfield) || " ".equals(partPicfield) || " ".equals(nameplatePicfield) || " ".equals(recordPicfield)) {
                    ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善故障图片");
                    break;
                } else {
                    if (TextUtils.isEmpty(mCustomerChildView.getText().toString())) {
                        ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善客户意见");
                        break;
                    }
                    if (TextUtils.isEmpty(mHandleChildView.getText().toString())) {
                        ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善处理意见");
                        break;
                    }
                    if (TextUtils.isEmpty(mFaultChildView.getText().toString())) {
                        ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善农机故障说明");
                        break;
                    }
                    if (TextUtils.isEmpty(mCosttimeFinishView.getText().toString())) {
                        ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请填写里程");
                        break;
                    }
                    if (TextUtils.isEmpty(mCostFinishView.getText().toString())) {
                        ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请填写工时");
                        break;
                    }
                    writeRepair();
                    submitRepair();
                    break;
                }
            case R.id.machine_rl_view:
                setViewVisible(mMachineRlView, mWorkView, mMachineMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(0);
                break;
            // Deleting a slot resets its id and path, shows the add picture and hides the delete
            // icon, so the next tap on the slot opens the picker again.
            case R.id.new_pho_delet:
                newPicfield = " ";
                newPicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                }
                mNewPhoDelet.setVisibility(View.GONE);

                break;
            // Tapping a slot picks a new picture when the delete icon is hidden and previews the
            // current one otherwise. The slots pass "", "7", "8" and "9" as the last preview
            // argument.
            case R.id.new_pic_iv:
                if (mNewPhoDelet.getVisibility() == View.GONE) {
                    picType = 1;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(newPicpath);
                    InitMachineStatusUtils.viewPluImg(0, this, list, "");
                }
                break;
            case R.id.part_pho_delet:
                partPicfield = " ";
                partPicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                }
                mPartPhoDelet.setVisibility(View.GONE);
                break;
            case R.id.part_pic_iv:
                if (mPartPhoDelet.getVisibility() == View.GONE) {
                    picType = 3;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(partPicpath);
                    InitMachineStatusUtils.viewPluImg(0, this, list, "7");
                }
                break;
            case R.id.nameplate_pho_delet:
                nameplatePicfield = " ";
                nameplatePicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                }
                mNameplatePhoDelet.setVisibility(View.GONE);
                break;
            case R.id.nameplate_pic_iv:
                if (mNameplatePhoDelet.getVisibility() == View.GONE) {
                    picType = 4;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(nameplatePicpath);
                    InitMachineStatusUtils.viewPluImg(0, this, list, "8");
                }
                break;
            case R.id.record_pho_delet:
                recordPicfield = " ";
                recordPicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                }
                mRecordPhoDelet.setVisibility(View.GONE);
                break;
            case R.id.record_pic_iv:
                if (mRecordPhoDelet.getVisibility() == View.GONE) {
                    picType = 5;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(recordPicpath);
                    InitMachineStatusUtils.viewPluImg(0, this, list, "9");
                }
                break;
            case R.id.remarks_rl_view:
                // When every required part is filled, the submit button's text changes. This
                // covers the four slots, at least one group photo, instruction,
                // fault-type-specific rows (only the last row is checked), customer and handle
                // opinions, and the factory number.
                if (!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield) && mPicListGroupPhoto.size() != 0 && !mChildView.getText().toString().equals("") && ((mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) && !mFaultChildView.getText().toString().equals("") && dislsvh.size() != 0 && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("")) || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair)) && dislsvh.size() != 0 & lsvh.size() != 0 && !lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("") && !mFaultChildView.getText().toString().equals("")) || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance)) && !mFaultChildView.getText().toString().equals("")))
                        && !mCustomerChildView.getText().toString().equals("") && !mHandleChildView.getText().toString().equals("") && !mMachineCodeFinishView.getText().toString().equals(""))
                    mNextView.setText("提交");
                // Remarks, customer, handle and machine-fault sections open with a queued scroll,
                // because they sit low in the scroll view.
                setViewVisible(mRemarksRlView, mRemarksChildRela, mRemarksMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(5);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.fault_reason_view:
                showpopupwindow();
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
            case R.id.machinefault_rl_view:
                setViewVisibleLin(mMachinefaultRlView, mFaultChildRela, mMachinefaultMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(2);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.instruction_rl_view:
                setViewVisible(mInstructionRlView, mChildRela, mInstrutionMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(1);
                break;
            // Four-slot photo section: switches to slot mode and toggles open or closed, then
            // collapses the group strip and every text section.
            case R.id.personpic_rl_view:
                postion = 0;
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
            // Group-photo add button: sets picType 2 and, on API 23 and above, checks permissions
            // before opening the picker.
            case R.id.fault_add_pic_layout:
                picType = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            addOrderPic(mPicListGroupPhotoNew, mPicListGroupPhoto);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(SinAuditNotPassedActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(SinAuditNotPassedActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    addOrderPic(mPicListGroupPhotoNew, mPicListGroupPhoto);
                }
                break;
            case R.id.newadd_parts_view://新增祸首件
                // A new "dis" row is added only when the last existing row already has a part
                // name.
                if (ls_dischildView.size() != 0) {
                    if (dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("")) {
                        ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善祸首件信息!");
                        break;
                    } else {
                        addDisasterPartFailue();
                    }
                } else {
                    addDisasterPartFailue();
                }
                break;
            case R.id.newaddreturn_parts_view://新增更换件
                mType = getResources().getString(R.string.replacement_repair);
                // Likewise, a new replacement row is added only when the last one has a part name.
                if (ls_childView.size() != 0) {
                    if (lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("")
                            && lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("")) {
                        ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请完善更换件信息!");
                        break;
                    } else {
                        addPartFailue();
                    }
                } else {
                    addPartFailue();
                }
                break;
        }
    }

    /**
     * Keeps the strip at most four photos. With no pending picks, or when pending plus existing
     * equal 4, the picker allows 4 minus existing and does not open when existing is already 4;
     * otherwise it allows 4 minus both. For example, existing 1 allows 3, and existing 2 with 1
     * pending allows 1.
     */
    private void addOrderPic(List<String> newList, List<String> oldList) {
        //获取列表在其添加一张照片
        int picLength = newList.size() + oldList.size();
        if (newList.size() == 0 || newList.size() + oldList.size() == 4) {
            if (oldList.size() != 4)
                ImageUtils.selectPic(this, 4 - oldList.size(), PictureMimeType.ofImage());
        } else {
            ImageUtils.selectPic(this, 4 - picLength, PictureMimeType.ofImage());
        }
    }

    /**
     * Rebuilds the strip from scratch: it removes every child and adds the add button back first,
     * hiding it at four photos.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserFaultAddPicView(final List<String> mPicList) {
        LayoutInflater inflater = getLayoutInflater();
        WordDetectionUtils.picDetection(mFaultPiccountdetectionView, 4, mPicList.size());
        mFaultAddPicLayout.removeAllViews();
        mFaultAddPicLayout.addView(mFaultAddPic);
        if (mPicList.size() == 4) {
            mFaultAddPic.setVisibility(View.GONE);

        } else {
            mFaultAddPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            final ImageView pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            final ImageView pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            final TextView post = (TextView) view.findViewById(R.id.post);
            mFaultAddPicLayout.addView(view);
            // Each item stores its index in the hidden "post" text, which the delete and preview
            // clicks read. Since every delete rebuilds the strip, the stored indexes always match
            // list positions.
            post.setText(i + "");
            if (!isDestroyed()) {
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            } else {
                LogUtils.d("以销毁");
            }
            pho_delet.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onClick(View v) {
                    deletePic(Integer.parseInt(post.getText().toString()), mPicList);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), SinAuditNotPassedActivity.this, mPicList, "");
                }
            });
        }

    }

    /**
     * Removes the photo at the given index. In strip mode it also removes the matching id and
     * redraws, and in both modes it rebuilds the submission model.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition, List<String> mPicList) {
        mPicList.remove(mPosition);
        if (postion == 1) {
            personFileIdsBefore.remove(mPosition);
            initUserFaultAddPicView(mPicList);
        }
        writeRepair();

    }


    /**
     * Toggles a section whose child is a RelativeLayout. The header background and arrow icon
     * follow the new state.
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

    /**
     * Same toggle as setViewVisible for a section whose child is a LinearLayout (the machine-fault
     * section).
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
     * Collapses the four-slot photo section (personpic header).
     */
    private void setfaultViewVisible() {
        mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mPersonaddpicView.setVisibility(View.GONE);
        mMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * Collapses the group-photo section (fault_rl header).
     */
    private void setpersonViewVisible() {
        mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mFaultaddpicView.setVisibility(View.GONE);
        mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * Collapses every text section except the one at index: 0 machine, 1 instruction, 2 machine
     * fault, 3 customer, 4 handle, 5 remarks, while -1 keeps none open. The child list has only
     * five entries because the fault child is a LinearLayout, so child indexes after 2 are one
     * lower.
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
        // the fault section (index 2) keeps its child in a separate LinearLayout list
        if (index >= 0 && index < 2) {
            relativeLayoutList.remove(index);
            relativeLayoutChildList.remove(index);
            relativeLayoutMoreList.remove(index);
        } else if (index > 2) {
            // Example with index 4: the sections become machine, instruction, fault, customer,
            // remarks and the children work, child, customer, remarks. Then i = 2 hides the fault
            // child directly, i = 3 hides child 2 (customer) and i = 4 hides child 3 (remarks).
            relativeLayoutList.remove(index);
            relativeLayoutChildList.remove(index - 1);
            relativeLayoutMoreList.remove(index);
        } else if (index == 2) {
            // With index 2 the fault child list is emptied and the RelativeLayout children line up
            // one-to-one from i = 2 on, which is why the loop uses i instead of i - 1 in that
            // case.
            relativeLayoutList.remove(index);
            linearLayouts.remove(0);
            relativeLayoutMoreList.remove(index);
        }
        for (int i = 0; i < relativeLayoutList.size(); i++) {
            if (i >= 0 && i < 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                relativeLayoutChildList.get(i).setVisibility(View.GONE);
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            } else if (i > 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                relativeLayoutChildList.get(index == 2 ? i : i - 1).setVisibility(View.GONE);
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            } else if (i == 2) {
                relativeLayoutList.get(i).setBackgroundResource(R.drawable.kucunguanli_shape);
                if (linearLayouts.size() != 0) {
                    mFaultChildRela.setVisibility(View.GONE);
                } else {
                    relativeLayoutChildList.get(i).setVisibility(View.GONE);
                }
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            }

        }

    }


    /**
     * Click handler shared by one row's controls. The row view's id is its 1-based position, and
     * each click records that position before acting so later results land in the right row.
     */
    private class AddPartClickListen implements View.OnClickListener {
        View childView;

        public AddPartClickListen(View childView) {
            super();
            this.childView = childView;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete_parts_view://删除
                    deletPostion = childView.getId();
                    showDiaog(18);
                    break;
                case R.id.delete_disparts_view://删除
                    deletdisPostion = childView.getId();
                    showDiaog(25);
                    break;
                case R.id.plus_parts_view://加号
                    deletPostion = childView.getId();
                    // Increments the row's count parsed from its counter text.
                    int numberPlus = Integer.parseInt(lsvh.get(childView.getId() - 1).parts_num_view.getText().toString());
                    numberPlus++;
                    lsvh.get(childView.getId() - 1).parts_num_view.setText(String.valueOf(numberPlus));

                    break;
                case R.id.minus_parts_view://减号
                    deletPostion = childView.getId();
                    // Decrements the count but never below 0.
                    int number = Integer.parseInt(lsvh.get(childView.getId() - 1).parts_num_view.getText().toString());
                    if (number > 0) {
                        number--;
                    }
                    lsvh.get(childView.getId() - 1).parts_num_view.setText(String.valueOf(number));
                    break;
                // Opens part search for a "dis" row. A dispatch of type 1 uses
                // SinSearchPartsActivity and other dispatches SearchPartsActivity, and
                // onActivityResult branches on linjianType 18 or 25.
                case R.id.parts_disname_view:
                    deletdisPostion = childView.getId();
                    mType = getResources().getString(R.string.djustment_maintenance);
                    Intent intentDis;
                    if (mDispatchSinOederDetailModel.getBody().getResult().getType() != null && mDispatchSinOederDetailModel.getBody().getResult().getType() == 1) {
                        intentDis = new Intent(SinAuditNotPassedActivity.this, SinSearchPartsActivity.class);
                    } else {
                        intentDis = new Intent(SinAuditNotPassedActivity.this, SearchPartsActivity.class);
                        intentDis.putExtra("type", 1);
                    }
                    intentDis.putExtra("repairId", String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId()));
                    intentDis.putExtra("type", 25);
                    if (lineNum.equals("")) {
                        intentDis.putExtra("lineNum", mDispatchSinOederDetailModel.getBody().getResult().getLineNum());
                    } else {
                        intentDis.putExtra("lineNum", lineNum);
                    }
                    startActivityForResult(intentDis, SEARCH_PART);
                    break;
                case R.id.parts_name_view:
                    deletPostion = childView.getId();
                    mType = getResources().getString(R.string.replacement_repair);
                    Intent intentParts;
                    if (mDispatchSinOederDetailModel.getBody().getResult().getType() != null && mDispatchSinOederDetailModel.getBody().getResult().getType() == 1) {
                        intentParts = new Intent(SinAuditNotPassedActivity.this, SinSearchPartsActivity.class);
                    } else {
                        intentParts = new Intent(SinAuditNotPassedActivity.this, SearchPartsActivity.class);
                        intentParts.putExtra("type", 1);
                    }
                    intentParts.putExtra("repairId", String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId()));
                    intentParts.putExtra("type", 18);
                    if (lineNum.equals("")) {
                        intentParts.putExtra("lineNum", mDispatchSinOederDetailModel.getBody().getResult().getLineNum());
                    } else {
                        intentParts.putExtra("lineNum", lineNum);
                    }
                    startActivityForResult(intentParts, SEARCH_PART);
                    break;
                // The order of choices is enforced per row: part first, then fault system, then
                // fault mode. Each step needs the previous text to be non-empty before its list is
                // fetched.
                case R.id.select_disfailuremodel_view:
                    deletdisPostion = childView.getId();
                    mType = getResources().getString(R.string.djustment_maintenance);
                    if(dislsvh.get(childView.getId() - 1).selectdissystem_type_view.getText().toString().equals("")){
                        ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请先选择故障系统");
                    }else{
                        doHttpRequestThreeServices("repair/getFaults.do?machineNo=" + mDispatchSinOederDetailModel.getBody().getResult().getLineNum() + "&reportType=1", null);
                    }
                    break;
                case R.id.select_disfailuresystem_view:
                    deletdisPostion = childView.getId();
                    mType = getResources().getString(R.string.djustment_maintenance);
                    if(dislsvh.get(childView.getId() - 1).parts_disname_view.getText().toString().equals("")){
                        ToastUtils.showLongToast(SinAuditNotPassedActivity.this, "请先选择祸首件");

                    }else{
                        doHttpRequestThreeServices("repair/getMachineSys.do?machineNo=" + mDispatchSinOederDetailModel.getBody().getResult().getLineNum(), null);

                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Asks before deleting a row. On confirmation the row's view, holder and part number (if one
     * was picked) are removed, the remaining rows are renumbered 1..n, and the counter drops by
     * one. For example, deleting row 2 of 3 turns the old row 3 into id 2, and the next new row
     * gets id 3.
     */
    private void showDiaog(final int type) {
        final SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(this, type);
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
     * View references for one replacement row, kept at the same index as the row's view and part
     * number.
     */
    public class ViewHolder {
        RelativeLayout delete_parts_view;
        TextView parts_name_view;
        RelativeLayout minus_parts_view;
        RelativeLayout plus_parts_view;
        TextView parts_num_view;

    }

    /**
     * View references for one "dis" row: part name, fault system and fault mode texts and their
     * click targets.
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
     * Parallel lists: entry i of views, holders and part numbers all belong to the row whose id is
     * i + 1.
     */
    private List<View> ls_childView = new ArrayList<>();
    private List<ViewHolder> lsvh = new ArrayList<>();
    private List<View> ls_dischildView = new ArrayList<>();
    private List<DisasterViewHolder> dislsvh = new ArrayList<>();
    private List<String> dispartNo = new ArrayList<>();

    /**
     * Turns each rejection code into a red mark and re-enabled inputs; codes without a case are
     * ignored. Code 23 re-enables distance unless the repair type is 2 or 5, and codes 29 and 30
     * re-enable the repair type and the factory number (30 only when the report type is not 0).
     */
    private void auditNotPassView(List<Integer> mPostion1) {
        for (int i = 0; i < mPostion1.size(); i++) {
            switch (mPostion1.get(i)) {
                case 17:
                    setFinishView(mFinishView);
                    break;
                case 18:
                    setFinishView(mFaultFinishView);
                    break;

                case 19:
                    setFinishView(mInstrutionFinishView);
                    break;
                case 20:
                    setFinishView(mMachinefaultFinishView);
                    break;
                case 21:
                    setFinishView(mCustomerFinishView);
                    break;
                case 22:
                    setFinishView(mHandleFinishView);
                    break;
                case 23:
                    mCostTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    if (mRepairOrderModel.getBody().getResult().getRepairType() != 2 && mRepairOrderModel.getBody().getResult().getRepairType() != 5)
                        mCostFinishView.setEnabled(true);
                    mCosttimeFinishView.setEnabled(true);
                    break;
                case 25:
                    mRemarksTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    mRemarksChildView.setEnabled(true);
                    break;
                case 26:
                    mCosttimeTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    mCosttimeFinishView.setEnabled(true);
                    mCostFinishView.setEnabled(true);
                    break;
                case 28:
                    mOthercostTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    mOthercostFinishView.setEnabled(true);
                    break;
                case 29:
                    mTypeTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    mTypeRlView.setEnabled(true);
                    mMachineCodeFinishView.setEnabled(true);
                    break;
                case 30:
                    mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    if (mRepairOrderModel.getBody().getResult().getReportType() != 0)
                        mMachineCodeFinishView.setEnabled(true);
                    mTypeRlView.setEnabled(true);
                    break;
                case 32:
                    cost_time_finish_view.setTextColor(getResources().getColor(R.color.base_red));
                    cost_time_finish_view.setEnabled(true);
                    break;
            }
        }
    }


    /**
     * Increments the counter before using it as the id, so the first row gets 1. An open
     * fault-reason popup is dismissed when a row is added from it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addPartFailue() {
        comMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.components_listview_item_layout, null);
        childView.setId(comMark);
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
        // The touch listener lets the part name scroll inside its own view instead of the
        // surrounding ScrollView taking the gesture.
        vh.parts_name_view.setOnTouchListener(touchListener);


        AddPartClickListen listen = new AddPartClickListen(childView);
        vh.minus_parts_view.setVisibility(View.VISIBLE);
        vh.parts_num_view.setVisibility(View.VISIBLE);
        vh.plus_parts_view.setVisibility(View.VISIBLE);
        vh.parts_name_view.setLongClickable(false);
        vh.delete_parts_view.setOnClickListener(listen);
        vh.parts_name_view.setOnClickListener(listen);
        vh.minus_parts_view.setOnClickListener(listen);
        vh.plus_parts_view.setOnClickListener(listen);
        addreturn_selectfault_view.addView(childView);
        lsvh.add(vh);
        ls_childView.add(childView);
    }


    /**
     * Builds a "dis" row with part, system and fault-mode controls and appends it to its container
     * and to the parallel lists.
     */
    private void addDisasterPartFailue() {
        disasterComMark++;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.components_huoshou_item_layout, null);
        childView.setId(disasterComMark);
        if (mMapSelectPopup != null) {
            mMapSelectPopup.dismiss();
        }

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
        vh.parts_disname_view.setLongClickable(false);
        vh.selectdissystem_type_view.setLongClickable(false);
        vh.selectdisfault_type_view.setLongClickable(false);

        AddPartClickListen listen = new AddPartClickListen(childView);
        vh.delete_disparts_view.setOnClickListener(listen);
        vh.parts_disname_view.setOnClickListener(listen);
        vh.select_disfailuresystem_view.setOnClickListener(listen);
        vh.select_disfailuremodel_view.setOnClickListener(listen);
        mAddSelectfaultView.addView(childView);
        dislsvh.add(vh);
        ls_dischildView.add(childView);
    }


    /**
     * Shows the rejection text in red on the given section header.
     */
    private void setFinishView(TextView mFinishView) {
        mFinishView.setText(AUDITPASS);
        mFinishView.setVisibility(View.VISIBLE);
        mFinishView.setTextColor(getResources().getColor(R.color.base_red));
    }

    /**
     * Repair-type chooser. The options set repairType 1 to 5: type 1 restores the saved distance
     * and locks the field, 2 and 5 set the distance to 0, and 3 and 4 restore the saved distance
     * and leave the field editable.
     */
    private void showRepairTypepopupwindow() {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapRepaieSelectPopup = new MapSelectPopup(SinAuditNotPassedActivity.this, 7);
        mMapRepaieSelectPopup.showAtLocation((View) findViewById(R.id.machinefault_title_view), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapRepaieSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                mTypeView.setText("外出(本地用户)");
                repairType = 1;
                if (mRepairOrderModel != null) {
                    mCostFinishView.setText("" + mRepairOrderModel.getBody().getResult().getRepairDistance());
                }
                mCostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                mCostFinishView.setEnabled(false);
                mMapRepaieSelectPopup.dismiss();


            }

            @Override
            public void onMapPopupWindowClickStreet() {
                //库存
                mTypeView.setText("库存车维修");
                repairType = 3;
                if (mRepairOrderModel != null) {
                    mCostFinishView.setText("" + mRepairOrderModel.getBody().getResult().getRepairDistance());
                }
                mCostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                mMapRepaieSelectPopup.dismiss();
                mCostFinishView.setEnabled(true);


            }

            @Override
            public void onMapPopupWindowClickBaidumap(int type) {
                mTypeView.setText("到店(本地用户)");
                repairType = 2;
                mCostFinishView.setText("" + 0);
                mMapRepaieSelectPopup.dismiss();
                mCostFinishView.setEnabled(true);


            }

            @Override
            public void onMapPopupWindowCliGoldermap(int type) {
                mTypeView.setText("外出(跨区用户)");
                repairType = 4;
                if (mRepairOrderModel != null) {
                    mCostFinishView.setText("" + mRepairOrderModel.getBody().getResult().getRepairDistance());
                }
                mCostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                mMapRepaieSelectPopup.dismiss();
                mCostFinishView.setEnabled(true);


            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapRepaieSelectPopup.dismiss();

            }

            @Override
            public void onMapPopupWindowCliZhiying() {
                mTypeView.setText("到店(跨区用户)");
                repairType = 5;
                mCostFinishView.setText("" + 0);
                mMapRepaieSelectPopup.dismiss();
                mCostFinishView.setEnabled(true);

            }
        });
        mMapRepaieSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });

    }

    /**
     * Disables all four slots while one upload is running.
     */
    private void makeAddpicEnble() {
        mNewPicIv.setEnabled(false);
        mNameplatePicIv.setEnabled(false);
        mPartPicIv.setEnabled(false);
        mRecordPicIv.setEnabled(false);

    }

    /**
     * Re-enables all four slots after an upload succeeds or fails.
     */
    private void makeAddpicEnbleTrue() {
        mNewPicIv.setEnabled(true);
        mNameplatePicIv.setEnabled(true);
        mPartPicIv.setEnabled(true);
        mRecordPicIv.setEnabled(true);

    }

    /**
     * Re-saves the chosen picture decoded with option 3 over its own file and uploads it as a
     * single multipart "file" with an empty user id. This local file variable shadows the field,
     * so the handler's cleanup of the field does not reach it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitFaultPic(String picPath) {
        mDialogUtils.dialogShow();
        File file = new File(picPath);
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, ImageUtils.getBitmapOption(3));
        ImageUtils.saveImage(bitmap, file);
        MediaType type = MediaType.parse("image/*");
        if (file.exists()) {
            RequestBody requestBody = RequestBody.create(type, file);
            MultipartBody requestBody1 = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userId", "")
                    .addFormDataPart("file", file.getName(), requestBody)
                    .build();
            doHttpfileRequest("file/oneFileUpoload.do?", requestBody1);
        } else {
            ToastUtils.showLongToast(this, "文件不存在");
        }
    }

    /**
     * Opens the picker for a single image, checking permissions first on API 23 and above.
     */
    private void addFaultPic() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    ImageUtils.selectPic(SinAuditNotPassedActivity.this, 1, PictureMimeType.ofImage());
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ImageUtils.showToAppSettingDialog(SinAuditNotPassedActivity.this, getResources().getString(R.string.camner) + "读写内存");
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(SinAuditNotPassedActivity.this, getResources().getString(R.string.camner) + "读写内存");
                }
            });
        } else {
            ImageUtils.selectPic(SinAuditNotPassedActivity.this, 1, PictureMimeType.ofImage());
        }

    }

    /**
     * During press and move, the parent is asked not to intercept, so the text view can scroll; on
     * release the parent may intercept again. Returning false lets the view's own click handling
     * still run.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // 不允许父组件消费触摸事件
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };

}
