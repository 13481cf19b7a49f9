/*
 * Holds one exchangeable coupon record as private String fields, each with a getter and setter
 * that do no parsing, validation or defaulting, so any unset property reads null. Flags, amounts,
 * counts and dates all stay text, and callers convert them. It contains every CashBean field
 * except businessType and adds descriptive, flag, maturity and shop-type fields, plus a second
 * begin and end time. There is no shared type, so moving data between the two classes means
 * copying field by field, and no method keeps related fields consistent.
 */
package com.norsalia.users.beans;

public class ExchangeBean {

    /**
     * couponDescr : couponDescr优惠券介绍示例
     * deliveryType : 1,2,3
     * isNewuser : 1
     * isDiscount : 1
     * isSubtraction : 0
     * couponId : 1672557499779
     * integralValue : 0
     * isExemption : 0
     * isGifts : 1
     * name : 测试满10优惠20元
     * giveoutId : 857937486882
     * threshold : 减免
     * preferentialForm : 0
     * userLimit : 0
     * validityType : 1
     * isOnlyToday : 1
     * beginTime : 2018-10-11
     * code : 2018101114032410Z1f
     * endTime : 2018-10-12
     * thresholdAmount : 12.00
     * amount : 12
     * maturityDay : 2
     * autoType : 0
     * getNum : 1
     * maturityDescr : 到期前两天
     * giveNumber : 0
     * giveType : 0
     * surplusStock : 5
     * beginTime2 : 2018-10-10 00:00
     * endTime2 : 2018-12-05 00:00
     */

    private String couponDescr;
    /**
     * deliveryType may hold several comma-joined values, which callers split themselves:
     * "1,2,3".split(",") gives three entries, while an empty string gives one empty entry.
     */
    private String deliveryType;
    /**
     * isNewuser, isDiscount, isSubtraction, isExemption, isGifts and isOnlyToday are flags held as
     * text. A comparison such as "1".equals(isGifts) is null-safe, whereas isGifts.equals("1")
     * throws when the value is unset.
     */
    private String isNewuser;
    /**
     * userPhone, custId, couponActRelId, shopTypeIds, shopTypeNames and integralLimit are not in
     * the sample above. Nothing here fills them, so they read null until their setters run.
     */
    private String userPhone;
    private String isDiscount;
    private String isSubtraction;
    private String couponId;
    /**
     * integralValue and integralLimit are independent fields, and nothing here compares one
     * against the other.
     */
    private String integralValue;
    private String isExemption;
    private String custId;
    private String isGifts;
    private String name;
    private String giveoutId;
    private String threshold;
    private String preferentialForm;
    private String userLimit;
    private String validityType;
    private String isOnlyToday;
    private String beginTime;
    private String code;
    private String endTime;
    /**
     * thresholdAmount may carry decimals while amount may not, so compare them numerically: new
     * BigDecimal("12.00").compareTo(new BigDecimal("12")) is 0, yet equals on either the Strings
     * or the BigDecimals is false.
     */
    private String thresholdAmount;
    private String amount;
    /**
     * maturityDay is numeric text and maturityDescr is free text, each set separately, so updating
     * one does not change the other.
     */
    private String maturityDay;
    private String autoType;
    private String getNum;
    private String couponActRelId;
    private String maturityDescr;
    private String giveNumber;
    private String giveType;
    /**
     * surplusStock is text, so any decrement or zero check needs parsing and null handling first.
     */
    private String surplusStock;
    /**
     * beginTime2 and endTime2 carry a time of day, while beginTime and endTime carry only a date.
     * The two pairs are independent and need different parse patterns, such as yyyy-MM-dd HH:mm
     * versus yyyy-MM-dd.
     */
    private String beginTime2;
    private String endTime2;

    /**
     * shopTypeIds and shopTypeNames are two independent Strings. The class does not check that
     * they describe the same entries or have matching lengths.
     */
    private String shopTypeIds;
    private String shopTypeNames;

    private String integralLimit;

    public String getBeginTime2() {
        return beginTime2;
    }

    public void setBeginTime2(String beginTime2) {
        this.beginTime2 = beginTime2;
    }

    public String getEndTime2() {
        return endTime2;
    }

    public void setEndTime2(String endTime2) {
        this.endTime2 = endTime2;
    }

    public String getCouponDescr() {
        return couponDescr;
    }

    public void setCouponDescr(String couponDescr) {
        this.couponDescr = couponDescr;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getIsNewuser() {
        return isNewuser;
    }

    public void setIsNewuser(String isNewuser) {
        this.isNewuser = isNewuser;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getCouponActRelId() {
        return couponActRelId;
    }

    public void setCouponActRelId(String couponActRelId) {
        this.couponActRelId = couponActRelId;
    }

    public String getIntegralValue() {
        return integralValue;
    }

    public void setIntegralValue(String integralValue) {
        this.integralValue = integralValue;
    }

    public String getGiveoutId() {
        return giveoutId;
    }

    public void setGiveoutId(String giveoutId) {
        this.giveoutId = giveoutId;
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

    public String getShopTypeIds() {
        return shopTypeIds;
    }

    public void setShopTypeIds(String shopTypeIds) {
        this.shopTypeIds = shopTypeIds;
    }

    public String getShopTypeNames() {
        return shopTypeNames;
    }

    public void setShopTypeNames(String shopTypeNames) {
        this.shopTypeNames = shopTypeNames;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getIsSubtraction() {
        return isSubtraction;
    }

    public void setIsSubtraction(String isSubtraction) {
        this.isSubtraction = isSubtraction;
    }

    public String getIsExemption() {
        return isExemption;
    }

    public void setIsExemption(String isExemption) {
        this.isExemption = isExemption;
    }

    public String getIsGifts() {
        return isGifts;
    }

    public void setIsGifts(String isGifts) {
        this.isGifts = isGifts;
    }

    public String getMaturityDay() {
        return maturityDay;
    }

    public void setMaturityDay(String maturityDay) {
        this.maturityDay = maturityDay;
    }

    public String getIsOnlyToday() {
        return isOnlyToday;
    }

    public void setIsOnlyToday(String isOnlyToday) {
        this.isOnlyToday = isOnlyToday;
    }

    public String getMaturityDescr() {
        return maturityDescr;
    }

    public void setMaturityDescr(String maturityDescr) {
        this.maturityDescr = maturityDescr;
    }
}
