/*
 * Holds one community-inbox message as flat string fields with getter and setter pairs and no
 * logic. It carries the sender (userId, nickName, headPortrait, sex, isOfficial) with the message
 * text and time. It also carries the post the message refers to (sayId, sayUserId, enclosureType,
 * picture, sayContent, shareInfo). Which post fields matter depends on enclosureType, but the
 * class enforces none of that.
 */
package com.norsalia.users.beans;

/**
 * One message of the community inbox. vertType names the kind of post it points at (sayId);
 * enclosureType what the post carries: "0" text, "1" picture, "2"/"3"/"4" a shared link.
 */
public class BbsMessageBean {

    private String userId;
    private String nickName;
    private String headPortrait;
    /**
     * sex and isOfficial are flag strings and the class defines no constants for them, so compare
     * them with equals.
     */
    private String sex;
    private String isOfficial;
    private String content;
    private String addTime;
    /**
     * replyType and vertType are independent strings with no checked range.
     */
    private String replyType;
    private String vertType;
    private String sayId;
    private String sayUserId;
    private String enclosureType;
    /**
     * picture, sayContent and shareInfo may all be set at once, and nothing here clears the others
     * when enclosureType changes.
     */
    private String picture;
    private String sayContent;
    /**
     * shareInfo is kept as one raw string, so the reader must parse any structure inside it.
     */
    private String shareInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(String isOfficial) {
        this.isOfficial = isOfficial;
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

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public String getVertType() {
        return vertType;
    }

    public void setVertType(String vertType) {
        this.vertType = vertType;
    }

    public String getSayId() {
        return sayId;
    }

    public void setSayId(String sayId) {
        this.sayId = sayId;
    }

    public String getSayUserId() {
        return sayUserId;
    }

    public void setSayUserId(String sayUserId) {
        this.sayUserId = sayUserId;
    }

    public String getEnclosureType() {
        return enclosureType;
    }

    public void setEnclosureType(String enclosureType) {
        this.enclosureType = enclosureType;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSayContent() {
        return sayContent;
    }

    public void setSayContent(String sayContent) {
        this.sayContent = sayContent;
    }

    public String getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(String shareInfo) {
        this.shareInfo = shareInfo;
    }
}
