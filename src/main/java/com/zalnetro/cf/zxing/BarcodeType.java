package com.zalnetro.cf.zxing;

/**
 * Options passed to ZXingView.setType. CaptureActivity always requests ALL.
 */
public enum  BarcodeType {
    ALL,//识别全部格式
    ONE_DIMENSION,//识别一维码
    TWO_DIMENSION,//识别二维码
    ONLY_QR_CODE,//只识别QR_CODE格式
    ONLY_CODE_128,//只识别CODE_128格式,即一维码
    ONLY_EAN_13,//只识别EAN_13格式
    HIGH_FREQUENCY,//兼容高频
    CUSTOM //自定义
}
