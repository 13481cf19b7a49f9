package com.norsalia.users.beans;

/**
 * Posted when a you-xuan goods is added to the cart.
 */
public class YxAddClickBean {

    /**
     * The constructor keeps the caller's object, not a copy, so a receiver that changes it also
     * changes the sender's bean.
     */
    private YxGoodsListBean goods;

    public YxAddClickBean(YxGoodsListBean goods) {
        this.goods = goods;
    }

    public YxGoodsListBean getGoods() {
        return goods;
    }

    public void setGoods(YxGoodsListBean goods) {
        this.goods = goods;
    }
}
