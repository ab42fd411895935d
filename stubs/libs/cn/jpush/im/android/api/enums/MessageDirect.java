/*
 * Stand-in for JMessage's MessageDirect (cn.jpush.im, not served by any registry): whether the
 * conversation's owner sent or received a message.
 */
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send,
    receive
}
