/*
 * Carries the values sent when writing up or reviewing a repair order: order ids, a token,
 * attachment id strings, free-text opinions, work time, distance and fee as text, subsidy days, a
 * pass-or-reject type, a fault type and two lists of fault parts. A single constructor fills all
 * fields at once and stores list references as given. PartFaultVos describes each fault entry by
 * part, machine, fault name, count, system name and part name.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class SinWriterRepaiModel {
    private String disId;
    private String disNum;
    private String token;
    /**
     * Stores the joined string as given, without splitting or checking the ids inside.
     */
    private String faultFileIds;            //故障照片(多个逗号分割)
    private String personFileIds;           //维修人员照片(多个逗号分割)
    private String machineInstruction;      //整机说明
    private String customerOpinion;         //客户意见
    private String handleOpinion;           //处理方案
    private String remarks;                 //备注(若无null/...)
    private String faultInstruction;        //故障描述
    private String factoryNum;              //出厂编号
    private String iOS;                     //设备号
    /**
     * Numbers kept as text, so "2.5" hours or "12" km pass through unparsed and the receiver does
     * the parsing.
     */
    private String workTime;                //作业时长（小时）
    private String repairDistance;          //维修路程（公里）
    private String otherFee;                //其他费用（元）
    private String repairExamine;           //1为维修人开的单子，2为经销商开的工单
    private String repairFinish;            //是否完成维修
    /**
     * Primitive int, unlike the String day counts in the result model, so a missing value goes out
     * as 0.
     */
    private int subsidyDays;                //补贴天数
    private int type;                       //类型(1：通过2：驳回)
    /**
     * Any int is accepted; nothing limits it to the listed codes.
     */
    private int faultType;                  //故障类型（1：质量反馈 2：不良行为  3：非质量）

    /**
     * Both lists use PartFaultVos, so an entry can move from the first-fault list to the final
     * list as is.
     */
    private List<PartFaultVos> partFault;           //故障详情集合
    private List<PartFaultVos> firstPartFault;      //初步故障详情集合

    /**
     * Parameter order does not follow field order: repairType comes first, faultType and partFault
     * sit in the middle, and type is last. Because many neighbours are Strings, a shifted argument
     * still compiles and lands in the wrong field.
     */
    public SinWriterRepaiModel(int repairType, String disId, String disNum, String token, String faultFileIds, String personFileIds, String machineInstruction, String customerOpinion, String handleOpinion, String remarks, String faultInstruction, String factoryNum, String iOS, int faultType, List<PartFaultVos> partFault, String workTime, String repairDistance, String otherFee, List<PartFaultVos> firstPartFault, String repairExamine, String repairFinish, int subsidyDays, int type) {
        this.disId = disId;
        this.disNum = disNum;
        this.token = token;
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
        this.partFault = partFault;
        this.workTime = workTime;
        this.repairDistance = repairDistance;
        this.firstPartFault = firstPartFault;
        this.otherFee = otherFee;
        // repairType is declared further down, but the constructor sets it like any other field.
        this.repairType = repairType;
        this.repairExamine = repairExamine;
        this.repairFinish = repairFinish;
        this.subsidyDays = subsidyDays;
        this.type = type;
    }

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
     * Declared among the accessors instead of with the other fields; its position has no effect.
     */
    private int repairType;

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

    /**
     * Bean naming for a field whose second letter is upper case keeps the lower-case i after get
     * and set.
     */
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
     * Reads and writes partFault under the name partFaultVos, so callers must use these method
     * names for the final fault list.
     */
    public List<PartFaultVos> getPartFaultVos() {
        return partFault;
    }

    public void setPartFaultVos(List<PartFaultVos> partFaultVos) {
        this.partFault = partFaultVos;
    }

    /**
     * Count is a boxed Integer, so null can mean not given, unlike the int count in the result
     * model's part beans.
     */
    public static class PartFaultVos {
        private String partNo;
        private String machineNo;
        private String faultName;       //故障名称
        private Integer count;          //故障数量
        private String sysName;         //systemName系统名称
        private String partName;        //partName零件名称

        /**
         * Argument order is partNo, machineNo, faultName, count, sysName, partName; the last two
         * are both Strings and easy to swap.
         */
        public PartFaultVos(String partNo, String machineNo, String faultName, Integer count, String sysName, String partName) {
            this.partNo = partNo;
            this.machineNo = machineNo;
            this.faultName = faultName;
            this.count = count;
            this.sysName = sysName;
            this.partName = partName;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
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

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }

}
