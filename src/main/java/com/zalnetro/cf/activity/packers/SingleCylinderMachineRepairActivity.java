/*
 * Collects and submits an engine repair report: contact phone and name, repair kind, location,
 * purchase time, a three-level product chain, a use / matching / sale / brand chain, and a
 * description backed by photos, a video or a voice clip. Replies from doHttpRequestThreeServices
 * and doHttpfileRequest become message ids on handler, which updates views and decides the next
 * step. Submitting runs as a chain of uploads (photos, then video, then voice) driven by the
 * pending kinds in mIntegerList, and ends in submitSinRepair posting the form. With type 3 the
 * screen first loads an existing report and fills every field and media list from it.
 * submitSinRepair saves a new report only when type is 4 and otherwise sends an update that
 * carries id as reportId.
 */
package com.zalnetro.cf.activity.packers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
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

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.NotPassModel;
import com.zalnetro.cf.eventmodel.RepairAddressModel;
import com.zalnetro.cf.model.AudioModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.model.Record;
import com.zalnetro.cf.model.SingleCylinderMachineModel;
import com.zalnetro.cf.model.SingleMachinemodel;
import com.zalnetro.cf.model.ThreePackerSuccessModel;
import com.zalnetro.cf.model.ThreeSinRepairDetailModel;
import com.zalnetro.cf.model.UserByPhoneMOdel;
import com.zalnetro.cf.model.VideoUploadModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.manager.AudioRecordButton;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleCylinderMachineRepairActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back_rl)
    RelativeLayout mBackRl;
    @BindView(R.id.repairtype_title_view)
    RelativeLayout mRepairtypeTitleView;
    @BindView(R.id.user_name_title_view)
    TextView mUserNameTitleView;
    @BindView(R.id.machine_code_title_view)
    TextView mMachineCodeTitleView;
    @BindView(R.id.user_name)
    ContainsEmojiEditText mUserName;
    @BindView(R.id.machine_facto)
    RelativeLayout mMachineFacto;
    @BindView(R.id.repairtype)
    TextView mRepairtype;
    @BindView(R.id.machine_code)
    ContainsEmojiEditText mMachineCode;
    @BindView(R.id.time_view)
    ImageView mTimeView;
    @BindView(R.id.user_tell)
    EditText mUserTell;
    @BindView(R.id.user_tell_title_view)
    TextView mUserTellTitleView;
    @BindView(R.id.user_dizhi_view)
    ImageView mUserDizhiView;
    @BindView(R.id.user_time)
    TextView mUserTime;
    @BindView(R.id.model_view)
    ImageView mModelView;
    @BindView(R.id.des_detail_txt)
    TextView mDesDetailTxt;
    @BindView(R.id.dizhi)
    TextView mDizhi;
    @BindView(R.id.series_view)
    ImageView mSeriesView;
    @BindView(R.id.dizhi_detail)
    TextView mDizhiDetail;
    @BindView(R.id.type_view)
    ImageView mTypeView;
    @BindView(R.id.model_detail_view)
    ImageView mModelDetailView;
    @BindView(R.id.time)
    TextView mTime;
    /**
     * Handler message ids for the report-detail reply and the report-update reply. The other ids
     * are declared further down, and all of them share the one switch in handler, so each value
     * must stay distinct.
     */
    private static final int GET_THREEPACKER_REPAIR_DETAIL_SUCCESS = 8;
    private static final int UPDATE_THREEPACKER_REPAIR_DETAIL_SUCCESS = 9;
    @BindView(R.id.user_area)
    TextView mUserArea;
    @BindView(R.id.user_area_detail)
    TextView mUserAreaDetail;
    @BindView(R.id.select_modeltxt_view)
    TextView mSelectModeltxtView;
    @BindView(R.id.select_typetxt_view)
    TextView mSelectTypetxtView;
    @BindView(R.id.select_seriestxt_view)
    TextView mSelectSeriestxtView;
    @BindView(R.id.describereason)
    ContainsEmojiEditText mDescribereason;
    @BindView(R.id.describereason_title_view)
    TextView mDescribereasonTitleView;
    @BindView(R.id.add_pic)
    LinearLayout addPic;
    @BindView(R.id.add_pic_layout)
    LinearLayout addPicLayout;
    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.select_typell_view)
    RelativeLayout mSelectTypellView;
    @BindView(R.id.select_seriesll_view)
    RelativeLayout mSelectSeriesllView;
    @BindView(R.id.select_modelll_view)
    RelativeLayout mSelectModelllView;
    @BindView(R.id.select_time)
    RelativeLayout mSelectTime;
    @BindView(R.id.select_area)
    RelativeLayout mSelectArea;
    @BindView(R.id.time_delet)
    RelativeLayout mTimeDelet;
    @BindView(R.id.select_area_detail)
    RelativeLayout mSelectAreaDetail;
    @BindView(R.id.select_agricultural_machinery_use_view)
    TextView mSelectAgriculturalMachineryUseView;
    @BindView(R.id.select_matching_type_view)
    TextView mSelectMatchingTypeView;
    @BindView(R.id.select_supporting_brand_view)
    TextView mSelectSupportingBrandView;
    @BindView(R.id.select_agricultural_machinery_use_txt_view)
    TextView mSelectAgriculturalMachineryUseTxtView;
    @BindView(R.id.select_matching_type_txt_view)
    TextView mSelectMatchingTypeTxtView;
    @BindView(R.id.select_supporting_brand_txt_view)
    TextView mSelectSupportingBrandTxtView;
    @BindView(R.id.select_agricultural_machinery_userl_view)
    RelativeLayout mSelectAgriculturalMachineryUserlView;
    @BindView(R.id.select_matching_typerl_view)
    RelativeLayout mSelectMatchingTyperlView;
    @BindView(R.id.select_supporting_brandrl_view)
    RelativeLayout mSelectSupportingBrandrlView;
    @BindView(R.id.auditnotpass)
    RelativeLayout mAuditnotpass;
    @BindView(R.id.auditnotpass_error_view)
    RelativeLayout mAuditnotpassErrorView;
    @BindView(R.id.auditnotpass_detail_view)
    TextView mAuditnotpassDetailView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.em_tv_btn)
    AudioRecordButton mEmTvBtn;
    @BindView(R.id.audio_changdu)
    TextView mAudioChangdu;
    @BindView(R.id.audio_ll)
    LinearLayout mAudioLl;
    @BindView(R.id.audio_delet)
    ImageButton audio_delet;
    @BindView(R.id.video_btn)
    ImageView mVideoBtn;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.video_delet)
    ImageButton mVideoDelet;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;
    @BindView(R.id.distance_title_view)
    TextView mDistanceTitleView;
    @BindView(R.id.distance_view)
    EditText mDistanceView;
    @BindView(R.id.distance_ll_view)
    RelativeLayout mDistanceLlView;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.machinetype_select)
    TextView mMachinetypeSelect;
    @BindView(R.id.sale_matching_type_view)
    TextView sale_matching_type_view;
    @BindView(R.id.audio_rl)
    RelativeLayout mAudioRl;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.repair_title)
    TextView mRepairTitle;
    @BindView(R.id.other)
    TextView mOther;
    /**
     * Camera and external-storage write are requested together, on API 23 and above, before either
     * the photo picker or the video picker opens.
     */
    private static String[] premission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Message ids sent by the network callbacks. Ids 1 and 3 open the product-chain and
     * matching-chain selectors, 4, 5 and 6 move the upload chain on, and 7 follows a new-report
     * save. SHANGCHUANTUPIAN_FAIL is the only negative id, and doHttpfileRequest sends it for any
     * failed file upload, whether photo, video or voice.
     */
    private static final int GET_USER_SUCCESS = 2;
    private static final int SUBMIT_REPAIR_SUCCESS = 7;
    private static final int SHANGCHUANTUPIAN_SUCCESS = 5;
    private static final int SHANGCHUAN_VIDEO_SUCCESS = 4;
    private static final int SHANGCHUAN_AUDIO_SUCCESS = 6;
    private static final int SHANGCHUANTUPIAN_FAIL = -5;
    private static final int SINGLE_CYLINDER_MACHINE_LEVE_ONE_SUCCESS = 1;
    private static final int SINGLE_CYLINDER_MACHINE_USE_SUCCESS = 3;
    /**
     * Launch mode read from the intent extra "type". 3 loads an existing report by id on start,
     * and 4 makes submitSinRepair save a new report. Any value other than 4 makes submitSinRepair
     * send an update instead.
     */
    private int type;
    /**
     * Report id from the intent. It builds the detail request in type 3 and is sent as reportId
     * when updating.
     */
    private int id;
    private int roleRepair;
    /**
     * Runs every view change that follows a network reply and chains the upload steps. It is built
     * with the no-argument constructor, so it is bound to the looper of the thread that creates
     * the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A product line, series or model list has arrived. The selector dialog is built
                // once and afterwards only refilled through changeSinNewLine, with its title
                // picked from level. The click handler in onViewClicked sets level before it sends
                // the request.
                case SINGLE_CYLINDER_MACHINE_LEVE_ONE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (machineTypeSelector == null) {
                        machineTypeSelector = new MachineTypeSelector(SingleCylinderMachineRepairActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int selectType) {
                                switch (selectType) {
                                    // Picking a line stores its machineType, or 1 when the server
                                    // sends none. It clears the series and model below it and
                                    // makes the line's number the parent key for the next series
                                    // request; that key is also what the factory-code length rules
                                    // in submitRepair compare against.
                                    case 56:
                                        if (mSingleMachinemodel.getBody().getResultList().get(postion).getMachineType() != null) {
                                            machineType = mSingleMachinemodel.getBody().getResultList().get(postion).getMachineType();
                                        } else {
                                            machineType = 1;
                                        }
                                        mSelectSeriestxtView.setText("");
                                        mSelectModeltxtView.setText("");
                                        seriesParentNum = "";
                                        modelParentNum = "";
                                        seriesParentNum = mSingleMachinemodel.getBody().getResultList().get(postion).getNumber();
                                        mSelectTypetxtView.setText(mSingleMachinemodel.getBody().getResultList().get(postion).getName());
                                        break;
                                    // Picking a series clears the model already chosen and keeps
                                    // the series number as the parent for the model request.
                                    case 57:
                                        mSelectModeltxtView.setText("");
                                        modelParentNum = "";
                                        modelParentNum = mSingleMachinemodel.getBody().getResultList().get(postion).getNumber();
                                        mSelectSeriestxtView.setText(mSingleMachinemodel.getBody().getResultList().get(postion).getName());
                                        break;
                                    // Picking a model records the number that submitSinRepair
                                    // sends both as machineModel and as productCode.
                                    case 58:
                                        machineModel = mSingleMachinemodel.getBody().getResultList().get(postion).getNumber();
                                        mSelectModeltxtView.setText(mSingleMachinemodel.getBody().getResultList().get(postion).getName());
                                        break;
                                    default:
                                        break;
                                }
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, mSingleMachinemodel, diaologType);
                        machineTypeSelector.setTitle("选择产品线");
                        machineTypeSelector.show();

                    } else {
                        // In the reuse branch, level 1, 2 or 3 picks the dialog title. Any other
                        // level leaves the last title in place but still refills and shows the
                        // dialog.
                        switch (level) {
                            case 1:
                                machineTypeSelector.setTitle("选择产品线");
                                machineTypeSelector.changeSinNewLine(mResultListBeans, diaologType, mSingleMachinemodel);
                                break;
                            case 2:
                                machineTypeSelector.setTitle("选择产品系列");
                                machineTypeSelector.changeSinNewLine(mResultListBeans, diaologType, mSingleMachinemodel);
                                break;
                            case 3:
                                machineTypeSelector.setTitle("选择产品型号");
                                machineTypeSelector.changeSinNewLine(mResultListBeans, diaologType, mSingleMachinemodel);
                                break;
                            default:
                                break;
                        }
                        machineTypeSelector.show();
                    }

                    break;
                // Phone lookup reply. The name field is written only when a non-empty user name
                // came back, so a name typed by hand stays when the number is unknown.
                case GET_USER_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (mUserByPhoneMOdel != null && !mUserByPhoneMOdel.getBody().getResult().getUserName().equals("")) {
                        mUserName.setText(mUserByPhoneMOdel.getBody().getResult().getUserName());
                    }
                    break;
                // A matching-chain list has arrived. onViewClicked enforces the order use type
                // (59), matching machine (60), sale model (64), then brand (61), and each choice
                // here clears every field below it in that order.
                case SINGLE_CYLINDER_MACHINE_USE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (machineSinTypeSelector == null) {
                        machineSinTypeSelector = new MachineTypeSelector(SingleCylinderMachineRepairActivity.this, new MachineTypeSelector.ResultHandler() {

                            @Override
                            public void handle(String time, int postion, int selectNewType) {
                                switch (selectNewType) {
                                    // A new use type clears the matching machine, sale model and
                                    // brand, and shows the brand row again. Its id goes to
                                    // typeParentNum, which is the parent for the matching-machine
                                    // request.
                                    case 59:
                                        mSelectMatchingTypeView.setText("");
                                        mSelectSupportingBrandView.setText("");
                                        useTypeId = mSingleCylinderMachineModel.getBody().getResultList().get(postion).getId();
                                        typeParentNum = "";
                                        brandParentNum = "";
                                        sale_matching_type_view.setText("");
                                        saleId = "";
                                        mSelectSupportingBrandrlView.setVisibility(View.VISIBLE);
                                        mSelectAgriculturalMachineryUseView.setText(mSingleCylinderMachineModel.getBody().getResultList().get(postion).getName());
                                        typeParentNum = mSingleCylinderMachineModel.getBody().getResultList().get(postion).getId();
                                        break;
                                    // A new matching machine clears the sale model and brand. Its
                                    // id goes to brandParentNum, which the sale-model request and
                                    // the brand request both pass as matchMachineId.
                                    case 60:
                                        mSelectSupportingBrandView.setText("");
                                        matchMachineId = mSingleCylinderMachineModel.getBody().getResultList().get(postion).getId();
                                        brandParentNum = "";
                                        sale_matching_type_view.setText("");
                                        saleId = "";
                                        mSelectMatchingTypeView.setText(mSingleCylinderMachineModel.getBody().getResultList().get(postion).getName());
                                        brandParentNum = mSingleCylinderMachineModel.getBody().getResultList().get(postion).getId();
                                        break;
                                    case 61:
                                        matchBrandId = mSingleCylinderMachineModel.getBody().getResultList().get(postion).getId();
                                        mSelectSupportingBrandView.setText(mSingleCylinderMachineModel.getBody().getResultList().get(postion).getName());
                                        break;
                                    // The brand row stays visible only when the chosen sale item
                                    // has type 1 and haveNext 1. Otherwise the row is hidden and
                                    // matchBrandId is emptied, so a brand picked under an earlier
                                    // sale model is not posted with this one.
                                    case 64:
                                        saleId = mSingleCylinderMachineModel.getBody().getResultList().get(postion).getId();
                                        sale_matching_type_view.setText(mSingleCylinderMachineModel.getBody().getResultList().get(postion).getName());
                                        if (mSingleCylinderMachineModel.getBody().getResultList().get(postion).getType() == 1 && mSingleCylinderMachineModel.getBody().getResultList().get(postion).getHaveNext() == 1) {
                                            mSelectSupportingBrandrlView.setVisibility(View.VISIBLE);
                                        } else {
                                            mSelectSupportingBrandrlView.setVisibility(View.GONE);
                                            matchBrandId = "";
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, mSingleCylinderMachineModel, diaologType);
                        machineSinTypeSelector.setTitle("选择" + getResources().getString(R.string.user_type));
                        machineSinTypeSelector.show();
                    } else {
                        // The reuse branch is keyed on diaologType rather than level, because this
                        // one dialog serves four request kinds (59, 60, 61, 64), each with its own
                        // title.
                        switch (diaologType) {
                            case 59:
                                machineSinTypeSelector.setTitle("选择" + getResources().getString(R.string.user_type));
                                machineSinTypeSelector.changeConSinLine(mResultListBeanList, diaologType, mSingleCylinderMachineModel);
                                break;
                            case 60:
                                machineSinTypeSelector.setTitle("选择" + getResources().getString(R.string.machine_type));
                                machineSinTypeSelector.changeConSinLine(mResultListBeanList, diaologType, mSingleCylinderMachineModel);
                                break;
                            case 61:
                                machineSinTypeSelector.setTitle("选择配套品牌");
                                machineSinTypeSelector.changeConSinLine(mResultListBeanList, diaologType, mSingleCylinderMachineModel);
                                break;
                            case 64:
                                machineSinTypeSelector.setTitle("选择" + getResources().getString(R.string.sale_type));
                                machineSinTypeSelector.changeConSinLine(mResultListBeanList, diaologType, mSingleCylinderMachineModel);
                                break;
                            default:
                                break;
                        }
                        machineSinTypeSelector.show();
                    }
                    break;
                // The video upload is done: its file id and cover path are kept for the form. If a
                // voice clip is still pending it is uploaded next; otherwise the report is posted
                // at once.
                case SHANGCHUAN_VIDEO_SUCCESS:
                    videoId = String.valueOf(mVideoUploadModel.getBody().getResult().getFileId());
                    coverPath = mVideoUploadModel.getBody().getResult().getCoverPath();
                    if (mIntegerList.contains("3")) {
                        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        MediaType typefile = MediaType.parse("audio/*");
                        File file = new File(audioPath);
                        // Takes the file name after the last slash: "/rec/a1.amr" gives "a1.amr".
                        // An empty path gives an empty name, and the chain then stops with a toast
                        // while submit stays disabled.
                        String fileAudioname = audioPath.substring(audioPath.lastIndexOf("/") + 1, audioPath.length());
                        if (!TextUtils.isEmpty(fileAudioname)) {
                            mbody.addFormDataPart("file", fileAudioname, RequestBody.create(typefile, file));
                            mbody.addFormDataPart("userId", mLoginModel.getUid());
                            RequestBody requestBody = mbody.build();
                            doHttpfileRequest("/file/uploadOneVoiceFile.do?", requestBody);
                        } else {
                            ToastUtils.showLongToast(SingleCylinderMachineRepairActivity.this, "语音不存在");
                        }
                    } else {
                        submitSinRepair();
                    }
                    break;
                case SHANGCHUAN_AUDIO_SUCCESS:
                    audioId = String.valueOf(mAudioModel.getBody().getResult().getFileId());
                    submitSinRepair();
                    break;
                // Reached after a photo upload, or straight from submitRepair when type 3 has no
                // new photos. The chain continues with the video when one is pending, else with
                // the voice clip, else it posts the report.
                case SHANGCHUANTUPIAN_SUCCESS:
                    if (mIntegerList.contains("2")) {
                        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        MediaType typefile = MediaType.parse("video/*");
                        File file = new File(videoPath);
                        String filename = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
                        if (!TextUtils.isEmpty(filename)) {
                            mbody.addFormDataPart("file", filename, RequestBody.create(typefile, file));
                            mbody.addFormDataPart("userId", mLoginModel.getUid());
                            RequestBody requestBody = mbody.build();
                            doHttpfileRequest("file/oneViedeoFileUpoload.do?", requestBody);
                        } else {
                            ToastUtils.showLongToast(SingleCylinderMachineRepairActivity.this, "视频不存在");
                        }
                    } else if (!mIntegerList.contains("2") && mIntegerList.contains("3")) {
                        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        MediaType typefile = MediaType.parse("audio/*");
                        File file = new File(audioPath);
                        String fileAudioname = audioPath.substring(audioPath.lastIndexOf("/") + 1, audioPath.length());
                        if (!TextUtils.isEmpty(fileAudioname)) {
                            mbody.addFormDataPart("file", fileAudioname, RequestBody.create(typefile, file));
                            mbody.addFormDataPart("userId", mLoginModel.getUid());
                            RequestBody requestBody = mbody.build();
                            doHttpfileRequest("/file/uploadOneVoiceFile.do?", requestBody);
                        } else {
                            ToastUtils.showLongToast(SingleCylinderMachineRepairActivity.this, "语音不存在");
                        }
                    } else {
                        submitSinRepair();
                    }
                    break;
                // Any file upload error arrives here. Only the submit button is re-enabled, so a
                // retry starts the chain again from the first check in submitRepair.
                case SHANGCHUANTUPIAN_FAIL:
                    mSubmit.setEnabled(true);

                    break;
                // The new report is saved: its detail screen opens with type 1 and the report id
                // returned by the server, and this form is left through onBackPressed.
                case SUBMIT_REPAIR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mSubmit.setEnabled(true);
                    Intent intentRepairsuccess = new Intent(SingleCylinderMachineRepairActivity.this, SingleCylinderMachineRepairDetailActivity.class);
                    intentRepairsuccess.putExtra("type", 1);
                    intentRepairsuccess.putExtra("id", mThreePackerSuccessModel.getBody().getResult().getReportId());
                    startActivity(intentRepairsuccess);
                    onBackPressed();
                    mSubmit.setEnabled(true);

                    break;
                // An existing report has loaded (type 3). The form is filled from the reply and
                // submit is re-enabled, since initView disabled it until this point.
                case GET_THREEPACKER_REPAIR_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mSubmit.setEnabled(true);
                    // Status 2 turns the whole form read-only and hides submit, so the report can
                    // be viewed but not sent again.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getStatus() == 2) {
                        mRepairtype.setEnabled(false);
                        mRepairtypeTitleView.setEnabled(false);
                        mMachineFacto.setEnabled(false);
                        mMachineCode.setEnabled(false);
                        mUserTell.setEnabled(false);
                        mUserName.setEnabled(false);
                        mDistanceView.setEnabled(false);
                        mSelectTime.setEnabled(false);
                        mSelectArea.setEnabled(false);
                        mUserAreaDetail.setEnabled(false);
                        mSelectSeriesllView.setEnabled(false);
                        mSelectTypellView.setEnabled(false);
                        mSelectModelllView.setEnabled(false);
                        mDescribereason.setEnabled(false);
                        mSubmit.setVisibility(View.GONE);
                    }
                    // The audit panel appears only when the reviewer left a remark; modifyRepair
                    // fills its text further down.
                    if (!TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getApproveReasonRemark())) {
                        mAuditnotpass.setVisibility(View.VISIBLE);
                    }
                    InitMachineImageUtils.repairType(mRepairtype, mThreeSinRepairDetailModel.getBody().getResult().getRepairType());
                    // Repair types 2, 5 and 6 have no mileage row. The mileage check in
                    // submitRepair skips the same three types.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getRepairType() != 2 && mThreeSinRepairDetailModel.getBody().getResult().getRepairType() != 5 && mThreeSinRepairDetailModel.getBody().getResult().getRepairType() != 6) {
                        mDistanceLlView.setVisibility(View.VISIBLE);
                    } else {
                        mDistanceLlView.setVisibility(View.GONE);
                    }
                    // With a factory number on record, the product line, series and model rows can
                    // no longer be changed.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getFactoryNum() != null && !mThreeSinRepairDetailModel.getBody().getResult().getFactoryNum().equals("")) {
                        mSelectModelllView.setEnabled(false);
                        mSelectTypellView.setEnabled(false);
                        mSelectSeriesllView.setEnabled(false);
                    }
                    repairType = mThreeSinRepairDetailModel.getBody().getResult().getRepairType();
                    machineModel = mThreeSinRepairDetailModel.getBody().getResult().getMachineModelNum();
                    mUserName.setText(mThreeSinRepairDetailModel.getBody().getResult().getUserName());
                    mUserTell.setText(mThreeSinRepairDetailModel.getBody().getResult().getMobile());
                    // The address is copied in only for repair types other than 2 and 5.
                    if (repairType != 2) {
                        if (repairType == 5) {
                        } else {
                            mUserAreaDetail.setText(mThreeSinRepairDetailModel.getBody().getResult().getAddress());
                        }
                    }
                    matchMachineId = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getMatchMachineId());
                    mMachineCode.setText(mThreeSinRepairDetailModel.getBody().getResult().getFactoryNum());
                    mDistanceView.setText(mThreeSinRepairDetailModel.getBody().getResult().getExpectedMileage());
                    // An empty buyTime leaves the field blank. A non-empty one is first converted
                    // by TimeUtils.transBuyTimeForDate.
                    mUserTime.setText(TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getBuyTime()) ? "" : TimeUtils.transBuyTimeForDate(mThreeSinRepairDetailModel.getBody().getResult().getBuyTime()));
                    if (!TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getSaleModelName())) {
                        sale_matching_type_view.setText(mThreeSinRepairDetailModel.getBody().getResult().getSaleModelName());

                    } else {
                        // With no sale model name on record, the sale row shows a fixed default
                        // text, so the non-empty check in submitRepair passes.
                        sale_matching_type_view.setText("配套");
                    }
                    // With no factory number, the purchase-time icon switches to the delete
                    // drawable; with one, the icon is hidden. This matches select_time, which
                    // opens the date picker only while the factory code is empty.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getFactoryNum() == null || mThreeSinRepairDetailModel.getBody().getResult().getFactoryNum().equals("")) {
                        mTimeView.setBackground(getResources().getDrawable(R.drawable.delect_parts));
                    } else {
                        mTimeView.setVisibility(View.GONE);
                    }
                    // Splits the existing file ids: "12,15" becomes ["12","15"]. submitSinRepair
                    // later joins them back and appends any ids from a new photo upload.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getFileIds() != null && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getFileIds())) {
                        for (int i = 0; i < mThreeSinRepairDetailModel.getBody().getResult().getFileIds().split(",").length; i++) {
                            feiledfist.add(mThreeSinRepairDetailModel.getBody().getResult().getFileIds().split(",")[i]);
                        }
                    }
                    mSelectTypetxtView.setText(mThreeSinRepairDetailModel.getBody().getResult().getMachineLine());
                    mSelectSeriestxtView.setText(mThreeSinRepairDetailModel.getBody().getResult().getSeriesName());
                    mSelectModeltxtView.setText(mThreeSinRepairDetailModel.getBody().getResult().getMachineModel());
                    // Parent keys are restored from the report, so the user can keep editing the
                    // chains below the saved choices without picking the upper levels again.
                    seriesParentNum = mThreeSinRepairDetailModel.getBody().getResult().getLineNum();
                    typeParentNum = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getUseTypeId());
                    brandParentNum = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getMatchMachineId());
                    if (!TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getDiscription())) {
                        mDescribereason.setText(mThreeSinRepairDetailModel.getBody().getResult().getDiscription());
                    } else {
                        mDescribereason.setText("");
                    }
                    // saleId, machineType and the sale text are restored together, because the
                    // brand request needs saleId and the factory-code rules need machineType.
                    saleId = mThreeSinRepairDetailModel.getBody().getResult().getSaleId();
                    InitMachineImageUtils.showMachineType(mMachinetypeSelect, mThreeSinRepairDetailModel.getBody().getResult().getType());
                    machineType = mThreeSinRepairDetailModel.getBody().getResult().getType();
                    modifyRepair(mThreeSinRepairDetailModel);
                    // The location is stored as "lng,lat": "116.3,39.9" gives lng "116.3" and lat
                    // "39.9". An empty string leaves both coordinates unchanged.
                    if (!mThreeSinRepairDetailModel.getBody().getResult().getMachinaLocation().equals("")) {
                        lat = mThreeSinRepairDetailModel.getBody().getResult().getMachinaLocation().split(",")[1];
                        lng = mThreeSinRepairDetailModel.getBody().getResult().getMachinaLocation().split(",")[0];
                    }
                    mSelectAgriculturalMachineryUseView.setText(mThreeSinRepairDetailModel.getBody().getResult().getUseTypeName());
                    useTypeId = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getUseTypeId());
                    mSelectMatchingTypeView.setText(mThreeSinRepairDetailModel.getBody().getResult().getMatchMachineName());
                    // A saved brand name brings the brand row back with its id. Without one, the
                    // row stays hidden and matchBrandId keeps its earlier value.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getMachineBrandName() == null || TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getMachineBrandName())) {

                        mSelectSupportingBrandrlView.setVisibility(View.GONE);
                    } else {
                        mSelectSupportingBrandrlView.setVisibility(View.VISIBLE);
                        matchBrandId = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getMatchBrandId());
                        mSelectSupportingBrandView.setText(mThreeSinRepairDetailModel.getBody().getResult().getMachineBrandName());
                    }
                    // The media blocks run in the order photos, voice, video. When a report holds
                    // several kinds, the last one sets desType and the description label.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getFilePath().size() > 0) {
                        desType = 1;
                        mDesDetailTxt.setText("文本描述");
                        mAudioLl.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.GONE);
                        // Server photo paths enter picNewList ahead of any photo picked later.
                        // deletePic relies on this order to map a position onto feiledfist or onto
                        // picNotpassNewList.
                        picNewList.addAll(mThreeSinRepairDetailModel.getBody().getResult().getFilePath());
                        if (!mIntegerList.contains("1")) {
                            mIntegerList.add("1");
                        }
                        initUserPicView(picNewList);
                    }
                    // A voice clip is on record: audioId is kept, the length string becomes record
                    // through parseInt, and the remote clip is prepared for playback with the
                    // shared mediaPlayer.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getVoicePath() != null && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getVoicePath())) {
                        desType = 3;
                        mDesDetailTxt.setText("语音描述");
                        if (!mIntegerList.contains("3")) {
                            mIntegerList.add("3");
                        }
                        audioId = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getVoiceId());
                        if (mThreeSinRepairDetailModel.getBody().getResult().getTimeLength() != null && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getTimeLength())) {
                            record = Integer.parseInt(mThreeSinRepairDetailModel.getBody().getResult().getTimeLength());
                            try {
                                mediaPlayer.setDataSource(mThreeSinRepairDetailModel.getBody().getResult().getVoicePath());
                                mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                        mGridView.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.GONE);
                        mAudioLl.setVisibility(View.VISIBLE);
                        mAudioRl.setVisibility(View.VISIBLE);
                        // The re-record and delete controls appear only when the approveReason
                        // string contains "4". In modifyRepair, code 4 marks the description
                        // title.
                        if (!mThreeSinRepairDetailModel.getBody().getResult().getApproveReason().contains("4")) {
                            mEmTvBtn.setVisibility(View.GONE);
                            audio_delet.setVisibility(View.GONE);
                        } else {
                            mEmTvBtn.setVisibility(View.VISIBLE);
                            audio_delet.setVisibility(View.VISIBLE);
                        }
                        if (mThreeSinRepairDetailModel.getBody().getResult().getTimeLength() != null && !mThreeSinRepairDetailModel.getBody().getResult().getTimeLength().equals("")) {
                            mAudioChangdu.setText(mThreeSinRepairDetailModel.getBody().getResult().getTimeLength() + "''");
                        }
                    }
                    // A video counts only when its path and its cover path are both non-empty. The
                    // cover is loaded into the player thumbnail with Glide.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getVideoPath() != null && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getVideoPath()) && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getCoverPath())) {
                        desType = 2;
                        mDesDetailTxt.setText("视频描述");
                        videoId = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getVideoId());
                        coverPath = mThreeSinRepairDetailModel.getBody().getResult().getCoverPath();
                        mGridView.setVisibility(View.GONE);
                        mAudioLl.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.VISIBLE);
                        mVideoRl.setVisibility(View.VISIBLE);
                        if (!mThreeSinRepairDetailModel.getBody().getResult().getApproveReason().contains("4")) {
                            mVideoBtn.setVisibility(View.GONE);
                            mVideoDelet.setVisibility(View.GONE);
                        } else {
                            mVideoBtn.setVisibility(View.VISIBLE);
                            mVideoDelet.setVisibility(View.VISIBLE);
                        }
                        if (!mIntegerList.contains("2")) {
                            mIntegerList.add("2");
                        }
                        mVideoplayer.setUp(mThreeSinRepairDetailModel.getBody().getResult().getVideoPath(), "", 0);
                        Jzvd.setVideoImageDisplayType(2);
                        Glide.with(mVideoplayer.getContext())
                                .load(mThreeSinRepairDetailModel.getBody().getResult().getCoverPath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mVideoplayer.thumbImageView);
                    }
                    break;
                // The update was accepted: a NotPassModel event on EventBus tells subscribers that
                // the report changed, and the form then closes.
                case UPDATE_THREEPACKER_REPAIR_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    EventBus.getDefault().post(new NotPassModel());
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Parsed reply of the phone lookup; read by the GET_USER_SUCCESS case.
     */
    private UserByPhoneMOdel mUserByPhoneMOdel;
    private SingleMachinemodel mSingleMachinemodel;
    /**
     * Current product-chain items. They are cleared and refilled on each reply before the handler
     * passes them to the selector.
     */
    private List<SingleMachinemodel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Current matching-chain items, cleared and refilled the same way for each of the four
     * matching requests.
     */
    private List<SingleCylinderMachineModel.BodyBean.ResultListBean> mResultListBeanList;
    /**
     * Number of the chosen model. It is sent as machineModel and productCode, and it is cleared
     * whenever the repair type or the machine kind changes.
     */
    private String machineModel;
    /**
     * There are two selectors kept across requests: this one for the product chain and
     * machineSinTypeSelector for the matching chain. Each is created on its first reply and
     * refilled afterwards.
     */
    private MachineTypeSelector machineTypeSelector;
    private MachineTypeSelector machineSinTypeSelector;
    private SingleCylinderMachineModel mSingleCylinderMachineModel;
    /**
     * Parent keys for the next request in each chain. seriesParentNum holds the chosen line's
     * number, modelParentNum the chosen series, typeParentNum the use type, and brandParentNum the
     * matching machine.
     */
    private String seriesParentNum = "";
    private String modelParentNum = "";
    private String typeParentNum = "";
    private String brandParentNum = "";
    /**
     * Every photo currently shown: remote paths from a loaded report come first, then local paths
     * picked here. Preview and delete both index into this list.
     */
    private List<String> picNewList;
    private MapSelectPopup mMapSelectPopup;
    /**
     * Coordinates kept as strings and posted unchanged. They are set by the address event or from
     * a loaded report.
     */
    private String lat = "";
    private String lng = "";
    /**
     * Description mode the user picked: 1 for text and photos, 2 for video, 3 for voice.
     * refreshPic reads it to choose what to redraw.
     */
    private int desType = 1;
    /**
     * Local paths of a picked video and of a recorded clip. An empty path means there is nothing
     * of that kind to upload.
     */
    private String videoPath = "";
    private String audioPath = "";
    private String field = "";
    /**
     * Repair kind code set by the repair-type popup. It decides which rows are shown and which
     * checks submitRepair runs.
     */
    private int repairType = 1;
    /**
     * Server ids of the video and the voice clip. "0" means none; the delete buttons put "0" back,
     * and it is posted as is when no media exists.
     */
    private String videoId = "0";
    private String audioId = "0";
    /**
     * level (1 to 3) and diaologType (56 to 61, and 64) are set before each selector request and
     * read when its reply reaches the handler, so the two values must be set before the request is
     * sent.
     */
    private int level;
    private int diaologType;
    /**
     * One player serves both a freshly recorded clip and a clip loaded from a report. It is
     * created in initView and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Voice length in whole seconds, posted as timeLength. It is reset to 0 when the clip is
     * deleted.
     */
    private int record;
    private String coverPath = "";
    /**
     * useTypeId, matchMachineId and matchBrandId are the chosen matching-chain ids posted with the
     * report.
     */
    private String useTypeId;
    private String matchMachineId;
    private String matchBrandId = "";

    /**
     * Reply of the last photo upload. submitSinRepair appends its fileIds to the ids already on
     * the server.
     */
    private ImageUploadModel imageUploadModel;
    /**
     * Ids of photos already on the server for a loaded report, kept in the same order as their
     * paths at the front of picNewList.
     */
    private List<String> feiledfist;
    private String fields;
    /**
     * Media kinds still to upload: "1" photos, "2" video, "3" voice. Each success message in the
     * upload chain reads this list to choose its next step.
     */
    private List<String> mIntegerList = new ArrayList<>();
    private VideoUploadModel mVideoUploadModel;
    private AudioModel mAudioModel;
    private ThreePackerSuccessModel mThreePackerSuccessModel;
    private ThreeSinRepairDetailModel mThreeSinRepairDetailModel;
    /**
     * Reviewer reason codes parsed by modifyRepair from the comma-separated approveReason.
     */
    private List<Integer> reason;
    /**
     * Local paths picked in this session. They are uploaded instead of picNewList only when
     * editing an existing report (type 3).
     */
    private List<String> picNotpassNewList;
    private Record recordModel;
    private YearTimeSelector yearTimeSelector;
    /**
     * 1 for single-cylinder and 2 for multi-cylinder, as set by the machine-kind popup or by the
     * report. It chooses the type query parameter and the factory-code length rule.
     */
    private int machineType = 1;
    private String saleId = "";

    /**
     * The video player's orientation fields are static and shared by every player. While this
     * screen is in front, fullscreen playback stays in portrait.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * The MediaPlayer created in initView is released here so it does not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Stops any playing video, and sets fullscreen back to sensor landscape once the screen leaves
     * the foreground, since these settings are global.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {
        // When an extra is missing, type, id and roleRepair each stay at 0.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            id = intent.getIntExtra("id", 0);
            roleRepair = intent.getIntExtra("roleRepair", 0);
        }
    }

    /**
     * Binds the views, creates the lists that every handler path uses, and wires up recording and
     * the text watchers. It relies on type having been read already, since type decides between
     * loading a report and new-entry mode.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_single_cylinder_machine_repair);
        ButterKnife.bind(this);
        mTitle.setText("动力报修");
        // These lists must exist before any reply or click arrives, because the handler and
        // refreshPic add to them without null checks.
        mResultListBeans = new ArrayList<>();
        mResultListBeanList = new ArrayList<>();
        picNewList = new ArrayList<>();
        reason = new ArrayList<>();
        feiledfist = new ArrayList<>();
        picNotpassNewList = new ArrayList<>();
        mediaPlayer = new MediaPlayer();
        // When voice playback ends, the popup opened by InitMachineImageUtils.audioStart is
        // dismissed.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (InitMachineImageUtils.mConfigurationDescriptionPop != null) {
                    InitMachineImageUtils.mConfigurationDescriptionPop.dismiss();
                }
            }
        });
        // EventBus throws when the same subscriber registers twice, hence the check. Registration
        // is what lets onNotDistMainThread receive the picked address.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // While the record button is held, the ScrollView must not take over the gesture;
        // otherwise a vertical finger move would turn into a scroll. Returning false leaves the
        // button's own touch handling in place.
        mEmTvBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mScrollView.requestDisallowInterceptTouchEvent(false);

                } else {
                    //不允许父控件拦截子控件事件
                    mScrollView.requestDisallowInterceptTouchEvent(true);

                }
                return false;
            }
        });
        // A finished recording becomes the pending voice clip: its path, its length and the "3"
        // flag are set, and the player is prepared for replay.
        mEmTvBtn.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                recordModel = new Record();
                // The length is cut to whole seconds and never drops below 1: 0.4 s gives 1, and
                // 3.7 s gives 3.
                recordModel.setSecond((int) seconds <= 0 ? 1 : (int) seconds);
                recordModel.setPath(filePath);
                recordModel.setPlayed(false);
                if (recordModel != null && recordModel.getPath() != null && !TextUtils.isEmpty(recordModel.getPath())) {
                    mAudioRl.setVisibility(View.VISIBLE);
                    audioPath = recordModel.getPath();
                    mAudioChangdu.setText(recordModel.getSecond() <= 0 ? "1''" : recordModel.getSecond() + "''");
                    record = recordModel.getSecond();
                    try {
                        // reset returns the player to its idle state, since setDataSource is not
                        // allowed while a previous clip is still prepared.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audioPath);
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }

                    if (!mIntegerList.contains("3")) {
                        mIntegerList.add("3");
                    }
                } else {
                    mAudioRl.setVisibility(View.GONE);
                }
            }
        });
        // Type 3 shows an existing report: submit stays disabled until the detail reply fills the
        // form, and the description field uses the detail variant of word detection.
        if (type == 3) {
            mTitle.setText("报修详情");
            mSubmit.setEnabled(false);
            WordDetectionUtils.wordDetectionDEtail(mDescribereason, this, null, 150, 0);
            doHttpRequestThreeServices("powerReport/getPowerReportInfoById.do?reportId=" + ((long) id), null);
        } else {
            WordDetectionUtils.wordDetection(mDescribereason, this, null, 150, 0);
            // In new-entry mode, typing the 11th digit of a phone number triggers a user lookup,
            // which may prefill the name.
            mUserTell.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (mUserTell.getText().toString().length() == 11) {
                        doHttpRequestThreeServices("user/getUsersByMobile.do?mobile=" + mUserTell.getText().toString() + "&roleId=8", null);
                    }
                }
            });
        }
        mDistanceView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns once the estimated mileage passes 100, so "120" shows the toast. A lone
                // "." is skipped because Double.parseDouble rejects it.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                    if (Double.parseDouble(s.toString()) > 100) {
                        ToastUtils.showLongToast(SingleCylinderMachineRepairActivity.this, "外出里程已超过100km，请上传外出申请！");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Left empty: this screen issues no lock-car requests.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * Shared path for every request that is not a file upload. It shows the progress dialog, then
     * routes the reply by URL substring, so each URL here must match the one the caller built.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.repair-platform.example:3589/platform_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // All three product-chain levels parse to the same model and reuse one message;
                // the handler tells them apart by level.
                if (url.contains("machineModel/getMachineModels.do?")
                        || url.contains("product/getProducts.do?")
                        || url.contains("model/getModels.do?")) {
                    mResultListBeans.clear();
                    mSingleMachinemodel = gson.fromJson(result, SingleMachinemodel.class);
                    mResultListBeans.addAll(mSingleMachinemodel.getBody().getResultList());
                    handler.sendEmptyMessage(SINGLE_CYLINDER_MACHINE_LEVE_ONE_SUCCESS);

                } else if (url.contains("user/getUsersByMobile.do?")) {
                    // The handler checks only the user name, so the reply is expected to carry a
                    // body and a result.
                    mUserByPhoneMOdel = gson.fromJson(result, UserByPhoneMOdel.class);
                    handler.sendEmptyMessage(GET_USER_SUCCESS);
                } else if (url.contains("matchMachine/getUseType.do?")
                        || url.contains("matchMachine/getMatchMachine.do?")
                        || url.contains("matchMachine/getMatchBrand.do?")
                        || url.contains("matchMachine/getSaleModel.do?")) {
                    // All four matching-chain requests share this model and message; the handler
                    // tells them apart by diaologType.
                    mResultListBeanList.clear();
                    mSingleCylinderMachineModel = gson.fromJson(result, SingleCylinderMachineModel.class);
                    mResultListBeanList.addAll(mSingleCylinderMachineModel.getBody().getResultList());
                    handler.sendEmptyMessage(SINGLE_CYLINDER_MACHINE_USE_SUCCESS);
                } else if (url.contains("powerReport/savePowerReport.do?")) {
                    mThreePackerSuccessModel = gson.fromJson(result, ThreePackerSuccessModel.class);
                    handler.sendEmptyMessage(SUBMIT_REPAIR_SUCCESS);
                } else if (url.contains("powerReport/getPowerReportInfoById.do?")) {
                    // An IllegalStateException thrown by Gson is swallowed here, and the detail
                    // message is sent either way.
                    try {
                        mThreeSinRepairDetailModel = gson.fromJson(result, ThreeSinRepairDetailModel.class);
                    } catch (IllegalStateException exception) {

                    }

                    handler.sendEmptyMessage(GET_THREEPACKER_REPAIR_DETAIL_SUCCESS);
                } else if (url.contains("powerReport/updatePowerReport.do?")) {
                    handler.sendEmptyMessage(UPDATE_THREEPACKER_REPAIR_DETAIL_SUCCESS);
                }
            }

            // A failed phone lookup only closes the dialog, with no toast. Any other failure shows
            // the error text and re-enables submit through the handler.
            @Override
            public void onError(String errStr) {
                if (url.contains("user/getUsersByMobile.do?")) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();
                        }
                    });
                } else {
                    onUiThreadToast(errStr);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mSubmit.setEnabled(true);
                        }
                    });
                }
            }

            // Expired login: every activity is closed, and RegularExpressionUtils.tokenOut
            // receives the error text.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SingleCylinderMachineRepairActivity.this, tokenError);
            }
        });
    }

    /**
     * One click handler for every bound control. The selector cases set level and diaologType
     * before firing the request whose reply opens the dialog.
     */
    @OnClick({R.id.back_rl, R.id.auditnotpass_error_view, R.id.submit, R.id.user_time, R.id.select_area_detail, R.id.select_typell_view, R.id.select_seriesll_view, R.id.select_modelll_view,
            R.id.repairtype_title_view, R.id.add_pic, R.id.select_agricultural_machinery_use_view, R.id.select_matching_type_view, R.id.select_supporting_brand_view, R.id.em_tv_btn, R.id.des_detail_txt, R.id.audio_rl, R.id.audio_delet,
            R.id.video_delet, R.id.video_btn, R.id.select_time, R.id.time_delet, R.id.user_area_detail, R.id.machinetype_select, R.id.sale_matching_type_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repairtype_title_view:
                showpopupwindow();
                break;
            case R.id.back_rl:
                onBackPressed();
                break;
            // The purchase-date picker is built once and reused. Its range strings are today's
            // date, made from the TimeUtils.getTime() parts, and 2010-12-31.
            case R.id.user_time:
                if (yearTimeSelector == null) {
                    yearTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mTimeView.setBackground(getResources().getDrawable(R.drawable.delect_parts));
                            mUserTime.setText(time);
                        }
                    }, TimeUtils.getTime().get(0) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), "2010-12-31", 1);
                    yearTimeSelector.show();
                } else {
                    yearTimeSelector.show();

                }
                break;
            case R.id.des_detail_txt:
                showpopupwindowAudio(21);
                break;
            // Same picker, but it opens only while no factory code is entered.
            case R.id.select_time:
                if (TextUtils.isEmpty(mMachineCode.getText().toString())) {
                    if (yearTimeSelector == null) {
                        yearTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                mTimeView.setBackground(getResources().getDrawable(R.drawable.delect_parts));
                                mUserTime.setText(time);
                            }
                        }, TimeUtils.getTime().get(0) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2), "2010-12-31", 1);
                        yearTimeSelector.show();
                    } else {
                        yearTimeSelector.show();

                    }
                }
                break;
            // The location row opens SelectAddressActivity. When an address is already shown, its
            // coordinates and text go along with type 1 so the picker starts there; otherwise type
            // 0 is sent. The chosen place comes back as a RepairAddressModel event.
            case R.id.user_area_detail:
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkPermission(SingleCylinderMachineRepairActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            if (!TextUtils.isEmpty(mUserAreaDetail.getText().toString())) {
                                Intent intentloacation = new Intent(SingleCylinderMachineRepairActivity.this, SelectAddressActivity.class);
                                intentloacation.putExtra("taskLat", lat);
                                intentloacation.putExtra("taskLng", lng);
                                intentloacation.putExtra("type", 1);
                                intentloacation.putExtra("taskaddress", mUserAreaDetail.getText().toString());
                                startActivity(intentloacation);
                            } else {
                                Intent intentloacation = new Intent(SingleCylinderMachineRepairActivity.this, SelectAddressActivity.class);
                                intentloacation.putExtra("type", 0);
                                startActivity(intentloacation);
                            }
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(SingleCylinderMachineRepairActivity.this, getResources().getString(R.string.location));
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(SingleCylinderMachineRepairActivity.this, getResources().getString(R.string.location));
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(mUserAreaDetail.getText().toString())) {
                        Intent intentloacation = new Intent(SingleCylinderMachineRepairActivity.this, SelectAddressActivity.class);
                        intentloacation.putExtra("taskLat", lat);
                        intentloacation.putExtra("taskLng", lng);
                        intentloacation.putExtra("type", 1);
                        intentloacation.putExtra("taskaddress", mUserAreaDetail.getText().toString());
                        startActivity(intentloacation);
                    } else {
                        Intent intentloacation = new Intent(SingleCylinderMachineRepairActivity.this, SelectAddressActivity.class);
                        intentloacation.putExtra("type", 0);
                        startActivity(intentloacation);
                    }
                }
                break;
            // The model list needs a series first. It is requested with the series number as
            // parent, and its reply goes to case 58.
            case R.id.select_modelll_view:
                if (TextUtils.isEmpty(mSelectSeriestxtView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请选择产品系列");
                } else {
                    level = 3;
                    diaologType = 58;
                    doHttpRequestThreeServices("model/getModels.do?productNum=" + modelParentNum, null);
                }
                break;
            // The series list needs a line first. It is requested with the line number as parent,
            // and its reply goes to case 57.
            case R.id.select_seriesll_view:
                if (TextUtils.isEmpty(mSelectTypetxtView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请选择产品线");
                } else {
                    level = 2;
                    diaologType = 57;
                    doHttpRequestThreeServices("product/getProducts.do?machineModelNum=" + seriesParentNum, null);
                }
                break;
            // The line list is always requested at level 1 with the fixed machineType=4 query,
            // whatever machine kind is selected.
            case R.id.select_typell_view:
                level = 1;
                diaologType = 56;
                doHttpRequestThreeServices("machineModel/getMachineModels.do?level=1&machineType=4", null);
                break;
            case R.id.machinetype_select:
                showpopupwindowAudio(24);
                break;
            case R.id.submit:
                // Before validation, this drops media flags that have nothing left to upload. A
                // video or clip already on the server has an id but no local path, so its flag is
                // dropped and no upload runs, yet videoId or audioId is still posted with the
                // form.
                if ((picNewList.size() == 0) && (picNotpassNewList.size() == 0)) {
                    mIntegerList.remove("1");
                }
                if (TextUtils.isEmpty(videoPath)) {
                    mIntegerList.remove("2");
                }
                if (TextUtils.isEmpty(audioPath)) {
                    mIntegerList.remove("3");
                }
                submitRepair(desType);
                break;
            // Clears the purchase date and restores the plain icon.
            case R.id.time_delet:
                mUserTime.setText("");
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                break;
            // Deleting the video resets its id to "0", clears its path and cover, and drops the
            // "2" flag.
            case R.id.video_delet:
                videoPath = "";
                coverPath = "";
                videoId = "0";
                mIntegerList.remove("2");
                mVideoRl.setVisibility(View.GONE);
                break;
            // The use-type list has no parent key and can always be requested.
            case R.id.select_agricultural_machinery_use_view:
                diaologType = 59;
                doHttpRequestThreeServices("matchMachine/getUseType.do?", null);
                break;
            // The brand list needs a sale model first. Its type parameter is 2 for multi-cylinder
            // and 1 otherwise, brandParentNum goes as matchMachineId, and saleId is sent
            // alongside.
            case R.id.select_supporting_brand_view:
                if (TextUtils.isEmpty(sale_matching_type_view.getText().toString())) {
                    ToastUtils.showLongToast(this, "请选择" + getResources().getString(R.string.sale_type));
                } else {
                    diaologType = 61;
                    if (machineType == 2) {
                        doHttpRequestThreeServices("matchMachine/getMatchBrand.do?matchMachineId=" + brandParentNum + "&type=2&saleId=" + saleId, null);
                    } else {
                        doHttpRequestThreeServices("matchMachine/getMatchBrand.do?matchMachineId=" + brandParentNum + "&type=1&saleId=" + saleId, null);
                    }
                }
                break;

            // The matching-machine list needs a use type first and is filtered by typeParentNum
            // and the machine kind.
            case R.id.select_matching_type_view:
                if (TextUtils.isEmpty(mSelectAgriculturalMachineryUseView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请选择" + getResources().getString(R.string.user_type));
                } else {
                    diaologType = 60;
                    if (machineType == 2) {
                        doHttpRequestThreeServices("matchMachine/getMatchMachine.do?useTypeId=" + typeParentNum + "&type=2", null);
                    } else {
                        doHttpRequestThreeServices("matchMachine/getMatchMachine.do?useTypeId=" + typeParentNum + "&type=1", null);
                    }
                }
                break;
            // The sale-model list needs a matching machine first and is filtered by brandParentNum
            // and the machine kind.
            case R.id.sale_matching_type_view:
                if (TextUtils.isEmpty(mSelectMatchingTypeView.getText().toString())) {
                    ToastUtils.showLongToast(this, "请选择" + getResources().getString(R.string.machine_type));
                } else {
                    diaologType = 64;
                    if (machineType == 2) {
                        doHttpRequestThreeServices("matchMachine/getSaleModel.do?matchMachineId=" + brandParentNum + "&type=2", null);
                    } else {
                        doHttpRequestThreeServices("matchMachine/getSaleModel.do?matchMachineId=" + brandParentNum + "&type=1", null);
                    }
                }
                break;
            // The photo picker's limit is 4 minus the photos already shown, so 1 shown allows 3
            // more. initUserPicView hides this button at 4.
            case R.id.add_pic:
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkMorePermissions(SingleCylinderMachineRepairActivity.this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            ImageUtils.selectPic(SingleCylinderMachineRepairActivity.this, 4- picNewList.size(), PictureMimeType.ofImage());
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(SingleCylinderMachineRepairActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(SingleCylinderMachineRepairActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    ImageUtils.selectPic(SingleCylinderMachineRepairActivity.this, 4- picNewList.size(), PictureMimeType.ofImage());
                }

                break;
            // Only one video can be picked; refreshPic treats any uncompressed item as the video.
            case R.id.video_btn:
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkMorePermissions(SingleCylinderMachineRepairActivity.this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            ImageUtils.selectPic(SingleCylinderMachineRepairActivity.this, 1, PictureMimeType.ofVideo());
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(SingleCylinderMachineRepairActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(SingleCylinderMachineRepairActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    ImageUtils.selectPic(SingleCylinderMachineRepairActivity.this, 1, PictureMimeType.ofVideo());
                }

                break;
            // Deleting the voice clip clears its path, its id and its length, and drops the "3"
            // flag.
            case R.id.audio_delet:
                mAudioRl.setVisibility(View.GONE);
                audioPath = "";
                audioId = "0";
                record = 0;
                mIntegerList.remove("3");
                break;
            // Plays the prepared clip only when it is not already playing, and shows the playback
            // popup, which the completion listener closes.
            case R.id.audio_rl:
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    InitMachineImageUtils.audioStart(this, mAudioLl);
                }
                break;

        }

    }

    /**
     * Leaving by back also finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Opens the repair-type popup (MapSelectPopup kind 7) at the bottom, dimming the window to
     * alpha 0.4 until it is dismissed. Each option sets repairType, shows the rows that type
     * needs, and clears the contact, product and matching fields so nothing chosen under the old
     * type carries over.
     */
    private void showpopupwindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(this, 7);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.machine_code_title_view), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                // repairType 1 shows the mileage, purchase-time and address rows.
                mRepairtype.setText("外出(本地用户)");
                repairType = 1;
                mDistanceLlView.setVisibility(View.VISIBLE);
                mSelectTime.setVisibility(View.VISIBLE);
                mSelectAreaDetail.setVisibility(View.VISIBLE);
                mUserAreaDetail.setText("");
                mSelectTypetxtView.setText("");
                mSelectSeriestxtView.setText("");
                mSelectModeltxtView.setText("");
                mDistanceView.setText("");
                mUserName.setText("");
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                mUserTell.setText("");
                mSelectAgriculturalMachineryUseView.setText("");
                mSelectMatchingTypeView.setText("");
                mSelectSupportingBrandView.setText("");
                sale_matching_type_view.setText("");
                saleId = "";
                seriesParentNum = "";
                modelParentNum = "";
                machineModel = "";
                useTypeId = "";
                matchMachineId = "";
                matchBrandId = "";
                mUserTime.setText("");
                mMachineCode.setText("");
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {

                // repairType 3 matches 1 except that the purchase-time row is hidden.
                mRepairtype.setText("库存车维修");
                repairType = 3;
                mDistanceLlView.setVisibility(View.VISIBLE);
                mSelectTime.setVisibility(View.GONE);
                mSelectAreaDetail.setVisibility(View.VISIBLE);
                mUserArea.setText("");
                mUserAreaDetail.setText("");
                mSelectTypetxtView.setText("");
                mSelectSeriestxtView.setText("");
                mSelectModeltxtView.setText("");
                mDistanceView.setText("");
                mUserName.setText("");
                mSelectAgriculturalMachineryUseView.setText("");
                mSelectMatchingTypeView.setText("");
                mSelectSupportingBrandView.setText("");
                sale_matching_type_view.setText("");
                saleId = "";
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                mUserTell.setText("");
                seriesParentNum = "";
                modelParentNum = "";
                machineModel = "";
                useTypeId = "";
                matchMachineId = "";
                matchBrandId = "";
                mMachineCode.setText("");
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int type) {

                // repairType 2 hides the mileage and address rows, so submitRepair skips those two
                // checks.
                mRepairtype.setText("到店(本地用户)");
                repairType = 2;
                mDistanceLlView.setVisibility(View.GONE);
                mSelectTime.setVisibility(View.VISIBLE);
                mSelectArea.setVisibility(View.GONE);
                mSelectAreaDetail.setVisibility(View.GONE);
                mUserArea.setText("");
                mUserAreaDetail.setText("");
                mSelectTypetxtView.setText("");
                mSelectSeriestxtView.setText("");
                mSelectModeltxtView.setText("");
                mUserName.setText("");
                mSelectAgriculturalMachineryUseView.setText("");
                mSelectMatchingTypeView.setText("");
                mSelectSupportingBrandView.setText("");
                sale_matching_type_view.setText("");
                saleId = "";
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                mUserTell.setText("");
                seriesParentNum = "";
                modelParentNum = "";
                machineModel = "";
                useTypeId = "";
                matchMachineId = "";
                matchBrandId = "";
                mUserTime.setText("");
                mMachineCode.setText("");
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int type) {

                // repairType 4 shows the same rows as repairType 1.
                mRepairtype.setText("外出(跨区用户)");
                repairType = 4;
                mDistanceLlView.setVisibility(View.VISIBLE);
                mSelectTime.setVisibility(View.VISIBLE);
                mSelectAreaDetail.setVisibility(View.VISIBLE);
                mUserArea.setText("");
                mUserAreaDetail.setText("");
                mSelectTypetxtView.setText("");
                mSelectSeriestxtView.setText("");
                mSelectModeltxtView.setText("");
                mDistanceView.setText("");
                mUserName.setText("");
                mSelectAgriculturalMachineryUseView.setText("");
                mSelectMatchingTypeView.setText("");
                mSelectSupportingBrandView.setText("");
                sale_matching_type_view.setText("");
                saleId = "";
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                mUserTell.setText("");
                seriesParentNum = "";
                modelParentNum = "";
                machineModel = "";
                useTypeId = "";
                matchMachineId = "";
                matchBrandId = "";
                mUserTime.setText("");
                mMachineCode.setText("");
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowSongjian() {

                // repairType 6 shows the same rows as repairType 2.
                mRepairtype.setText("寄件维修");
                repairType = 6;
                mDistanceLlView.setVisibility(View.GONE);
                mSelectTime.setVisibility(View.VISIBLE);
                mSelectArea.setVisibility(View.GONE);
                mSelectAreaDetail.setVisibility(View.GONE);
                mUserArea.setText("");
                mUserAreaDetail.setText("");
                mSelectTypetxtView.setText("");
                mSelectSeriestxtView.setText("");
                mSelectModeltxtView.setText("");
                mUserName.setText("");
                mSelectAgriculturalMachineryUseView.setText("");
                mSelectMatchingTypeView.setText("");
                mSelectSupportingBrandView.setText("");
                sale_matching_type_view.setText("");
                saleId = "";
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                mUserTell.setText("");
                seriesParentNum = "";
                modelParentNum = "";
                machineModel = "";
                useTypeId = "";
                matchMachineId = "";
                matchBrandId = "";
                mUserTime.setText("");
                mMachineCode.setText("");
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliCancle() {

                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

                // repairType 5 shows the same rows as repairType 2.
                mRepairtype.setText("到店(跨区用户)");
                repairType = 5;
                mDistanceLlView.setVisibility(View.GONE);
                mSelectTime.setVisibility(View.VISIBLE);
                mSelectArea.setVisibility(View.GONE);
                mSelectAreaDetail.setVisibility(View.GONE);
                mUserArea.setText("");
                mUserAreaDetail.setText("");
                mSelectTypetxtView.setText("");
                mSelectSeriestxtView.setText("");
                mSelectModeltxtView.setText("");
                mUserName.setText("");
                mSelectAgriculturalMachineryUseView.setText("");
                mSelectMatchingTypeView.setText("");
                mSelectSupportingBrandView.setText("");
                sale_matching_type_view.setText("");
                saleId = "";
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                mUserTell.setText("");
                seriesParentNum = "";
                modelParentNum = "";
                machineModel = "";
                useTypeId = "";
                matchMachineId = "";
                matchBrandId = "";
                mUserTime.setText("");
                mMachineCode.setText("");
                mMapSelectPopup.dismiss();
            }
        });

        // Full opacity comes back however the popup closes, cancel included.
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Reuses MapSelectPopup for two choices: kind 21 picks the description mode and kind 24 the
     * machine kind. Only the first three option callbacks and cancel act here; the rest are left
     * empty.
     */
    private void showpopupwindowAudio(int type) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(this, type);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.machine_code_title_view), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                // For kind 21 this option shows text and photos. For kind 24 it selects
                // single-cylinder and clears the product chain, so no line chosen under the other
                // kind is kept.
                switch (type) {
                    case 21:
                        mDesDetailTxt.setText("文本描述");
                        desType = 1;
                        mDescribereason.setVisibility(View.VISIBLE);
                        mGridView.setVisibility(View.VISIBLE);
                        mAudioLl.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.GONE);
                        break;
                    case 24:
                        mMachinetypeSelect.setText("单缸机");
                        machineType = 1;
                        mSelectTypetxtView.setText("");
                        mSelectSeriestxtView.setText("");
                        mSelectModeltxtView.setText("");
                        seriesParentNum = "";
                        modelParentNum = "";
                        machineModel = "";
                        break;
                    default:
                        break;
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {
                switch (type) {
                    case 21:

                        mDesDetailTxt.setText("视频描述");
                        desType = 2;
                        mGridView.setVisibility(View.GONE);
                        mAudioLl.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.VISIBLE);
                        // The video row comes back only when a server video id is held. A freshly
                        // picked local video is shown by refreshPic instead.
                        if (!TextUtils.isEmpty(videoId) && !TextUtils.equals(videoId, "0")) {
                            mVideoRl.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int i) {
                switch (type) {
                    case 21:
                        mDesDetailTxt.setText("语音描述");
                        desType = 3;
                        mGridView.setVisibility(View.GONE);
                        mAudioLl.setVisibility(View.VISIBLE);
                        mVideoLl.setVisibility(View.GONE);
                        // The voice row comes back only when a server voice id is held; a new
                        // recording shows it from the recorder callback.
                        if (!TextUtils.isEmpty(audioId) && !TextUtils.equals(audioId, "0")) {
                            mAudioRl.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Multi-cylinder clears the product chain in the same way as the
                    // single-cylinder choice.
                    case 24:
                        mMachinetypeSelect.setText("多缸机");
                        machineType = 2;
                        mSelectTypetxtView.setText("");
                        mSelectSeriestxtView.setText("");
                        mSelectModeltxtView.setText("");
                        seriesParentNum = "";
                        modelParentNum = "";
                        machineModel = "";
                        break;
                    default:
                        break;
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int i) {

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
     * Request code 188 is read as the media picker's result. Other codes and non-OK results are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                    refreshPic(select);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An item counts as a photo only when the picker compressed it; its compressed path goes into
     * both photo lists. Any other item becomes the video path and replaces an earlier one. Only
     * the view for the current desType is redrawn.
     */
    private void refreshPic(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                picNotpassNewList.add(compressPath);
                picNewList.add(compressPath);
                if (!mIntegerList.contains("1")) {
                    mIntegerList.add("1");
                }
            } else {
                videoPath = localMedia.getPath();
                if (!mIntegerList.contains("2")) {
                    mIntegerList.add("2");
                }
            }
        }
        if (desType == 1) {
            if (picNewList.size() > 0) {
                initUserPicView(picNewList);
            }
        } else if (desType == 2) {
            if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
                mGridView.setVisibility(View.GONE);
                mVideoRl.setVisibility(View.VISIBLE);
                mVideoplayer.setUp(videoPath, "", 0);
                Jzvd.setVideoImageDisplayType(2);
                Glide.with(this).load(videoPath).into(mVideoplayer.thumbImageView);
            }
        }
    }

    /**
     * The address picked in SelectAddressActivity arrives here on the main thread and becomes the
     * posted coordinates and address text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RepairAddressModel event) {
        mUserAreaDetail.setFocusable(false);
        lat = String.valueOf(event.getMyLat());
        lng = String.valueOf(event.getMylng());
        mUserAreaDetail.setText(event.getAddress());
    }

    /**
     * Rebuilds the photo strip from scratch: all views are removed, the add button goes back
     * first, then one tile is added per path. Each tile's index sits in its hidden post text, so
     * delete and preview read the position at click time.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserPicView(List<String> mPicList) {


        LayoutInflater inflater = getLayoutInflater();
        addPicLayout.removeAllViews();
        addPicLayout.addView(addPic);
        if (mPicList.size() == 4) {
            addPic.setVisibility(View.GONE);
        } else {
            addPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = view.findViewById(R.id.pic_iv);
            ImageView pho_delet = view.findViewById(R.id.pho_delet);
            TextView post = view.findViewById(R.id.post);
            addPicLayout.addView(view);
            post.setText("" + i);
            // Glide refuses to start a load for a destroyed activity, so images are skipped once
            // the screen is gone.
            if (!isDestroyed()) {
                Glide.with(mContext)
                        .load(mPicList.get(i))
                        .apply(InitMachineStatusUtils.getOptions())
                        .into(pic_iv);
            }
            pho_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deletePic(Integer.parseInt(post.getText().toString()));
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), SingleCylinderMachineRepairActivity.this, picNewList,"");
                }
            });
        }
    }

    /**
     * 删除图片
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition) {
        // In type 3, picNewList holds server photos first and new picks after them. A server photo
        // is therefore removed from feiledfist at the same index, and a new one from
        // picNotpassNewList at the index minus the server count: with two server photos and one
        // new, deleting index 2 removes picNotpassNewList[0].
        if (type == 3) {
            if (mThreeSinRepairDetailModel.getBody().getResult().getFilePath().contains(picNewList.get(mPosition))) {
                feiledfist.remove(mPosition);
            } else {
                picNotpassNewList.remove(mPosition - feiledfist.size());
            }
        }
        picNewList.remove(mPosition);
        // With no photos left, the "1" flag is dropped so the upload chain skips photos.
        if (picNewList.size() == 0) {
            mIntegerList.remove("1");
        }
        initUserPicView(picNewList);
    }

    /**
     * 提交维修数据
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitRepair(int typeUp) {
        // Checks the fields in a fixed order and stops at the first gap with a toast. Only when
        // every check passes is submit disabled and the upload chain started.
        if (TextUtils.isEmpty(mRepairtype.getText().toString())) {
            toastLong(this, "请选择维修类型");
        } else if (TextUtils.isEmpty(mUserTell.getText().toString())) {
            toastLong(this, "请输入联系人电话");
        } else if (!TextUtils.isEmpty(mUserTell.getText().toString()) && mUserTell.getText().toString().length() < 11) {
            toastLong(this, "请输入正确的电话");
        } else if (TextUtils.isEmpty(mUserName.getText().toString())) {
            toastLong(this, "请输入联系人姓名");
        } else if (repairType != 6 && repairType != 2 && repairType != 5 && TextUtils.isEmpty(mDistanceView.getText().toString())) {
            toastLong(this, "请输入预估里程");
        } else if (repairType != 6 && repairType != 5 && repairType != 2 && TextUtils.isEmpty(mUserAreaDetail.getText().toString())) {
            toastLong(this, "请完善农机位置");
        } else if (TextUtils.isEmpty(mSelectTypetxtView.getText().toString())) {
            toastLong(this, "请选择产品线");
        } else if (TextUtils.isEmpty(mSelectSeriestxtView.getText().toString())) {
            toastLong(this, "请选择产品系列");
        } else if (TextUtils.isEmpty(mSelectModeltxtView.getText().toString())) {
            toastLong(this, "请选择产品型号");
        } else if (!TextUtils.isEmpty(mMachineCode.getText().toString()) && seriesParentNum.equals("602") && mMachineCode.getText().toString().length() != 10) {
            toastLong(this, "请检查出厂编号位数");
        } else if (!TextUtils.isEmpty(mMachineCode.getText().toString()) && seriesParentNum.equals("607") && (mMachineCode.getText().toString().length() != 8 && mMachineCode.getText().toString().length() != 9)) {
            toastLong(this, "请检查出厂编号位数");
        } else if (!TextUtils.isEmpty(mMachineCode.getText().toString()) && machineType == 2 && mMachineCode.getText().toString().length() != 8) {
            toastLong(this, "请检查出厂编号位数");
        } else if (!TextUtils.isEmpty(mMachineCode.getText().toString()) && machineType == 1 && !seriesParentNum.equals("607") && !seriesParentNum.equals("602") && mMachineCode.getText().toString().length() != 10) {
            toastLong(this, "请检查出厂编号位数");
        } else if (TextUtils.isEmpty(mSelectAgriculturalMachineryUseView.getText().toString())) {
            toastLong(this, "请选择" + getResources().getString(R.string.user_type));
        } else if (TextUtils.isEmpty(mSelectMatchingTypeView.getText().toString())) {
            toastLong(this, "请选择" + getResources().getString(R.string.machine_type));
        } else if (TextUtils.isEmpty(sale_matching_type_view.getText().toString())) {
            toastLong(this, "请选择" + getResources().getString(R.string.sale_type));
        } else if (TextUtils.isEmpty(mDescribereason.getText().toString())) {
            ToastUtils.showLongToast(this, "请完善故障描述");
        } else {
            // Submit stays disabled until the chain ends in a success message or
            // SHANGCHUANTUPIAN_FAIL.
            mSubmit.setEnabled(false);

            if (mIntegerList.contains("1") && picNewList.size() > 0) {
                MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                File file = null;
                MediaType typefile = MediaType.parse("image/*");
                // When editing, only photos picked in this session are sent, since server photos
                // already have ids in feiledfist. With none new, the chain jumps straight to
                // SHANGCHUANTUPIAN_SUCCESS.
                if (type == 3) {
                    if (picNotpassNewList.size() > 0) {
                        for (int i = 0; i < picNotpassNewList.size(); i++) {
                            file = new File(picNotpassNewList.get(i));
                            // Each image is decoded with ImageUtils.getBitmapOption(3) and written
                            // back over its own file before being attached as a "file" part.
                            Bitmap bitmap = BitmapFactory.decodeFile(picNotpassNewList.get(i), ImageUtils.getBitmapOption(3));
                            ImageUtils.saveImage(bitmap, file);
                            mbody.addFormDataPart("file", file.getName(), RequestBody.create(typefile, file));
                        }
                    } else {
                        handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                    }
                } else {
                    for (int i = 0; i < picNewList.size(); i++) {
                        file = new File(picNewList.get(i));
                        Bitmap bitmap = BitmapFactory.decodeFile(picNewList.get(i), ImageUtils.getBitmapOption(3));
                        ImageUtils.saveImage(bitmap, file);
                        mbody.addFormDataPart("file", file.getName(), RequestBody.create(typefile, file));
                    }
                }
                // Only the last file is checked for existence. file is still null when the
                // no-new-photos shortcut was taken, so no request is sent from here.
                if (file != null) {
                    if (!file.exists()) {
                        ToastUtils.showLongToast(SingleCylinderMachineRepairActivity.this, "文件不存在");
                        mSubmit.setEnabled(true);
                    } else {
                        mbody.addFormDataPart("userId", "");
                        mbody.addFormDataPart("dispatchId", "");
                        RequestBody requestBody = mbody.build();
                        doHttpfileRequest("file/manyFileUpload.do?", requestBody);
                    }
                }
            } else if ((!mIntegerList.contains("1") || (mIntegerList.contains("1") && picNewList.size() == 0)) && mIntegerList.contains("2")) {
                //上传视频
                MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // No photos are to be sent and a video is pending, so the video is uploaded; its
                // success message decides whether the voice clip follows.
                MediaType typefile = MediaType.parse("video/*");
                File file = new File(videoPath);
                String filename = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
                if (!TextUtils.isEmpty(filename)) {
                    mbody.addFormDataPart("file", filename, RequestBody.create(typefile, file));
                    mbody.addFormDataPart("userId", mLoginModel.getUid());
                    RequestBody requestBody = mbody.build();
                    doHttpfileRequest("file/oneViedeoFileUpoload.do?", requestBody);
                } else {
                    ToastUtils.showLongToast(SingleCylinderMachineRepairActivity.this, "视频不存在");
                }
            } else if (mIntegerList.contains("3")) {
                //上传语音
                MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Only a voice clip is pending; its success message posts the report directly.
                MediaType typefile = MediaType.parse("audio/*");
                File file = new File(audioPath);
                String fileAudioname = audioPath.substring(audioPath.lastIndexOf("/") + 1, audioPath.length());
                if (!TextUtils.isEmpty(fileAudioname)) {
                    mbody.addFormDataPart("file", fileAudioname, RequestBody.create(typefile, file));
                    mbody.addFormDataPart("userId", mLoginModel.getUid());
                    RequestBody requestBody = mbody.build();
                    doHttpfileRequest("/file/uploadOneVoiceFile.do?", requestBody);
                } else {
                    ToastUtils.showLongToast(SingleCylinderMachineRepairActivity.this, "语音不存在");
                }
            } else {
                // Nothing to upload, so the form is posted at once with the ids already held.
                submitSinRepair();
            }
        }
    }

    /**
     * Multipart version of the request path. Replies are routed by URL substring to the photo,
     * video or voice message, and any failure shows a toast and sends SHANGCHUANTUPIAN_FAIL.
     */
    protected void doHttpfileRequest(String url, RequestBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(this, "http://app.repair-platform.example:3589/platform_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("file/manyFileUpload.do?")) {
                    //图片
                    imageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                    handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                } else if (url.contains("file/oneViedeoFileUpoload.do?")) {
                    mVideoUploadModel = gson.fromJson(result, VideoUploadModel.class);
                    handler.sendEmptyMessage(SHANGCHUAN_VIDEO_SUCCESS);
                } else if (url.contains("/file/uploadOneVoiceFile.do?")) {
                    mAudioModel = gson.fromJson(result, AudioModel.class);
                    handler.sendEmptyMessage(SHANGCHUAN_AUDIO_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(SHANGCHUANTUPIAN_FAIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SingleCylinderMachineRepairActivity.this, tokenError);
            }
        });
    }

    /**
     * 提交或更新报修单
     */
    private void submitSinRepair() {
        // Builds the fileIds value from server ids plus the latest photo upload: ["12","15"] joins
        // to "12,15", and an upload that returned "20,21" makes it "12,15,20,21". With no server
        // ids only the uploaded ids are used; with neither, the value stays empty.
        String field = "";
        String fieldSubmit = "";
        if (feiledfist.size() > 0) {
            for (int i = 0; i < feiledfist.size(); i++) {
                if (i == feiledfist.size() - 1) {
                    field += feiledfist.get(i);
                } else {
                    field += feiledfist.get(i) + ",";

                }
            }
            if (imageUploadModel != null && !TextUtils.isEmpty(field)) {
                fieldSubmit = field + "," + imageUploadModel.getBody().getResult().getFileIds();
            } else if (imageUploadModel != null && TextUtils.isEmpty(field)) {
                fieldSubmit = imageUploadModel.getBody().getResult().getFileIds();
            } else {
                fieldSubmit = field;
            }
        } else {
            if ((feiledfist.size() == 0 && imageUploadModel != null)) {
                fieldSubmit = imageUploadModel.getBody().getResult().getFileIds();
            }
        }

        FormBody body;
        // Type 4 saves a new report. Any other type updates the report given by id, with reportId
        // added and otherwise the same fields.
        if (type == 4) {
            body = new FormBody.Builder()
                    .add("token", mLoginModel.getToken())
                    .add("description", mDescribereason.getText().toString())
                    .add("name", mUserName.getText().toString())
                    .add("mobile", mUserTell.getText().toString())
                    .add("address", mUserAreaDetail.getText().toString())
                    .add("machineModel", machineModel)
                    .add("machineName", mSelectModeltxtView.getText().toString())
                    .add("repairType", String.valueOf(repairType))
                    .add("factoryNum", mMachineCode.getText().toString())
                    .add("buyTime", mUserTime.getText().toString())
                    .add("expectedMileage", WordDetectionUtils.deletFirstLing(mDistanceView))
                    .add("lat", lat)
                    .add("lng", lng)
                    .add("fileIds", fieldSubmit)
                    .add("useTypeId", useTypeId)
                    .add("matchMachineId", matchMachineId)
                    .add("matchBrandId", matchBrandId)
                    .add("model", "1")
                    .add("productCode", machineModel)
                    .add("videoId", videoId)
                    .add("coverPath", coverPath)
                    .add("timeLength", String.valueOf(record))
                    .add("voiceId", audioId)
                    .add("saleId", saleId)
                    .add("saleName", sale_matching_type_view.getText().toString())
                    .add("type", String.valueOf(machineType))

                    .build();
            //提交
            doHttpRequestThreeServices("powerReport/savePowerReport.do?", body);
        } else {
            body = new FormBody.Builder()
                    .add("token", mLoginModel.getToken())
                    .add("description", mDescribereason.getText().toString())
                    .add("name", mUserName.getText().toString())
                    .add("mobile", mUserTell.getText().toString())
                    .add("address", mUserAreaDetail.getText().toString())
                    .add("machineModel", machineModel)
                    .add("machineName", mSelectModeltxtView.getText().toString())
                    .add("repairType", String.valueOf(repairType))
                    .add("factoryNum", mMachineCode.getText().toString())
                    .add("buyTime", mUserTime.getText().toString())
                    .add("expectedMileage", WordDetectionUtils.deletFirstLing(mDistanceView))
                    .add("lat", lat)
                    .add("lng", lng)
                    .add("fileIds", fieldSubmit)
                    .add("useTypeId", useTypeId)
                    .add("matchMachineId", matchMachineId)
                    .add("matchBrandId", matchBrandId)
                    .add("model", "1")
                    .add("productCode", machineModel)
                    .add("videoId", videoId)
                    .add("coverPath", coverPath)
                    .add("timeLength", String.valueOf(record))
                    .add("voiceId", audioId)
                    .add("reportId", String.valueOf(id))
                    .add("type", String.valueOf(machineType))
                    .add("saleName", sale_matching_type_view.getText().toString())
                    .add("saleId", saleId)
                    .build();
            //提交
            doHttpRequestThreeServices("powerReport/updatePowerReport.do?", body);
        }

    }

    /**
     * 审核不通过的原因
     */
    private void modifyRepair(ThreeSinRepairDetailModel threeSinRepairDetailModel) {
        // Shows the reviewer's remark in a scrollable text view and parses approveReason, so "1,4"
        // becomes [1,4]. Each code turns its title red and absent codes reset to the dark colour;
        // an empty string yields no codes.
        mAuditnotpassDetailView.setText(threeSinRepairDetailModel.getBody().getResult().getApproveReasonRemark());
        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());
        reason = new ArrayList<>();
        if (!threeSinRepairDetailModel.getBody().getResult().getApproveReason().equals("")) {
            for (int i = 0; i < threeSinRepairDetailModel.getBody().getResult().getApproveReason().split(",").length; i++) {
                reason.add(Integer.parseInt(threeSinRepairDetailModel.getBody().getResult().getApproveReason().split(",")[i]));
            }
        }
        // Code 1 marks the name title, 2 the phone title, 3 both address labels, 4 the description
        // title, 6 the time title and 7 the mileage title.
        if (reason.contains(1)) {
            mUserNameTitleView.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(1)) {
            mUserNameTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        if (reason.contains(2)) {
            mUserTellTitleView.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(2)) {
            mUserTellTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        if (reason.contains(3)) {
            mDizhi.setTextColor(getResources().getColor(R.color.base_red));
            mDizhiDetail.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(3)) {
            mDizhi.setTextColor(getResources().getColor(R.color.font_color_dark));
            mDizhiDetail.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        if (reason.contains(4)) {
            mDescribereasonTitleView.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(4)) {
            mDescribereasonTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        // Codes 5 and 8 only turn the product-chain and matching-chain labels red. Their absence
        // leaves those labels at whatever colour they already had.
        if (reason.contains(5)) {
            mSelectTypetxtView.setTextColor(getResources().getColor(R.color.base_red));
            mSelectSeriestxtView.setTextColor(getResources().getColor(R.color.base_red));
            mSelectModeltxtView.setTextColor(getResources().getColor(R.color.base_red));
        }
        if (reason.contains(6)) {
            mTime.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(6)) {
            mTime.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        if (reason.contains(7)) {
            mDistanceTitleView.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(7)) {
            mDistanceTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        if (reason.contains(8)) {
            mSelectAgriculturalMachineryUseTxtView.setTextColor(getResources().getColor(R.color.base_red));
            mSelectMatchingTypeTxtView.setTextColor(getResources().getColor(R.color.base_red));
            mSelectSupportingBrandTxtView.setTextColor(getResources().getColor(R.color.base_red));
        }
    }
}
