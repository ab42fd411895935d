package com.zalnetro.cf.eventmodel;

/**
 * 编辑电子围栏
 */

public class EditElectricFence {
}
