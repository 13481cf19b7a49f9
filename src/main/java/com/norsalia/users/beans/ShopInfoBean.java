package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * One picture of a shop's gallery (url), with an optional name and price; the gallery receives
 * the list as a Serializable extra.
 */
public class ShopInfoBean implements Serializable {

    /**
     * All fields are Strings, so a list of these fits in a Serializable extra only if the list
     * itself is serializable, as ArrayList is.
     */
    private String url;
    private String name;
    private String price;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
