/*
 * Holds a goods detail response. The outer class extends ResultBean and carries one
 * PddGoodsDetailBean with images, prices, sales, a coupon window, mall data, description texts and
 * two banner lists. Fields in the detail bean and in its Banner class have package access, so code
 * in this package can read them directly while other packages must use the getters and setters.
 * Prices and discounts are strings, while soldQuantity, the coupon times and mallId are long.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

public class PddGoodsDetailResult extends ResultBean {

    /**
     * Null until setResult is called.
     */
    private PddGoodsDetailBean result;

    public PddGoodsDetailBean getResult() {
        return result;
    }

    public void setResult(PddGoodsDetailBean result) {
        this.result = result;
    }

    /**
     * Inner, non-static class, so creating one needs an enclosing PddGoodsDetailResult instance,
     * as in outer.new PddGoodsDetailBean().
     */
    public class PddGoodsDetailBean {

        String goodsImageUrl;
        String afterPrice;
        String goodsName;
        /**
         * long primitives start at 0, so an unset soldQuantity, couponStartTime, couponEndTime or
         * mallId reads as 0 rather than null.
         */
        long soldQuantity;
        String couponDiscount;
        String returnPrice;
        /**
         * couponStartTime and couponEndTime are raw long values; this class neither converts nor
         * compares them, so units and any start-before-end check are left to callers.
         */
        long couponStartTime;
        /**
         * originalPrice, afterPrice, returnPrice and couponDiscount are independent strings; none
         * is derived from another here.
         */
        String originalPrice;
        long couponEndTime;
        long mallId;
        String mallName;
        /**
         * A single string, not a list; any splitting into separate URLs happens outside this
         * class.
         */
        String goodsGalleryUrls;
        String descTxt;
        String lgstTxt;
        String servTxt;
        String goodsDesc;
        String goodsId;
        String salesTip;

        /**
         * banner1 and banner2 are separate lists of the same Banner type, and both start as null.
         */
        List<Banner> banner1;
        List<Banner> banner2;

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

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public void setGoodsImageUrl(String goodsImageUrl) {
            this.goodsImageUrl = goodsImageUrl;
        }

        public String getGoodsGalleryUrls() {
            return goodsGalleryUrls;
        }

        public void setGoodsGalleryUrls(String goodsGalleryUrls) {
            this.goodsGalleryUrls = goodsGalleryUrls;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getReturnPrice() {
            return returnPrice;
        }

        public void setReturnPrice(String returnPrice) {
            this.returnPrice = returnPrice;
        }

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

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public long getSoldQuantity() {
            return soldQuantity;
        }

        public void setSoldQuantity(long soldQuantity) {
            this.soldQuantity = soldQuantity;
        }

        public String getSalesTip() {
            return salesTip;
        }

        public void setSalesTip(String salesTip) {
            this.salesTip = salesTip;
        }

        public String getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(String couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public long getCouponStartTime() {
            return couponStartTime;
        }

        public void setCouponStartTime(long couponStartTime) {
            this.couponStartTime = couponStartTime;
        }

        public long getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(long couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public String getMallName() {
            return mallName;
        }

        public void setMallName(String mallName) {
            this.mallName = mallName;
        }

        public long getMallId() {
            return mallId;
        }

        public void setMallId(long mallId) {
            this.mallId = mallId;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getDescTxt() {
            return descTxt;
        }

        public void setDescTxt(String descTxt) {
            this.descTxt = descTxt;
        }

        public String getLgstTxt() {
            return lgstTxt;
        }

        public void setLgstTxt(String lgstTxt) {
            this.lgstTxt = lgstTxt;
        }

        public String getServTxt() {
            return servTxt;
        }

        public void setServTxt(String servTxt) {
            this.servTxt = servTxt;
        }

        /**
         * Inner class of the inner detail bean, so an instance needs an enclosing
         * PddGoodsDetailBean. It implements Serializable, and all five of its fields are
         * package-access strings.
         */
        public class Banner implements Serializable {

            /**
             * linkType and linkContent sit beside picture, title and url; nothing here checks that
             * these values agree with one another.
             */
            String linkType;
            String linkContent;
            String picture;
            String title;
            String url;

            public String getLinkType() {
                return linkType;
            }

            public void setLinkType(String linkType) {
                this.linkType = linkType;
            }

            public String getLinkContent() {
                return linkContent;
            }

            public void setLinkContent(String linkContent) {
                this.linkContent = linkContent;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
