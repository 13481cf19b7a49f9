package com.norsalia.users.beans;

import java.util.List;

/**
 * The coupons usable on an order.
 */
public class AvailableCouponList {

    /**
     * Unlike most results here there is no result wrapper; list stays null until set.
     */
    private List<UserCouponBo> list;

    public List<UserCouponBo> getList() {
        return list;
    }

    public void setList(List<UserCouponBo> list) {
        this.list = list;
    }
}
