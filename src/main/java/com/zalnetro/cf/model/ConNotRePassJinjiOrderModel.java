/*
 * Request that resubmits an existing sale order, named by saleOrderId, with a remark, one takeTime
 * for the whole order and a replacement list of ListBean lines.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class ConNotRePassJinjiOrderModel {

    private String uid;
    private int saleOrderId;
    private String remark;
    private List<ListBean> list;
    /**
     * Has no accessor, so it can be set only through the constructor; unlike ConNewOrderModel, the
     * time lives on the order and not on each line.
     */
    private String takeTime;

    /**
     * Keeps the passed list by reference.
     */
    public ConNotRePassJinjiOrderModel(String uid, int saleOrderId, String remark, List<ListBean> list, String takeTime) {
        this.uid = uid;
        this.saleOrderId = saleOrderId;
        this.remark = remark;
        this.list = list;
        this.takeTime = takeTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSaleOrderId() {
        return saleOrderId;
    }

    public void setSaleOrderId(int saleOrderId) {
        this.saleOrderId = saleOrderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * One line of the resubmitted order; price and type are ints, and seriesName, modelName, price
     * and type have no accessors once built.
     */
    public static class ListBean {

        private String configNum;
        private String des;
        /**
         * A primitive int, so a line always carries a count, 0 if the caller passes 0.
         */
        private int count;
        private int price;
        private String seriesName;
        private String modelName;
        private int type;

        public ListBean(String configNum, String des, int count, int price, String seriesName, String modelName, int type) {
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

    }
}
