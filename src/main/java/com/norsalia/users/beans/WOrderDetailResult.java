/*
 * Holds a parsed takeout order detail: a single result object carrying the shop, the dispatch mode
 * and selected time, the list of goods lines and the list of discount activities. Every value is a
 * String, including prices and quantities, so callers that total or compare amounts must parse
 * them and handle empty or missing values themselves. The nested types are plain getter and setter
 * holders with no checks and no defaults.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * One takeout order: its shop, delivery and goods, and the activities that discounted it.
 */
public class WOrderDetailResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Stays null until a setter or a deserializer fills it, so readers should check it before
     * going into the shop or goods fields.
     */
    private WOrderDetailBean result;

    public WOrderDetailBean getResult() {
        return result;
    }

    public void setResult(WOrderDetailBean result) {
        this.result = result;
    }

    /**
     * Each instance describes one order. The two lists are stored exactly as set, so either may be
     * null when the source had no goods or no activities.
     */
    public static class WOrderDetailBean {

        private String shopId;
        private String shopName;
        private String shopLogo;
        private String dispatchMode;
        private String selectTime;
        /**
         * Null and empty are different states here. Code that loops over the goods should treat
         * null as an empty list.
         */
        private List<WOrderGoodsBean> goods;
        /**
         * Only the activities that discounted this order. Each row carries both a text and an
         * amount so that the display can choose between them by type.
         */
        private List<WOrderActivityBean> activities;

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

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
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

        public List<WOrderGoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<WOrderGoodsBean> goods) {
            this.goods = goods;
        }

        public List<WOrderActivityBean> getActivities() {
            return activities;
        }

        public void setActivities(List<WOrderActivityBean> activities) {
            this.activities = activities;
        }

        /**
         * One line of the order. The quantity is a String, so a line total needs both price and
         * quantity parsed first.
         */
        public static class WOrderGoodsBean {

            private String goodsName;
            private String spec;
            /**
             * Price actually charged for the line, kept as text.
             */
            private String price;
            /**
             * Price before any discount. When it equals price, nothing on this line was
             * discounted.
             */
            private String originalPrice;
            private String quantity;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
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

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }
        }

        /**
         * activityType "4" or "10" shows the discount text, others the amount.
         */
        public static class WOrderActivityBean {

            private String activityType;
            private String icon;
            private String discountDetails;
            private String discountAmount;

            public String getActivityType() {
                return activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getDiscountDetails() {
                return discountDetails;
            }

            public void setDiscountDetails(String discountDetails) {
                this.discountDetails = discountDetails;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }
        }
    }
}
