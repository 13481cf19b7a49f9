/*
 * Shared constants for cart item types, recommend flags, the number-or-spec display mode and the
 * source screen, plus a decrement that stops at zero.
 */
package com.norsalia.users.base;

public class ShopCarUtils {

    public static final String TYPE_HOT_SALE = "0", TYPE_MUST_BUY = "1", TYPE_BOUGHT = "2", TYPE_DISCOUNT = "-1";

    public static final int NOT_RECOMMEND = 0, RECOMMEND = 1;


    public static final int SHOW_NUMBER = 0,SHOW_SPEC = 1;

    public static final int FROM_GOODS_LIST = 1;
    public static final int FROM_SHOP_CAR_LIST = 2;

    /**
     * Subtracts one and floors the result at zero: 3 gives 2, and both 1 and 0 give 0.
     */
    public static int minusOne(int number) {
        int result = number - 1;
        return result < 0 ? 0 : result;
    }
}
