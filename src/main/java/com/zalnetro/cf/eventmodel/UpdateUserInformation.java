/*
 * Groups three strings for a user profile update: filePath, jianjie and nickName. All three are
 * set together at construction and can each be replaced through its setter.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 更新用户昵称，简介，头像
 */

public class UpdateUserInformation {

    private String filePath;
    private String jianjie;
    private String nickName;
    /**
     * The order is filePath, jianjie, nickName; all three are Strings, so a mix-up compiles
     * without error.
     */
    public UpdateUserInformation( String filePath,String jianjie, String nickName  ){
        this.filePath=filePath;
        this.jianjie=jianjie;
        this.nickName=nickName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getJianjie() {
        return jianjie;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
