/*
 * Shows one farm machine's details, fetched by the bar code passed in the launching intent, and
 * lets the user open its electric fence or send a lock or unlock request confirmed by an SMS code.
 * getMachineDetail starts a request through doHttpRequestThreeServices, whose callback picks a
 * branch by URL substring and posts a message code to the handler, which then fills the views, map
 * camera and marker on the main thread. mMachineInformationModel is the shared state read by the
 * handler, the click handlers and the code popup; it is null until the first successful detail
 * response, and the click handlers in onViewClicked check for that before reading it. When the
 * response has no usable position, getLocation centers the map on the device's own location
 * instead. A RefreshElectricFence event from EventBus reloads the data.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.zalnetro.cf.eventmodel.RefreshElectricFence;
import com.zalnetro.cf.model.BaseModel;
import com.zalnetro.cf.model.MachineInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.ConfigurationDescriptionPop;
import com.zalnetro.cf.ui.MapContainer;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.VerificationCodeInput;
import com.zalnetro.cf.ui.WiperSwitch;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.JsonUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.TimeUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the map-loaded callback so it can be registered on the map in initView; the callback
 * body is empty.
 */
public class UserMachineInfoActivity extends BaseActivity implements AMap.OnMapLoadedListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.read_trajectory_view)
    TextView mReadTrajectoryView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.machine_status_pic_view)
    ImageView mMachineStatusPicView;
    @BindView(R.id.machine_status_view)
    TextView mMachineStatusView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_note_view)
    TextView mMachineNoteView;
    @BindView(R.id.machine_tianma_view)
    TextView mMachineTianmaView;
    @BindView(R.id.machine_info_layout)
    LinearLayout mMachineInfoLayout;
    @BindView(R.id.myMapView)
    MapView mMyMapView;
    //经纬度
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.machine_address)
    TextView mMachineAddress;
    //电子围栏
    @BindView(R.id.electric_fence)
    TextView mElectricFence;
    @BindView(R.id.wei_shezhi_view)
    TextView mWeiShezhiView;
    @BindView(R.id.suoding_view)
    WiperSwitch mSuodingView;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.elegant_view)
    TextView mElegantView;
    @BindView(R.id.height_view)
    TextView mHeightView;
    @BindView(R.id.rotating_speed_view)
    TextView mRotatingSpeedView;
    @BindView(R.id.buy_time_view)
    TextView mBuyTimeView;
    @BindView(R.id.tishi_view)
    TextView mTishiView;
    @BindView(R.id.other)
    RelativeLayout mOther;
    /**
     * Send-code button inside the verification popup; it is assigned only in showPopupWindow,
     * before the countdown starts, and the timer messages in the handler write to it.
     */
    private Button fa_song_view;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.water_temperature_view)
    TextView mWaterTemperatureView;
    @BindView(R.id.machine_dec_view)
    TextView machine_dec_view;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.map_container)
    MapContainer mMapContainer;

    /**
     * Obtained once from mMyMapView in initView; the handler and the location listener move its
     * camera and add markers to it.
     */
    private AMap mAMap;
    private CameraUpdate mCameraUpdate;
    /**
     * Last parsed reply of the SMS code request, kept only to show its message text.
     */
    private BaseModel model;
    /**
     * Milliseconds left in the code countdown, written by onTick and read by the handler; for
     * example 42300 displays as 42 because of integer division by 1000.
     */
    private Long timemill;
    //校验码
    private PopupWindow popWindow;
    /**
     * Latest countdown, kept so onDestroy can cancel it if the activity closes while the popup
     * timer is still running.
     */
    private MyCountDownTimer mCountDownTimer;
    /**
     * Machine bar code from the launching intent, appended to the detail request URL; if the extra
     * is missing it is null and string concatenation inserts the text null.
     */
    private String carBar;
    //定位
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void initIntentData() {
        Intent mIntent = getIntent();
        // With no intent, carBar stays null.
        if (mIntent != null) {
            carBar = mIntent.getStringExtra("barCode");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(UserMachineInfoActivity.this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set and bound before any @BindView field is used below.
        setContentView(R.layout.user_machine_info_layout);
        ButterKnife.bind(this);
        //地图
        mMyMapView.onCreate(savedInstanceState);
        mMyMapView.onSaveInstanceState(savedInstanceState);
        mMyMapView.onResume();
        // getMap is called only the first time; the zoom buttons are removed from the map UI.
        if (mAMap == null) {
            mAMap = mMyMapView.getMap();
            mAMap.getUiSettings().setZoomControlsEnabled(false);//除去放大缩小的按钮
        }
        mAMap.setOnMapLoadedListener(this);
        mMyMapView.setEnabled(false);
        //使用EventBus重新加载页面
        EventBus.getDefault().register(this);//注册EventBus
        mTitle.setText("农机详情");
        mSuodingView.setVisibility(View.GONE);
        // Content starts hidden and becomes visible only after a successful detail response in the
        // handler.
        mMyScrollView.setVisibility(View.GONE);
        mMapContainer.setScrollView(mMyScrollView);
        // Each switch change first asks the server to send an SMS code to the logged-in user's
        // phone, then opens the popup where that code is typed; the lock request itself goes out
        // from the popup once the code is complete.
        mSuodingView.setOnChangedListener(new WiperSwitch.OnChangedListener() {
            @Override
            public void OnChanged() {
                FormBody requestBody = new FormBody.Builder()
                        .add("mobile", mLoginModel.getPhone())
                        .build();
                doHttpRequestThreeServices("message/lockCarMs.do?", requestBody);
                showPopupWindow();

            }
        });
        // First load of the details.
        getMachineDetail();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody requestBody) {
        // The two lock-related calls skip the loading dialog and keep the current content visible,
        // since they run while the code popup covers the page; any other URL, here the detail
        // request, shows the dialog and hides both the content and the no-data view until the
        // reply arrives.
        if (!url.contains("message/lockCarMs.do?") && !url.contains("userMachine/lockCar.do?")) {
            mDialogUtils.dialogShow();
            mNoData.setVisibility(View.GONE);
            mMyScrollView.setVisibility(View.GONE);
        }
        // Results are not applied here; each branch forwards a message code to the handler, so
        // view updates run on the main thread.
        OkHttpUtils.doAsyn(UserMachineInfoActivity.this, "http://app.service.example:3589/app_system/", url, requestBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String data) {
                // Branches are matched by substring, so the detail URL still matches with its
                // barCode query appended.
                if (url.contains("machineFlow/getMachineInfo.do?")) {
                    //农机详情
                    mMachineInformationModel = gson.fromJson(data, MachineInformationModel.class);
                    handler.sendEmptyMessage(GET_MACHINE_INFORMATION_SUCCESS);
                } else if (url.contains("message/lockCarMs.do?")) {
                    // The reply's message text is toasted whether the code was sent or not.
                    model = JsonUtils.baseFromJson(data);
                    onUiThreadToast(model.getMessage());
                    handler.sendEmptyMessage(GETMESSAGE_SUCCESS);
                } else if (url.contains("userMachine/lockCar.do?")) {
                    //锁车类别锁车
                    handler.sendEmptyMessage(LOCK_CAR_SUCCESS);
                }
            }

            @Override
            public void onError(String data) {
                // A failed detail request shows the no-data view; a failed lock-related call only
                // toasts the error text and leaves the page as it is.
                if (!url.contains("message/lockCarMs.do?") && !url.contains("userMachine/lockCar.do?")) {
                    //错误
                    handler.sendEmptyMessage(GET_MACHINE_INFORMATION_FAUIL);
                } else {
                    onUiThreadToast(data);
                }
            }

            @Override
            public void onTokenOut(String data) {
                // Expired token: all activities are closed and the utility receives the reply
                // text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(UserMachineInfoActivity.this, data);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody mRequestBody) {
    }

    /**
     * Handler message codes; positive values are successes or timer events and negative values
     * failures, and each must stay unique because the handler switches on them.
     */
    private static final int GET_SUCCESS = 2;//计时成功
    private static final int LOCK_CAR_SUCCESS = 5;//锁车类别锁车成功
    private static final int LOCK_CAR_FAUIL = -5;
    private static final int GET_MACHINE_INFORMATION_FAUIL = -1;
    private static final int GET_MACHINE_INFORMATION_SUCCESS = 1;
    private static final int TIMING_SUCCESS = 3;//定时成功
    private static final int GETMESSAGE_SUCCESS = 4;//获取验证码成功

    /**
     * Shared detail model, null until the first successful detail response and replaced on every
     * reload.
     */
    private MachineInformationModel mMachineInformationModel;

    /**
     * Delivered on the main thread, so getMachineDetail may touch views; each event reloads the
     * details so the fence label shows the current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshElectricFence event) {
        getMachineDetail();
    }

    /**
     * Routes clicks of the bound views by their id.
     */
    @OnClick({R.id.back, R.id.electric_fence_rl, R.id.refresh, R.id.machine_dec_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                onBackPressed();
                break;
            //农机配置描述
            case R.id.machine_dec_view:
                ConfigurationDescriptionPop pop = null;
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                // A missing model or a null or empty description only shows a toast and breaks
                // before the window is dimmed.
                if (mMachineInformationModel == null || mMachineInformationModel.getBody().getResult().getDes() == null || mMachineInformationModel.getBody().getResult().getDes().equals("")) {
                    ToastUtils.showLongToast(UserMachineInfoActivity.this, "暂无配置描述");
                    break;
                }
                // Dims the whole window to 40% alpha while the description popup is open; the
                // dismiss listener below restores it to 1.0.
                lp.alpha = 0.4f;
                getWindow().setAttributes(lp);
                if (pop == null)
                {
                    pop = new ConfigurationDescriptionPop(this, mMachineInformationModel.getBody().getResult().getDes(), 2);
                    pop.showAtLocation((View) findViewById(R.id.machine_dec_view), Gravity.CENTER, 0, 0);
                } else
                {
                    pop.setText(mMachineInformationModel.getBody().getResult().getDes());
                    pop.showAtLocation((View) findViewById(R.id.machine_dec_view), Gravity.CENTER, 0, 0);
                }
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    }
                });
                break;
            //读轨迹
            case R.id.read_trajectory_view:
                // The trajectory list needs the machine's IMEI, so nothing opens before the
                // details are loaded.
                if (mMachineInformationModel == null) {
                    ToastUtils.showLongToast(UserMachineInfoActivity.this, getResources().getString(R.string.internet_link));
                    return;
                }
                Intent mIntentYidong = new Intent(UserMachineInfoActivity.this, TrajectoryListActivity.class);
                mIntentYidong.putExtra("imei", mMachineInformationModel.getBody().getResult().getImei());
                startActivity(mIntentYidong);
                break;
            //电子围栏
            case R.id.electric_fence_rl:
                if (mMachineInformationModel == null) {
                    ToastUtils.showLongToast(UserMachineInfoActivity.this, getResources().getString(R.string.internet_link));
                    return;
                }
                // An empty IMEI means the machine has no terminal, so fence setup is refused with
                // a toast.
                if (!mMachineInformationModel.getBody().getResult().getImei().equals("")) {
                    // The label becomes visible only after a successful load; its text picks the
                    // screen: the not-set text opens the fence editor with isElectricFence "0",
                    // any other text opens the fence map in edit mode.
                    if (mWeiShezhiView.getVisibility() == View.VISIBLE) {
                        Intent mIntent = null;
                        if (mWeiShezhiView.getText().toString().equals("未设置")) {
                            mIntent = new Intent(UserMachineInfoActivity.this, EditElectricFenceActivity.class);
                            mIntent.putExtra("isElectricFence", "0");
                            mIntent.putExtra("imei", mMachineInformationModel.getBody().getResult().getImei());
                        } else {
                            mIntent = new Intent(UserMachineInfoActivity.this, ElectricFenceMapActivity.class);
                            mIntent.putExtra("yemian", "bianji");
                            mIntent.putExtra("imei", mMachineInformationModel.getBody().getResult().getImei());
                        }
                        startActivity(mIntent);
                    }
                    break;
                } else {
                    ToastUtils.showLongToast(UserMachineInfoActivity.this, "该农机未装终端，无法设置");
                    break;
                }
            case R.id.refresh:
                getMachineDetail();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void getMachineDetail() {
        // Without a network no request is made and the no-data view shows the wifi picture, while
        // a failed request shows the same view with the oval picture, so the user can tell the two
        // causes apart.
        if (RegularExpressionUtils.isNetworkConnected(UserMachineInfoActivity.this)) {
            doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + carBar, null);
        } else {
            mNoData.setVisibility(View.VISIBLE);
            mNoData.bringToFront();
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Detail load failed: the dialog closes and the no-data view is brought above the
                // map and content.
                case GET_MACHINE_INFORMATION_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mNoData.bringToFront();
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
                // Detail load succeeded: the dialog closes, the content shows and every field is
                // filled from the shared model.
                case GET_MACHINE_INFORMATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyScrollView.setVisibility(View.VISIBLE);
                    machine_dec_view.setVisibility(View.VISIBLE);
                    InitMachineImageUtils.initMachineView(mMachineImgView, mMachineInformationModel.getBody().getResult().getLineNum());
                    //设置农机的系列、名称
                    InitMachineImageUtils.machineSerires(mMachineInformationModel.getBody().getResult().getSeriesName(), mMachineInformationModel.getBody().getResult().getLineName(), mMachineNameView);
                    //设置型号
                    InitMachineImageUtils.machineModel(mMachineNoView, mMachineInformationModel.getBody().getResult().getModelName());
                    //设置出厂编号
                    InitMachineImageUtils.machineCode(UserMachineInfoActivity.this, mMachineNoteView, mMachineInformationModel.getBody().getResult().getFactoryNum());
                    //设置农机条码
                    InitMachineImageUtils.machineTiaoma(mMachineInformationModel.getBody().getResult().getBarCode(), mMachineTianmaView);
                    // Sensor readings are shown as returned, each after its label, with no
                    // formatting.
                    mElegantView.setText("油压：" + mMachineInformationModel.getBody().getResult().getHydraulic());
                    mWaterTemperatureView.setText("水温：" + mMachineInformationModel.getBody().getResult().getTemperature());
                    mHeightView.setText("电压：" + mMachineInformationModel.getBody().getResult().getVoltage());
                    mRotatingSpeedView.setText("转速：" + mMachineInformationModel.getBody().getResult().getSpeed());
                    mBuyTimeView.setText("购买时间：" + TimeUtils.formatDateToYearMonthDate(mMachineInformationModel.getBody().getResult().getBuyTime()));
                    //农机在线离线状态
                    if (mMachineInformationModel.getBody().getResult().getCarState() == 0) {
                        //离线
                        mMachineStatusView.setText("离线");
                        // Offline: the hint view is made visible and shows the formatted last
                        // report time, or the text for none when there is no time.
                        mTishiView.setVisibility(View.VISIBLE);
                        if (mMachineInformationModel.getBody().getResult().getLastTime() != null && !TextUtils.isEmpty(mMachineInformationModel.getBody().getResult().getLastTime())) {
                            long time = TimeUtils.dateToStamp1(mMachineInformationModel.getBody().getResult().getLastTime());
                            mTishiView.setText(TimeUtils.IntegralLongFormatTime(time, 2));
                        } else {
                            mTishiView.setText("无");
                        }
                    } else if (mMachineInformationModel.getBody().getResult().getCarState() == 1) {
                        //在线
                        mMachineStatusView.setText("在线");
                        // Online sets the status text but leaves the hint's visibility as it was;
                        // a carState other than 0 or 1 leaves the status and hint untouched.
                        if (mMachineInformationModel.getBody().getResult().getLastTime() != null && !TextUtils.isEmpty(mMachineInformationModel.getBody().getResult().getLastTime())) {
                            long time = TimeUtils.dateToStamp1(mMachineInformationModel.getBody().getResult().getLastTime());
                            mTishiView.setText(TimeUtils.IntegralLongFormatTime(time, 2));
                        } else {
                            mTishiView.setText("无");
                        }
                    }
                    //是否锁车
                    if (mMachineInformationModel.getBody().getResult().getLockState() == 0) {
                        // lockState 0 unchecks the switch and any other value checks it; the popup
                        // reads the same field to choose the request type.
                        mSuodingView.setChecked(false);
                    } else {
                        mSuodingView.setChecked(true);
                    }
                    //是否设置了电子围栏
                    if (mMachineInformationModel.getBody().getResult().getIsEnclosure().equals("N")) {
                        mWeiShezhiView.setVisibility(View.VISIBLE);
                        mWeiShezhiView.setText("未设置");
                    } else {
                        mWeiShezhiView.setVisibility(View.VISIBLE);
                        mWeiShezhiView.setText("已设置");
                    }
                    // The address text, or the text for none when it is null or empty.
                    if (mMachineInformationModel.getBody().getResult().getLocationAddress() != null && !TextUtils.isEmpty(mMachineInformationModel.getBody().getResult().getLocationAddress())) {
                        mMachineAddress.setText(mMachineInformationModel.getBody().getResult().getLocationAddress());
                    } else {
                        mMachineAddress.setText("无");
                    }
                    //设置地图中心店为农机的位置
                    if (!mMachineInformationModel.getBody().getResult().getLocation().equals("") && !mMachineInformationModel.getBody().getResult().getLocation().equals("0.0,0.0")) {
                        //地图缩放、定位、旋转、倾斜
                        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[1]), Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[0])),
                                19F, 30F, 0));
                        // The location string is "longitude,latitude", so index 1 is the latitude
                        // and index 0 the longitude: "116.40,39.90" gives LatLng(39.90, 116.40),
                        // shown at zoom 19, tilt 30, bearing 0. An empty string or "0.0,0.0"
                        // counts as no position and takes the else branch.
                        mAMap.moveCamera(mCameraUpdate);
                        //设置marker
                        LatLng latLng = new LatLng(Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[1]), Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[0]));
                        //图标
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(UserMachineInfoActivity.this.getResources(), R.drawable.nongji)));
                        // Clearing first means a reload leaves a single machine marker on the map.
                        mAMap.clear();
                        mAMap.addMarker(markerOptions);
                    } else {
                        // No usable machine position, so a one-shot device location fix centers
                        // the map instead.
                        getLocation();
                    }
                    break;
                case GET_SUCCESS:
                    // Countdown finished: the button label returns to the send-code text.
                    fa_song_view.setText("获取验证码");
                    break;
                case TIMING_SUCCESS:
                    // Each tick shows the whole seconds left and keeps the button disabled.
                    fa_song_view.setText(timemill / 1000 + "");
                    fa_song_view.setEnabled(false);
                    break;
                case GETMESSAGE_SUCCESS:
                    // Code request answered: closes the dialog.
                    mDialogUtils.dialogDismiss();
                    break;
                case LOCK_CAR_SUCCESS:
                    // Lock request answered: the details are reloaded so the switch and status
                    // match the server.
                    mDialogUtils.dialogDismiss();
                    getMachineDetail();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Map view, bus registration, countdown and location client are all released here so none
        // of them outlives the activity.
        mMyMapView.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * 验证码倒计时
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * Total length and tick interval in milliseconds; showPopupWindow uses 60000 and 1000.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Timer callbacks only post message codes and leave the view changes to the handler.
            handler.sendEmptyMessage(GET_SUCCESS);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is stored before posting so the handler shows the current value.
            timemill = millisUntilFinished;
            handler.sendEmptyMessage(TIMING_SUCCESS);
        }
    }

    /**
     * 定位
     */
    private void getLocation() {
        //定位
        if (mLocationClient != null) {
            // The earlier client is destroyed so repeated calls, one per reload without a machine
            // position, keep only one client alive.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        //异步获取定位结果
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // A null result or a nonzero error code is ignored and the map keeps its
                    // previous view; a valid fix is shown at zoom 16, tilt 30.
                    if (amapLocation.getErrorCode() == 0) {
                        //地图缩放、定位、旋转、倾斜
                        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()),
                                16, 30F, 0));
                        mAMap.moveCamera(mCameraUpdate);
                        //设置marker
                        LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(UserMachineInfoActivity.this.getResources(), R.drawable.nongji)));
                        // The map is not cleared here, so this marker is added next to any markers
                        // already present.
                        mAMap.addMarker(markerOptions);
                    }
                }
            }
        };
        // The listener is attached to the client created in this call only.
        mLocationClient.setLocationListener(mLocationListener);
    }


    /**
     * 锁车/解锁验证码弹窗
     */
    private void showPopupWindow() {
        // Builds a new popup on every call; the send-code button field is replaced with this
        // popup's button.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.verification_code_pop_layout, null);
        RelativeLayout error_rl_view = (RelativeLayout) contentView.findViewById(R.id.error_rl_view);
        final EditText mEditView = (EditText) contentView.findViewById(R.id.edit_view);
        final VerificationCodeInput mYanzhengmaView = (VerificationCodeInput) contentView.findViewById(R.id.yanzhengma_view);
        fa_song_view = (Button) contentView.findViewById(R.id.fa_song_view);
        // A focusable popup lets the code input take keyboard focus.
        popWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 60000 ms with a 1000 ms interval gives about sixty ticks, each updating the send-code
        // button through the handler.
        final MyCountDownTimer mc = new MyCountDownTimer(60000, 1000);
        mCountDownTimer = mc;
        mc.start();
        //设置SelectPicPopupWindow弹出窗体可点击
        mYanzhengmaView.requestFocus();
        popWindow.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        popWindow.setAnimationStyle(R.style.take_photo_anim);
        // Dims the window to 40% while the popup is open; the dismiss listener restores full
        // alpha.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // Shown centered on the screen, raised 300 pixels from the middle.
        popWindow.showAtLocation(mSuodingView, Gravity.CENTER, 0, -300);
        error_rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Any dismissal, by the close area or after the code is entered, cancels this popup's
        // countdown and undims the window.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mc.cancel();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // Once the code is complete the request inverts the current lock state: lockState 0 sends
        // type "1" and any other value sends "0", together with the token, IMEI and typed code;
        // the popup then closes.
        mYanzhengmaView.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                String type = "";
                if (mMachineInformationModel.getBody().getResult().getLockState() == 0) {
                    type = "1";
                } else {
                    type = "0";
                }
                FormBody requestBody = new FormBody.Builder()
                        .add("token", mLoginModel.getToken())
                        .add("imei", mMachineInformationModel.getBody().getResult().getImei())
                        .add("type",type)
                        .add("code", content)
                        .build();
                doHttpRequestThreeServices("userMachine/lockCar.do?", requestBody);
                popWindow.dismiss();
            }
        });
    }

}
