package com.zalnetro.cf.eventmodel;

/**
 * 更新第三方加工详情
 */

public class UpdataThreepackerModel {
}
