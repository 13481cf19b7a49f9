/*
 * Holds a takeout shop's details and its coupon entries as two independent static nested beans.
 * The outer class has no fields of its own and only groups them. Neither bean validates or derives
 * anything: each setter stores its argument as given, null included, and each getter returns the
 * stored value.
 */
package com.norsalia.users.beans;

/**
 * A takeout shop's facts for its menu (WaimaiShopInfoBean) and its coupons (Coupon). The int
 * fields of the shop go into each cart line's key (ShopCar.SkuKey).
 */
public class WaimaiShopInfoResult {

    /**
     * Being static, this bean is created on its own, with no enclosing WaimaiShopInfoResult
     * instance needed, and it uses the implicit no-arg constructor.
     */
    public static class WaimaiShopInfoBean {

        private String shopName;
        private String logo;
        /**
         * The minimum price is kept as text, so any comparison against a cart total must parse it
         * first. It is null until set.
         */
        private String startPrice;
        private String businessStatus;
        /**
         * These two flags are Strings, unlike the int flags below, so compare them as text with
         * equals rather than with ==. A missing value stays null.
         */
        private String isInBusiness;
        private String isPreDelivery;
        /**
         * The rule is stored as the text it arrived as. Nothing here ties it to isNewUser or
         * hasActivityForNewUser.
         */
        private String newUserActivityRule;
        /**
         * The int fields from here down default to 0 when never set, so an unset value cannot be
         * told apart from a real 0.
         */
        private int actChance;
        private int zkActChance;
        private int isMultiDiscount;
        private int isNewUser;
        private int hasActivityForNewUser;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }

        public String getIsInBusiness() {
            return isInBusiness;
        }

        public void setIsInBusiness(String isInBusiness) {
            this.isInBusiness = isInBusiness;
        }

        public String getIsPreDelivery() {
            return isPreDelivery;
        }

        public void setIsPreDelivery(String isPreDelivery) {
            this.isPreDelivery = isPreDelivery;
        }

        public String getNewUserActivityRule() {
            return newUserActivityRule;
        }

        public void setNewUserActivityRule(String newUserActivityRule) {
            this.newUserActivityRule = newUserActivityRule;
        }

        public int getActChance() {
            return actChance;
        }

        public void setActChance(int actChance) {
            this.actChance = actChance;
        }

        public int getZkActChance() {
            return zkActChance;
        }

        public void setZkActChance(int zkActChance) {
            this.zkActChance = zkActChance;
        }

        public int getIsMultiDiscount() {
            return isMultiDiscount;
        }

        public void setIsMultiDiscount(int isMultiDiscount) {
            this.isMultiDiscount = isMultiDiscount;
        }

        public int getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        public int getHasActivityForNewUser() {
            return hasActivityForNewUser;
        }

        public void setHasActivityForNewUser(int hasActivityForNewUser) {
            this.hasActivityForNewUser = hasActivityForNewUser;
        }
    }

    /**
     * One coupon the shop gives away; isGet 1 once the user took it.
     */
    public static class Coupon {

        /**
         * The activity id is text and is stored as given. No check links it to isGet.
         */
        private String activityId;
        /**
         * The amount and its threshold are text, so parse both before testing an order total
         * against the threshold. For example, "20" and "5" must become numbers before 20 >= 5 can
         * be checked.
         */
        private String amount;
        private String thresholdAmount;
        private String effectiveDays;
        /**
         * When never set, isGet stays 0, which reads the same as not yet taken.
         */
        private int isGet;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getThresholdAmount() {
            return thresholdAmount;
        }

        public void setThresholdAmount(String thresholdAmount) {
            this.thresholdAmount = thresholdAmount;
        }

        public String getEffectiveDays() {
            return effectiveDays;
        }

        public void setEffectiveDays(String effectiveDays) {
            this.effectiveDays = effectiveDays;
        }

        public int getIsGet() {
            return isGet;
        }

        public void setIsGet(int isGet) {
            this.isGet = isGet;
        }
    }
}
