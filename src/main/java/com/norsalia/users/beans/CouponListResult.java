/*
 * Maps a reply whose result lists the tickets produced by one order: one CouponBean per ticket,
 * with goods, shop, ticket name, ticket code and validity window. All fields are Strings, stored
 * and returned unchanged. The list comes back as the same object that was set, and is null when
 * absent.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The group-buy tickets bought with an order (shown on the payment success screen).
 */
public class CouponListResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Check for null before calling size(), because the field is null until a list is set.
         * getList returns the stored list itself, so edits through it change this result.
         */
        private List<CouponBean> list;

        public List<CouponBean> getList() {
            return list;
        }

        public void setList(List<CouponBean> list) {
            this.list = list;
        }

        public static class CouponBean {

            private String goodsId;
            private String goodsName;
            /**
             * goodsType is text, so compare it with equals. == on Strings tests whether they are
             * the same object and can fail even when the text is equal.
             */
            private String goodsType;
            private String shopId;
            private String shopName;
            private String ticketName;
            /**
             * Kept as a String, so leading zeros survive. Parsing it to a number would turn "0012"
             * into 12 and no longer match the original code.
             */
            private String ticketCode;
            /**
             * startTime and validityTime are raw text in whatever format the reply uses. Nothing
             * here parses them or checks that the start comes before the end of validity.
             */
            private String startTime;
            private String validityTime;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getTicketName() {
                return ticketName;
            }

            public void setTicketName(String ticketName) {
                this.ticketName = ticketName;
            }

            public String getTicketCode() {
                return ticketCode;
            }

            public void setTicketCode(String ticketCode) {
                this.ticketCode = ticketCode;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getValidityTime() {
                return validityTime;
            }

            public void setValidityTime(String validityTime) {
                this.validityTime = validityTime;
            }
        }
    }
}
