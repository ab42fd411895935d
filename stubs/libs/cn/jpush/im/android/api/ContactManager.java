/*
 * Stand-in for JMessage's ContactManager (cn.jpush.im, not served by any registry): friend requests,
 * recorded by the in-memory chat service (ChatStore).
 */
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.ChatStore;
import cn.jpush.im.api.BasicCallback;

public class ContactManager {

    /** appKey is the target's app; there is one app here, so it is not used. */
    public static void sendInvitationRequest(String targetUserName, String appKey, String reason,
                                             BasicCallback callback) {
        ChatStore.answer(callback, ChatStore.invite(targetUserName, reason));
    }
}
