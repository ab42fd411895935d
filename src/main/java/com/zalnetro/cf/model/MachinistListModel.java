/*
 * Mirrors a list of machine and person pairs: each row joins a machine's codes and model names
 * with a user's id, name, mobile and head picture path.
 */
package com.zalnetro.cf.model;

import java.io.Serializable;
import java.util.List;

public class MachinistListModel {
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
         * Serializable like MachineListModel's rows; with no serialVersionUID declared, changing
         * the fields changes the derived id and breaks reading older serialized rows.
         */
        public static class ResultBean implements Serializable {
            private int machine_id;
            /**
             * user_id is a String while machine_id is an int, so comparing ids across the two
             * needs a conversion.
             */
            private String user_id;
            private String user_name;
            private String mobile;
            private String head_path;
            private String bar_code;
            private String series_name;
            private String line_name;
            private String line_num;
            private String model_name;
            private String factory_num;

            public int getMachine_id() {
                return machine_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getHead_path() {
                return head_path;
            }

            public String getBar_code() {
                return bar_code;
            }

            public String getSeries_name() {
                return series_name;
            }

            public String getLine_name() {
                return line_name;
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
        }
    }
}
