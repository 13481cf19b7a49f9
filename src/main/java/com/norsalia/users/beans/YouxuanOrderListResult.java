/*
 * Wraps one page of the user's you-xuan orders: the inherited response fields, plus result with
 * the total count and the page's YouXuanOrderBean entries. The nested ResultBean shadows the
 * package-level one, so the extends clause names that one in full.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of the user's Pinduoduo (you-xuan) orders; count is the total number.
 */
public class YouxuanOrderListResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    /**
     * Null until set, so check it before reading count or list.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * count is kept apart from the list and is not its size. With count 23 and a page of 10,
         * list.size() is 10 while count stays 23. As an int it reads 0 when never set.
         */
        private int count;
        /**
         * Returns the stored list itself, so changes made through it show in the bean. It is null
         * until set.
         */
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

        public static class YouXuanOrderBean {

            /**
             * The order number is text, so keep it as a string rather than parsing it.
             */
            private String orderSn;
            private String goodsName;
            private String goodsThumbnailUrl;
            /**
             * Both amounts are text, and neither is derived from the other here, so parse each
             * before any arithmetic.
             */
            private String orderAmount;
            private String userAmount;
            private String orderCreateTime;
            /**
             * The status is a String, so compare it with equals. A null status is stored as given.
             */
            private String orderStatus;

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsThumbnailUrl() {
                return goodsThumbnailUrl;
            }

            public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
                this.goodsThumbnailUrl = goodsThumbnailUrl;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getUserAmount() {
                return userAmount;
            }

            public void setUserAmount(String userAmount) {
                this.userAmount = userAmount;
            }

            public String getOrderCreateTime() {
                return orderCreateTime;
            }

            public void setOrderCreateTime(String orderCreateTime) {
                this.orderCreateTime = orderCreateTime;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }
        }
    }
}
