/*
 * Submission body for a configuration order: who places it (dealer, creator, agent), which line
 * and plan, a type code, how and where it is delivered, and the ordered ConList lines; top-level
 * fields all have getters and setters.
 */
package com.zalnetro.cf.model;

import java.util.List;

/**
 * Has the same layout as ConfigrationJinjiOrderSubmitModel, so a change to one that should apply
 * to both has to be made in each.
 */
public class ConfigrationOrderSubmitModel {

    private String dealerNum;
    private String remark;
    private String creatorId;
    private String agentId;

    private String lineNum;

    private List<ConList> list;
    private String dealerName;
    /**
     * Plain ints, so sendType, planId and type cannot be left unset; 0 is a real value here, not a
     * missing one.
     */
    private int sendType;
    private int planId;
    private int type;
    private String address;//送货地址
    private String mobile;
    private String contactName;
    private String takeTime;

    /**
     * The argument order matches the field order; since most parameters are Strings, the compiler
     * will not catch two of them being passed the wrong way round.
     */
    public ConfigrationOrderSubmitModel(String dealerNum, String remark, String creatorId, String agentId, String lineNum, List<ConList> list, String dealerName, int sendType, int planId, int type, String address, String mobile, String contactName, String takeTime) {
        this.dealerNum = dealerNum;
        this.remark = remark;
        this.creatorId = creatorId;
        this.agentId = agentId;
        this.lineNum = lineNum;
        // The list is not copied, so caller and request share it.
        this.list = list;
        this.dealerName = dealerName;
        this.sendType = sendType;
        this.planId = planId;
        this.type = type;
        this.address = address;
        this.mobile = mobile;
        this.contactName = contactName;
        this.takeTime = takeTime;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getDealerNum() {
        return dealerNum;
    }

    public void setDealerNum(String dealerNum) {
        this.dealerNum = dealerNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLineNum() {
        return lineNum;
    }

    public void setLineNum(String lineNum) {
        this.lineNum = lineNum;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public List<ConList> getList() {
        return list;
    }

    public void setList(List<ConList> list) {
        this.list = list;
    }

    /**
     * One line of the order; only configNum, des and count can be read back, and the rest are
     * fixed at construction.
     */
    public static class ConList {

        private String configNum;
        private String des;
        /**
         * A boxed Integer, so it may be null; code that unboxes it must check first.
         */
        private Integer count;
        private int price;
        private String seriesName;
        private String modelName;
        private int type;

        /**
         * count is passed as an Integer, so a null count is accepted here.
         */
        public ConList(String configNum, String des, Integer count, int price, String seriesName, String modelName, int type) {
            this.configNum = configNum;
            this.des = des;
            this.count = count;
            this.price = price;
            this.seriesName = seriesName;
            this.modelName = modelName;
            this.type = type;
        }

        public String getConfigNum() {
            return configNum;
        }

        public void setConfigNum(String configNum) {
            this.configNum = configNum;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        /**
         * Can return null, since both the constructor and setCount accept it.
         */
        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }
}
