package com.norsalia.users.beans;

/**
 * One row of an action sheet: its text and text colour (a colour resource, 0 for the default).
 */
public class SheetItemBean {

    private String name;
    private int color;

    /**
     * Leaves color at 0, which means the default colour.
     */
    public SheetItemBean(String name) {
        this.name = name;
    }

    /**
     * color is a colour resource id, not a colour value. Pass 0 to keep the default.
     */
    public SheetItemBean(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
