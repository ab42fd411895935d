package com.zalnetro.cf.eventmodel;

/**
 * 关闭登录页面
 */

public class FinishLogingModel {
}
