/*
 * Turns an AMap location result into a PoiItem with an empty id, the fix's coordinates, the AOI
 * name as title, the address as snippet, and the province, city, district and their codes.
 */
package com.zalnetro.cf.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

/**
 * 高德数据类型转换
 */
public class DataConversionUtils {

    /**
     * 定位结果转成 PoiItem：标题为兴趣区名(AOI)，地址为详细地址，带省市区和编码
     */
    public static PoiItem changeToPoiItem(AMapLocation location) {
        // location must not be null, since it is dereferenced at once; the empty string is the POI
        // id.
        PoiItem poiItem = new PoiItem("", new LatLonPoint(location.getLatitude(), location.getLongitude()),
                location.getAoiName(), location.getAddress());
        poiItem.setProvinceName(location.getProvince());
        poiItem.setCityName(location.getCity());
        poiItem.setAdName(location.getDistrict());
        poiItem.setCityCode(location.getCityCode());
        poiItem.setAdCode(location.getAdCode());
        return poiItem;
    }
}
