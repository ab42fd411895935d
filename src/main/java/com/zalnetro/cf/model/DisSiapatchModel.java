/*
 * Holds a response nested as body, result and a list of data entries. Each entry has a dispatchId,
 * a disNum, type and status codes, repair and examine user fields, and machine line, name, model
 * and factory number strings. An entry is reached as getBody().getResult().getData().get(i). No
 * level has a setter, so each is null until filled reflectively and should be checked before
 * chaining.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class DisSiapatchModel {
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

            public static class DataBean {
                private int dispatchId;
                private String disNum;
                /**
                 * type is boxed while the other codes are int, so getType() can return null.
                 * Comparing it with == 1 or unboxing it into an int then throws
                 * NullPointerException, whereas reportType, status and roleId fall back to 0.
                 */
                private Integer type;
                private int reportType;
                private int status;
                private int roleId;
                private String repairUserId;
                private String examineUserName;
                private String lineNum;
                private String machineName;
                private String machineLine;
                private String machineModel;
                private String factoryNum;
                /**
                 * updateTime is a raw String, so any date handling is left to the caller.
                 */
                private String updateTime;

                public int getDispatchId() {
                    return dispatchId;
                }

                public String getDisNum() {
                    return disNum;
                }

                public Integer getType() {
                    return type;
                }

                public int getReportType() {
                    return reportType;
                }

                public int getStatus() {
                    return status;
                }

                public int getRoleId() {
                    return roleId;
                }

                public String getRepairUserId() {
                    return repairUserId;
                }

                public String getExamineUserName() {
                    return examineUserName;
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

                public String getMachineModel() {
                    return machineModel;
                }

                public String getFactoryNum() {
                    return factoryNum;
                }

                public String getUpdateTime() {
                    return updateTime;
                }
            }
        }
    }
}
