/*
 * Runs a repair form for a single- or multi-cylinder machine. The form collects contact details,
 * machine location, product line/series/model, matching-equipment choices and a text, picture,
 * video or voice description, then uploads the media and saves or updates a repair report. Every
 * network reply is parsed in its callback and handed to the shared handler as a message code, and
 * the handler moves the flow forward: selector replies open or refresh a MachineTypeSelector, and
 * uploads chain pictures, then video, then voice before submitSinRepair posts the form. Click
 * handlers, the handler and the form builder share state through fields such as the parent
 * numbers, ids, lat/lng and the mIntegerList media markers. With intent type 3 the screen first
 * loads an existing report and fills the form from it, while the location comes from a one-shot
 * AMap fix or from address and site choices delivered through EventBus.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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
import com.zalnetro.cf.activity.packers.SelectAddressActivity;
import com.zalnetro.cf.activity.packers.SingleCylinderMachineRepairDetailActivity;
import com.zalnetro.cf.eventmodel.RepairAddressModel;
import com.zalnetro.cf.model.AudioModel;
import com.zalnetro.cf.model.ImageUploadModel;
import com.zalnetro.cf.model.MessageEvent;
import com.zalnetro.cf.model.Record;
import com.zalnetro.cf.model.SingleCylinderMachineModel;
import com.zalnetro.cf.model.SingleMachinemodel;
import com.zalnetro.cf.model.ThreePackerSuccessModel;
import com.zalnetro.cf.model.ThreeSinRepairDetailModel;
import com.zalnetro.cf.model.UserByPhoneMOdel;
import com.zalnetro.cf.model.UserInformationModel;
import com.zalnetro.cf.model.VideoUploadModel;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.manager.AudioRecordButton;
import com.zalnetro.cf.ui.timeselector.YearTimeSelector;
import com.zalnetro.cf.utils.GaodeErrCode;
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
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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

/**
 * Relies on members inherited from BaseActivity: mDialogUtils for the progress dialog, mLoginModel
 * for the user id and token, gson for parsing replies and mContext for Glide. It overrides the
 * base init hooks and the request hook that every list, lookup and report call here goes through.
 */
public class UserSingleCylinderMachineRepairActivity extends BaseActivity {

    @BindView(R.id.repairtype_title_view)
    RelativeLayout mRepairtypeTitleView;
    @BindView(R.id.machine_code_title_view)
    TextView mMachineCodeTitleView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.repairtype)
    TextView mRepairtype;
    @BindView(R.id.machine_facto)
    RelativeLayout mMachineFacto;
    @BindView(R.id.machine_code)
    ContainsEmojiEditText mMachineCode;
    @BindView(R.id.user_name)
    ContainsEmojiEditText mUserName;
    @BindView(R.id.user_tell)
    EditText mUserTell;
    @BindView(R.id.select_time)
    RelativeLayout mSelectTime;
    @BindView(R.id.user_area)
    TextView mUserArea;
    @BindView(R.id.user_area_detail)
    TextView mUserAreaDetail;
    @BindView(R.id.select_area)
    RelativeLayout mSelectArea;
    @BindView(R.id.select_area_detail)
    RelativeLayout mSelectAreaDetail;
    @BindView(R.id.select_typetxt_view)
    TextView mSelectTypetxtView;
    @BindView(R.id.select_typell_view)
    RelativeLayout mSelectTypellView;
    @BindView(R.id.select_seriesll_view)
    RelativeLayout mSelectSeriesllView;
    @BindView(R.id.select_seriestxt_view)
    TextView mSelectSeriestxtView;
    @BindView(R.id.select_modeltxt_view)
    TextView mSelectModeltxtView;
    @BindView(R.id.select_modelll_view)
    RelativeLayout mSelectModelllView;
    @BindView(R.id.em_tv_btn)
    AudioRecordButton mEmTvBtn;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.time_view)
    ImageView mTimeView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.type_view)
    ImageView mTypeView;
    @BindView(R.id.model_view)
    ImageView mModelView;
    @BindView(R.id.series_view)
    ImageView mSeriesView;
    @BindView(R.id.user_dizhi_view)
    ImageView mUserDizhiView;
    @BindView(R.id.model_detail_view)
    ImageView mModelDetailView;
    @BindView(R.id.machinetype_select)
    TextView mMachinetypeSelect;
    @BindView(R.id.select_agricultural_machinery_use_view)
    TextView mSelectAgriculturalMachineryUseView;
    @BindView(R.id.select_agricultural_machinery_use_txt_view)
    TextView mSelectAgriculturalMachineryUseTxtView;
    @BindView(R.id.select_agricultural_machinery_userl_view)
    RelativeLayout mSelectAgriculturalMachineryUserlView;
    @BindView(R.id.select_matching_type_view)
    TextView mSelectMatchingTypeView;
    @BindView(R.id.select_matching_type_txt_view)
    TextView mSelectMatchingTypeTxtView;
    @BindView(R.id.select_matching_typerl_view)
    RelativeLayout mSelectMatchingTyperlView;
    @BindView(R.id.select_supporting_brand_view)
    TextView mSelectSupportingBrandView;
    @BindView(R.id.select_supporting_brand_txt_view)
    TextView mSelectSupportingBrandTxtView;
    @BindView(R.id.select_supporting_brandrl_view)
    RelativeLayout mSelectSupportingBrandrlView;
    @BindView(R.id.sale_matching_type_view)
    TextView sale_matching_type_view;
    @BindView(R.id.des_detail_txt)
    TextView mDesDetailTxt;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.video_btn)
    ImageView mVideoBtn;
    @BindView(R.id.add_pic)
    LinearLayout addPic;
    @BindView(R.id.add_pic_layout)
    LinearLayout addPicLayout;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.video_delet)
    ImageButton mVideoDelet;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;
    @BindView(R.id.audio_rl)
    RelativeLayout mAudioRl;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;
    @BindView(R.id.audio_ll)
    LinearLayout mAudioLl;
    @BindView(R.id.audio_changdu)
    TextView mAudioChangdu;
    @BindView(R.id.time_delet)
    RelativeLayout mTimeDelet;
    @BindView(R.id.describereason)
    ContainsEmojiEditText mDescribereason;
    @BindView(R.id.describereason_title_view)
    TextView mDescribereasonTitleView;
    @BindView(R.id.dizhi)
    TextView mDizhi;
    @BindView(R.id.dizhi_detail)
    TextView mDizhiDetail;
    @BindView(R.id.repair_title)
    TextView mRepairTitle;
    @BindView(R.id.auditnotpass_detail_view)
    TextView mAuditnotpassDetailView;
    @BindView(R.id.auditnotpass_error_view)
    RelativeLayout mAuditnotpassErrorView;
    @BindView(R.id.auditnotpass)
    RelativeLayout mAuditnotpass;
    @BindView(R.id.user_tell_title_view)
    TextView mUserTellTitleView;
    @BindView(R.id.user_name_title_view)
    TextView mUserNameTitleView;
    @BindView(R.id.submit)
    Button mSubmit;
    @BindView(R.id.user_time)
    TextView mUserTime;
    @BindView(R.id.site)
    TextView site;
    /**
     * Items from the latest product-line, series or model reply. The list is cleared and refilled
     * on each such reply before the handler passes it to machineTypeSelector to redraw.
     */
    private List<SingleMachinemodel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Items from the latest use-type, matching-type, brand or sale-model reply. It is refilled the
     * same way and handed to machineSinTypeSelector.
     */
    private List<SingleCylinderMachineModel.BodyBean.ResultListBean> mResultListBeanList;
    /**
     * Markers for media that still has to be uploaded: "1" for pictures, "2" for video and "3" for
     * voice. Markers are added when media is picked, recorded or loaded, and duplicates are
     * avoided with contains checks. They are removed on delete and pruned again by the submit
     * click, and the upload chain reads them to pick its next step.
     */
    private List<String> mIntegerList = new ArrayList<>();
    /**
     * All picture paths shown in the strip, in display order. In edit mode the report's server
     * paths come first and locally picked paths are appended after them. The picker is opened for
     * 4 minus this size, so the strip never offers more than four slots.
     */
    private List<String> picNewList;
    /**
     * Locally picked, compressed picture paths that still need uploading. In edit mode (type 3)
     * only these are sent, because pictures already on the report are referenced by the ids in
     * feiledfist.
     */
    private List<String> picNotpassNewList;
    /**
     * File ids of the pictures the loaded report already has, in the same order as their paths at
     * the front of picNewList. deletePic depends on this alignment, and submitSinRepair joins
     * these ids with the newly uploaded ones.
     */
    private List<String> feiledfist;
    /**
     * Audit rejection codes parsed from the loaded report by modifyRepair; each code turns one
     * group of labels red.
     */
    private List<Integer> reason;
    /**
     * seriesParentNum holds the chosen product line's number, which is sent as machineModelNum
     * when series are listed and as lineNum to the site picker. modelParentNum holds the chosen
     * series' number, which is sent as productNum when models are listed. Both are cleared
     * whenever a choice above them changes.
     */
    private String seriesParentNum = "";
    private String modelParentNum = "";
    /**
     * typeParentNum is the chosen use type's id, used as useTypeId when matching types are listed.
     * brandParentNum is the chosen matching type's id, used as matchMachineId when sale models and
     * brands are listed.
     */
    private String typeParentNum = "";
    private String brandParentNum = "";
    /**
     * Machine latitude and longitude, kept as strings and sent as they are. They stay empty until
     * a location fix, an address pick or a loaded report fills them, and the site button refuses
     * to open while both are empty.
     */
    private String lat = "";
    private String lng = "";
    private String city = ""; //当前城市
    /**
     * Description mode picked in the popup: 1 is text with pictures, 2 is video and 3 is voice. It
     * decides which panels are visible and whether refreshPic redraws the picture strip or shows
     * the picked video.
     */
    private int desType = 1;
    /**
     * Local paths of a picked video and a recorded voice clip. An empty path means there is
     * nothing local to upload, and the submit click uses that to drop the "2" and "3" markers.
     */
    private String videoPath = "";
    private String audioPath = "";
    private String field = "";
    private String fields;
    /**
     * Repair type sent with the report. The repair-type popup sets it to 1 for on-site repair or 2
     * for in-store repair, and a loaded report's value is copied as it is. Type 2 skips the
     * address check in submitRepair.
     */
    private int repairType = 1;
    /**
     * Tells which list the next selector reply belongs to: 56–58 for product line, series and
     * model, and 59, 60, 61 and 64 for use type, matching type, brand and sale model. It is set
     * just before each request and read when the reply arrives and again when the user picks a
     * row.
     */
    private int diaologType;
    /**
     * Server file id of the description video, or "0" for none. The video upload reply or a loaded
     * report sets it, and it is sent as videoId. The description popup re-shows the video row only
     * when this is not "0".
     */
    private String videoId = "0";
    /**
     * Cover image path returned with an uploaded or loaded video and sent as coverPath; it is
     * cleared when the video is deleted.
     */
    private String coverPath = "";
    /**
     * Voice clip length in whole seconds, sent as timeLength. A recording sets at least 1, a
     * loaded report sets it from its text value, and deleting the clip sets it back to 0.
     */
    private int record;
    /**
     * Server file id of the voice clip, or "0" for none. The voice upload reply or a loaded report
     * sets it, and the description popup uses it to decide whether the voice row is shown.
     */
    private String audioId = "0";
    private Record recordModel;
    /**
     * Plays the voice clip. It is created in initView, prepared asynchronously each time a clip is
     * recorded or loaded, started by tapping the voice row, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Camera and external-storage permissions. They are checked together before the picture or
     * video picker opens on API 23 and above.
     */
    private static String[] premission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Mode from the launching intent. Type 3 loads report id for editing, and type 4 makes
     * submitSinRepair save a new report. Any other value, including the default 0, makes
     * submitSinRepair send an update carrying id as reportId.
     */
    private int type;
    private int id;
    private String machineModel;
    /**
     * Ids chosen in the matching selectors and sent with the report. matchBrandId is cleared when
     * the chosen sale model has no brand level.
     */
    private String useTypeId;
    private String matchMachineId;
    private String matchBrandId = "";
    private String serviceCompany = "";
    // 服务商id
    private String serviceId = "";
    // 服务商位置
    private String serviceLocation = "";
    // 服务商距离
    private String distance = "";
    // 1表示单缸机，2表示多缸机
    private int machineType = 1;
    // 销售型号id
    private String saleId = "";
    // 选择器级别：1产品线，2产品系列，3产品型号
    private int level;
    /**
     * Holds whichever bottom popup was opened last. Each show method replaces it, so the callbacks
     * always dismiss the popup they belong to.
     */
    private MapSelectPopup mMapSelectPopup;
    /**
     * Selector for use type, matching type, brand and sale model. It is built on the first reply
     * and afterwards reused with new rows through changeConSinLine.
     */
    private MachineTypeSelector machineSinTypeSelector;
    /**
     * Selector for product line, series and model. It is built on the first reply and afterwards
     * reused with new rows through changeSinNewLine.
     */
    private MachineTypeSelector machineTypeSelector;
    /**
     * Purchase-date picker shared by both time rows; whichever row is tapped first creates it.
     */
    private YearTimeSelector yearTimeSelector;
    private ThreePackerSuccessModel mThreePackerSuccessModel;
    private UserByPhoneMOdel mUserByPhoneMOdel;
    /**
     * Message codes that carry network results to the handler. The picture, video and voice
     * success codes form the upload chain, and SHANGCHUANTUPIAN_FAIL is sent after any failed
     * upload so the submit button works again.
     */
    private static final int GET_USER_SUCCESS = 2;
    private static final int SINGLE_CYLINDER_MACHINE_LEVE_ONE_SUCCESS = 1;
    private static final int SINGLE_CYLINDER_MACHINE_USE_SUCCESS = 3;
    private static final int SHANGCHUAN_VIDEO_SUCCESS = 4;
    private static final int SHANGCHUANTUPIAN_SUCCESS = 5;
    private static final int SHANGCHUANTUPIAN_FAIL = -5;
    private static final int SHANGCHUAN_AUDIO_SUCCESS = 6;
    private static final int SUBMIT_REPAIR_SUCCESS = 7;
    private static final int GET_THREEPACKER_REPAIR_DETAIL_SUCCESS = 8;
    private static final int UPDATE_THREEPACKER_REPAIR_DETAIL_SUCCESS = 9;
    private ThreeSinRepairDetailModel mThreeSinRepairDetailModel;
    private VideoUploadModel mVideoUploadModel;
    private ImageUploadModel imageUploadModel;
    private AudioModel mAudioModel;
    private int roleRepair;
    private UserInformationModel mUserInformationModel;
    private SingleMachinemodel mSingleMachinemodel;
    private SingleCylinderMachineModel mSingleCylinderMachineModel;
    /**
     * One-shot AMap location client. It is created in getLocation and stopped and destroyed in
     * onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //单缸机级别接口
                case SINGLE_CYLINDER_MACHINE_LEVE_ONE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // The product selector is built only once. Its callback reads
                    // mSingleMachinemodel when the user picks a row, so postion always indexes
                    // into the most recent reply rather than the one present at construction.
                    if (machineTypeSelector == null) {
                        machineTypeSelector = new MachineTypeSelector(UserSingleCylinderMachineRepairActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int type) {


                                // The type passed back is the diaologType given when the list was
                                // shown, so it tells which level the picked row belongs to.
                                switch (type) {
//						产品线
                                    case 56:
                                        // A new product line invalidates the series and model
                                        // chosen under it, so both texts and their parent numbers
                                        // are cleared first.
                                        mSelectSeriestxtView.setText("");
                                        mSelectModeltxtView.setText("");
                                        seriesParentNum = "";
                                        modelParentNum = "";
                                        // Rows without a machine type fall back to 1. The stored
                                        // machineType then picks type=1 or type=2 in the matching
                                        // queries and is sent as "type" with the report.
                                        if (mSingleMachinemodel.getBody().getResultList().get(postion).getMachineType() != null)
                                            machineType = mSingleMachinemodel.getBody().getResultList().get(postion).getMachineType();
                                        else
                                            machineType = 1;
                                        // This number becomes the machineModelNum query of the
                                        // series request and the lineNum passed to the site
                                        // picker.
                                        seriesParentNum = mSingleMachinemodel.getBody().getResultList().get(postion).getNumber();
                                        mSelectTypetxtView.setText(mSingleMachinemodel.getBody().getResultList().get(postion).getName());
                                        break;
                                    //					产品系列
                                    case 57:
                                        mSelectModeltxtView.setText("");
                                        modelParentNum = "";
                                        // The chosen series' number becomes the productNum query
                                        // of the model request.
                                        modelParentNum = mSingleMachinemodel.getBody().getResultList().get(postion).getNumber();
                                        mSelectSeriestxtView.setText(mSingleMachinemodel.getBody().getResultList().get(postion).getName());
                                        break;
                                    //					产品型号
                                    case 58:
                                        // The model number is sent twice in the form, as
                                        // machineModel and as productCode.
                                        machineModel = mSingleMachinemodel.getBody().getResultList().get(postion).getNumber();
                                        mSelectModeltxtView.setText(mSingleMachinemodel.getBody().getResultList().get(postion).getName());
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
                        // On later replies the existing selector only gets a title that matches
                        // level and the new rows, and is then shown again.
                        switch (level) {
                            case 1:
                                machineTypeSelector.setTitle("选择产品线");
                                //更新显示的Item
                                machineTypeSelector.changeSinNewLine(mResultListBeans, diaologType, mSingleMachinemodel);
                                break;
                            case 2:
                                machineTypeSelector.setTitle("选择产品系列");
                                //更新显示的Item
                                machineTypeSelector.changeSinNewLine(mResultListBeans, diaologType, mSingleMachinemodel);
                                break;
                            //					产品型号
                            case 3:
                                machineTypeSelector.setTitle("选择产品型号");
                                //更新显示的Item
                                machineTypeSelector.changeSinNewLine(mResultListBeans, diaologType, mSingleMachinemodel);
                                break;
                        }
                        machineTypeSelector.show();
                    }
                    break;
                case GET_USER_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Fills the contact name when the phone lookup returns a non-empty user name,
                    // and otherwise leaves whatever was typed.
                    if (mUserByPhoneMOdel != null && !mUserByPhoneMOdel.getBody().getResult().getUserName().equals("")) {
                        mUserName.setText(mUserByPhoneMOdel.getBody().getResult().getUserName());
                    }
                    break;
                case SINGLE_CYLINDER_MACHINE_USE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // Same build-once pattern as the product selector. Here the callback reads
                    // mSingleCylinderMachineModel at pick time, and its switch value is the
                    // diaologType in force when the list was shown.
                    if (machineSinTypeSelector == null) {
                        machineSinTypeSelector = new MachineTypeSelector(UserSingleCylinderMachineRepairActivity.this, new MachineTypeSelector.ResultHandler() {
                            @Override
                            public void handle(String time, int postion, int diaologType) {
                                switch (diaologType) {
                                    //选择使用类型
                                    case 59:
                                        // Choosing a use type resets everything below it, namely
                                        // matching type, brand and sale model, together with their
                                        // ids. The brand row is shown again until a sale model
                                        // decides otherwise.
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
                                    //					选择配套类型
                                    case 60:
                                        // Choosing a matching type clears the brand and sale
                                        // model, and its id becomes the matchMachineId query for
                                        // sale models and brands.
                                        mSelectSupportingBrandView.setText("");
                                        matchMachineId = mSingleCylinderMachineModel.getBody().getResultList().get(postion).getId();
                                        brandParentNum = "";
                                        sale_matching_type_view.setText("");
                                        saleId = "";
                                        mSelectMatchingTypeView.setText(mSingleCylinderMachineModel.getBody().getResultList().get(postion).getName());
                                        brandParentNum = mSingleCylinderMachineModel.getBody().getResultList().get(postion).getId();
                                        break;
                                    //					选择配套品牌
                                    case 61:
                                        matchBrandId = mSingleCylinderMachineModel.getBody().getResultList().get(postion).getId();
                                        mSelectSupportingBrandView.setText(mSingleCylinderMachineModel.getBody().getResultList().get(postion).getName());
                                        break;
                                    //					选择销售型号
                                    case 64:
                                        // The brand row stays visible only when the sale model row
                                        // has type 1 and haveNext 1. In any other case the row is
                                        // hidden and matchBrandId is emptied, so no brand is
                                        // submitted.
                                        saleId = mSingleCylinderMachineModel.getBody().getResultList().get(postion).getId();
                                        sale_matching_type_view.setText(mSingleCylinderMachineModel.getBody().getResultList().get(postion).getName());
                                        if (mSingleCylinderMachineModel.getBody().getResultList().get(postion).getType() == 1 && mSingleCylinderMachineModel.getBody().getResultList().get(postion).getHaveNext() == 1) {
                                            mSelectSupportingBrandrlView.setVisibility(View.VISIBLE);
                                        } else {
                                            mSelectSupportingBrandrlView.setVisibility(View.GONE);
                                            matchBrandId = "";
                                        }
                                        break;
                                }
                            }

                            @Override
                            public void handleFaulire(String time, int postion) {

                            }
                        }, mSingleCylinderMachineModel, diaologType);
                        // The first matching list is always titled from R.string.user_type,
                        // because the first tap on this chain is the use-type row.
                        machineSinTypeSelector.setTitle("选择" + getResources().getString(R.string.user_type));
                        machineSinTypeSelector.show();
                    } else {
                        //更新显示的Item
                        switch (diaologType) {
                            case 59:
                                machineSinTypeSelector.setTitle("选择" + getResources().getString(R.string.user_type));
                                machineSinTypeSelector.changeConSinLine(mResultListBeanList, diaologType, mSingleCylinderMachineModel);
                                break;
                            case 60:
                                machineSinTypeSelector.setTitle("选择" + getResources().getString(R.string.machine_type));
                                machineSinTypeSelector.changeConSinLine(mResultListBeanList, diaologType, mSingleCylinderMachineModel);
                                break;
//					选择配套品牌
                            case 61:
                                machineSinTypeSelector.setTitle("选择配套品牌");
                                machineSinTypeSelector.changeConSinLine(mResultListBeanList, diaologType, mSingleCylinderMachineModel);
                                break;
                            case 64:
                                machineSinTypeSelector.setTitle("选择" + getResources().getString(R.string.sale_type));
                                machineSinTypeSelector.changeConSinLine(mResultListBeanList, diaologType, mSingleCylinderMachineModel);
                                break;
                        }
                        machineSinTypeSelector.show();
                    }
                    break;
                // Any failed upload ends here. Re-enabling submit lets the user try the whole
                // submission again.
                case SHANGCHUANTUPIAN_FAIL:
                    mSubmit.setEnabled(true);
                    break;
                case SHANGCHUANTUPIAN_SUCCESS:
                    // Next step after pictures are uploaded: the video if it is marked, else the
                    // voice clip if it is marked, else the form itself. submitRepair also sends
                    // this code directly in edit mode when there are no new local pictures.
                    if (mIntegerList.contains("2")) {
                        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        MediaType typefile = MediaType.parse("video/*");
                        File file = new File(videoPath);
                        // Takes the text after the last slash as the upload name, for example
                        // "/storage/x/clip.mp4" gives "clip.mp4". An empty name stops the chain
                        // with a toast.
                        String filename = videoPath.substring(videoPath.lastIndexOf("/") + 1, videoPath.length());
                        if (!TextUtils.isEmpty(filename)) {
                            mbody.addFormDataPart("file", filename, RequestBody.create(typefile, file));
                            mbody.addFormDataPart("userId", mLoginModel.getUid());
                            RequestBody requestBody = mbody.build();
                            doHttpfileRequest("file/oneViedeoFileUpoload.do?", requestBody);
                        } else {
                            ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "视频不存在");
                        }
                    } else if (!mIntegerList.contains("2") && mIntegerList.contains("3")) {
                        // Audio part of the chain. It runs when there is no video but a voice clip
                        // is marked, and its reply continues at SHANGCHUAN_AUDIO_SUCCESS.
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
                            ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "语音不存在");
                        }
                    } else {
                        // Pictures only, or nothing else to upload, so the report is posted with
                        // the picture ids just received.
                        submitSinRepair();
                    }
                    break;
                case SHANGCHUAN_VIDEO_SUCCESS:
                    // Keeps the uploaded video's id and cover for the form, then uploads the voice
                    // clip if one is marked, or else posts the form.
                    videoId = String.valueOf(mVideoUploadModel.getBody().getResult().getFileId());
                    coverPath = mVideoUploadModel.getBody().getResult().getCoverPath();
                    if (mIntegerList.contains("3")) {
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
                            ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "语音不存在");
                        }
                    } else {
                        submitSinRepair();
                    }
                    break;
                case SHANGCHUAN_AUDIO_SUCCESS:
                    // Voice is the last link in the chain, so once its id is stored the report is
                    // submitted.
                    audioId = String.valueOf(mAudioModel.getBody().getResult().getFileId());
                    submitSinRepair();
                    break;
                case SUBMIT_REPAIR_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mSubmit.setEnabled(true);
                    // A new report was saved. This opens its detail screen with type 1 and the
                    // report id from the reply, then closes this form through onBackPressed.
                    Intent intentRepairsuccess = new Intent(UserSingleCylinderMachineRepairActivity.this, SingleCylinderMachineRepairDetailActivity.class);
                    intentRepairsuccess.putExtra("type", 1);
                    intentRepairsuccess.putExtra("id", mThreePackerSuccessModel.getBody().getResult().getReportId());
                    startActivity(intentRepairsuccess);
                    onBackPressed();
                    mSubmit.setEnabled(true);
                    break;
                case GET_THREEPACKER_REPAIR_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mSubmit.setEnabled(true);
                    // Status 2 makes the loaded report read-only. Every editable row is disabled
                    // and the submit button is hidden.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getStatus() == 2) {
                        mRepairtype.setEnabled(false);
                        mRepairtypeTitleView.setEnabled(false);
                        mMachineFacto.setEnabled(false);
                        mMachineCode.setEnabled(false);
                        mUserTell.setEnabled(false);
                        mUserName.setEnabled(false);
                        mSelectTime.setEnabled(false);
                        mSelectArea.setEnabled(false);
                        mUserAreaDetail.setEnabled(false);
                        mSelectSeriesllView.setEnabled(false);
                        mSelectTypellView.setEnabled(false);
                        mSelectModelllView.setEnabled(false);
                        mDescribereason.setEnabled(false);
                        mSubmit.setVisibility(View.GONE);
                    }
                    // A non-empty audit remark reveals the rejection panel that modifyRepair
                    // fills.
                    if (!TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getApproveReasonRemark()))
                        mAuditnotpass.setVisibility(View.VISIBLE);
                    // When the report has no sale model name, a fixed label is shown instead. The
                    // sale row is then never blank, so it passes the sale check in submitRepair.
                    saleId = mThreeSinRepairDetailModel.getBody().getResult().getSaleId();
                    if (!TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getSaleModelName()))
                        sale_matching_type_view.setText(mThreeSinRepairDetailModel.getBody().getResult().getSaleModelName());
                    else
                        sale_matching_type_view.setText("配套");
                    // InitMachineImageUtils.repairType writes the text for the loaded repair type
                    // into mRepairtype.
                    InitMachineImageUtils.repairType(mRepairtype, mThreeSinRepairDetailModel.getBody().getResult().getRepairType());
                    // A report with a factory number locks the product line, series and model
                    // rows. Further down the same condition also hides the purchase-date icon.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getFactoryNum() != null && !mThreeSinRepairDetailModel.getBody().getResult().getFactoryNum().equals("")) {
                        mSelectModelllView.setEnabled(false);
                        mSelectTypellView.setEnabled(false);
                        mSelectSeriesllView.setEnabled(false);
                    }
                    repairType = mThreeSinRepairDetailModel.getBody().getResult().getRepairType();
                    machineModel = mThreeSinRepairDetailModel.getBody().getResult().getMachineModelNum();
                    mUserName.setText(mThreeSinRepairDetailModel.getBody().getResult().getUserName());
                    mUserTell.setText(mThreeSinRepairDetailModel.getBody().getResult().getMobile());
                    // The saved address is shown for every repair type except 2 and 5.
                    if (repairType != 2 && repairType != 5)
                        mUserAreaDetail.setText(mThreeSinRepairDetailModel.getBody().getResult().getAddress());
                    // String.valueOf is used because the report's id values are not strings, and
                    // the form sends every id as text.
                    matchMachineId = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getMatchMachineId());
                    mMachineCode.setText(mThreeSinRepairDetailModel.getBody().getResult().getFactoryNum());
                    // The purchase date is converted by TimeUtils.transBuyTimeForDate only when
                    // the report has one; otherwise the row is left blank.
                    mUserTime.setText(TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getBuyTime()) ? "" : TimeUtils.transBuyTimeForDate(mThreeSinRepairDetailModel.getBody().getResult().getBuyTime()));
                    if (mThreeSinRepairDetailModel.getBody().getResult().getFactoryNum() != null && !mThreeSinRepairDetailModel.getBody().getResult().getFactoryNum().equals("")) {
                        mTimeView.setVisibility(View.GONE);
                    } else {
                        mTimeView.setBackground(getResources().getDrawable(R.drawable.delect_parts));
                    }
                    // Splits the comma-separated ids of the existing pictures into feiledfist, for
                    // example "12,15" gives ["12","15"]. They are joined again with any new ids on
                    // submit.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getFileIds() != null && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getFileIds())) {
                        for (int a = 0; a < mThreeSinRepairDetailModel.getBody().getResult().getFileIds().split(",").length; a++) {
                            feiledfist.add(mThreeSinRepairDetailModel.getBody().getResult().getFileIds().split(",")[a]);
                        }
                    }
                    mSelectTypetxtView.setText(mThreeSinRepairDetailModel.getBody().getResult().getMachineLine());
                    mSelectSeriestxtView.setText(mThreeSinRepairDetailModel.getBody().getResult().getSeriesName());
                    mSelectModeltxtView.setText(mThreeSinRepairDetailModel.getBody().getResult().getMachineModel());
                    mDescribereason.setText(mThreeSinRepairDetailModel.getBody().getResult().getDiscription());
                    // Applies the audit result, colouring the labels of rejected fields.
                    modifyRepair(mThreeSinRepairDetailModel);
                    // The location is stored as "lng,lat", so index 0 is the longitude and index 1
                    // the latitude. For example "116.4,39.9" sets lng to 116.4 and lat to 39.9.
                    if (!mThreeSinRepairDetailModel.getBody().getResult().getMachinaLocation().equals("")) {
                        lat = mThreeSinRepairDetailModel.getBody().getResult().getMachinaLocation().split(",")[1];
                        lng = mThreeSinRepairDetailModel.getBody().getResult().getMachinaLocation().split(",")[0];
                    }
                    mSelectAgriculturalMachineryUseView.setText(mThreeSinRepairDetailModel.getBody().getResult().getUseTypeName());
                    useTypeId = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getUseTypeId());
                    mSelectMatchingTypeView.setText(mThreeSinRepairDetailModel.getBody().getResult().getMatchMachineName());
//				有数据
                    if (mThreeSinRepairDetailModel.getBody().getResult().getMachineBrandName() != null && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getMachineBrandName())) {
                        // The brand row appears only when the report names a brand, and its id is
                        // restored with it. Otherwise the row is hidden, as it is after a sale
                        // model without a brand level.
                        mSelectSupportingBrandrlView.setVisibility(View.VISIBLE);
                        matchBrandId = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getMatchBrandId());
                        mSelectSupportingBrandView.setText(mThreeSinRepairDetailModel.getBody().getResult().getMachineBrandName());
                    }
                    //				没数据
                    else {
                        mSelectSupportingBrandrlView.setVisibility(View.GONE);
                    }
                    // Media is restored as pictures, then voice, then video, and each block
                    // overwrites desType and the title. A report holding all three therefore ends
                    // in video mode (desType 2), while the markers for all of them are still
                    // added.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getFilePath().size() > 0) {
                        desType = 1;
                        mDesDetailTxt.setText("文本描述");
                        mDescribereason.setText(mThreeSinRepairDetailModel.getBody().getResult().getDiscription());
                        // Server picture paths go into picNewList ahead of any local picks, which
                        // keeps them aligned with feiledfist for deletePic.
                        picNewList.addAll(mThreeSinRepairDetailModel.getBody().getResult().getFilePath());
                        fields = mThreeSinRepairDetailModel.getBody().getResult().getFileIds();
                        if (!mIntegerList.contains("1")) {
                            mIntegerList.add("1");
                        }
                        initUserPicView(picNewList);
                    }
                    // A loaded voice clip is treated like a recorded one. The "3" marker is set,
                    // audioId keeps the server id and the voice row is shown, but audioPath stays
                    // empty, so the submit click drops the marker and the clip is not uploaded
                    // again.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getVoicePath() != null && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getVoicePath())) {
                        desType = 3;
                        mDesDetailTxt.setText("语音描述");
                        if (!mIntegerList.contains("3")) {
                            mIntegerList.add("3");
                        }
                        audioId = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getVoiceId());
                        if (mThreeSinRepairDetailModel.getBody().getResult().getTimeLength() != null && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getTimeLength())) {
                            // The length text must be an integer number of seconds; it is parsed
                            // into record and later sent back as timeLength.
                            record = Integer.parseInt(mThreeSinRepairDetailModel.getBody().getResult().getTimeLength());
                            try {
                                // The voice clip is prepared for playback from the server path.
                                // Failures are only logged, and the voice row is still shown.
                                mediaPlayer.setDataSource(mThreeSinRepairDetailModel.getBody().getResult().getVoicePath());
                                mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                        // Voice mode hides the text field and picture strip and shows the voice
                        // panel.
                        mDescribereason.setVisibility(View.GONE);
                        mGridView.setVisibility(View.GONE);
                        mAudioLl.setVisibility(View.VISIBLE);
                        mAudioRl.setVisibility(View.VISIBLE);
                        if (mThreeSinRepairDetailModel.getBody().getResult().getTimeLength() != null && !mThreeSinRepairDetailModel.getBody().getResult().getTimeLength().equals(""))
                            mAudioChangdu.setText(mThreeSinRepairDetailModel.getBody().getResult().getTimeLength() + "''");

                    }
                    // A video is restored only when both its path and its cover are present. As
                    // with voice, videoPath stays empty, so only the existing videoId is submitted
                    // again.
                    if (mThreeSinRepairDetailModel.getBody().getResult().getVideoPath() != null && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getVideoPath()) && !TextUtils.isEmpty(mThreeSinRepairDetailModel.getBody().getResult().getCoverPath())) {
                        desType = 2;
                        mDesDetailTxt.setText("视频描述");
                        videoId = String.valueOf(mThreeSinRepairDetailModel.getBody().getResult().getVideoId());
                        coverPath = mThreeSinRepairDetailModel.getBody().getResult().getCoverPath();
                        mDescribereason.setVisibility(View.GONE);
                        mGridView.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.VISIBLE);
                        mVideoRl.setVisibility(View.VISIBLE);
                        if (!mIntegerList.contains("2")) {
                            mIntegerList.add("2");
                        }
                        //视频地址
                        mVideoplayer.setUp(mThreeSinRepairDetailModel.getBody().getResult()
                                .getVideoPath(), "", 0);
                        //封面地址
                        Jzvd.setVideoImageDisplayType(2);
                        // Loads the cover into the player's thumbnail using the shared Glide
                        // options from InitMachineStatusUtils.
                        Glide.with(mVideoplayer.getContext()).load(mThreeSinRepairDetailModel.getBody().getResult().
                                getCoverPath()).apply(InitMachineStatusUtils.getOptions()).into(mVideoplayer.thumbImageView);
                    }
                    break;
                case UPDATE_THREEPACKER_REPAIR_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    // An update was accepted, so the form simply closes.
                    UserSingleCylinderMachineRepairActivity.this.finish();
                    break;
            }
        }
    };

    @Override
    protected void initStatusBar() {
        // Sets a white status bar with dark icons for this screen.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initIntentData() {

        // Reads the launch extras. Missing integers default to 0, so a missing type behaves as
        // neither edit (3) nor new report (4).
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            id = intent.getIntExtra("id", 0);
            roleRepair = intent.getIntExtra("roleRepair", 0);
            // Optional user profile; when present, initView prefills name and phone from it.
            mUserInformationModel = (UserInformationModel) intent.getSerializableExtra("mUserInformationModel");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The lists are created before getLocation and before any request, because the network
        // replies and the handler add to them.
        setContentView(R.layout.activity_user_single_cylinder_machine_repair);
        ButterKnife.bind(this);
        mTitle.setText("单缸机报修");
        mResultListBeans = new ArrayList<>();
        mResultListBeanList = new ArrayList<>();
        picNewList = new ArrayList<>();
        reason = new ArrayList<>();
        feiledfist = new ArrayList<>();
        picNotpassNewList = new ArrayList<>();
        // When playback finishes, the voice popup opened by InitMachineImageUtils.audioStart is
        // dismissed if it is still showing.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (InitMachineImageUtils.mConfigurationDescriptionPop != null)
                    InitMachineImageUtils.mConfigurationDescriptionPop.dismiss();
            }
        });
        // Starts a one-shot location fix that fills lat, lng, city and the address text when it
        // arrives.
        getLocation();
        if (mUserInformationModel != null) {
            mUserName.setText(mUserInformationModel.getBody().getResult().getName());
            mUserTell.setText(mUserInformationModel.getBody().getResult().getMobile());
        }


        //	 		注册订阅者
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // While the finger is down on the record button, the scroll view is told not to steal the
        // gesture, and on release it may scroll again. Returning false leaves the button's own
        // touch handling in place.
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
        mEmTvBtn.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                recordModel = new Record();
                // Recordings shorter than a second count as 1 second, for example 0.4 s is cast to
                // 0 and stored as 1.
                recordModel.setSecond((int) seconds <= 0 ? 1 : (int) seconds);
                recordModel.setPath(filePath);
                recordModel.setPlayed(false);
                if (recordModel != null) {
                    mAudioRl.setVisibility(View.VISIBLE);
                    audioPath = recordModel.getPath();
                    mAudioChangdu.setText(recordModel.getSecond() <= 0 ? "1''" : recordModel.getSecond() + "''");
                    record = recordModel.getSecond();
                    try {
                        // reset puts the player back in its idle state, which a previous clip
                        // would otherwise prevent setDataSource from accepting.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audioPath);
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    // Marks the new recording for upload; the marker is added only once, however
                    // many times the user records.
                    if (!mIntegerList.contains("3")) {
                        mIntegerList.add("3");
                    }
                } else {
                    mAudioRl.setVisibility(View.GONE);
                }
            }
        });
        // Edit mode: the submit button stays disabled until the report detail arrives and the
        // handler re-enables it, and the description field gets the detail variant of word
        // detection.
        if (type == 3) {
            mTitle.setText("报修详情");
            mSubmit.setEnabled(false);
            WordDetectionUtils.wordDetectionDEtail(mDescribereason, UserSingleCylinderMachineRepairActivity.this, null, 150, 0);
            doHttpRequestThreeServices("powerReport/getPowerReportInfoById.do?reportId=" + id, null);
        } else {
            // New-report mode: the description field is limited to 150 characters, and the phone
            // field triggers a user lookup.
            WordDetectionUtils.wordDetection(mDescribereason, UserSingleCylinderMachineRepairActivity.this, null, 150, 0);
            mUserTell.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The lookup fires on every edit that leaves exactly 11 characters, and its
                    // reply fills the contact name.
                    if (mUserTell.getText().toString().length() == 11) {
                        doHttpRequestThreeServices("user/getUsersByMobile.do?mobile=" + mUserTell.getText().toString() + "&roleId=8", null);
                    }
                }
            });
        }
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://api.repair.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
//				三级菜单的成功回调返回
                if (url.contains("machineModel/getMachineModels.do?") || url.contains("product/getProducts.do?") || url.contains("model/getModels.do?")) {
                    // The old rows are cleared before the new reply is added, so the selector
                    // never mixes lists from different levels.
                    mResultListBeans.clear();
                    mSingleMachinemodel = gson.fromJson(result, SingleMachinemodel.class);
                    mResultListBeans.addAll(mSingleMachinemodel.getBody().getResultList());
                    handler.sendEmptyMessage(SINGLE_CYLINDER_MACHINE_LEVE_ONE_SUCCESS);
                } else if (url.contains("user/getUsersByMobile.do?")) {
                    // The reply is kept in a field and then read by the handler on the main
                    // thread.
                    mUserByPhoneMOdel = gson.fromJson(result, UserByPhoneMOdel.class);
                    handler.sendEmptyMessage(GET_USER_SUCCESS);
                } else if (url.contains("matchMachine/getUseType.do?") || url.contains("matchMachine/getMatchMachine.do?") || url.contains("matchMachine/getMatchBrand.do?") || url.contains("matchMachine/getSaleModel.do?")) {
                    // Replies from all four matching endpoints share one model type and one
                    // handler code; diaologType tells them apart.
                    mResultListBeanList.clear();
                    mSingleCylinderMachineModel = gson.fromJson(result, SingleCylinderMachineModel.class);
                    mResultListBeanList.addAll(mSingleCylinderMachineModel.getBody().getResultList());
                    handler.sendEmptyMessage(SINGLE_CYLINDER_MACHINE_USE_SUCCESS);
                } else if (url.contains("powerReport/savePowerReport.do?")) {
                    // Save reply. Its report id is read by SUBMIT_REPAIR_SUCCESS.
                    mThreePackerSuccessModel = gson.fromJson(result, ThreePackerSuccessModel.class);
                    handler.sendEmptyMessage(SUBMIT_REPAIR_SUCCESS);
                } else if (url.contains("powerReport/getPowerReportInfoById.do?")) {
                    // A parse failure is swallowed and the detail message is still sent, so the
                    // handler reads whatever mThreeSinRepairDetailModel holds at that moment.
                    try{
                        mThreeSinRepairDetailModel = gson.fromJson(result, ThreeSinRepairDetailModel.class);

                    }catch (IllegalStateException e){

                    }
                    // Sends the detail code whether or not parsing succeeded.
                    handler.sendEmptyMessage(GET_THREEPACKER_REPAIR_DETAIL_SUCCESS);
                } else if (url.contains("powerReport/updatePowerReport.do?")) {
                    handler.sendEmptyMessage(UPDATE_THREEPACKER_REPAIR_DETAIL_SUCCESS);
                }
            }


            @Override
            public void onError(String errStr) {
                // A failed phone lookup only closes the dialog, without a toast, because the user
                // is just typing.
                if (url.contains("user/getUsersByMobile.do?")) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialogUtils.dialogDismiss();

                        }
                    });
                } else {
                    // Any other failed request shows the error and re-enables submit so the form
                    // can be sent again.
                    onUiThreadToast(errStr);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mSubmit.setEnabled(true);

                        }
                    });
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // Expired login: all activities are closed and RegularExpressionUtils.tokenOut
                // handles the rest.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(UserSingleCylinderMachineRepairActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the player and location client and unregisters from EventBus, so no late
        // callback reaches this finished screen.
        super.onDestroy();
        mDialogUtils.dialogDismiss();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick({R.id.add_pic, R.id.audio_delet, R.id.audio_right_img_ll, R.id.audio_rl, R.id.back, R.id.des_detail_txt, R.id.dizhi_detail,
            R.id.machinetype_select, R.id.repairtype_title_view, R.id.sale_matching_type_view, R.id.select_agricultural_machinery_use_view,
            R.id.select_area_detail, R.id.select_matching_type_view, R.id.select_modelll_view, R.id.select_seriesll_view,
            R.id.select_supporting_brand_view, R.id.select_time, R.id.select_typell_view, R.id.site, R.id.submit, R.id.time_delet,
            R.id.user_area_detail, R.id.user_time, R.id.video_btn, R.id.video_delet})
    public void onViewClicked(View view) {
        // One handler for every bound click; the cases run independently and share only the fields
        // above.
        switch (view.getId()) {
            case R.id.add_pic:
                // From API 23 the camera and storage permissions are checked first. A refusal,
                // with or without "don't ask again", leads to the app-settings dialog.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            //开始图片，最多4张
                            ImageUtils.selectPic(UserSingleCylinderMachineRepairActivity.this, 4 - picNewList.size(), PictureMimeType.ofImage());
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(UserSingleCylinderMachineRepairActivity.this,
                                    getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(UserSingleCylinderMachineRepairActivity.this,
                                    getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    //开始图片，最多4张
                    ImageUtils.selectPic(UserSingleCylinderMachineRepairActivity.this, 4 - picNewList.size(), PictureMimeType.ofImage());
                }


                break;
            case R.id.time_delet:
                // Clears the purchase date and puts back the highlighted icon.
                mUserTime.setText("");
                mTimeView.setBackground(getResources().getDrawable(R.drawable.btn_highlight));
                break;
            case R.id.submit:
                // Drops upload markers for media the user no longer has locally. Loaded server
                // media has ids but no local path, so after this step only new local media is
                // uploaded, while the existing ids still go into the form.
                if (picNewList.size() == 0 && picNotpassNewList.size() == 0) {
                    mIntegerList.remove("1");
                }
                if (TextUtils.isEmpty(videoPath)) {
                    mIntegerList.remove("2");
                }
                if (TextUtils.isEmpty(audioPath)) {
                    mIntegerList.remove("3");
                }
                // desType is passed along, but submitRepair decides what to upload from the
                // markers alone.
                submitRepair(desType);
                break;
            case R.id.audio_rl:
                // Plays the prepared clip unless it is already playing, and opens the playback
                // popup through InitMachineImageUtils.audioStart.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    InitMachineImageUtils.audioStart(UserSingleCylinderMachineRepairActivity.this, mAudioLl);
                }

                break;
            case R.id.select_time:
                //未填出厂编号时才可选择购机时间
                if (TextUtils.isEmpty(mMachineCode.getText().toString())) {
                    // The picker receives today's date built from the parts returned by
                    // TimeUtils.getTime() and a fixed date string. A picked date swaps the icon to
                    // the delete style and fills the time text.
                    if (yearTimeSelector == null) {
                        yearTimeSelector = new YearTimeSelector(UserSingleCylinderMachineRepairActivity.this, new YearTimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                mTimeView.setBackground(getResources().getDrawable(R.drawable.delect_parts));
                                mUserTime.setText(time);
                            }
                        }, TimeUtils.getTime().get(0) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2),
                                "2010-12-31", 1);
                        yearTimeSelector.show();
                    } else {
                        yearTimeSelector.show();
                    }
                }
                break;
            case R.id.user_time:
                // Same picker as the time row but without the factory-number condition. Both rows
                // share yearTimeSelector, so whichever creates it defines its callback.
                if (yearTimeSelector == null) {
                    yearTimeSelector = new YearTimeSelector(UserSingleCylinderMachineRepairActivity.this, new YearTimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mTimeView.setBackground(getResources().getDrawable(R.drawable.delect_parts));
                            mUserTime.setText(time);
                        }
                    }, TimeUtils.getTime().get(0) + "-" + TimeUtils.getTime().get(1) + "-" + TimeUtils.getTime().get(2),
                            "2010-12-31", 1);
                    yearTimeSelector.show();
                } else {
                    yearTimeSelector.show();

                }
                break;
            case R.id.site:
//			判断是否选择了产品信息和地址信息
                if (TextUtils.isEmpty(mSelectTypetxtView.getText().toString())) {
                    // The site picker needs a product line and at least one coordinate. It
                    // receives the city, the machine coordinates as doubles, the user id and the
                    // product line number.
                    ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "请先选择产品线");
                } else if (TextUtils.isEmpty(lat) && TextUtils.isEmpty(lng)) {
                    ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "请选择农机地址");
                } else {

                    Intent intentSite = new Intent(UserSingleCylinderMachineRepairActivity.this, SiteSelectActivity.class);
                    intentSite.putExtra("county", city);
                    intentSite.putExtra("machineLat", Double.parseDouble(lat));
                    intentSite.putExtra("machineLng", Double.parseDouble(lng));
                    intentSite.putExtra("userId", mLoginModel.getUid());
                    intentSite.putExtra("lineNum", seriesParentNum);
                    startActivity(intentSite);
                }

                break;
            case R.id.video_delet:
                // Forgets the video completely: path, cover, server id and marker are cleared, so
                // neither an upload nor an old id is submitted.
                videoPath = "";
                coverPath = "";
                videoId = "0";
                mIntegerList.remove("2");
                mVideoRl.setVisibility(View.GONE);
                break;
            case R.id.audio_delet:
                // Forgets the voice clip the same way; record falls back to 0, which is sent as
                // timeLength.
                mAudioRl.setVisibility(View.GONE);
                audioPath = "";
                audioId = "0";
                record = 0;
                mIntegerList.remove("3");
                break;
            case R.id.video_btn:
                // Video picking goes through the same permission flow as pictures, but exactly one
                // video is requested.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.checkMorePermissions(this, premission, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            //开始视频
                            ImageUtils.selectPic(UserSingleCylinderMachineRepairActivity.this, 1, PictureMimeType.ofVideo());
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(UserSingleCylinderMachineRepairActivity.this,
                                    getResources().getString(R.string.camner) + "读写内存");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(UserSingleCylinderMachineRepairActivity.this,
                                    getResources().getString(R.string.camner) + "读写内存");
                        }
                    });
                } else {
                    //开始视频
                    ImageUtils.selectPic(UserSingleCylinderMachineRepairActivity.this, 1, PictureMimeType.ofVideo());
                }

                break;
            case R.id.repairtype_title_view:
                // Opens the repair-type popup. Either choice there resets the whole form.
                showpopupwindow();
                break;
            case R.id.user_area_detail:
                if (Build.VERSION.SDK_INT >= 23) {
                    // Location permission is needed before the address picker opens.
                    PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            // With an address already shown, the picker starts from the current
                            // coordinates and text (type 1); otherwise it opens empty (type 0).
                            // Its result returns through onNotDistMainThread.
                            if (!TextUtils.isEmpty(mUserAreaDetail.getText().toString())) {
                                Intent intentloacation = new Intent(UserSingleCylinderMachineRepairActivity.this, SelectAddressActivity.class);
                                intentloacation.putExtra("taskLat", lat);
                                intentloacation.putExtra("taskLng", lng);
                                intentloacation.putExtra("type", 1);
                                intentloacation.putExtra("taskaddress", mUserAreaDetail.getText().toString());
                                startActivity(intentloacation);
                            } else {
                                Intent intentloacation = new Intent(UserSingleCylinderMachineRepairActivity.this, SelectAddressActivity.class);
                                intentloacation.putExtra("type", 0);
                                startActivity(intentloacation);
                            }
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            ImageUtils.showToAppSettingDialog(UserSingleCylinderMachineRepairActivity.this, getResources().getString(R.string.location));
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            ImageUtils.showToAppSettingDialog(UserSingleCylinderMachineRepairActivity.this, getResources().getString(R.string.location));
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(mUserAreaDetail.getText().toString())) {
                        Intent intentloacation = new Intent(UserSingleCylinderMachineRepairActivity.this, SelectAddressActivity.class);
                        intentloacation.putExtra("taskLat", lat);
                        intentloacation.putExtra("taskLng", lng);
                        intentloacation.putExtra("type", 1);
                        intentloacation.putExtra("taskaddress", mUserAreaDetail.getText().toString());
                        startActivity(intentloacation);
                    } else {
                        Intent intentloacation = new Intent(UserSingleCylinderMachineRepairActivity.this, SelectAddressActivity.class);
                        intentloacation.putExtra("type", 0);
                        startActivity(intentloacation);
                    }
                }
                break;

            case R.id.machinetype_select:
                // Opens the popup in style 24, where the two options choose single- or
                // multi-cylinder.
                showpopupwindowAudio(24);
                break;
            case R.id.select_agricultural_machinery_use_view:
                // First step of the matching chain; no earlier choice is required.
                diaologType = 59;
                doHttpRequestThreeServices("matchMachine/getUseType.do?", null);
                break;
//			选择配套类型
            case R.id.select_matching_type_view:
                // Matching types need a use type first. The query carries typeParentNum plus
                // type=2 for multi-cylinder and type=1 for anything else.
                if (TextUtils.isEmpty(mSelectAgriculturalMachineryUseView.getText().toString())) {
                    ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "请选择" + getResources().getString(R.string.user_type));
                } else {
                    diaologType = 60;
                    if (machineType == 2) {
                        doHttpRequestThreeServices("matchMachine/getMatchMachine.do?useTypeId=" + typeParentNum + "&type=2", null);

                    } else {
                        doHttpRequestThreeServices("matchMachine/getMatchMachine.do?useTypeId=" + typeParentNum + "&type=1", null);

                    }
                }
                break;
//			选择配套品牌
            case R.id.select_supporting_brand_view:
                // Brands need a sale model first. The query carries the matching type id, the
                // machine type and saleId.
                if (TextUtils.isEmpty(sale_matching_type_view.getText().toString())) {
                    ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "请选择" + getResources().getString(R.string.machine_type));
                } else {
                    diaologType = 61;
                    if (machineType == 2) {
                        doHttpRequestThreeServices("matchMachine/getMatchBrand.do?matchMachineId=" + brandParentNum + "&type=2&saleId=" + saleId, null);

                    } else {
                        doHttpRequestThreeServices("matchMachine/getMatchBrand.do?matchMachineId=" + brandParentNum + "&type=1&saleId=" + saleId, null);

                    }
                }
                break;

            case R.id.sale_matching_type_view:
                // Sale models need a matching type first, so the order of the chain is use type,
                // matching type, sale model, brand.
                if (TextUtils.isEmpty(mSelectMatchingTypeView.getText().toString())) {
                    ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "请选择" + getResources().getString(R.string.machine_type));
                } else {
                    diaologType = 64;
                    if (machineType == 2) {
                        doHttpRequestThreeServices("matchMachine/getSaleModel.do?matchMachineId=" + brandParentNum + "&type=2", null);

                    } else {
                        doHttpRequestThreeServices("matchMachine/getSaleModel.do?matchMachineId=" + brandParentNum + "&type=1", null);

                    }
                }
                break;
            case R.id.select_modelll_view:
                if (TextUtils.isEmpty(mSelectSeriestxtView.getText().toString())) {
                    ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "请选择产品系列");
                } else {
                    // level picks the selector title and diaologType tells the callback that a
                    // model was chosen.
                    level = 3;
                    diaologType = 58;
                    doHttpRequestThreeServices("model/getModels.do?productNum=" + modelParentNum, null);

                }
                break;
            case R.id.select_seriesll_view:
                if (TextUtils.isEmpty(mSelectTypetxtView.getText().toString())) {
                    ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "请选择产品线");
                } else {
                    // Series need a product line; the line number becomes the machineModelNum
                    // query.
                    level = 2;
                    diaologType = 57;
                    doHttpRequestThreeServices("product/getProducts.do?machineModelNum=" + seriesParentNum, null);

                }
                break;
            case R.id.select_typell_view:
                // The top product-line list uses fixed query values and no parent number.
                level = 1;
                diaologType = 56;
                doHttpRequestThreeServices("machineModel/getMachineModels.do?level=1&machineType=4", null);

                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.des_detail_txt:
                // Hides the keyboard opened by the description field before the description-mode
                // popup opens over the form.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showpopupwindowAudio();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the form explicitly after the default handling. SUBMIT_REPAIR_SUCCESS also
        // calls this to close the screen.
        super.onBackPressed();
        finish();
    }

    /**
     * pop弹出窗口
     */
    private void showpopupwindow() {
        // Every popup dims the window to 40% opacity, and its dismiss listener restores full
        // opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup((Activity) UserSingleCylinderMachineRepairActivity.this, 8);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.machine_code_title_view), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        // The same lp instance is captured by the dismiss listener, which writes the alpha back.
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
                // In-store repair (type 2) shows the time row and hides both address rows, so
                // submitRepair skips the address check.
                mRepairtype.setText("到店维修");
                repairType = 2;
                mSelectTime.setVisibility(View.VISIBLE);
                // Switching repair type clears the product chain, the matching chain, contact,
                // factory number and date, so nothing from the other type is carried over.
                mSelectArea.setVisibility(View.GONE);
                mSelectAreaDetail.setVisibility(View.GONE);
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
            public void onMapPopupWindowCliGoldermap(int i) {
                // On-site repair (type 1) shows the detailed address row again. The same full
                // reset follows.
                mRepairtype.setText("上门维修");
                repairType = 1;
                mSelectTime.setVisibility(View.VISIBLE);
                mSelectAreaDetail.setVisibility(View.VISIBLE);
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
        // Restores the window opacity however the popup closes.
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * pop弹出窗口语音
     */
    private void showpopupwindowAudio() {
        // Description-mode popup in style 21. It behaves like the style-21 branches of
        // showpopupwindowAudio(int).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup((Activity) UserSingleCylinderMachineRepairActivity.this, 21);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.machine_code_title_view), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                // Text mode shows the description field and picture strip and hides the video and
                // voice panels.
                mDesDetailTxt.setText("文本描述");
                desType = 1;
                mDescribereason.setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.VISIBLE);
                mAudioLl.setVisibility(View.GONE);
                mVideoLl.setVisibility(View.GONE);
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {
                mDesDetailTxt.setText("视频描述");
                desType = 2;
                mGridView.setVisibility(View.GONE);
                mAudioLl.setVisibility(View.GONE);
                mVideoLl.setVisibility(View.VISIBLE);
                // The video row is shown again only when a server video id exists. A locally
                // picked video is shown by refreshPic instead.
                if (!TextUtils.isEmpty(videoId) && !TextUtils.equals(videoId, "0")) {
                    mVideoRl.setVisibility(View.VISIBLE);
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int i) {
                mDesDetailTxt.setText("语音描述");
                desType = 3;
                mGridView.setVisibility(View.GONE);
                mAudioLl.setVisibility(View.VISIBLE);
                mVideoLl.setVisibility(View.GONE);
                // The voice row is shown again only when a server voice id exists.
                if (!TextUtils.isEmpty(audioId) && !TextUtils.equals(audioId, "0")) {
                    mAudioRl.setVisibility(View.VISIBLE);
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
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count, and only the media picker's request code is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //图片/视频选择返回
                case 188:
                    // PictureSelector.obtainMultipleResult turns the returned Intent into the
                    // chosen media list.
                    refreshPic(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
    }

    private void refreshPic(List<LocalMedia> picList) {
        // Compressed items are treated as pictures and added to both picture lists. Anything else
        // is taken as the video, and a later one replaces an earlier videoPath.
        for (LocalMedia localMedia : picList) {

            //图片压缩过
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();  //压缩后的路径
                picNotpassNewList.add(compressPath);
                picNewList.add(compressPath);
                if (!mIntegerList.contains("1"))
                    mIntegerList.add("1");
            } else {
                // Marks the video for upload; the player shows it only in video mode (desType 2).
                videoPath = localMedia.getPath();
                if (!mIntegerList.contains("2"))
                    mIntegerList.add("2");
            }
        }

        // Only the view for the current mode is refreshed; media picked in another mode is still
        // kept and marked.
        if (desType == 1 && picNewList.size() > 0) {
            initUserPicView(picNewList);
        } else if (desType == 2) {
            // Shows the local video in the player, using the file itself as the thumbnail source.
            if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
                mGridView.setVisibility(View.GONE);
                mVideoRl.setVisibility(View.VISIBLE);
                mVideoplayer.setUp(videoPath, "", 0);
                Jzvd.setVideoImageDisplayType(2);
                Glide.with(this).
                        load(videoPath)
                        .into(mVideoplayer.thumbImageView);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RepairAddressModel event) {
        // Address chosen in SelectAddressActivity arrives on the main thread. It replaces the
        // coordinates, the city passed to the site picker and the address text.
        mUserAreaDetail.setFocusable(false);
        lat = String.valueOf(event.getMyLat());
        lng = String.valueOf(event.getMylng());
        city = event.getCity();//获取城市名称后再传给下一级
        mUserAreaDetail.setText(event.getAddress());

    }


    /**
     * Rebuilds the whole picture strip from mPicList each time. The add button is re-added first
     * and hidden once four pictures are shown. Each tile stores its index as text, which the
     * delete and preview clicks parse back, for example the third tile holds "2".
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initUserPicView(List<String> mPicList) {
        //获得LayoutInflater对象
        LayoutInflater inflater = getLayoutInflater();
        //如果视图不为空，移除所有视图
        addPicLayout.removeAllViews();
        //重新加入打开图库的按钮（也是一个视图）
        addPicLayout.addView(addPic);
        //最多4张图片
        if (mPicList.size() == 4) {
            // Four pictures fill every slot, so the add button disappears until one is deleted.
            addPic.setVisibility(View.GONE);
        } else {
            addPic.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mPicList.size(); i++) {
            //inflate方法的第一个参数resource表示该布局的id，第二个参数root表示将该布局添加到此ViewGroup中（该参数可以为空），第三个参数attachToRoot表示是否立即将该布局添加到ViewGroup中，返回值为该布局对应的view对象
            View mView = inflater.inflate(R.layout.grid_item, null);
            //然后获取布局中每一个控件对象，即存放照片的ImageView
            final ImageView pic_iv = mView.findViewById(R.id.pic_iv);
            final ImageView pic_delect = mView.findViewById(R.id.pho_delet);
            //序号显示
            final TextView post = mView.findViewById(R.id.post);
            //设置好后，将此控件添加到layout中
            addPicLayout.addView(mView);
            post.setText("" + i);
            // Glide loads are skipped once the activity is destroyed.
            if (!this.isDestroyed())
                Glide.with(mContext).load(mPicList.get(i)).apply(InitMachineStatusUtils.getOptions()).into(pic_iv);
//			处理存放好的照片的点击事件
            pic_delect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by the index stored in the tile's text, so the strip must be rebuilt
                    // after every change to keep indices matching picNewList.
                    deletePic(Integer.parseInt(post.getText().toString()));
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the preview at the tapped index over the whole picNewList.
                    InitMachineStatusUtils.viewPluImg(Integer.parseInt(post.getText().toString()),
                            UserSingleCylinderMachineRepairActivity.this, picNewList, "");
                }
            });
        }
    }

    /**
     * 删除对应的图片
     *
     * @param mPosition 位置
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void deletePic(int mPosition) {
        // In edit mode the deleted picture is also removed from the list it came from. A server
        // path drops its id at the same index in feiledfist. A local path drops from
        // picNotpassNewList at the index minus the number of server ids, for example with two
        // server pictures and index 2 removed, local index 0 goes.
        if (type == 3) {
            if (mThreeSinRepairDetailModel.getBody().getResult().getFilePath().contains(picNewList.get(mPosition))) {
                feiledfist.remove(mPosition);
            } else {
                picNotpassNewList.remove(mPosition - feiledfist.size());//减去是因为 删除的是本地的图片，不是回显的图片
            }
        }
        // The strip is then redrawn from picNewList, and the "1" marker is dropped when no
        // pictures remain.
        picNewList.remove(mPosition);
        if (picNewList.size() == 0)
            mIntegerList.remove("1");
        initUserPicView(picNewList);

    }

    /**
     * Checks the fields in a fixed order and toasts the first failure. It then disables submit and
     * starts the upload chain (pictures, video, voice), or posts the form directly when nothing is
     * marked.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void submitRepair(int typeUp) {
        if (TextUtils.isEmpty(mUserTell.getText().toString())) {
            toastLong(this, "请输入联系人电话");
        } else if (TextUtils.isEmpty(mUserName.getText().toString())) {
            toastLong(this, "请输入联系人姓名");
        } else if (!TextUtils.isEmpty(mUserTell.getText().toString()) && mUserTell.getText().toString().length() < 11) {
            toastLong(this, "请输入正确的电话");
        } else if (TextUtils.isEmpty(mRepairtype.getText().toString())) {
            toastLong(this, "请选择维修类型");
        } else if (repairType != 2 && mSelectArea.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(mUserArea.getText().toString()) || TextUtils.isEmpty(mUserAreaDetail.getText().toString()))) {
            toastLong(this, "请完善农机位置");
        } else if (TextUtils.isEmpty(mSelectTypetxtView.getText().toString())) {
            toastLong(this, "请选择产品线");
        } else if (TextUtils.isEmpty(mSelectSeriestxtView.getText().toString())) {
            toastLong(this, "请选择产品系列");
        } else if (TextUtils.isEmpty(mSelectModeltxtView.getText().toString())) {
            toastLong(this, "请选择产品型号");
        } else if (TextUtils.isEmpty(mSelectAgriculturalMachineryUseView.getText().toString())) {
            toastLong(this, "请选择" + getResources().getString(R.string.user_type));
        } else if (TextUtils.isEmpty(mSelectMatchingTypeView.getText().toString())) {
            toastLong(this, "请选择" + getResources().getString(R.string.machine_type));
        } else if (TextUtils.isEmpty(sale_matching_type_view.getText().toString())) {
            toastLong(this, "请选择" + getResources().getString(R.string.sale_type));
        } else if (TextUtils.isEmpty(mDescribereason.getText().toString())) {
            ToastUtils.showLongToast(this, "请完善故障描述");
        } else {
            // Submit stays disabled until the save or update reply, or an error, enables it again,
            // so a second tap cannot start another upload.
            mSubmit.setEnabled(false);
            //有图片
            if (mIntegerList.contains("1")
                    && picNewList.size() > 0) {
                // All pictures go in one multipart request, one "file" part each.
                MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                MediaType typefile = MediaType.parse("image/*");
                File file = null;
                //修改报修时只上传本地新增的图片
                if (type == 3) {
                    // Edit mode uploads only the local additions. With none, the chain moves
                    // straight on through SHANGCHUANTUPIAN_SUCCESS while file stays null, so no
                    // picture request is sent.
                    if (picNotpassNewList.size() > 0) {
                        for (int i = 0; i < picNotpassNewList.size(); i++) {
                            file = new File(picNotpassNewList.get(i));
                            //压缩
                            Bitmap bitmap = BitmapFactory.decodeFile(picNotpassNewList.get(i), ImageUtils.getBitmapOption(3));
                            // Each picture is decoded with ImageUtils.getBitmapOption(3) and
                            // written back through ImageUtils.saveImage into the same File before
                            // it is attached.
                            ImageUtils.saveImage(bitmap, file);
                            mbody.addFormDataPart("file", file.getName(), RequestBody.create(typefile, file));
                        }

                    } else {
                        handler.sendEmptyMessage(SHANGCHUANTUPIAN_SUCCESS);
                    }
                } else {
                    // In new-report mode picNewList holds only local pictures, so every one of
                    // them is uploaded.
                    for (int i = 0; i < picNewList.size(); i++) {
                        file = new File(picNewList.get(i));
                        Bitmap bitmap = BitmapFactory.decodeFile(picNewList.get(i), ImageUtils.getBitmapOption(3));
                        ImageUtils.saveImage(bitmap, file);
                        mbody.addFormDataPart("file", file.getName(), RequestBody.create(typefile, file));
                    }

                }
                //说明是有图片
                if (file != null) {
                    // Only the last attached file is checked for existence; if it is missing, the
                    // user is told and submit is enabled again.
                    if (!file.exists()) {
                        ToastUtils.showLongToast(this, "文件不存在");
                        mSubmit.setEnabled(true);
                    } else {
                        // userId and dispatchId are sent empty, and the reply continues at
                        // SHANGCHUANTUPIAN_SUCCESS.
                        mbody.addFormDataPart("userId", "");
                        mbody.addFormDataPart("dispatchId", "");
                        RequestBody requestBody = mbody.build();
                        doHttpfileRequest("file/manyFileUpload.do?", requestBody);
                    }
                }
            } else if ((mIntegerList.contains("1") && (!mIntegerList.contains("1") || picNewList.size() != 0))
                    || !mIntegerList.contains("2")) {
                // Reaching here means the picture branch was skipped, so the left part of the
                // outer test is false and that test reduces to "no video marker". Inside it, this
                // test likewise reduces to "no voice marker". Without video and voice the form is
                // posted at once, with voice but no video the clip is uploaded first, and any
                // video falls to the final else.
                if ((mIntegerList.contains("1") && (!mIntegerList.contains("1") || picNewList.size() != 0))
                        || mIntegerList.contains("2") || !mIntegerList.contains("3")) {
                    submitSinRepair();
                } else {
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
                        ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "语音不存在");
                    }
                }
            } else {
                // A video is uploaded first. Its reply uploads a marked voice clip or posts the
                // form.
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
                    ToastUtils.showLongToast(UserSingleCylinderMachineRepairActivity.this, "视频不存在");
                }
            }

            switch (typeUp) {
                case 3:
                    break;
                case 2:
                    break;
            }


        }
    }

    /**
     * 上传图片、视频或语音文件
     */
    protected void doHttpfileRequest(String url, RequestBody body) {
        // Uploads one multipart body and routes the reply by path. Picture, video and voice
        // replies each store their model and send the next code in the chain, and any failure
        // toasts and re-enables submit.
        mDialogUtils.dialogShow();
        // Uses dofileAsyn with the same base address as doHttpRequestThreeServices.
        OkHttpUtils.dofileAsyn(this, "http://api.repair.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {

            @Override
            public void onFinish(String result) {
                if (url.contains("file/manyFileUpload.do?")) {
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
                // Every upload failure, whatever the media, sends SHANGCHUANTUPIAN_FAIL.
                onUiThreadToast(errStr);
                handler.sendEmptyMessage(SHANGCHUANTUPIAN_FAIL);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(UserSingleCylinderMachineRepairActivity.this, tokenError);
            }
        });
    }

    /**
     * Final step of every submission. It merges picture ids and builds the form from the fields
     * and views, then saves a new report (type 4) or updates report id (any other type). The reply
     * continues at SUBMIT_REPAIR_SUCCESS or UPDATE_THREEPACKER_REPAIR_DETAIL_SUCCESS.
     */
    private void submitSinRepair() {
        //拼接已有图片id和新上传的图片id
        String field = "";
        // Joins the existing ids with commas and appends the ids from the last picture upload. For
        // example, existing ["12","15"] and uploaded "20,21" give "12,15,20,21". With no existing
        // ids only the uploaded ids are used, and with neither the value stays empty.
        String fieldSubmit = "";
        if (feiledfist.size() > 0) {
            for (int a = 0; a < feiledfist.size(); a++) {
                if (a == (feiledfist.size() - 1)) {
                    field = field + feiledfist.get(a);
                } else {
                    field = field + feiledfist.get(a) + ",";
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
            // Without existing pictures the upload reply's ids are used on their own.
            fieldSubmit = imageUploadModel.getBody().getResult().getFileIds();
        }
        FormBody body = null;
        // Both forms carry the same fields, but only the update adds reportId.
        if (type == 4) {
            LogUtils.d("machineModel=" + machineModel);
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
                    .add("expectedMileage", distance)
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
                    .add("distance", distance)
                    .add("type", String.valueOf(machineType))
                    .add("serviceLocation", serviceLocation)
                    .add("serviceId", serviceId)
                    .add("saleId", saleId)
                    .add("saleName", sale_matching_type_view.getText().toString())
                    .build();
            // New report. The reply opens its detail screen.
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
                    .add("expectedMileage", distance)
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
                    .add("distance", distance)
                    .add("serviceLocation", serviceLocation)
                    .add("serviceId", serviceId)
                    .add("type", String.valueOf(machineType))
                    .add("saleId", saleId)
                    .add("saleName", sale_matching_type_view.getText().toString())
                    .build();
            // Update of report id. The reply closes the form.
            doHttpRequestThreeServices("powerReport/updatePowerReport.do?", body);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Video fullscreen stays in portrait while this screen is in front.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }




    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops all Jzvd playback and sets fullscreen playback to sensor
        // landscape.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * 报修修改：标红审核未通过的项
     *
     * @param threeSinRepairDetailModel 报修详情
     */
    private void modifyRepair(ThreeSinRepairDetailModel threeSinRepairDetailModel) {
        // The audit remark is scrollable in its panel.
        mAuditnotpassDetailView.setText(threeSinRepairDetailModel.getBody().getResult().getApproveReasonRemark());
        mAuditnotpassDetailView.setMovementMethod(ScrollingMovementMethod.getInstance());
        reason = new ArrayList<>();
        // approveReason is a comma-separated list of integer codes, for example "1,5" gives [1,5],
        // which turns the name label and the three product texts red. A non-numeric entry would
        // make parseInt throw.
        if (!threeSinRepairDetailModel.getBody().getResult().getApproveReason().equals("")) {
            for (int a = 0; a < threeSinRepairDetailModel.getBody().getResult().getApproveReason().split(",").length; a++) {

                reason.add(Integer.parseInt(threeSinRepairDetailModel.getBody().getResult().getApproveReason().split(",")[a]));
            }
        }
//	姓名
        if (reason.contains(1)) {
            // reason holds Integer values, so contains(1) autoboxes and matches by value.
            mUserNameTitleView.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(1)) {
            mUserNameTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
//	电话
        if (reason.contains(2)) {
            mUserTellTitleView.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(2)) {
            mUserTellTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }

//	地址
        if (reason.contains(3)) {
            mDizhi.setTextColor(getResources().getColor(R.color.base_red));
            mDizhiDetail.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(3)) {
            mDizhi.setTextColor(getResources().getColor(R.color.font_color_dark));
            mDizhiDetail.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
//	描述问题
        if (reason.contains(4)) {
            mDescribereasonTitleView.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(4)) {
            mDescribereasonTitleView.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
//	产品信息错误
        if (reason.contains(5)) {
            // Code 5 turns all three product texts red.
            mSelectTypetxtView.setTextColor(getResources().getColor(R.color.base_red));
            mSelectSeriestxtView.setTextColor(getResources().getColor(R.color.base_red));
            mSelectModeltxtView.setTextColor(getResources().getColor(R.color.base_red));
        }

//	时间
        if (reason.contains(6)) {
            mTime.setTextColor(getResources().getColor(R.color.base_red));
        } else if (!reason.contains(6)) {
            mTime.setTextColor(getResources().getColor(R.color.font_color_dark));
        }
//	配套信息
        if (reason.contains(8)) {
            mSelectAgriculturalMachineryUseTxtView.setTextColor(getResources().getColor(R.color.base_red));
            mSelectMatchingTypeTxtView.setTextColor(getResources().getColor(R.color.base_red));
            mSelectSupportingBrandTxtView.setTextColor(getResources().getColor(R.color.base_red));
        }
    }

    /**
     * Sets up a single high-accuracy fix. The listener is attached right after startLocation, and
     * the client is stopped and destroyed in onDestroy.
     */
    private void getLocation() {
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为High_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //开始定位
        mLocationClient.startLocation();
        //可在其中解析amapLocation获取相应内容。
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A zero error code is a successful fix. It sets lat, lng and city and shows the
                // address as "(AOI name)address".
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        lat = String.valueOf(aMapLocation.getLatitude());
                        lng = String.valueOf(aMapLocation.getLongitude());

                        mUserAreaDetail.setText("(" + aMapLocation.getAoiName() + ")" + aMapLocation.getAddress());
                        city = aMapLocation.getCity();//获取城市数据
                    } else {
//						定位失败
                        mDialogUtils.dialogDismiss();
                        // Any other code closes the dialog and shows the message that GaodeErrCode
                        // gives for that code.
                        GaodeErrCode.errCodeMessage(UserSingleCylinderMachineRepairActivity.this, aMapLocation.getErrorCode());
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSiteSelectEvent(MessageEvent messageEvent) {
        // Service site chosen in SiteSelectActivity. The event's message is the service id, and
        // distance, location and company name come with it. distance is sent both as
        // expectedMileage and as distance.
        serviceCompany = null;
        serviceId = messageEvent.getMessage();
        distance = messageEvent.getDistance();
        serviceLocation = messageEvent.getServiceLocation();
        serviceCompany = messageEvent.getServiceCompany();
        site.setText(serviceCompany);
    }


    /**
     * pop弹出窗口，type为21时选择描述方式，为24时选择单缸机/多缸机
     */
    private void showpopupwindowAudio(int type) {
        // Shared popup for style 24 (machine type) and style 21 (description mode). Each callback
        // switches on the captured type and then dismisses the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        mMapSelectPopup = new MapSelectPopup((Activity) UserSingleCylinderMachineRepairActivity.this, type);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.machine_code_title_view), Gravity.BOTTOM, 0, 0);
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                switch (type) {
                    case 24:
                        mMachinetypeSelect.setText("单缸机");
                        // Choosing single-cylinder sets machineType 1 and clears the product line,
                        // series and model with their numbers, so product selection starts over.
                        machineType = 1;
                        mSelectTypetxtView.setText("");
                        mSelectSeriestxtView.setText("");
                        mSelectModeltxtView.setText("");
                        seriesParentNum = "";
                        modelParentNum = "";
                        machineModel = "";
                        break;
                    case 21:
                        mDesDetailTxt.setText("文本描述");
                        desType = 1;
                        mDescribereason.setVisibility(View.VISIBLE);
                        mGridView.setVisibility(View.VISIBLE);
                        mAudioLl.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.GONE);
                        break;
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickStreet() {
                // Only style 21 has this option; it switches to video mode.
                switch (type) {
                    case 21:
                        mDesDetailTxt.setText("视频描述");
                        desType = 2;
                        mGridView.setVisibility(View.GONE);
                        mAudioLl.setVisibility(View.GONE);
                        mVideoLl.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(videoId) && !TextUtils.equals(videoId, "0")) {
                            mVideoRl.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickBaidumap(int i) {
                // In style 24 this option chooses multi-cylinder (machineType 2), and in style 21
                // it switches to voice mode.
                switch (type) {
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
                    case 21:
                        mDesDetailTxt.setText("语音描述");
                        desType = 3;
                        mGridView.setVisibility(View.GONE);
                        mAudioLl.setVisibility(View.VISIBLE);
                        mVideoLl.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(audioId) && !TextUtils.equals(audioId, "0")) {
                            mAudioRl.setVisibility(View.VISIBLE);
                        }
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
        // Restores window opacity when this popup closes.
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

    }
}
