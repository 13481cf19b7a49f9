/*
 * Carries one int type, set at construction and left public.
 */
package com.norsalia.users.beans;

public class SetTabBean {
    public int type;

    public SetTabBean(int type) {
        this.type = type;
    }
}
