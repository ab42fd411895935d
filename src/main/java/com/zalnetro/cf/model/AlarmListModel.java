/*
 * Read-only alert list. Unlike most sibling models, body.result is itself the list, not an object
 * wrapping a data list, so callers iterate getResult() directly. Field and getter names use
 * underscores.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AlarmListModel {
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
             * Both ints read 0 when unset.
             */
            private int first_status;
            private int alert_id;
            private String bar_code;
            private String factory_num;
            private String model_name;
            /**
             * Kept as a plain string; nothing here parses it.
             */
            private String date;

            public int getFirst_status() {
                return first_status;
            }

            public int getAlert_id() {
                return alert_id;
            }

            public String getBar_code() {
                return bar_code;
            }

            public String getFactory_num() {
                return factory_num;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
