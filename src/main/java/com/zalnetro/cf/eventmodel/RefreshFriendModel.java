package com.zalnetro.cf.eventmodel;

/**
 * 刷新求助列表页面
 */
public class RefreshFriendModel {
}
