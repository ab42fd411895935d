package com.zalnetro.cf.eventmodel;

/**
 * 关闭用户报修页面
 */

public class CloseUserRepair {
}
