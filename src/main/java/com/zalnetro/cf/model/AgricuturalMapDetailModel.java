/*
 * Read-only map detail: a centre point, an int radius and a list of machines, each with its own
 * position and status. Field names in MachinesBean use underscores, and the getters keep them, as
 * in getBar_code. Coordinates are doubles and read 0.0 when unset, so a missing position shows up
 * as the point (0, 0).
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AgricuturalMapDetailModel {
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
            /**
             * Centre of the view. Each machine's own lat and lon are separate values, not offsets
             * from it.
             */
            private double lat;
            private double lon;
            /**
             * An int with no unit given in this code.
             */
            private int radius;
            private List<MachinesBean> machines;

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }

            public int getRadius() {
                return radius;
            }

            public List<MachinesBean> getMachines() {
                return machines;
            }

            public static class MachinesBean {
                /**
                 * An int status; unset values read 0.
                 */
                private int status;
                private String bar_code;
                private String line_num;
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

                public String getLine_num() {
                    return line_num;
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
}
