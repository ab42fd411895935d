/*
 * Models a nested response of body, result and a data list of fans, read as
 * getBody().getResult().getData(). Each level is returned as stored, so a missing body or result
 * comes back null and the next call in that chain throws NullPointerException.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MyFansModel {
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
                private String fansUserId;
                private String fansNickName;
                private String fansHeadPath;
                private String isFollow;

                public String getFansUserId() {
                    return fansUserId;
                }

                public String getFansNickName() {
                    return fansNickName;
                }

                public String getFansHeadPath() {
                    return fansHeadPath;
                }

                public String getIsFollow() {
                    return isFollow;
                }

                /**
                 * The one setter in this file, so a caller can change the follow flag on an entry
                 * it already holds without reparsing the response.
                 */
                public void setIsFollow(String isFollow) {
                    this.isFollow = isFollow;
                }
            }
        }
    }
}
