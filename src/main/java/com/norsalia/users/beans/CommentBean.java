/*
 * Holds one review and its reply as String fields plus two picture lists, each reached through a
 * plain getter and setter with no parsing or checks. Fields ending in 1 (content1, replyContent1,
 * shopStatus1, replyTime1, pictures1) sit alongside unsuffixed fields with similar names, and no
 * method copies or reconciles between the two sets. Because the class is Serializable, each field
 * value must itself be serializable for the object to be written out.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    /**
     * difTime : 94528551
     */

    private String difTime;

    /**
     * isMember is text rather than a boolean. Put the constant on the left, as in
     * "1".equals(isMember), so an unset null value gives false instead of throwing.
     */
    private String isMember;
    /**
     * content1 : content1 区域内容
     */
    private String content1;
    /**
     * reply_content1 : reply_content1 区域内容
     */
    private String replyContent1;
    private String concatSpecs;
    /**
     * goodsScore is also text, so a rating display has to parse it and cope with null or
     * non-numeric values first.
     */
    private String goodsScore;
    /**
     * addTime and difTime are stored exactly as received and never converted here, so any date or
     * elapsed-time display must parse them itself.
     */
    private String addTime;
    private String content;
    /**
     * nickname : nickname 测试
     * headPortrait : headPortrait 测试
     * shopStatus : 3
     * reply_content : 11111111111111111111111111111111
     */

    private String nickname;
    private String headPortrait;
    private String shopStatus;
    private String replyContent;

    /**
     * pictures keeps the exact List passed to setPictures, so later changes to that list show
     * through getPictures. Serializing requires that list to be Serializable, which ArrayList is.
     */
    private List<String> pictures;

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }


    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getReplyContent1() {
        return replyContent1;
    }

    public void setReplyContent1(String replyContent1) {
        this.replyContent1 = replyContent1;
    }

    public String getDifTime() {
        return difTime;
    }

    public void setDifTime(String difTime) {
        this.difTime = difTime;
    }

    /**
     * content1 : content1
     * shop_status1 : shop_status1
     * reply_content1 : reply_content1
     * reply_time1 : reply_time1
     */


    private List<String> pictures1;
    private String shopStatus1;

    private String replyTime1;


    public List<String> getPictures1() {
        return pictures1;
    }

    public void setPictures1(List<String> pictures1) {
        this.pictures1 = pictures1;
    }


    public String getShopStatus1() {
        return shopStatus1;
    }

    public void setShopStatus1(String shopStatus1) {
        this.shopStatus1 = shopStatus1;
    }


    public String getReplyTime1() {
        return replyTime1;
    }

    public void setReplyTime1(String replyTime1) {
        this.replyTime1 = replyTime1;
    }



    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }



    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConcatSpecs() {
        return concatSpecs;
    }

    public void setConcatSpecs(String concatSpecs) {
        this.concatSpecs = concatSpecs;
    }

    public String getGoodsScore() {
        return goodsScore;
    }

    public void setGoodsScore(String goodsScore) {
        this.goodsScore = goodsScore;
    }
}
