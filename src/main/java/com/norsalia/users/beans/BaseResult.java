/*
 * Response that extends the shared base with a rates payload: a rebate rate, two first-user rates
 * and a paid-user flag, all strings returned as received.
 */
package com.norsalia.users.beans;

public class BaseResult extends ResultBean {

    /**
     * Null until setResult or deserialization fills it.
     */
    private BaseResultBean result;

    public BaseResultBean getResult() {
        return result;
    }

    public void setResult(BaseResultBean result) {
        this.result = result;
    }

    public static class BaseResultBean {

        /**
         * The rates are unparsed strings; callers must parse them and handle null or malformed
         * values themselves.
         */
        private String rebateRate;
        private String firstUserRate;
        private String firstFirstUserRate;
        private String isPayed;//是否付费用户

        public String getFirstFirstUserRate() {
            return firstFirstUserRate;
        }

        public void setFirstFirstUserRate(String firstFirstUserRate) {
            this.firstFirstUserRate = firstFirstUserRate;
        }

        public String getFirstUserRate() {
            return firstUserRate;
        }

        public void setFirstUserRate(String firstUserRate) {
            this.firstUserRate = firstUserRate;
        }

        public String getRebateRate() {
            return rebateRate;
        }

        public void setRebateRate(String rebateRate) {
            this.rebateRate = rebateRate;
        }

        public String getIsPayed() {
            return isPayed;
        }

        public void setIsPayed(String isPayed) {
            this.isPayed = isPayed;
        }
    }
}
