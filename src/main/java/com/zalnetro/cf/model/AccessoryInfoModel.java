/*
 * Read-only list of accessory entries nested as body, result, data. No code here assigns the
 * fields, so they are filled reflectively. Each DataBean has partNo, partName, price, number and
 * unit, the same names AccessoryInfoDataModel uses. Its own id has no same-named field there; that
 * class has partId instead.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AccessoryInfoModel {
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
             * Null when the data was never set, not an empty list.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * Price is text and number is an int that reads 0 when unset.
             */
            public static class DataBean {
                private String id;
                private String partNo;
                private String partName;
                private String price;
                private int number;
                private String unit;

                public String getId() {
                    return id;
                }

                public String getPartNo() {
                    return partNo;
                }

                public String getPartName() {
                    return partName;
                }

                public String getPrice() {
                    return price;
                }

                public int getNumber() {
                    return number;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
