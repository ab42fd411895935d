/*
 * Reloads a repair order that failed review, marks the sections the reviewer rejected, lets the
 * technician correct them, and resubmits the order. initView requests the order detail. Each
 * network callback parses its reply into a model field and posts a message code to `handler`,
 * which fills the form on the main thread. Picked photos come back through onActivityResult and
 * are uploaded, and the returned file ids are kept in the *Picfield fields and in
 * personFileIdsBefore. Part rows are inflated child views tracked by parallel lists indexed by
 * view id minus one. Submitting validates in onViewClicked, builds the payload in writeRepair,
 * asks for confirmation in submitRepair and posts it in doWriterRepair.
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
import com.zalnetro.cf.model.DispatchOrderDetailModel;
import com.zalnetro.cf.model.FailureModel;
import com.zalnetro.cf.model.FailureSystemModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.model.RepairOrderModel;
import com.zalnetro.cf.model.SaleImageModel;
import com.zalnetro.cf.model.WriterRepaiModel;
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

public class AuditNotPassedActivity extends BaseActivity {

    /**
     * Result code that the part-search screen must return for its pick to be accepted. It shares
     * the value 1 with SHANGCHUANTUPIAN_SUCCESS, but the two are compared on different channels
     * (activity result codes and handler message codes), so they do not collide.
     */
    private static final int SEARCH_PARTRE = 1;
    /**
     * Handler message codes start here. Each is posted from a network callback and handled by
     * `handler`; the negative ones are the failure counterparts of the same-numbered success
     * codes.
     */
    private static final int SHANGCHUANTUPIAN_SUCCESS = 1;
    private static final int SHANGCHUANTUPIANPERSON_SUCCESS = 2;
    private static final int CREATREPAIR_SUCCESS = 3;
    private static final int GETREPAIRDETAIL_FAUIL = -4;
    private static final int GETREPAIRDETAIL_SUCCESS = 4;
    /**
     * Posted when any request from doHttpRequestThreeServices other than the detail fetch fails;
     * its handler only closes the progress dialog.
     */
    private static final int BECOMESUBMIT = 5;
    private static final int PICSUBMIT = 6;
    private static final int PICSUBMIT_FAIL = -6;
    private static final int SCROLLOWVIEW = 7;
    /**
     * Request code for launching SearchPartsActivity. onActivityResult matches on it whatever the
     * result code, then checks the result code separately.
     */
    private static final int SEARCH_PART = 8;
    private static final int GET_FAILURE_MODEL_SUCCESS = 9;
    private static final int GET_FAILURE_SYSTEM_SUCCESS = 10;
    /**
     * Request code for SelectMachineActivity. Its result updates lineNum, machineId and the
     * machine code text.
     */
    private static final int SELECT_MACHINE = 15;
    /**
     * Text put into a section's status label by setFinishView, marking that section as rejected
     * and needing re-entry.
     */
    private static final String AUDITPASS = "审核不通过,请重新填写";
    @BindView(R.id.more)
    ImageView mMore;
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.star6)
    ImageView mStar6;
    @BindView(R.id.workTime_view)
    EditText mWorkTimeView;
    @BindView(R.id.workDistance_view)
    EditText mWorkDistanceView;
    @BindView(R.id.type_view)
    TextView mTypeView;
    @BindView(R.id.type_rl_view)
    RelativeLayout mTypeRlView;
    @BindView(R.id.machine_code_title_view)
    TextView mMachineCodeTitleView;
    @BindView(R.id.machine_code_finish_view)
    TextView mMachineCodeFinishView;
    @BindView(R.id.auditnotpass)
    RelativeLayout mAuditnotpass;
    @BindView(R.id.auditnotpass_detail_view)
    TextView mAuditnotpassDetailView;
    @BindView(R.id.fault_add_pic)
    LinearLayout mFaultAddPic;
    @BindView(R.id.add_selectfault_view)
    LinearLayout mAddSelectfaultView;
    @BindView(R.id.distance)
    LinearLayout mDistance;
    @BindView(R.id.work_view)
    RelativeLayout mWorkView;
    @BindView(R.id.machine_rl_view)
    RelativeLayout mMachineRlView;
    @BindView(R.id.machine_more)
    ImageView mMachineMore;
    @BindView(R.id.machine_finish_view)
    TextView mMachineFinishView;
    @BindView(R.id.machine_title_view)
    TextView mMachineTitleView;
    @BindView(R.id.worktime)
    LinearLayout mWorktime;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.child_view)
    EditText mChildView;
    @BindView(R.id.instrution_more)
    ImageView mInstrutionMore;
    @BindView(R.id.instrution_finish_view)
    TextView mInstrutionFinishView;
    @BindView(R.id.instruction_title_view)
    TextView mInstructionTitleView;
    @BindView(R.id.child_rela)
    RelativeLayout mChildRela;
    @BindView(R.id.instruction_rl_view)
    RelativeLayout mInstructionRlView;
    @BindView(R.id.fault_piccountdetection_view)
    TextView mFaultPiccountdetectionView;
    @BindView(R.id.fault_more)
    ImageView mFaultMore;
    @BindView(R.id.fault_finish_view)
    TextView mFaultFinishView;
    @BindView(R.id.fault_title_view)
    TextView mFaultTitleView;
    @BindView(R.id.faultaddpic_view)
    LinearLayout mFaultaddpicView;
    @BindView(R.id.fault_rl_view)
    RelativeLayout mFaultRlView;
    @BindView(R.id.fault_gridView)
    HorizontalScrollView mFaultGridView;
    @BindView(R.id.fault_pic_iv)
    ImageView mFaultPicIv;
    @BindView(R.id.machinefault_more)
    ImageView mMachinefaultMore;
    @BindView(R.id.machinefault_finish_view)
    TextView mMachinefaultFinishView;
    @BindView(R.id.machinefault_title_view)
    TextView mMachinefaultTitleView;
    @BindView(R.id.fault_wordcountdetection_view)
    TextView mFaultWordcountdetectionView;
    @BindView(R.id.fault_child_view)
    EditText mFaultChildView;
    @BindView(R.id.fault_reason_view)
    TextView mFaultReasonView;
    @BindView(R.id.fault_child_rela)
    LinearLayout mFaultChildRela;
    @BindView(R.id.machinefault_rl_view)
    RelativeLayout mMachinefaultRlView;
    @BindView(R.id.customer_more)
    ImageView mCustomerMore;
    @BindView(R.id.customer_finish_view)
    TextView mCustomerFinishView;
    @BindView(R.id.customerOpinion_title_view)
    TextView mCustomerOpinionTitleView;
    @BindView(R.id.customer_child_view)
    EditText mCustomerChildView;
    @BindView(R.id.customer_child_rela)
    RelativeLayout mCustomerChildRela;
    @BindView(R.id.customer_wordcountdetection_view)
    TextView mCustomerWordcountdetectionView;
    @BindView(R.id.customerOpinion_rl_view)
    RelativeLayout mCustomerOpinionRlView;
    @BindView(R.id.handle_more)
    ImageView mHandleMore;
    @BindView(R.id.handle_finish_view)
    TextView mHandleFinishView;
    @BindView(R.id.handleOpinion_title_view)
    TextView mHandleOpinionTitleView;
    @BindView(R.id.handle_child_view)
    EditText mHandleChildView;
    @BindView(R.id.handle_child_rela)
    RelativeLayout mHandleChildRela;
    @BindView(R.id.handle_wordcountdetection_view)
    TextView mHandleWordcountdetectionView;
    @BindView(R.id.handleOpinion_rl_view)
    RelativeLayout mHandleOpinionRlView;
    @BindView(R.id.fault_add_pic_layout)
    LinearLayout mFaultAddPicLayout;
    @BindView(R.id.remarks_more)
    ImageView mRemarksMore;
    @BindView(R.id.remarks_finish_view)
    TextView mRemarksFinishView;
    @BindView(R.id.remarks_title_view)
    TextView mRemarksTitleView;
    @BindView(R.id.remarks_wordcountdetection_view)
    TextView mRemarksWordcountdetectionView;
    @BindView(R.id.remarks_child_view)
    EditText mRemarksChildView;
    @BindView(R.id.remarks_child_rela)
    RelativeLayout mRemarksChildRela;
    @BindView(R.id.remarks_rl_view)
    RelativeLayout mRemarksRlView;
    @BindView(R.id.cost_finish_auto_view)
    EditText mCostFinishAutoView;
    @BindView(R.id.costtime_finish_auto_view)
    EditText mCosttimeFinishAutoView;
    @BindView(R.id.othercost_finish_auto_view)
    EditText mOthercostFinishAutoView;
    @BindView(R.id.cost_finish_view)
    EditText mCostFinishView;
    @BindView(R.id.costtime_finish_view)
    EditText mCosttimeFinishView;
    @BindView(R.id.othercost_finish_view)
    EditText mOthercostFinishView;
    @BindView(R.id.finish_view)
    TextView mFinishView;
    @BindView(R.id.personpic_title_view)
    TextView mPersonpicTitleView;
    @BindView(R.id.personaddpic_view)
    LinearLayout mPersonaddpicView;
    @BindView(R.id.personpic_rl_view)
    RelativeLayout mPersonpicRlView;
    @BindView(R.id.newaddreturn_parts_view)
    RelativeLayout newaddreturn_parts_view;//换件维修的添加按钮
    @BindView(R.id.addreturn_selectfault_view)
    LinearLayout addreturn_selectfault_view;//换件维修的添加布局
    @BindView(R.id.newadd_parts_view)
    RelativeLayout mNewaddPartsView;//祸首件的添加按钮
    @BindView(R.id.nameplate_pic_iv)
    ImageView mNameplatePicIv;
    @BindView(R.id.record_pic_iv)
    ImageView mRecordPicIv;
    @BindView(R.id.new_pic_iv)
    ImageView mNewPicIv;
    @BindView(R.id.part_pic_iv)
    ImageView mPartPicIv;
    @BindView(R.id.nameplate_pho_delet)
    ImageView mNameplatePhoDelet;
    @BindView(R.id.record_pho_delet)
    ImageView mRecordPhoDelet;
    @BindView(R.id.new_pho_delet)
    ImageView mNewPhoDelet;
    @BindView(R.id.cost_title_view)
    TextView mCostTitleView;
    @BindView(R.id.costtime_title_view)
    TextView mCosttimeTitleView;
    @BindView(R.id.othercost_title_view)
    TextView mOthercostTitleView;
    @BindView(R.id.next_view)
    Button mNextView;
    @BindView(R.id.type_title_view)
    TextView mTypeTitleView;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.part_pho_delet)
    ImageView mPartPhoDelet;
    /**
     * Number of culprit-part rows currently shown. Each new row takes the incremented value as its
     * view id, so ids run 1..disasterComMark.
     */
    private int disasterComMark;//记录添加第几个部件的禍手
    private File fileWen;
    /**
     * Repair type code sent in the payload. It is loaded from the order detail and changed by
     * showRepairTypepopupwindow (1 to 5).
     */
    private int repairType;//维修的类型
    /**
     * Each photo slot keeps a local or remote path for display and a "field" holding the server
     * file id. An empty path means nothing to show; a single space in the field means no uploaded
     * file, and validation tests for exactly that space.
     */
    private String newPicpath = "";
    private String newPicfield = " ";
    private String partPicpath = "";
    private String partPicfield = " ";
    private String nameplatePicpath = "";
    private String nameplatePicfield = " ";
    private String recordPicpath = "";
    private String recordPicfield = " ";
    //获取权限
    private String[] premission = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Order passed in by the launching intent. initView and writeRepair dereference it without a
     * null check, so the intent must carry the "mDispatchOrderDetailModel" extra.
     */
    private DispatchOrderDetailModel mDispatchOrderDetailModel;
    private SaleImageModel mSaleImageModel;
    /**
     * Parsed reply of the multi-file upload. SHANGCHUANTUPIANPERSON_SUCCESS reads its paths and
     * comma-separated ids.
     */
    private ImageUploadModel mImageUploadModel;
    private WriterRepaiModel mWriterRepaiModel;
    private RepairOrderModel mRepairOrderModel;//获取维修单详情
    /**
     * Selects which photo slot a pick, an upload reply or an upload failure applies to. It is set
     * just before a picker is opened and read later by asynchronous callbacks, so it must not
     * change while an upload is running.
     */
    private int picType = -1;//1.整机故障 2.人机合影 3.零件故障 4.铭牌故障 5.运转故障
    //下一步--跳多个界面的标识
    private int jumpPage;
    private MapSelectPopup mMapSelectPopup; //选择维修原因的PopupWindow
    private MapSelectPopup mMapRepaieSelectPopup; //选择维修类型的MapSelectPopup
    //人机合影的图片路径
    private List<String> mPicListGroupPhoto;
    //人机交互重复上传时用到的personFileIds的前部分
    private List<String> personFileIdsBefore;
    //人机交互重复新添加的图片用的
    private List<String> mPicListGroupPhotoNew;
    /**
     * Part numbers of the replacement rows, aligned with lsvh by index. It can be shorter than
     * lsvh while the last row still has no part chosen.
     */
    private List<String> partNo;//零件编号
    private String mType;
    /**
     * Count of replacement rows, and the id given to the newest one. showDiaog decrements it and
     * the maintenance branch of showpopupwindow resets it, so ids stay 1..comMark.
     */
    private int comMark;//记录添加第几个部件
    /**
     * 0 when the single-slot fault photos are the active target, 1 when the group-photo strip is.
     * Only the two section headers set it, and onActivityResult and deletePic branch on it.
     */
    private int postion;
    /**
     * 1-based id of the replacement row whose control was last tapped. The search result and the
     * delete dialog use it minus one as the list index.
     */
    private int deletPostion;
    /**
     * Rejection reason codes parsed from the order's comma-separated reason string.
     * auditNotPassView turns each code into a red marker or an enabled field.
     */
    private List<Integer> mPostion;
    /**
     * 1-based id of the culprit row last tapped. The part search, the fault-system or fault-mode
     * selector and the delete dialog all write back to row deletdisPostion - 1.
     */
    private int deletdisPostion;
    /**
     * Line number used for part searches. Empty means AddPartClickListen falls back to the
     * dispatch order's line number; a machine picked in SelectMachineActivity overwrites it.
     */
    private String lineNum = "";//为了查询、搜索零件使用
    /**
     * Machine id picked in SelectMachineActivity; empty until then. writeRepair uses it to choose
     * the submitted machine id.
     */
    private String machineId = "";//查询的机械的id
    private FailureModel mFailureModel;
    /**
     * Shared between the HTTP callback, which clears and refills it, and the selector, which
     * displays it. The selector's result callback clears it again after a choice.
     */
    private List<FailureModel.BodyBean.ResultListBean> failureList;//故障模式的集合
    private FailureSystemModel mFailureSystemModel;
    private List<FailureSystemModel.BodyBean.ResultListBean> failureSystemList;//故障系统的集合
    /**
     * Created the first time a fault-mode or fault-system list arrives and reused afterwards.
     * Later lists are swapped in with changeData or changefauileSystemData, so one result callback
     * must handle both type 8 and type 10.
     */
    private MachineTypeSelector mMachineTypeSelector;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            // Every branch that follows a request closes the progress dialog opened by the request
            // method, so a new message code added here must dismiss it as well.
            switch (msg.what) {
                case SHANGCHUANTUPIAN_SUCCESS: {//上传单张图片成功
                    // picType chooses the slot. The local path chosen earlier is shown as the
                    // thumbnail and the file id from the upload reply becomes that slot's field.
                    // Type 2 never reaches this branch because group photos use the multi-file
                    // upload.
                    switch (picType) {
                        case 1://1整机故障
                            mNewPhoDelet.setVisibility(View.VISIBLE);
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(newPicpath).apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            newPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            break;
                        case 3: //3零件故障
                            mPartPhoDelet.setVisibility(View.VISIBLE);
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(partPicpath).apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            partPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            break;
                        case 4://4铭牌故障
                            mNameplatePhoDelet.setVisibility(View.VISIBLE);
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(nameplatePicpath).apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            nameplatePicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            break;
                        case 5://5运转故障
                            mRecordPhoDelet.setVisibility(View.VISIBLE);
                            if (!isDestroyed()) {
                                Glide.with(mContext).load(recordPicpath).apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            recordPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            break;
                        default:
                            break;
                    }
                    // After any single upload the four slots are enabled again (they were disabled
                    // before the upload) and writeRepair rebuilds the payload so it carries the
                    // new file id.
                    jumpPage = 2;
                    makeAddpicEnbleTrue();
                    writeRepair();
                    mDialogUtils.dialogDismiss();
                    EventBus.getDefault().post(new UpdateStatModel("update"));
                    mFinishView.setText("完成");
                    mFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    // Clears the picker's cache directory. `file` here is the field set only by
                    // submitPic; submitFaultPic works on its own local variable, so after a single
                    // upload this check sees whatever submitPic last left or null.
                    PictureFileUtils.deleteCacheDirFile(AuditNotPassedActivity.this);
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    break;
                }
                case SHANGCHUANTUPIANPERSON_SUCCESS: {//上传多张图片成功
                    // The pending list is cleared before the reply is merged so the next pick
                    // starts from nothing.
                    mPicListGroupPhotoNew.clear();
                    EventBus.getDefault().post(new UpdateNotpassModel("updateRepair"));
                    // Returned paths are inserted at indexes 0..n-1, ahead of existing photos, and
                    // the ids get the same treatment so both lists stay aligned. Example: paths
                    // [a,b] with ids [1,2] plus a reply of path [c] and ids "3" give [c,a,b] and
                    // [3,1,2].
                    for (int i = 0; i < mImageUploadModel.getBody().getResult().getFilePath().size(); i++) {
                        mPicListGroupPhoto.add(i, mImageUploadModel.getBody().getResult().getFilePath().get(i));
                    }
                    String personFileIdsNew = mImageUploadModel.getBody().getResult().getFileIds();
                    for (int j = 0; j < personFileIdsNew.split(",").length; j++) {
                        personFileIdsBefore.add(j, mImageUploadModel.getBody().getResult().getFileIds().split(",")[j]);
                    }
                    jumpPage = 2;
                    writeRepair();
                    mDialogUtils.dialogDismiss();
                    // Rebuilds the thumbnail strip from the merged list so delete and preview
                    // indexes match the new order.
                    initUserFaultAddPicView(mPicListGroupPhoto);
                    EventBus.getDefault().post(new UpdateStatModel("update"));
                    mFaultFinishView.setText("完成");
                    mFaultFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    PictureFileUtils.deleteCacheDirFile(AuditNotPassedActivity.this);
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                    break;
                }
                case CREATREPAIR_SUCCESS: {//提交按钮的创建维修单
                    // Submission accepted: re-enables the button, notifies other screens through
                    // EventBus so they can refresh, and closes this screen.
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    EventBus.getDefault().post(new UpdateNotpassModel("updateRepair"));
                    EventBus.getDefault().post(new UpdateStatModel("update"));
                    finish();
                    break;
                }
                case GETREPAIRDETAIL_SUCCESS://获取详情成功
                    // Detail fill. Any earlier reason codes are dropped and the rejected sections
                    // are recomputed from this reply.
                    mPostion = new ArrayList<>();
                    repairType = mRepairOrderModel.getBody().getResult().getRepairType();
                    InitMachineImageUtils.repairType(mTypeView, mRepairOrderModel.getBody().getResult().getRepairType());
                    // Types 2 and 5 are the "to shop" types in showRepairTypepopupwindow, so
                    // mileage is forced to 0 and locked. auditNotPassView keeps it locked for
                    // these types even when mileage was rejected.
                    if (mRepairOrderModel.getBody().getResult().getRepairType() == 2 || mRepairOrderModel.getBody().getResult().getRepairType() == 5) {
                        mCostFinishView.setText("0");
                        mCostFinishView.setEnabled(false);
                    }
                    // When the reviewer set an adjusted fee (non-empty examine value), it appears
                    // in the extra view and the technician's own fee is struck through. Otherwise
                    // only the technician's fee is shown, and an empty fee shows as "0".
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
                        mOthercostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//显示删除线
                    }
                    mMachineCodeFinishView.setText(mRepairOrderModel.getBody().getResult().getFactoryNum());
                    // Reason is a comma list of integer codes, for example "17,23" gives [17, 23],
                    // which marks the picture section and the mileage fields. Any non-numeric
                    // token makes Integer.parseInt throw.
                    if (!mRepairOrderModel.getBody().getResult().getReason().equals("")) {
                        for (int i = 0; i < mRepairOrderModel.getBody().getResult().getReason().split(",").length; i++) {
                            mPostion.add(Integer.parseInt(mRepairOrderModel.getBody().getResult().getReason().split(",")[i]));
                        }
                    }
                    // Report type 0 locks the machine code field. The code 30 branch of
                    // auditNotPassView respects the same rule and does not unlock it.
                    if (mRepairOrderModel.getBody().getResult().getReportType() == 0) {
                        mMachineCodeFinishView.setEnabled(false);
                    }
                    // The reason remark takes precedence; the reviewer's examine remarks are shown
                    // only when it is empty. Either way the text view scrolls.
                    if (mRepairOrderModel.getBody().getResult().getReasonRemark().equals("")) {
                        mAuditnotpassDetailView.setText(mRepairOrderModel.getBody().getResult().getRepairExamineRemarks());
                        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    } else {
                        mAuditnotpassDetailView.setText(mRepairOrderModel.getBody().getResult().getReasonRemark());
                        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    }
                    // Fault files are positional: index 0 new part, 1 part, 2 nameplate, 3 running
                    // record. Missing trailing entries leave those paths as they were (empty by
                    // default).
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
                        // All four delete icons appear whenever the list is non-empty, even with
                        // fewer than four files. A tap on an image with a visible icon previews it
                        // instead of picking.
                        mNewPhoDelet.setVisibility(View.VISIBLE);
                        mPartPhoDelet.setVisibility(View.VISIBLE);
                        mNameplatePhoDelet.setVisibility(View.VISIBLE);
                        mRecordPhoDelet.setVisibility(View.VISIBLE);
                        // Index 0 is read without a size guard because this block runs only for a
                        // non-empty list; the other slots check size first. An empty file id maps
                        // to the single-space "no file" marker.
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
                        mFinishView.setVisibility(View.VISIBLE);
                    } else {
                        LogUtils.d("OkhttpUtils失败");
                    }
                    // Ids and paths are appended in the same order, which sets up the index
                    // pairing that deletePic and the upload merge depend on.
                    if (mRepairOrderModel.getBody().getResult().getPersonFileInfo().size() != 0) {
                        for (int j = 0; j < mRepairOrderModel.getBody().getResult().getPersonFileInfo().size(); j++) {
                            personFileIdsBefore.add(mRepairOrderModel.getBody().getResult().getPersonFileInfo().get(j).getFileId());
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
                    // Negative use time or distance counts as not filled. The machine section is
                    // shown as finished only when both are zero or more.
                    if (mRepairOrderModel.getBody().getResult().getUseTime() >= 0) {//判断行程与工作时长填写
                        mWorkTimeView.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getUseTime()));
                    }
                    if (mRepairOrderModel.getBody().getResult().getDriveDistance() >= 0) {
                        mWorkDistanceView.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getDriveDistance()));
                    }
                    if (mRepairOrderModel.getBody().getResult().getUseTime() >= 0 && mRepairOrderModel.getBody().getResult().getDriveDistance() >= 0) {
                        mMachineFinishView.setVisibility(View.VISIBLE);
                        mMachineFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    }
                    if (!mRepairOrderModel.getBody().getResult().getMachineInstruction().equals("")) {
                        //操作说明
                        mChildView.setText(mRepairOrderModel.getBody().getResult().getMachineInstruction());
                        mInstrutionFinishView.setVisibility(View.VISIBLE);
                        mInstrutionFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    }
                    if (!mRepairOrderModel.getBody().getResult().getCustomerOpinion().equals("")) {
                        //客户意见
                        mCustomerChildView.setText(mRepairOrderModel.getBody().getResult().getCustomerOpinion());
                        mCustomerFinishView.setVisibility(View.VISIBLE);
                        mCustomerFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    }
                    if (!mRepairOrderModel.getBody().getResult().getHandleOpinion().equals("")) {
                        //处理意见
                        mHandleChildView.setText(mRepairOrderModel.getBody().getResult().getHandleOpinion());
                        mHandleFinishView.setVisibility(View.VISIBLE);
                        mHandleFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    }
                    if (!mRepairOrderModel.getBody().getResult().getRemarks().equals("")) {
                        //备注
                        mRemarksChildView.setText(mRepairOrderModel.getBody().getResult().getRemarks());
                        mRemarksFinishView.setVisibility(View.VISIBLE);
                        mRemarksFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    }
                    // The fault section counts as finished when there is instruction text or the
                    // parts list is non-null, even if the text is empty.
                    if (!mRepairOrderModel.getBody().getResult().getFaultInstruction().equals("") || mRepairOrderModel.getBody().getResult().getFaults().getPartFaults() != null) {
                        //机器故障说明
                        mMachinefaultFinishView.setVisibility(View.VISIBLE);
                        mFaultChildView.setText(mRepairOrderModel.getBody().getResult().getFaultInstruction());
                        mMachinefaultFinishView.setTextColor(getResources().getColor(R.color.base_dark));
                    }
                    // Same reviewer-override pattern as the other fee: an examine value appears in
                    // the extra field and strikes through the technician's work time, and the same
                    // follows for distance.
                    if (mRepairOrderModel.getBody().getResult().getExamineTime().equals("")) {
                        mCosttimeFinishView.setText(mRepairOrderModel.getBody().getResult().getWorkTime() + "");
                    } else {
                        mCosttimeFinishAutoView.setVisibility(View.VISIBLE);
                        mCosttimeFinishAutoView.setText(mRepairOrderModel.getBody().getResult().getExamineTime());
                        mCosttimeFinishView.setText(mRepairOrderModel.getBody().getResult().getWorkTime() + "");
                        mCosttimeFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//显示删除线
                    }
                    if (mRepairOrderModel.getBody().getResult().getExamineDistance().equals("")) {
                        mCostFinishView.setText(mRepairOrderModel.getBody().getResult().getRepairDistance() + "");
                    } else {
                        mCostFinishAutoView.setVisibility(View.VISIBLE);
                        mCostFinishAutoView.setText(mRepairOrderModel.getBody().getResult().getExamineDistance());
                        mCostFinishView.setText(mRepairOrderModel.getBody().getResult().getRepairDistance() + "");
                        mCostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//显示删除线
                    }
                    // 机器维修
                    if (mRepairOrderModel.getBody().getResult().getFaultType() == 0) {
                        mFaultReasonView.setText(getResources().getString(R.string.replacement_repair));
                        mNewaddPartsView.setVisibility(View.VISIBLE);
                        newaddreturn_parts_view.setVisibility(View.VISIBLE);//换件维修
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 1) {
                        mFaultReasonView.setText(getResources().getString(R.string.djustment_maintenance));
                        mNewaddPartsView.setVisibility(View.VISIBLE);
                        newaddreturn_parts_view.setVisibility(View.GONE);//换件维修
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 2) {
                        mFaultReasonView.setText(getResources().getString(R.string.maintenance));
                        mNewaddPartsView.setVisibility(View.GONE);
                        newaddreturn_parts_view.setVisibility(View.GONE);//换件维修
                    }
                    // Rows are rebuilt by adding a row and then filling dislsvh.get(i), which
                    // relies on the row lists being empty when the detail arrives, so the new row
                    // lands at index i.
                    if (mRepairOrderModel.getBody().getResult().getFaultType() == 1) {
                        if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                            for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                addDisasterPartFailue();
                                dispartNo.add(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartNo());//获取禍首件的编号
                                dislsvh.get(i).parts_disname_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartName());
                                dislsvh.get(i).selectdisfault_type_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getFaultName());
                                dislsvh.get(i).selectdissystem_type_view.setText(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getSysName());
                            }
                        }
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 0) {
                        // For replacement repair, culprit rows are restored only when the order
                        // also has replacement parts. Counts come from getCount and are shown as
                        // text, and writeRepair later parses them back.
                        if (mRepairOrderModel.getBody().getResult().getFaults().getPartFaults().size() != 0) {
                            if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size() != 0) {
                                for (int i = 0; i < mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().size(); i++) {
                                    addDisasterPartFailue();
                                    dispartNo.add(mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults().get(i).getPartNo());//获取禍首件的编号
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
                    mNextView.setVisibility(View.VISIBLE);
                    // Runs after all finished styling above so its red "refill" labels and
                    // re-enabled fields override what was just set.
                    auditNotPassView(mPostion);
                    mDialogUtils.dialogDismiss();
                    break;
                // Detail fetch failed: the payload is still built from the empty form so later
                // steps have a model to serialize.
                case GETREPAIRDETAIL_FAUIL:
                    mDialogUtils.dialogDismiss();
                    writeRepair();
                    break;
                case PICSUBMIT://图片上传后保存维修单成功
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    break;
                // Upload failed: the slot named by picType goes back to empty path, space marker
                // and placeholder image, and the slots are re-enabled. For group photos only the
                // pending picks are dropped, and the uploaded photos are kept.
                case PICSUBMIT_FAIL://图片上传失败
                    mDialogUtils.dialogDismiss();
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
                        default:
                            break;
                    }
                    break;
                case BECOMESUBMIT:
                    mDialogUtils.dialogDismiss();
                    break;
                case SCROLLOWVIEW://滚动到对应的控件
                    // Scrolls the form to a fixed offset taken from a dimension resource, so the
                    // lower sections opened by their headers come into view.
                    mMyScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y950));
                    break;
                case GET_FAILURE_MODEL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    if (mMachineTypeSelector != null) {
                        mMachineTypeSelector.changeData(failureList, "确定", 10);
                        mMachineTypeSelector.setTitle("选择故障模式");
                        mMachineTypeSelector.show();
                    } else {
                        // Single result callback for both lists: type 8 writes the chosen fault
                        // system, type 10 the fault mode, into culprit row deletdisPostion - 1. It
                        // is skipped when no culprit row exists.
                        mMachineTypeSelector = new MachineTypeSelector(AuditNotPassedActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String str, int id, int type) {
                                if (type == 8) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdissystem_type_view.setText(str);
                                        failureSystemList.clear();
                                    }
                                } else if (type == 10) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdisfault_type_view.setText(str);
                                        failureList.clear();
                                    }
                                }
                            }

                            @Override
                            public void handleFaulire(String str, int id) {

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
                        // System list arrived. When the selector already exists it is reused, so
                        // its original callback (which already handles type 8) serves this list
                        // too.
                        mMachineTypeSelector.changefauileSystemData(failureSystemList, "确定", 8);
                        mMachineTypeSelector.setTitle("选择故障系统");
                        mMachineTypeSelector.show();
                    } else {
                        mMachineTypeSelector = new MachineTypeSelector(AuditNotPassedActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String str, int id, int type) {
                                if (type == 8) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdissystem_type_view.setText(str);
                                        failureSystemList.clear();
                                    }
                                } else if (type == 10) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdisfault_type_view.setText(str);
                                        failureList.clear();
                                    }
                                }

                            }

                            @Override
                            public void handleFaulire(String str, int id) {

                            }
                        }, null, failureSystemList, 8);
                        mMachineTypeSelector.setTitle("选择故障系统");
                        mMachineTypeSelector.show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Last file built in submitPic's loop. The upload-success branches delete it afterwards.
     */
    private File file = null;
    /**
     * ls_childView and lsvh are parallel: view i carries id i + 1 and its holder is at lsvh index
     * i. The same holds for ls_dischildView, dislsvh and, once a part is picked, dispartNo.
     */
    private List<View> ls_childView = new ArrayList<>();
    private List<ViewHolder> lsvh = new ArrayList<>();
    private List<View> ls_dischildView = new ArrayList<>();
    private List<DisasterViewHolder> dislsvh = new ArrayList<>();
    private List<String> dispartNo = new ArrayList<>();
    //滑动零件名称时不让外层ScrollView拦截事件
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
     * Green status bar with dark icons, set through the project's StatusBarUtil.
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mDispatchOrderDetailModel = (DispatchOrderDetailModel) intent.getSerializableExtra("mDispatchOrderDetailModel");
        }
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is shared with the write-order screen; the review banner, `mAuditnotpass`, is
        // made visible below for this screen.
        setContentView(R.layout.activity_write_order);
        ButterKnife.bind(this);
        // Lists are created before the detail request is sent, because its reply appends to them.
        mPicListGroupPhoto = new ArrayList<>();
        personFileIdsBefore = new ArrayList<>();//重新上传时
        mPicListGroupPhotoNew = new ArrayList<>();
        partNo = new ArrayList<>();
        failureList = new ArrayList<>();
        failureSystemList = new ArrayList<>();
        mMachineCodeFinishView.setLongClickable(false);
        // Working folder for saved images. Both exit paths delete its contents after the user
        // confirms leaving.
        String path = Environment.getExternalStorageDirectory() + "/image";
        fileWen = new File(path);
        if (!fileWen.exists()) {
            fileWen.mkdirs();
        }
        if (mDispatchOrderDetailModel != null) {
            lineNum = mDispatchOrderDetailModel.getBody().getResult().getLineNum();
        }
        // Starts the detail fetch. Its reply fills the form through GETREPAIRDETAIL_SUCCESS, and a
        // failure goes to GETREPAIRDETAIL_FAUIL.
        doHttpRequestThreeServices("repair/getRepairInfo.do?repairId=" + mDispatchOrderDetailModel.getBody().getResult().getRepairId(), null);//HTTP请求
        mTitleView.setText("填写维修单");
        mAuditnotpass.setVisibility(View.VISIBLE);
        // For any status other than 32, all fee, time and mileage fields, the machine code and the
        // type picker start locked. auditNotPassView later unlocks only those the reviewer
        // rejected.
        if (mDispatchOrderDetailModel.getBody().getResult().getStatus() != 32) {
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
        //输入字数检测
        WordDetectionUtils.wordDetection(mWorkTimeView, this, null, 20, 0);
        WordDetectionUtils.wordDetection(mWorkDistanceView, this, null, 20, 0);
        WordDetectionUtils.wordDetection(mChildView, this, mWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mCustomerChildView, this, mCustomerWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mHandleChildView, this, mHandleWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mRemarksChildView, this, mRemarksWordcountdetectionView, 150, 0);
        WordDetectionUtils.wordDetection(mFaultChildView, this, mFaultWordcountdetectionView, 150, 0);
        // setFilters replaces any filters the fields had with a single EditInputFilter each, with
        // different bounds for mileage, work time and other fee.
        InputFilter[] filters = {new EditInputFilter(this, mCostFinishView, 1000, 0)};
        mCostFinishView.setFilters(filters);
        InputFilter[] filterTime = {new EditInputFilter(this, mCosttimeFinishView, 100, 0)};
        InputFilter[] filterTimeOther = {new EditInputFilter(this, mOthercostFinishView, 10000, 1)};
        mOthercostFinishView.setFilters(filterTimeOther);
        mCosttimeFinishView.setFilters(filterTime);
        // Any edit clears the strikethrough set when the reviewer overrode the value, so a
        // corrected value no longer looks rejected. The mask with ~STRIKE_THRU_TEXT_FLAG keeps the
        // other paint flags.
        mCostFinishView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCostFinishView.setPaintFlags(mCostFinishView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        mCosttimeFinishView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCosttimeFinishView.setPaintFlags(mCosttimeFinishView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        mOthercostFinishView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mOthercostFinishView.setPaintFlags(mOthercostFinishView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });

    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("repair/getRepairInfo.do?")) {
                    mRepairOrderModel = gson.fromJson(result, RepairOrderModel.class);
                    handler.sendEmptyMessage(GETREPAIRDETAIL_SUCCESS);
                } else if (url.contains("repair/getFaults.do?")) {
                    // The list object is cleared and refilled in place, not replaced, because the
                    // selector already holds a reference to it.
                    failureList.clear();//清空集合对象
                    mFailureModel = gson.fromJson(result, FailureModel.class);
                    failureList.addAll(mFailureModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_FAILURE_MODEL_SUCCESS);

                } else if (url.contains("repair/getMachineSys.do?")) {
                    failureSystemList.clear();
                    mFailureSystemModel = gson.fromJson(result, FailureSystemModel.class);
                    failureSystemList.addAll(mFailureSystemModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_FAILURE_SYSTEM_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // A failed detail fetch gets its own code so the payload is still built. All other
                // failures only close the dialog, and the submit button is re-enabled on the UI
                // thread in every case.
                if (url.contains("repair/getRepairInfo.do?")) {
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

            @Override
            public void onTokenOut(String tokenError) {
                // Session expired: every activity is closed and RegularExpressionUtils handles the
                // token error.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AuditNotPassedActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    // The chosen paths are stored first and the upload follows. Example: picType 4
                    // with postion 0 sets nameplatePicpath to the compressed path, disables the
                    // four slots and uploads that one file.
                    refreshFaultPic(picList, postion);
                    if (postion == 0) {
                        switch (picType) {
                            case 1://整机故障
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
                            default:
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
                    // The same part number may not appear twice in one list. If the row has no
                    // number yet (the list is shorter than its id) it is appended, otherwise the
                    // row's entry is replaced. Example: rows 1 and 2 with one number stored; a
                    // pick for row 2 finds size 1 < 2 and appends.
                    if (!partNo.contains(codeResultPartNo)) {
                        if (partNo.size() < deletPostion) {
                            partNo.add(codeResultPartNo);
                        } else {
                            partNo.set(deletPostion - 1, codeResultPartNo);
                        }
                        for (int i = 0; i < partNo.size(); i++) {
                            LogUtils.d("dsafsdfsadfasf=" + partNo.size());
                        }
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
                        for (int i = 0; i < dispartNo.size(); i++) {
                            LogUtils.d("dsafsdfsadfasf=" + dispartNo.size());
                        }
                        dislsvh.get(deletdisPostion - 1).parts_disname_view.setText(codeResult);
                    } else {
                        ToastUtils.showLongToast(this, "已有该零件");
                    }
                }
            }

        }
        if (requestCode == SELECT_MACHINE && data != null) {
            // The picked machine replaces the line number and id used later for part searches and
            // by writeRepair.
            String factoryNum = data.getStringExtra("factoryNum");
            lineNum = data.getStringExtra("lineNum");
            machineId = data.getStringExtra("machineId");
            mMachineCodeFinishView.setText(factoryNum);
        }
    }

    private void refreshFaultPic(List<LocalMedia> picList, int postion) {
        // Only compressed entries are used. For a single slot the last compressed item wins, while
        // for the group strip every compressed path is queued as pending.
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
                        default:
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
     * Upload path for photos. Success is routed by URL to the single or multi handler branch; any
     * failure posts PICSUBMIT_FAIL, which rolls back the slot given by picType.
     */
    protected void doHttpfileRequest(final String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(this, "http://app.service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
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
                RegularExpressionUtils.tokenOut(AuditNotPassedActivity.this, tokenError);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitPic(List<String> mPicList) {
        mDialogUtils.dialogShow();
        MediaType type;
        // With group photos selected but nothing pending, it only shows a message, and the
        // progress dialog opened above is not dismissed on that path.
        if (picType == 2 && mPicListGroupPhotoNew.size() == 0) {
            toastLong(AuditNotPassedActivity.this, "请选择人机合影");
        } else {
            type = MediaType.parse("image/*");
            MultipartBody.Builder mbody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // Each picture is decoded with ImageUtils' bitmap options and saved back over the same
            // file before being attached as a "file" part, so the file sent is the re-encoded
            // version.
            for (int i = 0; i < mPicList.size(); i++) {
                file = new File(mPicList.get(i));
                Bitmap bitmap = BitmapFactory.decodeFile(mPicList.get(i), ImageUtils.getBitmapOption(3));
                ImageUtils.saveImage(bitmap, file);
                mbody.addFormDataPart("file", file.getName(), RequestBody.create(type, file));
                LogUtils.d("token= " + file.length());
            }
            // The existence check looks at `file`, which after the loop is the last path's file.
            if (file != null) {
                if (!file.exists()) {
                    ToastUtils.showLongToast(AuditNotPassedActivity.this, "文件不存在");
                } else {
                    // The order's dispatch id goes with the files; userId is sent empty.
                    mbody.addFormDataPart("dispatchId", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                    mbody.addFormDataPart("userId", "");
                    RequestBody requestBody = mbody.build();
                    doHttpfileRequest("file/manyFileUpload.do?", requestBody);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(this, 34);
        sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                sureGiveupAlertDialog.onBackPressed();
                if (fileWen.exists() && fileWen.length() > 0) {
                    ImageUtils.deleteFileWen(fileWen);
                }
                AuditNotPassedActivity.this.finish();
            }

            @Override
            public void onDialogClicancle() {
            }
        });
    }

    /**
     * Rebuilds mWriterRepaiModel from the current form and photo state without sending it. It runs
     * after uploads, after photo deletion and before submitRepair, which serializes whatever model
     * was built last.
     */
    private void writeRepair() {
        List<WriterRepaiModel.PartFaultVos> ordFaultModelList = new ArrayList<>();//更换件
        List<WriterRepaiModel.PartFaultVos> firstPartFaultVos = new ArrayList<>();//祸首件
        int faultype = 0;
        String machineIdRe = "";
        //根据是否选择了机械以及派工单原有的机械编码与机械id确定提交的机械id
        if (machineId.equals("") && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum() != null && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
            machineIdRe = "";
        } else if (!machineId.equals("") && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum() != null && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
            machineIdRe = machineId;
        } else if (machineId.equals("") && mDispatchOrderDetailModel.getBody().getResult().getMachineId() != null
                && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum() != null && !mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
            machineIdRe = String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getMachineId());
        } else if (!machineId.equals("") && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum() != null && !mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
            machineIdRe = machineId;
        } else if (machineId.equals("") && mDispatchOrderDetailModel.getBody().getResult().getMachineId() == null
                && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum() != null && !mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
            machineIdRe = "";
        }
        // Maps the fault-reason label back to its code (1 adjustment, 0 replacement, 2
        // maintenance). Any other label keeps 0.
        if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance))) {
            faultype = 1;
        } else if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
            faultype = 0;
        } else if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance))) {
            faultype = 2;
        }
        String repairExamine = "";
        // Dispatch status above 13 other than 31 and 32 sends an empty review flag; anything else
        // sends "0". Example: status 32 gives "0", status 20 gives "".
        if (mDispatchOrderDetailModel.getBody().getResult().getStatus() > 13 && mDispatchOrderDetailModel.getBody().getResult().getStatus() != 31 && mDispatchOrderDetailModel.getBody().getResult().getStatus() != 32) {
            repairExamine = "";
        } else {
            repairExamine = "0";
        }
        String useTime = WordDetectionUtils.deletFirstLing(mWorkTimeView);
        String useDistance = WordDetectionUtils.deletFirstLing(mWorkDistanceView);
        String machineInstruction = mChildView.getText().toString();
        String customerOpinion = mCustomerChildView.getText().toString();
        String handleOpinion = mHandleChildView.getText().toString();
        String remarks = mRemarksChildView.getText().toString();
        String faultInstruction = mFaultChildView.getText().toString();
        String machinecode = mMachineCodeFinishView.getText().toString();
        String workTime = WordDetectionUtils.deletFirstLing(mCosttimeFinishView);
        String repairDistance = WordDetectionUtils.deletFirstLing(mCostFinishView);
        String otherFree = WordDetectionUtils.deletFirstLing(mOthercostFinishView);
        // Four slot ids in fixed slot order, with the space marker kept for empty slots. Example:
        // ids 12, none, 34, 56 give "12, ,34,56".
        String faultFieldsSubmit = newPicfield + "," + partPicfield + "," + nameplatePicfield + "," + recordPicfield;
        String personRepeatFileIdsNew = "";
        // Comma-joined group-photo ids with no trailing comma, for example [5,7,9] gives "5,7,9".
        // An empty list sends "".
        if (personFileIdsBefore.size() != 0) {
            for (int i = 0; i < personFileIdsBefore.size(); i++) {
                if (i == personFileIdsBefore.size() - 1) {
                    personRepeatFileIdsNew = personRepeatFileIdsNew + personFileIdsBefore.get(i);
                } else {
                    personRepeatFileIdsNew = personRepeatFileIdsNew + personFileIdsBefore.get(i) + ",";
                }
            }
        }
        String personFieldSubmit = personRepeatFileIdsNew;
        if (ls_dischildView.size() != 0) {
            // Culprit rows are paired with dispartNo by index, and the loop stops at the shorter
            // list, so a trailing row without a picked part is not sent. Culprit entries carry
            // count 0 plus the fault mode and system text.
            for (int i = 0; i < ls_dischildView.size() && i < dispartNo.size(); i++) {
                firstPartFaultVos.add(new WriterRepaiModel.PartFaultVos(dispartNo.get(i), mDispatchOrderDetailModel.getBody().getResult().getLineNum(), dislsvh.get(i).selectdisfault_type_view.getText().toString(), 0, dislsvh.get(i).selectdissystem_type_view.getText().toString()));
            }
        }
        if (ls_childView.size() != 0) {
            // Replacement entries carry the row's count, parsed from its text, and empty mode and
            // system strings. A count that is not numeric makes parseInt throw.
            for (int i = 0; i < ls_childView.size() && i < partNo.size(); i++) {
                ordFaultModelList.add(new WriterRepaiModel.PartFaultVos(partNo.get(i), mDispatchOrderDetailModel.getBody().getResult().getLineNum(), "", Integer.parseInt(lsvh.get(i).parts_num_view.getText().toString()), ""));
            }
        }
        // The arguments are positional, so their order must follow WriterRepaiModel's constructor;
        // the literal "" and "0" arguments are always sent as given.
        mWriterRepaiModel = new WriterRepaiModel(repairType, String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()), mDispatchOrderDetailModel.getBody().getResult().getDisNum(), mLoginModel.getToken(), useTime,
                useDistance, faultFieldsSubmit, personFieldSubmit, machineInstruction, customerOpinion, handleOpinion, remarks, faultInstruction,
                machinecode, "", faultype, ordFaultModelList, workTime, repairDistance, otherFree, firstPartFaultVos, repairExamine, "0", machineIdRe);
        String jsonString = gson.toJson(mWriterRepaiModel);
        LogUtils.d("jsonString= " + jsonString);
    }

    /**
     * 确定维修单
     */
    private void submitRepair() {
        // Confirmation dialog type 13. Only confirming posts the order; cancelling re-enables the
        // submit button that the submit path may have disabled.
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 13);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                // Serializes the model last built by writeRepair, so anything edited after that
                // call is not included.
                String jsonString = gson.toJson(mWriterRepaiModel);
                LogUtils.d("jsonString= " + jsonString);
                MediaType mediaType = MediaType.parse("application/json");
                MultipartBody.Builder mbody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                // The JSON goes as the raw request body with a UTF-8 JSON content type.
                RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonString);
                doWriterRepair("repair/createRepair.do?", requestBody);
                // Disabled after the request is sent to block a second submit; the success and
                // error paths re-enable it.
                mNextView.setEnabled(false);
            }

            @Override
            public void onDialogClicancle() {
                mNextView.setEnabled(true);
            }
        });
    }

    private void doWriterRepair(final String url, RequestBody body) {
        // Posts the repair payload. jumpPage decides which message the success posts; on error the
        // dialog and button are restored on the main thread through handler.post.
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(this, "http://app.service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("repair/createRepair.do?")) {
                    if (jumpPage == 1) {
                        handler.sendEmptyMessage(CREATREPAIR_SUCCESS);//提交
                    } else if (jumpPage == 2) {
                        handler.sendEmptyMessage(PICSUBMIT);//上传图片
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
                RegularExpressionUtils.tokenOut(AuditNotPassedActivity.this, tokenError);
            }
        });
    }

    /**
     * 选择维修原因的popupwindow
     */
    private void showpopupwindow() {
        // Shows the fault-reason picker anchored to the bottom and dims the window to 40% alpha.
        // The dismiss listener restores full alpha however the popup closes.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(this, 3, 7);
        mMapSelectPopup.showAtLocation(mCustomerOpinionRlView, Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                // Maintenance uses no parts, so both row containers, their lists, part numbers and
                // counters are cleared. The counters must go back to 0 because new rows take their
                // ids from them.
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
                // Adjustment keeps culprit rows but drops replacement rows, resetting only that
                // row set and its counter.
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
                // Replacement keeps both row sets. The label set here must equal the
                // R.string.replacement_repair text, because writeRepair and the submit checks
                // compare against that resource.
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

    @OnClick({R.id.back_view, R.id.machine_rl_view, R.id.instruction_rl_view, R.id.machinefault_rl_view, R.id.fault_add_pic_layout, R.id.nameplate_pho_delet,
            R.id.type_rl_view, R.id.part_pic_iv, R.id.nameplate_pic_iv, R.id.record_pic_iv, R.id.new_pic_iv,
            R.id.part_pho_delet, R.id.record_pho_delet, R.id.new_pho_delet, R.id.newaddreturn_parts_view,
            R.id.fault_reason_view, R.id.newadd_parts_view, R.id.next_view, R.id.remarks_rl_view, R.id.handleOpinion_rl_view,
            R.id.customerOpinion_rl_view, R.id.machine_code_finish_view, R.id.personpic_rl_view, R.id.fault_rl_view})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onViewClicked(View view) {
        // Header taps open their own body with setViewVisible and collapse the others through
        // setmachineViewVisible, where -1 collapses all six text sections. The two photo sections
        // are closed by setfaultViewVisible and setpersonViewVisible.
        switch (view.getId()) {
            case R.id.back_view:
                SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(this, 34);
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
            case R.id.personpic_rl_view: //人物合影
                // This header makes the single-slot photos the target of later picks (postion 0).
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
                // Relabels the button as the submit step only when all four slots hold files,
                // group photos exist, the instructions, opinions and machine code are filled, and
                // the fault section suits its type: adjustment needs the last culprit row
                // complete, replacement needs the last rows of both kinds, and maintenance needs
                // only text.
                if ((!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield))
                        && mPicListGroupPhoto.size() != 0 && !mChildView.getText().toString().equals("")
                        && ((mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance))//调整维护 or  换件维修
                        && !mFaultChildView.getText().toString().equals("") && dislsvh.size() != 0 && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("")
                        && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals(""))

                        || ((mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))
                        && (dislsvh.size() != 0) & (lsvh.size() != 0)&& !lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("")&& !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("")
                        && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("")
                        && !mFaultChildView.getText().toString().equals("")))|| (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance))
                        && !mFaultChildView.getText().toString().equals(""))) //维修参照界面
                        && !mCustomerChildView.getText().toString().equals("")
                        && !mHandleChildView.getText().toString().equals("") && !mMachineCodeFinishView.getText().toString().equals("")) {//处理意见
                    mNextView.setText("提交");
                }
                setViewVisible(mRemarksRlView, mRemarksChildRela, mRemarksMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(5);
                handler.sendEmptyMessage(SCROLLOWVIEW);//滚动到指定的view上面
                break;
            //四张图片
            case R.id.new_pic_iv: //新件照片
                // With the delete icon hidden the slot is empty, so a tap starts a pick for
                // picType 1. Otherwise the tap previews the stored path.
                if (mNewPhoDelet.getVisibility() == View.GONE) {
                    picType = 1;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(newPicpath);
                    InitMachineStatusUtils.viewPluImg(0, this, list, "");
                }
                break;
            case R.id.nameplate_pic_iv://铭牌照片
                if (mNameplatePhoDelet.getVisibility() == View.GONE) {
                    picType = 4;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(nameplatePicpath);
                    InitMachineStatusUtils.viewPluImg(0, this, list, "8");
                }
                break;
            case R.id.part_pic_iv://零件照片
                if (mPartPhoDelet.getVisibility() == View.GONE) {
                    picType = 3;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(partPicpath);
                    InitMachineStatusUtils.viewPluImg(0, this, list, "7");
                }
                break;
            case R.id.record_pic_iv: //运转记录
                if (mRecordPhoDelet.getVisibility() == View.GONE) {
                    picType = 5;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(recordPicpath);
                    InitMachineStatusUtils.viewPluImg(0, this, list, "9");
                }
                break;
            //删除图片
            case R.id.record_pho_delet://删除运转记录
                // Clearing a slot resets it to the empty path and the space marker and reloads the
                // placeholder. The payload is not rebuilt here; writeRepair runs again before
                // submit.
                recordPicfield = " ";
                recordPicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                }
                mRecordPhoDelet.setVisibility(View.GONE);
                break;
            case R.id.new_pho_delet://刪除新件
                newPicfield = " ";
                newPicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                }
                mNewPhoDelet.setVisibility(View.GONE);
                break;
            case R.id.part_pho_delet://刪除零件
                partPicfield = " ";
                partPicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                }
                mPartPhoDelet.setVisibility(View.GONE);
                break;
            case R.id.nameplate_pho_delet://刪除铭牌
                nameplatePicfield = " ";
                nameplatePicpath = "";
                if (!isDestroyed()) {
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                }
                mNameplatePhoDelet.setVisibility(View.GONE);
                break;
            case R.id.newaddreturn_parts_view://新加部件
                mType = getResources().getString(R.string.replacement_repair);
                // A new replacement row is allowed only when the last row already has a part name,
                // which keeps rows filled in order as the append logic in onActivityResult
                // expects.
                if (ls_childView.size() != 0) {
                    if (lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("") && lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("")) {
                        ToastUtils.showLongToast(this, "请完善更换件信息!");
                    } else {
                        addPartFailue();
                    }
                } else {
                    addPartFailue();
                }
                break;
            case R.id.newadd_parts_view://新加禍首部件
                // The same fill-in-order rule as for replacement rows, applied to culprit rows.
                if (ls_dischildView.size() != 0) {
                    if (!dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("")) {
                        addDisasterPartFailue();
                    } else {
                        ToastUtils.showLongToast(this, "请完善祸首件信息!");
                    }
                } else {
                    addDisasterPartFailue();
                }
                break;
            case R.id.fault_reason_view://维修原因
                showpopupwindow();
                break;
            case R.id.next_view://提交
                // Validation runs in order: culprit rows complete (adjustment or replacement),
                // replacement rows named, then photos, opinions, fault text, work time and
                // mileage. Each failure shows one message and stops. Example: a replacement order
                // whose culprit row lacks a system shows the culprit message and returns.
                jumpPage = 1;
                if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair)))) {
                    if (dislsvh.size() == 0) {
                        ToastUtils.showLongToast(AuditNotPassedActivity.this, "请完善祸首件信息");
                        break;
                    }
                    for (int i = 0; i < dislsvh.size(); i++) {
                        if ("".equals(dislsvh.get(i).parts_disname_view.getText().toString()) ||
                                "".equals(dislsvh.get(i).selectdissystem_type_view.getText().toString()) ||
                                "".equals(dislsvh.get(i).selectdisfault_type_view.getText().toString())) {
                            ToastUtils.showLongToast(AuditNotPassedActivity.this, "请完善祸首件信息");
                            return;
                        }
                    }
                }
                if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {//换件维修
                    if (lsvh.size() == 0) {
                        ToastUtils.showLongToast(AuditNotPassedActivity.this, "请完善更换件信息");
                        break;
                    }
                    for (int i = 0; i < lsvh.size(); i++) {
                        if ("".equals(lsvh.get(i).parts_name_view.getText().toString())) {
                            ToastUtils.showLongToast(AuditNotPassedActivity.this, "请完善更换件信息");
                            return;
                        }
                    }
                }
                if (ls_dischildView.size() == 0 && mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance))) {
                    ToastUtils.showLongToast(AuditNotPassedActivity.this, "请完善祸首件信息");
                    break;
                } else if (ls_childView.size() == 0 && mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                    ToastUtils.showLongToast(this, "请完善更换件信息");
                    break;
                } else if (ls_dischildView.size() == 0 && mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                    ToastUtils.showLongToast(this, "请完善祸首件信息");
                    break;
                } else if (!(!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield))) {
                    ToastUtils.showLongToast(this, "请完善故障图片");
                    break;
                } else if (TextUtils.isEmpty(mCustomerChildView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请完善客户意见");
                    break;
                } else if (TextUtils.isEmpty(mHandleChildView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请完善处理意见");
                    break;
                } else if (TextUtils.isEmpty(mFaultChildView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请完善农机故障说明");
                    break;
                } else if (TextUtils.isEmpty(mCosttimeFinishView.getText().toString())) {//工时
                    ToastUtils.showLongToast(this, "请填写工时");
                    break;
                } else if (TextUtils.isEmpty(mCostFinishView.getText().toString())) {//里程
                    ToastUtils.showLongToast(this, "请填写里程");
                    break;
                } else {
                    // The payload is rebuilt from the form right before the confirmation dialog,
                    // so submitRepair sends the values that just passed validation.
                    writeRepair();
                    submitRepair();
                    break;
                }
            case R.id.type_rl_view://维修类型
                showRepairTypepopupwindow();
                break;
            case R.id.machine_code_finish_view://选择机械编号
                Intent intent = new Intent(this, SelectMachineActivity.class);
                // The current repair type goes to the machine picker.
                intent.putExtra("repairType", repairType);
                startActivityForResult(intent, SELECT_MACHINE);
                break;
            case R.id.fault_add_pic_layout://人员上传的图片
                // picType 2 makes later upload failures clear only the pending group picks.
                picType = 2;
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            addOrderPic(mPicListGroupPhotoNew, mPicListGroupPhoto);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(AuditNotPassedActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(AuditNotPassedActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    addOrderPic(mPicListGroupPhotoNew, mPicListGroupPhoto);
                }
                break;
            case R.id.fault_rl_view:
                // The strip is rebuilt before toggling, and postion 1 makes later picks and
                // deletions act on the group photos.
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
        }
    }

    private void addOrderPic(List<String> newList, List<String> oldList) {
        // At most four group photos in total. With none pending and two uploaded, 2 more may be
        // picked; with one pending and two uploaded, 1 more. Nothing opens when four are uploaded
        // and none are pending.
        int picLength = newList.size() + oldList.size();
        if (newList.size() != 0 && newList.size() + oldList.size() != 4) {
            ImageUtils.selectPic(this, 4 - picLength, PictureMimeType.ofImage());
        } else if (oldList.size() != 4) {
            ImageUtils.selectPic(this, 4 - oldList.size(), PictureMimeType.ofImage());
        }
    }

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
            ImageView pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            final TextView post = (TextView) view.findViewById(R.id.post);
            mFaultAddPicLayout.addView(view);
            post.setText(i + "");
            if (!isDestroyed()) {
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            } else {
                LogUtils.d("以销毁");
            }
            pho_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deletePic(Integer.parseInt(post.getText().toString()), mPicList);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//根据点击事件，相同的界面，点击第几个
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), AuditNotPassedActivity.this, mPicList, "");
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition, List<String> mPicList) {
        mPicList.remove(mPosition);
        if (postion == 1) {//人机合影
            personFileIdsBefore.remove(mPosition);
            initUserFaultAddPicView(mPicList);
        }
        writeRepair();
    }

    /**
     * Toggles a section: an open body closes with the collapsed header shape and arrow, a closed
     * one opens with the expanded shape and arrow.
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
     * Same toggle for the one section whose body is a LinearLayout, the machine-fault section.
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
     * Collapses the single-slot photo section (mPersonaddpicView) and resets its header and arrow.
     */
    private void setfaultViewVisible() {
        mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mPersonaddpicView.setVisibility(View.GONE);
        mMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * Collapses the group-photo section (mFaultaddpicView) and resets its header and arrow.
     */
    private void setpersonViewVisible() {
        mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mFaultaddpicView.setVisibility(View.GONE);
        mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * 当选择某个部分时，隐藏其他部分
     *
     * @param index 作用在前三个 0，1，2 和最后三个 3，4，5
     */
    private void setmachineViewVisible(int index) {
        // The header and arrow lists hold six entries. Bodies are split into five RelativeLayouts
        // plus the machine-fault LinearLayout, so for header index i above 2 the body sits at i -
        // 1.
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
        // The chosen section is removed from the lists so the loop leaves it alone. Example: index
        // 4 removes the handle header, body index 3 and arrow 4, and the loop then pairs header 3
        // (customer) with body 2 and header 4 (remarks) with body 3.
        if (index >= 0 && index < 2) {
            relativeLayoutList.remove(index);
            relativeLayoutChildList.remove(index);
            relativeLayoutMoreList.remove(index);
        } else if (index > 2) {//3 4 5
            relativeLayoutList.remove(index);
            relativeLayoutChildList.remove(index - 1);
            relativeLayoutMoreList.remove(index);
        } else if (index == 2) {
            relativeLayoutList.remove(index);
            linearLayouts.remove(0);
            relativeLayoutChildList.get(index).setVisibility(View.GONE);
            relativeLayoutChildList.remove(index);
            relativeLayoutMoreList.remove(index);
        }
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
                // The machine-fault body is hidden only when it is still in the list, that is when
                // another section was chosen.
                if (linearLayouts.size() != 0) {
                    mFaultChildRela.setVisibility(View.GONE);
                }
                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            }
        }
    }

    private void showDiaog(final int type) {
        // Confirmation dialog for deleting a row: type 18 for replacement rows, 25 for culprit
        // rows. Nothing changes until the user confirms.
        SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(this, type);
        sureGiveupAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {
                if (type == 18) {
                    // Removes the row view, then renumbers the remaining views 1..n so every id
                    // minus one is again a list index. Example: deleting row 2 of 3 gives the old
                    // row 3 id 2 and sets comMark to 2.
                    addreturn_selectfault_view.removeView(ls_childView.get(deletPostion - 1));
                    ls_childView.remove(deletPostion - 1);
                    for (int j = 0; j < ls_childView.size(); j++) {
                        ls_childView.get(j).setId(j + 1);
                    }
                    lsvh.remove((deletPostion - 1));
                    // A part number is removed only if the row had one, because rows without a
                    // picked part have no entry.
                    if (partNo.size() >= deletPostion) {
                        partNo.remove(deletPostion - 1);
                    }
                    comMark--;//删除后，更新标记
                } else if (type == 25) {
                    mAddSelectfaultView.removeView(ls_dischildView.get(deletdisPostion - 1));
                    ls_dischildView.remove(deletdisPostion - 1);
                    for (int j = 0; j < ls_dischildView.size(); j++) {
                        ls_dischildView.get(j).setId(j + 1);
                    }
                    dislsvh.remove((deletdisPostion - 1));
                    if (dispartNo.size() >= deletdisPostion) {
                        dispartNo.remove(deletdisPostion - 1);
                    }
                    disasterComMark--;//禍首件删除后，更新标记
                }
            }

            @Override
            public void onDialogClicancle() {

            }
        });
    }

    private void auditNotPassView(List<Integer> reason) {
        // Maps each reason code to a rejected section: 17–22 mark the photo, group photo,
        // instruction, fault, customer and handle sections, and 23–30 turn field titles red and
        // unlock their inputs. Codes not listed are ignored.
        for (int i = 0; i < reason.size(); i++) {
            switch (reason.get(i)) {
                case 17://整机故障图片
                    setFinishView(mFinishView);
                    break;
                case 18://人机合影
                    setFinishView(mFaultFinishView);
                    break;
                case 19:
                    setFinishView(mInstrutionFinishView);
                    break;
                case 20://机器故障说明
                    setFinishView(mMachinefaultFinishView);
                    break;
                case 21://客户意见
                    setFinishView(mCustomerFinishView);
                    break;
                case 22:// 处理意见
                    setFinishView(mHandleFinishView);
                    break;
                case 23://里程
                    mCostTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    // Mileage stays locked for types 2 and 5, matching the zero forced when the
                    // detail loaded.
                    if (!(mRepairOrderModel.getBody().getResult().getRepairType() == 2 || mRepairOrderModel.getBody().getResult().getRepairType() == 5)) {
                        mCostFinishView.setEnabled(true);
                    }
                    mCosttimeFinishView.setEnabled(true);
                    break;
                case 25:
                    mRemarksTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    mRemarksChildView.setEnabled(true);
                    break;
                case 26://工时费用
                    mCosttimeTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    mCosttimeFinishView.setEnabled(true);
                    mCostFinishView.setEnabled(true);
                    break;
                case 28://其他费用
                    mOthercostTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    mOthercostFinishView.setEnabled(true);
                    break;
                case 29://维修类型
                    mTypeTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    mTypeRlView.setEnabled(true);
                    mMachineCodeFinishView.setEnabled(true);
                    break;
                case 30://机械编码
                    mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_red));
                    // Machine code unlocks only when the report type is not 0, the same rule
                    // applied when the detail loaded.
                    if (mRepairOrderModel.getBody().getResult().getReportType() != 0) {
                        mMachineCodeFinishView.setEnabled(true);
                    }
                    mTypeRlView.setEnabled(true);
                    break;
            }

        }
    }

    /**
     * 增加换件故障
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addPartFailue() {
        // The incremented counter is both the row count and the new row's id. AddPartClickListen
        // reads that id to find its holder at id - 1.
        comMark++;//添加几个零件编辑就記成第几个
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_listview_item_layout, null);
        childView.setId(comMark);
        // Adding a row closes the fault-reason popup if one was ever created.
        if (mMapSelectPopup != null) {
            mMapSelectPopup.dismiss();
        }
        ViewHolder vh = new ViewHolder();
        vh.delete_parts_view = childView.findViewById(R.id.delete_parts_view);
        vh.parts_name_view = childView.findViewById(R.id.parts_name_view);
        vh.minus_parts_view = childView.findViewById(R.id.minus_parts_view);
        vh.parts_num_view = childView.findViewById(R.id.parts_num_view);
        vh.plus_parts_view = childView.findViewById(R.id.plus_parts_view);
        vh.parts_name_view.setMovementMethod(ScrollingMovementMethod.getInstance());
        vh.parts_name_view.setOnTouchListener(touchListener);
        // One listener bound to this row view serves all its controls, and it switches on the
        // tapped control's id.
        AddPartClickListen listen = new AddPartClickListen(childView);
        vh.minus_parts_view.setVisibility(View.VISIBLE);
        vh.parts_num_view.setVisibility(View.VISIBLE);
        vh.plus_parts_view.setVisibility(View.VISIBLE);
        vh.parts_name_view.setLongClickable(false);
        vh.delete_parts_view.setOnClickListener(listen);
        vh.parts_name_view.setOnClickListener(listen);
        vh.minus_parts_view.setOnClickListener(listen);
        vh.plus_parts_view.setOnClickListener(listen);
        // The view, holder and (later) part number must be appended in the same order so index i
        // means the same row in every list.
        addreturn_selectfault_view.addView(childView);
        lsvh.add(vh);
        ls_childView.add(childView);
    }

    /**
     * 新增禍首件的故障
     */
    private void addDisasterPartFailue() {
        // Culprit rows follow the same id scheme as replacement rows, using disasterComMark.
        disasterComMark++;//上来就添加一个件  (id的值也代表添加件的个数)
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_huoshou_item_layout, null);
        childView.setId(disasterComMark);
        if (mMapSelectPopup != null) {
            mMapSelectPopup.dismiss();
        }
        DisasterViewHolder vh = new DisasterViewHolder();
        vh.parts_disnamell_view = childView.findViewById(R.id.parts_disnamell_view);
        vh.delete_disparts_view = childView.findViewById(R.id.delete_disparts_view);
        vh.parts_disname_view = childView.findViewById(R.id.parts_disname_view);
        vh.select_disfailuremodel_view = childView.findViewById(R.id.select_disfailuremodel_view);
        vh.select_disfailuresystem_view = childView.findViewById(R.id.select_disfailuresystem_view);
        vh.selectdisfault_type_view = childView.findViewById(R.id.selectdisfault_type_view);
        vh.selectdissystem_type_view = childView.findViewById(R.id.selectdissystem_type_view);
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
     * Reads childView.getId() when clicked rather than when built, so renumbering after a deletion
     * is picked up. Each case stores the row id in deletPostion or deletdisPostion before starting
     * a search, dialog or request whose result is written back to that row.
     */
    private class AddPartClickListen implements View.OnClickListener {
        View childView;

        public AddPartClickListen(View childView) {
            this.childView = childView;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete_parts_view:
                    deletPostion = childView.getId();
                    showDiaog(18);
                    break;
                case R.id.minus_parts_view:
                    deletPostion = childView.getId();
                    int number;
                    // Decreases the count but never below 0. The count text is parsed as an
                    // integer.
                    number = Integer.parseInt(lsvh.get((childView.getId() - 1)).parts_num_view.getText().toString());
                    if (number > 0) {
                        number--;
                    }
                    lsvh.get((childView.getId() - 1)).parts_num_view.setText(String.valueOf(number));
                    break;
                case R.id.parts_name_view://部件名称
                    deletPostion = childView.getId();
                    mType = getResources().getString(R.string.replacement_repair);
                    Intent intentParts = new Intent(AuditNotPassedActivity.this, SearchPartsActivity.class);
                    intentParts.putExtra("repairId", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                    intentParts.putExtra("type", 18);
                    // Searches use the machine's line number when one was picked, otherwise the
                    // dispatch order's. type 18 comes back as linjianType and routes the result to
                    // replacement rows.
                    if (lineNum.equals("")) {
                        intentParts.putExtra("lineNum", mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                    } else {
                        intentParts.putExtra("lineNum", lineNum);
                    }
                    startActivityForResult(intentParts, SEARCH_PART);
                    break;
                case R.id.parts_disname_view://禍首件名称
                    deletdisPostion = childView.getId();
                    mType = getResources().getString(R.string.djustment_maintenance);
                    Intent intentDis = new Intent(AuditNotPassedActivity.this, SearchPartsActivity.class);
                    intentDis.putExtra("repairId", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                    // type 25 routes the search result to culprit rows in onActivityResult.
                    intentDis.putExtra("type", 25);
                    if (lineNum.equals("")) {
                        intentDis.putExtra("lineNum", mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                    } else {
                        intentDis.putExtra("lineNum", lineNum);
                    }
                    startActivityForResult(intentDis, SEARCH_PART);
                    break;
                case R.id.plus_parts_view:
                    deletPostion = childView.getId();
                    int numberPlus = Integer.parseInt(lsvh.get(childView.getId() - 1).parts_num_view.getText().toString());
                    numberPlus++;
                    lsvh.get((childView.getId() - 1)).parts_num_view.setText(String.valueOf(numberPlus));
                    break;
                case R.id.delete_disparts_view:
                    deletdisPostion = childView.getId();
                    showDiaog(25);
                    break;
                case R.id.select_disfailuresystem_view:
                    deletdisPostion = childView.getId();
                    mType = getResources().getString(R.string.djustment_maintenance);
                    // The fault system can be chosen only after a culprit part. The fetched list
                    // shows in the selector through GET_FAILURE_SYSTEM_SUCCESS.
                    if (dislsvh.get(childView.getId() - 1).parts_disname_view.getText().toString().equals("")) {
                        ToastUtils.showLongToast(AuditNotPassedActivity.this, "请先选择祸首件");
                    } else {
                        doHttpRequestThreeServices("repair/getMachineSys.do?machineNo=" + mDispatchOrderDetailModel.getBody().getResult().getLineNum(), null);
                    }
                    break;
                case R.id.select_disfailuremodel_view:
                    deletdisPostion = childView.getId();
                    mType = getResources().getString(R.string.djustment_maintenance);
                    // The fault mode can be chosen only after a fault system, so the selections go
                    // part, then system, then mode.
                    if (dislsvh.get(childView.getId() - 1).selectdissystem_type_view.getText().toString().equals("")) {
                        ToastUtils.showLongToast(AuditNotPassedActivity.this, "请先选择故障系统");
                    } else {
                        doHttpRequestThreeServices("repair/getFaults.do?machineNo=" + mDispatchOrderDetailModel.getBody().getResult().getLineNum() + "&reportType=1", null);
                    }
                    break;
            }
        }
    }

    /**
     * Views of one replacement row: name, count with minus and plus, and delete.
     */
    public class ViewHolder {
        RelativeLayout
                delete_parts_view;
        TextView parts_name_view, parts_num_view;
        RelativeLayout minus_parts_view, plus_parts_view;
    }

    /**
     * Views of one culprit row: part name, fault system and fault mode texts with their tap areas,
     * and delete.
     */
    public class DisasterViewHolder {
        RelativeLayout
                parts_disnamell_view, select_disfailuremodel_view, delete_disparts_view,
                select_disfailuresystem_view;
        TextView selectdissystem_type_view, selectdisfault_type_view, parts_disname_view;
    }


    /**
     * Marks a section as rejected with the fixed "refill" text in red and makes its status label
     * visible.
     */
    private void setFinishView(TextView titleView) {
        titleView.setText(AUDITPASS);
        titleView.setVisibility(View.VISIBLE);
        titleView.setTextColor(getResources().getColor(R.color.base_red));
    }

    /**
     * 选择不同维修类型的popupwindow
     */
    private void showRepairTypepopupwindow() {
        // Repair-type picker: 1 outing local, 3 stock vehicle, 2 shop local, 4 outing
        // cross-region, 5 shop cross-region. Outing and stock types reload the saved mileage
        // struck through (type 1 also locks it), while shop types set mileage to "0"; the window
        // dims to 40% until dismissal.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();//获取当前Activity()的属性，设置属性
        mMapRepaieSelectPopup = new MapSelectPopup(this, 7);
        mMapRepaieSelectPopup.showAtLocation((View) findViewById(R.id.machinefault_title_view), Gravity.BOTTOM, 0, 0);//显示popwindow窗口
        lp.alpha = 0.4f;//背景的投明度
        getWindow().setAttributes(lp);
        mMapRepaieSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                mTypeView.setText("外出(本地用户)");
                repairType = 1;
                if (mRepairOrderModel != null) {
                    mCostFinishView.setText(mRepairOrderModel.getBody().getResult().getRepairDistance() + "");
                }
                mCostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//显示删除线
                mCostFinishView.setEnabled(false);
                mMapRepaieSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {//库存车维修
                mTypeView.setText("库存车维修");
                repairType = 3;
                if (mRepairOrderModel != null) {
                    mCostFinishView.setText(mRepairOrderModel.getBody().getResult().getRepairDistance() + "");
                }
                mCostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//显示删除线
                mMapRepaieSelectPopup.dismiss();
                mCostFinishView.setEnabled(true);
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int type) {//到店（本地用户）
                mTypeView.setText("到店(本地用户)");
                repairType = 2;
                mCostFinishView.setText("0");
                mMapRepaieSelectPopup.dismiss();
                mCostFinishView.setEnabled(true);
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int type) {//外出(跨区用户)
                mTypeView.setText("外出(跨区用户)");
                repairType = 4;
                if (mRepairOrderModel != null) {
                    mCostFinishView.setText(mRepairOrderModel.getBody().getResult().getRepairDistance() + "");
                }
                mCostFinishView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//显示删除线
                mMapRepaieSelectPopup.dismiss();
                mCostFinishView.setEnabled(true);
            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {//取消类型的
                mMapRepaieSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {
                mTypeView.setText("到店(跨区用户)");
                repairType = 5;
                mCostFinishView.setText("0");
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
     * Disables all four photo slots while one upload runs, so picType cannot change before the
     * reply arrives.
     */
    private void makeAddpicEnble() {
        mNewPicIv.setEnabled(false);
        mNameplatePicIv.setEnabled(false);
        mPartPicIv.setEnabled(false);
        mRecordPicIv.setEnabled(false);
    }

    /**
     * Re-enables the slots after an upload succeeds or fails.
     */
    private void makeAddpicEnbleTrue() {
        mNewPicIv.setEnabled(true);
        mNameplatePicIv.setEnabled(true);
        mPartPicIv.setEnabled(true);
        mRecordPicIv.setEnabled(true);
    }

    /**
     * 上传单张故障图片
     *
     * @param picPath 图片路径
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitFaultPic(String picPath) {
        mDialogUtils.dialogShow();
        MediaType type;
        RequestBody body;
        RequestBody requestBody;
        File file = new File(picPath);
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, ImageUtils.getBitmapOption(3));
        ImageUtils.saveImage(bitmap, file);
        type = MediaType.parse("image/*");
        if (!file.exists()) {
            ToastUtils.showLongToast(AuditNotPassedActivity.this, "文件不存在");
        } else {
            body = RequestBody.create(type, file);
            requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userId", "")
                    .addFormDataPart("file", file.getName(), body)
                    .build();
            // The reply goes to the SHANGCHUANTUPIAN_SUCCESS branch, which stores the returned id
            // in the slot given by picType.
            doHttpfileRequest("file/oneFileUpoload.do?", requestBody);

        }
    }

    private void addFaultPic() {
        // On API 23 and above the picker opens only once camera and storage permissions are
        // granted; refusal leads to the app-settings dialog. Exactly one image is picked per slot.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    ImageUtils.selectPic(AuditNotPassedActivity.this, 1, PictureMimeType.ofImage());
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ImageUtils.showToAppSettingDialog(AuditNotPassedActivity.this, getResources().getString(R.string.camner) + "读写内存");
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(AuditNotPassedActivity.this, getResources().getString(R.string.camner) + "读写内存");
                }
            });
        } else {
            ImageUtils.selectPic(this, 1, PictureMimeType.ofImage());
        }
    }
}
