/*
 * Read-only detail of one activity: title, content, images, sign-up and event time windows, and
 * address. All times are strings with no parsing here. The object nests as body then result and is
 * filled reflectively. Callers must check each level for null before reading fields.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ActivityDetailModel {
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
            private String title;
            private String createTime;
            private String content;
            /**
             * These two flags are strings, not booleans, so callers compare them as text.
             */
            private String signActivity;
            private String isQuestion;
            /**
             * The getter is getCImage, with a capital C. May be null when no images were supplied.
             */
            private List<String> cImage;
            private String signStartTime;
            private String signEndTime;
            private String startTime;
            private String endTime;
            private String address;
            /**
             * Boxed Long, so it is null when absent. Unboxing it into a long without a check
             * throws NullPointerException.
             */
            private Long testId;

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public String getSignActivity() {
                return signActivity;
            }

            public String getIsQuestion() {
                return isQuestion;
            }

            public List<String> getCImage() {
                return cImage;
            }

            public String getSignStartTime() {
                return signStartTime;
            }

            public String getSignEndTime() {
                return signEndTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getAddress() {
                return address;
            }

            public Long getTestId() {
                return testId;
            }
        }
    }
}
