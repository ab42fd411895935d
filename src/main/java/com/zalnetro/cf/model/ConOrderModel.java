/*
 * Pages orders as body → result → data, each DataBean one order with its id, order number, creator
 * id, status, dealer and agent names, line name, creation and take times, and a send type. status
 * and sendType are plain ints with no constants or enums here to describe their values.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ConOrderModel {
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
                /**
                 * id, status and sendType are ints, so a missing value reads 0, while the string
                 * fields read null.
                 */
                private int id;
                private String orderNo;
                private String createtorId;
                private int status;
                private String dealerName;
                private String agentName;
                private String lineName;
                /**
                 * createTime and takeTime are strings returned as stored, with no parsing or
                 * format check in this class.
                 */
                private String createTime;
                private String takeTime;
                private int sendType;

                public int getId() {
                    return id;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getCreatetorId() {
                    return createtorId;
                }

                public int getStatus() {
                    return status;
                }

                public String getDealerName() {
                    return dealerName;
                }

                public String getAgentName() {
                    return agentName;
                }

                public String getLineName() {
                    return lineName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getTakeTime() {
                    return takeTime;
                }

                public int getSendType() {
                    return sendType;
                }
            }
        }
    }
}
