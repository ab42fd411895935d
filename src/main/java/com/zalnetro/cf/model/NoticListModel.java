/*
 * Models a list of notices under body, result and data; each entry has an id, a type, a title, a
 * creation time and inform text.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class NoticListModel {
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
                 * id and type are ints, so entries sent without them both read as 0 and cannot be
                 * told apart by id.
                 */
                private int id;
                private String inform;
                private String title;
                private String createTime;
                private int type;

                public int getId() {
                    return id;
                }

                public String getInform() {
                    return inform;
                }

                /**
                 * inform is the only field in this file with a setter, so a caller can replace the
                 * text on an entry in place, and later reads of that entry see the new value.
                 */
                public void setInform(String inform) {
                    this.inform = inform;
                }

                public String getTitle() {
                    return title;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
