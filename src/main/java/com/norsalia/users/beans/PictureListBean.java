package com.norsalia.users.beans;

/**
 * One picture address of a post or review.
 */
public class PictureListBean {

    /**
     * Each bean holds only one address, so several pictures need a list of these.
     */
    private String picture;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
