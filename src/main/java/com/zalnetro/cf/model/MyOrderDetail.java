/*
 * Describes one order as nested body, result and goods list. The result holds the receiver,
 * address, status codes, invoice data and an int total, and each GoodsListBean holds one line of
 * goods with its count, unit price and file ids. Callers reach the lines through
 * getBody().getResult().getGoodsList(). Nothing here writes a field, so the values come only from
 * outside.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MyOrderDetail {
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
            private String tookAddressUserName;
            private String tookAddressMobile;
            private String address;
            /**
             * payStatus, status and invoiceStatus are plain ints, so a missing code reads as 0 and
             * cannot be told apart from a code that really is 0.
             */
            private int payStatus;
            private int status;
            private int invoiceStatus;
            private String invoiceNo;
            private String remark;
            private String createTime;
            private String orderNum;
            /**
             * totalMoney and singlePrice are ints, while MyCollectModel keeps its price as a
             * double; a value with a fraction cannot be held in these fields.
             */
            private int totalMoney;
            private List<GoodsListBean> goodsList;

            public String getTookAddressUserName() {
                return tookAddressUserName;
            }

            public String getTookAddressMobile() {
                return tookAddressMobile;
            }

            public String getAddress() {
                return address;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public int getStatus() {
                return status;
            }

            public int getInvoiceStatus() {
                return invoiceStatus;
            }

            public String getInvoiceNo() {
                return invoiceNo;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public int getTotalMoney() {
                return totalMoney;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListBean {
                private int goodsId;
                private String name;
                private int count;
                private int singlePrice;
                private int property;
                private String remarks;
                /**
                 * filesIdList is returned as the stored list object, so changes a caller makes
                 * through it show in this bean too; it is null when no ids were set.
                 */
                private List<String> filesIdList;

                public int getGoodsId() {
                    return goodsId;
                }

                public String getName() {
                    return name;
                }

                public int getCount() {
                    return count;
                }

                public int getSinglePrice() {
                    return singlePrice;
                }

                public int getProperty() {
                    return property;
                }

                public String getRemarks() {
                    return remarks;
                }

                public List<String> getFilesIdList() {
                    return filesIdList;
                }
            }
        }
    }
}
