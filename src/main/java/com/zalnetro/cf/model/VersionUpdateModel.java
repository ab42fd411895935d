/*
 * Three nested holders: a body wraps a single result, which carries a version string, a list of
 * note lines, a file path and an int flag. Readers walk getBody().getResult(). With no setters,
 * every field keeps its default (null, or 0 for the flag) unless filled from outside.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class VersionUpdateModel {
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
            private String version;
            private List<String> versionNote;
            private String filePath;
            /**
             * Kept as an int, not a boolean. What each value means is up to the caller that reads
             * it.
             */
            private int isUpdate;

            public String getVersion() {
                return version;
            }

            public List<String> getVersionNote() {
                return versionNote;
            }

            public String getFilePath() {
                return filePath;
            }

            public int getIsUpdate() {
                return isUpdate;
            }
        }
    }
}
