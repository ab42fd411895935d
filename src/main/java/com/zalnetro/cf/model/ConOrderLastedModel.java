/*
 * Holds one plan under body → result, with a lineNum, a planId and the plan's cars. Each car gives
 * its configuration, description, actual count, price, series, model and type, plus buyNum, the
 * only value with a setter. A caller can therefore overwrite buyNum per car in place, and because
 * getPlanCars returns the stored list, the change is visible to anyone holding the same result.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ConOrderLastedModel {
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
            private String lineNum;
            private int planId;
            private List<PlanCarsBean> planCars;

            public String getLineNum() {
                return lineNum;
            }

            public int getPlanId() {
                return planId;
            }

            public List<PlanCarsBean> getPlanCars() {
                return planCars;
            }

            public static class PlanCarsBean {
                private String configNum;
                private String des;
                /**
                 * actualCount, price and buyNum are ints that default to 0, so a car whose buyNum
                 * was never set reads 0.
                 */
                private int actualCount;
                private int price;
                private int buyNum;
                private String seriesName;
                private String modelName;
                private int type;

                public String getConfigNum() {
                    return configNum;
                }

                public String getDes() {
                    return des;
                }

                public int getActualCount() {
                    return actualCount;
                }

                public int getPrice() {
                    return price;
                }

                public int getBuyNum() {
                    return buyNum;
                }

                public void setBuyNum(int buyNum) {
                    this.buyNum = buyNum;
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
