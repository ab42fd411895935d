/*
 * Describes one post, reached through body and result, with its author fields, text, media paths,
 * counts and a page of its replies under replyContent. The shape mirrors the comment model: boxed
 * Integer flags may be null, primitive counters read 0 when absent, and the reply list has paging
 * values beside it. Two fields, followed and postFollow, have setters. A screen can therefore
 * change them in place after loading, and the change shows to anything else holding the same
 * object.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class FindDetailModel {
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
            private int postId;
            private String userId;
            private String nickName;
            private String headPath;
            private Integer roleId;
            private Integer level;
            private Integer isCarOwner;
            private Integer isCertifiedOwner;
            private Integer type;
            private String content;
            /**
             * List of media paths; it may be null or empty, so check both before indexing.
             */
            private List<String> filePath;
            /**
             * videoPath and coverPath are single strings next to the filePath list; nothing here
             * ties them together or checks which one is set.
             */
            private String videoPath;
            private String coverPath;
            private String evaluate;
            private int goodNum;
            /**
             * replyCount is a stored number, not worked out from the reply list, so it can differ
             * from the size of the current page of data.
             */
            private int replyCount;
            private String createTime;
            /**
             * Kept as strings rather than booleans, so callers compare string values; an unset
             * field is null, and calling a method on it throws NullPointerException.
             */
            private String followed;
            private String postFollow;
            /**
             * Null until a reply page is filled, so check it before reading data, hasNextPage or
             * the page numbers.
             */
            private ReplyContentBean replyContent;

            public int getPostId() {
                return postId;
            }

            public String getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPath() {
                return headPath;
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

            public String getContent() {
                return content;
            }

            public List<String> getFilePath() {
                return filePath;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public String getCoverPath() {
                return coverPath;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public int getGoodNum() {
                return goodNum;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFollowed() {
                return followed;
            }

            /**
             * Overwrites the value on this instance only. No event is raised, so views already
             * drawn from the old value must be refreshed by the caller.
             */
            public void setFollowed(String followed) {
                this.followed = followed;
            }

            public String getPostFollow() {
                return postFollow;
            }

            public void setPostFollow(String postFollow) {
                this.postFollow = postFollow;
            }

            public ReplyContentBean getReplyContent() {
                return replyContent;
            }

            public static class ReplyContentBean {
                private List<DataBean> data;
                private boolean hasNextPage;
                private int nextPage;
                private int lastPage;
                private int total;

                public List<DataBean> getData() {
                    return data;
                }

                /**
                 * false by default, so a page that was never filled reads as the last one.
                 */
                public boolean isHasNextPage() {
                    return hasNextPage;
                }

                public int getNextPage() {
                    return nextPage;
                }

                public int getLastPage() {
                    return lastPage;
                }

                public int getTotal() {
                    return total;
                }

                /**
                 * One reply on the post. Its head path field is spelled replyheadPath with a
                 * lower-case h, and its time field is updateTime rather than createTime, so code
                 * copied from the comment model must use these names.
                 */
                public static class DataBean {
                    private int replyId;
                    private String replyUserId;
                    private String replyUserName;
                    private String replyheadPath;
                    private Integer roleId;
                    private Integer level;
                    private Integer isCarOwner;
                    private Integer isCertifiedOwner;
                    private Integer type;
                    private String content;
                    /**
                     * A string kept apart from the post's own evaluate field.
                     */
                    private String replyEvaluate;
                    private int goodNum;
                    private int replyNum;
                    private String updateTime;

                    public int getReplyId() {
                        return replyId;
                    }

                    public String getReplyUserId() {
                        return replyUserId;
                    }

                    public String getReplyUserName() {
                        return replyUserName;
                    }

                    public String getReplyheadPath() {
                        return replyheadPath;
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

                    public String getContent() {
                        return content;
                    }

                    public String getReplyEvaluate() {
                        return replyEvaluate;
                    }

                    public int getGoodNum() {
                        return goodNum;
                    }

                    public int getReplyNum() {
                        return replyNum;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }
                }
            }
        }
    }
}
