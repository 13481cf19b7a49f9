/*
 * Holds one goods line of a review: its ids, its name and a like flag, all as text as received.
 */
package com.norsalia.users.beans;

/**
 * One goods line of a review; isLick "1" when the user liked it.
 */
public class GoodBean {

    private String goodsId;
    private String detailId;
    private String goodsName;
    /**
     * Being text, the flag is tested by string comparison, and it is null when the reply omits it.
     */
    private String isLick;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIsLick() {
        return isLick;
    }

    public void setIsLick(String isLick) {
        this.isLick = isLick;
    }
}
