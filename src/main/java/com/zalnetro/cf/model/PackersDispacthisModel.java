/*
 * Models a list of dispatch records under body, result and data. Each DataBean names one dispatch
 * by disId and disNum and carries its close status, its report type, the machine's line, series,
 * model and factory number, and an update time kept as text.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class PackersDispacthisModel {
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
                 * disNum is a String, the same type MyLOcationModel uses to key recorded
                 * positions, while disId is an int that reads 0 when absent.
                 */
                private int disId;
                /**
                 * closeStatus and reportType are ints with no named constants here, so whatever
                 * value the response sends is kept as is, and an absent one reads 0.
                 */
                private int closeStatus;
                private int reportType;
                private String lineNum;
                private String seriesName;
                private String machineLine;
                private String machineModel;
                private String disNum;
                private String factoryNum;
                private String updateTime;

                public int getDisId() {
                    return disId;
                }

                public int getCloseStatus() {
                    return closeStatus;
                }

                public int getReportType() {
                    return reportType;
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

                public String getDisNum() {
                    return disNum;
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
