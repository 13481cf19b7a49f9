/*
 * Carries one goods item's listing data as strings: identifiers, group size, single and group
 * prices, picture and name, several is-prefixed flags, quantity, remaining time, distance, rebate
 * figures, delivery type and a share amount. Accessors read and write the fields directly with no
 * validation or conversion, so a caller that needs numbers or booleans must parse the text and
 * handle null or empty values itself.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * Serializable so the item can be passed as one object; every field is a String, which keeps that
 * working.
 */
public class PintuanGoodsBean implements Serializable{
    private String goodId;
    /**
     * groupNumber is text, not an int, so parse it before comparing it with a count.
     */
    private String groupNumber;
    private String singlePrice;
    /**
     * singlePrice and groupPrice are unrelated in this class; nothing checks that one is lower
     * than the other.
     */
    private String groupPrice;
    private String goodPicture;
    private String shopId;
    private String goodName;
    private String ratePrice;
    private String isInscope;   //是否在配送范围内
    /**
     * The is-prefixed fields are flags stored as strings; this class defines no true or false
     * value for them, so readers must compare them with the exact text the data source supplies.
     */
    private String isPickup;
    private String quantity;
    private String isSelect;
    private String isIntegral;
    private String isInBusiness;
    private String isCoupon; //是否可以使用优惠券
    /**
     * remainTime is text, so any countdown needs it parsed first.
     */
    private String remainTime;
    /**
     * distance is free text; no unit is fixed here.
     */
    private String distance;
    /**
     * rebateRate and rebateRatio are separate fields with their own accessors; setting one leaves
     * the other unchanged.
     */
    private String rebateRate;
    private String rebateRatio;
    private String deliveryType;

    private String shareAmount; // 分享优惠

    public String getIsPickup() {
        return isPickup;
    }

    public void setIsPickup(String isPickup) {
        this.isPickup = isPickup;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getGoodPicture() {
        return goodPicture;
    }

    public void setGoodPicture(String goodPicture) {
        this.goodPicture = goodPicture;
    }

    public String getIsInBusiness() {
        return isInBusiness;
    }

    public void setIsInBusiness(String isInBusiness) {
        this.isInBusiness = isInBusiness;
    }

    public String getIsIntegral() {
        return isIntegral;
    }

    public void setIsIntegral(String isIntegral) {
        this.isIntegral = isIntegral;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsInscope() {
        return isInscope;
    }

    public void setIsInscope(String isInscope) {
        this.isInscope = isInscope;
    }

    public String getRebateRatio() {
        return rebateRatio;
    }

    public void setRebateRatio(String rebateRatio) {
        this.rebateRatio = rebateRatio;
    }

    public String getRebateRate() {
        return rebateRate;
    }

    public void setRebateRate(String rebateRate) {
        this.rebateRate = rebateRate;
    }

    public String getRatePrice() {
        return ratePrice;
    }

    public void setRatePrice(String ratePrice) {
        this.ratePrice = ratePrice;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(String shareAmount) {
        this.shareAmount = shareAmount;
    }
}
