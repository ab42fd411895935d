/*
 * Shows an electric fence as a marker and circle on an AMap map view, and returns the chosen point
 * to the caller. The "yemian" extra read in initIntentData picks the mode. "tianjia" starts a
 * one-shot location fix and lets map taps place a fence. "weilanbianji" draws the passed-in point
 * and radius and also accepts taps. Any other value queries the saved fence by IMEI over HTTP and
 * hands the parsed model to the Handler for drawing. Each drawing path goes through creatEle,
 * which clears the map, records myLat/myLang, moves the camera and starts a reverse-geocode that
 * fills address, and an EditElectricFence event on EventBus closes the screen.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.eventmodel.EditElectricFence;
import com.zalnetro.cf.model.ElectricFenceModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.Const;
import com.zalnetro.cf.utils.GaodeErrCode;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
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
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电子围栏地图界面
 */
public class ElectricFenceMapActivity extends BaseActivity implements AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.myMapView)
    MapView mMyMapView;
    @BindView(R.id.pop_txt_view)
    TextView mPopTxtView;
    //高德地图
    private AMap mAMap;
    /**
     * Camera update built most recently; creatEle, the Handler and the location callback each
     * overwrite it just before calling moveCamera.
     */
    private CameraUpdate mCameraUpdate;
    //当前经纬度
    private double myLat;
    /**
     * Centre of the fence drawn most recently, set only in creatEle and returned to the caller on
     * exit; both stay 0.0 if nothing has been drawn.
     */
    private double myLang;
    //编辑界面传过来的经纬度
    private double myLatEdit;
    /**
     * Set only when the matching extra is present and non-empty, otherwise left at 0.0.
     */
    private double myLangEdit;
    //半径
    private String radius;
    //根据经纬度获取地址
    private GeocodeSearch mGeocodeSearch;
    /**
     * Formatted address from the latest reverse-geocode result; it is null until the first result
     * arrives, and that null is what an early exit returns.
     */
    private String address;
    private int level;
    /**
     * Assigned in the network callback before GET_ELECTRIC_FENCE_SUCCESS is posted; the edit
     * button opens the edit screen only once it is non-null.
     */
    private ElectricFenceModel mElectricFenceModel;
    //界面判断编辑界面还是添加界面
    private String yemian;
    private String imei;
    /**
     * Result code that every exit path passes to setResult along with the fence point.
     */
    private static final int SELECT_ELECTRIC_FENCE = 4;
    /**
     * Message code the network callback posts so that the fence is drawn through the Handler on
     * the main looper.
     */
    private static final int GET_ELECTRIC_FENCE_SUCCESS = 0x01;


    /**
     * 更改状态栏字体颜色
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        //将顶部状态栏的字体颜色设置成深色（字体颜色设置成浅色的形式为setDarkMode）
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 接受编辑界面保存模型后发送的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditElectricFence post) {
        // Any EditElectricFence post closes this screen without setting a result; the event's
        // content is not read.
        finish();
    }

    /**
     * 接收数据
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // radius stays a String; creatEle and circle parse it with Integer.parseInt, so it
            // must hold a whole number such as "500".
            radius = intent.getStringExtra("radius");
            yemian = intent.getStringExtra("yemian");
            imei = intent.getStringExtra("imei");
            //经度不为空
            if (intent.getStringExtra("mylang") != null && !intent.getStringExtra("mylang").equals("")) {
                // A present extra such as "116.39" is parsed to the double 116.39.
                myLangEdit = Double.parseDouble(intent.getStringExtra("mylang"));
            }
            //纬度不为空
            if (intent.getStringExtra("mylat") != null && !intent.getStringExtra("mylat").equals("")) {
                myLatEdit = Double.parseDouble(intent.getStringExtra("mylat"));
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_electric_fence_map);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before getMap is used; onResume
        // is forwarded straight after it.
        mMyMapView.onCreate(savedInstanceState);

        mMyMapView.onResume();
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        if (mAMap == null) {
            mAMap = mMyMapView.getMap();
        }
        mAMap.setOnMapLoadedListener(this);
        // A single GeocodeSearch serves every reverse-geocode request, and its results arrive in
        // onRegeocodeSearched.
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        // The text set on mTitleShen in each branch later decides what the top-right button does
        // and whether a location fix moves the camera.
        if (yemian.equals("tianjia")) {
            //如果是添加进来的
            //获取定位
            getLocation();
            //界面设置
            //设置标题显示
            mTitle.setText("添加电子围栏");
            //设置第二个按钮的文本信息
            mOther.setVisibility(View.VISIBLE);
            mTitleShen.setText("确认");
            //获取地图点击事件
            mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onMapClick(LatLng latLng) {
                    // Each tap replaces the previous fence, because creatEle clears every overlay
                    // before drawing at the tapped point with the fixed radius.
                    creatEle(latLng.latitude, latLng.longitude, radius);
                }
            });
        } else {
            mOther.setVisibility(View.VISIBLE);
            mTitle.setText("电子围栏");
            if (yemian.equals("weilanbianji")) {
                //从编辑界面进入，绘制传入的标记点和半径
                //绘制标记点
                creatEle(myLatEdit, myLangEdit, radius);
                LogUtils.d("经纬度=" + myLangEdit + "///" + myLatEdit + "////" + radius);
                mTitleShen.setText("确认");
                mTitleShen.setTextColor(getResources().getColor(R.color.base_green_color));
                mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onMapClick(LatLng latLng) {
                        creatEle(latLng.latitude, latLng.longitude, radius);
                    }
                });
            } else {
                //直接是打开电子围栏
                mTitleShen.setText("编辑");
                // In view mode the button reads "编辑", which makes onViewClicked open the edit
                // screen; the fence is drawn later by the Handler once the query returns.
                mTitleShen.setTextColor(getResources().getColor(R.color.font_color_dark));
                //调接口查询信息
                doHttpRequestThreeServices("enclosure/selectByImei.do?" + "imei=" + imei, null);

            }
        }
    }

    @OnClick({R.id.back, R.id.other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                Intent intent = new Intent();
                // The doubles go out under "mylat" and "mylng" (not "mylang"), together with the
                // latest geocoded address.
                intent.putExtra("mylat", myLat);
                intent.putExtra("mylng", myLang);
                intent.putExtra("address", address);
                setResult(SELECT_ELECTRIC_FENCE, intent);
                finish();
                break;
            //右上角按钮
            case R.id.other:
                // The button's current text decides the branch: "编辑" opens the edit screen, and
                // any other text returns the selected point the same way the back button does.
                if (mTitleShen.getText().toString().equals("编辑")) {
                    //说明是对数据进行编辑,判断请求的数据是否己经请求成功了
                    if (mElectricFenceModel != null) {
                        //将查询的数据传递发送编辑界面
                        Intent intentBianji = new Intent(ElectricFenceMapActivity.this, EditElectricFenceActivity.class);
                        //发送封闭ID
                        intentBianji.putExtra("enclosureId", mElectricFenceModel.getBody().getResult().getEnclosureId());
                        //判断是否是查看的电子围栏
                        intentBianji.putExtra("isElectricFence", "1");
                        //发送车辆的imei
                        intentBianji.putExtra("imei", imei);
                        //发送电子围栏数据
                        intentBianji.putExtra("mElectricFenceModel", mElectricFenceModel);
                        // This screen stays open until an EditElectricFence event arrives.
                        startActivity(intentBianji);
                    }
                } else {
                    //封装要传递的数据
                    Intent intentel = new Intent();
                    intentel.putExtra("mylat", myLat);
                    intentel.putExtra("mylng", myLang);
                    intentel.putExtra("address", address);
                    setResult(SELECT_ELECTRIC_FENCE, intentel);
                    finish();
                }
                break;
        }
    }


    /**
     * 返回按钮监听事件
     */
    @Override
    public void onBackPressed() {
        // Builds the same result as the back button, before super finishes the screen.
        Intent intent = new Intent();
        intent.putExtra("mylat", myLat);
        intent.putExtra("mylng", myLang);
        intent.putExtra("address", address);
        setResult(SELECT_ELECTRIC_FENCE, intent);
        super.onBackPressed();
        finish();
    }

    /**
     * 查询电子围栏的网络请求
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        // The loading dialog shown here is dismissed in the Handler's success case.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(ElectricFenceMapActivity.this,
                "http://api.example:3589/app_system/",
                url,
                formBody,
                new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // Only selectByImei responses are handled; the parsed model is stored and
                        // drawing is handed to the Handler, which was created on the main thread.
                        if (url.contains("enclosure/selectByImei.do?")) {
                            //电子围栏
                            mElectricFenceModel = gson.fromJson(result, ElectricFenceModel.class);
                            handler.sendEmptyMessage(GET_ELECTRIC_FENCE_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        onUiThreadToast(errStr);
                    }

                    @Override
                    public void onTokenOut(String tokenError) {
                        // On token expiry every activity is removed before tokenOut receives the
                        // error text.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(ElectricFenceMapActivity.this, tokenError);
                    }
                });

    }

    /**
     * 锁车请求网络，此界面不使用
     */
    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    /**
     * 处理回调消息
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //关闭加载框，显示查询到的电子围栏
                case GET_ELECTRIC_FENCE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    //userId 中保存的是以逗号分隔的坐标
                    mCameraUpdate = CameraUpdateFactory
                            .newCameraPosition(
                                    new CameraPosition(
                                            new LatLng(
                                                    Double.parseDouble(
                                                            mElectricFenceModel.getBody().getResult().getUserId().split(",")[1]),
                                                    Double.parseDouble(
                                                            mElectricFenceModel.getBody().getResult().getUserId().split(",")[0])),
                                            RegularExpressionUtils.getLevel(
                                                    mElectricFenceModel.getBody().getResult().getRadius()),
                                            30,
                                            0));
                    // The camera targets split(",")[1] as latitude and split(",")[0] as longitude,
                    // so "116.39,39.91" gives LatLng(39.91, 116.39). Zoom is getLevel of the
                    // radius, with tilt 30 and bearing 0.
                    mAMap.moveCamera(mCameraUpdate);
                    //绘制标记点
                    creatEle(
                            Double.parseDouble(
                                    mElectricFenceModel.getBody().getResult().getUserId().split(",")[1]),
                            Double.parseDouble(
                                    mElectricFenceModel.getBody().getResult().getUserId().split(",")[0]),
                            String.valueOf(
                                    mElectricFenceModel.getBody().getResult().getRadius()));
                    Log.i("ElectricFenceMapActivit", "圆经度->" + mElectricFenceModel.getBody().getResult().getUserId().split(",")[1]);
                    Log.i("ElectricFenceMapActivit", "圆纬度->" + mElectricFenceModel.getBody().getResult().getUserId().split(",")[0]);
                    Log.i("ElectricFenceMapActivit", "圆半径->" + String.valueOf(mElectricFenceModel.getBody().getResult().getRadius()));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 地图加载完成后回调接口
     */
    @Override
    public void onMapLoaded() {

    }


    /**
     * 获取定位信息
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Requests a single high-accuracy fix; the fix only positions the camera, and no fence appears
     * until the user taps the map.
     */
    private void getLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        //声明定位回调监听器
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    // Error code 0 means success; any other code is passed to GaodeErrCode to show
                    // a message.
                    if (aMapLocation.getErrorCode() == 0) {
                        //设置视角移动至当前定位点
                        mCameraUpdate = CameraUpdateFactory
                                .newCameraPosition(
                                        new CameraPosition(
                                                new LatLng(
                                                        aMapLocation.getLatitude(),
                                                        aMapLocation.getLongitude()),
                                                17,
                                                30,
                                                0));
                        // The camera moves only while the button reads "确认", which is the add mode
                        // that calls getLocation.
                        if (mTitleShen.getText().toString().equals("确认")) {
                            //说明当前是用户主动添加的地圆
                            mAMap.moveCamera(mCameraUpdate);
                        }
                    } else {
                        GaodeErrCode.errCodeMessage(ElectricFenceMapActivity.this, aMapLocation.getErrorCode());
                    }
                }
            }
        };
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
    }

    /**
     * 绘制标记点
     */
    private void creatEle(double therLat, double therLang, String redio) {
        //清除地图所有覆盖物
        mAMap.clear();
        //获取地址
        getAddressByLatlng(therLat, therLang);
        // Recorded before drawing so that back or confirm return this point even before the
        // geocode answers, while address may still hold the previous point's text.
        myLat = therLat;
        myLang = therLang;
        LatLng mMarker = new LatLng(therLat, therLang);
        // The popup stays hidden until onRegeocodeSearched shows the new point's address.
        mPopTxtView.setVisibility(View.GONE);
        //创建一个标记点
        MarkerOptions markerOption = new MarkerOptions().
                position(mMarker).
                icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.nongji)));
        //在地图上添加标记点
        mAMap.addMarker(markerOption);
        //将视角移动到标记点
        mCameraUpdate = CameraUpdateFactory
                .newCameraPosition(
                        new CameraPosition(mMarker,
                                RegularExpressionUtils.getLevel(Integer.parseInt(redio)),
                                30,
                                0));
        // The same integer radius sets the zoom through getLevel, so a 500 m fence and a 5000 m
        // fence open at different zoom levels.
        mAMap.moveCamera(mCameraUpdate);
        //在地图上添加圆形覆盖物
        circle(therLat, therLang, redio);
    }


    /**
     * 绘制圆形
     */
    public void circle(double lat, double lang, String radio) {
        // Draws a circle with the given radius in metres around the point, using the Const
        // colours. It does not clear the map, so only creatEle's clear keeps a single circle on
        // screen.
        LatLng midLanlng = new LatLng(lat, lang);
        mAMap.addCircle(new CircleOptions()
                .center(midLanlng)
                .radius(Integer.parseInt(radio))
                .strokeColor(Const.STROKE_COLOR)
                .fillColor(Const.FILL_COLOR)
                .strokeWidth(5));
    }

    /**
     * 逆地理编码结果回调，显示地址
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        mPopTxtView.setVisibility(View.VISIBLE);
        // The stored address is the value that the back, system back and confirm exits return.
        address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        mPopTxtView.setText(address);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * 响应逆地理编码
     */
    private void getAddressByLatlng(double lat, double lng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        // 250 is the search radius in metres around the point, and GeocodeSearch.AMAP marks the
        // point as AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 250, GeocodeSearch.AMAP);
        //异步查询
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state and needs outState forwarded to it.
        mMyMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map, the location client and the EventBus registration made in initView.
        mMyMapView.onDestroy();
        // The client exists only in add mode, where getLocation created it, so it may be null
        // here.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
