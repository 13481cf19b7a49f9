package com.norsalia.users.event;

/**
 * The number of new city-circle messages for the current user.
 */
public class NewSayMsgCountEvent {

    public int count;

    /**
     * A plain count carried as is; the receiver decides how zero is shown.
     */
    public NewSayMsgCountEvent(int count) {
        this.count = count;
    }
}
