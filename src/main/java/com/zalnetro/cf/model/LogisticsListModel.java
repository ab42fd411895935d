/*
 * Mirrors a list of logistics orders as body, then result, then a data list of summary rows. Only
 * getters exist, so every field keeps the value written into it directly, with 0 or null when none
 * was; callers reach rows through getBody().getResult().getData().
 */
package com.zalnetro.cf.model;

import java.util.List;

public class LogisticsListModel {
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
             * Null when nothing filled it and possibly empty, so callers must check it before
             * looping.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                /**
                 * Row id; the detail model's ResultBean has no matching field, so among these
                 * models a chosen row's id comes only from here.
                 */
                private int logisticsId;
                private String startAddress;
                private String endAddress;
                private String logisticsNum;
                private String deliveryTime;
                private String arrivalTime;
                private String beginTime;
                private String endTime;
                private int companyCount;
                private String shippingInstructions;
                /**
                 * Primitive int, so a row without a status reads 0 rather than null.
                 */
                private int status;

                public int getLogisticsId() {
                    return logisticsId;
                }

                public String getStartAddress() {
                    return startAddress;
                }

                public String getEndAddress() {
                    return endAddress;
                }

                public String getLogisticsNum() {
                    return logisticsNum;
                }

                public String getDeliveryTime() {
                    return deliveryTime;
                }

                public String getArrivalTime() {
                    return arrivalTime;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public int getCompanyCount() {
                    return companyCount;
                }

                public String getShippingInstructions() {
                    return shippingInstructions;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
