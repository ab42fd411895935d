/*
 * Request and result codes, string keys and picture-count caps as static final literals; javac
 * inlines them, so changed values reach callers only once those are recompiled.
 */
package com.zalnetro.cf.selectphotos;

/**
 * Description: 相关常量
 */

public class MainConstant {
    public final static int REQUEST_CODE_MAIN = 10;
    public final static int RESULT_CODE_VIEW_IMG = 11;
    public final static String IMG_LIST = "img_list";
    public final static String POSITION = "position";
    public final static String PIC_PATH = "pic_path";
    public final static int MAX_SELECT_PIC_NUM = 4;
    public final static int MAX_SELECT_PIC_REPAIR = 4;
    public final static int MAX_SELECT_PIC_NUM1 = 1;
    public final static int MAX_SELECT_NOW_PIC_NUM = 9;
}
