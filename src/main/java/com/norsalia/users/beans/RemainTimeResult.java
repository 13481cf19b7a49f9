/*
 * Extends ResultBean with a result of type RemainTimeBean, which holds the shop name, remaining
 * payment time, total amount and check code as strings behind getters and setters.
 */
package com.norsalia.users.beans;

public class RemainTimeResult extends ResultBean {

    private RemainTimeBean result;

    public RemainTimeBean getResult() {
        return result;
    }

    public void setResult(RemainTimeBean result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so a RemainTimeBean can only be created through an enclosing
     * RemainTimeResult instance; its fields are declared after their accessors.
     */
    public class RemainTimeBean {
        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getRemainPayTime() {
            return remainPayTime;
        }

        public void setRemainPayTime(String remainPayTime) {
            this.remainPayTime = remainPayTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }

        private String shopName;
        private String remainPayTime;
        private String totalAmount;
        private String checkCode;

    }
}
