/*
 * Holds a response whose body carries a list of entries, reached as getBody().getResultList().
 * Every field keeps its Java default (null or 0) unless it is written by reflection or, for three
 * fields, by the setters. Most entry fields are read-only, while count, buyNum and takeTime can be
 * changed in place on an entry.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ConShoppingCarModel {
    /**
     * No constructor or setter assigns body, so getBody() returns null unless the field is filled
     * reflectively; check for null before chaining calls.
     */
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
            private int id;
            private String configNum;
            private String des;
            private int count;
            private int buyNum;
            private int price;
            private String seriesName;
            private String modelName;
            private int type;
            /**
             * carType is boxed, unlike the other numeric fields, so it is null when never set, and
             * unboxing getCarType() into an int then throws NullPointerException.
             */
            private Integer carType;
            private String takeTime;

            public int getId() {
                return id;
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

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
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

            public Integer getCarType() {
                return carType;
            }

            public String getTakeTime() {
                return takeTime;
            }

            public void setTakeTime(String takeTime) {
                this.takeTime = takeTime;
            }
        }
    }
}
