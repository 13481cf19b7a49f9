/*
 * Holds one set meal as flat string fields with getter and setter pairs and no logic.
 */
package com.norsalia.users.beans;

/**
 * One set meal of a group-buy shop. isBeforehand "1" means it must be booked ahead.
 */
public class CashMealBean {

    private String goodsName;
    private String pic;
    /**
     * price and oldPrice are both strings, so any saving must be computed by the caller after
     * parsing. For example, an oldPrice of 30.00 and a price of 22.50 give a saving of 7.50.
     */
    private String price;
    private String oldPrice;
    private String specialDesc;
    /**
     * isBeforehand is a flag string to compare with equals, and saleNumber is likewise text, not a
     * number.
     */
    private String isBeforehand;
    private String saleNumber;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public String getSpecialDesc() {
        return specialDesc;
    }

    public void setSpecialDesc(String specialDesc) {
        this.specialDesc = specialDesc;
    }

    public String getIsBeforehand() {
        return isBeforehand;
    }

    public void setIsBeforehand(String isBeforehand) {
        this.isBeforehand = isBeforehand;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(String saleNumber) {
        this.saleNumber = saleNumber;
    }
}
