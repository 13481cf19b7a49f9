/*
 * Maps a reply whose result describes one set meal about to be ordered: shop, goods, prices,
 * limit, chosen quantity, total and the user's balance. The money values and the limit are Strings
 * while quantity is an int, so checking quantity against the limit, or the total against the
 * balance, needs parsing first. Every accessor reads or writes its field directly.
 */
package com.norsalia.users.beans;

/**
 * A group-buy set meal as offered for ordering, with the user's usable balance. limit "-1"
 * means no purchase limit.
 */
public class CommitDetailBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String shopId;
        private String shopName;
        private String goodsName;
        private String picture;
        private String specialDesc;
        private String price;
        private String originalPrice;
        /**
         * Compare against "-1" with equals before parsing. Otherwise a parsed limit of -1 makes
         * every positive quantity look over the limit, for example 1 > -1.
         */
        private String limit;
        /**
         * An int, so a reply that leaves it out reads as 0.
         */
        private int quantity;
        private String totalAmount;
        /**
         * Parse before comparing with totalAmount. As text, "9.50" sorts after "10.00" because '9'
         * comes after '1', so a string comparison would wrongly say a balance of 9.50 covers a
         * total of 10.00.
         */
        private String userBalance;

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

        public String getSpecialDesc() {
            return specialDesc;
        }

        public void setSpecialDesc(String specialDesc) {
            this.specialDesc = specialDesc;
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

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getUserBalance() {
            return userBalance;
        }

        public void setUserBalance(String userBalance) {
            this.userBalance = userBalance;
        }
    }
}
