/*
 * Stand-in for JMessage's MessageEvent (cn.jpush.im, not served by any registry): a message that
 * reached the logged-in user, handed to the receivers registered with JMessageClient.registerEventReceiver.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
