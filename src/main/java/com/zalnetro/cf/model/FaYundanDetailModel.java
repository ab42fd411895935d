/*
 * Holds a nested result reached through body, result and machineList, ending in a list of machine
 * rows. Each row carries dealer, series, line, model and factory strings, a barcode, a machine id
 * and a numeric status. Nothing here assigns a field, so every value keeps its Java default until
 * code outside the class fills it. Callers must check each level for null before going deeper.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class FaYundanDetailModel {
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
            private MachineListBean machineList;

            public MachineListBean getMachineList() {
                return machineList;
            }

            public static class MachineListBean {
                /**
                 * Null if never filled; an empty list just means there are no rows.
                 */
                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                public static class DataBean {
                    /**
                     * Primitive int, so an absent status reads as 0 and looks the same as a real
                     * 0.
                     */
                    private int meetingStatus;
                    private String barCode;
                    private String dealerNo;
                    private String dealerName;
                    /**
                     * Boxed Long, so it can be null; unboxing it into a long then throws
                     * NullPointerException.
                     */
                    private Long machineId;
                    private String seriesName;
                    private String lineName;
                    private String lineNum;
                    private String modelName;
                    private String factoryNum;

                    public int getMeetingStatus() {
                        return meetingStatus;
                    }

                    public String getBarCode() {
                        return barCode;
                    }

                    public String getDealerNo() {
                        return dealerNo;
                    }

                    public String getDealerName() {
                        return dealerName;
                    }

                    public Long getMachineId() {
                        return machineId;
                    }

                    public String getSeriesName() {
                        return seriesName;
                    }

                    public String getLineName() {
                        return lineName;
                    }

                    public String getLineNum() {
                        return lineNum;
                    }

                    public String getModelName() {
                        return modelName;
                    }

                    public String getFactoryNum() {
                        return factoryNum;
                    }
                }
            }
        }
    }
}
