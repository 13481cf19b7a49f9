/*
 * Holds a ticket's name and picture reference, both as text that reads null until set.
 */
package com.norsalia.users.beans;

/**
 * A ticket of a group-buy shop.
 */
public class GroupTicketBean {

    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
