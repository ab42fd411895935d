/*
 * Holds a list of service site entries under body and result. Each entry carries an id, a company
 * name and location text, a distance, role and type codes, a service level, and province, city and
 * county strings.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class SiteListModel {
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
                private String serviceId;
                private String company;
                private String companyLocation;
                /**
                 * distance is an int, so any fraction is lost. An unset value reads 0, which
                 * cannot be told apart from a real zero.
                 */
                private int distance;
                private int roleId;
                private int type;
                /**
                 * This is the only boxed field here: getServiceLevel returns null when unset, so a
                 * null check must come before unboxing or comparison.
                 */
                private Integer serviceLevel;
                /**
                 * The three region strings are independent fields. Joining them for display is
                 * left to callers, which must handle any that are null.
                 */
                private String province;
                private String city;
                private String county;

                public String getServiceId() {
                    return serviceId;
                }

                public String getCompany() {
                    return company;
                }

                public String getCompanyLocation() {
                    return companyLocation;
                }

                public int getDistance() {
                    return distance;
                }

                public int getRoleId() {
                    return roleId;
                }

                public int getType() {
                    return type;
                }

                public Integer getServiceLevel() {
                    return serviceLevel;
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
            }
        }
    }
}
