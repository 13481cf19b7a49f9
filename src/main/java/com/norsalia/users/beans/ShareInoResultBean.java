/*
 * Extends the package's ResultBean with one result object describing an invitation offer. It holds
 * texts for what each side gets, two values, an id, a background colour, a banner, and the wording
 * and amount for the coupon on each side. All fields are strings with plain getters and setters.
 */
package com.norsalia.users.beans;

public class ShareInoResultBean extends com.norsalia.users.beans.ResultBean{

    /**
     * Typed as the nested class below. Within this class the simple name ResultBean means the
     * nested type, so the superclass is written with its full package name.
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
         * descGet : 首次下单可获20元优惠券
         * descSend : 成功邀10人，即可获赠100元话费
         * value : 12
         * bValue : 10
         * ingId : 221466980598785
         * backColor : FF5D5D
         * couponWordsSend : 赠话费10元
         * couponAmountSend : 10
         * couponWordsGet : 领优惠券
         * couponAmountGet : 328
         */

        private String descGet;
        private String descSend;
        /**
         * value and bValue are separate strings; nothing here relates one to the other or turns
         * them into numbers.
         */
        private String value;
        private String bValue;
        private String ingId;
        private String backColor;
        private String banner;
        private String couponWordsSend;
        private String couponAmountSend;
        private String couponWordsGet;
        /**
         * Amounts are held as text, like couponAmountSend, so callers have to parse them before
         * comparing or adding.
         */
        private String couponAmountGet;

        public String getBackColor() {
            return backColor;
        }

        public void setBackColor(String backColor) {
            this.backColor = backColor;
        }

        public String getCouponWordsSend() {
            return couponWordsSend;
        }

        public void setCouponWordsSend(String couponWordsSend) {
            this.couponWordsSend = couponWordsSend;
        }

        public String getCouponAmountSend() {
            return couponAmountSend;
        }

        public void setCouponAmountSend(String couponAmountSend) {
            this.couponAmountSend = couponAmountSend;
        }

        public String getCouponWordsGet() {
            return couponWordsGet;
        }

        public void setCouponWordsGet(String couponWordsGet) {
            this.couponWordsGet = couponWordsGet;
        }

        public String getCouponAmountGet() {
            return couponAmountGet;
        }

        public void setCouponAmountGet(String couponAmountGet) {
            this.couponAmountGet = couponAmountGet;
        }

        public String getDescSend() {
            return descSend;
        }

        public void setDescSend(String descSend) {
            this.descSend = descSend;
        }

        public String getDescGet() {
            return descGet;
        }

        public void setDescGet(String descGet) {
            this.descGet = descGet;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Named getbValue with a lowercase b to match the field bValue. Renaming either one
         * changes the property name that anything mapping by accessor will see.
         */
        public String getbValue() {
            return bValue;
        }

        public void setbValue(String bValue) {
            this.bValue = bValue;
        }

        public String getIngId() {
            return ingId;
        }

        public void setIngId(String ingId) {
            this.ingId = ingId;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }
}
