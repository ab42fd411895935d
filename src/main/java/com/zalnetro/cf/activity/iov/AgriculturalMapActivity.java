/*
 * Shows a dealer's warehouses as count-labelled markers on an AMap map and lets the user filter
 * them by product line and open a warehouse's details. Data flows from doHttpRequestThreeServices,
 * which parses the JSON into models, to handler messages that update the UI and rebuild the
 * markers. Markers are linked back to their warehouse through distributorStoreMap, which is keyed
 * by marker id. The product-line filter lineNum is set from the selector or from an EventBus
 * event, and each change reloads the markers. The MapView's lifecycle calls are forwarded from the
 * activity's own lifecycle methods.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.activity.distributor.DistributorMachineStateActivity;
import com.zalnetro.cf.eventmodel.AgricuturalMapLinesModel;
import com.zalnetro.cf.model.DistributorStoreModel;
import com.zalnetro.cf.model.MachineTypeModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.MapSelectPopup;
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
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgriculturalMapActivity extends BaseActivity implements AMap.OnMapLoadedListener {

    @BindView(R.id.statpic)
    ImageView statpic;
    @BindView(R.id.include_agricultural_map_nodata)
    LinearLayout noData;
    /**
     * A new popup is created on every marker tap; this field only holds the one most recently
     * shown.
     */
    private MapSelectPopup mMapSelectPopup;
    private UiSettings mUiSettings;//UiSettings类用于操作地图的控件区域。
    @BindView(R.id.myMapView)
    MapView mMyMapView;
    private AMap mAMap;
    @BindView(R.id.tv_agricultural_map_type)
    TextView tvAgriculturalMapType;
    @BindView(R.id.iv_agricultural_map_tractor)
    CircleImageView ivAgriculturalMapTractor;
    @BindView(R.id.tv_agricultural_map_series)
    TextView tvAgriculturalMapSeries;
    @BindView(R.id.tv_agricultural_map_model)
    TextView tvAgriculturalMapModel;
    @BindView(R.id.tv_agricultural_map_number)
    TextView tvAgriculturalMapNumber;
    @BindView(R.id.tv_agricultural_map_barcode)
    TextView tvAgriculturalMapBarcode;
    @BindView(R.id.tv_agricultural_map_location)
    TextView tvAgriculturalMapLocation;
    @BindView(R.id.ll_agricultural_map_bottom)
    RelativeLayout llAgriculturalMapBottom;
    private MachineTypeSelector machineTypeSelector;
    private MachineTypeModel mMachineTypeModel;//拖拉机所有产品线
    private DistributorStoreModel distributorStoreModel;//经销商所有仓库
    /**
     * Product lines are cached after the first fetch so the selector can reopen without a request.
     * Selector position p maps to index p - 1 here, because position 0 means all lines.
     */
    private List<MachineTypeModel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * Written by creatEle and read immediately afterwards to key distributorStoreMap, so the two
     * calls must stay paired and in that order.
     */
    private String markerId;//最近创建的marker的ID
    /**
     * An empty string means no filter; the value is sent as line_nums and forwarded to both
     * follow-up screens.
     */
    private String lineNum = "";//系列
    private CameraUpdate mCameraUpdate;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_MACHINETYPE_SUCCESS://查机器型号返回成功
                    mDialogUtils.dialogDismiss();
                    // Reached only after a product-line fetch finishes, so the selector opens with
                    // the freshly loaded list.
                    showSelector();
                    break;
                case GET_DISTRIBUTOR_STORE_SUCCESS://查经销商所有仓库返回成功
                    // Undoes a previous failure state before drawing, so a refresh after a network
                    // error brings the map back.
                    noData.setVisibility(View.GONE);
                    mMyMapView.setVisibility(View.VISIBLE);
                    tvAgriculturalMapType.setVisibility(View.VISIBLE);
                    mDialogUtils.dialogDismiss();
                    if (distributorStoreModel.getBody() != null && distributorStoreModel.getBody().getResult() != null && distributorStoreModel.getBody().getResult().size() > 0) {
                        List<DistributorStoreModel.BodyBean.ResultBean> storeList = distributorStoreModel.getBody().getResult();//仓库
                        //-----地图开始
                        distributorStoreMap.clear();
                        List<LatLng> allLatLngs = new ArrayList<LatLng>();
                        //没有定位的仓库数
                        int noLocationCount = 0;
                        //-----存点
                        for (int i = 0; i < storeList.size(); i++) {
                            // Warehouses without a location get no marker and are left out of the
                            // camera bounds.
                            if(!TextUtil.isEmpty(storeList.get(i).getLocation())){

                                // The location string holds longitude first, then latitude:
                                // "116.4,39.9" yields lat 39.9 and lng 116.4.
                                Double lat = Double.parseDouble(storeList.get(i).getLocation().split(",")[1]);
                                Double lng = Double.parseDouble(storeList.get(i).getLocation().split(",")[0]);
                                LatLng latLng = new LatLng(lat, lng);
                                allLatLngs.add(latLng);
                                String count = String.valueOf(storeList.get(i).getCount());
                                creatEle(lat, lng, count);
                                distributorStoreMap.put(markerId, storeList.get(i));
                            }else{
                                         noLocationCount++;
                                         // This equality can hold only on the last iteration when
                                         // every location is empty. For example, with 3 stores and
                                         // none located, the count reaches 3 at i = 2, a toast is
                                         // shown and the camera move is skipped.
                                         if(noLocationCount==storeList.size()){
                                             ToastUtils.showLongToast(AgriculturalMapActivity.this, "该经销商所有仓库都没定位");
                                             return;
                                         }
                            }

                        }
                        //调整地图显示范围，强制定位到几个点在屏幕中间
                        LatLngBounds.Builder newbounds = new LatLngBounds.Builder();
                        for (int i = 0; i < allLatLngs.size(); i++) {
                            newbounds.include(allLatLngs.get(i));
                        }
                        // The 15 is the padding, in pixels, kept between the bounds and the map
                        // edge.
                        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(newbounds.build(), 15));


                    } else {
                        ToastUtils.showLongToast(AgriculturalMapActivity.this, "该经销商没有仓库");
                    }
                    break;
                case GET_DISTRIBUTOR_STORE_FAIL:
                    // On failure the map and the type button are hidden and the no-data view is
                    // shown with a network icon.
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.wifi);
                    mMyMapView.setVisibility(View.GONE);
                    tvAgriculturalMapType.setVisibility(View.GONE);
                    mDialogUtils.dialogDismiss();
                    break;
            }
        }
    };
    private static final int GET_MACHINETYPE_SUCCESS = 1;
    private static final int GET_DISTRIBUTOR_STORE_SUCCESS = 2;
    private static final int GET_DISTRIBUTOR_STORE_FAIL = 3;

    /**
     * Maps AMap marker ids to their warehouses; filled while markers are created and read by the
     * marker click listener.
     */
    private Map<String, DistributorStoreModel.BodyBean.ResultBean> distributorStoreMap;
    private int level = 10;
    private String dealerNum="";
    private void getDistributorStore() {

        // Markers are removed before the request is sent, so a filter change or refresh never
        // leaves old and new markers mixed.
        mAMap.clear();
        doHttpRequestThreeServices("machineFlow/getStatisticsDistributorStore.do?dealer_num=" + dealerNum + "&line_nums=" + lineNum, null);
    }

    /**
     * 创建点
     */
    private void creatEle(double lat, double lng, String count) {
        LatLng latLng = new LatLng(lat, lng);
        // Each marker's icon is the rendered layout from getBitmapView, so the warehouse count
        // appears directly on the map.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).
                icon(BitmapDescriptorFactory.fromView(getBitmapView(count)));
        final Marker marker = mAMap.addMarker(markerOptions);
        markerId = marker.getId();
    }

    //--------创建点的视图
    public View getBitmapView(String count) {
        // Inflated without a parent; BitmapDescriptorFactory.fromView renders it into the marker
        // image.
        View view = LayoutInflater.from(this).inflate(R.layout.item_map_infowindow, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_map_infowindow);
        tv_title.setText(count);
        return view;
    }


    @Override
    protected void initIntentData() {


        Intent intent = getIntent();
        if (intent != null) {
            // The dealer number comes from the launching screen when given; otherwise the
            // logged-in user's work number is used.
            dealerNum = getIntent().getStringExtra("dealerNum");
            if (TextUtil.isEmpty(dealerNum)){
                dealerNum = mLoginModel.getWorkNo();
            }

        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_agricultural_map);
        ButterKnife.bind(this);
        // The check avoids a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        mResultListBeans = new ArrayList<MachineTypeModel.BodyBean.ResultListBean>();//选择拖拉机线
        distributorStoreMap = new HashMap<String, DistributorStoreModel.BodyBean.ResultBean>();
        // The MapView must receive onCreate before getMap() is used below.
        mMyMapView.onCreate(savedInstanceState);// 此方法必须重写
        mMyMapView.onResume();//此方法必须重写

        if (mAMap == null) {
            mAMap = mMyMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
        }
        //显示比例尺
        mUiSettings.setScaleControlsEnabled(true);
        mAMap.setOnMapLoadedListener(this);//设置地图一加载完毕回调
        // Returning true consumes the tap, so AMap shows no default info window and only the store
        // popup appears.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                String currentMarkerId = marker.getId();//当前选中的marker id
                DistributorStoreModel.BodyBean.ResultBean distributorStore = distributorStoreMap.get(currentMarkerId);
                handleStore(distributorStore);
                return true;
            }
        });
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() //实现AMap.OnMapClickListener接口，去监听地图点击事件回调
        {
            @SuppressLint("WrongConstant")
            @Override
            public void onMapClick(LatLng latLng) //实现AMap.OnMapClickListener接口的onMapClick回调函数，
                // 该函数有一个LatLng类型的参数，它会返回屏幕点击处的经纬度
            {

            }

        });
        //用户经销商
        getDistributorStore();


    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        mDialogUtils.dialogShow();
        // The URL decides which model is parsed, so the matched substrings must stay in sync with
        // the request paths used elsewhere in this class.
        OkHttpUtils.doAsyn(this, "http://app-server.example:3589/app_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                if (url.contains("machineModel/getMachineModels.do?")) {//所有拖拉机线
                    mResultListBeans.clear();
                    mMachineTypeModel = gson.fromJson(result, MachineTypeModel.class);
                    // The list is cleared first, so repeated fetches replace the product lines
                    // instead of appending duplicates.
                    mResultListBeans.addAll(mMachineTypeModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_MACHINETYPE_SUCCESS);
                } else if (url.contains("machineFlow/getStatisticsDistributorStore.do?")) {//用户所有经销商+仓库
                    distributorStoreModel = gson.fromJson(result, DistributorStoreModel.class);
                    handler.sendEmptyMessage(GET_DISTRIBUTOR_STORE_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Only a failed warehouse request changes the screen into the no-data state; other
                // failures just show a toast.
                if (url.contains("machineFlow/getStatisticsDistributorStore.do?")) {
                    handler.sendEmptyMessage(GET_DISTRIBUTOR_STORE_FAIL);
                } else {
                    onUiThreadToast(errStr);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // An expired token closes every activity before the token handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AgriculturalMapActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @Override
    public void onMapLoaded() {

    }

    @OnClick({R.id.tv_agricultural_map_type, R.id.refresh,R.id.iv_agricultural_map_back,R.id.tv_agricultural_map_dispose})
    public void onViewClicked(View view) {
        // The dispose view is bound to this method but has no case here, so tapping it does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_agricultural_map_back://返回
                handleBack();
                break;
            case R.id.refresh://刷新
                handleRefresh();
                break;
            case R.id.tv_agricultural_map_type://选择拖拉机型号
                handleType();
                break;
        }
    }
    private void handleBack() {
        finish();
    }

    private void handleRefresh() {

        getDistributorStore();
    }

    private void handleType() {
        // Product lines are loaded lazily on the first tap; the GET_MACHINETYPE_SUCCESS message
        // then opens the selector.
        if (mResultListBeans != null && mResultListBeans.size() > 0) {
            showSelector();
        } else {
            doHttpRequestThreeServices("machineModel/getMachineModels.do?", null);
        }
    }

    private void showSelector() {
        // The selector is built once; later opens refresh its data with changeMachineLineData
        // instead of rebuilding it.
        if (machineTypeSelector != null) {
            machineTypeSelector.changeMachineLineData(mResultListBeans, "确定", 13);
            machineTypeSelector.setTitle("选择产品线");
            machineTypeSelector.show();

        } else {
            machineTypeSelector = new MachineTypeSelector(this, new MachineTypeSelector.ResultHandler() {
                @Override
                public void handle(String time, int postion, int type) {
                    tvAgriculturalMapType.setText(time);
                    // Position 0 is the all-lines entry. Position 2, for example, reads
                    // mResultListBeans.get(1).
                    if (postion == 0) {
                        lineNum = "";
                    } else {
                        lineNum = String.valueOf(mResultListBeans.get(postion - 1).getNumber());
                    }

                    getDistributorStore();
                }

                @Override
                public void handleFaulire(String time, int postion) {
                }
            }, mMachineTypeModel, 13);
            machineTypeSelector.setTitle("选择产品线");
            machineTypeSelector.show();
        }

    }

    private void handleStore(final DistributorStoreModel.BodyBean.ResultBean distributorStore) {
        mMapSelectPopup = new MapSelectPopup(AgriculturalMapActivity.this, 26);
        // The popup is anchored to the bottom panel's window at the bottom edge.
        mMapSelectPopup.showAtLocation((View) AgriculturalMapActivity.this.findViewById(R.id.ll_agricultural_map_bottom),
                Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed to 40% opacity while the popup is open; the dismiss listener below
        // restores it.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickBaidumap(int Lat) {
                Intent intent = new Intent();
                intent.setClass(AgriculturalMapActivity.this, AgricuturalMapDetailActivity.class);
                intent.putExtra("storeId", String.valueOf(distributorStore.getId()));
                intent.putExtra("type", tvAgriculturalMapType.getText().toString());
                intent.putExtra("lineNum", lineNum);
                intent.putExtra("storeName", distributorStore.getStore_name());
                startActivity(intent);
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowClickRoute() {
                // Opens the machine-state screen for this warehouse, passing the dealer number as
                // the distributor id.
                Intent intent = new Intent();
                intent.setClass(AgriculturalMapActivity.this, DistributorMachineStateActivity.class);
                intent.putExtra("storeId", String.valueOf(distributorStore.getId()));
                intent.putExtra("lineNum", lineNum);
                intent.putExtra("distributorsID", dealerNum);
                AgriculturalMapActivity.this.startActivity(intent);
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }

            @Override
            public void onMapPopupWindowCliGoldermap(int Lng) {

            }

            @Override
            public void onMapPopupWindowClickStreet() {

            }

            @Override
            public void onMapPopupWindowSongjian() {

            }

            @Override
            public void onMapPopupWindowCliZhiying() {

            }
        });
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The same LayoutParams object that was dimmed is reset to full opacity, whichever
                // button closed the popup.
                lp.alpha = 1f;//消失时改透明度
                getWindow().setAttributes(lp);
            }

        });


    }

    /**
     * Other screens can post a chosen product line; the label and filter are updated and the
     * markers reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AgricuturalMapLinesModel event) {

        tvAgriculturalMapType.setText(event.getLineName());
        lineNum = event.getLineNum();
        getDistributorStore();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The AMap SDK needs each of these lifecycle calls forwarded to keep the map's rendering
        // and resources in step with the activity.
        mMyMapView.onResume();//此方法必须重写
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMyMapView.onPause();//此方法必须重写
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMyMapView.onSaveInstanceState(outState);//此方法必须重写
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMyMapView.onDestroy();//在Activity的生命周期中调用地图的生命周期

        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }


}
