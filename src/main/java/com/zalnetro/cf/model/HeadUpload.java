/*
 * Carries one file path string under body and result; each level reads null if unfilled, so
 * callers check body and result before asking for the path.
 */
package com.zalnetro.cf.model;

public class HeadUpload {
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
            private String filePath;

            public String getFilePath() {
                return filePath;
            }
        }
    }
}
