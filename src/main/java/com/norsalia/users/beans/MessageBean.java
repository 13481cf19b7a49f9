/*
 * A plain holder for one inbox message, with six String fields that are null until set and carry
 * no checks.
 */
package com.norsalia.users.beans;

/**
 * One message of the user's inbox. messageType "35" marks a coupon message.
 */
public class MessageBean {

    /**
     * A String, so type checks such as the coupon case must use equals, because comparing with ==
     * can fail for equal text built elsewhere.
     */
    private String messageType;
    private String title;
    private String content;
    private String messageDescription;
    private String picture;
    /**
     * Kept as raw text, so any date handling needs a parse by the caller.
     */
    private String sendTime;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageDescription() {
        return messageDescription;
    }

    public void setMessageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
