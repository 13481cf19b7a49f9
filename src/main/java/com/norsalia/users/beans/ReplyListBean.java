package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * One reply under a community post: who wrote it (userId, replyName), to whom (beReplyUserId,
 * beReplyName) and the text. isSelfReply "1" when it is the user's own; replyType "1" a reply to
 * the post itself. Part of a post that travels as a Serializable extra.
 */
public class ReplyListBean implements Serializable {

    /**
     * All fields are String, so the whole bean serializes with its post. A new field must be
     * Serializable or transient.
     */
    private String replyId;
    /**
     * replyType is text. "1".equals(replyType) treats a missing type as not "1" without throwing.
     */
    private String replyType;
    private String userId;
    private String replyName;
    /**
     * The beReply fields stay null unless set, so check them before joining names.
     */
    private String beReplyUserId;
    private String beReplyName;
    private String content;
    /**
     * "1".equals(isSelfReply) treats a missing flag as not the user's own reply.
     */
    private String isSelfReply;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getBeReplyUserId() {
        return beReplyUserId;
    }

    public void setBeReplyUserId(String beReplyUserId) {
        this.beReplyUserId = beReplyUserId;
    }

    public String getBeReplyName() {
        return beReplyName;
    }

    public void setBeReplyName(String beReplyName) {
        this.beReplyName = beReplyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsSelfReply() {
        return isSelfReply;
    }

    public void setIsSelfReply(String isSelfReply) {
        this.isSelfReply = isSelfReply;
    }
}
