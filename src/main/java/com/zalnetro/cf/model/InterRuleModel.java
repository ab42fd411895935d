/*
 * Holds a list of rules under body, each a name with an int score and create and update time
 * strings, read through getBody, then getResultList, then each entry.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class InterRuleModel {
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
            private String name;
            /**
             * Primitive, so a rule with no score reads as 0.
             */
            private int score;
            private String createTime;
            private String updateTime;

            public String getName() {
                return name;
            }

            public int getScore() {
                return score;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
