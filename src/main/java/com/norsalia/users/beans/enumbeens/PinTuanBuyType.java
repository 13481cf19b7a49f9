/*
 * Names two buying modes, each with a display name; setName changes the one shared constant for
 * the whole program.
 */
package com.norsalia.users.beans.enumbeens;

public enum  PinTuanBuyType {
    DANDUGOU("单独购"),
    PINTUANGOU("拼团购");


    private String Name;

    PinTuanBuyType(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
