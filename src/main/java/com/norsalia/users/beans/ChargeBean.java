/*
 * One top-up row held as two strings with getters and setters. amount and chargeTime are stored
 * unparsed, so sums or sorting need conversion first.
 */
package com.norsalia.users.beans;

/**
 * One top-up of the user's balance.
 */
public class ChargeBean {

    private String chargeTime;
    private String amount;

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
