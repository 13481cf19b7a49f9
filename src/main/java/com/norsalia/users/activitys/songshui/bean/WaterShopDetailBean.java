package com.norsalia.users.activitys.songshui.bean;

/**
 * The water shop facts the order screen needs; businessHours is the shop's opening-hours text.
 */
public class WaterShopDetailBean {

    private String shopName;
    /**
     * Free text, not parsed into times. No open-or-closed check can use it directly.
     */
    private String businessHours;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }
}
