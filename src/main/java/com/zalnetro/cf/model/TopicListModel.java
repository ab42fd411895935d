/*
 * Holds a list of topic entries under body and result, each with an int id, a name, an int isTop
 * flag and an image path.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class TopicListModel {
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
                private int id;
                private String name;
                /**
                 * isTop is an int rather than a boolean, so callers compare it against numeric
                 * codes, and an unset entry reads 0.
                 */
                private int isTop;
                private String filePath;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getIsTop() {
                    return isTop;
                }

                public String getFilePath() {
                    return filePath;
                }
            }
        }
    }
}
