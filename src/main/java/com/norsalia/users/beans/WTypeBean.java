/*
 * Holds one category's id, name and picture as strings, each with a getter and a setter.
 */
package com.norsalia.users.beans;

/**
 * One takeout shop category; "全部" is one the screen adds.
 */
public class WTypeBean {

    /**
     * Text, so whoever matches categories by id has to handle an empty or null value.
     */
    private String typeId;
    private String name;
    private String picture;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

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
