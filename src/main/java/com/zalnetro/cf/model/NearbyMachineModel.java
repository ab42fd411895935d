/*
 * Holds a nearby-search response whose body has a flat list of machines, each with a status code,
 * bar code, model name, factory number and position.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class NearbyMachineModel {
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
             * An absent status reads as 0 and an absent lat or lon as 0.0, so a machine sent
             * without data looks like one at 0, 0 with status 0.
             */
            private int status;
            private String bar_code;
            private String model_name;
            private String factory_num;
            private double lat;
            private double lon;

            public int getStatus() {
                return status;
            }

            public String getBar_code() {
                return bar_code;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getFactory_num() {
                return factory_num;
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
