/*
 * Holds a repair record as a plain tree of mutable beans: a head carrying a code, a message and a
 * success flag, and a body wrapping one result with the record's many fields. The result also
 * carries a status history, stored as a list of lists of entries that each pair an int status with
 * a String time. No method does more than read or write one field, so no call order is required
 * and no value is checked, converted or defaulted beyond Java's own field defaults. Every
 * reference, including each list, is shared with whoever set it or reads it.
 */
package com.zalnetro.cf.model;

import java.util.List;

/**
 * Top-level holder. It has only the implicit no-argument constructor, so head and body both start
 * as null and stay null until their setters are called.
 */
public class RepairDetail {

    /**
     * Wraps the result one level down. Code reaching a result field must pass through this
     * reference and then BodyBean.result, and either may be null.
     */
    private BodyBean body;
    /**
     * Status part of the record, separate from the body. Nothing in this class requires the head
     * to be set before the body or the reverse.
     */
    private HeadBean head;

    /**
     * Returns the stored reference as-is, or null if setBody was never called, so a chain like
     * getBody().getResult() throws NullPointerException on an unset body.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Stores the caller's object without copying, so later changes the caller makes to it show
     * through this holder.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    public HeadBean getHead() {
        return head;
    }

    /**
     * Accepts null, which puts the head back to its unset state.
     */
    public void setHead(HeadBean head) {
        this.head = head;
    }

    /**
     * Single-field wrapper whose only job is to hold the result object.
     */
    public static class BodyBean {

        private ResultBean result;


        /**
         * Null until setResult is called. Nothing here creates a ResultBean on demand.
         */
        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Flat bag of record fields with no validation. The int fields default to 0, so an int
         * that was never set reads the same as one explicitly set to 0. The String and List fields
         * default to null rather than empty.
         */
        public static class ResultBean {

            private String exceptTime;
            private String workNum;
            /**
             * Kept as a String, while reportId below is an int, so the two identifiers cannot be
             * compared without converting one of them.
             */
            private String recordId;
            private String realTimePositioning;
            private String repairId;
            private String startLocation;
            private String endLocation;
            private String repairUserName;
            private String repairUserCompany;
            private String repairUserMobile;
            /**
             * A String here, whereas creatorRoleId is an int. Code that compares role ids across
             * the two must convert one side.
             */
            private String repairUserRoleId;
            /**
             * Plain int with no range check. Any value, including negatives, is stored as given.
             */
            private int repairType;
            private int visit;
            private String repairName;
            private String machineName;
            private String createTime;
            /**
             * Whole number only, with no unit stated in this class. An unset value reads as 0.
             */
            private int distance;
            private String factoryNum;
            private String machineRemarks;
            private String serviceCompany;
            private String serviceLocation;
            private String lineNum;
            private String machinaLocation;
            private String machineLine;
            private String machineModel;
            private String buyTime;
            private String barCode;
            private String modelName;
            private int reportType;
            private String discription;
            private String reportTime;
            private String commentContent;
            private String commentTime;
            private String commentLevel;
            private String creatorId;
            private String creatorName;
            private int creatorRoleId;
            private String creatorRoleName;
            private String creatorMobile;
            private String address;
            private String finishTime;
            private String approveReason;
            private String userId;
            private String userName;
            private String creatorCompany;
            private String fileIds;
            /**
             * Record-level status. It is independent of the per-entry status values inside
             * statusArrayApp, and no code here keeps the two in step.
             */
            private int status;
            /**
             * The three String lists are null when unset, not empty, so iterating them directly
             * without a null check throws.
             */
            private List<String> commentFilePath;
            private List<String> faultFileUrl;
            private List<String> filePath;
            /**
             * Two levels of nesting. The outer list holds groups, and each inner list holds
             * StatusArrayBean entries. Either level, or any inner list, may be null.
             */
            private List<List<StatusArrayBean>> statusArrayApp;
            private String mobile;
            private String repairMobile;
            private String serviceId;
            /**
             * Stored as an int, so an unset value is 0 and cannot be told apart from a real 0.
             */
            private int reportId;

            public String getExceptTime() {
                return exceptTime;
            }

            public void setExceptTime(String exceptTime) {
                this.exceptTime = exceptTime;
            }

            public String getWorkNum() {
                return workNum;
            }

            public void setWorkNum(String workNum) {
                this.workNum = workNum;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getRealTimePositioning() {
                return realTimePositioning;
            }

            public void setRealTimePositioning(String realTimePositioning) {
                this.realTimePositioning = realTimePositioning;
            }

            public String getRepairId() {
                return repairId;
            }

            public void setRepairId(String repairId) {
                this.repairId = repairId;
            }

            public String getStartLocation() {
                return startLocation;
            }

            public void setStartLocation(String startLocation) {
                this.startLocation = startLocation;
            }

            public String getEndLocation() {
                return endLocation;
            }

            public void setEndLocation(String endLocation) {
                this.endLocation = endLocation;
            }

            public String getRepairUserName() {
                return repairUserName;
            }

            public void setRepairUserName(String repairUserName) {
                this.repairUserName = repairUserName;
            }

            public String getRepairUserCompany() {
                return repairUserCompany;
            }

            public void setRepairUserCompany(String repairUserCompany) {
                this.repairUserCompany = repairUserCompany;
            }

            public String getRepairUserMobile() {
                return repairUserMobile;
            }

            public void setRepairUserMobile(String repairUserMobile) {
                this.repairUserMobile = repairUserMobile;
            }

            public String getRepairUserRoleId() {
                return repairUserRoleId;
            }

            public void setRepairUserRoleId(String repairUserRoleId) {
                this.repairUserRoleId = repairUserRoleId;
            }

            /**
             * Returns 0 when setRepairType was never called, because the field is a primitive int.
             */
            public int getRepairType() {
                return repairType;
            }

            public void setRepairType(int repairType) {
                this.repairType = repairType;
            }

            public String getBarCode() {
                return barCode;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public int getVisit() {
                return visit;
            }

            public void setVisit(int visit) {
                this.visit = visit;
            }

            public String getRepairName() {
                return repairName;
            }

            public void setRepairName(String repairName) {
                this.repairName = repairName;
            }

            public String getRepairMobile() {
                return repairMobile;
            }

            public void setRepairMobile(String repairMobile) {
                this.repairMobile = repairMobile;
            }

            public String getMachineName() {
                return machineName;
            }

            public void setMachineName(String machineName) {
                this.machineName = machineName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public int getReportId() {
                return reportId;
            }

            public void setReportId(int reportId) {
                this.reportId = reportId;
            }

            /**
             * Spelled as the field is spelled, so the bean property name follows that spelling
             * too.
             */
            public String getMachinaLocation() {
                return machinaLocation;
            }

            public void setMachinaLocation(String machinaLocation) {
                this.machinaLocation = machinaLocation;
            }

            public String getReportTime() {
                return reportTime;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime;
            }

            public String getFileIds() {
                return fileIds;
            }

            public void setFileIds(String fileIds) {
                this.fileIds = fileIds;
            }

            /**
             * Returns whatever int was set. The value is never computed from startLocation or
             * endLocation.
             */
            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public String getMachineLine() {
                return machineLine;
            }

            public void setMachineLine(String machineLine) {
                this.machineLine = machineLine;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getCreatorMobile() {
                return creatorMobile;
            }

            public void setCreatorMobile(String creatorMobile) {
                this.creatorMobile = creatorMobile;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getCreatorRoleName() {
                return creatorRoleName;
            }

            public void setCreatorRoleName(String creatorRoleName) {
                this.creatorRoleName = creatorRoleName;
            }

            public String getServiceCompany() {
                return serviceCompany;
            }

            public void setServiceCompany(String serviceCompany) {
                this.serviceCompany = serviceCompany;
            }

            public String getCommentLevel() {
                return commentLevel;
            }

            public void setCommentLevel(String commentLevel) {
                this.commentLevel = commentLevel;
            }

            public String getApproveReason() {
                return approveReason;
            }

            public void setApproveReason(String approveReason) {
                this.approveReason = approveReason;
            }

            public String getLineNum() {
                return lineNum;
            }

            public void setLineNum(String lineNum) {
                this.lineNum = lineNum;
            }

            /**
             * Reads only this object's own status field. It does not look at the latest entry of
             * the status history.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMachineRemarks() {
                return machineRemarks;
            }

            public void setMachineRemarks(String machineRemarks) {
                this.machineRemarks = machineRemarks;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public String getMachineModel() {
                return machineModel;
            }

            public void setMachineModel(String machineModel) {
                this.machineModel = machineModel;
            }

            public String getCreatorCompany() {
                return creatorCompany;
            }

            public void setCreatorCompany(String creatorCompany) {
                this.creatorCompany = creatorCompany;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public String getServiceId() {
                return serviceId;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            /**
             * Primitive int, so 0 when unset, unlike repairUserRoleId, which is null when unset.
             */
            public int getCreatorRoleId() {
                return creatorRoleId;
            }

            public void setCreatorRoleId(int creatorRoleId) {
                this.creatorRoleId = creatorRoleId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Returns the stored list itself, not a copy, so adding to or removing from it changes
             * this object's state.
             */
            public List<String> getCommentFilePath() {
                return commentFilePath;
            }

            /**
             * Keeps a reference to the caller's list, so later changes to that list by the caller
             * are visible through getCommentFilePath.
             */
            public void setCommentFilePath(List<String> commentFilePath) {
                this.commentFilePath = commentFilePath;
            }

            public List<String> getFaultFileUrl() {
                return faultFileUrl;
            }

            public void setFaultFileUrl(List<String> faultFileUrl) {
                this.faultFileUrl = faultFileUrl;
            }

            public List<String> getFilePath() {
                return filePath;
            }

            public void setFilePath(List<String> filePath) {
                this.filePath = filePath;
            }

            // Backed by the statusArrayApp field
            public List<List<StatusArrayBean>> getStatusArray() {
                return statusArrayApp;
            }

            /**
             * By the JavaBeans naming rule the property name comes from the accessor and is
             * statusArray, even though the field underneath is named statusArrayApp.
             */
            public void setStatusArray(List<List<StatusArrayBean>> statusArrayApp) {
                this.statusArrayApp = statusArrayApp;
            }

            /**
             * One entry in the status history, pairing a numeric status with its time. Entries are
             * only grouped and ordered by the lists that hold them, and nothing here sorts or
             * checks them.
             */
            public static class StatusArrayBean {

                /**
                 * Defaults to 0, so an entry built without setStatus reports 0.
                 */
                private int status;
                /**
                 * Kept as a raw String. No parsing or format check happens here, so ordering by
                 * time requires parsing elsewhere.
                 */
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
        }
    }

    /**
     * Outcome part of the record. The code and the flag are stored independently, and nothing
     * keeps them consistent with each other.
     */
    public static class HeadBean {

        /**
         * A String, so callers comparing codes must compare text, not numbers.
         */
        private String code;
        private String message;
        /**
         * Primitive boolean, so a head that was never filled in reports false rather than an
         * unknown state.
         */
        private boolean isSuccess;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns null when the code was never set. Calling equals on the result directly would
         * then throw.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Named with an extra "is" because the field itself begins with "is". Under the JavaBeans
         * boolean rule the derived property name is isSuccess.
         */
        public boolean isIsSuccess() {
            return isSuccess;
        }

        /**
         * Setter name matches isIsSuccess, so both accessors map to the same bean property,
         * isSuccess.
         */
        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
}
