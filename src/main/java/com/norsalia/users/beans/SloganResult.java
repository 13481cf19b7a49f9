package com.norsalia.users.beans;

/**
 * The text shown when a shopping link is shared.
 */
public class SloganResult {

    /**
     * Stays null until set, so check it before building the shared text.
     */
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
