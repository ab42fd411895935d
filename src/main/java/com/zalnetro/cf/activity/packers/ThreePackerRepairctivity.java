/*
 * Runs a repair-report form that either starts blank or, when launched with type 3, loads an
 * existing report by id, fills every field, and locks or highlights fields by status and audit
 * reasons. Network callbacks parse JSON into model fields and then post a message code to the
 * main-thread handler, which reads those fields. Each model field is therefore set before its code
 * is sent. Submitting validates the form and then runs uploads in a fixed order (images, then
 * video, then audio), each started by the previous upload's success message, before posting the
 * form to save or update. Which description media are present is tracked by the marker strings
 * "1", "2" and "3" in mIntegerList, while desType holds the mode currently shown.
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

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.NotPassModel;
import com.zalnetro.cf.eventmodel.RepairAddressModel;
import com.zalnetro.cf.model.AudioModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.model.LastedModel;
import com.zalnetro.cf.model.MaLocationList;
import com.zalnetro.cf.model.MachineModel;
import com.zalnetro.cf.model.MachineSeriesModel;
import com.zalnetro.cf.model.MachineTypeModel;
import com.zalnetro.cf.model.Record;
import com.zalnetro.cf.model.ThreePackerRepairDetailModel;
import com.zalnetro.cf.model.ThreePackerSuccessModel;
import com.zalnetro.cf.model.UserByPhoneMOdel;
import com.zalnetro.cf.model.VideoUploadModel;
import com.zalnetro.cf.ui.AreaSelector;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.manager.AudioRecordButton;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 三包报修页面
 * <p>
 * 包括新增、详情以及审核不通过后的编辑提交
 */

public class ThreePackerRepairctivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Views bound by ButterKnife.bind in initView are null until that call, so any method that
     * runs earlier must not touch them.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.select_typetxt_view)
    TextView mSelectTypetxtView;
    @BindView(R.id.select_typell_view)
    RelativeLayout mSelectTypellView;
    @BindView(R.id.series_view)
    ImageView mSeriesView;
    @BindView(R.id.select_seriestxt_view)
    TextView mSelectSeriestxtView;
    @BindView(R.id.select_seriesll_view)
    RelativeLayout mSelectSeriesllView;
    @BindView(R.id.type_view)
    ImageView mTypeView;
    @BindView(R.id.select_modeltxt_view)
    TextView mSelectModeltxtView;
    @BindView(R.id.select_modelll_view)
    RelativeLayout mSelectModelllView;
    @BindView(R.id.model_view)
    ImageView mModelView;
    @BindView(R.id.describereason)
    ContainsEmojiEditText mDescribereason;
    @BindView(R.id.add_pic)
    LinearLayout addPic;
    @BindView(R.id.add_pic_layout)
    LinearLayout addPicLayout;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.user_name)
    EditText mUserName;
    @BindView(R.id.user_time)
    TextView mUserTime;
    @BindView(R.id.user_area)
    TextView mUserArea;
    @BindView(R.id.user_tell)
    EditText mUserTell;
    @BindView(R.id.machine_code)
    TextView mMachineCode;
    @BindView(R.id.select_time)
    RelativeLayout mSelectTime;
    @BindView(R.id.select_area)
    RelativeLayout mSelectArea;
    @BindView(R.id.user_dizhi_view)
    ImageView mUserDizhiView;
    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.time_view)
    ImageView mTimeView;
    @BindView(R.id.dizhi_detail)
    TextView dizhi_detail;
    @BindView(R.id.dizhi)
    TextView mDizhi;
    @BindView(R.id.auditnotpass)
    RelativeLayout mAuditnotpass;
    @BindView(R.id.user_name_title_view)
    TextView mUserNameTitleView;
    @BindView(R.id.user_tell_title_view)
    TextView mUserTellTitleView;
    @BindView(R.id.describereason_title_view)
    TextView mDescribereasonTitleView;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.select_area_detail)
    RelativeLayout select_area_detail;
    @BindView(R.id.auditnotpass_detail_view)
    TextView mAuditnotpassDetailView;
    @BindView(R.id.repairtype)
    TextView repairtype;
    @BindView(R.id.repairtype_title_view)
    RelativeLayout repairtype_title_view;
    private MaLocationList mMaLocationList;
    private LastedModel mLastedModel;
    /**
     * Message codes for the handler. A callback stores its parsed model in a field and then sends
     * one of these codes, so handleMessage reads an already filled model on the main thread. Both
     * negative codes mark failures.
     */
    private static final int GET_MACHINETYPE_SUCCESS = 4;
    private static final int GET_MACHINESERIES_SUCCESS = 5;
    private static final int GET_MACHINEMODEL_SUCCESS = 6;
    /**
     * Request code passed to startActivityForResult when choosing a machine. onActivityResult
     * matches it to read the machine extras back.
     */
    private static final int SELECT_MACHINE = 15;
    /**
     * Upload-chain codes: 16 follows the image upload, 17 the video upload and 18 the audio
     * upload. -16 is sent by every failed upload.
     */
    private static final int SHANGCHUANTUPIAN_SUCCESS = 16;
    private static final int SHANGCHUANTUPIAN_FAIL = -16;
    private static final int SHANGCHUAN_VIDEO_SUCCESS = 17;
    private static final int SHANGCHUAN_AUDIO_SUCCESS = 18;
    private static final int THREEPACKER_REPAIR_SUCCESS = 7;
    private static final int GET_THREEPACKER_REPAIR_DETAIL_SUCCESS = 8;
    private static final int UPDATE_THREEPACKER_REPAIR_SUCCESS = 9;
    private static final int GET_USER_SUCCESS = 10;
    private static final int GET_LASTED_ADDRESS_SUCCESS = 11;
    private static final int GET_LASTED_ADDRESS_FAUIL = -11;
    private MachineTypeModel mMachineTypeModel;
    private MachineSeriesModel mMachineSeriesModel;
    private MachineModel mMachineModel;
    private ThreePackerSuccessModel mThreePackerSuccessModel;
    private ThreePackerRepairDetailModel mThreePackerRepairDetailModel;
    /**
     * Model number of the chosen product model. It is filled from a model pick, the report detail
     * or the machine result, and sent as machineModel on save or modelNum on update.
     */
    private String modelId;
    /**
     * Series number. It is the query for the model list and is cleared whenever the repair type
     * changes.
     */
    private String productNum;
    /**
     * Paths of every image shown in the strip, including server paths loaded from a report detail.
     * Its size caps how many more pictures the picker may return, out of four.
     */
    private List<String> picNewList;
    /**
     * Server file ids of images already attached to a loaded report, split from its comma list.
     * submitSinRepair sends them back joined with the ids of new uploads.
     */
    private List<String> feiledfist;
    private YearTimeSelector yearTimeSelector;
    private AreaSelector mAreaSelector;
    private MapSelectPopup mMapSelectPopup;
    private GeocodeSearch mGeocodeSearch;
    private String machineAddress;
    private double machineLatitude;
    private double machineLongitude;
    /**
     * Launch mode from the "type" extra, defaulting to 0. The value 3 loads a report for viewing
     * or editing, and the value 4 makes submitSinRepair call saveReport instead of updateReport.
     */
    private int type;
    /**
     * Report id from the "id" extra. It is used to fetch the detail and sent as reportId on
     * update.
     */
    private int id;
    private int firstShow;
    private ImageUploadModel imageUploadModel;
    /**
     * Repair type chosen in the popup: 1 outgoing local, 2 in-store local, 3 stock vehicle, 4
     * outgoing cross-region, 5 in-store cross-region. Types 2 and 5 skip the mileage and
     * machine-location fields.
     */
    private int repairType;
    /**
     * Region ids and coordinates start as empty strings, so the form can send them unchanged when
     * nothing ever sets them.
     */
    private String provinceId = "";
    private String selectcityId = "";
    private String selectareaId = "";
    private String machineId = "";
    private String areaSubmit = "";
    private String modelNum;
    private String lat = "";
    private String lng = "";
    /**
     * Audit rejection codes parsed as integers from the report's ApproveReason. modifyRepair uses
     * them to color the matching field titles.
     */
    private List<Integer> reason;
    private UserByPhoneMOdel mUserByPhoneMOdel;
    /**
     * Only the newly picked local image paths. In edit mode these are the only images uploaded,
     * because the server copies are referenced by id through feiledfist.
     */
    private List<String> picNotpassNewList;
    private List<String> mStringList;
    // 视频播放组建以及Dialog
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.video_btn)
    ImageView mVideoBtn;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.video_delet)
    ImageButton mVideoDelet;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;
    @BindView(R.id.em_tv_btn)
    AudioRecordButton mEmTvBtn;
    @BindView(R.id.audio_delet)
    ImageButton audio_delet;
    @BindView(R.id.audio_changdu)
    TextView mAudioChangdu;
    @BindView(R.id.audio_rl)
    RelativeLayout mAudioRl;
    @BindView(R.id.audio_ll)
    LinearLayout mAudioLl;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.des_detail_txt)
    TextView mDesDetailTxt;
    @BindView(R.id.distance_ll_view)
    RelativeLayout distance_ll_view;
    /**
     * Set of media markers: "1" images, "2" video, "3" audio. Every add is guarded by contains, so
     * each marker appears at most once. Submission and the upload chain read these markers to
     * decide which uploads to run.
     */
    private List<String> mIntegerList = new ArrayList<>();
    private int desType = 1;  // 1 文字 2 视频 3 语音
    private String videoPath = "";   //本地视频save地址
    private String audioPath = "";
    /**
     * "0" means no uploaded video. showpopupwindowAudio checks for it to decide whether to show
     * the video row.
     */
    private String videoId = "0";   //返回视频id
    private String audioId = "0";   //返回录音id
    private String coverPath = "";  //返回的封面图片
    private Record recordModel;
    /**
     * Recording length in whole seconds. It is sent as timeLength and reset to 0 when the audio is
     * deleted.
     */
    private int record;  //存放录音的时长
    private MediaPlayer mediaPlayer;
    @BindView(R.id.distance_view)
    EditText mDistanceView;
    @BindView(R.id.machine_facto)
    RelativeLayout machine_facto;
    @BindView(R.id.distance_title_view)
    TextView mDistanceTitleView;
    @BindView(R.id.user_area_detail)
    TextView user_area_detail;
    private VideoUploadModel mVideoUploadModel;
    private AudioModel mAudioModel;
    /**
     * Camera and external-storage write permissions. They are checked together before opening the
     * picture or video picker.
     */
    private static String[] premission = {
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Jzvd orientations are static settings shared by every player. This page forces portrait
     * while visible, and onPause puts fullscreen back to sensor landscape, so the two methods must
     * stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video before leaving, so playback does not continue off
        // screen.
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
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            id = intent.getIntExtra("id", 0);

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind; otherwise the bound view fields stay
        // null.
        setContentView(R.layout.activity_three_packer_repairctivity);
        ButterKnife.bind(this);
        repairType = 1;
        picNewList = new ArrayList<>();
        feiledfist = new ArrayList<>();
        picNotpassNewList = new ArrayList<>();
        // A single player is reused for every clip. It is reset before each new source and
        // released in onDestroy.
        mediaPlayer = new MediaPlayer();  //注册消息监听器
        // When a clip ends, the playback popup opened by InitMachineImageUtils.audioStart is
        // dismissed.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放完毕来关闭Dialog
                if (InitMachineImageUtils.mConfigurationDescriptionPop != null)
                    InitMachineImageUtils.mConfigurationDescriptionPop.dismiss();
            }
        });
        // EventBus throws if the same subscriber registers twice, so the registration is guarded.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(ThreePackerRepairctivity.this)) {
            EventBus.getDefault().register(this);
        }
        //录音改变scrollview方向
        mEmTvBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        //录音事件
        mEmTvBtn.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                recordModel = new Record();
                // 设置只保留整数
                recordModel.setSecond((int) seconds <= 0 ? 1 : (int) seconds);
                recordModel.setPath(filePath);
                recordModel.setPlayed(false);  //播放
                // A null or empty file path hides the audio row instead of showing a clip that
                // cannot be played.
                if (recordModel != null && recordModel.getPath() != null && !TextUtils.isEmpty(recordModel.getPath())) {
                    mAudioRl.setVisibility(View.VISIBLE);
                    audioPath = recordModel.getPath();
                    mAudioChangdu.setText(recordModel.getSecond() <= 0 ? "1''" : recordModel.getSecond() + "''");
                    record = recordModel.getSecond();
                    // reset returns the player to idle so that setDataSource is accepted even
                    // after a previous clip was prepared. prepareAsync only prepares the clip;
                    // playback starts from the audio_rl click.
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audioPath);
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    // Marks audio as present, so submitRepair and the video-success step will
                    // upload it.
                    if (!mIntegerList.contains("3"))
                        mIntegerList.add("3");
                } else
                    mAudioRl.setVisibility(View.GONE);
            }
        });
        // Text views filled by pickers get no long-click, so their text cannot be edited through
        // selection menus.
        user_area_detail.setFocusable(false);
        mGeocodeSearch = new GeocodeSearch(this);     //高德地图接口监听
        mGeocodeSearch.setOnGeocodeSearchListener(ThreePackerRepairctivity.this);
        mMachineCode.setLongClickable(false);
        mUserArea.setLongClickable(false);
        mUserTime.setLongClickable(false);
        mSelectTypetxtView.setLongClickable(false);
        mSelectSeriestxtView.setLongClickable(false);
        mSelectModeltxtView.setLongClickable(false);
        // Detail mode: submit stays disabled until the detail response arrives and its handler
        // case re-enables the button. The id is appended as a long.
        if (type == 3) {
            mTitle.setText("报修详情");
            mSubmit.setEnabled(false); //不可点击提交
            doHttpRequestThreeServices("reportRepair/getReportInfoById.do?reportId=" + (long)id, null);
        }else {
            // Outside detail mode, a phone field that reaches exactly 11 characters triggers a
            // lookup with roleId 8. GET_USER_SUCCESS then fills the contact name if the response
            // has one. Each return to 11 characters fires the request again.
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
                        doHttpRequestThreeServices("user/getUsersByMobile.do?mobile=" + mUserTell.getText().toString()+"&roleId=8", null);
                    }
                }
            });
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        if (!url.contains("place/getProvince.do") && !url.contains("place/getCity.do?") && !url.contains("place/getCountry.do?")) {
            mDialogUtils.dialogShow();
        }
        OkHttpUtils.doAsyn(this, "http://api.example:3589/repair_system/", url, body, new OkHttpUtils.CallBack() {
            // The response is routed by URL substring, and the first matching branch wins. A URL
            // that matches no branch, such as place/getProvince.do, has its result ignored.
            @Override
            public void onFinish(String result) {
                if (url.contains("machineModel/getMachineModels.do?")) {
                    mMachineTypeModel = gson.fromJson(result, MachineTypeModel.class);
                    handler.sendEmptyMessage(GET_MACHINETYPE_SUCCESS);
                } else if (url.contains("product/getProducts.do?")) {
                    mMachineSeriesModel = gson.fromJson(result, MachineSeriesModel.class);
                    handler.sendEmptyMessage(GET_MACHINESERIES_SUCCESS);
                } else if (url.contains("model/getModels.do?")) {
                    mMachineModel = gson.fromJson(result, MachineModel.class);
                    handler.sendEmptyMessage(GET_MACHINEMODEL_SUCCESS);
                } else if (url.contains("reportRepair/saveReport.do?")) {
                    mThreePackerSuccessModel = gson.fromJson(result, ThreePackerSuccessModel.class);
                    handler.sendEmptyMessage(THREEPACKER_REPAIR_SUCCESS);
                } else if (url.contains("reportRepair/getReportInfoById.do?")) {
                    mThreePackerRepairDetailModel = gson.fromJson(result, ThreePackerRepairDetailModel.class);
                    handler.sendEmptyMessage(GET_THREEPACKER_REPAIR_DETAIL_SUCCESS);
                } else if (url.contains("reportRepair/updateReport.do?")) {
                    handler.sendEmptyMessage(UPDATE_THREEPACKER_REPAIR_SUCCESS);
                } else if (url.contains("user/getUsersByMobile.do?")) {
                    mUserByPhoneMOdel = gson.fromJson(result, UserByPhoneMOdel.class);
                    handler.sendEmptyMessage(GET_USER_SUCCESS);
                } else if (url.contains("reportRepair/getReportAddress.do?")) {
                    mLastedModel = gson.fromJson(result, LastedModel.class);
                    handler.sendEmptyMessage(GET_LASTED_ADDRESS_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                if (url.contains("reportRepair/getReportAddress.do?")) {
                    handler.sendEmptyMessage(GET_LASTED_ADDRESS_FAUIL);
                }  else if (url.contains("user/getUsersByMobile.do?")) {
                    ThreePackerRepairctivity.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();
                        }
                    });
                } else {
                    onUiThreadToast(errStr);
                    ThreePackerRepairctivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSubmit.setEnabled(true);
                        }
                    });
                }
            }

            // An expired token closes every activity and hands off to
            // RegularExpressionUtils.tokenOut.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ThreePackerRepairctivity.this, tokenError);
            }
        });
    }

    /**
     * The handler is created in a field initializer while the activity is built on the main
     * thread, so handleMessage runs there and may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The returned user name is copied into the contact field only when it is not
                // empty.
                case GET_USER_SUCCESS: //获取用户信息成功
                    mDialogUtils.dialogDismiss();
                    if (mUserByPhoneMOdel != null && !mUserByPhoneMOdel.getBody().getResult().getUserName().equals("")) {
                        mUserName.setText(mUserByPhoneMOdel.getBody().getResult().getUserName());
                    }
                    break;
                case GET_MACHINETYPE_SUCCESS:
                    //获取机型信息
                    mDialogUtils.dialogDismiss();
                    // The product-line picker (mode 5) stores the chosen line's number in
                    // modelNum, the query for the series list. It clears series and model text
                    // because both depend on the line.
                    MachineTypeSelector machineTypeSelector = new MachineTypeSelector(ThreePackerRepairctivity.this, new MachineTypeSelector.ResultHandler() {
                        @Override
                        public void handle(String time, int postion, int type) {
                            modelNum = mMachineTypeModel.getBody().getResultList().get(postion).getNumber();
                            mSelectTypetxtView.setText(mMachineTypeModel.getBody().getResultList().get(postion).getName());
                            mSelectSeriestxtView.setText("");
                            mSelectModeltxtView.setText("");
                        }

                        @Override
                        public void handleFaulire(String time, int postion) {

                        }
                    }, mMachineTypeModel, 5);
                    machineTypeSelector.setTitle("选择产品线");
                    machineTypeSelector.show();
                    break;
                case GET_MACHINESERIES_SUCCESS:
                    //获取系列信息
                    mDialogUtils.dialogDismiss();
                    // Series can only be picked once a product line is shown. Picking one stores
                    // its number in productNum and clears the model text.
                    if (!mSelectTypetxtView.getText().toString().equals("")) {
                        MachineTypeSelector machineTypeSelector2 = new MachineTypeSelector(ThreePackerRepairctivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {
                                productNum = mMachineSeriesModel.getBody().getResultList().get(postion).getNumber();
                                mSelectSeriestxtView.setText(mMachineSeriesModel.getBody().getResultList().get(postion).getName());
                                mSelectModeltxtView.setText("");
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, mMachineSeriesModel, 6);
                        machineTypeSelector2.setTitle("选择产品系列");
                        machineTypeSelector2.show();
                    } else {
                        ToastUtils.showLongToast(ThreePackerRepairctivity.this, "请选择产品线");
                    }
                    break;
                case GET_MACHINEMODEL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    //获取机型信息
                    if (mSelectSeriestxtView.getText().toString().equals("") && mMachineModel.getBody().getResultList().size() == 0) {
                        ToastUtils.showLongToast(ThreePackerRepairctivity.this, "请选择产品系列");
                    } else {
                        // The model picker (mode 7) saves the chosen entry's number in modelId,
                        // which submitSinRepair sends.
                        MachineTypeSelector machineTypeSelector3 = new MachineTypeSelector(ThreePackerRepairctivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {
                                modelId = mMachineModel.getBody().getResultList().get(postion).getNumber();
                                mSelectModeltxtView.setText(mMachineModel.getBody().getResultList().get(postion).getName());
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, mMachineModel, 7);
                        machineTypeSelector3.setTitle("选择产品型号");
                        machineTypeSelector3.show();
                    }
                    break;
                //报修成功
                case THREEPACKER_REPAIR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mSubmit.setEnabled(true); //可以点击提交
                    Intent intentRepairsuccess = new Intent(ThreePackerRepairctivity.this, PackerRepaieDetailActivity.class);
                    intentRepairsuccess.putExtra("type", 1);
                    intentRepairsuccess.putExtra("id", mThreePackerSuccessModel.getBody().getResult().getReportId());
                    startActivity(intentRepairsuccess);
                    onBackPressed();
                    break;
                case GET_THREEPACKER_REPAIR_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mSubmit.setEnabled(true); //可以点击提交
                    // Status 2 makes the report read-only: every input is disabled and the submit
                    // button is hidden.
                    if (mThreePackerRepairDetailModel.getBody().getResult().getStatus() == 2) {
                        //判断如果是审核的话则状态为不可编辑
                        repairtype.setEnabled(false);
                        repairtype_title_view.setEnabled(false);
                        machine_facto.setEnabled(false);
                        mMachineCode.setEnabled(false);
                        mUserTell.setEnabled(false);
                        mUserName.setEnabled(false);
                        mDistanceView.setEnabled(false);
                        mSelectTime.setEnabled(false);
                        mSelectArea.setEnabled(false);
                        user_area_detail.setEnabled(false);
                        mSelectSeriesllView.setEnabled(false);
                        mSelectTypellView.setEnabled(false);
                        mSelectModelllView.setEnabled(false);
                        mDescribereason.setEnabled(false);
                        mSubmit.setVisibility(View.GONE);
                    }
                    // The audit-failure panel appears only when the report carries a rejection
                    // remark. The close icon hides it again.
                    if (!TextUtils.isEmpty(mThreePackerRepairDetailModel.getBody().getResult().getApproveReasonRemark())) {
                        mAuditnotpass.setVisibility(View.VISIBLE);
                    }
                    InitMachineImageUtils.repairType(repairtype, mThreePackerRepairDetailModel.getBody().getResult().getRepairType()); // 获取类型
                    // In-store repair types 2 and 5 have no mileage row.
                    if (mThreePackerRepairDetailModel.getBody().getResult().getRepairType() == 2 || mThreePackerRepairDetailModel.getBody().getResult().getRepairType() == 5) {
                        distance_ll_view.setVisibility(View.GONE);
                    } else {
                        distance_ll_view.setVisibility(View.VISIBLE);
                    }
                    if (mThreePackerRepairDetailModel.getBody().getResult().getMachineId() != null) {
                        machineId = String.valueOf(mThreePackerRepairDetailModel.getBody().getResult().getMachineId());
                    } else {
                        machineId = "";
                    }
                    // The comma list of server file ids is split into feiledfist. For example,
                    // "12,15" gives ["12","15"], which submitSinRepair joins back together later.
                    if (mThreePackerRepairDetailModel.getBody().getResult().getFileIds() != null && !TextUtils.isEmpty(mThreePackerRepairDetailModel.getBody().getResult().getFileIds())) {  //拿到返回图片ID的集合string，到时候的时候判断减删除数据
                        for (int i = 0; i < mThreePackerRepairDetailModel.getBody().getResult().getFileIds().split(",").length; i++) {
                            feiledfist.add(mThreePackerRepairDetailModel.getBody().getResult().getFileIds().split(",")[i]);
                        }
                    }
                    // A report that already has a factory number keeps its product line, series
                    // and model selectors locked.
                    if (!(mThreePackerRepairDetailModel.getBody().getResult().getFactoryNum() == null || mThreePackerRepairDetailModel.getBody().getResult().getFactoryNum().equals(""))) {
                        mSelectModelllView.setEnabled(false);
                        mSelectTypellView.setEnabled(false);
                        mSelectSeriesllView.setEnabled(false);
                    }
                    repairType = mThreePackerRepairDetailModel.getBody().getResult().getRepairType();  //获取维修类型
                    modelId = mThreePackerRepairDetailModel.getBody().getResult().getMachineModelNum();
                    productNum = mThreePackerRepairDetailModel.getBody().getResult().getProductNum();
                    mUserName.setText(mThreePackerRepairDetailModel.getBody().getResult().getUserName());
                    mUserTell.setText(mThreePackerRepairDetailModel.getBody().getResult().getMobile());
                    // The address is shown only for types other than 2, 5 and 6, which have no
                    // machine location.
                    if (repairType != 2 && (repairType != 5 && repairType != 6))
                        user_area_detail.setText(mThreePackerRepairDetailModel.getBody().getResult().getAddress());
                    provinceId = mThreePackerRepairDetailModel.getBody().getResult().getProvinceId();
                    selectcityId = mThreePackerRepairDetailModel.getBody().getResult().getCityId();
                    selectareaId = mThreePackerRepairDetailModel.getBody().getResult().getAreaId();
                    modelNum = mThreePackerRepairDetailModel.getBody().getResult().getLineNum();
                    mMachineCode.setText(mThreePackerRepairDetailModel.getBody().getResult().getFactoryNum());//机械编号，设置机械编号
                    mDistanceView.setText(mThreePackerRepairDetailModel.getBody().getResult().getExpectedMileage());
                    // An empty buy time shows as blank. Otherwise the server value is converted by
                    // TimeUtils.transBuyTimeForDate.
                    mUserTime.setText(TextUtils.isEmpty(mThreePackerRepairDetailModel.getBody().getResult().getBuyTime()) ? "" : TimeUtils.transBuyTimeForDate(mThreePackerRepairDetailModel.getBody().getResult().getBuyTime()));
                    // With a factory number the date-clear icon is hidden. Otherwise the icon is
                    // switched to the delete drawable so the date can be cleared.
                    if (!(mThreePackerRepairDetailModel.getBody().getResult().getFactoryNum() == null || mThreePackerRepairDetailModel.getBody().getResult().getFactoryNum().equals(""))) {
                        mTimeView.setVisibility(View.GONE);
                    } else {
                        mTimeView.setBackground(getResources().getDrawable(R.drawable.delect_parts));
                    }
                    mSelectTypetxtView.setText(mThreePackerRepairDetailModel.getBody().getResult().getMachineLine()); //产品线
                    mSelectSeriestxtView.setText(mThreePackerRepairDetailModel.getBody().getResult().getMachineName());  //系列
                    mSelectModeltxtView.setText(mThreePackerRepairDetailModel.getBody().getResult().getMachineModel());  //型号
                    mDescribereason.setText(mThreePackerRepairDetailModel.getBody().getResult().getDiscription());   //故障描述
                    modifyRepair(mThreePackerRepairDetailModel); //修改审核失败数据
                    // The machine location is stored as "longitude,latitude". For example,
                    // "116.4,39.9" gives lng "116.4" and lat "39.9". These values are sent back
                    // unchanged on submit.
                    if (!mThreePackerRepairDetailModel.getBody().getResult().getMachinaLocation().equals("")) {
                        machineLatitude = Double.parseDouble(mThreePackerRepairDetailModel.getBody().getResult().getMachinaLocation().split(",")[1]);
                        machineLongitude = Double.parseDouble(mThreePackerRepairDetailModel.getBody().getResult().getMachinaLocation().split(",")[0]);  //只有有经纬度，经纬度放到提交参数处
                        lat = mThreePackerRepairDetailModel.getBody().getResult().getMachinaLocation().split(",")[1];
                        lng = mThreePackerRepairDetailModel.getBody().getResult().getMachinaLocation().split(",")[0];
                    }
                    // Returned image paths switch the page to text mode, are appended to
                    // picNewList and are drawn in the strip.
                    if (mThreePackerRepairDetailModel.getBody().getResult().getFilePath().size() > 0) {    //如果存在返回的附件对象，拿到后并填充到图片上
                        desType = 1;
                        mDesDetailTxt.setText("文本描述");
                        mAudioLl.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.GONE);
                        picNewList.addAll(mThreePackerRepairDetailModel.getBody().getResult().getFilePath());
                        if (!mIntegerList.contains("1"))
                            mIntegerList.add("1");
                        initUserPicView(picNewList);
                    }
                    //如果有录音 获取语音相关的内容
                    if (mThreePackerRepairDetailModel.getBody().getResult().getVoicePath() != null && !TextUtils.isEmpty(mThreePackerRepairDetailModel.getBody().getResult().getVoicePath())) {
                        desType = 3;
                        mDesDetailTxt.setText("语音描述");
                        if (!mIntegerList.contains("3"))
                            mIntegerList.add("3");
                        audioId = String.valueOf(mThreePackerRepairDetailModel.getBody().getResult().getVoiceId());
                        // The length is parsed as whole seconds. The remote voice path is prepared
                        // directly, because the player is still idle from initView.
                        if (mThreePackerRepairDetailModel.getBody().getResult().getTimeLength() != null && !TextUtils.isEmpty(mThreePackerRepairDetailModel.getBody().getResult().getTimeLength())) {
                            record = Integer.parseInt(mThreePackerRepairDetailModel.getBody().getResult().getTimeLength());
                            try {
                                mediaPlayer.setDataSource(mThreePackerRepairDetailModel.getBody().getResult().getVoicePath());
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
                        // The voice can be re-recorded or deleted only when the rejection codes
                        // include "4", the fault-description reason. Otherwise the record and
                        // delete buttons are hidden.
                        if (!mThreePackerRepairDetailModel.getBody().getResult().getApproveReason().contains("4")) {
                            mEmTvBtn.setVisibility(View.GONE);
                            audio_delet.setVisibility(View.GONE);
                        } else {
                            mEmTvBtn.setVisibility(View.VISIBLE);//审核不通过语音也重新Play
                            audio_delet.setVisibility(View.VISIBLE);//审核不通过语音也重新delet
                        }
                        if (mThreePackerRepairDetailModel.getBody().getResult().getTimeLength() != null && !mThreePackerRepairDetailModel.getBody().getResult().getTimeLength().equals(""))
                            mAudioChangdu.setText(mThreePackerRepairDetailModel.getBody().getResult().getTimeLength() + "''");
                    }
                    //如果有视频
                    if (mThreePackerRepairDetailModel.getBody().getResult().getVideoPath() != null && !TextUtils.isEmpty(mThreePackerRepairDetailModel.getBody().getResult().getVideoPath()) && !TextUtils.isEmpty(mThreePackerRepairDetailModel.getBody().getResult().getCoverPath())) {
                        desType = 2;
                        mDesDetailTxt.setText("视频描述");
                        videoId = String.valueOf(mThreePackerRepairDetailModel.getBody().getResult().getVideoId());
                        coverPath = mThreePackerRepairDetailModel.getBody().getResult().getCoverPath();
                        //视频
                        mGridView.setVisibility(View.GONE);
                        mAudioLl.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.VISIBLE);
                        mVideoRl.setVisibility(View.VISIBLE);
                        if (!mThreePackerRepairDetailModel.getBody().getResult().getApproveReason().contains("4")) {
                            mVideoBtn.setVisibility(View.GONE);
                            mVideoDelet.setVisibility(View.GONE);
                        } else {
                            mVideoBtn.setVisibility(View.VISIBLE);
                            mVideoDelet.setVisibility(View.VISIBLE);
                        }
                        if (!mIntegerList.contains("2"))
                            mIntegerList.add("2");
                        mVideoplayer.setUp(mThreePackerRepairDetailModel.getBody().getResult().getVideoPath()
                                , "", JzvdStd.SCREEN_NORMAL);
                        //设置视频显示
                        Jzvd.setVideoImageDisplayType(2);
                        // The cover image, rather than the video itself, is loaded into the
                        // player's thumbnail.
                        Glide.with(mVideoplayer.getContext()).load(mThreePackerRepairDetailModel.getBody().getResult().getCoverPath()).apply(InitMachineStatusUtils.getOptions()).into(mVideoplayer.thumbImageView);
                    }
                    break;
                // Any upload failure only re-enables submit here; doHttpfileRequest has already
                // shown the error toast.
                case SHANGCHUANTUPIAN_FAIL:
                    mSubmit.setEnabled(true);
                    break;
                // After an update succeeds, NotPassModel is posted on EventBus for subscribers
                // elsewhere, then a success toast shows and the page closes.
                case UPDATE_THREEPACKER_REPAIR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    EventBus.getDefault().post(new NotPassModel());
                    ToastUtils.showLongToast(ThreePackerRepairctivity.this, "提交成功");
                    ThreePackerRepairctivity.this.finish();
                    break;
                // The province list is still loaded when the last-address lookup fails, with the
                // region ids left unchanged.
                case GET_LASTED_ADDRESS_FAUIL:
                    mDialogUtils.dialogDismiss();
                    doHttpRequestThreeServices("place/getProvince.do", null);
                    break;
                // The last used province, city and area ids are stored before the province list is
                // requested.
                case GET_LASTED_ADDRESS_SUCCESS: //获取最近的地址成功
                    mDialogUtils.dialogDismiss();
                    provinceId = mLastedModel.getBody().getResult().getProvinceId();
                    selectcityId = mLastedModel.getBody().getResult().getCityId();
                    selectareaId = mLastedModel.getBody().getResult().getAreaId();
                    doHttpRequestThreeServices("place/getProvince.do", null);
                    break;
                // Image upload finished, and imageUploadModel now holds the new ids. Next comes
                // the video if marked (its success step handles audio), otherwise the audio,
                // otherwise the form itself.
                case SHANGCHUANTUPIAN_SUCCESS: //上传图片成功
                    if (mIntegerList.contains("2")) {  // 有视频时先上传视频
                        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        MediaType typefile = MediaType.parse("video/*");  //代表视频文件
                        File file = null;
                        file = new File(videoPath);
                        // The file name is the text after the last '/'. For example,
                        // "/sdcard/v/a.mp4" gives "a.mp4". An empty path gives "", which stops the
                        // chain with a toast.
                        String filename = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
                        if (!TextUtils.isEmpty(filename)) {
                            mbody.addFormDataPart("file", filename, RequestBody.create(typefile, file));
                            mbody.addFormDataPart("userId", mLoginModel.getUid());
                            RequestBody requestBody = mbody.build();
                            doHttpfileRequest("file/oneViedeoFileUpoload.do?", requestBody);
                        } else {
                            ToastUtils.showLongToast(ThreePackerRepairctivity.this, "视频不存在");
                        }
                    } else if (!mIntegerList.contains("2") && mIntegerList.contains("3")) {  //如果没有视频，但存在录音
                        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        MediaType typefile = MediaType.parse("audio/*");
                        File file = new File(audioPath);   //上传录音
                        String fileAudioname = audioPath.substring(audioPath.lastIndexOf("/") + 1, audioPath.length());  //本地截取文件地址的名称返回文件名
                        if (!TextUtils.isEmpty(fileAudioname)) {
                            mbody.addFormDataPart("file", fileAudioname, RequestBody.create(typefile, file));
                            mbody.addFormDataPart("userId", mLoginModel.getUid());
                            RequestBody requestBody = mbody.build();
                            doHttpfileRequest("/file/uploadOneVoiceFile.do?", requestBody);
                        } else {
                            ToastUtils.showLongToast(ThreePackerRepairctivity.this, "语音不存在");
                        }
                    } else {  //既没有视频也没有录音  就只需要提交表单了
                        submitSinRepair();
                    }
                    break;
                // The returned voice file id replaces audioId; audio is always the last upload, so
                // the form is posted next.
                case SHANGCHUAN_AUDIO_SUCCESS:   //上传音频成功
                    audioId = String.valueOf(mAudioModel.getBody().getResult().getFileId());  //需要记录ID字段返回给后端
                    submitSinRepair();
                    break;
                // The new video id and server cover path are recorded. Audio is uploaded next if
                // marked, otherwise the form is posted.
                case SHANGCHUAN_VIDEO_SUCCESS:
                    videoId = String.valueOf(mVideoUploadModel.getBody().getResult().getFileId());  //需要记录ID字段返回给后端
                    coverPath = mVideoUploadModel.getBody().getResult().getCoverPath(); //记录封面地址返回给后端
                    if (mIntegerList.contains("3")) {
                        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        MediaType typefile = MediaType.parse("audio/*");
                        File file = new File(audioPath);   //上传录音
                        String fileAudioname = audioPath.substring(audioPath.lastIndexOf("/") + 1, audioPath.length());  //本地截取文件地址的名称返回文件名
                        if (!TextUtils.isEmpty(fileAudioname)) {
                            mbody.addFormDataPart("file", fileAudioname, RequestBody.create(typefile, file));
                            mbody.addFormDataPart("userId", mLoginModel.getUid());
                            RequestBody requestBody = mbody.build();
                            doHttpfileRequest("/file/uploadOneVoiceFile.do?", requestBody);
                        } else {
                            ToastUtils.showLongToast(ThreePackerRepairctivity.this, "语音不存在");
                        }
                    } else {  //没有录音，直接提交表单
                        submitSinRepair();
                    }
                    break;
            }
        }
    };

    /**
     * Closes the loading dialog, frees the player's native resources and unregisters from
     * EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDialogUtils.dialogDismiss();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Requests to the second service ignore their results. Errors are toasted except for the
     * car-location lookup, and an expired token logs out as elsewhere.
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {
        OkHttpUtils.doAsyn(this, "http://203.0.113.10:8085/api/v1/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
            }

            @Override
            public void onError(String errStr) {
                if (!url.contains("accounts/getUserCarLoaction?"))
                    onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ThreePackerRepairctivity.this, tokenError);
            }
        });
    }

    // 定位以及定位地址回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RepairAddressModel event) {
            user_area_detail.setFocusable(false);
            lat = String.valueOf(event.getMyLat());
            lng = String.valueOf(event.getMylng());
            LogUtils.d("修改为=" + lat + "/////" + lng);
            user_area_detail.setText(event.getAddress());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.add_pic, R.id.time_delet, R.id.select_seriesll_view, R.id.select_typell_view, R.id.select_modelll_view, R.id.select_time, R.id.select_area, R.id.submit, R.id.repairtype, R.id.machine_code, R.id.repairtype_title_view, R.id.machine_facto, R.id.des_detail_txt, R.id.back_rl, R.id.video_delet, R.id.video_btn,R.id.audio_rl,R.id.audio_delet,R.id.user_area_detail,R.id.auditnotpass_error_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auditnotpass_error_view:
                mAuditnotpass.setVisibility(View.GONE);
                break;
            // Deleting the clip clears the path, id, length and the "3" marker, so neither the
            // upload chain nor the form sends the old voice.
            case R.id.audio_delet:
                mAudioRl.setVisibility(View.GONE);
                audioPath = "";
                audioId = "0";
                record = 0;
                mIntegerList.remove("3");
                break;
            case R.id.audio_rl:
                // Playback starts only when nothing is playing. The player must already be
                // prepared from the recording or the detail load.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();//播放
                    InitMachineImageUtils.audioStart(this, mAudioLl);
                }
                break;
            case R.id.video_btn:

                // From Android M onward, camera and storage are checked at run time before picking
                // one video. Older versions get them at install. A refusal opens a dialog pointing
                // to the app settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {  //有权限
                            ImageUtils.selectPic(ThreePackerRepairctivity.this, 1, PictureMimeType.ofVideo());
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(ThreePackerRepairctivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(ThreePackerRepairctivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    ImageUtils.selectPic(ThreePackerRepairctivity.this, 1, PictureMimeType.ofVideo());
                }
                break;
            // Clears the video path, cover and id and the "2" marker, so a removed video is
            // neither uploaded nor referenced.
            case R.id.video_delet:
                videoPath = "";
                coverPath = "";
                videoId = "0";
                mIntegerList.remove("2");
                mVideoRl.setVisibility(View.GONE);
                break;
            // Mode 21 turns the shared popup into the text, video or voice description chooser.
            case R.id.des_detail_txt:
                showpopupwindowAudio(21);
                break;
            case R.id.back_rl:
                onBackPressed();
                break;
            case R.id.repairtype_title_view:  // 选择报修类型
                // The keyboard is hidden first so it does not cover the bottom popup.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                showpopupwindow();
                break;
            case R.id.select_typell_view:  // 选择产品线点击按钮
                doHttpRequestThreeServices("machineModel/getMachineModels.do?", null);
                break;
            // The series list needs a chosen product line; its number in modelNum is the query.
            case R.id.select_seriesll_view:  // 选择系列
                if (TextUtils.isEmpty(mSelectTypetxtView.getText().toString())) {
                    ToastUtils.showLongToast(ThreePackerRepairctivity.this, "请先选择产品线");
                } else {
                    doHttpRequestThreeServices("product/getProducts.do?machineModelNum=" + modelNum, null);
                }
                break;
            // The model list needs a chosen series; its number in productNum is the query.
            case R.id.select_modelll_view:  // 选择机型
                if (TextUtils.isEmpty(mSelectSeriestxtView.getText().toString())) {
                    ToastUtils.showLongToast(ThreePackerRepairctivity.this, "请先选择产品系列");
                } else {
                    doHttpRequestThreeServices("model/getModels.do?productNum=" + productNum, null);
                }
                break;
            case R.id.user_area_detail:
                // Picking a location needs coarse location permission from Android M onward. With
                // an address already shown, its coordinates and text are passed with type 1 for
                // editing; otherwise type 0 starts a fresh pick. The result comes back through
                // onNotDistMainThread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            if (!TextUtils.isEmpty(user_area_detail.getText().toString())) {
                                Intent intentloacation = new Intent(ThreePackerRepairctivity.this, SelectAddressActivity.class);
                                intentloacation.putExtra("taskLat", lat);
                                intentloacation.putExtra("taskLng", lng);
                                intentloacation.putExtra("type", 1);
                                intentloacation.putExtra("taskaddress", user_area_detail.getText().toString());
                                startActivity(intentloacation);
                            } else {
                                Intent intentloacation = new Intent(ThreePackerRepairctivity.this, SelectAddressActivity.class);
                                intentloacation.putExtra("type", 0);
                                startActivity(intentloacation);
                            }
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(ThreePackerRepairctivity.this, getResources().getString(R.string.location));
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(ThreePackerRepairctivity.this, getResources().getString(R.string.location));
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(user_area_detail.getText().toString())) {
                        Intent intentloacation = new Intent(ThreePackerRepairctivity.this, SelectAddressActivity.class);
                        intentloacation.putExtra("taskLat", lat);
                        intentloacation.putExtra("taskLng", lng);
                        intentloacation.putExtra("type", 1);
                        intentloacation.putExtra("taskaddress", user_area_detail.getText().toString());
                        startActivity(intentloacation);
                    } else {
                        Intent intentloacation = new Intent(ThreePackerRepairctivity.this, SelectAddressActivity.class);
                        intentloacation.putExtra("type", 0);
                        startActivity(intentloacation);
                    }
                }
                break;
            // Clearing the date switches the icon back to the highlight drawable.
            case R.id.time_delet:  //删除时间的按钮点击
                mUserTime.setText("");
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                break;
            case R.id.select_time: //出厂日期
                // The date picker opens only when no machine code is set, since a chosen machine
                // supplies its own date. Calendar months are zero-based, hence +1. Parts are not
                // zero-padded, so March gives "3", not "03".
                if (TextUtils.isEmpty(mMachineCode.getText().toString())) {
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    String str = year + "-" + month + "-" + day;

                    // The picker is built on first use and reused afterwards, so its starting date
                    // stays the day it was first opened.
                    if (yearTimeSelector == null) {
                        yearTimeSelector = new YearTimeSelector(this, new YearTimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                mTimeView.setBackground(getResources().getDrawable(R.drawable.delect_parts));
                                mUserTime.setText(time);
                            }
                        }, str, "2010-12-31", 1); //currentTime 格式是2014-10-12
                        yearTimeSelector.show();
                    } else {
                        yearTimeSelector.show();
                    }
                }
                break;
            case R.id.add_pic:  //添加图片的点击
                // The picker may return up to four minus the current count. For example, with one
                // image shown it allows three more.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {  //有权限
                            ImageUtils.selectPic(ThreePackerRepairctivity.this, 4 - picNewList.size(), PictureMimeType.ofImage());
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(ThreePackerRepairctivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(ThreePackerRepairctivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    ImageUtils.selectPic(ThreePackerRepairctivity.this, 4 - picNewList.size(), PictureMimeType.ofImage());
                }
                break;
            case R.id.submit:  //提交
                // Markers whose content is gone are dropped before submitting. For example, a
                // deleted or never-picked video leaves videoPath empty, so "2" is removed. An
                // unchanged server video still goes out through videoId.
                if (picNewList.size() == 0 && picNotpassNewList.size() == 0) {
                    mIntegerList.remove("1");
                }
                if (TextUtils.isEmpty(videoPath))
                    mIntegerList.remove("2");
                if (TextUtils.isEmpty(audioPath))
                    mIntegerList.remove("3");
                submitRepair(desType);
                break;
            case R.id.machine_code:  //选择机器编号 或者说新增
                // A machine can only be chosen after a repair type, which is passed so the list
                // matches that type. The choice returns under SELECT_MACHINE.
                if (TextUtils.isEmpty(repairtype.getText().toString())) {
                    ToastUtils.showLongToast(ThreePackerRepairctivity.this, "请选择维修类型");
                    return;
                }
                Intent intentcode = new Intent(ThreePackerRepairctivity.this, SelectMachineActivity.class);
                intentcode.putExtra("repairType", repairType);
                startActivityForResult(intentcode, SELECT_MACHINE);
                break;
            case R.id.machine_facto:  //选择机械编号
                if (TextUtils.isEmpty(repairtype.getText().toString())) {
                    ToastUtils.showLongToast(ThreePackerRepairctivity.this, "请选择维修类型");
                    return;
                }
                Intent intent = new Intent(ThreePackerRepairctivity.this, SelectMachineActivity.class);
                intent.putExtra("repairType", repairType);
                startActivityForResult(intent, SELECT_MACHINE);
                break;
            case R.id.repairtype:
                InputMethodManager immm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                assert immm != null;
                immm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
                showpopupwindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //修改审核失败
    private void modifyRepair(ThreePackerRepairDetailModel mThreePackerRepairDetailModel) {
        //获取审核不通过详情理由
        mAuditnotpassDetailView.setText(mThreePackerRepairDetailModel.getBody().getResult().getApproveReasonRemark());
        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());
        reason = new ArrayList<Integer>();
        if (!mThreePackerRepairDetailModel.getBody().getResult().getApproveReason().equals("")) {
            for (int a = 0; a < mThreePackerRepairDetailModel.getBody().getResult().getApproveReason().split(",").length; a++) {
                // Integer.parseInt throws on any item that is not a plain integer, such as " 4"
                // with a space.
                reason.add(Integer.parseInt(mThreePackerRepairDetailModel.getBody().getResult().getApproveReason().split(",")[a]));
            }
        }
        //联系人
        if (reason.contains(1)) {
            mUserNameTitleView.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(1)) {
            mUserNameTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        //联系人电话
        if (reason.contains(2)) {
            mUserTellTitleView.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(2)) {
            mUserTellTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        //机械地址
        if (reason.contains(3)) {
            mDizhi.setTextColor(getResources().getColor(R.color.base_red));
            dizhi_detail.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(3)) {
            mDizhi.setTextColor(getResources().getColor(R.color.font_color_dark));
            dizhi_detail.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        //故障描述
        if (reason.contains(4)) {
            mDescribereasonTitleView.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(4)) {
            mDescribereasonTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        //机械信息
        if (reason.contains(5)) {
            mSelectTypetxtView.setTextColor(getResources().getColor(R.color.base_red));
            mSelectSeriestxtView.setTextColor(getResources().getColor(R.color.base_red));
            mSelectModeltxtView.setTextColor(getResources().getColor(R.color.base_red));
        }
        //出厂时间
        if (reason.contains(6)) {
            mTime.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(6)) {
            mTime.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
        //预估里程
        if (reason.contains(7)) {
            mDistanceTitleView.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(7)) {
            mDistanceTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
    }

    /**
     * Mode 7 turns the shared popup into the repair-type chooser. The window dims to 40% alpha
     * while the popup is open. Every choice sets the label and repairType, adjusts which rows are
     * visible and clears contact, machine and product fields, because a machine picked under one
     * type is not reused under another.
     */
    private void showpopupwindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(this, 7);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.machine_code_title_view),
                Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                repairtype.setText("外出(本地用户)");
                repairType = 1;
                distance_ll_view.setVisibility(View.VISIBLE);
                mSelectTime.setVisibility(View.VISIBLE);
                select_area_detail.setVisibility(View.VISIBLE);
                mUserArea.setText("");
                user_area_detail.setText("");
                mSelectTypetxtView.setText("");
                mSelectSeriestxtView.setText("");
                mSelectModeltxtView.setText("");
                mDistanceView.setText("");
                mUserName.setText("");
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                mUserTell.setText("");
                modelId = "";
                modelNum = "";
                productNum = "";
                mUserTime.setText("");
                mMachineCode.setText("");
                mMapSelectPopup.dismiss();
            }

            // A stock vehicle has no purchase-date row, so only that row is hidden. Mileage and
            // location stay visible.
            @Override
            public void onMapPopupWindowClickStreet() {
                repairtype.setText("库存车维修");
                repairType = 3;
                distance_ll_view.setVisibility(View.VISIBLE);
                mSelectTime.setVisibility(View.GONE);
                select_area_detail.setVisibility(View.VISIBLE);
                mUserArea.setText("");
                user_area_detail.setText("");
                mSelectTypetxtView.setText("");
                mSelectSeriestxtView.setText("");
                mSelectModeltxtView.setText("");
                mDistanceView.setText("");
                mUserName.setText("");
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                mUserTell.setText("");
                modelId = "";
                modelNum = "";
                productNum = "";
                mMachineCode.setText("");
                mMapSelectPopup.dismiss();
            }

            // In-store repair hides the mileage and location rows; submitRepair does not require
            // them for this type.
            @Override
            public void onMapPopupWindowClickBaidumap(int i) {
                repairtype.setText("到店(本地用户)");
                repairType = 2;
                distance_ll_view.setVisibility(View.GONE);
                mSelectTime.setVisibility(View.VISIBLE);
                mSelectArea.setVisibility(View.GONE);
                select_area_detail.setVisibility(View.GONE);
                mUserArea.setText("");
                user_area_detail.setText("");
                mSelectTypetxtView.setText("");
                mSelectSeriestxtView.setText("");
                mSelectModeltxtView.setText("");
                mUserName.setText("");
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                mUserTell.setText("");
                modelId = "";
                modelNum = "";
                productNum = "";
                mUserTime.setText("");
                mMachineCode.setText("");
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int i) {
                repairtype.setText("外出(跨区用户)");
                repairType = 4;
                distance_ll_view.setVisibility(View.VISIBLE);
                mSelectTime.setVisibility(View.VISIBLE);
                select_area_detail.setVisibility(View.VISIBLE);
                mUserArea.setText("");
                user_area_detail.setText("");
                mSelectTypetxtView.setText("");
                mSelectSeriestxtView.setText("");
                mSelectModeltxtView.setText("");
                mDistanceView.setText("");
                mUserName.setText("");
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                mUserTell.setText("");
                modelId = "";
                modelNum = "";
                productNum = "";
                mUserTime.setText("");
                mMachineCode.setText("");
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
                repairtype.setText("到店(跨区用户)");
                repairType = 5;
                distance_ll_view.setVisibility(View.GONE);
                mSelectTime.setVisibility(View.VISIBLE);
                mSelectArea.setVisibility(View.GONE);
                select_area_detail.setVisibility(View.GONE);
                mUserArea.setText("");
                user_area_detail.setText("");
                mSelectTypetxtView.setText("");
                mSelectSeriestxtView.setText("");
                mSelectModeltxtView.setText("");
                mUserName.setText("");
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                mUserTell.setText("");
                modelId = "";
                modelNum = "";
                productNum = "";
                mUserTime.setText("");
                mMachineCode.setText("");
                mMapSelectPopup.dismiss();

            }
        });
        // The same LayoutParams object is restored to full alpha when the popup closes, by any
        // button or from outside.
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_MACHINE:
                // A machine result copies its identity, owner, product fields and coordinates into
                // the form. Coordinates are replaced only when the result carries them. A null
                // result only shows a toast.
                if (data != null) {
                    String factoryNum = data.getStringExtra("factoryNum");
                    String buyTime = data.getStringExtra("buytime");
                    String lineName = data.getStringExtra("lineName");
                    String seriseName = data.getStringExtra("seriseName");
                    if (data.getStringExtra("lat") != null) {
                        lat = data.getStringExtra("lat");
                    }
                    if (data.getStringExtra("lng") != null) {
                        lng = data.getStringExtra("lng");
                    }
                    machineAddress = data.getStringExtra("address");
                    // The machine address is shown only for non-store types (not 2, 5 or 6). An
                    // empty address clears the field so the user must pick one.
                    if (repairType != 2 && (repairType != 5 && repairType != 6)) {   //非到店维修才需要农机位置
                        if (data.getStringExtra("address") != null && !TextUtils.isEmpty(data.getStringExtra("address"))) {
                            mSelectArea.setVisibility(View.GONE);
                            dizhi_detail.setText("农机位置");
                            user_area_detail.setText(data.getStringExtra("address"));
                        } else {
                            user_area_detail.setText("");
                        }
                    }
                    machineId = data.getStringExtra("machineId");   //机械Id
                    modelNum = data.getStringExtra("lineNum");
                    productNum = data.getStringExtra("seriseNum");
                    mUserName.setText(data.getStringExtra("userName"));
                    mUserTell.setText(data.getStringExtra("userMobile"));
                    String modelName = data.getStringExtra("modelName");
                    modelId = data.getStringExtra("modelNum");
                    mSelectTypetxtView.setText(lineName);
                    mSelectSeriestxtView.setText(seriseName);
                    mSelectModeltxtView.setText(modelName);
                    // A non-empty purchase date from the machine locks the date row and hides its
                    // icon.
                    if (!buyTime.equals("")) {
                        mSelectTime.setEnabled(false);
                        mTimeView.setVisibility(View.GONE);
                        mUserTime.setText(buyTime);
                    }
                    mMachineCode.setText(factoryNum);
                } else {
                    ToastUtils.showLongToast(ThreePackerRepairctivity.this, "未获取到农机信息");
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:  //图片
                List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                refreshPic(picList);
                break;
            default:
                break;
        }
    }

    /**
     * 处理选择的图片或视频
     * @param picList
     */
    private void refreshPic(List<LocalMedia> picList) {
        // Compressed entries are treated as images and recorded in both image lists. Any other
        // entry is treated as the video path, so when several arrive the last one wins.
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                picNotpassNewList.add(compressPath);
                picNewList.add(compressPath);
                if (!mIntegerList.contains("1"))
                    mIntegerList.add("1");
            } else {
                videoPath = localMedia.getPath();
                if (!mIntegerList.contains("2"))
                    mIntegerList.add("2");
            }
        }
        // The result is drawn only for the current description mode: the image strip in text mode,
        // or the player with its first-frame thumbnail in video mode.
        if (desType == 1 && picNewList.size() > 0) {
            initUserPicView(picNewList);
        } else if (desType == 2 && videoPath != null && !TextUtils.isEmpty(videoPath)) {
            mGridView.setVisibility(View.GONE);
            mVideoRl.setVisibility(View.VISIBLE);
            mVideoplayer.setUp(videoPath
                    , "", JzvdStd.SCREEN_NORMAL);
            //设置视频显示
            Jzvd.setVideoImageDisplayType(2);
            Glide.with(this).load(videoPath).into(mVideoplayer.thumbImageView);
        }

    }

    /**
     * Starts an asynchronous reverse geocode within a 250-meter radius, in AMap coordinates. The
     * answer arrives in onRegeocodeSearched.
     */
    private void getAddressByLatlng(double lat, double lng) {
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 250f, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Code 1 is treated as success. The resolved address fills the location field only for
        // types other than 2 and 5.
        if (i == 1) {
            regeocodeResult.getRegeocodeAddress(); // 逆转地里编码不是每次都可以得到对应地址信息
            mSelectArea.setVisibility(View.GONE);
            if (repairType!=2&&repairType!=5) {
                dizhi_detail.setText("农机位置");
                user_area_detail.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            }
        } else {
            ToastUtils.showLongToast(this, "地址解析失败///");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (i == 1) {
            Intent intent = new Intent(this, SelectAddressActivity.class);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserPicView(List<String> mPicList) {
        final LayoutInflater inflater = getLayoutInflater();
        addPicLayout.removeAllViews();
        addPicLayout.addView(addPic);
        if (mPicList.size() == 4) {
            addPic.setVisibility(View.GONE);
        } else {
            addPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            final ImageView pic_iv = view.findViewById(R.id.pic_iv);
            ImageView pho_delet = view.findViewById(R.id.pho_delet);
            final TextView post = view.findViewById(R.id.post);

            addPicLayout.addView(view);

            post.setText("" + i);
            // Glide loading is skipped once the activity has been destroyed.
            if (!isDestroyed())
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);

            pho_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deletePic(Integer.parseInt(post.getText().toString()));
                }
            });
            //放大图片
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()), ThreePackerRepairctivity.this, picNewList, "");
                }
            });
        }
    }

    // 删除一个文件
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition) {
        // In edit mode, a server image is told apart from a new one by whether the report's own
        // path list contains it. Server images are dropped from feiledfist, while new images sit
        // after them. For example, with server A and B and a new C, deleting index 2 removes entry
        // 0 of picNotpassNewList.
        if (type == 3) {  //如果是编辑状态 删除图片的时候,先把原来文件id记下
            if (mThreePackerRepairDetailModel.getBody().getResult().getFilePath().contains(picNewList.get(mPosition))) {
                feiledfist.remove(mPosition);
            } else {
                picNotpassNewList.remove(mPosition - feiledfist.size());
            }
        }
        picNewList.remove(mPosition);
        // Once the strip is empty, the image marker is removed so submitting skips the image
        // upload.
        if (picNewList.size() == 0) {
            mIntegerList.remove("1");
        }
        initUserPicView(picNewList);
    }

    /**
     * 选择描述方式（文本/视频/语音）的弹窗
     *
     * @param type
     */
    private void showpopupwindowAudio(int type) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup(this, type);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.machine_code_title_view), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                switch (type) {
                    case 21:   //文本描述的点击
                        mDesDetailTxt.setText("文本描述");
                        desType = 1;  //文字描述
                        mDescribereason.setVisibility(View.VISIBLE);
                        mGridView.setVisibility(View.VISIBLE);
                        mAudioLl.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {
                switch (type) {
                    case 21:  //视频描述的点击
                        mDesDetailTxt.setText("视频描述");
                        desType = 2;
                        mGridView.setVisibility(View.GONE);
                        mAudioLl.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(videoId) && !TextUtils.equals(videoId, "0"))
                            mVideoRl.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int i) {  //语音描述的点击
                switch (type) {
                    case 21:
                        mDesDetailTxt.setText("语音描述");
                        desType = 3;
                        mGridView.setVisibility(View.GONE);
                        mAudioLl.setVisibility(View.VISIBLE);   //将音频的按钮布局放到ll里面去
                        mVideoLl.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(audioId) && !TextUtils.equals(audioId, "0"))
                            mAudioRl.setVisibility(View.VISIBLE);  //显示播放布局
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
            public void onDismiss() {  //dialog窗体
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitRepair(int typeUp) {
        if (TextUtils.isEmpty(repairtype.getText().toString())) {  //报修类型
            toastLong(this, "请选择维修类型");
            return;
        }
        if (TextUtils.isEmpty(mUserTell.getText().toString())) {
            toastLong(this, "请输入联系人电话");
            return;
        }
        if (!TextUtils.isEmpty(mUserTell.getText().toString()) && mUserTell.getText().toString().length() < 11) {
            toastLong(this, "请输入正确的电话");
            return;
        }
        if (TextUtils.isEmpty(mUserName.getText().toString())) {
            toastLong(this, "请输入联系人姓名");
            return;
        }
        if (!(repairType == 2 || repairType == 5)) {  //如果不是到店维修的情况
            if (TextUtils.isEmpty(mDistanceView.getText().toString())) { //如果没有预估里程数
                toastLong(this, "请输入预估里程");
                return;
            }
        }

        if (repairType != 2 && repairType != 5 && TextUtils.isEmpty(user_area_detail.getText().toString())) {  //如果不是到店维修
            toastLong(this, "请完善农机位置");
            return;
        }
        if (TextUtils.isEmpty(mSelectTypetxtView.getText().toString())) {
            toastLong(this, "请选择产品线");
            return;
        }
        if (TextUtils.isEmpty(mSelectSeriestxtView.getText().toString())) {
            toastLong(this, "请选择产品系列");
            return;
        }
        if (TextUtils.isEmpty(mSelectModeltxtView.getText().toString())) {
            toastLong(this, "请选择产品型号");
            return;
        }
        if (TextUtils.isEmpty(mDescribereason.getText().toString())) {
            ToastUtils.showLongToast(this, "请完善故障描述");
            return;
        }
        // Submit is disabled before any request to prevent double submission. The failure paths
        // and a successful save turn it back on.
        mSubmit.setEnabled(false); //不可点击提交
        if (mIntegerList.contains("1") && picNewList.size() > 0) { //有照片
            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            File file = null;
            MediaType typefile = MediaType.parse("image/*");
            // In edit mode only new pictures are uploaded. With none, the chain jumps straight to
            // SHANGCHUANTUPIAN_SUCCESS so video, audio or the form still follow.
            if (type == 3) { // 编辑状态 只上传新增的图片
                if (picNotpassNewList.size() > 0) {
                    for (int i = 0; i < picNotpassNewList.size(); i++) {
                        file = new File(picNotpassNewList.get(i));
                        // Each picture is decoded with ImageUtils.getBitmapOption(3) and saved
                        // back over the same file before being attached as a "file" part.
                        Bitmap b = BitmapFactory.decodeFile(picNotpassNewList.get(i), ImageUtils.getBitmapOption(3));
                        ImageUtils.saveImage(b, file);
                        mbody.addFormDataPart("file", file.getName(), RequestBody.create(typefile, file));
                    }
                } else {
                    handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                }
            } else {
                for (int i = 0; i < picNewList.size(); i++) {
                    file = new File(picNewList.get(i));
                    Bitmap b = BitmapFactory.decodeFile(picNewList.get(i), ImageUtils.getBitmapOption(3));
                    ImageUtils.saveImage(b, file);
                    mbody.addFormDataPart("file", file.getName(), RequestBody.create(typefile, file));
                }
            }
            if (file != null) {
                if (!file.exists()) {
                    ToastUtils.showLongToast(this, "文件不存在");
                    mSubmit.setEnabled(true);
                    return;
                } else {
                    // The multi-file upload is sent with empty userId and dispatchId fields; on
                    // success, SHANGCHUANTUPIAN_SUCCESS continues the chain.
                    mbody.addFormDataPart("userId", "");
                    mbody.addFormDataPart("dispatchId", "");
                    RequestBody requestBody = mbody.build();
                    doHttpfileRequest("file/manyFileUpload.do?", requestBody);
                }
            }
        } else if ((!mIntegerList.contains("1") || (mIntegerList.contains("1") && picNewList.size() == 0)) && mIntegerList.contains("2")) {    //上传视频
            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            MediaType typefile = MediaType.parse("video/*");  //代表视频文件
            File file = null;
            file = new File(videoPath);
            String filename = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
            if (!TextUtils.isEmpty(filename)) {
                mbody.addFormDataPart("file", filename, RequestBody.create(typefile, file));
                mbody.addFormDataPart("userId", mLoginModel.getUid());
                RequestBody requestBody = mbody.build();
                doHttpfileRequest("file/oneViedeoFileUpoload.do?", requestBody);
            } else {
                ToastUtils.showLongToast(this, "视频不存在");
            }
        } else if (((!mIntegerList.contains("1") || (mIntegerList.contains("1") && picNewList.size() == 0)) && !mIntegerList.contains("2")) && mIntegerList.contains("3")) {//上传音频
            MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            MediaType typefile = MediaType.parse("audio/*");
            File file = new File(audioPath);   //上传录音
            String fileAudioname = audioPath.substring(audioPath.lastIndexOf("/") + 1, audioPath.length());  //本地截取文件地址的名称返回文件名
            if (!TextUtils.isEmpty(fileAudioname)) {
                mbody.addFormDataPart("file", fileAudioname, RequestBody.create(typefile, file));
                mbody.addFormDataPart("userId", mLoginModel.getUid());
                RequestBody requestBody = mbody.build();
                doHttpfileRequest("/file/uploadOneVoiceFile.do?", requestBody);
            } else {
                ToastUtils.showLongToast(this, "语音不存在");
            }
        } else { //新增和编辑无图无视频无录音提交
            submitSinRepair();
        }
    }

    //上传图片、视频以及语音文件，返回地址以及id
    protected void doHttpfileRequest(String url, RequestBody body) {
        // Uses the same loading dialog as the other requests. The response is routed by URL to the
        // matching model field and success code, so each upload moves the chain on by one step.
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(this, "http://api.example:3589/repair_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("file/manyFileUpload.do?")) {
                    imageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                    ThreePackerRepairctivity.this.handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                } else if (url.contains("file/oneViedeoFileUpoload.do?")) {
                    mVideoUploadModel = gson.fromJson(result, VideoUploadModel.class);
                    ThreePackerRepairctivity.this.handler.sendEmptyMessage(SHANGCHUAN_VIDEO_SUCCESS);
                } else if (url.contains("/file/uploadOneVoiceFile.do?")) {
                    mAudioModel = gson.fromJson(result, AudioModel.class);
                    ThreePackerRepairctivity.this.handler.sendEmptyMessage(SHANGCHUAN_AUDIO_SUCCESS);
                }
            }

            // Every upload failure toasts the error and sends -16, which re-enables submit.
            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(SHANGCHUANTUPIAN_FAIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(ThreePackerRepairctivity.this, tokenError);
            }
        });
    }


    /**
     * 提交维修维修
     */
    private void submitSinRepair() {
        //过滤图片数据
        String field = "";
        String fieldSubmit = "";
        if (feiledfist.size() > 0) {
            for (int a = 0; a < feiledfist.size(); a++) {   //所有新增以及删除的id拼接在这
                if (a == feiledfist.size() - 1) {
                    field += feiledfist.get(a);
                } else {
                    field += feiledfist.get(a) + ",";
                }
            }
            if (imageUploadModel != null && !TextUtils.isEmpty(field)) {
                fieldSubmit = field + "," + imageUploadModel.getBody().getResult().getFileIds();
            } else if (imageUploadModel != null && TextUtils.isEmpty(field)) {
                fieldSubmit = imageUploadModel.getBody().getResult().getFileIds();
            } else {
                fieldSubmit = field;
            }
        } else if (feiledfist.size() == 0 && imageUploadModel != null) {
            fieldSubmit = imageUploadModel.getBody().getResult().getFileIds();
        }
                LogUtils.d("");
        FormBody body;
        // Type 4 posts a new report to saveReport. Every other type posts updateReport with
        // different parameter names (fault, contactName, contactMobile, modelNum), plus reportId
        // and a status of "1".
        if (type == 4) {  //保存新报修
            body = new FormBody.Builder().add("token", mLoginModel.getToken())
                    .add("description", mDescribereason.getText().toString())  //故障描述
                    .add("name", mUserName.getText().toString())
                    .add("mobile", mUserTell.getText().toString())  //联系人电话
                    .add("address", user_area_detail.getText().toString()) //所在地区
                    .add("machineModel", modelId)
                    .add("machineId", machineId)
                    .add("repairType", String.valueOf(repairType))
                    .add("factoryNum", mMachineCode.getText().toString())
                    .add("buyTime", mUserTime.getText().toString())
                    .add("expectedMileage", WordDetectionUtils.deletFirstLing(mDistanceView))
                    .add("lat", lat)  //纬度
                    .add("lng", lng)  //经度
                    .add("fileIds", fieldSubmit) //上传返回的文件集合，以逗号隔开
                    .add("videoId", videoId)
                    .add("coverPath", coverPath)
                    .add("timeLength", String.valueOf(record))
                    .add("voiceId", audioId).build();   //音频文件
            doHttpRequestThreeServices("reportRepair/saveReport.do?", body);
        } else {  //编辑
            body = new FormBody.Builder().add("token", mLoginModel.getToken())
                    .add("fault", mDescribereason.getText().toString())  //故障描述
                    .add("contactName", mUserName.getText().toString())
                    .add("contactMobile", mUserTell.getText().toString())  //联系人电话
                    .add("address", user_area_detail.getText().toString()) //所在地区
                    .add("machineId", machineId)
                    .add("repairType", String.valueOf(repairType))
                    .add("factoryNum", mMachineCode.getText().toString())
                    .add("buyTime", mUserTime.getText().toString())
                    .add("expectedMileage", WordDetectionUtils.deletFirstLing(mDistanceView))
                    .add("lat", lat)  //纬度
                    .add("lng", lng)  //经度
                    .add("fileIds", fieldSubmit) //上传返回的文件集合，以逗号隔开
                    .add("model", "1")
                    .add("videoId", videoId)
                    .add("modelNum", modelId)
                    .add("coverPath", coverPath)
                    .add("timeLength", String.valueOf(record))
                    .add("voiceId", audioId)
                    .add("reportId", String.valueOf(id))
                    .add("status", "1").build();
            doHttpRequestThreeServices("reportRepair/updateReport.do?", body);
        }
    }
}
