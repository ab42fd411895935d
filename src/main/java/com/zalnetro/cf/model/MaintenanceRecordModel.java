/*
 * Mirrors one maintenance record: body.result holds an int hour and a list of item strings.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MaintenanceRecordModel {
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
             * Primitive int, so a record without an hour reads 0.
             */
            private int hour;
            private List<ItemsBean> items;

            public int getHour() {
                return hour;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * Wraps one string per item, so callers call getItems on each element to get its text.
             */
            public static class ItemsBean {
                private String items;

                public String getItems() {
                    return items;
                }
            }
        }
    }
}
