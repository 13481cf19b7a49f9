package com.norsalia.users.beans;

/**
 * The delivery fee of an order after its address changed.
 */
public class ChangeFreightResult {

    /**
     * Text, not a number; parse it before adding it to an order total.
     */
    private String freight;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
