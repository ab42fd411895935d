/*
 * Gives the full detail of one sale order under body → result: its id, times, status, dealer
 * number and name, type, send type, line, contact name, mobile, address, remark, the flow entries
 * and the cars. flows holds one remark per entry, while cars lists each ordered car with its order
 * car id, configuration, count, an optional checkCount, price, series, model and type. Only a
 * car's count can be changed after filling, through setCount, and both lists are returned as the
 * stored references, so changes made through them stay in this object.
 */
package com.zalnetro.cf.model;

import java.io.Serializable;
import java.util.List;

public class ConSalesOrderDetailModel {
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
            private int id;
            private String createTime;
            private int status;
            private String supplyTime;
            private String dealerNum;
            private String dealerName;
            private int type;
            private int sendType;
            private String takeTime;
            private String lineNum;
            private String lineName;
            private String contactName;
            private String mobile;
            private String address;
            private String remark;
            /**
             * flows and cars are null, not empty, when never filled, so loops over them need a
             * null check first.
             */
            private List<FlowsBean> flows;
            private List<CarsBean> cars;

            public int getId() {
                return id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getStatus() {
                return status;
            }

            public String getSupplyTime() {
                return supplyTime;
            }

            public String getDealerNum() {
                return dealerNum;
            }

            public String getDealerName() {
                return dealerName;
            }

            public int getType() {
                return type;
            }

            public int getSendType() {
                return sendType;
            }

            public String getTakeTime() {
                return takeTime;
            }

            public String getLineNum() {
                return lineNum;
            }

            public String getLineName() {
                return lineName;
            }

            public String getContactName() {
                return contactName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getRemark() {
                return remark;
            }

            public List<FlowsBean> getFlows() {
                return flows;
            }

            public List<CarsBean> getCars() {
                return cars;
            }

            /**
             * FlowsBean carries only a remark string; nothing here orders or dates the flow
             * entries.
             */
            public static class FlowsBean {
                private String remark;

                public String getRemark() {
                    return remark;
                }
            }

            /**
             * CarsBean is the only type in this file marked Serializable, so a car entry can pass
             * through Java serialization on its own; its fields are all ints, Integer or strings,
             * which serialize as well, while the enclosing ResultBean is not Serializable. Its
             * orderCarId, configNum, des and count line up with the constructor arguments of
             * ConNotPassOrderModel.ListBean.
             */
            public static class CarsBean implements Serializable {
                private int orderCarId;
                private String configNum;
                private String des;
                private int count;
                /**
                 * checkCount is Integer and may be null; count is an int that reads 0 when absent.
                 */
                private Integer checkCount;
                private int price;
                private String seriesName;
                private String modelName;
                private int type;

                public int getOrderCarId() {
                    return orderCarId;
                }

                public String getConfigNum() {
                    return configNum;
                }

                public String getDes() {
                    return des;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public Integer getCheckCount() {
                    return checkCount;
                }

                public int getPrice() {
                    return price;
                }

                public String getSeriesName() {
                    return seriesName;
                }

                public String getModelName() {
                    return modelName;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
