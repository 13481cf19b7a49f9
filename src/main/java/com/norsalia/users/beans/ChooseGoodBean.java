package com.norsalia.users.beans;

/**
 * One goods line of a refund request as sent to the server.
 */
public class ChooseGoodBean {

    private String detailsId;
    /**
     * Stays 0 if never set, so set it on every line that is sent.
     */
    private int quantity;

    public String getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(String detailsId) {
        this.detailsId = detailsId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
