package com.norsalia.users.beans;

/**
 * One pickup time of the time dialog; state 1 marks the chosen one.
 */
public class TimeBean {

    /**
     * These fields are public as well as having getters and setters, so writes can bypass the
     * setters.
     */
    public String name;
    public int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
