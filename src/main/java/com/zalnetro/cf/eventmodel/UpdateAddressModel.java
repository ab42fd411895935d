package com.zalnetro.cf.eventmodel;

/**
 * 修改联系人信息
 */

public class UpdateAddressModel {
}
