/*
 * Holds a response nested as body, result and a list of data entries, each with userId, workNum,
 * company, userName, mobile and address strings, reached as
 * getBody().getResult().getData().get(i).
 */
package com.zalnetro.cf.model;

import java.io.Serializable;
import java.util.List;

public class DistributorsListModel {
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

            /**
             * Only this entry type implements Serializable, so a single entry can go through Java
             * serialization while the outer wrappers cannot. It has no explicit serialVersionUID,
             * so adding or removing a field changes the computed id, and entries serialized
             * earlier then fail to read back.
             */
            public static class DataBean implements Serializable {
                private String userId;
                private String workNum;
                private String company;
                private String userName;
                private String mobile;
                private String address;

                public String getUserId() {
                    return userId;
                }

                public String getWorkNum() {
                    return workNum;
                }

                public String getCompany() {
                    return company;
                }

                public String getUserName() {
                    return userName;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getAddress() {
                    return address;
                }
            }
        }
    }
}
