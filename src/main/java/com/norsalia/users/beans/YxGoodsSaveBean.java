package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * One you-xuan cart line as stored in the local database (the column "goodsPirce" keeps its
 * spelling); handed to the order screen in a Serializable list.
 */
public class YxGoodsSaveBean implements Serializable {

    /**
     * As an element of a Serializable list, every field added here must be serializable too. num
     * is text, so parse it before doing arithmetic on it.
     */
    private String goodsId;
    /**
     * An absent goodsType leaves 0.
     */
    private int goodsType;
    private String num;
    /**
     * Renaming this field loses lines already stored under the old column name.
     */
    private String goodsPirce;
    private String goodsOriginalPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGoodsPirce() {
        return goodsPirce;
    }

    public void setGoodsPirce(String goodsPirce) {
        this.goodsPirce = goodsPirce;
    }

    public String getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    public void setGoodsOriginalPrice(String goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
    }
}
