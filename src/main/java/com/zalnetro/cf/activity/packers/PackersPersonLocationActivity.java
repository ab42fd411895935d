/*
 * Screen that gets one high-accuracy location fix from the AMap location client, shows it as a
 * marker with its address on a 2D map, and lets the user submit the coordinates to a server.
 * initView sets the layout, binds the views, starts the map and calls getLocation. On success, the
 * location listener fills personLocation, enables the submit button and calls initMarker. A submit
 * click disables the button and posts userId and location through doHttpRequestThreeServices,
 * whose callbacks send POST_SUCCESS or POST_FAUIL to a Handler. The Handler dismisses the progress
 * dialog and then either finishes the screen or re-enables the button; the map view's lifecycle is
 * forwarded from onSaveInstanceState and onDestroy.
 */
package com.zalnetro.cf.activity.packers;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.GaodeErrCode;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.ToastUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import okhttp3.FormBody;

/**
 * 技工服务定位
 */
public class PackersPersonLocationActivity extends BaseActivity {

  /**
   * The ButterKnife.bind call in initView fills these fields, so they stay null until that call.
   */
  @BindView(R.id.back_view)
  ImageButton mBackView;
  @BindView(R.id.title_view)
  TextView mTitleView;
  @BindView(R.id.title_shen)
  TextView mTitleShen;
  @BindView(R.id.title)
  RelativeLayout mTitle;
  @BindView(R.id.machine_map)
  MapView mMachineMap;
  @BindView(R.id.machine_address)
  TextView mMachineAddress;

  //服务者地址
  private String personLocation = "";
  //高德地图
  private AMap mAMap;

  /**
   * Message codes sent by the request callbacks and read by the handler's switch.
   */
  private static final int POST_SUCCESS = 1;
  private static final int POST_FAUIL = -1;
  /**
   * 定位类
   */
  public AMapLocationClient mLocationClient = null;
  /**
   * 定位配置类
   */
  public AMapLocationClientOption mLocationOption = null;

  @Override
  protected void initStatusBar() {
    StatusBarUtil.setColor(PackersPersonLocationActivity.this, getResources().getColor(R.color.base_green_color), 0);
    StatusBarUtil.setLightMode(this);
  }

  @Override
  protected void initIntentData() {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_packers_person_location);
    // Binding has to follow setContentView, because the views are looked up in the window that
    // call populates.
    ButterKnife.bind(this);
    mTitleView.setText("个人定位");
    mTitleShen.setVisibility(View.VISIBLE);
    mTitleShen.setText("提交");
    // Submit stays disabled until a location fix succeeds, which keeps an empty location from
    // being sent.
    mTitleShen.setEnabled(false);
    //初始化地图
    mMachineMap.onCreate(savedInstanceState);
    // The MapView must receive onCreate before getMap is called.
    mAMap = mMachineMap.getMap();
    //地图缩放大小
    mAMap.moveCamera(CameraUpdateFactory.zoomTo(18));
    //获取定位
    getLocation();
  }

  @Override
  protected void doHttpRequestThreeServices(String url, FormBody formBody) {
    // The handler dismisses this dialog on both the success path and the error path; the token-out
    // path does not.
    mDialogUtils.dialogShow();
    OkHttpUtils.doAsyn(PackersPersonLocationActivity.this,
            "http://app.agri-service.example:3589/service_system/",
            url,
            formBody,
            new OkHttpUtils.CallBack() {
              @Override
              public void onFinish(String rep) {
                // The response body is not read, so any completed request counts as success.
                handler.sendEmptyMessage(POST_SUCCESS);
              }

              @Override
              public void onError(String res) {
                // The error text is shown as a toast before the handler restores the button.
                onUiThreadToast(res);
                handler.sendEmptyMessage(POST_FAUIL);
              }

              @Override
              public void onTokenOut(final String res) {
                // On an expired token, every activity is closed and the user is handed to the
                // token-out flow instead of the handler.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(PackersPersonLocationActivity.this, res);
              }
            });
  }

  @Override
  protected void doHttpRequestLockcar(String url, FormBody formBody) {

  }

  //防止多次点击监听事件
  @OnClick({R.id.back_view, R.id.title_shen})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_view:
        onBackPressed();
        break;
      case R.id.title_shen:
        //提交
        mTitleShen.setEnabled(false);
        FormBody formBody = new FormBody.Builder()
                .add("userId", mLoginModel.getUid())// 用户ID
                .add("location", personLocation)// 定位坐标
                .build();
        doHttpRequestThreeServices("locationRecord/sendServiceLocation.do?", formBody);
        break;
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  /**
   * 获取定位成功打开地图
   */
  private void getLocation() {
    // The client is configured for a single fix, so the listener below expects one callback per
    // start.
    mLocationClient = new AMapLocationClient(this);
    //初始化定位参数
    mLocationOption = new AMapLocationClientOption();
    //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //单次定位，isOnceLocation是
    mLocationOption.setOnceLocation(true);
    //给定位客户端对象设置定位参数
    mLocationClient.setLocationOption(mLocationOption);
    //启动定位
    mLocationClient.startLocation();
    //声明定位回调监听器
    AMapLocationListener mLocationListener = new AMapLocationListener() {
      @SuppressLint("SetTextI18n")
      @Override
      public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
          // AMap reports an error code of 0 for success; any other code is passed to GaodeErrCode
          // to produce a message.
          if (aMapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            mTitleShen.setEnabled(true);
            // The text is built as longitude first, then latitude. For example, longitude 116.4
            // and latitude 39.9 give "116.4,39.9", and initMarker relies on this order.
            personLocation = aMapLocation.getLongitude() + "" + "," + aMapLocation.getLatitude();
            initMarker(personLocation);
            mMachineAddress.setText(aMapLocation.getAddress());
          } else {
            //定位失败:
            GaodeErrCode.errCodeMessage(PackersPersonLocationActivity.this, aMapLocation.getErrorCode());
          }
        }
      }
    };
    //给定位客户端对象设置定位监听
    mLocationClient.setLocationListener(mLocationListener);
  }

  /**
   * @param taskLocation 定位坐标，格式为"经度,纬度"
   */
  private void initMarker(String taskLocation) {
    // Index 1 of the split is latitude and index 0 is longitude, because LatLng takes latitude
    // first. For "116.4,39.9" this gives LatLng(39.9, 116.4). Each value is parsed as a Float
    // before it is widened to double.
    LatLng latLng = new LatLng(Float.valueOf(taskLocation.split(",")[1]), Float.valueOf(taskLocation.split(",")[0]));
    MarkerOptions markerOptions = new MarkerOptions()
            .position(latLng)//marker坐标位置
            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.rc_location_marker)));
            //marker图标样式
    //在地图上添加Marker,得到Marker对象
    mAMap.addMarker(markerOptions);
    // The camera centres on the same point at zoom 18, tilt 30 and bearing 0. This replaces the
    // zoom-only move done in initView.
    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Float.valueOf(taskLocation.split(",")[1]), Float.valueOf(taskLocation.split(",")[0])), 18, 30, 0));
    mAMap.moveCamera(cameraUpdate);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Lets the MapView save its own state together with the activity's.
    mMachineMap.onSaveInstanceState(outState);
  }

  @Override
  protected void onDestroy() {
    // The location client is stopped and released before the activity is torn down, and is nulled
    // so this block runs once.
    if (mLocationClient != null) {
      mLocationClient.stopLocation();
      mLocationClient.onDestroy();
      mLocationClient = null;
    }
    super.onDestroy();
    mMachineMap.onDestroy();
  }

  /**
   * The handler is created with the activity on the main thread, so it handles messages there no
   * matter which thread the request callbacks run on.
   */
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    @SuppressLint("SetTextI18n")
    public void handleMessage(Message msg) {
      // Both branches dismiss the dialog. Success also finishes the screen; failure only
      // re-enables submit so the user can retry.
      switch (msg.what) {
        case POST_SUCCESS:
          mDialogUtils.dialogDismiss();
          ToastUtils.showLongToast(PackersPersonLocationActivity.this, "提交成功");
          mTitleShen.setEnabled(true);
          finish();
          break;
        case POST_FAUIL:
          mDialogUtils.dialogDismiss();
          mTitleShen.setEnabled(true);
          break;
      }
    }
  };

}
