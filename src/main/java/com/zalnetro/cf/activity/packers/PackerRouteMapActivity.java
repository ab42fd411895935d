/*
 * Shows a driving route on an AMap map from a start point to the task location passed in the
 * intent, labels both ends with addresses, and hands the route distance and remarks back to the
 * caller. initView uses the string fields read by initIntentData, sets up the map, checks location
 * permission and starts a single location fix. When the fix arrives, the start point is either the
 * device position (type "1") or the startLocation extra, and a reverse-geocode and a drive route
 * search are fired asynchronously. onRegeocodeSearched fills the start and end labels,
 * onDriveRouteSearched draws the first path and stores its formatted distance, and the sure button
 * returns remarks and that distance with result code SELECT_ROUTE.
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
import com.amap.api.services.core.AMapException;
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

public class PackerRouteMapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener,
        GeocodeSearch.OnGeocodeSearchListener {


    @BindView(R.id.back_view)
    ImageView mBack;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.start_location)
    TextView mStartLocation;
    @BindView(R.id.end_location)
    TextView mEndLocation;
    @BindView(R.id.site)
    RelativeLayout mSite;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.remarks)
    ContainsEmojiEditText mRemarks;
    @BindView(R.id.wordcountdetection_view)
    TextView mWordcountdetectionView;
    @BindView(R.id.siteDetail_view)
    RelativeLayout mSiteDetailView;
    @BindView(R.id.sure)
    Button mSure;
    @BindView(R.id.v)
    View mV;


    private RouteSearch mRouteSearch;
    /**
     * Created only in getLocation, so it stays null when that never runs; onDestroy checks for
     * this.
     */
    public AMapLocationClient mLocationClient = null;//定位客户端
    public AMapLocationClientOption mLocationOption = null;//定位参数
    private AMap mAMap;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Route start: the device fix for type "1" (only when neither coordinate is zero), otherwise
     * the parsed startLocation extra.
     */
    private LatLonPoint latLonPoint1;
    /**
     * Route end, parsed from taskLocation when it has at least two comma-separated parts.
     */
    private LatLonPoint latLonPoint2;
    private double myLatitude, myLongitude;
    /**
     * Mode from the intent: "1" starts from the device position; any other value starts from
     * startLocation with read-only remarks, and "2" also hides the sure button.
     */
    private String type;
    private LatLng start;
    private String remarks, startLocation, confirmDistance, taskAddress, taskLocation, carType;
    /**
     * Formatted route distance returned as confirmDistance; set to "0" when there is no usable
     * task location or no route is found.
     */
    private String distance;
    /**
     * myLat and myLng are updated by the map's my-location listener set up in initMapView.
     */
    private double myLat;
    private double myLng;
    /**
     * Passed to setResult as the result code itself, in place of RESULT_OK.
     */
    private static final int SELECT_ROUTE = 4;//返回结果码

    @Override
    protected void initIntentData() {
        // Later code calls equals or split on type, taskLocation, startLocation and remarks, so
        // the caller is expected to supply these extras.
        Intent intent = getIntent();
        if (intent != null) {
            taskLocation = intent.getStringExtra("taskLocation");
            taskAddress = intent.getStringExtra("taskAddress");
            type = intent.getStringExtra("type");
            startLocation = intent.getStringExtra("startLocation");
            confirmDistance = intent.getStringExtra("confirmDistance");
            remarks = intent.getStringExtra("remarks");
            carType = intent.getStringExtra("carType");
        }
    }

    @Override
    protected void initStatusBar() {
        // Colors the status bar with the base green and switches its icons to light mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_packer_route_map);
        // Binding must follow setContentView so the id lookups find this layout's views.
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Raises the back button above its siblings in the drawing order.
        mBack.bringToFront();
        WordDetectionUtils.wordDetectionDEtail(mRemarks, this, mWordcountdetectionView, 150, 0);
        //初始化地图控制器对象
        initMapView(savedInstanceState);
        // Type "2" is a view-only mode: the sure button that returns a result is hidden.
        if (type.equals("2")) {
            mSure.setVisibility(View.GONE);
        }


        // Runtime permission checks exist only from API 23; on older versions location is granted
        // at install, so the fix starts straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    getLocation();
                }

                // Both refusal paths show the same dialog leading to the app settings; no fix is
                // requested, so no route is searched.
                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ImageUtils.showToAppSettingDialog(PackerRouteMapActivity.this, getResources().getString(R.string.location));
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(PackerRouteMapActivity.this, getResources().getString(R.string.location));

                }
            });
        } else {
            getLocation();
        }
        //设置软件盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {


            @Override
            public void keyBoardShow(int height) {
                // Hides the sure button while the soft keyboard is open, for example while typing
                // remarks, and shows it again when the keyboard closes.
                mSure.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                mSure.setVisibility(View.VISIBLE);
            }
        });
        // taskLocation is "longitude,latitude": index 1 is latitude and index 0 longitude, so
        // "116.40,39.90" centers on latitude 39.90, longitude 116.40 at zoom 16, tilt 30, bearing
        // 0.
        if (!taskLocation.equals("")&&taskLocation.split(",").length>=2) {
            CameraUpdate update = CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(new LatLng(Float.valueOf(taskLocation.split(",")[1]), Float.valueOf(taskLocation.split(",")[0])),
                            16, 30, 0));
            mAMap.moveCamera(update);
        }else{
            // Without a usable task location no route search will run, so the distance is fixed at
            // zero here.
            mDistance.setText("距离：0km");
            distance="0";
        }


        mMapView.onResume();

        // Both searches report back to this activity: reverse geocoding to onRegeocodeSearched,
        // driving routes to onDriveRouteSearched.
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);


    }

    /**
     * Left empty, so this screen does nothing in this hook; doHttpRequestLockcar below is the
     * same.
     */
    @Override
    protected void doHttpRequestThreeServices(String code, FormBody requestBody) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when getLocation never ran, for example after the permission was refused.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Forwards the lifecycle so the map view releases its resources.
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle so the map view can restore its state through mMapView.onCreate in
        // initMapView when the activity is recreated.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void doHttpRequestLockcar(String code, FormBody requestBody) {

    }

    /**
     * 开始定位
     *
     */
    private void getLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With a single fix, the listener below handles one result, so the route is searched once
        // per screen.
        mLocationOption.setOnceLocation(true); // 一次性定位
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //异步获取定位结果
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 means a successful fix; any other code is passed to
                    // GaodeErrCode for a message and no route is searched.
                    if (aMapLocation.getErrorCode() == 0) {

                        myLatitude = aMapLocation.getLatitude();//获取纬度
                        myLongitude = aMapLocation.getLongitude();


                        // Type "1": start from the device position and fetch its address for the
                        // start label.
                        if (type.equals("1")) {
                            //获取位置地址
                            getAddressByLatlng(myLatitude, myLongitude);
                            // A zero coordinate is treated as no fix, leaving latLonPoint1
                            // unchanged.
                            if (myLatitude != 0 && myLongitude != 0) {
                                latLonPoint1 = new LatLonPoint(myLatitude, myLongitude);
                            }
                            start = new LatLng(myLatitude, myLongitude);
                        } else {
                            //获取备注
                            if (remarks.equals("")) {
                                mRemarks.setText("无备注");
                            } else {
                                mRemarks.setText(remarks);
                            }
                            // In this mode remarks come from the caller and cannot be edited; an
                            // empty string shows a fixed placeholder.
                            mRemarks.setEnabled(false);
                            if (!startLocation.equals("")&&startLocation.split(",").length>=2) {
                                // The dialog is shown only when a route search will follow; every
                                // branch of onDriveRouteSearched dismisses it.
                                if (!taskLocation.equals("")&&taskLocation.split(",").length>=2) mDialogUtils.dialogShow();
                                //获取位置地址
                                getAddressByLatlng(Float.valueOf(startLocation.split(",")[1]), Float.valueOf(startLocation.split(",")[0]));
                                latLonPoint1 = new LatLonPoint(Float.valueOf(startLocation.split(",")[1]), Float.valueOf(startLocation.split(",")[0]));
                                start = new LatLng(Float.valueOf(startLocation.split(",")[1]), Float.valueOf(startLocation.split(",")[0]));

                            }

                        }
                        // Zooms to level 11 after the fix; onDriveRouteSearched later refits the
                        // camera to the route with zoomToSpan.
                        mAMap.moveCamera(CameraUpdateFactory.zoomTo(11));
                        // The drive search runs only with a usable task location; otherwise the
                        // zero distance set in initView stays.
                        if (!taskLocation.equals("")&&taskLocation.split(",").length>=2) {
                            latLonPoint2 = new LatLonPoint(Float.valueOf(taskLocation.split(",")[1]), Float.valueOf(taskLocation.split(",")[0]));
                            // The mode value 10 is passed as given; no waypoints, avoid areas or
                            // avoid road are set.
                            RouteSearch.DriveRouteQuery drivieQuery = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(
                                    latLonPoint1, latLonPoint2), 10, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                            mRouteSearch.calculateDriveRouteAsyn(drivieQuery); // 异步路径规划驾车模式查询

                        }
                    } else {
                        GaodeErrCode.errCodeMessage(PackerRouteMapActivity.this, aMapLocation.getErrorCode());
                    }
                }
            }
        };
        // Registers the callback that receives the fix requested above.
        mLocationClient.setLocationListener(mLocationListener);
    }

    /**
     * 初始化地图控制器对象
     */
    private void initMapView(Bundle savedInstanceState) {
        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        // mAMap is used later by initView and by the location and route callbacks.
        mAMap = mMapView.getMap();
        // Without the location permission only a toast is shown and the map keeps its default
        // settings; with it the map zooms to 16, hides zoom controls and tracks position changes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showLongToast(mContext, "请打开位置权限");
        } else {
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            final MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(2000);
            mAMap.setMyLocationStyle(myLocationStyle);
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            mAMap.setMyLocationEnabled(false);
            // Records the latest position in myLat and myLng whenever the map reports a
            // my-location change.
            mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    myLng = location.getLongitude();
                    myLat = location.getLatitude();
                }
            });
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // A null result, a null path list and an empty path list are all handled the same way:
        // dialog dismissed, distance reset to "0" and a no-route toast.
        if (result != null && result.getPaths() != null) {
            if (result.getPaths().size() > 0) {
                // Only the first returned path is drawn and measured.
                final DrivePath drivePath = result.getPaths().get(0);
                MyDrivingRouteOverlay drivingRouteOverlay = new MyDrivingRouteOverlay(
                        this, mAMap,
                        drivePath,
                        result.getStartPos(),
                        result.getTargetPos(),
                        0
                );
                // Draws the route in the base green without turn-node icons, then fits the camera
                // to show the whole route.
                drivingRouteOverlay.setView(getResources().getColor(R.color.base_green_color));
                drivingRouteOverlay.setNodeIconVisibility(false);//是否隐藏转弯的结点
                drivingRouteOverlay.addToMap();

                drivingRouteOverlay.zoomToSpan();

                // The path length is cut to an int before DistanceDeal formats it; the stored
                // value and the label use the same formatted string.
                distance = DistanceDeal.distanceintFormat(((int) drivePath.getDistance()));
                mDistance.setText("距离：" + DistanceDeal.distanceintFormat(((int) drivePath.getDistance())) + "km");
                mDialogUtils.dialogDismiss();

            } else {
                mDialogUtils.dialogDismiss();
                mDistance.setText("距离：0km");
                distance="0";
                ToastUtils.showLongToast(mContext, "没有搜索到相关路线");
            }

        } else {
            mDialogUtils.dialogDismiss();
            mDistance.setText("距离：0km");
            distance="0";
            ToastUtils.showLongToast(mContext, "没有搜索到相关路线");
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    private void getAddressByLatlng(double lat, double lng) {
        //地址编码 参数表示 经纬度和地址名称  范围，和坐标系
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        //latlonpoint：中心点；250：半径范围；autonavi：坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 250, GeocodeSearch.AMAP);
        // The answer arrives asynchronously in onRegeocodeSearched.
        mGeocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        //获取当前位置信息
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            mStartLocation.setText("起点：" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
        mEndLocation.setText("终点：" + taskAddress);

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.back_view, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                // The back view follows the hardware back path, so neither sets a result and the
                // caller receives RESULT_CANCELED.
                onBackPressed();
                break;
            case R.id.sure:
                Intent intent = new Intent();
                // Returns the current remarks text and the route distance, which holds its last
                // value from initView or onDriveRouteSearched.
                intent.putExtra("remarks", mRemarks.getText().toString());
                intent.putExtra("confirmDistance", distance);
                setResult(SELECT_ROUTE, intent);
                finish();
                break;
            default:
        }
    }
}
