/*
 * Carries one filter choice's text in a single field with an implicit no-argument constructor; the
 * setter stores any value, null included.
 */
package com.norsalia.users.beans;

/**
 * One house filter choice.
 */
public class HouseSxBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
