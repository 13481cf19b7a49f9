/*
 * Carries a refund's detail: the base reply plus a RefundDetailBean with status, amount, cause,
 * description, request and completion times, refusal reason and time, and a service phone, all as
 * text. The nested type is not named ResultBean, so that simple name here still refers to the
 * base.
 */
package com.norsalia.users.beans;

/**
 * The refund of a takeout order: its state, amounts, reasons and times.
 */
public class RefundDetailResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Null until set, so check getResult() before reading any refund field.
     */
    private RefundDetailBean result;

    public RefundDetailBean getResult() {
        return result;
    }

    public void setResult(RefundDetailBean result) {
        this.result = result;
    }

    public static class RefundDetailBean {

        /**
         * A status code kept as a string: compare it with equals, with the literal on the left so
         * a null status gives false.
         */
        private String refundStatus;
        private String refundAmount;
        private String refundCause;
        private String refundDesc;
        private String refundTime;
        /**
         * The request time and the completion time are stored separately, so one can be present
         * while the other is null or empty.
         */
        private String refundCmplTime;
        /**
         * The refusal fields sit flat beside the completion fields rather than in a sub-object, so
         * each one needs its own null check.
         */
        private String refuseReason;
        private String refuseTime;
        /**
         * Kept as text, so a leading zero or a plus sign in the number survives unchanged.
         */
        private String serviceTel;

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getRefundCause() {
            return refundCause;
        }

        public void setRefundCause(String refundCause) {
            this.refundCause = refundCause;
        }

        public String getRefundDesc() {
            return refundDesc;
        }

        public void setRefundDesc(String refundDesc) {
            this.refundDesc = refundDesc;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getRefundCmplTime() {
            return refundCmplTime;
        }

        public void setRefundCmplTime(String refundCmplTime) {
            this.refundCmplTime = refundCmplTime;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public String getRefuseTime() {
            return refuseTime;
        }

        public void setRefuseTime(String refuseTime) {
            this.refuseTime = refuseTime;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }
    }
}
