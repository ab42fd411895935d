/*
 * Models a repair-list response reached through getBody().getResult().getData(), where each
 * element is one repair report. A report holds its type, status codes, machine identifiers and
 * update time. Every level is a separate static nested class holding one field, and nothing here
 * assigns those fields, so each getter may return null, or 0 for ints. Lists and beans are
 * returned as stored, not copied.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class RepairModel {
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

            /**
             * One repair entry. status is a raw int and disStatus is a separate string, and this
             * class does not derive one from the other.
             */
            public static class DataBean {
                private int type;
                private int status;
                private String disStatus;
                /**
                 * commentId is a String while reportId is an int, so a missing report id reads as
                 * 0 and a missing comment id reads as null.
                 */
                private String commentId;
                private int reportId;
                /**
                 * fileIds is a single string rather than a list, and this class does not split it
                 * into separate ids.
                 */
                private String fileIds;
                private String machineRemarks;
                private String lineNum;
                private String machineName;
                private String machineLine;
                private String machineModelName;
                private String factoryNum;
                private String barCode;
                private String updateTime;

                public int getType() {
                    return type;
                }

                public int getStatus() {
                    return status;
                }

                public String getDisStatus() {
                    return disStatus;
                }

                public String getCommentId() {
                    return commentId;
                }

                public int getReportId() {
                    return reportId;
                }

                public String getFileIds() {
                    return fileIds;
                }

                public String getMachineRemarks() {
                    return machineRemarks;
                }

                public String getLineNum() {
                    return lineNum;
                }

                public String getMachineName() {
                    return machineName;
                }

                public String getMachineLine() {
                    return machineLine;
                }

                public String getMachineModelName() {
                    return machineModelName;
                }

                public String getFactoryNum() {
                    return factoryNum;
                }

                public String getBarCode() {
                    return barCode;
                }

                public String getUpdateTime() {
                    return updateTime;
                }
            }
        }
    }
}
