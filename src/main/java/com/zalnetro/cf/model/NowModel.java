/*
 * Holds one page of posts. The result carries paging values (hasNextPage, nextPage, lastPage,
 * total) beside a data list, so both come from the same response. Each DataBean is a post with its
 * author, text, image and video paths, counters, a follow flag and several nullable codes.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class NowModel {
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
            /**
             * hasNextPage is a primitive boolean, so a response without it reads as false; its
             * getter is named isHasNextPage, following the bean rule for boolean properties.
             */
            private boolean hasNextPage;
            /**
             * nextPage, lastPage and total are ints that read 0 when absent.
             */
            private int nextPage;
            private int lastPage;
            private int total;
            private List<DataBean> data;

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

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int id;
                private String userId;
                private String nickName;
                private String headPath;
                private String content;
                /**
                 * filePath and cpFilePath are two separate lists that this code does not link;
                 * each is returned as the stored list and may be null.
                 */
                private List<String> filePath;
                private List<String> cpFilePath;
                private String videoPath;
                private String coverPath;
                private String createTime;
                /**
                 * goodNum and replyCount are ints, so a post sent without them shows 0.
                 */
                private int goodNum;
                private int replyCount;
                private String evaluate;
                /**
                 * isFollow is a String, not a boolean. It is the only field of DataBean with a
                 * setter, so a caller can update the follow state of a post it already holds.
                 */
                private String isFollow;
                /**
                 * The last five fields are boxed Integers and stay null when absent, unlike the
                 * int counters above; unboxing any of them into an int throws NullPointerException
                 * when it is null.
                 */
                private Integer level;
                private Integer roleId;
                private Integer type;
                private Integer isCarOwner;
                private Integer isCertifiedOwner;

                public int getId() {
                    return id;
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

                public String getCreateTime() {
                    return createTime;
                }

                public int getGoodNum() {
                    return goodNum;
                }

                public int getReplyCount() {
                    return replyCount;
                }

                public String getEvaluate() {
                    return evaluate;
                }

                public String getIsFollow() {
                    return isFollow;
                }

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
