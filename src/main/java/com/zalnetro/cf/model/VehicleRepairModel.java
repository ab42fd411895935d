/*
 * Three nested holders: the outer object carries a body, the body carries a list of records, and
 * each record exposes five string values. Readers walk getBody().getResult() and then the record
 * getters. No setters or constructors exist, so every level stays null unless something outside
 * this class fills the private fields.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class VehicleRepairModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * One record of the list. All five values are kept as strings, including ones whose names
         * suggest numbers or times, so callers parse them if they need to.
         */
        public static class ResultBean {
            private String repair_id;
            private String dis_num;
            private String line_num;
            private String description;
            private String create_time;

            public String getRepair_id() {
                return repair_id;
            }

            public String getDis_num() {
                return dis_num;
            }

            public String getLine_num() {
                return line_num;
            }

            public String getDescription() {
                return description;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
