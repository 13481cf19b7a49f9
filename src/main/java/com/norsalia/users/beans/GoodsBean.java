/*
 * Holds one takeout goods of a shop as parsed from the server, plus three client-only fields. The
 * server values split into text (prices, amounts, sale counts and sale times) and ints (the start
 * and limit numbers, qty and the is* flags). Missing text fields therefore read null, while
 * missing ints read 0. The spec entries reuse the sku type from the goods-detail reply, and
 * parentType points at a category from the goods-list reply, so this bean links types from both
 * replies. The accessors only store and return values; no method computes or checks anything.
 */
package com.norsalia.users.beans;

import android.text.SpannableString;
import java.util.List;

/**
 * One takeout goods of a shop. Prices and amounts stay as the server's text; the is* flags are 1
 * when set. list holds the goods' specs (sku); propertys its options, as ShopCar.getGoodsProperties
 * reads them. count, parentType (the category the goods was listed under) and spanPrice (the
 * formatted price) are kept on the client only and are never sent.
 */
public class GoodsBean {

    private String goodsId;
    private String shopId;
    private String typeId;
    private String name;
    private String description;
    private String picture;
    private String unit;
    /**
     * price, discountPrice, discountAmount and boxPrice are all text, so any sum first parses
     * them, and each one may be null.
     */
    private String price;
    private String discountPrice;
    private String discountAmount;
    /**
     * discountStock is text, unlike the int limits below, so it cannot be compared as a number
     * without parsing.
     */
    private String discountStock;
    private String boxPrice;
    private String rate;
    /**
     * saleNumber and saleNum are two separate fields. Nothing here copies one into the other, so
     * each reads null unless the reply fills it.
     */
    private String saleNumber;
    private String saleNum;
    private String likeCount;
    private String startSale;
    /**
     * startSaleNumber and limitedNumber are ints that read 0 when the reply omits them; this class
     * gives 0 no special meaning.
     */
    private int startSaleNumber;
    private int limitedNumber;
    /**
     * qty comes from the server and is separate from the client-only count below; neither one
     * updates the other.
     */
    private int qty;
    /**
     * The is* flags are ints, so a flag missing from the reply reads 0, the same as unset.
     */
    private int isShow;
    private int isNew;
    private int isFacia;
    private int isPreSale;
    private int isMultiSpec;
    /**
     * saleWeek and saleHours are raw text; nothing here parses them into days or times.
     */
    private String saleWeek;
    private String saleHours;
    /**
     * Raw text of the goods' options; this class does not split it into groups.
     */
    private String propertys;
    /**
     * Holds the sku list by reference, and it is null when the reply has none, so iterating it can
     * meet null.
     */
    private List<QueryGoodsDetailResult.GoodsDetailBean.GoodsSkuBean> list;
    /**
     * LableBean is the nested type below; this list is null when the reply sends no labels.
     */
    private List<LableBean> labelList;
    /**
     * Marked transient, so Java serialization does not write it, and it starts at 0 on each new
     * instance.
     */
    private transient int count;
    /**
     * Also transient. The setter stores a reference to the category object, not a copy, so changes
     * to that category show here.
     */
    private transient QueryGoodsListResult.TypeBean parentType;
    /**
     * SpannableString is an Android text type. Being transient, it is not written by Java
     * serialization and starts null.
     */
    private transient SpannableString spanPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountStock() {
        return discountStock;
    }

    public void setDiscountStock(String discountStock) {
        this.discountStock = discountStock;
    }

    public String getBoxPrice() {
        return boxPrice;
    }

    public void setBoxPrice(String boxPrice) {
        this.boxPrice = boxPrice;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(String saleNumber) {
        this.saleNumber = saleNumber;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getStartSale() {
        return startSale;
    }

    public void setStartSale(String startSale) {
        this.startSale = startSale;
    }

    public int getStartSaleNumber() {
        return startSaleNumber;
    }

    public void setStartSaleNumber(int startSaleNumber) {
        this.startSaleNumber = startSaleNumber;
    }

    public int getLimitedNumber() {
        return limitedNumber;
    }

    public void setLimitedNumber(int limitedNumber) {
        this.limitedNumber = limitedNumber;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsFacia() {
        return isFacia;
    }

    public void setIsFacia(int isFacia) {
        this.isFacia = isFacia;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(int isPreSale) {
        this.isPreSale = isPreSale;
    }

    public int getIsMultiSpec() {
        return isMultiSpec;
    }

    public void setIsMultiSpec(int isMultiSpec) {
        this.isMultiSpec = isMultiSpec;
    }

    public String getSaleWeek() {
        return saleWeek;
    }

    public void setSaleWeek(String saleWeek) {
        this.saleWeek = saleWeek;
    }

    public String getSaleHours() {
        return saleHours;
    }

    public void setSaleHours(String saleHours) {
        this.saleHours = saleHours;
    }

    public String getPropertys() {
        return propertys;
    }

    public void setPropertys(String propertys) {
        this.propertys = propertys;
    }

    public List<QueryGoodsDetailResult.GoodsDetailBean.GoodsSkuBean> getList() {
        return list;
    }

    public void setList(List<QueryGoodsDetailResult.GoodsDetailBean.GoodsSkuBean> list) {
        this.list = list;
    }

    public List<LableBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LableBean> labelList) {
        this.labelList = labelList;
    }

    public int getCount() {
        return count;
    }

    /**
     * A plain assignment, with no check against limitedNumber, startSaleNumber or qty.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public QueryGoodsListResult.TypeBean getParentType() {
        return parentType;
    }

    public void setParentType(QueryGoodsListResult.TypeBean parentType) {
        this.parentType = parentType;
    }

    public SpannableString getSpanPrice() {
        return spanPrice;
    }

    public void setSpanPrice(SpannableString spanPrice) {
        this.spanPrice = spanPrice;
    }

    /**
     * A label shown on the goods row.
     */
    public static class LableBean {

        /**
         * The only field of a label; it is null when the label entry has no name.
         */
        private String labelName;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
