/*
 * Holds trip records under body → result, each with a date, a time and a distance.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class CarTripModel {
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
            /**
             * All three trip values are strings, so sorting or summing them needs parsing first;
             * sorting the strings directly orders them by characters, where "10" comes before "9".
             */
            private String date;
            private String time;
            private String distance;

            public String getDate() {
                return date;
            }

            public String getTime() {
                return time;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
