/*
 * Carries one int type code, set by the constructor and kept in a public field.
 */
package com.norsalia.users.event;

public class HomeSearchTypeEvent {

    public int type;

    public HomeSearchTypeEvent(int type) {
        this.type = type;
    }
}
