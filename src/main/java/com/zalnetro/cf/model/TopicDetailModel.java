/*
 * Describes one topic, with its name, description, image path and post count, together with a page
 * of posts under postInfo. Each post carries author details, text, two lists of image paths,
 * optional video and cover paths, a creation time, like and reply counts, and several optional
 * Integer codes about the author. Only isFollow has a setter, so a caller can change one post's
 * follow state in place after loading without rebuilding the tree.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class TopicDetailModel {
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
            private String name;
            private String des;
            private String filePath;
            /**
             * postCount is a separate field from postInfo.data, and nothing here ties it to that
             * list's size. Use the list's length when iterating.
             */
            private int postCount;
            /**
             * postInfo may be null, in which case getPostInfo().getData() throws
             * NullPointerException, so check it before reading posts.
             */
            private PostInfoBean postInfo;

            public String getName() {
                return name;
            }

            public String getDes() {
                return des;
            }

            public String getFilePath() {
                return filePath;
            }

            public int getPostCount() {
                return postCount;
            }

            public PostInfoBean getPostInfo() {
                return postInfo;
            }

            public static class PostInfoBean {
                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                public static class DataBean {
                    private int postId;
                    private String userId;
                    private String nickName;
                    private String headPath;
                    private String content;
                    /**
                     * filePath and cpFilePath are two independent lists of paths, and nothing here
                     * keeps their lengths equal. Indexing one with a position taken from the other
                     * can throw IndexOutOfBoundsException.
                     */
                    private List<String> filePath;
                    private List<String> cpFilePath;
                    private String videoPath;
                    private String coverPath;
                    /**
                     * The creation time is held as text, so ordering posts by it needs parsing.
                     */
                    private String pCreateTime;
                    private int goodNum;
                    private int replyNum;
                    private String evaluate;
                    /**
                     * isFollow is a String rather than a boolean, so callers compare its text.
                     * setIsFollow stores whatever text it is given without checking it.
                     */
                    private String isFollow;
                    /**
                     * These five are boxed Integers and can be null when unset, so unboxing any of
                     * them without a null check throws NullPointerException. goodNum and replyNum
                     * are ints and default to 0 instead.
                     */
                    private Integer level;
                    private Integer roleId;
                    private Integer type;
                    private Integer isCarOwner;
                    private Integer isCertifiedOwner;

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

                    public String getContent() {
                        return content;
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

                    public String getPCreateTime() {
                        return pCreateTime;
                    }

                    public int getGoodNum() {
                        return goodNum;
                    }

                    public int getReplyNum() {
                        return replyNum;
                    }

                    public String getEvaluate() {
                        return evaluate;
                    }

                    public String getIsFollow() {
                        return isFollow;
                    }

                    /**
                     * This changes only this object in memory; nothing here sends the new value
                     * anywhere.
                     */
                    public void setIsFollow(String isFollow) {
                        this.isFollow = isFollow;
                    }

                    public Integer getLevel() {
                        return level;
                    }

                    public Integer getRoleId() {
                        return roleId;
                    }

                    public Integer getType() {
                        return type;
                    }

                    public Integer getIsCarOwner() {
                        return isCarOwner;
                    }

                    public Integer getIsCertifiedOwner() {
                        return isCertifiedOwner;
                    }
                }
            }
        }
    }
}
