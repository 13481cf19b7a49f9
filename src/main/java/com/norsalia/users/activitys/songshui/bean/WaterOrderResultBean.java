package com.norsalia.users.activitys.songshui.bean;

/**
 * The answer to placing a water order: the new order's id.
 */
public class WaterOrderResultBean {

    /**
     * Stays null until set. Check it before using it to open anything.
     */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
