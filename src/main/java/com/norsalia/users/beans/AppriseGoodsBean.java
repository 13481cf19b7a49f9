/*
 * Serializable pair of a goods name and its description with plain accessors.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class AppriseGoodsBean implements Serializable {

    private String descr;
    private String goodsName;

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
