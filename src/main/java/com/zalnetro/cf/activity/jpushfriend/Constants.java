/*
 * Integer action-type codes for emoticon clicks: text or big image.
 */
package com.zalnetro.cf.activity.jpushfriend;

public class Constants {
    //表情单击事件监听
    public static int EMOTICON_CLICK_TEXT = 1;
    public static int EMOTICON_CLICK_BIGIMAGE = 2;
}
