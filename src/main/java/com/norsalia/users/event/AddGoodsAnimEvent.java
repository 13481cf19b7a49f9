package com.norsalia.users.event;

/**
 * Posted when a goods add button is tapped; carries the button's position in the window
 * (x, y from getLocationInWindow) where the add-to-cart animation starts.
 */
public class AddGoodsAnimEvent {

    /**
     * Two values, x then y; the array is shared, not copied.
     */
    public int[] location;

    public AddGoodsAnimEvent(int[] location) {
        this.location = location;
    }
}
