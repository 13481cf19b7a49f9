/*
 * Pairs a name string with a type string in public mutable fields.
 */
package com.norsalia.users.event;

public class SortEvent {

    public SortEvent(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String name;
    public String type;
}
