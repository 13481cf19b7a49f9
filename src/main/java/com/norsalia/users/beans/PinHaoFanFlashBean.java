/*
 * Holds one sale row: the goods name, a picture address and a price, all kept as text, so parse
 * the price before any arithmetic.
 */
package com.norsalia.users.beans;

/**
 * One goods of the pin-hao-fan flash sale strip.
 */
public class PinHaoFanFlashBean {

    private String goodsName;
    private String goodsImg;
    private String price;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
