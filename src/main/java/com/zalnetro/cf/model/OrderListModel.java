/*
 * Models a list of orders under body, result and data. Each DataBean is one order with its id,
 * creation time, int total, pay and invoice status, and its goods lines, each with a name, unit
 * price, count and file ids. Reaching a line takes four getters, getBody(), getResult(), getData()
 * and then getGoodsList(), and any of them can return null.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class OrderListModel {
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
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int orderId;
                private String createTime;
                /**
                 * totalMoney is stored as sent, and no method here sums count times singlePrice
                 * over goodsList. For two lines of 2 × 5 and 1 × 3, a caller that needs the total
                 * must compute 13 itself.
                 */
                private int totalMoney;
                private int payStatus;
                private int invoiceStatus;
                private List<GoodsListBean> goodsList;

                public int getOrderId() {
                    return orderId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getTotalMoney() {
                    return totalMoney;
                }

                public int getPayStatus() {
                    return payStatus;
                }

                public int getInvoiceStatus() {
                    return invoiceStatus;
                }

                public List<GoodsListBean> getGoodsList() {
                    return goodsList;
                }

                public static class GoodsListBean {
                    private List<String> filesIdList;
                    private String name;
                    private int singlePrice;
                    private int count;

                    public List<String> getFilesIdList() {
                        return filesIdList;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getSinglePrice() {
                        return singlePrice;
                    }

                    public int getCount() {
                        return count;
                    }
                }
            }
        }
    }
}
