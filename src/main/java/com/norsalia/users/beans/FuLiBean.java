/*
 * Holds a single string id, stored and returned as given with no checks.
 */
package com.norsalia.users.beans;

public class FuLiBean {
    private String fuliId;

    public String getFuliId() {
        return fuliId;
    }

    public void setFuliId(String fuliId) {
        this.fuliId = fuliId;
    }
}
