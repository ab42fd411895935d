/*
 * Gathers everything submitted for one repair record into a single object: ids and token, machine
 * hours and distances, photo id strings, free-text notes, fee, fault and repair type codes, and
 * two lists of faulty parts. All values are set together through one 24-argument constructor and
 * can later be read or replaced one by one through getters and setters. Nested PartFaultVos rows
 * describe each faulty part and are held in the two lists by reference.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class WriterRepaiModel {
    private String disId;// 分单ID
    private String disNum;// 分类单号
    private String token;// token
    private String useTime;// 机器工作小时
    private String driveDistance;// 机器行驶公里
    private String faultFileIds;// 故障照片ID集合，格式：101，102，103，104
    private String personFileIds;// 人员照片ID集合，格式：1，2，3，4
    private String machineInstruction;// 机器工况说明、安装说明
    private String otherFee;// 其他费用
    private String customerOpinion;// 用户意见
    private String handleOpinion;// 处理及解决意见
    private String remarks;// 备注
    private String faultInstruction;// 故障信息说明
    private int faultType;
    private String factoryNum;
    private String iOS;
    /**
     * Reached through getPartFaultVos and setPartFaultVos rather than through accessors named
     * after the field.
     */
    private List<PartFaultVos> partFault;
    private String workTime;
    private String repairDistance;
    private List<PartFaultVos> firstPartFault;
    private int repairType;//维修类型 1服务维修 2人工费维修 3免费维修 4零件维修
    private String repairExamine;
    private String repairFinish;
    private String machineId;

    /**
     * Parameter order does not follow field order: repairType comes first, faultType sits between
     * iOS and partFault, and otherFee follows repairDistance. Most arguments are Strings, so
     * swapping two of them still compiles and stores values in the wrong fields; check each
     * position against this signature when calling. Nothing is validated, so null or blank
     * arguments are stored as given.
     */
    public WriterRepaiModel(int repairType, String disId, String disNum, String token, String useTime, String driveDistance, String faultFileIds, String personFileIds, String machineInstruction, String customerOpinion, String handleOpinion, String remarks, String faultInstruction, String factoryNum, String iOS, int faultType, List<PartFaultVos> partFault, String workTime, String repairDistance, String otherFee, List<PartFaultVos> firstPartFault, String repairExamine, String repairFinish, String machineId) {
        this.disId = disId;
        this.disNum = disNum;
        this.token = token;
        this.useTime = useTime;
        this.driveDistance = driveDistance;
        this.faultFileIds = faultFileIds;
        this.personFileIds = personFileIds;
        this.machineInstruction = machineInstruction;
        this.customerOpinion = customerOpinion;
        this.handleOpinion = handleOpinion;
        this.remarks = remarks;
        this.faultInstruction = faultInstruction;
        this.faultType = faultType;
        this.factoryNum = factoryNum;
        this.iOS = iOS;
        // Both part lists are stored as the same references the caller passed, so later changes to
        // those lists show through this model.
        this.partFault = partFault;
        this.workTime = workTime;
        this.repairDistance = repairDistance;
        this.firstPartFault = firstPartFault;
        this.otherFee = otherFee;
        this.repairType = repairType;
        this.repairExamine = repairExamine;
        this.repairFinish = repairFinish;
        this.machineId = machineId;
    }

    /**
     * Returns the stored list itself, so edits made through it change the model's list.
     */
    public List<PartFaultVos> getFirstPartFault() {
        return firstPartFault;
    }

    public void setFirstPartFault(List<PartFaultVos> firstPartFault) {
        this.firstPartFault = firstPartFault;
    }

    public String getRepairExamine() {
        return repairExamine;
    }

    public void setRepairExamine(String repairExamine) {
        this.repairExamine = repairExamine;
    }

    /**
     * Returns the raw code as passed in; there is no default or range check against the values
     * listed on the field, so 0 comes back if 0 was given.
     */
    public int getRepairType() {
        return repairType;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getRepairDistance() {
        return repairDistance;
    }

    public void setRepairDistance(String repairDistance) {
        this.repairDistance = repairDistance;
    }

    public String getiOS() {
        return iOS;
    }

    public void setiOS(String iOS) {
        this.iOS = iOS;
    }

    public String getFactoryNum() {
        return factoryNum;
    }

    public void setFactoryNum(String factoryNum) {
        this.factoryNum = factoryNum;
    }

    public String getDisId() {
        return disId;
    }

    public void setDisId(String disId) {
        this.disId = disId;
    }

    public String getDisNum() {
        return disNum;
    }

    public void setDisNum(String disNum) {
        this.disNum = disNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getDriveDistance() {
        return driveDistance;
    }

    public void setDriveDistance(String driveDistance) {
        this.driveDistance = driveDistance;
    }

    public String getFaultFileIds() {
        return faultFileIds;
    }

    public void setFaultFileIds(String faultFileIds) {
        this.faultFileIds = faultFileIds;
    }

    public String getPersonFileIds() {
        return personFileIds;
    }

    public void setPersonFileIds(String personFileIds) {
        this.personFileIds = personFileIds;
    }

    public String getMachineInstruction() {
        return machineInstruction;
    }

    public void setMachineInstruction(String machineInstruction) {
        this.machineInstruction = machineInstruction;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public String getCustomerOpinion() {
        return customerOpinion;
    }

    public void setCustomerOpinion(String customerOpinion) {
        this.customerOpinion = customerOpinion;
    }

    public String getHandleOpinion() {
        return handleOpinion;
    }

    public void setHandleOpinion(String handleOpinion) {
        this.handleOpinion = handleOpinion;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFaultInstruction() {
        return faultInstruction;
    }

    public void setFaultInstruction(String faultInstruction) {
        this.faultInstruction = faultInstruction;
    }

    public int getFaultType() {
        return faultType;
    }

    public void setFaultType(int faultType) {
        this.faultType = faultType;
    }

    /**
     * Exposes partFault under a different property name; the list returned is the stored one, not
     * a copy, and is null if null was passed in.
     */
    public List<PartFaultVos> getPartFaultVos() {
        return partFault;
    }

    /**
     * Replaces the partFault reference wholesale; the old list is neither cleared nor merged.
     */
    public void setPartFaultVos(List<PartFaultVos> partFaultVos) {
        this.partFault = partFaultVos;
    }

    /**
     * One faulty-part row, filled entirely by its constructor. Being a static nested class, it
     * needs no enclosing WriterRepaiModel, so rows can be built first and then passed into either
     * part list.
     */
    public static class PartFaultVos {
        private String partNo;// 零件号
        private String machineNo;// 机器号
        private String faultName;// 故障零件及故障说明
        /**
         * A boxed Integer, so the count can be null rather than defaulting to 0; unboxing it
         * without a null check throws NullPointerException.
         */
        private Integer count;// 故障次数
        private String sysName;// 机器型号

        /**
         * Arguments go straight into the fields with no validation.
         */
        public PartFaultVos(String partNo, String machineNo, String faultName, Integer count, String sysName) {
            this.partNo = partNo;
            this.machineNo = machineNo;
            this.faultName = faultName;
            this.count = count;
            this.sysName = sysName;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getMachineNo() {
            return machineNo;
        }

        public void setMachineNo(String machineNo) {
            this.machineNo = machineNo;
        }

        public String getFaultName() {
            return faultName;
        }

        public void setFaultName(String faultName) {
            this.faultName = faultName;
        }

        /**
         * Returns the boxed value as stored, including null.
         */
        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }
}
