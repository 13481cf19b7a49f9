/*
 * Wraps the you-xuan home response: the inherited fields, plus result, whose pickupInfo describes
 * the user's pickup point. YxRecommendType is a separate nested bean beside pickupInfo; result has
 * no field of that type.
 */
package com.norsalia.users.beans;

/**
 * The you-xuan home: the user's pickup point. YxRecommendType is one recommend tab, linked to a
 * category by linkId.
 */
public class YxHomeResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Null until set, so check it before reading pickupInfo.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * This nested ResultBean shadows the package-level ResultBean, which is why the extends clause
     * uses the full name.
     */
    public static class ResultBean {

        /**
         * pickupInfo is null when the user has no pickup point set, so check it before reading its
         * fields.
         */
        private PickupInfoBean pickupInfo;

        public PickupInfoBean getPickupInfo() {
            return pickupInfo;
        }

        public void setPickupInfo(PickupInfoBean pickupInfo) {
            this.pickupInfo = pickupInfo;
        }

        public static class PickupInfoBean {

            /**
             * The accessors follow this field's spelling as getPoindId and setPoindId, so any
             * lookup by property name uses poindId.
             */
            private String poindId;
            private String shopName;
            private String shopAddress;
            private String shopPicture;
            /**
             * The pickup time and the distance are text with no unit fixed here, so show them as
             * given or parse them first.
             */
            private String canPickTime;
            private String distance;

            public String getPoindId() {
                return poindId;
            }

            public void setPoindId(String poindId) {
                this.poindId = poindId;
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

            public String getShopPicture() {
                return shopPicture;
            }

            public void setShopPicture(String shopPicture) {
                this.shopPicture = shopPicture;
            }

            public String getCanPickTime() {
                return canPickTime;
            }

            public void setCanPickTime(String canPickTime) {
                this.canPickTime = canPickTime;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }

        /**
         * Static and independent of the other beans. It holds only the linkId text and checks
         * nothing.
         */
        public static class YxRecommendType {

            private String linkId;

            public String getLinkId() {
                return linkId;
            }

            public void setLinkId(String linkId) {
                this.linkId = linkId;
            }
        }
    }
}
