/*
 * Feedback request body that carries the text, feedback class, place, files, the list of
 * AdvenceSubmitListModel items and the submitting user; it has no getters or setters, so its
 * values are fixed at construction and can only be read reflectively.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AdvenceSubmitModel {

    private String content;
    /**
     * Primitive int, so it always has a value; there is no way to leave it unset.
     */
    private int feedbackClassId;
    private String province;
    private String city;
    private String fileId;
    /**
     * Stored by reference, like each item's own picPath list.
     */
    private List<AdvenceSubmitListModel> list;


    private String userId;
    private String userName;
    private String userMobile;
    private String fVideoId;
    private String fCoverPath;

    public AdvenceSubmitModel(String content, int feedbackClassId, String province, String city, String fileId, List<AdvenceSubmitListModel> list, String userId, String userName, String userMobile, String fVideoId, String fCoverPath) {
        this.content = content;
        this.feedbackClassId = feedbackClassId;
        this.province = province;
        this.city = city;
        this.fileId = fileId;
        this.list = list;
        this.userId = userId;
        this.userName = userName;
        this.userMobile = userMobile;
        this.fVideoId = fVideoId;
        this.fCoverPath = fCoverPath;
    }
}
