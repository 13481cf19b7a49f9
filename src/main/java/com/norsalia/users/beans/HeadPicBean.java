/*
 * Holds one head portrait string. It is Serializable, so instances can go through Java
 * serialization, which covers its only field.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class HeadPicBean implements Serializable {
    private String headPortrait;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
