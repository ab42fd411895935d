/*
 * Stand-in for JMessage's Conversation (cn.jpush.im, not served by any registry): the logged-in user's
 * one-to-one conversation with a target user, with its messages in the order they came.
 */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;

public class Conversation {
    private final String targetId;
    private final long createTime = System.currentTimeMillis();
    private final List<Message> messages = new ArrayList<>();

    Conversation(String targetId) {
        this.targetId = targetId;
    }

    /** The logged-in user's conversation with userName, made if not there yet; null when not logged in. */
    public static Conversation createSingleConversation(String userName) {
        return ChatStore.conversation(userName, true);
    }

    public String getTargetId() {
        return targetId;
    }

    /** The target's nickname, or its userName when it has none. */
    public String getTitle() {
        return ChatStore.title(targetId);
    }

    public synchronized String getLatestText() {
        if (messages.isEmpty()) {
            return "";
        }
        return ((TextContent) messages.get(messages.size() - 1).getContent()).getText();
    }

    /** The time of the latest message, or of the conversation's creation when it has none. */
    public synchronized long getLastMsgDate() {
        return messages.isEmpty() ? createTime : messages.get(messages.size() - 1).getCreateTime();
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** A message from the logged-in user to the target, added to this conversation; sent by JMessageClient.sendMessage. */
    public Message createSendTextMessage(String text) {
        UserInfo me = ChatStore.me();
        if (me == null) {
            return null;
        }
        Message message = new Message(new TextContent(text), me, targetId, System.currentTimeMillis(),
                MessageDirect.send);
        add(message);
        return message;
    }

    synchronized void add(Message message) {
        messages.add(message);
    }
}
