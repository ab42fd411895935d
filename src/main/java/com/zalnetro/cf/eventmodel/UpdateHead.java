package com.zalnetro.cf.eventmodel;

/**
 * 更新用户头像
 */

public class UpdateHead {
}
