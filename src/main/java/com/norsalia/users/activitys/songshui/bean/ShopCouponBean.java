package com.norsalia.users.activitys.songshui.bean;

/**
 * A shop coupon usable on a water order; available "1" means it applies to this order.
 */
public class ShopCouponBean {

    private String userGetId;
    /**
     * Text flag, so compare with equals("1"). A null or any other value means the coupon does not
     * apply.
     */
    private String available;
    /**
     * A double that is 0.0 when absent. Avoid exact equality checks on sums built from it.
     */
    private double amount;

    public String getUserGetId() {
        return userGetId;
    }

    public void setUserGetId(String userGetId) {
        this.userGetId = userGetId;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
