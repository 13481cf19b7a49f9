/*
 * Carries one group-buy order from the screen that builds it to the order screen. The fields start
 * with the set meal's id, kind, names, prices and limits, and orderId and orderCode are set after
 * the order is placed. Being Serializable, it travels whole as an intent extra, so every field
 * must stay a Serializable type; String and Double both are.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * A group-buy order being placed, passed to the order screen as a Serializable extra: the set
 * meal (tgId, type), its prices and limits, and once placed its orderId and orderCode.
 */
public class TCommitOrderBean implements Serializable {

    private String tgId;
    private String type;
    private String shopName;
    private String goodName;
    private String goodDesc;
    /**
     * Prices, limits and rebate rate are text, so callers parse them themselves; a null or
     * non-numeric value is not caught here.
     */
    private String price;
    private String oldPrice;
    private String limitNum;
    private String rebateRate;
    /**
     * orderPrice alone is a boxed Double, so it is null until set, and unboxing it to double
     * before then throws NullPointerException.
     */
    private Double orderPrice;
    /**
     * orderId and orderCode stay null until the placed order's values are stored, so a null
     * orderId means they have not been set yet.
     */
    private String orderId;
    private String orderCode;

    public String getTgId() {
        return tgId;
    }

    public void setTgId(String tgId) {
        this.tgId = tgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodDesc() {
        return goodDesc;
    }

    public void setGoodDesc(String goodDesc) {
        this.goodDesc = goodDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public String getRebateRate() {
        return rebateRate;
    }

    public void setRebateRate(String rebateRate) {
        this.rebateRate = rebateRate;
    }

    public Double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(Double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
