/*
 * Wraps an int total and a page of order rows in a nested result, with each row holding the
 * order's fields as strings. count is a primitive and independent of the list, so it reads 0 when
 * absent and can exceed list.size() for a partial page, such as 20 orders with 10 shown. The rows
 * sit two levels deep, so code names them ShequYouxuanOrderListResult.ResultBean.YouXuanOrderBean.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of the user's community you-xuan orders; count is the total number.
 */
public class ShequYouxuanOrderListResult extends com.norsalia.users.beans.ResultBean {

    /**
     * The simple name ResultBean here is the nested class, so the superclass needs its full name.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int count;
        private List<YouXuanOrderBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<YouXuanOrderBean> getList() {
            return list;
        }

        public void setList(List<YouXuanOrderBean> list) {
            this.list = list;
        }

        /**
         * One order. orderStatus "1" waiting for payment ... "5"; dispatchMode "1" is pickup.
         */
        public static class YouXuanOrderBean {

            /**
             * orderId and orderCode are separate strings; nothing here derives one from the other.
             */
            private String orderId;
            private String orderCode;
            /**
             * orderStatus is a string code, so compare it with equals, for example
             * "1".equals(getOrderStatus()), which gives false for null rather than throwing.
             */
            private String orderStatus;
            private String shopName;
            private String firstGoodsName;
            /**
             * goodsCount and totalAmount are strings, so parse them before any arithmetic.
             * Integer.parseInt and Double.parseDouble both throw on null and on empty text.
             */
            private String goodsCount;
            private String totalAmount;
            /**
             * dispatchMode and the pickup fields are set independently, so a row can hold a
             * dispatch mode while its pickup fields are null.
             */
            private String dispatchMode;
            /**
             * isEvaluate is a string flag, not a boolean, so an absent value reads null.
             */
            private String isEvaluate;
            private String pickupCode;
            /**
             * The coordinates are strings; a map call needs Double.parseDouble on each, so "31.23"
             * becomes 31.23, and the call throws on null or empty text.
             */
            private String pickupLongitude;
            private String pickupLatitude;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getFirstGoodsName() {
                return firstGoodsName;
            }

            public void setFirstGoodsName(String firstGoodsName) {
                this.firstGoodsName = firstGoodsName;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(String goodsCount) {
                this.goodsCount = goodsCount;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getDispatchMode() {
                return dispatchMode;
            }

            public void setDispatchMode(String dispatchMode) {
                this.dispatchMode = dispatchMode;
            }

            public String getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(String isEvaluate) {
                this.isEvaluate = isEvaluate;
            }

            public String getPickupCode() {
                return pickupCode;
            }

            public void setPickupCode(String pickupCode) {
                this.pickupCode = pickupCode;
            }

            public String getPickupLongitude() {
                return pickupLongitude;
            }

            public void setPickupLongitude(String pickupLongitude) {
                this.pickupLongitude = pickupLongitude;
            }

            public String getPickupLatitude() {
                return pickupLatitude;
            }

            public void setPickupLatitude(String pickupLatitude) {
                this.pickupLatitude = pickupLatitude;
            }
        }
    }
}
