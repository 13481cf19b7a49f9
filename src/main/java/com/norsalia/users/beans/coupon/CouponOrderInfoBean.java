/*
 * Holds the result of creating a coupon-shop order: the order id, the shop name and the amount to
 * pay, all as strings, inside one Result that stays null until it is set.
 */
package com.norsalia.users.beans.coupon;

/**
 * The coupon-shop order just created, before payment.
 */
public class CouponOrderInfoBean extends com.norsalia.users.beans.ResultBean {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        private String orderId;
        private String shopName;
        /**
         * The amount stays text, so it can be shown directly or parsed before it is used in a
         * payment.
         */
        private String actualAmount;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }
    }
}
