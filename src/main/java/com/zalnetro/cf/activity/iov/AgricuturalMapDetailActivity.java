/*
 * Displays one warehouse's circular fence and the machines inside it on an AMap 2D map, with a
 * product-line filter and a bottom panel for the tapped machine. Intent extras supply the store
 * id, store name, line label and line number; initView wires the map listeners and a main-thread
 * Handler, then requests the store's machines. Network callbacks parse JSON into model fields and
 * post a message code, and the Handler draws the fence circle, a center marker and one marker per
 * machine, recording each marker with its machine in machinesMap. Marker taps read that map to
 * swap icons, fill the panel and start a reverse geocode that later fills the address line.
 * Leaving posts the current line label and number on EventBus before finishing.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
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
import com.zalnetro.cf.eventmodel.AgricuturalMapLinesModel;
import com.zalnetro.cf.model.AgricuturalMapDetailModel;
import com.zalnetro.cf.model.MachineTypeModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.MachineTypeSelector;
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
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

//仓库围栏内农机分布详情
public class AgricuturalMapDetailActivity extends BaseActivity implements AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener, AMap.InfoWindowAdapter {


    /**
     * Its lifecycle is driven by the activity's own lifecycle methods below, and its getMap
     * supplies mAMap.
     */
    @BindView(R.id.myMapView)
    MapView mMyMapView;
    @BindView(R.id.tv_ag_map_detail_location)
    TextView tvAgMapDetailLocation;//定位地址
    @BindView(R.id.tv_ag_map_detail_type)
    TextView tvAgMapDetailType;//产品线选择器
    @BindView(R.id.tv_ag_map_detail_model)
    TextView tvAgMapDetailModel;
    @BindView(R.id.tv_ag_map_detail_number)
    TextView tvAgMapDetailNumber;
    /**
     * Shows sold or in-stock text, chosen by whether the tapped machine's status equals 6.
     */
    @BindView(R.id.tv_ag_map_detail_status)
    TextView tvStatus;
    @BindView(R.id.iv_ag_map_detail_tractor)
    CircleImageView ivAgMapDetailTractor;//拖拉机
    @BindView(R.id.tv_ag_map_detail_dispose)
    TextView tvAgMapDetailDispose;//处置
    @BindView(R.id.ll_ag_map_detail_info)
    LinearLayout llAgMapDetailInfo;//地址信息+设备信息
    @BindView(R.id.ll_ag_map_detail_bottom)
    RelativeLayout llAgMapDetailBottom;//地址信息+车辆号码图标
    @BindView(R.id.iv_ag_map_detail_delete)
    ImageView ivDelete;

    //判断无数据显示页
    @BindView(R.id.include_ag_map_detail_nodata)
    LinearLayout noData;
    @BindView(R.id.statpic)
    ImageView statpic;
    /**
     * Message codes posted from the network callbacks so that all view updates run in the
     * Handler's handleMessage.
     */
    private static final int GET_MACHINES_SUCCESS = 1;
    private static final int GET_MACHINES_FAIL = 2;
    private static final int GET_MACHINETYPE_SUCCESS = 3;
    /**
     * Zoom level handed to circle when the camera is moved onto the fence.
     */
    private int level = 12;
    private AgricuturalMapDetailModel agricuturalMapDetailModel;
    /**
     * Product-line label shown in the selector text view and posted back on EventBus when leaving.
     */
    private String type = "";
    /**
     * Product-line filter sent as the line_nums query value; the selector sets it to an empty
     * string when position 0 is chosen.
     */
    private String lineNum = "";
    private String storeId;
    private String storeName;
    /**
     * Bar code of the most recently tapped machine, handed to VehicleDetailsActivity by the
     * dispose action; it stays null until a machine marker is tapped.
     */
    private String barCode;
    /**
     * Machine count appended to the store name in the center marker's info window.
     */
    private int imeiCount;

    private AMap mAMap;
    private UiSettings mUiSettings;
    private CameraUpdate mCameraUpdate;
    /**
     * Holds the marker most recently added by creatEle; the Handler reads it right after each
     * creatEle call to key machinesMap.
     */
    private Marker marker;
    //地址解析
    private GeocodeSearch mGeocodeSearch;
    //产品线
    private MachineTypeModel mMachineTypeModel;
    private MachineTypeSelector machineTypeSelector;
    /**
     * Cached product lines; when non-empty, tapping the type selector opens it without a new
     * request.
     */
    private List<MachineTypeModel.BodyBean.ResultListBean> mResultListBeans;

    //Marker Map
    private Map<Marker, AgricuturalMapDetailModel.BodyBean.ResultBean.MachinesBean> machinesMap;//marker-bean

    /**
     * Created in initView on the main thread, so its messages are handled there.
     */
    Handler handler;

    @Override
    protected void initIntentData() {
        // If there is no intent, storeId and storeName stay null while type and lineNum keep their
        // empty-string defaults.
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra("storeId");
            type = intent.getStringExtra("type");
            lineNum = intent.getStringExtra("lineNum");
            storeName = intent.getStringExtra("storeName");
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agricutural_map_detail);
        ButterKnife.bind(this);

        tvAgMapDetailType.setText(type);
        mResultListBeans = new ArrayList<>();
        machinesMap = new HashMap<>();
        //地图控件生命周期
        mMyMapView.onCreate(savedInstanceState);
        mMyMapView.onResume();
        //高德地图
        if (mAMap == null) {
            mAMap = mMyMapView.getMap();
            mUiSettings = mAMap.getUiSettings();
        }

        mUiSettings.setScaleControlsEnabled(true);
        mAMap.setOnMapLoadedListener(this);//监听地图加载完成
        mAMap.setInfoWindowAdapter(this);//设置自定义InfoWindow样式
        //点击农机marker，高亮图标并显示底部信息
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口，返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                String currentMarkerId = marker.getId();
                AgricuturalMapDetailModel.BodyBean.ResultBean.MachinesBean machinesBean = null;
                for (Map.Entry<Marker, AgricuturalMapDetailModel.BodyBean.ResultBean.MachinesBean> entry : machinesMap.entrySet()) {//每个元素唯一
                    Marker marker1 = entry.getKey();
                    if (currentMarkerId.equals(marker1.getId())) {
                        machinesBean = machinesMap.get(marker1);
                        // The matched entry's status decides between the orange and plain selected
                        // icons.
                        if (machinesMap.get(marker1).getStatus() == 6) {//改变当前图标
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iv_small_nongji_orange_select)));
                        } else {
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iv_small_nongji_select)));
                        }
                    } else {//改变其他marker图标
                        if (machinesMap.get(marker1).getStatus() == 6) {
                            marker1.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iv_small_nongji_orange)));
                        } else {
                            marker1.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iv_small_nongji)));
                        }

                    }
                }
                //仓库中心点marker没有对应的农机
                if (machinesBean == null) {
                    // Returning false lets the map apply its default handling, so the store center
                    // marker keeps its info window.
                    return false;
                }
                // Kept so the dispose button can open this machine's details.
                barCode = machinesBean.getBar_code();
                if (machinesBean.getStatus() == 6) {
                    tvStatus.setText("已销售");
                } else {
                    tvStatus.setText("在库中");
                }
                InitMachineImageUtils.initMachineView(ivAgMapDetailTractor, machinesBean.getLine_num());
                InitMachineImageUtils.machineModel(tvAgMapDetailModel, machinesBean.getModel_name());
                InitMachineImageUtils.machineCode(AgricuturalMapDetailActivity.this, tvAgMapDetailNumber, machinesBean.getFactory_num());
                // The lookup is asynchronous; the address text changes only when
                // onRegeocodeSearched runs.
                getAddressByLatlng(machinesBean.getLat(), machinesBean.getLon());

                llAgMapDetailBottom.setVisibility(View.VISIBLE);
                // Returning true stops the map from also opening an info window for the machine
                // marker.
                return true;//返回true屏蔽信息框Infowindow的弹窗
            }
        });
        //点击地图
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });

        //地址解析
        mGeocodeSearch = new GeocodeSearch(this);
        // Registers this activity so onRegeocodeSearched receives the reverse geocode results.
        mGeocodeSearch.setOnGeocodeSearchListener(this);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
                switch (msg.what) {
                    case GET_MACHINES_SUCCESS: {
                        noData.setVisibility(View.GONE);
                        mMyMapView.setVisibility(View.VISIBLE);
                        tvAgMapDetailType.setVisibility(View.VISIBLE);

                        // Without a body or result there is no fence to draw, so only a toast is
                        // shown and the camera is not moved.
                        if (agricuturalMapDetailModel.getBody() != null && agricuturalMapDetailModel.getBody().getResult() != null) {
                            double lat = agricuturalMapDetailModel.getBody().getResult().getLat();
                            double lon = agricuturalMapDetailModel.getBody().getResult().getLon();
                            // The radius is passed on as text and parsed back to an int in circle,
                            // e.g. 500 becomes "500" and then 500.
                            String radius = String.valueOf(agricuturalMapDetailModel.getBody().getResult().getRadius());
                            if (agricuturalMapDetailModel.getBody().getResult().getMachines() != null && agricuturalMapDetailModel.getBody().getResult().getMachines().size() > 0) {
                                // Counted before circle runs, because circle opens the center info
                                // window and render reads imeiCount at that moment.
                                imeiCount = agricuturalMapDetailModel.getBody().getResult().getMachines().size();

                            } else {
                                imeiCount = 0;
                            }
                            circle(lat, lon, radius, level);
                        } else {
                            // Toast text says the store has no fence set.
                            ToastUtils.showLongToast(AgricuturalMapDetailActivity.this, "该仓库未设置围栏");
                        }

                        //Marker
                        if (agricuturalMapDetailModel.getBody() != null && agricuturalMapDetailModel.getBody().getResult() != null && agricuturalMapDetailModel.getBody().getResult().getMachines() != null && agricuturalMapDetailModel.getBody().getResult().getMachines().size() > 0) {
                            List<AgricuturalMapDetailModel.BodyBean.ResultBean.MachinesBean> mlist = agricuturalMapDetailModel.getBody().getResult().getMachines();
                            // Old markers were removed from the map by mAMap.clear in
                            // getStatisticsStoreMachines, so their stale keys are dropped here
                            // too.
                            machinesMap.clear();
                            for (int i = 0; i < mlist.size(); i++) {
                                int machineIcon;
                                if (mlist.get(i).getStatus() == 6) {//已销售，橘黄色图标
                                    machineIcon = R.drawable.iv_small_nongji_orange;
                                } else {
                                    machineIcon = R.drawable.iv_small_nongji;
                                }
                                // creatEle must run first: it replaces the marker field, which the
                                // next line pairs with this machine.
                                creatEle(mlist.get(i).getLat(), mlist.get(i).getLon(), machineIcon);
                                machinesMap.put(marker, mlist.get(i));
                            }
                        } else {
                            // Toast text says the fence contains no machines.
                            ToastUtils.showLongToast(AgricuturalMapDetailActivity.this, "该围栏没有农机");
                        }
                        // Closes the progress dialog opened by doHttpRequestThreeServices.
                        mDialogUtils.dialogDismiss();
                    }
                    break;
                    case GET_MACHINETYPE_SUCCESS: {
                        mDialogUtils.dialogDismiss();
                        // Reached after the product lines are fetched, so the selector opens with
                        // the freshly filled list.
                        showSelector();
                    }
                    break;

                    case GET_MACHINES_FAIL: {
                        // Swaps to the no-data page with the network image and hides the map, the
                        // line label and the bottom panel.
                        noData.setVisibility(View.VISIBLE);
                        statpic.setBackgroundResource(R.drawable.wifi);
                        mMyMapView.setVisibility(View.GONE);
                        tvAgMapDetailType.setVisibility(View.GONE);
                        llAgMapDetailBottom.setVisibility(View.GONE);
                        mDialogUtils.dialogDismiss();
                    }
                    break;
                }
            }
        };
        // First load of the fence and machines once the map and Handler exist.
        getStatisticsStoreMachines();
    }

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // Opens the progress dialog; each Handler branch closes it again.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.example:3589/fleet_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String result) {
                // The request is identified by a substring of its path, so both request kinds
                // share one callback.
                if (url.contains("machineFlow/getStatisticsStoreMachines.do?")) {
                    agricuturalMapDetailModel = gson.fromJson(result, AgricuturalMapDetailModel.class);
                    handler.sendEmptyMessage(GET_MACHINES_SUCCESS);
                } else if (url.contains("machineModel/getMachineModels.do?")) {
                    // Cleared before adding so that a repeated fetch does not duplicate the
                    // product lines.
                    mResultListBeans.clear();
                    mMachineTypeModel = gson.fromJson(result, MachineTypeModel.class);
                    mResultListBeans.addAll(mMachineTypeModel.getBody().getResultList());
                    handler.sendEmptyMessage(GET_MACHINETYPE_SUCCESS);
                }
            }

            @Override
            public void onError(String error) {
                // Only a failed machine request switches to the no-data page; other failures just
                // show the error text.
                if (url.contains("machineFlow/getStatisticsStoreMachines.do?")) {
                    onUiThreadToast(error);
                    handler.sendEmptyMessage(GET_MACHINES_FAIL);
                } else {
                    onUiThreadToast(error);
                }
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry all activities are removed before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(AgricuturalMapDetailActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    @OnClick({R.id.iv_ag_map_detail_back, R.id.tv_ag_map_detail_dispose, R.id.tv_ag_map_detail_type, R.id.refresh, R.id.iv_ag_map_detail_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ag_map_detail_back:
                handleBack();
                break;
            case R.id.refresh:
                handleRefresh();
                break;
            case R.id.tv_ag_map_detail_type://产品线选择器
                handleType();
                break;
            case R.id.tv_ag_map_detail_dispose://处置
                handleDispose();
                break;
            case R.id.iv_ag_map_detail_delete:
                handleDelete();
                break;
            default:
                break;
        }
    }

    private void handleBack() {
        // Both the back icon and the hardware back button come through here, so the caller always
        // receives the label and line number that are current when leaving.
        EventBus.getDefault().post(new AgricuturalMapLinesModel(tvAgMapDetailType.getText().toString(), lineNum));
        finish();
    }

    private void handleRefresh() {
        // Clears the map and reloads with the current storeId and lineNum.
        getStatisticsStoreMachines();
    }

    private void handleType() {
        if (mResultListBeans != null && mResultListBeans.size() > 0) {
            showSelector();
        } else {
            // The body is null; a successful reply fills mResultListBeans and leads to
            // showSelector through GET_MACHINETYPE_SUCCESS.
            doHttpRequestThreeServices("machineModel/getMachineModels.do?", null);
        }
    }

    private void handleDispose() {
        Intent sb = new Intent();
        sb.setClass(this, VehicleDetailsActivity.class);
        // barCode is whatever the last marker tap stored.
        sb.putExtra("barCode", barCode);
        startActivity(sb);
    }

    private void handleDelete() {
        // Hides the panel and returns every machine marker to its unselected icon, orange for
        // status 6.
        llAgMapDetailBottom.setVisibility(View.GONE);
        for (Map.Entry<Marker, AgricuturalMapDetailModel.BodyBean.ResultBean.MachinesBean> entry : machinesMap.entrySet()) {//每个元素唯一
            Marker currentMarker = entry.getKey();
            if (machinesMap.get(currentMarker).getStatus() == 6) {//已销售，橘黄色
                currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iv_small_nongji_orange)));
            } else {
                currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iv_small_nongji)));
            }
        }
    }

    private void showSelector() {
        // Reuses the existing selector and hands it the current list; otherwise a new one is built
        // once from mMachineTypeModel.
        if (machineTypeSelector != null) {
            machineTypeSelector.changeMachineLineData(mResultListBeans, "确定", 13);
            machineTypeSelector.setTitle("选择产品线");
            machineTypeSelector.show();
        } else {
            machineTypeSelector = new MachineTypeSelector(this, new MachineTypeSelector.ResultHandler() {
                @Override
                public void handle(String lineName, int postion, int value) {
                    tvAgMapDetailType.setText(lineName);
                    // Position 0 maps to an empty filter; any other position p reads list index p
                    // - 1, e.g. position 2 uses the number of the second cached line.
                    if (postion == 0) {
                        lineNum = "";
                    } else {
                        lineNum = String.valueOf(mResultListBeans.get(postion - 1).getNumber());
                    }
                    // The panel is hidden because the reload removes the marker it described.
                    llAgMapDetailBottom.setVisibility(View.GONE);
                    getStatisticsStoreMachines();
                }

                @Override
                public void handleFaulire(String time, int position) {

                }
            }, mMachineTypeModel, 13);
            machineTypeSelector.setTitle("选择产品线");
            machineTypeSelector.show();
        }
    }

    @Override
    public void onMapLoaded() {
    }

    //获取仓库以及仓库下的设备
    private void getStatisticsStoreMachines() {
        // Removes every circle and marker first, so a reload or a line change never stacks
        // overlays; e.g. storeId "7" with an empty lineNum requests store_id=7&line_nums=.
        mAMap.clear();
        doHttpRequestThreeServices("machineFlow/getStatisticsStoreMachines.do?store_id=" + storeId + "&line_nums=" + lineNum, null);
    }

    //地址解析
    private void getAddressByLatlng(double lat, double lon) {
        //latLonPoint参数表示一个Latlng(第一个参数表示纬度，第二个参数表示经度)，第二参数表示范围多少米，GeocodeSearch.AMAP表示是国测局坐标系还是GPS原生坐标系
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        // Searches within 250 meters of the point and treats the coordinates as AMap's own
        // coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 250f, GeocodeSearch.AMAP);
        //异步获取地址,设置回调监听，响应后onRegeocodeSearched()
        mGeocodeSearch.getFromLocationAsyn(query);
    }


    //添加圆形覆盖物（电子围栏）
    public void circle(double lat, double lon, String radius, int level) {
        LatLng latLng = new LatLng(lat, lon);
        // Draws the fence as a filled circle whose radius in meters is parsed from the text
        // argument.
        mAMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(Integer.parseInt(radius))
                .strokeColor(Const.STROKE_COLOR_BLUE)
                .fillColor(Const.FILL_COLOR_BLUE)
                .strokeWidth(5));
        //添加圆中心marker
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .title(storeName)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.iv_circle_center_drop)));

        // This local variable shadows the field, so the center marker is never added to
        // machinesMap; showInfoWindow makes the map call getInfoWindow, and through it render.
        Marker marker = mAMap.addMarker(markerOptions);
        marker.showInfoWindow();//显示信息窗口
        //视角偏移角度是0，倾斜角度是30度
        //参数依次为：地理中心，缩放级别，地图倾斜角，视角偏移角
        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, level, 30, 0));
        // Moves without animation to the fence center at the given zoom, tilted 30 degrees, with
        // no rotation.
        mAMap.moveCamera(mCameraUpdate);

    }

    //创建ele坐标点
    private void creatEle(double lat, double lon, int iv_small_nongji) {
        LatLng latLng = new LatLng(lat, lon);
        //添加marker
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), iv_small_nongji)));
        // Writes the field rather than returning the marker, which the Handler depends on to pair
        // it with its machine.
        marker = mAMap.addMarker(markerOptions);
    }

    /*-----------------地图API调用方法---------------------*/
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mMyMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
        mMyMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMyMapView.onSaveInstanceState(outState);

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMyMapView.onDestroy();

    }

    /*--------------------地址解析----------------------*/
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A null result leaves the previous address text in place.
        if (regeocodeResult == null) {
            return;
        }
        tvAgMapDetailLocation.setText("定位地址：" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 手机返回按钮
     */
    @Override
    public void onBackPressed() {
        // Routed through handleBack so the line selection is posted before finishing.
        handleBack();
    }

    //自定义显示仓库名称及农机数量的信息框
    @Override
    public View getInfoWindow(Marker marker) {

        // Inflated once and reused; render rewrites its text on every call, so the shown count
        // follows imeiCount.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(
                    R.layout.item_store_name_infowindow, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }
    @Override
    public View getInfoContents(Marker marker) {
        // Returning null is fine because getInfoWindow already supplies the whole window view.
        return null;
    }
    View infoWindow = null;
    //添加内容
    public void render(Marker marker, View view) {
        TextView tv_item_store_infowindow = (TextView) view.findViewById(R.id.tv_item_store_infowindow);
        // Name and count are joined without a separator, e.g. "North" and 3 give "North3"; the
        // first span colors indices 0 to 5 and the second colors index 5 to 6.
        String storeNameImeiCount = storeName + imeiCount;
        SpannableStringBuilder style = new SpannableStringBuilder(storeNameImeiCount);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.agricutural_map_detail_store_name)), 0, storeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.agricutural_map_detail_imei_count)), storeName.length(), storeNameImeiCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_item_store_infowindow.setText(style);
    }


}
