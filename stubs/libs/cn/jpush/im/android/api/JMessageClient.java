/*
 * Stand-in for JMessage's JMessageClient (cn.jpush.im, not served by any registry): the chat service,
 * kept in memory in the process by ChatStore (users, the logged-in user, conversations, messages).
 * A user is created on first register or login. Callbacks and message events come on the main thread.
 */
package cn.jpush.im.android.api;

import android.content.Context;

import java.io.File;
import java.util.List;

import cn.jpush.im.android.api.model.ChatStore;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        ChatStore.answer(callback, ChatStore.register(userName, password));
    }

    public static void login(String userName, String password, BasicCallback callback) {
        ChatStore.answer(callback, ChatStore.login(userName, password));
    }

    public static void logout() {
        ChatStore.logout();
    }

    /** A copy of the logged-in user's info (null when not logged in); updateMyInfo stores changes. */
    public static UserInfo getMyInfo() {
        return ChatStore.myInfo();
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        ChatStore.answer(callback, ChatStore.updateNickname(info));
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        ChatStore.answer(callback, ChatStore.updateAvatar(avatar));
    }

    public static void updateUserPassword(String oldPassword, String newPassword, BasicCallback callback) {
        ChatStore.answer(callback, ChatStore.updatePassword(oldPassword, newPassword));
    }

    public static List<Conversation> getConversationList() {
        return ChatStore.conversations();
    }

    public static Conversation getSingleConversation(String userName) {
        return ChatStore.conversation(userName, false);
    }

    /** Delivers the message to its target and answers the message's send-complete callback. */
    public static void sendMessage(Message message) {
        int code = ChatStore.send(message);
        if (message != null) {
            ChatStore.answer(message.onSendComplete(), code);
        }
    }

    /** receiver gets its public onEventMainThread(MessageEvent) or onEvent(MessageEvent) called for each message to the logged-in user. */
    public static void registerEventReceiver(Object receiver) {
        ChatStore.addReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        ChatStore.removeReceiver(receiver);
    }
}
