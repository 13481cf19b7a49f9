/*
 * Carries one water item as the server sends it, plus selectedCount, an int that the app sets
 * itself. Every amount and count from the server is held as a String. Each field has a plain
 * getter and setter, and the class keeps its implicit no-argument constructor. A JSON mapper needs
 * that shape to write the object out and read it back, so the whole item, selected count included,
 * survives the trip between screens.
 */
package com.norsalia.users.activitys.songshui.bean;

/**
 * A water shop's goods, ticket or bucket item (one of goodsId, ticketId, bucketId is set). The
 * cart keeps selectedCount on it and carries it as JSON between screens.
 */
public class WaterGoodsDetailBean {

    /**
     * Nothing in this class makes sure that only one of these three ids is filled. Callers tell
     * the item's kind by testing them for null or empty.
     */
    private String goodsId;
    private String ticketId;
    private String bucketId;
    private String name;
    private String picture;
    /**
     * price, qty, deposit and the counts are Strings, so any sum has to parse them first and
     * handle null or non-numeric text. For example, Double.parseDouble on an empty string throws
     * NumberFormatException.
     */
    private String price;
    private String qty;
    private String saleNumber;
    private String deposit;
    private String exchangeCount;
    private String relBucketName;
    /** "0" means not for sale. */
    private String isForSale;
    /**
     * The shop fields repeat on every item, so a single item carries enough to name and show its
     * shop without a separate lookup.
     */
    private String shopId;
    private String shopName;
    private String shopLogo;
    private String logo;
    /**
     * selectedCount is 0 for a new object and for JSON without this key. The setter accepts any
     * int, negatives included, so range checks belong to the caller.
     */
    private int selectedCount;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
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

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(String saleNumber) {
        this.saleNumber = saleNumber;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getExchangeCount() {
        return exchangeCount;
    }

    public void setExchangeCount(String exchangeCount) {
        this.exchangeCount = exchangeCount;
    }

    public String getRelBucketName() {
        return relBucketName;
    }

    public void setRelBucketName(String relBucketName) {
        this.relBucketName = relBucketName;
    }

    public String getIsForSale() {
        return isForSale;
    }

    public void setIsForSale(String isForSale) {
        this.isForSale = isForSale;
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

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }
}
