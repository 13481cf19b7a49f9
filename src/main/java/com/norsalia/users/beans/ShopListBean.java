/*
 * Holds one shop entry of a list as plain values: identity and logo, hours and status, delivery
 * and price figures, counts, 0/1 flags, a list of activity icons and a list of recommended goods.
 * Every scalar field except the expand flag is a String, so numbers and flags stay as text and any
 * parsing is up to callers. Setters store what they get and getters return it with no checks,
 * defaults or derived values, so a null stays null. The class and both inner classes implement
 * Serializable, so a whole bean can go through Java serialization.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and stops older serialized forms from being read back.
 */
public class ShopListBean implements Serializable {
    /**
     * shopId : ***
     * shopName : ***
     * logo : ***
     * businessHours : ***
     * deliveryType : ***
     * startPrice : ***
     * freight : ***
     * distince : ***
     * businessStatus : ***
     * isInBusiness : ***
     * startSend :
     * iconList : [{"icon":"***","content":"***"},{"icon":"***","content":"***"},{"icon":"***","content":"***"},{"icon":"***","content":"***"}]
     * sellCount : ***
     * avgShopScore : ***
     * isInArea : ***
     */

    private String shopId;
    private String shopName;
    private String logo;
    private String businessHours;
    private String deliveryType;
    private String startPrice;
    private String freight;
    /**
     * Keeps the spelling distince, the same as the key in the list above, and the accessors follow
     * it as getDistince and setDistince.
     */
    private String distince;
    private String businessStatus;
    private String isInBusiness;
    private String startSend;
    private String sellCount;
    private String avgShopScore;
    private String isInArea;
    /**
     * The key list above stops before this field; avgPrice and the fields after it, apart from
     * iconList, are not described there, so that list is not a full account of the class.
     */
    private String avgPrice;
    private String businessHourDesc;
    private String isYxShop;
    private String orderCount;
    private String specialDesc;
    private String tradingArea;
    private String isInvoicing;
    private String isTShop;
    /**
     * Elements are the non-static inner ActivityListBean, so each one is bound to a ShopListBean
     * instance and outside code must build it as outerBean.new ActivityListBean().
     */
    private List<ActivityListBean> iconList;
    private String isShowPT;
    private String isPreDelivery;
    private String rebateRate;
    private String secondTitle;
    private String shopTypeName;
    private String isNew;
    private String isBrand;
    private String dispatchTime;
    /**
     * The only boolean among the scalars and the only field given a starting value: a new bean
     * reports false until setExpand is called. It is not among the keys listed above.
     */
    private boolean isExpand = false;
    private String oldFreight; // 原运费
    private String isPickup;
    //是否开通建行支付 0 表示未开通 ，1 表示开通
    private String isOpenIcbc;
    //是否可以堂食 0表示不可以 1 表示可以
    private String isDineIn;

    /**
     * Kept as text like the other figures; nothing in this class links ratePrice or shareAmount to
     * startPrice, freight or any other price.
     */
    private String ratePrice;
    private String shareAmount;
    private String isBright;
    /**
     * Element type is GoodsBean, not the RecommendGoods class declared below; the two are separate
     * types and are not converted into each other here.
     */
    private List<GoodsBean> recommendGoodsList;
    /**
     * Returns the stored list itself, so changes a caller makes to it show in this bean; it is
     * null until setRecommendGoodsList is called.
     */
    public List<GoodsBean> getRecommendGoodsList() {
        return recommendGoodsList;
    }

    public void setRecommendGoodsList(List<GoodsBean> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing ShopListBean to be created, and
     * serializing one also writes that enclosing bean.
     */
    public class RecommendGoods implements Serializable{

        /**
         * goodsId : ***
         * name : ***
         * picture : ***
         * price : ***
         * discountPrice : ***
         */

        String goodsId;
        String name;
        String picture;
        String price;
        String discountPrice;

        /**
         * Returned as text; no relation to price, such as the discount being lower, is checked
         * here.
         */
        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }


    /**
     * Returns the stored text unchanged; null means it was never set, which callers must tell
     * apart from "0".
     */
    public String getIsOpenIcbc() {
        return isOpenIcbc;
    }

    public void setIsOpenIcbc(String isOpenIcbc) {
        this.isOpenIcbc = isOpenIcbc;
    }

    public String getIsDineIn() {
        return isDineIn;
    }

    public void setIsDineIn(String isDineIn) {
        this.isDineIn = isDineIn;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getBusinessHourDesc() {
        return businessHourDesc;
    }

    public void setBusinessHourDesc(String businessHourDesc) {
        this.businessHourDesc = businessHourDesc;
    }

    public String getIsYxShop() {
        return isYxShop;
    }

    public void setIsYxShop(String isYxShop) {
        this.isYxShop = isYxShop;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getSpecialDesc() {
        return specialDesc;
    }

    public void setSpecialDesc(String specialDesc) {
        this.specialDesc = specialDesc;
    }

    public String getTradingArea() {
        return tradingArea;
    }

    public void setTradingArea(String tradingArea) {
        this.tradingArea = tradingArea;
    }

    /**
     * 是否开发票
     * @return
     */
    public String getIsInvoicing() {
        return isInvoicing;
    }

    public void setIsInvoicing(String isInvoicing) {
        this.isInvoicing = isInvoicing;
    }

    /**
     * 是否有条码 1 没条码 0 有条码
     * @return
     */
    public String getIsTShop() {
        return isTShop;
    }

    public void setIsTShop(String isTShop) {
        this.isTShop = isTShop;
    }

    /**
     * 是否开启团购 1 是 0 不是
     * @return
     */
    public String getIsShowPT() {
        return isShowPT;
    }

    public void setIsShowPT(String isShowPT) {
        this.isShowPT = isShowPT;
    }

    /**
     * 是否支持预定送达 1 是 0 不是
     * @return
     */
    public String getIsPreDelivery() {
        return isPreDelivery;
    }

    public void setIsPreDelivery(String isPreDelivery) {
        this.isPreDelivery = isPreDelivery;
    }

    /**
     * 返利率
     * @return
     */
    public String getRebateRate() {
        return rebateRate;
    }

    public void setRebateRate(String rebateRate) {
        this.rebateRate = rebateRate;
    }

    /**
     * 二次标题
     * @return
     */
    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    /**
     * 店铺分类的名字
     * @return
     */
    public String getShopTypeName() {
        return shopTypeName;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    /**
     * 0非新店 1是新店
     * @return
     */
    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    /**
     * 0非品牌店 1是品牌店
     * @return
     */
    public String getIsBrand() {
        return isBrand;
    }

    public void setIsBrand(String isBrand) {
        this.isBrand = isBrand;
    }

    /**
     * 起送时间
     * @return
     */
    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    /**
     * Serializable like the outer class; serializing an instance also pulls in its enclosing
     * ShopListBean.
     */
    public class ActivityListBean implements Serializable {
        /**
         * icon : ***
         * content : ***
         */

        private String icon;
        private String content;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Text, not a number: compared as strings "10" sorts before "9", so parse before comparing it
     * with an order total.
     */
    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    /**
     * Current freight as text; the earlier value is held separately in oldFreight, and this class
     * does not compute one from the other.
     */
    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDistince() {
        return distince;
    }

    public void setDistince(String distince) {
        this.distince = distince;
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

    public String getStartSend() {
        return startSend;
    }

    public void setStartSend(String startSend) {
        this.startSend = startSend;
    }

    /**
     * Returns the stored list reference, null until setIconList runs; adding to it changes this
     * bean's icon list.
     */
    public List<ActivityListBean> getIconList() {
        return iconList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getIconList.
     */
    public void setIconList(List<ActivityListBean> iconList) {
        this.iconList = iconList;
    }

    public String getSellCount() {
        return sellCount;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public String getAvgShopScore() {
        return avgShopScore;
    }

    public void setAvgShopScore(String avgShopScore) {
        this.avgShopScore = avgShopScore;
    }

    public String getIsInArea() {
        return isInArea;
    }

    public void setIsInArea(String isInArea) {
        this.isInArea = isInArea;
    }

    /**
     * Bean-style boolean accessor for the field isExpand: the property name is expand, so the pair
     * is isExpand() and setExpand rather than the getIsX and setIsX form used for the String
     * flags.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getOldFreight() {
        return oldFreight;
    }

    public void setOldFreight(String oldFreight) {
        this.oldFreight = oldFreight;
    }

    public String getIsPickup() {
        return isPickup;
    }

    public void setIsPickup(String isPickup) {
        this.isPickup = isPickup;
    }

    public String getRatePrice() {
        return ratePrice;
    }

    public void setRatePrice(String ratePrice) {
        this.ratePrice = ratePrice;
    }

    public String getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(String shareAmount) {
        this.shareAmount = shareAmount;
    }

    public String getIsBright() {
        return isBright;
    }

    public void setIsBright(String isBright) {
        this.isBright = isBright;
    }
}
