/*
 * Read-only list of entries under body, resultList. Each entry has an int id, type and radius plus
 * two location strings. The location strings are kept as text, and nothing here parses them into
 * coordinates.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AllChargeModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private int id;
            private int type;
            private int radius;
            private String location;
            /**
             * Separate from location; both are unparsed strings.
             */
            private String chargeLocation;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getRadius() {
                return radius;
            }

            public String getLocation() {
                return location;
            }

            public String getChargeLocation() {
                return chargeLocation;
            }
        }
    }
}
