/*
 * Holds two path lists, filePath and cpFilePath, and one fileIds string under body and result;
 * nothing here checks that the two lists match in length.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ImageUploadModel {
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
            private List<String> filePath;
            private List<String> cpFilePath;
            /**
             * A single string rather than a list; its format is not parsed here.
             */
            private String fileIds;

            public List<String> getFilePath() {
                return filePath;
            }

            public List<String> getCpFilePath() {
                return cpFilePath;
            }

            public String getFileIds() {
                return fileIds;
            }
        }
    }
}
