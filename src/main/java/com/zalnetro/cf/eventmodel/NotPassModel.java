package com.zalnetro.cf.eventmodel;

/**
 * 不通过刷新报修详情页面
 */

public class NotPassModel {
}
