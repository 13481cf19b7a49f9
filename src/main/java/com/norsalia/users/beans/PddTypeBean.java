/*
 * Holds one category row as the server sends it, with plain getters and setters.
 */
package com.norsalia.users.beans;

/**
 * One Pinduoduo goods category (opt); the keys keep the server's spelling.
 */
public class PddTypeBean {

    private String opt_id;
    private String opt_name;
    /**
     * parent_opt_id points to the parent's opt_id, so a flat list can be grouped into a tree. All
     * ids are text, so match them with equals, not ==.
     */
    private String parent_opt_id;
    private String picture;

    public String getOpt_id() {
        return opt_id;
    }

    public void setOpt_id(String opt_id) {
        this.opt_id = opt_id;
    }

    public String getOpt_name() {
        return opt_name;
    }

    public void setOpt_name(String opt_name) {
        this.opt_name = opt_name;
    }

    public String getParent_opt_id() {
        return parent_opt_id;
    }

    public void setParent_opt_id(String parent_opt_id) {
        this.parent_opt_id = parent_opt_id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
