/*
 * Gives the full detail of one plan under body → result: its id, line, remark, status, take,
 * creation and supply times, dealer name and the list of cars. Each CarsBean is one planned car
 * with its plan car id, configuration, count, an optional checkCount, take time, price, series,
 * model and type. count is the one value with a setter, so callers can overwrite a car's count in
 * the returned list in place. The cars carry every field of ConNotPassPlanModel.ListBean with the
 * same types, plus checkCount.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ConPlanDetailModel {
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
            private String lineNum;
            private String lineName;
            private String remark;
            /**
             * status is an int with no constants here; it reads 0 when not filled.
             */
            private int status;
            private String takeTime;
            private String createTime;
            private String supplyTime;
            private String dealerName;
            private List<CarsBean> cars;

            public int getId() {
                return id;
            }

            public String getLineNum() {
                return lineNum;
            }

            public String getLineName() {
                return lineName;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public String getTakeTime() {
                return takeTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSupplyTime() {
                return supplyTime;
            }

            public String getDealerName() {
                return dealerName;
            }

            public List<CarsBean> getCars() {
                return cars;
            }

            public static class CarsBean {
                private int planCarId;
                private String configNum;
                private String des;
                private int count;
                /**
                 * checkCount is Integer and may be null when not filled, while count is an int and
                 * reads 0; unboxing a null checkCount into an int throws NullPointerException.
                 */
                private Integer checkCount;
                private String takeTime;
                /**
                 * price is a string here, unlike the int price on the cars in
                 * ConSalesOrderDetailModel.
                 */
                private String price;
                private String seriesName;
                private String modelName;
                private int type;

                public int getPlanCarId() {
                    return planCarId;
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

                public String getTakeTime() {
                    return takeTime;
                }

                public String getPrice() {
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
