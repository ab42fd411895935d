/*
 * Holds a list response in which body carries resultList, and each entry describes one user by id,
 * role, level, owner flags, type and display fields. Nothing in these classes assigns the fields,
 * so every value comes from whatever fills the object, and every getter returns its stored field
 * as is.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ApplyFriendModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String userId;
            /**
             * The five numeric fields are boxed Integer, so a value that was never filled reads as
             * null, and unboxing it into an int throws NullPointerException.
             */
            private Integer roleId;
            private Integer level;
            private Integer isCarOwner;
            private Integer isCertifiedOwner;
            private Integer type;
            private String roleName;
            private String nickName;
            private String headUrl;

            public String getUserId() {
                return userId;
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

            public String getRoleName() {
                return roleName;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadUrl() {
                return headUrl;
            }
        }
    }
}
