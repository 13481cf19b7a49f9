/*
 * Holds a group refund detail response: the inherited result part plus a GroupRefundDetailBean
 * with money, account, status, times, a message, a service phone and a list of RefundDescsBean
 * stage entries. All values are strings, stored and returned as given. Both nested classes are
 * inner rather than static, so each instance is tied to an enclosing instance of the class around
 * it.
 */
package com.norsalia.users.beans;

import java.util.List;

public class GroupRefundDetailResult extends ResultBean {

    /**
     * Null until setResult is called.
     */
    private GroupRefundDetailBean result;

    public GroupRefundDetailBean getResult() {
        return result;
    }

    public void setResult(GroupRefundDetailBean result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so creating one in code takes an existing GroupRefundDetailResult,
     * as in outer.new GroupRefundDetailBean(). Each instance keeps a reference to that outer
     * object.
     */
    public class GroupRefundDetailBean {

        private String refundMoney;
        private String refundAccount;
        private String refundStatus;
        private String addTime;
        private String reqSuccessTime;
        private String msg;
        private String gmtRefundPay;
        private String serviceTel;
        /**
         * Stored by reference and null when never set; the getter returns the same list the setter
         * received.
         */
        private List<RefundDescsBean> refundDescs;

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getRefundAccount() {
            return refundAccount;
        }

        public void setRefundAccount(String refundAccount) {
            this.refundAccount = refundAccount;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getReqSuccessTime() {
            return reqSuccessTime;
        }

        public void setReqSuccessTime(String reqSuccessTime) {
            this.reqSuccessTime = reqSuccessTime;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getGmtRefundPay() {
            return gmtRefundPay;
        }

        public void setGmtRefundPay(String gmtRefundPay) {
            this.gmtRefundPay = gmtRefundPay;
        }

        public List<RefundDescsBean> getRefundDescs() {
            return refundDescs;
        }

        public void setRefundDescs(List<RefundDescsBean> refundDescs) {
            this.refundDescs = refundDescs;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        /**
         * Also non-static, so it needs a GroupRefundDetailBean to be created, which in turn needs
         * a GroupRefundDetailResult. Each entry pairs a stage and its time with a description, all
         * as strings.
         */
        public class RefundDescsBean {

            private String refundStage;
            private String refundStageTime;
            private String refundDesc;

            public String getRefundStage() {
                return refundStage;
            }

            public void setRefundStage(String refundStage) {
                this.refundStage = refundStage;
            }

            public String getRefundDesc() {
                return refundDesc;
            }

            public void setRefundDesc(String refundDesc) {
                this.refundDesc = refundDesc;
            }

            public String getRefundStageTime() {
                return refundStageTime;
            }

            public void setRefundStageTime(String refundStageTime) {
                this.refundStageTime = refundStageTime;
            }
        }
    }
}
