package com.zalnetro.cf.eventmodel;

/**
 * 刷新今日订单条数，所有订单条数
 */

public class RefeshOrderModel {
}
