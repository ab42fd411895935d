/*
 * Holds under body a list of points, each a lat and lng pair kept as strings. Callers must parse
 * both before numeric use and must handle entries where either one is null.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class TrajectModel {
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
            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }
    }
}
