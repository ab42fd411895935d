/*
 * Stand-in for JMessage's UserInfo (cn.jpush.im, not served by any registry): a chat user, named by
 * userName. JMessageClient.getMyInfo hands out a copy; updateMyInfo stores the changed field.
 */
package cn.jpush.im.android.api.model;

public class UserInfo {

    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname;
    String password;
    String avatarPath;

    UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
