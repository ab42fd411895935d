/*
 * Models a list of news items under body, result and data, each with a title, image path, creation
 * time and link, all kept as strings.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class NewsModel {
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
                private String title;
                /**
                 * The getter for this field is getTImage, with a capital T; it returns the stored
                 * string as is, or null when it was not set.
                 */
                private String tImage;
                private String createTime;
                private String url;

                public String getTitle() {
                    return title;
                }

                public String getTImage() {
                    return tImage;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
