/*
 * Reply wrapping a MessageCountBean, which reports whether there is a new message, the message
 * count, whether an order exists, and the newest order's id and status. It adds only the result
 * field to ResultBean.
 */
package com.norsalia.users.beans;

public class MessageBeanResult extends ResultBean {

    private MessageCountBean result;

    public MessageCountBean getResult() {
        return result;
    }

    public void setResult(MessageCountBean result) {
        this.result = result;
    }

    /**
     * Inner, not static, so each instance holds a reference to its enclosing MessageBeanResult and
     * cannot be created without one.
     */
    public class MessageCountBean {
        private String isNewMessage;
        /**
         * A count kept as text, so it must be parsed before it is compared with zero or added to.
         */
        private String messageCount;
        /**
         * A flag kept as text like isNewMessage; both are null until set.
         */
        private String hasOrder;
        private String orderId;     //最新订单id
        private String status;      //最新订单订单状态

        public String getIsNewMessage() {
            return isNewMessage;
        }

        public void setIsNewMessage(String isNewMessage) {
            this.isNewMessage = isNewMessage;
        }

        public String getMessageCount() {
            return messageCount;
        }

        public void setMessageCount(String messageCount) {
            this.messageCount = messageCount;
        }

        public String getHasOrder() {
            return hasOrder;
        }

        public void setHasOrder(String hasOrder) {
            this.hasOrder = hasOrder;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
