/*
 * Carries one recycling order's detail: the base reply plus a nested ResultBean with order code,
 * status code, times, type name, weight, fee flag, canceller and the sender's contact, every one
 * as text.
 */
package com.norsalia.users.beans;

/**
 * One door-to-door recycling order; status is the server's status code ("1" waiting, ...).
 */
public class RecycleOrderDetailResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String orderCode;
        /**
         * A string code, so compare it with "1".equals(status). A switch over a null String throws
         * a NullPointerException.
         */
        private String status;
        private String addTime;
        /**
         * addTime and selectTime are two separate values, both kept as the server's text and not
         * parsed in this bean.
         */
        private String selectTime;
        private String typeName;
        /**
         * weight and isFree are strings too, so the free flag is compared as text, not read as a
         * boolean.
         */
        private String weight;
        private String isFree;
        private String cancleOperator;
        /**
         * sendName, sendPhone and sendAddress are a person's contact details, so keep them out of
         * logs.
         */
        private String sendName;
        private String sendPhone;
        private String sendAddress;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getSelectTime() {
            return selectTime;
        }

        public void setSelectTime(String selectTime) {
            this.selectTime = selectTime;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getCancleOperator() {
            return cancleOperator;
        }

        public void setCancleOperator(String cancleOperator) {
            this.cancleOperator = cancleOperator;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public String getSendPhone() {
            return sendPhone;
        }

        public void setSendPhone(String sendPhone) {
            this.sendPhone = sendPhone;
        }

        public String getSendAddress() {
            return sendAddress;
        }

        public void setSendAddress(String sendAddress) {
            this.sendAddress = sendAddress;
        }
    }
}
