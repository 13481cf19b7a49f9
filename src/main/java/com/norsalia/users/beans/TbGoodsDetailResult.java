/*
 * Wraps the detail of one Taobao goods under the shared response fields. TbGoodsDetailBean holds
 * the title, seller nick, prices, rebate, coupon and its dates, the shop's logo, rating and link,
 * and two picture lists. All scalar values are Strings kept as received, so the screen that shows
 * them does any parsing or formatting. Both picture lists use the same Banner row, which carries
 * only a picture string.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * One Taobao goods with its pictures (banner1, banner2), coupon and shop.
 */
public class TbGoodsDetailResult extends com.norsalia.users.beans.ResultBean {

    /**
     * The result type is named TbGoodsDetailBean rather than ResultBean, so unlike the sibling
     * replies nothing shadows the superclass's name here.
     */
    private TbGoodsDetailBean result;

    public TbGoodsDetailBean getResult() {
        return result;
    }

    public void setResult(TbGoodsDetailBean result) {
        this.result = result;
    }

    public static class TbGoodsDetailBean {

        private String title;
        private String nick;
        /**
         * user_type and the price fields have the same text form as TaoBaoBean's, so the same
         * "1".equals check and parsing rules apply.
         */
        private String user_type;
        private String zk_final_price;
        private String reserve_price;
        private String returnPrice;
        private String coupon_info;
        /**
         * coupon_start_time and coupon_end_time are plain Strings with no date type or format
         * enforced, so comparing them needs parsing by the caller.
         */
        private String coupon_start_time;
        private String coupon_end_time;
        private String shopLogo;
        /**
         * shop_dsr is text as well; turn it into a number only after checking it.
         */
        private String shop_dsr;
        private String shop_url;
        /**
         * banner1 and banner2 are separate lists of the same Banner type. Either may be null or
         * empty on its own, so each needs its own check before it feeds a picture view.
         */
        private List<Banner> banner1;
        private List<Banner> banner2;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getZk_final_price() {
            return zk_final_price;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }

        public String getReturnPrice() {
            return returnPrice;
        }

        public void setReturnPrice(String returnPrice) {
            this.returnPrice = returnPrice;
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(String coupon_info) {
            this.coupon_info = coupon_info;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public void setCoupon_start_time(String coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShop_dsr() {
            return shop_dsr;
        }

        public void setShop_dsr(String shop_dsr) {
            this.shop_dsr = shop_dsr;
        }

        public String getShop_url() {
            return shop_url;
        }

        public void setShop_url(String shop_url) {
            this.shop_url = shop_url;
        }

        public List<Banner> getBanner1() {
            return banner1;
        }

        public void setBanner1(List<Banner> banner1) {
            this.banner1 = banner1;
        }

        public List<Banner> getBanner2() {
            return banner2;
        }

        public void setBanner2(List<Banner> banner2) {
            this.banner2 = banner2;
        }

        public static class Banner {

            private String picture;

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
