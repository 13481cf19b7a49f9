/*
 * Event naming a main tab by an int; the value is fixed at construction because there is no
 * setter.
 */
package com.norsalia.users.beans;

public class MainTabEvent {

    /**
     * 0：首页
     * 1:开团
     * 2:砍价
     * 3:购物车
     * 4:我的
     */
    private int type;

    public int getType() {
        return type;
    }

    /**
     * Accepts any int and does no range check against the listed codes.
     */
    public MainTabEvent(int type){
        this.type = type;
    }
}
