package com.norsalia.users.beans;

/**
 * One feedback type the user can choose.
 */
public class FeedBackBean {

    /**
     * This is the only field; it stays null until set.
     */
    private String typeName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
