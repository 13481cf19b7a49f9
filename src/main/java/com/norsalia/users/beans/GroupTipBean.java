package com.norsalia.users.beans;

/**
 * One input suggestion of the group-buy search; type "2" marks a shop.
 */
public class GroupTipBean {

    /**
     * type is text, so compare it with "2" as a string, not as a number.
     */
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
