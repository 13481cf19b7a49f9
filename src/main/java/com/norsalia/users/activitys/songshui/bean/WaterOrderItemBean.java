/*
 * Holds one order line: the goods id, the line's own detailOrderId, and the goods name to show,
 * all as server Strings.
 */
package com.norsalia.users.activitys.songshui.bean;

/**
 * One line of a water order.
 */
public class WaterOrderItemBean {

    private String goodsId;
    private String detailOrderId;
    private String goodsName;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDetailOrderId() {
        return detailOrderId;
    }

    public void setDetailOrderId(String detailOrderId) {
        this.detailOrderId = detailOrderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
