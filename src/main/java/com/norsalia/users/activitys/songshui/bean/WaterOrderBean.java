/*
 * Holds one row of the water order list as the server returns it. The display fields, goods count,
 * total and remaining pay time are Strings. status and isEvaluate are ints, so code can compare
 * them directly against the codes listed on the class.
 */
package com.norsalia.users.activitys.songshui.bean;

/**
 * One water order in the order list. status: 1 waiting for payment, 2 paid, 3 accepted, 4 sent,
 * 5 done, 6 failed; isEvaluate 1 once reviewed.
 */
public class WaterOrderBean {

    private String orderId;
    private String shopId;
    private String shopName;
    private String picture;
    private String name;
    /**
     * goodsCount and totalAmount are text for display. Arithmetic on them needs parsing and a null
     * check.
     */
    private String goodsCount;
    private String totalAmount;
    /**
     * remainPayTime is text, not a number, so a countdown must parse it first and cope with null.
     */
    private String remainPayTime;
    /**
     * When the JSON has no status, the field stays 0, which matches none of the codes 1 to 6. A
     * switch over status therefore needs a default branch.
     */
    private int status;
    /**
     * When the key is absent, isEvaluate stays 0, so such an order does not count as reviewed.
     */
    private int isEvaluate;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRemainPayTime() {
        return remainPayTime;
    }

    public void setRemainPayTime(String remainPayTime) {
        this.remainPayTime = remainPayTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }
}
