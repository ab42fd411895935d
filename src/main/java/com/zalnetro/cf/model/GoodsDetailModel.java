/*
 * Holds goods detail entries in a list under body, each with id, name, price, stock, property,
 * description and image paths; no code here assigns them.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class GoodsDetailModel {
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
            private String name;
            /**
             * price, stock and property are primitive ints, so an absent value reads as 0, and
             * price has no fraction part.
             */
            private int price;
            private int stock;
            private int property;
            private String description;
            /**
             * Image path list, null if unfilled, so a caller showing the first image must check
             * its size first.
             */
            private List<String> filePath;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }

            public int getProperty() {
                return property;
            }

            public String getDescription() {
                return description;
            }

            public List<String> getFilePath() {
                return filePath;
            }
        }
    }
}
