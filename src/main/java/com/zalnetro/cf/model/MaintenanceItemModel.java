/*
 * Mirrors a list of maintenance items under body.result, each a type string and an items string.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MaintenanceItemModel {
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
            private String type;
            /**
             * One string per type, not a list; any splitting into single items happens outside
             * this class.
             */
            private String items;

            public String getType() {
                return type;
            }

            public String getItems() {
                return items;
            }
        }
    }
}
