/*
 * A plain data holder with a getter and setter for each field and no checks or conversions. Null
 * stays null, and numbers such as price, freight, distance or sale counts stay text until a reader
 * parses them. Because getItemType returns a constant, every bean maps to the same row type in a
 * multi-type adapter.
 */
package com.norsalia.users.activitys.pinhaofan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One goods card of the pin-hao-fan list; every value stays as the server's text, and the adapter
 * formats freight, distance (metres) and sale time itself. It has one row layout, type 0.
 */
public class PinHaoFanGoodsBean implements MultiItemEntity {

    private String goodsId;
    private String name;
    private String picture;
    private String price;
    private String selfPrice;
    private String score;
    private String buyLimit;
    private String shopName;
    private String freight;
    /**
     * Kept as text; a reader that shows kilometres must parse it first, e.g. "1500" becomes 1.5
     * km.
     */
    private String distance;
    private String saleNumber;
    /** "1" means on sale all day, whatever saleWeek and saleHours say. */
    private String isFulltime;
    /**
     * Only matters when isFulltime is not "1"; both fields stay raw text for the adapter to
     * format.
     */
    private String saleWeek;
    private String saleHours;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSelfPrice() {
        return selfPrice;
    }

    public void setSelfPrice(String selfPrice) {
        this.selfPrice = selfPrice;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(String buyLimit) {
        this.buyLimit = buyLimit;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public String getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(String saleNumber) {
        this.saleNumber = saleNumber;
    }

    public String getIsFulltime() {
        return isFulltime;
    }

    public void setIsFulltime(String isFulltime) {
        this.isFulltime = isFulltime;
    }

    public String getSaleWeek() {
        return saleWeek;
    }

    public void setSaleWeek(String saleWeek) {
        this.saleWeek = saleWeek;
    }

    public String getSaleHours() {
        return saleHours;
    }

    public void setSaleHours(String saleHours) {
        this.saleHours = saleHours;
    }

    /**
     * The value is fixed rather than stored, so an adapter built on MultiItemEntity must register
     * a layout for type 0, or no card can be bound.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
