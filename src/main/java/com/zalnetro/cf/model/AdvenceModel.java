/*
 * Read-only list of feedback summaries under body, result, data. Each entry has an int id and an
 * int status next to string fields. Both ints read 0 when unset, so a missing status cannot be
 * told from a status of 0. The values are filled reflectively.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AdvenceModel {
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
                /**
                 * Kept apart from the int id. This is the string number; the id is the numeric
                 * key.
                 */
                private String feedbackNum;
                private String createTime;
                private String userName;
                private String feedbackClassName;
                private int status;

                public int getId() {
                    return id;
                }

                public String getFeedbackNum() {
                    return feedbackNum;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getUserName() {
                    return userName;
                }

                public String getFeedbackClassName() {
                    return feedbackClassName;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
