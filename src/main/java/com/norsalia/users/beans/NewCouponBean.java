/*
 * Holds one gift coupon as two Strings that are null until set. The amount needs parsing before
 * any arithmetic, and businessType must be compared with equals.
 */
package com.norsalia.users.beans;

/**
 * One coupon of the new-user gift; businessType "1" is takeout.
 */
public class NewCouponBean {

    private String amount;
    private String businessType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
