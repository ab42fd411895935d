package com.zalnetro.cf.eventmodel;

/**
 * 刷新报修详情页面
 */

public class RefreshFwaModel {
}
