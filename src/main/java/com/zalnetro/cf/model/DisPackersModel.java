/*
 * Holds a response nested as body, result and a list of data entries, each with userId, userName,
 * mobile, headUrl, status, role and account. An entry is reached with
 * getBody().getResult().getData().get(i). Every level returns null until filled reflectively, and
 * getData() returns the stored list itself.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class DisPackersModel {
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
                /**
                 * userId is a String, the same type as userId in the other user records.
                 */
                private String userId;
                private String userName;
                private String mobile;
                private String headUrl;
                /**
                 * status and role are int, so an absent value reads as 0 rather than null.
                 */
                private int status;
                private int role;
                private String account;

                public String getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getHeadUrl() {
                    return headUrl;
                }

                public int getStatus() {
                    return status;
                }

                public int getRole() {
                    return role;
                }

                public String getAccount() {
                    return account;
                }
            }
        }
    }
}
