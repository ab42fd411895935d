/*
 * Holds a response whose body result carries one record with a store id, a type and a store room
 * name, reached through getBody().getResult().
 */
package com.zalnetro.cf.model;

public class DealerInfoModel {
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
             * The fields keep underscore names, and their getters repeat them, as in
             * getStore_id().
             */
            private int store_id;
            private int type;
            private String store_room_name;

            public int getStore_id() {
                return store_id;
            }

            public int getType() {
                return type;
            }

            public String getStore_room_name() {
                return store_room_name;
            }
        }
    }
}
