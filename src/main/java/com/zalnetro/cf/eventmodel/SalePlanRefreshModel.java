package com.zalnetro.cf.eventmodel;

/**
 * 销售计划页面刷新
 */

public class SalePlanRefreshModel {
}
