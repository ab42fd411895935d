package com.zalnetro.cf.eventmodel;

/**
 * 关闭添加配件页面，刷新配件订单列表页面
 */

public class RefreshAccessoryOrder {
}
