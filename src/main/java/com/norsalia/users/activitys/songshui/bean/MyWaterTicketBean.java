/*
 * A plain holder for one water ticket order, with a getter and setter for each field, all strings,
 * and no parsing or checks. Status, quantities, amounts and the remaining payment time all stay
 * text, so any countdown or comparison must parse them first.
 */
package com.norsalia.users.activitys.songshui.bean;

/**
 * One water ticket order of the user. status "1" is waiting for payment, with remainPayTime seconds
 * left; toGiveUserId is set once the ticket was given to a friend.
 */
public class MyWaterTicketBean {

    private String orderId;
    private String orderCode;
    private String ticketId;
    private String ticketName;
    private String picture;
    private String shopId;
    private String shopName;
    private String readyUseQty;
    private String totalAmount;
    /**
     * Compare with "1".equals(...), which is false for null, so a missing status never counts as
     * waiting for payment.
     */
    private String status;
    /**
     * Null or empty means the ticket has not been given away.
     */
    private String toGiveUserId;
    /**
     * Only meaningful while status is "1"; it is seconds as text, e.g. "90" is a minute and a
     * half.
     */
    private String remainPayTime;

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

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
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

    public String getReadyUseQty() {
        return readyUseQty;
    }

    public void setReadyUseQty(String readyUseQty) {
        this.readyUseQty = readyUseQty;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToGiveUserId() {
        return toGiveUserId;
    }

    public void setToGiveUserId(String toGiveUserId) {
        this.toGiveUserId = toGiveUserId;
    }

    public String getRemainPayTime() {
        return remainPayTime;
    }

    public void setRemainPayTime(String remainPayTime) {
        this.remainPayTime = remainPayTime;
    }
}
