/*
 * Holds a response whose body result is one record, reached as getBody().getResult(). The record
 * has userId, roleId, name, contact and location strings, three task counters, an account, a
 * headUrl and a creation time string. Nothing here writes any field, so the values come only from
 * reflective filling and are read-only to callers.
 */
package com.zalnetro.cf.model;

public class DisPackerInformationModel {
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
             * userId is a String here, while roleId and the counters are int.
             */
            private String userId;
            private int roleId;
            private String name;
            private String mobile;
            private String province;
            private String city;
            private String address;
            /**
             * waitCount, doingCount and finishCount are int, so each reads 0 when absent; a caller
             * summing them, such as 2 + 3 + 5 giving 10, cannot tell a missing count from a real
             * zero.
             */
            private int waitCount;
            private int doingCount;
            private int finishCount;
            private String account;
            private String headUrl;
            private String createTime;

            public String getUserId() {
                return userId;
            }

            public int getRoleId() {
                return roleId;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getAddress() {
                return address;
            }

            public int getWaitCount() {
                return waitCount;
            }

            public int getDoingCount() {
                return doingCount;
            }

            public int getFinishCount() {
                return finishCount;
            }

            public String getAccount() {
                return account;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
