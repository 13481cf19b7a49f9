/*
 * Holds one row of the combined order list as plain fields, each read and written through a
 * matching getter and setter with no checks, conversion or derived values. Most values are
 * Strings, including amounts, counts, times and coordinates, so any arithmetic, comparison or
 * formatting belongs to the caller, which must parse them first and cope with null or non-numeric
 * text. Only orderType, orderStatus and the three can* fields are ints, and they read 0 on a fresh
 * object until something sets them. The object keeps no state beyond its fields, and no field is
 * computed from another here.
 */
package com.norsalia.users.beans;

/**
 * One row of the all-orders list; orderType picks the row kind (takeout, group buy, errand,
 * pin-tuan, ...), and the other fields are those that kind shows. orderStatus is the server's
 * status code of that kind; the can* flags are 1 when the action is offered.
 */
public class AllOrderBean {

    /**
     * An int, so a fresh object reads 0 here until set, and 0 cannot be told apart from a kind the
     * server sent as 0.
     */
    private int orderType;
    /**
     * Same default as orderType: 0 until set, indistinguishable from a status sent as 0.
     */
    private int orderStatus;
    /**
     * orderId and orderCode are held apart and nothing here derives one from the other, so each
     * must be set from the data on its own.
     */
    private String orderId;
    private String orderCode;
    private String orderTitle;
    private String orderDesc;
    private String orderIcon;
    private String shopId;
    private String shopName;
    private String createTime;
    /**
     * Money values are text: parse them, for example with BigDecimal, before adding or comparing,
     * because as strings "10.00" sorts before "9.00".
     */
    private String totalAmount;
    private String refundAmount;
    private String refundStatus;
    /**
     * Stored as received; nothing here counts it down, so any ticking countdown must be kept by
     * the caller.
     */
    private String remainTime;
    private String rewardAmount;
    private String userAmount;
    private String goodsId;
    private String goodsName;
    private String goodsType;
    private String goodsPrice;
    /**
     * Also text; a count used in arithmetic must be parsed first, and Integer.parseInt throws on
     * null or an empty string.
     */
    private String goodsCount;
    private String firstGoodsName;
    private String groupId;
    private String groupNumber;
    private String groupPrice;
    private String minGroupPrice;
    /**
     * Kept apart from groupNumber and not computed from it here, so setting one alone can leave
     * the two out of step.
     */
    private String missingNumber;
    /**
     * The yes/no style fields here (isSingleBuy, isEvaluate, isModifyAddress, isFree) are Strings,
     * so test them with equals against the exact text sent, never with ==.
     */
    private String isSingleBuy;
    private String dispatchMode;
    private String sendHours;
    private String isEvaluate;
    private String evaluateId;
    /**
     * The can* fields are ints and read 0 until set, so an omitted flag reads as not 1.
     */
    private int canEvaluate;
    private int canAppendEvaluate;
    private int canPreserve;
    private String isModifyAddress;
    private String lbsName;
    private String houseNum;
    /**
     * Coordinates are text and need Double.parseDouble before map use; that call throws on null or
     * non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String pickupCode;
    private String pickupName;
    /**
     * pickupLongitude is declared before pickupLatitude, the reverse of latitude and longitude
     * above, so pair these by name, not position.
     */
    private String pickupLongitude;
    private String pickupLatitude;
    private String tbkOrderChannel;
    private String typeName;
    /**
     * Text like the other measures; parse it before any sum.
     */
    private String weight;
    private String isFree;

    public int getOrderType() {
        return orderType;
    }

    /**
     * Setters here store the value as given with no checks, so an unknown kind or status is kept
     * as is.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * String getters like this one return null, not an empty string, for any field never filled,
     * so check before calling methods on the result.
     */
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

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrderIcon() {
        return orderIcon;
    }

    public void setOrderIcon(String orderIcon) {
        this.orderIcon = orderIcon;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getUserAmount() {
        return userAmount;
    }

    public void setUserAmount(String userAmount) {
        this.userAmount = userAmount;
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

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getFirstGoodsName() {
        return firstGoodsName;
    }

    public void setFirstGoodsName(String firstGoodsName) {
        this.firstGoodsName = firstGoodsName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getMinGroupPrice() {
        return minGroupPrice;
    }

    public void setMinGroupPrice(String minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public String getMissingNumber() {
        return missingNumber;
    }

    public void setMissingNumber(String missingNumber) {
        this.missingNumber = missingNumber;
    }

    public String getIsSingleBuy() {
        return isSingleBuy;
    }

    public void setIsSingleBuy(String isSingleBuy) {
        this.isSingleBuy = isSingleBuy;
    }

    public String getDispatchMode() {
        return dispatchMode;
    }

    public void setDispatchMode(String dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public String getSendHours() {
        return sendHours;
    }

    public void setSendHours(String sendHours) {
        this.sendHours = sendHours;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    /**
     * Returns the raw int; Java will not use it as a boolean, so callers compare it with 1.
     */
    public int getCanEvaluate() {
        return canEvaluate;
    }

    public void setCanEvaluate(int canEvaluate) {
        this.canEvaluate = canEvaluate;
    }

    public int getCanAppendEvaluate() {
        return canAppendEvaluate;
    }

    public void setCanAppendEvaluate(int canAppendEvaluate) {
        this.canAppendEvaluate = canAppendEvaluate;
    }

    public int getCanPreserve() {
        return canPreserve;
    }

    public void setCanPreserve(int canPreserve) {
        this.canPreserve = canPreserve;
    }

    public String getIsModifyAddress() {
        return isModifyAddress;
    }

    public void setIsModifyAddress(String isModifyAddress) {
        this.isModifyAddress = isModifyAddress;
    }

    public String getLbsName() {
        return lbsName;
    }

    public void setLbsName(String lbsName) {
        this.lbsName = lbsName;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * The code is text, so whatever characters arrive, leading zeros included, are kept; parsing
     * it to a number would drop them.
     */
    public String getPickupCode() {
        return pickupCode;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public String getPickupName() {
        return pickupName;
    }

    public void setPickupName(String pickupName) {
        this.pickupName = pickupName;
    }

    public String getPickupLongitude() {
        return pickupLongitude;
    }

    public void setPickupLongitude(String pickupLongitude) {
        this.pickupLongitude = pickupLongitude;
    }

    public String getPickupLatitude() {
        return pickupLatitude;
    }

    public void setPickupLatitude(String pickupLatitude) {
        this.pickupLatitude = pickupLatitude;
    }

    public String getTbkOrderChannel() {
        return tbkOrderChannel;
    }

    public void setTbkOrderChannel(String tbkOrderChannel) {
        this.tbkOrderChannel = tbkOrderChannel;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Returns null when unset, so put the constant first in an equals test to avoid a
     * NullPointerException.
     */
    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }
}
