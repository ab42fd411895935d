package com.zalnetro.cf.activity.jpushfriend;

/**
 * Kinds of conversation and friend-list change events; declaration order fixes each ordinal.
 */
public enum EventType {
    createConversation,//创建会话
    deleteConversation,// 删除会话
    draft,//存储草稿，刷新界面
    addFriend//添加好友，刷新界面


}
