/*
 * Holds one result under body with an int roleId, an avatar URL, a nickname and a user name,
 * exposed through getters only.
 */
package com.zalnetro.cf.model;

public class UserInformationJifenModel {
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
             * roleId is an int here, so a missing role reads 0, whereas other user models hold
             * roleId as a nullable Integer.
             */
            private int roleId;
            private String headImgUrl;
            private String nickName;
            private String userName;

            public int getRoleId() {
                return roleId;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
