/*
 * Shows a driving route on an AMap map from a start coordinate to a task coordinate given in the
 * intent, together with the distance, start and end address labels and a read-only remark.
 * initView binds the views, prepares the map, checks location permission and then starts a
 * one-shot location request. The location callback builds the start and end points and starts an
 * asynchronous drive-route search. onDriveRouteSearched draws the first path, fills in the labels
 * and dismisses the progress dialog. Coordinate strings hold longitude first, then latitude,
 * separated by a comma. Map view lifecycle calls are forwarded in initView, onSaveInstanceState
 * and onDestroy.
 */
package com.zalnetro.cf.activity.packers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.ContainsEmojiEditText;
import com.zalnetro.cf.ui.MyDrivingRouteOverlay;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.DistanceDeal;
import com.zalnetro.cf.utils.GaodeErrCode;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.SoftKeyBoardListener;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import okhttp3.FormBody;

/**
 * 地图页面（去取货点地图上的目标点）
 */
public class PackerArriveRouteMapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.back_view)
    ImageView mBack;

    @BindView(R.id.distance)
    TextView mDistance;

    @BindView(R.id.start_location)
    TextView mStartLocation;

    @BindView(R.id.end_location)
    TextView mEndLocation;

    @BindView(R.id.sure)
    Button mSure;

    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;

    @BindView(R.id.siteDetail_view)
    RelativeLayout mSiteDetailView;

    @BindView(R.id.v)
    View mV;

    @BindView(R.id.site)
    RelativeLayout mSite;

    @BindView(R.id.remarks)
    ContainsEmojiEditText mRemarks;

    /**
     * Read as "longitude,latitude": index 1 of the split becomes latitude and index 0 becomes
     * longitude, and at least two parts are needed before it is parsed.
     */
    private String taskLocation;//订单的经纬度（终点）
    private String startLocation;//初始的经纬度（起点）
    private String confirmDistance;//确定路线时的距离
    private String remarks;//备注
    private String endAddress;
    private String startAddress;

    private AMap mAMap;//地图对象
    private double myLatitude;//纬度（起点）
    private double myLongitude;//经度（起点）
    private double myLat;
    private double myLng;
    /**
     * Holds the formatted kilometre text from DistanceDeal once a route is found, and "0" when
     * there is no task location or no route.
     */
    private String distance;//起点到终点的距离
    private LatLng start;//起点
    private RouteSearch mRouteSearch;//获取驾车路线

    /**
     * Set in the location callback only when the fix succeeded and startLocation has at least two
     * parts; otherwise it keeps its previous value, null at first.
     */
    private LatLonPoint latLonPoint1;//起点
    private LatLonPoint latLonPoint2;//终点

    private GeocodeSearch mGeocodeSearch;//地址转换，逆地址转换

    private final static int SELECT_ROUTE = 4;//选择路线

    /**
     * Created only in getLocation, so it stays null when permission is refused; onDestroy checks
     * for null before stopping it.
     */
    public AMapLocationClient mLocationClient = null;//定位的客户端
    public AMapLocationClientOption mLocationOption = null;//定位的配置

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        // Later code calls equals on taskLocation, startLocation and remarks, so the starting
        // intent is expected to carry those three extras.
        if (intent!=null){
            taskLocation = intent.getStringExtra("taskLocation");//地图的终点
            startLocation = intent.getStringExtra("startLocation");
            confirmDistance = intent.getStringExtra("confirmDistance");
            remarks = intent.getStringExtra("remarks");
            endAddress = intent.getStringExtra("endAddress");
            startAddress = intent.getStringExtra("startAddress");
        }
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_packer_route_map);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮

        // Raised above its siblings so the back button is drawn over the map view and still
        // receives taps.
        mBack.bringToFront();

        //字数监测和多彩监测(备注)
        WordDetectionUtils.wordDetectionDEtail(mRemarks, PackerArriveRouteMapActivity.this, mWordcountdetectionView, 150, 0);

        // Must run before the camera move below, because it is where mAMap is assigned.
        initMapView(savedInstanceState);

        // The confirm button starts hidden; the keyboard listener below toggles it, showing it
        // whenever the soft keyboard hides.
        mSure.setVisibility(View.GONE);

        // Runtime permission checks exist only from Android 6.0 up; on older versions the
        // permission is granted at install, so the location request starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    getLocation();//获取起点的经纬度（位置）
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Both refusal paths show the same settings dialog and never call getLocation,
                    // so no route search is started.
                    ImageUtils.showToAppSettingDialog(PackerArriveRouteMapActivity.this, getResources().getString(R.string.location));
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(PackerArriveRouteMapActivity.this, getResources().getString(R.string.location));
                }
            });
        }else {
            getLocation();
        }


        //软盘是否弹出来的观察者模式的监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {//软盘显示时调用
                mSure.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {//软盘隐藏时调用
                mSure.setVisibility(View.VISIBLE);
            }
        });


        if (!taskLocation.equals("")&& taskLocation.split(",").length >= 2){
            // Example: "120.15,30.28" centres the camera on latitude 30.28, longitude 120.15, at
            // zoom 16 with a 30 degree tilt and no rotation.
            CameraPosition cpNew = new CameraPosition(new LatLng(Float.valueOf(taskLocation.split(",")[1]), Float.valueOf(taskLocation.split(",")[0])), 16f, 30f, 0f);
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cpNew);
            mAMap.moveCamera(cu);

        }else{
            // An empty or single-part task location shows 0 km and skips the camera move.
            mDistance.setText("距离：0km");
            distance = "0";
        }


        mMapView.onResume();

        // Both search objects are created after the location request has started; the location
        // callback calls mRouteSearch, so it must exist by the time the first fix arrives.
        mGeocodeSearch = new GeocodeSearch(this);//地址解析初始化
        mGeocodeSearch.setOnGeocodeSearchListener(this);

        mRouteSearch = new RouteSearch(this);//驾车路线规划初始化
        mRouteSearch.setRouteSearchListener(this);


    }

    @Override
    protected void doHttpRequestThreeServices(String type, FormBody formBody) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view and, if a location request was made, stops and destroys its
        // client.
        mMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its state in the bundle, which initMapView hands back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void doHttpRequestLockcar(String type, FormBody formBody) {

    }



    private void getLocation() {//获取经纬度（位置）
        //获取当前的位置
        mLocationClient = new AMapLocationClient(PackerArriveRouteMapActivity.this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode means onLocationChanged delivers a single result and the client then stops
        // requesting fixes.
        mLocationOption.setOnceLocation(true);//设置定位一次（即获取一次）
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        //设置定位监听
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null result only shows an error message; a non-null result with a nonzero
                // error code skips the start point but still zooms and runs the route search with
                // whatever latLonPoint1 already holds.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        myLatitude = amapLocation.getLatitude();
                        myLongitude = amapLocation.getLongitude();
                        // An empty remark is shown as "无备注"; the field is then disabled, so the
                        // remark is view-only on this screen.
                        if (remarks.equals("")){
                            mRemarks.setText("无备注");
                        }else {
                            mRemarks.setText(remarks);
                        }
                        mRemarks.setEnabled(false);

                        if (!startLocation.equals("")&& startLocation.split(",").length>= 2){
                            // The progress dialog is shown only when a start point is parsed;
                            // every branch of onDriveRouteSearched dismisses it.
                            mDialogUtils.dialogShow();
                            latLonPoint1 = new LatLonPoint(Float.valueOf(startLocation.split(",")[1]), Float.valueOf(startLocation.split(",")[0]));
                        }
                    }

                    // Zoom 11 replaces the zoom 16 set in initMapView; a found route later calls
                    // zoomToSpan, which fits the view to the route.
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(11f));//设置地图显示的比例尺 （11）

                    if (!taskLocation.equals("")&& taskLocation.split(",").length>= 2) {
                        latLonPoint2 = new LatLonPoint(Float.valueOf(taskLocation.split(",")[1]), Float.valueOf(taskLocation.split(",")[0]));
                        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(latLonPoint1, latLonPoint2), 10, null, null, "");
                        // The result arrives asynchronously in onDriveRouteSearched.
                        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
                    }
                } else {
                    GaodeErrCode.errCodeMessage(PackerArriveRouteMapActivity.this, AMapLocation.ERROR_CODE_UNKNOWN);//判断到底是哪里出现了异常
                }
            }
        };
        // The listener is attached after startLocation has been called.
        mLocationClient.setLocationListener(mLocationListener);
    }


    private void initMapView(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        // Without the permission this returns early, skipping the zoom and location style, but
        // mAMap is already assigned, so later camera moves still work.
        if (ContextCompat.checkSelfPermission(PackerArriveRouteMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {//验证权限
            ToastUtils.showLongToast(mContext, "请打开位置权限");
            return;
        }
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));//设置地图显示的比例尺 （16）
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        mAMap.setMyLocationStyle(myLocationStyle);
        //设置缩放按钮（+、-按钮）
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {//定位回调监听
            @Override
            public void onMyLocationChange(Location location) {//获取经纬度
                myLng = location.getLongitude();
                myLat = location.getLatitude();


            }
        });

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Only the first returned path is drawn and measured; a null result, null path list or
        // empty list all take the same failure branch.
        if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
            if (driveRouteResult.getPaths().size() > 0) {
                final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                // The overlay draws from the result's start and target positions, in red and
                // without node icons, and zoomToSpan fits the camera to the whole route.
                MyDrivingRouteOverlay drivingRouteOverlay = new MyDrivingRouteOverlay(
                        this, mAMap, drivePath,
                        driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos(), 2);
                drivingRouteOverlay.setView(getResources().getColor(R.color.base_red));//设置路径线条的颜色
                drivingRouteOverlay.setNodeIconVisibility(false);//不显示节点图标
                drivingRouteOverlay.addToMap();//添加
                drivingRouteOverlay.zoomToSpan();//缩放

                // The path length is cast to int and formatted by DistanceDeal; the same formatted
                // text is stored in distance and shown with a "km" suffix.
                distance = DistanceDeal.distanceintFormat((int) drivePath.getDistance());
                mDistance.setText("距离：" + DistanceDeal.distanceintFormat((int) drivePath.getDistance()) + "km");

                // A null or empty address shows "无" instead of an address.
                if (startAddress != null && !TextUtils.isEmpty(startAddress)){
                    mStartLocation.setText("出发：" + startAddress);
                }else{
                    mStartLocation.setText("出发：无");
                }
                if (endAddress != null && !TextUtils.isEmpty(endAddress)){
                    mEndLocation.setText("到达：" + endAddress);
                }else {
                    mEndLocation.setText("到达：无");
                }
                mDialogUtils.dialogDismiss();

            } else {
                mDialogUtils.dialogDismiss();
                // Both failure branches reset the label and distance to 0 and show a toast after
                // dismissing the dialog.
                mDistance.setText("距离：0km");
                distance = "0";
                ToastUtils.showLongToast(mContext, "没有搜索到相关路线");

            }
        } else {
            mDialogUtils.dialogDismiss();
            mDistance.setText("距离：0km");
            distance = "0";
            ToastUtils.showLongToast(mContext, "没有搜索到相关路线");

        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }


    /**
     * 响应逆地理编码
     */
    private void getAddressByLatlng(double latitude, double longitude) {
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        //逆地址转换
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 250, GeocodeSearch.AMAP);//第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onBackPressed() {
        // The super call already finishes the activity; the explicit finish() follows it.
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.back_view, R.id.sure})
    public void onViewClicked(View view) {
        // Only back_view is handled, and it goes through onBackPressed so both exits behave the
        // same way.
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
        }
    }
}
