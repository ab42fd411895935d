/*
 * Holds outgoing data only: the reply and each car line are built by constructors, with no
 * getters, and the list passed in is kept by reference. Each car line carries the plan car id,
 * count, take time and price, plus series, model and type.
 */
package com.zalnetro.cf.model;

import java.util.List;

/** Reply to a sale plan for config/updateSalePlan.do: pass (status 1, with the counts) or reject (status -1). */
public class ConNotPassPlanModel {
    private String uid;
    private int salePlanId;
    private String remark;
    /**
     * status is stored without any check; nothing here enforces the 1 or -1 values.
     */
    private int status;
    private List<ListBean> list;

    public ConNotPassPlanModel(String uid, int salePlanId, String remark, int status, List<ListBean> list) {
        this.uid = uid;
        this.salePlanId = salePlanId;
        this.remark = remark;
        this.status = status;
        this.list = list;
    }

    public static class ListBean {
        private String configNum;
        private String des;
        private int count;
        private int planCarId;
        private String takeTime;
        /**
         * price and takeTime are strings here, whereas the car line in ConNotRePassOrderModel
         * keeps price as an int.
         */
        private String price;
        private String seriesName;
        private String modelName;
        private int type;

        public ListBean(String configNum, String des, int count, int planCarId, String takeTime, String price, String seriesName, String modelName, int type) {
            this.configNum = configNum;
            this.des = des;
            this.count = count;
            this.planCarId = planCarId;
            this.takeTime = takeTime;
            this.price = price;
            this.seriesName = seriesName;
            this.modelName = modelName;
            this.type = type;
        }
    }
}
