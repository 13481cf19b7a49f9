/*
 * Wraps the membership lookup for an order in an outer result object whose nested ResultBean holds
 * six String fields, all null until set. Callers read them through getResult and parse or compare
 * them themselves.
 */
package com.norsalia.users.beans;

/**
 * The user's membership and member coupon for a shop order.
 */
public class MemberInfoResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Typed as the nested ResultBean, because inside this class the simple name refers to the
     * nested class rather than the superclass.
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
        private String hasMemberCoupon;
        private String shopCouponAmount;
        private String memberCouponAmount;
        /**
         * The field is named getId, so its accessors are getGetId and setGetId and the bean
         * property name is getId. Renaming the field or its accessors changes which key a
         * property-based mapper fills.
         */
        private String getId;
        private String activityId;

        public String getIsMember() {
            return isMember;
        }

        public void setIsMember(String isMember) {
            this.isMember = isMember;
        }

        public String getHasMemberCoupon() {
            return hasMemberCoupon;
        }

        public void setHasMemberCoupon(String hasMemberCoupon) {
            this.hasMemberCoupon = hasMemberCoupon;
        }

        public String getShopCouponAmount() {
            return shopCouponAmount;
        }

        public void setShopCouponAmount(String shopCouponAmount) {
            this.shopCouponAmount = shopCouponAmount;
        }

        public String getMemberCouponAmount() {
            return memberCouponAmount;
        }

        public void setMemberCouponAmount(String memberCouponAmount) {
            this.memberCouponAmount = memberCouponAmount;
        }

        public String getGetId() {
            return getId;
        }

        public void setGetId(String getId) {
            this.getId = getId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }
    }
}
