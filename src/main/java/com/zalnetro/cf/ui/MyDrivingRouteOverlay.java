/*
 * Customises an AMap driving-route overlay. carType chooses the image for the end-point marker,
 * while the start point always uses the start drawable. The route colour is whatever setView last
 * stored. The base class computes and draws the route itself.
 */
package com.zalnetro.cf.ui;

import android.content.Context;

import com.zalnetro.cf.R;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

public class MyDrivingRouteOverlay extends DrivingRouteOverlay {
    private int carType;
    /**
     * Returned as-is by getDriveColor; it is 0 until setView is called.
     */
    private int color;

    public MyDrivingRouteOverlay(Context context, AMap amap,
                                 DrivePath drivePath, LatLonPoint start, LatLonPoint end, int carType) {
        super(context, amap, drivePath, start, end);
        this.carType = carType;
    }

    public void setView(int colorId) {
        this.color = colorId;
    }

    @Override
    protected void addStartAndEndMarker() {
        // carType 0 maps to nongji, 1 to start and 2 to end. Any other value leaves this at 0, and
        // that id is then passed to fromResource.
        int endResurceId = 0;
        switch (carType) {
            case 0:
                endResurceId = R.drawable.nongji;
                break;
            case 1:
                endResurceId = R.drawable.start;
                break;
            case 2:
                endResurceId = R.drawable.end;
                break;
            default:
                break;
        }
        mAMap.addMarker((new MarkerOptions())
                .position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));

        mAMap.addMarker((new MarkerOptions())
                .position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(endResurceId)));
    }

    @Override
    protected int getDriveColor() {
        return color;
    }
}
