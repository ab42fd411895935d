/*
 * Models one application record for a machine, reached as getBody().getResult(). It holds dealer
 * and store data for both an old and a new party, examine outcome fields, timing strings, machine
 * identifiers and attached file paths. Only proxy is numeric; every other scalar is a string, and
 * filePath is a list of plain path strings rather than id-path objects. There are no setters or
 * constructors, so unassigned references read as null and proxy reads as 0. The list returned by
 * getFilePath is the stored instance, not a copy.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ResponseApplyCarInfoModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    /**
     * Envelope level holding the single result; a null body or result must be checked before any
     * field is read.
     */
    public static class BodyBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            /**
             * proxy is a primitive int, so an absent value and an explicit 0 look the same.
             */
            private int proxy;
            /**
             * Holds paths only, with no ids, and changes made to the returned list act on this
             * model's own list.
             */
            private List<String> filePath;
            private String barCode;
            /**
             * All time fields, including beginTime, endTime, createTime, examineTime and both buy
             * times, are raw strings; this class does no date parsing or ordering.
             */
            private String beginTime;
            private String buyTime;
            private String createTime;
            private String dealerName;
            private String dealerNum;
            /**
             * des and description are two separate fields, and nothing in this class links one to
             * the other.
             */
            private String des;
            private String description;
            private String endTime;
            /**
             * examine is a string, not a number or boolean, so comparing it needs equals rather
             * than ==.
             */
            private String examine;
            private String examineReason;
            private String examineTime;
            private String factoryNum;
            private String lineName;
            private String lineNum;
            private String locationAddress;
            private String machineFlowBuyTime;
            private String modelName;
            /**
             * The new-party fields carry address, company, contact name, mobile, number and store
             * name. The old side has only oldDealerCompany and originalStoreName, so some
             * new-party fields have no old counterpart to compare against.
             */
            private String newDealerAddress;
            private String newDealerCompany;
            private String newDealerContactName;
            private String newDealerMobile;
            private String newDealerNum;
            private String newStoreName;
            private String oldDealerCompany;
            private String originalStoreName;
            private String saleAddress;
            private String seriesName;
            private String userMobile;
            private String userName;

            public int getProxy() {
                return proxy;
            }

            public List<String> getFilePath() {
                return filePath;
            }

            public String getBarCode() {
                return barCode;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDealerName() {
                return dealerName;
            }

            public String getDealerNum() {
                return dealerNum;
            }

            public String getDes() {
                return des;
            }

            public String getDescription() {
                return description;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getExamine() {
                return examine;
            }

            public String getExamineReason() {
                return examineReason;
            }

            public String getExamineTime() {
                return examineTime;
            }

            public String getFactoryNum() {
                return factoryNum;
            }

            public String getLineName() {
                return lineName;
            }

            public String getLineNum() {
                return lineNum;
            }

            public String getLocationAddress() {
                return locationAddress;
            }

            public String getMachineFlowBuyTime() {
                return machineFlowBuyTime;
            }

            public String getModelName() {
                return modelName;
            }

            public String getNewDealerAddress() {
                return newDealerAddress;
            }

            public String getNewDealerCompany() {
                return newDealerCompany;
            }

            public String getNewDealerContactName() {
                return newDealerContactName;
            }

            public String getNewDealerMobile() {
                return newDealerMobile;
            }

            public String getNewDealerNum() {
                return newDealerNum;
            }

            public String getNewStoreName() {
                return newStoreName;
            }

            public String getOldDealerCompany() {
                return oldDealerCompany;
            }

            public String getOriginalStoreName() {
                return originalStoreName;
            }

            public String getSaleAddress() {
                return saleAddress;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
