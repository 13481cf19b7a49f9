/*
 * Holds one job category entry with an id, names, two counts and a boolean isCheck flag. It is
 * Serializable, so it can go through Java serialization.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class JobBean implements Serializable {

    private String id;
    /**
     * secondCvCount is a String while secondPostCount is an int, so the two counts need different
     * handling when compared or shown.
     */
    private String secondCvCount;
    private String secondName;
    private int secondPostCount;
    private String secondType;
    /**
     * Starts false. Its accessors are isCheck() and setCheck(), so tools that derive property
     * names from methods see a property called check.
     */
    private boolean isCheck=false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSecondCvCount() {
        return secondCvCount;
    }

    public void setSecondCvCount(String secondCvCount) {
        this.secondCvCount = secondCvCount;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public int getSecondPostCount() {
        return secondPostCount;
    }

    public void setSecondPostCount(int secondPostCount) {
        this.secondPostCount = secondPostCount;
    }

    public String getSecondType() {
        return secondType;
    }

    public void setSecondType(String secondType) {
        this.secondType = secondType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
