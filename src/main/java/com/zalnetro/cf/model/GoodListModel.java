/*
 * Holds goods items, each with an id, name, integer price, image paths and class name, grouped
 * inside nested lists under body and result.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class GoodListModel {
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
             * A list of lists: the outer list holds groups and each group is its own list of
             * items. Callers therefore loop twice, and either level may be null or empty.
             */
            private List<List<DataBean>> data;

            public List<List<DataBean>> getData() {
                return data;
            }

            public static class DataBean {
                private int id;
                private String name;
                private int price;
                private List<String> filePath;
                private String goodsClassName;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getPrice() {
                    return price;
                }

                public List<String> getFilePath() {
                    return filePath;
                }

                public String getGoodsClassName() {
                    return goodsClassName;
                }
            }
        }
    }
}
