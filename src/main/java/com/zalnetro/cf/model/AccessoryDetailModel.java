/*
 * Read-only holder for one accessory record: a BodyBean inside a ResultBean carrying the hand-in
 * person, address, time and a list of parts. No constructor or setter assigns any field, so values
 * can only arrive by reflective deserialization. A caller walks
 * getBody().getResult().getPartList(). Any level can be null if its value was never set.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AccessoryDetailModel {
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
            private String turnInUserName;
            private String turnInUserMobile;
            private String tookAddress;
            private String createTime;
            /**
             * May be null if no list was supplied, so check it before iterating the parts.
             */
            private List<PartListBean> partList;

            public String getTurnInUserName() {
                return turnInUserName;
            }

            public String getTurnInUserMobile() {
                return turnInUserMobile;
            }

            public String getTookAddress() {
                return tookAddress;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<PartListBean> getPartList() {
                return partList;
            }

            /**
             * One part line. Prices stay as text, so any sum needs the caller to parse them first.
             */
            public static class PartListBean {
                private String partNo;
                private String partName;
                private String price;
                private String salePrice;
                /**
                 * A primitive, so it reads 0 when never assigned rather than null.
                 */
                private int number;
                private String unit;

                public String getPartNo() {
                    return partNo;
                }

                public String getPartName() {
                    return partName;
                }

                public String getPrice() {
                    return price;
                }

                public String getSalePrice() {
                    return salePrice;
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
