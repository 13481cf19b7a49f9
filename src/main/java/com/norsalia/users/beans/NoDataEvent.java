/*
 * Carries a single has-data flag that the constructor sets and setHasData can change afterwards.
 */
package com.norsalia.users.beans;

public class NoDataEvent {
    private boolean isHasData = false;
    public NoDataEvent(boolean data) {
        isHasData = data;
    }
    public boolean isHasData() {
        return isHasData;
    }

    public void setHasData(boolean hasData) {
        isHasData = hasData;
    }
}
