/*
 * Stand-in for JMessage's Message (cn.jpush.im, not served by any registry): one chat message as its
 * conversation's owner sees it (direct send or receive).
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

/**
 * Holds fewer fields than JMessage's Message, which also has an id and a send status; here there
 * are only content, sender, target, time and direction.
 */
public class Message {
    private final MessageContent content;
    private final UserInfo fromUser;
    private final String targetId;
    private final long createTime;
    private final MessageDirect direct;
    private BasicCallback onSendComplete;

    Message(MessageContent content, UserInfo fromUser, String targetId, long createTime, MessageDirect direct) {
        this.content = content;
        this.fromUser = fromUser;
        this.targetId = targetId;
        this.createTime = createTime;
        this.direct = direct;
    }

    Message receivedCopy() {
        return new Message(content, fromUser, targetId, createTime, MessageDirect.receive);
    }

    String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }

    /** The callback that JMessageClient.sendMessage answers. */
    public BasicCallback onSendComplete() {
        return onSendComplete;
    }
}
