/*
 * Lists two errand service kinds, each with a display name and a type code that both constants set
 * to the empty string. The setters change those values on the shared constants for the whole
 * program.
 */
package com.norsalia.users.beans;

public enum RunBuyType {

    QU_SONG("","取送件"),
    DAI_GOU("","代购");

    private String Type;
    private String Name;
    RunBuyType(String Type,String Name){
        this.Type = Type;
        this.Name = Name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
