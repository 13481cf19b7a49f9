package com.norsalia.users.beans.purses;

/**
 * The user's electronic wallet: its balance (the key is spelt "banance") and the bank card it is
 * opened with (empty when no wallet was opened).
 */
public class EPursesUserBalanceBean extends com.norsalia.users.beans.ResultBean {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        /**
         * Named banance to match the reply key; renaming the field or its accessors breaks the
         * mapping.
         */
        private String banance;
        /**
         * Empty when no wallet was opened, so test for empty as well as null.
         */
        private String icbcCard;

        public String getBanance() {
            return banance;
        }

        public void setBanance(String banance) {
            this.banance = banance;
        }

        public String getIcbcCard() {
            return icbcCard;
        }

        public void setIcbcCard(String icbcCard) {
            this.icbcCard = icbcCard;
        }
    }
}
