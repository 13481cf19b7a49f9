/*
 * Carries the coupon returned after an order is paid: the base reply plus a nested ResultBean with
 * the coupon's name, face amount, spend threshold and expiry, all as text.
 */
package com.norsalia.users.beans;

/**
 * The coupon given back after paying an order.
 */
public class OrderReturnResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String name;
        /**
         * amount and thresholdAmount are strings, so parse them before comparing; as text, "10"
         * sorts before "9".
         */
        private String amount;
        private String thresholdAmount;
        private String endTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getThresholdAmount() {
            return thresholdAmount;
        }

        public void setThresholdAmount(String thresholdAmount) {
            this.thresholdAmount = thresholdAmount;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
