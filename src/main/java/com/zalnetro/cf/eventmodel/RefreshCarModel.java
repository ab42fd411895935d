package com.zalnetro.cf.eventmodel;

/**
 * 刷新铲车详情
 */

public class RefreshCarModel {
}
