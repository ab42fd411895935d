/*
 * Holds a single result under body describing one company. It gives the company's type, address,
 * contact person and phone, and service level, plus a comment count and the text, level and time
 * of a comment, all read-only.
 */
package com.zalnetro.cf.model;

public class SiteDetail {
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
            private String company;
            private int companyType;
            private String address;
            private String contactName;
            private String contactMobile;
            /**
             * serviceLevel is an Integer and may be null, so compare or unbox it only after a null
             * check. companyType and commentNum are ints that default to 0 instead.
             */
            private Integer serviceLevel;
            private int commentNum;
            /**
             * The comment level and time arrive as text, not numbers or dates, so any sorting or
             * arithmetic needs parsing first.
             */
            private String commentLevel;
            private String commentContent;
            private String commentTime;
            private String mobile;

            public String getCompany() {
                return company;
            }

            public int getCompanyType() {
                return companyType;
            }

            public String getAddress() {
                return address;
            }

            public String getContactName() {
                return contactName;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public Integer getServiceLevel() {
                return serviceLevel;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getCommentLevel() {
                return commentLevel;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
