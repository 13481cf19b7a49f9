package com.norsalia.users.interfaces;

import com.norsalia.users.beans.GoodsBean;

/**
 * Clicks on a goods row of a shop's menu: the row itself, its spec button and its cart
 * add/minus buttons.
 */
public interface OnGoodsClickListener {

    /**
     * All four callbacks carry the row's goods and its isRight flag.
     */
    void onGoodsClick(GoodsBean goods, boolean isRight);

    void onChooseSpecClick(GoodsBean goods, boolean isRight);

    void onAddClick(GoodsBean goods, boolean isRight);

    void onMinusClick(GoodsBean goods, boolean isRight);
}
