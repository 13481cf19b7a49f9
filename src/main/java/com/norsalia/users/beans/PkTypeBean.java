/*
 * Holds one category row with its id, name, picture address and level, all as text.
 */
package com.norsalia.users.beans;

/**
 * One pin-tuan goods category; pkTypeLevel "2" marks a sub-category ("全部" is one the screen adds).
 */
public class PkTypeBean {

    private String typeId;
    private String name;
    private String picture;
    /**
     * A string, so test the level with "2".equals(pkTypeLevel), which written this way gives false
     * for a null level instead of throwing.
     */
    private String pkTypeLevel;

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

    public String getPkTypeLevel() {
        return pkTypeLevel;
    }

    public void setPkTypeLevel(String pkTypeLevel) {
        this.pkTypeLevel = pkTypeLevel;
    }
}
