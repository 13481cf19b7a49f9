/*
 * Holds one review row as received. It records who wrote the review, whether the author is a
 * member or anonymous, the text, time, score and pictures, and the shop's reply and status. The
 * fields ending in 1 hold a later review, and the rest name the shop or goods and the order the
 * review concerns. Nothing is derived or checked: getters return the stored values, with null for
 * absent objects and 0 for absent numbers. PictureList1Bean, declared at the end, is the row type
 * of the later review's pictures.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * One review with its author, the shop or goods it is about, the shop's reply, and an optional
 * later review (the fields ending in 1). type: "1" takeout, "2" group buy, "3" pin-tuan.
 */
public class UserAppriseBean {

    private String evaluateId;
    private String userId;
    private String nickname;
    private String headPortrait;
    /**
     * isMember and isAnonymous are Strings, not booleans, so tests compare them with equals
     * against the server's values.
     */
    private String isMember;
    private String isAnonymous;
    private String content;
    private String addTime;
    /**
     * shopCcore is a primitive float, so a review without a score reads 0.0.
     */
    private float shopCcore;
    /**
     * pictureList is declared as ArrayList, which is why java.util.ArrayList is imported. Its
     * setter accepts only an ArrayList, while pictureList1 takes any List.
     */
    private ArrayList<PictureListBean> pictureList;
    private String replyContent;
    /**
     * shopStatus is an int while the later review's shopStatus1 is a String, so the two cannot be
     * compared directly and are read in different ways.
     */
    private int shopStatus;
    /**
     * The fields ending in 1 stay null when there is no later review, so a null content1 lets
     * callers skip that block.
     */
    private String content1;
    private String difTime;
    private String replyContent1;
    private String shopStatus1;
    private List<PictureList1Bean> pictureList1;
    /**
     * type is text, so checks against "1", "2" or "3" use equals, and a null type matches none of
     * them.
     */
    private String type;
    private String orderId;
    private String shopId;
    private String goodsId;
    private String shopName;
    private String logo;
    /**
     * secondClass, deliveryType and specialDesc are held as text, with no set of allowed values
     * here.
     */
    private String secondClass;
    private String deliveryType;
    /**
     * startPrice and payAmount are kept as text and need parsing for any arithmetic.
     */
    private String startPrice;
    private String specialDesc;
    private String payAmount;
    /**
     * isShow and isShowUp are primitive ints, so a row without them reads 0.
     */
    private int isShow;
    private int isShowUp;

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public float getShopCcore() {
        return shopCcore;
    }

    public void setShopCcore(float shopCcore) {
        this.shopCcore = shopCcore;
    }

    public ArrayList<PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getDifTime() {
        return difTime;
    }

    public void setDifTime(String difTime) {
        this.difTime = difTime;
    }

    public String getReplyContent1() {
        return replyContent1;
    }

    public void setReplyContent1(String replyContent1) {
        this.replyContent1 = replyContent1;
    }

    public String getShopStatus1() {
        return shopStatus1;
    }

    public void setShopStatus1(String shopStatus1) {
        this.shopStatus1 = shopStatus1;
    }

    public List<PictureList1Bean> getPictureList1() {
        return pictureList1;
    }

    public void setPictureList1(List<PictureList1Bean> pictureList1) {
        this.pictureList1 = pictureList1;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getSecondClass() {
        return secondClass;
    }

    public void setSecondClass(String secondClass) {
        this.secondClass = secondClass;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getSpecialDesc() {
        return specialDesc;
    }

    public void setSpecialDesc(String specialDesc) {
        this.specialDesc = specialDesc;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsShowUp() {
        return isShowUp;
    }

    public void setIsShowUp(int isShowUp) {
        this.isShowUp = isShowUp;
    }

    /**
     * PictureList1Bean holds one picture of the later review under the key picture1, separate from
     * the row type used by pictureList.
     */
    public static class PictureList1Bean {

        private String picture1;

        public String getPicture1() {
            return picture1;
        }

        public void setPicture1(String picture1) {
            this.picture1 = picture1;
        }
    }
}
