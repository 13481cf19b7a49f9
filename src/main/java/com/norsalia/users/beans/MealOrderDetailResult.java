/*
 * Holds one group-buy order under a result field added to the inherited fields. The MealBean
 * holder keeps the order, payment amounts, goods, shop and service contact as strings, plus three
 * lists: meal parts, each holding its own goods list, the tickets, and the buying notes. Nothing
 * is computed or checked; every getter returns the stored value or list reference, so lists handed
 * to a setter stay shared with the caller.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * One group-buy order with its set meal, tickets and buying notes.
 */
public class MealOrderDetailResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Uses the nested MealBean type, so there is no name clash with the superclass; null until
     * setResult.
     */
    private MealBean result;

    public MealBean getResult() {
        return result;
    }

    public void setResult(MealBean result) {
        this.result = result;
    }

    /**
     * Only the implicit no-argument constructor exists, so all fields start null and the three
     * lists stay null until their setters run.
     */
    public static class MealBean {

        /**
         * orderId and orderCode are two distinct strings kept side by side; neither is derived
         * from the other.
         */
        private String orderId;
        private String orderCode;
        /**
         * addTime is kept as text and never parsed here.
         */
        private String addTime;
        /**
         * isPay and canPay are separate strings; the bean keeps both as given and does not derive
         * one from the other.
         */
        private String isPay;
        private String canPay;
        /**
         * payWay is stored as text; no mapping to a payment method happens here.
         */
        private String payWay;
        /**
         * quantity is text too, so counting or multiplying by it needs parsing and a null check.
         */
        private String quantity;
        /**
         * The four amount fields are stored independently as strings; none is computed from the
         * others here, so a caller showing a breakdown reads each one as given.
         */
        private String totalAmount;
        private String totalAmountWithoutCoupon;
        private String couponAmount;
        private String purseDisAmount;
        private String goodsId;
        private String goodsName;
        /**
         * goodsPic and goodsPics are separate fields, each stored as given; the bean neither
         * splits nor picks between them.
         */
        private String goodsPic;
        private String goodsPics;
        /**
         * Both prices are strings; compare or subtract them only after parsing, since string
         * comparison would order "9" after "10".
         */
        private String goodsPrice;
        private String goodsOriginalPrice;
        /**
         * goodsDesc and specialDesc are free text, stored unchanged.
         */
        private String goodsDesc;
        private String specialDesc;
        /**
         * shopId, shopName and shopAddress describe the shop as given; none is looked up or
         * checked.
         */
        private String shopId;
        private String shopName;
        private String shopAddress;
        /**
         * Shop coordinates are strings and may be null; parse and check before any numeric use.
         */
        private String shopLongitude;
        private String shopLatitude;
        /**
         * serviceTel is a string, so leading zeros or a plus sign survive as stored.
         */
        private String serviceTel;
        /**
         * A two-level structure: each MealDescsBean names a part and holds its own mealGoods list,
         * so showing all goods means walking both levels and skipping null lists at either one.
         */
        private List<MealDescsBean> mealDescs;
        /**
         * Null until setTickets; ticket entries are kept in the given order and never sorted here.
         */
        private List<TicketsBean> tickets;
        /**
         * Null until setBuyNotes; the list reference is stored as passed.
         */
        private List<BuyTipBean> buyNotes;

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

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getCanPay() {
            return canPay;
        }

        public void setCanPay(String canPay) {
            this.canPay = canPay;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalAmountWithoutCoupon() {
            return totalAmountWithoutCoupon;
        }

        public void setTotalAmountWithoutCoupon(String totalAmountWithoutCoupon) {
            this.totalAmountWithoutCoupon = totalAmountWithoutCoupon;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getPurseDisAmount() {
            return purseDisAmount;
        }

        public void setPurseDisAmount(String purseDisAmount) {
            this.purseDisAmount = purseDisAmount;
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

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getGoodsPics() {
            return goodsPics;
        }

        public void setGoodsPics(String goodsPics) {
            this.goodsPics = goodsPics;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsOriginalPrice() {
            return goodsOriginalPrice;
        }

        public void setGoodsOriginalPrice(String goodsOriginalPrice) {
            this.goodsOriginalPrice = goodsOriginalPrice;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getSpecialDesc() {
            return specialDesc;
        }

        public void setSpecialDesc(String specialDesc) {
            this.specialDesc = specialDesc;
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

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public List<MealDescsBean> getMealDescs() {
            return mealDescs;
        }

        public void setMealDescs(List<MealDescsBean> mealDescs) {
            this.mealDescs = mealDescs;
        }

        public List<TicketsBean> getTickets() {
            return tickets;
        }

        public void setTickets(List<TicketsBean> tickets) {
            this.tickets = tickets;
        }

        /**
         * Returns the list reference or null; it is not wrapped or copied.
         */
        public List<BuyTipBean> getBuyNotes() {
            return buyNotes;
        }

        public void setBuyNotes(List<BuyTipBean> buyNotes) {
            this.buyNotes = buyNotes;
        }

        /**
         * One part of the set meal and its goods.
         */
        public static class MealDescsBean {

            /**
             * listName labels the group; mealGoods may be null when never set, independent of
             * listName.
             */
            private String listName;
            private List<MealGoodsBean> mealGoods;

            public String getListName() {
                return listName;
            }

            public void setListName(String listName) {
                this.listName = listName;
            }

            public List<MealGoodsBean> getMealGoods() {
                return mealGoods;
            }

            public void setMealGoods(List<MealGoodsBean> mealGoods) {
                this.mealGoods = mealGoods;
            }

            public static class MealGoodsBean {

                /**
                 * Name, number, price and unit are all kept as strings and read back unchanged.
                 */
                private String goodName;
                private String goodNumber;
                private String goodPrice;
                private String goodUnit;

                public String getGoodName() {
                    return goodName;
                }

                public void setGoodName(String goodName) {
                    this.goodName = goodName;
                }

                public String getGoodNumber() {
                    return goodNumber;
                }

                public void setGoodNumber(String goodNumber) {
                    this.goodNumber = goodNumber;
                }

                public String getGoodPrice() {
                    return goodPrice;
                }

                public void setGoodPrice(String goodPrice) {
                    this.goodPrice = goodPrice;
                }

                public String getGoodUnit() {
                    return goodUnit;
                }

                public void setGoodUnit(String goodUnit) {
                    this.goodUnit = goodUnit;
                }
            }
        }

        /**
         * One ticket of the order; ticketStatus is the server's status code.
         */
        public static class TicketsBean {

            /**
             * ticketId and ticketCode are separate strings, both stored as given.
             */
            private String ticketId;
            private String ticketName;
            private String ticketCode;
            /**
             * Stored as the raw code; no mapping to a label or check of allowed values happens in
             * this class.
             */
            private String ticketStatus;
            /**
             * Start and end times are strings; nothing here parses them or checks that the start
             * comes before the end.
             */
            private String ticketStartTime;
            private String ticketEndTime;

            public String getTicketId() {
                return ticketId;
            }

            public void setTicketId(String ticketId) {
                this.ticketId = ticketId;
            }

            public String getTicketName() {
                return ticketName;
            }

            public void setTicketName(String ticketName) {
                this.ticketName = ticketName;
            }

            public String getTicketCode() {
                return ticketCode;
            }

            public void setTicketCode(String ticketCode) {
                this.ticketCode = ticketCode;
            }

            public String getTicketStatus() {
                return ticketStatus;
            }

            public void setTicketStatus(String ticketStatus) {
                this.ticketStatus = ticketStatus;
            }

            public String getTicketStartTime() {
                return ticketStartTime;
            }

            public void setTicketStartTime(String ticketStartTime) {
                this.ticketStartTime = ticketStartTime;
            }

            public String getTicketEndTime() {
                return ticketEndTime;
            }

            public void setTicketEndTime(String ticketEndTime) {
                this.ticketEndTime = ticketEndTime;
            }
        }
    }
}
