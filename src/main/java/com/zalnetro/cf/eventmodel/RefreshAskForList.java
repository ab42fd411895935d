package com.zalnetro.cf.eventmodel;

/**
 * 发布求购刷新列表
 */

public class RefreshAskForList {
}
