/*
 * Holds one repair-detail record in the same head-and-body envelope as
 * ThreePackerRepairDetailModel, but with a larger result object that adds creator, repair-user,
 * brand, series, sale and location values. As in that model, each method only returns or replaces
 * one field, so values pass through the setters and back out of the getters unchanged. Any of
 * getBody() and getResult() can return null if that part was never set. The status history is
 * stored in a field named statusArrayApp but exposed through getStatusArray and setStatusArray.
 * Several fields share names with the other model but have different types, so values can't be
 * copied across without conversion.
 */
package com.zalnetro.cf.model;

import java.util.List;

/**
 * 单体请求检修详情
 */
public class ThreeSinRepairDetailModel {

    /**
     * Null until setBody is called; no default body is created.
     */
    private BodyBean body;
    private HeadBean head;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    /**
     * Same three-field shape as the HeadBean in ThreePackerRepairDetailModel, but a separate
     * nested class, so an instance of one can't be assigned where the other is expected.
     */
    public static class HeadBean {

        private String message;
        private String code;
        /**
         * Primitive boolean, so a flag that was never set reads false, the same as an explicit
         * failure.
         */
        private boolean isSuccess;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * The doubled "is" keeps the bean property named "isSuccess", matching the field, because
         * the naming rule strips one "is" from a boolean getter.
         */
        public boolean isIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }

    public static class BodyBean {

        /**
         * Null until setResult is called, so getBody().getResult() needs both levels checked.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Flat record of the detail values. Fields are scattered between the accessors, and their
         * order has no effect on behaviour, so search by name before adding a field that may
         * already exist.
         */
        public static class ResultBean {

            private String address;
            private String approveReason;
            private String approveReasonRemark;
            private String serviceCompany;
            private String lineNum;
            private String customerType;
            private String masterUserMobile;
            private String masterUserName;
            private String matchMachineName;
            /**
             * Primitive int, so an unset status reads 0; it is separate from the status held in
             * each entry of the status history lists.
             */
            private int status;
            /**
             * An int here, while repairUserRoleId is a String; nothing in this class converts
             * between them.
             */
            private int creatorRoleId;
            private String creatorMobile;
            private String creatorId;
            private String creatorCompany;
            private String machineModel;
            private String creatorName;
            /**
             * Time-like values in this record (createTime, buyTime, exceptTime) are plain strings,
             * stored without parsing or format checks.
             */
            private String createTime;

            public String getCoverPath() {
                return coverPath;
            }

            public void setCoverPath(String coverPath) {
                this.coverPath = coverPath;
            }

            /**
             * Null until setCoverPath is called; the path strings here are kept exactly as given.
             */
            private String coverPath;


            private String discription;
            private String serviceLocation;
            private String creatorRoleName;
            private String expectedMileage;
            private String buyTime;
            private String machineModelNum;
            private String factoryNum;


            public String getStartLocation() {
                return startLocation;
            }

            public void setStartLocation(String startLocation) {
                this.startLocation = startLocation;
            }

            private String startLocation;
            /**
             * Boxed Integer, so getDistance() returns null when never set, and unboxing that into
             * an int throws NullPointerException. ThreePackerRepairDetailModel keeps a field of
             * the same name as a String.
             */
            private Integer distance;

            public String getMachineLine() {
                return machineLine;
            }

            public void setMachineLine(String machineLine) {
                this.machineLine = machineLine;
            }

            private String machineLine;
            private String endLocation;


            /**
             * Primitive, so 0 is returned both for an explicit zero and for a value that was never
             * set.
             */
            private int repairType;
            /**
             * The three string lists here are stored and returned by reference, and each is null,
             * not empty, until its setter is called.
             */
            private List<String> persongFileUrl;
            private List<String> filePath;
            private List<String> faultFileUrl;
            private String machineBrandName;

            private String useTypeName;
            /**
             * An int, like type and visit, so each of these reads 0 when unset; no code here gives
             * meaning to their values.
             */
            private int reportType;

            public String getRepairId() {
                return repairId;
            }

            public void setRepairId(String repairId) {
                this.repairId = repairId;
            }

            /**
             * A String, unlike reportId, which is an int, so the two identifiers can't be compared
             * without conversion.
             */
            private String repairId;
            private int type;

            public long getVideoId() {
                return videoId;
            }

            public void setVideoId(long videoId) {
                this.videoId = videoId;
            }

            public long getVoiceId() {
                return voiceId;
            }

            public void setVoiceId(long voiceId) {
                this.voiceId = voiceId;
            }

            /**
             * Primitive longs, so each reads 0 when unset; they are stored independently of
             * videoPath and voicePath, and nothing keeps the two consistent.
             */
            private long videoId;
            private long voiceId;
            /**
             * A single string, while the file paths are lists; nothing here splits it or matches
             * it against those lists.
             */
            private String fileIds;

            public String getExceptTime() {
                return exceptTime;
            }

            public void setExceptTime(String exceptTime) {
                this.exceptTime = exceptTime;
            }

            private String exceptTime;

            public String getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(String timeLength) {
                this.timeLength = timeLength;
            }

            private String timeLength;
            private String videoPath;
            private String voicePath;
            private String recordId;
            /**
             * The inner lists hold StatusArrayBean entries, and the field is reached only through
             * getStatusArray and setStatusArray, whose names differ from the field's.
             */
            private List<List<StatusArrayBean>> statusArrayApp;



            public String getVoicePath() {
                return voicePath;
            }

            public void setVoicePath(String voicePath) {
                this.voicePath = voicePath;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getFactoryNum() {
                return factoryNum;
            }

            public void setFactoryNum(String factoryNum) {
                this.factoryNum = factoryNum;
            }

            public int getReportType() {
                return reportType;
            }

            public void setReportType(int reportType) {
                this.reportType = reportType;
            }

            public String getRepairUserCompany() {
                return repairUserCompany;
            }

            public void setRepairUserCompany(String repairUserCompany) {
                this.repairUserCompany = repairUserCompany;
            }

            private String repairUserCompany;

            public String getMasterUserMobile() {
                return masterUserMobile;
            }

            public void setMasterUserMobile(String masterUserMobile) {
                this.masterUserMobile = masterUserMobile;
            }

            public String getServiceLocation() {
                return serviceLocation;
            }

            public void setServiceLocation(String serviceLocation) {
                this.serviceLocation = serviceLocation;
            }

            public String getDiscription() {
                return discription;
            }

            public void setDiscription(String discription) {
                this.discription = discription;
            }

            /**
             * An int, so an unset report id reads 0 rather than null.
             */
            private int reportId;

            public int getReportId() {
                return reportId;
            }

            public void setReportId(int reportId) {
                this.reportId = reportId;
            }

            /**
             * Stored as an opaque string; no parsing or validation happens in this class.
             */
            private String realTimePositioning;

            public String getApproveReasonRemark() {
                return approveReasonRemark;
            }

            public void setApproveReasonRemark(String approveReasonRemark) {
                this.approveReasonRemark = approveReasonRemark;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getReportNum() {
                return reportNum;
            }

            public void setReportNum(String reportNum) {
                this.reportNum = reportNum;
            }

            private String userId;
            private String userName;
            private String reportNum;

            public int getVisit() {
                return visit;
            }

            public void setVisit(int visit) {
                this.visit = visit;
            }

            /**
             * Primitive int with a default of 0; getVisit can't tell an unset value from an
             * explicit zero.
             */
            private int visit;


            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getApproveReason() {
                return approveReason;
            }

            public void setApproveReason(String approveReason) {
                this.approveReason = approveReason;
            }

            public String getServiceCompany() {
                return serviceCompany;
            }

            public void setServiceCompany(String serviceCompany) {
                this.serviceCompany = serviceCompany;
            }

            public String getLineNum() {
                return lineNum;
            }

            public void setLineNum(String lineNum) {
                this.lineNum = lineNum;
            }

            public String getCustomerType() {
                return customerType;
            }

            public void setCustomerType(String customerType) {
                this.customerType = customerType;
            }

            public String getMasterUserName() {
                return masterUserName;
            }

            public void setMasterUserName(String masterUserName) {
                this.masterUserName = masterUserName;
            }

            public String getMatchMachineName() {
                return matchMachineName;
            }

            public void setMatchMachineName(String matchMachineName) {
                this.matchMachineName = matchMachineName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCreatorRoleId() {
                return creatorRoleId;
            }

            public void setCreatorRoleId(int creatorRoleId) {
                this.creatorRoleId = creatorRoleId;
            }

            public String getCreatorMobile() {
                return creatorMobile;
            }

            public void setCreatorMobile(String creatorMobile) {
                this.creatorMobile = creatorMobile;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public String getCreatorCompany() {
                return creatorCompany;
            }

            public void setCreatorCompany(String creatorCompany) {
                this.creatorCompany = creatorCompany;
            }

            public String getMachineModel() {
                return machineModel;
            }

            public void setMachineModel(String machineModel) {
                this.machineModel = machineModel;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreatorRoleName() {
                return creatorRoleName;
            }

            public void setCreatorRoleName(String creatorRoleName) {
                this.creatorRoleName = creatorRoleName;
            }

            public String getExpectedMileage() {
                return expectedMileage;
            }

            public void setExpectedMileage(String expectedMileage) {
                this.expectedMileage = expectedMileage;
            }

            public int getRepairType() {
                return repairType;
            }

            public void setRepairType(int repairType) {
                this.repairType = repairType;
            }

            public List<String> getPersongFileUrl() {
                return persongFileUrl;
            }

            public void setPersongFileUrl(List<String> persongFileUrl) {
                this.persongFileUrl = persongFileUrl;
            }

            public List<String> getFilePath() {
                return filePath;
            }

            public void setFilePath(List<String> filePath) {
                this.filePath = filePath;
            }

            public List<String> getFaultFileUrl() {
                return faultFileUrl;
            }

            public void setFaultFileUrl(List<String> faultFileUrl) {
                this.faultFileUrl = faultFileUrl;
            }

            public String getMachineBrandName() {
                return machineBrandName;
            }

            public void setMachineBrandName(String machineBrandName) {
                this.machineBrandName = machineBrandName;
            }

            public String getRepairUserName() {
                return repairUserName;
            }

            public void setRepairUserName(String repairUserName) {
                this.repairUserName = repairUserName;
            }

            private String repairUserName;

            public String getUseTypeName() {
                return useTypeName;
            }

            public void setUseTypeName(String useTypeName) {
                this.useTypeName = useTypeName;
            }

            public String getRepairUserMobile() {
                return repairUserMobile;
            }

            public void setRepairUserMobile(String repairUserMobile) {
                this.repairUserMobile = repairUserMobile;
            }

            private String repairUserMobile;

            public String getServiceId() {
                return serviceId;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            private String serviceId;
            private String mobile;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }


            public String getRepairUserRoleId() {
                return repairUserRoleId;
            }

            public void setRepairUserRoleId(String repairUserRoleId) {
                this.repairUserRoleId = repairUserRoleId;
            }

            private String repairUserRoleId;
            public String getBuyTime() {
                return buyTime;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            public String getMachineModelNum() {
                return machineModelNum;
            }

            public void setMachineModelNum(String machineModelNum) {
                this.machineModelNum = machineModelNum;
            }

            public String getEndLocation() {
                return endLocation;
            }

            public void setEndLocation(String endLocation) {
                this.endLocation = endLocation;
            }

            /**
             * May return null; see the note on the distance field before assigning the result to
             * an int.
             */
            public Integer getDistance() {
                return distance;
            }

            public void setDistance(Integer distance) {
                this.distance = distance;
            }

            public String getMachinaLocation() {
                return machinaLocation;
            }

            public void setMachinaLocation(String machinaLocation) {
                this.machinaLocation = machinaLocation;
            }
            private String machinaLocation;

            public String getRealTimePositioning() {
                return realTimePositioning;
            }

            public void setRealTimePositioning(String realTimePositioning) {
                this.realTimePositioning = realTimePositioning;
            }

            /**
             * One status entry, with an int status that defaults to 0 and a time string kept as
             * given; this is the element type of the inner lists behind getStatusArray.
             */
            public static class StatusArrayBean {

                private int status;
                private String time;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }

            /**
             * Has the same two fields as StatusArrayBean but is a distinct type, so a list of one
             * is not assignable to a list of the other.
             */
            public static class StatusArrayAppBean {

                private int status;
                private String time;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }

            // backed by the "statusArrayApp" field of the response
            public List<List<StatusArrayBean>> getStatusArray() {
                // Returns the stored outer list itself, so any change the caller makes to it or to
                // its inner lists changes this object.
                return statusArrayApp;
            }

            /**
             * The value is stored in statusArrayApp, but bean-style introspection reports a
             * property named statusArray, because the property name comes from these accessor
             * names, not from the field.
             */
            public void setStatusArray(List<List<StatusArrayBean>> statusArray) {
                this.statusArrayApp = statusArray;
            }

            public long getMatchBrandId() {
                return matchBrandId;
            }

            public void setMatchBrandId(long matchBrandId) {
                this.matchBrandId = matchBrandId;
            }

            /**
             * Primitive longs that read 0 when unset; they are declared together even though their
             * accessors are spread through the class.
             */
            private long useTypeId;
            private long matchMachineId;
            private long matchBrandId;

            public long getMatchMachineId() {
                return matchMachineId;
            }

            public void setMatchMachineId(long matchMachineId) {
                this.matchMachineId = matchMachineId;
            }

            public long getUseTypeId() {
                return useTypeId;
            }

            public void setUseTypeId(long useTypeId) {
                this.useTypeId = useTypeId;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            private String seriesName;


            public String getFileIds() {
                return fileIds;
            }

            public void setFileIds(String fileIds) {
                this.fileIds = fileIds;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
            public String getSaleModelName() {
                return saleModelName;
            }

            public void setSaleModelName(String saleModelName) {
                this.saleModelName = saleModelName;
            }

            private String saleModelName;

            public String getSaleId() {
                return saleId;
            }

            public void setSaleId(String saleId) {
                this.saleId = saleId;
            }

            /**
             * A String, like repairId, while reportId is an int; no conversion between these
             * identifiers happens here.
             */
            private String saleId;
        }
    }
}
