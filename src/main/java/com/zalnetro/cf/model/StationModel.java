/*
 * Holds a list of dealer entries under body and result, each with an id, number, name, contact
 * user name and mobile, a waitExamine count and an image path, exposed only through getters.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class StationModel {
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
                private String dealerId;
                private String dealerNum;
                private String dealerName;
                private String dealerUserName;
                private String dealerMobile;
                /**
                 * waitExamine is an int, so it defaults to 0 when never assigned, and a caller
                 * cannot tell an absent value from zero.
                 */
                private int waitExamine;
                /**
                 * imagePath is a plain string with no validation here, so anything that loads it
                 * must cope with null or empty text.
                 */
                private String imagePath;

                public String getDealerId() {
                    return dealerId;
                }

                public String getDealerNum() {
                    return dealerNum;
                }

                public String getDealerName() {
                    return dealerName;
                }

                public String getDealerUserName() {
                    return dealerUserName;
                }

                public String getDealerMobile() {
                    return dealerMobile;
                }

                public int getWaitExamine() {
                    return waitExamine;
                }

                public String getImagePath() {
                    return imagePath;
                }
            }
        }
    }
}
