/*
 * Holds a nearby-search response whose body lists service stations with level, company, contact
 * name, mobile, address and a lat/lon pair. It has the same fields in the same order as
 * NearbyDistributorModel but is a separate type, so changing one does not change the other.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class NearbyServiceStationModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private String level;
            private String company;
            private String user_name;
            private String mobile;
            private String address;
            /**
             * Because these are primitive doubles, missing coordinates read as 0.0 rather than
             * null.
             */
            private double lat;
            private double lon;

            public String getLevel() {
                return level;
            }

            public String getCompany() {
                return company;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }
        }
    }
}
