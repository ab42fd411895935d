package com.zalnetro.cf.eventmodel;

/**
 * 关闭报修页面
 */

public class CloseRepair {
}
