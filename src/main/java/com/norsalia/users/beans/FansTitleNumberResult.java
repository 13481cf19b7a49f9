/*
 * Holds a fans summary response: a result code and description pair plus a TitleNumBean whose fan
 * count and two income figures are all kept as strings.
 */
package com.norsalia.users.beans;

public class FansTitleNumberResult extends ResultBean {

    /**
     * Private to this class and reached only through the accessors below.
     */
    private String resultCode;
    private String resultDesc;
    private TitleNumBean result;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public TitleNumBean getResult() {
        return result;
    }

    public void setResult(TitleNumBean result) {
        this.result = result;
    }

    public static class TitleNumBean {

        /**
         * Unlike FansListResult, the fan count here is a String. Numeric use needs parsing by the
         * caller, and an unset value stays null.
         */
        private String myFansCount;
        private String unsettledIncome;
        private String settledIncome;

        public String getMyFansCount() {
            return myFansCount;
        }

        public void setMyFansCount(String myFansCount) {
            this.myFansCount = myFansCount;
        }

        public String getUnsettledIncome() {
            return unsettledIncome;
        }

        public void setUnsettledIncome(String unsettledIncome) {
            this.unsettledIncome = unsettledIncome;
        }

        public String getSettledIncome() {
            return settledIncome;
        }

        public void setSettledIncome(String settledIncome) {
            this.settledIncome = settledIncome;
        }
    }
}
