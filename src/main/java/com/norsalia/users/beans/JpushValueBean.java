package com.norsalia.users.beans;

/**
 * The extras of a push message: its kind, the id it points at, and for links a title and address.
 * count is the number of new community messages.
 */
public class JpushValueBean {

    /**
     * The kind is compared as text; it is null when the extras lack it.
     */
    private String type;
    private String relId;
    private String title;
    /**
     * Only links use title and url; for other kinds they may stay null.
     */
    private String url;
    private String count;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
