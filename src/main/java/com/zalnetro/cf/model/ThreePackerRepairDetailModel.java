/*
 * Holds one repair-detail record inside a two-part envelope: a head with a message, a code and a
 * success flag, and a body whose single result object carries all of the record's values. Nothing
 * in these classes computes or checks anything. Each method either returns one field or overwrites
 * it, so values come back exactly as they were stored. Callers reach the record through
 * getBody().getResult(), and either step returns null if that part was never set, so check the
 * head and body before going deeper. The list fields are handed over by reference, so their
 * contents are shared between this object and whoever supplied or read them.
 */
package com.zalnetro.cf.model;

import java.util.List;

/**
 * 打包机请求检修详情
 */
public class ThreePackerRepairDetailModel {

    /**
     * Null until setBody is called; getBody returns the last stored reference, with no copy and no
     * default object created.
     */
    private BodyBean body;
    /**
     * Also null until set; head and body are filled by separate setters, and nothing here ties the
     * success flag to whether a body is present.
     */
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
     * Status part of the envelope; its three fields are independent, and nothing here derives the
     * flag from the code or the message.
     */
    public static class HeadBean {

        private String message;
        private String code;
        /**
         * A primitive, so an envelope whose flag was never set reads false, which looks the same
         * as an explicit failure.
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
         * The doubled prefix makes the bean property name "isSuccess", matching the field, because
         * the getter naming rule strips one leading "is" from a boolean getter.
         */
        public boolean isIsSuccess() {
            return isSuccess;
        }

        /**
         * Paired with isIsSuccess so that the getter and the setter name the same "isSuccess"
         * property.
         */
        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }

    /**
     * Wraps only the single result object, which stays null until setResult is called.
     */
    public static class BodyBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Flat record of every detail value. Fields are declared between the accessors in no
         * grouped order, and that order has no effect on behaviour, so search by name when adding
         * or changing one.
         */
        public static class ResultBean {

            private String address;
            private String cityId;
            private String areaId;
            private String approveReason;
            private String approveReasonRemark;
            private String serviceCompany;
            private String lineNum;
            /**
             * Primitive int, so a status that was never set reads 0; no code here gives meaning to
             * particular values.
             */
            private int status;
            private String creatorId;
            private String machineModel;
            /**
             * Time-like values in this record (createTime, buyTime, reportTime, finishTime,
             * commentTime) are plain strings stored as given, with no parsing or format check.
             */
            private String createTime;

            /**
             * Returns null until setCoverPath is called; the field is declared further down with
             * the other path strings.
             */
            public String getCoverPath() {
                return coverPath;
            }

            public void setCoverPath(String coverPath) {
                this.coverPath = coverPath;
            }

            private String discription;
            private String serviceLocation;
            private String expectedMileage;
            /**
             * Primitive, so 0 is returned both for an explicit zero and for a value that was never
             * set.
             */
            private int repairType;
            private String buyTime;
            /**
             * An int here, while creatorId is a String; the two are stored separately and never
             * compared or converted.
             */
            private int creator;

            public String getMachineModelNum() {
                return machineModelNum;
            }

            public void setMachineModelNum(String machineModelNum) {
                this.machineModelNum = machineModelNum;
            }

            public String getBuyTime() {
                return buyTime;
            }

            public void setBuyTime(String buyTime) {
                this.buyTime = buyTime;
            }

            private String machineModelNum;
            private String factoryNum;
            private String machineName;

            public String getProductNum() {
                return productNum;
            }

            public void setProductNum(String productNum) {
                this.productNum = productNum;
            }

            private String productNum;

            private String reportTime;
            private String machineLine;
            private String userName;
            private String userId;
            private String finishTime;

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            private String commentContent;
            private String commentLevel;
            private String commentTime;
            /**
             * Kept by reference: setCommentFilePath stores the caller's list itself, so later
             * changes to that list show through getCommentFilePath.
             */
            private List<String> commentFilePath;


            public String getVoicePath() {
                return voicePath;
            }

            public void setVoicePath(String voicePath) {
                this.voicePath = voicePath;
            }

            private String coverPath;
            /**
             * distance : 距离
             */

            private String distance;

            private String machinaLocation;
            /**
             * machineRemarks : 机器型号备注
             */

            private String machineRemarks;

            private String fileIds;

            /**
             * An int, unlike serviceId and the other string identifiers here, so an unset report
             * id reads 0 rather than null.
             */
            private int reportId;
            /**
             * modelName : 打包机型号
             */

            private String modelName;

            /**
             * mobile : 客户电话
             */

            private String mobile;
            private String serviceId;
            private String timeLength;
            private String videoPath;
            private String voicePath;
            private String provinceId;
            /**
             * Boxed Long, so it is null when never set, and unboxing getMachineId() into a long at
             * that point throws NullPointerException.
             */
            private Long machineId;

            public List<String> getFilePath() {
                return filePath;
            }

            public void setFilePath(List<String> filePath) {
                this.filePath = filePath;
            }

            /**
             * Same reference handling as commentFilePath; a list that was never set is null, not
             * empty.
             */
            private List<String> filePath;
            /**
             * Nested list: each outer element is itself a list of status-and-time entries, and
             * neither level is copied, sorted or checked for null here.
             */
            private List<List<StatusArrayBean>> statusArray;

            /**
             * Returns 0 when setVideoId was never called, because the field is a primitive long.
             */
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
             * Numeric ids kept beside the videoPath and voicePath strings; a zero id and a null
             * path can coexist, and nothing here keeps the two consistent.
             */
            private long videoId;
            private long voiceId;
            public String getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(String timeLength) {
                this.timeLength = timeLength;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            /**
             * May return null; see the note on the machineId field before assigning the result to
             * a primitive.
             */
            public Long getMachineId() {
                return machineId;
            }

            public void setMachineId(Long machineId) {
                this.machineId = machineId;
            }

            public int getRepairType() {
                return repairType;
            }

            public void setRepairType(int repairType) {
                this.repairType = repairType;
            }

            public String getExpectedMileage() {
                return expectedMileage;
            }

            public void setExpectedMileage(String expectedMileage) {
                this.expectedMileage = expectedMileage;
            }

            public String getApproveReasonRemark() {
                return approveReasonRemark;
            }

            public void setApproveReasonRemark(String approveReasonRemark) {
                this.approveReasonRemark = approveReasonRemark;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }


            public String getCreatorId() {
                return creatorId;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }


            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Returns the stored outer list itself, so adding to it or to one of its inner lists
             * changes this object's state.
             */
            public List<List<StatusArrayBean>> getStatusArray() {
                return statusArray;
            }

            public void setStatusArray(List<List<StatusArrayBean>> statusArray) {
                this.statusArray = statusArray;
            }

            public String getServiceId() {
                return serviceId;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            /**
             * One status entry, with an int status that defaults to 0 and a time string kept as
             * given. ThreeSinRepairDetailModel declares its own class of the same shape, so
             * entries from one model are not instances of the other's type.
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

            public String getFactoryNum() {
                return factoryNum;
            }

            public void setFactoryNum(String factoryNum) {
                this.factoryNum = factoryNum;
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
             * Returns 0 when no report id was stored, since the field is an int.
             */
            public int getReportId() {
                return reportId;
            }

            public void setReportId(int reportId) {
                this.reportId = reportId;
            }

            public String getMachinaLocation() {
                return machinaLocation;
            }

            public void setMachinaLocation(String machinaLocation) {
                this.machinaLocation = machinaLocation;
            }

            public int getCreator() {
                return creator;
            }

            public void setCreator(int creator) {
                this.creator = creator;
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
             * A String here, whereas ThreeSinRepairDetailModel stores its distance as an Integer,
             * so moving the value between the two models needs a conversion.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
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
             * Returns the record-level status, which is separate from the status in each
             * StatusArrayBean; nothing here keeps the two in step.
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

            public String getMachineModel() {
                return machineModel;
            }

            public void setMachineModel(String machineModel) {
                this.machineModel = machineModel;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            /**
             * Returns the stored list reference, or null if setCommentFilePath was never called.
             */
            public List<String> getCommentFilePath() {
                return commentFilePath;
            }

            public void setCommentFilePath(List<String> commentFilePath) {
                this.commentFilePath = commentFilePath;
            }
        }
    }
}
