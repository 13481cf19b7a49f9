/*
 * Maps the reply to a member order submission. result holds the new order's id and code, both kept
 * as text and null until the reply sets them.
 */
package com.norsalia.users.beans;

/**
 * The member order just created.
 */
public class CommitMemberResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Both values are Strings, so passing orderCode where orderId is expected raises no type
         * error.
         */
        private String orderId;
        private String orderCode;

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
    }
}
