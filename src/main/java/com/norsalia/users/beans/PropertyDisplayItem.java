package com.norsalia.users.beans;

/**
 * Holds six display strings set through the constructor; nothing checks them, so any may be null.
 */
public class PropertyDisplayItem {
    public String id;
    public String title;
    public String subtitle;
    public String meta;
    public String imageUrl;
    public String status;

    public PropertyDisplayItem(String id, String title, String subtitle, String meta, String imageUrl, String status) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.meta = meta;
        this.imageUrl = imageUrl;
        this.status = status;
    }
}
