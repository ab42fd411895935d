/*
 * Shows one service site's details under a map. The site id, coordinates and distance come from
 * the launching intent, and the site details are fetched over HTTP. The parsed reply is posted to
 * a Handler, which fills the text views. The map is centred on the site, and with location
 * permission a one-shot location request adds the user's marker beside the site marker. Dragging
 * the map grows it to full height and collapses the details panel; a 500 ms timer started on
 * finger lift posts TIMESTOP, which animates both back and recentres on the site.
 */
package com.zalnetro.cf.activity.user.likecar;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.SiteDetail;
import com.zalnetro.cf.ui.MyRatingBar;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.DistanceDeal;
import com.zalnetro.cf.utils.GaodeErrCode;
import com.zalnetro.cf.utils.ImageUtils;
import com.zalnetro.cf.utils.InitMachineImageUtils;
import com.zalnetro.cf.utils.ListDealwith;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.PermissionUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.zalnetro.cf.utils.WordDetectionUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import okhttp3.FormBody;

public class SiteDetailsMapActivity extends BaseActivity {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.sitename)
    TextView sitename;
    @BindView(R.id.site_head)
    ImageView siteHead;
    @BindView(R.id.siteratingBar)
    MyRatingBar siteratingBar;
    @BindView(R.id.sitetype)
    TextView sitetype;
    @BindView(R.id.businesshours)
    TextView businesshours;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.tell)
    TextView tell;
    @BindView(R.id.dial)
    ImageView dial;
    @BindView(R.id.site)
    LinearLayout site;
    @BindView(R.id.commentratingBar)
    MyRatingBar commentratingBar;
    @BindView(R.id.comment_tell)
    TextView comment_tell;
    @BindView(R.id.comment_text)
    TextView comment_text;
    @BindView(R.id.comment_time)
    TextView comment_time;
    @BindView(R.id.comment_num)
    TextView commentNum;
    @BindView(R.id.comment_rl)
    RelativeLayout commentRl;
    @BindView(R.id.noComment)
    TextView noComment;
    @BindView(R.id.havaComment)
    RelativeLayout havaComment;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.placeholder_view)
    View mPlaceholderView;
    @BindView(R.id.map_comment)
    ImageView mapComment;
    @BindView(R.id.comment_ratingbar)
    MyRatingBar commentRatingbar;
    @BindView(R.id.comment_score)
    TextView commentScore;
    @BindView(R.id.siteDetail_view)
    LinearLayout siteDetailView;
    @BindView(R.id.wode_hover)
    RelativeLayout wodeHover;
    @BindView(R.id.jingxiaoshang_hover)
    RelativeLayout jingxiaoshangHover;

    /**
     * Sent with serviceId as a query parameter of the site-details request.
     */
    private String lineNum;
    private String serviceId;
    /**
     * Assigned in the HTTP callback just before message 1 is posted; read by the handler and the
     * click handler afterwards.
     */
    private SiteDetail siteDetail;
    private CameraUpdate mCameraUpdate;
    private AMap mAMap;
    /**
     * Only appears in the log lines of the two marker methods.
     */
    private Integer i = 0;
    /**
     * Flipped by every performAnim call and set to false on finger lift.
     */
    private boolean show = true;
    /**
     * Armed on finger lift and cancelled on every move, so the panel only springs back after the
     * user has stopped dragging for 500 ms.
     */
    private MyCountDownTimer countDownTimer;
    private static final int SHOWPOP = 0x001;
    /**
     * Posted by MyCountDownTimer.onFinish to restore the split layout.
     */
    private static final int TIMESTOP = 0x002;

    /**
     * Parsed from the "siteJingdu" and "siteWeidu" string extras; used as the camera target and
     * the site marker position.
     */
    private Double siteLng;
    private Double siteLat;
    /**
     * Shown as whole kilometres; it is 0 when the extra is absent.
     */
    private int siteDistance;
    /**
     * Null until the first successful location fix, which is why the "my position" button checks
     * them.
     */
    private Double myLng, myLat;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * The caller must pass siteWeidu and siteJingdu as numeric strings, because Double.parseDouble
     * throws on null or non-numeric text.
     */
    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            serviceId = intent.getStringExtra("serviceId");
            siteLat = Double.parseDouble(intent.getStringExtra("siteWeidu"));
            siteLng = Double.parseDouble(intent.getStringExtra("siteJingdu"));
            siteDistance = intent.getIntExtra("siteDistance", 0);
            lineNum = intent.getStringExtra("lineNum");
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_site_details);
        ButterKnife.bind(this);
        // Created before initMapView, which calls setOnceLocation on mLocationOption.
        mLocationClient = new AMapLocationClient(this);
        //用于设置发起定位请求的时间间隔、模式、是否是代次定位等参数的类
        mLocationOption = new AMapLocationClientOption();
        // Runs asynchronously; its reply reaches the views through handler message 1.
        doHttpRequestThreeServices("serviceInfo/getServiceInfoById.do?serviceId=" + serviceId + "&lineNum=" + lineNum, null);
        // Assigns mAMap, so it must run before the camera move below.
        initMapView(savedInstanceState);

        // Location and the site marker are only started from the granted-permission callback, and
        // that check only runs on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            //检查是否得到定位权限
            PermissionUtils.checkPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    getLocation();
                    initMarker();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ImageUtils.showToAppSettingDialog(SiteDetailsMapActivity.this, getResources().getString(R.string.location));
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ImageUtils.showToAppSettingDialog(SiteDetailsMapActivity.this, getResources().getString(R.string.location));
                }
            });
        }
        //地图居中显示
        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(siteLat, siteLng), 16f, 30, 0));
        // Centres on the site at zoom 16, tilted 30 degrees, with bearing 0. The same position is
        // rebuilt by TIMESTOP and the site button.
        mAMap.moveCamera(mCameraUpdate);
        // Raises the details panel above the map so the two stack rather than overlap.
        siteDetailView.bringToFront();
        ViewGroup.LayoutParams lp = siteDetailView.getLayoutParams();
        ViewGroup.LayoutParams lpmap = mapView.getLayoutParams();
        // Example: if DistanceDeal.height returns 2000, the panel gets 1100 and the map 800. The
        // touch listener compares against the same expression, so the collapse only triggers while
        // the panel still has exactly this height.
        lp.height = DistanceDeal.height(this) * 11 / 20;
        lpmap.height = DistanceDeal.height(this) * 8 / 20;
        siteDetailView.setLayoutParams(lp);
        mapView.setLayoutParams(lpmap);
        mapView.onResume();
        // Keeps both recentre buttons above the map and the panel.
        wodeHover.bringToFront();
        jingxiaoshangHover.bringToFront();
        title.setText("服务站详情");
        // The rating bars only display values.
        siteratingBar.setClickable(false);
        commentRatingbar.setClickable(false);
    }


    /**
     * Handles message 1 from the network callback and TIMESTOP from the countdown timer.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Closes the loading dialog opened in doHttpRequestThreeServices.
                    mDialogUtils.dialogDismiss();
                    sitename.setText(siteDetail.getBody().getResult().getCompany());
                    InitMachineImageUtils.initMachineSiteView(siteHead, siteDetail.getBody().getResult().getCompanyType());
                    address.setText("地址：" + siteDetail.getBody().getResult().getAddress());
                    distance.setText("距离：" + siteDistance + "km");

                    // Type 6 is labelled dealer and type 9 service station; any other value leaves
                    // the sitetype text as it was.
                    if (siteDetail.getBody().getResult().getCompanyType() == 6) {
                        sitetype.setText("服务站类型：经销商");
                    } else if (siteDetail.getBody().getResult().getCompanyType() == 9) {
                        sitetype.setText("服务站类型：服务站");
                    }

                    // intValue drops any fraction, so a level of 4.7 would show 4 stars. A null
                    // level leaves the bar untouched.
                    if (siteDetail.getBody().getResult().getServiceLevel() != null) {
                        siteratingBar.setStar(siteDetail.getBody().getResult().getServiceLevel().intValue());
                    }
                    // The opening hours are fixed text, not taken from the reply.
                    businesshours.setText("营业时间：8:00--17:00");
                    contact.setText("联系人：" + siteDetail.getBody().getResult().getContactName());
                    tell.setText("电话：" + siteDetail.getBody().getResult().getContactMobile());
                    // With no comments, only the "no comment" label is shown; otherwise the latest
                    // comment's phone, text, stars, score and time are filled in.
                    if (siteDetail.getBody().getResult().getCommentNum() == 0) {
                        noComment.setVisibility(View.VISIBLE);
                        havaComment.setVisibility(View.GONE);
                    } else {
                        commentNum.setText("共" + siteDetail.getBody().getResult().getCommentNum() + "条评价");
                        comment_tell.setText(WordDetectionUtils.settingphone(siteDetail.getBody().getResult().getMobile()));
                        comment_text.setText(siteDetail.getBody().getResult().getCommentContent());
                        // Integer.parseInt needs a whole-number string: "4" gives 4.0 stars here
                        // and "4.0" as the score text below, where the same string is parsed as a
                        // float.
                        commentratingBar.setCommentStar(new Float(Integer.parseInt(siteDetail.getBody().getResult().getCommentLevel())));
                        commentScore.setText("" + new Float(siteDetail.getBody().getResult().getCommentLevel()));
                        comment_time.setText(siteDetail.getBody().getResult().getCommentTime());
                    }
                    break;
                // Restores the layout after a drag. The map shrinks from full height to 8/20 and
                // the panel grows from 0 to 11/20 over 500 ms, then the camera returns to the
                // site.
                case TIMESTOP:
                    mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(siteLat, siteLng), 16f, 30, 0));
                    performAnim(DistanceDeal.height(SiteDetailsMapActivity.this), DistanceDeal.height(SiteDetailsMapActivity.this) * 8 / 20, 0, DistanceDeal.height(SiteDetailsMapActivity.this) * 11 / 20);
                    mAMap.moveCamera(mCameraUpdate);
                    break;

            }
        }
    };

    @Override
    protected void doHttpRequestThreeServices(String url, FormBody body) {
        // The loading dialog opened here is closed in handler case 1.
        mDialogUtils.dialogShow();
        OkHttpUtils.doAsyn(this, "http://app.platform.example:3589/platform_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onError(String errStr) {

            }

            // Clears the activity stack before passing the token error on.
            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(SiteDetailsMapActivity.this, tokenError);
            }

            @Override
            public void onFinish(String result) {
                // Only the site-details URL is parsed. The view updates are left to the handler
                // rather than done in this callback.
                if (url.contains("serviceInfo/getServiceInfoById.do?")) {
                    siteDetail = gson.fromJson(result, SiteDetail.class);
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(String url, FormBody body) {

    }

    /**
     * The MapView needs the activity lifecycle forwarded to it; onCreate is forwarded in
     * initMapView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁地图
        mapView.onDestroy();
        // Stops and releases the location client, then nulls the field so a second pass skips this
        // block.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @OnClick({R.id.back, R.id.comment_rl, R.id.dial, R.id.wode_hover, R.id.jingxiaoshang_hover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // With zero comments a toast is shown; otherwise the full comment list opens for the
            // same serviceId.
            case R.id.comment_rl:
                if (siteDetail.getBody().getResult().getCommentNum() == 0) {
                    ToastUtils.showLongToast(this, "没有更多评价");
                } else {
                    Intent allCommentIntent = new Intent(this, AllCommentActivity.class);
                    allCommentIntent.putExtra("serviceId", serviceId);
                    startActivity(allCommentIntent);
                }
                break;
            case R.id.dial:
                // Dials the site's contact mobile when the reply had a body.
                if (siteDetail.getBody() != null) {
                    ListDealwith.diAl(siteDetail.getBody().getResult().getContactMobile(), this);
                } else {
                    ToastUtils.showLongToast(this, "暂无联系电话");
                }
                break;
            // Recentres on the site using the same camera position as the initial view.
            case R.id.jingxiaoshang_hover:
                mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(siteLat, siteLng), 16f, 30, 0));
                mAMap.moveCamera(mCameraUpdate);
                break;
            case R.id.wode_hover:
                // Does nothing until a location fix has filled myLat and myLng.
                if (myLat != null && myLng != null) {
                    mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(myLat, myLng), 16f, 30, 0));
                    mAMap.moveCamera(mCameraUpdate);
                }
                break;
        }
    }

    /**
     * 初始化地图
     */
    private void initMapView(Bundle savedInstanceState) {
        //创建地图
        mapView.onCreate(savedInstanceState);
        // mapView.onCreate on the previous line must run before getMap is called.
        mAMap = mapView.getMap();
        //初始化定位图标
        BitmapDescriptor bitmapDescriptor =
                BitmapDescriptorFactory.fromResource(R.drawable.map_dingwei_wode);
        // Without permission, only a toast is shown and the zoom, icon and control settings are
        // skipped. The touch listener below is still registered.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showLongToast(mContext, "请打开位置权限");
        } else {
            //设置缩放比例
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
            //初始化定位小蓝点样式类
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            //设置单次定位
            mLocationOption.setOnceLocation(true);
            //设置定位小蓝点icon图标
            myLocationStyle.myLocationIcon(bitmapDescriptor);
            //将自定义的小蓝点样式设置到地图上
            mAMap.setMyLocationStyle(myLocationStyle);
            //隐藏缩放按钮
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            //不显示定位层
            mAMap.setMyLocationEnabled(false);
            //设置自己的位置变化的监听
            mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    //  自己位置更改后
                }
            });
        }
        // Move events collapse the panel and cancel any pending restore. Lifting the finger starts
        // a 500 ms timer whose finish posts TIMESTOP.
        mAMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                ViewGroup.LayoutParams lp = siteDetailView.getLayoutParams();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Once the collapse animation starts, lp.height moves away from 11/20, so
                        // later move events in the same drag do not restart it.
                        if (lp.height == DistanceDeal.height(SiteDetailsMapActivity.this) * 11 / 20) {
                            performAnim(DistanceDeal.height(SiteDetailsMapActivity.this) * 8 / 20, DistanceDeal.height(SiteDetailsMapActivity.this), DistanceDeal.height(SiteDetailsMapActivity.this) * 11 / 20, 0);
                        }
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        show = false;
                        // The interval equals the total time, so onTick does no useful work and
                        // only onFinish matters.
                        countDownTimer = new MyCountDownTimer(500, 500);
                        countDownTimer.start();
                        break;
                }
            }
        });
    }

    /**
     * 设置我的位置
     */
    private void initMyMarker() {
        // Expects myLat and myLng to be set. Each call adds a new marker, and earlier markers stay
        // on the map.
        LogUtils.d("经纬度 " + i + " ：lng = " + siteLat + ",lat = " + siteLng);
        LatLng latLng = new LatLng(myLat, myLng);
        int drawableId = R.drawable.map_dingwei_wode;
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), drawableId)));
        mAMap.addMarker(markerOptions);
    }


    /**
     * 在地图上显示经销商和服务站的位置
     */
    private void initMarker() {
        // Places the site marker with its own drawable, separate from the user's icon.
        LogUtils.d("经纬度 " + i + " ：lng = " + siteLat + ",lat = " + siteLng);
        LatLng latLng = new LatLng(siteLat, siteLng);
        int drawableId = R.drawable.map_dingwei_jingxiaoshang;
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), drawableId)));
        mAMap.addMarker(markerOptions);
    }

    /**
     * A countdown used only as a delay, ending in a TIMESTOP message.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            handler.sendEmptyMessage(TIMESTOP);
        }

    }

    /**
     * Animates the map height from heightBef to height and the panel height from heightbefore to
     * heightsite, both over 500 ms and started together. Example with a height of 2000: collapsing
     * moves the map from 800 to 2000 and the panel from 1100 to 0.
     */
    private void performAnim(int heightBef, int height, int heightbefore, int heightsite) {
        show = !show;
        ValueAnimator va = ValueAnimator.ofInt(heightBef, height);
        ValueAnimator va1 = ValueAnimator.ofInt(heightbefore, heightsite);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the value into the existing LayoutParams and requests layout,
                // so the view resizes as the animation runs.
                int h = (Integer) animation.getAnimatedValue();
                mapView.getLayoutParams().height = h;
                mapView.requestLayout();
            }
        });
        va1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                siteDetailView.getLayoutParams().height = h;
                siteDetailView.requestLayout();
            }
        });
        va1.setDuration(500);
        va.setDuration(500);
        va1.start();
        va.start();
    }

    /**
     * 获取我的当前位置
     */

    private void getLocation() {
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Sets a single high-accuracy fix; the option is applied to the client before
        // startLocation.
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //声明定位回调监听器
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 means success: the coordinates are stored and the user marker is
                // added. Any other code is passed to GaodeErrCode to show a message; a null
                // location is ignored.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        myLat = aMapLocation.getLatitude();//获取纬度
                        myLng = aMapLocation.getLongitude();//获取经度
                        LogUtils.d("lng66666 = " + myLng + ",lat = " + myLat);
                        initMyMarker();
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        GaodeErrCode.errCodeMessage(SiteDetailsMapActivity.this, aMapLocation.getErrorCode());
                    }
                }
            }
        };
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
    }

    @Override
    public void onBackPressed() {
        // finish runs after the default back handling.
        super.onBackPressed();
        finish();
    }
}
