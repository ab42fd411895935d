/*
 * Holds a total price and a list of delivery rows under body and result, each row with delivery
 * time, start and end addresses, price and month as strings.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class LogCostModel {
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
             * allPrice is a string stored next to the rows, not summed from them here, so it can
             * differ from the sum of the row prices.
             */
            private String allPrice;
            private List<DataBean> data;

            public String getAllPrice() {
                return allPrice;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String deliveryTime;
                private String startAddress;
                private String endAddress;
                /**
                 * Row price is a String, so summing needs parsing, for example new
                 * BigDecimal(price), which throws on non-numeric text.
                 */
                private String price;
                private String month;

                public String getDeliveryTime() {
                    return deliveryTime;
                }

                public String getStartAddress() {
                    return startAddress;
                }

                public String getEndAddress() {
                    return endAddress;
                }

                public String getPrice() {
                    return price;
                }

                public String getMonth() {
                    return month;
                }
            }
        }
    }
}
