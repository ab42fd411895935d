/*
 * Mirrors a single part lookup: body holds one result with a part name and part number.
 */
package com.zalnetro.cf.model;

public class MachineNoModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * One object, not a list; null when nothing filled it.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private String partName;
            private String partNo;

            public String getPartName() {
                return partName;
            }

            public String getPartNo() {
                return partNo;
            }
        }
    }
}
