/*
 * Three nested levels: a body wraps a result, which wraps a list of data entries. Readers walk
 * getBody().getResult().getData() before they reach an entry. Each entry pairs two ints (an id and
 * a type) with five strings for a name, address, person, work number and creation time. Every
 * level is null or 0 until filled from outside.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class WareModel {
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
            /**
             * The list sits one level deeper than in the sibling holders, so callers null-check
             * both the result and the list.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private int depotId;
                /**
                 * A plain int code. Its meaning is not defined here.
                 */
                private int type;
                private String storeRoomName;
                private String address;
                private String userName;
                private String workNum;
                private String createTime;

                public int getDepotId() {
                    return depotId;
                }

                public int getType() {
                    return type;
                }

                public String getStoreRoomName() {
                    return storeRoomName;
                }

                public String getAddress() {
                    return address;
                }

                public String getUserName() {
                    return userName;
                }

                public String getWorkNum() {
                    return workNum;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
