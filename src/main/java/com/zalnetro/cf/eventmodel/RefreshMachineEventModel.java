package com.zalnetro.cf.eventmodel;

/**
 * 刷新报修时间轴
 */

public class RefreshMachineEventModel {
}
