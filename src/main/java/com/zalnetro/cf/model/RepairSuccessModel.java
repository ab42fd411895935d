/*
 * Carries a small result reached through getBody().getResult(). It holds a report id as an int,
 * which reads 0 when unset, and file ids as one string, which reads null when unset.
 */
package com.zalnetro.cf.model;

public class RepairSuccessModel {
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
            private int reportId;
            private String fileIds;

            public int getReportId() {
                return reportId;
            }

            public String getFileIds() {
                return fileIds;
            }
        }
    }
}
