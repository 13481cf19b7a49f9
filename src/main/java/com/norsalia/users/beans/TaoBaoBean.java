/*
 * Holds one Taobao goods row as plain text fields: title, picture, shop, sales, the prices, coupon
 * details and the expected rebate. Nothing is parsed or checked, so each getter returns the
 * received String, or null when the key was absent. It does not extend the shared response
 * wrapper, and TaoBaoResultBean lists these rows.
 */
package com.norsalia.users.beans;

/**
 * One Taobao goods of the shopping links; the keys keep the Taobao API's spelling. user_type "1"
 * is Tmall; returnPrice is the user's expected rebate.
 */
public class TaoBaoBean {

    private String title;
    /**
     * Snake-case fields keep their underscores in the accessors too (getPict_url, getShop_title),
     * while couponPrice and returnPrice use camel case; both spellings stand as the field names.
     */
    private String pict_url;
    private String shop_title;
    /**
     * user_type is a String, so the Tmall check is "1".equals(user_type); a null value then reads
     * as not Tmall rather than throwing.
     */
    private String user_type;
    /**
     * volume is text as well, not a number.
     */
    private String volume;
    /**
     * The price fields, coupon amounts and returnPrice are all text. Show them as given, or parse
     * them and handle null and non-numeric values in the caller.
     */
    private String zk_final_price;
    private String reserve_price;
    private String quanhou_jiage;
    private String size;
    private String coupon_info;
    private String coupon_info_money;
    private String couponPrice;
    private String presale_discount_fee_text;
    private String returnPrice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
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

    public String getQuanhou_jiage() {
        return quanhou_jiage;
    }

    public void setQuanhou_jiage(String quanhou_jiage) {
        this.quanhou_jiage = quanhou_jiage;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public String getCoupon_info_money() {
        return coupon_info_money;
    }

    public void setCoupon_info_money(String coupon_info_money) {
        this.coupon_info_money = coupon_info_money;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getPresale_discount_fee_text() {
        return presale_discount_fee_text;
    }

    public void setPresale_discount_fee_text(String presale_discount_fee_text) {
        this.presale_discount_fee_text = presale_discount_fee_text;
    }

    public String getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(String returnPrice) {
        this.returnPrice = returnPrice;
    }
}
