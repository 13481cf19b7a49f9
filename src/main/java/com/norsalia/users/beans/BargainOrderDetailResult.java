/*
 * Models one bargain group order as plain getter and setter pairs with no logic. The outer class
 * inherits the package ResultBean and puts the order in a single BargainOrderDetailBean. Its
 * fields fall into order, goods, group, shop location, consignee, use code, payment and refund
 * groups. All of them are set and read independently, with no checks between them.
 */
package com.norsalia.users.beans;

/**
 * One bargain (kan-jia) group order. payValidityPeriod is the seconds left to pay; payWay "1"
 * Alipay, "2" WeChat.
 */
public class BargainOrderDetailResult extends com.norsalia.users.beans.ResultBean {

    private BargainOrderDetailBean result;

    public BargainOrderDetailBean getResult() {
        return result;
    }

    public void setResult(BargainOrderDetailBean result) {
        this.result = result;
    }

    /**
     * Every field starts null, so a caller reading a group such as refund or shop location should
     * expect any member to be absent.
     */
    public static class BargainOrderDetailBean {

        /**
         * orderId and orderCode are separate strings, and nothing here derives one from the other.
         */
        private String orderId;
        private String orderCode;
        private String addTime;
        /**
         * statusStr is free text; the class defines no set of states and does no check on it.
         */
        private String statusStr;
        private String goodsId;
        private String goodsName;
        private String picture;
        /**
         * entryFee, groupPrice, discountAmount and totalAmount are strings. Any arithmetic on them
         * needs parsing first, and nothing here keeps them consistent with each other.
         */
        private String entryFee;
        /**
         * groupNumber and missingNumber are kept as strings, so comparing them needs parsing
         * first.
         */
        private String groupNumber;
        private String groupPrice;
        private String missingNumber;
        private String discountAmount;
        private String totalAmount;
        private String shopId;
        private String shopName;
        private String shopAddress;
        private String shopServiceTel;
        /**
         * The coordinates are strings, so a map caller must parse both, and a null in either
         * leaves the location unusable.
         */
        private String shopLongitude;
        private String shopLatitude;
        /**
         * The consignee name and phone are stored as given, with no format check.
         */
        private String cneeName;
        private String cneeTel;
        /**
         * code and codeValidityTime are independent fields, and setting one does not set or clear
         * the other.
         */
        private String code;
        private String codeValidityTime;
        /**
         * payWay is a string, so compare it with equals, not ==.
         */
        private String payWay;
        /**
         * This is the only boxed number in the bean: a Long that is null when never set, so
         * unboxing it into a long without a null check throws NullPointerException. For example, a
         * countdown built from getPayValidityPeriod() on a bean whose value was never set fails at
         * the unboxing, not in this class.
         */
        private Long payValidityPeriod;
        /**
         * The refund fields are strings and stay null until set, and this class does not tie their
         * presence to statusStr.
         */
        private String refundAmount;
        private String refundAddTime;
        private String refundCause;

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

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getEntryFee() {
            return entryFee;
        }

        public void setEntryFee(String entryFee) {
            this.entryFee = entryFee;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public void setGroupNumber(String groupNumber) {
            this.groupNumber = groupNumber;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(String groupPrice) {
            this.groupPrice = groupPrice;
        }

        public String getMissingNumber() {
            return missingNumber;
        }

        public void setMissingNumber(String missingNumber) {
            this.missingNumber = missingNumber;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getShopServiceTel() {
            return shopServiceTel;
        }

        public void setShopServiceTel(String shopServiceTel) {
            this.shopServiceTel = shopServiceTel;
        }

        public String getShopLongitude() {
            return shopLongitude;
        }

        public void setShopLongitude(String shopLongitude) {
            this.shopLongitude = shopLongitude;
        }

        public String getShopLatitude() {
            return shopLatitude;
        }

        public void setShopLatitude(String shopLatitude) {
            this.shopLatitude = shopLatitude;
        }

        public String getCneeName() {
            return cneeName;
        }

        public void setCneeName(String cneeName) {
            this.cneeName = cneeName;
        }

        public String getCneeTel() {
            return cneeTel;
        }

        public void setCneeTel(String cneeTel) {
            this.cneeTel = cneeTel;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCodeValidityTime() {
            return codeValidityTime;
        }

        public void setCodeValidityTime(String codeValidityTime) {
            this.codeValidityTime = codeValidityTime;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        /**
         * Returns the boxed value as is, including null.
         */
        public Long getPayValidityPeriod() {
            return payValidityPeriod;
        }

        public void setPayValidityPeriod(Long payValidityPeriod) {
            this.payValidityPeriod = payValidityPeriod;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getRefundAddTime() {
            return refundAddTime;
        }

        public void setRefundAddTime(String refundAddTime) {
            this.refundAddTime = refundAddTime;
        }

        public String getRefundCause() {
            return refundCause;
        }

        public void setRefundCause(String refundCause) {
            this.refundCause = refundCause;
        }
    }
}
