/*
 * Values go in through the constructors only, and no getter exposes them. Unlike
 * ConNotPassOrderModel, this reply has no flag field, and its car lines carry price, series, model
 * and type instead of an orderCarId.
 */
package com.zalnetro.cf.model;

import java.util.List;

/** Resubmission of an edited sale order for config/updateSaleOrder.do. */
public class ConNotRePassOrderModel {
    private String uid;
    private int saleOrderId;
    private String remark;
    private List<ListBean> list;

    public ConNotRePassOrderModel(String uid, int saleOrderId, String remark, List<ListBean> list) {
        this.uid = uid;
        this.saleOrderId = saleOrderId;
        this.remark = remark;
        this.list = list;
    }

    public static class ListBean {
        private String configNum;
        private String des;
        private int count;
        /**
         * price is an int here, so a fractional price cannot be represented; ConNotPassPlanModel
         * keeps price as a string.
         */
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
    }
}
