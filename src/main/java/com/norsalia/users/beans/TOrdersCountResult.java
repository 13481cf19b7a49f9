/*
 * Adds an OrderCountBean result to the fields inherited from ResultBean; that bean holds four
 * order counts, all kept as Strings and read or written through plain accessors.
 */
package com.norsalia.users.beans;

/**
 * 第三方获取订单数量
 */
public class TOrdersCountResult extends ResultBean {
    private OrderCountBean result;
    public OrderCountBean getResult() {
        return result;
    }

    public void setResult(OrderCountBean result) {
        this.result = result;
    }
    /**
     * Non-static inner class, so each instance is tied to an enclosing TOrdersCountResult and must
     * be created through one, as outer.new OrderCountBean().
     */
    public class OrderCountBean{
        /**
         * Counts arrive as text; parse before adding them up, since joining "2" and "3" as Strings
         * gives "23".
         */
        private String waitPayCount;  //待付款
        private String waitUseCount; //待核销
        private String refundingCount; //售后
        private String waitEvaluateCount; //待评价

        public String getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(String waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public String getWaitUseCount() {
            return waitUseCount;
        }

        public void setWaitUseCount(String waitUseCount) {
            this.waitUseCount = waitUseCount;
        }

        public String getRefundingCount() {
            return refundingCount;
        }

        public void setRefundingCount(String refundingCount) {
            this.refundingCount = refundingCount;
        }

        public String getWaitEvaluateCount() {
            return waitEvaluateCount;
        }

        public void setWaitEvaluateCount(String waitEvaluateCount) {
            this.waitEvaluateCount = waitEvaluateCount;
        }
    }

}
