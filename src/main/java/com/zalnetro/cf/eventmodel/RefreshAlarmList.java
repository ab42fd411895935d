package com.zalnetro.cf.eventmodel;

/**
 * 刷新未读警报条数
 */

public class RefreshAlarmList {
}
