package com.zalnetro.cf.eventmodel;

/**
 * 加工商编中*/

public class PackersPaigongModel {
}
