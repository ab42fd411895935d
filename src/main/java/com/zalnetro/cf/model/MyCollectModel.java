/*
 * Holds a parsed response whose body carries a list of collected entries, each with ids, several
 * text fields and a price. Callers walk getBody(), then getResultList(), then each ResultListBean.
 * No class here has a setter or a constructor that assigns fields, so every value keeps its Java
 * default unless it is written from outside, and each level may come back null.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MyCollectModel {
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
            private int type;
            private String configNum;
            private String des;
            private String lineNum;
            private String lineName;
            private String seriesName;
            private String modelName;
            /**
             * price is the only floating-point field here; an absent price reads as 0.0, the same
             * as a real zero.
             */
            private double price;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getConfigNum() {
                return configNum;
            }

            public String getDes() {
                return des;
            }

            public String getLineNum() {
                return lineNum;
            }

            public String getLineName() {
                return lineName;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public String getModelName() {
                return modelName;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
