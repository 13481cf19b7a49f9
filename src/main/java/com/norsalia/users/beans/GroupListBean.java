/*
 * Holds one group-buy shop row: the shop's identity and logo, area and description text, figures
 * for price, score, sales, rebate and distance, two flags, and a goodInfo list of that shop's
 * tickets and set meals. All scalar values are Strings, so numbers such as distince need parsing
 * before any arithmetic or formatting. Each field reads null when the reply omits it. No member
 * reads or changes another.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * One group-buy shop of a list, with its tickets and set meals (goodInfo). Prices and scores stay
 * as the server's text; distince is in metres; flags are "1" when set.
 */
public class GroupListBean {

    private String shopId;
    private String shopName;
    private String shopLogo;
    /**
     * tradingArea and specialDesc are display text with no fixed format.
     */
    private String tradingArea;
    private String specialDesc;
    /**
     * avgPrice and avgScore are text; nothing here rounds or checks them.
     */
    private String avgPrice;
    private String avgScore;
    private String saleCount;
    /**
     * rebateRate is text, and this class fixes no unit for it.
     */
    private String rebateRate;
    /**
     * Kept as text. For example, a value "1500" stands for 1500 metres, so showing it in
     * kilometres means parsing it and dividing by 1000 to get 1.5.
     */
    private String distince;
    /**
     * Being text, a flag counts as set only when it equals "1"; null counts as unset.
     */
    private String isNew;
    private String isOpenIcbc;
    /**
     * Held by reference, and null when the reply carries no goods for the shop.
     */
    private List<GoodInfoBean> goodInfo;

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

    public String getTradingArea() {
        return tradingArea;
    }

    public void setTradingArea(String tradingArea) {
        this.tradingArea = tradingArea;
    }

    public String getSpecialDesc() {
        return specialDesc;
    }

    public void setSpecialDesc(String specialDesc) {
        this.specialDesc = specialDesc;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getRebateRate() {
        return rebateRate;
    }

    public void setRebateRate(String rebateRate) {
        this.rebateRate = rebateRate;
    }

    public String getDistince() {
        return distince;
    }

    public void setDistince(String distince) {
        this.distince = distince;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getIsOpenIcbc() {
        return isOpenIcbc;
    }

    public void setIsOpenIcbc(String isOpenIcbc) {
        this.isOpenIcbc = isOpenIcbc;
    }

    public List<GoodInfoBean> getGoodInfo() {
        return goodInfo;
    }

    public void setGoodInfo(List<GoodInfoBean> goodInfo) {
        this.goodInfo = goodInfo;
    }

    /**
     * One ticket or set meal of the shop; type tells which ("3" a set meal).
     */
    public static class GoodInfoBean {

        private String id;
        /**
         * Only "3" is named above; this class defines no other codes.
         */
        private String type;
        private String picture;
        /**
         * price and faceValue are separate texts; nothing here computes the gap between them.
         */
        private String price;
        private String faceValue;
        /**
         * Free text, kept as received.
         */
        private String desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getFaceValue() {
            return faceValue;
        }

        public void setFaceValue(String faceValue) {
            this.faceValue = faceValue;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
