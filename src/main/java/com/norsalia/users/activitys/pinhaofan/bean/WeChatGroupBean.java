package com.norsalia.users.activitys.pinhaofan.bean;

/**
 * A WeChat group offered to join; picture is the group's QR code image.
 */
public class WeChatGroupBean {

    /**
     * Both values are kept exactly as set and are null until set.
     */
    private String name;
    private String picture;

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
}
