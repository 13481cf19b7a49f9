/*
 * Event with no fields, so its type alone carries the meaning.
 */
package com.norsalia.users.beans;

public class ClearEvent {

    public ClearEvent() {

    }
}
