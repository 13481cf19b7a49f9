/*
 * Holds one rider's order and performance details as twelve private string fields, each reached
 * through a plain getter and setter, and implements Serializable.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class RiderInfo implements Serializable{

    /**
     * Every field starts as null and is never checked or converted, so rates, scores and counts
     * such as inTimeRate, score, avgOrderCount and rewardCount stay text that callers parse before
     * any arithmetic.
     */
    private String orderTime;
    private String riderName;
    private String riderTel;
    /**
     * isHealthy is a string, so its yes/no encoding is whatever the setter receives.
     */
    private String isHealthy;
    private String inTimeRate;
    private String score;
    private String avgOrderCount;
    private String rewardType;
    private String orderId;
    private String shopName;
    private String preMinute;
    private String rewardCount;

    /**
     * Each getter returns the stored field as is, null until its setter runs; setters accept any
     * value, including null or empty.
     */
    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public String getRiderTel() {
        return riderTel;
    }

    public void setRiderTel(String riderTel) {
        this.riderTel = riderTel;
    }

    public String getIsHealthy() {
        return isHealthy;
    }

    public void setIsHealthy(String isHealthy) {
        this.isHealthy = isHealthy;
    }

    public String getInTimeRate() {
        return inTimeRate;
    }

    public void setInTimeRate(String inTimeRate) {
        this.inTimeRate = inTimeRate;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAvgOrderCount() {
        return avgOrderCount;
    }

    public void setAvgOrderCount(String avgOrderCount) {
        this.avgOrderCount = avgOrderCount;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPreMinute() {
        return preMinute;
    }

    public void setPreMinute(String preMinute) {
        this.preMinute = preMinute;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
    }
}
