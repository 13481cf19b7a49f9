/*
 * Holds the membership offer as an outer result object whose result property carries a nested
 * ResultBean of plain String fields and a list of CouponsBean entries. A reader gets the outer
 * object, calls getResult, then reads the fields or walks getCoupons. Nothing here computes or
 * checks a value, and every field stays null until its setter runs.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The membership offer: prices, the member's coupons and notes.
 */
public class MemberConfigResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Inside this class the simple name ResultBean means the nested class below, not the package's
     * ResultBean that the class extends, which is why the extends clause spells out the full
     * package path.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String isMember;
        /**
         * The spelling isFisrt is part of the bean property name through getIsFisrt and
         * setIsFisrt, so a mapper that binds JSON keys to bean properties would stop filling it if
         * either accessor were renamed.
         */
        private String isFisrt;
        private String memberEndTime;
        /**
         * Amounts are kept as text, so any arithmetic or comparison needs a parse first, and the
         * caller must handle a null or non-numeric value.
         */
        private String firstAmount;
        private String monthAmount;
        private String couponAmountPerXday;
        private String couponCountPerXday;
        private String memberCouponMsg;
        private String rebatePic;
        /**
         * Null when never set, which callers must tell apart from an empty list before iterating.
         */
        private List<CouponsBean> coupons;

        public String getIsMember() {
            return isMember;
        }

        public void setIsMember(String isMember) {
            this.isMember = isMember;
        }

        public String getIsFisrt() {
            return isFisrt;
        }

        public void setIsFisrt(String isFisrt) {
            this.isFisrt = isFisrt;
        }

        public String getMemberEndTime() {
            return memberEndTime;
        }

        public void setMemberEndTime(String memberEndTime) {
            this.memberEndTime = memberEndTime;
        }

        public String getFirstAmount() {
            return firstAmount;
        }

        public void setFirstAmount(String firstAmount) {
            this.firstAmount = firstAmount;
        }

        public String getMonthAmount() {
            return monthAmount;
        }

        public void setMonthAmount(String monthAmount) {
            this.monthAmount = monthAmount;
        }

        public String getCouponAmountPerXday() {
            return couponAmountPerXday;
        }

        public void setCouponAmountPerXday(String couponAmountPerXday) {
            this.couponAmountPerXday = couponAmountPerXday;
        }

        public String getCouponCountPerXday() {
            return couponCountPerXday;
        }

        public void setCouponCountPerXday(String couponCountPerXday) {
            this.couponCountPerXday = couponCountPerXday;
        }

        public String getMemberCouponMsg() {
            return memberCouponMsg;
        }

        public void setMemberCouponMsg(String memberCouponMsg) {
            this.memberCouponMsg = memberCouponMsg;
        }

        public String getRebatePic() {
            return rebatePic;
        }

        public void setRebatePic(String rebatePic) {
            this.rebatePic = rebatePic;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponsBean> coupons) {
            this.coupons = coupons;
        }

        /**
         * One member coupon; status is its state ("1" to "4").
         */
        public static class CouponsBean {

            private String amount;
            private String value;
            /**
             * Kept as a String, so checks against the state codes must use equals rather than ==.
             */
            private String status;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
