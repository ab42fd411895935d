/*
 * Collects and sends a machine repair report. The user picks a repair type, then names a machine
 * by scanning an 18-character code, by a number left in shared preferences, or by choosing from
 * their bound machines; the user also attaches up to four photos and submits. Network replies come
 * back through OkHttp callbacks, are parsed with gson into model fields and are passed by message
 * code to the handler, which updates the views; UI work from the callbacks goes through that
 * handler or through runOnUiThread. A single AMap location result fills `location`, which every
 * machine lookup sends. Photo uploads fill three lists that share one index, and submit joins
 * their file ids into one field.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
import com.zalnetro.cf.activity.packers.SelectAddressActivity;
import com.zalnetro.cf.eventmodel.RepairAddressModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.model.MessageEvent;
import com.zalnetro.cf.model.RepairMachineModel;
import com.zalnetro.cf.model.RepairSuccessModel;
import com.zalnetro.cf.model.UserBindMachineListModel;
import com.zalnetro.cf.model.UserInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.PopUpSaleSelectWindow;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.GaodeErrCode;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.SoftKeyBoardListener;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;
import com.zalnetro.cf.zxing.CaptureActivity;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报修
 */

public class RepairActivity extends BaseActivity {
    /**
     * Request code for the scanner screen. onActivityResult also requires the scanner's result
     * code to equal this same value before it reads "rawResult".
     */
    private final static int REQUSTCODE = 4; //扫二维码回传
    /**
     * Message codes for `handler`. Each is sent from one network callback and matched by one case
     * in handleMessage.
     */
    private final static int GET_MACHINEINFO_SUCCESS = 10;
    private static final int SUBMIT_SUCCESS = 7;
    private static final int SHANGCHUANTUPIAN_ERROR = -9;
    private static final int SHANGCHUANTUPIAN_SUCCESS = 9;
    private static final int GET_USER_MACHINES_OK = 8;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.user_name)
    ContainsEmojiEditText userName;
    @BindView(R.id.adress_detail)
    TextView mAdressDetail;
    @BindView(R.id.user_tell)
    EditText userTell;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.machine_no_view)
    TextView machineNoView;
    @BindView(R.id.buyTime_view)
    TextView mBuyTimeView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.describereason)
    ContainsEmojiEditText describereason;
    @BindView(R.id.piccountdetection_view)
    TextView mPiccountdetectionView;
    @BindView(R.id.other)
    RelativeLayout other;
    @BindView(R.id.site)
    TextView site;
    @BindView(R.id.siteRecommended)
    RelativeLayout siteRecommended;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.adress_ll)
    RelativeLayout mAdressLl;
    @BindView(R.id.select_machine)
    TextView selectMachine;
    @BindView(R.id.machine_info_layout)
    LinearLayout machineInfoLayout;
    @BindView(R.id.machine_img_view)
    CircleImageView machineImgView;
    @BindView(R.id.machine_name_view)
    TextView machineNameView;
    @BindView(R.id.machine_no_jia)
    TextView machineNoJia;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.wordcountdetection_view)
    TextView wordcountdetectionView;
    @BindView(R.id.add_pic_layout)
    LinearLayout addPicLayout;
    @BindView(R.id.add_pic)
    LinearLayout addPic;
    @BindView(R.id.gridView)
    HorizontalScrollView gridView;
    @BindView(R.id.select_repairtype)
    TextView select_repairtype;
    @BindView(R.id.shuangchuan)
    TextView shuangchuan;
    /**
     * Asked for as a group before the picture picker opens, but only on API 23 and up.
     */
    private String[] premission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Prefs file "machine_number", read in onResume under the keys "machine_number" and "page". It
     * is cleared after each use and on back, so a stored number starts at most one lookup.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Created once in initView and reused; the writes call commit, so they finish before the next
     * line runs.
     */
    private SharedPreferences.Editor editor;
    private UserInformationModel mUserInformationModel;
    /**
     * Machine code that is sent as "imei" on submit. It starts as an intent extra and is replaced
     * by a valid scan, by an 18-digit stored number, or by the bound-machine pick.
     */
    private String selectimei;
    /**
     * Thumbnail paths of uploaded photos. Position i here, in mYuanPicList and in
     * faultFileIdBefore all refer to the same photo; an empty list blocks submit.
     */
    private ArrayList<String> mNewPicList;
    /**
     * Server file ids for the uploaded photos, kept in the same order as mNewPicList, and joined
     * with commas when the report is sent.
     */
    private List<String> faultFileIdBefore;
    /**
     * Full-size paths that match mNewPicList index for index; the preview opens on these.
     */
    private ArrayList<String> mYuanPicList;
    private ImageUploadModel imageUploadModel;
    private RepairSuccessModel repairSuccessModel;
    private RepairMachineModel mRepairMachineModel;
    private String machineType;
    private String productCode;
    private String factoryNumber;
    private String machineName;
    private String machineModel;
    private String barCode;
    /**
     * Compressed local paths of photos picked but not yet uploaded. It is cleared once the upload
     * ends, whether it succeeded or failed.
     */
    private ArrayList<String> mPicList;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Machine coordinates that are sent as lat/lng. While either one is 0 the address screen opens
     * blank and does not start from these values.
     */
    private double machineLatitude = 0.0;
    private double machineLongitude = 0.0;
    private double myLat = 0.0;
    private double myLong = 0.0;
    /**
     * Index into the bound-machine popup list, with -1 meaning none tapped. It is not reset after
     * a pick, so the next popup confirms the old index unless a new row is tapped.
     */
    private int machineId = -1;
    private String lineNum;
    /**
     * Holds "longitude,latitude" from the location result and starts empty. Lookups are skipped
     * only when it equals "0.0,0.0".
     */
    private String location = "";
    private List<String> machineList;

    /**
     * Service station fields, set by onSiteSelectEvent; they go into the report only when a
     * station name has replaced the site placeholder text.
     */
    private String serviceId;
    private String distance;
    private String serviceLocation;
    private String serviceCompany;
    /**
     * 1 for on-site repair, 2 for in-shop repair. It defaults to 1 in initView, is changed by the
     * repair-type popup, and is sent with both the lookups and the submit.
     */
    private int repairType;
    private MapSelectPopup mMapSelectPopup;
    private UserBindMachineListModel mUserBindMachineListModel;
    /**
     * Cached bound machines. modify_view reuses them when the list is not empty; select_machine
     * always queries again.
     */
    private List<UserBindMachineListModel.BodyBean.ResultBean.MachineInfoBean> userBindMachineModel;
    private PopUpSaleSelectWindow popUpMachinrSelectWindow;
    /**
     * Machine id taken from the last successful lookup and sent as "machineId".
     */
    private int machineIdRepair;

    @Override
    protected void initIntentData() {
        // Both extras may be absent. initView checks the user model for null before prefilling the
        // contact fields.
        Intent intent = getIntent();
        if (intent != null) {
            mUserInformationModel = (UserInformationModel) intent.getSerializableExtra("mUserInformationModel");
            selectimei = intent.getStringExtra("selectimei");
        }
    }

    @Override
    protected void initStatusBar() {
        // White status bar with dark icons.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);
        // Needed for the two @Subscribe handlers to receive the address and station events; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        title.setText("报修");
        // The lists are created here, before any upload or query callback can add to them.
        faultFileIdBefore = new ArrayList<>();
        mYuanPicList = new ArrayList<>();
        mNewPicList = new ArrayList<>();
        machineList = new ArrayList<>();
        mPicList = new ArrayList<>();
        // On-site repair is the default type until the popup changes it.
        repairType = 1;
        userBindMachineModel = new ArrayList<>();
        sharedPreferences = getSharedPreferences("machine_number", MODE_PRIVATE);
        // SharedPreferences.edit() returns an editor that this class keeps and reuses, which is
        // why CommitPrefEdits is suppressed.
        editor = sharedPreferences.edit();
        // Prefills the contact name and phone from the logged-in user's profile. A later machine
        // lookup overwrites both with the owner shown on that record.
        if (mUserInformationModel != null && mUserInformationModel.getBody() != null) {
            userName.setText(mUserInformationModel.getBody().getResult().getName());
            userTell.setText(mUserInformationModel.getBody().getResult().getMobile());
        }

        // Starts the one-shot location request; when an intent machine code is present, the lookup
        // for it waits for this result.
        getLocation();

        // Hides the submit button while the soft keyboard is up and shows it again once the
        // keyboard closes, so it cannot be tapped while a field is being edited.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                submit.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.d("软键盘=" + height);
                submit.setVisibility(View.VISIBLE);
            }
        });

        // The values 30 and 150 are passed to the name and description fields; only the
        // description supplies a counter view to update.
        WordDetectionUtils.wordDetection(userName, this, null, 30, 0);
        WordDetectionUtils.wordDetection(describereason, this, wordcountdetectionView, 150, 0);
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        // The progress dialog is shown before the request; the handler cases close it on success.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.agri-repair.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                // Replies are routed by a substring of the request path. Callers put the query
                // string after the "?", so a match on the path with its "?" still finds them.
                if (url.contains("reportRepair/saveReport.do?")) {
                    repairSuccessModel = gson.fromJson(result, RepairSuccessModel.class);
                    handler.sendEmptyMessage(SUBMIT_SUCCESS);
                } else if (url.contains("userMachine/queryUserAndMachineInfo.do?")) {
                    // Clears the cache before refilling it, so asking again replaces the list
                    // instead of adding a second copy.
                    userBindMachineModel.clear();
                    mUserBindMachineListModel = gson.fromJson(result, UserBindMachineListModel.class);
                    // When total is 0 the list stays empty, and the handler then shows the
                    // no-bound-machine toast and no popup.
                    if (mUserBindMachineListModel.getBody().getResult().getData().getTotal() != 0) {
                        userBindMachineModel.addAll(mUserBindMachineListModel.getBody().getResult().getMachineInfo());
                    }
                    handler.sendEmptyMessage(GET_USER_MACHINES_OK);
                } else if (url.contains("userMachine/getPlaceByBarCodeAndLocation.do?")) {
                    mRepairMachineModel = gson.fromJson(result, RepairMachineModel.class);
                    // Only the first record is read, because the lookup asks for pageSize=1. Any
                    // status other than 6 toasts here, and the handler is never told.
                    if (mRepairMachineModel.getBody().getResult().getData().get(0).getStatus() == 6) {
                        handler.sendEmptyMessage(GET_MACHINEINFO_SUCCESS);
                    } else {
                        onUiThreadToast("该农机未销售");
                    }
                }
            }

            @Override
            public void onError(String errStr) {
                // Any failure of the bound-machine query is shown as "no bound machine" and not as
                // the raw error.
                if (url.contains("userMachine/queryUserAndMachineInfo.do?")) {
                    onUiThreadToast("您还没有绑定农机");
                } else {
                    onUiThreadToast(errStr);
                    // Turns submit back on after a failed request, since the submit click turned
                    // it off.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submit.setEnabled(true);
                        }
                    });
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry, closes every activity and hands the message to the shared
                // token-out handling.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(RepairActivity.this, tokenError);
            }
        });

    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUBMIT_SUCCESS:
                    // After a successful save, opens the success screen with the report id and
                    // file ids. It then finishes so that back does not return to the filled form.
                    mDialogUtils.dialogDismiss();
                    addPic.setEnabled(true);
                    submit.setEnabled(true);
                    Intent intentRepairSuccess = new Intent(RepairActivity.this, RepairSuccessActivity.class);
                    intentRepairSuccess.putExtra("yemian", 1);
                    intentRepairSuccess.putExtra("reportId", repairSuccessModel.getBody().getResult().getReportId());
                    intentRepairSuccess.putExtra("fileIds", repairSuccessModel.getBody().getResult().getFileIds());
                    startActivity(intentRepairSuccess);
                    finish();
                    break;
                case SHANGCHUANTUPIAN_SUCCESS:
                    // Example of the upload merge: with [X] already uploaded and a reply of [A,B],
                    // inserting at index a gives [A,B,X]. New photos go in front, and all three
                    // lists are built the same way so their indexes still match.
                    mPicList.clear();
                    for (int a = 0; a < imageUploadModel.getBody().getResult().getCpFilePath().size(); a++) {
                        mNewPicList.add(a, imageUploadModel.getBody().getResult().getCpFilePath().get(a));
                        mYuanPicList.add(a, imageUploadModel.getBody().getResult().getFilePath().get(a));
                    }
                    // fileIds comes back comma-separated; for example, "11,12" puts "11" at 0 and
                    // "12" at 1 in faultFileIdBefore, just as the paths were placed.
                    String faultFileIdsNew = imageUploadModel.getBody().getResult().getFileIds();
                    for (int b = 0; b < faultFileIdsNew.split(",").length; b++) {
                        faultFileIdBefore.add(b, imageUploadModel.getBody().getResult().getFileIds().split(",")[b]);
                    }

                    // Redraws the thumbnails from the merged lists before the picker's cached
                    // files are deleted.
                    initUserAddPicView(mNewPicList, mYuanPicList);
                    //删除缓存压缩文件及文件夹
                    PictureFileUtils.deleteCacheDirFile(RepairActivity.this);
                    mDialogUtils.dialogDismiss();
                    break;
                case SHANGCHUANTUPIAN_ERROR:
                    // On upload failure, drops the pending paths so the next pick starts fresh;
                    // photos already uploaded are kept.
                    mDialogUtils.dialogDismiss();
                    addPic.setEnabled(true);
                    mPicList.clear();
                    break;
                case GET_MACHINEINFO_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Checks the status again on the main thread; only a record with status 6
                    // fills the machine card and unlocks the address row.
                    if (mRepairMachineModel.getBody().getResult().getData().get(0).getStatus() == 6) {
                        mAdressLl.setVisibility(View.VISIBLE);
                        machineInfoLayout.setVisibility(View.VISIBLE);
                        selectMachine.setVisibility(View.GONE);
                        machineIdRepair = mRepairMachineModel.getBody().getResult().getData().get(0).getMachineId();
                        // The contact name and phone are replaced with the owner stored on the
                        // machine record.
                        userName.setText(mRepairMachineModel.getBody().getResult().getData().get(0).getUserName());
                        userTell.setText(mRepairMachineModel.getBody().getResult().getData().get(0).getUserMobile());
                        InitMachineImageUtils.initMachineView(machineImgView, String.valueOf(mRepairMachineModel.getBody().getResult().getData().get(0).getLineNum()));
                        machineIdRepair = mRepairMachineModel.getBody().getResult().getData().get(0).getMachineId();
                        InitMachineImageUtils.machineModel(machineNoView, mRepairMachineModel.getBody().getResult().getData().get(0).getMachineName());
                        InitMachineImageUtils.machineCode(RepairActivity.this, mMachineCodeView, mRepairMachineModel.getBody().getResult().getData().get(0).getFactoryNum());
                        InitMachineImageUtils.machineSerires(mRepairMachineModel.getBody().getResult().getData().get(0).getSeriesName(),
                                mRepairMachineModel.getBody().getResult().getData().get(0).getLineName(), machineNameView);
                        machineNoJia.setText(mRepairMachineModel.getBody().getResult().getData().get(0).getBarCode());
                        mBuyTimeView.setText(TimeUtils.transBuyTimeForDate(mRepairMachineModel.getBody().getResult().getData().get(0).getBuyTime()));
                        // These fields are what submit sends. A non-empty barCode is the check
                        // submit uses to decide that a machine has been chosen.
                        lineNum = mRepairMachineModel.getBody().getResult().getData().get(0).getLineNum();
                        barCode = mRepairMachineModel.getBody().getResult().getData().get(0).getBarCode();
                        productCode = mRepairMachineModel.getBody().getResult().getData().get(0).getMachineNum();
                        factoryNumber = mRepairMachineModel.getBody().getResult().getData().get(0).getFactoryNum();
                        machineType = mRepairMachineModel.getBody().getResult().getData().get(0).getLineNum();
                        machineName = mRepairMachineModel.getBody().getResult().getData().get(0).getLineName();
                        machineModel = mRepairMachineModel.getBody().getResult().getData().get(0).getMachineNum();
                        // Shows the machine's stored address; the address screen can later replace
                        // it through onNotDistMainThread.
                        mAdressDetail.setText(mRepairMachineModel.getBody().getResult().getData().get(0).getAddress());
                        // Coordinates are parsed only when both come back; otherwise the previous
                        // values, 0.0 at first, stay in place.
                        if (null != mRepairMachineModel.getBody().getResult().getData().get(0).getLng() && null != mRepairMachineModel.getBody().getResult().getData().get(0).getLat()) {
                            machineLatitude = Double.parseDouble(mRepairMachineModel.getBody().getResult().getData().get(0).getLat());
                            machineLongitude = Double.parseDouble(mRepairMachineModel.getBody().getResult().getData().get(0).getLng());
                        }
                    } else {
                        ToastUtils.showLongToast(RepairActivity.this, "该农机未销售不可报修");
                    }
                    break;
                case GET_USER_MACHINES_OK:
                    // Opens the bound-machine popup when the query returned machines, and toasts
                    // otherwise.
                    mDialogUtils.dialogDismiss();
                    if (userBindMachineModel.size() != 0) {
                        showMachinePopWindow("选择维修的农机", userBindMachineModel);
                    } else {
                        ToastUtils.showLongToast(RepairActivity.this, "您还没有绑定农机");
                    }
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RepairAddressModel event) {
        machineLatitude = event.getMyLat();
        machineLongitude = event.getMylng();
        mAdressDetail.setText(event.getAddress());
    }

    /**
     * 报修
     * repairType 维修类型 1是上门维修 2到店维修
     * machineId 农机id
     * name 联系人姓名
     * mobile 联系人电话
     * lat 农机定位-坐标
     * lng 农机定位-坐标
     * barCode 农机条码
     * address 农机定位-地址
     * distance 距离
     * fileIds 图片ids
     * description 故障描述
     * machineModel 农机型号
     * machineType 农机大类
     * machineName 农机名称
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.back, R.id.select_machine, R.id.select_repairtype, R.id.submit, R.id.adress_detail, R.id.siteRecommended, R.id.add_pic, R.id.describereason, R.id.modify_view, R.id.saomiaoMachine})
    public void onViewClicked(View view) {
        // One handler serves every bound button; each case matches the id of the view that was
        // clicked.
        switch (view.getId()) {
            case R.id.back:
                // Clears any stored machine number on back, so that it cannot start a lookup later
                // in onResume.
                editor.clear();
                editor.commit();
                onBackPressed();
                break;
            case R.id.submit:
                // Checks run in this order and stop at the first failure: name, phone, repair
                // type, machine (barCode), description, then at least one uploaded photo.
                if (TextUtils.isEmpty(userName.getText().toString())) {
                    toastLong(this, "请输入联系人姓名");
                } else if (TextUtils.isEmpty(userTell.getText().toString())) {
                    toastLong(this, "请输入联系人电话");
                } else if (TextUtils.isEmpty(select_repairtype.getText().toString())) {
                    toastLong(this, "请选择维修类型");
                } else if (TextUtils.isEmpty(barCode)) {
                    toastLong(this, "请选择农机");
                } else if (TextUtils.isEmpty(describereason.getText().toString())) {
                    toastLong(this, "请输入故障描述");
                } else if (mNewPicList.size() == 0) {
                    toastLong(this, "请选择报修图片");
                } else {
                    // Joins the ids with commas and no trailing comma. For example,
                    // ["11","12","13"] becomes "11,12,13", and an empty list stays "".
                    String faultRepeatFileIdsNew = "";
                    if (faultFileIdBefore.size() != 0) {
                        for (int a = 0; a < faultFileIdBefore.size(); a++) {
                            if (a == faultFileIdBefore.size() - 1) {
                                faultRepeatFileIdsNew += faultFileIdBefore.get(a);
                            } else {
                                faultRepeatFileIdsNew = faultRepeatFileIdsNew + faultFileIdBefore.get(a) + ",";
                            }
                        }
                    }

                    FormBody formbody;
                    // While the site still shows the placeholder text, no station has been chosen,
                    // and the form leaves out serviceId, distance and serviceLocation.
                    if (site.getText().toString().equals("点击选择服务站")) {
                        formbody = new FormBody.Builder()
                                .add("token", mLoginModel.getToken())
                                .add("lat", String.valueOf(machineLatitude))
                                .add("lng", String.valueOf(machineLongitude))
                                .add("description", describereason.getText().toString())
                                .add("barCode", barCode)
                                .add("imei", selectimei)
                                .add("machineId", String.valueOf(machineIdRepair))
                                .add("machineModel", machineModel)
                                .add("fileIds", faultRepeatFileIdsNew)
                                .add("productCode", productCode)
                                .add("factoryNum", factoryNumber)
                                .add("name", userName.getText().toString())
                                .add("mobile", userTell.getText().toString())
                                .add("buyTime", mBuyTimeView.getText().toString())
                                .add("machineName", machineName)
                                .add("machineType", machineType)
                                .add("repairType", String.valueOf(repairType))
                                .add("address", mAdressDetail.getText().toString())
                                .build();
                    } else {
                        // A station has been picked, so its id, distance and location from
                        // onSiteSelectEvent are added to the same fields as the other branch.
                        formbody = new FormBody.Builder()
                                .add("token", mLoginModel.getToken())
                                .add("lat", String.valueOf(machineLatitude))
                                .add("lng", String.valueOf(machineLongitude))
                                .add("description", describereason.getText().toString())
                                .add("serviceId", serviceId)
                                .add("barCode", barCode)
                                .add("imei", selectimei)
                                .add("machineId", String.valueOf(machineIdRepair))
                                .add("machineModel", machineModel)
                                .add("fileIds", faultRepeatFileIdsNew)
                                .add("productCode", productCode)
                                .add("factoryNum", factoryNumber)
                                .add("distance", distance)
                                .add("repairType", String.valueOf(repairType))
                                .add("serviceLocation", serviceLocation)
                                .add("name", userName.getText().toString())
                                .add("mobile", userTell.getText().toString())
                                .add("buyTime", mBuyTimeView.getText().toString())
                                .add("machineName", machineName)
                                .add("machineType", machineType)
                                .add("repairType", String.valueOf(repairType))
                                .add("address", mAdressDetail.getText().toString())
                                .build();
                    }

                    doHttpRequestThreeServices("reportRepair/saveReport.do?", formbody);
                    // Turns submit off until the save succeeds, which opens the next screen, or
                    // fails, at which point onError turns it back on, so one tap cannot send two
                    // reports.
                    submit.setEnabled(false);
                }
                break;
            case R.id.adress_detail:
                // The address can be edited only after a machine lookup has stored a record.
                if (mRepairMachineModel == null) {
                    ToastUtils.showLongToast(RepairActivity.this, "请选择农机");
                } else {
                    // Location permission is checked at runtime only on API 23 and up; below that
                    // the picker opens directly, using the same branching.
                    if (Build.VERSION.SDK_INT >= 23) {
                        PermissionUtils.checkPermission(RepairActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                // With no address or with a zero coordinate, the picker opens as
                                // type 0 with nothing preset. Otherwise it opens as type 1 and
                                // starts from the current coordinates and address.
                                if (TextUtils.isEmpty(mAdressDetail.getText().toString()) || machineLatitude == 0 || machineLongitude == 0) {
                                    Intent intentloacation = new Intent(RepairActivity.this, SelectAddressActivity.class);
                                    intentloacation.putExtra("type", 0);
                                    startActivity(intentloacation);
                                } else {
                                    Intent intentloacation = new Intent(RepairActivity.this, SelectAddressActivity.class);
                                    intentloacation.putExtra("taskLat", String.valueOf(machineLatitude));
                                    intentloacation.putExtra("taskLng", String.valueOf(machineLongitude));
                                    intentloacation.putExtra("type", 1);
                                    intentloacation.putExtra("taskaddress", mAdressDetail.getText().toString());
                                    startActivity(intentloacation);

                                }
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                ImageUtils.showToAppSettingDialog(RepairActivity.this, getResources().getString(R.string.location));
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                ImageUtils.showToAppSettingDialog(RepairActivity.this, getResources().getString(R.string.location));
                            }
                        });
                    } else {
                        if (TextUtils.isEmpty(mAdressDetail.getText().toString()) || machineLatitude == 0 || machineLongitude == 0) {
                            Intent intentloacation = new Intent(RepairActivity.this, SelectAddressActivity.class);
                            intentloacation.putExtra("type", 0);
                            startActivity(intentloacation);
                        } else {
                            Intent intentloacation = new Intent(RepairActivity.this, SelectAddressActivity.class);
                            intentloacation.putExtra("taskLat", String.valueOf(machineLatitude));
                            intentloacation.putExtra("taskLng", String.valueOf(machineLongitude));
                            intentloacation.putExtra("type", 1);
                            intentloacation.putExtra("taskaddress", mAdressDetail.getText().toString());
                            startActivity(intentloacation);
                        }
                    }
                }
                break;
            case R.id.siteRecommended:
                if (mRepairMachineModel != null) {
                    // The station picker opens only when the machine record has a non-zero cityId.
                    // A zero id does nothing and shows no message.
                    if (mRepairMachineModel.getBody().getResult().getData().get(0).getCityId() != 0) {
                        Intent intentSite = new Intent(this, SiteSelectActivity.class);
                        intentSite.putExtra("county", mRepairMachineModel.getBody().getResult().getData().get(0).getCity());
                        intentSite.putExtra("machineLat", machineLatitude);
                        intentSite.putExtra("machineLng", machineLongitude);
                        intentSite.putExtra("userId", mLoginModel.getUid());
                        intentSite.putExtra("lineNum", lineNum);
                        startActivity(intentSite);
                    }
                } else {
                    ToastUtils.showLongToast(RepairActivity.this, "请选择农机");
                }
                break;
            case R.id.describereason:
                describereason.setFocusable(true);
                break;
            case R.id.add_pic:
                // Total photos are capped at 4. If nothing is pending, or pending plus uploaded
                // equals 4, it allows 4 minus the uploaded count and skips the picker at 4.
                // Otherwise it allows 4 minus both counts: with 1 uploaded and none pending, up to
                // 3 may be picked.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            int picLength = mPicList.size() + mNewPicList.size();
                            if (mPicList.size() == 0 || mNewPicList.size() + mPicList.size() == 4) {
                                if (mNewPicList.size() != 4) {
                                    ImageUtils.selectPic(RepairActivity.this, 4 - mNewPicList.size(), PictureMimeType.ofImage());
                                }
                            } else {
                                ImageUtils.selectPic(RepairActivity.this, 4 - picLength, PictureMimeType.ofImage());
                            }
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(RepairActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(RepairActivity.this, getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    // Below API 23 the same photo limit is applied without a runtime permission
                    // check.
                    int picLength = mPicList.size() + mNewPicList.size();
                    if (mPicList.size() == 0 || mNewPicList.size() + mPicList.size() == 4) {
                        if (mNewPicList.size() != 4) {
                            ImageUtils.selectPic(this, 4 - mNewPicList.size(), PictureMimeType.ofImage());
                        }
                    } else {
                        ImageUtils.selectPic(this, 4 - picLength, PictureMimeType.ofImage());
                    }
                }
                break;

            case R.id.modify_view:
                // A repair type must be chosen before a machine, since each lookup sends
                // repairType.
                if (TextUtils.isEmpty(select_repairtype.getText().toString())) {
                    ToastUtils.showLongToast(RepairActivity.this, "请选择维修类型");
                } else {
                    if (userBindMachineModel.size() == 0) {
                        // With an empty cache, asks for the first 40 bound machines, and the popup
                        // opens when they arrive; a filled cache opens the popup at once.
                        doHttpRequestThreeServices("userMachine/queryUserAndMachineInfo.do?phoneNum=" + mLoginModel.getPhone() + "&type=1&roleId=8&pageNum=1&pageSize=40", null);
                    } else {
                        showMachinePopWindow("选择维修的农机", userBindMachineModel);
                    }
                }
                break;
            case R.id.saomiaoMachine:
                // Scanning also needs a repair type first; the camera permission is asked for only
                // on API 23 and up.
                if (TextUtils.isEmpty(select_repairtype.getText().toString())) {
                    ToastUtils.showLongToast(RepairActivity.this, "请选择维修类型");
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        PermissionUtils.checkPermission(RepairActivity.this, Manifest.permission.CAMERA, new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                Intent intent;
                                intent = new Intent(RepairActivity.this, CaptureActivity.class);
                                startActivityForResult(intent, REQUSTCODE);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                ImageUtils.showToAppSettingDialog(RepairActivity.this, getResources().getString(R.string.camner));

                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                ImageUtils.showToAppSettingDialog(RepairActivity.this, getResources().getString(R.string.camner));
                            }
                        });
                    } else {
                        Intent intent;
                        intent = new Intent(RepairActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, REQUSTCODE);
                    }
                }

                break;
            case R.id.select_repairtype:
                showpopupwindow();
                break;
            case R.id.select_machine:
                // Always queries the bound machines again, and so refreshes the cache that
                // modify_view reuses.
                if (TextUtils.isEmpty(select_repairtype.getText().toString())) {
                    ToastUtils.showLongToast(RepairActivity.this, "请选择维修类型");
                } else {
                    doHttpRequestThreeServices("userMachine/queryUserAndMachineInfo.do?phoneNum=" + mLoginModel.getPhone() + "&type=1&roleId=8&pageNum=1&pageSize=40", null);
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 图片选择结果回调
            case PictureConfig.CHOOSE_REQUEST:
                // The picked media is passed to refreshPic, which queues the compressed paths and
                // starts the upload straight away.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                refreshPic(selectList);
                break;
            case REQUSTCODE:
                if (data != null) {
                    // The scanner must report back with result code REQUSTCODE, and its text is
                    // read from the "rawResult" extra.
                    if (data != null && resultCode == REQUSTCODE) {
                        String codeResult = data.getStringExtra("rawResult");
                        // Only an 18-character code is accepted. It becomes selectimei and is sent
                        // as the barCode of the lookup.
                        if (codeResult.length() == 18) {
                            selectimei = codeResult;
                            if (!location.equals("0.0,0.0")) {
                                doHttpRequestThreeServices("userMachine/getPlaceByBarCodeAndLocation.do?barCode=" + selectimei + "&repairType=" + repairType + "&location=" + location + "&pageNum=1&pageSize=1", null);
                            } else {
                                ToastUtils.showLongToast(RepairActivity.this, "获取农机信息失败");
                            }
                        } else {
                            ToastUtils.showLongToast(RepairActivity.this, "请扫描正确的条码");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSiteSelectEvent(MessageEvent messageEvent) {
        // Stores the chosen station. The site label is updated in onResume, when this screen comes
        // back into view.
        serviceCompany = null;
        serviceId = messageEvent.getMessage();
        distance = messageEvent.getDistance();
        serviceLocation = messageEvent.getServiceLocation();
        serviceCompany = messageEvent.getServiceCompany();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A number is acted on only when the "page" key is set. An 18-digit numeric value is
        // looked up as barCode. Any other non-empty value not 18 characters long, such as
        // "123456", is looked up as factoryNum and leaves selectimei unchanged. An empty value, or
        // an 18-character value that is not numeric, gets the invalid-code toast.
        String machine_number = sharedPreferences.getString("machine_number", "");
        String shurutiaoma = sharedPreferences.getString("page", "");
        if (!machine_number.equals("") && RegularExpressionUtils.isNumeric(machine_number.trim()) && machine_number.length() == 18 && !shurutiaoma.equals("")) {
            selectimei = machine_number;
            if (!location.equals("0.0,0.0")) {
                doHttpRequestThreeServices("userMachine/getPlaceByBarCodeAndLocation.do?barCode=" + machine_number + "&repairType=" + repairType + "&location=" + location + "&pageNum=1&pageSize=1", null);
            } else {
                ToastUtils.showLongToast(RepairActivity.this, "获取农机信息失败");
            }
            // Clearing after each branch means one stored number starts at most one lookup, even
            // across later resumes.
            editor.clear();
            editor.commit();
        } else if (!machine_number.equals("") && !(machine_number.length() == 18) && !shurutiaoma.equals("")) {
            if (!location.equals("0.0,0.0")) {
                doHttpRequestThreeServices("userMachine/getPlaceByBarCodeAndLocation.do?factoryNum=" + machine_number + "&repairType=" + repairType + "&location=" + location + "&pageNum=1&pageSize=1", null);
            } else {
                ToastUtils.showLongToast(RepairActivity.this, "获取农机信息失败");
            }
            editor.clear();
            editor.commit();
        } else if (!shurutiaoma.equals("")) {
            ToastUtils.showLongToast(RepairActivity.this, "请输入正确的农机编码");
            editor.clear();
            editor.commit();
        }
        // Shows the station picked on the other screen; serviceCompany stays null until a station
        // event arrives.
        if (serviceCompany != null) {
            site.setText(serviceCompany);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client before unregistering from EventBus.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserAddPicView(final List<String> mPicList, final List<String> mYuList) {
        LayoutInflater inflater = getLayoutInflater();
        // Rebuilds the row from scratch each time. The add button is put back first, so it stays
        // at the front of the row ahead of the thumbnails.
        addPicLayout.removeAllViews();
        addPicLayout.addView(addPic);
        WordDetectionUtils.picDetection(mPiccountdetectionView, 4, mPicList.size());
        // Hides the add button once four photos are shown.
        if (mPicList.size() == 4) {
            addPic.setVisibility(View.GONE);
        } else {
            addPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {
            View view = inflater.inflate(R.layout.grid_item, null);
            ImageView pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            ImageView pho_delet = (ImageView) view.findViewById(R.id.pho_delet);
            final TextView post = (TextView) view.findViewById(R.id.post);

            addPicLayout.addView(view);
            // Writes the index into the hidden "post" text, and both click handlers read it back.
            // The row is rebuilt after every delete, so the indexes stay in step with the lists.
            post.setText("" + i);
            // Image loads are skipped once the activity is destroyed, because Glide rejects a
            // destroyed activity.
            if (!isDestroyed()) {
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
            }
            pho_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the photo at this index from all three lists and redraws the row.
                    deletePic(Integer.parseInt((post.getText().toString())));
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the preview on the full-size images at the tapped index.
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt((post.getText().toString())), RepairActivity.this, mYuList, "");
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void refreshPic(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            // Keeps only entries that have a compressed path; uncompressed picks are not queued.
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                mPicList.add(compressPath);
            }
        }
        submitRepair();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitRepair() {
        // Builds one multipart form with a "file" part for each pending path, plus the userId and
        // dispatchId fields, which are empty.
        MediaType type = MediaType.parse("image/*");
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = null;
        for (int i = 0; i < mPicList.size(); i++) {

            file = new File(mPicList.get(i));
            if (!file.exists()) {
                file.mkdir();
            }
            LogUtils.d("文件名+" + mPicList.get(i));
            // Decodes each image with ImageUtils option 3 and saves it back over the same file
            // before attaching it, so the file that is sent is the one just written.
            Bitmap bitmap = BitmapFactory.decodeFile(mPicList.get(i), ImageUtils.getBitmapOption(3));
            ImageUtils.saveImage(bitmap, file);
            mbody.addFormDataPart("file", file.getName(), RequestBody.create(type, file));
        }
        // file stays null when nothing is pending, and then no request is sent and no dialog is
        // shown; only the last file's existence is checked before sending.
        if (file != null) {
            if (!file.exists()) {
                ToastUtils.showLongToast(this, "文件不存在");
            } else {
                mbody.addFormDataPart("userId", "");
                mbody.addFormDataPart("dispatchId", "");
                RequestBody requestBody = mbody.build();
                doHttpfileRequest("file/manyFileUpload.do?", requestBody);
            }
        }
    }

    /**
     * 删除图片
     *
     * @param mPosition
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition) {
        // Removes the same index from all three lists, so they stay aligned. For example, removing
        // 1 from [A,B,C] leaves [A,C] in each list.
        mNewPicList.remove(mPosition);
        mYuanPicList.remove(mPosition);
        faultFileIdBefore.remove(mPosition);
        initUserAddPicView(mNewPicList, mYuanPicList);
    }

    /**
     * 图片上传请求
     */
    protected void doHttpfileRequest(final String url, RequestBody formBody) {
        // Shows the dialog; the handler closes it on both the success and the failure message.
        mDialogUtils.dialogShow();
        OkHttpUtils.dofileAsyn(this, "http://app.agri-repair.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                if (url.contains("file/manyFileUpload.do?")) {
                    imageUploadModel = gson.fromJson(result, ImageUploadModel.class);
                    // The parsed reply is kept in imageUploadModel, where the
                    // SHANGCHUANTUPIAN_SUCCESS case reads the paths and ids.
                    handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                onUiThreadToast(errStr);
                // On error, sends the failure message, which re-enables the add button and drops
                // the pending paths.
                handler.sendEmptyMessage(SHANGCHUANTUPIAN_ERROR);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(RepairActivity.this, tokenError);
            }
        });
    }

    private void showMachinePopWindow(String title, final List<UserBindMachineListModel.BodyBean.ResultBean.MachineInfoBean> userBindMachineListModel) {
        // The window is dimmed to 0.4 alpha while the popup shows, and the dismiss listener
        // restores it to full.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        popUpMachinrSelectWindow = new PopUpSaleSelectWindow(this, title, 4, userBindMachineListModel);
        popUpMachinrSelectWindow.showAtLocation((View) findViewById(R.id.adress_detail), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popUpMachinrSelectWindow.setOnPopupWindowClickListener(new PopUpSaleSelectWindow.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowClickpro(int postion) {
                // Remembers the tapped row; nothing is fetched until confirm.
                machineId = postion;
            }

            @Override
            public void onPopupWindowClickcity(int postion) {

            }

            @Override
            public void onPopupWindowClickarea(int postion) {

            }

            @Override
            public void onPopupWindowCliok() {
                // On confirm, copies lineNum, imei and model from the chosen item and then looks
                // its barCode up. The handler then fills the rest of the machine fields from the
                // reply.
                if (machineId != -1) {
                    lineNum = userBindMachineListModel.get(machineId).getLineNum();
                    selectimei = userBindMachineListModel.get(machineId).getImei();
                    machineModel = userBindMachineListModel.get(machineId).getModelNum();
                    if (!location.equals("0.0,0.0")) {
                        doHttpRequestThreeServices("userMachine/getPlaceByBarCodeAndLocation.do?barCode=" + userBindMachineListModel.get(machineId).getBarCode() + "&repairType=" + repairType + "&location=" + location + "&pageNum=1&pageSize=1", null);
                    } else {
                        ToastUtils.showLongToast(RepairActivity.this, "获取农机信息失败");
                    }
                    popUpMachinrSelectWindow.dismiss();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                } else {
                    // Confirming with no row tapped closes the popup and toasts; the dismiss
                    // listener restores the window alpha.
                    popUpMachinrSelectWindow.dismiss();
                    ToastUtils.showLongToast(RepairActivity.this, "未选择农机");
                }
            }

            @Override
            public void onPopupWindowClicancle() {
                popUpMachinrSelectWindow.dismiss();
            }
        });
        //防止弹出框显示时,再点屏幕其他地方,背景不还原
        popUpMachinrSelectWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 获取当前位置信息 用于扫码获取当前农机详情
     */
    private void getLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        // Set as a one-shot request, so the listener should fire once per activity.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        // The request starts before the listener is attached below.
        mLocationClient.startLocation();
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    //解析定位结果，
                    if (aMapLocation.getErrorCode() == 0) {
                        // Keeps this device's position, which is sent with later lookups as the
                        // location.
                        myLat = aMapLocation.getLatitude();
                        myLong = aMapLocation.getLongitude();
                        // Built as longitude first; for example, lng 116.4 and lat 39.9 give
                        // "116.4,39.9".
                        location = myLong + "," + myLat;
                        // When a machine code came in with the intent, it is looked up as soon as
                        // the position is known.
                        if (!selectimei.equals("")) {
                            mDialogUtils.dialogShow();
                            doHttpRequestThreeServices("userMachine/getPlaceByBarCodeAndLocation.do?barCode=" + selectimei + "&repairType=" + repairType + "&location=" + location + "&pageNum=1&pageSize=1", null);
                        }
                    } else {
                        // On a location error, closes any dialog and shows the message for that
                        // error code.
                        mDialogUtils.dialogDismiss();
                        //定位失败
                        GaodeErrCode.errCodeMessage(RepairActivity.this, aMapLocation.getErrorCode());
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
    }

    private void showpopupwindow() {
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Reuses the map-choice popup, passing 8, as the repair-type chooser.
        mMapSelectPopup = new MapSelectPopup(RepairActivity.this, 8);
        // The window is dimmed to 0.4 alpha while the chooser shows, and the dismiss listener
        // below restores it.
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.user_tell), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {

            @Override
            public void onMapPopupWindowClickRoute() {

            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }


            @Override
            public void onMapPopupWindowClickBaidumap(int i) {
                // The callback named Baidumap sets type 2 with the label 到店维修.
                select_repairtype.setText("到店维修");
                repairType = 2;
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int i) {
                // The callback named GoldermaP sets type 1 with the label 上门维修.
                select_repairtype.setText("上门维修");
                repairType = 1;
                mMapSelectPopup.dismiss();
            }


            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliCancle() {
                // Cancel only closes the chooser; the repair type and its label stay as they were.
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }
        });

        //防止弹出框显示时,再点屏幕其他地方,背景不还原
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the alpha on every dismiss, whether a type was chosen or the popup was
                // cancelled.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling has run.
        finish();
    }

}
