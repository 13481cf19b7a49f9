/*
 * Response wrapper that adds an account earnings payload to the shared result base. Every amount
 * is kept as the string received, with plain accessors and no parsing or checks.
 */
package com.norsalia.users.beans;

public class AccountInfoResult extends ResultBean {

    /**
     * Null until setResult or deserialization fills it.
     */
    private AccountInfoBean result;

    public AccountInfoBean getResult() {
        return result;
    }

    public void setResult(AccountInfoBean result) {
        this.result = result;
    }

    public static class AccountInfoBean {

        private String amount;//总收益
        private String balance;//可提现
        /**
         * Amounts without a note, such as extracting, readySettle and allMake, are raw strings as
         * well, so any arithmetic must parse them first.
         */
        private String extracting;
        private String readySettle;
        private String allExtract;//累计提现金额
        private String allMake;
        /**
         * The minimum withdrawal amount as received; nothing in this class compares it with
         * balance or localAmount.
         */
        private String userMinDrawmoney;

        /**
         * Kept separately from balance; neither value is derived from the other here.
         */
        private String localAmount;//当前可提现


        public String getLocalAmount() {
            return localAmount;
        }

        public void setLocalAmount(String localAmount) {
            this.localAmount = localAmount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getExtracting() {
            return extracting;
        }

        public void setExtracting(String extracting) {
            this.extracting = extracting;
        }

        public String getReadySettle() {
            return readySettle;
        }

        public void setReadySettle(String readySettle) {
            this.readySettle = readySettle;
        }

        public String getAllExtract() {
            return allExtract;
        }

        public void setAllExtract(String allExtract) {
            this.allExtract = allExtract;
        }

        public String getUserMinDrawmoney() {
            return userMinDrawmoney;
        }

        public void setUserMinDrawmoney(String userMinDrawmoney) {
            this.userMinDrawmoney = userMinDrawmoney;
        }

        public String getAllMake() {
            return allMake;
        }

        public void setAllMake(String allMake) {
            this.allMake = allMake;
        }
    }
}
