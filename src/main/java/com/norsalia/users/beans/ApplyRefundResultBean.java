/*
 * Holds a refund-request reply as plain getter and setter pairs with no logic. The outer type
 * inherits from the package-level ResultBean and carries its payload in result. That nested type
 * pairs an InfoBean of amounts with a list of RefundBean lines. Inside this class the simple name
 * ResultBean resolves to the nested class, so the result field is not of the superclass type.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * What a refund request may cover: the order's amounts and its refundable goods lines.
 */
public class ApplyRefundResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private InfoBean info;
        private List<RefundBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<RefundBean> getList() {
            return list;
        }

        public void setList(List<RefundBean> list) {
            this.list = list;
        }

        public static class InfoBean {

            /**
             * Both amounts stay strings as received, so a caller must parse them before any
             * arithmetic.
             */
            private String totalAmount;
            private String rewardAmount;

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }
        }
    }
}
