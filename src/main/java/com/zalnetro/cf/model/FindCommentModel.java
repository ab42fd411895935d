/*
 * Describes one comment, reached through body and result, together with a page of its replies
 * under replyNext. The comment and each reply carry author fields, a set of boxed Integer flags,
 * the text and a creation time string. Paging values sit beside the reply list: a caller reads
 * data for the current page, then uses nextPage, lastPage, total and hasNextPage to decide whether
 * to ask for more. Every field is read-only here and keeps its Java default until filled from
 * outside.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class FindCommentModel {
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
             * Primitive ids and counters read as 0 when absent, while the boxed Integer fields
             * below read as null instead.
             */
            private int replyId;
            private String replyUserId;
            private String replyUserName;
            private String replyHeadPath;
            /**
             * These five boxed values may be null. Comparing one with == against a number, or
             * assigning it to an int, unboxes it and throws NullPointerException when it is unset;
             * an equals check written as Integer.valueOf(1).equals(roleId) does not.
             */
            private Integer roleId;
            private Integer level;
            private Integer isCarOwner;
            private Integer isCertifiedOwner;
            private Integer type;
            private String content;
            private String evaluate;
            /**
             * goodNum and replyNum are primitive, so an absent count shows as 0.
             */
            private int goodNum;
            private int replyNum;
            private String createTime;
            /**
             * Null when no reply page was filled, so check it before reading its list or paging
             * values.
             */
            private ReplyNextBean replyNext;

            public int getReplyId() {
                return replyId;
            }

            public String getReplyUserId() {
                return replyUserId;
            }

            public String getReplyUserName() {
                return replyUserName;
            }

            public String getReplyHeadPath() {
                return replyHeadPath;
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

            public String getEvaluate() {
                return evaluate;
            }

            public int getGoodNum() {
                return goodNum;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public ReplyNextBean getReplyNext() {
                return replyNext;
            }

            public static class ReplyNextBean {
                private List<DataBean> data;
                /**
                 * isHasNextPage follows the JavaBeans naming rule for a boolean property named
                 * hasNextPage, and it is false when unset.
                 */
                private boolean hasNextPage;
                /**
                 * nextPage, lastPage and total are primitive ints holding whatever page numbers
                 * and count were filled in, or 0 when unset.
                 */
                private int nextPage;
                private int lastPage;
                private int total;

                public List<DataBean> getData() {
                    return data;
                }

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
                 * One reply in the page, with its own author id, name and head path. It also holds
                 * a second id and name pair, rUserId and rUserName, and the same boxed flags as
                 * the comment.
                 */
                public static class DataBean {
                    private int replyNextId;
                    private String userId;
                    private String userName;
                    private String userHeadPath;
                    private String rUserId;
                    private String rUserName;
                    private Integer roleId;
                    private Integer level;
                    private Integer isCarOwner;
                    private Integer isCertifiedOwner;
                    private Integer type;
                    private String content;
                    /**
                     * Times are kept as plain strings in whatever format was supplied; nothing
                     * here parses them.
                     */
                    private String createTime;

                    public int getReplyNextId() {
                        return replyNextId;
                    }

                    public String getUserId() {
                        return userId;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public String getUserHeadPath() {
                        return userHeadPath;
                    }

                    public String getRUserId() {
                        return rUserId;
                    }

                    public String getRUserName() {
                        return rUserName;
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

                    public String getCreateTime() {
                        return createTime;
                    }
                }
            }
        }
    }
}
