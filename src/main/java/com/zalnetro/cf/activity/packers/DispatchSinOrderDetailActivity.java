/*
 * Shows one dispatch work order and moves it through its numbered status steps. The detail is
 * fetched by dispatchId through doHttpRequestThreeServices, and each network result is routed by
 * URL substring into a handler message; the GET_DISPATCHDETAIL_SUCCESS branch fills every view and
 * rebuilds the parallel statusList/timeList timeline. The main button's action depends on the
 * current status: it may open route selection, ask for confirmation, or open another order screen.
 * Status-advancing actions take a one-shot AMap fix in getLocation, post status + 1 with the
 * coordinates, and then fetch the detail again. EventBus events from other screens trigger
 * refreshes, relay location JSON for upload, or close the screen, so the registration in initView
 * is paired with unregistering in onDestroy.
 */
package com.zalnetro.cf.activity.packers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.zalnetro.cf.activity.user.likecar.MachineMapActivity;
import com.zalnetro.cf.adapter.DispatchProcessAdapter;
import com.zalnetro.cf.eventmodel.CloseDisSuccessModel;
import com.zalnetro.cf.eventmodel.DeletDisnumModel;
import com.zalnetro.cf.eventmodel.MylocationStringModel;
import com.zalnetro.cf.eventmodel.TranforSuccessModel;
import com.zalnetro.cf.eventmodel.UpdataThreepackerModel;
import com.zalnetro.cf.eventmodel.UpdateNotpassModel;
import com.zalnetro.cf.model.DisnumModel;
import com.zalnetro.cf.model.DispatchSinOederDetailModel;
import com.zalnetro.cf.model.MyLOcationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.RepairSinProcessPopupWindow;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.SureAlertDialog;
import com.zalnetro.cf.ui.timeselector.TimeSelector;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.InitMachineStatusUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.SystemUtil;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Screen for a single dispatch order, opened with an int "dispatchId" extra; it also receives AMap
 * geocode callbacks through the listener interface it implements.
 */
public class DispatchSinOrderDetailActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.back_view)
    ImageButton mBackView;
    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.receive_view)
    Button mReceiveView;
    @BindView(R.id.unfold_view)
    RelativeLayout mUnfoldView;
    @BindView(R.id.allprocess_view)
    RelativeLayout mAllprocessView;
    @BindView(R.id.three_packer_view)
    RelativeLayout mThreePackerView;
    @BindView(R.id.description_title_view)
    TextView mDescriptionTitleView;
    @BindView(R.id.dispatch_status_view)
    RelativeLayout mDispatchStatusView;
    @BindView(R.id.machinemap_view)
    RelativeLayout mMachinemapView;
    @BindView(R.id.person_view)
    RelativeLayout mPersonView;
    @BindView(R.id.machine_location_view)
    TextView mMachineLocationView;
    @BindView(R.id.sale_matching_type_view)
    TextView sale_matching_type_view;
    @BindView(R.id.audio_rl)
    RelativeLayout mAudioRl;
    @BindView(R.id.audio_changdu)
    TextView mAudioChangdu;
    @BindView(R.id.audio_ll)
    LinearLayout mAudioLl;
    @BindView(R.id.select_agricultural_machinery_use_view)
    TextView mSelectAgriculturalMachineryUseView;
    @BindView(R.id.pic_iv)
    ImageView mPicIv;
    @BindView(R.id.video_rl)
    RelativeLayout mVideoRl;
    @BindView(R.id.description_detail_view)
    RelativeLayout mDescriptionDetailView;
    @BindView(R.id.dispatchProcess_view)
    ListView mDispatchProcessView;
    @BindView(R.id.head)
    TextView mHead;
    @BindView(R.id.unfold)
    TextView mUnfold;
    @BindView(R.id.repairtype)
    TextView repairtype;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_code_view)
    TextView mMachineCodeView;
    @BindView(R.id.buytime_view)
    TextView mBuytimeView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.select_supporting_brand_txt_view)
    TextView mSelectSupportingBrandTxtView;
    @BindView(R.id.select_supporting_brandrl_view)
    LinearLayout mSelectSupportingBrandrlView;
    @BindView(R.id.select_matching_type_view)
    TextView mSelectMatchingTypeView;
    @BindView(R.id.machine_info_layout)
    LinearLayout mMachineInfoLayout;
    @BindView(R.id.describereason)
    EditText mDescribereason;
    @BindView(R.id.gridView)
    HorizontalScrollView mGridView;
    @BindView(R.id.add_pic)
    LinearLayout mAddPic;
    @BindView(R.id.repairperson_information_view)
    TextView mRepairpersonInformationView;
    @BindView(R.id.dispatch_head_view)
    CircleImageView mDispatchHeadView;
    @BindView(R.id.dispatch_name_view)
    TextView mDispatchNameView;
    @BindView(R.id.dispatch_tell_view)
    TextView mDispatchTellView;
    @BindView(R.id.dispatch_dial_view)
    ImageView mDispatchDialView;
    @BindView(R.id.repairperson_name_view)
    TextView mRepairpersonNameView;
    @BindView(R.id.repairperson_phone_view)
    TextView mRepairpersonPhoneView;
    @BindView(R.id.dial_view)
    ImageView mDialView;
    @BindView(R.id.add_pic_layout)
    LinearLayout mAddPicLayout;
    @BindView(R.id.dispatch_num_view)
    TextView mDispatchNumView;
    @BindView(R.id.desc_rl)
    RelativeLayout mDescRl;
    @BindView(R.id.video_ll)
    LinearLayout mVideoLl;
    @BindView(R.id.videoplayer)
    JzvdStd mVideoplayer;
    @BindView(R.id.map_view)
    ImageView mMapView;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.submit_location)
    Button submit_location;
    @BindView(R.id.write_time_detail)
    TextView mWriteTimeDetail;
    @BindView(R.id.write_time_ll)
    LinearLayout mWriteTimeLl;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    /**
     * Last parsed detail response; it stays null until the first GET_DISPATCHDETAIL_SUCCESS, so
     * every click path checks it for null before reading getBody().getResult().
     */
    private DispatchSinOederDetailModel mDispatchSinOederDetailModel;
    /**
     * Dispatch id from the launching intent; it defaults to 0 when the extra is absent, and it is
     * sent with every refresh, status update and position upload.
     */
    private int dispatchId;
    /**
     * Handler message codes: the positive codes are successes and the negative codes are failures.
     * SELECT_ROUTE is used only as the request code for the route screen and is never sent to the
     * handler.
     */
    private static final int GET_DISPATCHDETAIL_SUCCESS = 1;
    private static final int GET_DISPATCHSTATUS_SUCCESS = 2;
    private static final int SUBMIT_COORDINATE_SUCCESS = 3;
    private static final int SELECT_ROUTE = 4;
    private static final int SUBMIT_LOCATION_SUCCESS = 5;
    /**
     * A failed request other than a position upload turns into this code, so the handler hides the
     * progress dialog and re-enables the main button.
     */
    private static final int GET_DISPATCHSTATUS_ERROR = -2;
    private static final int SUBMIT_LOCATION_ERROR = -5;
    /**
     * Filled from the route screen's result in onActivityResult and sent as "remarks" only when
     * the status is 8; they start as empty strings, so a status update never sends null here.
     */
    private String remarks = "";
    private String confirmDistance = "";
    /**
     * Set to 1 when an arrival is confirmed at status 9; no other shown code reads it.
     */
    private int arrive;
    /**
     * Parallel timeline lists: entry i of statusList is the status of the i-th non-empty
     * statusArray group, and entry i of timeList is that group's time. addStatusList then appends
     * the expected next step, and the same lists are handed to both DispatchProcessAdapter and the
     * process popup.
     */
    private List<Integer> statusList;
    private List<String> timeList;
    /**
     * Permissions checked together before any status-advancing action on API 23 and above;
     * location is needed for the fix, and phone state for the IMEI sent by getLocation.
     */
    private String[] perssm = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.base_green_color),0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While this screen is in front, the player's fullscreen orientation is set to the same
        // value as its normal orientation; onPause puts fullscreen back to 6 for other screens
        // that share the static Jzvd settings.
        Jzvd.FULLSCREEN_ORIENTATION = 1;
        Jzvd.NORMAL_ORIENTATION = 1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video before changing the static orientation fields, so nothing keeps
        // playing after the screen leaves the foreground.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = 6;//全屏时横屏
        Jzvd.NORMAL_ORIENTATION = 1;
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // An intent without the extra leaves dispatchId at 0, and the detail request is then
            // sent for id 0.
            dispatchId = intent.getIntExtra("dispatchId", 0);
        }
    }

    /**
     * One player per screen for the order's voice note; it is prepared in the detail handler,
     * started by the audio row, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private long terminalId;

    /**
     * Binds the views, creates the timeline lists and the player, registers for EventBus events,
     * and issues the first detail request. The lists must exist before that request completes,
     * because the handler clears and refills them.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dispatch_sin_order_detail);
        ButterKnife.bind(this);
        statusList = new ArrayList<>();
        timeList = new ArrayList<>();
        mTitleView.setText("派工单详情");
        mDescRl.setVisibility(View.GONE);
        // The completion listener closes the shared popup kept in InitMachineImageUtils, which
        // audioStart shows while the voice note plays, so the popup disappears when playback ends.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (InitMachineImageUtils.mConfigurationDescriptionPop != null)
                    InitMachineImageUtils.mConfigurationDescriptionPop.dismiss();
            }
        });
        // Registration must come before any EventBus post can reach this screen; it is undone in
        // onDestroy. While registered, the events this screen posts itself are also delivered back
        // to it.
        EventBus.getDefault().register(this);
        // The first load sends only dispatchId, while the refresh after a status change also
        // appends the login token.
        doHttpRequestThreeServices("powerDispatch/selectPowerDisPatchById.do?dispatchId=" + dispatchId, null);
        // The description is filled from the server and is display-only here.
        mDescribereason.setEnabled(false);
        // The process ListView sits inside a ScrollView: while a finger is down or moving, the
        // ScrollView is told not to steal the gesture, so the list can scroll itself. On ACTION_UP
        // interception is allowed again, and returning false lets the ListView handle the event
        // normally.
        mDispatchProcessView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mMyScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mMyScrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * Shared entry point for this screen's form requests. It shows the progress dialog and then
     * maps the response to a handler message by matching the URL substring, so a new endpoint
     * needs both a branch here and a case in the handler. Each path that hides the dialog goes
     * through the handler.
     */
    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(DispatchSinOrderDetailActivity.this, "http://app.example:3589/system/", url, formBody
                , new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // Branch order matters only if one URL contained several of these
                        // substrings; each shown caller matches exactly one of them.
                        if (url.contains("powerDispatch/selectPowerDisPatchById.do?")) {
                            // The response is parsed here, before the message is sent, so the
                            // handler always reads the newest model; a parse failure would throw
                            // inside the callback and no message would be sent.
                            mDispatchSinOederDetailModel = gson.fromJson(result, DispatchSinOederDetailModel.class);
                            handler.sendEmptyMessage(GET_DISPATCHDETAIL_SUCCESS);
                        } else if (url.contains("powerDispatch/updatePowerDispatchStatus.do?")) {
                            handler.sendEmptyMessage(GET_DISPATCHSTATUS_SUCCESS);
                        } else if (url.contains("locationRecord/sendPowerLocation.do?")) {
                            handler.sendEmptyMessage(SUBMIT_LOCATION_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        // Position-upload failures get their own code, so only the submit-location
                        // button is re-enabled and a fixed toast is shown, instead of the server
                        // text.
                        if (url.contains("locationRecord/sendPowerLocation.do?")) {
                            handler.sendEmptyMessage(SUBMIT_LOCATION_ERROR);
                        } else {
                            // Any other failure, including a failed detail load, shows the
                            // server's message and resets the dialog and the main button through
                            // the error code.
                            onUiThreadToast(errStr);
                            handler.sendEmptyMessage(GET_DISPATCHSTATUS_ERROR);
                            DispatchSinOrderDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mReceiveView.setEnabled(true);
                                }
                            });
                        }
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // An expired token closes every activity before the token-out handling
                        // runs, so no screen is left using the old session.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(DispatchSinOrderDetailActivity.this, tokenError);
                    }
                });
    }

    /**
     * Sends a raw RequestBody (the JSON location records) through a separate OkHttpUtils call.
     * There is no progress dialog, and an expired token is ignored, because these uploads run in
     * the background when events arrive.
     */
    private void doWriterRepair(final String url, RequestBody formBody) {
        OkHttpUtils.doWriteRepaie(DispatchSinOrderDetailActivity.this, "http://app.example:3589/system/", url, formBody
                , new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // Only a successful record save matters here; the handler then deletes the
                        // local copies of the uploaded fixes.
                        if (url.contains("locationRecord/saveLocationRecord.do?")) {
                            handler.sendEmptyMessage(SUBMIT_COORDINATE_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        // A failed location-record save stays silent, since it happens without the
                        // user acting; other URLs through this path show the error.
                        if (!url.contains("locationRecord/saveLocationRecord.do?"))
                            onUiThreadToast(errStr);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                    }
                });
    }

    /**
     * Runs on the main thread that created it, so the network callbacks above hand their results
     * here before any view is touched. The large first case renders the whole order from
     * mDispatchSinOederDetailModel.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DISPATCHDETAIL_SUCCESS:
                    // Each detail render resets the expand toggle's label and icon to the
                    // collapsed look and re-enables it; later branches may hide it again for some
                    // statuses.
                    mDialogUtils.dialogDismiss();
                    mReceiveView.setVisibility(View.VISIBLE);
                    mUnfold.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_highlight);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mUnfold.setCompoundDrawables(null, null, drawable, null);
                    mUnfold.setText("展开");
                    mUnfoldView.setEnabled(true);
                    // An empty recordId leaves trackId unchanged (0 at first). A non-numeric one
                    // would make Long.parseLong throw NumberFormatException.
                    if (!mDispatchSinOederDetailModel.getBody().getResult().getRecordId().equals(""))
                        trackId = Long.parseLong(mDispatchSinOederDetailModel.getBody().getResult().getRecordId());//记录id
                    InitMachineImageUtils.saleMachineTypeName(sale_matching_type_view, mDispatchSinOederDetailModel.getBody().getResult().getSaleModelName());
                    // The arrival-time row: hidden at status 7; shown and editable at status 8 for
                    // repair types other than 2, 5 and 6; shown read-only above 8 for those types,
                    // with the saved expectTime or a placeholder text when it is empty; hidden in
                    // every other case.
                    if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 7) {
                        mWriteTimeLl.setVisibility(View.GONE);
                    } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 8&&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=2
                            &&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=5&&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=6) {
                        mWriteTimeLl.setVisibility(View.VISIBLE);
                    } else {
                        if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() > 8&&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=2
                                &&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=5&&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=6) {
                            mWriteTimeLl.setVisibility(View.VISIBLE);
                            mWriteTimeDetail.setEnabled(false);
                            if (mDispatchSinOederDetailModel.getBody().getResult().getExpectTime().equals("")){
                                mWriteTimeDetail.setText("无");
                            }else{
                                mWriteTimeDetail.setText(mDispatchSinOederDetailModel.getBody().getResult().getExpectTime());
                            }
                        }else{
                            mWriteTimeLl.setVisibility(View.GONE);
                        }
                    }
                    // A stored task location is kept in the field. Without one, a non-null task
                    // address is passed to getAddressByLatlng, and with neither, the map entry is
                    // disabled and the location text shows a placeholder.
                    if (!mDispatchSinOederDetailModel.getBody().getResult().getTaskLocation().equals("")) {
                        taskLocation = mDispatchSinOederDetailModel.getBody().getResult().getTaskLocation();
                    } else if (mDispatchSinOederDetailModel.getBody().getResult().getTaskAddress() != null) {
                        getAddressByLatlng(mDispatchSinOederDetailModel.getBody().getResult().getTaskAddress());
                    } else {
                        mMachinemapView.setEnabled(false);
                        mMachineLocationView.setText("无");
                        mMapView.setVisibility(View.GONE);
                    }
                    InitMachineImageUtils.repairType(repairtype, mDispatchSinOederDetailModel.getBody().getResult().getRepairType());
                    // Both lists are cleared first because this case runs again on every refresh;
                    // without it the timeline would gain duplicate steps each time.
                    statusList.clear();
                    timeList.clear();
                    // Each statusArray element is a group of at least two entries: entry 0 carries
                    // the status and entry 1 the time. Empty groups are skipped in both loops, so
                    // the two lists stay aligned.
                    for (int i = 0; i < mDispatchSinOederDetailModel.getBody().getResult().getStatusArray().size(); i++) {
                        if (mDispatchSinOederDetailModel.getBody().getResult().getStatusArray().get(i).size() != 0) {
                            statusList.add(mDispatchSinOederDetailModel.getBody().getResult().getStatusArray().get(i).get(0).getStatus());
                        }
                    }
                    for (int i = 0; i < mDispatchSinOederDetailModel.getBody().getResult().getStatusArray().size(); i++) {
                        if (mDispatchSinOederDetailModel.getBody().getResult().getStatusArray().get(i).size() != 0) {
                            timeList.add(mDispatchSinOederDetailModel.getBody().getResult().getStatusArray().get(i).get(1).getTime());
                        }
                    }
                    // Must run after both loops, because it checks which statuses are already
                    // present before appending the next expected step.
                    addStatusList();
                    // Because && binds tighter than ||, the button is hidden when turnOutStatus is
                    // 0, or when it is 1 and the logged-in user is not the assigned repair user; a
                    // null turnOutStatus leaves the button alone.
                    if (mDispatchSinOederDetailModel.getBody().getResult().getTurnOutStatus() != null) {
                        if (mDispatchSinOederDetailModel.getBody().getResult().getTurnOutStatus() == 0 ||
                                mDispatchSinOederDetailModel.getBody().getResult().getTurnOutStatus() == 1 && !mLoginModel.getUid().equals(mDispatchSinOederDetailModel.getBody().getResult().getRepairUserId())) {
                            mReceiveView.setVisibility(View.GONE);
                        }
                    }
                    if (mDispatchSinOederDetailModel.getBody().getResult().getReportType() == 1 || mDispatchSinOederDetailModel.getBody().getResult().getReportType() == 2 ||
                            mDispatchSinOederDetailModel.getBody().getResult().getReportType() == 0 && mDispatchSinOederDetailModel.getBody().getResult().getFilePath().size() == 0) {
                    } else if (mDispatchSinOederDetailModel.getBody().getResult().getReportType() == 0 && mDispatchSinOederDetailModel.getBody().getResult().getFilePath().size() != 0) {
                        LogUtils.d("");
                    }
                    mDispatchNumView.setText("派工单号：" + mDispatchSinOederDetailModel.getBody().getResult().getDisNum());
                    // When someone else is the assigned repair user, their avatar, name and phone
                    // are shown; when the viewer is that user, the whole section is hidden.
                    if (!mLoginModel.getUid().equals(mDispatchSinOederDetailModel.getBody().getResult().getRepairUserId())) {
                        InitMachineImageUtils.showHandUrl(DispatchSinOrderDetailActivity.this, mDispatchSinOederDetailModel.getBody().getResult().getHeadUrl(),
                                mDispatchHeadView);
                        mDispatchNameView.setText(mDispatchSinOederDetailModel.getBody().getResult().getRepairUserName());
                        mDispatchTellView.setText(mDispatchSinOederDetailModel.getBody().getResult().getRepairUserMobile());
                    } else {
                        mThreePackerView.setVisibility(View.GONE);
                    }
                    mRepairpersonNameView.setText(mDispatchSinOederDetailModel.getBody().getResult().getContactName());
                    mRepairpersonPhoneView.setText(mDispatchSinOederDetailModel.getBody().getResult().getContactMobile());
                    InitMachineImageUtils.initMachineView(mMachineImgView, mDispatchSinOederDetailModel.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineCode(DispatchSinOrderDetailActivity.this, mMachineCodeView, mDispatchSinOederDetailModel.getBody().getResult().getFactoryNum());
                    if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 9) {

                    }
                    mSelectAgriculturalMachineryUseView.setText(mDispatchSinOederDetailModel.getBody().getResult().getUseTypeName());
                    mSelectMatchingTypeView.setText(mDispatchSinOederDetailModel.getBody().getResult().getMatchMachineName());
                    // The brand row is shown only for a non-empty brand name; null and "" both
                    // hide it.
                    if (mDispatchSinOederDetailModel.getBody().getResult().getMachineBrandName() != null && !TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getMachineBrandName())) {
                        mSelectSupportingBrandrlView.setVisibility(View.VISIBLE);
                        mSelectSupportingBrandTxtView.setText(mDispatchSinOederDetailModel.getBody().getResult().getMachineBrandName());
                    } else {
                        mSelectSupportingBrandrlView.setVisibility(View.GONE);
                    }
                    InitMachineImageUtils.machineAddressBuyname(mDispatchSinOederDetailModel.getBody().getResult()
                            .getTaskAddress(), mMachineLocationView);
                    mDescribereason.setText(mDispatchSinOederDetailModel.getBody()
                            .getResult().getDescription());
                    // An empty file list hides the picture strip instead of building an empty row.
                    if (mDispatchSinOederDetailModel.getBody().getResult().getFilePath().size() > 0) {
                        ImageUtils.initUserPicView(mDispatchSinOederDetailModel.getBody()
                                .getResult().getFilePath(), DispatchSinOrderDetailActivity.this, mAddPicLayout, "0");
                    } else {
                        mGridView.setVisibility(View.GONE);
                    }
                    // The voice row appears only for a non-empty voice path. The duration label is
                    // set only when timeLength is non-null and non-zero, e.g. 12 becomes 12''.
                    if (mDispatchSinOederDetailModel.getBody().getResult().getVoicePath() != null && !TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getVoicePath())) {
                        mAudioLl.setVisibility(View.VISIBLE);
                        mAudioRl.setVisibility(View.VISIBLE);
                        if (mDispatchSinOederDetailModel.getBody().getResult().getTimeLength() != null && mDispatchSinOederDetailModel.getBody().getResult().getTimeLength() != 0)
                            mAudioChangdu.setText(mDispatchSinOederDetailModel.getBody().getResult().getTimeLength() + "''");
                        // reset() before setDataSource lets a refresh load the voice note into the
                        // same player again. prepareAsync does not block the main thread, and
                        // setup errors are only logged, leaving the row visible.
                        try {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(mDispatchSinOederDetailModel.getBody().getResult().getVoicePath());
                            mediaPlayer.prepareAsync();
                        } catch (IOException | IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mAudioLl.setVisibility(View.GONE);
                    }
                    // The video block needs both a non-empty video path and a non-empty cover
                    // path; if either is missing, the block is hidden.
                    if (!(mDispatchSinOederDetailModel.getBody().getResult().getVideoPath() != null
                            && !TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getVideoPath()))
                            || TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getCoverPath())) {
                        mVideoLl.setVisibility(View.GONE);
                    } else {
                        mVideoLl.setVisibility(View.VISIBLE);
                        mVideoRl.setVisibility(View.VISIBLE);
                        mVideoplayer.setUp(mDispatchSinOederDetailModel.getBody().getResult().getVideoPath(), "", JzvdStd.SCREEN_NORMAL);
                        Jzvd.setVideoImageDisplayType(2);
                        Glide.with(mVideoplayer.getContext())
                                .load(mDispatchSinOederDetailModel.getBody().getResult().getCoverPath())
                                .apply(InitMachineStatusUtils.getOptions())
                                .into(mVideoplayer.thumbImageView);
                    }
                    InitMachineImageUtils.machineSerires(mDispatchSinOederDetailModel.getBody().getResult().getSeriesName(), mDispatchSinOederDetailModel.getBody().getResult().getMachineLine(), mMachineNameView);
                    mMachineNoView.setText("产品型号：" + mDispatchSinOederDetailModel.getBody().getResult().getMachineModel());
                    InitMachineImageUtils.buyTime(mBuytimeView, mDispatchSinOederDetailModel.getBody().getResult().getBuyTime());
                    InitMachineImageUtils.machineAddressBuyname(mDispatchSinOederDetailModel.getBody().getResult().getTaskAddress(), mMachineLocationView);
                    // An order with repairOpinion 1 is display-only: the expand toggle, the main
                    // button and the process list are hidden and the description stays visible,
                    // whatever the status.
                    if (mDispatchSinOederDetailModel.getBody().getResult().getRepairOpinion() == 1) {
                        mUnfold.setVisibility(View.GONE);
                        mUnfoldView.setEnabled(false);
                        mReceiveView.setVisibility(View.GONE);
                        mDispatchProcessView.setVisibility(View.GONE);
                        mDescribereason.setVisibility(View.VISIBLE);
                    } else {
                        if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 7 ||
                                mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 8) {
                            if (mDispatchSinOederDetailModel.getBody().getResult().getTurnOutStatus() != null)
                                if (mDispatchSinOederDetailModel.getBody().getResult().getTurnOutStatus() == 0) {
                                } else if (mDispatchSinOederDetailModel.getBody().getResult().getTurnOutStatus() != null &&
                                        mDispatchSinOederDetailModel.getBody().getResult().getTurnOutStatus() == 1 && mLoginModel.getUid().equals(mDispatchSinOederDetailModel.getBody().getResult().getRepairUserId())
                                ) {
                                }
                        } else {
                            if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() >= 9) {

                            }
                        }
                        // Statuses 7 and 15 show the description expanded, with no process list; 7
                        // labels the main button with the accept text and 15 with the
                        // view-repair-order text.
                        if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 7) {
                            mReceiveView.setText("接受派工");
                            mUnfold.setVisibility(View.GONE);
                            mUnfoldView.setEnabled(false);
                            mDispatchStatusView.setVisibility(View.GONE);
                            mDescriptionTitleView.setVisibility(View.VISIBLE);
                            mDescribereason.setVisibility(View.VISIBLE);
                            mDescRl.setVisibility(View.VISIBLE);
                        } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 15) {
                            mReceiveView.setText("查看维修单");
                            mUnfold.setVisibility(View.GONE);
                            mUnfoldView.setEnabled(false);
                            mDispatchStatusView.setVisibility(View.GONE);
                            mDescriptionTitleView.setVisibility(View.VISIBLE);
                            mDescribereason.setVisibility(View.VISIBLE);
                            mDescRl.setVisibility(View.VISIBLE);
                        } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 14) {
                            mReceiveView.setText("查看维修单");
                            statusNotSeven();
                        } else {
                            mReceiveView.setText("确定");
                            statusNotSeven();
                        }
                    }
                    // Re-enabled on every render, which releases the button after a status update
                    // had disabled it while the request ran.
                    mReceiveView.setEnabled(true);
                    break;
                case GET_DISPATCHSTATUS_SUCCESS:
                    // Tells other screens to refresh. This screen also subscribes to the same
                    // event, so the post starts a second detail request besides the explicit one
                    // on the next line.
                    EventBus.getDefault().post(new UpdataThreepackerModel());
                    doHttpRequestThreeServices("powerDispatch/selectPowerDisPatchById.do?dispatchId=" + dispatchId + "&token=" + mLoginModel.getToken(), null);
                    break;
                case GET_DISPATCHSTATUS_ERROR:
                    mDialogUtils.dialogDismiss();
                    mReceiveView.setEnabled(true);
                    break;
                case SUBMIT_COORDINATE_SUCCESS:
                    // Runs after saveLocationRecord succeeds: it deletes the local MyLOcationModel
                    // rows whose disNum column equals this dispatch's disId, the key getLocation
                    // saves them under.
                    LitePal.deleteAll(MyLOcationModel.class, "disNum = ?", String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId()));
                    break;
                case SUBMIT_LOCATION_ERROR:
                    // Both upload outcomes re-enable the submit-location button, which
                    // getNowLocation disabled once a fix was obtained.
                    mDialogUtils.dialogDismiss();
                    submit_location.setEnabled(true);
                    ToastUtils.showLongToast(DispatchSinOrderDetailActivity.this, "上传位置失败");
                    break;
                case SUBMIT_LOCATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    submit_location.setEnabled(true);
                    ToastUtils.showLongToast(DispatchSinOrderDetailActivity.this, "上传位置成功");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Last one-shot fix taken by getLocation; it is 0.0 until then, and it is reused as the start
     * point when the machine map is opened.
     */
    private double myLatitude;
    private double myLongitude;
    /**
     * Server record id taken from the detail response and sent back as "recordId" with every
     * status update.
     */
    private long trackId = 0;
    private String taskLocation = "";

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    /**
     * Expand toggle state: true means the next tap expands the description, false means it
     * collapses it.
     */
    private boolean unfoid = true;

    /**
     * Another screen reports a change to this order, so the detail is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(UpdateNotpassModel event) {
        doHttpRequestThreeServices("powerDispatch/selectPowerDisPatchById.do?dispatchId=" + dispatchId, null);
    }

    /**
     * Set to 1 only by onTranforSuccMainThread, so the back path does not post TranforSuccessModel
     * again.
     */
    private int type;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranforSuccMainThread(TranforSuccessModel event) {
        // The flag is set before onBackPressed, because onBackPressed posts this same event when
        // type is not 1, and this screen would then receive it again.
        type = 1;
        LogUtils.d("转单成功=hhhhhhhhhhhhh");
        onBackPressed();
    }

    /**
     * Another component delivers a JSON location record; it is uploaded as an application/json
     * body, and on success the handler removes the local rows for this dispatch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationMainThread(MylocationStringModel event) {
        String json = event.getMyLocation();
        RequestBody formBody1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        doWriterRepair("locationRecord/saveLocationRecord.do?", formBody1);
        LogUtils.d("Location= " + event.getMyLocation() + "??????");
    }

    /**
     * An order close reported elsewhere leads to a fresh detail load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseMainThread(CloseDisSuccessModel event) {
        doHttpRequestThreeServices("powerDispatch/selectPowerDisPatchById.do?dispatchId=" + dispatchId, null);
    }

    /**
     * Also reached by this screen's own UpdataThreepackerModel post after a status update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrshMainThread(UpdataThreepackerModel event) {
        doHttpRequestThreeServices("powerDispatch/selectPowerDisPatchById.do?dispatchId=" + dispatchId, null);
    }

    /**
     * Every action that reads order fields first checks that a detail has loaded, except the audio
     * row, the back button and the location upload.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back_view, R.id.unfold_view, R.id.allprocess_view, R.id.machinemap_view,
            R.id.receive_view, R.id.audio_rl, R.id.submit_location, R.id.write_time_detail, R.id.dial_view, R.id.dispatch_dial_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unfold_view:
                // Expanding shows the description with the open icon, and collapsing restores the
                // closed icon and hides it; the process status view stays visible in both states.
                if (mDispatchSinOederDetailModel != null) {
                    if (unfoid) {
                        mUnfold.setText("收起");
                        mDescRl.setVisibility(View.VISIBLE);
                        Drawable drawable = getResources().getDrawable(R.drawable.btn_highlight_open);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mUnfold.setCompoundDrawables(null, null, drawable, null);
                        mDescriptionTitleView.setVisibility(View.VISIBLE);
                        mDescribereason.setVisibility(View.VISIBLE);
                        if (mDispatchSinOederDetailModel.getBody().getResult().getReportType() == 1 || mDispatchSinOederDetailModel.getBody().getResult().getReportType() == 2 ||
                                mDispatchSinOederDetailModel.getBody().getResult().getReportType() == 0 && mDispatchSinOederDetailModel.getBody().getResult().getFilePath().size() == 0 ||
                                mDispatchSinOederDetailModel.getBody().getResult().getReportType() == 0 && mDispatchSinOederDetailModel.getBody().getResult().getFilePath().size() != 0) {
                        }
                        mDispatchStatusView.setVisibility(View.VISIBLE);
                        unfoid = false;
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.btn_highlight);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mUnfold.setCompoundDrawables(null, null, drawable, null);
                        mUnfold.setText("展开");
                        mDescRl.setVisibility(View.GONE);
                        mDescriptionTitleView.setVisibility(View.GONE);
                        mDescribereason.setVisibility(View.GONE);
                        mDispatchStatusView.setVisibility(View.VISIBLE);
                        unfoid = true;
                    }
                }
                break;
            // The popup needs the loaded model and the timeline lists, so it opens only after the
            // first render.
            case R.id.allprocess_view:
                if (mDispatchSinOederDetailModel != null) {
                    showRepairProcessPop();
                }
                break;
            case R.id.back_view:
                onBackPressed();
                break;
            case R.id.submit_location:
                // Reports the current position without changing the status; the button for it is
                // shown only at status 9.
                getNowLocation();
                break;
            case R.id.receive_view:
                // At status 8, repair types other than 2, 5 and 6 must have an estimated arrival
                // time before moving on; an empty time field stops here with a toast.
                if (mDispatchSinOederDetailModel != null && mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 8 &&
                        (mDispatchSinOederDetailModel.getBody().getResult().getRepairType() != 2&&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=5
                                &&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=6) && TextUtils.isEmpty(mWriteTimeDetail.getText().toString())) {
                    ToastUtils.showLongToast(this, "请输入预估到达时间");
                    return;
                }
                if (mDispatchSinOederDetailModel != null) {
                    // Status 7 accepts the order: once the permissions are granted, the button is
                    // disabled against double taps and getLocation sends status 8 with the order
                    // location.
                    if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 7) {
                        // Below API 23 the permissions were granted at install, so the action runs
                        // directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            PermissionUtils.checkMorePermissions(DispatchSinOrderDetailActivity.this, perssm, new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    mReceiveView.setEnabled(false);
                                    getLocation();
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchSinOrderDetailActivity.this, getResources().getString(R.string.location) + ","
                                            + getResources().getString(R.string.phone_state));
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchSinOrderDetailActivity.this, getResources().getString(R.string.location) + ","
                                            + getResources().getString(R.string.phone_state));
                                }
                            });
                        } else {
                            mReceiveView.setEnabled(false);
                            getLocation();
                        }
                    } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 8) {
                        // Status 8 starts the trip: for repair types other than 2, 5 and 6 the
                        // route screen is opened for a result and the flow continues in
                        // onActivityResult; for those three types a confirmation dialog leads
                        // straight to getLocation.
                        if (Build.VERSION.SDK_INT >= 23) {
                            PermissionUtils.checkMorePermissions(DispatchSinOrderDetailActivity.this, perssm, new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    if (mDispatchSinOederDetailModel.getBody().getResult().getRepairType() != 2
                                            &&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=5&&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=6) {
                                        final Intent intentSelectRoute = new Intent(DispatchSinOrderDetailActivity.this, PackerRouteMapActivity.class);
                                        intentSelectRoute.putExtra("taskLocation", mDispatchSinOederDetailModel.getBody().getResult().getTaskLocation());
                                        intentSelectRoute.putExtra("taskAddress", mDispatchSinOederDetailModel.getBody().getResult().getTaskAddress());
                                        intentSelectRoute.putExtra("type", "1");
                                        intentSelectRoute.putExtra("carType", mDispatchSinOederDetailModel.getBody().getResult().getLineNum());
                                        startActivityForResult(intentSelectRoute, SELECT_ROUTE);
                                    } else {
                                        final SureAlertDialog sureAlertDialog = new SureAlertDialog(DispatchSinOrderDetailActivity.this, mDispatchSinOederDetailModel.getBody().getResult().getStatus());
                                        sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {

                                            @Override
                                            public void onDialogCliok() {
                                                mReceiveView.setEnabled(false);
                                                getLocation();
                                            }

                                            @Override
                                            public void onDialogClicancle() {
                                                sureAlertDialog.dismiss();
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchSinOrderDetailActivity.this, getResources().getString(R.string.location) + ","
                                            + getResources().getString(R.string.phone_state));
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchSinOrderDetailActivity.this, getResources().getString(R.string.location) + ","
                                            + getResources().getString(R.string.phone_state));
                                }
                            });
                        } else {
                            if (mDispatchSinOederDetailModel.getBody().getResult().getRepairType() != 2
                                    &&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=5&&mDispatchSinOederDetailModel.getBody().getResult().getRepairType()!=6) {
                                final Intent intentSelectRoute = new Intent(this, PackerRouteMapActivity.class);
                                intentSelectRoute.putExtra("taskLocation", mDispatchSinOederDetailModel.getBody().getResult().getTaskLocation());
                                intentSelectRoute.putExtra("taskAddress", mDispatchSinOederDetailModel.getBody().getResult().getTaskAddress());
                                intentSelectRoute.putExtra("type", "1");
                                intentSelectRoute.putExtra("carType", mDispatchSinOederDetailModel.getBody().getResult().getLineNum());
                                startActivityForResult(intentSelectRoute, SELECT_ROUTE);
                            } else {
                                final SureAlertDialog sureAlertDialog = new SureAlertDialog(DispatchSinOrderDetailActivity.this, mDispatchSinOederDetailModel.getBody().getResult().getStatus());
                                sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                                    @Override
                                    public void onDialogCliok() {
                                        mReceiveView.setEnabled(false);
                                        getLocation();
                                    }

                                    @Override
                                    public void onDialogClicancle() {
                                        sureAlertDialog.dismiss();
                                    }
                                });
                            }
                        }
                    } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 9) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            PermissionUtils.checkMorePermissions(DispatchSinOrderDetailActivity.this, perssm, new PermissionUtils.PermissionCheckCallBack() {
                                @Override
                                public void onHasPermission() {
                                    final SureAlertDialog sureAlertDialog = new SureAlertDialog(DispatchSinOrderDetailActivity.this, mDispatchSinOederDetailModel.getBody().getResult().getStatus());
                                    sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                                        @Override
                                        public void onDialogCliok() {
                                            mReceiveView.setEnabled(false);
                                            arrive = 1;
                                            // Reads every stored DisnumModel; getLocation saves
                                            // one for each successful fix, so the count grows with
                                            // each status step taken on this device.
                                            List<DisnumModel> disnumModelList = LitePal.findAll(DisnumModel.class);
                                            if (disnumModelList.size() > 1) {
                                                EventBus.getDefault().post(new DeletDisnumModel(String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId())));
                                                getLocation();
                                            } else {
                                                getLocation();
                                            }
                                        }

                                        @Override
                                        public void onDialogClicancle() {
                                            sureAlertDialog.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDown(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchSinOrderDetailActivity.this, getResources().getString(R.string.location) + ","
                                            + getResources().getString(R.string.phone_state));
                                }

                                @Override
                                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                    ImageUtils.showToAppSettingDialog(DispatchSinOrderDetailActivity.this, getResources().getString(R.string.location) + ","
                                            + getResources().getString(R.string.phone_state));
                                }
                            });
                        } else {
                            final SureAlertDialog sureAlertDialog = new SureAlertDialog(DispatchSinOrderDetailActivity.this, mDispatchSinOederDetailModel.getBody().getResult().getStatus());
                            sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {
                                @Override
                                public void onDialogCliok() {
                                    mReceiveView.setEnabled(false);
                                    arrive = 1;
                                    List<DisnumModel> disnumModelList = LitePal.findAll(DisnumModel.class);
                                    if (disnumModelList.size() > 1) {
                                        EventBus.getDefault().post(new DeletDisnumModel(String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId())));
                                        getLocation();
                                    } else {
                                        getLocation();
                                    }
                                }

                                @Override
                                public void onDialogClicancle() {
                                    sureAlertDialog.dismiss();
                                }
                            });
                        }
                    } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 16 ||
                            mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 32) {
                        final Intent intentAuditNotPass = new Intent(this, SinAuditNotPassedActivity.class);
                        intentAuditNotPass.putExtra("mDispatchSinOederDetailModel", mDispatchSinOederDetailModel);
                        intentAuditNotPass.putExtra("repairId", mDispatchSinOederDetailModel.getBody().getResult().getRepairId());
                        startActivity(intentAuditNotPass);
                    } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 14 ||
                            mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 31 ||
                            mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 15) {
                        final Intent intentRepairDetail = new Intent(this, SinRepairOrderDetailActivity.class);
                        intentRepairDetail.putExtra("repairId", mDispatchSinOederDetailModel.getBody().getResult().getRepairId());
                        intentRepairDetail.putExtra("dispatchId", Integer.parseInt(String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId())));
                        startActivity(intentRepairDetail);
                    } else {
                        final Intent intentWrite = new Intent(this, SinWriteOrderActivity.class);
                        intentWrite.putExtra("mDispatchSinOederDetailModel", mDispatchSinOederDetailModel);
                        intentWrite.putExtra("repairType", mDispatchSinOederDetailModel.getBody().getResult().getRepairType());
                        startActivity(intentWrite);
                    }
                } else {
                    LogUtils.d("mDispatchSinOederDetailModel=无数据");
                }
                break;
            case R.id.machinemap_view:
                // The map opens only for a non-empty task address and when fine location has been
                // granted; otherwise the tap either does nothing or shows a toast.
                if (mDispatchSinOederDetailModel != null && mDispatchSinOederDetailModel.getBody().getResult().getTaskAddress() != null
                        && !mDispatchSinOederDetailModel.getBody().getResult().getTaskAddress().equals("")) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Intent intentMap = new Intent(this, MachineMapActivity.class);
                        intentMap.putExtra("taskLocation", mDispatchSinOederDetailModel.getBody().getResult().getTaskLocation());
                        intentMap.putExtra("taskAddress", mDispatchSinOederDetailModel.getBody().getResult().getTaskAddress());
                        intentMap.putExtra("dispatchId", Integer.parseInt(String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId())));
                        intentMap.putExtra("carType", mDispatchSinOederDetailModel.getBody().getResult().getLineNum());
                        intentMap.putExtra("startLocation", myLongitude + "," + myLatitude);// the user's own position as this screen keeps it ("0.0,0.0" before its first fix)
                        intentMap.putExtra("realTimePositioning", "");
                        startActivity(intentMap);
                    } else {
                        ToastUtils.showLongToast(mContext, "请打开位置权限");
                    }
                }
                break;
            case R.id.audio_rl:
                // Starting is skipped while the note is already playing, so repeated taps do not
                // restart it.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    InitMachineImageUtils.audioStart(this, mAudioLl);
                }
                break;
            case R.id.dial_view:
                if (mDispatchSinOederDetailModel != null) {
                    ListDealwith.diAl(mDispatchSinOederDetailModel.getBody().getResult().getContactMobile(), DispatchSinOrderDetailActivity.this);
                }
                break;
            case R.id.dispatch_dial_view:
                if (mDispatchSinOederDetailModel != null) {
                    if (!TextUtils.isEmpty(mDispatchSinOederDetailModel.getBody().getResult().getRepairUserMobile())) {
                        ListDealwith.diAl(mDispatchSinOederDetailModel.getBody().getResult().getRepairUserMobile(), DispatchSinOrderDetailActivity.this);
                    }
                }
                break;
            case R.id.write_time_detail:
                // Builds the current time as year-month-day hour:minute without zero padding;
                // Calendar.MONTH is zero-based, so 2 becomes 3, giving a value such as year-3-5
                // 9:7.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                String data = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                // The selector is created once, with its range taken from the first tap's time;
                // later taps reuse it with that original range.
                if (mTimeSelector == null) {
                    mTimeSelector = new TimeSelector(DispatchSinOrderDetailActivity.this, new TimeSelector.ResultHandler() {
                        @Override
                        public void handle(String time) {
                            mWriteTimeDetail.setText(time);
                        }
                    }, data, TimeUtils.getDateStr(data, 2));
                    mTimeSelector.setIsLoop(false);
                    mTimeSelector.setMode(TimeSelector.MODE.YMDHM);
                    mTimeSelector.show();
                } else {
                    mTimeSelector.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picker for the estimated arrival time; the picked text goes into mWriteTimeDetail, which the
     * status 8 update reads back.
     */
    private com.zalnetro.cf.ui.timeselector.TimeSelector mTimeSelector;/*时间选择器*/

    /**
     * Handles the return from the route screen opened at status 8; the status update goes ahead
     * only after the user confirms a route.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_ROUTE:
                // Backing out of the route screen gives null data, which leaves remarks and
                // confirmDistance from an earlier result in place.
                if (data != null) {
                    remarks = data.getStringExtra("remarks");
                    confirmDistance = data.getStringExtra("confirmDistance");
                }
                // A missing or empty confirmDistance ends the flow with no dialog; otherwise the
                // confirmation leads to getLocation, which sends both values with status 9.
                if (mDispatchSinOederDetailModel != null && confirmDistance != null && !confirmDistance.equals("")) {
                    final SureAlertDialog sureAlertDialog = new SureAlertDialog(DispatchSinOrderDetailActivity.this, mDispatchSinOederDetailModel.getBody().getResult().getStatus());
                    sureAlertDialog.setDialogClickListener(new SureAlertDialog.OnDialogClickListener() {

                        @Override
                        public void onDialogCliok() {
                            mReceiveView.setEnabled(false);
                            getLocation();
                        }
                        @Override
                        public void onDialogClicancle() {
                            sureAlertDialog.dismiss();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示维修进程
     */
    private void showRepairProcessPop() {
        // Shows the full process popup built from the same statusList and timeList as the inline
        // adapter.
        RepairSinProcessPopupWindow repairProcessPopupWindow = new RepairSinProcessPopupWindow(this, mDispatchSinOederDetailModel, mDispatchSinOederDetailModel.getBody().getResult().getStatus()
                , statusList, timeList, mDispatchSinOederDetailModel.getBody().getResult().getRepairType());
        repairProcessPopupWindow.showAtLocation(mDispatchNumView, Gravity.CENTER,
                0, 0);
        // While the popup is open the window is dimmed to 40% and the main button cannot be
        // tapped; the dismiss listener restores full opacity and clickability.
        mReceiveView.setClickable(false);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        repairProcessPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                mReceiveView.setClickable(true);
            }
        });
    }

    /**
     * Leaving normally posts TranforSuccessModel. This screen is still registered at that point,
     * so its own subscriber receives the event, sets type to 1 and calls back into this method,
     * and the nested call does not post again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (type != 1) {
            EventBus.getDefault().post(new TranforSuccessModel());
        }
        finish();
    }

    /**
     * Layout for statuses other than 7 and 15: the description is collapsed, the process list is
     * shown, and the position upload button appears only at status 9.
     */
    private void statusNotSeven() {
        mDescriptionTitleView.setVisibility(View.GONE);
        mDescribereason.setVisibility(View.GONE);
        mDescRl.setVisibility(View.GONE);
        mDispatchStatusView.setVisibility(View.VISIBLE);
        if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 9) {
            submit_location.setVisibility(View.VISIBLE);
        } else {
            submit_location.setVisibility(View.GONE);
        }
        // A fresh adapter on each render, so the list reflects the rebuilt statusList and
        // timeList.
        DispatchProcessAdapter dispatchProcessAdapter = new DispatchProcessAdapter(DispatchSinOrderDetailActivity.this, mDispatchSinOederDetailModel.getBody().getResult().getStatus(), statusList, timeList, mDispatchSinOederDetailModel.getBody().getResult().getRepairType());
        mDispatchProcessView.setAdapter(dispatchProcessAdapter);
        mDispatchProcessView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only acts on rows backed by a real statusArray group and only for repair
                // types other than 2, 5 and 6; the extra appended step has no group and is
                // ignored.
                if (position < mDispatchSinOederDetailModel.getBody().getResult().getStatusArray().size() &&
                        (mDispatchSinOederDetailModel.getBody().getResult().getRepairType() != 2 &&
                                mDispatchSinOederDetailModel.getBody().getResult().getRepairType() != 5 &&
                                mDispatchSinOederDetailModel.getBody().getResult().getRepairType() != 6)) {
                    // The row's status comes from entry 0 of its group. Status 9 reopens the
                    // chosen route in view mode "2" with the saved start point, distance and
                    // remarks; status 10 opens the arrival map with the start and end locations.
                    switch (mDispatchSinOederDetailModel.getBody().getResult().getStatusArray().get(position).get(0).getStatus()) {
                        case 9:
                            Intent intentSelectRoute = new Intent(mContext, PackerRouteMapActivity.class);
                            intentSelectRoute.putExtra("taskLocation", mDispatchSinOederDetailModel.getBody().getResult().getTaskLocation());
                            intentSelectRoute.putExtra("taskAddress", mDispatchSinOederDetailModel.getBody().getResult().getTaskAddress());
                            intentSelectRoute.putExtra("startLocation", mDispatchSinOederDetailModel.getBody().getResult().getStartLocation());
                            intentSelectRoute.putExtra("confirmDistance", mDispatchSinOederDetailModel.getBody().getResult().getConfirmDistance());
                            intentSelectRoute.putExtra("type", "2");
                            intentSelectRoute.putExtra("carType", mDispatchSinOederDetailModel.getBody().getResult().getLineNum());
                            intentSelectRoute.putExtra("remarks", mDispatchSinOederDetailModel.getBody().getResult().getRemarks());
                            mContext.startActivity(intentSelectRoute);
                            break;
                        case 10:
                            Intent intentArriveRoute = new Intent(mContext, PackerArriveRouteMapActivity.class);
                            intentArriveRoute.putExtra("taskLocation", mDispatchSinOederDetailModel.getBody().getResult().getEndLocation());
                            intentArriveRoute.putExtra("startAddress", mDispatchSinOederDetailModel.getBody().getResult().getStartAddress());
                            intentArriveRoute.putExtra("endAddress", mDispatchSinOederDetailModel.getBody().getResult().getEndAddress());
                            intentArriveRoute.putExtra("startLocation", mDispatchSinOederDetailModel.getBody().getResult().getStartLocation());
                            intentArriveRoute.putExtra("confirmDistance", mDispatchSinOederDetailModel.getBody().getResult().getConfirmDistance());
                            intentArriveRoute.putExtra("remarks", mDispatchSinOederDetailModel.getBody().getResult().getRemarks());
                            mContext.startActivity(intentArriveRoute);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Releases the player, stops EventBus delivery and shuts down any location client still
     * running, so no callback reaches the finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Shared by getLocation and getNowLocation, so starting one of them shuts down a client the
     * other left running.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Takes one high-accuracy fix and then advances the order. On success, a DisnumModel and a
     * MyLOcationModel for this disId are saved locally and the status update is posted; on
     * failure, the main button and dialog are reset and the error code is shown.
     */
    private void getLocation() {
        // Any earlier client is stopped and destroyed first, so only one client and one listener
        // exist at a time.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode delivers a single result for each request instead of continuous updates.
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is ignored, and the main button then stays disabled.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        myLatitude = aMapLocation.getLatitude();
                        myLongitude = aMapLocation.getLongitude();
                        DisnumModel mDisnumModel=new DisnumModel(String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId()));
                        mDisnumModel.save();
                        MyLOcationModel myLOcationModel = new MyLOcationModel(String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getDisId()),
                                myLongitude, myLatitude);
                        myLOcationModel.save();
                        String fileIds = "";
                        String orderLocation = "";
                        String startLocation = "";
                        String endLocation = "";
                        String expectTime = "";
                        String remark = "";
                        String confirmDistances = "";
                        // Sent as phoneImei; an empty value becomes "", so the form field is
                        // always present.
                        String phoneImei = SystemUtil.getPhonestate(DispatchSinOrderDetailActivity.this);
                        if (TextUtils.isEmpty(phoneImei) || phoneImei == null) {
                            phoneImei = "";
                        }
                        // The fix goes into the field that matches the current step, formatted
                        // longitude first: status 7 sends orderLocation; 8 sends startLocation
                        // together with the remarks, confirmDistance and the arrival time typed on
                        // screen; 9 sends endLocation. For example, at status 8 the form carries
                        // status 9 and a startLocation such as 120.1,30.2. Other statuses send
                        // every location field empty.
                        if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 7) {
                            orderLocation = myLongitude + "," + myLatitude;
                            startLocation = "";
                            endLocation = "";
                            expectTime = "";
                            remark = "";
                            confirmDistances = "";
                        } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 8) {
                            orderLocation = "";
                            startLocation = myLongitude + "," + myLatitude;
                            endLocation = "";
                            remark = remarks;
                            confirmDistances = confirmDistance;
                            expectTime = mWriteTimeDetail.getText().toString();
                        } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 9) {
                            orderLocation = "";
                            startLocation = "";
                            endLocation = myLongitude + "," + myLatitude;
                            expectTime = "";
                            remark = "";
                            confirmDistances = "";
                        }
                        FormBody body = new FormBody.Builder()
                                .add("status", String.valueOf(mDispatchSinOederDetailModel.getBody().getResult().getStatus() + 1))//传递下一状态
                                .add("dispatchId", String.valueOf(dispatchId))
                                .add("fileIds", fileIds)
                                .add("repairOpinion", "0")
                                .add("confirmDistance", confirmDistances)
                                .add("orderLocation", orderLocation)
                                .add("startLocation", startLocation)
                                .add("endLocation", endLocation)
                                .add("expectTime", expectTime)
                                .add("remarks", remark)
                                .add("phoneImei", phoneImei)
                                .add("recordId", String.valueOf(trackId))
                                .add("deviceName", SystemUtil.getSystemModel() + " " +
                                        SystemUtil.getSystemVersion() + " " + SystemUtil.getVision(DispatchSinOrderDetailActivity.this))
                                .build();
                        // On success the handler posts a refresh event and reloads the detail,
                        // which re-renders the screen for the new status.
                        doHttpRequestThreeServices("powerDispatch/updatePowerDispatchStatus.do?", body);
                    } else {
                        mReceiveView.setEnabled(true);
                        mDialogUtils.dialogDismiss();
                        ToastUtils.showLongToast(DispatchSinOrderDetailActivity.this, "定位失败" + aMapLocation.getErrorCode());
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
    }

    /**
     * Sends the current position for this dispatch without changing its status. The button is
     * disabled once a fix exists, and the handler re-enables it after the upload succeeds or
     * fails. A failed fix only shows a toast.
     */
    private void getNowLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        submit_location.setEnabled(false);
                        FormBody body = new FormBody.Builder()
                                .add("disId", String.valueOf(dispatchId))
                                .add("location", aMapLocation.getLongitude() + "," + aMapLocation.getLatitude())
                                .build();
                        doHttpRequestThreeServices("locationRecord/sendPowerLocation.do?", body);
                    } else {
                        ToastUtils.showLongToast(DispatchSinOrderDetailActivity.this, "定位失败" + aMapLocation.getErrorCode());
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
    }

    /**
     * 地址获取经纬度
     *
     * @param taskLocation
     */
    private void getAddressByLatlng(String taskLocation) {
        GeocodeQuery query = new GeocodeQuery(taskLocation.trim(), "29");//地点,所在城市
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * Acts only when the result code is 1000; a result with no address list, or an empty one,
     * shows a toast. Otherwise the first candidate's coordinates are read and the task location
     * field is logged.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (i == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                double latitude = address.getLatLonPoint().getLatitude();
                double longitude = address.getLatLonPoint().getLongitude();
                LogUtils.d("纬度latitude" + taskLocation);
            } else {
                ToastUtils.showLongToast(this, "地址填写有误");
            }
        }
    }

    /**
     * Appends the step that follows the current status, so the timeline can show it as the next
     * step. For statuses 7 to 10 only the status is appended; for 11 to 13 a "0" time placeholder
     * is added as well, so timeList grows with it.
     */
    private void addStatusList() {
        if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 7) {
            statusList.add(8);
        } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 8) {
            statusList.add(9);
        } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 9) {
            statusList.add(10);
        } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 10) {
            statusList.add(11);
        } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 11) {
            // Statuses 11, 12 and 13 may happen in any order: the step appended is the first of
            // the other two still missing. For example, at status 11 with 12 already listed, 13 is
            // appended.
            if (!statusList.contains(12)) {
                statusList.add(12);
                timeList.add("0");
            } else {
                if (statusList.contains(12)) {
                    statusList.add(13);
                    timeList.add("0");
                }
            }
        } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 12) {
            // At status 12 a missing 11 is added first; only when 11 is present and 13 is absent
            // is 13 added. When both are listed, nothing is appended.
            if (!statusList.contains(11) && statusList.contains(13) || !statusList.contains(11) && !statusList.contains(13)) {
                statusList.add(11);
                timeList.add("0");
            } else {
                if (!statusList.contains(13) && statusList.contains(11)) {
                    statusList.add(13);
                    timeList.add("0");
                }
            }
        } else if (mDispatchSinOederDetailModel.getBody().getResult().getStatus() == 13) {
            // Same rule at status 13, with 12 in place of 13; once 11, 12 and 13 are all listed,
            // the final step depends on the order's role fields.
            if (!statusList.contains(11) && statusList.contains(12) || !statusList.contains(11) && !statusList.contains(12)) {
                statusList.add(11);
                timeList.add("0");
            } else {
                if (!statusList.contains(12) && statusList.contains(11)) {
                    statusList.add(12);
                    timeList.add("0");
                } else {
                    if (statusList.contains(11) && statusList.contains(12)) {
                        // Role id 7 together with that exact role name leads to step 14; any other
                        // role leads to step 31, the two statuses the main button treats as a
                        // finished repair order.
                        if (mDispatchSinOederDetailModel.getBody().getResult().getRoleId() == 7 && mDispatchSinOederDetailModel.getBody().getResult().getRoleName().equals("常发三包员")) {
                            statusList.add(14);
                            timeList.add("0");
                        } else {
                            statusList.add(31);
                            timeList.add("0");
                        }
                    }
                }
            }
        }
    }
}
