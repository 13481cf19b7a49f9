/*
 * Carries a comment count for one shop and business type. All three fields are final and set once
 * by the constructor, so an instance never changes after it is built.
 */
package com.norsalia.users.event;

public class ShopCommentCountEvent {
    private final String shopId;
    private final int businessType;
    private final int count;

    public ShopCommentCountEvent(String shopId, int businessType, int count) {
        this.shopId = shopId;
        this.businessType = businessType;
        this.count = count;
    }

    public String getShopId() {
        return shopId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public int getCount() {
        return count;
    }
}
