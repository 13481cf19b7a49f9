package com.norsalia.users.beans;

/**
 * Posted when a you-xuan goods is taken out of the cart.
 */
public class YxMinusClickBean {

    private YxGoodsListBean goods;

    /**
     * Keeps the caller's goods object itself, not a copy, for receivers to read.
     */
    public YxMinusClickBean(YxGoodsListBean goods) {
        this.goods = goods;
    }

    public YxGoodsListBean getGoods() {
        return goods;
    }

    public void setGoods(YxGoodsListBean goods) {
        this.goods = goods;
    }
}
