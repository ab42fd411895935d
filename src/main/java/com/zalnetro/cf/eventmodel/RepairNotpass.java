package com.zalnetro.cf.eventmodel;

/**
 * 不通过添加关闭报修详情页面
 */

public class RepairNotpass {
}
