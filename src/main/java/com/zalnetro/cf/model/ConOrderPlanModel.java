/*
 * Pages plans as body → result → data, each DataBean one plan with its id, plan number, creator
 * id, status, dealer and agent names, line number and name, creation time and take time. It
 * mirrors the order list in ConOrderModel but carries planNo and lineNum where orders have orderNo
 * and sendType, so the two entry types stay separate.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ConOrderPlanModel {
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
                 * id and status are ints that default to 0 when absent; all other fields are
                 * strings and read null.
                 */
                private int id;
                private String planNo;
                private String createtorId;
                private int status;
                private String dealerName;
                private String agentName;
                private String lineNum;
                private String lineName;
                /**
                 * createTime and takeTime stay unparsed strings, so comparing them as dates needs
                 * parsing first.
                 */
                private String createTime;
                private String takeTime;

                public int getId() {
                    return id;
                }

                public String getPlanNo() {
                    return planNo;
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

                public String getLineNum() {
                    return lineNum;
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
            }
        }
    }
}
