/*
 * Holds one goods line offered for refund: detail id, name, spec and refund price as text, plus
 * the bought quantity and the count chosen for return.
 */
package com.norsalia.users.beans;

/**
 * One refundable goods line of an order; chooseNum is how many of quantity the user returns.
 */
public class RefundBean {

    private String detailsId;
    private String goodsName;
    private String spec;
    private String goodsRefundPrice;
    private int quantity;
    /**
     * Starts at 0. The setter stores any int, so keeping chooseNum within 0..quantity (for example
     * 0..3 when quantity is 3) is left to the code that calls it.
     */
    private int chooseNum;

    public String getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(String detailsId) {
        this.detailsId = detailsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getGoodsRefundPrice() {
        return goodsRefundPrice;
    }

    public void setGoodsRefundPrice(String goodsRefundPrice) {
        this.goodsRefundPrice = goodsRefundPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }
}
