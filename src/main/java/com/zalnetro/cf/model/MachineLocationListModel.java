/*
 * Pairs a separate BaseModel head with a list of MachineLocationModel entries, while also
 * extending BaseModel itself.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class MachineLocationListModel extends BaseModel {
    private BaseModel head;
    private List<MachineLocationModel> modelList;

    public BaseModel getHead() {
        return head;
    }

    public void setHead(BaseModel head) {
        this.head = head;
    }

    public List<MachineLocationModel> getModelList() {
        return modelList;
    }

    /**
     * Stores the given list reference without copying, so later changes by the caller show through
     * getModelList; null is accepted.
     */
    public void setModelList(List<MachineLocationModel> modelList) {
        this.modelList = modelList;
    }
}
