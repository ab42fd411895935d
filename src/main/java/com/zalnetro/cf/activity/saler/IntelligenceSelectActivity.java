/*
 * Shows a map for picking a nearby point, with a mode read from the "page" extra: 0 lists charge
 * points, 1 lists a mixed set of typed results. A location fix (or, in mode 1, a map tap) triggers
 * a server query. The response is parsed into a model field, and a handler message then draws
 * markers for it on the main thread. Tapping a marker fetches that item's details into a panel.
 * Tapping the panel either posts the choice on EventBus and closes (mode 0) or opens
 * ChargeDetailActivity (mode 1). The model fields, `postion` and `type` are the state shared
 * between network callbacks, the handler and the click listeners.
 */
package com.zalnetro.cf.activity.saler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.zalnetro.cf.eventmodel.SelectChargeModel;
import com.zalnetro.cf.model.AllChargeModel;
import com.zalnetro.cf.model.ChargedDetailModel;
import com.zalnetro.cf.model.IntelligenceDetailModel;
import com.zalnetro.cf.model.IntelligenceSelectModel;
import com.zalnetro.cf.utils.AMapLocUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

public class IntelligenceSelectActivity extends BaseActivity {

    /**
     * Message codes, one per endpoint. onFinish in doHttpRequestThreeServices sends the code
     * matching the URL it handled, and handleMessage switches on it.
     */
    private static final int GET_INTELLIGENCE_SUCCESS = 1;
    private static final int GET_CHARGEDETAIL_SUCCESS = 2;
    private static final int GET_ALL_CHARGE_SUCCESS = 3;
    private static final int GET_INTELLIGENCE_DETAIL_SUCCESS = 4;

    /**
     * A "longitude,latitude" string built only from the location fix; map taps send their own
     * coordinates and leave this unchanged.
     */
    private String location;
    /**
     * Centre of the search circle, set by the location fix and again by every mode-1 map tap.
     */
    private double myLang;
    private double myLat;
    /**
     * The response models below are written in the network callback and read later in
     * handleMessage and in the click handlers.
     */
    private IntelligenceSelectModel mIntelligenceSelectModel;
    private ChargedDetailModel mChargedDetailModel;
    private AllChargeModel mAllChargeModel;
    /**
     * 0 selects charge points, 1 selects the mixed result set; it defaults to 0 when the intent
     * lacks the extra.
     */
    private int page;
    private Marker mLocationGpsMarker;
    /**
     * Passed to ChargeDetailActivity: 3 or 4 for charge-type items and 5 for the rest, set when a
     * mode-1 marker is tapped.
     */
    private int type;
    private IntelligenceDetailModel mIntelligenceDetailModel;
    /**
     * Index into the current result list, parsed from the tapped marker's title; both the detail
     * panel and its click actions read it.
     */
    private int postion;
    private AMap mAMap;
    /**
     * Zoom level used both for the initial camera and when moving to the location fix.
     */
    private int zoom = 10;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_center_location)
    ImageView mIvCenterLocation;
    @BindView(R.id.search_cli)
    RelativeLayout mSearchCli;
    @BindView(R.id.intel_head)
    ImageView mIntelHead;
    @BindView(R.id.now_address)
    TextView mNowAddress;
    @BindView(R.id.scope_of_business)
    TextView mScopeOfBusiness;
    @BindView(R.id.remark)
    TextView mRemark;
    @BindView(R.id.search_address)
    TextView mSearchAddress;
    @BindView(R.id.search_ll)
    LinearLayout mSearchLl;
    @BindView(R.id.intel_detail)
    LinearLayout mIntelDetail;
    @BindView(R.id.activity_address)
    TextView mActivityAddress;

    @SuppressLint("HandlerLeak")
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_INTELLIGENCE_SUCCESS:
                    // Each case first closes the progress dialog that doHttpRequestThreeServices
                    // opened.
                    mDialogUtils.dialogDismiss();
                    if (mIntelligenceSelectModel != null) {
                        refleshLocationMark(mIntelligenceSelectModel, null);
                    }
                    break;
                case GET_CHARGEDETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mIntelDetail.setVisibility(View.VISIBLE);
                    // Mode-0 items carry no type, so their icon is always type 3; mode 1 uses the
                    // type of the item at `postion`.
                    if (page == 0) {
                        InitMachineImageUtils.initChargeView(mIntelHead, 3);
                    } else {
                        InitMachineImageUtils.initChargeView(mIntelHead, mAllChargeModel.getBody().getResultList().get(postion).getType());
                    }
                    mNowAddress.setText("网点名称：" + mChargedDetailModel.getBody().getResult().getName());
                    // A null or empty field is shown as "无" instead of an empty label.
                    if (!TextUtils.isEmpty(mChargedDetailModel.getBody().getResult().getBusinessScope())) {
                        mScopeOfBusiness.setText("经营范围：" + mChargedDetailModel.getBody().getResult().getBusinessScope());
                    } else {
                        mScopeOfBusiness.setText("经营范围：无");
                    }
                    if (!TextUtils.isEmpty(mChargedDetailModel.getBody().getResult().getRemark())) {
                        mRemark.setText("备注：" + mChargedDetailModel.getBody().getResult().getRemark());
                    } else {
                        mRemark.setText("备注：无");
                    }
                    break;
                case GET_ALL_CHARGE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    if (mAllChargeModel != null && mAllChargeModel.getBody().getResultList().size() > 0) {
                        // Only the first item's radius sizes the circle, scaled by 1000 because
                        // AMap takes metres: a radius of 5 draws a 5000 m circle around
                        // myLat/myLang.
                        circle(myLat, myLang, mAllChargeModel.getBody().getResultList().get(0).getRadius() * 1000);
                        if (mAllChargeModel != null) {
                            refleshLocationMark(null, mAllChargeModel);
                        }
                    }
                    break;
                case GET_INTELLIGENCE_DETAIL_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mIntelDetail.setVisibility(View.VISIBLE);
                    // Only mode-1 marker taps reach this case, so the icon always comes from
                    // mAllChargeModel.
                    InitMachineImageUtils.initChargeView(mIntelHead, mAllChargeModel.getBody().getResultList().get(postion).getType());
                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getName())) {
                        mNowAddress.setText("网点名称：" + mIntelligenceDetailModel.getBody().getResult().getName());
                    } else {
                        mNowAddress.setText("网点名称：无");
                    }
                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getBusinessScope())) {
                        mScopeOfBusiness.setText("经营范围：" + mIntelligenceDetailModel.getBody().getResult().getBusinessScope());
                    } else {
                        mScopeOfBusiness.setText("经营范围：无");
                    }
                    if (!TextUtils.isEmpty(mIntelligenceDetailModel.getBody().getResult().getRemark())) {
                        mRemark.setText("备注：" + mIntelligenceDetailModel.getBody().getResult().getRemark());
                    } else {
                        mRemark.setText("备注：无");
                    }
                    break;
            }
        }
    };

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Read here because initView branches on `page` when choosing the endpoint and button
            // visibility.
            page = intent.getIntExtra("page", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_intelligence_select);
        ButterKnife.bind(this);
        // Keeps the search bar drawn above the map view that shares its layout.
        mSearchLl.bringToFront();
        initMapView(savedInstanceState);
        if (page == 1) {
            // The extra address button exists only in mode 1; in both modes its click matches a
            // click on the detail panel.
            mActivityAddress.setVisibility(View.VISIBLE);
        }
        //获取当前gps位置
        new AMapLocUtils().getLonLat(IntelligenceSelectActivity.this, new AMapLocUtils.LonLatListener() {
            @Override
            public void getLonLat(AMapLocation aMapLocation) {
                // An error code of 0 means the fix succeeded; otherwise a toast shows the code and
                // no query is made.
                if (aMapLocation.getErrorCode() == 0) {
                    // Longitude comes first: a fix at latitude 39.9, longitude 116.4 gives
                    // "116.4,39.9", the order the server's location parameter and the marker
                    // parser use.
                    location = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                    myLang = aMapLocation.getLongitude();
                    myLat = aMapLocation.getLatitude();
                    new AMapLocUtils().moveMapCamera(mAMap, aMapLocation.getLatitude(), aMapLocation.getLongitude(), zoom);
                    // The own-position marker is added once here; mode-1 map taps clear the map
                    // and add a new one themselves.
                    if (mLocationGpsMarker == null) {
                        mLocationGpsMarker = mAMap.addMarker(new MarkerOptions()
                                .position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_head)))
                                .draggable(true));
                    }
                    if (page == 0) {
                        doHttpRequestThreeServices("charge/selectCharge.do?location=" + location, null);
                    } else {
                        doHttpRequestThreeServices("intelligence/selectIntelligence.do?location=" + location, null);
                    }
                } else {
                    ToastUtils.showLongToast(IntelligenceSelectActivity.this, "定位失败" + aMapLocation.getErrorCode());
                }
            }
        });
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Mode 1 only. Clearing the map drops old markers and the circle, so only the new
                // query's results stay.
                if (page != 0) {
                    mAMap.clear();
                    mAMap.invalidate();
                    myLat = latLng.latitude;
                    myLang = latLng.longitude;
                    mLocationGpsMarker = mAMap.addMarker(new MarkerOptions()
                            .position(new LatLng(myLat, myLang))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_head)))
                            .draggable(true));
                    // The tapped coordinates go straight into the query, in the same
                    // longitude-then-latitude order.
                    doHttpRequestThreeServices("intelligence/selectIntelligence.do?location=" + latLng.longitude + "," + latLng.latitude, null);
                }
            }
        });
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // Shown before every request; each handler case or onError dismisses it.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(IntelligenceSelectActivity.this, "http://app.service.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The endpoint is identified by substring. The ".do?" endings keep "selectCharge"
                // from matching "selectChargeById", and likewise for the intelligence pair. A URL
                // that matches none sends no message, and the dialog stays open.
                if (url.contains("charge/selectCharge.do?")) {
                    // The parsed model is stored in a field, and the handler is signalled so that
                    // all view work happens in handleMessage.
                    mIntelligenceSelectModel = gson.fromJson(result, IntelligenceSelectModel.class);
                    handler.sendEmptyMessage(GET_INTELLIGENCE_SUCCESS);
                } else if (url.contains("charge/selectChargeById.do?")) {
                    mChargedDetailModel = gson.fromJson(result, ChargedDetailModel.class);
                    handler.sendEmptyMessage(GET_CHARGEDETAIL_SUCCESS);
                } else if (url.contains("intelligence/selectIntelligence.do?")) {
                    mAllChargeModel = gson.fromJson(result, AllChargeModel.class);
                    handler.sendEmptyMessage(GET_ALL_CHARGE_SUCCESS);
                } else if (url.contains("intelligence/selectIntelligenceById.do?")) {
                    mIntelligenceDetailModel = gson.fromJson(result, IntelligenceDetailModel.class);
                    handler.sendEmptyMessage(GET_INTELLIGENCE_DETAIL_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Dismissal goes through the handler so that the dialog is touched on the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDialogUtils.dialogDismiss();
                    }
                });
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On an expired token every activity is closed before tokenOut handles the error
                // text.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(IntelligenceSelectActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick({R.id.search_cli, R.id.search_address, R.id.intel_detail, R.id.activity_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search bar acts as a back button here.
            case R.id.search_cli:
                onBackPressed();
                break;
            case R.id.intel_detail:
                switch (page) {
                    // Mode 0 hands the chosen point's id and name to EventBus subscribers and
                    // returns to the caller.
                    case 0:
                        EventBus.getDefault().post(new SelectChargeModel(mIntelligenceSelectModel.getBody().getResultList().get(postion).getId(), mIntelligenceSelectModel.getBody().getResultList().get(postion).getName()));
                        finish();
                        break;
                    case 1:
                        // Mode 1 opens the detail screen with the `type` chosen at marker tap and
                        // the item's id.
                        Intent intent = new Intent(this, ChargeDetailActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("id", mAllChargeModel.getBody().getResultList().get(postion).getId());
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.activity_address:
                switch (page) {
                    case 0:
                        EventBus.getDefault().post(new SelectChargeModel(mIntelligenceSelectModel.getBody().getResultList().get(postion).getId(), mIntelligenceSelectModel.getBody().getResultList().get(postion).getName()));
                        finish();
                        break;
                    case 1:
                        Intent intentAddress = new Intent(this, ChargeDetailActivity.class);
                        intentAddress.putExtra("type", type);
                        intentAddress.putExtra("id", mAllChargeModel.getBody().getResultList().get(postion).getId());
                        startActivity(intentAddress);
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view must be forwarded each of the activity's lifecycle calls, here and in the
        // methods below.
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
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    //init地图
    private void initMapView(Bundle savedInstanceState) {
        // getMap is called only after the view's onCreate.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // 如果要设置定位的默认状态，可以在此处进行设置
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission only a toast is shown; the map keeps its default zoom, and
            // initView still asks for a fix.
            ToastUtils.showLongToast(mContext, "请打开位置权限");
        } else {
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            mAMap.setMyLocationStyle(myLocationStyle);
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            // The built-in location layer stays off; initView places its own marker instead.
            mAMap.setMyLocationEnabled(false);
        }
    }

    //画圆
    public void circle(double latitude, double longitude, int radius) {
        // The stroke and fill colours and the stroke width come from resources, so the circle
        // matches the theme.
        LatLng latLng = new LatLng(latitude, longitude);
        mAMap.addCircle(new CircleOptions().center(latLng).radius(radius).strokeColor(getResources().getColor(R.color.activity_circle_stork)).fillColor(getResources().getColor(R.color.activity_circle)).strokeWidth(getResources().getDimensionPixelSize(R.dimen.x2)));
    }

    /**
     * Only one model argument is used per call, chosen by `page`: the first in mode 0, the second
     * in mode 1. Each marker's title is its list index, which the click listener parses back.
     */
    private void refleshLocationMark(IntelligenceSelectModel mIntelligenceSelectModel, AllChargeModel allChargeModel) {
        List<IntelligenceSelectModel.BodyBean.ResultListBean> modelList = new ArrayList<>();
        List<AllChargeModel.BodyBean.ResultListBean> mAllChargeModelList = new ArrayList<>();
        switch (page) {
            case 0:
                modelList.addAll(mIntelligenceSelectModel.getBody().getResultList());
                for (int i = 0; i < modelList.size(); i++) {
                    IntelligenceSelectModel.BodyBean.ResultListBean model = modelList.get(i);
                    // A location "116.4,39.9" splits into longitude 116.4 and latitude 39.9, so
                    // the LatLng is built with the second part first.
                    double lng = Double.parseDouble(model.getLocation().split(",")[0]);
                    double lat = Double.parseDouble(model.getLocation().split(",")[1]);
                    LatLng latLng = new LatLng(lat, lng);
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(latLng)
                            .title(String.valueOf(i))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.friend_bus)));
                    mAMap.addMarker(markerOptions);

                }
                break;
            case 1:
                mAllChargeModelList.addAll(allChargeModel.getBody().getResultList());
                for (int i = 0; i < mAllChargeModelList.size(); i++) {
                    // When both location fields are empty, these zero defaults place the marker at
                    // 0,0.
                    double lng = 0;
                    double lat = 0;
                    AllChargeModel.BodyBean.ResultListBean model = mAllChargeModelList.get(i);
                    if (!TextUtils.isEmpty(model.getLocation())) {
                        lng = Double.parseDouble(model.getLocation().split(",")[0]);
                        lat = Double.parseDouble(model.getLocation().split(",")[1]);
                    } else if (TextUtils.isEmpty(model.getLocation()) && !TextUtils.isEmpty(model.getChargeLocation())) {
                        lng = Double.parseDouble(model.getChargeLocation().split(",")[0]);
                        lat = Double.parseDouble(model.getChargeLocation().split(",")[1]);
                    }
                    LatLng latLng = new LatLng(lat, lng);
                    int drawableId = 0;
                    // Each type from 1 to 4 picks its own icon; any other type leaves the resource
                    // id at 0.
                    switch (model.getType()) {
                        case 1:
                            drawableId = R.drawable.friend_activity;
                            break;
                        case 2:
                            drawableId = R.drawable.activity_fire;
                            break;
                        case 3:
                            drawableId = R.drawable.friend_bus;
                            break;
                        case 4:
                            drawableId = R.drawable.cf_charge;
                            break;
                    }
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(latLng)
                            .title(String.valueOf(i))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), drawableId)));
                    mAMap.addMarker(markerOptions);
                }
                break;
        }
        // Each call replaces the listener, so taps index into the lists captured by the latest
        // call.
        this.mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The own-position marker has no title; returning true consumes its tap without a
                // request.
                if (marker.getTitle() == null) {
                    return true;
                }
                // Stored before the request so that handleMessage and onViewClicked read the same
                // item later.
                postion = Integer.parseInt(marker.getTitle());
                switch (page) {
                    case 0:
                        // Mode-0 items are always fetched as type 3.
                        doHttpRequestThreeServices("charge/selectChargeById.do?id=" + modelList.get(Integer.parseInt(marker.getTitle())).getId() + "&type=3", null);
                        break;
                    case 1:
                        // Types 3 and 4 use the charge detail endpoint with their own type; every
                        // other type uses the intelligence endpoint and sets `type` to 5 for the
                        // detail screen.
                        if (mAllChargeModelList.get(Integer.parseInt(marker.getTitle())).getType() == 3 || mAllChargeModelList.get(Integer.parseInt(marker.getTitle())).getType() == 4) {
                            if (mAllChargeModelList.get(Integer.parseInt(marker.getTitle())).getType() == 3) {
                                type = 3;
                            } else {
                                type = 4;
                            }
                            doHttpRequestThreeServices("charge/selectChargeById.do?id=" + mAllChargeModelList.get(Integer.parseInt(marker.getTitle())).getId() + "&type=" + mAllChargeModelList.get(Integer.parseInt(marker.getTitle())).getType(), null);
                        } else {
                            type = 5;
                            doHttpRequestThreeServices("intelligence/selectIntelligenceById.do?id=" + mAllChargeModelList.get(Integer.parseInt(marker.getTitle())).getId(), null);
                        }
                        break;
                }
                return true;
            }
        });
    }
}
