/*
 * Holds a body that wraps a single result with an int file id and a cover path string. Readers go
 * through getBody().getResult(). Unfilled fields stay null or 0.
 */
package com.zalnetro.cf.model;

public class VideoUploadModel {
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
            private int fileId;
            private String coverPath;

            public int getFileId() {
                return fileId;
            }

            public String getCoverPath() {
                return coverPath;
            }
        }
    }
}
