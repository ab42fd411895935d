/*
 * Screen for filling in the repair order of one dispatched job. It loads any saved order, then
 * collects four fault-photo slots, up to four group photos, several text sections, cost fields and
 * two kinds of part rows, saves a draft whenever photos change, and finally submits the order
 * after a confirmation. Every request goes through OkHttpUtils with BASE_URL, and its callbacks
 * only parse the reply and post an integer code to handler, which does all UI work on the main
 * thread. Form state lives in shared fields: file-id strings that use a single space to mean
 * empty, picType and postion that route picker results, index-aligned row lists whose view ids
 * equal their 1-based position, and jumpPage, which decides what a successful save leads to.
 * writeRepair must run before openItem or any save, because both read the snapshots and the
 * WriterRepaiModel it builds.
 */
package com.zalnetro.cf.activity.packers;

import android.Manifest;
import android.annotation.SuppressLint;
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

/**
 * @Description 填写维修单页面
 */

public class WriteOrderActivity extends BaseActivity {
    /**
     * Root that every request in this class is sent to. Callers pass only a relative path such as
     * repair/getRepairInfo.do?..., and each response callback identifies its endpoint by searching
     * that relative path, not the full address.
     */
    private static final String BASE_URL = "http://app.repair-service.example:3589/service_system/";

    /**
     * One button with two roles, chosen by its label. "下一步" (next) runs the guided completeness
     * check and "提交" (submit) sends the order. becomeSubmit and the remarks header switch the
     * label, and writeRepair and initUserFaultAddPicView read it, so the label itself is part of
     * the form state.
     */
    @BindView(R.id.next_view)
    Button mNextView;

    @BindView(R.id.worktime)
    LinearLayout mWorktime;

    @BindView(R.id.distance)
    LinearLayout mDistance;

    @BindView(R.id.back_view)
    ImageButton mBackView;

    @BindView(R.id.title_view)
    TextView mTitleView;

    @BindView(R.id.workTime_view)
    EditText mWorkTimeView;

    @BindView(R.id.workDistance_view)
    EditText mWorkDistanceView;

    @BindView(R.id.new_pic_iv)
    ImageView mNewPicIv;

    @BindView(R.id.part_pic_iv)
    ImageView mPartPicIv;

    @BindView(R.id.nameplate_pic_iv)
    ImageView mNameplatePicIv;

    @BindView(R.id.record_pic_iv)
    ImageView mRecordPicIv;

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

    @BindView(R.id.child_view)
    EditText mChildView;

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

    @BindView(R.id.nameplate_pho_delet)
    ImageView mNameplatePhoDelet;

    @BindView(R.id.part_pho_delet)
    ImageView mPartPhoDelet;

    @BindView(R.id.new_pho_delet)
    ImageView mNewPhoDelet;

    @BindView(R.id.record_pho_delet)
    ImageView mRecordPhoDelet;

    @BindView(R.id.more)
    ImageView mMore;

    @BindView(R.id.machine_more)
    ImageView mMachineMore;

    @BindView(R.id.handle_more)
    ImageView mHandleMore;

    @BindView(R.id.remarks_more)
    ImageView mRemarksMore;

    @BindView(R.id.instrution_more)
    ImageView mInstrutionMore;

    @BindView(R.id.customer_more)
    ImageView mCustomerMore;

    @BindView(R.id.instruction_title_view)
    TextView mInstructionTitleView;

    @BindView(R.id.machine_title_view)
    TextView mMachineTitleView;

    @BindView(R.id.customerOpinion_title_view)
    TextView mCustomerOpinionTitleView;

    @BindView(R.id.handleOpinion_title_view)
    TextView mHandleOpinionTitleView;

    @BindView(R.id.remarks_title_view)
    TextView mRemarksTitleView;

    @BindView(R.id.personpic_title_view)
    TextView mPersonpicTitleView;

    @BindView(R.id.instruction_rl_view)
    RelativeLayout mInstructionRlView;

    @BindView(R.id.machine_rl_view)
    RelativeLayout mMachineRlView;

    @BindView(R.id.instrution_finish_view)
    TextView mInstrutionFinishView;

    @BindView(R.id.machine_finish_view)
    TextView mMachineFinishView;

    @BindView(R.id.customer_finish_view)
    TextView mCustomerFinishView;

    @BindView(R.id.handle_finish_view)
    TextView mHandleFinishView;

    @BindView(R.id.remarks_finish_view)
    TextView mRemarksFinishView;

    @BindView(R.id.finish_view)
    TextView mFinishView;

    @BindView(R.id.work_view)
    RelativeLayout mWorkView;

    @BindView(R.id.customerOpinion_rl_view)
    RelativeLayout mCustomerOpinionRlView;

    @BindView(R.id.handleOpinion_rl_view)
    RelativeLayout mHandleOpinionRlView;

    @BindView(R.id.remarks_rl_view)
    RelativeLayout mRemarksRlView;

    @BindView(R.id.customer_child_view)
    EditText mCustomerChildView;

    @BindView(R.id.handle_child_view)
    EditText mHandleChildView;

    @BindView(R.id.remarks_child_view)
    EditText mRemarksChildView;

    @BindView(R.id.add_selectfault_view)
    LinearLayout mAddSelectfaultView;

    @BindView(R.id.machinefault_rl_view)
    RelativeLayout mMachinefaultRlView;

    @BindView(R.id.machinefault_title_view)
    TextView mMachinefaultTitleView;

    @BindView(R.id.machinefault_more)
    ImageView mMachinefaultMore;

    @BindView(R.id.machinefault_finish_view)
    TextView mMachinefaultFinishView;

    /**
     * Its text is the fault-handling mode. writeRepair, the completeness checks, finishViewVisibly
     * and submitRepair compare it against the replacement_repair, djustment_maintenance and
     * maintenance string resources, so no separate mode field exists.
     */
    @BindView(R.id.fault_reason_view)
    TextView mFaultReasonView;

    @BindView(R.id.fault_child_view)
    EditText mFaultChildView;

    @BindView(R.id.fault_rl_view)
    RelativeLayout mFaultRlView;

    @BindView(R.id.fault_title_view)
    TextView mFaultTitleView;

    @BindView(R.id.fault_more)
    ImageView mFaultMore;

    @BindView(R.id.fault_finish_view)
    TextView mFaultFinishView;

    @BindView(R.id.fault_gridView)
    HorizontalScrollView mFaultGridView;

    @BindView(R.id.fault_add_pic)
    LinearLayout mFaultAddPic;

    @BindView(R.id.fault_add_pic_layout)
    LinearLayout mFaultAddPicLayout;

    @BindView(R.id.fault_piccountdetection_view)
    TextView mFaultPiccountdetectionView;

    @BindView(R.id.fault_pic_iv)
    ImageView mFaultPicIv;

    /**
     * Strip of the fault-photo slots; message SCROLLOWVIEW_FAULTPIC scrolls it fully to the right
     * when openItem sends the user there.
     */
    @BindView(R.id.new_gridView)
    HorizontalScrollView new_gridView;

    @BindView(R.id.faultaddpic_view)
    LinearLayout mFaultaddpicView;

    @BindView(R.id.personaddpic_view)
    LinearLayout mPersonaddpicView;

    @BindView(R.id.personpic_rl_view)
    RelativeLayout mPersonpicRlView;

    @BindView(R.id.cost_finish_view)
    EditText mCostFinishView;

    @BindView(R.id.cost_title_view)
    TextView mCostTitleView;

    @BindView(R.id.costtime_finish_view)
    EditText mCosttimeFinishView;

    @BindView(R.id.costtime_title_view)
    TextView mCosttimeTitleView;

    @BindView(R.id.othercost_finish_view)
    EditText mOthercostFinishView;

    @BindView(R.id.othercost_title_view)
    TextView mOthercostTitleView;

    /**
     * Factory-number field. Tapping it opens SelectMachineActivity, and it is disabled once a
     * number is known from the order or the dispatch. Adding or searching parts is refused while
     * it is empty, and becomeSubmit requires it.
     */
    @BindView(R.id.machine_code_finish_view)
    TextView mMachineCodeFinishView;

    @BindView(R.id.machine_code_title_view)
    TextView mMachineCodeTitleView;

    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;

    @BindView(R.id.type_rl_view)
    RelativeLayout mTypeRlView;

    @BindView(R.id.type_title_view)
    TextView mTypeTitleView;

    @BindView(R.id.type_view)
    TextView mTypeView;

    /**
     * Request body built by writeRepair and serialised to JSON by submitRepair and
     * submitRepairPic; it holds only what the views contained at the last writeRepair call.
     */
    private WriterRepaiModel mWriterRepaiModel;

    /**
     * Container for replacement-part rows created by addPartFailue; culprit-part rows go into
     * mAddSelectfaultView instead.
     */
    @BindView(R.id.addreturn_selectfault_view)
    LinearLayout addreturn_selectfault_view;

    /**
     * Tapping this adds a culprit-part row through addDisasterPartFailue; newaddreturn_parts_view
     * below adds a replacement-part row through addPartFailue. Which of the two is visible follows
     * the mode label.
     */
    @BindView(R.id.newadd_parts_view)
    RelativeLayout mNewaddPartsView;

    @BindView(R.id.newaddreturn_parts_view)
    RelativeLayout newaddreturn_parts_view;

    //维修照片地址

    private String newPicpath = "";
    /**
     * File id of the photo in the new slot. A single space means the slot has no uploaded file,
     * and every completeness check compares against that space, not against the empty string. The
     * paired path is "" when the slot is empty.
     */
    private String newPicfield = " ";

    /**
     * The same path and id pair for the part slot, then the nameplate slot and the record slot.
     * picType values 1, 3, 4 and 5 select among the four pairs; 2 stands for the group-photo list.
     */
    private String partPicpath = "";
    private String partPicfield = " ";

    private String nameplatePicpath = "";
    private String nameplatePicfield = " ";

    private String recordPicpath = "";
    private String recordPicfield = " ";

    /**
     * Starts from the intent extra (-1 when absent). It is then replaced by the server order's
     * type, or the dispatch's type when no order is loaded, both in the load handler and in
     * writeRepair. It is sent as the order type and passed on to SelectMachineActivity.
     */
    private int repairType;
    /**
     * Text snapshots taken by writeRepair. openItem reads these fields, not the views, so its
     * guidance reflects the form as of the last writeRepair call.
     */
    private String useTime;
    private String useDistance;
    private String machineInstruction;
    private String customerOpinion;
    private String handleOpinion;
    private String remarks;
    private String faultInstruction;
    /**
     * Comma-joined ids of the four slot photos in the order new, part, nameplate, record. An empty
     * slot contributes its single space: ids 11 and 14 with the middle slots empty give "11, ,
     * ,14".
     */
    private String faultFieldsSubmit;
    /**
     * Which photo section a picker result belongs to. With 0 it goes to the single slot named by
     * picType; with 1 it is appended to the pending group-photo list. setpersonViewVisible sets 0
     * and setfaultViewVisible sets 1, so when both run the later call decides.
     */
    private int postion;
    private final static int DECIMAL_DIGITS = 1;
    /**
     * Rebuilt from personFileIdsBefore on every writeRepair call and null until the first call;
     * openItem calls equals on it, so openItem must not run before writeRepair.
     */
    private String personFieldSubmit;//人机合影id，逗号分隔

    /**
     * Camera plus external storage read and write, requested together before the picker opens on
     * API 23 and later.
     */
    private String[] premission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 1-based id of the replacement row last touched. Row view ids always equal their 1-based
     * position, so deletPostion - 1 indexes lsvh, ls_childView and partNo.
     */
    private int deletPostion;
    /**
     * Number of culprit-part rows, which is also the id given to the next one; comMark plays the
     * same role for replacement rows.
     */
    private int disasterComMark;
    /**
     * 1-based id of the culprit row last touched. The selector callbacks and the part-search
     * result write into row deletdisPostion - 1.
     */
    private int deletdisPostion;

    private String mType;
    /**
     * Fault-mode choices from the latest getFaults reply (and, below, fault systems from
     * getMachineSys). Each reply clears and refills its list, and the selector callback clears it
     * again after a choice.
     */
    private List<FailureModel.BodyBean.ResultListBean> failureList;
    private List<FailureSystemModel.BodyBean.ResultListBean> failureSystemList;
    /**
     * Created by whichever of messages 9 and 10 arrives first and reused after that with new data.
     * The result handler given at creation is the one that stays attached.
     */
    private MachineTypeSelector mMachineTypeSelector;
    private FailureModel mFailureModel;
    private FailureSystemModel mFailureSystemModel;
    private ImageUploadModel mImageUploadModel;
    private SaleImageModel mSaleImageModel;
    /**
     * Chooses the handler message sent after createRepair succeeds: 0 gives BECOMESUBMIT, 1 gives
     * CREATREPAIR_SUCCESS (the screen closes), 2 gives PICSUBMIT (the draft is saved).
     */
    private int jumpPage;
    /**
     * -1 until a slot or the group add tile is tapped. It is read again when an upload reply or
     * failure arrives, which is why the four slots are disabled during a slot upload: a second tap
     * in between would send the returned id to the wrong slot.
     */
    private int picType = -1;
    /**
     * Taken from the dispatch at start and replaced by the value SelectMachineActivity returns. It
     * is sent to the part search, which falls back to the dispatch's value when this is empty, and
     * it must be non-empty before a replacement row can be added.
     */
    private String lineNum = "";
    /**
     * Empty until SelectMachineActivity returns an id; writeRepair prefers a non-empty value over
     * the dispatch's own machine id.
     */
    private String machineId = "";
    private RepairOrderModel mRepairOrderModel;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mDispatchOrderDetailModel = (DispatchOrderDetailModel) intent.getSerializableExtra("mDispatchOrderDetailModel");
            repairType = intent.getIntExtra("repairType", -1);
        }
    }

    private DispatchOrderDetailModel mDispatchOrderDetailModel;
    /**
     * Server paths of the group photos already uploaded. The list stays index-aligned with
     * personFileIdsBefore, which holds their ids, so message 2, the load handler and deletePic
     * always change both at the same index.
     */
    private List<String> mPicListGroupPhoto;
    private List<String> personFileIdsBefore;
    /**
     * Compressed local paths picked but not yet uploaded. The list is emptied after an upload
     * succeeds (message 2) or fails with picType 2.
     */
    private List<String> mPicListGroupPhotoNew;
    /**
     * Image folder on external storage. initView creates it if missing, and onBackPressed removes
     * it after the user confirms leaving.
     */
    private File fileWen;

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must happen before any @BindView field is used, since ButterKnife fills them
        // here.
        setContentView(R.layout.activity_write_order);
        ButterKnife.bind(this);
        // The lists are created before the first request goes out, because the reply handler adds
        // to them.
        mPicListGroupPhoto = new ArrayList<>();
        personFileIdsBefore = new ArrayList<>();
        mPicListGroupPhotoNew = new ArrayList<>();
        failureList = new ArrayList<>();
        failureSystemList = new ArrayList<>();
        String path = Environment.getExternalStorageDirectory() + "/image";
        fileWen = new File(path);
        if (!fileWen.exists()) {
            fileWen.mkdirs();
        }
        if (mDispatchOrderDetailModel != null) {
            lineNum = mDispatchOrderDetailModel.getBody().getResult().getLineNum();
        }
        mMachineCodeFinishView.setLongClickable(false);
        // Starts loading the saved order. A reply leads to message 4, which fills the form; a
        // failure leads to -4, which shows an empty form with one row of each part kind.
        doHttpRequestThreeServices("repair/getRepairInfo.do?repairId=" + mDispatchOrderDetailModel.getBody().getResult().getRepairId(), null);
        mTitleView.setText("填写维修单");
        mNextView.setText("下一步");
        mCostFinishView.setSelection(mCostFinishView.getText().toString().length());
        // Each EditText is paired with its counter TextView (or none) and a limit of 20, 50 or 150
        // through WordDetectionUtils.
        WordDetectionUtils.wordDetection(mWorkTimeView, this, null, 20, 0);
        WordDetectionUtils.wordDetection(mWorkDistanceView, this, null, 20, 0);
        WordDetectionUtils.wordDetection(mChildView, this, mWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mCustomerChildView, this, mCustomerWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mHandleChildView, this, mHandleWordcountdetectionView, 50, 0);
        WordDetectionUtils.wordDetection(mRemarksChildView, this, mRemarksWordcountdetectionView, 150, 0);
        WordDetectionUtils.wordDetection(mFaultChildView, this, mFaultWordcountdetectionView, 150, 0);

        // Distance, work time and other cost get EditInputFilter instances with limits of 1000,
        // 100 and 10000; the last filter is built with 1 as its final argument and the others with
        // 0.
        InputFilter[] filters = {new EditInputFilter(this, mCostFinishView, 1000, 0)};
        mCostFinishView.setFilters(filters);
        InputFilter[] filterTime = {new EditInputFilter(this, mCosttimeFinishView, 100, 0)};
        InputFilter[] filterTimeOther = {new EditInputFilter(this, mOthercostFinishView, 10000, 1)};
        mOthercostFinishView.setFilters(filterTimeOther);
        mCosttimeFinishView.setFilters(filterTime);
        // The title labels of these fields are tied to their content through WordDetectionUtils,
        // matching the green "filled" colour used elsewhere in this class.
        WordDetectionUtils.makeTextViewFactoryGreen(this, mMachineCodeTitleView, mMachineCodeFinishView);
        WordDetectionUtils.makeTextViewGreen(this, mCostTitleView, mCostFinishView);
        WordDetectionUtils.makeTextViewGreen(this, mCosttimeTitleView, mCosttimeFinishView);
        WordDetectionUtils.makeTextViewGreen(this, mOthercostTitleView, mOthercostFinishView);
    }

    /**
     * Shows the progress dialog and sends a request whose body may be null. On success the
     * endpoint is recognised by a substring of url, the JSON is parsed with Gson into a shared
     * field and list, and a message is posted, because the views may only be touched on the main
     * thread. The dialog is closed by the handler case, not here.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(WriteOrderActivity.this, BASE_URL, url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("repair/getRepairInfo.do?")) {
                    mRepairOrderModel = gson.fromJson(result, RepairOrderModel.class);
                    handler.sendEmptyMessage(4);
                } else if (url.contains("repair/getFaults.do?")) {
                    // The list is cleared before addAll, so repeated requests replace the old
                    // choices instead of adding to them.
                    failureList.clear();
                    mFailureModel = gson.fromJson(result, FailureModel.class);
                    failureList.addAll(mFailureModel.getBody().getResultList());
                    handler.sendEmptyMessage(9);
                } else if (url.contains("repair/getMachineSys.do?")) {
                    failureSystemList.clear();
                    mFailureSystemModel = gson.fromJson(result, FailureSystemModel.class);
                    failureSystemList.addAll(mFailureSystemModel.getBody().getResultList());
                    handler.sendEmptyMessage(10);
                }
            }

            @Override
            public void onError(String errStr) {
                // A failed order load still shows the empty form through message -4; any other
                // failure only closes the dialog, on the UI thread.
                if (url.contains("repair/getRepairInfo.do?")) {
                    handler.sendEmptyMessage(-4);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();
                        }
                    });
                }
                // An empty error string produces no toast.
                if (!errStr.equals("")) {
                    onUiThreadToast(errStr);
                }
            }

            // When the token has expired, every activity is closed and
            // RegularExpressionUtils.tokenOut takes over with the server's message.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(WriteOrderActivity.this, tokenError);
            }
        });
    }

    /**
     * Nothing happens here for this screen.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }


    /**
     * Three kinds of result arrive here: the picture picker (PictureConfig.CHOOSE_REQUEST), the
     * part search (SEARCH_PART) and the machine selection (15). For the picker, refreshFaultPic
     * stores the compressed paths first. Then postion picks the upload: with 0 the path of the
     * slot named by picType is uploaded on its own, with 1 the whole pending group list is
     * uploaded.
     */
    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                switch (resultCode) {
                    case RESULT_OK:
                        refreshFaultPic(PictureSelector.obtainMultipleResult(data), postion);
                        if (postion == 0) {
                            switch (picType) {
                                case 1:
                                    // Slots stay disabled until message 1 or PICSUBMIT_FAIL, so
                                    // picType cannot change before the reply is routed.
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
                break;
        }
        // A part chosen in the search comes back with resultCode SEARCH_PARTRE (1) and its name,
        // number and type. Type 18 matches what replacement rows send and 25 what culprit rows
        // send. A null Intent means the user left without choosing.
        if (requestCode == SEARCH_PART) {
            if (data == null) {
                toastLong(this, "未选择零配件");
            } else {
                if (data != null && resultCode == SEARCH_PARTRE) {
                    String codeResult = data.getStringExtra("partName");
                    String codeResultPartNo = data.getStringExtra("partNo");
                    int partType = data.getIntExtra("linjianType", 0);
                    if (partType == 18) {
                        // A part number already in the list is rejected. Otherwise, if partNo is
                        // shorter than the row id, the number is appended, and if not, the row's
                        // entry is replaced. Example: with partNo holding 2 entries, a pick for
                        // row 3 appends at index 2, and a new pick for row 1 replaces index 0.
                        if (!partNo.contains(codeResultPartNo)) {
                            if (partNo.size() < deletPostion) {
                                partNo.add(codeResultPartNo);
                            } else {
                                partNo.set(deletPostion - 1, codeResultPartNo);
                            }
                            // Once a row has a part, its quantity controls are shown.
                            lsvh.get(deletPostion - 1).parts_name_view.setText("更换件：" + codeResult);
                            lsvh.get(deletPostion - 1).minus_parts_view.setVisibility(View.VISIBLE);
                            lsvh.get(deletPostion - 1).parts_num_view.setVisibility(View.VISIBLE);
                            lsvh.get(deletPostion - 1).plus_parts_view.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showLongToast(WriteOrderActivity.this, "已有该零件");
                        }
                    } else if (partType == 25) {
                        // Same add-or-replace rule for culprit rows, using dispartNo and
                        // deletdisPostion; only the name is shown, because system and fault mode
                        // are chosen separately.
                        if (!dispartNo.contains(codeResultPartNo)) {
                            if (dispartNo.size() < deletdisPostion) {
                                dispartNo.add(codeResultPartNo);
                            } else {
                                dispartNo.set(deletdisPostion - 1, codeResultPartNo);
                            }

                            dislsvh.get(deletdisPostion - 1).parts_disname_view.setText(codeResult);
                        } else {
                            ToastUtils.showLongToast(WriteOrderActivity.this, "已有该零件");
                        }
                    }
                }
            }
        }
        // 15 is SELECT_MACHINE. The returned factory number fills the field, and lineNum and
        // machineId are kept for the part search and writeRepair.
        if ((requestCode == 15) && (data != null)) {
            String factoryNum = data.getStringExtra("factoryNum");
            lineNum = data.getStringExtra("lineNum");
            machineId = data.getStringExtra("machineId");
            mMachineCodeFinishView.setText(factoryNum);
        }
    }


    //刷新故障照片地址
    private void refreshFaultPic(List<LocalMedia> picList, int postion) {
        // Only compressed results are used; an item without a compressed copy is skipped and the
        // previous path stays. With postion 0 the path goes to the slot named by picType (the
        // picker allows one image, so one item). With 1 every compressed path is appended to the
        // pending group list.
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                //只取压缩图路径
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
     * Upload counterpart of doHttpRequestThreeServices. Replies from manyFileUpload go to message
     * 2 and replies from oneFileUpoload to message 1. Any error shows a toast and posts
     * PICSUBMIT_FAIL, which undoes whatever picType names.
     */
    protected void doHttpfileRequest(final String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(WriteOrderActivity.this, BASE_URL, url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("file/manyFileUpload.do?")) {
                    mImageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                    handler.sendEmptyMessage(2);
                } else if (url.contains("file/oneFileUpoload.do?")) {
                    mSaleImageModel = gson.fromJson(result, SaleImageModel.class);
                    handler.sendEmptyMessage(1);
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
                RegularExpressionUtils.tokenOut(WriteOrderActivity.this, tokenError);
            }
        });
    }

    /**
     * Last file prepared by submitPic; the upload success handlers delete it once its data has
     * been sent.
     */
    private File file = null;

    /**
     * 上传人机合影照片
     *
     * @param mPicList
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitPic(List<String> mPicList) {
        // Each path is decoded with ImageUtils.getBitmapOption(3), written back over the same file
        // and added as a separate "file" part, so the form holds one part per photo, followed by
        // dispatchId and an empty userId. The button is disabled here; message 2 or PICSUBMIT_FAIL
        // enables it again.
        mDialogUtils.dialogShow();
        mNextView.setEnabled(false);
        // With picType 2 and nothing pending, only a toast is shown.
        if (picType == 2 && mPicListGroupPhotoNew.size() == 0) {
            toastLong(WriteOrderActivity.this, "请选择人机合影");
        } else {
            MediaType type = MediaType.parse("image/*");
            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < mPicList.size(); i++) {
                file = new File(mPicList.get(i));
                Bitmap bitmap = BitmapFactory.decodeFile(mPicList.get(i), ImageUtils.getBitmapOption(3));
                ImageUtils.saveImage(bitmap, file);
                mbody.addFormDataPart("file", file.getName(), RequestBody.create(type, file));
            }

            // Only the last prepared file is checked for existence before the form is completed
            // and sent.
            if (file != null) {
                if (!file.exists()) {
                    ToastUtils.showLongToast(this, "文件不存在");
                    mNextView.setEnabled(true);
                } else {
                    mbody.addFormDataPart("dispatchId", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                    mbody.addFormDataPart("userId", "");
                    RequestBody requestBody = mbody.build();
                    doHttpfileRequest("file/manyFileUpload.do?", requestBody);
                }

            }
        }
    }

    /**
     * Re-encodes one slot photo in place with the same bitmap option and uploads it alone with an
     * empty userId. The returned file id is stored by message 1 in the slot that picType still
     * names.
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
            RequestBody requestBody1 = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userId", "")
                    .addFormDataPart("file", file.getName(), requestBody)
                    .build();
            doHttpfileRequest("file/oneFileUpoload.do?", requestBody1);
        }
    }

    /**
     * Message codes for handler; negative values mean failure. Network callbacks run off the main
     * thread, so they only post one of these codes and handler updates the views.
     */
    private final static int SHANGCHUANTUPIAN_SUCCESS = 1;
    private final static int SHANGCHUANTUPIANPERSON_SUCCESS = 2;
    private final static int SHANGCHUANTUPIANPERSON_FAUIL = -2;
    private final static int CREATREPAIR_SUCCESS = 3;
    private final static int GETREPAIRDETAIL_SUCCESS = 4;
    private final static int GETREPAIRDETAIL_FAUIL = -4;
    private final static int BECOMESUBMIT = 5;
    private final static int PICSUBMIT = 6;
    private final static int PICSUBMIT_FAIL = -6;
    private final static int SCROLLOWVIEW = 7;
    /**
     * SEARCH_PARTRE is a result code checked in onActivityResult, never a handler message, so it
     * can share the value 1 with SHANGCHUANTUPIAN_SUCCESS.
     */
    private final static int SEARCH_PARTRE = 1;
    private final static int SEARCH_PART = 8;
    private final static int GET_FAILURE_MODEL_SUCCESS = 9;
    private final static int GET_FAILURE_SYSTEM_SUCCESS = 10;
    private final static int SCROLLOWVIEW_FAULTPIC = 11;
    private final static int SCROLLOWVIEW_PERSONPIC = 12;
    /**
     * Request code for SelectMachineActivity; onActivityResult tests the same value written as the
     * literal 15.
     */
    private final static int SELECT_MACHINE = 15;
    /**
     * Handler created with the main thread's looper and used for every UI change after a request.
     * Codes 1, 2, 4, 9 and 10 are also posted as bare literals, so renumbering a constant means
     * changing those senders too.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A slot upload succeeded. The returned file id goes into the slot picType names,
                // and the thumbnail and delete icon appear unless the activity is destroyed. The
                // slots are enabled again. Then the order is saved as a draft with jumpPage 2, so
                // the server stores the new id at once.
                case SHANGCHUANTUPIAN_SUCCESS:
                    mNextView.setEnabled(true);
                    switch (picType) {
                        case 1:
                            newPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            if (!WriteOrderActivity.this.isDestroyed()) {
                                Glide.with(mContext).load(newPicpath).apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                                mNewPhoDelet.setVisibility(View.VISIBLE);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            makeAddpicEnbleTrue();
                            break;
                        case 3:
                            partPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            if (!WriteOrderActivity.this.isDestroyed()) {
                                Glide.with(mContext).load(partPicpath).apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                                mPartPhoDelet.setVisibility(View.VISIBLE);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            makeAddpicEnbleTrue();
                            break;
                        case 4:
                            nameplatePicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            if (!WriteOrderActivity.this.isDestroyed()) {
                                Glide.with(mContext).load(nameplatePicpath).apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                                mNameplatePhoDelet.setVisibility(View.VISIBLE);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            makeAddpicEnbleTrue();
                            break;
                        case 5:
                            recordPicfield = String.valueOf(mSaleImageModel.getBody().getResult().getFileId());
                            if (!WriteOrderActivity.this.isDestroyed()) {
                                Glide.with(mContext).load(recordPicpath).apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                                mRecordPhoDelet.setVisibility(View.VISIBLE);
                            } else {
                                LogUtils.d("以销毁");
                            }
                            makeAddpicEnbleTrue();
                            break;
                        default:
                            break;

                    }
                    jumpPage = 2;
                    writeRepair();
                    submitRepairPic();
                    // Clears the picker's cache and removes the last file submitPic prepared, now
                    // that its data has been sent.
                    PictureFileUtils.deleteCacheDirFile(WriteOrderActivity.this);
                    if (file != null) {
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    break;
                case SHANGCHUANTUPIANPERSON_SUCCESS:
                    mPicListGroupPhotoNew.clear();
                    mNextView.setEnabled(true);
                    // A group upload succeeded. Returned paths and ids are inserted at the front,
                    // in order: existing [a, b] plus returned [c, d] gives [c, d, a, b]. Both
                    // lists change the same way and stay aligned. The ids come from splitting the
                    // comma-joined getFileIds() value.
                    for (int i = 0; i < mImageUploadModel.getBody().getResult().getFilePath().size(); i++) {
                        mPicListGroupPhoto.add(i, mImageUploadModel.getBody().getResult().getFilePath().get(i));
                    }
                    String personFileIdsNew = mImageUploadModel.getBody().getResult().getFileIds();
                    for (int j = 0; j < personFileIdsNew.split(",").length; j++) {
                        personFileIdsBefore.add(j, mImageUploadModel.getBody().getResult().getFileIds().split(",")[j]);
                    }
                    // Saves the draft with the new ids, then redraws the group strip from the
                    // updated list.
                    jumpPage = 2;
                    writeRepair();
                    submitRepairPic();
                    PictureFileUtils.deleteCacheDirFile(WriteOrderActivity.this);
                    initUserFaultAddPicView(mPicListGroupPhoto);
                    if (file != null) {
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    break;
                // Final submit accepted. An UpdataThreepackerModel event tells EventBus
                // subscribers about it, then the screen closes.
                case CREATREPAIR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    EventBus.getDefault().post(new UpdataThreepackerModel());
                    finish();
                    break;
                // No saved order could be loaded. The form is shown with one empty replacement row
                // and one empty culprit row, and the distance and factory number are filled from
                // the dispatch.
                case GETREPAIRDETAIL_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    mNextView.setVisibility(View.VISIBLE);
                    mNewaddPartsView.setVisibility(View.VISIBLE);
                    newaddreturn_parts_view.setVisibility(View.VISIBLE);
                    addPartFailue();
                    addDisasterPartFailue();
                    // The distance defaults to the dispatch's user distance, or the confirmed
                    // distance when that is empty.
                    if (!TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getUserDistance())) {
                        mCostFinishView.setText(mDispatchOrderDetailModel.getBody().getResult().getUserDistance());
                    } else {
                        mCostFinishView.setText(mDispatchOrderDetailModel.getBody().getResult().getConfirmDistance());
                    }

                    // Repair types 2 and 5 carry a distance of 0, and the field is locked; other
                    // types leave it editable.
                    if (mDispatchOrderDetailModel.getBody().getResult().getRepairType() == 2 || mDispatchOrderDetailModel.getBody().getResult().getRepairType() == 5) {
                        mCostFinishView.setText("0");
                        mCostFinishView.setEnabled(false);

                    } else {
                        mCostFinishView.setEnabled(true);
                    }
                    // A non-empty dispatch factory number is shown, coloured as filled and locked,
                    // so no other machine can be chosen.
                    if (mDispatchOrderDetailModel.getBody().getResult().getFactoryNum() != null) {
                        if (!mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
                            mMachineCodeFinishView.setText(mDispatchOrderDetailModel.getBody().getResult().getFactoryNum());
                            mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                            mMachineCodeFinishView.setEnabled(false);
                        }
                    }
                    // The type label comes from the intent's repairType, since no order was
                    // loaded.
                    InitMachineImageUtils.repairType(mTypeView, repairType);
                    break;
                // Scroll used when a lower text section is opened; the target offset is the y950
                // dimension.
                case SCROLLOWVIEW:
                    mMyScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y950));
                    break;
                // Reached after a createRepair success while jumpPage is 0. It points the user to
                // the first missing section and switches the button to submit if everything is
                // filled.
                case BECOMESUBMIT:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    openItem();
                    becomeSubmit();
                    break;
                // Upload failed. The slot picType names is reset to an empty path, the
                // single-space id and the placeholder image, and the slots are enabled again. For
                // picType 2 the pending group photos are dropped instead.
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
                        default:
                            break;

                    }

                    break;
                // Saved order loaded. Every section is filled and coloured as finished where it
                // has content, the part rows are rebuilt, and becomeSubmit runs last, so an
                // already complete order opens with the submit label.
                case GETREPAIRDETAIL_SUCCESS:
                    mNextView.setEnabled(true);
                    InitMachineImageUtils.repairType(mTypeView, mRepairOrderModel.getBody().getResult().getRepairType());

                    if (mRepairOrderModel == null) {
                        repairType = mDispatchOrderDetailModel.getBody().getResult().getRepairType();

                    } else {
                        repairType = mRepairOrderModel.getBody().getResult().getRepairType();

                    }
                    // Types 2 and 5 lock the distance at 0. The distance block further down can
                    // still replace the text, while the field stays disabled.
                    if (mRepairOrderModel.getBody().getResult().getRepairType() == 2 || mRepairOrderModel.getBody().getResult().getRepairType() == 5) {
                        mCostFinishView.setText("0");
                        mCostFinishView.setEnabled(false);
                    } else {
                        mCostFinishView.setEnabled(true);
                    }
                    // Other cost is shown and coloured only when the server returns a non-null,
                    // non-empty value.
                    if (mRepairOrderModel.getBody().getResult().getOtherFee() != null) {
                        if (!mRepairOrderModel.getBody().getResult().getOtherFee().equals("")) {
                            mOthercostFinishView.setText(mRepairOrderModel.getBody().getResult().getOtherFee());
                            mOthercostTitleView.setTextColor(getResources().getColor(R.color.base_green_color));

                        }
                    }
                    // The order's own factory number wins and is locked. Otherwise the dispatch's
                    // value is shown, and the field is locked only when that value is non-empty.
                    if (!mRepairOrderModel.getBody().getResult().getFactoryNum().equals("")) {
                        mMachineCodeFinishView.setText(mRepairOrderModel.getBody().getResult().getFactoryNum());
                        mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                        mMachineCodeFinishView.setEnabled(false);
                    } else {
                        mMachineCodeFinishView.setText(mDispatchOrderDetailModel.getBody().getResult().getFactoryNum());
                        if (!mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
                            mMachineCodeFinishView.setEnabled(false);
                            mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                        }
                    }
                    if (!mRepairOrderModel.getBody().getResult().getFactoryNum().equals("")) {
                        mMachineCodeTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    // Fault photos are positional: entries 0 to 3 fill the new, part, nameplate
                    // and record slots. A list of two entries fills only the first two slots and
                    // leaves the ids of the last two as the single-space marker.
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


                        if (!newPicpath.equals("")) {
                            if (!WriteOrderActivity.this.isDestroyed())
                                Glide.with(mContext).load(newPicpath).apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                            mNewPhoDelet.setVisibility(View.VISIBLE);
                        }
                        if (!partPicpath.equals("")) {
                            if (!WriteOrderActivity.this.isDestroyed())
                                Glide.with(mContext).load(partPicpath).apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                            mPartPhoDelet.setVisibility(View.VISIBLE);
                        }
                        if (!nameplatePicpath.equals("")) {
                            if (!WriteOrderActivity.this.isDestroyed())
                                Glide.with(mContext).load(nameplatePicpath).apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                            mNameplatePhoDelet.setVisibility(View.VISIBLE);
                        }
                        if (!recordPicpath.equals("")) {
                            if (!WriteOrderActivity.this.isDestroyed())
                                Glide.with(mContext).load(recordPicpath).apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                            mRecordPhoDelet.setVisibility(View.VISIBLE);
                        }
                        // Entry 0 exists here because the list was checked non-empty. An empty
                        // file id maps to the single space, as in the other slots.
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
                        // The slot section counts as finished only when all four paths are
                        // present.
                        if (!newPicpath.equals("") && !partPicpath.equals("") && !nameplatePicpath.equals("") && !recordPicpath.equals("")) {
                            mFinishView.setVisibility(View.VISIBLE);
                            mPersonpicTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                        }
                    } else {
                        LogUtils.d("OkhttpUtils失败");
                    }
                    // Report type 0 locks the factory-number field, whatever was decided above.
                    if (mRepairOrderModel.getBody().getResult().getReportType() == 0) {
                        mMachineCodeFinishView.setEnabled(false);

                    }
                    // Group ids and paths are appended in the same order, so index i of
                    // personFileIdsBefore and mPicListGroupPhoto describe the same photo, as
                    // deletePic expects.
                    if (mRepairOrderModel.getBody().getResult().getPersonFileInfo().size() != 0) {
                        for (int j = 0; j < mRepairOrderModel.getBody().getResult().getPersonFileInfo().size(); j++) {
                            personFileIdsBefore.add(mRepairOrderModel.getBody().getResult().getPersonFileInfo().get(j).getFileId());
                        }

                        for (int i = 0; i < mRepairOrderModel.getBody().getResult().getPersonFileInfo().size(); i++) {
                            mPicListGroupPhoto.add(mRepairOrderModel.getBody().getResult().getPersonFileInfo().get(i).getFilePath());
                        }
                        initUserFaultAddPicView(mPicListGroupPhoto);
                        mFaultFinishView.setVisibility(View.VISIBLE);
                        mFaultTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    } else {
                        LogUtils.d("OkhttpUtils失败");
                    }
                    // Zero counts as a value here; only a negative use time or distance leaves its
                    // field empty. The machine section is marked finished only when both are zero
                    // or more.
                    if (mRepairOrderModel.getBody().getResult().getUseTime() >= 0) {
                        mWorkTimeView.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getUseTime()));
                    }
                    if (mRepairOrderModel.getBody().getResult().getDriveDistance() >= 0) {
                        mWorkDistanceView.setText(String.valueOf(mRepairOrderModel.getBody().getResult().getDriveDistance()));
                    }
                    if ((mRepairOrderModel.getBody().getResult().getUseTime() >= 0) && (mRepairOrderModel.getBody().getResult().getDriveDistance() >= 0)) {
                        mMachineFinishView.setVisibility(View.VISIBLE);
                        mMachineTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }

                    // Each text section is filled and marked finished only when the server value
                    // is non-empty.
                    if (!mRepairOrderModel.getBody().getResult().getMachineInstruction().equals("")) {
                        mChildView.setText(mRepairOrderModel.getBody().getResult().getMachineInstruction());
                        mInstrutionFinishView.setVisibility(View.VISIBLE);
                        mInstructionTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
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
                    // Work time and repair distance of 0 count as not set. The distance then falls
                    // back to the dispatch's user or confirmed distance, and its title is still
                    // coloured as filled.
                    if (mRepairOrderModel.getBody().getResult().getWorkTime() != 0) {
                        mCosttimeFinishView.setText(mRepairOrderModel.getBody().getResult().getWorkTime() + "");
                        mCosttimeTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    if (mRepairOrderModel.getBody().getResult().getRepairDistance() != 0) {
                        mCostFinishView.setText(mRepairOrderModel.getBody().getResult().getRepairDistance() + "");
                        mCostTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    } else {
                        if (!TextUtils.isEmpty(mDispatchOrderDetailModel.getBody().getResult().getUserDistance())) {
                            mCostFinishView.setText(mDispatchOrderDetailModel.getBody().getResult().getUserDistance());
                        } else {
                            mCostFinishView.setText(mDispatchOrderDetailModel.getBody().getResult().getConfirmDistance());
                        }
                        mCostTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                    }
                    mFaultChildView.setText(mRepairOrderModel.getBody().getResult().getFaultInstruction());
                    // The fault section is marked finished when the description is non-empty and,
                    // for types 0 and 1, the part-fault list is non-null (the first-fault list for
                    // 0, the fault list for 1). Type 2 needs only the description.
                    if (mRepairOrderModel.getBody().getResult().getFaultType() == 0) {
                        if ((!mRepairOrderModel.getBody().getResult().getFaultInstruction().equals(""))) {
                            if (mRepairOrderModel.getBody().getResult().getFirstFaults().getPartFaults() != null) {
                                mMachinefaultFinishView.setVisibility(View.VISIBLE);
                                mMachinefaultTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                            }
                        }
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 1) {
                        if ((!mRepairOrderModel.getBody().getResult().getFaultInstruction().equals(""))) {
                            if (mRepairOrderModel.getBody().getResult().getFaults().getPartFaults() != null) {
                                mMachinefaultFinishView.setVisibility(View.VISIBLE);
                                mMachinefaultTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                            }
                        }
                    } else if (mRepairOrderModel.getBody().getResult().getFaultType() == 2) {
                        if ((!mRepairOrderModel.getBody().getResult().getFaultInstruction().equals(""))) {
                            mMachinefaultFinishView.setVisibility(View.VISIBLE);
                            mMachinefaultTitleView.setTextColor(getResources().getColor(R.color.base_green_color));
                        }
                    }

                    // The fault type chooses the mode label and the add buttons: 0 is replacement
                    // with both buttons, 1 is adjustment where the replacement button is hidden,
                    // and 2 is maintenance with both hidden.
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
                    // Rows are added one per server entry, and dislsvh.get(i) or lsvh.get(i) is
                    // taken to be the row just added. That holds while the lists start empty, as
                    // on this first load. For type 0, culprit rows are rebuilt only when the
                    // replacement list is non-empty, and then one replacement row per entry
                    // follows, with its count.
                    if ((mRepairOrderModel.getBody().getResult().getFaultType() == 1)) {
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

                    mNextView.setVisibility(View.VISIBLE);
                    becomeSubmit();
                    mDialogUtils.dialogDismiss();
                    break;
                // Draft saved: the dialog closes, the button is enabled again and EventBus
                // subscribers are notified, but the screen stays open.
                case PICSUBMIT:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    EventBus.getDefault().post(new UpdataThreepackerModel());
                    break;
                // Fault modes arrived. The shared selector shows them; it is created here if
                // message 10 has not created it yet.
                case GET_FAILURE_MODEL_SUCCESS:
                    mDialogUtils.dialogDismiss();

                    mNextView.setEnabled(true);
                    if (mMachineTypeSelector != null) {
                        mMachineTypeSelector.changeData(failureList, "确定", 10);
                        mMachineTypeSelector.setTitle("选择故障模式");
                        mMachineTypeSelector.show();
                    } else {
                        mMachineTypeSelector = new MachineTypeSelector(WriteOrderActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {
                                // Type 8 is a fault-system choice and 10 a fault-mode choice. The
                                // chosen text goes into culprit row deletdisPostion, and the list
                                // just used is cleared. Nothing is written when there are no
                                // culprit rows.
                                if (type == 8) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdissystem_type_view.setText(time);
                                        failureSystemList.clear();
                                    }
                                } else if (type == 10) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdisfault_type_view.setText(time);
                                        failureList.clear();
                                    }
                                }
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, failureList, null, 10);
                        mMachineTypeSelector.setTitle("选择故障模式");
                        mMachineTypeSelector.show();
                    }

                    break;

                // Same as message 9, for fault systems with selector type 8.
                case GET_FAILURE_SYSTEM_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNextView.setEnabled(true);
                    if (mMachineTypeSelector != null) {
                        mMachineTypeSelector.changefauileSystemData(failureSystemList, "确定", 8);
                        mMachineTypeSelector.setTitle("选择故障系统");
                        mMachineTypeSelector.show();
                    } else {
                        mMachineTypeSelector = new MachineTypeSelector(WriteOrderActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {
                                if (type == 8) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdissystem_type_view.setText(time);
                                        failureSystemList.clear();
                                    }
                                } else if (type == 10) {
                                    if (dislsvh.size() > 0) {
                                        dislsvh.get(deletdisPostion - 1).selectdisfault_type_view.setText(time);
                                        failureList.clear();
                                    }
                                }
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, null, failureSystemList, 8);
                        mMachineTypeSelector.setTitle("选择故障系统");
                        mMachineTypeSelector.show();
                    }

                    break;
                // Brings the slot strip to its right end and the page to the y130 offset.
                case SCROLLOWVIEW_FAULTPIC:
                    new_gridView.fullScroll(ScrollView.FOCUS_RIGHT);
                    mMyScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y130));
                    break;
                // Brings the page to the y250 offset, where openItem opens the group-photo
                // section.
                case SCROLLOWVIEW_PERSONPIC:
                    mMyScrollView.smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.y250));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Number of replacement rows, which is also the id given to the next one; it falls by one on
     * each confirmed delete.
     */
    private int comMark;

    /**
     * Replacement rows: their views, their holders and their chosen part numbers, kept aligned by
     * position. The three lists after partNo do the same for culprit rows.
     */
    private List<View> ls_childView = new ArrayList<>();
    private List<ViewHolder> lsvh = new ArrayList<>();
    private List<String> partNo = new ArrayList<>();
    private List<View> ls_dischildView = new ArrayList<>();
    private List<DisasterViewHolder> dislsvh = new ArrayList<>();
    private List<String> dispartNo = new ArrayList<>();
    /**
     * Mode picker; it is kept so addPartFailue and addDisasterPartFailue can close it when a row
     * is added.
     */
    private MapSelectPopup mMapSelectPopup;

    /**
     * Reads every field into the member snapshots and builds mWriterRepaiModel; no request is sent
     * here. openItem, submitRepair and submitRepairPic depend on what this produces, so each
     * caller runs it first.
     */
    private void writeRepair() {
        int faultype = 0;
        String machineIdRe = "";
        // Machine id to send. A machine picked on this screen is used whenever the dispatch's
        // factory number is non-null. With no pick, the dispatch's own machine id is used only
        // when it exists and the factory number is non-empty. Every other case, including a null
        // factory number, sends "".
        if (machineId.equals("") && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum() != null && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
            machineIdRe = "";
        } else if (!machineId.equals("") && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum() != null && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
            machineIdRe = machineId;
        } else if (machineId.equals("") && mDispatchOrderDetailModel.getBody().getResult().getMachineId() != null && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum() != null && !mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
            machineIdRe = String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getMachineId());
        } else if (!machineId.equals("") && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum() != null && !mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
            machineIdRe = machineId;
        } else if (machineId.equals("") && mDispatchOrderDetailModel.getBody().getResult().getMachineId() == null && mDispatchOrderDetailModel.getBody().getResult().getFactoryNum() != null && !mDispatchOrderDetailModel.getBody().getResult().getFactoryNum().equals("")) {
            machineIdRe = "";
        }
        String repairFinish;
        // repairFinish is "0" only while the button reads "提交" (submit); otherwise it is "".
        if (mNextView.getText().toString().equals("提交")) {
            repairFinish = "0";
        } else {
            repairFinish = "";
        }
        // The mode label maps to 1 for adjustment, 0 for replacement and 2 for maintenance; a
        // label matching none of them keeps 0.
        if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance))) {
            faultype = 1;
        } else if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
            faultype = 0;
        } else if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance))) {
            faultype = 2;
        }
        String repairExamine;
        // repairExamine is "0" when the dispatch status is 13 or less, or exactly 31 or 32, and ""
        // for any other status.
        if (mDispatchOrderDetailModel.getBody().getResult().getStatus() <= 13 || mDispatchOrderDetailModel.getBody().getResult().getStatus()==31 || mDispatchOrderDetailModel.getBody().getResult().getStatus()==32) {
            repairExamine = "0";
        } else {
            repairExamine = "";
        }
        List<WriterRepaiModel.PartFaultVos> ordFaultModelList = new ArrayList<>();
        List<WriterRepaiModel.PartFaultVos> firstPartFaultVos = new ArrayList<>();

        useTime = WordDetectionUtils.deletFirstLing(mWorkTimeView);
        useDistance = WordDetectionUtils.deletFirstLing(mWorkDistanceView);
        machineInstruction = String.valueOf(mChildView.getText());
        customerOpinion = String.valueOf(mCustomerChildView.getText());
        handleOpinion = String.valueOf(mHandleChildView.getText());
        remarks = String.valueOf(mRemarksChildView.getText());
        faultInstruction = String.valueOf(mFaultChildView.getText());
        String machineCode = mMachineCodeFinishView.getText().toString();
        String repairDistance = WordDetectionUtils.deletFirstLing(mCostFinishView);
        String workTime = WordDetectionUtils.deletFirstLing(mCosttimeFinishView);
        String otherFee = WordDetectionUtils.deletFirstLing(mOthercostFinishView);
        //初始化维修单类型
        if ((mRepairOrderModel == null)) {
            repairType = mDispatchOrderDetailModel.getBody().getResult().getRepairType();

        } else {
            repairType = mRepairOrderModel.getBody().getResult().getRepairType();
        }

        //故障图片与人机合影id
        faultFieldsSubmit = newPicfield + "," + partPicfield + "," + nameplatePicfield + "," + recordPicfield;
        // Joins the group ids with commas and no trailing comma: [7, 8, 9] gives "7,8,9", and an
        // empty list gives "".
        String personRepeatFileIdsNew = "";
        if (personFileIdsBefore.size() == 0) {
            personFieldSubmit = "";
        } else {
            for (int i = 0; i < personFileIdsBefore.size(); i++) {

                if (i == (personFileIdsBefore.size() - 1)) {
                    personRepeatFileIdsNew = personRepeatFileIdsNew + personFileIdsBefore.get(i);
                } else {
                    personRepeatFileIdsNew = personRepeatFileIdsNew + personFileIdsBefore.get(i) + ",";
                }

            }
        }
        personFieldSubmit = personRepeatFileIdsNew;
        // Only culprit rows with part, system and fault mode all set are sent, with count 0.
        // dispartNo.get(i) is read for each such row, so a named row must have its number at the
        // same index.
        if (ls_dischildView.size() != 0) {
            for (int i = 0; i < ls_dischildView.size(); i++) {
                LogUtils.d("祸首件为=" + dislsvh.get(i).parts_disname_view.getText().toString() + "?/////" + ls_dischildView.size());
                if (!dislsvh.get(i).parts_disname_view.getText().toString().equals("") && !dislsvh.get(i).selectdissystem_type_view.getText().toString().equals("") && !dislsvh.get(i).selectdisfault_type_view.getText().toString().equals("")) {

                    firstPartFaultVos.add(new WriterRepaiModel.PartFaultVos(dispartNo.get(i), mDispatchOrderDetailModel.getBody().getResult().getLineNum(),
                            dislsvh.get(i).selectdisfault_type_view.getText().toString(), 0, dislsvh.get(i).selectdissystem_type_view.getText().toString()));
                }

            }
        }
        // Only named replacement rows are sent. The quantity text is parsed with Integer.parseInt,
        // so it must hold digits.
        if (ls_childView.size() != 0) {

            for (int i = 0; i < ls_childView.size(); i++) {

                if (!lsvh.get(i).parts_name_view.getText().toString().equals("")) {
                    ordFaultModelList.add(new WriterRepaiModel.PartFaultVos(partNo.get(i), mDispatchOrderDetailModel.getBody().getResult().getLineNum(), "", Integer.parseInt(lsvh.get(i).parts_num_view.getText().toString()), ""));
                }

            }
        }

        String markType = "";
        mWriterRepaiModel = new WriterRepaiModel(repairType, String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()),
                mDispatchOrderDetailModel.getBody().getResult().getDisNum(), mLoginModel.getToken(), useTime, useDistance,
                faultFieldsSubmit, personFieldSubmit, machineInstruction, customerOpinion,
                handleOpinion, remarks, faultInstruction, machineCode, markType, faultype, ordFaultModelList,workTime, repairDistance,otherFee,firstPartFaultVos,
                repairExamine, repairFinish,machineIdRe);
    }

    /**
     * Checks every row again, then asks for confirmation with SureAlertDialog type 13. Confirming
     * posts the model from the last writeRepair and disables the button; cancelling enables it
     * again.
     */
    private void submitRepair() {
        // Adjustment and replacement modes need at least one culprit row, and every such row needs
        // part, system and fault mode. Replacement mode also needs at least one replacement row,
        // and every one must be named.
        if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) || mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
            if (dislsvh.size() != 0) {
                for (int i = 0; i < dislsvh.size(); i++) {
                    if (("".equals(dislsvh.get(i).parts_disname_view.getText().toString())) || ("".equals(dislsvh.get(i).selectdissystem_type_view.getText().toString())) || ("".equals(dislsvh.get(i).selectdisfault_type_view.getText().toString()))) {
                        ToastUtils.showLongToast(WriteOrderActivity.this, "请完善祸首件信息");
                        return;
                    }
                }
            } else {
                ToastUtils.showLongToast(WriteOrderActivity.this, "请完善祸首件信息");
                return;
            }

        }
        if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
            if (lsvh.size() != 0) {

                for (int i = 0; i < lsvh.size(); i++) {
                    if (("".equals(lsvh.get(i).parts_name_view.getText().toString()))) {
                        ToastUtils.showLongToast(WriteOrderActivity.this, "请完善更换件信息");
                        return;
                    }
                }
            } else {
                ToastUtils.showLongToast(WriteOrderActivity.this, "请完善更换件信息");
                return;
            }
        }
        // The request is sent only from the OK callback, so nothing reaches the server until the
        // user confirms.
        SureAlertDialog sureAlertDialog = new SureAlertDialog(this, 13);
        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
            @Override
            public void onDialogCliok() {

                String jsonString = gson.toJson(mWriterRepaiModel);
                RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
                doWriterRepair("repair/createRepair.do?", requestBody);
                mNextView.setEnabled(false);
            }

            @Override
            public void onDialogClicancle() {
                mNextView.setEnabled(true);
            }
        });
    }

    /**
     * Posts the current model without confirmation. The message sent on success depends on
     * whatever jumpPage holds at that moment.
     */
    private void submitRepairPic() {
        String jsonString = gson.toJson(mWriterRepaiModel);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        doWriterRepair("repair/createRepair.do?", requestBody);
    }

    /**
     * Sends the JSON body to createRepair. Success is routed by jumpPage; an error shows a toast,
     * and the dialog is closed and the button enabled again on the UI thread.
     */
    private void doWriterRepair(final String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(WriteOrderActivity.this, BASE_URL, url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("repair/createRepair.do?")) {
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
                RegularExpressionUtils.tokenOut(WriteOrderActivity.this, tokenError);
            }
        });
    }

    /**
     * Shows the mode picker at the bottom of the window and dims the window to alpha 0.4; the
     * dismiss listener restores 1. The picker callbacks set the mode label, which add buttons are
     * visible and which rows survive.
     */
    private void showpopupwindow() {

        // lp is the window's own attribute object, held in a final variable so the dismiss
        // listener can reuse it.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(this, 3, 7);
        mMapSelectPopup.showAtLocation(mCustomerOpinionRlView, Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            // Maintenance mode: every row is removed from both containers, and the lists and
            // counters are reset, so new rows start again at id 1.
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

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            // Adjustment mode: only replacement rows are dropped, and culprit rows are kept. The
            // culprit counter and deletdisPostion are left as they were.
            @Override
            public void onMapPopupWindowClickBaidumap(int i) {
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

            // Replacement mode: both add buttons are shown and all existing rows are kept. The
            // label is written as a literal, while other code compares it with the
            // replacement_repair resource.
            @Override
            public void onMapPopupWindowCliGoldermap(int i) {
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
     * One click handler for all bound views, chosen by view id.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.machine_code_finish_view, R.id.fault_child_view, R.id.fault_reason_view, R.id.newadd_parts_view, R.id.fault_rl_view, R.id.personpic_rl_view, R.id.remarks_rl_view, R.id.handleOpinion_rl_view, R.id.customerOpinion_rl_view, R.id.back_view, R.id.nameplate_pic_iv, R.id.record_pic_iv, R.id.new_pic_iv, R.id.part_pic_iv, R.id.next_view,
            R.id.instruction_rl_view, R.id.machinefault_rl_view, R.id.machine_rl_view, R.id.fault_add_pic_layout, R.id.new_pho_delet, R.id.nameplate_pho_delet, R.id.part_pho_delet, R.id.record_pho_delet, R.id.newaddreturn_parts_view})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.machine_code_finish_view:
                // Opens the machine picker with the current repairType; its result returns as
                // request 15.
                Intent intent = new Intent(this, SelectMachineActivity.class);
                intent.putExtra("repairType",repairType);
                startActivityForResult(intent,SELECT_MACHINE);
                break;
            case R.id.next_view:
                // Next: takes a snapshot of the form, points to the first missing section, and
                // switches the button to submit when everything is complete. No request is sent
                // from this branch.
                if (mNextView.getText().toString().equals("下一步")) {
                    jumpPage = 0;
                    writeRepair();
                    openItem();
                    becomeSubmit();

                } else if (mNextView.getText().toString().equals("提交")) {
                    // Submit: every culprit and replacement row must be complete, not only the
                    // last one that becomeSubmit looks at. Only then come the overall check and
                    // the confirmation dialog.
                    jumpPage = 1;
                    if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) || mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                        if (dislsvh.size() != 0) {
                            for (int i = 0; i < dislsvh.size(); i++) {
                                if (("".equals(dislsvh.get(i).parts_disname_view.getText().toString())) || ("".equals(dislsvh.get(i).selectdissystem_type_view.getText().toString())) || ("".equals(dislsvh.get(i).selectdisfault_type_view.getText().toString()))) {
                                    ToastUtils.showLongToast(WriteOrderActivity.this, "请完善祸首件信息");
                                    return;
                                }
                            }
                        } else {
                            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善祸首件信息");
                            return;
                        }

                    }
                    if (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                        if (lsvh.size() != 0) {
                            for (int i = 0; i < lsvh.size(); i++) {
                                if (("".equals(lsvh.get(i).parts_name_view.getText().toString()))) {
                                    ToastUtils.showLongToast(WriteOrderActivity.this, "请完善更换件信息");
                                    return;
                                }
                            }
                        } else {
                            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善更换件信息");
                            return;
                        }
                    }
                    if (ls_dischildView.size() == 0 && mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance))) {
                        ToastUtils.showLongToast(WriteOrderActivity.this, "请完善祸首件信息");
                        return;
                    }
                    if (ls_childView.size() == 0 && mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair))) {
                        ToastUtils.showLongToast(WriteOrderActivity.this, "请完善更换件信息");
                        return;
                    }
                    if (sutmitAllRepair()) {
                        writeRepair();
                        submitRepair();
                    } else {
                        ToastUtils.showLongToast(WriteOrderActivity.this, "请完善维修单");
                    }
                }
                break;
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.nameplate_pic_iv:
                // A slot whose delete icon is hidden is empty, so a tap opens the picker for it.
                // Otherwise the stored path opens in the image viewer.
                if (mNameplatePhoDelet.getVisibility() == View.GONE) {
                    picType = 4;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(nameplatePicpath);
                    InitMachineStatusUtils.viewPluImg(0, this, list, "");
                }
                break;
            case R.id.record_pic_iv:
                if (mRecordPhoDelet.getVisibility() == View.GONE) {
                    picType = 5;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(recordPicpath);
                    InitMachineStatusUtils.viewPluImg(0, this, list, "");
                }
                break;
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
            case R.id.part_pic_iv:
                if (mPartPhoDelet.getVisibility() == View.GONE) {
                    picType = 3;
                    addFaultPic();
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(partPicpath);
                    InitMachineStatusUtils.viewPluImg(0, this, list, "");
                }
                break;
            // Opening one text section also closes both photo sections and every other text
            // section. postion ends at 0 because setpersonViewVisible runs after
            // setfaultViewVisible.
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
                // The scroll is posted as a message, so it runs after the layout changes above.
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
                // Before the remarks section toggles, the button is switched to submit if the slot
                // ids, the group photos, usage text, fault details, both opinions and the factory
                // number are set. Distance and work time are not checked here, unlike in
                // becomeSubmit.
                if (!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield)) {
                    if (mPicListGroupPhoto.size() != 0) {
                        if (!mChildView.getText().toString().equals("")) {
                            // The ternary only tests that lsvh is non-empty. The single &
                            // evaluates both plain comparisons, and when lsvh is empty the
                            // following && stops before lsvh.get is reached.
                            if ((mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) && (!mFaultChildView.getText().toString().equals("")&&dislsvh.size() != 0 && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("")))
                                    || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair)) && ((dislsvh.size() != 0)&(lsvh.size()==0?false:true)) && !lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("") && !mFaultChildView.getText().toString().equals(""))||
                                    ((mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance)) && !mFaultChildView.getText().toString().equals("")))) {
                                if (!mCustomerChildView.getText().toString().equals("")) {
                                    if (!mHandleChildView.getText().toString().equals("")) {
                                        if (!mMachineCodeFinishView.getText().toString().equals("")) {
                                            mNextView.setText("提交");
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                setViewVisible(mRemarksRlView, mRemarksChildRela, mRemarksMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(5);
                handler.sendEmptyMessage(SCROLLOWVIEW);
                break;
            case R.id.personpic_rl_view:
                // Toggles the four-slot section and sets postion 0, so picker results go to a
                // slot.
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
            case R.id.fault_rl_view:
                // Redraws the group strip, sets postion 1 so picker results join the pending group
                // list, then toggles that section.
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
            case R.id.machine_rl_view:
                setViewVisible(mMachineRlView, mWorkView, mMachineMore);
                setfaultViewVisible();
                setpersonViewVisible();
                setmachineViewVisible(0);
                break;

            case R.id.fault_add_pic_layout:
                // picType 2 marks a group upload; submitPic and PICSUBMIT_FAIL act on that value.
                picType = 2;
                // Below API 23, permissions are granted at install time, so the picker opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            addOrderPic(mPicListGroupPhotoNew, mPicListGroupPhoto);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(WriteOrderActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(WriteOrderActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {

                    addOrderPic(mPicListGroupPhotoNew, mPicListGroupPhoto);
                }

                break;

            case R.id.fault_reason_view:
                // Hides the keyboard before the mode picker is shown over the window.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showpopupwindow();
                break;
            case R.id.newadd_parts_view:
                // A new culprit row needs a factory number, and the previous culprit row must
                // already have a part.
                if (mMachineCodeFinishView.getText().toString().equals("")) {
                    ToastUtils.showLongToast(WriteOrderActivity.this, "请填写出厂编号");
                } else {
                    mType = getResources().getString(R.string.djustment_maintenance);
                    if (ls_dischildView.size() != 0) {
                        if (dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("")) {
                            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善祸首件信息!");
                        } else {
                            addDisasterPartFailue();
                        }

                    } else {
                        addDisasterPartFailue();
                    }
                }


                break;
            case R.id.newaddreturn_parts_view:
                // A new replacement row also needs a line number, which comes from the dispatch or
                // from SelectMachineActivity.
                if (mMachineCodeFinishView.getText().toString().equals("")) {
                    ToastUtils.showLongToast(WriteOrderActivity.this, "请填写出厂编号");
                } else if(TextUtils.isEmpty(lineNum)){
                    ToastUtils.showLongToast(WriteOrderActivity.this, "请填写正确的出厂编号");
                }else {
                    mType = getResources().getString(R.string.replacement_repair);
                    if (ls_childView.size() != 0) {
                        if (lsvh.get(lsvh.size() - 1).parts_name_view.getText().toString().equals("")) {
                            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善更换件信息!");

                        } else {
                            addPartFailue();
                        }

                    } else {
                        addPartFailue();
                    }


                }

                break;
            case R.id.nameplate_pho_delet:
                // Deleting a slot photo resets its path and id pair, shows the placeholder and
                // saves the draft, so the server drops the id as well.
                nameplatePicfield = " ";
                nameplatePicpath = "";
                if (!WriteOrderActivity.this.isDestroyed())
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mNameplatePicIv);
                writeRepair();
                submitRepairPic();
                mNameplatePhoDelet.setVisibility(View.GONE);
                break;
            case R.id.part_pho_delet:
                partPicfield = " ";
                partPicpath = "";
                if (!WriteOrderActivity.this.isDestroyed())
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mPartPicIv);
                writeRepair();
                submitRepairPic();
                mPartPhoDelet.setVisibility(View.GONE);
                break;
            case R.id.new_pho_delet:
                newPicfield = " ";
                newPicpath = "";
                if (!WriteOrderActivity.this.isDestroyed())
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mNewPicIv);
                writeRepair();
                submitRepairPic();
                mNewPhoDelet.setVisibility(View.GONE);
                break;
            case R.id.record_pho_delet:
                recordPicfield = " ";
                recordPicpath = "";
                if (!WriteOrderActivity.this.isDestroyed())
                    Glide.with(mContext).load(R.drawable.add_pic).apply(InitMachineStatusUtils.getOptions()).into(mRecordPicIv);
                writeRepair();
                submitRepairPic();
                mRecordPhoDelet.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Green status bar with light-mode status icons.
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Opens the picker for the room left out of four group photos. With nothing pending, or with
     * pending plus uploaded already at four, the limit is 4 minus the uploaded count; otherwise it
     * is 4 minus the total. One uploaded and none pending allows 3, one uploaded and two pending
     * allows 1, and with four uploaded no picker opens.
     */
    private void addOrderPic(List<String> newList, List<String> oldList) {
        int picLength = (newList.size() + oldList.size());
        if (newList.size() == 0 || (newList.size() + oldList.size()) == 4) {
            if (!(oldList.size() == 4))
                ImageUtils.selectPic(WriteOrderActivity.this, 4 - oldList.size(), PictureMimeType.ofImage());
        } else {
            ImageUtils.selectPic(WriteOrderActivity.this, 4 - picLength, PictureMimeType.ofImage());
        }
    }


    /**
     * Rebuilds the group strip from the given list and refreshes the counter against a maximum of
     * 4.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserFaultAddPicView(final List<String> mPicList) {

        LayoutInflater inflater = getLayoutInflater();
        WordDetectionUtils.picDetection(mFaultPiccountdetectionView, 4, mPicList.size());
        mFaultAddPicLayout.removeAllViews();
        // removeAllViews also removes the add tile, so it is put back as the first child and
        // hidden once four photos exist.
        mFaultAddPicLayout.addView(mFaultAddPic);
        if (mPicList.size() == 4) {
            mFaultAddPic.setVisibility(View.GONE);
        } else {
            mFaultAddPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {
            View view;
            ImageView pic_iv;
            ImageView pho_delet;
            final TextView post;
            view = inflater.inflate(R.layout.grid_item, null);
            pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            post = (TextView) view.findViewById(R.id.post);
            mFaultAddPicLayout.addView(view);
            // The tile's index is stored as text in post, so the listeners created in this loop
            // can read it back when tapped.
            post.setText(i + "");

            // Delete icons are hidden once the button reads submit.
            if (mNextView.getText().equals("提交")) {
                pho_delet.setVisibility(View.GONE);
            }
            if (!WriteOrderActivity.this.isDestroyed()) {
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            } else {
                LogUtils.d("以销毁");
            }
            pho_delet.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onClick(View view) {
                    deletePic(Integer.parseInt(post.getText().toString()), mPicList);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), WriteOrderActivity.this, mPicList, "");
                }
            });
        }
    }


    /**
     * Removes the photo at mPosition. When postion is 1, the id at the same index is removed too,
     * keeping the two lists aligned, and the strip is redrawn. The draft is then saved.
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

    /**
     * Toggles one section. An open section is closed after finishViewVisibly refreshes the
     * finished marks; a closed one opens with the open-style header and arrow.
     */
    private void setViewVisible(RelativeLayout relativeLayout, RelativeLayout mRelativeLayout, ImageView imageView) {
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
     * Same toggle for the fault section, whose body is a LinearLayout.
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
     * Closes the four-slot section and sets postion 1.
     */
    private void setfaultViewVisible() {
        postion = 1;
        finishViewVisibly();
        mPersonpicRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mPersonaddpicView.setVisibility(View.GONE);
        mMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * Closes the group-photo section and sets postion 0.
     */
    private void setpersonViewVisible() {
        postion = 0;
        finishViewVisibly();
        mFaultRlView.setBackgroundResource(R.drawable.kucunguanli_shape);
        mFaultaddpicView.setVisibility(View.GONE);
        mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
    }

    /**
     * Closes every text section except index j (0 machine, 1 usage, 2 fault, 3 customer, 4
     * handling, 5 remarks); -1 closes them all. The fault body is a LinearLayout kept in its own
     * list, so the body list has no entry for index 2 and later bodies sit one lower. With j = -1,
     * i = 3 uses body index 2, the customer body.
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
            // With j = 2 the loop covers only five headers and stops at the handling body, so the
            // remarks body is hidden here. Emptying linearLayouts is what keeps the fault body
            // open.
            mRemarksChildRela.setVisibility(View.GONE);
            relativeLayoutMoreList.remove(j);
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
                if (linearLayouts.size() != 0) {
                    mFaultChildRela.setVisibility(View.GONE);
                }

                relativeLayoutMoreList.get(i).setBackground(getResources().getDrawable(R.drawable.btn_highlight));
            }
        }
    }

    /**
     * Confirms deleting a row: type 18 for a replacement row, 25 for a culprit row. The row at id
     * - 1 leaves its container and its lists, the remaining rows get ids 1..n again, and the
     * counter drops by one. Deleting id 2 of three leaves ids 1 and 2, and the next new row gets
     * 3.
     */
    private void showDiaog(final int type) {
        SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(this, type);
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
                    // The part number is removed only when the row had one, since unnamed rows
                    // have no entry.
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
     * Click handler shared by the controls of one replacement row. childView's id is the row's
     * 1-based position, stored in deletPostion before each action.
     */
    private class AddPartClickListen implements View.OnClickListener {

        View childView;

        AddPartClickListen(View childView) {
            this.childView = childView;
        }


        @SuppressLint("ResourceType")
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.parts_name_view:
                    if (mMachineCodeFinishView.getText().toString().equals("")) {
                        ToastUtils.showLongToast(WriteOrderActivity.this, "请填写出厂编号");
                    } else {
                        // The row id is recorded before the search opens, so onActivityResult
                        // knows which row receives the part.
                        deletPostion = childView.getId();
                        mType = getResources().getString(R.string.replacement_repair);
                        Intent intentParts = new Intent(WriteOrderActivity.this, SearchPartsActivity.class);
                        // The search is opened with type 18 and this dispatch's id; the result
                        // comes back as SEARCH_PART.
                        intentParts.putExtra("repairId", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                        intentParts.putExtra("type", 18);
                        if(lineNum.equals("")){
                            intentParts.putExtra("lineNum",mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                        }else {
                            intentParts.putExtra("lineNum",lineNum);
                        }
                        startActivityForResult(intentParts, SEARCH_PART);
                    }

                    break;
                case R.id.delete_parts_view:
                    deletPostion = childView.getId();
                    showDiaog(18);
                    break;
                case R.id.minus_parts_view:
                    deletPostion = childView.getId();
                    int number = Integer.parseInt((lsvh.get(childView.getId() - 1).parts_num_view.getText().toString()));
                    LogUtils.d("ghjfghjfgj=" + number);
                    // The quantity never drops below 1; plus has no upper limit here.
                    number = number > 1 ? number - 1 : number;
                    lsvh.get(childView.getId() - 1).parts_num_view.setText(String.valueOf(number));
                    break;
                case R.id.plus_parts_view:
                    deletPostion = childView.getId();
                    int numberPlus = Integer.parseInt((lsvh.get(childView.getId() - 1).parts_num_view.getText().toString()));
                    numberPlus = numberPlus + 1;
                    lsvh.get(childView.getId() - 1).parts_num_view.setText(String.valueOf(numberPlus));
                    break;
                default:
                    break;
            }
        }
    }

    //添加更换件故障
    private void addPartFailue() {
        // Inflates a row, gives it the next id (comMark after the increment), wires its controls
        // and adds it to the container, lsvh and ls_childView together, so all three share the
        // index id - 1. An open mode picker is closed.
        comMark = comMark + 1;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_listview_item_layout, null);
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
        // touchListener lets the scrolling name text scroll inside the page's ScrollView.
        vh.parts_name_view.setOnTouchListener(touchListener);
        vh.minus_parts_view.setVisibility(View.VISIBLE);
        vh.parts_num_view.setVisibility(View.VISIBLE);
        vh.plus_parts_view.setVisibility(View.VISIBLE);
        vh.parts_name_view.setLongClickable(false);
        AddPartClickListen listen = new AddPartClickListen(childView);
        vh.delete_parts_view.setOnClickListener(listen);
        vh.parts_name_view.setOnClickListener(listen);
        vh.minus_parts_view.setOnClickListener(listen);
        vh.plus_parts_view.setOnClickListener(listen);
        addreturn_selectfault_view.addView(childView);
        lsvh.add(vh);
        ls_childView.add(childView);
    }

    //添加祸首件
    private void addDisasterPartFailue() {
        // Culprit counterpart of addPartFailue: the row id comes from disasterComMark, and the row
        // goes into mAddSelectfaultView, dislsvh and ls_dischildView.
        disasterComMark = disasterComMark + 1;
        View childView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.components_huoshou_item_layout, null);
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
        ADDdisPartClickListen listen = new ADDdisPartClickListen(childView);
        vh.delete_disparts_view.setOnClickListener(listen);
        vh.parts_disname_view.setOnClickListener(listen);
        vh.select_disfailuresystem_view.setOnClickListener(listen);
        vh.select_disfailuremodel_view.setOnClickListener(listen);
        mAddSelectfaultView.addView(childView);
        dislsvh.add(vh);
        ls_dischildView.add(childView);
    }

    /**
     * Click handler for one culprit row. Choices must follow the order part, then system, then
     * fault mode; each step refuses until the one before is filled.
     */
    private class ADDdisPartClickListen implements View.OnClickListener {

        View childView;

        ADDdisPartClickListen(View childView) {
            this.childView = childView;
        }


        @SuppressLint("ResourceType")
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.parts_disname_view:
                    if (mMachineCodeFinishView.getText().toString().equals("")) {
                        ToastUtils.showLongToast(WriteOrderActivity.this, "请填写出厂编号");

                    } else {
                        // The row id is recorded before the search opens, so onActivityResult
                        // fills this culprit row; type 25 marks the culprit search.
                        deletdisPostion = childView.getId();
                        mType = getResources().getString(R.string.djustment_maintenance);
                        Intent intentDis = new Intent(WriteOrderActivity.this, SearchPartsActivity.class);
                        intentDis.putExtra("repairId", String.valueOf(mDispatchOrderDetailModel.getBody().getResult().getDisId()));
                        intentDis.putExtra("type", 25);
                        if(lineNum.equals("")){
                            intentDis.putExtra("lineNum",mDispatchOrderDetailModel.getBody().getResult().getLineNum());
                        }else {
                            intentDis.putExtra("lineNum",lineNum);
                        }
                        startActivityForResult(intentDis, SEARCH_PART);
                    }

                    break;
                case R.id.delete_disparts_view:

                    deletdisPostion = childView.getId();
                    showDiaog(25);
                    break;
                case R.id.select_disfailuremodel_view:
                    deletdisPostion = childView.getId();
                    mType = getResources().getString(R.string.djustment_maintenance);
                    if (dislsvh.get(childView.getId() - 1).selectdissystem_type_view.getText().toString().equals("")) {
                        ToastUtils.showLongToast(WriteOrderActivity.this, "请先选择故障系统");
                    } else {
                        // Fault modes are fetched for the dispatch's line number with reportType
                        // 1; the reply opens the selector through message 9.
                        doHttpRequestThreeServices("repair/getFaults.do?machineNo=" + mDispatchOrderDetailModel.getBody().getResult().getLineNum() + "&reportType=1", null);

                    }

                    break;
                case R.id.select_disfailuresystem_view:
                    deletdisPostion = childView.getId();
                    mType = getResources().getString(R.string.djustment_maintenance);
                    if (dislsvh.get(childView.getId() - 1).parts_disname_view.getText().toString().equals("")) {
                        ToastUtils.showLongToast(WriteOrderActivity.this, "请先选择祸首件");
                    } else {
                        // Systems are fetched for the dispatch's line number; the reply opens the
                        // selector through message 10.
                        doHttpRequestThreeServices("repair/getMachineSys.do?machineNo=" + mDispatchOrderDetailModel.getBody().getResult().getLineNum(), null);

                    }

                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Recomputes every section's finished tick and title colour from the current views. Every
     * section close runs it, so the marks match what the user has typed.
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
        // The fault mark set from replacement rows is always replaced by the mode rule just below.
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

        // Fault rule shared with becomeSubmit and sutmitAllRepair: adjustment needs the
        // description plus a last culprit row with part, fault mode and system; replacement needs
        // all that plus a named last replacement row; maintenance needs only the description.
        if ((mFaultReasonView.getText().equals(getResources().getString(R.string.djustment_maintenance)) && dislsvh.size() != 0 && !mFaultChildView.getText().toString().equals("")  && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("")) ||
                (mFaultReasonView.getText().equals(getResources().getString(R.string.replacement_repair)) && dislsvh.size() != 0 && lsvh.size()!=0 && !lsvh.get(lsvh.size()-1).parts_name_view.getText().toString().equals("")&& dislsvh.size() != 0 && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("") && !mFaultChildView.getText().toString().equals("")) ||
                ((mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance)) && !mFaultChildView.getText().toString().equals(""))))
        {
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

        // The slot section is finished only when none of the four ids is the single-space marker.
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
     * Finds the first incomplete item in a fixed order: slot photos, group photos, usage, fault
     * description, customer opinion, handling opinion, remarks, distance, work time. Sections are
     * opened and a toast explains what is missing (no toast for remarks); for distance and work
     * time only a toast is shown. The fault step tests only the description, not the part rows.
     */
    private void openItem() {
        // The photo sections also scroll into view through messages 11 and 12, posted after the
        // layout changes.
        if (" ".equals(newPicfield) || " ".equals(partPicfield) || " ".equals(nameplatePicfield) || " ".equals(recordPicfield)) {
            mPersonpicRlView.setBackgroundResource(R.drawable.writehead_shape);
            mPersonaddpicView.setVisibility(View.VISIBLE);
            mMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
            setpersonViewVisible();
            setmachineViewVisible(-1);
            handler.sendEmptyMessage(SCROLLOWVIEW_FAULTPIC);
            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善故障图片");

        } else if ((!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield) && personFieldSubmit.equals(""))) {
            mFaultRlView.setBackgroundResource(R.drawable.writehead_shape);
            mFaultaddpicView.setVisibility(View.VISIBLE);
            mFaultMore.setBackground(getResources().getDrawable(R.drawable.btn_highlight_open));
            setfaultViewVisible();
            setmachineViewVisible(-1);
            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善人机合影");
            handler.sendEmptyMessage(SCROLLOWVIEW_PERSONPIC);
        } else if ((!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield) && !personFieldSubmit.equals("")) && machineInstruction.equals("")) {

            setViewVisible(mInstructionRlView, mChildRela, mInstrutionMore);
            setfaultViewVisible();
            setpersonViewVisible();
            setmachineViewVisible(1);
            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善农机用途");

        } else if ((!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield) && !personFieldSubmit.equals("")) && (!machineInstruction.equals("")) && (faultInstruction.equals(""))) {
            setViewVisibleLin(mMachinefaultRlView, mFaultChildRela, mMachinefaultMore);
            setfaultViewVisible();
            setpersonViewVisible();
            setmachineViewVisible(2);
            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善故障信息");
        } else if ((!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield) && !personFieldSubmit.equals("")) && (!machineInstruction.equals("")) && (!faultInstruction.equals("")) && (customerOpinion.equals(""))) {
            setViewVisible(mCustomerOpinionRlView, mCustomerChildRela, mCustomerMore);
            setfaultViewVisible();
            setpersonViewVisible();
            setmachineViewVisible(3);
            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善客户意见");
        } else if ((!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield) && !personFieldSubmit.equals("")) && (!machineInstruction.equals("")) && (!faultInstruction.equals("")) && (!customerOpinion.equals("")) && (handleOpinion.equals(""))) {
            setViewVisible(mHandleOpinionRlView, mHandleChildRela, mHandleMore);
            setfaultViewVisible();
            setpersonViewVisible();
            setmachineViewVisible(4);
            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善处理意见");
        } else if ((!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield) && !personFieldSubmit.equals("")) && (!machineInstruction.equals("")) && (!faultInstruction.equals("")) && (!customerOpinion.equals("")) && (!handleOpinion.equals("")) && (remarks.equals(""))) {
            setViewVisible(mRemarksRlView, mRemarksChildRela, mRemarksMore);
            setfaultViewVisible();
            setpersonViewVisible();
            setmachineViewVisible(5);
        } else if ((!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield) && !personFieldSubmit.equals("")) && (!machineInstruction.equals("")) && (!faultInstruction.equals("")) && (!customerOpinion.equals("")) && (!handleOpinion.equals("")) && (mCostFinishView.getText().toString().equals(""))) {
            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善里程信息");
        } else if ((!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield) && !personFieldSubmit.equals("")) && (!machineInstruction.equals("")) && (!faultInstruction.equals("")) && (!customerOpinion.equals("")) && (!handleOpinion.equals("")) && (!mCostFinishView.getText().toString().equals("")) && (mCosttimeFinishView.getText().toString().equals(""))) {
            ToastUtils.showLongToast(WriteOrderActivity.this, "请完善工时信息");
        }
    }

    /**
     * Switches the button to submit and enables it when every required item is filled; nothing
     * here switches it back. Required are all four slot ids, usage text, at least one group id,
     * the fault rule for the mode, both opinions, distance, work time and factory number. Remarks
     * are optional.
     */
    private void becomeSubmit() {
        if (!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield)) {
            if (!mChildView.getText().toString().equals("")) {
                if (personFileIdsBefore.size() != 0) {
                    // Only the last row of each part list is checked here; the submit click checks
                    // every row.
                    if ((mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) && dislsvh.size() != 0 && !mFaultChildView.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals(""))
                            || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair)) && dislsvh.size() != 0 && lsvh.size()!=0 &&!lsvh.get(lsvh.size()-1).parts_name_view.getText().toString().equals("")&& !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("") && !mFaultChildView.getText().toString().equals("")) ||
                            (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance)) && !mFaultChildView.getText().toString().equals(""))) {
                        if (!mCustomerChildView.getText().toString().equals("")) {
                            if (!mHandleChildView.getText().toString().equals("")) {
                                if (!mCostFinishView.getText().toString().equals("")) {
                                    if (!mCosttimeFinishView.getText().toString().equals("")) {
                                        if (!mMachineCodeFinishView.getText().toString().equals("")) {
                                            mNextView.setText("提交");
                                            mNextView.setEnabled(true);
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //检查维修单是否填写完整
    private boolean sutmitAllRepair() {
        // Same conditions as becomeSubmit, returned as a boolean: bl starts true and any missing
        // item makes it false.
        boolean bl = true;
        if (!(!" ".equals(newPicfield) && !" ".equals(partPicfield) && !" ".equals(nameplatePicfield) && !" ".equals(recordPicfield))) {
            bl = false;
        }
        bl = bl && (!mChildView.getText().toString().equals(""));
        bl = bl && (personFileIdsBefore.size() != 0);
        bl = bl && ((mFaultReasonView.getText().toString().equals(getResources().getString(R.string.djustment_maintenance)) && dislsvh.size() != 0 && !mFaultChildView.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals(""))
                || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.replacement_repair)) && dislsvh.size() != 0 && lsvh.size()!=0 &&!lsvh.get(lsvh.size()-1).parts_name_view.getText().toString().equals("")&& !dislsvh.get(dislsvh.size() - 1).parts_disname_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdisfault_type_view.getText().toString().equals("") && !dislsvh.get(dislsvh.size() - 1).selectdissystem_type_view.getText().toString().equals("") && !mFaultChildView.getText().toString().equals(""))
                || (mFaultReasonView.getText().toString().equals(getResources().getString(R.string.maintenance)) && !mFaultChildView.getText().toString().equals("")));
        bl = bl && !mCustomerChildView.getText().toString().equals("");
        bl = bl && !mHandleChildView.getText().toString().equals("");
        bl = bl && !mCostFinishView.getText().toString().equals("");
        bl = bl && !mCosttimeFinishView.getText().toString().equals("");
        bl = bl && !mMachineCodeFinishView.getText().toString().equals("");
        return bl;
    }

    /**
     * Disables the four slots while a slot upload runs; message 1 and PICSUBMIT_FAIL enable them
     * again through makeAddpicEnbleTrue.
     */
    private void makeAddpicEnble() {
        mNewPicIv.setEnabled(false);
        mNameplatePicIv.setEnabled(false);
        mPartPicIv.setEnabled(false);
        mRecordPicIv.setEnabled(false);
    }

    private void makeAddpicEnbleTrue() {
        mNewPicIv.setEnabled(true);
        mNameplatePicIv.setEnabled(true);
        mPartPicIv.setEnabled(true);
        mRecordPicIv.setEnabled(true);
    }


    /**
     * Opens the picker for a single image after the permission check on API 23 and later. A
     * permission the user refused leads to the app-settings dialog.
     */
    private void addFaultPic() {
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    ImageUtils.selectPic(WriteOrderActivity.this, 1, PictureMimeType.ofImage());
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ImageUtils.showToAppSettingDialog(WriteOrderActivity.this, getResources().getString(R.string.camner) + "读写内存");
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(WriteOrderActivity.this, getResources().getString(R.string.camner) + "读写内存");
                }
            });
        } else {

            ImageUtils.selectPic(WriteOrderActivity.this, 1, PictureMimeType.ofImage());
        }
    }

    /**
     * Back asks for confirmation with dialog type 34 instead of closing at once. Confirming calls
     * the dialog's own onBackPressed, removes the image folder when length() is above 0, and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        SureAlertDialog sureGiveupAlertDialog = new SureAlertDialog(this, 34);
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
     * While a finger is down or moving on the text, the parent is asked not to intercept, so the
     * text can scroll; lifting the finger releases this. Returning false leaves click handling to
     * the view.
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
     * Views of one replacement row, kept so row i can be reached through lsvh.get(i).
     */
    public class ViewHolder {
        RelativeLayout delete_parts_view;
        TextView parts_name_view;

        RelativeLayout minus_parts_view;
        TextView parts_num_view;
        RelativeLayout plus_parts_view;
    }

    /**
     * Views of one culprit row: the part name, the chosen fault mode and system, and the tap
     * targets that open their choosers.
     */
    public class DisasterViewHolder {
        RelativeLayout delete_disparts_view;
        TextView parts_disname_view;
        RelativeLayout select_disfailuremodel_view;
        RelativeLayout select_disfailuresystem_view;
        TextView selectdisfault_type_view;
        TextView selectdissystem_type_view;
        RelativeLayout parts_disnamell_view;
    }

}
