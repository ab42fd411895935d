/*
 * Holds a response whose body result carries one long order id, read as
 * getBody().getResult().getOrderId(); body and result stay null unless filled reflectively.
 */
package com.zalnetro.cf.model;

public class CreatOrderModel {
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
            private long orderId;

            public long getOrderId() {
                return orderId;
            }
        }
    }
}
