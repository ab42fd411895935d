package com.zalnetro.cf.eventmodel;

/**
 * 添加铲车
 */

public class RefreshMainCarModel {
}
