package com.norsalia.users.beans;

/**
 * One label and value line of a house's facts.
 */
public class HouseInfo {

    /**
     * The label and its value as text; both are null until set.
     */
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
