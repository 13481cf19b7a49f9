/*
 * Holds one post's fields as strings, plus a nested share card and two lists, and is Serializable
 * so a whole post can be passed as one object. Every flag and count is a string, so readers
 * compare text, for example "1".equals(getIsLike()), which gives false rather than throwing when
 * the field is null. Nothing links the counts to the lists: likeCount and commentCount are stored
 * as received, not computed from replyList.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One community post with its author, counts and replies. enlosureType says what it carries (see
 * EnlosureType) and relId what it points at; shareInfo is the shared card. Flags are "1" when
 * set. Travels between screens as a Serializable extra.
 */
public class SayListBean implements Serializable {

    /**
     * sayId is a string, so two posts are matched with equals, not ==. With no serialVersionUID
     * declared, Java computes one from the class shape, so serialized copies only read back into
     * the same shape of this class.
     */
    private String sayId;
    private String userId;
    private String nickName;
    private String headPortrait;
    private String sex;
    private String level;
    /**
     * isOfficial, isMember, isTop, isSelf, isLike and isComment are string flags rather than
     * booleans, so an absent value reads null, not false.
     */
    private String isOfficial;
    private String isMember;
    private String deviceType;
    private String content;
    private String picture;
    private String addTime;
    private String status;
    private String typeName;
    private String isTop;
    private String isSelf;
    private String isLike;
    /**
     * likeCount and commentCount are strings. To step one after a change, parse it, add one and
     * store the result, so "4" becomes "5". Integer.parseInt throws NumberFormatException on null
     * or empty text.
     */
    private String likeCount;
    private String isComment;
    private String commentCount;
    /**
     * enlosureType and relId are set independently, so either can be null while the other holds a
     * value.
     */
    private String enlosureType;
    private String relId;
    /**
     * ShareInfoBean is Serializable, so the card goes along when the post is serialized; it stays
     * null for a post that never had it set.
     */
    private ShareInfoBean shareInfo;
    /**
     * Serializing the post needs the runtime lists and every element in replyList and
     * headPortraitList to be serializable; otherwise writeObject throws NotSerializableException.
     */
    private List<ReplyListBean> replyList;
    private List<HeadPicBean> headPortraitList;

    public String getSayId() {
        return sayId;
    }

    public void setSayId(String sayId) {
        this.sayId = sayId;
    }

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(String isOfficial) {
        this.isOfficial = isOfficial;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getEnlosureType() {
        return enlosureType;
    }

    public void setEnlosureType(String enlosureType) {
        this.enlosureType = enlosureType;
    }

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Returns the stored list itself, so appending a reply through it changes this post's own
     * list.
     */
    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    public List<HeadPicBean> getHeadPortraitList() {
        return headPortraitList;
    }

    public void setHeadPortraitList(List<HeadPicBean> headPortraitList) {
        this.headPortraitList = headPortraitList;
    }
}
