/*
 * Holds outgoing data only: each value enters through a constructor, and no getter reads it back.
 * The constructor keeps the caller's list reference, so later changes to that list show up in the
 * model.
 */
package com.zalnetro.cf.model;

import java.util.List;

/** Reply to a sale order for config/updateSaleOrder.do: pass (flag 1, with the counts) or reject (flag -1). */
public class ConNotPassOrderModel {
    private String uid;
    private int saleOrderId;
    private String remark;
    /**
     * flag is stored as given; the constructor accepts any int and does not check for 1 or -1.
     */
    private int flag;
    private List<ListBean> list;

    public ConNotPassOrderModel(String uid, int saleOrderId, String remark, int flag, List<ListBean> list) {
        this.uid = uid;
        this.saleOrderId = saleOrderId;
        this.remark = remark;
        this.flag = flag;
        this.list = list;
    }

    public static class ListBean {
        private String configNum;
        private String des;
        private int count;
        private int orderCarId;

        public ListBean(String configNum, String des, int count, int orderCarId) {
            this.configNum = configNum;
            this.des = des;
            this.count = count;
            this.orderCarId = orderCarId;
        }
    }
}
