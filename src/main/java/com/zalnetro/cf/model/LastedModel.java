/*
 * Holds province, city and area ids under body and result, each kept as a string rather than a
 * number. Callers needing numbers must parse them, and must handle null when a level is unfilled.
 */
package com.zalnetro.cf.model;

public class LastedModel {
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
            private String provinceId;
            private String cityId;
            private String areaId;

            public String getProvinceId() {
                return provinceId;
            }

            public String getCityId() {
                return cityId;
            }

            public String getAreaId() {
                return areaId;
            }
        }
    }
}
