/*
 * Describes one row of the group-buy order list. The outer class and its nested ResultBean declare
 * no fields of their own, so only TOrderListResult.ResultBean.TOrderItemBean carries data. Unlike
 * most of the result types here, it does not extend the shared response wrapper. Each row names
 * the order, its shop and goods, the amounts and status as text, and two int flags that decide
 * whether booking is offered and whether the booked time is shown.
 */
package com.norsalia.users.beans;

/**
 * Group-buy orders: the list rows are TOrderItemBean. status is the server's status code;
 * canPreserve 1 offers booking, isShowPreserve 1 shows the booked time.
 */
public class TOrderListResult {

    public static class ResultBean {

        public static class TOrderItemBean {

            private String orderId;
            private String shopId;
            private String shopName;
            private String shopLogo;
            private String goodsName;
            private String goodsType;
            /**
             * Quantity and total amount are kept as text, so any arithmetic needs parsing by the
             * caller.
             */
            private String quantity;
            private String totalAmount;
            /**
             * status is a String while the two booking flags are ints, so status must be compared
             * with equals, not ==.
             */
            private String status;
            /**
             * preserveTime is only shown when isShowPreserve is 1, and it stays null if the row
             * carries none.
             */
            private String preserveTime;
            /**
             * Both flags are primitive ints, so a row that lacks them reads 0: no booking is
             * offered and no booked time is shown.
             */
            private int canPreserve;
            private int isShowPreserve;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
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

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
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

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPreserveTime() {
                return preserveTime;
            }

            public void setPreserveTime(String preserveTime) {
                this.preserveTime = preserveTime;
            }

            public int getCanPreserve() {
                return canPreserve;
            }

            public void setCanPreserve(int canPreserve) {
                this.canPreserve = canPreserve;
            }

            public int getIsShowPreserve() {
                return isShowPreserve;
            }

            public void setIsShowPreserve(int isShowPreserve) {
                this.isShowPreserve = isShowPreserve;
            }
        }
    }
}
