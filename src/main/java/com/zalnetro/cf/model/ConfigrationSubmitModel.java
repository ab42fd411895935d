/*
 * Plan request that carries a plan date, dealer number and name, creator and agent ids, a line
 * number and a list of ConList lines, with getters and setters for every top-level field.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ConfigrationSubmitModel {

    private String planDate;
    private String dealerNum;
    private String creatorId;
    private String agentId;
    private List<ConList>list;
    private String dealerName;

    /**
     * lineNum is the last argument even though it is declared below this constructor; that is
     * fine, because the field has no initializer, so the value assigned here is kept.
     */
    public ConfigrationSubmitModel(String planDate, String dealerNum, String creatorId, String agentId, List<ConList> list, String dealerName,String lineNum) {
        this.planDate = planDate;
        this.dealerNum = dealerNum;
        this.creatorId = creatorId;
        this.agentId = agentId;
        // Stored by reference, not copied.
        this.list = list;
        this.dealerName = dealerName;
        this.lineNum = lineNum;
    }

    private String lineNum;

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

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getDealerNum() {
        return dealerNum;
    }

    public void setDealerNum(String dealerNum) {
        this.dealerNum = dealerNum;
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
     * One planned line; price, seriesName, modelName and type have no accessors after
     * construction.
     */
    public static class ConList{
        private String configNum;
        private String des;
        /**
         * Boxed Integer, although the constructor only takes an int; a value from the constructor
         * is never null, but setCount(null) can make it so.
         */
        private Integer count;
        private int price;
        private String seriesName;
        private String modelName;
        private int type;

        /**
         * The int count is autoboxed, so for example passing 3 stores Integer 3.
         */
        public ConList(String configNum, String des, int count, int price, String seriesName, String modelName, int type) {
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

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }
}
