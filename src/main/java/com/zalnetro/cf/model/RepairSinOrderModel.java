/*
 * Holds one repair work order as a two-part envelope. A head carries a message, a code and a
 * success flag. A body wraps a single result with the order's text, costs, locations, codes and
 * fault data. Nothing here computes or validates: each class is a mutable bean whose setters store
 * what they are given and whose getters return that same object or list reference. The result
 * nests two fault lists of parts, an operation history and two lists of file id and path pairs.
 * Callers read head, then body, result and the nested beans, checking each reference level for
 * null, since none is given a default.
 */
package com.zalnetro.cf.model;

import java.util.List;

/**
 * Top-level envelope; body and head are independent, so one may be set while the other stays null.
 */
public class RepairSinOrderModel {

    /**
     * Starts as null; a response whose head reports failure may leave it unset.
     */
    private BodyBean body;
    private HeadBean head;

    /**
     * Returns the stored body reference, or null if setBody was never called.
     */
    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Returns null until setHead is called, so read the success flag only after a null check.
     */
    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    /**
     * Adds nothing beyond one result, so an empty body is a non-null BodyBean whose result is
     * null.
     */
    public static class BodyBean {

        /**
         * Sole payload of the body; every order field is reached through this reference.
         */
        private ResultBean result;

        /**
         * Returns the same ResultBean instance each time, so changes made through it stay in this
         * body.
         */
        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Flat record of one order. Text and money values are Strings, most status-like codes are
         * primitive ints, and the nested beans and lists are its only structured parts. Each field
         * has exactly one getter and one setter with standard bean names.
         */
        public static class ResultBean {

            /**
             * Identifier fields such as this one, lineNum, repairNum and repairId are text, so
             * values with leading zeros keep them and compare as strings.
             */
            private String disNum;
            private String matchMachineName;
            /**
             * Text, unlike the int repairDistance below, so a fractional distance such as "12.5"
             * fits here but not there.
             */
            private String examineDistance;
            private String examineUserName;
            private String faultInstruction;                //故障描述
            private String modelName;                       //型号名称
            /**
             * Amounts are text, so a caller must parse them before adding; a null, empty or
             * non-numeric value is passed on unchanged.
             */
            private String timeCost;                        //补充时间费用
            private String distanceCost;                    //补充路程费用
            private String handleOpinion;                   //维修人员处理意见
            private String machineInstruction;              //整机说明
            private String factoryNum;
            private String customerOpinion;                 //客户意见
            private String remarks;
            private String reason;
            private String reasonRemark;                    //简述原因
            private String repairExamineRemarks;
            private String otherFee;                        //维修人员补充的其他费用
            /**
             * Each examine-prefixed cost sits beside an unprefixed field of the same kind so both
             * values can be shown together; the model neither links nor compares the two.
             */
            private String examineTimeCost;                 //运营补充的时间费用
            private String examineDistanceCost;             //运营补充的路程费用
            private String examineOtherFee;                 //运营补充的其他费用
            private String examineTime;                     //补充时间
            /**
             * Boxed, unlike the int codes further down, so an unset value stays null instead of 0;
             * unboxing it into an int while null throws NullPointerException.
             */
            private Integer abnormal;
            private String lineNum;
            private String lineName;
            private String repairNum;
            private String repairId;
            private String seriesNum;
            private String modelNum;
            private String faultTypeName;
            /**
             * Day counts here are text while amounts are also text, so "3" and "3.0" both store
             * and need parsing before any comparison with subsidyDays.
             */
            private String examineSubsidyDays;              //审核补贴天数
            private String examineSubsidyCost;              //审核补贴金额
            private String subsidyCost;                     //补贴金额
            private String subsidyDays;                     //补贴天数
            private String taskLocation;                    //任务地点
            private String useTypeName;                     //使用类型（小麦，水稻，玉米，油菜）
            private String taskAddress;                     //任务地址
            private String machineBrandName;                //整机品牌名称
            private String seriesName;
            private String qualityLevel;
            /**
             * Start and end locations are stored as given, with no format check or pairing rule.
             */
            private String startLocation;
            private String endLocation;
            /**
             * Primitive int codes default to 0 when never set, so a 0 cannot be told apart from a
             * missing value.
             */
            private int status;
            private int reportType;
            /**
             * An unset value reads 0, which matches neither of the two listed codes.
             */
            private int repairExamine;                      //是否是售后人员开的工单（1：否；2：是）
            private int repairType;
            private int examineStatus;
            /**
             * Whole number only; any fraction must be rounded or dropped before it is stored.
             */
            private int repairDistance;
            private int faultType;
            /**
             * Primitive, so an order without a recorded work time reads 0.
             */
            private int workTime;
            /**
             * Final fault details; may be null, or hold a null or empty part list.
             */
            private FaultsBean faults;
            /**
             * Same shape as faults, except its part entries also carry sysName.
             */
            private FirstFaultsBean firstFaults;
            /**
             * May be null or empty, so check before iterating; entry order is whatever the setter
             * was given.
             */
            private List<OperationFlowListBean> operationFlowList;
            /**
             * Person and fault attachments use separate but identical bean types, so an entry
             * cannot go into the other list without copying.
             */
            private List<PersonFileInfoBean> personFileInfo;
            private List<FaultFileInfoBean> faultFileInfo;


            public String getExamineSubsidyDays() {
                return examineSubsidyDays;
            }

            public void setExamineSubsidyDays(String examineSubsidyDays) {
                this.examineSubsidyDays = examineSubsidyDays;
            }

            public String getExamineSubsidyCost() {
                return examineSubsidyCost;
            }

            public void setExamineSubsidyCost(String examineSubsidyCost) {
                this.examineSubsidyCost = examineSubsidyCost;
            }

            public String getSubsidyCost() {
                return subsidyCost;
            }

            public void setSubsidyCost(String subsidyCost) {
                this.subsidyCost = subsidyCost;
            }

            public String getSubsidyDays() {
                return subsidyDays;
            }

            public void setSubsidyDays(String subsidyDays) {
                this.subsidyDays = subsidyDays;
            }

            public String getTaskLocation() {
                return taskLocation;
            }

            public void setTaskLocation(String taskLocation) {
                this.taskLocation = taskLocation;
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

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getCustomerOpinion() {
                return customerOpinion;
            }

            public void setCustomerOpinion(String customerOpinion) {
                this.customerOpinion = customerOpinion;
            }

            public String getRepairExamineRemarks() {
                return repairExamineRemarks;
            }

            public void setRepairExamineRemarks(String repairExamineRemarks) {
                this.repairExamineRemarks = repairExamineRemarks;
            }

            public String getQualityLevel() {
                return qualityLevel;
            }

            public void setQualityLevel(String qualityLevel) {
                this.qualityLevel = qualityLevel;
            }

            public String getEndLocation() {
                return endLocation;
            }

            public void setEndLocation(String endLocation) {
                this.endLocation = endLocation;
            }

            public String getLineName() {
                return lineName;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public String getRepairNum() {
                return repairNum;
            }

            public void setRepairNum(String repairNum) {
                this.repairNum = repairNum;
            }

            public String getRepairId() {
                return repairId;
            }

            public void setRepairId(String repairId) {
                this.repairId = repairId;
            }

            public FaultsBean getFaults() {
                return faults;
            }

            public void setFaults(FaultsBean faults) {
                this.faults = faults;
            }

            public int getRepairType() {
                return repairType;
            }

            public void setRepairType(int repairType) {
                this.repairType = repairType;
            }

            public int getRepairDistance() {
                return repairDistance;
            }

            public void setRepairDistance(int repairDistance) {
                this.repairDistance = repairDistance;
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

            public String getExamineDistance() {
                return examineDistance;
            }

            public void setExamineDistance(String examineDistance) {
                this.examineDistance = examineDistance;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getExamineUserName() {
                return examineUserName;
            }

            public void setExamineUserName(String examineUserName) {
                this.examineUserName = examineUserName;
            }

            public String getFaultInstruction() {
                return faultInstruction;
            }

            public void setFaultInstruction(String faultInstruction) {
                this.faultInstruction = faultInstruction;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getTimeCost() {
                return timeCost;
            }

            public void setTimeCost(String timeCost) {
                this.timeCost = timeCost;
            }

            public String getHandleOpinion() {
                return handleOpinion;
            }

            public void setHandleOpinion(String handleOpinion) {
                this.handleOpinion = handleOpinion;
            }

            public String getModelNum() {
                return modelNum;
            }

            public void setModelNum(String modelNum) {
                this.modelNum = modelNum;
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

            public int getExamineStatus() {
                return examineStatus;
            }

            public void setExamineStatus(int examineStatus) {
                this.examineStatus = examineStatus;
            }

            public String getMachineInstruction() {
                return machineInstruction;
            }

            public void setMachineInstruction(String machineInstruction) {
                this.machineInstruction = machineInstruction;
            }

            public FirstFaultsBean getFirstFaults() {
                return firstFaults;
            }

            public void setFirstFaults(FirstFaultsBean firstFaults) {
                this.firstFaults = firstFaults;
            }

            public String getExamineOtherFee() {
                return examineOtherFee;
            }

            public void setExamineOtherFee(String examineOtherFee) {
                this.examineOtherFee = examineOtherFee;
            }

            public String getFaultTypeName() {
                return faultTypeName;
            }

            public void setFaultTypeName(String faultTypeName) {
                this.faultTypeName = faultTypeName;
            }

            public int getWorkTime() {
                return workTime;
            }

            public void setWorkTime(int workTime) {
                this.workTime = workTime;
            }

            public String getDistanceCost() {
                return distanceCost;
            }

            public void setDistanceCost(String distanceCost) {
                this.distanceCost = distanceCost;
            }

            public String getTaskAddress() {
                return taskAddress;
            }

            public void setTaskAddress(String taskAddress) {
                this.taskAddress = taskAddress;
            }

            /**
             * Returns the boxed value as stored, null included.
             */
            public Integer getAbnormal() {
                return abnormal;
            }

            public void setAbnormal(Integer abnormal) {
                this.abnormal = abnormal;
            }

            public String getReasonRemark() {
                return reasonRemark;
            }

            public void setReasonRemark(String reasonRemark) {
                this.reasonRemark = reasonRemark;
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

            public String getExamineTime() {
                return examineTime;
            }

            public void setExamineTime(String examineTime) {
                this.examineTime = examineTime;
            }

            public String getStartLocation() {
                return startLocation;
            }

            public void setStartLocation(String startLocation) {
                this.startLocation = startLocation;
            }

            public String getSeriesNum() {
                return seriesNum;
            }

            public void setSeriesNum(String seriesNum) {
                this.seriesNum = seriesNum;
            }

            public int getFaultType() {
                return faultType;
            }

            public void setFaultType(int faultType) {
                this.faultType = faultType;
            }

            public String getExamineDistanceCost() {
                return examineDistanceCost;
            }

            public void setExamineDistanceCost(String examineDistanceCost) {
                this.examineDistanceCost = examineDistanceCost;
            }

            public int getRepairExamine() {
                return repairExamine;
            }

            public void setRepairExamine(int repairExamine) {
                this.repairExamine = repairExamine;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public String getExamineTimeCost() {
                return examineTimeCost;
            }

            public void setExamineTimeCost(String examineTimeCost) {
                this.examineTimeCost = examineTimeCost;
            }

            /**
             * Returns the live list, not a copy; adding or removing through it changes this
             * result.
             */
            public List<OperationFlowListBean> getOperationFlowList() {
                return operationFlowList;
            }

            /**
             * Stores the given reference, so later changes by the caller show through here.
             */
            public void setOperationFlowList(List<OperationFlowListBean> operationFlowList) {
                this.operationFlowList = operationFlowList;
            }

            public List<PersonFileInfoBean> getPersonFileInfo() {
                return personFileInfo;
            }

            public void setPersonFileInfo(List<PersonFileInfoBean> personFileInfo) {
                this.personFileInfo = personFileInfo;
            }

            public List<FaultFileInfoBean> getFaultFileInfo() {
                return faultFileInfo;
            }

            public void setFaultFileInfo(List<FaultFileInfoBean> faultFileInfo) {
                this.faultFileInfo = faultFileInfo;
            }

            /**
             * Only a holder for the part list; a null FaultsBean, a null list and an empty list
             * all leave nothing to iterate.
             */
            public static class FaultsBean {
                private List<PartFaultsBean> partFaults;

                public List<PartFaultsBean> getPartFaults() {
                    return partFaults;
                }

                public void setPartFaults(List<PartFaultsBean> partFaults) {
                    this.partFaults = partFaults;
                }

                /**
                 * One faulty part on one machine, identified by part number and machine number.
                 */
                public static class PartFaultsBean {

                    /**
                     * Primitive, so an entry built without a count reads 0; negative values are
                     * not rejected.
                     */
                    private int count;
                    private String partNo;
                    private String faultName;
                    private String partName;
                    private String machineNo;
                    private String machineModel;

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }

                    public String getPartNo() {
                        return partNo;
                    }

                    public void setPartNo(String partNo) {
                        this.partNo = partNo;
                    }

                    public String getFaultName() {
                        return faultName;
                    }

                    public void setFaultName(String faultName) {
                        this.faultName = faultName;
                    }

                    public String getPartName() {
                        return partName;
                    }

                    public void setPartName(String partName) {
                        this.partName = partName;
                    }

                    public String getMachineNo() {
                        return machineNo;
                    }

                    public void setMachineNo(String machineNo) {
                        this.machineNo = machineNo;
                    }

                    public String getMachineModel() {
                        return machineModel;
                    }

                    public void setMachineModel(String machineModel) {
                        this.machineModel = machineModel;
                    }
                }
            }

            /**
             * Same layout as FaultsBean but typed with PartFaultsBeanX, so lists cannot be moved
             * between the two without copying each entry.
             */
            public static class FirstFaultsBean {
                private List<PartFaultsBeanX> partFaults;

                public List<PartFaultsBeanX> getPartFaults() {
                    return partFaults;
                }

                public void setPartFaults(List<PartFaultsBeanX> partFaults) {
                    this.partFaults = partFaults;
                }

                /**
                 * Field-for-field copy of PartFaultsBean plus sysName; converting from
                 * PartFaultsBean leaves sysName null.
                 */
                public static class PartFaultsBeanX {

                    private int count;
                    private String partNo;
                    private String faultName;
                    private String partName;
                    private String machineNo;
                    private String machineModel;
                    /**
                     * Only present on first-fault parts; final fault parts have no place to hold
                     * it.
                     */
                    private String sysName;

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }

                    public String getPartNo() {
                        return partNo;
                    }

                    public void setPartNo(String partNo) {
                        this.partNo = partNo;
                    }

                    public String getFaultName() {
                        return faultName;
                    }

                    public void setFaultName(String faultName) {
                        this.faultName = faultName;
                    }

                    public String getPartName() {
                        return partName;
                    }

                    public void setPartName(String partName) {
                        this.partName = partName;
                    }

                    public String getMachineNo() {
                        return machineNo;
                    }

                    public void setMachineNo(String machineNo) {
                        this.machineNo = machineNo;
                    }

                    public String getMachineModel() {
                        return machineModel;
                    }

                    public void setMachineModel(String machineModel) {
                        this.machineModel = machineModel;
                    }

                    public String getSysName() {
                        return sysName;
                    }

                    public void setSysName(String sysName) {
                        this.sysName = sysName;
                    }
                }
            }

            /**
             * One entry in the order's operation history.
             */
            public static class OperationFlowListBean {

                /**
                 * Kept as text, so sorting by it compares characters, not points in time.
                 */
                private String createTime;
                private String reason;                          //原因
                private String description;                     //描述
                private String userName;                        //用户名称

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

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

            /**
             * Pairs a file id with its path; nothing ties them, so either may be null while the
             * other is set.
             */
            public static class PersonFileInfoBean {

                private String fileId;
                private String filePath;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }
            }

            /**
             * Same two fields as PersonFileInfoBean, kept as a distinct type for fault
             * attachments.
             */
            public static class FaultFileInfoBean {

                private String fileId;
                private String filePath;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }
            }
        }
    }

    /**
     * Status part of the envelope; code and message are free text with no fixed values defined
     * here.
     */
    public static class HeadBean {

        private String message;
        private String code;
        /**
         * Primitive, so a head built without this value reads false.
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
         * Bean naming adds is and set to the field name isSuccess, giving isIsSuccess and
         * setIsSuccess; code that looks up the property by name must use those forms.
         */
        public boolean isIsSuccess() {
            return isSuccess;
        }

        public void setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
}
