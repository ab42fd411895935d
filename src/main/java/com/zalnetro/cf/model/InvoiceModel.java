/*
 * Holds a list of date and logistics info string pairs under body, result and list; the list keeps
 * the order it was filled in, and nothing here sorts it.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class InvoiceModel {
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
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /**
                 * date is a plain string, so any ordering by date needs parsing first.
                 */
                private String date;
                private String logisticsInfo;

                public String getDate() {
                    return date;
                }

                public String getLogisticsInfo() {
                    return logisticsInfo;
                }
            }
        }
    }
}
