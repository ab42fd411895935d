/*
 * Shows farm machines, service stations, distributors or service persons (三包员) near a center point
 * on an AMap map, with a detail panel for the tapped marker. A one-shot location fix or a tap on
 * the map sets the center. The handler then calls searchByType, which sends a query for the
 * current searchType through doHttpRequestThreeServices. The reply JSON goes into resultJson, and
 * the handler's list branch redraws the circle and one marker per record, storing each
 * marker-to-record pair in that type's map. The marker click listener looks the tapped marker up
 * in that map to fill one of four bottom panels. Network and location callbacks reach the views
 * only through handler message codes.
 */
package com.zalnetro.cf.activity.iov;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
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
import com.zalnetro.cf.model.MachineTypeModel;
import com.zalnetro.cf.model.NearbyDistributorModel;
import com.zalnetro.cf.model.NearbyMachineModel;
import com.zalnetro.cf.model.NearbyServicePersonModel;
import com.zalnetro.cf.model.NearbyServiceStationModel;
import com.zalnetro.cf.ui.CircleImageView;
import com.zalnetro.cf.ui.MachineTypeSelector;
import com.zalnetro.cf.ui.MapSelectPopup;
import com.zalnetro.cf.ui.timeselector.Utils.TextUtil;
import com.zalnetro.cf.utils.Const;
import com.zalnetro.cf.utils.GaodeErrCode;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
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
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 附近页面
 */
public class NearByActivity extends BaseActivity implements AMap.OnMapLoadedListener
        , GeocodeSearch.OnGeocodeSearchListener {
    /**
     * These views are bound by ButterKnife.bind in initView and stay null until that call, so any
     * code that touches them must run after it.
     */
    @BindView(R.id.myMapView)
    MapView          mMyMapView;
    /**
     * Placeholder layout that replaces the map when a location fix fails; the failure branch also
     * gives statpic the wifi drawable.
     */
    @BindView(R.id.include_nearby_nodata)
    LinearLayout     noData;
    @BindView(R.id.iv_nearby_nongji_tractor)
    CircleImageView  ivNearbyNongjiTractor;
    @BindView(R.id.tv_nearby_type)
    TextView         tvNearbyType;
    @BindView(R.id.statpic)
    ImageView        statpic;
    @BindView(R.id.iv_nearby_nongji_delete)
    ImageView        ivNongjiDelete;
    @BindView(R.id.tv_nearby_nongji_status)
    TextView         tvNearbyNongjiStatus;
    @BindView(R.id.tv_nearby_nongji_model)
    TextView         tvNearbyNongjiModel;
    @BindView(R.id.tv_nearby_nongji_number)
    TextView         tvNearbyNongjiNumber;
    @BindView(R.id.tv_nearby_nongji_location)
    TextView         tvNearbyNongjiLocation;
    /**
     * Product-line filter button. handleNongji makes it visible and clickable, and the other three
     * type setters make it invisible and unclickable, so it only works while machines are listed.
     */
    @BindView(R.id.iv_nearby_machineline)
    ImageView        ivNearbyMachineLine;
    @BindView(R.id.iv_nearby_fuwuzhan_delete)
    ImageView        ivFuwuzhanDelete;
    @BindView(R.id.tv_nearby_fuwuzhan_title)
    TextView         tvNearbyFuwuzhanTitle;
    @BindView(R.id.tv_nearby_fuwuzhan_distance)
    TextView         tvNearbyFuwuzhanDistance;
    @BindView(R.id.rb_nearby_fuwuzhan)
    RatingBar        rbNearbyFuwuzhan;
    @BindView(R.id.tv_nearby_fuwuzhan_boss)
    TextView         tvNearbyFuwuzhanBoss;
    @BindView(R.id.tv_nearby_fuwuzhan_tel)
    TextView         tvNearbyFuwuzhanTel;
    @BindView(R.id.tv_nearby_fuwuzhan_address)
    TextView         tvNearbyFuwuzhanAddress;
    @BindView(R.id.iv_nearby_jingxiaoshang_delete)
    ImageView        ivJingxiaoshangDelete;
    @BindView(R.id.tv_nearby_jingxiaoshang_title)
    TextView         tvNearbyJingxiaoshangTitle;
    @BindView(R.id.tv_nearby_jingxiaoshang_distance)
    TextView         tvNearbyJingxiaoshangDistance;
    @BindView(R.id.rb_nearby_jingxiaoshang)
    RatingBar        rbNearbyJingxiaoshang;
    @BindView(R.id.tv_nearby_jingxiaoshang_boss)
    TextView         tvNearbyJingxiaoshangBoss;
    @BindView(R.id.tv_nearby_jingxiaoshang_tel)
    TextView         tvNearbyJingxiaoshangTel;
    @BindView(R.id.tv_nearby_jingxiaoshang_address)
    TextView         tvNearbyJingxiaoshangAddress;
    @BindView(R.id.iv_nearby_sanbaoyuan_delete)
    ImageView        ivSanbaoyuanDelete;
    @BindView(R.id.tv_nearby_sanbaoyuan_title)
    TextView         tvNearbySanbaoyuanTitle;
    @BindView(R.id.tv_nearby_sanbaoyuan_company)
    TextView         tvNearbySanbaoyuanCompany;
    @BindView(R.id.rb_nearby_sanbaoyuan)
    RatingBar        rbNearbySanbaoyuan;
    @BindView(R.id.tv_nearby_sanbaoyuan_tel)
    TextView         tvNearbySanbaoyuanTel;
    @BindView(R.id.tv_nearby_sanbaoyuan_appraise)
    TextView         tvNearbySanbaoyuanAppraise;
    /**
     * The four bottom panels, one per search type. The marker listener shows one and hides the
     * other three, and goneBottom hides all four, so at most one is visible at a time.
     */
    @BindView(R.id.rl_nearby_nongji_bottom)
    RelativeLayout   rlNearbyNongjiBottom;
    @BindView(R.id.rl_nearby_fuwuzhan_bottom)
    RelativeLayout   rlNearbyFuwuzhanBottom;
    @BindView(R.id.rl_nearby_jingxiaoshang_bottom)
    RelativeLayout   rlNearbyJingxiaoshangBottom;
    @BindView(R.id.rl_nearby_sanbaoyuan_bottom)
    RelativeLayout   rlNearbySanbaoyuanBottom;
    /**
     * Created at the end of initView with this activity as its listener. getAddressByLatlng sends
     * queries through it, and onRegeocodeSearched receives the answers.
     */
    private GeocodeSearch       mGeocodeSearch;
    /**
     * Rebuilt on every getLocation call with high accuracy and single-fix mode, then handed to the
     * new client.
     */
    public  AMapLocationClientOption mLocationOption = null;
    /**
     * Current location client. getLocation destroys any earlier one before creating a new one, and
     * onDestroy releases it and clears the field.
     */
    public  AMapLocationClient       mLocationClient;
    public  AMapLocationListener     mLocationListener;
    /**
     * Center of the current search. A location fix or a map tap sets it, searchByType sends it as
     * longitude and latitude, and circle draws around it.
     */
    private double  currentLatitude; //当前纬度
    private double  currentLongitude; // 当前经度
    /**
     * Device position from the last successful fix; map taps do not change it. Station and
     * distributor distances are measured from here, and a value of 0 (before any fix or after a
     * failed one) hides those distances.
     */
    private double  mLatitude; //应用纬度
    private double  mLongitude; // 应用经度
    /**
     * Search radius in meters, used as the drawn circle's radius. For example, 100000 draws a 100
     * km circle.
     */
    private int     radius     = 100000; // 半径
    /**
     * Set in initView as radius / 1000 (100000 / 1000 = 100) and sent as the distance parameter of
     * every nearby query.
     */
    private int     kiloRadius; // 千米
    /**
     * Camera zoom that circle passes to CameraPosition when it recenters the map.
     */
    private int     level      = 9; // 级别
    /**
     * Last marker added by creatEle. The handler reads it right after each creatEle call to key
     * that record, so the two calls must stay paired.
     */
    private Marker  marker;
    /**
     * Map controller, taken once from the MapView in initView.
     */
    private AMap          mAMap;
    private CameraUpdate  mCameraUpdate;
    // 地图ui设置对象
    private UiSettings    mUiSettings;
    /**
     * Marker-to-record maps, one per type. The handler fills them after a non-empty list reply;
     * the marker listener reads them to find the tapped record, and the panel-close handlers read
     * them to reset icons.
     */
    private Map<Marker, NearbyMachineModel.BodyBean.ResultBean>         machineMap;
    private Map<Marker, NearbyServiceStationModel.BodyBean.ResultBean>  serviceStationMap;
    private Map<Marker, NearbyDistributorModel.BodyBean.ResultBean>     distributorMap;
    private Map<Marker, NearbyServicePersonModel.BodyBean.ResultBean>   servicePersonMap;
    /**
     * Parsed nearby-list replies, replaced on each GET_DATA_LIST_SUCCESS for the type that was
     * current then.
     */
    private NearbyMachineModel              nearbyMachineModel;
    private NearbyServiceStationModel       nearbyServiceStationModel;
    private NearbyDistributorModel          nearbyDistributorModel;
    private NearbyServicePersonModel        nearbyServicePersonModel;
    /**
     * 标注类型
     */
    private String             searchType  = "";
    /**
     * Bar code of the machine last shown in the machine panel. handleNongjiDispose passes it on as
     * the "barCode" extra.
     */
    private String             barCode; //设备条形码
    /**
     * Raw body of the last nearby-list reply. The HTTP callback writes it, and the handler parses
     * it according to searchType at the moment the message is handled.
     */
    private String             resultJson  = "";
    /**
     * 渠道接口的数据
     */
    private List<MachineTypeModel.BodyBean.ResultListBean> mResultListBeans;
    /**
     * 请求code
     */
    private static final int GET_LOCATION_SUCCESS = 1; //高德地图回调消息
    /**
     * Handler codes. Failure hides the map and shows the placeholder, list success draws markers
     * from resultJson, and machine-type success opens the product-line selector.
     */
    private static final int GET_LOCATION_FAIL = 2;
    private static final int GET_DATA_LIST_SUCCESS = 3;
    private static final int GET_MACHINETYPE_SUCCESS = 4;//渠道接口
    /**
     * Parsed product-line reply, also given to the selector when it is first built.
     */
    private MachineTypeModel mMachineTypeModel;
    /**
     * Built on the first showSelector call and reused on later calls, with its data refreshed each
     * time.
     */
    private MachineTypeSelector machineTypeSelector;
    /**
     * Appended as line_num to all four nearby queries; "" means no product-line filter.
     * handleNongji resets it and the selector sets it.
     */
    private String lineNum = "";//渠道编号
    /**
     * Type picker, rebuilt each time the type label is tapped.
     */
    private MapSelectPopup mMapSelectPopup;
    @Override
    protected void initIntentData() {
    }

    /**
     * Builds the screen in order: bind the views, select the machine type (this uses bound views,
     * so it must follow bind), derive kiloRadius, create the marker maps, start the map and its
     * listeners, create the geocoder, and finally ask for a location fix, which starts the first
     * search.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nearby);
        ButterKnife.bind(NearByActivity.this);
        handleNongji();
        kiloRadius = radius / 1000;
        machineMap = new HashMap<>();
        serviceStationMap = new HashMap<>();
        distributorMap = new HashMap<>();
        servicePersonMap = new HashMap<>();
        mResultListBeans = new ArrayList<MachineTypeModel.BodyBean.ResultListBean>();
        // The MapView needs onCreate before getMap below can return its map.
        mMyMapView.onCreate(savedInstanceState);
        mMyMapView.onSaveInstanceState(savedInstanceState);
        //必须重写Activity的onResume(), onPause(), onSaveInstanceState(), onDestroy()
        //方法, 并且各方法必须调用MapView的相关方法
        mMyMapView.onResume();
        // Keeps a single AMap and UiSettings pair. mUiSettings is only assigned inside this check,
        // which always runs here because mAMap starts out null.
        if (mAMap == null) {
            mAMap = mMyMapView.getMap();
            //获取地图ui设置对象
            mUiSettings = mAMap.getUiSettings();
        }
        //显示比例尺
        mUiSettings.setScaleControlsEnabled(true);
        mAMap.setOnMapLoadedListener(this);
        // A tap moves the search center to the tapped point. Only currentLatitude and
        // currentLongitude change, so panel distances are still measured from the device position.
        // The location-success message then reruns searchByType.
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onMapClick(LatLng latLng) {
                // The handler dismisses this dialog once the list reply has been drawn.
                mDialogUtils.dialogShow();
                currentLatitude = latLng.latitude;
                currentLongitude = latLng.longitude;
                Log.i("NearByActivity", "纬度->" + currentLatitude);
                Log.i("NearByActivity", "经度->" + currentLongitude);
                handler.sendEmptyMessage(GET_LOCATION_SUCCESS);
            }
        });
        //设置marker点击事件监听
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                NearbyMachineModel.BodyBean.ResultBean machine = null;
                NearbyServiceStationModel.BodyBean.ResultBean serviceStation = null;
                NearbyDistributorModel.BodyBean.ResultBean distributor = null;
                NearbyServicePersonModel.BodyBean.ResultBean servicePerson = null;
                String currentMarkerId = marker.getId();
                if (searchType.equals("农机")) {
                    for (Map.Entry<Marker, NearbyMachineModel.BodyBean.ResultBean> entry : machineMap.entrySet()) {
                        Marker eachMarker = entry.getKey();
                        if (currentMarkerId.equals(eachMarker.getId())) {
                            machine = machineMap.get(eachMarker);
                            // Status 6, shown below as "已销售", uses the orange icon pair; any other
                            // status uses the default pair, both for the selected and the
                            // unselected icon.
                            if (machineMap.get(eachMarker).getStatus() == 6) {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.iv_small_nongji_orange_select)));
                            } else {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.iv_small_nongji_select)));
                            }
                        } else {
                            if (machineMap.get(eachMarker).getStatus() == 6) {
                                eachMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.iv_small_nongji_orange)));
                            } else {
                                eachMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.iv_small_nongji)));
                            }
                        }
                    }
                    // 点击的不是数据标注（如中心点标注）
                    if (machine == null) {
                        return true;
                    }
                    // Kept so the dispose button can open the detail screen for this machine.
                    barCode = machine.getBar_code();
                    if (machine.getStatus() == 6) {
                        tvNearbyNongjiStatus.setText("已销售");
                    } else {
                        tvNearbyNongjiStatus.setText("在库中");
                    }
                    tvNearbyNongjiModel.setText("产品型号：" + machine.getModel_name());
                    tvNearbyNongjiNumber.setText("出厂编号：" + machine.getFactory_num());
                    // The location line is filled later, when onRegeocodeSearched receives the
                    // answer.
                    getAddressByLatlng(machine.getLat(), machine.getLon());
                    // Only the machine panel is shown; the other three are hidden, keeping at most
                    // one panel visible.
                    rlNearbyNongjiBottom.setVisibility(View.VISIBLE);
                    rlNearbyFuwuzhanBottom.setVisibility(View.GONE);
                    rlNearbyJingxiaoshangBottom.setVisibility(View.GONE);
                    rlNearbySanbaoyuanBottom.setVisibility(View.GONE);
                } else if (searchType.equals("服务站")) {
                    for (Map.Entry<Marker, NearbyServiceStationModel.BodyBean.ResultBean> entry : serviceStationMap.entrySet()) {
                        Marker eachMarker = entry.getKey();
                        if (currentMarkerId.equals(eachMarker.getId())) {
                            serviceStation = serviceStationMap.get(eachMarker);
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.iv_nearby_fuwuzhan_select)));
                        } else {
                            eachMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.iv_nearby_fuwuzhan_small)));
                        }
                    }
                    if (serviceStation == null) {
                        return true;
                    }
                    // getLevel must hold an integer string; Integer.parseInt throws
                    // NumberFormatException for anything else, including null.
                    setRatingBar(rbNearbyFuwuzhan, Integer.parseInt(serviceStation.getLevel()));
                    // An empty company name falls back to the type label as the title.
                    if (TextUtil.isEmpty(serviceStation.getCompany())) {
                        tvNearbyFuwuzhanTitle.setText("服务站");
                    } else {
                        tvNearbyFuwuzhanTitle.setText(serviceStation.getCompany());
                    }
                    tvNearbyFuwuzhanBoss.setText("老板：" + serviceStation.getUser_name());
                    tvNearbyFuwuzhanTel.setText("联系电话：" + serviceStation.getMobile());
                    tvNearbyFuwuzhanAddress.setText("地址:" + serviceStation.getAddress());
                    // A distance is shown only when a device fix exists. A failed fix sets both
                    // coordinates to 0, which hides the line.
                    if (mLatitude != 0 && mLongitude != 0) {
                        LatLng p1 = new LatLng(serviceStation.getLat(), serviceStation.getLon());
                        LatLng p2 = new LatLng(mLatitude, mLongitude);
                        // calculateLineDistance returns meters. Dividing by 1000, multiplying by
                        // 100, rounding and dividing by 100.0 gives kilometers to two decimals:
                        // 12346 m → 12.346 → 1234.6 → 1235 → 12.35 km.
                        double distance = Math.round(AMapUtils.calculateLineDistance(p1, p2) / 1000f * 100) / 100.0;
                        tvNearbyFuwuzhanDistance.setVisibility(View.VISIBLE);
                        tvNearbyFuwuzhanDistance.setText(distance + "km");
                    } else {
                        tvNearbyFuwuzhanDistance.setVisibility(View.GONE);
                    }
                    rlNearbyNongjiBottom.setVisibility(View.GONE);
                    rlNearbyFuwuzhanBottom.setVisibility(View.VISIBLE);
                    rlNearbyJingxiaoshangBottom.setVisibility(View.GONE);
                    rlNearbySanbaoyuanBottom.setVisibility(View.GONE);
                } else if (searchType.equals("经销商")) {
                    for (Map.Entry<Marker, NearbyDistributorModel.BodyBean.ResultBean> entry : distributorMap.entrySet()) {
                        Marker eachMarker = entry.getKey();
                        if (currentMarkerId.equals(eachMarker.getId())) {
                            distributor = distributorMap.get(eachMarker);
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.iv_nearby_jingxiaoshang_select)));
                        } else {
                            eachMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.iv_nearby_jingxiaoshang_small)));
                        }
                    }
                    if (distributor == null) {
                        return true;
                    }
                    // Same steps as the station branch: star level from the parsed level, the
                    // company or a default title, and a two-decimal km distance from the device
                    // position.
                    setRatingBar(rbNearbyJingxiaoshang, Integer.parseInt(distributor.getLevel()));
                    if (TextUtil.isEmpty(distributor.getCompany())) {
                        tvNearbyJingxiaoshangTitle.setText("经销商");
                    } else {
                        tvNearbyJingxiaoshangTitle.setText(distributor.getCompany());
                    }
                    tvNearbyJingxiaoshangBoss.setText("老板：" + distributor.getUser_name());
                    tvNearbyJingxiaoshangTel.setText("联系电话：" + distributor.getMobile());
                    tvNearbyJingxiaoshangAddress.setText("地址:" + distributor.getAddress());
                    if (mLatitude != 0 && mLongitude != 0) {
                        LatLng p1 = new LatLng(distributor.getLat(), distributor.getLon());
                        LatLng p2 = new LatLng(mLatitude, mLongitude);
                        double distance = Math.round(AMapUtils.calculateLineDistance(p1, p2) / 1000f * 100) / 100.0;
                        tvNearbyJingxiaoshangDistance.setVisibility(View.VISIBLE);
                        tvNearbyJingxiaoshangDistance.setText(distance + "km");
                    } else {
                        tvNearbyJingxiaoshangDistance.setVisibility(View.GONE);
                    }
                    rlNearbyNongjiBottom.setVisibility(View.GONE);
                    rlNearbyFuwuzhanBottom.setVisibility(View.GONE);
                    rlNearbyJingxiaoshangBottom.setVisibility(View.VISIBLE);
                    rlNearbySanbaoyuanBottom.setVisibility(View.GONE);
                } else if (searchType.equals("三包员")) {
                    for (Map.Entry<Marker, NearbyServicePersonModel.BodyBean.ResultBean> entry : servicePersonMap.entrySet()) {
                        Marker eachMarker = entry.getKey();
                        if (currentMarkerId.equals(eachMarker.getId())) {
                            servicePerson = servicePersonMap.get(eachMarker);
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.iv_nearby_sanbaoyuan_select)));
                        } else {
                            eachMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.iv_nearby_sanbaoyuan_small)));
                        }
                    }
                    if (servicePerson == null) {
                        return true;
                    }
                    // The person panel uses the user name as its title, falling back to the type
                    // label, and shows no distance.
                    setRatingBar(rbNearbySanbaoyuan, Integer.parseInt(servicePerson.getLevel()));
                    if (TextUtil.isEmpty(servicePerson.getUser_name())) {
                        tvNearbySanbaoyuanTitle.setText("三包员");
                    } else {
                        tvNearbySanbaoyuanTitle.setText(servicePerson.getUser_name());
                    }
                    tvNearbySanbaoyuanTel.setText("联系电话：" + servicePerson.getMobile());
                    tvNearbySanbaoyuanCompany.setText("所属公司：" + servicePerson.getCompany());
                    tvNearbySanbaoyuanAppraise.setText("服务评价:" + servicePerson.getComment());
                    rlNearbyNongjiBottom.setVisibility(View.GONE);
                    rlNearbyFuwuzhanBottom.setVisibility(View.GONE);
                    rlNearbyJingxiaoshangBottom.setVisibility(View.GONE);
                    rlNearbySanbaoyuanBottom.setVisibility(View.VISIBLE);
                }
                // Also reached when searchType matches none of the four labels; the click is
                // consumed and nothing changes.
                return true;
            }
        });
        // 创建Geocoder
        mGeocodeSearch = new GeocodeSearch(this);
        // 设置回调
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        getLocation();
    }

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody formBody) {
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this
                , "http://app.example:3589/service_system/"
                , url, formBody, new OkHttpUtils.CallBack() {
                    @Override
                    public void onFinish(String result) {
                        if (url.contains("userMachine/getNearbyMachineList.do?")
                                || url.contains("userMachine/getNearbyServiceStationList.do?")
                                || url.contains("userMachine/getNearbyDistributorList.do?")
                                || url.contains("userMachine/getNearbyServicePersonList.do?")) {
                            // The body is not parsed here; the handler parses it and draws the
                            // markers on the main thread.
                            resultJson = result;
                            handler.sendEmptyMessage(GET_DATA_LIST_SUCCESS);
                        }else if(url.contains("machineModel/getMachineModels.do?")){
                            // Clearing first stops repeat loads from stacking up entries. Selector
                            // positions index into this list, so its order must match the model's
                            // result list.
                            mResultListBeans.clear();
                            mMachineTypeModel = gson.fromJson(result,MachineTypeModel.class);
                            mResultListBeans.addAll(mMachineTypeModel.getBody().getResultList());
                            handler.sendEmptyMessage(GET_MACHINETYPE_SUCCESS);
                        }
                    }
                    @Override
                    public void onError(String err) {
                        onUiThreadToast(err);
                    }
                    @Override
                    public void onTokenOut(String err) {
                        // On token expiry every activity is closed before the shared helper
                        // handles the message.
                        removeALLActivity();
                        RegularExpressionUtils.tokenOut(NearByActivity.this, err);
                    }
                });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody formBody) {
    }

    @OnClick({R.id.iv_nearby_back, R.id.iv_nearby_nongji_delete, R.id.iv_nearby_fuwuzhan_delete, R.id.iv_nearby_jingxiaoshang_delete,
            R.id.rl_nearby_sanbaoyuan_bottom, R.id.refresh, R.id.iv_nearby_machineline,
            R.id.tv_nearby_type, R.id.tv_nearby_nongji_dispose})
    public void onViewClicked(View view) {
        // The service-person panel is closed by tapping the panel itself. The machine, station and
        // distributor panels each have their own delete icon.
        switch (view.getId()) {
            case R.id.iv_nearby_back:
                handleBack();
                break;
            case R.id.iv_nearby_nongji_delete:
                handleNongjiDelete();
                break;
            case R.id.iv_nearby_fuwuzhan_delete:
                handleFuwuzhanDelete();
                break;
            case R.id.iv_nearby_jingxiaoshang_delete:
                handleJingxiaoshangDelete();
                break;
            case R.id.rl_nearby_sanbaoyuan_bottom:
                handleSanbaoyuanDelete();
                break;
            case R.id.refresh:
                handleRefresh();
                break;
            case R.id.iv_nearby_machineline:
                handleMachineLine();
                break;
            case R.id.tv_nearby_type:
                handleType();
                break;
            case R.id.tv_nearby_nongji_dispose:
                handleNongjiDispose();
                break;
        }
    }

    private void handleBack() {
        finish();
    }

    /**
     * A new fix also moves the search center back to the device position and reruns the search.
     */
    private void handleRefresh() {
        getLocation();
    }

    /**
     * Closing the machine panel also resets every machine marker to its unselected icon. Status 6
     * picks the orange icon, the same rule the marker listener uses.
     */
    private void handleNongjiDelete() {
        rlNearbyNongjiBottom.setVisibility(View.GONE);
        for (Map.Entry<Marker, NearbyMachineModel.BodyBean.ResultBean> entry : machineMap.entrySet()) {
            Marker eachMarker = entry.getKey();
            int nongji = R.drawable.iv_small_nongji;
            if (machineMap.get(eachMarker).getStatus() == 6) {
                nongji = R.drawable.iv_small_nongji_orange;
            }
            eachMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    nongji)));
        }
    }

    /**
     * Hides the station panel and resets every station marker to its small icon.
     */
    private void handleFuwuzhanDelete() {
        rlNearbyFuwuzhanBottom.setVisibility(View.GONE);
        for (Map.Entry<Marker, NearbyServiceStationModel.BodyBean.ResultBean> entry : serviceStationMap.entrySet()) {
            Marker eachMarker = entry.getKey();
            eachMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.iv_nearby_fuwuzhan_small)));
        }
    }

    private void handleJingxiaoshangDelete() {
        rlNearbyJingxiaoshangBottom.setVisibility(View.GONE);
        for (Map.Entry<Marker, NearbyDistributorModel.BodyBean.ResultBean> entry : distributorMap.entrySet()) {
            Marker eachMarker = entry.getKey();
            eachMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.iv_nearby_jingxiaoshang_small)));
        }
    }

    /**
     * Hides the person panel and resets every person marker to its small icon.
     */
    private void handleSanbaoyuanDelete() {
        rlNearbySanbaoyuanBottom.setVisibility(View.GONE);
        for (Map.Entry<Marker, NearbyServicePersonModel.BodyBean.ResultBean> entry : servicePersonMap.entrySet()) {
            Marker eachMarker = entry.getKey();
            eachMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.iv_nearby_sanbaoyuan_small)));
        }
    }
    /**
     * Opens VehicleDetailsActivity for the machine last shown. barCode is null if no machine
     * marker has been tapped yet.
     */
    private void handleNongjiDispose() {
        Intent intent = new Intent();
        intent.setClass(this, VehicleDetailsActivity.class);
        intent.putExtra("barCode", barCode);
        startActivity(intent);
    }
    /**
     * Shows the type picker at the bottom of the screen and dims the window to alpha 0.4. The
     * dismiss listener sets alpha back to 1 on the same attributes object. The four item callbacks
     * select, in order, machines, distributors, service stations and service persons. Each setter
     * hides all panels, then the callback dismisses the popup and reruns the search around the
     * current center.
     */
    private void handleType() {
        mMapSelectPopup = new MapSelectPopup(NearByActivity.this,19);
        mMapSelectPopup.showAtLocation((View) findViewById(R.id.tv_nearby_type),
                Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        mMapSelectPopup.setOnMapPopupWindowClickListener(new MapSelectPopup.MapSelectPopClickListener() {
            @Override
            public void onMapPopupWindowClickRoute() {
                handleNongji();
                mMapSelectPopup.dismiss();
                searchByType();
            }
            @Override
            public void onMapPopupWindowClickStreet() {
                handleJingxiaoshang();
                mMapSelectPopup.dismiss();
                searchByType();
            }
            @Override
            public void onMapPopupWindowClickBaidumap(int itemId) {
                handleFuwuzhan();
                mMapSelectPopup.dismiss();
                searchByType();
            }
            @Override
            public void onMapPopupWindowCliGoldermap(int itemId) {
                handleSanbaoyuan();
                mMapSelectPopup.dismiss();
                searchByType();
            }
            // These two picker items do nothing on this screen, and the picker stays open after
            // them.
            @Override
            public void onMapPopupWindowSongjian() {
            }
            @Override
            public void onMapPopupWindowCliCancle() {
                mMapSelectPopup.dismiss();
            }
            @Override
            public void onMapPopupWindowCliZhiying() {
            }
        });
        mMapSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
    @Override
    public void onMapLoaded() {
    }
    /**
     * Sets the whole-star count from the parsed level.
     */
    private void setRatingBar(RatingBar rb, int num) {
        rb.setStar(num);
        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
            }
        });
    }
    /**
     * Starts one high-accuracy fix. Any earlier client is destroyed first so only one is active.
     * The dialog shown here is dismissed by the failure branch, or after the resulting list has
     * been drawn.
     */
    private void getLocation() {
        mDialogUtils.dialogShow();
        //初始化定位
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Log.i("NearByActivity", "AMapLocation->" + aMapLocation.getErrorCode());
                if (aMapLocation != null) {
                    // Error code 0 is the AMap success code. On success, both the search center
                    // and the device position take the fix.
                    if (aMapLocation.getErrorCode() == 0) {
                        //获取当前纬度
                        currentLatitude = aMapLocation.getLatitude();
                        mLatitude = currentLatitude;
                        Log.i("NearByActivity", "纬度->" + currentLatitude);
                        //获取当前经度
                        currentLongitude = aMapLocation.getLongitude();
                        mLongitude = currentLongitude;
                        Log.i("NearByActivity", "经度->" + currentLongitude);
                        handler.sendEmptyMessage(GET_LOCATION_SUCCESS);
                    } else {
                        // Zeroing mLatitude and mLongitude is what hides the distance line in the
                        // station and distributor panels. GET_LOCATION_FAIL then swaps the map for
                        // the placeholder.
                        currentLatitude = 0;
                        currentLongitude = 0;
                        mLatitude = 0;
                        mLongitude = 0;
                        GaodeErrCode.errCodeMessage(NearByActivity.this, aMapLocation.getErrorCode());
                        handler.sendEmptyMessage(GET_LOCATION_FAIL);
                    }
                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
    }
    /**
     * The parameters shadow the fields of the same names. Only the marker listener calls this,
     * with a machine record's position, and the answer arrives in onRegeocodeSearched.
     */
    private void getAddressByLatlng(double currentLatitude, double currentLongitude) {
        //获取地址
        LatLonPoint latLonPoint = new LatLonPoint(currentLatitude, currentLongitude);
        // Reverse-geocode query at the point, with a radius argument of 250 and coordinates of the
        // AMap type.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 250, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }
    // 绘制圆形覆盖物
    public void circle(double latitude, double longitude, String rediusc, int level) {
        mAMap.clear();
        LatLng latLng = new LatLng(latitude, longitude);
        /**
         * 构造CircleOptions对象，同时设置中心点位置、半径、边框颜色、边框宽度 、填充颜色，通过AMap对象addCircle()添加Circle。
         */
        mAMap.addCircle(new CircleOptions().center(latLng)
                .radius(Integer.parseInt(rediusc))
                .strokeColor(Const.STROKE_COLOR_BLUE)
                .fillColor(Const.FILL_COLOR_BLUE)
                .strokeWidth(5));
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.iv_circle_center_drop)));
        // The center marker is not added to any record map, so tapping it finds no record.
        mAMap.addMarker(markerOptions);
        mCameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, level, 30, 0));
        //移动镜头
        mAMap.moveCamera(mCameraUpdate);
    }
    /**
     * Adds one marker at the point and leaves it in the marker field for the caller to key its
     * record map.
     */
    private void creatEle(double latitude, double longitude, int icon) {
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), icon)));
        marker = mAMap.addMarker(markerOptions);
    }
    /**
     * 根据不同类型查找
     */
    private void searchByType() {
        // Builds the relative path for the current type from the current center, kiloRadius and
        // lineNum. For example, the query ends with
        // longitude=116.4&latitude=39.9&distance=100&line_num= when no line filter is set. A
        // searchType outside the four labels sends nothing.
        if (searchType.equals("农机")) {
            doHttpRequestThreeServices("userMachine/getNearbyMachineList.do?"
                    + "longitude=" + currentLongitude + "&latitude=" + currentLatitude + "&distance=" + kiloRadius+"&line_num="+lineNum, null);
        } else if (searchType.equals("服务站")) {
            doHttpRequestThreeServices("userMachine/getNearbyServiceStationList.do?"
                    + "longitude=" + currentLongitude + "&latitude=" + currentLatitude + "&distance=" + kiloRadius+"&line_num="+lineNum, null);
        } else if (searchType.equals("经销商")) {
            doHttpRequestThreeServices("userMachine/getNearbyDistributorList.do?"
                    + "longitude=" + currentLongitude + "&latitude=" + currentLatitude + "&distance=" + kiloRadius+"&line_num="+lineNum, null);
        } else if (searchType.equals("三包员")) {
            doHttpRequestThreeServices("userMachine/getNearbyServicePersonList.do?"
                    + "longitude=" + currentLongitude + "&latitude=" + currentLatitude + "&distance=" + kiloRadius+"&line_num="+lineNum, null);
        }
    }
    /**
     * Choosing machines clears the product-line filter. The other three setters leave lineNum as
     * it is, and searchByType appends it to all four queries.
     */
    private void handleNongji() {
        searchType = "农机";
        lineNum = "";
        tvNearbyType.setText(searchType);
        ivNearbyMachineLine.setVisibility(View.VISIBLE);
        ivNearbyMachineLine.setClickable(true);
        goneBottom();
    }
    private void handleFuwuzhan() {
        searchType = "服务站";
        tvNearbyType.setText(searchType);
        ivNearbyMachineLine.setVisibility(View.INVISIBLE);
        ivNearbyMachineLine.setClickable(false);
        goneBottom();
    }
    private void handleJingxiaoshang() {
        searchType = "经销商";
        tvNearbyType.setText(searchType);
        ivNearbyMachineLine.setVisibility(View.INVISIBLE);
        ivNearbyMachineLine.setClickable(false);
        goneBottom();
    }
    private void handleSanbaoyuan() {
        searchType = "三包员";
        tvNearbyType.setText(searchType);
        ivNearbyMachineLine.setVisibility(View.INVISIBLE);
        ivNearbyMachineLine.setClickable(false);
        goneBottom();
    }
    /**
     * Hides all four panels; each type setter calls it so a panel from the old type doesn't stay
     * open.
     */
    private void goneBottom() {
        rlNearbyNongjiBottom.setVisibility(View.GONE);
        rlNearbyFuwuzhanBottom.setVisibility(View.GONE);
        rlNearbyJingxiaoshangBottom.setVisibility(View.GONE);
        rlNearbySanbaoyuanBottom.setVisibility(View.GONE);
    }
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mMyMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
        mMyMapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mMyMapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client and clears the field before the map view is destroyed.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMyMapView.onDestroy();
    }
    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only a null result is rejected; rCode is not checked, so the formatted address is
        // written whenever a result object arrives. The text always goes to the machine panel, the
        // only panel that asks for geocoding.
        if (regeocodeResult == null) {
            return;
        }
        tvNearbyNongjiLocation.setText("定位地址：" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
    }
    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }
    /**
     * Created on the main thread, so messages run on the main looper. The HTTP and location
     * callbacks send codes here instead of touching views themselves.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the map and type label and reruns the search around the current center,
                // whether a fix or a map tap set it.
                case GET_LOCATION_SUCCESS:
                    mMyMapView.setVisibility(View.VISIBLE);
                    tvNearbyType.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    searchByType();
                    break;
                // Hides the map, the type label and every panel, and dismisses the dialog that
                // getLocation showed.
                case GET_LOCATION_FAIL:
                    noData.setVisibility(View.VISIBLE);
                    statpic.setBackgroundResource(R.drawable.wifi);
                    mMyMapView.setVisibility(View.GONE);
                    tvNearbyType.setVisibility(View.GONE);
                    rlNearbyNongjiBottom.setVisibility(View.GONE);
                    rlNearbyFuwuzhanBottom.setVisibility(View.GONE);
                    rlNearbyJingxiaoshangBottom.setVisibility(View.GONE);
                    rlNearbySanbaoyuanBottom.setVisibility(View.GONE);
                    mDialogUtils.dialogDismiss();
                    break;
                case GET_DATA_LIST_SUCCESS:
                    // Redrawing the circle first also removes the previous markers. Then
                    // resultJson is parsed for the current type. A non-empty result clears that
                    // type's map and adds one marker per record; a missing body or an empty list
                    // shows a toast instead.
                    circle(currentLatitude, currentLongitude, String.valueOf(radius), level);
                    if (searchType.equals("农机")) {
                        rlNearbyNongjiBottom.setVisibility(View.GONE);
                        nearbyMachineModel = gson.fromJson(resultJson, NearbyMachineModel.class);
                        if (nearbyMachineModel.getBody() != null && nearbyMachineModel.getBody().getResult() != null
                                && nearbyMachineModel.getBody().getResult().size() > 0) {
                            List<NearbyMachineModel.BodyBean.ResultBean> machineList = nearbyMachineModel.getBody().getResult();
                            machineMap.clear();
                            // creatEle must come before put, because put reads the marker field
                            // that creatEle has just set.
                            for (int i = 0; i < machineList.size(); i++) {
                                int nongji = R.drawable.iv_small_nongji;
                                if (machineList.get(i).getStatus() == 6) {
                                    nongji = R.drawable.iv_small_nongji_orange;
                                }
                                creatEle(machineList.get(i).getLat(), machineList.get(i).getLon(), nongji);
                                machineMap.put(marker, machineList.get(i));
                            }
                        } else {
                            ToastUtils.showLongToast(NearByActivity.this, "附近没有农机");
                        }
                    } else if (searchType.equals("服务站")) {
                        rlNearbyFuwuzhanBottom.setVisibility(View.GONE);
                        nearbyServiceStationModel = gson.fromJson(resultJson, NearbyServiceStationModel.class);
                        if (nearbyServiceStationModel.getBody() != null && nearbyServiceStationModel.getBody().getResult() != null
                                && nearbyServiceStationModel.getBody().getResult().size() > 0) {
                            List<NearbyServiceStationModel.BodyBean.ResultBean> serviceStationList = nearbyServiceStationModel.getBody().getResult();
                            serviceStationMap.clear();
                            for (int i = 0; i < serviceStationList.size(); i++) {
                                creatEle(serviceStationList.get(i).getLat(), serviceStationList.get(i).getLon(),
                                        R.drawable.iv_nearby_fuwuzhan_small);
                                serviceStationMap.put(marker, serviceStationList.get(i));
                            }
                        } else {
                            ToastUtils.showLongToast(NearByActivity.this, "附近没有服务站");
                        }
                    } else if (searchType.equals("经销商")) {
                        rlNearbyJingxiaoshangBottom.setVisibility(View.GONE);
                        nearbyDistributorModel = gson.fromJson(resultJson, NearbyDistributorModel.class);
                        if (nearbyDistributorModel.getBody() != null && nearbyDistributorModel.getBody().getResult() != null
                                && nearbyDistributorModel.getBody().getResult().size() > 0) {
                            List<NearbyDistributorModel.BodyBean.ResultBean> distributorList = nearbyDistributorModel.getBody().getResult();
                            distributorMap.clear();
                            for (int i = 0; i < distributorList.size(); i++) {
                                creatEle(distributorList.get(i).getLat(), distributorList.get(i).getLon(),
                                        R.drawable.iv_nearby_jingxiaoshang_small);
                                distributorMap.put(marker, distributorList.get(i));
                            }
                        } else {
                            ToastUtils.showLongToast(NearByActivity.this, "附近没有经销商");
                        }
                    } else if (searchType.equals("三包员")) {
                        rlNearbySanbaoyuanBottom.setVisibility(View.GONE);
                        nearbyServicePersonModel = gson.fromJson(resultJson, NearbyServicePersonModel.class);
                        if (nearbyServicePersonModel.getBody() != null && nearbyServicePersonModel.getBody().getResult() != null
                                && nearbyServicePersonModel.getBody().getResult().size() > 0) {
                            List<NearbyServicePersonModel.BodyBean.ResultBean> servicePersonList = nearbyServicePersonModel.getBody().getResult();
                            servicePersonMap.clear();
                            for (int i = 0; i < servicePersonList.size(); i++) {
                                creatEle(servicePersonList.get(i).getLat(), servicePersonList.get(i).getLon(),
                                        R.drawable.iv_nearby_sanbaoyuan_small);
                                servicePersonMap.put(marker, servicePersonList.get(i));
                            }
                        } else {
                            ToastUtils.showLongToast(NearByActivity.this, "附近没有三包员");
                        }
                    }
                    // Dismisses the dialog for any type, including when no records were found.
                    mDialogUtils.dialogDismiss();
                    break;
                // The model list is already in mResultListBeans when this message arrives, because
                // the HTTP callback fills it before sending the code.
                case GET_MACHINETYPE_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    showSelector();
                    break;
            }
        }
    };
    /**
     * 产品线选择
     */
    private void handleMachineLine() {
        // Loads the product lines once. Later taps reuse mResultListBeans and open the selector
        // straight away, without a request.
        if (mResultListBeans != null && mResultListBeans.size() > 0) {
            showSelector();
        } else {
            doHttpRequestThreeServices("machineModel/getMachineModels.do?", null);
        }
    }
    /**
     * Reuses a single selector, refreshing its data on later calls. Position 0 is the unfiltered
     * entry, and position n maps to mResultListBeans at n - 1, so position 2 uses the second
     * bean's number. The choice sets lineNum and the type label, then reruns the search.
     */
    private void showSelector() {
        if (machineTypeSelector != null) {
            machineTypeSelector.changeMachineLineData(mResultListBeans, "确定", 13);
            machineTypeSelector.setTitle("选择产品线");
            machineTypeSelector.show();
        } else {
            machineTypeSelector = new MachineTypeSelector(NearByActivity.this, new MachineTypeSelector.ResultHandler() {
                @Override
                public void handle(String time, int postion, int key) {
                    if (postion == 0) {
                        lineNum = "";
                        tvNearbyType.setText("农机");
                    } else {
                        // The selected entry's label arrives as the first argument and is shown
                        // after the type, for example "农机-" followed by the line name.
                        lineNum = String.valueOf(mResultListBeans.get(postion - 1).getNumber());
                        tvNearbyType.setText("农机-" + time);
                    }
                    searchByType();
                }

                @Override
                public void handleFaulire(String message, int key) {
                }
            },mMachineTypeModel, 13);
            machineTypeSelector.setTitle("选择产品线");
            machineTypeSelector.show();
        }
    }
}
