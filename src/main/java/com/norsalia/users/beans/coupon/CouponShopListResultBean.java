/*
 * Holds one page of shops, as a Result wrapping a list of rows with id, name, logo, address,
 * contact telephone and distance. Everything is a String, and nothing is checked or converted
 * here.
 */
package com.norsalia.users.beans.coupon;

/**
 * A page of the shops where a coupon can be used; distance is in metres. The row class is named
 * List, so the list itself is spelt java.util.List.
 */
public class CouponShopListResultBean extends com.norsalia.users.beans.ResultBean {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        /**
         * The element type is the nested row class, not the collection interface. The list itself
         * may be null when the reply was never filled in.
         */
        private java.util.List<List> list;

        public java.util.List<List> getList() {
            return list;
        }

        public void setList(java.util.List<List> list) {
            this.list = list;
        }

        /**
         * Inside Result, the bare name List means this row class, so using java.util.List there
         * needs the full name.
         */
        public static class List {

            private String shopId;
            private String shopName;
            private String shopLogo;
            private String shopAddress;
            /**
             * Contact telephone of the shop, stored as text so that leading zeros or separators
             * survive.
             */
            private String linkmanTel;
            /**
             * The distance in metres is text. For example, "1250" has to be parsed and divided by
             * 1000 to show it as 1.25 km.
             */
            private String distance;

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

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getLinkmanTel() {
                return linkmanTel;
            }

            public void setLinkmanTel(String linkmanTel) {
                this.linkmanTel = linkmanTel;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
