/*
 * Holds an order tracking response: the inherited common result part plus a nested ResultBean with
 * the order id, shop, user and cnee coordinates, stage times, rider details and dispatch fields.
 * Every value is stored and returned as given, with no parsing or validation, so callers must
 * convert the string coordinates and times themselves. Only speed and riderLogisticsCount are
 * Integer; the rest are String, and any field never set reads as null.
 */
package com.norsalia.users.beans;

/**
 * The superclass is written fully qualified because, inside this file, the simple name ResultBean
 * means the nested class below, not the package-level one.
 */
public class FlowResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Typed as the nested ResultBean and null until setResult is called.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be built on its own. Its name matches the package-level
     * ResultBean, so code in other files must write FlowResultBean.ResultBean to reach it.
     */
    public static class ResultBean {
        private String orderId;
        /**
         * Shop, user and cnee positions are each split into separate longitude and latitude
         * strings. Nothing here checks that both halves of a pair are set, so a caller may see one
         * without the other.
         */
        private String shopLongitude;
        private String shopLatitude;
        private String userLongitude;
        private String userLatitude;
        private String cneeLatitude;
        private String cneeLongitude;
        /**
         * Kept as text with no unit attached, so any arithmetic needs the caller to parse it
         * first.
         */
        private String distance;
        /**
         * From here the times are plain strings in whatever format they arrive in. None is
         * compared or ordered in this class, so no sequence between, for example, orderAddTime and
         * orderPayTime is enforced.
         */
        private String endSelectTime;
        private String orderAddTime;
        private String orderPayTime;
        private String remainTime;
        private String riderAcceptTime;
        private String riderArriveTime;
        /**
         * A single string, unlike the shop, user and cnee positions, which are split into
         * longitude and latitude fields.
         */
        private String riderCoordinate;
        private String riderId;
        private String riderTakeTime;
        private String shopAcceptTime;
        private String shopLogo;
        private String shopMakeTime;
        /**
         * Boxed Integer rather than int, so an unset speed is null instead of 0. Unboxing it into
         * an int without a null check throws NullPointerException.
         */
        private Integer speed;
        private String startSelectTime;
        private String status;
        private String readyAcceptTime;
        private String riderOverTime;
        private String dispatchTips;
        private String makeTime;
        private String fixedMakeTime;//固定出餐开始时间
        /**
         * Also boxed, with the same null-when-unset behaviour as speed.
         */
        private Integer riderLogisticsCount;
        private String dispatchMode;
        private String orderType;
        private String riderTel;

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

        public String getUserLongitude() {
            return userLongitude;
        }

        public void setUserLongitude(String userLongitude) {
            this.userLongitude = userLongitude;
        }

        public String getUserLatitude() {
            return userLatitude;
        }

        public void setUserLatitude(String userLatitude) {
            this.userLatitude = userLatitude;
        }

        public String getCneeLatitude() {
            return cneeLatitude;
        }

        public void setCneeLatitude(String cneeLatitude) {
            this.cneeLatitude = cneeLatitude;
        }

        public String getCneeLongitude() {
            return cneeLongitude;
        }

        public void setCneeLongitude(String cneeLongitude) {
            this.cneeLongitude = cneeLongitude;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getEndSelectTime() {
            return endSelectTime;
        }

        public void setEndSelectTime(String endSelectTime) {
            this.endSelectTime = endSelectTime;
        }

        public String getOrderAddTime() {
            return orderAddTime;
        }

        public void setOrderAddTime(String orderAddTime) {
            this.orderAddTime = orderAddTime;
        }

        public String getOrderPayTime() {
            return orderPayTime;
        }

        public void setOrderPayTime(String orderPayTime) {
            this.orderPayTime = orderPayTime;
        }

        public String getRemainTime() {
            return remainTime;
        }

        public void setRemainTime(String remainTime) {
            this.remainTime = remainTime;
        }

        public String getRiderAcceptTime() {
            return riderAcceptTime;
        }

        public void setRiderAcceptTime(String riderAcceptTime) {
            this.riderAcceptTime = riderAcceptTime;
        }

        public String getRiderArriveTime() {
            return riderArriveTime;
        }

        public void setRiderArriveTime(String riderArriveTime) {
            this.riderArriveTime = riderArriveTime;
        }

        public String getRiderCoordinate() {
            return riderCoordinate;
        }

        public void setRiderCoordinate(String riderCoordinate) {
            this.riderCoordinate = riderCoordinate;
        }

        public String getRiderId() {
            return riderId;
        }

        public void setRiderId(String riderId) {
            this.riderId = riderId;
        }

        public String getRiderTakeTime() {
            return riderTakeTime;
        }

        public void setRiderTakeTime(String riderTakeTime) {
            this.riderTakeTime = riderTakeTime;
        }

        public String getShopAcceptTime() {
            return shopAcceptTime;
        }

        public void setShopAcceptTime(String shopAcceptTime) {
            this.shopAcceptTime = shopAcceptTime;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopMakeTime() {
            return shopMakeTime;
        }

        public void setShopMakeTime(String shopMakeTime) {
            this.shopMakeTime = shopMakeTime;
        }

        /**
         * Returns the boxed value directly, so the result may be null.
         */
        public Integer getSpeed() {
            return speed;
        }

        public void setSpeed(Integer speed) {
            this.speed = speed;
        }

        public String getStartSelectTime() {
            return startSelectTime;
        }

        public void setStartSelectTime(String startSelectTime) {
            this.startSelectTime = startSelectTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReadyAcceptTime() {
            return readyAcceptTime;
        }

        public void setReadyAcceptTime(String readyAcceptTime) {
            this.readyAcceptTime = readyAcceptTime;
        }

        public String getRiderOverTime() {
            return riderOverTime;
        }

        public void setRiderOverTime(String riderOverTime) {
            this.riderOverTime = riderOverTime;
        }

        public String getDispatchTips() {
            return dispatchTips;
        }

        public void setDispatchTips(String dispatchTips) {
            this.dispatchTips = dispatchTips;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getMakeTime() {
            return makeTime;
        }

        public void setMakeTime(String makeTime) {
            this.makeTime = makeTime;
        }

        public Integer getRiderLogisticsCount() {
            return riderLogisticsCount;
        }

        public void setRiderLogisticsCount(Integer riderLogisticsCount) {
            this.riderLogisticsCount = riderLogisticsCount;
        }

        public String getFixedMakeTime() {
            return fixedMakeTime;
        }

        public void setFixedMakeTime(String fixedMakeTime) {
            this.fixedMakeTime = fixedMakeTime;
        }

        public String getDispatchMode() {
            return dispatchMode;
        }

        public void setDispatchMode(String dispatchMode) {
            this.dispatchMode = dispatchMode;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getRiderTel() {
            return riderTel;
        }

        public void setRiderTel(String riderTel) {
            this.riderTel = riderTel;
        }
    }
}
