package com.norsalia.users.beans;

/**
 * The rider of an errand order.
 */
public class RiderInfoResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Null until set. Check resultcode before reaching into it.
     */
    private RiderInfo result;

    public RiderInfo getResult() {
        return result;
    }

    public void setResult(RiderInfo result) {
        this.result = result;
    }
}
