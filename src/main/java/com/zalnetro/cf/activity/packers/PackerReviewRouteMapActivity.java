/*
 * Shows a driving route on an AMap 2D map, from a start coordinate to a task coordinate taken from
 * the launching intent, with the start address, task address and route distance as text.
 * initIntentData reads the extras. initView then sets up the map, checks fine location permission
 * and starts a single location fix, and finally creates the geocode and route search objects. When
 * the fix succeeds, the listener reverse-geocodes the start point and sends an asynchronous
 * driving route query. onRegeocodeSearched fills the start and end labels, and
 * onDriveRouteSearched draws the first returned path and its distance.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.MyDrivingRouteOverlay;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.DistanceDeal;
import com.zalnetro.cf.utils.GaodeErrCode;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.ToastUtils;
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

/**
 * 包装端规划路线
 */
public class PackerReviewRouteMapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.back_view)
    ImageView mBack;
    @BindView(R.id.site)
    RelativeLayout mSite;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.start_location)
    TextView mStartLocation;
    @BindView(R.id.end_location)
    TextView mEndLocation;
    @BindView(R.id.distance)
    TextView mDistance;
    /**
     * Task coordinate string from the "endLocation" extra, written as longitude,latitude. initView
     * and the location listener call equals on it, so it must not be null.
     */
    private String taskLocation;
    /**
     * Start coordinate string from the "startLocation" extra, in the same longitude,latitude form.
     * It is read only when type is not "1".
     */
    private String startLocation;
    private String carType;
    /**
     * Starts empty. When it equals "1", the location listener skips setting the route start.
     */
    private String type = "";
    private AMap mAMap;
    /**
     * Start point as a map LatLng, built together with latLonPoint1 from the same startLocation
     * values.
     */
    private LatLng start;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;


    private RouteSearch mRouteSearch;
    private static final int SELECT_ROUTE = 4;
    /**
     * Route endpoints, both set in the location listener before the route query: latLonPoint1
     * comes from startLocation and latLonPoint2 from taskLocation.
     */
    private LatLonPoint latLonPoint1;
    private LatLonPoint latLonPoint2;
    private GeocodeSearch mGeocodeSearch;

    /**
     * Route detail panel, made visible only when a result with at least one path arrives.
     */
    @BindView(R.id.siteDetail_view)
    RelativeLayout mSiteDetailView;
    /**
     * Text for the end label, from the "taskAddress" extra. If the extra is missing, string
     * concatenation makes the label read "null" after its prefix.
     */
    private String taskAddress;


    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            taskLocation = intent.getStringExtra("endLocation");
            startLocation = intent.getStringExtra("startLocation");
            carType = intent.getStringExtra("carType");
            taskAddress = intent.getStringExtra("taskAddress");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_packer_review_route_map);
        ButterKnife.bind(this);
        //设置让屏幕一直亮着
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Raises the back button above its siblings in the same parent so it stays visible and
        // tappable.
        mBack.bringToFront();
        // The map must be created here, before the camera moves below and the location callback
        // use mAMap.
        initMapView(savedInstanceState);
        // Runtime permission requests exist only from API 23 on. Older systems grant permissions
        // at install, so location starts directly there.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    getLocation();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // A refusal, with or without "don't ask again", opens a dialog that points to
                    // the app settings, and no location is started.
                    ImageUtils.showToAppSettingDialog(PackerReviewRouteMapActivity.this, getResources().getString(R.string.location));
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(PackerReviewRouteMapActivity.this, getResources().getString(R.string.location));
                }
            });
        } else {
            getLocation();
        }
        // For example, taskLocation "116.40,39.90" splits into two parts, so the camera centres on
        // latitude 39.90 and longitude 116.40. An empty string or one without a comma skips the
        // move and shows 0 km. Values pass through Float.valueOf, so they keep only float
        // precision.
        if (!taskLocation.equals("") && taskLocation.split(",").length >= 2) {//地图定位定位到指定位置

            // The camera is set to zoom level 16 with tilt 30 and bearing 0.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(Float.valueOf(taskLocation.split(",")[1]), Float.valueOf(taskLocation.split(",")[0])), 16, 30, 0));

            mAMap.moveCamera(cameraUpdate);
        } else {

            mDistance.setText("距离：0km");
        }
        mMapView.onResume();
        // The location listener uses both search objects, so they must exist before its first
        // callback arrives.
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's state goes into the same bundle that initMapView later hands to
        // MapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client exists only if getLocation ran, so it is stopped and released only
        // then. The map view is destroyed in every case.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
    }


    /**
     * 获取位置
     */
    private void getLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // Handles the single fix requested above. The device's own position is never read: a
        // successful fix only starts planning from the coordinates passed in.
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 means success. Any other code is turned into a user message by
                    // GaodeErrCode.
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功，以传入的起点进行路线规划
                        if (!type.equals("1")) {
                            if (!startLocation.equals("") && startLocation.split(",").length >= 2) {
                                // A progress dialog is shown before the asynchronous requests, and
                                // each branch of onDriveRouteSearched dismisses it.
                                mDialogUtils.dialogShow();
                                // Reverse-geocodes the start point so onRegeocodeSearched can show
                                // its address.
                                getAddressByLatlng(Float.valueOf(startLocation.split(",")[1]), Float.valueOf(startLocation.split(",")[0]));
                                latLonPoint1 = new LatLonPoint(Float.valueOf(startLocation.split(",")[1]), Float.valueOf(startLocation.split(",")[0]));
                                start = new LatLng(Float.valueOf(startLocation.split(",")[1]), Float.valueOf(startLocation.split(",")[0]));
                            }
                        }
                        // Zooms out to level 11 for now; when a route is found, zoomToSpan later
                        // refits the camera to it.
                        mAMap.moveCamera(CameraUpdateFactory.zoomTo(11));

                        // Without a usable task coordinate no route is requested, so the dialog is
                        // closed here instead.
                        if (!taskLocation.equals("") && taskLocation.split(",").length >= 2) {
                            latLonPoint2 = new LatLonPoint(Float.valueOf(taskLocation.split(",")[1]), Float.valueOf(taskLocation.split(",")[0]));
                            RouteSearch.DriveRouteQuery queryDrivie = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(latLonPoint1, latLonPoint2),
                                    10, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                            mRouteSearch.calculateDriveRouteAsyn(queryDrivie);// 异步路径规划驾车模式查询
                        } else {
                            mDialogUtils.dialogDismiss();
                        }
                    } else {
                        //定位失败,弹提示框
                        GaodeErrCode.errCodeMessage(PackerReviewRouteMapActivity.this, aMapLocation.getErrorCode());
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
    }

    /**
     * 初始化地图
     */
    private void initMapView(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // Without fine location permission the map only gets a toast and keeps its default camera
        // and settings.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showLongToast(mContext, "请打开位置权限");
        } else {
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // Sets a location layer style that updates every 2000 ms. The layer itself is disabled
            // just below, and the change listener does nothing.
            myLocationStyle.interval(2000);
            mAMap.setMyLocationStyle(myLocationStyle);
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            mAMap.setMyLocationEnabled(false);
            mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {

                }
            });
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Handed to MyDrivingRouteOverlay as its route type.
     */
    private static final int ROUTE_TYPE_DRIVING = 2;

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // A null result, a null path list and an empty list all end the same way: the dialog is
        // dismissed, the distance reads 0 km and a no-route toast appears.
        if (result != null && result.getPaths() != null) {
            if (result.getPaths().size() > 0) {
                mSiteDetailView.setVisibility(View.VISIBLE);
                // Only the first path is drawn, even when the search returns several.
                final DrivePath drivePath = result.getPaths().get(0);
                MyDrivingRouteOverlay drivingRouteOverlay = new MyDrivingRouteOverlay(
                        this, mAMap, drivePath,
                        result.getStartPos(),
                        result.getTargetPos(), ROUTE_TYPE_DRIVING);
                // The route is drawn in the same green as the status bar, with node icons hidden.
                // zoomToSpan then fits the camera to the whole route.
                drivingRouteOverlay.setView(getResources().getColor(R.color.base_green_color));
                drivingRouteOverlay.setNodeIconVisibility(false);
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
                // getDistance returns a float in metres. Casting it to int drops the fraction
                // before DistanceDeal formats it and the label adds km.
                mDistance.setText("距离：" + DistanceDeal.distanceintFormat((int) drivePath.getDistance()) + "km");

                mDialogUtils.dialogDismiss();
            } else {
                mDialogUtils.dialogDismiss();
                mDistance.setText("距离：0km");
                ToastUtils.showLongToast(mContext, "没有搜索到相关路线");
            }

        } else {
            mDialogUtils.dialogDismiss();
            mDistance.setText("距离：0km");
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
     * 经纬度和地址之间的转换
     */
    private void getAddressByLatlng(double lat, double lng) {
        //逆编码
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        // Searches a 250 metre radius around the point, treating the coordinates as AMap's own
        // system. The answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 250, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 逆编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The start label is set only when the lookup succeeds and returns an address; otherwise
        // it keeps its current text.
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            mStartLocation.setText("起点：" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
        // The end label is set on every callback, success or not, because it uses the intent's
        // address rather than the geocode result.
        mEndLocation.setText("终点：" + taskAddress);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onBackPressed() {
        // Calls finish explicitly after the default back handling.
        super.onBackPressed();
        finish();
    }


    @OnClick(R.id.back_view)
    public void onViewClicked(View view) {
        // Only the back view is handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.back_view:
                onBackPressed();
                break;
        }
    }
}
