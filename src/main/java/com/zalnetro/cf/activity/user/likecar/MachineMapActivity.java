/*
 * Shows a machine's route on an AMap 2D map: a start marker, plus either a task end point or a
 * live position, joined by a green line. Intent extras supply each point as a "longitude,latitude"
 * string. initView parses these strings, places markers, centres the camera and builds a two-point
 * list, which setUpMap frames and draws. initMapView must run before anything touches mAMap,
 * because it creates the map through MapView.onCreate. The one-shot location request and the map's
 * my-location listener only store the device position in fields; the drawing and relocate code
 * never read those fields.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.LogUtils;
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
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.track.AMapTrackClient;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.FormBody;

public class MachineMapActivity extends BaseActivity {

    @BindView(R.id.machine_map)
    MapView mMachineMap; // 地图
    @BindView(R.id.location_view)
    ImageView mLocationView; // 重新定位
    @BindView(R.id.back_view)
    ImageView mBackView; // 返回
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    private AMap mAMap; //地图对象
    private String taskLocation; // 轨迹终点
    private String startLocation; // 轨迹起点
    /**
     * Scratch point reused while filling mLatLngs; after initView it holds the start point.
     */
    private LatLng mLatLng;
    /**
     * Points handed to setUpMap: index 0 is the task end or live position and the last index is
     * the start, so the line runs from the far end back to the start.
     */
    private List<LatLng> mLatLngs;
    private AMapTrackClient aMapTrackClient;
    private String carType;
    private String realTimePositioning; // 实时定位
    private String workNum;
    public AMapLocationClient mLocationClient = null;//定位类
    public AMapLocationClientOption mLocationOption = null;//定位参数  
    private RouteSearch mRouteSearch;
    private LatLonPoint latLonPoint1;
    private LatLonPoint latLonPoint2;
    private List<Polyline> polylines = new LinkedList<>();

    private double myLat ;  // 地图回调的当前纬度
    private double myLng ;  // 地图回调的当前经度
    private double myLatitude;//获取当前定位的纬度
    private double myLongitude;//获取当前定位的经度
    private List<Marker> endMarkers = new LinkedList<>();
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            taskLocation = intent.getStringExtra("taskLocation");
            startLocation = intent.getStringExtra("startLocation");
            realTimePositioning = intent.getStringExtra("realTimePositioning");
            carType = intent.getStringExtra("carType");
            workNum = intent.getStringExtra("workNum");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initMapView uses the bound mMachineMap, so ButterKnife.bind has to come first.
        setContentView(R.layout.activity_user_machine_map);
        ButterKnife.bind(this);
        initMapView(savedInstanceState);
        mLatLngs = new ArrayList<>();


        //初始化client
        aMapTrackClient = new AMapTrackClient(getApplicationContext());


        // Runtime permission checks exist only from API 23; below that, location is granted at
        // install and getLocation runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    getLocation();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // A denial leads to a dialog pointing to app settings; getLocation is not
                    // called in that case.
                    ImageUtils.showToAppSettingDialog(MachineMapActivity.this, MachineMapActivity.this.getResources().getString(R.string.location));
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(MachineMapActivity.this, MachineMapActivity.this.getResources().getString(R.string.location));
                }
            });
        } else {
            getLocation();
        }
        // Every caller passes taskLocation, startLocation and realTimePositioning: "" for an absent
        // task location or live position, and the start always as "longitude,latitude".
        CameraUpdate cameraUpdate ;
        // With no task location the camera centres on the start marker; otherwise both markers are
        // placed and the camera centres on the task point.
        if("".equals(taskLocation)){

            initMarker(startLocation);
            // Index 1 is latitude and index 0 longitude, so "116.40,39.90" gives LatLng(39.90,
            // 116.40); Float.valueOf narrows each value to float precision before it widens to
            // double. CameraPosition gets zoom 16, tilt 30 and bearing 0.
            cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Float.valueOf(startLocation.split(",")[1]), Float.valueOf(startLocation.split(",")[0])), 16, 30, 0));
            mAMap.moveCamera(cameraUpdate);
        }else {
            initMarker(startLocation);
            initEndMarker(taskLocation);
            cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Float.valueOf(taskLocation.split(",")[1]), Float.valueOf(taskLocation.split(",")[0])), 16, 30, 0));
            mAMap.moveCamera(cameraUpdate);
        }
        // The MapView is handed onResume here, and bringToFront keeps the back and relocate
        // buttons drawn above the map.
        mMachineMap.onResume();
        mBackView.bringToFront();
        mLocationView.bringToFront();

        // 初始化实时定位
        if(!taskLocation.equals("")){
            // 有终点时  直接画第一段线
            mLatLng = new LatLng(Double.parseDouble(taskLocation.split(",")[1]), Double.parseDouble(taskLocation.split(",")[0]));
            // The list becomes [task, start], so type 2 puts the end icon on the task point and
            // the start icon on the start.
            mLatLngs.add(mLatLng);
            mLatLng = new LatLng(Double.parseDouble(startLocation.split(",")[1]), Double.parseDouble(startLocation.split(",")[0]));
            mLatLngs.add(mLatLng);
            // Type 2 puts the end icon on the first entry; any other type uses packer_end.
            setUpMap(mLatLngs,2);
        }else if(taskLocation.equals("") && !realTimePositioning.equals("")){
            // 实时定位有状态 画第二段线
            mLatLng = new LatLng(Double.parseDouble(realTimePositioning.split(",")[1]), Double.parseDouble(realTimePositioning.split(",")[0]));
            // Here the list is [live position, start], and type 1 marks the live position with the
            // packer_end icon.
            mLatLngs.add(mLatLng);
            mLatLng = new LatLng(Double.parseDouble(startLocation.split(",")[1]), Double.parseDouble(startLocation.split(",")[0]));
            mLatLngs.add(mLatLng);
            setUpMap(mLatLngs,1);
        }else if(taskLocation.equals("") && realTimePositioning.equals("")){
            // 只画起始标记点
            initMarker(startLocation);
            cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Float.valueOf(startLocation.split(",")[1]), Float.valueOf(startLocation.split(",")[0])), 16, 30, 0));
            mAMap.moveCamera(cameraUpdate);
        }

    }

    private void showNetErrorHint(String msg) {
        ToastUtils.showLongToast(this, "网络请求失败，错误原因: " + msg);
    }

    /**
     * Empty override: nothing happens when the base class calls it.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView gets the bundle so initMapView can restore it through
        // onCreate(savedInstanceState) when the activity is recreated.
        mMachineMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map, then stops and destroys the location client; nulling the field makes
        // the null check skip the client on any later pass.
        mMachineMap.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }



    @OnClick({R.id.back_view, R.id.location_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:// 返回
                onBackPressed();
                break;
            case R.id.location_view:// 重新定位
                // 没有终点时以起点为中心
                String centerLocation = "".equals(taskLocation) ? startLocation : taskLocation;
                CameraUpdate  cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Float.valueOf(centerLocation.split(",")[1]), Float.valueOf(centerLocation.split(",")[0])), 16, 30, 0));
                mAMap.moveCamera(cameraUpdate);
                break;
        }
    }


    /**
     * 定位到自己的位置
     */
    private void getLocation() {
        // Each call builds a new client; the options ask for a single high-accuracy fix.
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数  
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数  
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        // The listener is attached after startLocation. A fix with a non-zero error code is
        // ignored, so myLatitude and myLongitude keep their earlier values, 0.0 until a good fix
        // arrives.
        AMapLocationListener mLocationListener = new AMapLocationListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation mLocationListener) {
                if (mLocationListener != null) {
                    if (mLocationListener.getErrorCode() == 0) {
                        myLatitude = mLocationListener.getLatitude();
                        myLongitude = mLocationListener.getLongitude();
                    }
                }
            }
        };
        //设置定位监听  
        mLocationClient.setLocationListener(mLocationListener);
    }
    /**
     * 初始化mapView
     */
    private void initMapView(Bundle savedInstanceState) {
        // onCreate gets the saved state before getMap is called, so any earlier map state comes
        // back with the map object.
        mMachineMap.onCreate(savedInstanceState);
        mAMap = mMachineMap.getMap();
        // Without fine-location permission only a toast appears; zoom, location style, zoom
        // controls and the my-location listener stay unset.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showLongToast(mContext, "请打开位置权限");
        } else {
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(2000);
            mAMap.setMyLocationStyle(myLocationStyle);
            UiSettings uiSettings = mAMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            mAMap.setMyLocationEnabled(false); // 是否有定位
            //获取当前位置
            mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {

                    myLng = location.getLongitude();
                    myLat = location.getLatitude();
                    LogUtils.d("lng = "+ myLng +",lat = "+ myLat );

                }
            });

        }
    }

    /**
     * Converts the point to a polar radius and angle about the origin and adds small sine and
     * cosine terms. It then converts back and adds 0.0065 to longitude and 0.006 to latitude.
     * Input and result both put latitude first.
     */
    private static double[] gcj02_To_Bd09(double gg_lat, double gg_lon){
        double x_pi = 52.35987755982988;
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat,bd_lng};
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * 添加标记
     */
    private void initMarker(String str1) {
        // Parses "longitude,latitude" the same way as initView and adds a marker with the start
        // icon; the returned Marker is not kept.
        LatLng latLng = new LatLng(Float.valueOf(str1.split(",")[1]), Float.valueOf(str1.split(",")[0]));
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.start)));
        mAMap.addMarker(markerOptions);
    }
    /**
     * 添加标记
     */
    private void initEndMarker(String str1) {
        // Same parsing as initMarker, but with the end icon.
        LatLng latLng = new LatLng(Float.valueOf(str1.split(",")[1]), Float.valueOf(str1.split(",")[0]));
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.end)));
        mAMap.addMarker(markerOptions);
    }
    /**
     * Frames the first and last points with 50 px padding. It then draws a 10 px green geodesic
     * polyline through all points in list order and places the start icon on the last point.
     */
    public void setUpMap(List<LatLng> mLatLngs,int type) {
        // 绘制一个大地曲线
        try {

            // 使用路径的两端坐标取中间距离，并使用这个中间距离去定位经纬度，使用对角线的长度取推断除以地图距离
            LatLngBounds  bounds = LatLngBounds.builder().include(mLatLngs.get(0)).include(mLatLngs.get(mLatLngs.size()-1)).build();
            // 位置移到中间
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,50));

        } catch (Exception e) {
            // An empty list makes get(0) throw IndexOutOfBoundsException; the exception is only
            // printed, so control reaches the size check below and the toast.
            e.printStackTrace();
        }

        // A single point still passes: the bounds collapse to that point, and both markers land on
        // it.
        if (mLatLngs.size() > 0) {
            PolylineOptions polt = new PolylineOptions();
            for (int i = 0; i < mLatLngs.size(); i++) {
                polt.add(mLatLngs.get(i));//途径路线经纬度
            }
            //设置polt的属性
            polt.width(10).geodesic(true).color(getResources().getColor(R.color.base_green_color));
            mAMap.addPolyline(polt);




            // 添加起点标记
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(mLatLngs.get(mLatLngs.size()-1))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.drawable.start)));
            // 添加终点标记
            MarkerOptions markerOptionend = new MarkerOptions()
                    .position(mLatLngs.get(0))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.drawable.end)));
            // 添加终点标记
            MarkerOptions markerOptionpackerend = new MarkerOptions()
                    .position(mLatLngs.get(0))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.drawable.packer_end)));

            // Three marker options are built, but only two markers are added: the start marker,
            // then the end icon when type is 2 or packer_end for any other value.
            mAMap.addMarker(markerOptions);
            if(type == 2){// 作业中
                mAMap.addMarker(markerOptionend);
            }else {

                mAMap.addMarker(markerOptionpackerend);
            }

        } else {
            Toast.makeText(MachineMapActivity.this, "没有移动轨迹", Toast.LENGTH_LONG).show();
        }
    }
}
