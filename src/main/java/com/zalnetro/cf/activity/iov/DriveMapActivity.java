/*
 * Shows a vehicle's driving tracks for one date on an AMap 2D map, one page of tracks at a time.
 * initIntentData reads the bar code, date, duration and distance from the launching Intent, and
 * initView binds the views, sets up the map and requests page 1. Each request goes through
 * getCarTripDetail, which clears the map and calls doHttpRequestThreeServices. The response string
 * is stored in mResult, and a message tells mHandler to parse it, draw each track with start and
 * end markers, and fit the camera to all points. pageNum and pages are shared by the handler, the
 * page editor and the up/down buttons, which keep pageNum within 1..pages once pages is known.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.DriveMapModel;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 行驶记录
 */
public class DriveMapActivity extends BaseActivity implements
        AMap.OnMapLoadedListener {
    private UiSettings mUiSettings;
    @BindView(R.id.myMapView)
    MapView mMyMapView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.drive_map_nodata)
    LinearLayout noData;
    @BindView(R.id.tv_drive_map_date)
    TextView tvDriveMapDate;
    @BindView(R.id.tv_drive_map_time)
    TextView tvDriveMapTime;
    @BindView(R.id.tv_drive_map_mileage)
    TextView tvDriveMapMileage;
    @BindView(R.id.et_drive_map_page)
    EditText etDriveMapPage;
    @BindView(R.id.iv_drive_map_uppage)
    ImageView ivDriveMapUppage;
    @BindView(R.id.iv_drive_map_downpage)
    ImageView ivDriveMapDownpage;
    @BindView(R.id.rl_drive_map_page)
    RelativeLayout rlDriveMapPage;
    @BindView(R.id.tv_drive_map_pages)
    TextView tvDriveMapPages;
    private AMap mAMap;
    private CameraUpdate mCameraUpdate;
    /**
     * Scratch list reused for every track in the handler: it is cleared before each track and
     * handed to setUpMap, which reads it before the next clear.
     */
    private List<LatLng> mLatLngs;
    private LatLng mLatLng;
    /**
     * Hand-off from the HTTP callback to mHandler, because the GET_TRAJECT_SUCCESS message carries
     * no payload.
     */
    private String mResult;
    /**
     * One-based page sent with each request; initView sets it to 1, and the paging controls change
     * it.
     */
    private int pageNum;
    /**
     * Page count from the last response that had data; it stays 0 until then, and the paging
     * checks read 0 as "upper bound unknown".
     */
    private int pages;
    private int total;
    private String imei;
    private String TripID;
    private String barCode;
    private String date = "";
    private String time = "";
    private String distance = "";
    /**
     * Sent as pageSize with every trip-detail request.
     */
    private int pageSize = 5;
    private DriveMapModel driveMapModel;
    private static final int GET_TRAJECT_SUCCESS = 1;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_TRAJECT_SUCCESS:
                    if (mResult != null) {
                        // A missing body, result or data, or an empty data list, all take the
                        // no-track branch below.
                        driveMapModel = gson.fromJson(mResult, DriveMapModel.class);
                        if (driveMapModel.getBody() != null && driveMapModel.getBody().getResult() != null
                                && driveMapModel.getBody().getResult().getData() != null && driveMapModel.getBody().getResult().getData().size() > 0) {

                            total = driveMapModel.getBody().getResult().getTotal();
                            pages = driveMapModel.getBody().getResult().getPages();
                            // Echoes the requested page so the editor matches what is shown,
                            // including after a button press.
                            etDriveMapPage.setText(pageNum + "");
                            tvDriveMapPages.setText("共" + pages + "页");
                            rlDriveMapPage.setVisibility(View.VISIBLE);

                            // Each data entry is one track, given as a list of
                            // "longitude,latitude" strings.
                            List<List<String>> allList = new ArrayList<>();
                            allList.addAll(driveMapModel.getBody().getResult().getData());
                            final List<LatLng> allLatLngs = new ArrayList<>();
                            for (int i = 0; i < allList.size(); i++) {
                                List<String> oneLineList = allList.get(i);
                                mLatLngs.clear();
                                if (oneLineList != null && oneLineList.size() > 0) {
                                    for (int j = 0; j < oneLineList.size(); j++) {
                                        // Field 1 is the latitude and field 0 the longitude,
                                        // because LatLng takes latitude first: "116.40,39.90"
                                        // becomes LatLng(39.90, 116.40).
                                        mLatLng = new LatLng(Double.parseDouble(oneLineList.get(j).split(",")[1]), Double.parseDouble(oneLineList.get(j).split(",")[0]));
                                        mLatLngs.add(mLatLng);
                                        // allLatLngs keeps the points of every track on the page
                                        // for the camera bounds.
                                        allLatLngs.add(mLatLng);
                                    }
                                    // Draws this track now, before mLatLngs is cleared for the
                                    // next one.
                                    setUpMap(mLatLngs);
                                }
                            }
                            //设置中心点
                            LatLngBounds.Builder newbounds = new LatLngBounds.Builder();
                            for (int i = 0; i < allLatLngs.size(); i++) {
                                newbounds.include(allLatLngs.get(i));
                            }
                            // Animates the camera to the box around every point on the page, with
                            // 15 pixels of padding.
                            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(newbounds.build(), 15));
                        } else {
                            // Hides the paging bar when the response holds no track.
                            rlDriveMapPage.setVisibility(View.GONE);
                            ToastUtils.showLongToast(DriveMapActivity.this, "没有行驶轨迹");
                        }

                    } else {
                        rlDriveMapPage.setVisibility(View.GONE);
                        ToastUtils.showLongToast(DriveMapActivity.this, "没有行驶轨迹");
                    }

                    // Closes the dialog opened in doHttpRequestThreeServices, on both the track
                    // path and the no-track path.
                    mDialogUtils.dialogDismiss();

                    break;
            }

        }

    };

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            barCode = intent.getStringExtra("barCode");
            date = intent.getStringExtra("date");
            time = intent.getStringExtra("time");
            distance = intent.getStringExtra("distance");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drive_map);
        ButterKnife.bind(this);
        titleView.setText("行驶记录");

        // The MapView must get onCreate with the saved state before getMap is used.
        mMyMapView.onCreate(savedInstanceState);
        mMyMapView.onResume();
        if (mAMap == null) {
            mAMap = mMyMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
        }
        // 显示标尺
        mUiSettings.setScaleControlsEnabled(true);
        // 设置刷新地图回调方法
        mAMap.setOnMapLoadedListener(this);

        pageNum = 1;

        // Must exist before the first response reaches mHandler.
        mLatLngs = new ArrayList<>();

        tvDriveMapDate.setText(date);
        tvDriveMapTime.setText(time + "小时");
        tvDriveMapMileage.setText(distance + "千米");

        etDriveMapPage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.i("---", "搜索操作执行");
                    // Remembers the current page so an out-of-range entry can be undone. For
                    // example, with pages=4 and 9 typed, pageNum becomes 9, fails the bound check,
                    // goes back to the old value, and no request is sent.
                    int shownPage = pageNum;
                    // With empty text, pageNum keeps its value, so after the toast the same page
                    // is requested again.
                    if (!TextUtil.isEmpty(etDriveMapPage.getText().toString())) {
                        pageNum = Integer.parseInt(etDriveMapPage.getText().toString());
                    } else {
                        ToastUtils.showLongToast(DriveMapActivity.this, "请输入正确的页码！");
                    }
                    if (pageNum == 0) {
                        ToastUtils.showLongToast(DriveMapActivity.this, "请输入正确的页码！");
                        pageNum = shownPage;
                    } else if (pages != 0 && pageNum > pages) {
                        ToastUtils.showLongToast(DriveMapActivity.this, "请输入正确的页码！");
                        pageNum = shownPage;
                    } else {
                        getCarTripDetail();
                    }

                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs.
                return false;
            }
        });

        getCarTripDetail();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this,
                "http://app.example:3589/service_system/", url, formBody, new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        // Only trip-detail responses are handled. mResult is written before the
                        // message is sent, so the handler reads this response.
                        if (url.contains("api/getCarTripDetail.do?")) {
                            mResult = result;
                            mHandler.sendEmptyMessage(GET_TRAJECT_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(String errStr) {
                        onUiThreadToast(errStr);
                    }

                    @Override
                    public void onTokenOut(String tokenErrorStr) {
                        // On token expiry, every activity is closed and RegularExpressionUtils
                        // handles the token-out.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(DriveMapActivity.this, tokenErrorStr);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_green_color), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 在地图上画出移动轨迹
     */
    public void setUpMap(List<LatLng> list) {

        // An empty list gets a toast instead of a drawing. A single point gives a one-vertex line
        // with both markers on the same spot.
        if (list.size() > 0) {
            PolylineOptions polt = new PolylineOptions();
            for (int i = 0; i < list.size(); i++) {
                // 添加坐标轨迹点参数点集到轨迹中
                polt.add(list.get(i));
            }
            //轨迹样式
            polt.width(10)
                    .geodesic(true)
                    .color(getResources().getColor(R.color.base_green_color));
            // Draws a 10-pixel geodesic line through the points in list order.
            mAMap.addPolyline(polt);
            // 在amap上添加开始图标
            MarkerOptions markerOptions = new MarkerOptions().position(list.get(0))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.drawable.start)));


            //在amap上添加结束标志
            MarkerOptions markerOptionend = new MarkerOptions().position(list.get(list.size() - 1))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.drawable.end)));

            // The start marker sits on the first point and the end marker on the last.
            mAMap.addMarker(markerOptions);
            mAMap.addMarker(markerOptionend);
        } else {
            Toast.makeText(this, "没有移动轨迹", Toast.LENGTH_LONG).show();
        }
    }


    @OnClick({R.id.back_view, R.id.refresh, R.id.iv_drive_map_uppage, R.id.iv_drive_map_downpage})
    public void onViewClicked(View view) {
        // The four ids are wired to this method by the view binding, and each id goes to its own
        // handler.
        switch (view.getId()) {
            case R.id.back_view:
                handleBack();
                break;
            case R.id.refresh:
                handleRefresh();
                break;
            case R.id.iv_drive_map_uppage:
                handleUppage();
                break;
            case R.id.iv_drive_map_downpage:
                handleDownpage();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    private void handleRefresh() {
        getCarTripDetail();
    }

    private void handleUppage() {
        // Page 1 is the lower bound.
        if (pageNum == 1) {
            ToastUtils.showLongToast(DriveMapActivity.this, "已经是第一页了！");
        } else {
            pageNum = pageNum - 1;
            getCarTripDetail();
        }
    }

    private void handleDownpage() {
        // When pages is 0 the count is unknown, so the next page is requested without an upper
        // check. For example, with pages=3, page 2 moves to 3, while page 3 only shows the
        // last-page toast.
        if (pages != 0) {
            if (pageNum == pages) {
                ToastUtils.showLongToast(DriveMapActivity.this, "已经是最后一页了！");
            } else {
                pageNum = pageNum + 1;
                getCarTripDetail();
            }
        } else {
            pageNum = pageNum + 1;
            getCarTripDetail();
        }
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * Clears every overlay first, so the map shows only the new page. The token, bar code, date,
     * page and page size all travel in the query string, and the form body is null.
     */
    private void getCarTripDetail() {
        mAMap.clear();
        doHttpRequestThreeServices("api/getCarTripDetail.do?token=" + mLoginModel.getToken() + "&bar_code=" + barCode + "&date=" + date + "&pageNum=" + pageNum + "&pageSize=" + pageSize, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMyMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMyMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMyMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view along with the activity.
        mMyMapView.onDestroy();
    }
}
