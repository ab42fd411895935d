package com.zalnetro.cf.eventmodel;

/**
 * 刷新收藏列表
 */

public class RefreshMyCollectModel {
}
