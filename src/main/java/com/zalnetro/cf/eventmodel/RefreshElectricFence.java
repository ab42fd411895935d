package com.zalnetro.cf.eventmodel;

/**
 * 刷新电子围栏
 */

public class RefreshElectricFence {
}
