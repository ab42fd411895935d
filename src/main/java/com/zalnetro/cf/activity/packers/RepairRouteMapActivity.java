/*
 * Shows a driving route from the device's current position to a repair site whose coordinates,
 * address and city arrive through the Intent. `initView` prepares the map, then starts location
 * through `getLocation`, on API 23 and above only once location permission is granted. A single
 * successful fix triggers an asynchronous driving route query, and `onDriveRouteSearched` draws
 * the first path returned, with its distance and estimated time. A loading dialog opens in the
 * location callback and closes in every branch of the route callback. The sure button posts the
 * site, not the device position, as a RepairAddressModel and closes the screen.
 */
package com.zalnetro.cf.activity.packers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.zalnetro.cf.eventmodel.RepairAddressModel;
import com.zalnetro.cf.ui.MyDrivingRouteOverlay;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.DistanceDeal;
import com.zalnetro.cf.utils.GaodeErrCode;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.PermissionUtils;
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
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class RepairRouteMapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.back_view)
    ImageView mBackView;
    @BindView(R.id.sure)
    Button mSure;
    @BindView(R.id.arrive_distance)
    TextView mArriveDistance;
    @BindView(R.id.arrive_time)
    TextView mArriveTime;
    private AMap mAMap;
    private RouteSearch mRouteSearch;
    /**
     * Both coordinates default to 0 when the Intent lacks the extra, so a route would then be
     * planned towards latitude 0, longitude 0.
     */
    private double taskLocationlat;
    private double taskLocationlng;
    private String taskLocationaddress;
    private static final int SELECT_ROUTE = 4;
    private double myLatitude;
    private double myLongitude;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * These hold the start point, the device fix, and the end point, the repair site, of the route
     * query.
     */
    private LatLonPoint latLonPoint1;
    private LatLonPoint latLonPoint2;
    private String city;
    @BindView(R.id.arrive_rl)
    RelativeLayout arrive_rl;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            taskLocationlat = intent.getDoubleExtra("taskLocationlat", 0);
            taskLocationlng = intent.getDoubleExtra("taskLocationlng", 0);
            taskLocationaddress = intent.getStringExtra("taskLocationaddress");
            city = intent.getStringExtra("city");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_route_map);
        ButterKnife.bind(this);
        //保持屏幕--防止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //保证每次toolbar在地图之上需求
        mBackView.bringToFront();
        // The map is set up before location starts because the location callback moves the camera
        // through `mAMap`.
        initMapView(savedInstanceState);
        // From API 23 on, location waits for the runtime permission. Below that level, the
        // permission is granted at install time, so location starts right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    getLocation();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    //showToAppSettingDialog
                    ImageUtils.showToAppSettingDialog(RepairRouteMapActivity.this, getResources().getString(R.string.location));
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    //showToAppSettingDialog
                    ImageUtils.showToAppSettingDialog(RepairRouteMapActivity.this, getResources().getString(R.string.location));
                }
            });
        } else {
            getLocation();
        }
        mMapView.onResume();
        // The location callback calls `mRouteSearch`, so it must already be set here before the
        // first fix is delivered.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // The map view is destroyed after the location client is stopped, following the MapView
        // lifecycle that `initMapView` started with `onCreate`.
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's own state is saved into the same Bundle that `initMapView` passes back to
        // `mMapView.onCreate`.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * * 获取定位
     */
    private void getLocation() {

        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        // The options must be applied before `startLocation`, so this run uses high accuracy and a
        // single fix.
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //设置定位监听
        AMapLocationListener mLocationListener = new AMapLocationListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // An error code of 0 means success. Any other code is turned into a message by
                    // GaodeErrCode, and no route is requested in that case.
                    if (amapLocation.getErrorCode() == 0) {

                        //定位成功回调信息，设置相关消息
                        mDialogUtils.dialogShow();
                        myLatitude = amapLocation.getLatitude();
                        myLongitude = amapLocation.getLongitude();


                        // The camera first centres on the fix at zoom 16 with a 30-degree tilt.
                        // The next move changes the zoom to 11, and later `zoomToSpan` refits the
                        // view to the drawn route.
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(myLatitude, myLongitude), 16f, 30, 0));
                        mAMap.moveCamera(cameraUpdate);//移动地图视角

                        latLonPoint1 = new LatLonPoint(myLatitude, myLongitude);
                        latLonPoint2 = new LatLonPoint(taskLocationlat, taskLocationlng);
                        mAMap.moveCamera(CameraUpdateFactory.zoomTo(11f));
                        final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(
                                latLonPoint1, latLonPoint2), 10, null,
                                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
                    } else {
                        //显示错误信息

                        GaodeErrCode.errCodeMessage(RepairRouteMapActivity.this, amapLocation.getErrorCode());

                    }
                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
    }

    private void initMapView(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        // Without the permission, only a toast is shown, and the zoom, location style and
        // zoom-control settings are skipped.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showLongToast(mContext, "请打开位置权限");
        } else {
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // The interval is set to 2000 ms, although the location icon itself is switched off a
            // few lines below.
            myLocationStyle.interval(2000);
            mAMap.setMyLocationStyle(myLocationStyle);
            //隐藏缩放按钮
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            mAMap.setMyLocationEnabled(false);// 设置是否显示定位小图标
        }
    }

    /**
     * 公交规划结果回调
     *
     * @param busRouteResult 公交路径规划结果
     * @param errorCode      错误码
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    /**
     * 驾车路径规划结果回调
     *
     * @param driveRouteResult 驾车路径规划结果
     * @param errorCode        错误码
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // A null result, a null path list and an empty path list all end the same way: the dialog
        // is dismissed, the distance shows zero and a toast appears.
        if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
            if (driveRouteResult.getPaths().size() > 0) {
                // Only the first path is drawn and measured, and any other paths are ignored.
                final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                MyDrivingRouteOverlay drivingRouteOverlay = new MyDrivingRouteOverlay(
                        this, mAMap, drivePath,
                        driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos(),
                        0);
                drivingRouteOverlay.setView(getResources().getColor(R.color.base_green_color));
                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
                arrive_rl.setVisibility(View.VISIBLE);
                mSure.setVisibility(View.VISIBLE);
                // The distance is truncated to an int before DistanceDeal formats it; for example,
                // 1234.7 becomes 1234. The duration is rounded and passed to TimeUtils for the
                // time text.
                int dis = (int) drivePath.getDistance();
                mArriveTime.setText("预估时间：" + TimeUtils.cal(Math.round(drivePath.getDuration())));
                mArriveDistance.setText(DistanceDeal.distanceintFormat(dis) + "km");
                mDialogUtils.dialogDismiss();
            } else {
                mDialogUtils.dialogDismiss();
                mArriveDistance.setText("距离：0km");
                ToastUtils.showLongToast(mContext, "没有搜索到相关路线");
            }
        } else {
            mDialogUtils.dialogDismiss();
            mArriveDistance.setText("距离：0km");
            ToastUtils.showLongToast(mContext, "没有搜索到相关路线");
        }
    }

    /**
     * 步行路径规划结果回调
     *
     * @param walkRouteResult 步行路径规划结果
     * @param errorCode       错误码
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

    }

    /**
     * 骑行路径规划结果回调
     *
     * @param rideRouteResult 骑行路径规划结果
     * @param errorCode       错误码
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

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
                onBackPressed();
                break;
            case R.id.sure:
                // The event carries the destination received through the Intent, not the device
                // fix, and the screen then closes.
                EventBus.getDefault().post(new RepairAddressModel(taskLocationaddress,taskLocationlat,taskLocationlng,city));
                LogUtils.d("city="+city+"//////");
                finish();
                break;
            default:
                break;
        }
    }
}
