/*
 * Wraps a page of orders: the outer class extends the shared result base, result holds a nested
 * ResultBean, and that holds a list of OrderListBean rows. Each row is a flat set of order, shop
 * and address fields, nearly all strings; dispatchMode alone is an int. There is no count field,
 * so the size of the page is only the length of the list.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of takeout orders. status is the server's status code; dispatchMode 3 or 4 is pickup;
 * payRemainTime the seconds left to pay.
 */
public class WOrderListResult extends com.norsalia.users.beans.ResultBean {

    /**
     * The superclass is written with its package name because, inside this body, the simple name
     * ResultBean refers to the nested class below. Null until set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when never set, so callers must check before iterating it.
         */
        private List<OrderListBean> list;

        public List<OrderListBean> getList() {
            return list;
        }

        public void setList(List<OrderListBean> list) {
            this.list = list;
        }

        public static class OrderListBean {

            private String orderId;
            private String shopId;
            private String shopName;
            private String shopLogo;
            private String goodsId;
            private String firstGoodsName;
            private String goodsCount;
            /**
             * Kept as text, like rewardAmount; parse it before any arithmetic, and expect null
             * when the field was never set.
             */
            private String totalAmount;
            /**
             * A string code, so comparisons must be made against text values, not ints.
             */
            private String status;
            private String businessType;
            /**
             * isEvaluate, afterSaleAvailable and isModifyAddress are string flags; tests are text
             * comparisons, and putting the constant first in equals keeps a null flag from
             * throwing.
             */
            private String isEvaluate;
            private String afterSaleAvailable;
            /**
             * Text, not a number: a countdown has to parse it first, and a null or blank value
             * must be handled before parsing.
             */
            private String payRemainTime;
            private String rewardAmount;
            /**
             * The only primitive field, so unlike its neighbours it can never be null and reads 0
             * when never set.
             */
            private int dispatchMode;
            private String isModifyAddress;
            private String lbsName;
            private String houseNum;
            /**
             * Coordinates are stored as text. Converting them with Double.parseDouble throws on
             * null or malformed text, so check them before use.
             */
            private String longitude;
            private String latitude;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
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

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getFirstGoodsName() {
                return firstGoodsName;
            }

            public void setFirstGoodsName(String firstGoodsName) {
                this.firstGoodsName = firstGoodsName;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(String goodsCount) {
                this.goodsCount = goodsCount;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBusinessType() {
                return businessType;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public String getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(String isEvaluate) {
                this.isEvaluate = isEvaluate;
            }

            public String getAfterSaleAvailable() {
                return afterSaleAvailable;
            }

            public void setAfterSaleAvailable(String afterSaleAvailable) {
                this.afterSaleAvailable = afterSaleAvailable;
            }

            public String getPayRemainTime() {
                return payRemainTime;
            }

            public void setPayRemainTime(String payRemainTime) {
                this.payRemainTime = payRemainTime;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public int getDispatchMode() {
                return dispatchMode;
            }

            public void setDispatchMode(int dispatchMode) {
                this.dispatchMode = dispatchMode;
            }

            public String getIsModifyAddress() {
                return isModifyAddress;
            }

            public void setIsModifyAddress(String isModifyAddress) {
                this.isModifyAddress = isModifyAddress;
            }

            public String getLbsName() {
                return lbsName;
            }

            public void setLbsName(String lbsName) {
                this.lbsName = lbsName;
            }

            public String getHouseNum() {
                return houseNum;
            }

            public void setHouseNum(String houseNum) {
                this.houseNum = houseNum;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }
        }
    }
}
