package com.zalnetro.cf.eventmodel;

/**
 * 发布求购完成刷新求购信息详情列表
 */

public class RefreshNowModel {
}
