/*
 * Part of the stand-in for JMessage (cn.jpush.im, not served by any registry): the chat service's
 * state, kept in memory in the process (users by userName, the logged-in user, friend requests,
 * conversations and messages). Not an API of the library; JMessageClient, ContactManager and the
 * model classes work through it. Callbacks and events are delivered on the main thread.
 * Response codes: 0 success, 801004 wrong password, 871300 not logged in, 871301 invalid argument,
 * 871317 friend request to oneself, 898001 user exists, 898002 no such user.
 */
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.api.BasicCallback;

/**
 * Unlike the JMessage servers, nothing here outlives the process, and only one user is logged in
 * at a time. Each call that changes state holds the class lock. send drops that lock before
 * posting its event, so receivers run without it.
 */
public final class ChatStore {
    public static final int OK = 0;
    public static final int WRONG_PASSWORD = 801004;
    public static final int NOT_LOGGED_IN = 871300;
    public static final int INVALID_ARGUMENT = 871301;
    public static final int INVITE_SELF = 871317;
    public static final int USER_EXISTS = 898001;
    public static final int NO_SUCH_USER = 898002;

    private static final Map<String, UserInfo> users = new LinkedHashMap<>();
    /** owner userName -> (target userName -> conversation) */
    private static final Map<String, Map<String, Conversation>> conversations = new LinkedHashMap<>();
    /** {from, to, reason} */
    private static final List<String[]> invitations = new ArrayList<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static UserInfo me;

    private ChatStore() {
    }

    public static void answer(final BasicCallback callback, final int code) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, code == OK ? "Success" : "Error " + code);
            }
        });
    }

    public static synchronized int register(String userName, String password) {
        if (userName == null || userName.isEmpty() || password == null) {
            return INVALID_ARGUMENT;
        }
        if (users.containsKey(userName)) {
            return USER_EXISTS;
        }
        UserInfo user = new UserInfo(userName);
        user.password = password;
        users.put(userName, user);
        return OK;
    }

    /** A user that isn't there yet is created with this password. */
    public static synchronized int login(String userName, String password) {
        // Logging in as an unknown name registers that name here. JMessage's login instead fails
        // for a user who never registered.
        int code = register(userName, password);
        if (code != OK && code != USER_EXISTS) {
            return code;
        }
        UserInfo user = users.get(userName);
        if (!user.password.equals(password)) {
            return WRONG_PASSWORD;
        }
        me = user;
        return OK;
    }

    public static synchronized void logout() {
        me = null;
    }

    static synchronized UserInfo me() {
        return me;
    }

    /** A copy of the logged-in user's info, or null. */
    public static synchronized UserInfo myInfo() {
        if (me == null) {
            return null;
        }
        UserInfo copy = new UserInfo(me.getUserName());
        copy.setNickname(me.getNickname());
        return copy;
    }

    public static synchronized int updateNickname(UserInfo info) {
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        if (info == null) {
            return INVALID_ARGUMENT;
        }
        me.setNickname(info.getNickname());
        return OK;
    }

    public static synchronized int updateAvatar(File avatar) {
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        if (avatar == null || !avatar.isFile()) {
            return INVALID_ARGUMENT;
        }
        me.avatarPath = avatar.getAbsolutePath();
        return OK;
    }

    public static synchronized int updatePassword(String oldPassword, String newPassword) {
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        if (newPassword == null) {
            return INVALID_ARGUMENT;
        }
        if (!me.password.equals(oldPassword)) {
            return WRONG_PASSWORD;
        }
        me.password = newPassword;
        return OK;
    }

    public static synchronized int invite(String targetUserName, String reason) {
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        if (me.getUserName().equals(targetUserName)) {
            return INVITE_SELF;
        }
        if (!users.containsKey(targetUserName)) {
            return NO_SUCH_USER;
        }
        invitations.add(new String[]{me.getUserName(), targetUserName, reason});
        return OK;
    }

    static synchronized String title(String userName) {
        UserInfo user = users.get(userName);
        return user != null && user.getNickname() != null && !user.getNickname().isEmpty()
                ? user.getNickname() : userName;
    }

    /** The logged-in user's conversation with userName; null when not logged in (or not there and !create). */
    public static synchronized Conversation conversation(String userName, boolean create) {
        return me == null || userName == null ? null : conversation(me.getUserName(), userName, create);
    }

    private static Conversation conversation(String owner, String target, boolean create) {
        Map<String, Conversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        Conversation conv = own.get(target);
        if (conv == null && create) {
            conv = new Conversation(target);
            own.put(target, conv);
        }
        return conv;
    }

    /** The logged-in user's conversations, newest message first; empty when not logged in. */
    public static synchronized List<Conversation> conversations() {
        List<Conversation> list = new ArrayList<>();
        if (me != null && conversations.containsKey(me.getUserName())) {
            list.addAll(conversations.get(me.getUserName()).values());
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
        return list;
    }

    /** Delivers a sent message into the target's conversation with the sender. */
    public static int send(Message message) {
        final Message received;
        synchronized (ChatStore.class) {
            if (me == null) {
                return NOT_LOGGED_IN;
            }
            if (message == null) {
                return INVALID_ARGUMENT;
            }
            if (!users.containsKey(message.getTargetId())) {
                return NO_SUCH_USER;
            }
            UserInfo from = message.getFromUser();
            received = message.receivedCopy();
            conversation(message.getTargetId(), from.getUserName(), true).add(received);
            // An event is raised only when the target is the logged-in user's own name. A message
            // to anyone else just waits in their conversation until they log in in this process,
            // where JMessage would push it to their device.
            if (!message.getTargetId().equals(me.getUserName())) {
                return OK;
            }
        }
        final MessageEvent event = new MessageEvent(received);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Object> now;
                synchronized (ChatStore.class) {
                    now = new ArrayList<>(receivers);
                }
                for (Object receiver : now) {
                    deliver(receiver, event);
                }
            }
        });
        return OK;
    }

    private static void deliver(Object receiver, MessageEvent event) {
        for (String name : new String[]{"onEventMainThread", "onEvent"}) {
            try {
                Method method = receiver.getClass().getMethod(name, MessageEvent.class);
                method.invoke(receiver, event);
                return;
            } catch (NoSuchMethodException e) {
                // try the other name
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    public static synchronized void addReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void removeReceiver(Object receiver) {
        receivers.remove(receiver);
    }
}
