/*
 * Holds one after-sales write-up as eleven plain strings. Each field is public and also has a
 * getter/setter pair that reads or writes it directly with no check, trim or conversion, so a
 * value set through either route is seen by both, and any field never set reads as null.
 */
package com.zalnetro.cf.model;

public class WriteModel {
    public String faultField;    //故障现场
    public String personField;    //人员现场
    /**
     * Counts, hours and distance are kept as text like every other field here, so parsing them
     * into numbers and rejecting blank or non-numeric input is left to whoever reads the model.
     */
    public String disNum;    //本次保修次数
    public String useTime;    //机器使用时间
    public String useDistance;    //机器使用公里数
    public String servicType;    //售后服务方式
    public String machineInstruction;    //机器工况说明、安装说明
    public String faultInstruction;    //故障信息说明
    public String customerOpinion;    //用户意见
    public String handleOpinion;    //处理及解决意见
    public String remarks;    //备注

    /**
     * The accessors add nothing over the public fields, so code may use either form for the same
     * value.
     */
    public String getFaultField() {
        return faultField;
    }

    public void setFaultField(String faultField) {
        this.faultField = faultField;
    }

    public String getPersonField() {
        return personField;
    }

    public void setPersonField(String personField) {
        this.personField = personField;
    }

    public String getDisNum() {
        return disNum;
    }

    public void setDisNum(String disNum) {
        this.disNum = disNum;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getUseDistance() {
        return useDistance;
    }

    public void setUseDistance(String useDistance) {
        this.useDistance = useDistance;
    }

    public String getServicType() {
        return servicType;
    }

    public void setServicType(String servicType) {
        this.servicType = servicType;
    }

    public String getMachineInstruction() {
        return machineInstruction;
    }

    public void setMachineInstruction(String machineInstruction) {
        this.machineInstruction = machineInstruction;
    }

    public String getFaultInstruction() {
        return faultInstruction;
    }

    public void setFaultInstruction(String faultInstruction) {
        this.faultInstruction = faultInstruction;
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
}
