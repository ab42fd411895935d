/*
 * Read-only list of sale documents under body, result, data. Each entry carries a document id, a
 * bill number, buyer name, mobile and creation time, all as strings. The values are filled
 * reflectively, since no code here sets them. Getters may return null at any level.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AccessorySaleOrderModel {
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
                 * Kept as a string even though it is an id, so compare it as text.
                 */
                private String storeDocumentId;
                private String billNo;
                private String userName;
                private String userMobile;
                private String createTime;

                public String getStoreDocumentId() {
                    return storeDocumentId;
                }

                public String getBillNo() {
                    return billNo;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserMobile() {
                    return userMobile;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
