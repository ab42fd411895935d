/*
 * Carries one int, fileId, reached through body → result; it reads 0 if never filled, and
 * getResult returns null when result is absent.
 */
package com.zalnetro.cf.model;

public class AudioModel {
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

            public int getFileId() {
                return fileId;
            }
        }
    }
}
