package com.norsalia.users.beans;

/**
 * The reply to publishing a post; isSquaresayAudit "1" when the post waits for review.
 */
public class PublicResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The flag is text. "1".equals(isSquaresayAudit) reads a missing flag as false without a
         * separate null check.
         */
        private String isSquaresayAudit;

        public String getIsSquaresayAudit() {
            return isSquaresayAudit;
        }

        public void setIsSquaresayAudit(String isSquaresayAudit) {
            this.isSquaresayAudit = isSquaresayAudit;
        }
    }
}
