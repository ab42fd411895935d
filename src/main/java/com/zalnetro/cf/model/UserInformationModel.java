/*
 * Holds one user's full profile under body and result. It covers account and name fields, contact
 * and avatar data, role, level and ownership codes, company and region details, a QR path, and
 * score, experience, social counts and sign-in figures. Every level of the tree implements
 * Serializable, so the whole object from the root down can be written through Java serialization.
 */
package com.zalnetro.cf.model;

import java.io.Serializable;

/**
 * None of the three classes declares a serialVersionUID, so Java computes one from each class's
 * shape. Adding, removing or renaming a field changes it, and previously serialized copies then
 * fail to read back with InvalidClassException.
 */
public class UserInformationModel implements Serializable {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean implements Serializable {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {
            private String account;
            private String name;
            private String nickName;
            private String sex;
            private String mobile;
            private String headUrl;
            private String descritpion;
            /**
             * roleId, type, level, isCarOwner and isCertifiedOwner are boxed Integers that can be
             * null, so each getter's result needs a null check before unboxing.
             */
            private Integer roleId;
            private String roleName;
            private Integer type;
            private Integer level;
            private Integer isCarOwner;
            private Integer isCertifiedOwner;
            private String company;
            private String workNo;
            /**
             * provinces and province are two separate string fields with separate getters, and
             * nothing here derives one from the other.
             */
            private String provinces;
            private String province;
            private String city;
            private String county;
            private String address;
            private String qrPath;
            private String inform;
            /**
             * The int counters from score down default to 0 when unset, so a missing value cannot
             * be told apart from a real zero.
             */
            private int score;
            private int experience;
            /**
             * experience and nextLevelExp are independent ints. Any progress ratio computed from
             * them must guard against nextLevelExp being 0, since integer division by zero throws
             * ArithmeticException.
             */
            private int nextLevelExp;
            private int fansNum;
            private int followNum;
            private int postNum;
            /**
             * signstatus and signConstDays are plain ints with no range or meaning enforced here,
             * so callers interpret their codes.
             */
            private int signstatus;
            private int signConstDays;

            public String getAccount() {
                return account;
            }

            public String getName() {
                return name;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSex() {
                return sex;
            }

            public String getMobile() {
                return mobile;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getDescritpion() {
                return descritpion;
            }

            public Integer getRoleId() {
                return roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public Integer getType() {
                return type;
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

            public String getCompany() {
                return company;
            }

            public String getWorkNo() {
                return workNo;
            }

            public String getProvinces() {
                return provinces;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getAddress() {
                return address;
            }

            public String getQrPath() {
                return qrPath;
            }

            public String getInform() {
                return inform;
            }

            public int getScore() {
                return score;
            }

            public int getExperience() {
                return experience;
            }

            public int getNextLevelExp() {
                return nextLevelExp;
            }

            public int getFansNum() {
                return fansNum;
            }

            public int getFollowNum() {
                return followNum;
            }

            public int getPostNum() {
                return postNum;
            }

            public int getSignstatus() {
                return signstatus;
            }

            public int getSignConstDays() {
                return signConstDays;
            }
        }
    }
}
