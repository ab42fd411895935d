/*
 * Models a sales overview: getBody().getResult() gives four int counters alongside a jsonPage. The
 * jsonPage's data list holds one entry per machine flow, with its type, examine state,
 * identifiers, IMEI and line, series and model names. The counters and the list sit at different
 * depths, so reading entries takes one more step, getJsonPage().getData(), than reading the
 * counts. No fields are initialized or set here, so counters read 0 and references read null when
 * absent.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class SaleMachineListModel {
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
             * The four counters are primitive ints, so a missing counter reads 0 and cannot be
             * told apart from a real count of zero.
             */
            private int inCount;
            private int storeCount;
            private int monthCount;
            private int yearCount;
            private JsonPageBean jsonPage;

            public int getInCount() {
                return inCount;
            }

            public int getStoreCount() {
                return storeCount;
            }

            public int getMonthCount() {
                return monthCount;
            }

            public int getYearCount() {
                return yearCount;
            }

            public JsonPageBean getJsonPage() {
                return jsonPage;
            }

            /**
             * Page wrapper holding only the data list; a null jsonPage and a null or empty data
             * list are separate cases to check.
             */
            public static class JsonPageBean {
                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                public static class DataBean {
                    /**
                     * Here type is a String, unlike the int type codes in the other list models,
                     * so comparisons against it use equals rather than ==.
                     */
                    private String type;
                    private String examine;
                    /**
                     * machineFlowId is the only numeric field in the entry and reads 0 when unset.
                     */
                    private int machineFlowId;
                    private String barCode;
                    private String imei;
                    private String lineNum;
                    private String lineName;
                    private String seriesName;
                    private String modelName;
                    private String factoryNum;

                    public String getType() {
                        return type;
                    }

                    public String getExamine() {
                        return examine;
                    }

                    public int getMachineFlowId() {
                        return machineFlowId;
                    }

                    public String getBarCode() {
                        return barCode;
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

                    public String getFactoryNum() {
                        return factoryNum;
                    }
                }
            }
        }
    }
}
