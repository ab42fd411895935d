/*
 * Holds two string key constants, each equal to its own field name.
 */
package com.zalnetro.cf.utils;

public class SharePerUtils {

    public static final String machine_number="machine_number";
    public static final String search_status="search_status";
}
