/*
 * Holds one comment under body → result with the commenter's mobile, the text, an int level,
 * attached file paths and a creation time.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class CommentModel {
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
            private String mobile;
            private String content;
            /**
             * level is an int, so a missing level reads 0.
             */
            private int level;
            /**
             * filePath comes back as the stored list and is null when it was never filled, so
             * callers check it before iterating.
             */
            private List<String> filePath;
            private String createTime;

            public String getMobile() {
                return mobile;
            }

            public String getContent() {
                return content;
            }

            public int getLevel() {
                return level;
            }

            public List<String> getFilePath() {
                return filePath;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
