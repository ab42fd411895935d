/*
 * Outgoing sale submission: the token, buyer details, sale time and a list of parts. The outer
 * fields are set only through the constructor, and the parts only through setters. Nothing here
 * exposes a getter, so the object is meant to be built once and then serialized whole. Each
 * PartListBean must be filled and added to the list before it is passed in.
 */
package com.zalnetro.cf.model;

import java.util.List;

public class AccessorySaleCommitModel {
    private String token;
    private String userId;
    private String userName;
    private String userMobile;
    private String address;
    private String saleTime;
    private List<PartListBean> partList;

    /**
     * Stores the given list reference itself, not a copy, so any change to that list after
     * construction shows up in this object.
     */
    public AccessorySaleCommitModel(String token, String userId, String userName, String userMobile, String address, String saleTime, List<PartListBean> partList) {
        this.token = token;
        this.userId = userId;
        this.userName = userName;
        this.userMobile = userMobile;
        this.address = address;
        this.saleTime = saleTime;
        this.partList = partList;
    }

    /**
     * Part line of the submission. It counts with canUsedNumber, not the number or buyNum names
     * used elsewhere, and it keeps price and salePrice as separate strings.
     */
    public static class PartListBean {
        private String partNo;
        private String partName;
        private String price;
        private int canUsedNumber;
        private String salePrice;
        private String id;
        private String unit;

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setCanUsedNumber(int canUsedNumber) {
            this.canUsedNumber = canUsedNumber;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
