/*
 * Holds a response whose body result carries a roleId, userId, reportType and isCf, read through
 * getBody().getResult().
 */
package com.zalnetro.cf.model;

public class EditRoleModel {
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
            private int roleId;
            private String userId;
            private int reportType;
            /**
             * isCf is an int, not a boolean, and reads 0 when unset, as do roleId and reportType,
             * so a missing value looks the same as a zero.
             */
            private int isCf;

            public int getRoleId() {
                return roleId;
            }

            public String getUserId() {
                return userId;
            }

            public int getReportType() {
                return reportType;
            }

            public int getIsCf() {
                return isCf;
            }
        }
    }
}
