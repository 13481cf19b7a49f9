/*
 * Holds a shared card's title, description, logo, link, class and shop id as strings, and is
 * Serializable so it can travel inside a serialized post.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * The card a post shares (a shop, goods, activity, ...).
 */
public class ShareInfoBean implements Serializable {

    private String shareTitle;
    private String shareDesc;
    private String shareLogo;
    /**
     * shareUrl and shopId are both kept as given; nothing in this class decides which one a viewer
     * uses.
     */
    private String shareUrl;
    /**
     * secondClass and shopId stay null when never set, and they are set independently of the title
     * fields.
     */
    private String secondClass;
    private String shopId;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSecondClass() {
        return secondClass;
    }

    public void setSecondClass(String secondClass) {
        this.secondClass = secondClass;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
