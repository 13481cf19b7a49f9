/*
 * Event object with no fields, so it signals only by its type.
 */
package com.norsalia.users.beans;

public class LocationSuccessEvent {
    public LocationSuccessEvent() {
        super();
    }
}
