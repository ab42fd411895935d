/*
 * Wraps a body holding a list of goods entries, each with a name, an integer price, a property, a
 * stock count and a list of image file paths.
 */
package com.zalnetro.cf.model;

import java.io.Serializable;
import java.util.List;

public class ShoppingCaerListModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * Only this inner class implements Serializable, so it can go through Java serialization
         * on its own. That works only if the runtime list held in filePath is serializable too.
         */
        public static class ResultListBean implements Serializable {
            private String name;
            private int price;
            private int property;
            private int stock;
            private List<String> filePath;

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public int getProperty() {
                return property;
            }

            public int getStock() {
                return stock;
            }

            public List<String> getFilePath() {
                return filePath;
            }
        }
    }
}
