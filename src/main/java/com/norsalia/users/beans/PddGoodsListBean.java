/*
 * Holds one goods listing as plain text fields: identity, name and description, two image URLs,
 * four price-related strings, a sold count, and four coupon figures. Every getter returns its
 * field unchanged and every setter stores its argument without checks, so null, empty or
 * non-numeric text passes through and any parsing is left to the code that reads the values.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * Serializable so an instance can be written out whole; this works because every field is a
 * String.
 */
public class PddGoodsListBean implements Serializable{
    private String goodsId;
    private String goodsName;
    private String goodsDesc;
    private String goodsThumbnailUrl; //商品缩略图
    private String goodsImageUrl; // 商品主图
    /**
     * Prices are kept as strings, so comparing them as text puts "10" before "9"; convert them to
     * numbers before doing arithmetic or sorting.
     */
    private String originalPrice; //商品原价
    /**
     * No calculation links afterPrice, returnPrice and originalPrice here; each is set on its own,
     * so they can disagree.
     */
    private String afterPrice;
    private String returnPrice;
    private String soldQuantity;  //商品已售卖数量

    /**
     * The coupon fields are independent: nothing here keeps couponRemainQuantity at or below
     * couponTotalQuantity, or checks couponDiscount against couponMinOrderAmount.
     */
    private String couponMinOrderAmount;  //优惠券使用门槛
    private String couponDiscount;  //优惠券金额
    private String couponTotalQuantity;  //优惠券总量
    private String couponRemainQuantity;  //优惠券剩余数量

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getAfterPrice() {
        return afterPrice;
    }

    public void setAfterPrice(String afterPrice) {
        this.afterPrice = afterPrice;
    }

    public String getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(String returnPrice) {
        this.returnPrice = returnPrice;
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

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(String soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public String getCouponMinOrderAmount() {
        return couponMinOrderAmount;
    }

    public void setCouponMinOrderAmount(String couponMinOrderAmount) {
        this.couponMinOrderAmount = couponMinOrderAmount;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getCouponTotalQuantity() {
        return couponTotalQuantity;
    }

    public void setCouponTotalQuantity(String couponTotalQuantity) {
        this.couponTotalQuantity = couponTotalQuantity;
    }

    public String getCouponRemainQuantity() {
        return couponRemainQuantity;
    }

    public void setCouponRemainQuantity(String couponRemainQuantity) {
        this.couponRemainQuantity = couponRemainQuantity;
    }
}
