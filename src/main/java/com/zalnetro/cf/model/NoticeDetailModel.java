/*
 * Holds the detail of one notice: title, type, content, creator and updater with their times, and
 * two lists, one of file paths and one of file names.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class NoticeDetailModel {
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
            /**
             * Nothing here ties filesPathList to filesNameList. A caller pairing them by index
             * must first check that both are non-null and the same size, or it gets a
             * NullPointerException or IndexOutOfBoundsException. Both lists are returned as
             * stored, not copied.
             */
            private List<String> filesPathList;
            private List<String> filesNameList;
            private int type;
            private String title;
            private String updatorName;
            private String updateTime;
            private String creatorName;
            private String createTime;
            private String content;

            public List<String> getFilesPathList() {
                return filesPathList;
            }

            public List<String> getFilesNameList() {
                return filesNameList;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdatorName() {
                return updatorName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
