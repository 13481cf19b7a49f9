/*
 * Holds one order message as eleven String fields with no logic. Every value is null until set,
 * and the amounts and counts need parsing before any arithmetic.
 */
package com.norsalia.users.beans;

/**
 * One order message; goodsType "1" is a set meal.
 */
public class OrderHelpBean {

    private String title;
    private String sendTime;
    private String orderCode;
    private String shopType;
    private String shopName;
    private String shopLogo;
    /**
     * This field uses the goods prefix while the next three use good, so for a property-based
     * mapper to fill them, the JSON keys must match each accessor's exact spelling.
     */
    private String goodsType;
    private String goodName;
    private String goodPic;
    /**
     * Text, not a number, so it must be parsed before counts can be summed or compared.
     */
    private String goodCount;
    /**
     * Kept as text as received, so displaying it needs no conversion, but totalling or comparing
     * amounts needs a parse and a null guard.
     */
    private String totalAmount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodPic() {
        return goodPic;
    }

    public void setGoodPic(String goodPic) {
        this.goodPic = goodPic;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
