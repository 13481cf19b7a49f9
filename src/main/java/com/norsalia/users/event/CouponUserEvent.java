package com.norsalia.users.event;

/**
 * Posted when the user taps "use" on a received coupon. A coupon type of "1" is a platform
 * coupon routed by business type; any other type opens the issuing shop.
 */
public class CouponUserEvent {

    /**
     * A string that may be null, so compare it with "1".equals(...).
     */
    private String couponType;
    /**
     * An int here, while the coupon beans carry businessType as a string; convert it before
     * posting.
     */
    private int businessType;
    private String shopId;

    public CouponUserEvent(String couponType, int businessType, String shopId) {
        this.couponType = couponType;
        this.businessType = businessType;
        this.shopId = shopId;
    }

    public String getCouponType() {
        return couponType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getShopId() {
        return shopId;
    }
}
