/*
 * Mirrors the nested body, result and line list of one logistics order's detail. There are no
 * setters or constructors, so values reach the private fields only by writing them directly, as
 * reflection-based mappers do; int fields left unset read 0 and the rest read null. Callers walk
 * getBody().getResult() and then read fields or getLineList().
 */
package com.zalnetro.cf.model;

import java.util.List;

public class LogisticsDetailModel {
    /**
     * Null when nothing filled it, so getBody().getResult() throws a NullPointerException unless
     * each level is checked first.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        /**
         * One order's detail; examinePrice and myPrice are strings while checkExaminePrice is an
         * int, so any sum or comparison of prices has to parse the strings first, and a blank or
         * non-numeric value would fail that parse.
         */
        public static class ResultBean {
            private int status;
            private int type;
            private String vehicleRequirements;
            private String deliveryCompany;
            private int checkExaminePrice;
            private String examineRemark;
            private String examinePrice;
            /**
             * Times are kept as strings exactly as received; no parsing or time zone handling
             * happens here, so sorting them sorts text, not instants.
             */
            private String createTime;
            private int paymentType;
            private String startAddress;
            private String endAddress;
            private String logisticsNum;
            private String deliveryTime;
            private String arrivalTime;
            private String updateTime;
            private int companyCount;
            private String shippingInstructions;
            private String myPrice;
            private String beginTime;
            private String endTime;
            /**
             * May be null or empty; each element is one LineListBean with a description, line
             * name, model name and count.
             */
            private List<LineListBean> lineList;

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public String getVehicleRequirements() {
                return vehicleRequirements;
            }

            public String getDeliveryCompany() {
                return deliveryCompany;
            }

            public int getCheckExaminePrice() {
                return checkExaminePrice;
            }

            public String getExamineRemark() {
                return examineRemark;
            }

            public String getExaminePrice() {
                return examinePrice;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getPaymentType() {
                return paymentType;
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

            public String getUpdateTime() {
                return updateTime;
            }

            public int getCompanyCount() {
                return companyCount;
            }

            public String getShippingInstructions() {
                return shippingInstructions;
            }

            public String getMyPrice() {
                return myPrice;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public List<LineListBean> getLineList() {
                return lineList;
            }

            public static class LineListBean {
                private String des;
                private String lineName;
                private String modelName;
                /**
                 * Primitive int, so a line entry without a value reads 0.
                 */
                private int amount;

                public String getDes() {
                    return des;
                }

                public String getLineName() {
                    return lineName;
                }

                public String getModelName() {
                    return modelName;
                }

                public int getAmount() {
                    return amount;
                }
            }
        }
    }
}
