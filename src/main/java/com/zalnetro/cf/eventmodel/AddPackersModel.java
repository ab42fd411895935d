package com.zalnetro.cf.eventmodel;

/**
 * 添加加工商编中
 */

public class AddPackersModel {
}
