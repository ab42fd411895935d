package com.zalnetro.cf.eventmodel;

/**
 * 转移总订单成功，删除当前页面
 */

public class TranferOrderSuccess {
}
