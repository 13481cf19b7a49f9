package com.norsalia.users.beans;

/**
 * Tells the home-service tab screen whether to show its see-through title bar.
 */
public class IsShowTransEvent {

    /**
     * Defaults to false, so an event posted without calling setShow asks for the bar not to be
     * shown.
     */
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
