/*
 * One goods row in a shop-goods list. Sixteen values are public String fields, and three more are
 * kept private behind getters and setters. Numeric-looking values such as prices, counts, rates
 * and distance are all text and need parsing before use.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class ListInfoBean implements Serializable {

    public String goodId;
    public String goodName;
    public String goodPicture;
    public String shopId;
    public String singlePrice;
    public String groupPrice;
    public String groupNumber;
    public String alreadyRate;
    public String alreadyMoney;
    public String isCoupon;
    public String remainTime;
    public String quantity;
    public String isInBusiness;
    public String isIntegral;
    public String isSelect;
    public String distance;

    /**
     * These three are private, unlike the fields above, so code must reach them through the
     * accessors below.
     */
    private String totalRecord;
    private String isPickup;
    private String isInScope;



    public String getIsInScope() {
        return isInScope;
    }

    public void setIsInScope(String isInScope) {
        this.isInScope = isInScope;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }

    public String getIsPickup() {
        return isPickup;
    }

    public void setIsPickup(String isPickup) {
        this.isPickup = isPickup;
    }

}
