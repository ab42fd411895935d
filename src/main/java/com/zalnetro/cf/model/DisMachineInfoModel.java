/*
 * Holds a response whose body result is a single record read through getBody().getResult(). The
 * record has code, line, series and model strings, flow and status numbers, an imei, several time
 * strings, user and location details, and dealer fields. No constructor or setter exists, so
 * values arrive only through reflection; an unset String reads null and an unset int reads 0.
 * Times are kept as raw Strings, so the caller must parse them before any ordering or date
 * arithmetic.
 */
package com.zalnetro.cf.model;

public class DisMachineInfoModel {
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
            private String barCode;
            private String lineNum;
            private String lineName;
            private String seriesName;
            private String modelName;
            private String factoryNum;
            /**
             * A status of 0 cannot be told apart from a missing status, because int fields default
             * to 0.
             */
            private int status;
            private int machineFlowId;
            private String imei;
            /**
             * factoryDate, inputTime and buyTime are plain Strings with no format checked here, so
             * comparing them with compareTo orders them only by their characters.
             */
            private String factoryDate;
            private String inputTime;
            private String buyTime;
            private String userName;
            private String userMobile;
            private String userAddress;
            private String locationAddress;
            private String des;
            private String dealerName;
            private String dealerNum;

            public String getBarCode() {
                return barCode;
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

            public int getStatus() {
                return status;
            }

            public int getMachineFlowId() {
                return machineFlowId;
            }

            public String getImei() {
                return imei;
            }

            public String getFactoryDate() {
                return factoryDate;
            }

            public String getInputTime() {
                return inputTime;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public String getUserAddress() {
                return userAddress;
            }

            public String getLocationAddress() {
                return locationAddress;
            }

            public String getDes() {
                return des;
            }

            public String getDealerName() {
                return dealerName;
            }

            public String getDealerNum() {
                return dealerNum;
            }
        }
    }
}
