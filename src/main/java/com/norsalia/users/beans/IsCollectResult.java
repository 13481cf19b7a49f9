/*
 * Holds one collect flag as a string, stored and returned as given.
 */
package com.norsalia.users.beans;

public class IsCollectResult {

    private String collect;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
