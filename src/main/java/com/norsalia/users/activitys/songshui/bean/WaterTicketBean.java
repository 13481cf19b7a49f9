/*
 * Holds one water ticket as the server sends it, plus a selected flag that the app sets itself.
 * Plain getters and setters and the default constructor let the object be turned into JSON and
 * back. A picker screen can therefore send its chosen flags to the order screen inside that text.
 */
package com.norsalia.users.activitys.songshui.bean;

/**
 * A water ticket the user can spend on an order; waterGoodsIds lists the goods it covers
 * (comma separated). selected is local, carried as JSON between the order and picker screens.
 */
public class WaterTicketBean {

    private String ticketId;
    private String orderId;
    private String ticketName;
    private String description;
    private String picture;
    private String shopName;
    /**
     * To test whether a ticket covers a goods id, split this string on commas and compare whole
     * entries. A substring test would wrongly find "1" inside "12".
     */
    private String waterGoodsIds;
    private String waterGoodsNames;
    /**
     * readyUseQty is text while remaining is an int. Comparing the two needs readyUseQty parsed
     * first.
     */
    private String readyUseQty;
    /**
     * remaining stays 0 when the JSON lacks the key.
     */
    private int remaining;
    /**
     * selected is false by default and for JSON without this key, so freshly loaded tickets start
     * unselected.
     */
    private boolean selected;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getWaterGoodsIds() {
        return waterGoodsIds;
    }

    public void setWaterGoodsIds(String waterGoodsIds) {
        this.waterGoodsIds = waterGoodsIds;
    }

    public String getWaterGoodsNames() {
        return waterGoodsNames;
    }

    public void setWaterGoodsNames(String waterGoodsNames) {
        this.waterGoodsNames = waterGoodsNames;
    }

    public String getReadyUseQty() {
        return readyUseQty;
    }

    public void setReadyUseQty(String readyUseQty) {
        this.readyUseQty = readyUseQty;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
