/*
 * Shows one machine's alarm location on an AMap view: it asks the server for the machine's details
 * by the "barCode" intent extra, fills the info panel, and draws the store fence circle and the
 * machine marker. initIntentData must run before initView, because initView builds the request URL
 * from barCode and reads lastPage. The reply is parsed on the HTTP callback and handed to the
 * Handler, which updates the views and the map. The fence and position fields are shared by the
 * Handler, circle and creatEle, and the refresh button repeats the same request and redraw.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.MachineInformationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.Const;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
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

public class AlarmTabLocationActivity extends BaseActivity implements
        AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.include_alarm_location_nodata)
    LinearLayout noData;
    @BindView(R.id.myMapView)
    MapView mMyMapView;
    @BindView(R.id.iv_alarm_location_tractor)
    CircleImageView ivAlarmLocationTractor;
    @BindView(R.id.tv_alarm_location_series)
    TextView tvAlarmLocationSeries;
    @BindView(R.id.tv_alarm_location_model)
    TextView tvAlarmLocationModel;
    @BindView(R.id.tv_alarm_location_number)
    TextView tvAlarmLocationNumber;
    @BindView(R.id.tv_alarm_location_barcode)
    TextView tvAlarmLocationBarcode;
    @BindView(R.id.tv_alarm_location_location)
    TextView tvAlarmLocationLocation;
    @BindView(R.id.rl_alarm_location_bottom)
    RelativeLayout rlAlarmLocationBottom;

    /**
     * The only message "what" the Handler acts on; any other value falls through the switch and
     * does nothing.
     */
    private static final int GET_MACHINE_INFORMATION_SUCCESS = 1;

    private String barCode;
    private String machineInfoJson;
    /**
     * 1 hides the bottom bar, 2 shows it, and any other value (0 when the extra is absent) leaves
     * the layout's own visibility.
     */
    private int lastPage;
    private String address;
    private String fenceRadius;
    /**
     * These start at 0.0 and are only overwritten when a reply carries the data, so a later
     * refresh without store info keeps the fence values from an earlier reply.
     */
    private Double fenceLatitude = 0.0;
    private Double fenceLongitude = 0.0;
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private AMap mAMap;
    private UiSettings mUiSettings;
    private GeocodeSearch mGeocodeSearch;
    private CameraUpdate mCameraUpdate;

    private MachineInformationModel mMachineInformationModel;

    /**
     * Created while the activity is built, so it is tied to the main looper and handleMessage runs
     * on the main thread, where views and the map may be touched.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MACHINE_INFORMATION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    InitMachineImageUtils.initMachineView(ivAlarmLocationTractor,
                            mMachineInformationModel.getBody().getResult().getLineNum());
                    InitMachineImageUtils.machineSerires(mMachineInformationModel.getBody().getResult()
                            .getSeriesName(), mMachineInformationModel.getBody().getResult()
                            .getLineName(), tvAlarmLocationSeries);
                    InitMachineImageUtils.machineModel(tvAlarmLocationModel,
                            mMachineInformationModel.getBody().getResult().getModelName());
                    InitMachineImageUtils.machineCode(AlarmTabLocationActivity.this, tvAlarmLocationNumber,
                            mMachineInformationModel.getBody().getResult().getFactoryNum());
                    tvAlarmLocationBarcode.setText(getResources().getString(R.string.tiaoma)
                            + mMachineInformationModel.getBody().getResult().getBarCode());
                    tvAlarmLocationLocation.setText("定位地址：" + mMachineInformationModel.getBody().getResult().getLocationAddress());
                    // The fence is read only when store info exists and both its location and
                    // radius strings are non-empty.
                    if (mMachineInformationModel.getBody().getResult().getStoreInfo() != null &&
                            !TextUtil.isEmpty(mMachineInformationModel.getBody().getResult().getStoreInfo().getLocation())
                            && !TextUtil.isEmpty(mMachineInformationModel.getBody().getResult().getStoreInfo().getRadius())) {
                        // Location strings are "longitude,latitude": for "116.40,39.90", index 1
                        // gives latitude 39.90 and index 0 gives longitude 116.40.
                        fenceLatitude = Double.parseDouble(mMachineInformationModel.getBody().getResult()
                                .getStoreInfo().getLocation().split(",")[1]);
                        fenceLongitude = Double.parseDouble(mMachineInformationModel.getBody().getResult()
                                .getStoreInfo().getLocation().split(",")[0]);
                        fenceRadius = mMachineInformationModel.getBody().getResult().getStoreInfo().getRadius();
                    }
                    // Removes the circle and markers of the previous reply before redrawing, so
                    // refreshes do not stack overlays.
                    mAMap.clear();
                    // A zero latitude or longitude counts as "no fence"; the Double fields unbox
                    // for the comparison with 0.
                    if (fenceLatitude != 0 && fenceLongitude != 0 && !TextUtil.isEmpty(fenceRadius)) {
                        circle(fenceLatitude, fenceLongitude, fenceRadius);
                    } else {
                        ToastUtils.showLongToast(AlarmTabLocationActivity.this, "该农机没有设置围栏！");
                    }
                    // An empty string or exactly "0.0,0.0" means the machine has no position, so
                    // no marker is placed and a toast is shown.
                    if (!mMachineInformationModel.getBody().getResult().getLocation().equals("")
                            && !mMachineInformationModel.getBody().getResult().getLocation().equals("0.0,0.0")) {
                        latitude = Double.parseDouble(mMachineInformationModel.getBody().getResult()
                                .getLocation().split(",")[1]);
                        longitude = Double.parseDouble(mMachineInformationModel.getBody().getResult()
                                .getLocation().split(",")[0]);
                        // Runs after circle so the camera move in creatEle can use the fenceRadius
                        // just set.
                        creatEle(latitude, longitude);
                    } else {
                        ToastUtils.showLongToast(AlarmTabLocationActivity.this, "该农机没有定位！");
                    }
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            barCode = intent.getStringExtra("barCode");
            lastPage = intent.getIntExtra("lastPage", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_alarm_location);
        ButterKnife.bind(this);
        // MapView must receive onCreate with the saved state before getMap is called on it.
        mMyMapView.onCreate(savedInstanceState);

        mMyMapView.onResume();
        // The map and its UI settings are fetched once and reused for every redraw.
        if (mAMap == null) {
            mAMap = mMyMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
        }

        mUiSettings.setScaleControlsEnabled(true);
        mAMap.setOnMapLoadedListener(this);
        // lastPage comes from initIntentData, which has already run by this point.
        if (lastPage == 1) {
            rlAlarmLocationBottom.setVisibility(View.GONE);
        } else if (lastPage == 2) {
            rlAlarmLocationBottom.setVisibility(View.VISIBLE);
        }
        // 请求农机信息
        doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + barCode, null);
    }

    /**
     * Shows the progress dialog and sends the request; the dialog is dismissed only in the
     * Handler's success case.
     */
    @Override
    protected void doHttpRequestThreeServices(String url, FormBody mFormBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/service_system/", url, mFormBody, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String responseBody) {
                // The lambda keeps the url parameter, so the reply is matched to the request that
                // produced it; only the machine-info request is handled.
                if (url.contains("machineFlow/getMachineInfo.do?")) {
                    machineInfoJson = responseBody;
                    mMachineInformationModel = gson.fromJson(responseBody, MachineInformationModel.class);
                    // Parsing happens on the callback, while all view and map work is deferred to
                    // the Handler.
                    handler.sendEmptyMessage(GET_MACHINE_INFORMATION_SUCCESS);
                }
            }

            @Override
            public void onError(String errorMsg) {
                onUiThreadToast(errorMsg);
            }

            @Override
            public void onTokenOut(String strErrorMsg) {
                // On an expired token every activity is closed before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AlarmTabLocationActivity.this, strErrorMsg);
            }

        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody mFormBody) {
    }

    /**
     * All three clickable views route here and are told apart by id.
     */
    @OnClick({R.id.refresh, R.id.iv_alarm_location_back, R.id.tv_alarm_location_dispose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_alarm_location_back:
                handleBack();
                break;
            case R.id.refresh:
                handleRefresh();
                break;
            case R.id.tv_alarm_location_dispose:
                handleDispose();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    /**
     * Sends the same request as initView, so the Handler clears and redraws the map with fresh
     * data.
     */
    private void handleRefresh() {
        doHttpRequestThreeServices("machineFlow/getMachineInfo.do?barCode=" + barCode, null);
    }

    /**
     * Opens the machine of the "barCode" extra, so it works before the machine info reply has
     * arrived or after it failed.
     */
    private void handleDispose() {
        Intent mIntent = new Intent();
        mIntent.setClass(this, VehicleDetailsActivity.class);
        mIntent.putExtra("barCode", barCode);
        startActivity(mIntent);
    }

    // 地图加载完成回调
    @Override
    public void onMapLoaded() {
    }

    //逆地址回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Stores the formatted address of a reverse-geocode result in the address field.
        address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    /**
     * Draws the fence as a blue circle with a stroke width of 5 around the given center, plus a
     * marker at its center.
     */
    public void circle(double circleLatitude, double circleLongitude, String circleRadius) {

        LatLng mCircleLatlng = new LatLng(circleLatitude, circleLongitude);
        CircleOptions mCircleOptions = new CircleOptions();
        // The radius string must be a whole number for Integer.parseInt; AMap takes circle radii
        // in meters, so "500" draws a 500 m fence.
        mAMap.addCircle(mCircleOptions.center(mCircleLatlng).radius(Integer.parseInt(circleRadius)).strokeColor(Const.STROKE_COLOR_BLUE)
                .fillColor(Const.FILL_COLOR_BLUE).strokeWidth(5));

        MarkerOptions mMarkerOptions = new MarkerOptions().position(mCircleLatlng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iv_circle_center_drop)));
        mAMap.addMarker(mMarkerOptions);
    }

    /**
     * Puts the machine icon at the given position and centres the camera on it with a tilt of 30
     * and a bearing of 0.
     */
    private void creatEle(double elLatitude, double elLongitude) {
        LatLng mEleLatlng = new LatLng(elLatitude, elLongitude);
        MarkerOptions mEleMarkerOptions = new MarkerOptions().position(mEleLatlng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iv_small_nongji)));
        mAMap.addMarker(mEleMarkerOptions);
        // Without a fence radius the zoom is fixed at 10; with one, the zoom level is derived from
        // the radius by RegularExpressionUtils.getLevel.
        if (TextUtil.isEmpty(fenceRadius)) {
            mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(mEleLatlng, 10, 30, 0));
        } else {
            mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(mEleLatlng, RegularExpressionUtils.getLevel(Integer.parseInt(fenceRadius)), 30, 0));
        }
        mAMap.moveCamera(mCameraUpdate);
    }

    // 根据经纬度逆地址
    private void getAddressByLatlng(double addByLatitude, double addByLongitude) {
        LatLonPoint latLonPoint = new LatLonPoint(addByLatitude, addByLongitude);
        // Asks for addresses within 250 meters of the point, using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 250f,
                GeocodeSearch.AMAP);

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
        mMyMapView.onDestroy();
    }
}
