/*
 * Wraps the user's wallet balances under the shared response fields; the nested result holds two
 * amounts as text.
 */
package com.norsalia.users.beans;

/**
 * The user's wallet balances usable on a payment.
 */
public class UseBalanceBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * purseAmount and toUpBalance are Strings that are null when absent, so parse them before
         * comparing either with a payment total.
         */
        private String purseAmount;
        private String toUpBalance;

        public String getPurseAmount() {
            return purseAmount;
        }

        public void setPurseAmount(String purseAmount) {
            this.purseAmount = purseAmount;
        }

        public String getToUpBalance() {
            return toUpBalance;
        }

        public void setToUpBalance(String toUpBalance) {
            this.toUpBalance = toUpBalance;
        }
    }
}
