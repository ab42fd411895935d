/*
 * New-order request built from a user id, a sale plan, a plan date and a list of ListBean lines;
 * it only exposes accessors for some fields, while the others are set once and read only
 * reflectively.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ConNewOrderModel {
    private String uid;
    private int salePlanId;
    private List<ListBean> list;

    /**
     * Has no getter or setter, so the constructor is the only place it is written.
     */
    private String planDate;



    /**
     * The list is kept by reference, not copied.
     */
    public ConNewOrderModel(String uid, int salePlanId, List<ListBean> list,String planDate) {
        this.uid = uid;
        this.salePlanId = salePlanId;
        this.list = list;
        this.planDate = planDate;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSalePlanId() {
        return salePlanId;
    }

    public void setSalePlanId(int salePlanId) {
        this.salePlanId = salePlanId;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order line; only configNum, des and count have accessors, and takeTime, price,
     * seriesName, modelName and type are fixed when the line is created.
     */
    public static class ListBean {
        private String configNum;
        private String des;
        private int count;
        private String takeTime;
        /**
         * Whole-number price, so no fractional amount can be held.
         */
        private int price;
        private String seriesName;
        private String modelName;
        /**
         * A String here, whereas the matching line classes in the other order models hold type as
         * an int.
         */
        private String type;

        public ListBean(String configNum, String des, int count, String takeTime, int price, String seriesName, String modelName, String type) {
            this.configNum = configNum;
            this.des = des;
            this.count = count;
            this.takeTime = takeTime;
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
