/*
 * Holds a result with two parts side by side: a DataBean carrying an int total, and a machineInfo
 * list. Each machineInfo entry gives a machine's bar code, factory number, IMEI, product line,
 * series and model. The total is a separate number from the list, so nothing in this class keeps
 * it equal to machineInfo's size.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class UserBindMachineListModel {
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
             * data and machineInfo are independent, and either can be null while the other is
             * present, so each needs its own null check.
             */
            private DataBean data;
            private List<MachineInfoBean> machineInfo;

            public DataBean getData() {
                return data;
            }

            public List<MachineInfoBean> getMachineInfo() {
                return machineInfo;
            }

            public static class DataBean {
                /**
                 * An unset total reads 0, which looks the same as a real count of zero.
                 */
                private int total;

                public int getTotal() {
                    return total;
                }
            }

            public static class MachineInfoBean {
                private String barCode;
                private String factoryNum;
                private String imei;
                private String lineNum;
                private String lineName;
                private String seriesName;
                private String modelName;
                private String modelNum;

                public String getBarCode() {
                    return barCode;
                }

                public String getFactoryNum() {
                    return factoryNum;
                }

                public String getImei() {
                    return imei;
                }

                public String getLineNum() {
                    return lineNum;
                }

                public String getLineName() {
                    return lineName;
                }

                public String getSeriesName() {
                    return seriesName;
                }

                public String getModelName() {
                    return modelName;
                }

                public String getModelNum() {
                    return modelNum;
                }
            }
        }
    }
}
