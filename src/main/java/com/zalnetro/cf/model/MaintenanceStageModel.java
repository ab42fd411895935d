/*
 * Mirrors a list of maintenance stages under body.result, each an int id and an int work hour.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MaintenanceStageModel {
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
            private int id;
            /**
             * Primitive int, so a stage without a work hour reads 0.
             */
            private int work_hour;

            public int getId() {
                return id;
            }

            public int getWork_hour() {
                return work_hour;
            }
        }
    }
}
