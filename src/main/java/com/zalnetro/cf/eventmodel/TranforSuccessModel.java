package com.zalnetro.cf.eventmodel;

/**
 * 转派订单成功，删除当前页面，刷新列表页面
 */

public class TranforSuccessModel {
}
