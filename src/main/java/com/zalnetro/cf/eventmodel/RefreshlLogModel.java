package com.zalnetro.cf.eventmodel;

/**
 * 关闭派工页面
 */

public class RefreshlLogModel {
}
