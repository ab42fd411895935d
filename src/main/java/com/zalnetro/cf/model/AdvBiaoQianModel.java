/*
 * Read-only list of id, name and file path entries under body, resultList. The values are filled
 * reflectively.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AdvBiaoQianModel {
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
            private int id;
            private String name;
            private String filePath;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getFilePath() {
                return filePath;
            }
        }
    }
}
