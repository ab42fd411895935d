/*
 * Mirrors a list of machines: body holds the list directly as result, with no extra data wrapper.
 * Only getters exist, so fields keep whatever was written into them directly, 0 or null otherwise.
 */
package com.zalnetro.cf.model;

import java.io.Serializable;
import java.util.List;

public class MachineListModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * A list here, unlike the models whose result wraps a data list; null when nothing filled
         * it.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Serializable so rows can be written through Java serialization; with no serialVersionUID
         * declared, the JVM derives one from the class shape, so adding or renaming a field makes
         * older serialized rows unreadable.
         */
        public static class ResultBean implements Serializable {
            /**
             * Snake_case field names, unlike the camelCase used by most of the other models.
             */
            private int machine_id;
            private String bar_code;
            private int type;
            private String series_name;
            private String line_name;
            private String line_num;
            private String model_name;
            private String factory_num;

            public int getMachine_id() {
                return machine_id;
            }

            public String getBar_code() {
                return bar_code;
            }

            public int getType() {
                return type;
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
