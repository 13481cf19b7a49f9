package com.norsalia.users.beans;

/**
 * How many coupons the user can use on a group-buy order.
 */
public class UseCashNumBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Null until set, so check it before reading anything from it.
     */
    private AvailableCouponCount result;

    public AvailableCouponCount getResult() {
        return result;
    }

    public void setResult(AvailableCouponCount result) {
        this.result = result;
    }
}
