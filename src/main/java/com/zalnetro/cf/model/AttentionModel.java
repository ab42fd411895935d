/*
 * Models a page of posts nested three deep, body → result → data, where each DataBean is one post
 * with its author's id, nickname, role and owner flags, its text, counts, media paths and a follow
 * marker. Readers walk body, result and data in that order, and any level may be null if it was
 * never filled, since no constructor creates them. Only isFollow has a setter, so it is the one
 * post value that can be changed in place after the object is filled.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AttentionModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int id;
                private String postUserId;
                private String postNickName;
                /**
                 * These author fields are boxed Integer and may be null, unlike id, goodNum and
                 * replyCount, which are ints and default to 0.
                 */
                private Integer roleId;
                private Integer level;
                private Integer isCarOwner;
                private Integer isCertifiedOwner;
                private Integer type;
                private String postCreateTime;
                private String evaluate;
                private int goodNum;
                /**
                 * isFollow is a String, not a boolean; setIsFollow replaces it directly, so
                 * whatever string is written is what later getIsFollow calls return.
                 */
                private String isFollow;
                private String content;
                private String headPath;
                private int replyCount;
                /**
                 * filePath and cpFilePath are returned as the stored list references, so adding to
                 * or removing from a returned list changes the post itself.
                 */
                private List<String> filePath;
                private List<String> cpFilePath;
                private String videoPath;
                private String coverPath;

                public int getId() {
                    return id;
                }

                public String getPostUserId() {
                    return postUserId;
                }

                public String getPostNickName() {
                    return postNickName;
                }

                public Integer getRoleId() {
                    return roleId;
                }

                public Integer getLevel() {
                    return level;
                }

                public Integer getIsCarOwner() {
                    return isCarOwner;
                }

                public Integer getIsCertifiedOwner() {
                    return isCertifiedOwner;
                }

                public Integer getType() {
                    return type;
                }

                public String getPostCreateTime() {
                    return postCreateTime;
                }

                public String getEvaluate() {
                    return evaluate;
                }

                public int getGoodNum() {
                    return goodNum;
                }

                public String getIsFollow() {
                    return isFollow;
                }

                public void setIsFollow(String isFollow) {
                    this.isFollow = isFollow;
                }

                public String getContent() {
                    return content;
                }

                public String getHeadPath() {
                    return headPath;
                }

                public int getReplyCount() {
                    return replyCount;
                }

                public List<String> getFilePath() {
                    return filePath;
                }

                public List<String> getCpFilePath() {
                    return cpFilePath;
                }

                public String getVideoPath() {
                    return videoPath;
                }

                public String getCoverPath() {
                    return coverPath;
                }
            }
        }
    }
}
