/*
 * Read-only comment summary: an average level beside a list of individual comments. Each comment
 * has its own int level, mobile, content, time and image paths. The average is a double while each
 * level is an int, so an average such as 4.5 need not match any single level. Values are filled
 * reflectively.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AllCommentModel {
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
             * Read as given, not computed from resultList here. It reads 0.0 when unset.
             */
            private double avgLevel;
            private List<ResultListBean> resultList;

            public double getAvgLevel() {
                return avgLevel;
            }

            public List<ResultListBean> getResultList() {
                return resultList;
            }

            public static class ResultListBean {
                private int level;
                private String mobile;
                private String content;
                private String commentTime;
                /**
                 * May be null for a comment with no images.
                 */
                private List<String> filePath;

                public int getLevel() {
                    return level;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getContent() {
                    return content;
                }

                public String getCommentTime() {
                    return commentTime;
                }

                public List<String> getFilePath() {
                    return filePath;
                }
            }
        }
    }
}
