package com.zalnetro.cf.model;

/**
 * 刷新跟踪记录和保养记录消息
 */

public class RefreshMaintenanceRecord {
}
