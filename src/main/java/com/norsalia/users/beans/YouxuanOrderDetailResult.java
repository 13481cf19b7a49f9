/*
 * Carries one you-xuan order from the server: the inherited response fields plus result, a
 * YxOrderDetailBean with the order's state, amounts, consignee or pickup details and its GoodsBean
 * lines. Every value is kept as the text it arrived as, and nothing is parsed, totalled or checked
 * here. Callers therefore parse amounts and compare codes as strings. The bean holds both the
 * delivery (cnee) group and the pickup group whatever dispatchMode says, and it clears neither.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * One you-xuan order: state, amounts, delivery or pickup, and its goods. orderStatus is the
 * server's status code; dispatchMode "1" is pickup.
 */
public class YouxuanOrderDetailResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Null until set, so check it before reading any order field.
     */
    private YxOrderDetailBean result;

    public YxOrderDetailBean getResult() {
        return result;
    }

    public void setResult(YxOrderDetailBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built and used without an enclosing YouxuanOrderDetailResult.
     */
    public static class YxOrderDetailBean {

        private String orderId;
        private String orderCode;
        /**
         * The status and the other codes are Strings, so compare them with equals, not ==. A null
         * status is stored as is, with no default.
         */
        private String orderStatus;
        private String addTime;
        private String payWay;
        /**
         * The remaining pay time is text. A countdown must parse it first, and this class fixes no
         * unit for it.
         */
        private String payRemainTime;
        private String isEvaluate;
        private String buyerRemark;
        /**
         * totalAmount, allAmount, freight, discountTotalAmount and purseDisAmount are all text.
         * Any sum must parse each one, and the bean does not keep them consistent with one another
         * or with the goods lines.
         */
        private String totalAmount;
        private String allAmount;
        private String freight;
        private String discountTotalAmount;
        private String purseDisAmount;
        /**
         * Compared as text, and "1".equals(dispatchMode) also returns false safely when the value
         * is null. Any other value is stored as given.
         */
        private String dispatchMode;
        private String selectTime;
        /**
         * The consignee name, phone and address are the delivery details. They are stored even
         * when the order is a pickup.
         */
        private String cneeName;
        private String cneeTel;
        private String cneeAddress;
        /**
         * The pickup point's name, address and code, with the two fields after them, form the
         * pickup group, set independently of the consignee fields.
         */
        private String pickupName;
        private String pickupAddress;
        private String pickupCode;
        private String pinkupLeader;
        private String pinkupTel;
        /**
         * Returns the same list that was set, not a copy. It is null when the order came without
         * goods.
         */
        private List<GoodsBean> goods;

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

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getPayRemainTime() {
            return payRemainTime;
        }

        public void setPayRemainTime(String payRemainTime) {
            this.payRemainTime = payRemainTime;
        }

        public String getIsEvaluate() {
            return isEvaluate;
        }

        public void setIsEvaluate(String isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public String getBuyerRemark() {
            return buyerRemark;
        }

        public void setBuyerRemark(String buyerRemark) {
            this.buyerRemark = buyerRemark;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getAllAmount() {
            return allAmount;
        }

        public void setAllAmount(String allAmount) {
            this.allAmount = allAmount;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getDiscountTotalAmount() {
            return discountTotalAmount;
        }

        public void setDiscountTotalAmount(String discountTotalAmount) {
            this.discountTotalAmount = discountTotalAmount;
        }

        public String getPurseDisAmount() {
            return purseDisAmount;
        }

        public void setPurseDisAmount(String purseDisAmount) {
            this.purseDisAmount = purseDisAmount;
        }

        public String getDispatchMode() {
            return dispatchMode;
        }

        public void setDispatchMode(String dispatchMode) {
            this.dispatchMode = dispatchMode;
        }

        public String getSelectTime() {
            return selectTime;
        }

        public void setSelectTime(String selectTime) {
            this.selectTime = selectTime;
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

        public String getCneeAddress() {
            return cneeAddress;
        }

        public void setCneeAddress(String cneeAddress) {
            this.cneeAddress = cneeAddress;
        }

        public String getPickupName() {
            return pickupName;
        }

        public void setPickupName(String pickupName) {
            this.pickupName = pickupName;
        }

        public String getPickupAddress() {
            return pickupAddress;
        }

        public void setPickupAddress(String pickupAddress) {
            this.pickupAddress = pickupAddress;
        }

        public String getPickupCode() {
            return pickupCode;
        }

        public void setPickupCode(String pickupCode) {
            this.pickupCode = pickupCode;
        }

        public String getPinkupLeader() {
            return pinkupLeader;
        }

        public void setPinkupLeader(String pinkupLeader) {
            this.pinkupLeader = pinkupLeader;
        }

        public String getPinkupTel() {
            return pinkupTel;
        }

        public void setPinkupTel(String pinkupTel) {
            this.pinkupTel = pinkupTel;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One goods line of the order. Static, so it needs no enclosing bean.
         */
        public static class GoodsBean {

            private String goodsName;
            private String goodsPicture;
            private String spec;
            /**
             * price, quantity and goodsAmount are separate texts, and goodsAmount is not computed
             * from the other two here. For example, price "2.50" and quantity "3" give goodsAmount
             * "7.50" only if that value was stored.
             */
            private String price;
            private String quantity;
            private String goodsAmount;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPicture() {
                return goodsPicture;
            }

            public void setGoodsPicture(String goodsPicture) {
                this.goodsPicture = goodsPicture;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getGoodsAmount() {
                return goodsAmount;
            }

            public void setGoodsAmount(String goodsAmount) {
                this.goodsAmount = goodsAmount;
            }
        }
    }
}
