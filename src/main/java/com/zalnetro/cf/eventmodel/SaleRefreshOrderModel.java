package com.zalnetro.cf.eventmodel;

/**
 * 刷新销售总订单页面
 */

public class SaleRefreshOrderModel {
}
