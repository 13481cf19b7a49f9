/*
 * Holds the shop header and the order lines of one water order, taken from the detail response.
 * The shop fields are plain text. The lines come back from getItem as the same list that was
 * passed to setItem.
 */
package com.norsalia.users.activitys.songshui.bean;

import java.util.List;

/**
 * The part of a water order's detail that the review screen shows.
 */
public class WaterOrderDetailBean {

    private String shopId;
    private String shopName;
    private String shopLogo;
    /**
     * dispatchMode and selectTime stay as the server's text. This class gives them no meaning and
     * does no checking.
     */
    private String dispatchMode;
    private String selectTime;
    /**
     * item holds one WaterOrderItemBean per order line. It is null until setItem runs, so loops
     * over getItem need a null check.
     */
    private List<WaterOrderItemBean> item;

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

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getDispatchMode() {
        return dispatchMode;
    }

    public void setDispatchMode(String dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }

    public List<WaterOrderItemBean> getItem() {
        return item;
    }

    public void setItem(List<WaterOrderItemBean> item) {
        this.item = item;
    }
}
