/*
 * Holds a nearby-search response whose body lists service people, each with level, name, mobile,
 * company, a comment and a position. getBody().getResult() gives the list without an inner data
 * level.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class NearbyServicePersonModel {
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
            private String user_name;
            private String mobile;
            private String company;
            private String comment;
            /**
             * Coordinates are primitive doubles, so a person sent without them is placed at 0.0,
             * 0.0 instead of being marked as unknown.
             */
            private double lat;
            private double lon;

            public String getLevel() {
                return level;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCompany() {
                return company;
            }

            public String getComment() {
                return comment;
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
