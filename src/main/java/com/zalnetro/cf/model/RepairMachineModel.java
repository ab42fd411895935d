/*
 * Describes a nested response shape of body, then result, then data, where data is a list of
 * machine records. Each record carries owner, line, series, serial numbers, purchase time, address
 * and coordinates. Reading a record means calling getBody().getResult().getData(), and each step
 * may yield null because no field is initialized and no setter or constructor is declared. The
 * getters return the stored objects themselves, so a caller that changes the returned list changes
 * this model's own list.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class RepairMachineModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Middle wrapper that holds only the result; getResult returns null when the field was never
     * assigned.
     */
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
             * One machine entry. The int fields status, machineId and cityId read as 0 when never
             * assigned, so a 0 cannot be told apart from a missing value.
             */
            public static class DataBean {
                private int status;
                private int machineId;
                private String userName;
                private String userMobile;
                private String lineNum;
                private String lineName;
                private String seriesName;
                private String machineName;
                private String machineNum;
                private String factoryNum;
                private String barCode;
                private String buyTime;
                private String address;
                /**
                 * Coordinates are kept as strings, so they must be parsed before any numeric use;
                 * a null or unparseable value fails at that parse, not here.
                 */
                private String lng;
                private String lat;
                private int cityId;
                private String city;

                public int getStatus() {
                    return status;
                }

                public int getMachineId() {
                    return machineId;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserMobile() {
                    return userMobile;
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

                public String getMachineName() {
                    return machineName;
                }

                public String getMachineNum() {
                    return machineNum;
                }

                public String getFactoryNum() {
                    return factoryNum;
                }

                public String getBarCode() {
                    return barCode;
                }

                public String getBuyTime() {
                    return buyTime;
                }

                public String getAddress() {
                    return address;
                }

                public String getLng() {
                    return lng;
                }

                public String getLat() {
                    return lat;
                }

                public int getCityId() {
                    return cityId;
                }

                public String getCity() {
                    return city;
                }
            }
        }
    }
}
