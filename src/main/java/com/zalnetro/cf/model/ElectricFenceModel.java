/*
 * Holds a response whose body result carries an enclosureId, userId, radius and imei, read through
 * getBody().getResult().
 */
package com.zalnetro.cf.model;

import java.io.Serializable;

public class ElectricFenceModel implements Serializable {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Every nested level implements Serializable because Java serialization also writes the body
     * and result fields. If any level were not Serializable, writing the outer object would throw
     * NotSerializableException.
     */
    public static class BodyBean implements Serializable {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {
            private int enclosureId;
            private String userId;
            private int radius;
            private String imei;

            public int getEnclosureId() {
                return enclosureId;
            }

            public String getUserId() {
                return userId;
            }

            public int getRadius() {
                return radius;
            }

            public String getImei() {
                return imei;
            }
        }
    }
}
