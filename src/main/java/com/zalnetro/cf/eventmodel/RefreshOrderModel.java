package com.zalnetro.cf.eventmodel;

/**
 * 刷新派工订单详情页面
 */

public class RefreshOrderModel {
}
