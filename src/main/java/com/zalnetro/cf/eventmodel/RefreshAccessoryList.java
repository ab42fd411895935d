package com.zalnetro.cf.eventmodel;

/**
 * 刷新配件列表
 */

public class RefreshAccessoryList {
}
