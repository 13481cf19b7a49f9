package com.norsalia.users.beans;

/**
 * One day of the time dialog (name) with its date (time); state 1 marks the chosen one.
 */
public class WeekBean {

    /**
     * The fields are public, so state can change without the setter. A new bean starts at 0, which
     * means not chosen.
     */
    public String name;
    public String time;
    public int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
