/*
 * Mirrors a list of followed people under body, then result, then data; each entry is a person id,
 * name and head picture path.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MyAttentionPeopleModel {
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
                private String fPersonId;
                private String fPersonName;
                private String headPath;

                /**
                 * The two getters differ in case: by the JavaBeans naming rule, getFPersonId
                 * yields the property FPersonId while getfPersonName yields fPersonName, so tools
                 * that match properties by getter name treat them differently.
                 */
                public String getFPersonId() {
                    return fPersonId;
                }

                public String getfPersonName() {
                    return fPersonName;
                }

                public String getHeadPath() {
                    return headPath;
                }
            }
        }
    }
}
