package com.zalnetro.cf.eventmodel;

/**
 * 组件刷新机器
 */

public class MachinePanchuModel {
}
