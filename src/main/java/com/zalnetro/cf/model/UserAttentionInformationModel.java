/*
 * Describes one user profile under body and result: id, nickname, avatar, description, follow and
 * friend flags as strings, follow, fan and post counts, a score, and several optional Integer
 * codes. Setters exist for the nickname, avatar, description and follow count, so a caller can
 * patch those in place while the rest stay as loaded.
 */
package com.zalnetro.cf.model;

public class UserAttentionInformationModel {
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
            private String userId;
            private String nickName;
            private String headUrl;
            private String descritpion;
            /**
             * isFollow and isFriend are strings, not booleans, so checks compare text, and a null
             * value matches no expected text.
             */
            private String isFollow;
            private String isFriend;
            private int followNum;
            private int fansNum;
            private int postNum;
            private int score;
            /**
             * These five Integer fields may be null when unset, so unbox them only after a null
             * check. The int counts above default to 0 instead.
             */
            private Integer level;
            private Integer roleId;
            private Integer type;
            private Integer isCarOwner;
            private Integer isCertifiedOwner;

            public String getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getDescritpion() {
                return descritpion;
            }

            public void setDescritpion(String descritpion) {
                this.descritpion = descritpion;
            }

            public String getIsFollow() {
                return isFollow;
            }

            public String getIsFriend() {
                return isFriend;
            }

            public int getFollowNum() {
                return followNum;
            }

            /**
             * Stores the given count as is with no range check; for example, a caller decrementing
             * from 0 stores -1.
             */
            public void setFollowNum(int followNum) {
                this.followNum = followNum;
            }

            public int getFansNum() {
                return fansNum;
            }

            public int getPostNum() {
                return postNum;
            }

            public int getScore() {
                return score;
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
