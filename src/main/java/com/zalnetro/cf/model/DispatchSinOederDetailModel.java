/*
 * Holds a single order detail in a head/body/result layout. The head carries a message, a code and
 * a success flag, and the body wraps one result. The result holds the order's values, a list of
 * operation flow entries and nested groups of status entries. Every nested class implements
 * Serializable, so the whole tree can be serialized as one unit, as long as the runtime List
 * objects are serializable too. Accessors only store and return references, without copying or
 * validation, and unset fields stay null, or 0 and false for primitives.
 */
package com.zalnetro.cf.model;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialization version declared, Java derives one from the class shape, so changing,
 * adding or removing members makes earlier serialized instances unreadable.
 */
public class DispatchSinOederDetailModel implements Serializable {
    /**
     * Both parts start null and are filled only by the setters or by Java deserialization; callers
     * must check each level before reading the result.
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
     * The code is held as text, so it must be compared as a string, not as a number.
     */
    public static class HeadBean implements Serializable {
        private String message;
        private String code;
        /**
         * Primitive, so a missing flag reads as false and cannot be told apart from an explicit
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
         * The name comes from the field isSuccess; bean introspection sees a property named
         * isSuccess, not success.
         */
        public boolean isIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }

    /**
     * Wraps exactly one result; that result is null until set.
     */
    public static class BodyBean implements Serializable {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Values of one order. Times, costs, distances and identifiers are kept as String, so any
         * arithmetic, date handling or format check is left to the caller, who must also cope with
         * null or blank text.
         */
        public static class ResultBean implements Serializable {
            private String buyTime;
            private String coverPath;
            private String createTime;
            private String description;
            /**
             * Primitive int, so an unset value reads as 0, the same as a real 0.
             */
            private int disId;
            private String disNum;
            private String endAddress;
            private String factoryNum;
            /**
             * A single String, separate from the filePath list. How several ids would be packed
             * into it is not decided in this class.
             */
            private String fileIds;
            private String headUrl;
            private String lineNum;
            private String machineBrandName;
            private String machineLine;
            private String machineModel;
            private String machineName;
            /**
             * Primitive ints default to 0, so a missing match cannot be told apart from an id of
             * 0.
             */
            private int matchBrandId;
            private int matchMachineId;
            private String matchMachineName;
            private String newUserId;
            private String reportTime;
            private int reportType;
            private String repairId;
            private int repairOpinion;
            private int repairType;
            private String repairUserId;
            private String repairUserMobile;
            private String repairUserName;
            private String remarks;
            private int roleId;
            private String roleName;
            private String saleModelName;
            private String seriesName;
            private String startAddress;
            private int status;
            /**
             * Boxed so it can be null, which unboxing into int would turn into a
             * NullPointerException.
             */
            private Integer turnOutStatus;
            /**
             * Nullable Integer; check it for null before switching on it or comparing it with an
             * int.
             */
            private Integer type;
            private int useTypeId;
            private String useTypeName;
            /**
             * Ids default to 0 when unset. The matching voicePath and videoPath strings are
             * separate fields, and nothing here keeps ids and paths in step.
             */
            private int videoId;
            private int voiceId;
            private String company;
            private String contactName;
            private String finishTime;
            /**
             * List of path strings; it is null when unset and is never copied on get or set.
             */
            private List<String> filePath;
            /**
             * Cost held as text; summing it with otherFee and distanceCost needs parsing and a
             * rule for null or non-numeric values.
             */
            private String timeCost;
            private String closeReason;
            private String commentId;
            private String expectTime;
            private String recordId;
            private String machineType;
            private String confirmDistance;
            private String startLocation;
            private String taskLocation;
            private String endLocation;
            private String contactMobile;
            /**
             * Ordered list of operation entries, each with a time, a description, a reason and a
             * user name. The list keeps the order it was stored in, and this class never sorts it.
             */
            private List<OperationFlowListBean> operationFlowList;

            /**
             * Amounts are strings, so "0", "" and null are three different states that callers
             * must handle on their own.
             */
            private String otherFee;
            private String taskAddress;
            private String distanceCost;
            private String userDistance;
            /**
             * Two-level list: each inner list is one group of status/time pairs. For example,
             * [[{2,t1}],[{3,t2},{4,t3}]] holds two groups with one and two entries. Either level
             * may be null or empty.
             */
            private List<List<StatusArrayBean>> statusArray;

            /**
             * Returns the stored text unchanged, including null.
             */
            public String getMachineType() {
                return machineType;
            }

            public void setMachineType(String machineType) {
                this.machineType = machineType;
            }

            public String getSaleModelName() {
                return saleModelName;
            }

            public void setSaleModelName(String saleModelName) {
                this.saleModelName = saleModelName;
            }

            public String getUserDistance() {
                return userDistance;
            }

            public void setUserDistance(String userDistance) {
                this.userDistance = userDistance;
            }

            /**
             * Returns null when unset; unboxing without a check throws.
             */
            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            /**
             * Returns Integer, so callers can receive null if the field was never set.
             */
            public Integer getTimeLength() {
                return timeLength;
            }

            /**
             * Takes a primitive int, so a value set here is boxed and never null. A null Integer
             * passed by a caller is unboxed at the call and throws there. Only a never-set field
             * or a deserialized one can hold null.
             */
            public void setTimeLength(int timeLength) {
                this.timeLength = timeLength;
            }

            /**
             * Declared below its accessors. Java member order has no effect, so the getter and
             * setter above already refer to this field.
             */
            private Integer timeLength;

            public String getVoicePath() {
                return voicePath;
            }

            public void setVoicePath(String voicePath) {
                this.voicePath = voicePath;
            }

            /**
             * Placed after its accessors as well. The getter returns null until the setter runs or
             * deserialization restores a value.
             */
            private String voicePath;

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            /**
             * Same placement as the other media fields; it is plain text and is not checked
             * against videoId.
             */
            private String videoPath;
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

            public String getCoverPath() {
                return coverPath;
            }

            public void setCoverPath(String coverPath) {
                this.coverPath = coverPath;
            }

            public String getNewUserId() {
                return newUserId;
            }

            public void setNewUserId(String newUserId) {
                this.newUserId = newUserId;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            /**
             * Returns 0 when unset, so 0 should not be treated as a real match without other
             * evidence.
             */
            public int getMatchMachineId() {
                return matchMachineId;
            }

            public void setMatchMachineId(int matchMachineId) {
                this.matchMachineId = matchMachineId;
            }

            public String getReportTime() {
                return reportTime;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime;
            }

            /**
             * Returns the raw text; splitting it into separate ids is up to the caller.
             */
            public String getFileIds() {
                return fileIds;
            }

            public void setFileIds(String fileIds) {
                this.fileIds = fileIds;
            }

            public String getEndLocation() {
                return endLocation;
            }

            public void setEndLocation(String endLocation) {
                this.endLocation = endLocation;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getMachineLine() {
                return machineLine;
            }

            public void setMachineLine(String machineLine) {
                this.machineLine = machineLine;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getRepairId() {
                return repairId;
            }

            public void setRepairId(String repairId) {
                this.repairId = repairId;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public int getRepairType() {
                return repairType;
            }

            public void setRepairType(int repairType) {
                this.repairType = repairType;
            }

            public int getRoleId() {
                return roleId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public int getUseTypeId() {
                return useTypeId;
            }

            public void setUseTypeId(int useTypeId) {
                this.useTypeId = useTypeId;
            }

            public String getDisNum() {
                return disNum;
            }

            public void setDisNum(String disNum) {
                this.disNum = disNum;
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

            public String getExpectTime() {
                return expectTime;
            }

            public void setExpectTime(String expectTime) {
                this.expectTime = expectTime;
            }

            /**
             * Returns 0 when no voice id was set.
             */
            public int getVoiceId() {
                return voiceId;
            }

            public void setVoiceId(int voiceId) {
                this.voiceId = voiceId;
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

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getTimeCost() {
                return timeCost;
            }

            public void setTimeCost(String timeCost) {
                this.timeCost = timeCost;
            }

            public String getCloseReason() {
                return closeReason;
            }

            public void setCloseReason(String closeReason) {
                this.closeReason = closeReason;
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

            public int getRepairOpinion() {
                return repairOpinion;
            }

            public void setRepairOpinion(int repairOpinion) {
                this.repairOpinion = repairOpinion;
            }

            public String getLineNum() {
                return lineNum;
            }

            public void setLineNum(String lineNum) {
                this.lineNum = lineNum;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Returns 0 when no video id was set; voicePath and videoPath are read through their
             * own getters.
             */
            public int getVideoId() {
                return videoId;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            public int getDisId() {
                return disId;
            }

            public void setDisId(int disId) {
                this.disId = disId;
            }

            public String getDistanceCost() {
                return distanceCost;
            }

            public void setDistanceCost(String distanceCost) {
                this.distanceCost = distanceCost;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public String getTaskAddress() {
                return taskAddress;
            }

            public void setTaskAddress(String taskAddress) {
                this.taskAddress = taskAddress;
            }

            public Integer getTurnOutStatus() {
                return turnOutStatus;
            }

            public void setTurnOutStatus(Integer turnOutStatus) {
                this.turnOutStatus = turnOutStatus;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getMachineBrandName() {
                return machineBrandName;
            }

            public void setMachineBrandName(String machineBrandName) {
                this.machineBrandName = machineBrandName;
            }

            public String getUseTypeName() {
                return useTypeName;
            }

            public void setUseTypeName(String useTypeName) {
                this.useTypeName = useTypeName;
            }

            public String getOtherFee() {
                return otherFee;
            }

            public void setOtherFee(String otherFee) {
                this.otherFee = otherFee;
            }

            public String getStartLocation() {
                return startLocation;
            }

            public void setStartLocation(String startLocation) {
                this.startLocation = startLocation;
            }

            public String getRepairUserName() {
                return repairUserName;
            }

            public void setRepairUserName(String repairUserName) {
                this.repairUserName = repairUserName;
            }

            public String getConfirmDistance() {
                return confirmDistance;
            }

            public void setConfirmDistance(String confirmDistance) {
                this.confirmDistance = confirmDistance;
            }

            public String getRepairUserId() {
                return repairUserId;
            }

            public void setRepairUserId(String repairUserId) {
                this.repairUserId = repairUserId;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            /**
             * Returns 0 when unset, like the other primitive id fields.
             */
            public int getMatchBrandId() {
                return matchBrandId;
            }

            public void setMatchBrandId(int matchBrandId) {
                this.matchBrandId = matchBrandId;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public void setContactMobile(String contactMobile) {
                this.contactMobile = contactMobile;
            }

            /**
             * Hands out the held list itself, so changes through the result alter this bean.
             */
            public List<String> getFilePath() {
                return filePath;
            }

            /**
             * Stores the caller's list without copying; later edits by the caller show through.
             */
            public void setFilePath(List<String> filePath) {
                this.filePath = filePath;
            }

            /**
             * Returns the live list, or null if none was set. Iterating it needs a null check
             * first.
             */
            public List<OperationFlowListBean> getOperationFlowList() {
                return operationFlowList;
            }

            /**
             * Keeps the given reference as is; a null argument clears the flow list.
             */
            public void setOperationFlowList(List<OperationFlowListBean> operationFlowList) {
                this.operationFlowList = operationFlowList;
            }

            /**
             * Returns the outer list directly, and its inner lists are shared as well.
             */
            public List<List<StatusArrayBean>> getStatusArray() {
                return statusArray;
            }

            /**
             * Stores the nested lists as given; empty or null groups are accepted.
             */
            public void setStatusArray(List<List<StatusArrayBean>> statusArray) {
                this.statusArray = statusArray;
            }

            /**
             * One status entry: the int status reads as 0 when missing, and the time text is not
             * parsed.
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

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }

            /**
             * One operation entry. All four values are text, so createTime is not parsed, and
             * sorting entries by time needs the caller to parse it.
             */
            public static class OperationFlowListBean implements Serializable {
                private String createTime;
                private String description;
                private String reason;
                private String userName;

                /**
                 * Returns the time exactly as stored, in whatever format it arrived.
                 */
                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                /**
                 * May be null when an entry carries no reason, so callers must check before
                 * displaying or comparing it.
                 */
                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }
        }
    }
}
