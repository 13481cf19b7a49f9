/*
 * Bundles what a group-buy order confirmation needs: the buy type, the chosen SKU id and
 * description, the SKU price as a String, an open flag and a quantity. The constructor sets every
 * field, and each field also has a getter and a setter.
 */
package com.norsalia.users.event;

import com.norsalia.users.beans.enumbeens.PinTuanBuyType;

public class PinTuanSureOrderEvent {
    private PinTuanBuyType buyType;
    private String choosedSkuStrs;
    private String skuPrice;
    private boolean isOpen = false;
    private String skuId;
    private int goodsNumber = 1;

    /**
     * skuId comes second here, before choosedSkuStrs, which differs from the field order. Both are
     * Strings, so swapped arguments still compile, and callers must follow this order.
     */
    public PinTuanSureOrderEvent(PinTuanBuyType buyType, String skuId, String choosedSkuStrs, String skuPrice, boolean isOpen, int goodsNumber) {
        this.buyType = buyType;
        this.choosedSkuStrs = choosedSkuStrs;
        this.isOpen = isOpen;
        this.skuPrice = skuPrice;
        this.goodsNumber = goodsNumber;
        this.skuId = skuId;
    }

    public PinTuanBuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(PinTuanBuyType buyType) {
        this.buyType = buyType;
    }

    public String getChoosedSkuStrs() {
        return choosedSkuStrs;
    }

    public void setChoosedSkuStrs(String choosedSkuStrs) {
        this.choosedSkuStrs = choosedSkuStrs;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }
}
