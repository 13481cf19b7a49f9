/*
 * Groups two row types under a nested ResultBean that has no fields of its own. OrderListBean is
 * one list row of plain string accessors, and Info holds two int counters. The outer class neither
 * extends the package ResultBean nor holds any field, so these nested types are reached through
 * their qualified names.
 */
package com.norsalia.users.beans;

/**
 * Bargain orders. The order list reads OrderListBean rows; Info, the counts of orders waiting for
 * payment and for use, is posted to the tab bar as an event.
 */
public class BargainOrderListResult {

    public static class ResultBean {

        public static class OrderListBean {

            /**
             * Every row field is a string and starts null, and entryFee needs parsing before any
             * arithmetic.
             */
            private String orderId;
            private String statusStr;
            private String shopId;
            private String shopName;
            private String goodsName;
            private String picture;
            private String entryFee;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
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

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getEntryFee() {
                return entryFee;
            }

            public void setEntryFee(String entryFee) {
                this.entryFee = entryFee;
            }
        }

        public static class Info {

            /**
             * Both counters are primitive ints, so an unset count reads 0 and a zero cannot be
             * told from a missing value.
             */
            private int notPayNum;
            private int beUseNum;

            public int getNotPayNum() {
                return notPayNum;
            }

            /**
             * Any int is accepted, negatives included, and nothing here clamps the count.
             */
            public void setNotPayNum(int notPayNum) {
                this.notPayNum = notPayNum;
            }

            public int getBeUseNum() {
                return beUseNum;
            }

            public void setBeUseNum(int beUseNum) {
                this.beUseNum = beUseNum;
            }
        }
    }
}
