/*
 * Holds one goods entry: prices, group progress, sales, distance, selection, pickup, coupon and
 * points flags, and rebate values. PShopDetailResult and PShopGoodsListResult keep lists of it. It
 * implements Serializable, so items can be written with Java serialization. Nothing is computed
 * here. Prices, counts and times are strings, except saleCount and totalRecord, which are int and
 * read as 0 until set.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class PGoodsBean implements Serializable {
    /**
     * Every String field starts as null; only the two int fields have a usable default.
     */
    private String deliveryType;//配送方式

    private String groupId;
    private String goodId;
    private String singlePrice;
    private String groupPrice;
    /**
     * groupNumber and quantity are both strings, so any remaining-count or progress calculation
     * needs parsing by the caller.
     */
    private String groupNumber;//达成人数
    private String quantity;//已拼数量
    /**
     * Stored as a string; this class fixes no unit or format for it.
     */
    private String remainTime;//剩余时间
    private String goodName;
    private String goodPicture;
    private int saleCount;
    /**
     * distince and distance below are two separate fields with separate accessors; setting one
     * leaves the other unchanged.
     */
    private String distince;//距离
    /**
     * Kept on each item rather than on a list wrapper, so every item carries whatever value was
     * set on it.
     */
    private int totalRecord;
    /**
     * A string, not a boolean, so selection checks must compare against the stored value.
     */
    private String isSelect;//是否选中
    private String isCoupon;
    private String isIntegral;
    private String distance;
    private String nickName;//会员昵称

    //区分是否参与自提
    private String isPickup;
    private String saleType;
    //拼拼返利相关
    private String rebateRate;//返利比例
    /**
     * rebateRate, ratePrice and shareAmount are independent strings; this class does not derive
     * ratePrice from rebateRate or from any price.
     */
    private String ratePrice;//返利金额
    private String shareAmount;//分享赚

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getIsPickup() {
        return isPickup;
    }

    public void setIsPickup(String isPickup) {
        this.isPickup = isPickup;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsIntegral() {
        return isIntegral;
    }

    public void setIsIntegral(String isIntegral) {
        this.isIntegral = isIntegral;
    }

    public String getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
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

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodPicture() {
        return goodPicture;
    }

    public void setGoodPicture(String goodPicture) {
        this.goodPicture = goodPicture;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * An int, so it returns 0 both when set to 0 and when never set.
     */
    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    //剩余数量
    private String surplusNumber;

    /**
     * surplusNumber is declared just above, among the accessors, but it is an ordinary instance
     * field that starts as null like the others.
     */
    public String getSurplusNumber() {
        return surplusNumber;
    }

    public void setSurplusNumber(String surplusNumber) {
        this.surplusNumber = surplusNumber;
    }

    public String getDistince() {
        return distince;
    }

    public void setDistince(String distince) {
        this.distince = distince;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(String shareAmount) {
        this.shareAmount = shareAmount;
    }
}
