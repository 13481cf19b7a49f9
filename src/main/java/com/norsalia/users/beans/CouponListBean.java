/*
 * Describes the coupons usable on an order as resultcode, resultdesc and a result that holds a
 * list of Info entries. Some Info fields are public and some private, so code that reads fields
 * directly reaches only the public ones, while the accessors reach all of them. available and
 * state are ints that start at 0. So a coupon whose reply leaves out available cannot be chosen,
 * and every coupon starts unchosen.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The user's coupons usable on an order. Filled field by field through JsonHelper, so the
 * envelope and the list are public fields; state (1 = chosen) is kept on the screen, and only
 * coupons with available 1 can be chosen.
 */
public class CouponListBean {

    /**
     * Unlike the classes that extend ResultBean, this class declares its own reply code and
     * message as public fields.
     */
    public String resultcode;
    public String resultdesc;
    public Result result;

    public static class Result {

        public List<Info> list;

        public static class Info {

            /**
             * The public fields and their setters write the same storage, so a direct assignment
             * and a setter call have the same effect.
             */
            public String couponId;
            public String userGetId;
            /**
             * amount and thresholdAmount are text, so parse them before comparing. As strings,
             * "50" sorts after "100".
             */
            public String amount;
            public String thresholdAmount;
            private String couponName;
            private String startTime;
            private String endTime;
            private String timeDesc;
            private String limitPhone;
            private String limitCategory;
            /**
             * Null, not empty, when nothing was set. getUnavailableReasons returns the stored list
             * itself, so edits made through it change this coupon.
             */
            private List<String> unavailableReasons;
            public int available;
            /**
             * Nothing here ties state to available. Code that sets state to 1 must first check
             * that available is 1, or a coupon that cannot be used can be marked chosen.
             */
            public int state;

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getUserGetId() {
                return userGetId;
            }

            public void setUserGetId(String userGetId) {
                this.userGetId = userGetId;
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

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getTimeDesc() {
                return timeDesc;
            }

            public void setTimeDesc(String timeDesc) {
                this.timeDesc = timeDesc;
            }

            public String getLimitPhone() {
                return limitPhone;
            }

            public void setLimitPhone(String limitPhone) {
                this.limitPhone = limitPhone;
            }

            public String getLimitCategory() {
                return limitCategory;
            }

            public void setLimitCategory(String limitCategory) {
                this.limitCategory = limitCategory;
            }

            public List<String> getUnavailableReasons() {
                return unavailableReasons;
            }

            public void setUnavailableReasons(List<String> unavailableReasons) {
                this.unavailableReasons = unavailableReasons;
            }

            public int getAvailable() {
                return available;
            }

            public void setAvailable(int available) {
                this.available = available;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
