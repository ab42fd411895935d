/*
 * Holds a response whose body carries a list of entries, reached as getBody().getResultList().
 * Each entry has workNum, company, userName, mobile, province, city, county, address and headPath
 * strings. Every field is a String with no setter, so unset values read null, and callers should
 * guard before calling methods such as length() or equals on them.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class DistributorInformationModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * Unlike the models that wrap a result object, this list sits directly under body, so
         * there is no getResult() step.
         */
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String workNum;
            private String company;
            private String userName;
            private String mobile;
            private String province;
            private String city;
            private String county;
            private String address;
            private String headPath;

            public String getWorkNum() {
                return workNum;
            }

            public String getCompany() {
                return company;
            }

            public String getUserName() {
                return userName;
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

            public String getCounty() {
                return county;
            }

            public String getAddress() {
                return address;
            }

            public String getHeadPath() {
                return headPath;
            }
        }
    }
}
