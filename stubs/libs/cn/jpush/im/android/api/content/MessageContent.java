/*
 * Stand-in for JMessage's MessageContent (cn.jpush.im, not served by any registry): the content of a
 * message; TextContent is the only kind here.
 */
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
