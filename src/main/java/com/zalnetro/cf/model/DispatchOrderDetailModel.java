/*
 * Holds one order detail as a plain object graph: a head with a message, a code and a success
 * flag, and a body whose single result carries all of the order's values. Every class in the graph
 * implements Serializable, so the whole tree can be written and read back as one unit, as long as
 * the List objects held at runtime are serializable too. No method computes anything: each getter
 * returns the stored reference and each setter stores what it is given, with no copying or checks.
 * Fields that are never set stay null, or 0 and false for primitives, so readers must check each
 * level before going deeper.
 */
package com.zalnetro.cf.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java derives the serialization version from this class's shape when none is declared, so adding,
 * removing or retyping a member makes instances serialized before the change unreadable
 * afterwards.
 */
public class DispatchOrderDetailModel implements Serializable {
    /**
     * Both parts start null and stay null until a setter call or Java deserialization assigns
     * them, so getBody().getResult() needs a null check at each step.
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
     * Status part of the envelope. The code is kept as text, so comparisons must be string
     * comparisons, not numeric ones.
     */
    public static class HeadBean implements Serializable{
        private String message;
        private String code;
        /**
         * Primitive boolean, so a value that was never set reads as false rather than null, and
         * "not reported" cannot be told apart from "failed".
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
         * The doubled "is" comes from the field name isSuccess. JavaBeans introspection therefore
         * sees a boolean property named isSuccess, not success.
         */
        public boolean isIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }

    /**
     * Holds exactly one result, not a list. Result stays null when unset.
     */
    public static class BodyBean implements Serializable{
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Flat record of the order's values. Identifiers, times, addresses and money amounts are
         * all held as String, so nothing here parses or checks their format. A caller that needs
         * numbers or dates must parse the text itself and handle null, blank or malformed values.
         */
        public static class ResultBean implements Serializable {
            /**
             * Boxed Long, so a missing id is null. Unboxing it into a long without a check throws
             * NullPointerException.
             */
            private Long machineId;
            private String newUserId;

            /**
             * Primitive ints like this one read as 0 when never set, so 0 cannot be told apart
             * from a missing value.
             */
            private int reportType;
            private int disId;
            private String repairId;
            private String disNum;
            private String createTime;
            private String taskAddress;
            private String taskLocation;
            private int status;
            private String reportTime;
            private int repairType;
            private int repairOpinion;
            private String description;
            private String factoryNum;
            private String machineName;
            private String machineModel;
            /**
             * Boxed, unlike status, so null can stand for "not present". Comparing it with an int
             * literal unboxes it and throws on null.
             */
            private Integer closeStatus;
            private String closeReason;
            /**
             * Two levels of lists. Each inner list is a group of StatusArrayBean status/time
             * pairs, and the outer list keeps the groups in order. For example,
             * [[{1,t1},{2,t2}],[{3,t3}]] has two groups, the first holding two entries. Either
             * level may be null or empty, so loops need guards at both depths.
             */
            private List<List<StatusArrayBean>> statusArray;
            /**
             * Several path strings in one list. It is null when unset, so check it before
             * iterating.
             */
            private List<String> filePath;
            private String repairUserId;
            private String contactName;
            private String buyTime;
            private String contactMobile;
            private String repairUserMobile;
            private String remarks;
            private String roleName;
            private String recordId;
            private String repairUserName;
            private String lineNum;
            private String headUrl;
            private String commentId;
            private String finishTime;
            private String seriesName;
            private String machineLine;
            private int roleId;

            /**
             * Boxed Integer, so null is possible and must be checked before unboxing.
             */
            private Integer turnOutStatus;
            private String timeCost;
            /**
             * Each fee is text, so adding otherFee, distanceCost and timeCost means parsing each
             * one and deciding how to treat null or non-numeric input.
             */
            private String otherFee;      //各项费用
            private String distanceCost;  //各项费用
            /**
             * A route end is held as a pair: an address string and a location string. A location
             * is a single piece of text, not separate numbers, so any splitting into parts happens
             * in the caller.
             */
            private String confirmDistance;//路线信息
            private String startAddress;//路线信息
            private String startLocation;//路线信息
            private String endAddress;//路线信息
            private String endLocation;//路线信息
            private String expectTime;
            private String userDistance;
            /**
             * Boxed, and its setter also takes Integer, so null can be stored here and read back
             * unchanged.
             */
            private Integer timeLength;
            /**
             * Media references are plain path strings. Nothing here checks that the voice, video
             * and cover paths exist or belong together.
             */
            private String voicePath;
            private String videoPath;
            private String coverPath;
            /**
             * Text like the other identifiers; any length or format rule is up to the caller.
             */
            private String barCode;
            public String getCoverPath() {
                return coverPath;
            }

            public void setCoverPath(String coverPath) {
                this.coverPath = coverPath;
            }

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

            public Integer getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(Integer timeLength) {
                this.timeLength = timeLength;
            }

            public String getUserDistance() {
                return userDistance;
            }

            public void setUserDistance(String userDistance) {
                this.userDistance = userDistance;
            }

            public String getBarCode() {
                return barCode;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getEndLocation() {
                return endLocation;
            }

            public void setEndLocation(String endLocation) {
                this.endLocation = endLocation;
            }

            /**
             * May return null; assigning the result to a long unboxes it and throws
             * NullPointerException in that case.
             */
            public Long getMachineId() {
                return machineId;
            }

            public void setMachineId(Long machineId) {
                this.machineId = machineId;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getConfirmDistance() {
                return confirmDistance;
            }

            public void setConfirmDistance(String confirmDistance) {
                this.confirmDistance = confirmDistance;
            }

            public String getStartLocation() {
                return startLocation;
            }

            public void setStartLocation(String startLocation) {
                this.startLocation = startLocation;
            }

            public String getExpectTime() {
                return expectTime;
            }

            public void setExpectTime(String expectTime) {
                this.expectTime = expectTime;
            }

            public int getRepairType() {
                return repairType;
            }

            public void setRepairType(int repairType) {
                this.repairType = repairType;
            }

            public String getDistanceCost() {
                return distanceCost;
            }

            public void setDistanceCost(String distanceCost) {
                this.distanceCost = distanceCost;
            }

            public String getTimeCost() {
                return timeCost;
            }

            public void setTimeCost(String timeCost) {
                this.timeCost = timeCost;
            }

            public String getOtherFee() {
                return otherFee;
            }

            public void setOtherFee(String otherFee) {
                this.otherFee = otherFee;
            }

            public String getFactoryNum() {
                return factoryNum;
            }

            public void setFactoryNum(String factoryNum) {
                this.factoryNum = factoryNum;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public String getMachineLine() {
                return machineLine;
            }

            public void setMachineLine(String machineLine) {
                this.machineLine = machineLine;
            }

            /**
             * Returns the boxed value as stored, including null.
             */
            public Integer getCloseStatus() {
                return closeStatus;
            }

            public void setCloseStatus(Integer closeStatus) {
                this.closeStatus = closeStatus;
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

            public String getTaskLocation() {
                return taskLocation;
            }

            public void setTaskLocation(String taskLocation) {
                this.taskLocation = taskLocation;
            }

            public int getReportType() {
                return reportType;
            }

            public void setReportType(int reportType) {
                this.reportType = reportType;
            }

            public int getRepairOpinion() {
                return repairOpinion;
            }

            public void setRepairOpinion(int repairOpinion) {
                this.repairOpinion = repairOpinion;
            }

            public String getNewUserId() {
                return newUserId;
            }

            public void setNewUserId(String newUserId) {
                this.newUserId = newUserId;
            }

            public String getReportTime() {
                return reportTime;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getDisId() {
                return disId;
            }

            public void setDisId(int disId) {
                this.disId = disId;
            }

            public String getRepairId() {
                return repairId;
            }

            public void setRepairId(String repairId) {
                this.repairId = repairId;
            }

            public String getTaskAddress() {
                return taskAddress;
            }

            public void setTaskAddress(String taskAddress) {
                this.taskAddress = taskAddress;
            }

            /**
             * Returns null when unset. Callers switching on it or comparing it with an int must
             * check for null first.
             */
            public Integer getTurnOutStatus() {
                return turnOutStatus;
            }

            public void setTurnOutStatus(Integer turnOutStatus) {
                this.turnOutStatus = turnOutStatus;
            }

            public int getRoleId() {
                return roleId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public String getDisNum() {
                return disNum;
            }

            public void setDisNum(String disNum) {
                this.disNum = disNum;
            }

            public String getLineNum() {
                return lineNum;
            }

            public void setLineNum(String lineNum) {
                this.lineNum = lineNum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getRepairUserName() {
                return repairUserName;
            }

            public void setRepairUserName(String repairUserName) {
                this.repairUserName = repairUserName;
            }

            public String getMachineModel() {
                return machineModel;
            }

            public void setMachineModel(String machineModel) {
                this.machineModel = machineModel;
            }

            public String getRepairUserMobile() {
                return repairUserMobile;
            }

            public void setRepairUserMobile(String repairUserMobile) {
                this.repairUserMobile = repairUserMobile;
            }

            public String getRepairUserId() {
                return repairUserId;
            }

            public void setRepairUserId(String repairUserId) {
                this.repairUserId = repairUserId;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public void setContactMobile(String contactMobile) {
                this.contactMobile = contactMobile;
            }

            public String getCloseReason() {
                return closeReason;
            }

            public void setCloseReason(String closeReason) {
                this.closeReason = closeReason;
            }

            /**
             * Returns the held list itself, not a copy, so adding to or clearing the result
             * changes this bean.
             */
            public List<String> getFilePath() {
                return filePath;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show up here.
             */
            public void setFilePath(List<String> filePath) {
                this.filePath = filePath;
            }

            /**
             * Returns the outer list directly. The inner lists are shared the same way, so edits
             * at either level change this bean.
             */
            public List<List<StatusArrayBean>> getStatusArray() {
                return statusArray;
            }

            /**
             * Stores the given nested lists as they are, without copying or checking for null
             * groups.
             */
            public void setStatusArray(List<List<StatusArrayBean>> statusArray) {
                this.statusArray = statusArray;
            }

            /**
             * One status entry: a numeric status and its time as text. A missing status reads as
             * 0, and the time is never parsed here.
             */
            public static class StatusArrayBean implements Serializable {
                private int status;
                private String time;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                /**
                 * Returns the time text exactly as stored; ordering entries by time needs the
                 * caller to parse it.
                 */
                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
