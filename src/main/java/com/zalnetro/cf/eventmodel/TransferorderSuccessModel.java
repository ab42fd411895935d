package com.zalnetro.cf.eventmodel;

/**
 * 转派机器订单成功，关闭页面
 */

public class TransferorderSuccessModel {
}
