/*
 * Shows the detail screen for one machine, chosen by the barcode passed in the launching intent.
 * initIntentData stores that barcode, then initView binds the views, sets up the map, registers
 * for EventBus and starts the first fetch through getMachineDetail. The request result is parsed
 * into a shared model field, and a message goes to the handler, which fills every view on the main
 * looper. The handler then places a marker from the machine's reported location, or falls back to
 * the device's own location. A refresh event, the refresh button and a lock-car success each run
 * the fetch again, and onDestroy releases the map, the location client and the EventBus
 * registration.
 */
package com.zalnetro.cf.activity.packers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
 * Implements OnMapLoadedListener only so it can register itself with the map; the callback body is
 * empty.
 */
public class PackersMachineInfoActivity extends BaseActivity implements AMap.OnMapLoadedListener {

    /**
     * Set on each successful machine-info response and read later by the handler and the
     * description popup, so it always holds the most recent parsed reply.
     */
    private MachineInformationModel mMachineInformationModel;
    /**
     * Holds the parsed reply of the verification-code request; only its message is used, as a
     * toast.
     */
    private BaseModel model;
    /**
     * Message codes that the HTTP callbacks post to the handler. Failure codes are the negatives
     * of their success codes.
     */
    private static final int GET_MACHINE_INFORMATION_SUCCESS = 1;
    private static final int GET_MACHINE_INFORMATION_FAUIL = -1;
    private static final int GET_SUCCESS = 2;
    private static final int TIMING_SUCCESS = 3;
    private static final int GETMESSAGE_SUCCESS = 4;
    private static final int LOCK_CAR_SUCCESS = 5;
    private static final int LOCK_CAR_FAUIL = -5;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.machine_name_view)
    TextView mMachineNameView;
    @BindView(R.id.elegant_view)
    TextView mElegantView;
    @BindView(R.id.water_temperature_view)
    TextView mWaterTemperatureView;
    @BindView(R.id.height_view)
    TextView mHeightView;
    @BindView(R.id.machine_status_view)
    TextView mMachineStatusView;
    @BindView(R.id.tishi_view)
    TextView mTishiView;
    @BindView(R.id.machine_no_view)
    TextView mMachineNoView;
    @BindView(R.id.machine_note_view)
    TextView mMachineNoteView;
    @BindView(R.id.machine_tianma_view)
    TextView mMachineTianmaView;
    @BindView(R.id.rotating_speed_view)
    TextView mRotatingSpeedView;
    @BindView(R.id.machine_img_view)
    CircleImageView mMachineImgView;
    @BindView(R.id.myMapView)
    MapView mMyMapView;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.machine_address)
    TextView mMachineAddress;
    @BindView(R.id.machine_status_pic_view)
    ImageView mMachineStatusPicView;
    @BindView(R.id.buy_time_view)
    TextView mBuyTimeView;
    /**
     * Barcode read from the intent; it is the only parameter of the machine-info query, and it is
     * null when the intent has no such extra.
     */
    private String carBar;
    //地图相关
    private AMap mAMap;
    /**
     * Created again on each fallback to device location and destroyed in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Rebuilt before every camera move, from either the machine's coordinates or the device fix.
     */
    private CameraUpdate mCameraUpdate;
    @BindView(R.id.machine_info_layout)
    LinearLayout mMachineInfoLayout;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.machine_status)
    TextView mMachineStatus;
    @BindView(R.id.machine_dec_view)
    TextView machine_dec_view;
    @BindView(R.id.myScrollView)
    ScrollView mMyScrollView;
    @BindView(R.id.map_container)
    MapContainer mMapContainer;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.buy_time_ll)
    LinearLayout mBuyTimeLl;
    //初始化标准配置的弹窗
    private PopupWindow popWindow;

    /**
     * Runs before initView, so carBar is set by the time getMachineDetail builds the query string.
     */
    @Override
    protected void initIntentData() {

        Intent intent = getIntent();
        if (intent != null) {
            carBar = intent.getStringExtra("barCode");
        }
    }

    @Override
    protected void initStatusBar() {
        //初始化顶部状态栏颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        //黑色字体
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Order matters here: ButterKnife must bind before any view field is touched, and the map view
     * needs onCreate before getMap can return a map.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.packers_machine_info_layout);
        //绑定注解
        ButterKnife.bind(this);
        //地图相关设置
        mMyMapView.onCreate(savedInstanceState);
        mMyMapView.onSaveInstanceState(savedInstanceState);
        mMyMapView.onResume();
        // getMap is called only once per activity instance, so the zoom-button setting is applied
        // a single time.
        if (mAMap == null) {
            mAMap = mMyMapView.getMap();
            mAMap.getUiSettings().setZoomControlsEnabled(false);//隐藏地图缩放按钮
        }
        mAMap.setOnMapLoadedListener(this);//地图加载完的监听
        // Disables the map view itself; the scroll view is handed to the container at 175 so the
        // map can coordinate touch with the page scrolling.
        mMyMapView.setEnabled(false);
        EventBus.getDefault().register(this);
        mTitle.setText("农机详情");
        //开始先隐藏
        mMyScrollView.setVisibility(View.GONE);
        mMapContainer.setScrollView(mMyScrollView);
        //获取农机详情
        getMachineDetail();

    }



    /**
     * Single entry point for every request on this screen. It picks what to do by substring
     * matching on the URL, so a new endpoint needs a matching branch in both onFinish and onError.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        //锁车相关请求不显示等待框
        if (!url.contains("message/lockCarMs.do?") && !url.contains("userMachine/lockCar.do?")) {
            //显示大等待框
            mDialogUtils.dialogShow();
            // Hiding both panels while the dialog is up means only one of content, no-data or
            // loading is visible at a time.
            mNoData.setVisibility(View.GONE);
            mMyScrollView.setVisibility(View.GONE);
        }

        // The callbacks only parse data and post messages; every view change is deferred to the
        // handler.
        OkHttpUtils.doAsyn(PackersMachineInfoActivity.this, "http://api.example:3589/system/", url, formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("machineFlow/getMachineInfo.do?")) {//获取农机详情
                    // Parsed with the shared gson instance; the fields are read only later, inside
                    // the handler.
                    mMachineInformationModel = gson.fromJson(result, MachineInformationModel.class);
                    handler.sendEmptyMessage(GET_MACHINE_INFORMATION_SUCCESS);
                } else if (url.contains("message/lockCarMs.do?")) { //发送验证码成功
                    // The toast shows the server message whether or not the code was accepted; the
                    // handler then only closes the dialog.
                    model = JsonUtils.baseFromJson(result);
                    onUiThreadToast(model.getMessage());
                    handler.sendEmptyMessage(GETMESSAGE_SUCCESS);
                } else if (url.contains("userMachine/lockCar.do?")) {//锁车
                    // The reply body is not parsed; any finished lock-car call counts as success
                    // and triggers a reload.
                    handler.sendEmptyMessage(LOCK_CAR_SUCCESS);
                }
            }

            // Splits failures the same way the dialog logic does: fetch failures switch to the
            // no-data page, while lock-car failures only toast the error text.
            @Override
            public void onError(String errStr) {
                //非锁车请求失败时显示无数据页面，锁车请求失败时提示错误
                if (!url.contains("message/lockCarMs.do?") && !url.contains("userMachine/lockCar.do?")) {
                    handler.sendEmptyMessage(GET_MACHINE_INFORMATION_FAUIL);
                } else {
                    onUiThreadToast(errStr);
                }
            }

            // When the token has expired, every activity is closed before
            // RegularExpressionUtils.tokenOut handles the redirect.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(PackersMachineInfoActivity.this, tokenError);

            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    /**
     * Delivered on the main thread, so the fetch, which touches views, can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshElectricFence info) {
        //刷新栅栏
        getMachineDetail();
    }

    /**
     * Only the back and refresh views are bound to this handler.
     */
    @OnClick({R.id.back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                onBackPressed();
                break;
            // Dims the window to 0.4 alpha while the configuration-description popup is open and
            // restores it to 1.0 when the popup is dismissed. The same LayoutParams object is
            // shared with the dismiss listener.
            case R.id.machine_dec_view: {//配置描述
                int showCount = 0;
                ConfigurationDescriptionPop mConfigurationDescriptionPop = null;
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                if (mMachineInformationModel != null
                        && mMachineInformationModel.getBody().getResult().getDes() != null
                        && !mMachineInformationModel.getBody().getResult().getDes().equals("")) {
                    lp.alpha = 0.4F;
                    getWindow().setAttributes(lp);
                    // showCount is a local set to 0 just above, so every tap builds a new popup
                    // with mode 2 and the current description.
                    if (showCount == 0) {
                        mConfigurationDescriptionPop = new ConfigurationDescriptionPop(this,
                                mMachineInformationModel.getBody().getResult().getDes(), 2);
                        mConfigurationDescriptionPop.showAtLocation((View) findViewById(R.id.machine_dec_view), Gravity.CENTER, 0, 0);
                    } else {
                        mConfigurationDescriptionPop.setText(mMachineInformationModel.getBody().getResult().getDes());
                        mConfigurationDescriptionPop.showAtLocation((View) findViewById(R.id.machine_dec_view), Gravity.CENTER, 0, 0);
                    }
                    //弹窗关闭后恢复窗口透明度
                    mConfigurationDescriptionPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            lp.alpha = 1.0F;
                            getWindow().setAttributes(lp);
                        }
                    });
                    // Leaving the case from inside the if means the "no description" toast below
                    // is shown only when the description is null or empty.
                    break;
                }
                ToastUtils.showLongToast(this, "暂无配置描述");
                break;
            }
            // Retries the fetch from the no-data page; it goes through the same network check as
            // the first load.
            case R.id.refresh://重新加载
                getMachineDetail();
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


    /**
     * Field initializer runs during activity construction on the main thread, so handleMessage
     * runs on the main looper no matter which thread OkHttpUtils calls back on.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            // Each case first closes the loading dialog that doHttpRequestThreeServices opened for
            // non-lock requests.
            switch (msg.what) {
                case GET_MACHINE_INFORMATION_SUCCESS://获取农机详情成功
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.GONE);
                    mMyScrollView.setVisibility(View.VISIBLE);
                    //状态为6时显示销售日期布局
                    if (mMachineInformationModel.getBody().getResult().getStatus()!=6){
                        // The sale-date row is shown only when status equals 6; the date is still
                        // formatted below either way.
                        mBuyTimeLl.setVisibility(View.GONE);
                    }else {
                        mBuyTimeLl.setVisibility(View.VISIBLE);
                    }
                    //农机状态
                    if (mMachineInformationModel.getBody().getResult().getStatus() != 0) {
                        // Status 0 leaves the status label as laid out; any other value is
                        // rendered by InitMachineImageUtils.
                        InitMachineImageUtils.machineStatus(mMachineInformationModel.getBody().getResult().getStatus(), mMachineStatus);
                    }
                    machine_dec_view.setVisibility(View.VISIBLE);
                    //农机头像
                    InitMachineImageUtils.initMachineView(mMachineImgView, mMachineInformationModel.getBody().getResult().getLineNum());
                    //农机系列
                    InitMachineImageUtils.machineSerires(mMachineInformationModel.getBody().getResult().getSeriesName(), mMachineInformationModel.getBody().getResult().getLineName(), mMachineNameView);
                    //农机型号
                    InitMachineImageUtils.machineModel(mMachineNoView, mMachineInformationModel.getBody().getResult().getModelName());
                    //工厂编号
                    InitMachineImageUtils.machineCode(PackersMachineInfoActivity.this, mMachineNoteView, mMachineInformationModel.getBody().getResult().getFactoryNum());
                    //条码设置
                    InitMachineImageUtils.machineTiaoma(mMachineInformationModel.getBody().getResult().getBarCode(), mMachineTianmaView);
                    //油压
                    if (mMachineInformationModel.getBody().getResult().getHydraulic() == null || TextUtils.isEmpty(mMachineInformationModel.getBody().getResult().getHydraulic())) {
                        // Each reading below follows the same rule: a null or empty value shows
                        // the label with "无", otherwise the label followed by the raw string.
                        mElegantView.setText("油压：无");
                    } else {
                        mElegantView.setText("油压：" + mMachineInformationModel.getBody().getResult().getHydraulic());
                    }
                    //水温
                    if (mMachineInformationModel.getBody().getResult().getTemperature() == null
                            || TextUtils.isEmpty(mMachineInformationModel.getBody().getResult().getTemperature())) {
                        mWaterTemperatureView.setText("水温：" + "无");
                    } else {
                        mWaterTemperatureView.setText("水温：" + mMachineInformationModel.getBody().getResult().getTemperature());
                    }
                    //电压
                    if (mMachineInformationModel.getBody().getResult().getVoltage() == null
                            || TextUtils.isEmpty(mMachineInformationModel.getBody().getResult().getVoltage())) {
                        mHeightView.setText("电压：" + "无");
                    } else {
                        mHeightView.setText("电压：" + mMachineInformationModel.getBody().getResult().getVoltage());
                    }
                    //转速
                    if (mMachineInformationModel.getBody().getResult().getSpeed() == null
                            || TextUtils.isEmpty(mMachineInformationModel.getBody().getResult().getSpeed())) {
                        mRotatingSpeedView.setText("转速："+"无");
                    } else {
                        mRotatingSpeedView.setText("转速：" + mMachineInformationModel.getBody().getResult().getSpeed());
                    }
                    //销售日期
                    mBuyTimeView.setText("销售日期："+TimeUtils.formatDateToYearMonthDate(mMachineInformationModel.getBody().getResult().getBuyTime()));
                    //在线状态
                    if (mMachineInformationModel.getBody().getResult().getCarState() == 0) {
                        // carState 0 shows offline plus the last upload time, and carState 1 shows
                        // online and hides the hint. Any other value leaves both views as they
                        // were.
                        mMachineStatusView.setText("离线");
                        mTishiView.setVisibility(View.VISIBLE);
                        mTishiView.setVisibility(View.VISIBLE);
                        //如果没有最近上传时间，则显示为无
                        if (mMachineInformationModel.getBody().getResult().getLastTime() == null || TextUtils.isEmpty(mMachineInformationModel.getBody().getResult().getLastTime())) {
                            mTishiView.setText("无");
                        } else {//否则显示出点几几小时前
                            // The last-upload string is turned into a timestamp by dateToStamp1
                            // and then formatted by TimeUtils with mode 2.
                            mTishiView.setText(TimeUtils.IntegralLongFormatTime(TimeUtils.dateToStamp1(mMachineInformationModel.getBody().getResult().getLastTime()), 2));
                        }
                    } else if (mMachineInformationModel.getBody().getResult().getCarState() == 1) {
                        mMachineStatusView.setText("在线");
                        mTishiView.setVisibility(View.GONE);
                        mTishiView.setVisibility(View.GONE);
                    }

                    //设置地址
                    if (mMachineInformationModel.getBody().getResult().getLocationAddress() == null || TextUtils.isEmpty(mMachineInformationModel.getBody().getResult().getLocationAddress())) {
                        mMachineAddress.setText("无");
                    } else {
                        mMachineAddress.setText(mMachineInformationModel.getBody().getResult().getLocationAddress());
                    }
                    //设置地图上的位置
                    if (mMachineInformationModel.getBody().getResult().getLocation().equals("") || mMachineInformationModel.getBody().getResult().getLocation().equals("0.0,0.0")) {
                        // An empty location or exactly "0.0,0.0" falls back to a one-shot device
                        // fix instead of a machine marker.
                        getLocation();
                    } else {
                        // The location string is "longitude,latitude", so index 1 is passed as
                        // latitude. For example "116.40,39.90" gives LatLng(39.90, 116.40), shown
                        // at zoom 19 with a 30 degree tilt and bearing 0.
                        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[1]), Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[0])), 19, 30, 0));
                        mAMap.moveCamera(mCameraUpdate);
                        LatLng latLng = new LatLng(Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[1]), Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[0]));
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                                .icon(BitmapDescriptorFactory
                                        .fromBitmap(BitmapFactory
                                                .decodeResource(getResources(), R.drawable.nongji)));
                        // Clearing before adding keeps a single marker on the map after repeated
                        // refreshes.
                        mAMap.clear();
                        mAMap.addMarker(markerOptions);
                    }
                    break;
                // Shows the no-data page with the oval picture; the wifi picture is used only for
                // the offline case in getMachineDetail.
                case GET_MACHINE_INFORMATION_FAUIL://获取农机详情失败
                    mDialogUtils.dialogDismiss();
                    mNoData.setVisibility(View.VISIBLE);
                    mNoData.bringToFront();
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
                case GETMESSAGE_SUCCESS://发送验证码完成
                    mDialogUtils.dialogDismiss();
                    break;
                // A successful lock reloads the details so the status views reflect the new state.
                case LOCK_CAR_SUCCESS://锁车成功
                    mDialogUtils.dialogDismiss();
                    getMachineDetail();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Both the network check and the request need a live Context, so this runs only while the
     * activity exists.
     */
    private void getMachineDetail() {
        if (RegularExpressionUtils.isNetworkConnected(this)) {
            // A null formBody is passed straight through to OkHttpUtils; the barcode travels in
            // the query string instead.
            doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + carBar, null);
        } else {
            //无网络时显示无数据页面
            mNoData.setVisibility(View.VISIBLE);
            // bringToFront places the no-data page above the map and scroll view, which may still
            // be visible from an earlier success.
            mNoData.bringToFront();
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    /**
     * Fallback for a machine with no usable location: centres the map on the device's own position
     * and marks it with the machine icon.
     */
    private void getLocation() {
        // Destroys any earlier client so repeated refreshes do not leave several location clients
        // running.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        // Asks for a single fix, so the listener fires once per call to getLocation.
        mLocationOption.setOnceLocation(true);//获取一次定位结果：
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //监听
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Any nonzero error code is ignored, which leaves the camera and markers as they
                // were.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //配置区域
                        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 16, 30, 0));
                        // Zoom 16 here is wider than the 19 used for a reported machine location.
                        mAMap.moveCamera(mCameraUpdate);
                        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                                .icon(BitmapDescriptorFactory
                                        .fromBitmap(BitmapFactory
                                                .decodeResource(getResources(), R.drawable.nongji)));
                        mAMap.clear();
                        mAMap.addMarker(markerOptions);
                    }
                }
            }
        };
        // The listener is attached after startLocation; it repeats the clear-then-add marker step
        // used in the handler.
        mLocationClient.setLocationListener(mLocationListener);

    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * Pairs with initView: the map view, the location client if one was made, and the EventBus
     * registration are each released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMyMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // Unregistering stops refresh events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
