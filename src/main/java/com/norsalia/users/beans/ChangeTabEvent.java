/*
 * Wraps a tab index that is set once at construction, with no setter afterwards.
 */
package com.norsalia.users.beans;

public class ChangeTabEvent {
    private int showIndex = 0;

    public ChangeTabEvent(int showIndex) {
        this.showIndex = showIndex;
    }

    public int getShowIndex() {
        return showIndex;
    }
}
