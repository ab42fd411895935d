/*
 * Holds a response nested as body, result and a list of data entries reached as
 * getBody().getResult().getData().get(i). Each entry has an invoiceId, invoiceNo, count,
 * createTime, status, lineNum and des. The class has no setters, so entries are read-only, and
 * every level stays null until filled reflectively.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class FaYunDanModel {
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
                private int invoiceId;
                private String invoiceNo;
                /**
                 * invoiceId, count and status are int and read 0 when absent, so a count of 0
                 * cannot be told apart from a missing count.
                 */
                private int count;
                private String createTime;
                private int status;
                private String lineNum;
                private String des;

                public int getInvoiceId() {
                    return invoiceId;
                }

                public String getInvoiceNo() {
                    return invoiceNo;
                }

                public int getCount() {
                    return count;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getStatus() {
                    return status;
                }

                public String getLineNum() {
                    return lineNum;
                }

                public String getDes() {
                    return des;
                }
            }
        }
    }
}
