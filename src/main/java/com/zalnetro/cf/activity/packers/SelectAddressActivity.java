/*
 * Lets the user pick a task location on a 2D map and forwards it to route or search screens. On
 * start, a one-shot device fix, or the task point passed in the intent when type is 1, centres the
 * map, places a marker and fills the address row. Map taps are reverse-geocoded, and places chosen
 * in the search screens come back through onActivityResult. Each path updates the shared fields
 * taskDetailLat/taskDetailLng, clickLat/clickLng, address and city, and the route and surroundings
 * buttons send those on. The map, the location client and the EventBus registration follow the
 * activity lifecycle and are released in onDestroy.
 */
package com.zalnetro.cf.activity.packers;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.adapter.AddressAdapter;
import com.zalnetro.cf.eventmodel.RepairAddressModel;
import com.zalnetro.cf.ui.RecycleViewDivider;
import com.zalnetro.cf.utils.DataConversionUtils;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.SPUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_center_location)
    ImageView mIvCenterLocation;
    @BindView(R.id.myRecyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.now_address)
    TextView mNowAddress;
    @BindView(R.id.now_address_detail)
    TextView mNowAddressDetail;
    @BindView(R.id.hand_transfer_configuration_view)
    Button mHandTransferConfigurationView;
    @BindView(R.id.precise_configuration_view)
    Button mPreciseConfigurationView;
    @BindView(R.id.peizhi_button)
    LinearLayout mPeizhiButton;

    private PoiItem userSelectPoiItem;
    private boolean isSearchData = false;
    private List<PoiItem> mList;
    private PoiSearch mPoiSearch;
    /**
     * Page count from the latest POI result; doSearchQuery stops requesting pages past it. Starts
     * at 0.
     */
    private int searchAllPageNum;//用户检索的城市的所有搜索数据的总页数
    /**
     * Zero-based page index of the current POI query; reset to 0 on refresh and incremented
     * otherwise.
     */
    private int searchNowPageNum;//现在搜索页码
    private PoiSearch.Query mQuery;
    private int touch = 0;//触摸控制地图移动1:触摸RecyclerView 2：触摸地图
    /**
     * Updated from onCameraChangeFinish, so each moveMapCamera keeps the zoom the user last
     * settled on instead of snapping back to 16.
     */
    private float zoom = 16f; // 缩放级别
    private ObjectAnimator mTransAnimator;
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener;
    private onPoiSearchLintener mOnPoiSearchListener;
    private UiSettings mUiSettings;
    private MarkerOptions mMarkerOptions;
    private Marker mMarker;
    private AddressAdapter mAddressAdapter;
    private Marker mLocationGpsMarker;
    private AMap mAMap;
    private Marker mSelectByListMarker;
    private AMapLocationClient locationClient = null;
    private AMapLocationListener mAMapLocationListener;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private Gson gson;
    private AMapLocation location;
    /**
     * Raw task coordinates from the intent; kept as strings and parsed again in
     * doWhenLocationSucess when type is 1.
     */
    private String taskLat,taskLng;
    /**
     * Point handed to the route and surroundings screens; overwritten by the device fix, the task
     * point, a map tap or a search result, whichever happens last.
     */
    private double taskDetailLat,taskDetailLng;
    /**
     * Point the address label recentres on; unlike taskDetail*, a later device fix does not
     * overwrite it once it is non-zero.
     */
    private double clickLat,clickLng;
    private String taskaddress;
    private int type;//1代表从维修任务过来的
    private String address;
    private String city = "";
    /**
     * One request code is shared by the surroundings and search screens, because both return their
     * choice in the same "searchInfo" extra.
     */
    private static final int SEARCHREQUESTCODE = 1001;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if(intent!=null){
            taskLat = intent.getStringExtra("taskLat");
            taskLng = intent.getStringExtra("taskLng");
            // The tapped point is only seeded when both extras are non-empty. Otherwise clickLat
            // and clickLng keep 0.0 until a tap, a search result, a task point or the device fix
            // sets them.
            if(taskLat!=null&&!TextUtils.isEmpty(taskLat)){
                if(taskLng!=null&&!TextUtils.isEmpty(taskLng)){
                    clickLng = Double.parseDouble(taskLng);
                    clickLat = Double.parseDouble(taskLat);
                }
            }
            // Defaults to 0 when the extra is absent, which makes doWhenLocationSucess use the
            // device fix.
            type = intent.getIntExtra("type",0);
            taskaddress = intent.getStringExtra("taskaddress");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_address2);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A task address from the intent becomes the initial address sent to the route screen,
        // until a fix, tap or search replaces it.
        if(taskaddress!=null&&!TextUtils.isEmpty(taskaddress)){
            address = taskaddress;
        }
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.y2), getResources().getColor(R.color.home_bgColor_dark)));
//定义管理器类,规定布局的排列方式
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
// 设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        mPeizhiButton.bringToFront();
        // Order matters: binding must come before initDatas (it uses mMapView), initDatas before
        // initListener (it needs mAMap and mAddressAdapter), and initListener before startLocation
        // so the location client is given a non-null listener.
        initDatas(savedInstanceState);
        initListener();
        startLocation();
    }

    /**
     * Both request hooks are left empty because this screen sends no requests through them.
     */
    @Override
    protected void doHttpRequestThreeServices(String method, FormBody param) {

    }

    @Override
    protected void doHttpRequestLockcar(String method, FormBody param) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs its lifecycle calls forwarded by hand; the same applies to onPause,
        // onSaveInstanceState and onDestroy below.
        mMapView.onResume();
    }


    @Override
    public void onPause() {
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
        // Location updates are stopped before the client itself is destroyed further down.
        stopLocation();
        mMapView.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPoiSearch != null) {
            mPoiSearch = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * Any RepairAddressModel posted on the bus closes this screen, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotDistMainThread(RepairAddressModel event) {
        finish();
    }

    @OnClick({R.id.activity_address, R.id.hand_transfer_configuration_view, R.id.precise_configuration_view, R.id.now_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_address:
                // An empty label means no fix, tap or search has filled it yet, so there is no
                // point to route to.
                if (TextUtils.isEmpty(mNowAddress.getText().toString())) {
                    ToastUtils.showLongToast(this, "获取位置失败");
                } else {
                    // The route screen receives taskDetailLat/Lng plus the composed address and
                    // city; both are 0.0 and possibly null if nothing set them.
                    Intent intent = new Intent(this, RepairRouteMapActivity.class);
                    intent.putExtra("taskLocationlat", taskDetailLat);
                    intent.putExtra("taskLocationlng", taskDetailLng);
                    intent.putExtra("taskLocationaddress", address);
                    intent.putExtra("city",city);
                    startActivity(intent);
                }

                break;
            case R.id.hand_transfer_configuration_view:
                Intent intentSou = new Intent(this, SurroundingActivity.class);
                intentSou.putExtra("taskLocationlat", taskDetailLat);
                intentSou.putExtra("taskLocationlng", taskDetailLng);
                intentSou.putExtra("city",city);
                // The chosen place comes back in onActivityResult under "searchInfo", like the
                // search screen's result.
                startActivityForResult(intentSou,SEARCHREQUESTCODE);
                break;
            case R.id.precise_configuration_view:
                startActivityForResult(new Intent(this, SearchActivity.class),SEARCHREQUESTCODE);
                break;
            case R.id.now_address:
                // Recentres on the last tapped, searched or task point, or on the device fix when
                // none of those is set.
                moveMapCamera(clickLat, clickLng);
                break;

        }
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned intent carrying a PoiItem is applied. A missing
        // extra gives null and is skipped.
        if (data != null&&SEARCHREQUESTCODE==requestCode) {

            try {
                userSelectPoiItem = data.getParcelableExtra("searchInfo");
                if(userSelectPoiItem!=null) {
                    isSearchData=false;
                    city = userSelectPoiItem.getCityName();
                    moveMapCamera(userSelectPoiItem.getLatLonPoint().getLatitude(), userSelectPoiItem.getLatLonPoint().getLongitude());
                    // Label format is "(title)" followed by province, city, district and snippet,
                    // e.g. title "Station" gives "(Station)" plus the concatenated region text.
                    address = "(" + userSelectPoiItem.getTitle() + ")" + userSelectPoiItem.getProvinceName() + userSelectPoiItem.getCityName() + userSelectPoiItem.getAdName() + userSelectPoiItem.getSnippet();
                    mNowAddress.setText(address);
                    mNowAddressDetail.setText(userSelectPoiItem.getProvinceName()+userSelectPoiItem.getCityName()+userSelectPoiItem.getAdName()+userSelectPoiItem.getSnippet());
                    taskDetailLat = userSelectPoiItem.getLatLonPoint().getLatitude();
                    taskDetailLng = userSelectPoiItem.getLatLonPoint().getLongitude();
                    // The address row is shown at once because the label is filled locally and no
                    // reverse-geocode step is needed.
                    mAddressLl.setVisibility(View.VISIBLE);
                    clickLat = userSelectPoiItem.getLatLonPoint().getLatitude();
                    clickLng = userSelectPoiItem.getLatLonPoint().getLongitude();
                    // Marks the move as coming from a list or search selection (2 marks a map
                    // touch).
                    touch = 1;
                    LogUtils.d("weizhi="+userSelectPoiItem.getLatLonPoint().getLatitude()+"/////"+userSelectPoiItem.getLatLonPoint().getLongitude());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void initListener() {
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only the finished position is recorded; intermediate camera changes are ignored.
                zoom = cameraPosition.zoom;
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });

        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap hides the address row until onRegeocodeSearched fills it again, so stale
                // text from the previous point is not shown meanwhile.
                isSearchData = true;
                touch = 2;
                mAddressLl.setVisibility(View.GONE);
                moveMapCamera(latLng.latitude, latLng.longitude);
                clickLat = latLng.latitude;
                clickLng = latLng.longitude;
                // The tapped point is stored right away, so the route screen gets it even if
                // reverse geocoding fails and the label keeps older text.
                taskDetailLat = latLng.latitude;
                taskDetailLng = latLng.longitude;
                getAddressInfoByLatLong(latLng.latitude, latLng.longitude);
            }
        });

        // Any touch on the map, including a drag, is flagged as a map-driven move.
        mAMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                isSearchData = true;
                touch = 2;
            }
        });
        mOnPoiSearchListener = new onPoiSearchLintener();

        mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {

            /**
             * 逆地理编码回调
             */
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Closes the dialog opened in getAddressInfoByLatLong, whether the lookup
                // succeeded or not.
                mDialogUtils.dialogDismiss();
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (regeocodeResult != null) {
                        // Only the first nearby POI is used for both labels; when there is none,
                        // the same failure toast is shown as for a failed request.
                        if (regeocodeResult.getRegeocodeAddress().getPois().size() != 0) {
                            mAddressLl.setVisibility(View.VISIBLE);
                            // city is replaced here, so later route and surroundings screens use
                            // the tapped point's city.
                            city = regeocodeResult.getRegeocodeAddress().getCity();
                            LogUtils.d("city="+regeocodeResult.getRegeocodeAddress().getCity()+"//////");
                            mNowAddressDetail.setText(regeocodeResult.getRegeocodeAddress().getPois().get(0).getProvinceName()+regeocodeResult.getRegeocodeAddress().getPois().get(0).getCityName()+regeocodeResult.getRegeocodeAddress().getPois().get(0).getAdName()+regeocodeResult.getRegeocodeAddress().getPois().get(0).getSnippet());
                            address = "(" + regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle() + ")" + regeocodeResult.getRegeocodeAddress().getPois().get(0).getProvinceName()+ regeocodeResult.getRegeocodeAddress().getPois().get(0).getCityName() + regeocodeResult.getRegeocodeAddress().getPois().get(0).getAdName() + regeocodeResult.getRegeocodeAddress().getPois().get(0).getSnippet();
                            mNowAddress.setText(address);
                        } else {
                            Toast.makeText(SelectAddressActivity.this, "获取位置信息失败，请使用搜索地址功能查询", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SelectAddressActivity.this, "获取位置信息失败，请使用搜索地址功能查询", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(SelectAddressActivity.this, "获取位置信息失败，请使用搜索地址功能查询", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * 地理编码回调
             */
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }

        };

        mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation loc) {
                try {
                    if (null != loc) {
                        // The first non-null callback stops updates, so the 2-second interval in
                        // getDefaultOption yields a single fix per startLocation call.
                        stopLocation();
                        //解析定位结果
                        if (loc.getErrorCode() == 0) {
                            location = loc;
                            // The fix is cached as JSON under "locationInfo" in preferences before
                            // the screen is updated.
                            SPUtils.putString(SelectAddressActivity.this, "locationInfo", gson.toJson(location));
                            doWhenLocationSucess(type);
                        } else {
                            //显示错误信息
                            ToastUtils.showLongToast(SelectAddressActivity.this, "定位失败" + loc.getErrorCode());
                        }
                    } else {

                        ToastUtils.showLongToast(SelectAddressActivity.this, "定位失败null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        mAddressAdapter.buttonSetOnclick(new AddressAdapter.ButtonInterface() {
            @Override
            public void onItemclick(View view, int position) {
                try {
                    isSearchData = false;
                    touch = 1;
                    // A list item only moves the camera and marker; taskDetail* and click* keep
                    // their previous values.
                    moveMapCamera(mList.get(position).getLatLonPoint().getLatitude(), mList.get(position).getLatLonPoint().getLongitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDetailclick(int index) {
                Intent intent = new Intent(SelectAddressActivity.this, RepairRouteMapActivity.class);
                intent.putExtra("taskLocationlat", mList.get(index).getLatLonPoint().getLatitude());
                intent.putExtra("taskLocationlng", mList.get(index).getLatLonPoint().getLongitude());
                intent.putExtra("city",city);
                // The "(title)" prefix is added only when the item has a title; otherwise the
                // address is just region plus snippet.
                if (!TextUtils.isEmpty(mList.get(index).getTitle())) {
                    intent.putExtra("taskLocationaddress", "(" + mList.get(index).getTitle() + ")" + mList.get(index).getProvinceName()+mList.get(index).getCityName() + mList.get(index).getAdName() + mList.get(index).getSnippet());
                } else {
                    intent.putExtra("taskLocationaddress", mList.get(index).getProvinceName() +mList.get(index).getCityName() + mList.get(index).getAdName() + mList.get(index).getSnippet());
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Bound by the ButterKnife.bind call in initView like the fields at the top; it holds the
     * address labels shown or hidden by each path.
     */
    @BindView(R.id.address_ll)
    LinearLayout mAddressLl;



    private void initDatas(Bundle savedInstanceState) {
        //初始化地图控制器对象
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mUiSettings = mAMap.getUiSettings();


        //设置地图定位样式

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(2);
        myLocationStyle.interval(2000); //连续定位间隔（毫秒）
        mAMap.setMyLocationStyle(myLocationStyle);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示;
        mUiSettings.setScaleControlsEnabled(true);
        // The built-in location layer stays off; the device position is shown only through the
        // custom marker in refleshLocationMark.
        mAMap.setMyLocationEnabled(false);//OFF

        mList = new ArrayList<>();
        // The adapter wraps mList itself, so later clear and addAll calls on mList show up after
        // notifyDataSetChanged.
        if (mAddressAdapter == null) {
            mAddressAdapter = new AddressAdapter(this, mList);
            mRecyclerView.setAdapter(mAddressAdapter);
        }
        gson = new Gson();

    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The client is created once with the application context, using mAMapLocationListener as
        // it stands at that moment.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(this.getApplicationContext());
            //设置定位参数
            locationClient.setLocationOption(getDefaultOption());
            // 设置定位监听
            locationClient.setLocationListener(mAMapLocationListener);
        }


    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This protocol setter is static, so it applies to every location client in the process,
        // not only to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setMockEnable(false); //不允许模拟位置
        return mOption;
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Options are set again on every call, even when initLocation has just set them.
        initLocation();
        // 设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 启动定位
        locationClient.startLocation();

    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // 停止定位
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * 定位成功后执行
     */
    private void doWhenLocationSucess(int type) {
        isSearchData = false;
        // The task point wins over the device fix, but only as the map centre and label; the fix
        // is still cached. If taskLat or taskLng is null or not a number, the parse throws and
        // nothing below runs.
        if (type == 1) {
            moveMapCamera(Double.parseDouble(taskLat),Double.parseDouble(taskLng));
            taskDetailLat = Double.parseDouble(taskLat);
            taskDetailLng = Double.parseDouble(taskLng);
            mAddressLl.setVisibility(View.VISIBLE);
            mNowAddress.setText(taskaddress);
            mNowAddressDetail.setText("");
        }else{
            // Keeps the fix as a PoiItem, the same type a search result produces.
            userSelectPoiItem = DataConversionUtils.changeToPoiItem(location);
            moveMapCamera(location.getLatitude(), location.getLongitude());
            mAddressLl.setVisibility(View.VISIBLE);
            mNowAddress.setText(location.getAoiName());
            address = "(" + location.getAoiName() + ")" + location.getAddress();
            mNowAddressDetail.setText(location.getAddress());
            taskDetailLat = location.getLatitude();
            taskDetailLng = location.getLongitude();
            // Fills the recentre point only when nothing set it before, e.g. a task point
            // 30.5/114.3 from the intent stays, while with no extras 0.0/0.0 is replaced by the
            // fix.
            if (clickLat == 0 && clickLng == 0) {
                clickLat = location.getLatitude();
                clickLng = location.getLongitude();
            }
        }
    }

    private void startTransAnimator() {
        if (mTransAnimator != null && !mTransAnimator.isRunning()) {
            mTransAnimator.start();
        }
    }



    /**
     * 移动地图
     *
     * @param latitude
     * @param longitude
     */
    private void moveMapCamera(double latitude, double longitude) {
        // Does nothing before initDatas has obtained the map.
        if (mAMap != null) {
            // Tilt and bearing are reset to 0, and the current zoom is kept.
            mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), zoom, 0, 0)));
            refleshLocationMark(latitude, longitude);
        }
    }

    /**
     * 添加定位图标Marker
     *
     * @param latitude
     * @param longitude
     */
    private void refleshLocationMark(double latitude, double longitude) {
        // The marker is created on the first call and moved on later ones, so there is at most one
        // location marker.
        if (mLocationGpsMarker == null) {

            mLocationGpsMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                    //改为加载本地图片
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_head)))
                    .draggable(true));


        }
        //重用
        mLocationGpsMarker.setPosition(new LatLng(latitude, longitude));


        mAMap.invalidate();//刷新地图


        // The click listener is set again on every call; returning false leaves the map's default
        // marker click handling in place.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;

            }

        });
    }

    /**
     * 添加点击起点列表 定位Marker
     *
     * @param latitude
     * @param longitude
     */
    private void refleshSelectByListMark(double latitude, double longitude) {

        if (mSelectByListMarker == null) {

            mSelectByListMarker = mAMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                    //改为加载本地图片
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.end)))
                    .draggable(true));

        }
        //重用
        mSelectByListMarker.setPosition(new LatLng(latitude, longitude));
        if (!mSelectByListMarker.isVisible()) {
            mSelectByListMarker.setVisible(true);
        }


        mAMap.invalidate();//刷新地图

    }

    protected void doSearchQuery(boolean isReflsh, final String keyWord, final String city, final LatLonPoint lpTemp) {
        // Empty category and 30 results per page; the city limits the search region.
        mQuery = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示搜索keyWord，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        mQuery.setPageSize(30);// 设置每页最多返回多少条poiitem
        // With isReflsh true page 0 is requested; otherwise the next page. E.g. if the last result
        // reported 3 pages, calls without refresh ask for pages 1, 2 and 3, and the next one (4 >
        // 3) sends nothing. Because searchAllPageNum starts at 0, the first call must be a refresh
        // or nothing is sent.
        if (isReflsh) {
            searchNowPageNum = 0;
        } else {
            searchNowPageNum++;
        }
        if (searchNowPageNum <= searchAllPageNum) {
            mQuery.setPageNum(searchNowPageNum);// 设置查询页码

            mPoiSearch = new PoiSearch(this, mQuery);
            // The shared listener is told whether to replace or append, so only the latest
            // request's mode is remembered.
            mOnPoiSearchListener.IsReflsh(isReflsh);

            mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
            if (lpTemp != null) {

                // When a centre point is given, results are limited to a 10000 m circle around it.
                mPoiSearch.setBound(new PoiSearch.SearchBound(lpTemp, 10000, true));
                // 设置搜索区域为以lp点为圆心，其周围10000米范围
            }

            mPoiSearch.searchPOIAsyn();// 异步搜索

        }

    }

    /**
     * Receives POI results for doSearchQuery; one instance is reused for all requests.
     */
    class onPoiSearchLintener implements PoiSearch.OnPoiSearchListener {
        private boolean isReflsh;

        public void IsReflsh(boolean isReflsh) {
            this.isReflsh = isReflsh;
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int rCode) {

        }

        @Override
        public void onPoiSearched(PoiResult result, int rCode) {

            if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 返回成功
                if (result != null && result.getQuery() != null) {// 搜索poi的结果
                    // The page count is taken from every successful result, even one the check
                    // below then discards.
                    searchAllPageNum = result.getPageCount();// 取得搜索到的poiitems有多少页

                    // Results whose query is not the current mQuery are dropped, so answers to
                    // earlier requests do not enter the list.
                    if (result.getQuery().equals(mQuery)) {// 是否是同一条

                        // On refresh the list is replaced; otherwise the new page is appended to
                        // the items already shown.
                        if (isReflsh) {
                            if (mList != null) {
                                mList.clear();
                            }
                        }
                        mList.addAll(result.getPois());

                        if (mAddressAdapter != null) {
                            // The label is reset to the stored address and the list scrolls back
                            // to the top after each accepted page.
                            mNowAddress.setText(address);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mAddressAdapter.notifyDataSetChanged();
                            //滚动到指定位置
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    }
                }

            }
        }
    }

    private void getAddressInfoByLatLong(double latitude, double longitude) {
        // The dialog stays up until onRegeocodeSearched dismisses it.
        mDialogUtils.dialogShow();
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // Looks for addresses within 200 metres of the point, in the map's own coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        //设置回调函数
        geocodeSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);
    }

}
