/*
 * Wraps body, result and a data list, reached as getBody().getResult().getData().
 */
package com.zalnetro.cf.model;

import java.util.List;

public class DistributorsModel {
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
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * DataBean declares no fields, so an entry carries no readable values and only the
             * list's size can be used.
             */
            public static class DataBean {
            }
        }
    }
}
