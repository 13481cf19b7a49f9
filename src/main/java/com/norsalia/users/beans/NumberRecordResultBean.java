/*
 * Wraps the invitation record in a nested ResultBean of String fields plus a list of
 * NumberRecordBean entries. Both reward amounts are stored side by side, and the reader picks
 * fixedRebate or linearRebate by testing rebateType. This class neither picks nor computes
 * anything, and every field stays null until set.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The user's invitation record: how many friends joined, the reward rule (rebateType "1" a fixed
 * reward, else one per month), the coupon offer and the invited friends.
 */
public class NumberRecordResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A count kept as text, so it may not match the size of inviteRecodeList and must be
         * parsed before any arithmetic.
         */
        private String inviteCount;
        private String rebateAmounts;
        /**
         * A String, so the fixed-reward test must use equals rather than ==.
         */
        private String rebateType;
        private String fixedRebate;
        private String linearRebate;
        /**
         * The name is kept as written because the accessors carry it into the bean property name.
         * The amount and the count are separate Strings and need parsing before they can be
         * combined.
         */
        private String couponAmountPerXday;
        private String couponCountPerXday;
        private String phone;
        private String sendUserId;
        /**
         * NumberRecordBean declares no fields, so an entry carries no data and only the list's
         * size tells anything. The property name inviteRecodeList keeps this spelling.
         */
        private List<NumberRecordBean> inviteRecodeList;

        public String getInviteCount() {
            return inviteCount;
        }

        public void setInviteCount(String inviteCount) {
            this.inviteCount = inviteCount;
        }

        public String getRebateAmounts() {
            return rebateAmounts;
        }

        public void setRebateAmounts(String rebateAmounts) {
            this.rebateAmounts = rebateAmounts;
        }

        public String getRebateType() {
            return rebateType;
        }

        public void setRebateType(String rebateType) {
            this.rebateType = rebateType;
        }

        public String getFixedRebate() {
            return fixedRebate;
        }

        public void setFixedRebate(String fixedRebate) {
            this.fixedRebate = fixedRebate;
        }

        public String getLinearRebate() {
            return linearRebate;
        }

        public void setLinearRebate(String linearRebate) {
            this.linearRebate = linearRebate;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSendUserId() {
            return sendUserId;
        }

        public void setSendUserId(String sendUserId) {
            this.sendUserId = sendUserId;
        }

        public List<NumberRecordBean> getInviteRecodeList() {
            return inviteRecodeList;
        }

        public void setInviteRecodeList(List<NumberRecordBean> inviteRecodeList) {
            this.inviteRecodeList = inviteRecodeList;
        }
    }
}
