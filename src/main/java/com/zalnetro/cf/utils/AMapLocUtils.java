/*
 * Uses the AMap location SDK for one-shot positioning and the AMap 2D map for moving the camera.
 * getLonLat creates a fresh client per call, asks for a single high-accuracy fix, and stops and
 * destroys that client inside its own callback, so callers hold no client and need no cleanup.
 */
package com.zalnetro.cf.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

/**
 * 高德单次定位与地图移动
 */
public class AMapLocUtils {

    /**
     * 定位结果回调，成功与否看 aMapLocation.getErrorCode() 是否为 0
     */
    public interface LonLatListener {
        void getLonLat(AMapLocation aMapLocation);
    }

    /**
     * 高精度定位一次，结果(含失败)交给 listener 后销毁定位客户端
     */
    public void getLonLat(Context context, final LonLatListener listener) {
        // Application context, so the client does not keep the calling activity alive while it
        // waits for a fix.
        final AMapLocationClient locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode: the SDK stops after the first result, so the listener runs at most once per
        // call.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is dropped: the listener is not called, but the client is still
                // stopped and destroyed below.
                if (aMapLocation != null) {
                    listener.getLonLat(aMapLocation);
                }
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
        });
        locationClient.startLocation();
    }

    /**
     * 把地图镜头移到该点，缩放为 zoom，不倾斜不旋转
     */
    public void moveMapCamera(AMap aMap, double latitude, double longitude, int zoom) {
        // A null map is ignored; zoom is passed on as the camera's zoom, and tilt and bearing as
        // 0.
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(new LatLng(latitude, longitude), zoom, 0, 0)));
        }
    }
}
