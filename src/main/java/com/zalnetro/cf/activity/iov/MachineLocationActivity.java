/*
 * Shows where one machine is on an AMap map, given a barcode passed in the launching intent.
 * initView binds the views, starts an asynchronous request for the machine record and sets up the
 * map. The network callback parses the reply into mMachineInformationModel and posts a message to
 * handler, which on the UI thread either fills the bottom panel and places a marker or shows the
 * no-data layout. When the record has no usable coordinates, getLocation takes a one-shot device
 * fix and marks that point instead. The activity forwards its lifecycle callbacks to the MapView.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.MachineInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.utils.InitMachineImageUtils;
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
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import okhttp3.FormBody;

/**
 * 机器位置
 */
public class MachineLocationActivity extends BaseActivity implements AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * The request callback posts these codes to handler, and handleMessage switches on them.
     */
    private static final int GET_MACHINE_INFORMATION_SUCCESS = 1;
    private static final int GET_MACHINE_INFORMATION_FAUIL = -1;
    @BindView(R.id.myMapView)
    MapView mMyMapView;
    @BindView(R.id.iv_machine_location_tractor)
    CircleImageView ivMachineLocationTractor;
    @BindView(R.id.tv_machine_location_series)
    TextView tvMachineLocationSeries;
    @BindView(R.id.tv_machine_location_model)
    TextView tvMachineLocationModel;
    @BindView(R.id.tv_machine_location_number)
    TextView tvMachineLocationNumber;
    @BindView(R.id.tv_machine_location_barcode)
    TextView tvMachineLocationBarcode;
    @BindView(R.id.tv_machine_location_location)
    TextView tvMachineLocationLocation;
    @BindView(R.id.ll_machine_location_bottom)
    LinearLayout llMachineLocationBottom;
    @BindView(R.id.include_machine_location_nodata)
    LinearLayout mNoData;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    private AMap mAMap;
    private CameraUpdate mCameraUpdate;
    private UiSettings mUiSettings;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Starts as the barcode from the intent; a successful load overwrites it with the barcode from
     * the reply, which handleRefresh then sends.
     */
    private String carBar;
    /**
     * The network callback writes this just before it sends the success message, and only
     * handleMessage reads it.
     */
    private MachineInformationModel mMachineInformationModel;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MACHINE_INFORMATION_SUCCESS:
                    // Both branches dismiss the dialog that doHttpRequestThreeServices shows.
                    mDialogUtils.dialogDismiss();
                    // Hides any earlier failure layout, so a successful refresh brings the map and
                    // the panel back.
                    mNoData.setVisibility(View.GONE);
                    mMyMapView.setVisibility(View.VISIBLE);
                    llMachineLocationBottom.setVisibility(View.VISIBLE);
                    InitMachineImageUtils.initMachineView(ivMachineLocationTractor, mMachineInformationModel.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineSerires(mMachineInformationModel.getBody().getResult().getSeriesName(), mMachineInformationModel.getBody().getResult().getLineName(), tvMachineLocationSeries);
                    InitMachineImageUtils.machineModel(tvMachineLocationModel, mMachineInformationModel.getBody().getResult().getModelName());
                    InitMachineImageUtils.machineCode(MachineLocationActivity.this, tvMachineLocationNumber, mMachineInformationModel.getBody().getResult().getFactoryNum());
                    carBar = mMachineInformationModel.getBody().getResult().getBarCode();
                    tvMachineLocationBarcode.setText(getResources().getString(R.string.tiaoma) + carBar);
                    tvMachineLocationLocation.setText("定位地址：" + mMachineInformationModel.getBody().getResult().getLocationAddress());
                    // An empty value or 0.0,0.0 means the record has no position, so the device's
                    // own location is used instead.
                    if (mMachineInformationModel.getBody().getResult().getLocation().equals("") || mMachineInformationModel.getBody().getResult().getLocation().equals("0.0,0.0")) {
                        getLocation();
                    } else {
                        // The location string gives longitude first: for "116.4,39.9", index 1
                        // yields latitude 39.9 and index 0 yields longitude 116.4. The camera
                        // moves there at zoom 12, tilt 30 and bearing 0.
                        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[1]), Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[0])), 12, 30, 0));
                        mAMap.moveCamera(mCameraUpdate);
                        LatLng latLng = new LatLng(Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[1]), Double.parseDouble(mMachineInformationModel.getBody().getResult().getLocation().split(",")[0]));
                        // The marker uses the nongji drawable, the same icon the device-location
                        // fallback uses.
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.nongji)));
                        mAMap.addMarker(markerOptions);
                    }
                    break;
                case GET_MACHINE_INFORMATION_FAUIL:
                    mDialogUtils.dialogDismiss();
                    mMyMapView.setVisibility(View.GONE);
                    llMachineLocationBottom.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                    // Raises the no-data layout above its sibling views so they do not cover it.
                    mNoData.bringToFront();
                    mStatpic.setBackgroundResource(R.drawable.oval);
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        // If the intent has no barcode extra, carBar stays null, and the request URL then ends in
        // the text "null".
        Intent intent = getIntent();
        if (intent != null) {
            carBar = intent.getStringExtra("barcode");
            Log.i("MachineLocationActivity", "carBar->" + carBar);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_machine_location);
        ButterKnife.bind(this);
        // The request is asynchronous and its result reaches handler only after initView returns,
        // so mAMap, assigned below, is already set when handleMessage uses it.
        doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + carBar, null);
        // The MapView must receive onCreate before getMap is used; onResume, onPause,
        // onSaveInstanceState and onDestroy are forwarded further down for the same reason.
        mMyMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMyMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
        }
        mUiSettings.setScaleControlsEnabled(true);//显示比例尺
        mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        mAMap.setOnMapLoadedListener(this);
        mMyMapView.setEnabled(false);
        // Reverse-geocode results started by getAddressByLatlng are delivered to this activity's
        // onRegeocodeSearched.
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://api.example:3589/farm_system/", (url), formBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // Only parses the reply here and leaves all view work to handler.
                if (url.contains("machineFlow/getMachineInfo.do?")) {
                    mMachineInformationModel = gson.fromJson(result, MachineInformationModel.class);
                    handler.sendEmptyMessage(GET_MACHINE_INFORMATION_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                if (url.contains("machineFlow/getMachineInfo.do?")) {
                    handler.sendEmptyMessage(GET_MACHINE_INFORMATION_FAUIL);
                } else {
                    MachineLocationActivity.this.onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String errStr) {
                // When the token has expired, the activities are removed and errStr is passed to
                // tokenOut, and no message goes to handler.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(MachineLocationActivity.this, errStr);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Asks for a single high-accuracy device fix. Any previous client is destroyed first, so
     * repeated fallbacks, for example after a refresh, do not leave several clients running.
     */
    private void getLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests one fix only, so the listener reports a single position rather than continuous
        // updates.
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 means the fix succeeded; with any other code the map stays
                    // unchanged. On success the camera zooms to 16, closer than the 12 used for a
                    // stored position, and the point is marked.
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功，移动地图并标记当前位置
                        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 16, 30, 0));
                        mAMap.moveCamera(mCameraUpdate);
                        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.nongji)));
                        mAMap.addMarker(markerOptions);
                        // Starts a reverse geocode of the fix.
                        getAddressByLatlng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                }
            }
        };
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
    }

    private void getAddressByLatlng(double lat, double lng) {
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        // Looks up an address within 250 metres of the point, with coordinates in AMap's own
        // system; the answer arrives asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 250, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMyMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMyMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMyMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client if the fallback created one; setting it to null keeps the
        // null check in getLocation accurate.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mMyMapView.onDestroy();
    }

    /**
     * Both buttons share one handler and are told apart by view id.
     */
    @OnClick({R.id.iv_machine_location_back, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_machine_location_back:
                handleBack();
                break;
            case R.id.refresh:
                handleRefresh();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    private void handleRefresh() {
        // Reloads using carBar, which after a successful load holds the barcode from the reply
        // rather than the one from the intent.
        doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + carBar, null);
    }
}
