package com.norsalia.users.event;

/**
 * Asks the community-select (youxuan) tab screen to switch to the tab at the given index.
 */
public class ChangeYouXuanTabEvent {

    /**
     * The index is passed through as given; the receiver picks the tab at it.
     */
    public int position;

    public ChangeYouXuanTabEvent(int position) {
        this.position = position;
    }
}
