/*
 * Lists configuration entries under body → resultList, each with a configNum, description, price,
 * count, collect flag, car type, type, and series and model names. Only isCollect can be changed
 * after the entry is filled, through setIsCollect, so a caller can flip that one value in place on
 * the entry it shares with the list.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ConDetailModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            private String configNum;
            private String des;
            /**
             * price and type are ints that default to 0, while count, isCollect and carType are
             * Integer and may be null.
             */
            private int price;
            private Integer count;
            private Integer isCollect;
            private Integer carType;
            private int type;
            private String seriesName;
            private String modelName;

            public String getConfigNum() {
                return configNum;
            }

            public String getDes() {
                return des;
            }

            public int getPrice() {
                return price;
            }

            public Integer getCount() {
                return count;
            }

            public Integer getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(Integer isCollect) {
                this.isCollect = isCollect;
            }

            public Integer getCarType() {
                return carType;
            }

            public int getType() {
                return type;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public String getModelName() {
                return modelName;
            }
        }
    }
}
