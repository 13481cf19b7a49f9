/*
 * Holds the reply of an income query: the outer class extends the package's shared ResultBean and
 * adds a result field, which holds the nested ResultBean with four income totals and a list of
 * OrderIncomeBean rows. Inside this file the nested ResultBean shadows the base class's simple
 * name, so the extends clause has to spell the base out in full. Totals and per-order income are
 * kept as text, so any sum or comparison must parse them first.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The user's income from fans' orders: settled and unsettled totals and a page of orders.
 */
public class OrderIncomeListResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Null until set, so a chain such as getResult().getList() needs a null check at each step.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static, so it can be created without an instance of the outer class, which
     * reflective mappers need.
     */
    public static class ResultBean {

        /**
         * Four figures rather than one sum: settled and unsettled, each split into a first-level
         * share and a second-level share that match the two fansLevel values on the rows.
         */
        private String settledFansIncome;
        private String settledSecondFansIncome;
        private String unsettledFansIncome;
        private String unsettledSecondFansIncome;
        /**
         * Holds only the rows that arrived; unlike the paged replies, this bean has no total
         * count.
         */
        private List<OrderIncomeBean> list;

        public String getSettledFansIncome() {
            return settledFansIncome;
        }

        public void setSettledFansIncome(String settledFansIncome) {
            this.settledFansIncome = settledFansIncome;
        }

        public String getSettledSecondFansIncome() {
            return settledSecondFansIncome;
        }

        public void setSettledSecondFansIncome(String settledSecondFansIncome) {
            this.settledSecondFansIncome = settledSecondFansIncome;
        }

        public String getUnsettledFansIncome() {
            return unsettledFansIncome;
        }

        public void setUnsettledFansIncome(String unsettledFansIncome) {
            this.unsettledFansIncome = unsettledFansIncome;
        }

        public String getUnsettledSecondFansIncome() {
            return unsettledSecondFansIncome;
        }

        public void setUnsettledSecondFansIncome(String unsettledSecondFansIncome) {
            this.unsettledSecondFansIncome = unsettledSecondFansIncome;
        }

        public List<OrderIncomeBean> getList() {
            return list;
        }

        public void setList(List<OrderIncomeBean> list) {
            this.list = list;
        }

        /**
         * One fan's order; fansLevel 1 direct fan, 2 a fan's fan.
         */
        public static class OrderIncomeBean {

            private String orderCode;
            private String goodsName;
            private String goodsPic;
            private String myIncome;
            private String tbkOrderChannel;
            /**
             * orderType, orderStatus and fansLevel are int codes, so a row that leaves one unset
             * reads 0. For fansLevel, 0 is neither 1 nor 2, so code that branches on it needs a
             * default case.
             */
            private int orderType;
            private int orderStatus;
            private int fansLevel;

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public void setGoodsPic(String goodsPic) {
                this.goodsPic = goodsPic;
            }

            public String getMyIncome() {
                return myIncome;
            }

            public void setMyIncome(String myIncome) {
                this.myIncome = myIncome;
            }

            public String getTbkOrderChannel() {
                return tbkOrderChannel;
            }

            public void setTbkOrderChannel(String tbkOrderChannel) {
                this.tbkOrderChannel = tbkOrderChannel;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getFansLevel() {
                return fansLevel;
            }

            public void setFansLevel(int fansLevel) {
                this.fansLevel = fansLevel;
            }
        }
    }
}
