/*
 * Holds one water shop row for the home list and the search results, with every value kept as a
 * server String. It implements the BaseRecyclerViewAdapterHelper MultiItemEntity interface, so a
 * multi-type adapter asks each row for its view type through getItemType. That type is always 0
 * here. An adapter that maps types to layouts therefore needs a layout registered for 0.
 */
package com.norsalia.users.activitys.songshui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One water shop in the home list and the search results; distance is in metres. It has one row
 * layout, type 0.
 */
public class WaterShopListBean implements MultiItemEntity {

    private String shopId;
    private String shopName;
    private String shopLogo;
    private String score;
    private String saleNumber;
    /**
     * startPrice and freight are text. A check against a cart total has to parse them first.
     */
    private String startPrice;
    private String freight;
    /**
     * The distance is metres as text, so a kilometre label must parse it and divide by 1000. For
     * example, "1500" becomes 1.5 km.
     */
    private String distance;
    private String couponCount;
    private String ticketCount;
    /** "1" means the platform delivers. */
    private String dispatchMode;
    /**
     * businessStatus and isInBusiness are separate server flags. This class does not combine them,
     * so the caller decides which one marks the shop as open.
     */
    private String businessStatus;
    private String isInBusiness;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(String saleNumber) {
        this.saleNumber = saleNumber;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public String getDispatchMode() {
        return dispatchMode;
    }

    public void setDispatchMode(String dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getIsInBusiness() {
        return isInBusiness;
    }

    public void setIsInBusiness(String isInBusiness) {
        this.isInBusiness = isInBusiness;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
