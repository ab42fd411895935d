/*
 * Holds a response whose body result is itself a list of entries with id, store_name, location and
 * count, read as getBody().getResult().get(i).
 */
package com.zalnetro.cf.model;

import java.util.List;

public class DistributorStoreModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * Here result is a List rather than the single object used by most models, so getResult()
         * returns the list directly.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            private int id;
            private String store_name;
            private String location;
            private int count;

            public int getId() {
                return id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getLocation() {
                return location;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
