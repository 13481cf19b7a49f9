/*
 * Holds a signed payment order as returned inside the shared response wrapper. The outer class
 * adds one result field to the fields it inherits. The nested ResultBean carries the order id and
 * the payment strings a client hands to Alipay or WeChat. Every value is a String kept exactly as
 * received, and any key the reply lacks stays null.
 */
package com.norsalia.users.beans;

/**
 * The signed payment order: payId, the Alipay order text (sign), and the WeChat pay request
 * fields.
 */
public class SignResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Inside this class the simple name ResultBean means the nested class below, not the
     * superclass written in full on the extends clause, so this field and its accessors use the
     * nested type.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String payId;
        private String sign;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String wxPackage;

        public String getPayId() {
            return payId;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getWxPackage() {
            return wxPackage;
        }

        public void setWxPackage(String wxPackage) {
            this.wxPackage = wxPackage;
        }
    }
}
