/*
 * Carries one int type code, set by the constructor and kept in a public field.
 */
package com.norsalia.users.event;

public class MoveEvent {

    public int type;

    public MoveEvent(int type) {
        this.type = type;
    }
}
