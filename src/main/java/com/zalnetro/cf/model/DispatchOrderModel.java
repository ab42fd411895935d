/*
 * Holds a response nested as body, result and a list of data entries reached as
 * getBody().getResult().getData().get(i). Each entry has a disId and disNum, several status codes,
 * an examine user name, and line, series, machine and factory strings. The layout matches
 * DisSiapatchModel except for some fields: this one has disId, closeStatus, repairOpinion,
 * turnOutStatus and seriesName, and lacks dispatchId, reportType, roleId, repairUserId and
 * machineName. For those fields, a getter in one class has no match in the other.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class DispatchOrderModel {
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
                private int disId;
                private String disNum;
                /**
                 * closeStatus, status and repairOpinion are int and read 0 when unset.
                 */
                private int closeStatus;
                /**
                 * type and turnOutStatus are boxed Integers that read null when unset, so check
                 * for null first or compare with Integer.valueOf(1).equals(value); unboxing a null
                 * into int throws NullPointerException.
                 */
                private Integer type;
                private int status;
                private int repairOpinion;
                private Integer turnOutStatus;
                private String examineUserName;
                private String lineNum;
                private String seriesName;
                private String machineLine;
                private String machineModel;
                private String factoryNum;
                private String updateTime;

                public int getDisId() {
                    return disId;
                }

                public String getDisNum() {
                    return disNum;
                }

                public int getCloseStatus() {
                    return closeStatus;
                }

                public Integer getType() {
                    return type;
                }

                public int getStatus() {
                    return status;
                }

                public int getRepairOpinion() {
                    return repairOpinion;
                }

                public Integer getTurnOutStatus() {
                    return turnOutStatus;
                }

                public String getExamineUserName() {
                    return examineUserName;
                }

                public String getLineNum() {
                    return lineNum;
                }

                public String getSeriesName() {
                    return seriesName;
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
