/*
 * Carries a response of new dispatch orders, read through getBody().getResult().getData(). Each
 * DataBean pairs a report id and status with the line and machine it concerns, plus an update time
 * kept as text. Every getter returns the stored value, so a missing level yields null.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class NewDispatchOrderModel {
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
                /**
                 * type is a boxed Integer and can be null when absent, while status and reportId
                 * are ints that fall back to 0; unboxing a null getType() into an int throws
                 * NullPointerException.
                 */
                private Integer type;
                private int status;
                private int reportId;
                private String lineNum;
                private String machineName;
                private String machineLine;
                private String factoryNum;
                private String machineModelName;
                private String updateTime;

                public Integer getType() {
                    return type;
                }

                public int getStatus() {
                    return status;
                }

                public int getReportId() {
                    return reportId;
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

                public String getFactoryNum() {
                    return factoryNum;
                }

                public String getMachineModelName() {
                    return machineModelName;
                }

                public String getUpdateTime() {
                    return updateTime;
                }
            }
        }
    }
}
