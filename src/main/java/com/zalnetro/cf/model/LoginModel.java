/*
 * Holds the signed-in account's details as a LitePal row: extending LitePalSupport gives each
 * instance LitePal's save, update and delete calls, which persist the instance's fields to the
 * local database. Each field is read and written only through plain getters and setters with no
 * checks, so whatever a caller sets is what a later save stores.
 */
package com.zalnetro.cf.model;

import org.litepal.crud.LitePalSupport;

/** The signed-in account, kept as the one LitePal row; JsonUtils.loginFromJson fills it. */
public class LoginModel extends LitePalSupport {
    /**
     * Response head kept next to the account data; it is a BaseModel object, not a plain value
     * like the other fields.
     */
    private BaseModel head;
    private String account;
    private String token;
    /**
     * Boxed Integer, unlike the int fields, so it stays null when never set, while type below
     * reads 0 in that case.
     */
    private Integer reportType;
    private String imToken;
    private String uid;
    /**
     * Primitive int: an instance that never had setType called reports 0, which cannot be told
     * apart from a real 0.
     */
    private int type;
    private String phone;
    private String headUrl;
    private String roleType;
    private String workNo;
    private String province;
    private String nickName;
    private String address;
    private String company;
    private String name;

    public BaseModel getHead() {
        return head;
    }

    public void setHead(BaseModel head) {
        this.head = head;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stores the value as given, null or empty included; the stored row changes only when a
     * LitePal save or update runs on this instance afterwards.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public Integer getReportType() {
        return reportType;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
