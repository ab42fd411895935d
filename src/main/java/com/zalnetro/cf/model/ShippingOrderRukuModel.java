/*
 * Gathers the inputs for a stock-entry shipping request: a store id, an invoice number, remarks,
 * file ids and the selected machines. Each machine is given as barcode, dealer number, dealer name
 * and machine id. Both classes implement Serializable and have only all-argument constructors, so
 * instances are built whole and then adjusted through setters.
 */
package com.zalnetro.cf.model;

import java.io.Serializable;
import java.util.List;

public class ShippingOrderRukuModel implements Serializable {
    private String storeId;
    private String invoiceNo;
    private String remarks;
    private String fileIds;
    /**
     * Java serialization of this object also writes the list, so the runtime list type and each
     * entry must be serializable.
     */
    private List<SelectMachine> selectMachineVo;

    /**
     * Arguments come as invoiceNo, fileIds, remarks, storeId, not in field order; swapping two
     * String arguments compiles but fills the wrong fields.
     */
    public ShippingOrderRukuModel(String invoiceNo, String fileIds, String remarks, String storeId, List<SelectMachine> selectMachineVo) {
        this.invoiceNo = invoiceNo;
        this.fileIds = fileIds;
        this.remarks = remarks;
        this.storeId = storeId;
        this.selectMachineVo = selectMachineVo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getFileIds() {
        return fileIds;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<SelectMachine> getSelectMachineVo() {
        return selectMachineVo;
    }

    public void setSelectMachineVo(List<SelectMachine> selectMachineVo) {
        this.selectMachineVo = selectMachineVo;
    }

    public static class SelectMachine implements Serializable {
        private String barCode;
        private String dealerNum;
        private String dealerName;
        /**
         * Boxed, so a machine without an id can be passed as null.
         */
        private Long machineId;

        /**
         * Order is barCode, dealerNum, dealerName, machineId; the three Strings are easy to swap
         * unnoticed.
         */
        public SelectMachine(String barCode, String dealerNum, String dealerName, Long machineId) {
            this.barCode = barCode;
            this.dealerNum = dealerNum;
            this.dealerName = dealerName;
            this.machineId = machineId;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getDealerNum() {
            return dealerNum;
        }

        public void setDealerNum(String dealerNum) {
            this.dealerNum = dealerNum;
        }

        public Long getMachineId() {
            return machineId;
        }

        public void setMachineId(Long machineId) {
            this.machineId = machineId;
        }
    }
}
