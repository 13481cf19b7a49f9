/*
 * Holds a group apply response: the inherited result part plus a RefundAmountBean with a single
 * refund amount string.
 */
package com.norsalia.users.beans;

public class GroupApplyResult extends ResultBean {
    private RefundAmountBean result;

    public RefundAmountBean getResult() {
        return result;
    }

    public void setResult(RefundAmountBean result) {
        this.result = result;
    }

    /**
     * Static nested class. The amount stays unparsed text and is null if never set.
     */
    public static class RefundAmountBean {
        private String refundAmount;

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }
    }
}
