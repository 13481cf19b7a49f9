/*
 * Holds one coupon record as private String fields, each with a plain getter and setter that do no
 * parsing, validation or defaulting. Any property that is never set reads back as null. Amounts,
 * counts, flags and dates all stay text, so callers must convert them before comparing or doing
 * arithmetic. The class has no state beyond its own fields and needs no particular order of calls.
 */
package com.norsalia.users.beans;

public class CashBean {

    /**
     * businessType : 1
     * couponId : 1697152000011
     * name : 测试优惠券优惠券
     * threshold : 减免
     * preferentialForm : 0
     * userLimit : 0
     * validityType : 0
     * code : 20181012153556t90Fs
     * thresholdAmount : 8.00
     * amount : 8
     * beginTime : 2018-10-13
     * endTime : 2018-10-14
     * getNum : 1
     * autoType : 0
     * giveoutId : 1896988755900
     * giveNumber : 0
     * giveType : 0
     * integralLimit : 14
     * surplusStock : 7
     */

    private String businessType;
    /**
     * userPhone and custId are not in the sample above, and nothing in this class fills them, so
     * they read null until setUserPhone or setCustId runs.
     */
    private String userPhone;
    private String couponId;
    private String custId;
    private String name;
    private String threshold;
    private String preferentialForm;
    private String userLimit;
    private String validityType;
    private String code;
    /**
     * thresholdAmount can carry decimals while amount may be a whole number, yet both are Strings,
     * so a text check fails where a numeric one succeeds: "8.00".equals("8") is false, but new
     * BigDecimal("8.00").compareTo(new BigDecimal("8")) returns 0.
     */
    private String thresholdAmount;
    private String amount;
    /**
     * beginTime and endTime are stored as given. Any expiry or ordering check has to parse them,
     * because plain String comparison orders them correctly only while both use one fixed-width
     * pattern such as yyyy-MM-dd.
     */
    private String beginTime;
    private String endTime;
    private String getNum;
    private String autoType;
    private String giveoutId;
    private String giveNumber;
    private String giveType;
    /**
     * integralLimit and surplusStock are also text. A caller that treats them as numbers must
     * first handle null and non-numeric values, for example before decrementing surplusStock or
     * comparing it with zero.
     */
    private String integralLimit;
    private String surplusStock;

    /**
     * These accessors store and return the exact references they are given, with no trimming or
     * copying, and passing null clears a property.
     */
    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getPreferentialForm() {
        return preferentialForm;
    }

    public void setPreferentialForm(String preferentialForm) {
        this.preferentialForm = preferentialForm;
    }

    public String getUserLimit() {
        return userLimit;
    }

    public void setUserLimit(String userLimit) {
        this.userLimit = userLimit;
    }

    public String getValidityType() {
        return validityType;
    }

    public void setValidityType(String validityType) {
        this.validityType = validityType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGetNum() {
        return getNum;
    }

    public void setGetNum(String getNum) {
        this.getNum = getNum;
    }

    public String getAutoType() {
        return autoType;
    }

    public void setAutoType(String autoType) {
        this.autoType = autoType;
    }

    public String getGiveoutId() {
        return giveoutId;
    }

    public void setGiveoutId(String giveoutId) {
        this.giveoutId = giveoutId;
    }

    public String getGiveNumber() {
        return giveNumber;
    }

    public void setGiveNumber(String giveNumber) {
        this.giveNumber = giveNumber;
    }

    public String getGiveType() {
        return giveType;
    }

    public void setGiveType(String giveType) {
        this.giveType = giveType;
    }

    public String getIntegralLimit() {
        return integralLimit;
    }

    public void setIntegralLimit(String integralLimit) {
        this.integralLimit = integralLimit;
    }

    public String getSurplusStock() {
        return surplusStock;
    }

    public void setSurplusStock(String surplusStock) {
        this.surplusStock = surplusStock;
    }
}
