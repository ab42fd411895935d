/*
 * Holds one result under body with a user name, a take address and an ID card string, read only
 * through getters, with no format check on any field.
 */
package com.zalnetro.cf.model;

public class UserByPhoneMOdel {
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
            private String userName;
            private String takeAddress;
            private String idCard;

            public String getUserName() {
                return userName;
            }

            public String getTakeAddress() {
                return takeAddress;
            }

            public String getIdCard() {
                return idCard;
            }
        }
    }
}
