/*
 * Pairs two strings, allPost and commentNum, taken together at construction. Both are held as
 * text, so a reader that needs them as numbers must parse them.
 */
package com.zalnetro.cf.eventmodel;

/**
 * 发布话题完成刷新求助圈列表
 */

public class RefreshTopicModel {

    private String allPost;
    private String commentNum;
    public  RefreshTopicModel(String allPost, String commentNum){
        this.allPost=allPost;
        this.commentNum=commentNum;
    }


    public String getAllPost() {
        return allPost;
    }

    public void setAllPost(String allPost) {
        this.allPost = allPost;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
}
