/*
 * Stand-in for JMessage's BasicCallback (cn.jpush.im, not served by any registry): the answer of a
 * chat call, on the main thread; responseCode 0 is success (codes: see ChatStore).
 */
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
