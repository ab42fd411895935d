/*
 * Holds the SharedPreferences key strings. Stored entries are found only while these values stay
 * unchanged.
 */
package com.zalnetro.cf.utils;

/**
 * 描述：SharedPreferences的key值常量类
 */
public class DatasKey {
    public static final String LOCATION_INFO = "locationInfo";     //   高德地图经纬度信息
    public static final String SEARCH_INFO = "searchInfo";     //   搜索的地点信息
}
