/*
 * Wraps one page of the user's Taobao orders under the shared response fields: a count and a list
 * of TbkOrderBean rows. Each row has the parent trade id, the item's title and picture, the paid
 * amount and the user's share as text, the creation time, the channel and an int status.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of the user's Taobao orders. orderStatus is the Taobao order status code; orderChannel
 * "天猫" or "淘宝".
 */
public class TbkOrderListResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * count is an int that reads 0 when absent, and it is kept apart from the list, so the
         * list's size and count need not agree.
         */
        private int count;
        private List<TbkOrderBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<TbkOrderBean> getList() {
            return list;
        }

        public void setList(List<TbkOrderBean> list) {
            this.list = list;
        }

        public static class TbkOrderBean {

            /**
             * tradeParentId is the only order id a row carries; it is text, so compare it with
             * equals.
             */
            private String tradeParentId;
            private String itemTitle;
            private String itemImg;
            /**
             * payPrice and userAmount are Strings, so sums or comparisons need parsing and
             * handling of null.
             */
            private String payPrice;
            private String userAmount;
            private String createTime;
            /**
             * orderChannel is held as text, so matching it against either value must use
             * String.equals, and a null channel matches neither.
             */
            private String orderChannel;
            /**
             * orderStatus is a primitive int, so a row without the key reads 0 and cannot be told
             * apart from a status sent as 0.
             */
            private int orderStatus;

            public String getTradeParentId() {
                return tradeParentId;
            }

            public void setTradeParentId(String tradeParentId) {
                this.tradeParentId = tradeParentId;
            }

            public String getItemTitle() {
                return itemTitle;
            }

            public void setItemTitle(String itemTitle) {
                this.itemTitle = itemTitle;
            }

            public String getItemImg() {
                return itemImg;
            }

            public void setItemImg(String itemImg) {
                this.itemImg = itemImg;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public String getUserAmount() {
                return userAmount;
            }

            public void setUserAmount(String userAmount) {
                this.userAmount = userAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getOrderChannel() {
                return orderChannel;
            }

            public void setOrderChannel(String orderChannel) {
                this.orderChannel = orderChannel;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }
        }
    }
}
