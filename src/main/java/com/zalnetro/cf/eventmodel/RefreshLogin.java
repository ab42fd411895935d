package com.zalnetro.cf.eventmodel;

/**
 * 刷新登录页面
 */

public class RefreshLogin {
}
