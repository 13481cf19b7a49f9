/*
 * Holds one you-xuan goods as both the server's listing data and the cart's working state, on one
 * mutable object. A screen that sets cartNum, checked, quantity, goodsAmount or enableNewUser
 * therefore changes them for every holder of the same instance. Almost every value is text,
 * prices, stock and limits included, so callers parse before any arithmetic. cartNum is the only
 * int, and checked and enableNewUser the only booleans. No setter checks its input.
 */
package com.norsalia.users.beans;

/**
 * One you-xuan goods. qty is the stock and limitedNumber the purchase limit ("-1" none); cartNum,
 * checked, quantity, goodsAmount and enableNewUser are kept by the cart screens. isSeckill "1" for a
 * flash sale; priceStrategy "1" shows discountAmount, else discountRate; sessionStatus is the
 * presale session's state.
 */
public class YxGoodsListBean {

    /**
     * The goods id is text and is not checked for null or blank before it is stored.
     */
    private String goodsId;
    private String goodsName;
    private String goodsSpec;
    private String goodsImg;
    /**
     * price, originalPrice, seckillPrice and priceNewUser are four separate price texts. The bean
     * stores all of them and does not itself pick the one that applies.
     */
    private String price;
    private String originalPrice;
    private String seckillPrice;
    /**
     * Use "1".equals(isSeckill) so that a null flag reads as not a flash sale without throwing.
     */
    private String isSeckill;
    private String priceNewUser;
    private String goodsYNewUserId;
    /**
     * Stock and limit are text. Check limitedNumber for "-1" before comparing counts: parsed, -1
     * would make any positive cartNum, such as 1 > -1, look over the limit.
     */
    private String qty;
    private String limitedNumber;
    /**
     * The three labels are independent texts, and any of them may be null.
     */
    private String firstLabel;
    private String secondLabel;
    private String thirdLabel;
    /**
     * Any value other than "1", null included, falls to the discountRate display.
     */
    private String priceStrategy;
    private String discountRate;
    private String discountAmount;
    /**
     * sessionStatus, endTime and presaleDeliveryTime are stored as text exactly as received.
     * Nothing here parses the times or checks them against each other.
     */
    private String sessionStatus;
    private String endTime;
    private String presaleDeliveryTime;
    /**
     * Defaults to 0, so a freshly built goods starts with none in the cart until a cart screen
     * sets it.
     */
    private int cartNum;
    /**
     * quantity and goodsAmount are text, while cartNum is an int. The bean does not keep these
     * counts in step.
     */
    private String quantity;
    private String goodsAmount;
    /**
     * Both booleans default to false, so a new goods is neither selected nor new-user enabled
     * until set.
     */
    private boolean checked;
    private boolean enableNewUser;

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

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public String getIsSeckill() {
        return isSeckill;
    }

    public void setIsSeckill(String isSeckill) {
        this.isSeckill = isSeckill;
    }

    public String getPriceNewUser() {
        return priceNewUser;
    }

    public void setPriceNewUser(String priceNewUser) {
        this.priceNewUser = priceNewUser;
    }

    public String getGoodsYNewUserId() {
        return goodsYNewUserId;
    }

    public void setGoodsYNewUserId(String goodsYNewUserId) {
        this.goodsYNewUserId = goodsYNewUserId;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getLimitedNumber() {
        return limitedNumber;
    }

    public void setLimitedNumber(String limitedNumber) {
        this.limitedNumber = limitedNumber;
    }

    public String getFirstLabel() {
        return firstLabel;
    }

    public void setFirstLabel(String firstLabel) {
        this.firstLabel = firstLabel;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public void setSecondLabel(String secondLabel) {
        this.secondLabel = secondLabel;
    }

    public String getThirdLabel() {
        return thirdLabel;
    }

    public void setThirdLabel(String thirdLabel) {
        this.thirdLabel = thirdLabel;
    }

    public String getPriceStrategy() {
        return priceStrategy;
    }

    public void setPriceStrategy(String priceStrategy) {
        this.priceStrategy = priceStrategy;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getSessionStatus() {
        return sessionStatus;
    }

    public void setSessionStatus(String sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPresaleDeliveryTime() {
        return presaleDeliveryTime;
    }

    public void setPresaleDeliveryTime(String presaleDeliveryTime) {
        this.presaleDeliveryTime = presaleDeliveryTime;
    }

    public int getCartNum() {
        return cartNum;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnableNewUser() {
        return enableNewUser;
    }

    public void setEnableNewUser(boolean enableNewUser) {
        this.enableNewUser = enableNewUser;
    }
}
