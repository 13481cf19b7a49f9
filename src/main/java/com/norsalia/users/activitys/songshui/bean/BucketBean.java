/*
 * A plain holder for one bucket deposit record, with a getter and setter for each field and no
 * checks or conversions. Server values, counts and price included, stay strings. selectedCount is
 * the only int and starts at 0, so a freshly parsed record has nothing selected.
 */
package com.norsalia.users.activitys.songshui.bean;

/**
 * One bucket deposit the user holds at a water shop. selectedCount is local only: how many of the
 * refundable (noRefundCount) buckets the user picked to return.
 */
public class BucketBean {

    private String orderId;
    private String orderCode;
    private String detailOrderId;
    private String bucketId;
    private String bucketName;
    private String picture;
    private String price;
    private String shopId;
    private String shopName;
    /**
     * Kept as text; any bound on selectedCount has to parse it first, e.g. "3" allows a selection
     * from 0 to 3.
     */
    private String noRefundCount;
    private String refundCount;
    /** For a returned bucket: "2" returned offline, anything else waived on the order derateOrderCode. */
    private String type;
    private String derateOrderCode;
    /**
     * Being an int, it cannot be null and defaults to 0, unlike the string counts.
     */
    private int selectedCount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getDetailOrderId() {
        return detailOrderId;
    }

    public void setDetailOrderId(String detailOrderId) {
        this.detailOrderId = detailOrderId;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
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

    public String getNoRefundCount() {
        return noRefundCount;
    }

    public void setNoRefundCount(String noRefundCount) {
        this.noRefundCount = noRefundCount;
    }

    public String getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(String refundCount) {
        this.refundCount = refundCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDerateOrderCode() {
        return derateOrderCode;
    }

    public void setDerateOrderCode(String derateOrderCode) {
        this.derateOrderCode = derateOrderCode;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * No range check here; keeping the value between 0 and the parsed noRefundCount is up to the
     * caller.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }
}
