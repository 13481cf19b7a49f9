/*
 * Extends the outer com.norsalia.users.beans.ResultBean while also nesting its own static
 * ResultBean for the payload. Inside this file the simple name ResultBean therefore means the
 * nested class, which is why the superclass has to be written fully qualified. Both nested values
 * are kept as text.
 */
package com.norsalia.users.beans;

public class ConditionResultBean extends com.norsalia.users.beans.ResultBean {
    /**
     * result : {"workYears":"1","monthlyPay":"3"}
     */

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * workYears : 1
         * monthlyPay : 3
         */

        private String workYears;
        private String monthlyPay;

        public String getWorkYears() {
            return workYears;
        }

        public void setWorkYears(String workYears) {
            this.workYears = workYears;
        }

        public String getMonthlyPay() {
            return monthlyPay;
        }

        public void setMonthlyPay(String monthlyPay) {
            this.monthlyPay = monthlyPay;
        }
    }
}
