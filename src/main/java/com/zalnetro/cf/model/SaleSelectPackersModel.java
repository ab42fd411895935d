/*
 * Holds a list of selectable users directly under body as resultList. Each user has a string id,
 * name, mobile, province and image path, plus an int disCount. Getters return stored values as
 * they are, with null for unset strings and 0 for an unset disCount.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class SaleSelectPackersModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {
            /**
             * userId is a String here, whereas RoleListModel keys its entries by an int roleId.
             */
            private String userId;
            private String userName;
            private String mobile;
            private String province;
            private String imagePath;
            /**
             * disCount is a primitive int, so an entry without it reads 0.
             */
            private int disCount;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getImagePath() {
                return imagePath;
            }

            public int getDisCount() {
                return disCount;
            }
        }
    }
}
