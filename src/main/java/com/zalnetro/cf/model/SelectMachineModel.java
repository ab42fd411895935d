/*
 * Holds a response nested three levels deep: body, then result, then a list of data entries. Each
 * entry describes one machine with its identifiers, product line and series, location coordinates
 * and owner contact, all exposed read-only through getters.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class SelectMachineModel {
    /**
     * No constructor or setter assigns this field or any field below it, so ordinary Java code
     * reads null or 0 unless the tree was filled reflectively. Callers walking body, result and
     * data must null-check each level.
     */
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
             * This list may be null as well as empty, so a null list and an empty one each need
             * handling before iterating.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                /**
                 * Both ints read 0 when never assigned, which cannot be told apart from a genuine
                 * 0 value.
                 */
                private int machineId;
                private int status;
                private String barCode;
                private String factoryNum;
                private String buyTime;
                private String lineNum;
                private String lineName;
                private String seriesName;
                private String seriesNum;
                private String machineName;
                private String machineNum;
                private String imei;
                /**
                 * The coordinates are kept as text, so a caller must parse them to numbers before
                 * any numeric use. Parsing fails on null or non-numeric text.
                 */
                private String lat;
                private String lng;
                private String userName;
                private String userMobile;
                private String address;

                public int getMachineId() {
                    return machineId;
                }

                public int getStatus() {
                    return status;
                }

                public String getBarCode() {
                    return barCode;
                }

                public String getFactoryNum() {
                    return factoryNum;
                }

                public String getBuyTime() {
                    return buyTime;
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

                public String getSeriesNum() {
                    return seriesNum;
                }

                public String getMachineName() {
                    return machineName;
                }

                public String getMachineNum() {
                    return machineNum;
                }

                public String getImei() {
                    return imei;
                }

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserMobile() {
                    return userMobile;
                }

                public String getAddress() {
                    return address;
                }
            }
        }
    }
}
